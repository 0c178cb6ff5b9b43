/*
 * Lets the user change their nickname. The register button reads and trims the text field, rejects
 * an empty value with a toast, and hands the cached token and the name to the presenter built in
 * initView. The result comes back through the inner UpdateName callback. On a return code of "0"
 * it records an analytics event, writes the name into the cached user, posts an update message to
 * Main_MyFragment, and finishes with RESULT_OK and the name. The field is read again inside the
 * callback, so the text it holds at that moment is what gets cached and returned.
 */
package com.ld.cupidlove.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.main.Main_MyFragment;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.UpdateNameBean;
import com.ld.cupidlove.presenter.UpdateNamePresenterImp;
import com.ld.cupidlove.utils.JudgeUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.PrintUtil;

/*
 * 修改昵称页面
 * */

public class UpdateNameActivity extends NewBaseActivity {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Set in initView and used on every register click; it carries the UpdateName callback that
     * receives the server result.
     */
    private UpdateNamePresenterImp updateNamePresenterImp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info_updatename;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        updateNamePresenterImp = new UpdateNamePresenterImp(new UpdateName());
    }

    @OnClick(R.id.btn_register)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                String nickName = etName.getText().toString().trim();
                // The check runs after trimming, so input of only spaces counts as empty and never
                // reaches the presenter.
                if (JudgeUtil.isNull(nickName)) {
                    Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                String token = StringCache.get("token");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", token);
                jsonObject.addProperty("nickName", nickName);
                // Only the token and nickName go to the presenter; its outcome arrives in
                // UpdateName.success or fail.
                updateNamePresenterImp.mPresenter(token, nickName);
                break;
        }
    }

    private class UpdateName implements MContant.BackResult<CurrentBean<UpdateNameBean>> {
        @Override
        public void success(CurrentBean<UpdateNameBean> Bean) {
            // A retCode equal to the string "0" is the only success case; any other code shows the
            // server's error message.
            if (Bean != null && Bean.getRetCode().equals("0")) {
                UmengUtil.recordEvent("changeNickName");
                PrintUtil.toastMakeText("修改昵称成功");
                UserInfo user = UserCache.getUser();
                // With no cached user the cache is left alone, but the event, result and finish
                // below still run.
                if (user != null) {
                    user.setNickName(etName.getText().toString().trim());
                   UserCache.putUser(user);
                }
                // Posted whether or not a cached user existed.
                EventMsgManger.getInstance().postMsg(Main_MyFragment.class, EventMsgManger.UPDATE_USERINFO);
                Intent intent = new Intent();
                intent.putExtra("nickName", etName.getText().toString().trim());
                // The caller receives RESULT_OK with the trimmed name under the "nickName" extra.
                setResult(RESULT_OK,intent);
                finish();
            } else {
                PrintUtil.toastMakeText(Bean.getErrorMsg());
            }
        }

        /**
         * On failure no toast is shown and the page stays open.
         */
        @Override
        public void fail(Throwable error) {
        }
    }
}
