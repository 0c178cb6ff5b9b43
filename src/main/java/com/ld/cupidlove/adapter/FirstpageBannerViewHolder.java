/*
 * Supplies the pages of the home page MZBannerView. createView inflates an image page, and onBind
 * loads the rounded cover picture, then resizes the banner to the loaded image's height. Tapping a
 * banner that has a jump value routes by its type: types 1 and 2 open a web page, 3 an article, 5
 * a route, and 4 first looks up the point to choose a merchant or scenic screen. setData must hand
 * over the banner before any image finishes loading.
 */
package com.ld.cupidlove.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.artical.ArticalDetailActivity;
import com.ld.cupidlove.activity.love.merchant.MerchantDetailActivity;
import com.ld.cupidlove.activity.love.route.RecommendRouteDetailActivity;
import com.ld.cupidlove.activity.love.scenic.ScenicDetailActivity;
import com.ld.cupidlove.bo.MapBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.BannerInfo;
import com.ld.cupidlove.entity.PointsDetailEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.GlideUtil;
import com.ld.cupidlove.utils.WebUtils;
import com.alranex.android.geek.utils.JSONUtil;
import com.yalantis.ucrop.util.ScreenUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class FirstpageBannerViewHolder implements MZViewHolder<BannerInfo> {
    /**
     * The image from the latest createView; onBind writes into it, so one holder instance backs
     * one page.
     */
    private ImageView mImageView;
    /**
     * Set by setData and read in the image-load callback, which needs it to be non-null.
     */
    private MZBannerView banner;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_banner_img, null);
        mImageView = view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerInfo data) {
        //从bannerInfo中取出图片地址进行加载
        GlideUtil.showRoundImageWidthRatio(context, data.getCoverPic(), mImageView, ScreenUtils.getScreenWidth(context) - DisplayUtil.dip2px(context, 28), 8, (width, height) -> {
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.height = mImageView.getLayoutParams().height;
            banner.setLayoutParams(params);
        });
        // With an empty jump no click listener is set, so the banner is not clickable.
        if (!TextUtils.isEmpty(data.getJump())) {
            mImageView.setOnClickListener(v -> {
                intentByType(context, data);
            });
        }
    }


    private void intentByType(Context context, BannerInfo data) {

        String type1 = data.getType();
        // Logs the whole banner as JSON before routing.
        Log.e("Main_FirstPageFragment", "网页的跳转链接----参数-------" + new Gson().toJson(data));
        // A null type, like unknown types, does nothing.
        switch (type1 == null ? "" : type1) {
            case "2":
            case "1":
                String cashStore = data.getJump();
                Log.e("Main_FirstPageFragment", "网页的跳转链接----参数-------" + cashStore);
                if (!TextUtils.isEmpty(cashStore)) {
                    if (cashStore.contains("www") && !cashStore.contains("http")) {
                        cashStore = "http://" + cashStore;
                    } else if (!cashStore.contains("http") && !cashStore.contains("https")) {
                        cashStore = "https://h5.lovelink.example/" + cashStore;
                    }
                    WebUtils.loadTitleWeb(context, cashStore, "");

                    Log.e("Main_FirstPageFragment", "网页的跳转链接-----------" + cashStore);
                }
                break;
            case "3":
                // For articles, the jump value is the article id.
                Intent intent33 = new Intent(context, ArticalDetailActivity.class);
                Bundle bundle33 = new Bundle();
                bundle33.putString("loveArticleId", data.getJump());
                intent33.putExtras(bundle33);
                context.startActivity(intent33);
                Log.e("Main_FirstPageFragment", "文章详情的跳转链接-----------");
                break;
            case "4":
                // For type 4 the jump is a point id, resolved asynchronously before any screen
                // opens.
                goIntent(context, data);
                break;
            case "5":
                // For routes, the jump value goes under the key "ID".
                Intent intent11 = new Intent(context, RecommendRouteDetailActivity.class);
                Bundle bundle11 = new Bundle();
                bundle11.putString("ID", data.getJump());
                intent11.putExtras(bundle11);
                context.startActivity(intent11);
                break;
            default:

                break;
        }

    }

    /**
     * Requests the point detail through MapBo and parses the response's data string into
     * PointsDetailEntity. A pointType of MERCHANT in any case opens the merchant screen, and any
     * other type opens the scenic screen; both receive the jump as "pointId". onFail is empty, so
     * a failed lookup leaves the tap with no effect.
     */
    private void goIntent(Context context, BannerInfo data) {
        MapBo.getPointsDetail(context, data.getJump(), new NetResultCallBack() {
            @Override
            public void onSuccess(int total, CurrentBean bean) {
                PointsDetailEntity pointsDetailEntity = JSONUtil.getObj(bean.getDataString(), PointsDetailEntity.class);
                if ("MERCHANT".equalsIgnoreCase(pointsDetailEntity.getPointType())) {

                    Intent intent = new Intent(context, MerchantDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("pointId", data.getJump());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ScenicDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("pointId", data.getJump());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFail(int total, CurrentBean bean) {

            }
        });
    }

    /**
     * Must run before images finish loading, because the load callback resizes this banner.
     */
    public void setData(MZBannerView banner) {
        this.banner = banner;
    }
}
