package com.ld.cupidlove.activity.main;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.igexin.sdk.PushManager;
import com.ld.cupidlove.PushIntentService;
import com.ld.cupidlove.PushService;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.goods.commemorate.CommemorateMainActivity;
import com.ld.cupidlove.activity.love.goods.gift.receive.GiftReceive_InputPwdActivity;
import com.ld.cupidlove.activity.love.goods.gift.send.GiftMainActivity;
import com.ld.cupidlove.adapter.FrgViewPagerAdapter;
import com.ld.cupidlove.bo.GoodsBo;
import com.ld.cupidlove.bo.MessageBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.EventBusMessage;
import com.ld.cupidlove.entity.MessageCountEntity;
import com.ld.cupidlove.entity.RabbitMqLoveExpressEntity;
import com.ld.cupidlove.entity.RabbitMqMessage;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RabbitMqManager;
import com.ld.cupidlove.utils.RateUtil;
import com.ld.cupidlove.views.BottomButton;
import com.ld.cupidlove.views.NoScrollViewPager;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen after login: four tabs (love hall, map, community, mine) in a pager that does not
 * swipe, switched by the bottom buttons. It also starts what runs while the user is logged in:
 * the push client, the system config and the broker listener of the love hall.
 */
public class MainActivity extends NewBaseActivity {

    @BindView(R.id.bottom_layout)
    ViewGroup bottom_layout;
    @BindView(R.id.rl_first)
    BottomButton rlFirst;
    @BindView(R.id.rl_map)
    BottomButton rlMap;
    @BindView(R.id.rl_community)
    BottomButton rlCommunity;
    @BindView(R.id.rl_mine)
    BottomButton rlMine;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * The bottom buttons in page order.
     */
    private BottomButton[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The page order must match the tabs array below, since a tab's index is its page.
        List<Fragment> flist = Arrays.asList(new Main_FirstPageFragment(), Main_MapFragment.newsInstance(),
                new Main_CommunityFragment(), new Main_MyFragment());
        viewpager.setAdapter(new FrgViewPagerAdapter(getSupportFragmentManager(), flist));
        // A limit of 4 keeps every page alive, so switching tabs never recreates one.
        viewpager.setOffscreenPageLimit(flist.size());
        tabs = new BottomButton[]{rlFirst, rlMap, rlCommunity, rlMine};
        for (int i = 0; i < tabs.length; i++) {
            // A per-pass copy, so each listener keeps its own index.
            int index = i;
            // Jumps without the paging animation.
            tabs[i].setOnCheckChangeListener((isChecked, view) -> viewpager.setCurrentItem(index, false));
        }
        // Must come after the listeners are set: the check change is what moves the pager to page
        // 0.
        rlFirst.setChecked(true);
    }

    @Override
    public void initData() {
        PushManager.getInstance().initialize(getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), PushIntentService.class);
        RateUtil.getRate();
        RateUtil.getShareCodeUrl(null);
        // A love expression received while away is shown in the gift box pop-up.
        MessageBo.getMessageCount(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean res) {
                MessageCountEntity count = JSONUtil.getObj(res.getDataString(), MessageCountEntity.class);
                if (count != null && count.getLoveRecord() != null) {
                    DialogManager.getInstance().showExpressLovePop(mActivity, count.getLoveRecord());
                }
            }
        });
        // Broker messages arrive on the consumer's thread; they are posted from the main thread,
        // where the love hall updates its views.
        RabbitMqManager mqManager = RabbitMqManager.getInstance(getApplicationContext());
        mqManager.setMessageReceiveListener(message -> handler.post(() ->
                EventBus.getDefault().post(JSONUtil.getObj(message, RabbitMqMessage.class))));
        // The listener is set before connecting, so the first messages already have one.
        mqManager.startConnect();
        // The launching intent may itself be an NFC tag; onNewIntent covers tags while the screen
        // is running.
        scanGoods(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        scanGoods(intent);
    }

    /**
     * A love goods' NFC tag ("LD://?type=N&id=userMerchandiseId"), which the system hands to this
     * screen: the goods the server finds for the id opens its screen. Anniversary goods open the
     * commemoration, a gift already sent (it has a love password) opens the receive side, any
     * other gift the send side.
     */
    private void scanGoods(Intent intent) {
        // A normal launch or any other action is ignored.
        if (!NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            return;
        }
        // getQueryParameter gives null when the URI has no id, and the null is passed on as is.
        String merchandiseId = intent.getData().getQueryParameter("id");
        GoodsBo.scanGoods(merchandiseId, new NetResultCallBack() {
            @Override
            public void onSuccess(int what, CurrentBean result) {
                GoodsInfoByNfcResponse response = JSONUtil.getObj(result.getDataString(), GoodsInfoByNfcResponse.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", response);
                // The id is sent with the response, which may not carry it.
                bundle.putString("merchandiseId", merchandiseId);
                // Anniversary goods win over the password check.
                if (response.getLoveMerchandise() != null) {
                    startActivity(CommemorateMainActivity.class, bundle);
                } else if (!TextUtils.isEmpty(response.getPassword())) {
                    startActivity(GiftReceive_InputPwdActivity.class, bundle);
                } else {
                    startActivity(GiftMainActivity.class, bundle);
                }
            }

            @Override
            public void onFail(int what, CurrentBean result) {
                // On failure only the server's message is shown.
                showToast(result.getErrorMsg());
            }
        });
    }

    /**
     * MAIN_ACTIVITY events (from the love-tree tasks) carry the index of the tab to show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusMessage message) {
        // The message must be an Integer from 0 to 3; anything else throws.
        if ("MAIN_ACTIVITY".equals(message.getType())) {
            // Checking the button fires its listener, which moves the pager.
            tabs[(Integer) message.getMessage()].setChecked(true);
        }
    }

    /**
     * Broker messages about a love record pop over the main screen: a blessing ("love_bless"), a blessing with a
     * gift ("love_bless_gift") and the certificate an expression earned ("love_certificate"), each carrying a
     * RabbitMqLoveExpressEntity as JSON. The love hall takes the other types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMqMessage(RabbitMqMessage message) {
        // The type must not be null, since a String switch throws on null.
        switch (message.getType()) {
            case "love_bless":
                DialogManager.getInstance().showLoveExpressBlessPop(this,
                        JSONUtil.getObj(message.getData(), RabbitMqLoveExpressEntity.class));
                break;
            case "love_bless_gift":
                DialogManager.getInstance().showLoveExpressWithGiftBlessPop(this,
                        JSONUtil.getObj(message.getData(), RabbitMqLoveExpressEntity.class));
                break;
            case "love_certificate":
                DialogManager.getInstance().showCertificateAchievementPop(this,
                        JSONUtil.getObj(message.getData(), RabbitMqLoveExpressEntity.class));
                break;
            // Other types are ignored here.
            default:
                break;
        }
    }
}
