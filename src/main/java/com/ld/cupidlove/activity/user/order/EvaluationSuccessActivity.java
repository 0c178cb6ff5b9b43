/*
 * Shows the screen after an evaluation is posted; its order button closes every activity except
 * MyOrderActivity.
 */
package com.ld.cupidlove.activity.user.order;

import android.os.Bundle;
import android.view.View;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.view.FindViewById;

public class EvaluationSuccessActivity extends BaseActivity {

    @FindViewById(id = R.id.order)
    private View orderTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_success_evaluation);

        orderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is closed too, since only MyOrderActivity is spared.
                ActivityManager.getActivity().finishExceptOne(MyOrderActivity.class);
            }
        });
    }
}
