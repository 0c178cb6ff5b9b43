/*
 * Builds the header of a map point's detail page and keeps a scrolling barrage (danmaku) of
 * visitor messages running over it. Construction inflates the layout, wires the send button and
 * input, prepares the barrage view and starts a location request whose result is cached in
 * aMapLocation. setPointIds stores the point id and fetches barrages in pages of 20, paged by
 * lastId; whenever the barrage view runs empty, the next page is fetched, so the stream loops.
 * Sending a message goes checkGps, messageMark, sendMessageMark, then messageSuccess and
 * checkHasCoupon. showHeadInfo fills the static point details when they arrive, and onDestroy
 * releases the barrage helper.
 */
package com.ld.cupidlove.views.header;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.dynamic.DynamicDetailActivity;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.callback.OnLocationInfoListener;
import com.ld.cupidlove.entity.BarragesEntity;
import com.ld.cupidlove.entity.CouponEntity;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.MarkInfo;
import com.ld.cupidlove.entity.PointsDetailEntity;
import com.ld.cupidlove.entity.PointsDetailInfo;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.entity.WitnessInfo;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.manage.TagViewManager;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.GlideUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.utils.TextViewDrawbleUtils;
import com.ld.cupidlove.utils.ToastFactory;
import com.ld.cupidlove.views.FlowLayout;
import com.ld.cupidlove.widget.danku.DanMuHelper;
import com.ld.cupidlove.widget.length.MaxEditTextWatcher;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.SoftUtil;
import com.alranex.android.geek.view.CircleImageView;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.List;

public class ScenicDetailHeadView extends LinearLayout {
    private Context mContext;
    private LinearLayout llRecommendUser;
    private CircleImageView iv_recommendAvatar;
    private TextView tv_recommendUser;
    private FlowLayout fl_tag;
    private FlowLayout fl_scenicType;
    private TextView tv_wishNum;
    private TextView tv_tagLine;
    private DanMuParentView danMuParent;
    private DanMuView dankuView;
    private TextView tv_send;
    private EditText et_content;
    private DanMuHelper mDanMuHelper;
    private TextView tv_pointMarkUserTotalNum;
    private TextView tv_pointMarkUserTodayNum;
    private TextView tv_detail;
    private TextView tv_hasCome;
    private ImageView iv_recieverUserAvatar;
    private ImageView iv_sendUserAvatar;
    private TextView tv_name;
    private TextView tv_latlng;
    /**
     * Last location fix. It is filled asynchronously by the request started in initView and stays
     * null until the first fix arrives. messageMark checks it before sending.
     */
    private AMapLocation aMapLocation;
    private RelativeLayout rl_todayLove;
    private TextView tv_hashCode;

    /**
     * Holds the most recently fetched page of barrages. Because it is static, every instance of
     * this view shares it, and onDestroy clears it.
     */
    private static List<BarragesEntity> barragesEntityList;
    private ImageView iv_scenicPic;
    /**
     * Paging cursor: the id of the last barrage in the previous page. It is null on the first
     * request and is reset to "" to start again from the first page.
     */
    private String lastId;
    /**
     * Stays false until a page has loaded successfully. This stops the empty-view listener from
     * fetching before setPointIds has supplied a point id.
     */
    private boolean isLoad;
    private String loveMapPointId;

    public ScenicDetailHeadView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mDanMuHelper = new DanMuHelper(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.headview_scenic_detail, this);
        fl_tag = view.findViewById(R.id.fl_tag);
        danMuParent = view.findViewById(R.id.danMuParent);
        tv_hasCome = view.findViewById(R.id.tv_hasCome);
        fl_scenicType = view.findViewById(R.id.fl_scenicType);
        dankuView = view.findViewById(R.id.danMuView);
        tv_send = view.findViewById(R.id.tv_send);
        et_content = view.findViewById(R.id.et_content);
        tv_detail = view.findViewById(R.id.tv_detail);
        tv_pointMarkUserTotalNum = view.findViewById(R.id.tv_pointMarkUserTotalNum);
        tv_pointMarkUserTodayNum = view.findViewById(R.id.tv_pointMarkUserTodayNum);
        iv_recieverUserAvatar = view.findViewById(R.id.iv_recieverUserAvatar);
        iv_sendUserAvatar = view.findViewById(R.id.iv_sendUserAvatar);
        tv_latlng = view.findViewById(R.id.tv_latlng);
        tv_hashCode = view.findViewById(R.id.tv_hashCode);
        rl_todayLove = view.findViewById(R.id.rl_todayLove);
        tv_name = view.findViewById(R.id.tv_name);
        tv_wishNum = view.findViewById(R.id.tv_wishNum);
        tv_tagLine = view.findViewById(R.id.tv_tagLine);
        iv_scenicPic = view.findViewById(R.id.iv_scenicPic);
        llRecommendUser = view.findViewById(R.id.ll_recommendUser);
        iv_recommendAvatar = view.findViewById(R.id.iv_recommendAvatar);
        tv_recommendUser = view.findViewById(R.id.tv_recommendUser);
        // A send always goes through the GPS check first, and the input is only read once the
        // request succeeds.
        tv_send.setOnClickListener(v -> {
            checkGps();
        });
        et_content.addTextChangedListener(new MaxEditTextWatcher(0, 25, mContext, et_content));
        initDankuListener();
        // Requesting a location at construction means a later send usually finds a fix cached and
        // doesn't have to wait.
        LocationUtils.getInstance().startLocation(context, location -> {
            aMapLocation = location;
        });
    }

    /**
     * 检查GPS是否开启
     */
    private void checkGps() {
        // mContext is cast to Activity here, so this view must be created with an Activity
        // context.
        if (LocationUtils.checkGps((Activity) mContext)) {
            messageMark();
        }
    }

    /**
     * 留言mark
     */
    private void messageMark() {
        // With no cached fix, a new fix is requested and the message is sent once it arrives. If
        // the request fails, nothing is sent.
        if (aMapLocation != null) {
            sendMessageMark();
        } else {
            // 重新获取位置
            Log.e("TAG", "说大黄蜂看是否静安寺");
            LocationUtils.getInstance().startLocation(mContext, new OnLocationInfoListener() {
                @Override
                public void onLocationInfo(AMapLocation location) {
                    aMapLocation = location;
                    sendMessageMark();
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    private void sendMessageMark() {
        // Sends the point id, the longitude and latitude, and the input text. On success the
        // returned MarkInfo updates the UI, then a coupon check follows. On failure the server's
        // error message is toasted.
        LoveBo.messageMark(mContext, loveMapPointId, aMapLocation.getLongitude(),
                aMapLocation.getLatitude(), StringUtils.getEdittextValue(et_content), new NetResultCallBack() {
                    @Override
                    public void onSuccess(int code, CurrentBean bean) {
                        MarkInfo markInfo = JSONUtil.getObj(bean.getDataString(), MarkInfo.class);
                        messageSuccess(markInfo);
                        checkHasCoupon();
                    }

                    @Override
                    public void onFail(int code, CurrentBean bean) {
                        ToastFactory.toastShort(mContext, bean.getErrorMsg());
                    }
                });
    }

    private void checkHasCoupon() {
        // Asks whether leaving a message at this point earned a coupon. A popup is shown only when
        // a CouponEntity parses from the response, and failures are ignored.
        LoveBo.getGiftCoupon(mContext, "MESSAGE_MARK", loveMapPointId, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean bean) {
                CouponEntity couponEntity = JSONUtil.getObj(bean.getDataString(), CouponEntity.class);
                if (couponEntity != null) {
                    DialogManager.getInstance().showGetCouponPop(mContext, couponEntity, new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();

                        }
                    });
                }
            }

            @Override
            public void onFail(int code, CurrentBean bean) {

            }
        });
    }

    private void messageSuccess(MarkInfo markInfo) {
        // 清空输入框前先取出留言内容，供弹幕使用
        String content = et_content.getText().toString().trim();
        et_content.setText("");
        SoftUtil.hideInput(mContext, et_content);
        // A rewarded mark toasts the earned amount beside an icon and switches the visited badge
        // to its visited state, the same way showBasicInfo does for a marked point.
        if ("y".equals(markInfo.getRewarded())) {
            SpannableString text = StringUtils.getDrawableText(mContext, "留言成功，获得",
                    markInfo.getAmount(), R.mipmap.icon_drill);
            ToastFactory.toastShort(mContext, text);
            tv_hasCome.setText("已来过");
            TextViewDrawbleUtils.setDrawbleLeft(mContext, tv_hasCome, R.mipmap.bg_has_come);
        } else {
            ToastFactory.toastShort(mContext, "留言成功");
        }
        //添加到弹幕中
        BarragesEntity barragesEntity = new BarragesEntity();
        barragesEntity.setNickName("我");
        barragesEntity.setContent(content);
        if (mDanMuHelper != null) {
            mDanMuHelper.addDanMu(-1, R.drawable.bg_danmu, barragesEntity);
        }
    }

    private void initDankuListener() {
        // The view is prepared before it is registered with the helper, so barrages can be added
        // to it.
        dankuView.prepare();
        mDanMuHelper.add(dankuView);
        // Fires when the barrage view gains or loses its last item. When it empties and at least
        // one page has loaded, the next page is fetched, which keeps barrages cycling.
        dankuView.setOnDanMuExistListener(exist -> {
            if (!exist && isLoad) {
                getMarkBarrages();
            }
        });
    }

    public void setPointIds(String loveMapPointId) {
        this.loveMapPointId = loveMapPointId;
        // Setting the point id also triggers the first barrage fetch.
        getMarkBarrages();
    }

    private void getMarkBarrages() {
        // Requests up to 20 barrages after lastId.
        LoveBo.getMarkBarrages(mContext, loveMapPointId, lastId, 20, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean bean) {
                isLoad = true;
                barragesEntityList = JSONUtil.getListObj(bean.getDataString(), BarragesEntity.class);
                // Example: a page whose last item has id "X" sets lastId to "X", so the next fetch
                // continues after it. An empty page with a non-empty lastId resets the cursor to
                // "" and refetches from the start. An empty page with an empty cursor fetches
                // nothing more.
                if (barragesEntityList.size() > 0) {
                    lastId = barragesEntityList.get(barragesEntityList.size() - 1).getId();
                    for (int i = 0; i < barragesEntityList.size(); i++) {
                        if (mDanMuHelper != null) {
                            mDanMuHelper.addDanMu(-1, R.drawable.bg_danmu, barragesEntityList.get(i));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(lastId)) {//如果有lastid,再查询不要lastId的弹幕
                        lastId = "";
                        getMarkBarrages();
                    }
                }
            }

            @Override
            public void onFail(int code, CurrentBean bean) {
                ToastFactory.toastShort(mContext, bean.getErrorMsg());
            }
        });
    }


    /**
     * 头部展示基本信息
     *
     * @param pointsDetailInfo
     */
    public void showHeadInfo(PointsDetailInfo pointsDetailInfo) {
        // Scenes fill the fl_tag layout and tags fill the fl_scenicType layout, each with its own
        // colour set.
        showTags(pointsDetailInfo.getScenes());
        showType(pointsDetailInfo.getTags());
        showBasicInfo(pointsDetailInfo);
        showTodayLoveInfo(pointsDetailInfo);
        Log.e("ScenicDetailHeadView", "pointsDetailEntity---------------" + pointsDetailInfo);
        // The listener is replaced on every call, so the dialog always shows the latest info
        // passed in.
        tv_detail.setOnClickListener(v -> {
            DialogManager.getInstance().showPointsDetailDialog(mContext, pointsDetailInfo);
        });
    }

    private void showBasicInfo(PointsDetailInfo pointsDetailInfo) {
        UserInfo recommendUser = pointsDetailInfo.getRecommendUser();
        if (recommendUser != null) {
            llRecommendUser.setVisibility(VISIBLE);
            GeekBitmap.display(mContext, iv_recommendAvatar, recommendUser.getAvatar());
            tv_recommendUser.setText(recommendUser.getNickName());
        } else {
            llRecommendUser.setVisibility(GONE);
        }

        // Visited badge: text and left icon are chosen by the marked flag.
        if (pointsDetailInfo.isMarked()) {
            tv_hasCome.setText("已来过");
            TextViewDrawbleUtils.setDrawbleLeft(mContext, tv_hasCome, R.mipmap.bg_has_come);
        } else {
            tv_hasCome.setText("未来过");
            TextViewDrawbleUtils.setDrawbleLeft(mContext, tv_hasCome, R.mipmap.ic_packet_grey);
        }
        //累计签到
        tv_pointMarkUserTotalNum.setText(String.format("%s人", pointsDetailInfo.getPointMarkUserTotalNum()));
        //今日签到
        tv_pointMarkUserTodayNum.setText(String.format("%s人", pointsDetailInfo.getPointMarkUserTodayNum()));
        //经纬度
        tv_latlng.setText(String.format("%s,%s",
                BigDecimalUtil.decimalFormat(pointsDetailInfo.getLongitude()),
                BigDecimalUtil.decimalFormat(pointsDetailInfo.getLatitude())));
        // The screen width is passed as the target width for the cover image.
        GlideUtil.showPointDetialTopImage(mContext, StringUtils.getRealUrl(pointsDetailInfo.getCoverImage())
                , iv_scenicPic, ScreenUtils.getScreenWidth(mContext), null);
        tv_hashCode.setText(pointsDetailInfo.getHash());
        tv_tagLine.setText(pointsDetailInfo.getTagline());
    }

    /**
     * 今日的爱情
     *
     * @param pointsDetailInfo
     */
    private void showTodayLoveInfo(PointsDetailEntity pointsDetailInfo) {
        //今日爱情
        DynamicEntity todayDynamic = pointsDetailInfo.getTodayDynamic();
        // The block is hidden entirely when the point has no dynamic for today.
        if (todayDynamic != null) {
            rl_todayLove.setVisibility(VISIBLE);
            String playWay = todayDynamic.getPlayWay();
            UserInfo recieverUser = new UserInfo();
            UserInfo sendUser = new UserInfo();
            // Each play way keeps its two users in different fields. For a value not listed here,
            // both users stay as new empty UserInfo objects, so the avatars and names come from
            // those.
            switch (playWay) {
                case "LOVE_LOCK"://同心锁
                    sendUser = todayDynamic.getFromUser();
                    recieverUser = todayDynamic.getToUser();
                    break;
                case "LOVE"://早安
                case "LOVE_WALL"://表白
                    recieverUser = todayDynamic.getReceiveUser();
                    sendUser = todayDynamic.getSendUser();
                    break;
                case "LOVE_BOAT"://同心航船
                    sendUser = todayDynamic.getMyUser();
                    recieverUser = todayDynamic.getTaUser();
                    break;
            }
            WitnessInfo witness = todayDynamic.getWitness();
            // The blessing line is only updated when witness info is present, otherwise its
            // earlier text stays.
            if (witness != null) {
                tv_wishNum.setText(String.format("%s人为他们见证，祝福", witness.getWishNum() + witness.getWitnessNum()));
            }
            GeekBitmap.display(mContext, iv_recieverUserAvatar, recieverUser.getAvatar());
            GeekBitmap.display(mContext, iv_sendUserAvatar, sendUser.getAvatar());
            StringUtils.setDrawbleText(mContext, tv_name, sendUser.getNickName(), recieverUser.getNickName(), R.mipmap.icon_love);
            rl_todayLove.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("dynamicId", todayDynamic.getDynamicId());
                b.putInt("itemType", todayDynamic.getItemType());
                // MERCHANT points, matched case-insensitively, open the detail page with pageType
                // 3, and all other points use 4.
                if ("MERCHANT".equalsIgnoreCase(pointsDetailInfo.getPointType())) {
                    b.putInt("pageType", 3);
                } else {
                    b.putInt("pageType", 4);
                }
                b.putString("loveArticleId", todayDynamic.getId());
                intent.putExtras(b);
                mContext.startActivity(intent);
            });
        } else {
            rl_todayLove.setVisibility(GONE);
        }
    }

    /**
     * 显示爱情小镇的标签
     *
     * @param scenes
     */
    private void showTags(List<String> scenes) {
        // Existing tags are cleared first, so calling this again doesn't duplicate them.
        fl_tag.removeAllViews();
        for (int i = 0; i < scenes.size(); i++) {
            TextView tv = TagViewManager.getCustomTag(mContext, scenes.get(i), R.color.tagSolidColor2,
                    R.color.tagStrokeColor2, R.color.tagTextColor2);
            fl_tag.addView(tv);
        }
    }

    /**
     * 显示爱情小镇的类型
     *
     * @param scenes
     */
    private void showType(List<String> scenes) {
        // Cleared first for the same reason as showTags.
        fl_scenicType.removeAllViews();
        for (int i = 0; i < scenes.size(); i++) {
            TextView tv = TagViewManager.getCustomTag(mContext, scenes.get(i), R.color.tagSolidColor1,
                    R.color.tagStrokeColor1, R.color.tagTextColor);
            fl_scenicType.addView(tv);
        }
    }

    /**
     * Releases the helper and nulls it. The helper calls in messageSuccess and getMarkBarrages
     * check for null, so responses that arrive afterwards are dropped without error.
     */
    public void onDestroy() {
        if (mDanMuHelper != null) {
            mDanMuHelper.release();
            mDanMuHelper = null;
        }
        if (barragesEntityList != null) {
            barragesEntityList.clear();
        }
    }

    /**
     * Passes the flag straight to the barrage view. The null check covers calls made before the
     * view is found.
     */
    public void hideAllDanMuView(boolean b) {
        if (dankuView != null) {
            dankuView.hideAllDanMuView(b);
        }
    }
}
