/*
 * Lets a recommend officer view and edit profile details: name, phone, city, age, sex, job and
 * WeChat account. On start it loads the officer's info from the server and fills each row. Tapping
 * a row either opens an edit screen for a result or, for sex, opens a picker and saves directly.
 * Results come back through onActivityResult under request codes 0 to 5 and update the row text,
 * and a city change is also sent to the server. Leaving by the title's left button or the back key
 * always opens MyRecommendActivity and finishes.
 */
package com.ld.cupidlove.activity.recommendofficer.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.map.CityFilterActivity;
import com.ld.cupidlove.activity.recommendofficer.MyRecommendActivity;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.RecommendOfficerBo;
import com.ld.cupidlove.entity.RecommendOfficerInfo;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.views.CustomMoreTextView;
import com.ld.cupidlove.views.TitleBar;
import com.alranex.android.geek.utils.JSONUtil;

/**
 * 说明： 补全资料
 */
public class CompleteInfoActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ct_name)
    CustomMoreTextView ctName;
    @BindView(R.id.ct_phone)
    CustomMoreTextView ctPhone;
    @BindView(R.id.ct_cityName)
    CustomMoreTextView ctCityName;
    @BindView(R.id.ct_age)
    CustomMoreTextView ctAge;
    @BindView(R.id.ct_sex)
    CustomMoreTextView ctSex;
    @BindView(R.id.ct_job)
    CustomMoreTextView ctJob;
    @BindView(R.id.ct_wxAccount)
    CustomMoreTextView ctWxAccount;

    /**
     * 性别
     */
    private String sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    @Override
    public void initView() {
        // All seven rows share one listener that dispatches on the view id.
        ClickUtils.viewClick(ctName, clickListener);
        ClickUtils.viewClick(ctPhone, clickListener);
        ClickUtils.viewClick(ctCityName, clickListener);
        ClickUtils.viewClick(ctAge, clickListener);
        ClickUtils.viewClick(ctSex, clickListener);
        ClickUtils.viewClick(ctJob, clickListener);
        ClickUtils.viewClick(ctWxAccount, clickListener);
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View v) {
                // The left title button takes the same exit path as the back key.
                exit();
            }

            @Override
            public void RightButtonOnClick(View v) {

            }
        });
    }

    @Override
    public void initData() {
        initUserInfo();
    }

    private void exit() {
        // Opens MyRecommendActivity before finishing instead of only returning to the previous
        // screen.
        startActivity(MyRecommendActivity.class,null);
        finish();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    /**
     * These request codes must match the cases in onActivityResult: 0 name, 1 phone, 2 city, 3
     * job, 4 WeChat, 5 age.
     */
    ClickUtils.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.ct_name:
                startActivityResult(UpdateRecommentNameActivity.class, null, 0);
                break;
            case R.id.ct_phone:
                startActivityResult(UpdatePhoneActivity.class, null, 1);
                break;
            case R.id.ct_cityName:
                Bundle bundle = new Bundle();
                // Both picker flags are passed as false; the chosen city returns through
                // onActivityResult with request code 2.
                bundle.putBoolean("isSendEventMsg", false);
                bundle.putBoolean("ISSHOW_TAB", false);
                startActivityResult(CityFilterActivity.class, bundle, 2);
                break;
            case R.id.ct_age:
                startActivityResult(UpdateAgeActivity.class, null, 5);
                break;
            case R.id.ct_sex:
                // After setBasicInfo, sex holds "01" or "02"; the server is called only when the
                // picked value differs, so picking the current sex again does nothing.
                DialogManager.getInstance().showSexSelectPop(mActivity, sex, value -> {
                    if (!value.equals(sex)) {
                        updateSex(value);
                    }
                });
                break;
            case R.id.ct_job:
                startActivityResult(UpdateJobActivity.class, null, 3);
                break;
            case R.id.ct_wxAccount:
                startActivityResult(UpdateWxAccountActivity.class, null, 4);
                break;
        }
    };

    /**
     * 获取用户信息
     */
    private void initUserInfo() {
        showWaitDialog();
        RecommendOfficerBo.getRecOfficerInfo(mContext, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestTag, CurrentBean response) {
                dismissWaitDialog();
                // Converts getData() to its string form and parses it as RecommendOfficerInfo
                // before filling the rows.
                RecommendOfficerInfo recommendOfficerInfo = JSONUtil.getObj(String.valueOf(response.getData()), RecommendOfficerInfo.class);
                setBasicInfo(recommendOfficerInfo);
            }

            @Override
            public void onFail(int requestTag, CurrentBean response) {
                showToast(response.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 填充基本数据
     *
     * @param recommendOfficerInfo
     */
    private void setBasicInfo(RecommendOfficerInfo recommendOfficerInfo) {
        // Each null or empty value is shown as an empty string.
        ctName.setRightText(TextUtils.isEmpty(recommendOfficerInfo.getUserName()) ? "" : recommendOfficerInfo.getUserName());
        ctPhone.setRightText(TextUtils.isEmpty(recommendOfficerInfo.getTelephone()) ? "" : recommendOfficerInfo.getTelephone());
        ctCityName.setRightText(TextUtils.isEmpty(recommendOfficerInfo.getCity()) ? "" : recommendOfficerInfo.getCity());
        ctAge.setRightText(TextUtils.isEmpty(recommendOfficerInfo.getAge()) ? "" : recommendOfficerInfo.getAge());

        sex = recommendOfficerInfo.getGender();
        // A server gender of "1" becomes local code "01" with the first label. Every other value,
        // including null or empty, becomes "02"; for example, "1" gives "01", while "2" or null
        // gives "02".
        if ("1".equalsIgnoreCase(sex)) {
            sex = "01";
            ctSex.setRightText("小哥哥");
        } else {
            sex = "02";
            ctSex.setRightText("小姐姐");
        }
        ctJob.setRightText(TextUtils.isEmpty(recommendOfficerInfo.getProfession()) ? "" : recommendOfficerInfo.getProfession());
        ctWxAccount.setRightText(TextUtils.isEmpty(recommendOfficerInfo.getWechat()) ? "" : recommendOfficerInfo.getWechat());
    }

    /**
     * 修改性别
     *
     * @param value
     */
    private void updateSex(final String value) {
        showWaitDialog();
        // Converts back to the server's code: "01" gives "1", and anything else gives "2".
        RecommendOfficerBo.updateSex(mContext, "01".equals(value) ? "1" : "2",
                new NetResultCallBack() {
                    @Override
                    public void onSuccess(int requestTag, CurrentBean response) {
                        dismissWaitDialog();
                        // The row and field change only after the server accepts, so a failed
                        // request leaves the old sex shown.
                        updateSexSuccess(value);
                    }

                    @Override
                    public void onFail(int requestTag, CurrentBean response) {
                        showToast(response.getErrorMsg());
                        dismissWaitDialog();
                    }
                });
    }

    private void updateSexSuccess(String value) {
        ctSex.setRightText("01".equals(value) ? "小哥哥" : "小姐姐");
        // Keeping sex in step lets the next picker open on the saved value and skip unchanged
        // choices.
        sex = value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data change nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 0:
                    //修改昵称
                    String nickName = data.getStringExtra("nickName");
                    // This case and cases 1, 3, 4 and 5 only update the displayed text; no request
                    // is made from this screen for them.
                    ctName.setRightText(nickName);
                    break;
                case 1:
                    //修改电话
                    String phone = data.getStringExtra("phone");
                    ctPhone.setRightText(phone);
                    break;
                case 2:
                    //城市
                    String name = data.getStringExtra("SELECTED_CITY_NAME");
                    String province = data.getStringExtra("SELECTED_PROVINCE");
                    // The city case is the only result that sends a request from this screen.
                    updateCity(name, province);
                    break;
                case 3:
                    //职业
                    String job = data.getStringExtra("job");
                    ctJob.setRightText(job);
                    break;
                case 4:
                    //微信
                    String wxAccount = data.getStringExtra("wxAccount");
                    ctWxAccount.setRightText(wxAccount);
                    break;
                case 5:
                    //年龄
                    String age = data.getStringExtra("age");
                    ctAge.setRightText(age);
                    break;
            }
        }
    }


    private void updateCity(String name, String province) {
        showWaitDialog();
        // The row shows the new name at once, before the server confirms it.
        ctCityName.setRightText(name);
        if (TextUtils.isEmpty(province)) {
            // When the picker returns no province, the city name is geocoded and the province from
            // that result is committed. The wait dialog opened above stays up until commitCity's
            // callback runs.
            LocationUtils.getInstance().getLatlngByCityName(mContext, name,
                    geocodeAddress -> commitCity(name, geocodeAddress.getProvince()));
        } else {
            commitCity(name, province);
        }
    }

    private void commitCity(String city, String province) {
        RecommendOfficerBo.updateCity(mContext, province, city, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestTag, CurrentBean response) {
                // Event 27 is posted to MyRecommendActivity only after the server accepts the
                // city.
                EventMsgManger.getInstance().postMsg(MyRecommendActivity.class, 27);
                dismissWaitDialog();
            }

            @Override
            public void onFail(int requestTag, CurrentBean response) {
                showToast(response.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    @Override
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        // Returns true after exit so the key is reported as handled.
        exit();
        return true;
    }
}
