/*
 * Lets the user review the first item of an order with a star rating, written text and up to five
 * uploaded photos. On start it loads the order detail and fills the product summary, storing the
 * entity that the submit step later reads. Chosen photos return through onActivityResult and are
 * added to picLayout as upload views, which begin uploading at once. On confirm, the image URLs
 * are gathered from those views and sent with the rating and text, and a success screen replaces
 * this one when the server accepts.
 */
package com.ld.cupidlove.activity.user.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.entity.order.OrderDetailEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.views.OssUploadImageView;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.ArrayUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.oss.OSSUpload;
import com.mangjikeji.android.photoview.PhotoActivity;
import com.mangjikeji.android.photoview.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluationActivity extends BaseActivity {
    @FindViewById(id = R.id.add)
    private View addIv;
    @FindViewById(id = R.id.confirm)
    private TextView confirmIv;
    @FindViewById(id = R.id.rating_bar)
    private RatingBar ratingbar;
    @FindViewById(id = R.id.pic_layout)
    private LinearLayout picLayout;
    @FindViewById(id = R.id.pic_count)
    private TextView picCountIv;
    @FindViewById(id = R.id.content)
    private EditText contentEt;
    @FindViewById(id = R.id.good_picture)
    private ImageView goodPictureIv;
    @FindViewById(id = R.id.good_name)
    private TextView goodNameTv;
    @FindViewById(id = R.id.good_price)
    private TextView goodPriceTv;
    @FindViewById(id = R.id.good_sku)
    private TextView goodSkuTv;
    @FindViewById(id = R.id.good_count)
    private TextView goodCountTv;

    /**
     * Order id from the "ID" intent extra, used only to fetch the detail.
     */
    private String orderId;
    /**
     * Stays null until the detail request succeeds; confirm() reads it to find the item id to
     * review.
     */
    private OrderDetailEntity entity;


    private static final int CHOOSE_PICTURE = 1;
    /**
     * Photo limit, matched by the literal 5 in onActivityResult and in the "/5" counter text.
     */
    private static final int SELECT_PHOTO_NUM = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG", "订单商品评价");
        setContentView(R.layout.activity_evaluation_goods);
        orderId = getIntent().getStringExtra("ID");

        // The upload client is set up before any photo can be picked, because each added photo
        // view starts uploading as soon as it is created.
        OSSUpload.getUpload().init(mActivity, "https://app.example/common/alioss/distribute_token");
        addIv.setOnClickListener(clickListener);
        confirmIv.setOnClickListener(clickListener);

        initData();
    }

    private void initData() {
        OrderBo.getOrderDetail(orderId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int resultCode, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    entity = JSONUtil.getObj(currentBean.getDataString(), OrderDetailEntity.class);
                    List<OrderDetailEntity.OrderDetailsBean> goodsList = entity.getOrderDetails();

                    // Only the first order detail is shown and reviewed, so the detail list must
                    // hold at least one item.
                    OrderDetailEntity.OrderDetailsBean goodsBean = goodsList.get(0);
                    GeekBitmap.display(mActivity, goodPictureIv, "http://images.example/" + goodsBean.getFirstPicForBanner());
                    goodNameTv.setText(goodsBean.getGoodsName());
                    goodPriceTv.setText("¥" + goodsBean.getPrice().toPlainString());

                    List<OrderDetailEntity.SkuName> goodsSkuNameList = JSONUtil.getListObj(goodsBean.getGoodsSkuName(), OrderDetailEntity.SkuName.class);
                    StringBuilder builder = new StringBuilder();
                    // Joins the SKU pairs with full-width separators and no trailing one, e.g.
                    // [color=red, size=L] gives "color：red；size：L".
                    for (int i = 0; i < goodsSkuNameList.size(); i++) {
                        OrderDetailEntity.SkuName value = goodsSkuNameList.get(i);
                        builder.append(value.getKey() + "：");
                        if (i == goodsSkuNameList.size() - 1) {
                            builder.append(value.getValue());
                        } else {
                            builder.append(value.getValue() + "；");
                        }
                    }
                    goodSkuTv.setText(builder.toString());
                    goodCountTv.setText("X" + goodsBean.getNum());
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == addIv) {
                Intent intent = new Intent(mActivity, PhotoActivity.class);
                // pic_layout holds two non-photo children besides the uploaded pictures
                intent.putExtra("SELECT_PHOTO_NUM", SELECT_PHOTO_NUM + 2 - picLayout.getChildCount());
                startActivityForResult(intent, CHOOSE_PICTURE);
            } else if (view == confirmIv) {
                confirm();
            }
        }
    };

    //点击确定评论商品
    private void confirm() {
        String content = contentEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            PrintUtil.toastMakeText("请输入评论内容");
            return;
        }

        // The cast drops any half star, so 3.5 is sent as 3.
        int level = (int) ratingbar.getRating();

        // entity is set only by the detail callback; pressing confirm before that arrives does
        // nothing.
        if (entity == null) {
            return;
        }

        // The dialog appears only after both checks pass and is closed in the callback on success
        // and on failure.
        WaitDialog waitDialog = WaitDialog.show(mActivity);

        OrderDetailEntity.OrderDetailsBean goodsBean = entity.getOrderDetails().get(0);
        List<String> picStringList = new ArrayList<>();
        // Only OssUploadImageView children hold photos, so the two other children are skipped;
        // URLs follow layout order, newest photo first.
        for (int i = 0; i < picLayout.getChildCount(); i++) {
            View view = picLayout.getChildAt(i);
            if (view instanceof OssUploadImageView) {
                OssUploadImageView imageView = (OssUploadImageView) view;
                picStringList.add(imageView.getImageUrl());
            }
        }

        OrderBo.commentOrder(goodsBean.getId(), level, content, ArrayUtil.listToString(picStringList), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int resultCode, CurrentBean currentBean) {
                waitDialog.dismiss();
                if (currentBean.isSuccess()) {
                    startActivity(new Intent(mActivity, EvaluationSuccessActivity.class));
                    finish();
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Photos are read before the request code is checked, so any RESULT_OK result must
            // carry a "PHOTOS" extra.
            List<Photo> photos = (List<Photo>) data.getSerializableExtra("PHOTOS");
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    for (int i = 0; i < photos.size(); i++) {
                        Photo photo = photos.get(i);
                        OssUploadImageView imageView = new OssUploadImageView(mActivity);
                        imageView.setPhoto(photo);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Window.toPx(56), Window.toPx(56));
                        params.leftMargin = Window.toPx(20);
                        imageView.setLayoutParams(params);
                        // Each photo's upload starts here, while the picker result is still being
                        // handled.
                        imageView.upload("cbitimage", photo.getPhotoPath());
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        imageView.setUploadCallBack(new OssUploadImageView.UploadCallBack() {
                            @Override
                            public void onSuccess(String url) {

                            }
                        });
                        picLayout.addView(imageView, 1);                // 添加到+号左边
                        // The counter excludes the two non-photo children, so 3 photos make 5
                        // children and show "3/5".
                        picCountIv.setText(picLayout.getChildCount()-2 + "/5");
                        // Seven children means five photos, so the add button is hidden to stop
                        // further picks.
                        if (picLayout.getChildCount() == 5 + 2) {       //最多5张
                            addIv.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }
}
