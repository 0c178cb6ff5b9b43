/*
 * Shows the user's invitation code image and lets them save it to storage, share an invite link,
 * or refresh the code. onCreate binds the views, moves the title bar below the status bar, and
 * wires the dialog, click and long-click handlers. It then loads the code image 300 ms later.
 * Clicks on the go button and the refresh text go to a ShareClickListener, which reads this
 * activity's package-visible fields (btnGo, refreshCodeTv, ivImage, nodeId, umShareListener).
 * Saving runs in order: long press, confirm dialog, storage permission check, then a delayed
 * snapshot of ivImage written to a file.
 */
package com.ld.cupidlove.activity.share;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.dialog.SavePictureDialog;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.FileUtil;
import com.ld.cupidlove.utils.ShareCodeUtils;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.utils.PermissionUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class MyAngelActivitys extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.refresh)
    TextView refreshCodeTv;

    @BindView(R.id.iv_one)
    ImageView ivOne;

    @BindView(R.id.tv_one)
    TextView tvOne;

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.iv_qrs)
    ImageView ivQrs;

    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.btn_go)
    Button btnGo;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @BindView(R.id.save)
    TextView saveTv;

    private SavePictureDialog savePictureDialog;

    /**
     * Invite node read from the "NODE_ID" extra. It is 0 when the extra is absent, and
     * ShareClickListener uses 0 to pick the generic share title.
     */
    int nodeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_angles);
        ButterKnife.bind(this);
        // From API 21 on, the window is drawn under the status bar, so the title bar's top margin
        // is set to the status bar height. The cast needs titleLayout's parent to be a
        // LinearLayout.
        if (Build.VERSION.SDK_INT >= 21) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            params.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(params);
        }
        DecorViewUtil.setFullAndTranslucent(mActivity);

        nodeId = getIntent().getIntExtra("NODE_ID", 0);

        savePictureDialog = new SavePictureDialog(mActivity);
        savePictureDialog.setConfirmListener(new SavePictureDialog.ConfirmListener() {
            @Override
            public void confirm() {
                save();
            }
        });

        // Both views share one listener, which tells them apart by identity.
        btnGo.setOnClickListener(clickListener);
        refreshCodeTv.setOnClickListener(clickListener);

        ivImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                savePictureDialog.show();
                return false;
            }
        });

        // Handler() takes the looper of the calling thread, here the main thread, so the bitmap is
        // set on the UI thread 300 ms after creation.
        new Handler().postDelayed(() -> ShareCodeUtils.setAppCodeBitmap(mActivity, ivImage), 300);
    }

    private void save() {
        // saveCode runs only from the success callback, once both storage permissions are granted.
        PermissionUtils.getInstance().checkPermission(mActivity, new PermissionUtils.onPermissiionSuccessListener() {
            @Override
            public void onPermissionSuccess(int requestCode, @NonNull List<String> perms) {
                saveCode();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void saveCode() {
        // The drawing cache is enabled and built before the delay, so the read 100 ms later gets a
        // bitmap of what ivImage shows. The cache is destroyed after "code.png" is written.
        ivImage.setDrawingCacheEnabled(true);
        ivImage.buildDrawingCache();
        ivImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bp =ivImage.getDrawingCache();
                FileUtil.savePicture(mActivity, bp, "code.png");
                ivImage.destroyDrawingCache();
            }
        }, 100);
        // Recorded as soon as the save is scheduled, before the delayed write has run.
        UmengUtil.recordEvent("saveQrCode");
    }

    /**
     * Field initializers run before onCreate, so the listener already exists when onCreate
     * registers it.
     */
    private View.OnClickListener clickListener = new ShareClickListener(this);

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Passed to the share dialog by ShareClickListener; every callback is empty.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
