/*
 * Shows the invitation reward rule fetched from the server. onCreate binds the views, places the
 * title bar below the status bar, and requests the rule. The callback fills the rule text with the
 * two amounts and then shows the content layout. Back closes the screen.
 */
package com.ld.cupidlove.activity.share;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.ShareData;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.view.FindViewById;

public class ShareRuleActivity extends BaseActivity {

    @BindView(R.id.rule_one)
    TextView ruleOneTv;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_share);
        ButterKnife.bind(this);
        // From API 21 on, the title bar's top margin is set to the status bar height. The cast
        // needs titleLayout's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= 21) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            params.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(params);
        }
        DecorViewUtil.setFullAndTranslucent(mActivity);
        // Called after binding, because the callback writes to ruleOneTv.
        initData();
    }

    private void initData() {
        UserBo.getShareRule(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int statusCode, CurrentBean result) {
                // On a failed result or unparsable data nothing is set, and the content layout
                // keeps the visibility it has in the layout.
                if (result.isSuccess()){
                    ShareData shareData = JSONUtil.getObj(String.valueOf(result.getData()), ShareData.class);
                    if (shareData != null){
                        // The first %s is the inviter's (the reader's) amount, the second the invitee's.
                        ruleOneTv.setText(String.format("好友接受邀请后，你将获得%s个金钻，您的好友也可以获得%s个金钻。", shareData.getInviterAmount(), shareData.getInviteeAmount()));
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @FindViewById(id = R.id.content_layout)
    private View contentLayout;
}
