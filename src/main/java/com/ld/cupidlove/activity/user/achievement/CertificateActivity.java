/*
 * Shows a certificate screen where the user can go back, copy a fixed text to the clipboard, or
 * save the screen as a picture. Saving hides the save button and asks for the external-storage
 * write permission. It then captures the scroll view's content as a bitmap, joins it with a
 * share-code bitmap, and writes the result to a file named after the current time. The view fields
 * and the click handler are attached by ButterKnife in onCreate.
 */
package com.ld.cupidlove.activity.user.achievement;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.FileUtil;
import com.ld.cupidlove.utils.ScreenShotUtils;
import com.ld.cupidlove.utils.ShareCodeUtils;
import com.alranex.android.geek.utils.PermissionUtils;

/**
 * 功能描述：证书
 */
public class CertificateActivity extends NewBaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_certificate_name)
    TextView tvCertificateName;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_create_number)
    TextView tvCreateNumber;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    @Override
    public void initView() {
        tvSave.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and onViewClicked. Every lookup is required, so a layout that
        // lacks any of the bound ids fails here.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.img_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_copy:
                AppUtils.copy(mContext,"上链哈希值");
                break;
            case R.id.tv_save:
                // Hidden before the picture is taken. Nothing in this class makes it visible
                // again.
                tvSave.setVisibility(View.GONE);
                savePicture();
                break;
        }
    }

    private void savePicture() {
        // The capture and save run inside the permission helper's callback, so they happen only
        // when that helper calls back. A false result from FileUtil.savePicture shows no message.
        PermissionUtils.getInstance().checkPermission(mActivity, (requestCode, permissions) -> {
            Bitmap bt = getShareFinalBitmap();
            // The file name is the current epoch time in milliseconds as text, so saves made in
            // different milliseconds get different names.
            if (FileUtil.savePicture(mContext, bt, System.currentTimeMillis() + "")) {
                showToast("保存成功");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private Bitmap getShareFinalBitmap() {
        // Builds the share-code image from the given colour resource and white, then captures the
        // full scroll view content.
        Bitmap codeBitmap = ShareCodeUtils.getShareCodeBitmap(mContext, R.color.color_fa4b67, Color.WHITE);
        Bitmap contentBitmap = ScreenShotUtils.getBitmapByView(scroll_view);
        // mContext is cast to Activity, so the base class's context must be the activity itself.
        return ScreenShotUtils.combineBitmapsIntoOnlyOne(contentBitmap, codeBitmap, (Activity) mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override
    public void initData() {

    }
}
