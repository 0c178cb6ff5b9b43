/*
 * Collects a real-name verification: name, ID number, and uploaded photos for either an ID card
 * (front, back, hand-held) or a passport (front, hand-held). Each photo slot opens PhotoActivity
 * for a result. onActivityResult starts the upload in the matching UploadSingleView and registers
 * a callback that stores the returned URL in faceCard, sideCard or handCard. commit checks the
 * fields required for the current document type, sends them with UserBo.auth and finishes on
 * success. isIdcard, set from the type dialog, decides the number length limit, the visible slots
 * and what commit requires.
 */
package com.ld.cupidlove.activity.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.dialog.PhotoDialog;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.oss.OSSUpload;
import com.alranex.oss.views.UploadSingleView;
import com.mangjikeji.android.photoview.PhotoActivity;
import com.mangjikeji.android.photoview.entity.Photo;

/**
 * 实名认证
 */
public class IdCodeActivity extends BaseActivity {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to pick which
     * upload slot receives the chosen photo.
     */
    private static final int CHOOSE_FRONT = 1;
    private static final int CHOOSE_BACK = 2;
    private static final int CHOOSE_HAND = 3;
    /**
     * 正面照
     */
    @FindViewById(id = R.id.front_view)
    private UploadSingleView frontIv;
    /**
     * 副面照
     */
    @FindViewById(id = R.id.back_view)
    private UploadSingleView backIv;
    /**
     * 手持照
     */
    @FindViewById(id = R.id.hand_view)
    private UploadSingleView handIv;

    @FindViewById(id = R.id.name)
    private TextView nameTv;
    @FindViewById(id = R.id.number)
    TextView numberTv;
    @FindViewById(id = R.id.title_layout)
    private RelativeLayout titleLayout;
    @FindViewById(id = R.id.front_layout)
    View frontLayout;
    @FindViewById(id = R.id.back_layout)
    View backLayout;
    @FindViewById(id = R.id.hand_layout)
    View handLayout;
    @FindViewById(id = R.id.commit)
    View commitTv;
    @FindViewById(id = R.id.ll_type)
    View llType;

    @FindViewById(id = R.id.tv_name)
    TextView tvName;
    @FindViewById(id = R.id.tv_name1)
    TextView tvName1;
    @FindViewById(id = R.id.tv_name2)
    TextView tvName2;
    @FindViewById(id = R.id.tv_name3)
    TextView tvName3;


    /**
     * Shown by commit before the request and dismissed when the response arrives.
     */
    private WaitDialog waitDialog;
    private int mColor = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        waitDialog = new WaitDialog(mActivity);
        // Uploader initialisation runs on a new thread so onCreate is not held up by it.
        new Thread(() ->
                OSSUpload.getUpload().init(mActivity, "https://api.example/common/alioss/distribute_token")).start();
        frontLayout.setOnClickListener(clickListener);
        backLayout.setOnClickListener(clickListener);
        handLayout.setOnClickListener(clickListener);
        commitTv.setOnClickListener(clickListener);
        llType.setOnClickListener(clickListener);
    }

    /**
     * Starts as ID card; changed only by the document type dialog and read by commit.
     */
    boolean isIdcard = true;
    /**
     * One listener serves all five clickable views and dispatches by comparing the clicked view
     * with the bound fields.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == frontLayout) {
                Intent intent = new Intent(mActivity, PhotoActivity.class);
                startActivityForResult(intent, CHOOSE_FRONT);
            } else if (v == backLayout) {
                Intent intent = new Intent(mActivity, PhotoActivity.class);
                startActivityForResult(intent, CHOOSE_BACK);
            } else if (v == handLayout) {
                Intent intent = new Intent(mActivity, PhotoActivity.class);
                startActivityForResult(intent, CHOOSE_HAND);
            } else if (v == commitTv) {
                commit();
            } else if (v == llType) {
                new PhotoDialog(IdCodeActivity.this).
                        setSureListener(which -> {
                            // which == 1 selects ID card: an 18-character number limit and the
                            // back photo slot shown. Any other choice selects passport: a
                            // 9-character limit and the back slot hidden.
                            if (which == 1) {
                                // setFilters replaces the whole filter array, so switching types
                                // does not stack length limits.
                                numberTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18) {
                                }});
                                isIdcard = true;
                                tvName.setText("身份证");
                                tvName1.setText("上传身份证");
                                tvName2.setText("手持身份证正面照");
                                tvName3.setText("手持身份证照");
                                backLayout.setVisibility(View.VISIBLE);
                            } else {
                                numberTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9) {
                                }});
                                isIdcard = false;
                                tvName.setText("护照");
                                tvName1.setText("上传护照");
                                tvName2.setText("手持护照正面照");
                                tvName3.setText("手持护照正面照");
                                backLayout.setVisibility(View.GONE);
                            }
                        })
                        .show();
            }
        }
    };


    /**
     * 提交
     */
    final void commit() {
        // Name and number are read at submit time; the photo fields hold URLs already returned by
        // uploads.
        String realName = nameTv.getText().toString();
        String idCard = numberTv.getText().toString();
        String type;
        // ID card requires all three photo URLs. Passport does not check sideCard, which is still
        // sent with whatever value it holds, empty by default.
        if (isIdcard) {
            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard)
                    || TextUtils.isEmpty(faceCard) || TextUtils.isEmpty(sideCard)
                    || TextUtils.isEmpty(handCard)) {
                PrintUtil.toastMakeText("请完成所有信息上传");
                return;
            } else {
                type = "idCard";
            }
        } else {
            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard)
                    || TextUtils.isEmpty(faceCard) || TextUtils.isEmpty(handCard)) {
                PrintUtil.toastMakeText("请完成所有信息上传");
                return;
            } else {
                // These type strings are what UserBo.auth receives.
                type = "idPass";
            }
        }
        waitDialog.show();
        UserBo.auth(type, realName, idCard, faceCard, sideCard, handCard, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean object) {
                // On success an analytics event is recorded, a toast is shown and the screen
                // closes; otherwise the server's error message is toasted and the form stays for
                // correction.
                if (object.isSuccess()) {
                    UmengUtil.recordEvent("IDCertification");
                    PrintUtil.toastMakeText("认证已提交，等待审核");
                    IdCodeActivity.this.finish();
                } else {
                    PrintUtil.toastMakeText(object.getErrorMsg());
                }
                // Runs after either branch, so the dialog closes whatever the result.
                waitDialog.dismiss();
            }
        });
    }

    /**
     * Remote file URLs written by the upload callbacks; the empty default means not yet uploaded,
     * which commit treats as missing.
     */
    private String faceCard = "";
    private String sideCard = "";
    private String handCard = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks are ignored, leaving any earlier upload for that slot in place. The
        // chosen Photo comes back under the "PHOTO" extra.
        if (resultCode == RESULT_OK) {
            Photo photo = (Photo) intent.getSerializableExtra("PHOTO");
            if (CHOOSE_FRONT == requestCode) {
                // Every slot uploads under the same "cbitimage" argument with the local file path;
                // the registered callback records the resulting URL.
                frontIv.upload("cbitimage", photo.getPhotoPath());
                frontIv.setUploadCallBack(frontViewCallBack);
            } else if (CHOOSE_BACK == requestCode) {
                backIv.upload("cbitimage", photo.getPhotoPath());
                backIv.setUploadCallBack(backViewCallBack);
            } else if (CHOOSE_HAND == requestCode) {
                handIv.upload("cbitimage", photo.getPhotoPath());
                handIv.setUploadCallBack(handViewCallBack);
            }
        }
    }

    /**
     * Each callback logs the URL and stores it. The lambda parameter shadows the field, hence the
     * explicit this.
     */
    private UploadSingleView.UploadCallBack frontViewCallBack = faceCard -> {
        PrintUtil.log("fileUrl:" + faceCard);
        this.faceCard = faceCard;
    };
    private UploadSingleView.UploadCallBack backViewCallBack = sideCard -> {
        PrintUtil.log("fileUrl:" + sideCard);
        this.sideCard = sideCard;
    };
    private UploadSingleView.UploadCallBack handViewCallBack = handCard -> {
        PrintUtil.log("fileUrl:" + handCard);
        this.handCard = handCard;
    };
}
