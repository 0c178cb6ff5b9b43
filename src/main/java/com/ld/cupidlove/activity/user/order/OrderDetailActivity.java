/*
 * Shows one order, fetched by the id passed in the "ID" extra, and lets the user act on it
 * according to its status. initData asks OrderBo for the detail and stores it in entity. It then
 * sets the header, countdown, address, goods rows and bottom buttons, calling initGoodInfo and,
 * for shipped orders, initLogisticsLayout. The bottom buttons have no fixed action: their label
 * text is set per status, and clickListener picks the action by comparing that text. Cancel,
 * delete, the countdown's end and onRestart all reload through initData, and the countdown timer
 * is shared state that is stopped on any non-unpaid status and on destroy.
 */
package com.ld.cupidlove.activity.user.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.activity.shop.PayOrderActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.dialog.CancelOrderDialog;
import com.ld.cupidlove.entity.order.LogisticsEntity;
import com.ld.cupidlove.entity.order.OrderDetailEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.countdown.GeekCountDownTimer;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.TimeUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.List;

//订单详情
public class OrderDetailActivity extends BaseActivity {

    /**
     * Seconds in one hour and in one minute, used by getPayTime to split the remaining seconds
     * into units.
     */
    private static final int hourTime = 3600; // 小时
    private static final int minuteTime = 60; // 分钟

    @FindViewById(id = R.id.order_no)
    private TextView orderNoTv; // 订单编号
    @FindViewById(id = R.id.create_time)
    private TextView createTimeTv; //提交时间
    @FindViewById(id = R.id.pay_type)
    private TextView payTypeTv; //支付方式

    @FindViewById(id = R.id.time)
    private TextView timeTv;
    @FindViewById(id = R.id.status)
    private TextView statusTv;
    @FindViewById(id = R.id.count_time)
    private TextView countTimeTv;

    @FindViewById(id = R.id.logistics_layout)
    private View logisticsLayout;
    @FindViewById(id = R.id.logistics_content)
    private TextView logisticsContentTv;
    @FindViewById(id = R.id.logistics_time)
    private TextView logisticsTimeTv;

    @FindViewById(id = R.id.pay_layout)
    private View payLayout; // 实付金额和支付方式layout
    @FindViewById(id = R.id.total_price)
    private TextView totalPriceTv;
    @FindViewById(id = R.id.state)
    private TextView stateTv; // 状态
    @FindViewById(id = R.id.name)
    private TextView nameTv; // 收件人姓名
    @FindViewById(id = R.id.mobile)
    private TextView mobileTv;// 收件人手机号
    @FindViewById(id = R.id.address)
    private TextView addressTv;// 收件人地址
    @FindViewById(id = R.id.remark)
    private TextView remarkTv;// 备注信息

    @FindViewById(id = R.id.good_layout)
    private LinearLayout goodLayout;

    @FindViewById(id = R.id.button_left)
    private TextView buttonLeftTv; // 左侧按钮
    @FindViewById(id = R.id.button_right)
    private TextView buttonRightTv;// 右侧按钮

    /**
     * Read from the "ID" extra and passed to every OrderBo call and to the logistics, evaluation
     * and success screens; the pay screen gets its id from the loaded order instead.
     */
    private String orderId; // id
    private WaitDialog waitDialog; // 加载框
    /**
     * Created only while the order is unpaid and no timer exists yet; set back to null when
     * cancelled so that a later unpaid load can build a new one.
     */
    private GeekCountDownTimer countDownTimer; //倒计时
    /**
     * Its confirm button triggers cancelOrder, which sends the reason held by this dialog.
     */
    private CancelOrderDialog cancelOrderDialog; // 取消订单提示框
    /**
     * Latest successful order detail; null until the first load succeeds, then read by
     * initGoodInfo and by the pay button.
     */
    private OrderDetailEntity entity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_order);
        Log.e("TAG","订单详情");
        // Runs after setContentView so the layout exists before listeners are attached and data is
        // loaded.
        init();
    }

    private void init() {
        // Status bar colour and light mode are applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        // Passed unchanged to every request, and null if the caller sends no "ID" extra.
        orderId = getIntent().getStringExtra("ID");
        waitDialog = new WaitDialog(mActivity);
        cancelOrderDialog = new CancelOrderDialog(mActivity);
        cancelOrderDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder();
            }
        });

        // All three views share one listener, which tells them apart by identity and, for the two
        // buttons, by their current label.
        buttonLeftTv.setOnClickListener(clickListener); // 左边按钮
        buttonRightTv.setOnClickListener(clickListener); //右边按钮
        logisticsLayout.setOnClickListener(clickListener); //物流layout按钮

        // Loading starts last, once both dialogs exist, because the response handler uses the wait
        // dialog and sets the labels the listener reads.
        initData();
    }

    // 加载最新物流信息
    private void initLogisticsLayout() {
        // Fetches the tracking list for this order and shows only its first entry; if the list is
        // null or empty, the layout's visibility is left as it was.
        OrderBo.getLogisticsList(orderId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean resultMsg) {
                // On failure the server's error message is toasted and the layout is not touched.
                if (resultMsg.isSuccess()) {
                    LogisticsEntity logisticsEntity = JSONUtil.getObj(resultMsg.getDataString(), LogisticsEntity.class);

                    List<LogisticsEntity.LogisticsRepsBean> logisticsReps = logisticsEntity.getLogisticsReps();

                    if (logisticsReps != null && logisticsReps.size() > 0) {
                        // Index 0 is shown as the latest step, e.g. a list of three steps shows
                        // only the first one's station text and time.
                        LogisticsEntity.LogisticsRepsBean bean = logisticsReps.get(0);

                        logisticsLayout.setVisibility(View.VISIBLE);
                        logisticsContentTv.setText(bean.getAcceptStation());
                        logisticsTimeTv.setText(bean.getAcceptTime());
                    }
                } else {
                    PrintUtil.toastMakeText(resultMsg.getErrorMsg());
                }
            }
        });
    }

    // 加载数据
    private void initData() {
        // The wait dialog is shown before the request and dismissed first thing in the callback,
        // whether or not the result is a success.
        waitDialog.show();

        OrderBo.getOrderDetail(orderId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean resultMsg) {
                waitDialog.dismiss();
                if (resultMsg.isSuccess()) {
                    // Kept in the field so initGoodInfo and the pay button can read it after this
                    // callback returns.
                    entity = JSONUtil.getObj(resultMsg.getDataString(), OrderDetailEntity.class);
                    OrderDetailEntity.OrderBean orderBean = entity.getOrder();
                    // The status selects the blocks below, which are separate ifs and not an
                    // else-if chain: each load passes through the unpaid branch or its else
                    // branch, then through at most one matching status block. A status matching
                    // none of them gets only the shared fields.
                    String status = orderBean.getStatus();

                    Log.e("orderBean","orderBean-------------------"+new Gson().toJson(entity));

                    // 先隐藏时间剩余
                    timeTv.setVisibility(View.GONE);

                    // 待支付
                    if ("unpaid".equals(status)) {
                        // Unpaid orders show the countdown hint and offer cancel and pay; any
                        // other status stops the timer in the else branch.
                        countTimeTv.setVisibility(View.VISIBLE); // 显示倒计时提示
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_order1);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its minimum size first; without this the icon would not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
                        statusTv.setCompoundDrawables(drawable, null, null, null); // 绘制图片
                        statusTv.setText("待付款");
                        // 只需要设置第一次和时间一致的情况，然后在倒计时回调内部去刷新数据就好
                        if (countDownTimer == null) {
                            // Built only when no timer exists, so a reload while still unpaid
                            // keeps the running timer instead of restarting from the new surplus
                            // time. getSurplusTime is treated as seconds and turned into
                            // milliseconds, ticking once a second; e.g. 7200 gives a run of
                            // 7,200,000 ms.
                            countDownTimer = new GeekCountDownTimer(entity.getSurplusTime() * 1000L, 1000L);
                            countDownTimer.setOnTickListener(new GeekCountDownTimer.OnTickListener() {
                                @Override
                                public void finish() {
                                    // When time runs out, the order is reloaded so the view
                                    // follows whatever status the server then reports.
                                    initData();
                                }

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Integer division drops the partial second, e.g. 59,999 ms
                                    // left shows as 59 seconds.
                                    int second = (int) (millisUntilFinished / 1000); // 剩余的时间 秒

                                    // The same formatted text goes into both the time label and
                                    // the reminder sentence.
                                    String payTime = getPayTime(second);

                                    timeTv.setText(payTime);
                                    // timeTv is hidden at the start of every load and becomes
                                    // visible again only here, on the next tick.
                                    timeTv.setVisibility(View.VISIBLE);
                                    countTimeTv.setText("我们将保留订单120分钟，请在"+payTime+"内付款，祝你购物愉快");
                                }
                            });

                            // 开启定时器
                            countDownTimer.start();
                        }

                        // These labels must match the strings clickListener compares: 取消订单 opens
                        // the cancel dialog and 付款 opens the pay screen.
                        stateTv.setText("待付款");
                        buttonLeftTv.setText("取消订单");
                        buttonRightTv.setText("付款");
                        buttonLeftTv.setVisibility(View.VISIBLE);
                        buttonRightTv.setVisibility(View.VISIBLE);
                    } else {

                        // Any non-unpaid status shows the amount and payment-method row and stops
                        // the countdown; nulling the field lets a new timer be built if a later
                        // load is unpaid again.
                        payLayout.setVisibility(View.VISIBLE);
                        countTimeTv.setVisibility(View.GONE); // 隐藏倒计时提示
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                    }

                    // 已付款
                    if ("haspaid".equals(status)) {
                        // Paid orders are waiting to be shipped, so both bottom buttons are hidden
                        // and no action is offered.
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_order2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
                        statusTv.setCompoundDrawables(drawable, null, null, null); // 绘制图片

                        statusTv.setText("待发货");
                        countTimeTv.setText("");
                        stateTv.setText("待发货");

                        buttonLeftTv.setVisibility(View.GONE);
                        buttonRightTv.setVisibility(View.GONE);

                    }

                    // 已发货
                    if ("send".equals(status)) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_order3);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
                        statusTv.setCompoundDrawables(drawable, null, null, null); // 绘制图片

                        statusTv.setText("已发货");
                        countTimeTv.setText("");
                        stateTv.setText("已发货");
                        // 查看物流 and 确认收货 are the labels clickListener maps to the logistics screen
                        // and to confirmReceipt; after the buttons are set, shipped orders also
                        // fetch their latest tracking step.
                        buttonLeftTv.setText("查看物流");
                        buttonRightTv.setText("确认收货");

                        buttonLeftTv.setVisibility(View.VISIBLE);
                        buttonRightTv.setVisibility(View.VISIBLE);

                        // 已发货 加载物流数据
                        initLogisticsLayout();
                    }

                    // 已收货
                    if ("hassend".equals(status)) {
                        // Received orders offer evaluation on the left and tracking on the right.
                        statusTv.setText("已收货");
                        buttonLeftTv.setText("评价");
                        buttonRightTv.setText("查看物流");

                        buttonLeftTv.setVisibility(View.VISIBLE);
                        buttonRightTv.setVisibility(View.VISIBLE);
                    }

                    // 交易完成
                    if ("finish".equals(status)) {
                        // Finished orders keep only the right button, labelled 查看物流, which opens
                        // the logistics screen.
                        countTimeTv.setVisibility(View.GONE); // 隐藏倒计时提示
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_pay_success);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
                        statusTv.setCompoundDrawables(drawable, null, null, null); // 绘制图片

                        statusTv.setText("交易成功");
                        stateTv.setText("交易成功");
                        buttonRightTv.setText("查看物流");

                        buttonLeftTv.setVisibility(View.GONE);
                        buttonRightTv.setVisibility(View.VISIBLE);
                    }

                    // 已取消
                    if ("cancel".equals(status)) {
                        // Cancelled orders offer only 删除订单, which clickListener routes to
                        // deleteOrder.
                        countTimeTv.setVisibility(View.GONE); // 隐藏倒计时提示

                        statusTv.setText("已取消");
                        countTimeTv.setText("");
                        stateTv.setText("已取消");
                        buttonRightTv.setText("删除订单");

                        buttonLeftTv.setVisibility(View.GONE);
                        buttonRightTv.setVisibility(View.VISIBLE);
                    }


                    // The fields from here on are filled the same way for every status.
                    nameTv.setText(orderBean.getContactName()); //设置联系人
                    mobileTv.setText(orderBean.getContactMobileNo()); // 联系人号码

                    Log.e("省市区","orderBean--------"+new Gson().toJson(orderBean));

                    addressTv.setText("地址："+orderBean.getAddress());

                    // A null or empty remark shows 无 instead.
                    if (!TextUtils.isEmpty(orderBean.getRemark())) {
                        remarkTv.setText(orderBean.getRemark());
                    } else {
                        remarkTv.setText("无");
                    }

                    // 加载商品详情item
                    initGoodInfo();

                    // toPlainString writes the amount as a plain decimal rather than in exponent
                    // notation.
                    totalPriceTv.setText("¥" + orderBean.getTotalPrice().toPlainString()); // 金额

                    orderNoTv.setText(orderBean.getOrderNo()); //订单编号
                    // 支付类型
                    String payType = orderBean.getPayType();
                    // alipay and wechat map to their display names; any other or null payType
                    // shows an empty string.
                    payTypeTv.setText("alipay".equals(payType) ? "支付宝支付" : "wechat".equals(payType) ? "微信支付" : "");

                    createTimeTv.setText(TimeUtil.getDateToString(orderBean.getCreateTime())); //提交时间

                } else {
                    // A failed detail request only toasts the error, so the view keeps whatever
                    // the previous load showed.
                    PrintUtil.toastMakeText(resultMsg.getErrorMsg());
                }
            }
        });
    }

    // 填充商品数据
    private void initGoodInfo() {
        // Needs entity from a successful initData; builds one inflated row per order item inside
        // goodLayout.
        OrderDetailEntity.OrderBean orderBean = entity.getOrder();
        List<OrderDetailEntity.OrderDetailsBean> beanList = entity.getOrderDetails();

        String orderStatus = orderBean.getStatus();

        // Cleared first because initData runs again on restart, cancel, delete and countdown end;
        // without this, rows from each load would stack up.
        goodLayout.removeAllViews();

        for (int i = 0; i < beanList.size(); ++i) {
            final OrderDetailEntity.OrderDetailsBean goodBean = beanList.get(i);
            // Inflated with a null parent, so the row is attached only by the addView at the end
            // of the loop.
            View view = mInflater.inflate(R.layout.item_order_good_list, null);

            ImageView picture = (ImageView) view.findViewById(R.id.good_picture); // 图片
            TextView name = (TextView) view.findViewById(R.id.good_name); // 标题
            TextView price = (TextView) view.findViewById(R.id.good_price); // 价格
            TextView sku = (TextView) view.findViewById(R.id.good_sku); // 规格
            TextView count = (TextView) view.findViewById(R.id.good_count); // 数量
            TextView applyRefund = (TextView) view.findViewById(R.id.apply_refund);


            // The item's picture name is appended to a fixed image host prefix before loading.
            GeekBitmap.display(mActivity, picture, "http://img.example/" + goodBean.getFirstPicForBanner());
            name.setText(goodBean.getGoodsName()); // 标题
            price.setText("¥" + goodBean.getPrice().toPlainString()); // 价格

            // status is the item's own refund state, and refuseType tells refund_sale apart from
            // other types; together they choose the refund button's text.
            final String status = goodBean.getStatus();
            String refuseType = goodBean.getRefuseType();

            // 待支付
            if ("unpaid".equals(orderStatus)) {

                // No refund button is shown before the order is paid.
                applyRefund.setVisibility(View.GONE);

            } else if ("haspaid".equals(orderStatus) || "send".equals(orderStatus) || "hassend".equals(orderStatus)) {
                // 显示申请退货按钮

                if ("normal".equals(status)) {
                    // Only paid, shipped or received orders reach here. An item with status normal
                    // offers to apply, and other known states show progress, e.g. applyrefuse
                    // reads 退货中 with refuseType refund_sale and 退款中 with any other type.
                    applyRefund.setText("申请退款");
                    applyRefund.setVisibility(View.VISIBLE);

                } else if ("applyrefuse".equals(status)) {


                    if ("refund_sale".equals(refuseType)) {
                        applyRefund.setText("退货中");
                    } else {
                        applyRefund.setText("退款中");
                    }

                    applyRefund.setVisibility(View.VISIBLE);

                } else if ("refundsuccess".equals(status)) {

                    if ("refund_sale".equals(refuseType)) {
                        applyRefund.setText("退货中");
                    } else {
                        applyRefund.setText("退款成功");
                    }
                    applyRefund.setVisibility(View.VISIBLE);
                } else if ("refuessuccesson".equals(status)) {
                    // refuessuccesson shows 退货成功 whatever the refuseType.
                    applyRefund.setText("退货成功");
                    applyRefund.setVisibility(View.VISIBLE);
                } else if ("refuse".equals(status)) {

                    // 拒绝退货
                    if ("refund_sale".equals(refuseType)) {
                        applyRefund.setText("拒绝退货");
                    } else {
                        // 拒绝退款
                        applyRefund.setText("拒绝退款");
                    }
                    applyRefund.setVisibility(View.VISIBLE);

                } else {
                    // An unrecognised item status hides the button.
                    applyRefund.setVisibility(View.GONE);
                }

            } else {

                // Finished, cancelled or unknown order statuses hide the button.
                applyRefund.setVisibility(View.GONE);

            }


            // Set on every row, though a hidden button receives no clicks. The captured status
            // picks the target: normal opens the apply screen with item id, item total and order
            // status, and any other status opens the refund detail screen with just the item id.
            applyRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 未申请时进入申请页，否则查看退款详情

                    if ("normal".equals(status)) {
                        Intent intent = new Intent(mActivity, ApplyReturnGoodsActivity.class);
                        intent.putExtra("ID", goodBean.getId()); // 商品id
                        intent.putExtra("ORDER_PRICE", goodBean.getTotalPrice()); // 总价
                        intent.putExtra("ORDER_STATUS", orderStatus); // 订单状态
                        startActivity(intent);
                    } else {

                        Intent intent = new Intent(mActivity, ReturnGoodsDetailActivity.class);
                        intent.putExtra("ID", goodBean.getId()); // 商品id
                        startActivity(intent);
                    }
                }
            });


            // 设置取值
            final List<OrderDetailEntity.SkuName> skuNames = JSONUtil.getListObj(goodBean.getGoodsSkuName(), OrderDetailEntity.SkuName.class);

            // Joins the parsed spec list as key：value pairs separated by ；, with no trailing
            // separator, e.g. [{颜色,红},{尺码,L}] gives 颜色：红；尺码：L; an empty list gives an empty
            // string.
            StringBuilder stringBuilder = new StringBuilder();

            for (int j = 0; j < skuNames.size(); j++) {
                OrderDetailEntity.SkuName skuName = skuNames.get(j);

                stringBuilder.append(skuName.getKey() + "：");

                if (j == (skuNames.size() - 1)) {
                    stringBuilder.append(skuName.getValue());
                } else {
                    stringBuilder.append(skuName.getValue() + "；");
                }
            }

            sku.setText(stringBuilder.toString());
            // Quantity is shown with an X prefix, e.g. 2 becomes X2.
            count.setText("X" + goodBean.getNum()); // 数量

            goodLayout.addView(view);
        }
    }

    // 获取小/分/秒
    private String getPayTime(int second) {
        // Uses only the units needed: 3725 gives 1 hour with 125 left, which is 2 minutes and 5
        // seconds, so 1小时2分钟5秒; 125 gives 2分钟5秒; 45 gives 45秒. Zero and negative values fall
        // through to the last branch.
        if (second >= hourTime) {
            int hour = second / hourTime;
            int minuteAndSecond = second % hourTime;
            int minute = minuteAndSecond / minuteTime;
            int s = minuteAndSecond % minuteTime;

            return hour + "小时" + minute + "分钟" + s + "秒";
        } else if (second >= minuteTime) {
            int minute = second / minuteTime;
            int s = second % minuteTime;

            return minute + "分钟" + s + "秒";
        } else {
            return second + "秒";
        }
    }


    // 取消订单
    private void cancelOrder() {
        // Sends the cancel action with the dialog's reason, then reloads so the page moves to the
        // cancelled state.
        waitDialog.show();

        OrderBo.cancelOrder(orderId, "cancel", cancelOrderDialog.getReason(), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean resultMsg) {
                waitDialog.dismiss();
                if (resultMsg.isSuccess()) {
                    initData();
                } else {
                    PrintUtil.toastMakeText(resultMsg.getErrorMsg());
                }
            }
        });
    }

    // 删除订单
    private void deleteOrder() {
        waitDialog.show();

        // Deletion goes through the same OrderBo.cancelOrder call with action delete and an empty
        // reason; on success the order is reloaded and this screen stays open.
        OrderBo.cancelOrder(orderId, "delete", "", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean resultMsg) {
                waitDialog.dismiss();
                if (resultMsg.isSuccess()) {
                    initData();
                } else {
                    PrintUtil.toastMakeText(resultMsg.getErrorMsg());
                }
            }
        });
    }

    // 确认收货
    private void confirmReceipt() {
        waitDialog.show();
        // On success, opens the order success screen with this order id and finishes this one, so
        // back does not return to the shipped order.
        OrderBo.harvestOrder(orderId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean resultMsg) {
                waitDialog.dismiss();
                if (resultMsg.isSuccess()) {
                    Intent intent = new Intent(mActivity, OrderSuccessActivity.class);
                    intent.putExtra("ID", orderId);
                    startActivity(intent);
                    finish();
                } else {
                    PrintUtil.toastMakeText(resultMsg.getErrorMsg());
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its ticks and its final reload do not run after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Reloads whenever the user comes back, e.g. from paying, evaluating or applying for a
        // refund, so status and buttons reflect server changes.
        initData();
    }

    // 底部按钮监听事件
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Buttons are told apart by identity and the action by label, so any label set in
            // initData must match one of these strings or the click does nothing.
            if (view == buttonLeftTv) {
                String content = buttonLeftTv.getText().toString();
                if ("取消订单".equals(content)) {
                    // 取消订单
                    cancelOrderDialog.show();
                } else if ("评价".equals(content)) {
                    Intent intent = new Intent(mActivity, GoodsEvaluationActivity.class);
                    intent.putExtra("ID", orderId);
                    startActivity(intent);
                } else if ("查看物流".equals(content)) {
                    Intent intent = new Intent(mActivity, LogisticsActivity.class);
                    intent.putExtra("ID", orderId);
                    startActivity(intent);
                }
            } else if (view == buttonRightTv) {
                String content = buttonRightTv.getText().toString();
                if ("付款".equals(content)) {
                    // Relies on entity being loaded; the 付款 label appears only after a successful
                    // load. The price is passed as text from toPlainString.
                    OrderDetailEntity.OrderBean orderBean = entity.getOrder();

                    Intent intent = new Intent(mActivity, PayOrderActivity.class);
                    intent.putExtra("ID", orderBean.getId());
                    intent.putExtra("ORDER_NO", orderBean.getOrderNo());
                    intent.putExtra("ORDER_PRICE", orderBean.getTotalPrice().toPlainString());
                    startActivity(intent);


                } else if ("确认收货".equals(content)) {
                    confirmReceipt();
                } else if ("删除订单".equals(content)) {
                    deleteOrder();
                } else if ("查看物流".equals(content)) {
                    Intent intent = new Intent(mActivity, LogisticsActivity.class);

                    Log.e("查看物流","查看物流-----------orderId-------"+orderId);

                    intent.putExtra("ID", orderId);
                    startActivity(intent);
                }

            } else if (view == logisticsLayout) {
                // Tapping the latest-tracking block opens the same logistics screen as the 查看物流
                // buttons.
                Intent intent = new Intent(mActivity, LogisticsActivity.class);
                intent.putExtra("ID", orderId);
                startActivity(intent);
            }
        }
    };
}
