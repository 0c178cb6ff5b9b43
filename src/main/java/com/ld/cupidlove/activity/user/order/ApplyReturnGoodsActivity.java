/*
 * Collects a refund or return request for one order item (type, reason, remark and proof images)
 * and submits it. init reads the price, item id, an optional existing request and the order status
 * from the intent, prefills the form when editing, and wires the dialogs and click handlers.
 * refuseType is shared by the type dialog, the reason dialog and submit; changing the type clears
 * the reason because the reason list depends on the type. Proof images are OssUploadImageView
 * children inserted into picLayout at index 1, the add control hides once picLayout has four
 * children, and confirm reads the image URLs back from those children.
 */
package com.ld.cupidlove.activity.user.order;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.dialog.RefuseReasonDialog;
import com.ld.cupidlove.dialog.SelectReturnOrderDialog;
import com.ld.cupidlove.entity.order.RefundOrderEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.views.OssUploadImageView;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.ArrayUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.oss.OSSUpload;
import com.mangjikeji.android.photoview.PhotoActivity;
import com.mangjikeji.android.photoview.entity.Photo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 退货申请
 */
public class ApplyReturnGoodsActivity extends BaseActivity {

    private static final int CHOOSE_PICTURE = 1;
    private static final int SELECT_PHOTO_NUM = 3;

    @FindViewById(id = R.id.return_type)
    private TextView returnTypeTv;
    @FindViewById(id = R.id.reason)
    private TextView reasonTv;
    @FindViewById(id = R.id.remark)
    private EditText remarkEt;
    @FindViewById(id = R.id.confirm)
    private View confirmTv;
    @FindViewById(id = R.id.total_price)
    private TextView totalPriceTv;
    @FindViewById(id = R.id.add)
    private View addIv;
    @FindViewById(id = R.id.pic_layout)
    private LinearLayout picLayout;

    private SelectReturnOrderDialog selectReturnOrderDialog;
    private RefuseReasonDialog refuseReasonDialog;

    /**
     * Order item id from the "ID" extra (0 when absent); used both for submitting and for opening
     * the detail screen afterwards.
     */
    private int orderDetailsId;

    /**
     * 退货方式
     */
    private String refuseType = "refund_sale";
    /**
     * Existing request passed under "DATA" when editing; null for a new request, in which case
     * nothing is prefilled.
     */
    private RefundOrderEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_return_apply);

        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= 21) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);

            //设置状态栏文字为深色
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        // The uploader is configured here, before any image view can start an upload from
        // onActivityResult.
        OSSUpload.getUpload().init(mActivity, "https://api.shop.example/common/alioss/distribute_token");

        // The price arrives as a serialized BigDecimal under "ORDER_PRICE" and is only displayed,
        // not submitted.
        BigDecimal bigDecimal = (BigDecimal) getIntent().getSerializableExtra("ORDER_PRICE");
        entity = (RefundOrderEntity) getIntent().getSerializableExtra("DATA");
        Log.e("退款", "entity--------------" + new Gson().toJson(entity));

        /** 编辑的 退款申请 */
        if (entity != null) {
            /** 退货方式 */
            if ("refund_sale".equals(entity.getRefuseType())) {
                // Any stored type other than "refund_sale" is treated as refund-only, and
                // refuseType follows it.
                returnTypeTv.setText("退款退货");
            } else {
                returnTypeTv.setText("仅退款");
                refuseType = "refund";
            }

            reasonTv.setText(entity.getRefuseReason());
            remarkEt.setText(entity.getRefuseReasonRemark());

            /*** 凭证 */
            String refuseReasonPic = entity.getRefuseReasonPic();

            if (!TextUtils.isEmpty(refuseReasonPic)) {
                // Stored proofs are a single string split into URLs; each is shown with
                // setImageUrl, so already uploaded images are not uploaded again.
                List<String> list = ArrayUtil.strToList(refuseReasonPic);

                for (int i = 0; i < list.size(); i++) {
                    OssUploadImageView imageView = new OssUploadImageView(mActivity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Window.toPx(56), Window.toPx(56));
                    layoutParams.leftMargin = Window.toPx(20);

                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageUrl(list.get(i));
                    // Inserting at index 1 keeps the first child in front and puts each newer
                    // image right after it, so images appear newest first.
                    picLayout.addView(imageView, 1);

                    // Four children means the first child plus three images, at which point no
                    // more can be added.
                    if (picLayout.getChildCount() == 4) {
                        addIv.setVisibility(View.GONE);
                    }
                }
            }
        }

        totalPriceTv.setText(bigDecimal.toPlainString() + "元");

        orderDetailsId = getIntent().getIntExtra("ID", 0);

        selectReturnOrderDialog = new SelectReturnOrderDialog(mActivity);
        selectReturnOrderDialog.setSelectRefundTypeListener(refundTypeListener);
        // For a "haspaid" order the return-with-goods option is hidden and the type forced to
        // refund-only, overriding whatever an edited request prefilled.
        if ("haspaid".equals(getIntent().getStringExtra("ORDER_STATUS"))) {
            selectReturnOrderDialog.hiddenRefundSale();
            returnTypeTv.setText("仅退款");
            refuseType = "refund";
        }

        refuseReasonDialog = new RefuseReasonDialog(mActivity);
        refuseReasonDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonTv.setText(refuseReasonDialog.getReason());
            }
        });

        returnTypeTv.setOnClickListener(clickListener);
        reasonTv.setOnClickListener(clickListener);
        confirmTv.setOnClickListener(clickListener);
        addIv.setOnClickListener(clickListener);
    }

    private SelectReturnOrderDialog.SelectRefundTypeListener refundTypeListener = new SelectReturnOrderDialog.SelectRefundTypeListener() {
        @Override
        public void selectType(String type, String text) {
            refuseType = type;
            returnTypeTv.setText(text);

            // Clearing the reason makes confirm refuse to submit until a reason from the new
            // type's list is picked.
            reasonTv.setText("");
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == returnTypeTv) {
                selectReturnOrderDialog.show();
            } else if (v == confirmTv) {
                confirm();
            } else if (v == reasonTv) {

                // The reason dialog is told which list to show: "1" for return with goods, "2" for
                // every other type.
                if ("refund_sale".equals(refuseType)) {
                    refuseReasonDialog.show("1");
                } else {
                    refuseReasonDialog.show("2");
                }

            } else if (v == addIv) {
                Intent intent = new Intent(mActivity, PhotoActivity.class);
                // The picker limit is the free slots: with the first child and one image (2
                // children) it allows 4 - 2 = 2 more photos.
                intent.putExtra("SELECT_PHOTO_NUM", 4 - picLayout.getChildCount());

                startActivityForResult(intent, CHOOSE_PICTURE);
            }
        }
    };

    /**
     * Requires a reason and allows an empty remark; on success it opens the request detail for the
     * same item and finishes, so Back does not return to the form, while failure shows the server
     * message and keeps the form.
     */
    private void confirm() {
        String reason = reasonTv.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            PrintUtil.toastMakeText("请选择原因");
            return;
        }

        String remark = remarkEt.getText().toString();
        List<String> picList = new ArrayList<>();
        for (int i = 0; i < picLayout.getChildCount(); i++) {
            View view = picLayout.getChildAt(i);
            // Children that are not upload views are skipped, so only image URLs are collected, in
            // layout order.
            if (view instanceof OssUploadImageView) {
                picList.add(((OssUploadImageView) view).getImageUrl());
            }
        }

        WaitDialog waitDialog = WaitDialog.show(mActivity);

        // The URLs are joined into one string by ArrayUtil.listToString, matching the split done
        // when editing.
        OrderBo.refuseOrder(orderDetailsId, refuseType, reason, remark, ArrayUtil.listToString(picList), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int errCode, CurrentBean bean) {
                waitDialog.dismiss();

                if (bean.isSuccess()) {
                    Intent intent = new Intent(mActivity, ReturnGoodsDetailActivity.class);
                    intent.putExtra("ID", orderDetailsId);
                    startActivity(intent);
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

        // A cancelled picker returns nothing to add, so only RESULT_OK is handled.
        if (resultCode == RESULT_OK) {
            List<Photo> photoList = (List<Photo>) data.getSerializableExtra("PHOTOS");

            // 选择相册图片
            if (CHOOSE_PICTURE == requestCode) {
                for (int i = 0; i < photoList.size(); i++) {
                    Photo photo = photoList.get(i);

                    OssUploadImageView imageView = new OssUploadImageView(mActivity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Window.toPx(56), Window.toPx(56));
                    layoutParams.leftMargin = Window.toPx(20);

                    imageView.setLayoutParams(layoutParams);
                    // Each picked photo starts uploading immediately under "cbitimage"; confirm
                    // takes whatever URL the view holds at submit time.
                    imageView.upload("cbitimage", photo.getPhotoPath());
                    picLayout.addView(imageView, 1);

                    if (picLayout.getChildCount() == 4) {
                        addIv.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
