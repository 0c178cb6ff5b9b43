/*
 * Hosts the witness-officer application as a chain of fragments in one container: introduction,
 * application form, success screen, then the officer main screen. Each step creates a fresh
 * fragment and gives it a listener that opens the next, so the order is fixed by those callbacks.
 * The title bar's left button and the system back key share one exit rule. The right button opens
 * a menu only while the main screen is showing. The fragment fields are what CheckTools inspects
 * to decide which screen is current.
 */
package com.ld.cupidlove.activity.witnessofficer;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.popup.ScenesFilterPop;
import com.ld.cupidlove.popup.WitnessExitPop;
import com.ld.cupidlove.utils.CheckTools;
import com.ld.cupidlove.utils.WebUtils;
import com.ld.cupidlove.views.TitleBar;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 真爱见证官的申请界面
 *
 */
public class ApplyWitnessOfficerActivity extends NewBaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    private WitnessOfficerMainFrg witnessOfficerMainFrg;//见证官-申请已经通过主界面
    private ApplySuccessFrg successFrg;//申请成功二级界面
    private CommitWitNessOfficerFrg commitWitNessOfficerFrg;//从简介二级界面点击申请
    private ApplyWitnessIntroFrg applyWitnessIntroFrg;//真爱见证官-简介界面
    /**
     * Built on the first menu request and reused after that; later requests only toggle it between
     * shown and dismissed.
     */
    private ScenesFilterPop menuTypePop;//类型菜单选择

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_witness_officer;
    }

    @Override
    public void initView() {
        initTitleListener();
    }

    @Override
    public void initData() {
        showWitNessIntroFrg();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    private void initTitleListener() {
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View view) {
                exit();
            }

            @Override
            public void RightButtonOnClick(View view) {
                showMenuPop();
            }
        });
    }

    /**
     * 显示见证官菜单选择器
     */
    private void showMenuPop() {
        // Nothing happens unless the main screen is showing, so the menu is unavailable during the
        // application steps.
        if (CheckTools.isFragmentShowed(witnessOfficerMainFrg)) {
            // The list is rebuilt on every call but only read when the popup is first created.
            List<ScenesTypeEntity> menuList = new ArrayList<>();
            menuList.add(new ScenesTypeEntity("1", "见证官攻略"));
            menuList.add(new ScenesTypeEntity("2", "见证官退出"));

            if (menuTypePop != null) {
                if (menuTypePop.isShow()) {
                    menuTypePop.dismiss();
                } else {
                    menuTypePop.show();
                }
            } else {
                menuTypePop = DialogManager.getInstance().showTypeSelectPop(mContext, title, true, menuList, false, scenesType -> {
                    // Value "1" opens the guide page in a titled web view; any other value, here
                    // only "2", opens the exit confirmation popup.
                    if ("1".equalsIgnoreCase(((ScenesTypeEntity) scenesType).getVal())) {
                        WebUtils.loadTitleWeb(mContext, "https://h5.app.example/logout.html", "见证官攻略");
                    }else {
                        DialogManager dialogManager=new DialogManager();
                        dialogManager.showWitnessExitPop(mActivity, "温馨提示", "", "取消", "确认退出", new WitnessExitPop.OnBtnCliclListener() {
                            @Override
                            public void onSure() {
                                showToast("确认退出");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }, new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                    }
                });
            }
        }

    }


    /**
     * 显示申请见证官简介界面
     */
    private void showWitNessIntroFrg() {
        applyWitnessIntroFrg = new ApplyWitnessIntroFrg();
        applyWitnessIntroFrg.setOnNextListener(o -> showCommitInfoFrg());
        // The intro is installed with setDefaultFragment, unlike the later steps, which use
        // switchFragment.
        setDefaultFragment(applyWitnessIntroFrg, R.id.containerLayout);
    }

    /**
     * 显示申请见证官信息界面
     */
    private void showCommitInfoFrg() {
        commitWitNessOfficerFrg = new CommitWitNessOfficerFrg();
        commitWitNessOfficerFrg.setOnNextListener(o -> showCommitSuccessFrg());
        switchFragment(commitWitNessOfficerFrg, R.id.containerLayout);
    }


    /**
     * 显示申请见证官成功界面
     */
    private void showCommitSuccessFrg() {
        successFrg = new ApplySuccessFrg();
        successFrg.setOnNextListener(o -> showWitNessOfficerMainFrg());
        // The title is set before the switch; showWitNessOfficerMainFrg later replaces it with the
        // officer title and adds the right-hand menu icon.
        title.setTitleName("申请成功");
        switchFragment(successFrg, R.id.containerLayout);

    }

    /**
     * 显示见证官主界面
     */
    private void showWitNessOfficerMainFrg() {
        title.setTitleName("真爱见证官");
        title.setTitleRightdrawble(R.mipmap.node_five);
        witnessOfficerMainFrg = new WitnessOfficerMainFrg();
        // Coming from the success screen, the main fragment is switched in; otherwise it is set as
        // the default fragment. In the flow shown here, this method is only reached from the
        // success screen's listener.
        if (CheckTools.isFragmentShowed(successFrg)) {
            switchFragment(witnessOfficerMainFrg, R.id.containerLayout);
        } else {
            setDefaultFragment(witnessOfficerMainFrg, R.id.containerLayout);
        }

    }

    @Override
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        // Returning true reports the back key as handled, after exit has either gone back a step
        // or closed the activity.
        exit();
        return true;
    }

    private void exit() {
        // From the application form, going back returns to the existing intro fragment; from any
        // other screen, including success and main, the activity closes.
        if (CheckTools.isFragmentShowed(commitWitNessOfficerFrg))
            switchFragment(applyWitnessIntroFrg, R.id.containerLayout);
        else finish();
    }
}
