/*
 * Shows one help question: the ProblemEntity passed in the intent supplies the title and the
 * content text.
 */
package com.ld.cupidlove.activity.set;

import android.os.Bundle;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.entity.ProblemEntity;
import com.alranex.android.geek.view.FindViewById;

/**
 * One help-center question and its answer, handed over by HelpCenterActivity as "DATA".
 */
public class ProblemDetailActivity extends BaseActivity {

    @FindViewById(id = R.id.tv_title)
    private TextView tvTitle;
    @FindViewById(id = R.id.tv_content)
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_detail);
        // The extra must be a ProblemEntity: a missing one gives null and the setText calls below
        // then fail, and another type fails the cast.
        ProblemEntity problem = (ProblemEntity) getIntent().getSerializableExtra("DATA");
        tvTitle.setText(problem.getTitle());
        tvContent.setText(problem.getContent());
    }
}
