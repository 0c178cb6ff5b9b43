/*
 * Lets the user edit a list of blessing lines. The list starts with two empty entries shown
 * through CommitWitnessOfficerAdaper, the add control appends another empty entry at the end, and
 * both commit and the back image close the screen.
 */
package com.ld.cupidlove.activity.witnessofficer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.CommitWitnessOfficerAdaper;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;

import java.util.ArrayList;
import java.util.List;

public class ChangeBlessActivity extends NewBaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view_actionbar_tv_title)
    TextView viewActionbarTvTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.btn_commit)
    DefaultBtnStyleView btnCommit;
    private CommitWitnessOfficerAdaper adaper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bless;
    }

    @Override
    public void initView() {
        viewActionbarTvTitle.setText("修改祝福语");
    }

    @Override
    public void initData() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview,mActivity);
        // Two empty strings give the form two blank rows to start from.
        List<String>list=new ArrayList<>();
        list.add("");
        list.add("");
        adaper = new CommitWitnessOfficerAdaper(list);
        recycleview.setAdapter(adaper);
        // Inserting at the current size appends; for example, with two rows the new row goes at
        // index 2, then the next at index 3.
        ClickUtils.viewClick(tvAdd,view -> adaper.addData(adaper.getData().size(),""));
        ClickUtils.viewClick(btnCommit,view -> commit());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void commit() {
        finish();
    }

    /**
     * Wired by the generated binding through a debouncing listener, so rapid repeat taps on the
     * back image are dropped.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.img_back)finish();
    }
}
