/*
 * Provides one page of the achievement pager: a three-column grid of achievements for the status
 * given at creation. newsInstance stores the status in the fragment arguments. initView reads the
 * status back and sets up an empty adapter with a footer. initData then fetches the list for that
 * status and replaces the adapter's data. The footer state records whether any items came back.
 */
package com.ld.cupidlove.activity.user.achievement;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.adapter.MyAchievementAdapter;
import com.ld.cupidlove.bo.AchievementBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.AchievementEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：我的成就 内容Fragment
 */
public class MyAchievementFrg extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private MyAchievementAdapter adapter;
    private String status;

    /**
     * The status travels in the arguments Bundle, so it is still there when the system recreates
     * the fragment.
     */
    public static MyAchievementFrg newsInstance(String status) {
        MyAchievementFrg mainFrg = new MyAchievementFrg();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        mainFrg.setArguments(bundle);
        return mainFrg;
    }

    @Override
    protected void initView() {
        // getArguments is null unless the fragment was created through newsInstance.
        status = getArguments().getString("status");
        RecycleviewLayoutMangerUtils.setGridManager(recycleview, mActivity, 3);
        adapter = new MyAchievementAdapter(new ArrayList<>());
        // footView comes from BaseFragment. Its state is switched after each load in getData.
        adapter.addFooterView(footView);
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        AchievementBo.getAchievementList(status, mActivity, new NetResultCallBack() {
            @Override
            public void onSuccess(int id, CurrentBean data) {
                List<AchievementEntity> achievementEntities = JSONUtil.getListObj(data.getDataString(), AchievementEntity.class);
                adapter.setNewData(achievementEntities);
                // State 1 is set when at least one item arrived, and state 2 when the list is
                // empty.
                if (achievementEntities.size() > 0) {
                    footView.setFootViewState(1);
                } else {
                    footView.setFootViewState(2);
                }
            }

            @Override
            public void onFail(int errorType, CurrentBean data) {
                // A failed request leaves the adapter's current data and the footer state as they
                // were.
                showtoast(data.getErrorMsg());
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_my_achievement;
    }
}
