/*
 * Shows the witness-officer introduction and turns a tap on the apply button into a step forward
 * for the host activity. The click handler picks among two tip popups built with one DialogManager
 * and a call to the listener set through setOnNextListener. The host uses that call to open the
 * application form. The listener may be null, in which case the final branch does nothing.
 */
package com.ld.cupidlove.activity.witnessofficer;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.popup.CommonTipsPop;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.SelectorView;

/**
 * 真爱见证官-简介界面
 *
 */
public class ApplyWitnessIntroFrg extends BaseFragment {
     @BindView(R.id.sv_detail)
     SelectorView svDetail;
     @BindView(R.id.btn_apply)
     DefaultBtnStyleView btnApply;
    private OnNextListener onNextListener;


    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_apply_witness_intro;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // One manager is created per initData call and captured by the click lambda, so both
        // popups share the same instance.
        DialogManager dialogManager=new DialogManager();
        ClickUtils.viewClick(btnApply, view -> {
            if ("3".equals("1")){
                dialogManager.showCommonTipsPop(getContext(), "温馨提示", "你还没认证，请先完成认证", "取消", "立即认证", new CommonTipsPop.OnBtnCliclListener() {
                    @Override
                    public void onSure() {
                        showtoast("立即认证");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }else if ("3".equals("2")){
                dialogManager.showCommonTipsPop(getContext(), "温馨提示", "你的账户余额不足1000\n可查看金钻攻略了解如何获得更多金钻哦", "取消", "金钻攻略", new CommonTipsPop.OnBtnCliclListener() {
                    @Override
                    public void onSure() {
                        showtoast("查看金钻攻略");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }else {
                // Passes null as the payload; the host's listener ignores its argument and only
                // uses the call as a signal to show the form.
                if (onNextListener!=null){
                    onNextListener.onNext(null);
                }
            }
        });
    }


    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }
}
