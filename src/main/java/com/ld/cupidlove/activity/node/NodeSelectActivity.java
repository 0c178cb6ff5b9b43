package com.ld.cupidlove.activity.node;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.alranex.android.geek.view.FindViewById;

/**
 * 选择节点: lists the node levels above the "nodeId" extra (all four without it) and returns the
 * picked one as "selectId" and "text" to NodeApplyActivity or NodeUpgrateActivity.
 */
public class NodeSelectActivity extends BaseActivity {

    @FindViewById(id = R.id.rose_layout)
    private View roseLayout;
    @FindViewById(id = R.id.rose_select)
    private View roseSelectTv;
    @FindViewById(id = R.id.crystal_layout)
    private View crystalLayout;
    @FindViewById(id = R.id.crystal_select)
    private View crystalSelectTv;
    @FindViewById(id = R.id.diamond_layout)
    private View diamondLayout;
    @FindViewById(id = R.id.diamond_select)
    private View diamondSelectTv;
    @FindViewById(id = R.id.crown_layout)
    private View crownLayout;
    @FindViewById(id = R.id.crown_select)
    private View crownSelectTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picknode);

        // Node ids: 1 rose, 2 crystal, 3 diamond, 4 crown.
        int nodeId = getIntent().getIntExtra("nodeId", 0);
        roseLayout.setVisibility(nodeId < 1 ? View.VISIBLE : View.GONE);
        crystalLayout.setVisibility(nodeId < 2 ? View.VISIBLE : View.GONE);
        diamondLayout.setVisibility(nodeId < 3 ? View.VISIBLE : View.GONE);
        crownLayout.setVisibility(nodeId < 4 ? View.VISIBLE : View.GONE);

        roseSelectTv.setOnClickListener(v -> select(1, "玫瑰节点"));
        crystalSelectTv.setOnClickListener(v -> select(2, "水晶节点"));
        diamondSelectTv.setOnClickListener(v -> select(3, "钻石节点"));
        crownSelectTv.setOnClickListener(v -> select(4, "皇冠节点"));
    }

    private void select(int selectId, String text) {
        Intent intent = new Intent();
        intent.putExtra("selectId", selectId);
        intent.putExtra("text", text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
