/*
 * Shows the user's love-star planet. On load it fetches a list of star entries. If the list has
 * entries, they go into the planet view through its adapter and a count summary is fetched into
 * the bubble text. If the list is empty, an empty-state prompt appears whose button leads to the
 * express-love screen. Tapping a tag opens a detail screen chosen by the entry's table type, and
 * the title bar's right button toggles a popup, created on first use, that offers either exchange
 * or sharing a picture of the planet area with a share-code image.
 */
package com.ld.cupidlove.activity.love.star;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.boat.BoatResultActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveResultActivity;
import com.ld.cupidlove.activity.love.goods.commemorate.Commenorate_PubSuccessActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockPaySuccessActivity;
import com.ld.cupidlove.adapter.LoveStarAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.LoveStarInfo;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.entity.StartInfoCountEntity;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.popup.ScenesFilterPop;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.ScreenShotUtils;
import com.ld.cupidlove.utils.ShareCodeUtils;
import com.ld.cupidlove.views.NoMoreDataFootView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.views.lovestart.view.SoulPlanetsView;
import com.ld.cupidlove.widget.share.ContentShare;
import com.alranex.android.geek.utils.JSONUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LoveStartActivity extends NewBaseActivity {
    @BindView(R.id.soulPlanetView)
    SoulPlanetsView soulPlanetView;
    /**
     * Created in initView and set on the planet view; getData later adds the fetched entries to
     * it, and the tag click listener reads entries back from it by position.
     */
    LoveStarAdapter loveStarAdapter;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.noDataView)
    NoMoreDataFootView noDataView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_desc)
    BubbleTextView tvDesc;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_soul)
    RelativeLayout rl_soul;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_start;
    }

    @Override
    public void initView() {
        loveStarAdapter = new LoveStarAdapter();
        soulPlanetView.setAdapter(loveStarAdapter);
        initTitleClickListner();
        // Dispatch is by case-insensitive match on the entry's table type, and a type matching
        // none of the four branches makes the tap do nothing. Each target screen receives the
        // entry's table id under its own bundle key.
        soulPlanetView.setOnTagClickListener((parent, view, position) -> {
            LoveStarInfo info = (LoveStarInfo) loveStarAdapter.getItem(position);
            if ("love_record".equalsIgnoreCase(info.getTableType())) {
                Bundle bundle = new Bundle();
                // Only this branch converts the id to an int, so a love record whose table id is
                // not a decimal integer throws NumberFormatException here.
                bundle.putInt("loveArticleId", Integer.parseInt(info.getTableId()));
                bundle.putString("type", "readDatil");
                startActivity(ExpressLoveResultActivity.class, bundle);
            } else if ("LOVE_LOCK".equalsIgnoreCase(info.getTableType())) {
                Bundle bundle = new Bundle();
                bundle.putString("loveLockId", info.getTableId());
                startActivity(LoveLockPaySuccessActivity.class, bundle);
            } else if ("love_merchandise_anniversary".equalsIgnoreCase(info.getTableType())) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", info.getTableId());
                startActivity(Commenorate_PubSuccessActivity.class, bundle);
            } else if ("LOVE_BOAT".equalsIgnoreCase(info.getTableType())) {
                Bundle bundle = new Bundle();
                bundle.putString("loveBoatId", info.getTableId());
                startActivity(BoatResultActivity.class, bundle);
            }
        });
    }

    private void initTitleClickListner() {
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View v) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View v) {
                // The option list is rebuilt on every click but only passed on when the popup is
                // created on the first click.
                List<ScenesTypeEntity> data = new ArrayList<>();
                data.add(new ScenesTypeEntity("1", "兑换"));
                data.add(new ScenesTypeEntity("2", "晒一晒"));
                // Once created, the popup is kept and reused, so later clicks only toggle it
                // between shown and dismissed.
                if (scenesFilterPop != null) {
                    if (scenesFilterPop.isShow()) {
                        scenesFilterPop.dismiss();
                    } else {
                        scenesFilterPop.show();
                    }
                    return;
                }
                scenesFilterPop = DialogManager.getInstance().showTypeSelectPop(mContext,
                        title,
                        true,
                        data,
                        false,
                        (select) -> {
                            // Value "1" opens the exchange screen; any other value, which here can
                            // only be "2", opens the share dialog.
                            String val = ((ScenesTypeEntity) select).getVal();
                            if ("1".equalsIgnoreCase(val)) {
                                // 兑换
                                startActivity(LoveStarExchangeActivity.class, null);
                            } else {
                                // 晒一晒
                                showShareDialog();
                            }
                        },
                        new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                            }
                        });
            }
        });
    }
    /**
     * Stays null until the right title button is first clicked, then holds the popup built on that
     * click.
     */
    ScenesFilterPop scenesFilterPop;

    final void showShareDialog() {
        ContentShare share = new ContentShare(mContext);
        share.setShareBitmap(getShareFinalBitmap());
        DialogManager.getInstance().showShareDialog(mContext, share);
    }

    /**
     * Draws rl_soul as it looks at the moment of sharing and combines it with the share-code
     * bitmap. mContext must be an Activity for the cast to succeed.
     */
    private Bitmap getShareFinalBitmap() {
        Bitmap code = ShareCodeUtils.getShareCodeBitmap(mContext, R.color.white, R.color.textcoloe3);
        return ScreenShotUtils.combineBitmapsIntoOnlyOne(ScreenShotUtils.getBitmap(rl_soul), code, (Activity) mContext);
    }

    /**
     * Empty-list state: shows the no-data view with its prompt, hides the bubble text and icon,
     * and turns the share button into a shortcut to the express-love screen with location display
     * turned off.
     */
    private void setNoDataTips() {
        noDataView.setVisibility(View.VISIBLE);
        noDataView.setFootViewState(2);
        noDataView.setEmptyImage(R.mipmap.bg_no_punch);
        noDataView.setFootText(
                "你的星球现在空荡荡的，一颗心钻都没有，快去主动\n表达爱吧，有付出才会有收获！别人对你的爱将会凝\n结成心钻，一颗颗装扮你的星球，心钻越多，星球越\n美丽，生命力越强大哦！");
        tvDesc.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        tvShare.setVisibility(View.VISIBLE);
        tvShare.setText("去表达");
        tvShare.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("sceneType", "line_love");
            bundle.putBoolean("isShowLocation", false);
            startActivity(ExpressLoveActivity.class, bundle);
        });
    }

    /**
     * Called only from getData when the list is non-empty, so the bubble text is filled only when
     * the planet has entries.
     */
    private void getStarCount() {
        // 获取星球数量
        UserBo.infoCount(new NetResultCallBack() {
            @Override
            public void onSuccess(int what, CurrentBean bean) {
                StartInfoCountEntity result = JSONUtil.getObj(bean.getDataString(), StartInfoCountEntity.class);
                // The rank rate is scaled by 100 before formatting, so a sortRate of 0.85 becomes
                // the plain string "85.00". That string passes through the two helpers before the
                // percent sign is appended. The star amount goes through rvZeroAndDot alone.
                String data = String.format(
                        "哇，你的星球已经拥有%s颗心钻啦,超越了真爱宇宙%s的真爱星球，快去晒一下吧，心钻越多，星球越美丽，生命力越强大哦！",
                        BigDecimalUtil.rvZeroAndDot(result.getStarsAmount().toPlainString()),
                        BigDecimalUtil.rvZeroAndDot(BigDecimalUtil.decimalDownAndFormats(result.getSortRate().multiply(new BigDecimal(100)).toPlainString())) + "%");
                tvDesc.setText(data);
            }

            @Override
            public void onFail(int what, CurrentBean bean) {
                showToast(bean.getErrorMsg());
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // The wait dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        showWaitDialog();
        LoveBo.getLoveStarList(0, 100, new NetResultCallBack() {
            @Override
            public void onSuccess(int what, CurrentBean bean) {
                dismissWaitDialog();
                List<LoveStarInfo> list = JSONUtil.getListObj(bean.getDataString(), LoveStarInfo.class);
                // The empty branch hides the planet view. The non-empty branch starts the count
                // request and makes the planet visible.
                if (list.size() <= 0) {
                    // 暂无数据
                    setNoDataTips();
                    soulPlanetView.setVisibility(View.GONE);
                } else {
                    getStarCount();
                    footView.setVisibility(View.GONE);
                    soulPlanetView.setVisibility(View.VISIBLE);
                    loveStarAdapter.addData(list);
                    // Tells the adapter its data changed so the planet view redraws with the
                    // entries just added.
                    loveStarAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int what, CurrentBean bean) {
                // On failure the planet view and empty-state view are left as they were; only the
                // server's error message is shown.
                showToast(bean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }
}
