/*
 * Confirmation screen: it shows the node type from the "name" extra, and its button closes the
 * screen.
 */
package com.ld.cupidlove.activity.node;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.alranex.android.geek.view.FindViewById;

/**
 * 节点申请成功: shows the node type applied for, from the "name" extra NodeApplyActivity passes.
 */
public class NodeSucceededActivity extends BaseActivity {

    @FindViewById(id = R.id.tv_name)
    private TextView nameTv;
    @FindViewById(id = R.id.btn_go)
    private View finishBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_succeeded);
        // Without the extra, getStringExtra returns null and the TextView shows empty text.
        nameTv.setText(getIntent().getStringExtra("name"));
        // finish closes only this screen and returns to whatever is below it in the back stack.
        finishBtn.setOnClickListener(v -> finish());
    }
}
