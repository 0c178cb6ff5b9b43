/*
 * Shows an order confirmation for one goods SKU and quantity passed in the launching Intent,
 * resolves a delivery address and submits the order. The extras "DATA", "GOODS_SKU_BEAN" and
 * "GOOD_COUNT" are read in initData for display and read again in commit for the request. The
 * address comes either from the default-address lookup run in onResume, or from
 * ManagerAddressActivity through request code 1, which also turns off later default lookups
 * through the onResume flag. A GoodReceiverInfoDialog collects optional recipient details and
 * switches sendType to "other". commit sends everything through MallGoodsBo.createOrder and, on
 * success, opens PayOrderActivity with the returned id, order number and total price, then
 * finishes.
 */
package com.ld.cupidlove.activity.shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.activity.user.order.ManagerAddressActivity;
import com.ld.cupidlove.bo.MallGoodsBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.dialog.GoodReceiverInfoDialog;
import com.ld.cupidlove.entity.AddressEntity;
import com.ld.cupidlove.entity.main.GoodEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 确认订单页面
 */

public class ConfirmOrderActivity extends BaseActivity {
    /**
     * 地址选择
     */
    @FindViewById(id = R.id.select)
    private TextView selectTv;
    /**
     * 收货人
     */
    @FindViewById(id = R.id.nick_name)
    private TextView nickNameTv;
    /**
     * 联系方式
     */
    @FindViewById(id = R.id.mobile)
    private TextView mobileTv;
    /**
     * 地址
     */
    @FindViewById(id = R.id.address)
    private TextView addressTv;
    /**
     * 地址布局
     */
    @FindViewById(id = R.id.address_layout)
    private View addressLayout;

    /**
     * 商品图片
     */
    @FindViewById(id = R.id.good_picture)
    private ImageView goodPictureIv;

    /**
     * 商品名称
     */
    @FindViewById(id = R.id.good_name)
    private TextView goodNameTv;

    /**
     * 商品价格
     */
    @FindViewById(id = R.id.good_price)
    private TextView goodPriceTv;

    /**
     * 商品数量
     */
    @FindViewById(id = R.id.good_count)
    private TextView countTv;

    /**
     * 商品总价
     */
    @FindViewById(id = R.id.total_price)
    private TextView totalPriceTv;


    /**
     * 商品总价
     */
    @FindViewById(id = R.id.good_sku_price)
    private TextView goodSkuPriceTv;


    /**
     * 买家留言
     */
    @FindViewById(id = R.id.remark)
    private EditText remarkEt;


    /**
     * 提交订单
     */
    @FindViewById(id = R.id.commit)
    private View commitTv;

    /**
     * 收货地址
     */
    private AddressEntity addressEntity;

    /**
     * 商品
     */
    private GoodEntity entity;

    /**
     * Clears the recipient details; it is shown only after the receiver dialog is confirmed and
     * hidden again once tapped.
     */
    @FindViewById(id = R.id.delete)
    private View deleteIv;

    /**
     * Opens the receiver dialog and, after confirmation, shows the text entered there.
     */
    @FindViewById(id = R.id.send)
    private TextView sendTv;
    /**
     * Order send mode passed to createOrder: "myself" by default, "other" after the receiver
     * dialog is confirmed, and back to "myself" when deleteIv is tapped.
     */
    private String sendType = "myself";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        init();
    }

    private void init() {
        // android5.0以上
        if (Build.VERSION.SDK_INT >= 21) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        // The dialog must exist before initData runs, because initData hands it the total price.
        receiverDialog=new GoodReceiverInfoDialog(mActivity);
        receiverDialog.setConfirmListener(confirmListener);
        selectTv.setOnClickListener(clickListener);
        addressLayout.setOnClickListener(clickListener);
        commitTv.setOnClickListener(clickListener);
        sendTv.setOnClickListener(clickListener);
        deleteIv.setOnClickListener(clickListener);
        initData();
    }
    private GoodReceiverInfoDialog receiverDialog;
    private void initData() {
        Intent intent = getIntent();
        // The caller must supply "DATA" and "GOODS_SKU_BEAN" as serializable extras; both are cast
        // and dereferenced without checks.
        entity = (GoodEntity) intent.getSerializableExtra("DATA");
        GoodEntity.GoodsBean goods = entity.getGoods();
        GoodEntity.GoodsSkuBean sku = (GoodEntity.GoodsSkuBean) intent.getSerializableExtra("GOODS_SKU_BEAN");

        goodNameTv.setText(goods.getGoodsName());
        // Unit price keeps the BigDecimal's own scale, e.g. price 12.50 and unit 件 give
        // "¥12.50/件".
        goodPriceTv.setText("¥" + sku.getPrice().toPlainString() + "/" + goods.getUnit());

        GeekBitmap.display(mActivity, goodPictureIv, "http://images.example/" + goods.getFirstPicForBanner());

        // A missing count falls back to 0, which makes the displayed total 0.
        int goodCount = intent.getIntExtra("GOOD_COUNT", 0);
        countTv.setText("X" + goodCount);

        // Exact total before any rounding, e.g. 12.50 × 3 = 37.50.
        BigDecimal decimal = sku.getPrice().multiply(new BigDecimal(goodCount));

        // Truncates to two decimals, then drops trailing zeros: 37.50 shows as "37.5", 20.00 × 2 =
        // 40.00 shows as "40", and 12.345 × 2 = 24.690 shows as "24.69".
        totalPriceTv.setText("¥" + decimal.setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString());
        goodSkuPriceTv.setText("¥" + decimal.setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString());

        // The dialog receives the untruncated total, not the displayed string.
        receiverDialog.setPriceDecimal(decimal);

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both the placeholder and the filled address layout open the address manager with
            // request code 1, which onActivityResult matches.
            if (view == selectTv) {
                Intent intent = new Intent(mActivity, ManagerAddressActivity.class);
                startActivityForResult(intent, 1);
            } else if (view == addressLayout) {
                Intent intent = new Intent(mActivity, ManagerAddressActivity.class);
                startActivityForResult(intent, 1);
            } else if (view == commitTv) {
                commit();
            } else if (view == sendTv) {
                receiverDialog.show();
            } else if (view == deleteIv) {
                // Resets the recipient state so that the order reverts to the default send mode.
                receiverDialog.clearReceiverData();
                sendType = "myself";
                sendTv.setText("");
                deleteIv.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Only the content text is shown here; the phone number, names and content are read back from
     * the dialog in commit.
     */
    private GoodReceiverInfoDialog.ConfirmListener confirmListener = new GoodReceiverInfoDialog.ConfirmListener() {
        @Override
        public void confirm(String phoneNumber, String nickName, String content, String friendsName) {
            sendTv.setText(content);
            sendType = "other";
            deleteIv.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Re-reads the SKU and count from the Intent instead of keeping them from initData.
     */
    private void commit() {
        GoodEntity.GoodsSkuBean sku = (GoodEntity.GoodsSkuBean) getIntent().getSerializableExtra("GOODS_SKU_BEAN");

        int goodCount = getIntent().getIntExtra("GOOD_COUNT", 0);
        // No request is sent until an address has been resolved, either the default one or one
        // picked by the user.
        if (addressEntity == null) {
            PrintUtil.toastMakeText("请选择地址");
            return;
        }

        String remark = remarkEt.getText().toString();

        // The wait dialog is dismissed only inside onResultSuccess.
        final WaitDialog waitDialog = WaitDialog.show(mActivity);

        // Recipient fields are read from the dialog whether sendType is "myself" or "other".
        String recieverTel = receiverDialog.getRecieverTel();
        String loveName = receiverDialog.getLoveName();
        String content = receiverDialog.getContent();
        String author = receiverDialog.getAuthor();

        MallGoodsBo.createOrder(addressEntity.getId(), sku.getId(), goodCount, remark,sendType,recieverTel,loveName,content,author, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                waitDialog.dismiss();
                if (bean.isSuccess()) {
                    Intent intent = new Intent(mActivity, PayOrderActivity.class);
                    // The response data is parsed as a JSON map, and its id, orderNo and
                    // totalPrice values are cast to String for the payment screen.
                    Map mapStr = JSONUtil.getMapStr(bean.getDataString());
                    intent.putExtra("ID", (String) mapStr.get("id"));
                    intent.putExtra("ORDER_NO", (String) mapStr.get("orderNo"));
                    intent.putExtra("ORDER_PRICE", (String) mapStr.get("totalPrice"));
                    startActivity(intent);
                    // Finishing here means that backing out of payment does not return to this
                    // confirmation.
                    finish();
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current address untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Android delivers onActivityResult before onResume, so clearing the flag here stops the
        // following onResume from replacing the picked address with the default one.
        if (requestCode == 1) {
            // 选择地址
            onResume = false;

            addressEntity = (AddressEntity) data.getSerializableExtra("DATA");
            selectTv.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            nickNameTv.setText(addressEntity.getNickName());
            mobileTv.setText(addressEntity.getMobileNo());
            addressTv.setText(addressEntity.getProvinceName() + addressEntity.getCityName() + addressEntity.getAreaName() + addressEntity.getAddress());
        }
    }

    /**
     * True at first so that the first onResume loads the default address; once an address is
     * picked, it stays false for the life of the activity.
     */
    private boolean onResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (onResume) {
            getDefaultAddress();
        }
    }

    /**
     * 获取缺省地址
     */
    private void getDefaultAddress() {
        // The callback overwrites addressEntity on success even when parsing yields null, which
        // sends commit back to asking for an address.
        UserBo.getDefaultAddress(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                if (bean.isSuccess()) {
                    addressEntity = JSONUtil.getObj(bean.getDataString(), AddressEntity.class);
                    if (addressEntity != null) {
                        // 不为空
                        selectTv.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.VISIBLE);
                        nickNameTv.setText(addressEntity.getNickName());
                        mobileTv.setText(addressEntity.getMobileNo());
                        addressTv.setText(addressEntity.getProvinceName() + addressEntity.getCityName() + addressEntity.getAreaName() + addressEntity.getAddress());
                    } else {
                        // 为空
                        selectTv.setVisibility(View.VISIBLE);
                        addressLayout.setVisibility(View.GONE);
                    }

                } else {
                    // 出现异常、没有设置地址、显示选择地址
                    selectTv.setVisibility(View.VISIBLE);
                    // On failure, addressEntity keeps any earlier value while the layout switches
                    // back to the select prompt.
                    addressLayout.setVisibility(View.GONE);
                }
            }
        });

    }
}
