/*
 * Shows a certificate page and can save it as an image. initView sets the action-bar title, its
 * colour and the back icon, while initData is empty. Tapping save asks PermissionUtils for
 * WRITE_EXTERNAL_STORAGE and hands it a callback. That callback captures the scroll view, joins
 * the capture with a share-code bitmap, and saves the result through FileUtil. A toast appears
 * only when the save reports success.
 */
package com.ld.cupidlove.activity.bindingcp;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.utils.FileUtil;
import com.ld.cupidlove.utils.ScreenShotUtils;
import com.ld.cupidlove.utils.ShareCodeUtils;
import com.alranex.android.geek.utils.PermissionUtils;
import com.alranex.android.geek.view.CircleImageView;

public class CPBookDeatilActivity extends NewBaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view_actionbar_tv_title)
    TextView viewActionbarTvTitle;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_share)
    Button tvShare;
    @BindView(R.id.scrollView)
    ScrollView scroll_view;
    @BindView(R.id.img_body)
    CircleImageView imgBody;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name_boy)
    TextView tvNameBoy;
    @BindView(R.id.img_girl)
    CircleImageView imgGirl;
    @BindView(R.id.tv_name_girl)
    TextView tvNameGirl;
    @BindView(R.id.tv_numer)
    TextView tvNumer;
    @BindView(R.id.tv_books_detail_name)
    TextView tvBooksDetailName;

    @Override
    public void initView() {
        viewActionbarTvTitle.setText("真爱证");
        viewActionbarTvTitle.setTextColor(getResources().getColor(R.color.white));
        // The back icon is set here in code, so this drawable replaces whatever the layout gives
        // img_back.
        imgBack.setImageDrawable(getResources().getDrawable(R.mipmap.back));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpbook_deatil;
    }

    @OnClick({R.id.img_back, R.id.btn_save, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.btn_save:
                savePicture();
                break;
            case R.id.tv_share:

                break;
        }
    }


    private void savePicture() {
        // The capture and save run inside the callback passed to checkPermission, not right after
        // this call, so their timing depends on PermissionUtils.
        PermissionUtils.getInstance().checkPermission(mActivity, (requestCode, permissions) -> {
            Bitmap bitmap = getShareFinalBitmap();
            // The file name is the current time in milliseconds, for example "1234567890123", so
            // saves made in different milliseconds get different names. When isSaved is false,
            // nothing is shown to the user.
            boolean isSaved = FileUtil.savePicture(mContext, bitmap, System.currentTimeMillis() + "");
            if (isSaved)
                showToast("保存成功");

        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }


    private Bitmap getShareFinalBitmap() {
        // Builds the share-code image from the white and textcoloe3 colour resources; it becomes
        // the second input to the combine step.
        Bitmap codeBitmap = ShareCodeUtils.getShareCodeBitmap(mContext,
                R.color.white,R.color.textcoloe3);
        //至此得到了最终的bitmap
        return ScreenShotUtils.combineBitmapsIntoOnlyOne(ScreenShotUtils.getBitmapByView(scroll_view), codeBitmap, (Activity) mContext);
    }
}
