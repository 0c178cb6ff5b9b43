/*
 * Builds the shop's landing screen from two separate server calls started in onCreate. One call
 * fills the image carousel and the other fills the featured goods. Each callback writes only its
 * own views, so the two can finish in either order. Every product picture taps through to
 * GoodDetailActivity with the product id as the ID extra, and the more button opens the full
 * ShopListActivity list.
 */
package com.ld.cupidlove.activity.shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.MallGoodsBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.BannerEntity;
import com.ld.cupidlove.entity.mall.MallGoods;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.view.FindViewById;
import com.youth.banner.Banner;
import com.youth.banner.GlideImageLoader;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

public class ShopMainActivity extends BaseActivity {
    @FindViewById(id = R.id.banner)
    private Banner banner;
    @FindViewById(id = R.id.good_layout)
    private LinearLayout goodLayout;
    @FindViewById(id = R.id.good_picture1)
    private ImageView goodPictureIv1;
    @FindViewById(id = R.id.good_picture2)
    private ImageView goodPictureIv2;
    @FindViewById(id = R.id.more)
    private View moreTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_shop);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        moreTv.setOnClickListener(clickListener);

        getBanner();
        getMainGoodList();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == moreTv) {
                startActivity(new Intent(mActivity, ShopListActivity.class));
            }
        }
    };

    /**
     * Asks for the banner list and, on success, turns each entry's picture path into a full image
     * URL by putting the image host prefix in front of it.
     */
    private void getBanner() {
        MallGoodsBo.getMainBanner(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<BannerEntity> bannerList = JSONUtil.getListObj(currentBean.getDataString(), BannerEntity.class);
                    // With no usable entries the method returns before configuring anything, so
                    // the banner is never started.
                    if (bannerList == null || bannerList.size() < 1) {
                        return;
                    }

                    List<String> images = new ArrayList<>();
                    Log.e("bannerList", "bannerList------------------" + new Gson().toJson(bannerList));
                    for (int i = 0; i < bannerList.size(); i++) {
                        Log.e("ShopMainActivity", "商城首页Banner轮播列表图片地址------" + "http://img.shop.example/" + bannerList.get(i).getPic());
                        images.add("http://img.shop.example/" + bannerList.get(i).getPic());
                    }
                    // Images, loader, transition and click handler are all set first, and start()
                    // comes last so the carousel begins with that setup.
                    banner.setImages(images);
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setBannerAnimation(AccordionTransformer.class);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The position indexes the same list the image URLs were built from,
                            // in the same order.
                            BannerEntity bannerEntity = bannerList.get(position);
                            String sceneType = bannerEntity.getSceneType();

                        }
                    });
                    banner.start();
                }
            }
        });
    }

    /**
     * Lays out the featured list by index: item 0 fills the first large picture, items 1 to 3
     * become rows in goodLayout, and item 4 fills the second large picture. Later items are not
     * shown. For example, with 3 items, picture one gets item 0, rows are made for items 1 and 2,
     * and picture two is left untouched.
     */
    private void getMainGoodList() {
        MallGoodsBo.getMainGoodList(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean currentBean) {
                // Unlike the banner call, this does not check isSuccess, and a null list counts as
                // zero items.
                List<MallGoods> mallGoodsList = JSONUtil.getListObj(currentBean.getDataString(), MallGoods.class);

                int size = 0;
                if (mallGoodsList != null) {
                    size = mallGoodsList.size();
                }

                if (size > 0) {
                    final MallGoods mallGoods = mallGoodsList.get(0);

                    GeekBitmap.display(mActivity, goodPictureIv1, "http://img.shop.example/" + mallGoods.getFirstPicForBanner(), true);

                    goodPictureIv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, GoodDetailActivity.class);
                            intent.putExtra("ID", mallGoods.getId());
                            startActivity(intent);
                        }
                    });
                }

                // This needs at least five items, since index 4 is the fifth.
                if (size >= 5) {
                    final MallGoods mallGoods = mallGoodsList.get(4);

                    GeekBitmap.display(mActivity, goodPictureIv2, "http://img.shop.example/" + mallGoods.getFirstPicForBanner(), true);

                    goodPictureIv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, GoodDetailActivity.class);
                            intent.putExtra("ID", mallGoods.getId());
                            startActivity(intent);
                        }
                    });
                }

                if (size > 1) {

                    // Items 1..3 go into the horizontal list
                    for (int i = 1; i < size && i < 4; i++) {

                        final MallGoods mallGoods = mallGoodsList.get(i);

                        // The view is inflated without a parent, so its root's layout attributes
                        // are not applied and the LinearLayout params below are supplied instead.
                        View view = mInflater.inflate(R.layout.item_good_home_list, null);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Equal weight with wrap_content lets the up to three rows share
                        // goodLayout's spare space evenly.
                        layoutParams.weight = 1;

                        ImageView pictureIv = view.findViewById(R.id.good_picture);
                        TextView nameTv = view.findViewById(R.id.good_name);
                        TextView priceTv = view.findViewById(R.id.good_price);

                        // Without a picture path, the image view keeps whatever the item layout
                        // sets.
                        if (!TextUtils.isEmpty(mallGoods.getFirstPicForBanner())) {
                            GeekBitmap.display(mActivity, pictureIv, "http://img.shop.example/" + mallGoods.getFirstPicForBanner(), true);
                        }
                        nameTv.setText(mallGoods.getGoodsName());
                        // toPlainString prints the price without exponent notation before the
                        // currency sign is put in front.
                        priceTv.setText("¥" + mallGoods.getPrice().toPlainString());

                        // Each row captures its own final mallGoods, so a tap opens that row's
                        // product.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mActivity, GoodDetailActivity.class);
                                intent.putExtra("ID", mallGoods.getId());
                                startActivity(intent);
                            }
                        });

                        // Rows are appended after any views goodLayout already holds.
                        goodLayout.addView(view, layoutParams);
                    }

                }
            }
        });
    }

}
