/*
 * Receives WeChat Pay results. The activity builds an IWXAPI with APPID and passes each incoming
 * intent to handleIntent, and the SDK calls onResp with the result. onResp reads the pay type
 * string cached under WX_PAY_TYPE, shows a toast for the error code and posts an event to the
 * activity matching that pay type. It then finishes, so the screen closes after every response.
 */
package com.ld.cupidlove.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ld.cupidlove.activity.love.boat.BoatMainActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveActivity;
import com.ld.cupidlove.activity.love.goods.gift.send.GiftAdd_SelectPayTypeActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockPayActivity;
import com.ld.cupidlove.activity.recommendofficer.ApplyRecommendOfficerActivity;
import com.ld.cupidlove.activity.recommendofficer.RecommendOfficerUpgradeActivity;
import com.ld.cupidlove.activity.shop.PayOrderActivity;
import com.ld.cupidlove.manage.EventMsgManger;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Pay type values compared in onResp with the string cached under WX_PAY_TYPE; each one picks
     * the activity class that gets the result event.
     */
    public final static String PAY_TYPE_EXPRESS_LOVE = "expressLove";//寻缘
    public final static String PAY_TYPE_LOVE_GOODS = "loveGoods";//送礼
    public final static String PAY_TYPE_GOODSORDER = "goodsOrder";//积分商品
    public final static String PAY_TYPE_LOVE_LOCK = "loveLock";//爱情锁
    public final static String PAY_TYPE_APPLYRECOMMEND = "applyRecommend";//申请推荐官
    public final static String PAY_TYPE_UPGRADERECOMMEND = "upgradeRecommend";//升级推荐官
    public final static String PAY_TYPE_LOVE_BOAT = "loveBoat";//爱情宝盒


    public static final String APPID = "APPID";
    /**
     * Cache key under which onResp reads the pending pay type string.
     */
    public static final String WX_PAY_TYPE = "wxPayType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APPID);
        api.registerApp(APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the activity is reused,
        // and handleIntent sends that intent on to onReq or onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not acted on; every type falls to the empty default.
        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {

        PrintUtil.log("==========baseResp:" + JSONUtil.toString(baseResp) + "\n" + baseResp.errStr + "\n" + baseResp.getType());

        // A missing or unknown pay type matches no branch below, so only the toast is shown.
        String wxPayType = StringCache.get(WXPayEntryActivity.WX_PAY_TYPE);

        switch (baseResp.errCode) {
            // On success, each pay type posts a fixed event code to one activity class; for
            // example, goodsOrder posts 18 to PayOrderActivity. Both recommend-officer types send
            // 21, but to different classes.
            case 0://支付成功
                PrintUtil.toastMakeText("微信支付成功");
                if (PAY_TYPE_EXPRESS_LOVE.equals(wxPayType)) {
                    EventMsgManger.getInstance().postMsg(ExpressLoveActivity.class, 26);
                } else if (PAY_TYPE_LOVE_GOODS.equals(wxPayType)) {
                    EventMsgManger.getInstance().postMsg(GiftAdd_SelectPayTypeActivity.class, 11);
                } else if (PAY_TYPE_GOODSORDER.equals(wxPayType)) {
                    EventMsgManger.getInstance().postMsg(PayOrderActivity.class, 18);
                } else if (PAY_TYPE_LOVE_LOCK.equals(wxPayType)) {
                    EventMsgManger.getInstance().postMsg(LoveLockPayActivity.class, 20);
                } else if (PAY_TYPE_APPLYRECOMMEND.equals(wxPayType)) {
                    EventMsgManger.getInstance().postMsg(ApplyRecommendOfficerActivity.class, 21);
                } else if (PAY_TYPE_UPGRADERECOMMEND.equals(wxPayType)) {
                    EventMsgManger.getInstance().postMsg(RecommendOfficerUpgradeActivity.class, 21);
                } else if (PAY_TYPE_LOVE_BOAT.equals(wxPayType)) {
                    EventMsgManger.getInstance().postMsg(BoatMainActivity.class, 23);
                }
                break;
            case -1://支付失败
                PrintUtil.toastMakeText("微信支付失败,请清理微信缓存数据并重新登录");
                // On failure and on cancel, only goodsOrder payments are told, with code 19, so
                // PayOrderActivity gets the same event in both cases.
                if (PAY_TYPE_GOODSORDER.equals(wxPayType)) {
                    EventMsgManger.getInstance().postMsg(PayOrderActivity.class, 19);
                }
                break;
            case -2://用户已取消
                PrintUtil.toastMakeText("微信支付已取消");
                if (PAY_TYPE_GOODSORDER.equals(wxPayType)) {
                    EventMsgManger.getInstance().postMsg(PayOrderActivity.class, 19);
                }
                break;
            case -3://发送失败
                PrintUtil.toastMakeText("微信发送失败");
                break;
            case -4://认证被否决
                PrintUtil.toastMakeText("微信认证失败");
                break;
            case -5://未支持
                PrintUtil.toastMakeText("未知错误");
                break;
        }
        // An errCode matching no case skips the switch and still reaches finish.
        finish();
    }

}
