/*
 * Shows and edits the user's profile: nickname, id, sex and avatar. onCreate loads the profile
 * with UserBo.getInfo, and onRestart reloads it on return while isRefresh is set. Row taps open
 * the photo picker, the name editor or a sex chooser. A new sex is sent with UserBo.updateSex and
 * mirrored locally. A picked photo is uploaded through UploadHeadView; its callback saves the path
 * with UserBo.updateAvatar, updates the cached user and tells the main profile fragment to
 * refresh.
 */
package com.ld.cupidlove.activity.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.activity.main.Main_MyFragment;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.popup.SexSelectPop;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.TextViewDrawbleUtils;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.oss.OSSUpload;
import com.alranex.oss.views.UploadHeadView;
import com.mangjikeji.android.photoview.PhotoActivity;
import com.mangjikeji.android.photoview.entity.Photo;

import java.util.HashMap;
import java.util.Map;

//个人信息界面
public class MyInfoActivity extends BaseActivity {

    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int CHOOSE_AVATAR = 1;

    @FindViewById(id = R.id.avatar)
    private UploadHeadView uploadHeadView;
    @BindView(R.id.tv_names)
    TextView tvNames;
    @BindView(R.id.tv_ids)
    TextView tvIds;
    @BindView(R.id.tv_sex)
    TextView tv_sex;

    /**
     * Last known sex code, set from the loaded profile or after a successful update. The chooser
     * opens on it, and a choice equal to it is not sent.
     */
    private String sex;
    /**
     * Cleared while the avatar picker is open, so returning from it does not reload the profile.
     * It is set again when the picker returns.
     */
    private boolean isRefresh = true;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        ButterKnife.bind(this);

        // From Lollipop on, the title bar is pushed down by the status bar height so it is not
        // drawn under the status bar. The status bar is also made white and switched to light
        // mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        // The uploader gets its token endpoint here, before any avatar pick can start an upload.
        OSSUpload.getUpload().init(mActivity, "https://api.app.example/common/alioss/distribute_token");

        // The default image stays until a profile with a non-empty avatar arrives.
        uploadHeadView.setDefaultResource(R.mipmap.ic_launcherss);
        initUserInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the name editor started below, for instance, reloads the profile.
        if (isRefresh) {
            initUserInfo();
        }
    }

    @OnClick({R.id.lauoyt_two, R.id.lauoyt_three, R.id.lauoyt_four, R.id.lauoyt_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lauoyt_one:

                break;
            case R.id.lauoyt_two:
                // Cleared before the picker starts, because on the way back onRestart runs before
                // onActivityResult and must skip the reload.
                isRefresh = false;
                Intent intent = new Intent(mActivity, PhotoActivity.class);
                startActivityForResult(intent, CHOOSE_AVATAR);
                break;
            case R.id.lauoyt_three:
                startActivity(new Intent(this, UpdateNameActivity.class));
                break;
            case R.id.lauoyt_four:
                DialogManager.getInstance().showSexSelectPop(mActivity, sex, new SexSelectPop.OnSelectSexListener() {
                    @Override
                    public void onSexValue(String sex) {
                        // Picking the sex already shown sends no request.
                        if (!sex.equals(MyInfoActivity.this.sex)) {
                            updateSex(sex);
                        }
                        Log.e("TAG", "xiangbIE性别-----" + MyInfoActivity.this.sex);
                    }
                });
                break;
        }
    }

    /**
     * 修改性别
     */
    private void updateSex(final String sex) {
        showWaitDialog();
        UserBo.updateSex(sex, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestCode, CurrentBean result) {
                dismissWaitDialog();
                // Local state changes only after the server accepts the new value; on failure the
                // old label and sex stay.
                updateSexSuccess(sex);
            }

            @Override
            public void onFail(int requestCode, CurrentBean result) {
                showToast(result.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 同步本地数据
     *
     * @param sex
     */
    private void updateSexSuccess(String sex) {
        // A sex code of "01" gets the man label and icon; any other value gets the woman ones.
        tv_sex.setText("01".equals(sex) ? "小哥哥" : "小姐姐");
        if ("01".equals(sex)) {
            TextViewDrawbleUtils.setDrawbleLeft(mActivity, tv_sex, R.mipmap.icon_sex_man);
        } else {
            TextViewDrawbleUtils.setDrawbleLeft(mActivity, tv_sex, R.mipmap.icon_sex_woman);

        }
        // Storing the new code keeps the next chooser and the no-change check in step with the
        // server.
        this.sex = sex;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On a cancelled pick, isRefresh is set again so later returns to this screen reload the
        // profile.
        if (resultCode != RESULT_OK) {
            isRefresh = true;
            return;
        }

        // The picker returns the chosen image as a serialized Photo under the "PHOTO" extra.
        Photo schoolPhoto = (Photo) data.getSerializableExtra("PHOTO");

        switch (requestCode) {
            case CHOOSE_AVATAR://头像
                // The upload starts from the photo's local path; uploadCallBack then records the
                // uploaded file path on the server.
                uploadHeadView.upload("cbitimage", schoolPhoto.getPhotoPath());
                uploadHeadView.setUploadCallBack(uploadCallBack);
                isRefresh = true;
                break;
        }

    }

    /**
     * Runs after the file reaches storage. fileUrl is saved to the profile by updateAvatar and
     * shown by prefixing the image host.
     */
    private UploadHeadView.UploadCallBack uploadCallBack = new UploadHeadView.UploadCallBack() {
        @Override
        public void onSuccess(final String fileUrl) {
            UserBo.updateAvatar(fileUrl, new NewResultCallBack() {
                @Override
                public void onResultSuccess(int code, CurrentBean result) {
                    if (result.isSuccess()) {
                        PrintUtil.toastMakeText("上传头像成功");

                        Map<String, String> map = new HashMap<>();
                        map.put("avatar", fileUrl);
                        UmengUtil.recordEvent("uploadAvatar", map);

                        Log.e("TAG", "map----------------" + map);

                        // An empty path keeps the current head image, but the cached user is still
                        // updated below.
                        if (!TextUtils.isEmpty(fileUrl)) {

                            Log.e("TAG", "Api.imgUrl + fileUrl + Api.oss_thumb_suffix--------------http://img.app.example/"
                                    + fileUrl);

                            uploadHeadView.setHead("http://img.app.example/" + fileUrl);
                        }
                        // The cache stores the bare path as returned by the upload, not the
                        // host-prefixed URL used for display.
                        UserInfo userInfo = UserCache.getUser();
                        if (userInfo != null) {
                            userInfo.setAvatar(fileUrl);
                            UserCache.putUser(userInfo);
                        }

                        // Main_MyFragment is told to refresh so its avatar matches.
                        EventMsgManger.getInstance().postMsg(Main_MyFragment.class, EventMsgManger.UPDATE_USERINFO);

                    } else {
                        PrintUtil.toastMakeText(result.getErrorMsg());
                    }
                }
            });
        }
    };

    /**
     * 初始化基本信息
     */
    private void initUserInfo() {
        showWaitDialog();
        // The wait dialog is dismissed on any reply. Fields are filled only when the reply
        // succeeds and parses to a UserInfo; otherwise the screen keeps its earlier values.
        UserBo.getInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean result) {
                dismissWaitDialog();
                if (result.isSuccess()) {
                    UserInfo user = JSONUtil.getObj(String.valueOf(result.getData()), UserInfo.class);
                    if (user != null) {
                        tvNames.setText(user.getNickName());
                        tv_sex.setText(user.getSexValue());
                        // Keeps sex in step with the server so the chooser opens on the current
                        // value.
                        sex = user.getGender();
                        if (user.isMan()) {
                            TextViewDrawbleUtils.setDrawbleLeft(mActivity, tv_sex, R.mipmap.icon_sex_man);
                        } else {
                            TextViewDrawbleUtils.setDrawbleLeft(mActivity, tv_sex, R.mipmap.icon_sex_woman);
                        }
                        if (!TextUtils.isEmpty(user.getAvatar())) {
                            String url = user.getAvatar();
                            uploadHeadView.setHead(url);
                        }
                        tvIds.setText(String.valueOf(user.getId()));
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
