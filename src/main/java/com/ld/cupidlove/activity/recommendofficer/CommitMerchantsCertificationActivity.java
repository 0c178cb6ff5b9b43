/*
 * Collects a merchant certification request for a point: manager name, phone number, an address
 * picked from a location popup, a store type from a fetched list, a required license image, an
 * optional logo and whether the store has a device. All answers go into one MerchanCertityInfo
 * that is kept across calls. Submitting runs a chain: checkValue validates and fills the request,
 * uploadImage sends the license to OSS, uploadLogo runs only if a logo was picked, and commitAuth
 * posts the request. One wait dialog covers the whole chain. The commit button is enabled only
 * when all three text fields have text and the license image is showing.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.map.PunchMapFragment;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.RecommendOfficerBo;
import com.ld.cupidlove.entity.MerchanCertityInfo;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.popup.ScenesFilterPop;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.TitleBar;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.oss.OSSUpload;
import com.mangjikeji.android.photoview.entity.Photo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 提交商家认证页面
 */

public class CommitMerchantsCertificationActivity extends NewBaseActivity {
    @BindView(R.id.cb_type)
    CheckBox cbType;
    @BindView(R.id.et_storeManagerName)
    EditText etStoreManagerName;
    @BindView(R.id.et_storeTelNo)
    EditText etStoreTelNo;
    @BindView(R.id.et_storeAddress)
    TextView etStoreAddress;
    @BindView(R.id.tv_addImage)
    TextView tvAddImage;
    @BindView(R.id.iv_storeLicenseImage)
    ImageView ivStoreLicenseImage;
    @BindView(R.id.tv_addStoreLogo)
    TextView tvAddStoreLogo;
    @BindView(R.id.iv_storeLogoImage)
    ImageView ivStoreLogoImage;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btn_commit)
    DefaultBtnStyleView btnCommit;
    @BindView(R.id.title)
    TitleBar title;
    /**
     * Built up across the page: the id in initView, the store type from the type list or popup,
     * the address when one is picked, the other fields in checkValue, and the image URLs in the
     * upload callbacks.
     */
    private MerchanCertityInfo requestParams;
    /**
     * Local path of the chosen logo; it may stay empty, in which case uploadImage skips the logo
     * upload.
     */
    private String logoPath;
    /**
     * Local path of the chosen license; checkValue rejects the submission while this is empty.
     */
    private String licensePath;
    /**
     * Set before the picker opens so that onActivityResult knows which slot the single returned
     * photo fills.
     */
    private boolean isLogo;
    /**
     * Set to true only in checkEdit's subscriber; onActivityResult reads it to decide the button
     * state after a license is picked.
     */
    private boolean isNoEmpty; // 是否非空
    /**
     * Empty until getStoreTypes succeeds, and then replaced by the server list, which is handed to
     * the filter popup.
     */
    private List<ScenesTypeEntity> scenesTypeEntityList;
    /**
     * Created on the first check of the type box and shown again on later checks.
     */
    private ScenesFilterPop scenesFilterPop;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_merchants_certification;
    }

    @Override
    public void initView() {
        // Extras are optional; without them the request has no id.
        Bundle bundle = getIntent().getExtras();
        requestParams = new MerchanCertityInfo();
        if (bundle != null) {
            String pointId = bundle.getString("pointId");
            requestParams.setId(pointId);
        }
        scenesTypeEntityList = new ArrayList<>();
        // Sets up the OSS uploader that uploadImage and uploadLogo use, posted through the handler
        // instead of run inline.
        handler.post(() -> OSSUpload.getUpload().init(
                mActivity,
                "https://app.example/common/alioss/distribute_token"));
        initClickListener();

    }


    private void initClickListener() {

        // Validation comes first, so uploads start only with a complete request; checkValue also
        // writes the validated fields.
        ClickUtils.viewClick(btnCommit, view -> {
            if (checkValue()) {
                uploadImage();
            }
        });
        //点击门店详细地址
        ClickUtils.viewClick(etStoreAddress, view -> {
            DialogManager.getInstance().showSelectAddressPop(mContext, o -> {
                PoiItem selectCity = (PoiItem) o;
                // Province, city and district, then the snippet. When the snippet equals the
                // district name, the POI title is used instead, so the district is not repeated.
                etStoreAddress.setText(String.format("%s%s%s%s",
                        selectCity.getProvinceName(),
                        selectCity.getCityName(),
                        selectCity.getAdName(),
                        selectCity.getAdName().equals(selectCity.getSnippet()) ? selectCity.getTitle() : selectCity.getSnippet()));
                // Written straight into the request as well as the field, so the address is set
                // even before checkValue runs.
                requestParams.setStoreAddress(etStoreAddress.getText().toString().trim());
            });
        });
        //上传商家证件
        ClickUtils.viewClick(tvAddImage, view -> {
            isLogo = false;
            ImageScanMananger.selectSingleImage(mActivity);
        });
        //上传商家logo
        ClickUtils.viewClick(tvAddStoreLogo, view -> {
            isLogo = true;
            ImageScanMananger.selectSingleImage(mActivity);
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Loads the types, starts watching the text fields, and checks the first radio child so
        // that checkValue always finds a selection.
        getStoreTypes();
        checkEdit();
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
        radioButton.setChecked(true);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    /**
     * 监测当前页面输入框值的改变
     */
    @SuppressLint("CheckResult")
    private void checkEdit() {
        // combineLatest emits only after each of the three views has emitted. RxTextView emits the
        // current text on subscribe, so the button state is computed at once.
        Observable.combineLatest(
                RxTextView.textChanges(etStoreManagerName),
                RxTextView.textChanges(etStoreTelNo),
                RxTextView.textChanges(etStoreAddress),
                (storeManagerName, storeTelNo, storeAddress) -> {
                    // If getLimitSubstring returns text, it replaces the name and the cursor moves
                    // to the end. Writing the field fires textChanges again, so the combiner runs
                    // again on the new text.
                    String limitSubstring = StringUtils.getLimitSubstring(this.mActivity, storeManagerName.toString(), 12, true);
                    if (!TextUtils.isEmpty(limitSubstring)) {
                        etStoreManagerName.setText(limitSubstring);
                        etStoreManagerName.setSelection(limitSubstring.length());
                    }
                    if (TextUtils.isEmpty(storeManagerName) || TextUtils.isEmpty(storeTelNo) || TextUtils.isEmpty(storeAddress)) {
                        return false;
                    }
                    return true;
                }
        ).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean o) {
                // Both conditions are needed: all text is present and the license image is
                // visible.
                if (o) {
                    isNoEmpty = true;
                }
                if (o && ivStoreLicenseImage.getVisibility() == View.VISIBLE) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
            }
        });
    }

    private void initStoreTypeCheckListener() {
        // Only a change to checked does anything. Picking an item or dismissing the popup unchecks
        // the box, so the next tap checks it again and opens the popup.
        cbType.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                if (scenesFilterPop == null) {
                    scenesFilterPop = DialogManager.getInstance().showScenecFilterPop(mContext, ll_filter, true, scenesTypeEntityList, (Object o) -> {
                        cbType.setChecked(false);
                        ScenesTypeEntity scenesTypeEntity = (ScenesTypeEntity) o;
                        cbType.setText(scenesTypeEntity.getText());
                        // The label shows the type text, while the request stores its value.
                        requestParams.setStoreType(scenesTypeEntity.getVal());
                    }, new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            cbType.setChecked(false);
                        }
                    });
                } else {
                    scenesFilterPop.show();
                }
            }
        });
    }

    /**
     * 获取商家类型 接口
     */
    private void getStoreTypes() {
        showWaitDialog();
        RecommendOfficerBo.getStoreTypeList(mContext, new NetResultCallBack() {
            @Override
            public void onSuccess(int action, CurrentBean currentBean) {
                dismissWaitDialog();
                // The listener is attached only here, so an empty list leaves the box inert and
                // the store type unset.
                scenesTypeEntityList = JSONUtil.getListObj(currentBean.getDataString(), ScenesTypeEntity.class);
                if (scenesTypeEntityList.size() > 0) {
                    initStoreTypeCheckListener();
                    cbType.setText(scenesTypeEntityList.get(0).getText());
                    requestParams.setStoreType(scenesTypeEntityList.get(0).getVal());
                }
            }

            @Override
            public void onFail(int action, CurrentBean currentBean) {
                dismissWaitDialog();
                showToast(currentBean.getErrorMsg());
            }
        });
    }

    /**
     * 判断输入框是否规范
     *
     * @return true or false
     */
    private boolean checkValue() {
        // Each failure shows a toast and stops. Fields that already passed have been written into
        // requestParams, so a failed check can still update earlier fields.
        if (TextUtils.isEmpty(etStoreManagerName.getText().toString().trim())) {
            showToast("请输入商家负责人姓名");
            return false;
        }

        requestParams.setStoreManager(etStoreManagerName.getText().toString().trim());

        if (TextUtils.isEmpty(etStoreTelNo.getText().toString().trim())) {
            showToast("请输入负责人手机号码");
            return false;
        } else if (etStoreTelNo.getText().toString().trim().length() < 11) {
            showToast("手机号码格式错误");
            return false;
        }

        requestParams.setStoreTelNo(etStoreTelNo.getText().toString().trim());

        if (TextUtils.isEmpty(etStoreAddress.getText().toString().trim())) {
            showToast("请选择见证地详细地址");
            return false;
        }

        requestParams.setStoreAddress(etStoreAddress.getText().toString().trim());

        if (TextUtils.isEmpty(licensePath)) {
            showToast("请上传营业执照");
            return false;
        }
        // "y" when radioBtn1 is checked and "n" for any other selection.
        requestParams.setStoreHasDevice(radioGroup.getCheckedRadioButtonId() == R.id.radioBtn1 ? "y" : "n");

        return true;
    }

    //提交商家认证
    private void commitAuth() {
        // Last step of the upload chain. Its wait dialog was opened in uploadImage, so both
        // callbacks close it.
        RecommendOfficerBo.commitStoreCertify(mContext, requestParams, new NetResultCallBack() {
            @Override
            public void onSuccess(int action, CurrentBean currentBean) {
                dismissWaitDialog();
                startActivity(CommitCertificationSuccessActivity.class, null);
                // Tells PunchMapFragment that an application was submitted before this page
                // finishes.
                EventMsgManger.getInstance().postMsg(PunchMapFragment.class, EventMsgManger.APPLY_MERCHANT_AUTH_COMMIT_SUCCESS);
                finish();
            }

            @Override
            public void onFail(int action, CurrentBean currentBean) {
                showToast(currentBean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    /**
     * The license always uploads first. Its success callback decides whether the logo upload runs
     * before the commit.
     */
    private void uploadImage() {
        showWaitDialog();
        OSSUpload.getUpload().uploadImage(licensePath, new OSSUpload.OnOSSUploadCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
                Log.d("picSize = ", "总大小：" + totalSize + "当前进度：" + currentSize);
            }

            @Override
            public void onSuccess(String fileUrl) {
                requestParams.setStoreLicenseImage(fileUrl);
                // With no logo picked, the request goes straight to commitAuth without a logo URL.
                if (TextUtils.isEmpty(logoPath)) {
                    commitAuth();
                } else {
                    uploadLogo();
                }
            }

            @Override
            public void onFailure() {
                dismissWaitDialog();
                dismissWaitDialog();
                showToast("上传图片失败");
            }
        });
    }

    private void uploadLogo() {
        // Runs only after the license URL is already in the request, so success can commit at
        // once.
        OSSUpload.getUpload().uploadImage(logoPath, new OSSUpload.OnOSSUploadCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
                Log.d("picSize = ", "总大小：" + totalSize + "当前进度：" + currentSize);
            }

            @Override
            public void onSuccess(String fileUrl) {
                requestParams.setStoreLogoImage(fileUrl);
                commitAuth();
            }

            @Override
            public void onFailure() {
                dismissWaitDialog();
                showToast("上传logo图片失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The picked photo arrives as the serializable "PHOTO" extra. Only request code 1 is
            // handled.
            Photo p = (Photo) data.getSerializableExtra("PHOTO");
            switch (requestCode) {
                case 1:
                    String photoPath = p.getPhotoPath();

                    if (isLogo) {
                        logoPath = photoPath;
                        tvAddStoreLogo.setVisibility(View.GONE);
                        ivStoreLogoImage.setVisibility(View.VISIBLE);
                        GeekBitmap.display(mContext, ivStoreLogoImage, photoPath);
                    } else {
                        licensePath = photoPath;
                        tvAddImage.setVisibility(View.GONE);
                        ivStoreLicenseImage.setVisibility(View.VISIBLE);
                        GeekBitmap.display(mContext, ivStoreLicenseImage, photoPath);

                        // Text changes do not fire when only the image changes, so the button
                        // state is worked out again here.
                        if (isNoEmpty) {
                            btnCommit.setEnabled(true);
                        } else {
                            btnCommit.setEnabled(false);
                        }
                    }

                    break;
            }
        }
    }

}
