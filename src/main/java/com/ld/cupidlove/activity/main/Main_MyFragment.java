/*
 * Builds the "my" tab: a profile header and one tappable row per ENTRIES pair. initView inflates
 * the rows and gives each a click handler that opens that pair's activity with a fresh Bundle. Two
 * rows are rerouted by the cached user's idAuth and nodeId. initData and the update events fetch
 * the profile, store it in UserCache and fill the header. The click handlers read that same cache.
 */
package com.ld.cupidlove.activity.main;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.activity.bindingcp.BindingCpActivity;
import com.ld.cupidlove.activity.bindingcp.CPBookDeatilActivity;
import com.ld.cupidlove.activity.factory.BecomeFactoryActivity;
import com.ld.cupidlove.activity.factory.FactoryActivity;
import com.ld.cupidlove.activity.factory.FactoryDetailsActivity;
import com.ld.cupidlove.activity.love.express.MyLoveExpressActivity;
import com.ld.cupidlove.activity.love.goods.gift.LoveGiftActivity;
import com.ld.cupidlove.activity.love.hall.LoveHallActivity;
import com.ld.cupidlove.activity.love.star.LoveStartActivity;
import com.ld.cupidlove.activity.merchant.BecomeMerchantActivity;
import com.ld.cupidlove.activity.merchant.OpenMerchantActivity;
import com.ld.cupidlove.activity.merchant.MerchantDetailsActivity;
import com.ld.cupidlove.activity.node.MyPerformanceActivity;
import com.ld.cupidlove.activity.node.NodeApplyActivity;
import com.ld.cupidlove.activity.node.NodeUpgrateActivity;
import com.ld.cupidlove.activity.node.OpenNodeActivity;
import com.ld.cupidlove.activity.node.NodeDetailsActivity;
import com.ld.cupidlove.activity.recommendofficer.ApplyRecommendOfficerActivity;
import com.ld.cupidlove.activity.recommendofficer.MyRecommendActivity;
import com.ld.cupidlove.activity.set.HelpCenterActivity;
import com.ld.cupidlove.activity.share.MyAngelActivity;
import com.ld.cupidlove.activity.share.MyAngelActivitys;
import com.ld.cupidlove.activity.share.MyRewardActivity;
import com.ld.cupidlove.activity.share.ShareRuleActivity;
import com.ld.cupidlove.activity.user.AuthStateActivity;
import com.ld.cupidlove.activity.user.IdCodeActivity;
import com.ld.cupidlove.activity.user.MyAccountActivity;
import com.ld.cupidlove.activity.user.MyCouponActivity;
import com.ld.cupidlove.activity.user.MyInfoActivity;
import com.ld.cupidlove.activity.user.account.UpdatePaymentPasswordActivity;
import com.ld.cupidlove.activity.user.achievement.MyAchievementActivity;
import com.ld.cupidlove.activity.user.order.MyOrderActivity;
import com.ld.cupidlove.activity.wallet.MyMoneyActivity;
import com.ld.cupidlove.activity.witnessofficer.ApplyWitnessOfficerActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.Arrays;

/**
 * 我的: the user's profile (tap it to edit) and one row for each of the user's own screens.
 */
public class Main_MyFragment extends BaseFragment {

    @FindViewById(id = R.id.ll_info)
    private View llInfo;
    @FindViewById(id = R.id.iv_avatar)
    private ImageView ivAvatar;
    @FindViewById(id = R.id.tv_name)
    private TextView tvName;
    @FindViewById(id = R.id.tv_mobile)
    private TextView tvMobile;
    /**
     * Empty until initView adds one inflated row per ENTRIES element, in array order.
     */
    @FindViewById(id = R.id.ll_entries)
    private LinearLayout llEntries;

    /**
     * Row title and the screen it opens, in the order shown.
     */
    private static final Object[][] ENTRIES = {
            {"实名认证", AuthStateActivity.class},
            {"支付密码", UpdatePaymentPasswordActivity.class},
            {"我的钱包", MyMoneyActivity.class},
            {"我的账户", MyAccountActivity.class},
            {"我的优惠券", MyCouponActivity.class},
            {"我的订单", MyOrderActivity.class},
            {"爱情大厅", LoveHallActivity.class},
            {"爱的表达", MyLoveExpressActivity.class},
            {"爱情礼物", LoveGiftActivity.class},
            {"爱情星球", LoveStartActivity.class},
            {"我的邀请", MyRewardActivity.class},
            {"邀请规则", ShareRuleActivity.class},
            {"邀请好友", MyAngelActivitys.class},
            {"申请爱情推荐官", ApplyRecommendOfficerActivity.class},
            {"我的推荐官", MyRecommendActivity.class},
            {"申请真爱见证官", ApplyWitnessOfficerActivity.class},
            {"绑定CP", BindingCpActivity.class},
            {"CP证书", CPBookDeatilActivity.class},
            {"申请节点", NodeApplyActivity.class},
            {"节点升级", NodeUpgrateActivity.class},
            {"开通节点", OpenNodeActivity.class},
            {"节点详情", NodeDetailsActivity.class},
            {"我的业绩", MyPerformanceActivity.class},
            {"开通商户", OpenMerchantActivity.class},
            {"成为商家", BecomeMerchantActivity.class},
            {"商家详情", MerchantDetailsActivity.class},
            {"开通厂家", FactoryActivity.class},
            {"成为厂家", BecomeFactoryActivity.class},
            {"厂家详情", FactoryDetailsActivity.class},
            {"我的成就", MyAchievementActivity.class},
            {"帮助中心", HelpCenterActivity.class},
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_main_my;
    }

    @Override
    protected void initView() {
        // The header opens the profile editor with no extras.
        llInfo.setOnClickListener(v -> startActivity(MyInfoActivity.class, null));
        // Each pair must be {String, Class}, because the casts below throw ClassCastException on
        // any other shape; the lambda captures its own entry, so a click knows its row.
        for (Object[] entry : ENTRIES) {
            // Inflated with attachToRoot false and added at the end of the loop; item_mine_entry's
            // root must be a TextView for this cast.
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_mine_entry, llEntries, false);
            item.setText((String) entry[0]);
            // A new Bundle per click, so extras set for one row never leak into another.
            item.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // BindingCpActivity needs its "type"; "0" is the binding form.
                if (entry[1] == BindingCpActivity.class) bundle.putString("type", "0");
                // idAuth 0 reviewing, 1 passed, 2 rejected have a state to show; any other user never applied.
                if (entry[1] == AuthStateActivity.class && !Arrays.asList(0, 1, 2).contains(UserCache.getUser().getIdAuth())) {
                    // Example: idAuth 5 opens IdCodeActivity, while idAuth 1 falls through to
                    // AuthStateActivity; the return stops the generic start below.
                    startActivity(IdCodeActivity.class, bundle);
                    return;
                }
                // The invite screen reads the user's node id; a node user's is MyAngelActivity.
                if (entry[1] == MyAngelActivitys.class) {
                    // NODE_ID is stored before the branch, so both invite screens receive it.
                    bundle.putInt("NODE_ID", UserCache.getUser().getNodeId());
                    if (UserCache.getUser().getNodeId() != 0) {
                        // Example: nodeId 7 opens MyAngelActivity with NODE_ID 7; nodeId 0 falls
                        // through and opens MyAngelActivitys with NODE_ID 0.
                        startActivity(MyAngelActivity.class, bundle);
                        return;
                    }
                }
                // Generic path for every other row, and for the two rerouted rows when their
                // condition does not apply.
                startActivity((Class<?>) entry[1], bundle);
            });
            llEntries.addView(item);
        }
    }

    @Override
    protected void initData() {
        // The first profile load; the events below repeat it later.
        getUserInfo();
    }

    /**
     * Event 1 (avatar or nickname changed) and 6 (payment password set) reload the profile.
     */
    @Override
    public void onGetEventBusData(EventBean eventBean) {
        ContentValues values = eventBean.getValues();
        // The event's ContentValues must carry an integer "type".
        int type = values.getAsInteger("type");
        // Every other event type is ignored here.
        if (type == EventMsgManger.UPDATE_USERINFO || type == EventMsgManger.SETTING_PWD_SUCCESS) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        // Only the success callback is handled, so a failed or unsuccessful request leaves the
        // header and cache as they were.
        UserBo.getInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean result) {
                if (result.isSuccess()) {
                    // The data payload is turned into a string and parsed into UserInfo.
                    UserInfo user = JSONUtil.getObj(String.valueOf(result.getData()), UserInfo.class);
                    // Kept for the screens that read the cached user.
                    UserCache.putUser(user);
                    tvName.setText(user.getNickName());
                    tvMobile.setText(user.getMobile());
                    // The avatar is loaded into ivAvatar from the URL or path the server returns.
                    GeekBitmap.display(mActivity, ivAvatar, user.getAvatar());
                }
            }
        });
    }
}
