/*
 * Shows one shop product, chosen by the integer extra "ID", and lets the user pick a SKU, buy,
 * read reviews or open a customer-service chat. init wires the SKU dialog and the click handlers,
 * then starts two separate server requests. initData fills the name, price, banner, detail images
 * and default SKU rows. getCommentList shows the first review and the review count. The parsed
 * product is kept in entity and also handed to goodSkuDialog, and the dialog's selection callback
 * rewrites skuLayout. The service button fetches a chat token, connects through RongIM and opens a
 * customer-service conversation.
 */
package com.ld.cupidlove.activity.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.MallGoodsBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.dialog.GoodSkuDialog;
import com.ld.cupidlove.entity.CommentEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.entity.main.GoodEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.ArrayUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.TimeUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;
import com.youth.banner.Banner;
import com.youth.banner.GlideImageLoader;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailActivity extends BaseActivity {
    @FindViewById(id = R.id.banner)
    private Banner banner;
    @FindViewById(id = R.id.good_name)
    private TextView goodNameTv;
    @FindViewById(id = R.id.good_price)
    private TextView goodPriceTv;
    @FindViewById(id = R.id.picture_layout)
    private LinearLayout pictureLayout;
    @FindViewById(id = R.id.sku_layout)
    private LinearLayout skuLayout;
    @FindViewById(id = R.id.service)
    private View serviceTv;
    @FindViewById(id = R.id.buy)
    private View buyTv;

    @FindViewById(id = R.id.title)
    private TextView titleTv;
    @FindViewById(id = R.id.comment_layout)
    private View commentLayout;
    @FindViewById(id = R.id.count)
    private TextView countTv;
    @FindViewById(id = R.id.all)
    private View allTv;

    @FindViewById(id = R.id.avatar)
    private ImageView avatarIv;
    @FindViewById(id = R.id.name)
    private TextView nameTv;
    @FindViewById(id = R.id.rating_bar)
    private RatingBar ratingBar;
    @FindViewById(id = R.id.time)
    private TextView timeTv;
    @FindViewById(id = R.id.content)
    private TextView contentTv;
    @FindViewById(id = R.id.pic_layout)
    private LinearLayout picLayout;
    /**
     * Shown only while the chat-token request is running, and dismissed in its callback whether or
     * not the request succeeded.
     */
    private WaitDialog waitDialog;


    private GoodSkuDialog goodSkuDialog;
    /**
     * Stays null until initData's request succeeds; getSku reads it, so the SKU rows can only be
     * built after that point.
     */
    private GoodEntity entity;
    /**
     * Product id read from the launching intent. It is 0 when the extra is absent, and it is sent
     * with both requests and passed on to the review list screen.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_good);
        ButterKnife.bind(this);
        init();

    }

    /**
     * The status-bar colour and light mode are only set on API 21 and above, because these calls
     * are not used on older releases.
     */
    private void init() {
        if (Build.VERSION.SDK_INT >= 21) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        id = getIntent().getIntExtra("ID", 0);
        waitDialog = new WaitDialog(mActivity);
        goodSkuDialog = new GoodSkuDialog(mActivity);
        // Each selection clears skuLayout and adds one row per chosen string, so the default rows
        // added by getSku are replaced and never stacked with the new ones. An empty list leaves
        // the layout blank.
        goodSkuDialog.setSelectedListener(new GoodSkuDialog.GoodSkuSelectedListener() {
            @Override
            public void select(List<String> list) {
                skuLayout.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    View view = mInflater.inflate(R.layout.item_sku_layout, null);
                    TextView skuTv = view.findViewById(R.id.sku);
                    skuTv.setText(list.get(i));
                    skuLayout.addView(view);
                }
            }
        });

        // clickListener is a field initializer, so it already exists when init runs, even though
        // it is declared lower in the class.
        skuLayout.setOnClickListener(clickListener);
        serviceTv.setOnClickListener(clickListener);
        buyTv.setOnClickListener(clickListener);
        allTv.setOnClickListener(clickListener);

        // Both requests start back to back and neither waits for the other, so the product views
        // and the review block fill in independently.
        initData();
        getCommentList();
    }

    //获取商品评论
    private void getCommentList() {
        // Asks only for page 0 and uses only its first entry. The full list is reached through
        // allTv.
        MallGoodsBo.getGoodCommentList(id, 0, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int errorCode, CurrentBean bean) {
                if (bean.isSuccess()) {
                    List<CommentEntity> list = JSONUtil.getListObj(bean.getDataString(), CommentEntity.class);
                    // commentLayout is made visible only here, so a failed request or an empty
                    // list leaves the review block in its layout-defined state.
                    if (list != null && list.size() > 0) {
                        // The header count comes from the response's page count, not from
                        // list.size(). One item on this page can still show a larger total.
                        String count = bean.getPageCount();
                        countTv.setText("用户评价（" + count + "）");
                        commentLayout.setVisibility(View.VISIBLE);

                        CommentEntity entity = list.get(0);
                        if (entity != null) {
                            // Avatars and other images are stored as relative paths, and each one
                            // is joined to the same image base URL before loading.
                            GeekBitmap.display(mActivity, avatarIv, "http://img.example/" + entity.getAvatar(), true);
                            nameTv.setText(entity.getNickName());
                            ratingBar.setRating(entity.getGrade());
                            // The create time is formatted as year.month.day, for example
                            // "2021.03.07".
                            timeTv.setText(TimeUtil.getDateToString(entity.getCreateTime(), "yyyy.MM.dd"));
                            contentTv.setText(entity.getContent());
                        }
                    }
                }
            }
        });
    }

    //获取融云token
    private void getRongYunToken() {
        // The dialog covers only the token request. The later RongIM connection runs with no
        // progress shown.
        waitDialog.show();
        UserBo.getRongYunToken(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int errorCode, CurrentBean bean) {
                waitDialog.dismiss();
                //{"ryToken":""}
                if (bean.isSuccess()) {
                    // The token is cached before connecting, whether or not the connection
                    // succeeds.
                    final String ryToken = JSONUtil.getMapStr(bean.getDataString()).get("ryToken");

                    // The token is stored before connect is called, so UserCache holds it even if
                    // the connection then fails.
                    UserCache.setRongYunToken(ryToken);
                    //连接融云
                    RongIM.connect(ryToken, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            Log.e("GoodDetailActivity", "连接融云onTokenIncorrect");
                            PrintUtil.log("连接融云onTokenIncorrect");
                        }

                        @Override
                        public void onSuccess(String userId) {
                            PrintUtil.log("连接融云成功");
                            Log.e("GoodDetailActivity", "连接融云成功");
                            //设置当前用户的信息
                            if (RongIM.getInstance() != null) {
                                UserInfo info = UserCache.getUser();
                                // A user with no avatar gets Uri.parse("") rather than the image
                                // base URL with nothing after it.
                                String avatar = info.getAvatar() == null ? "" : "http://img.example/" + info.getAvatar();
                                RongIM.getInstance().setCurrentUserInfo(new io.rong.imlib.model.UserInfo(userId, info.getNickName(), Uri.parse(avatar)));
                            }
                            // Lets messages carry the current user's info that was set just above.
                            RongIM.getInstance().setMessageAttachedUserInfo(true);

                            CSCustomServiceInfo.Builder builder = new CSCustomServiceInfo.Builder();
                            builder.referrer("20001");//用户来源标识
                            builder.name("当前用户");//当前登录用户的名称
                            builder.nickName("融云客服");//当前登录用户的昵称
                            CSCustomServiceInfo info = builder.build();
                            // The chat opens only from onSuccess. onTokenIncorrect and onError
                            // only log, so the user sees nothing in those cases.
                            RongIM.getInstance().startCustomerServiceChat(mActivity, "ceshi01", "在线客服", info);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.e("GoodDetailActivity", "连接融云onError,code:" + errorCode);
                            PrintUtil.log("连接融云onError,code:" + errorCode);
                        }
                    });
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }

    private void initData() {
        MallGoodsBo.getGoodInfo(id, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int errorCode, CurrentBean bean) {
                if (bean.isSuccess()) {
                    // entity must be assigned before getSku runs, because getSku reads the field
                    // rather than taking a parameter.
                    entity = JSONUtil.getObj(bean.getDataString(), GoodEntity.class);
                    final GoodEntity.GoodsBean goodsBean = entity.getGoods();


                    goodNameTv.setText(goodsBean.getGoodsName());
                    // With a unit, the text reads like "¥12.5/box". Without one it is "¥12.5".
                    // toPlainString keeps a value such as 1E+1 printing as "10".
                    if (!TextUtils.isEmpty(goodsBean.getUnit())) {
                        goodPriceTv.setText("¥" + goodsBean.getPrice().toPlainString() + "/" + goodsBean.getUnit());
                    } else {
                        goodPriceTv.setText("¥" + goodsBean.getPrice().toPlainString());
                    }

                    getBanner(goodsBean);
                    getDetail(goodsBean);
                    getSku();
                    // The dialog gets the same parsed entity that the page used, so its choices
                    // match the rows that getSku shows.
                    goodSkuDialog.setEntity(entity);
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }

    private void getBanner(GoodEntity.GoodsBean goodsBean) {

        // The banner height is set to Window.getWidth(), so it is as tall as the value that call
        // returns.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Window.getWidth());
        banner.setLayoutParams(params);

        List<String> bannerList = new ArrayList<>();
        // Each entry from ArrayUtil.strToList gets the image base URL in front of it. The banner
        // receives those full URLs in the same order.
        List<String> goodsBanner = ArrayUtil.strToList(goodsBean.getGoodsBanner());
        for (int i = 0; i < goodsBanner.size(); i++) {
            bannerList.add("http://img.example/" + goodsBanner.get(i));
        }
        banner.setImages(bannerList);
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(AccordionTransformer.class);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // start() comes last, after the images, loader, animation and listener are set, so it runs
        // with the finished configuration.
        banner.start();
    }

    private void getDetail(GoodEntity.GoodsBean goodsBean) {


        // Each detail image becomes its own ImageView appended to pictureLayout. The layout is
        // never cleared, so a second call would add the images again below the first set.
        final List<String> detailList = ArrayUtil.strToList(goodsBean.getDetails());
        Log.e("GoodDetailActivity", "detailList------商品详情图片----------" + new Gson().toJson(detailList));
        for (int i = 0; i < detailList.size(); i++) {
            final String url = "http://img.example/" + detailList.get(i);
            Log.e("GoodDetailActivity", "url------url----------" + new Gson().toJson(url));
            final ImageView iv = new ImageView(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(params);
            // adjustViewBounds with WRAP_CONTENT height lets each image's height follow its aspect
            // ratio across the full width.
            iv.setAdjustViewBounds(true);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            GeekBitmap.display(mActivity, iv, url, true);
            pictureLayout.addView(iv);
        }
    }

    /**
     * Builds one default row per attribute group: the group name plus its first value, for example
     * "Colour：Red". Groups with a null or empty value list get no row.
     */
    private void getSku() {
        //商品sku信息
        List<GoodEntity.GroupSkusBean> groupSkus = entity.getGroupSkus();
        if (groupSkus != null && groupSkus.size() > 0) {
            for (int i = 0; i < groupSkus.size(); i++) {
                GoodEntity.GroupSkusBean bean = groupSkus.get(i);
                //商品属性名称
                String skuName = bean.getSkuName();
                List<GoodEntity.GroupSkusBean.GoodsGroupSkusRepsBean> goodsGroupSkusReps =
                        bean.getGoodsGroupSkusReps();

                if (goodsGroupSkusReps != null && goodsGroupSkusReps.size() > 0) {
                    //商品属性值
                    String skuName1 = goodsGroupSkusReps.get(0).getSkuName();
                    View view = mInflater.inflate(R.layout.item_sku_layout, null);
                    TextView skuTv = view.findViewById(R.id.sku);
                    skuTv.setText(skuName + "：" + skuName1);
                    skuLayout.addView(view);
                }
            }
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both buyTv and skuLayout open the same SKU dialog. The selection made there comes
            // back through the listener set in init.
            if (view == buyTv) {
                goodSkuDialog.show();
            } else if (view == serviceTv) {
                getRongYunToken();

            } else if (view == skuLayout) {
                goodSkuDialog.show();
            } else if (view == allTv) {
                // The review list screen receives the same product id under the same "ID" key.
                Intent intent = new Intent(mActivity, GoodAllEvaluationActivity.class);
                intent.putExtra("ID", id);
                startActivity(intent);
            }
        }
    };

}
