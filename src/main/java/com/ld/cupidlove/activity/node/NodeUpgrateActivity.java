/*
 * Lets the signed-in user upgrade their node. The user picks a node in PickNodeActivity and gets
 * an SMS code, but only after passing a picture-verification dialog. The node id and the code are
 * then submitted through NodeBo.nodeUpgrade. The selected node id is the state shared across
 * steps: onActivityResult writes it and the commit click reads it. On success, the cached user
 * gets the new node id and the activity finishes with RESULT_OK.
 */
package com.ld.cupidlove.activity.node;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.NodeBo;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.dialog.PictureVerifyDialog;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.countdown.GeekCountDownTimer;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

public class NodeUpgrateActivity extends BaseActivity {

    @FindViewById(id = R.id.title_layout)
    private View titleLayout;
    @FindViewById(id = R.id.select)
    private TextView selectTv;
    @FindViewById(id = R.id.send)
    private TextView sendTv;
    @FindViewById(id = R.id.ed_phone_number)
    private EditText mobileEt;
    @FindViewById(id = R.id.tv_code_name)
    private EditText codeEt;
    @FindViewById(id = R.id.btn_click_node)
    private View commitTv;

    /**
     * Starts at 4, so a commit passes the node check even before anything is picked.
     * onActivityResult overwrites it, and it becomes -1 when the result has no "selectId" extra,
     * which the commit check then rejects.
     */
    private int selectId = 4;
    private WaitDialog waitDialog;
    private PictureVerifyDialog verifyDialog;
    private GeekCountDownTimer geekCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upgrate_node);

        // The title is pushed down by the status bar height so it is not drawn under the status
        // bar. The cast requires the title view's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        waitDialog = new WaitDialog(mActivity);

        // The number cannot be edited, so the code always goes to the cached user's mobile. With
        // no cached user the field stays empty, and getCode sends that empty text.
        mobileEt.setEnabled(false);
        UserInfo user = UserCache.getUser();
        if (user != null) {
            mobileEt.setText(user.getMobile());
        }
        // Built with a 60000 ms total, a 1000 ms step and the send view. It is started only after
        // the server accepts a code request.
        geekCountDownTimer = new GeekCountDownTimer(60 * 1000, 1000, sendTv);

        // Tapping send opens this dialog instead of requesting a code directly. getCode runs only
        // from its success callback.
        verifyDialog = new PictureVerifyDialog(mActivity);
        verifyDialog.setVerifyListener(new PictureVerifyDialog.VerifyListener() {
            @Override
            public void success() {
                getCode();
            }
        });

        selectTv.setOnClickListener(clickListener);
        sendTv.setOnClickListener(clickListener);
        commitTv.setOnClickListener(clickListener);
    }
    /**
     * Requests a code for the field's number with the scene "nodeUpgrade". The wait dialog is
     * dismissed on both outcomes, and a rejection shows the server's error message.
     */
    private void getCode() {
        String mobile = mobileEt.getText().toString();
        waitDialog.show();
        UserBo.getCode(mobile, "nodeUpgrade", new NewResultCallBack() {

            @Override
            public void onResultSuccess(int statusCode, CurrentBean resultBean) {
                if (resultBean.isSuccess()) {
                    geekCountDownTimer.start();
                } else {
                    PrintUtil.toastMakeText(resultBean.getErrorMsg());
                }
                waitDialog.dismiss();
            }

        });

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view == selectTv) {
                // Reuses the intent that launched this activity, so its extras are forwarded to
                // PickNodeActivity. Request code 1 is matched in onActivityResult.
                Intent intent = getIntent();
                intent.setClass(mActivity, PickNodeActivity.class);
                startActivityForResult(intent, 1);
            } else if (view == sendTv) {
                verifyDialog.show();
            } else if (view == commitTv) {
                if (selectId < 0) {
                    PrintUtil.toastMakeText("请选择节点");
                    return;
                }
                String verifyCode = codeEt.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    PrintUtil.toastMakeText("请输入验证码");
                    return;
                }
                waitDialog.show();
                // Sends the selected node id and the typed code. On success, the event is logged
                // and the new node id is written back into the cached user so later reads of
                // UserCache see it.
                NodeBo.nodeUpgrade(selectId, verifyCode, new NewResultCallBack() {

                    @Override
                    public void onResultSuccess(int statusCode, CurrentBean resultBean) {
                        if (resultBean.isSuccess()) {
                            UmengUtil.recordEvent("nodeUpgrade");
                            UserInfo user = UserCache.getUser();
                            user.setNodeId(selectId);
                            UserCache.putUser(user);
                            PrintUtil.toastMakeText("节点升级成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            PrintUtil.toastMakeText(resultBean.getErrorMsg());
                        }
                        waitDialog.dismiss();
                    }

                });
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick keeps the previous selection and label.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (1 == requestCode) {
            // The node id and its display text come back as the "selectId" and "text" extras.
            selectId = data.getIntExtra("selectId", -1);
            selectTv.setText(data.getStringExtra("text"));
        }
    }

}
