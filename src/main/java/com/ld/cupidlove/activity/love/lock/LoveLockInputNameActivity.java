/*
 * Runs one step of a two-person love-lock flow. The user types a name, and commitName sends it to
 * the server with the key stored under LOCK_KEY; the reply and the "TYPE" extra decide how the
 * screen changes. On the send side, a "y" reply turns the confirm button into a photo picker. The
 * chosen photo is uploaded through OSSUpload, its URL is committed, and LoveSendStarLockActivity
 * opens. Event-bus messages move the screen forward when the partner acts, and lockPushInfo
 * carries names and an image to the next screen.
 */
package com.ld.cupidlove.activity.love.lock;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.LoveLockBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.LoveLockPushInfo;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.SharedPreferenceUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;
import com.alranex.android.geek.utils.SoftUtil;
import com.alranex.oss.OSSUpload;
import com.mangjikeji.android.photoview.PhotoActivity;
import com.mangjikeji.android.photoview.entity.Photo;

public class LoveLockInputNameActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.btn_sure)
    SelectorView btnSure;
    @BindView(R.id.tv_tips)
    BubbleTextView tvTips;

    public static final  String TYPE_SEND = "send";
    public static final  String TYPE_RECEIVE = "receive";
    /**
     * Matches the literal 1 that onActivityResult checks before uploading.
     */
    private static final int CHOOSE_AVATAR = 1;     //选择头像请求码

    /**
     * Stays null when the intent has no extras; every check compares only against TYPE_SEND, so
     * null and TYPE_RECEIVE both take the receive branches.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_lock_inputname;
    }

    /**
     * Filled in stages and passed on as the "DATA" extra: the send path adds the uploaded URL and
     * fromInputName in commitPic, the upload-success event adds toInputName and the event's image.
     */
    private LoveLockPushInfo lockPushInfo;

    @Override
    public void initView() {

        lockPushInfo = new LoveLockPushInfo();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("TYPE");
            // Any type other than TYPE_SEND gets the confirm-or-edit hint; without extras the tip
            // text is left as the layout sets it.
            if (TYPE_SEND.equals(type)) {
                tvTips.setText("哇！真爱之心出现了，快去写上最爱的人的名字。");
            } else {
                tvTips.setText("看，真爱之心已经记录下你最爱的人啦！点击下方【确认】进入下一步吧！或许刚刚手误写错了名字？没关系，点击【编辑】就可以修改了！");
            }
        }
        // Re-enables the field that commitName disables after a successful submit, opens the
        // keyboard and blanks the button label, which the text watcher restores on the next edit.
        ClickUtils.viewClick(iv_edit, view -> {
            etName.setEnabled(true);
            SoftUtil.showInput(mContext, etName);
            btnSure.setText("");
        });
    }

    @Override
    public void initData() {
        // Posted rather than run inline, so OSSUpload is set up after initData returns; it has to
        // be ready before uploadImage is called.
        handler.post(() -> {
            OSSUpload.getUpload().init(mActivity, "https://app.example/common/alioss/distribute_token");
        });
        // showUpImageView later replaces this listener, so the same button then opens the photo
        // picker instead of resubmitting the name.
        btnSure.setOnClickListener(view -> {
            commitName();
        });
        initNameEdit();
    }


    private void initNameEdit() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field disables confirm; any text restores the label and enables it.
                if (TextUtils.isEmpty(s.toString())) {
                    btnSure.setEnabled(false);
                } else {
                    btnSure.setText("确认");
                    // The limit argument is 12. A non-empty result overwrites the field and moves
                    // the cursor to its end, and that setText fires this watcher again.
                    String limitSpec = StringUtils.getLimitSubstring(mActivity, s.toString(), 12, true);
                    if (!TextUtils.isEmpty(limitSpec)) {
                        etName.setText(limitSpec);
                        etName.setSelection(limitSpec.length());
                    }
                    btnSure.setEnabled(true);
                }
            }
        });
    }

    private void commitName() {
        showWaitDialog();
        // The name is trimmed, and a missing key is sent as "".
        LoveLockBo.commitInputName(mContext, SharedPreferenceUtil.getStringValue("LOCK_KEY", ""), etName.getText().toString().trim(), new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean currentBean) {
                dismissWaitDialog();
                // The reply's data is cast to String and only "y" is tested.
                String isUp = (String) currentBean.getData();
                etName.setEnabled(false);
                // Send with "y" moves to the photo step. Send otherwise shows the edit icon and
                // waits for the partner's name. Receive always waits for the partner's photo, with
                // editing hidden only on "y".
                if (TYPE_SEND.equals(type)) {
                    if ("y".equals(isUp)) {
                        showUpImageView();
                    } else {
                        iv_edit.setVisibility(View.VISIBLE);
                        btnSure.setEnabled(false);
                        btnSure.setText("等待对方输入姓名");
                    }
                } else {
                    if ("y".equals(isUp)) {
                        iv_edit.setVisibility(View.GONE);
                    } else {
                        iv_edit.setVisibility(View.VISIBLE);
                    }
                    btnSure.setEnabled(false);
                    btnSure.setText("等待对方上传爱的合影");
                }
            }

            @Override
            public void onFail(int code, CurrentBean currentBean) {
                dismissWaitDialog();
                // The field is left enabled, so the user can resubmit.
                showToast(currentBean.getErrorMsg());
            }
        });
    }

    private void showUpImageView() {
        tvTips.setText("好激动～你们已经完成了爱情锁的第一步，继续努力吧 ！快去上传一张爱的合影，把你们相爱的身影也锁进区块链爱情锁里吧！");
        btnSure.setText("上传爱的合影");
        btnSure.setEnabled(true);
        iv_edit.setVisibility(View.GONE);
        // Swaps the button's listener, so the name can no longer be committed from this screen.
        btnSure.setOnClickListener(view -> {
            startActivityForResult(new Intent(mActivity, PhotoActivity.class), CHOOSE_AVATAR);
        });
    }

    @Override
    public void onGetEventBusData(EventBean eventBean) {
        super.onGetEventBusData(eventBean);
        ContentValues contentValues = eventBean.getValues();
        if (null == contentValues) {
            return;
        }
        // This local shadows the type field, so the branches below depend only on the event.
        int type = contentValues.getAsInteger("type");
        // Gives the same result as a send-side "y" reply from commitName.
        if (EventMsgManger.LOVE_LOCK_SEND_INPUTNAME == type) {
            showUpImageView();
        } else if (EventMsgManger.LOVE_LOCK_RECEIVE_INPUTNAME == type) {
            btnSure.setEnabled(false);
            etName.setEnabled(false);
            iv_edit.setVisibility(View.GONE);
            btnSure.setText("等待对方上传爱的合影");
        } else if (EventMsgManger.LOVE_LOCK_UPLOAD_IMAGE_SUCCESS == type) {
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", "waitStartLocl");
            lockPushInfo.setToInputName(etName.getText().toString().trim());
            lockPushInfo.setLoveLockImage(contentValues.getAsString("loveLockImage"));
            bundle.putSerializable("DATA", lockPushInfo);
            startActivity(LoveReceivedStarLockActivity.class, bundle);
            finish();
        }
    }

    /**
     * The wait dialog stays up through commitPic and is dismissed by commitPic's callbacks or by
     * onFailure here.
     */
    private void uploadImage(String photoPath) {
        showWaitDialog();
        OSSUpload.getUpload().uploadImage(photoPath, new OSSUpload.OnOSSUploadCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize, int percent) {
                // Progress is only logged; the UI shows no percentage.
                Log.d("picSize = ", "总大小：" + totalSize + "当前进度：" + currentSize);
            }

            @Override
            public void onSuccess(String url) {
                commitPic(url);

            }

            @Override
            public void onFailure() {
                dismissWaitDialog();
                showToast("上传图片失败");
            }
        });
    }


    /**
     * On success, finish() removes this screen, so Back from LoveSendStarLockActivity does not
     * return to it.
     */
    private void commitPic(String picUrl) {
        LoveLockBo.commitLockImage(mContext, SharedPreferenceUtil.getStringValue("LOCK_KEY", ""), picUrl, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean currentBean) {
                dismissWaitDialog();
                lockPushInfo.setLoveLockImage(picUrl);
                lockPushInfo.setFromInputName(etName.getText().toString().trim());
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", lockPushInfo);
                startActivity(LoveSendStarLockActivity.class, bundle);
                finish();

            }

            @Override
            public void onFail(int code, CurrentBean currentBean) {
                dismissWaitDialog();
                showToast(currentBean.getErrorMsg());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker returns early.
        if (resultCode != -1) {
            return;
        }
        Photo photo = (Photo) data.getSerializableExtra("PHOTO");
        if (1 == requestCode) {
            uploadImage(photo.getPhotoPath());
        }
    }
}
