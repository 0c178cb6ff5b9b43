/*
 * Builds and shows the app's popups through the XPopup library from one shared instance. Each show
 * method creates a specific popup from the data passed in and sets its listener or options on it.
 * An XPopup.Builder then wraps the popup and shows it, adding options such as refusing dismissal
 * on outside taps, a maximum height or an anchor view. Several methods return the popup so the
 * caller can act on it while it is on screen. The manager keeps no state besides its singleton
 * instance, so calls can be made in any order, and each one opens a new popup.
 */
package com.ld.cupidlove.manage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.ld.cupidlove.callback.MyOnNextListener;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.entity.AddLoveOrderInfo;
import com.ld.cupidlove.entity.CouponEntity;
import com.ld.cupidlove.entity.MessageCountEntity;
import com.ld.cupidlove.entity.PointsDetailEntity;
import com.ld.cupidlove.entity.RabbitMqLoveExpressEntity;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.ld.cupidlove.popup.AchievementInfoPop;
import com.ld.cupidlove.popup.AgreemmentPop;
import com.ld.cupidlove.popup.BoatSyncPop;
import com.ld.cupidlove.popup.CertificateAchievementPop;
import com.ld.cupidlove.popup.CommonTextPop;
import com.ld.cupidlove.popup.CommonTipsPop;
import com.ld.cupidlove.popup.CustomImageViewerPopup;
import com.ld.cupidlove.popup.GiftDetailPop;
import com.ld.cupidlove.popup.LoveBoatPayPop;
import com.ld.cupidlove.popup.LoveExpressBlessPop;
import com.ld.cupidlove.popup.LoveExpressHasGiftBlessPop;
import com.ld.cupidlove.popup.LoveLockShareToHallPop;
import com.ld.cupidlove.popup.MapSelectPopo;
import com.ld.cupidlove.popup.MyReportPop;
import com.ld.cupidlove.popup.PointsDetailInfoPop;
import com.ld.cupidlove.popup.ProgressLoadPop;
import com.ld.cupidlove.popup.ReceiveCouponPop;
import com.ld.cupidlove.popup.ReceiveExpressLovePop;
import com.ld.cupidlove.popup.RecommenOfficerApplyPayPop;
import com.ld.cupidlove.popup.ReportPop;
import com.ld.cupidlove.popup.ScenesFilterPop;
import com.ld.cupidlove.popup.SelectAddressByKeyWordPop;
import com.ld.cupidlove.popup.SelectImgOrVideoPop;
import com.ld.cupidlove.popup.SexSelectPop;
import com.ld.cupidlove.popup.WitnessExitPop;
import com.ld.cupidlove.widget.CustomXPopupImageLoader;
import com.ld.cupidlove.widget.share.ContentShare;
import com.ld.cupidlove.widget.share.ShareBottomDialog;
import com.ld.cupidlove.widget.share.ShareBottomHasHallDialog;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DialogManager {
    /**
     * Created lazily by getInstance and then reused; the class has no other fields, so this
     * instance only serves as the common entry point.
     */
    private static DialogManager instance;

    /**
     * The first call creates the instance inside a lock on the class, checking for null again
     * there so two threads that both pass the outer check do not each construct one; later calls
     * return the stored object without locking.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * The maximum count and the video flag are set on the selector before the builder shows it, so
     * it opens with both limits already in place.
     */
    public void showSelctImgDialog(Context mContext, int maxNum, boolean canSelectVideo) {
        SelectImgOrVideoPop selectImgOrVideoPop = new SelectImgOrVideoPop(mContext);
        selectImgOrVideoPop.setCanSelectVideo(canSelectVideo);
        selectImgOrVideoPop.setMaxNum(maxNum);
        new XPopup.Builder(mContext).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(selectImgOrVideoPop).show();
    }

    /**
     * 显示积分详情弹窗
     */
    public void showPointsDetailDialog(Context mContext, PointsDetailEntity bean) {
        PointsDetailInfoPop pointsDetailInfoPop = new PointsDetailInfoPop(mContext, bean);
        // The height cap leaves room equal to three status bars. On a 2000-pixel-tall screen with
        // an 80-pixel status bar, the popup is limited to 2000 - 240 = 1760 pixels.
        new XPopup.Builder(mContext).maxHeight(ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext) * 3).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(pointsDetailInfoPop).show();

    }

    /**
     * 显示性别选择弹窗
     */
    public void showSexSelectPop(Context mContext, String sex, SexSelectPop.OnSelectSexListener onSelectSexListener) {
        SexSelectPop sexSelectPop = new SexSelectPop(mContext, sex);
        // The wrapper forwards the chosen value only when the caller gave a listener, so passing
        // null still lets the user pick without a crash and the result is simply dropped.
        sexSelectPop.setOnSelectSexListener(sex2 -> {
            if (onSelectSexListener != null) {
                onSelectSexListener.onSexValue(sex2);
            }
        });
        new XPopup.Builder(mContext).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(sexSelectPop).show();

    }


    /**
     * 显示地图选择弹窗
     */
    public void showMapSelectPop(Context context, double longitude, double latitude, String address, AMapLocation locationInfo) {
        MapSelectPopo mappop = new MapSelectPopo(context);
        // Coordinates, address text and the current location fix are all handed to the popup
        // before it is shown.
        mappop.setLocationInfo(longitude, latitude, address, locationInfo);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(mappop).show();
    }

    /**
     * 显示接收表白确认弹窗
     */
    public void showExpressLovePop(Context context, MessageCountEntity.LoveRecordBean loveRecordBean) {
        ReceiveExpressLovePop receiveExpressLovePop = new ReceiveExpressLovePop(context, loveRecordBean);
        // A tap outside does not close this confirmation, so the user has to respond inside the
        // popup.
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).dismissOnTouchOutside(false).asCustom(receiveExpressLovePop).show();
    }

    /**
     * 显示表白祝福弹窗
     */
    public LoveExpressBlessPop showLoveExpressBlessPop(Context context, RabbitMqLoveExpressEntity rabbitMqLoveExpressEntity) {
        LoveExpressBlessPop loveExpressBlessPop = new LoveExpressBlessPop(context, rabbitMqLoveExpressEntity);
        // Tapping outside is ignored here as well.
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).dismissOnTouchOutside(false).asCustom(loveExpressBlessPop).show();
        // The open popup is returned so the caller keeps a handle to it, for example to dismiss it
        // later.
        return loveExpressBlessPop;
    }

    /**
     * 显示表白成就获取弹窗
     */
    public CertificateAchievementPop showCertificateAchievementPop(Context context, RabbitMqLoveExpressEntity rabbitMqLoveExpressEntity) {
        CertificateAchievementPop certificateAchievementPop = new CertificateAchievementPop(context, rabbitMqLoveExpressEntity);
        // Same setup as showLoveExpressBlessPop, with outside taps ignored.
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).dismissOnTouchOutside(false).asCustom(certificateAchievementPop).show();
        // Returned after show so the caller can still reach the popup while it is displayed.
        return certificateAchievementPop;
    }

    /**
     * 显示带礼物的表白祝福弹窗
     */
    public LoveExpressHasGiftBlessPop showLoveExpressWithGiftBlessPop(Context context, RabbitMqLoveExpressEntity rabbitMqLoveExpressEntity) {
        // Uses the gift-carrying variant of the bless popup but shares the bless popup's
        // configuration and return pattern.
        LoveExpressHasGiftBlessPop loveExpressBlessPop = new LoveExpressHasGiftBlessPop(context, rabbitMqLoveExpressEntity);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).dismissOnTouchOutside(false).asCustom(loveExpressBlessPop).show();
        // The variable name matches showLoveExpressBlessPop, but the returned object is the
        // LoveExpressHasGiftBlessPop built above.
        return loveExpressBlessPop;
    }

    /**
     * 全局公共提示弹窗
     *
     * @param tle               title
     * @param content           content
     * @param confirmBtText     中间按钮文字
     * @param confirmLeftBtText 左侧按钮文字
     * @param listener          点击回调
     */
    public void showCommonTipsPop(Context context, String tle, CharSequence content, String confirmBtText, String confirmLeftBtText, CommonTipsPop.OnBtnCliclListener listener) {
        // Titles, button labels and the click listener all go into the popup's constructor;
        // outside taps are ignored, so the user answers through the popup's buttons.
        CommonTipsPop commonTipsPop = new CommonTipsPop(context, tle, content, confirmBtText, confirmLeftBtText, listener);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).dismissOnTouchOutside(false).asCustom(commonTipsPop).show();
    }

    /**
     * 见证退出弹窗
     *
     * @param tle               title
     * @param content           content
     * @param confirmBtText     中间按钮文字
     * @param confirmLeftBtText 左侧按钮文字
     * @param listener          点击回调
     */
    public void showWitnessExitPop(Context context, String tle, CharSequence content, String confirmBtText, String confirmLeftBtText, WitnessExitPop.OnBtnCliclListener listener) {
        // Takes the same argument order as showCommonTipsPop but builds WitnessExitPop with that
        // class's own listener type.
        WitnessExitPop commonTipsPop = new WitnessExitPop(context, tle, content, confirmBtText, confirmLeftBtText, listener);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).dismissOnTouchOutside(false).asCustom(commonTipsPop).show();
    }

    /**
     * 隐私协议提示
     */
    public void showAgremmentPop(Context context, AgreemmentPop.OnBtnCliclListener listener) {
        // The listener is passed at construction, and an outside tap does not close the agreement
        // prompt.
        AgreemmentPop agreemmentPop = new AgreemmentPop(context, listener);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).dismissOnTouchOutside(false).asCustom(agreemmentPop).show();
    }

    /**
     * 显示举报弹窗
     */
    public void showReportPop(Context context, ReportPop.OnReportListener listener) {
        // The context is cast to Activity, so callers must pass an Activity; any other Context
        // throws ClassCastException here.
        ReportPop reportPop = new ReportPop((Activity) context);
        // When a listener exists, the popup closes before the callback runs; with a null listener
        // the report click does nothing and the popup stays open.
        reportPop.setOnRepotListener(() -> {
            if (listener != null) {
                reportPop.dismiss();
                listener.onReport();
            }
        });
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(reportPop).show();
    }

    /**
     * 显示举报弹窗
     */
    public void MyShowReportPop(Context context, String titile, String desc, String images, MyOnNextListener listener) {
        // Needs an Activity for the same cast. The caller's listener is attached as given, without
        // a null check or wrapper.
        MyReportPop reportPop = new MyReportPop((Activity) context, titile, desc, images);
        reportPop.setMyOnNextListener(listener);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(reportPop).show();
    }

    /**
     * 显示爱情船支付弹窗
     *
     * @param onNextListener 支付回调
     */
    public void showLoveBoatPayPop(Context context, BigDecimal amount, OnNextListener onNextListener) {
        // The amount is fixed at construction, and the payment outcome reaches the caller only
        // through onNextListener, which is set before the popup shows.
        LoveBoatPayPop loveBoatPayPop = new LoveBoatPayPop(context, amount);
        loveBoatPayPop.setOnNextListener(onNextListener);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(loveBoatPayPop).show();
    }

    /**
     * 显示礼物下单弹窗
     */
    public void showGiftDetailPop(Context context, GoodsInfoByNfcResponse response, AddLoveOrderInfo addLoveOrderInfo) {
        // The goods response and the order info are both handed over at construction; nothing is
        // returned, so the caller keeps no handle to this popup.
        GiftDetailPop giftDetailPop = new GiftDetailPop(context, response, addLoveOrderInfo);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(giftDetailPop).show();
    }

    /**
     * 景点选择弹窗
     */
    public ScenesFilterPop showScenecFilterPop(Context context, View atView, boolean isFirst, List<ScenesTypeEntity> scenesTypeEntities, OnNextListener onNextListener, SimpleCallback onDismissListener) {
        // The data and listener are loaded into the popup before any builder settings are applied.
        ScenesFilterPop scenesFilterPop = new ScenesFilterPop(context);
        scenesFilterPop.addData(scenesTypeEntities, isFirst);
        scenesFilterPop.registerListener(onNextListener);
        // The builder's return value is discarded. asCustom attaches the anchor view, the caller's
        // callback and the outside-tap setting to the popup itself, so the direct show call below
        // still opens it at atView.
        new XPopup.Builder(context)
                .atView(atView)
                .setPopupCallback(onDismissListener)
                .dismissOnTouchOutside(true).asCustom(scenesFilterPop);
        scenesFilterPop.show();
        // Returned so the caller can refresh or dismiss the filter while it is open.
        return scenesFilterPop;
    }

    /**
     * 打卡点类型选择弹窗
     */
    public ScenesFilterPop showTypeSelectPop(Context context, View atView, boolean isFirst, List<ScenesTypeEntity> scenesTypeEntities, boolean isShowSelectStyle, OnNextListener onNextListener, SimpleCallback onDismissListener) {
        ScenesFilterPop scenesFilterPop = new ScenesFilterPop(context);
        // Differs from showScenecFilterPop only in this select-style flag, which is set first,
        // ahead of the data.
        scenesFilterPop.setIsShowSelectStyle(isShowSelectStyle);
        scenesFilterPop.addData(scenesTypeEntities, isFirst);
        scenesFilterPop.registerListener(onNextListener);
        new XPopup.Builder(context)
                .atView(atView)
                .setPopupCallback(onDismissListener)
                .dismissOnTouchOutside(true).asCustom(scenesFilterPop);
        // Shown on the popup directly, relying on the settings that asCustom attached above.
        scenesFilterPop.show();
        return scenesFilterPop;
    }

    /**
     * 显示成就弹窗
     */
    public void showAchievementPop(Context context, View atView, BubbleStyle.ArrowPosPolicy arrowPosPolicy, String currentType, String achievements) {
        // The arrow policy, the current type and the achievements string are passed to the popup's
        // constructor.
        AchievementInfoPop achievementInfoPop = new AchievementInfoPop(context, arrowPosPolicy, currentType, achievements);
        // Anchored below atView over a shadowed background, and closed by an outside tap; the
        // onDismiss override only defers to the base class.
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
            }
        }).atView(atView).popupPosition(PopupPosition.Bottom).hasShadowBg(true).dismissOnTouchOutside(true).asCustom(achievementInfoPop);
        // As with the filter popups, the builder is used only for configuration and the popup
        // shows itself.
        achievementInfoPop.show();
    }

    /**
     * 显示分享弹窗
     */
    public void showShareDialog(Context context, ContentShare contentShare) {
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(context);
        // Share content must be set before showing; no popup callback is registered, and outside
        // taps do not close the sheet.
        shareBottomDialog.initShareContent(contentShare);
        new XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(shareBottomDialog).show();
    }

    /**
     * 显示分享弹窗修改显示分享大厅
     */
    public void showShareHasHallDialog(Context context, ContentShare contentShare, OnNextListener onNextListener) {
        // Same as showShareDialog, except the caller's listener goes into the variant dialog's
        // constructor.
        ShareBottomHasHallDialog shareBottomDialog = new ShareBottomHasHallDialog(context, onNextListener);
        shareBottomDialog.initShareContent(contentShare);
        new XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(shareBottomDialog).show();
    }

    /**
     * 提示将爱情锁分享到大厅
     */
    public void showShareLoveLockToHallPop(Context context, String loveLockId) {
        LoveLockShareToHallPop loveLockShareToHallPop = new LoveLockShareToHallPop(context);
        // The lock id is set on the popup before it is shown.
        loveLockShareToHallPop.setLoveLockId(loveLockId);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(loveLockShareToHallPop).show();
    }

    /**
     * 申请推荐官支付弹窗
     */
    public void showApplyRecommendPayPop(Context context, BigDecimal payAmont, OnNextListener onNextListener) {
        RecommenOfficerApplyPayPop recommenOfficerApplyPayPop = new RecommenOfficerApplyPayPop(context);
        // The amount and the result listener are set on the popup before display.
        recommenOfficerApplyPayPop.setPayAmount(payAmont);
        recommenOfficerApplyPayPop.setOnNextListener(onNextListener);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(recommenOfficerApplyPayPop).show();
    }

    /**
     * 大图展示
     *
     * @param animation 传入任意值时启用加载动画
     */
    public void showImageScanPop(Context context, int position, List<String> urls, Boolean... animation) {
        CustomImageViewerPopup customImageViewerPopup = new CustomImageViewerPopup(context, urls);
        // A new centre-crop ImageView that is never added to a layout is given as the source view,
        // along with the index of the image to open first.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The strings are copied into a List<Object> because setImageUrls takes that type; a null
        // urls list throws in this loop.
        List<Object> mUris = new ArrayList<>();
        for (String image : urls) {
            mUris.add(image);
        }
        customImageViewerPopup.setImageUrls(mUris);
        customImageViewerPopup.setSrcView(imageView, position);
        // Hides the save button and the page indicator.
        customImageViewerPopup.isShowSaveButton(false);
        customImageViewerPopup.isShowIndicator(false);
        // Only the number of extra arguments is checked, so showImageScanPop(ctx, 0, urls, false)
        // still turns the animation on, while showImageScanPop(ctx, 0, urls) leaves it off.
        customImageViewerPopup.setXPopupImageLoader(new CustomXPopupImageLoader(context, animation.length > 0));
        new XPopup.Builder(context).asCustom(customImageViewerPopup).show();
    }

    /**
     * 地址选择弹窗
     */
    public void showSelectAddressPop(Context context, OnNextListener listener) {
        SelectAddressByKeyWordPop selectAddressByKeyWordPop = new SelectAddressByKeyWordPop(context);
        // The chosen address reaches the caller only through this listener, which is set before
        // display.
        selectAddressByKeyWordPop.setOnSelectListener(listener);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(selectAddressByKeyWordPop).show();
    }

    /**
     * 爱情船同步弹窗
     */
    public void showSynBoatPop(Context context, OnNextListener listener) {
        // The listener is given at construction, and outside taps do not close this popup.
        BoatSyncPop boatSyncPop = new BoatSyncPop(context, listener);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).dismissOnTouchOutside(false).asCustom(boatSyncPop).show();
    }

    /**
     * 文字弹窗展示
     */
    public void showCommontTextPop(Context context, String content) {
        CommonTextPop commonTextPop = new CommonTextPop(context, content);
        // Shows plain text that stays open on outside taps.
        new XPopup.Builder(context).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(commonTextPop).show();

    }

    /**
     * 进度弹窗
     */
    public ProgressLoadPop showProgressPop(Context context, String title, String content) {
        ProgressLoadPop progressLoadPop = new ProgressLoadPop(context);
        // The title and content are set before the popup appears.
        progressLoadPop.setProgressInfo(title, content);
        new XPopup.Builder(context).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).asCustom(progressLoadPop).show();
        // Returned so the caller can update progress and dismiss the popup when the work ends.
        return progressLoadPop;
    }

    /**
     * 领取优惠券
     */
    public void showGetCouponPop(Context context, CouponEntity couponEntity, SimpleCallback callback) {
        ReceiveCouponPop couponPop = new ReceiveCouponPop(context, couponEntity);
        // The caller's SimpleCallback becomes the popup callback, so the caller receives the show
        // and dismiss events, for example to run the next step after dismissal; outside taps are
        // ignored.
        new XPopup.Builder(context).dismissOnTouchOutside(false).setPopupCallback(callback).asCustom(couponPop).show();
    }


}
