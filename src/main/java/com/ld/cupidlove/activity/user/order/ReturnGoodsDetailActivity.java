/*
 * Shows the state of one refund or return request and lets the user act on it. The request id
 * arrives as the "ID" extra. initData fetches the record and rewrites the titles, hints, buttons
 * and panels to match its type and status. It runs again after logistics are submitted and when
 * the return countdown ends. The click listener reads the right button's current label, set by
 * initData, to choose an action, and reads the loaded entity to open the apply screen. The
 * countdown timer is created once per activity and cancelled in onDestroy.
 */
package com.ld.cupidlove.activity.user.order;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.dialog.CancelReturnDialog;
import com.ld.cupidlove.dialog.SelectLogisticsCompanyDialog;
import com.ld.cupidlove.entity.order.RefundOrderEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.countdown.GeekCountDownTimer;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.ArrayUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.TimeUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

import java.util.List;

public class ReturnGoodsDetailActivity extends BaseActivity {

    @FindViewById(id = R.id.scroll_view)
    private ScrollView scrollview;
    @FindViewById(id = R.id.hint_layout)
    private View hintLayout;
    @FindViewById(id = R.id.hint)
    private TextView hintTv;
    @FindViewById(id = R.id.hint1)
    private TextView hintTv1;
    @FindViewById(id = R.id.hint2)
    private TextView hintTv2;
    @FindViewById(id = R.id.hint3)
    private TextView hintTv3;
    @FindViewById(id = R.id.hint4)
    private TextView hintTv4;
    @FindViewById(id = R.id.price)
    private TextView priceTv;
    @FindViewById(id = R.id.type)
    private TextView typeTv;
    @FindViewById(id = R.id.time)
    private TextView timeTv;
    @FindViewById(id = R.id.reason)
    private TextView reasonTv;
    @FindViewById(id = R.id.remark)
    private TextView remarkTv;
    @FindViewById(id = R.id.pic_layout)
    private LinearLayout picLayout;
    @FindViewById(id = R.id.pic_layout1)
    private LinearLayout picLayout1;

    @FindViewById(id = R.id.refund_layout)
    private View refundLayout;
    @FindViewById(id = R.id.refund_company)
    private TextView refundCompanyTv;
    @FindViewById(id = R.id.refund_no)
    private TextView refundNoTv;

    @FindViewById(id = R.id.apply_layout)
    private View applyLayout;
    @FindViewById(id = R.id.apply)
    private TextView applyTv;
    @FindViewById(id = R.id.logistics_company)
    private TextView logisticsCompanyTv;
    @FindViewById(id = R.id.logistics_no)
    private TextView logisticsNoTv;
    @FindViewById(id = R.id.logistics_mobile)
    private TextView logisticsMobileTv;

    @FindViewById(id = R.id.contact_name)
    private TextView contactNameTv;
    @FindViewById(id = R.id.contact_mobile)
    private TextView contactMobileTv;
    @FindViewById(id = R.id.contact_address)
    private TextView contactAddressTv;

    @FindViewById(id = R.id.title)
    private TextView titleTv;
    @FindViewById(id = R.id.title1)
    private TextView titleTv1;
    @FindViewById(id = R.id.title2)
    private TextView titleTv2;
    @FindViewById(id = R.id.title3)
    private TextView titleTv3;
    @FindViewById(id = R.id.title4)
    private TextView titleTv4;
    @FindViewById(id = R.id.title5)
    private TextView titleTv5;
    @FindViewById(id = R.id.title6)
    private TextView titleTv6;

    @FindViewById(id = R.id.button_left)
    private TextView buttonLeftTv;
    @FindViewById(id = R.id.button_right)
    private TextView buttonRightTv;

    /**
     * Read from the "ID" extra, falling back to 0 when absent; it is sent with every OrderBo
     * request and forwarded to ApplyReturnGoodsActivity.
     */
    private int orderDetailsId;
    /**
     * Null until initData's first successful callback; the left and right button handlers
     * dereference it.
     */
    private RefundOrderEntity entity;
    private WaitDialog waitDialog;
    private CancelReturnDialog cancelReturnDialog;
    private SelectLogisticsCompanyDialog logisticsCompanyDialog;
    /**
     * Created only in the agreed-return branch and only when still null, so reloads reuse the
     * running timer instead of starting a second one.
     */
    private GeekCountDownTimer countDownTimer;

    /**
     * Seconds per minute and per hour, used by getPayTime to split a second count.
     */
    private static final int minuteTime = 60;
    private static final int hourTime = 3600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_goods_return);

        // The status bar colour and light mode are applied only on Lollipop and later; older
        // versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        orderDetailsId = getIntent().getIntExtra("ID", 0);

        waitDialog = new WaitDialog(mActivity);
        cancelReturnDialog = new CancelReturnDialog(mActivity);
        // Confirming this dialog is what sends the cancel request; the dialog itself is opened by
        // the right button when it carries the cancel label.
        cancelReturnDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelReturn();
            }
        });
        logisticsCompanyDialog = new SelectLogisticsCompanyDialog(mActivity);
        // The chosen company is stored only as this view's text, and applyLogisticsCompany reads
        // it back from there.
        logisticsCompanyDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String company = logisticsCompanyDialog.getLogisticsCompany();
                logisticsCompanyTv.setText(company);
            }
        });

        // All four views share one listener, which tells them apart by identity.
        buttonLeftTv.setOnClickListener(clickListener);
        buttonRightTv.setOnClickListener(clickListener);
        applyTv.setOnClickListener(clickListener);
        logisticsCompanyTv.setOnClickListener(clickListener);

        // The load is asynchronous, so the layout stays in its inflated state until the callback
        // fills it.
        initData();
    }

    /**
     * The wait dialog is dismissed in the callback whatever the outcome. On success the screen
     * closes; on failure the server's message is toasted and the screen stays open.
     */
    private void cancelReturn() {
        waitDialog.show();
        OrderBo.cancelRefundApply(orderDetailsId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int resultType, CurrentBean data) {
                waitDialog.dismiss();
                if (data.isSuccess()) {
                    PrintUtil.toastMakeText("已经撤销");
                    finish();
                } else {
                    PrintUtil.toastMakeText(data.getErrorMsg());
                }
            }
        });
    }

    /**
     * The three fields are checked in order and the first empty one stops the submission, with its
     * hint text shown as the toast. For example, a chosen company with an empty number toasts the
     * number field's hint and sends nothing. On success the record is reloaded so the new status
     * decides the layout.
     */
    private void applyLogisticsCompany() {
        String company = logisticsCompanyTv.getText().toString();
        String no = logisticsNoTv.getText().toString();
        String mobile = logisticsMobileTv.getText().toString();
        if (TextUtils.isEmpty(company)) {
            PrintUtil.toastMakeText(logisticsCompanyTv.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(no)) {
            PrintUtil.toastMakeText(logisticsNoTv.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            PrintUtil.toastMakeText(logisticsMobileTv.getHint().toString());
            return;
        }
        waitDialog.show();
        OrderBo.refundLogistics(orderDetailsId, company, no, mobile, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int resultType, CurrentBean data) {
                waitDialog.dismiss();
                if (data.isSuccess()) {
                    initData();
                } else {
                    PrintUtil.toastMakeText(data.getErrorMsg());
                }
            }
        });
    }

    /**
     * One fetch drives the whole screen: the type picks the wording, the status picks hints and
     * buttons, and the shared fields and proof pictures are filled afterwards for every status.
     */
    private void initData() {
        OrderBo.getOrderRefundDetail(orderDetailsId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int resultType, CurrentBean data) {
                if (data.isSuccess()) {
                    // The JSON payload is parsed into the entity field, replacing any earlier
                    // copy, so the click handlers always see the latest load.
                    entity = JSONUtil.getObj(data.getDataString(), RefundOrderEntity.class);
                    String stype = entity.getStatus();
                    String refundType = entity.getRefuseType();
                    // Only "refund_sale" gets the return wording; any other type value, including
                    // null, gets the refund-only wording.
                    if ("refund_sale".equals(refundType)) {
                        titleTv.setText("退货详情");
                        titleTv1.setText("退货信息");
                        titleTv2.setText("退货金额");
                        titleTv3.setText("退货类型");
                        titleTv4.setText("退货原因");
                        titleTv5.setText("退货说明");
                        titleTv6.setText("退货凭证");
                        typeTv.setText("退款退货");
                    } else {
                        titleTv.setText("退款详情");
                        titleTv1.setText("退款信息");
                        titleTv2.setText("退款金额");
                        titleTv3.setText("退款类型");
                        titleTv4.setText("退款原因");
                        titleTv5.setText("退款说明");
                        titleTv6.setText("退款凭证");
                        typeTv.setText("仅退款");
                    }

                    // Hidden by default on each load; only the branches that need the top hint
                    // make it visible again.
                    hintTv.setVisibility(View.GONE);
                    // A pending request hides the extra hint block and shows both buttons, with
                    // the right one labelled as the cancel action that the click listener matches.
                    if ("applyrefuse".equals(stype)) {
                        if ("refund_sale".equals(refundType)) {
                            hintTv1.setText("等待商家处理退货申请");
                            hintTv2.setText("如果商家同意，您需要退货给商家；如果商家拒绝， 您可以修改申请后再次发起，商家会重新处理！");
                        } else {
                            hintTv1.setText("等待商家处理退款申请");
                            hintTv2.setText("如果商家拒绝，您可以修改退款申请后再次发起， " +
                                    "商家会重新处理！");
                        }
                        hintLayout.setVisibility(View.GONE);
                        buttonLeftTv.setVisibility(View.VISIBLE);
                        buttonRightTv.setVisibility(View.VISIBLE);
                        buttonRightTv.setText("撤销申请");
                    } else if ("refuse".equals(stype)) {
                        if ("refund_sale".equals(refundType)) {
                            hintTv1.setText("商家拒绝退货申请");
                            hintTv2.setText("您可以修改退货申请后再次发起，商家会重新处理");
                        } else {
                            hintTv1.setText("商家拒绝退款申请");
                            hintTv2.setText("您可以修改退款申请后再次发起，商家会重新处理");
                        }

                        hintLayout.setVisibility(View.VISIBLE);
                        hintTv3.setText("拒绝原因");
                        hintTv4.setText(entity.getMerchantRefuseRemark());

                        buttonLeftTv.setVisibility(View.GONE);
                        buttonRightTv.setVisibility(View.VISIBLE);
                        buttonRightTv.setText("重新申请");
                    } else if ("refundsuccess".equals(stype)) {
                        if ("refund_sale".equals(refundType)) {
                            if (countDownTimer == null) {
                                // Remaining time for the user to submit the return shipment
                                countDownTimer = new GeekCountDownTimer(entity.getSurplusTime() * 1000L, 1000);
                                countDownTimer.setOnTickListener(new GeekCountDownTimer.OnTickListener() {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // For example, 3,661,500 ms left gives 3661 seconds, which
                                        // getPayTime renders as 1 hour, 1 minute and 1 second.
                                        int second = (int) (millisUntilFinished / 1000L);
                                        String hour = getPayTime(second);
                                        hintTv.setText("请在" + hour + "内填写真实退货信息，逾期未填写，系统将自动关闭退货申请。");
                                    }

                                    @Override
                                    public void finish() {
                                        // When time runs out the record is reloaded, so the screen
                                        // reflects whatever status the server reports next.
                                        initData();
                                    }
                                });
                                countDownTimer.start();
                            }

                            hintTv.setVisibility(View.VISIBLE);
                            hintTv1.setText("商家同意退货");
                            hintTv2.setText("运费未经商家同意，请不要使用到付！");

                            contactAddressTv.setText(entity.getMerchantContactAddress());
                            contactNameTv.setText(entity.getMerchantContactName());
                            contactMobileTv.setText(entity.getMerchantContactTel());
                        } else if ("refund".equals(refundType)) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            hintTv.setVisibility(View.VISIBLE);
                            hintTv.setText("您的退款将在48小时内返还到您的支付账户请注意查收！");
                            hintTv1.setText("退款成功");
                            hintTv2.setText("");
                            hintLayout.setVisibility(View.VISIBLE);
                            hintTv3.setText("温馨提示");
                            hintTv4.setText("如果您在48小时后未收到退款，请联系我们客服。客服热线0000-000000000");

                            buttonLeftTv.setVisibility(View.GONE);
                            buttonRightTv.setVisibility(View.VISIBLE);
                            buttonRightTv.setText("返回订单列表");
                        }
                    } else if ("refusesend".equals(stype)) {
                        hintTv1.setText("退货物流信息已提交");
                        hintTv2.setText("商家确认收到退货商品后会将商品相关费用退还到 你的付款账户。");

                        refundLayout.setVisibility(View.VISIBLE);
                        refundCompanyTv.setText(entity.getLogisticsCompany());
                        refundNoTv.setText(entity.getLogisticsNo());
                    } else if ("refuessuccesson".equals(stype)) {
                        hintTv.setVisibility(View.VISIBLE);
                        hintTv.setText("您的退款将在48小时内返还到您的支付账户请注意查收！");
                        hintTv1.setText("退款退货成功");
                        hintTv2.setText("");
                        hintLayout.setVisibility(View.VISIBLE);
                        hintTv3.setText("温馨提示");
                        hintTv4.setText("如果您在48小时后未收到退款，请联系我们客服。客服热线0000-000000000");

                        buttonLeftTv.setVisibility(View.GONE);
                        buttonRightTv.setVisibility(View.VISIBLE);
                        buttonRightTv.setText("返回订单列表");
                    }

                    // Only the agreed-return case swaps the scroll view for the logistics form,
                    // since the user must enter shipment details there.
                    if ("refundsuccess".equals(stype) && "refund_sale".equals(refundType)) {
                        applyLayout.setVisibility(View.VISIBLE);
                        scrollview.setVisibility(View.GONE);
                    } else {
                        applyLayout.setVisibility(View.GONE);
                        scrollview.setVisibility(View.VISIBLE);
                    }

                    // toPlainString avoids exponent notation, so a value held as 1E+2 is shown as
                    // "100".
                    priceTv.setText(entity.getRefusePrice().toPlainString() + "元");
                    timeTv.setText(TimeUtil.getDateToString(entity.getCreateTime()));
                    reasonTv.setText(entity.getRefuseReason());
                    remarkTv.setText(entity.getRefuseReasonRemark());

                    // An empty or null picture string hides the whole proof section.
                    String refuseReasonPic = entity.getRefuseReasonPic();
                    if (TextUtils.isEmpty(refuseReasonPic)) {
                        picLayout1.setVisibility(View.GONE);
                    } else {
                        picLayout1.setVisibility(View.VISIBLE);
                        // Clearing first keeps reloads from adding a second copy of each picture.
                        picLayout.removeAllViews();
                        // Each entry is taken as a relative path and appended to a fixed image
                        // host, then loaded into a new square view with a left margin.
                        List<String> strings = ArrayUtil.strToList(refuseReasonPic);
                        for (int i = 0; i < strings.size(); i++) {
                            ImageView pic = new ImageView(mActivity);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Window.toPx(56), Window.toPx(56));
                            layoutParams.leftMargin = Window.toPx(20);
                            pic.setLayoutParams(layoutParams);
                            String url = "http://images.shop.example/" + strings.get(i);
                            GeekBitmap.display(mActivity, pic, url);
                            picLayout.addView(pic);
                        }
                    }
                } else {
                    PrintUtil.toastMakeText(data.getErrorMsg());
                }
            }
        });
    }

    /**
     * Cancelling here stops further ticks and the finish callback, which would otherwise reload
     * and touch views after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    // Formats a number of seconds as hours/minutes/seconds text
    private String getPayTime(int second) {
        // The hours branch always includes minutes and seconds, even when they are zero: 3600
        // gives 1 hour 0 minutes 0 seconds, and 3725 gives 1 hour 2 minutes 5 seconds. 125 gives 2
        // minutes 5 seconds, and 45, or any negative value, falls through to the seconds-only
        // branch.
        if (second >= hourTime) {
            String hom = (second / hourTime) + "小时";
            second = second % hourTime;
            String mon = (second / minuteTime) + "分钟";
            second = second % minuteTime;
            String ss = second + "秒";
            return hom + mon + ss;
        } else if (second >= minuteTime) {
            String mon = (second / minuteTime) + "分钟";
            second = second % minuteTime;
            String ss = second + "秒";
            return mon + ss;
        } else {
            return second + "秒";
        }
    }

    /**
     * A field initializer runs at construction, so the listener already exists when onCreate
     * attaches it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Editing passes the id, the refund price and the whole loaded record under "DATA".
            if (v == buttonLeftTv) {
                Intent intent = new Intent(mActivity, ApplyReturnGoodsActivity.class);
                intent.putExtra("ID", orderDetailsId);
                intent.putExtra("ORDER_PRICE", entity.getRefusePrice());
                intent.putExtra("DATA", entity);
                startActivity(intent);
            } else if (v == buttonRightTv) {
                // The action is chosen by the label initData set, so these literals must match
                // those set texts exactly.
                String sure = buttonRightTv.getText().toString();
                if ("撤销申请".equals(sure)) {
                    cancelReturnDialog.show();
                } else if ("重新申请".equals(sure)) {
                    // A new application passes the id and price but no "DATA" record, unlike the
                    // left button.
                    Intent intent = new Intent(mActivity, ApplyReturnGoodsActivity.class);
                    intent.putExtra("ID", orderDetailsId);
                    intent.putExtra("ORDER_PRICE", entity.getRefusePrice());
                    startActivity(intent);
                } else if ("返回订单列表".equals(sure)) {
                    // Closes the apply and order detail screens held by ActivityManager, then this
                    // one, leaving the screen that was below them.
                    ActivityManager.getActivity().finish(ApplyReturnGoodsActivity.class);
                    ActivityManager.getActivity().finish(OrderDetailActivity.class);
                    finish();
                }
            } else if (v == applyTv) {
                applyLogisticsCompany();
            } else if (v == logisticsCompanyTv) {
                logisticsCompanyDialog.show();
            }
        }
    };
}
