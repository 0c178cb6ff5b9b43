package com.ld.cupidlove.activity.witnessofficer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.adapter.RateOfReturnAdapter;
import com.ld.cupidlove.entity.CouponEntity;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.SelectorView;
import com.alranex.android.geek.utils.JSONUtil;

/**
 * 真爱见证官-主界面, shown once the application has passed: the officer's speed, the tasks that
 * raise it, and the way to change the blessing texts. Like the rest of the witness-officer flow it
 * makes no backend call.
 */
public class WitnessOfficerMainFrg extends BaseFragment {

    @BindView(R.id.btn_cancel)
    SelectorView btnCancel;
    @BindView(R.id.btn_sure)
    DefaultBtnStyleView btnSure;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.speed_content)
    TextView speedContent;
    @BindView(R.id.speed_now_add)
    TextView speedNowAdd;
    @BindView(R.id.btn_set_up_pay)
    TextView btnSetUpPay;

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_witness_officer_main;
    }

    @Override
    protected void initView() {
        // The layout manager is set here, before initData attaches the adapter.
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
    }

    @Override
    protected void initData() {
        // RateOfReturnAdapter draws each speed task from its id alone ("1" to "5"); CouponEntity
        // has no setters, so the five rows are read from JSON.
        recycleview.setAdapter(new RateOfReturnAdapter(JSONUtil.getListObj(
                "[{\"id\":\"1\"},{\"id\":\"2\"},{\"id\":\"3\"},{\"id\":\"4\"},{\"id\":\"5\"}]", CouponEntity.class)));
    }

    /**
     * Dispatches by view id; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.speed_now_add:
                // This button does not raise the speed itself; it only points to the tasks listed
                // below.
                showtoast("完成下方任务即可加速");
                break;
            case R.id.btn_set_up_pay:
                // Paying is not offered yet; the button only shows a notice.
                showtoast("敬请期待！");
                break;
            case R.id.tv_change_bless:
                // ChangeBlessActivity is opened without extras.
                startActivity(ChangeBlessActivity.class, null);
                break;
        }
    }
}
