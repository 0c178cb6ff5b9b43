/*
 * Lets a recommend officer pick a higher star level and pay for it. initView reads the current
 * level and preselects the next one, the check box opens a picker that can replace nextLevel, and
 * the commit button sends nextLevel to upgradeOrder. The order reply, kept in orderInfo, decides
 * between a pay-type popup and finishing at once, and pay needs that orderInfo to be set first.
 * Alipay answers through the handler in dealHandlerMsg and WeChat through an event in
 * onGetEventBusData, and every success path ends in paySuccess.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.content.ContentValues;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.bo.RecommendOfficerBo;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.LoveLockOrderInfo;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.entity.order.PayResult;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.popup.ScenesFilterPop;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.PayUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 推荐官升级: picks a star level above the current one ("level" extra from MyRecommendActivity),
 * orders the upgrade and pays for it the way the application does. Success (Alipay 9000 or WeChat
 * event 21) refreshes MyRecommendActivity with event 21 and closes this screen.
 */
public class RecommendOfficerUpgradeActivity extends NewBaseActivity {

    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.cb_nextLevel)
    CheckBox cbNextLevel;
    @BindView(R.id.btn_commit)
    DefaultBtnStyleView btnCommit;

    /**
     * Current star level from the "level" extra, 0 when the extra is missing; it is both the label
     * shown and the lower bound of the picker's choices.
     */
    private int level;
    /**
     * The level ordered; it starts one above the current level.
     */
    private String nextLevel;
    /**
     * Built on the first check and reused after that, so its choices stay those computed from
     * level at that moment.
     */
    private ScenesFilterPop levelPop;
    /**
     * Set by the order reply in commitUpgrade; pay reads its order number and scene type, so pay
     * only works after an order has come back.
     */
    private LoveLockOrderInfo orderInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_officer_upgrade;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    @Override
    public void initView() {
        level = getIntent().getIntExtra("level", 0);
        tvLevel.setText(level + "星推荐官");
        // Example: level 3 gives "4", which is what upgradeOrder receives unless the picker picks
        // something else.
        nextLevel = String.valueOf(level + 1);
        cbNextLevel.setText(nextLevel + "星推荐官");
        ClickUtils.viewClick(btnCommit, view -> commitUpgrade());
    }

    @Override
    public void initData() {
        // As on the application screen, checking the box opens the level picker and closing the
        // picker unchecks it.
        cbNextLevel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                return;
            }
            if (levelPop != null) {
                levelPop.show();
                return;
            }
            List<ScenesTypeEntity> list = new ArrayList<>();
            // Offers every level from one above the current one up to 5: level 3 gives 4 and 5,
            // while level 5 or more gives an empty list.
            for (int i = level + 1; i <= 5; i++) {
                list.add(new ScenesTypeEntity(String.valueOf(i), i + "星推荐官"));
            }
            levelPop = DialogManager.getInstance().showScenecFilterPop(mContext, cbNextLevel, true, list, object -> {
                // Unchecking here calls the listener again with isChecked false, which returns at
                // once, so the picker does not reopen.
                cbNextLevel.setChecked(false);
                ScenesTypeEntity entity = (ScenesTypeEntity) object;
                cbNextLevel.setText(entity.getText());
                // The value is the number string built in the loop above, e.g. "5", and is sent on
                // the next commit.
                nextLevel = entity.getVal();
            }, new SimpleCallback() {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                    cbNextLevel.setChecked(false);
                }
            });
        });
    }

    /**
     * 升级下单
     */
    private void commitUpgrade() {
        showWaitDialog();
        RecommendOfficerBo.upgradeOrder(mContext, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean bean) {
                dismissWaitDialog();
                orderInfo = JSONUtil.getObj(bean.getDataString(), LoveLockOrderInfo.class);
                // "y" in any case means payment is needed; any other value, null included, counts
                // as nothing to pay and goes straight to paySuccess.
                if ("y".equalsIgnoreCase(orderInfo.getNeedPay())) {
                    // The popup hands back the chosen pay type as an Object; it is cast to String
                    // and compared in pay against "alipay" and "wechat".
                    DialogManager.getInstance().showApplyRecommendPayPop(mContext, orderInfo.getAmount(), payType -> pay((String) payType));
                } else {
                    paySuccess();
                }
            }

            @Override
            public void onFail(int code, CurrentBean bean) {
                dismissWaitDialog();
                showToast(bean.getErrorMsg());
            }
        }, nextLevel);
    }

    /**
     * 支付
     */
    private void pay(String payType) {
        showWaitDialog();
        OrderBo.payOrder(mContext, orderInfo.getOrderNo(), payType, orderInfo.getSceneType(), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                dismissWaitDialog();
                // A refused payment request only shows the server's message and leaves the screen
                // open.
                if (!bean.isSuccess()) {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                } else if ("alipay".equals(payType)) {
                    // The Alipay result comes back as a message on handler and is read in
                    // dealHandlerMsg.
                    PayUtils.aliPay(mContext, bean.getDataString(), handler);
                } else if ("wechat".equals(payType)) {
                    JSONObject jsonObject = JSONUtil.getJsonObject(bean.getDataString());
                    // WXPayEntryActivity posts event 21 to this screen for this pay type.
                    StringCache.put("wxPayType", "upgradeRecommend");
                    PayUtils.wexinPay(mContext, jsonObject);
                } else {
                    // Any other pay type counts as done as soon as the server accepts it.
                    paySuccess();
                }
            }
        });
    }

    @Override
    public void dealHandlerMsg(Message msg) {
        // 支付宝支付结果
        if (msg.what == PayUtils.ALI_PAY_FLAG) {
            PayResult payResult = new PayResult((String) msg.obj);
            // Only "9000" calls paySuccess; "6001", "8000" and every other status just show a
            // toast and leave the screen open.
            switch (payResult.getResultStatus()) {
                case "9000":
                    paySuccess();
                    break;
                case "6001":
                    PrintUtil.toastMakeText("支付取消");
                    break;
                case "8000":
                    PrintUtil.toastMakeText("支付结果确认中");
                    break;
                default:
                    PrintUtil.toastMakeText("支付失败");
            }
        }
    }

    @Override
    public void onGetEventBusData(EventBean eventBean) {
        super.onGetEventBusData(eventBean);
        // values can be null, and comparing through Integer.equals keeps a missing "type" from
        // being unboxed; only the APPLY_RECOMMEND_PAY_SUCCESS type counts.
        ContentValues values = eventBean.getValues();
        // 微信支付成功
        if (values != null && Integer.valueOf(EventMsgManger.APPLY_RECOMMEND_PAY_SUCCESS).equals(values.getAsInteger("type"))) {
            paySuccess();
        }
    }

    /**
     * Reached from four paths: no payment needed, another pay type, Alipay 9000 and the WeChat
     * event.
     */
    private void paySuccess() {
        PrintUtil.toastMakeText("升级成功");
        EventMsgManger.getInstance().postMsg(MyRecommendActivity.class, EventMsgManger.APPLY_RECOMMEND_PAY_SUCCESS);
        finish();
    }
}
