/*
 * Static screen: onCreate only inflates activity_node_mining_instruction, and it reads no extras
 * and loads no data.
 */
package com.ld.cupidlove.activity.node;

import android.os.Bundle;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;

/**
 * 挖矿说明: how node mining pays, opened from NodeApplyActivity.
 */
public class NodeMiningInstructionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_mining_instruction);
    }
}
