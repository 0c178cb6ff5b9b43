/*
 * Shows the user's identity verification result. onCreate pads the title bar below the status bar,
 * then fetches the auth record through UserBo.getAuthInfo while a wait dialog is up. The callback
 * parses the response data into an AuthInfoEntity and maps idAuth 0, 2 and 1 to a status icon and
 * label. It then fills in the name and ID number and adds one thumbnail per non-empty photo path
 * to photoLayout. Only idAuth 2 reveals the reason text and the button, which replaces this screen
 * with IdCodeActivity so the user can submit again.
 */
package com.ld.cupidlove.activity.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.AuthInfoEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.Window;

import java.util.ArrayList;
import java.util.List;

public class AuthStateActivity extends BaseActivity {

    @BindView(R.id.state)
    TextView stateTv;
    @BindView(R.id.name)
    TextView nameTv;
    @BindView(R.id.number)
    TextView numberTv;
    @BindView(R.id.photo_layout)
    LinearLayout photoLayout;
    @BindView(R.id.info)
    TextView infoTv;
    /**
     * Made visible only in the rejected branch of initUser; its click is handled by onViewClicked.
     */
    @BindView(R.id.auth)
    Button authTv;
    @BindView(R.id.tv_idDesc)
    TextView tv_idDesc;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_auth);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout;
        // every view access below depends on it.
        ButterKnife.bind(this);
        // From Lollipop on, the title bar's top margin is set to the status bar height and the bar
        // is made white with dark icons, so the title is not drawn under it. The cast assumes
        // titleLayout sits inside a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        initUser();
    }

    private void initUser() {
        // Dismissed at the end of the callback, after the views are filled.
        WaitDialog waitDialog = WaitDialog.show(mActivity);
        UserBo.getAuthInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean object) {
                // When isSuccess is false nothing is filled in and only the dialog is dismissed.
                if (object.isSuccess()) {
                    // The data object is turned into a string and parsed again as JSON into
                    // AuthInfoEntity.
                    AuthInfoEntity authInfo = JSONUtil.getObj(String.valueOf(object.getData()), AuthInfoEntity.class);
                    // idAuth 0 selects the ic_auth_reviewing icon, 2 the ic_auth_failed icon, 1
                    // the success icon. Any other value leaves stateTv as laid out, while name,
                    // number and photos are still filled.
                    if (authInfo.getIdAuth() == 0) {
                        Drawable withdraw_other = getResources().getDrawable(R.mipmap.ic_auth_reviewing);
                        stateTv.setCompoundDrawablesWithIntrinsicBounds(withdraw_other, null, null, null);
                        stateTv.setText("审核中");
                    } else if (2 == authInfo.getIdAuth()) {
                        Drawable withdraw_other = getResources().getDrawable(R.mipmap.ic_auth_failed);
                        stateTv.setCompoundDrawablesWithIntrinsicBounds(withdraw_other, null, null, null);
                        stateTv.setText("审核不通过");
                        // A null or empty reason shows a placeholder after the same prefix.
                        if (!TextUtils.isEmpty(authInfo.getResonMsg())) {
                            infoTv.setText("不通过原因：" + authInfo.getResonMsg());
                        } else {
                            infoTv.setText("不通过原因：无");
                        }
                        infoTv.setVisibility(View.VISIBLE);
                        authTv.setVisibility(View.VISIBLE);
                    } else if (1 == authInfo.getIdAuth()) {
                        Drawable withdraw_other = getResources().getDrawable(R.mipmap.success);
                        stateTv.setCompoundDrawablesWithIntrinsicBounds(withdraw_other, null, null, null);
                        stateTv.setText("审核通过");
                    }
                    nameTv.setText(authInfo.getRealName());
                    numberTv.setText(authInfo.getIdentityId());
                    List<String> photoList = new ArrayList<>();
                    // type picks the number label and the photos: "idCard" gives front, side and
                    // hand-held (three entries). Any other value is treated as a passport with two
                    // entries.
                    if ("idCard".equals(authInfo.getType())) {
                        tv_idDesc.setText("身份证号");
                        photoList.add(authInfo.getFaceCard());
                        photoList.add(authInfo.getSideCard());
                        photoList.add(authInfo.getHandCard());
                    } else {
                        tv_idDesc.setText("护照号");
                        photoList.add(authInfo.getPassportFacePic());
                        photoList.add(authInfo.getPassportSidePic());
                    }
                    // Each non-empty path becomes a 100 by 66 thumbnail, sized through
                    // Window.toPx, with a right margin of 10, centre-cropped and loaded from the
                    // image host prefix plus the path. Empty entries are skipped, so a passport
                    // record with one path yields one thumbnail.
                    for (int i = 0; i < photoList.size(); i++) {
                        ImageView imageView = new ImageView(mActivity);
                        if (!TextUtils.isEmpty(photoList.get(i))) {
                            GeekBitmap.display(mActivity, imageView, "http://images.example/" + photoList.get(i));
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Window.toPx(100), Window.toPx(66));
                            layoutParams.rightMargin = Window.toPx(10);
                            imageView.setLayoutParams(layoutParams);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            photoLayout.addView(imageView);
                        }
                    }
                }
                waitDialog.dismiss();
            }
        });
    }


    /**
     * Opens the verification form and finishes this screen, so backing out of the form does not
     * return to the rejected status.
     */
    @OnClick(R.id.auth)
    public void onViewClicked() {
        Intent intent = new Intent(mActivity, IdCodeActivity.class);
        startActivity(intent);
        finish();
    }
}
