/*
 * Shows a QR code for starting a love lock and builds a shareable poster of it. initView reads the
 * map point id from the extras and wires the title bar's buttons. initData then runs
 * getLoveLockKey: it shows a wait dialog and asks LocationUtils for the device location. It then
 * sends the point id, longitude and latitude to LoveLockBo.startLoveLockPlay. On success the
 * returned key is saved under "LOCK_KEY", drawn into ivCode and rendered again into an off-screen
 * poster held in finalBitmap, which the share action needs. The scan button opens TwoCodeActivity
 * only after the camera permission check succeeds.
 */
package com.ld.cupidlove.activity.love.lock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.TwoCodeActivity;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.LoveLockBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.ScreenShotUtils;
import com.ld.cupidlove.utils.ShareCodeUtils;
import com.ld.cupidlove.utils.SharedPreferenceUtil;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.share.ContentShare;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alranex.android.geek.utils.PermissionUtils;

import java.util.List;

public class LoveLockQrCodeActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.tv_tips)
    BubbleTextView tvTips;

    @BindView(R.id.iv_code)
    ImageView ivCode;

    @BindView(R.id.btn_scan)
    Button btn_scan;

    /**
     * Taken from the "pointId" extra; it stays null when the intent has no extras, and is still
     * sent to startLoveLockPlay as it is.
     */
    private String loveMapPointId;
    /**
     * Lock key returned by the server; it feeds both the on-screen code and the poster.
     */
    private String key;

    /**
     * Null until the key request succeeds, so sharing does nothing before that or after a failed
     * request.
     */
    private Bitmap finalBitmap;

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            loveMapPointId = extras.getString("pointId");
        }
        // The title bar's "分享" hands the code's poster to the share sheet.
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View v) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View v) {
                showShareDialog();
            }
        });
    }

    @Override
    public void initData() {
        getLoveLockKey();
    }


    /**
     * 获取启动 爱的加密锁 二维码信息
     */
    private void getLoveLockKey() {
        // The dialog is dismissed only in the two network callbacks, so it stays up until the lock
        // request answers.
        showWaitDialog();
        LocationUtils.getInstance().startLocation(mContext, new LocationUtils.OnLocationSuccessListener() {
            @Override
            public void onLocationInfo(AMapLocation aMapLocation) {
                LoveLockBo.startLoveLockPlay(mContext, loveMapPointId, aMapLocation.getLongitude(),
                        aMapLocation.getLatitude(), new NetResultCallBack<String>() {
                            @Override
                            public void onSuccess(int code, CurrentBean<String> result) {
                                key = result.getData();
                                //生成爱的加密锁的二维码
                                SharedPreferenceUtil.putStringValue("LOCK_KEY", key);
                                ShareCodeUtils.setShareLoveLockQrCode(key, ivCode);
                                // Must run after key is assigned, because getShareFinalBitmap
                                // draws its own code from key.
                                finalBitmap = getShareFinalBitmap();
                                dismissWaitDialog();
                            }

                            @Override
                            public void onFail(int code, CurrentBean<String> result) {
                                showToast(result.getErrorMsg());
                                dismissWaitDialog();
                            }
                        });
            }
        });
    }


    /**
     * Opens the share dialog only when the poster exists; otherwise a tap does nothing and shows
     * nothing.
     */
    private void showShareDialog() {
        ContentShare share = new ContentShare(mContext);
        if (finalBitmap != null) {
            share.setShareBitmap(finalBitmap);
            DialogManager.getInstance().showShareDialog(mContext, share);
        }
    }

    @SuppressLint("SetTextI18n")
    private Bitmap getShareFinalBitmap() {
        // Inflated with no parent, so it is never attached to the window and must be laid out by
        // hand before it can be captured.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_love_lock_qrcode, null);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        ImageView ivCode = view.findViewById(R.id.iv_code);
        ShareCodeUtils.setShareLoveLockQrCode(key, ivCode);
        tvTips.setText("亲爱的，我在 “爱你”APP 等你一起启\n动区块链爱情锁，快识别二维码下载吧，\n注册登录后扫描我的锁码就可以和我一\n起启动爱情锁啦，将我们的爱情锁在数\n字空间，让爱天长地久吧！");
        // Lays the view out at the full screen width; layoutView then gives it its content's height,
        // so the captured bitmap holds the whole tip and code.
        AppUtils.layoutView(view, ScreenUtils.getScreenWidth(mContext), DisplayUtil.dip2px(mContext, 90f));
        return ScreenShotUtils.getBitmap(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_lock_qrcode;
    }


    /**
     * Only btn_scan acts; taps on the tip, the code image and the title fall through to the
     * default branch.
     */
    @OnClick({R.id.tv_tips, R.id.iv_code, R.id.title, R.id.btn_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scan://扫描二维码
                //判断是否拥有相机权限
                PermissionUtils.getInstance().checkPermission(mActivity, new PermissionUtils.onPermissiionSuccessListener() {
                    @Override
                    public void onPermissionSuccess(int requestCode, @NonNull List<String> perms) {
                        startActivity(TwoCodeActivity.class, null);
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.tv_tips:
            case R.id.iv_code:
            case R.id.title:
            default:
                break;
        }
    }
}
