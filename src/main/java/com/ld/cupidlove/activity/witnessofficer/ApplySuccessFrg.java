/*
 * Shows the application-success screen and, when its read button is tapped, tells the host through
 * the listener given to setOnNextListener so the host can move to the next screen; if no listener
 * was set, the tap does nothing.
 */
package com.ld.cupidlove.activity.witnessofficer;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;

/**
 * 真爱见证官-申请成功二级界面
 *
 */
public class ApplySuccessFrg extends BaseFragment {
    @BindView(R.id.btn_read)
    DefaultBtnStyleView btnRead;
    private OnNextListener onNextListener;
    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_apply_witness_success;
    }

    @Override
    protected void initView() {
        
    }

    @Override
    protected void initData() {
        // The listener field is read when the tap happens, not when the click is registered, so a
        // listener set after initData still receives the call.
        ClickUtils.viewClick(btnRead, view -> {
            if (onNextListener!=null){
                onNextListener.onNext(null);
            }
        });
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }
}
