/*
 * Shows the application form for becoming a witness officer: a vertical list that starts with two
 * empty entries, an add control that appends another empty entry, and a commit button that hands
 * control to the host through the listener from setOnNextListener. The host activity uses that
 * call to switch to the success screen.
 */
package com.ld.cupidlove.activity.witnessofficer;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.adapter.CommitWitnessOfficerAdaper;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请见证官
 *
 */
public class CommitWitNessOfficerFrg extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.btn_commit)
    DefaultBtnStyleView btnCommit;
    private CommitWitnessOfficerAdaper adaper;
    private OnNextListener onNextListener;

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_commit_witness_officer;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview,mActivity);
        List<String>list=new ArrayList<>();
        list.add("");
       list.add("");
        adaper = new CommitWitnessOfficerAdaper(list);
        recycleview.setAdapter(adaper);
        // Appending at getData().size() adds to the end; with the two starting rows, the first
        // added row lands at index 2.
        ClickUtils.viewClick(tvAdd,view -> adaper.addData(adaper.getData().size(),""));
        ClickUtils.viewClick(btnCommit,view -> commit());
    }

    private void commit() {
        // Sends a null payload; with no listener set, commit does nothing.
        if (onNextListener!=null)onNextListener.onNext(null);
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }
}
