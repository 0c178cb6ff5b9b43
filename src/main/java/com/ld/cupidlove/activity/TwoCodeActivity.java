package com.ld.cupidlove.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockInputNameActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockQrCodeActivity;
import com.ld.cupidlove.activity.wallet.ExtractActivity;
import com.ld.cupidlove.bo.LoveLockBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.SharedPreferenceUtil;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.view.FindViewById;

import java.io.IOException;
import java.io.InputStream;

/**
 * 扫一扫: reads a QR code from a picture the user picks. From the withdraw screen the code is a
 * wallet address, which goes back to a new withdraw screen as "result"; elsewhere it is the
 * partner's love-lock code ("LD://?type=3&id=key"), which joins their lock.
 */
public class TwoCodeActivity extends BaseActivity {

    /**
     * Request code of the image picker, checked in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    @FindViewById(id = R.id.btn_pick)
    private View btnPick;

    /**
     * The screen that opened the scanner: fields are set before onCreate puts this screen on the
     * stack, so the top of the stack is still the caller.
     */
    private final Activity caller = ActivityManager.getActivity().get();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_code);
        btnPick.setOnClickListener(v -> pickImage());
        // The picker opens as soon as the screen does. The button opens it again after a cancel.
        pickImage();
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request leaves the screen as it is.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        String text = decode(data.getData());
        if (text == null) {
            showToast("未识别到二维码");
        } else if (caller instanceof ExtractActivity) {
            // The waiting withdraw screen is closed and a new one opened with the address, so only
            // one stays on the stack.
            ActivityManager.getActivity().finish(ExtractActivity.class);
            Intent intent = new Intent(mActivity, ExtractActivity.class);
            intent.putExtra("result", text);
            startActivity(intent);
            finish();
        } else if (text.startsWith("LD://") && "3".equals(Uri.parse(text).getQueryParameter("type"))) {
            scanLoveLock(Uri.parse(text).getQueryParameter("id"));
        } else {
            showToast("无法识别该二维码");
        }
    }

    /**
     * The text of the first code found in the picture, or null when there is none.
     */
    private String decode(Uri uri) {
        // Try-with-resources closes the stream. A missing file is an IOException and gives null.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream gives null when the content is not a picture.
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // There is one ARGB int per pixel, e.g. 1000 × 1000 needs 1,000,000 ints, about 4 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The pixels become luminance, then black and white for the reader.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            // The reader tries each format it supports and throws NotFoundException when none is
            // found.
            return new MultiFormatReader().decode(binaryBitmap).getText();
        } catch (IOException | NotFoundException e) {
            return null;
        }
    }

    /**
     * Joins the partner's lock: the server tells the partner by push, and this side writes its
     * name next, on the session's key.
     */
    private void scanLoveLock(String key) {
        showWaitDialog();
        LoveLockBo.scanLovelockQrCode(mActivity, key, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean result) {
                dismissWaitDialog();
                // The key is saved before the name screen opens, for the steps that follow on this
                // session.
                SharedPreferenceUtil.putStringValue("LOCK_KEY", key);
                Bundle bundle = new Bundle();
                // TYPE_RECEIVE marks this phone as the side that joins.
                bundle.putString("TYPE", LoveLockInputNameActivity.TYPE_RECEIVE);
                startActivity(LoveLockInputNameActivity.class, bundle);
                // The lock started on this phone, if any, gives way to the partner's.
                ActivityManager.getActivity().finish(LoveLockQrCodeActivity.class);
                finish();
            }

            @Override
            public void onFail(int code, CurrentBean result) {
                dismissWaitDialog();
                // The wait dialog closes first, then the server's message is shown.
                showToast(result.getErrorMsg());
            }
        });
    }
}
