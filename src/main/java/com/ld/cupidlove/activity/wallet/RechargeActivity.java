/*
 * Fetches a receiving address from the server, shows it as text and as a QR code, and lets the
 * user copy the address or save the code image. onCreate sends the request with the cached token.
 * SystemAddress.success sets the text and builds the bitmap from the image view's current width
 * and height. Saving first asks for the storage permissions. It then reads the image view's
 * drawing cache after a short delay and writes it to a folder on external storage. Last, it
 * inserts the file into the system gallery and broadcasts a media scan for it.
 */
package com.ld.cupidlove.activity.wallet;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.presenter.SysAddressPresenterImp;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.ZXingUtils;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.PermissionUtils;
import com.alranex.android.geek.utils.PrintUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class RechargeActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.relative)
    RelativeLayout relative;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private SysAddressPresenterImp sysAddressPresenterImp;
    /**
     * Address payload from the response, kept as Object and turned into text by string
     * concatenation.
     */
    private Object data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);

        // The LinearLayout cast below requires relative's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //android 5.0以上
            // 设置状态栏的高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relative.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            relative.setLayoutParams(layoutParams);
            //状态栏背景设为白色
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            //字体颜色由白色改为黑色
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        sysAddressPresenterImp = new SysAddressPresenterImp(new SystemAddress());
        String token = StringCache.get("token");
        // The address arrives asynchronously in SystemAddress.success.
        sysAddressPresenterImp.mPresenter(token);
    }

    private class SystemAddress implements MContant.BackResult<CurrentBean> {

        @Override
        public void success(CurrentBean data) {
            if (data != null && data.getRetCode().equals("0")) {
                RechargeActivity.this.data = data.getData();
                // The same string is displayed and encoded, so the copied text matches what the QR
                // code holds.
                tvAddress.setText(RechargeActivity.this.data + "");

                //根据地址生成二维码
                Bitmap bitmap = ZXingUtils.createQRImage(RechargeActivity.this.data + "", ivCode.getWidth(), ivCode.getHeight());
                // The bitmap size comes from ivCode's width and height at the moment the response
                // arrives.
                ivCode.setImageBitmap(bitmap);

            } else if (data != null) {
                Toast.makeText(getBaseContext(), data.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(Throwable throwable) {

        }
    }

    @OnClick({R.id.tv_save, R.id.tv_code, R.id.btn_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_copy:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed text, which is whatever the last successful response set.
                clipboardManager.setText(tvAddress.getText());
                Toast.makeText(getBaseContext(), "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_code:
                //绑定状态查询
                startActivity(new Intent(this, BindStatusActivity.class));
                break;
            case R.id.tv_save:

                // save runs only from the success callback, after both storage permissions are
                // granted.
                PermissionUtils.getInstance().checkPermission(mActivity, new PermissionUtils.onPermissiionSuccessListener() {
                    @Override
                    public void onPermissionSuccess(int permissionCode, @NonNull List<String> permissions) {
                        save(ivCode);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
        }
    }

    private void save(View mView) {
        // The cache is enabled and built here, read 100 ms later on the posted runnable, and
        // destroyed once the image is saved.
        mView.setDrawingCacheEnabled(true);
        mView.buildDrawingCache();
        ivCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap mBitmap = mView.getDrawingCache();
                savePicture(mBitmap, "code.png");
                mView.destroyDrawingCache();
            }
        }, 100);

    }

    /**
     * Writes bm into a cbit folder at the external storage root, creating the folder when it is
     * absent. A null bitmap or an IOException during the write returns early with only a log, so
     * no gallery insert or scan happens.
     */
    public void savePicture(Bitmap bm, String fileName) {
        PrintUtil.log("savePicture: ");
        if (bm == null) {
            PrintUtil.log("savePicture: ------------------图片为空------");
            return;
        }

        String foldPath = Environment.getExternalStorageDirectory() + File.separator + "cbit";
        File dirFile = new File(foldPath);
        //如果文件夹不存在则创建
        if (!dirFile.exists()) {
            boolean mkdir = dirFile.mkdirs();
            PrintUtil.log("创建文件成功:" + mkdir);

        }

        File myCaptureFile = new File(dirFile, fileName);

        /**保存图片*/
        try {
            // An existing file with the same name is reused, and the FileOutputStream overwrites
            // its contents.
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            // Compresses at quality 90 into the buffered stream; flush and close complete the file
            // before it is passed to the gallery.
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();

        } catch (IOException e) {
            e.printStackTrace();
            PrintUtil.log("保存报错");
            return;
        }

        try {
            // The gallery copy is made only after the write above succeeded; a missing file only
            // logs.
            MediaStore.Images.Media.insertImage(getContentResolver(), myCaptureFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();

            PrintUtil.log("插入到系统图库报错");
        }
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + myCaptureFile.getPath())));
        // The success toast shows even if the gallery insert above logged an error.
        PrintUtil.toastMakeText("保存成功");
    }
}
