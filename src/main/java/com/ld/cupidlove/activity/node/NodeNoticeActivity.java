package com.ld.cupidlove.activity.node;

import android.os.Bundle;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;

/**
 * 节点须知: the terms the node application asks the user to read.
 */
public class NodeNoticeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is shown. No extras are read and no result is set.
        setContentView(R.layout.activity_node_notice);
    }
}
