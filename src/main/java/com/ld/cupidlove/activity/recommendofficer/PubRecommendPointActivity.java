/*
 * Runs a form for recommending a check-in point: the user picks a point type, an address from a
 * POI picker, a cover image and up to nine detail images, and types a name, reason and detail
 * text. All handlers write into the single recommendPointsEntity draft, and checkValue copies the
 * text fields into it before a preview or a submit. The cover image is uploaded to OSS as soon as
 * it is picked, and its object key becomes the entity's cover image. Detail images are uploaded
 * only on commit, and the submission goes out once every one of them has reported success or
 * failure. The commit button and the preview button are shown only when all four text fields are
 * non-empty and a cover key exists. That check runs both from the text-change stream and after the
 * cover upload, which share the isNoEmpty flag.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.GridImageAdapter;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.RecommendOfficerBo;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.entity.RecommendPointsEntity;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.popup.ScenesFilterPop;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.GlideEngine;
import com.luck.picture.lib.config.PictureConfig;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.oss.OSSUpload;
import com.mangjikeji.android.photoview.entity.Photo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Form screen for a new recommended point. It hands its draft either to
 * RecommendPointDetailActivity for preview or to RecommendOfficerBo for submission.
 */
public class PubRecommendPointActivity extends NewBaseActivity {

    /**
     * Caps the detail images. The multi-picker is asked for only the remaining slots, so with 3
     * already chosen it allows 6 more.
     */
    private static final int MAX_NUM = 9;

    @BindView(R.id.btn_commit)
    DefaultBtnStyleView btnCommit;
    @BindView(R.id.iv_coverImage)
    ImageView ivCoverImage;
    @BindView(R.id.tv_addImage)
    TextView tvAddImage;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.cb_type)
    CheckBox cb_type;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.et_pointName)
    EditText etPointName;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.iv_addDetailImg)
    ImageView iv_addDetailImg;
    @BindView(R.id.btn_read)
    Button btn_read;
    /**
     * The one draft that the address picker, type filter, cover upload, checkValue and the detail
     * uploads all fill in.
     */
    RecommendPointsEntity recommendPointsEntity;
    private GridImageAdapter mAdapter;
    /**
     * Both lists are recreated on each commit. Their combined size is compared with the adapter's
     * item count to tell when every upload has called back.
     */
    private List<String> imgUrlPath;//上传成获取返回到的url集合
    private List<String> failImgMedia;//上传成失败的图片集合
    private ScenesFilterPop scenesFilterPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pub_recommend_point;
    }

    @Override
    public void initView() {
        recommendPointsEntity = new RecommendPointsEntity();
        // Defaults to the first filter option, so a draft whose filter was never opened still
        // carries a type.
        recommendPointsEntity.setPointType("SCENIC");
        // The uploader is initialised here because both uploadImage and uploadMultityImageView
        // depend on it. The call is posted to the handler, so it runs on a later pass of the
        // message loop.
        handler.post(() -> {
            OSSUpload.getUpload().init(mActivity, "https://oss-token.example/common/alioss/distribute_token");
        });
        initImageRecycleView();
        initClickListener();
    }

    private void initClickListener() {
        ClickUtils.viewClick(btnCommit, clickListener);
        ClickUtils.viewClick(tvAddImage, view -> {
            ImageScanMananger.selectSingleCropImage(mActivity);
        });
        ClickUtils.viewClick(iv_addDetailImg, view -> {
            // Slots left under MAX_NUM, passed as the picker's limit.
            int position = MAX_NUM - mAdapter.getData().size();
            ImageScanMananger.selectMuityImage(mActivity, position);
        });
        ClickUtils.viewClick(etAddress, clickListener);
        ClickUtils.viewClick(ivCoverImage, clickListener);
        // The preview uses local file paths for the detail images, because those images are
        // uploaded only on commit. The draft travels as a Serializable under the key "DATA".
        ClickUtils.viewClick(btn_read, view -> {
            if (checkValue()) {
                List<LocalMedia> allData = mAdapter.getData();
                List<String> imgPath = new ArrayList<>();
                for (int i = 0; i < allData.size(); i++) {
                    LocalMedia localMedia = allData.get(i);
                    // Prefers the Android Q copy path when it is non-empty, and otherwise falls
                    // back to the original path.
                    String media = TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath();
                    imgPath.add(media);
                }
                recommendPointsEntity.setFileImages(imgPath);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", recommendPointsEntity);
                startActivity(RecommendPointDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        initTitelListener();
        initFilter();
        checkEdit();
    }

    /**
     * Latest result of the four-field emptiness check. uploadImage reads it after the cover key
     * arrives.
     */
    boolean isNoEmpty = false;

    private void checkEdit() {
        // combineLatest emits once each of the four views has emitted. RxTextView.textChanges
        // emits the current text on subscribe, so the initial state is evaluated at once.
        Observable.combineLatest(RxTextView.textChanges(etPointName), RxTextView.textChanges(etReason),
                RxTextView.textChanges(etDetail),
                RxTextView.textChanges(etAddress),
                (s, s2, s3, s4) -> {
                    // Limits the name, and below it the reason, through
                    // StringUtils.getLimitSubstring with a limit of 20. The limited text is
                    // written back only when it is non-empty, with the cursor moved to its end.
                    String pointValue = StringUtils.getLimitSubstring(mActivity, s.toString(), 20, false);
                    if (!TextUtils.isEmpty(pointValue)) {
                        etPointName.setText(pointValue);
                        etPointName.setSelection(pointValue.length());
                    }
                    String reasonValue = StringUtils.getLimitSubstring(mActivity, s2.toString(), 20, false);
                    if (!TextUtils.isEmpty(reasonValue)) {
                        etReason.setText(reasonValue);
                        etReason.setSelection(reasonValue.length());
                    }
                    isNoEmpty = false;
                    // True only when all four raw texts are non-empty. A field holding only spaces
                    // counts as filled here but is rejected by checkValue's trimmed check.
                    return !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s3) && !TextUtils.isEmpty(s4);
                }
        ).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                isNoEmpty = aBoolean;
                handler.post(() -> {
                    // Both conditions are needed, because the cover key is set outside this
                    // stream, in uploadImage.
                    if (aBoolean && !TextUtils.isEmpty(recommendPointsEntity.getCoverImage())) {
                        btnCommit.setEnabled(true);
                        btn_read.setVisibility(View.VISIBLE);
                    } else {
                        btnCommit.setEnabled(false);
                        btn_read.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * 打卡类型筛选器
     */
    private void initFilter() {
        // Only the checked transition acts. The popup is built once, on the first check, and
        // reused afterwards. Both the item pick and the dismiss uncheck the box, so the next tap
        // fires a checked change again.
        cb_type.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                List<ScenesTypeEntity> data = new ArrayList<>();
                data.add(new ScenesTypeEntity("SCENIC", "景点"));
                data.add(new ScenesTypeEntity("MERCHANT", "商家"));
                if (scenesFilterPop != null) {
                    scenesFilterPop.show();
                } else {
                    scenesFilterPop = DialogManager.getInstance().showScenecFilterPop(mContext, ll_filter, true, data
                            , (item -> {
                                cb_type.setChecked(false);
                                ScenesTypeEntity entity = (ScenesTypeEntity) item;
                                cb_type.setText(entity.getText());
                                // Stores the option's value, "SCENIC" or "MERCHANT", as the point
                                // type, while the box shows the option's label.
                                recommendPointsEntity.setPointType(entity.getVal());
                            }), new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    cb_type.setChecked(false);
                                }
                            });
                }
            }
        });
    }

    private void initTitelListener() {
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View view) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View view) {
                // The right title button opens the list of the user's own recommendations.
                startActivity(MyRecommendActivity.class, null);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    /**
     * Shared listener for the commit button, the address field and the cover image, dispatched on
     * view id.
     */
    ClickUtils.OnClickListener clickListener = (view) -> {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (checkValue()) {
                    commit();
                }
                break;
            case R.id.et_address:
                DialogManager.getInstance().showSelectAddressPop(mContext, new OnNextListener() {
                    @Override
                    public void onNext(Object t) {
                        // The picker returns a PoiItem. Its region names and coordinates go into
                        // the draft, and its title replaces whatever name was typed.
                        PoiItem poiItem = (PoiItem) t;
                        recommendPointsEntity.setProvince(poiItem.getProvinceName());
                        recommendPointsEntity.setCity(poiItem.getCityName());
                        recommendPointsEntity.setDistrict(poiItem.getAdName());
                        LatLonPoint point = poiItem.getLatLonPoint();
                        recommendPointsEntity.setLongitude(point.getLongitude());
                        recommendPointsEntity.setLatitude(point.getLatitude());
                        etPointName.setText(poiItem.getTitle());//地点名称用poi接口获取
                        // Concatenates province, city, district and then the snippet. When the
                        // snippet equals the district name, the title is appended instead, so a
                        // district "A" with snippet "A" ends up as province+city+"A"+title.
                        etAddress.setText(String.format("%s%s%s%s"
                                , poiItem.getProvinceName()
                                , poiItem.getCityName()
                                , poiItem.getAdName()
                                , poiItem.getAdName().equals(poiItem.getSnippet()) ? poiItem.getTitle() : poiItem.getSnippet()));
                    }
                });
                break;
            case R.id.iv_coverImage: {
                //预览封面大图
                List<String> imgList = new ArrayList<>();
                // Previews the stored cover value, which is the uploaded object key, as the only
                // image in the list.
                imgList.add(recommendPointsEntity.getCoverImage());
                ImageScanMananger.scanBigImage(mContext, 0, imgList);
                break;
            }

        }
    };

    /**
     * Checks address, name, reason, cover key and detail in that order. The first one missing
     * shows its toast and returns false. Only when all pass are the fields copied into the draft,
     * so callers must call this before reading the entity.
     */
    private boolean checkValue() {
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            showToast("请选择见证地详细地址");
            return false;
        } else if (TextUtils.isEmpty(etPointName.getText().toString().trim())) {
            showToast("请输入打卡点名称");
            return false;
        } else if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
            showToast("请输入此地可以作为爱情打卡地的理由");
            return false;
        } else if (TextUtils.isEmpty(recommendPointsEntity.getCoverImage())) {
            showToast("请上传封面图");
            return false;
        } else if (TextUtils.isEmpty(etDetail.getText().toString().trim())) {
            showToast("请输入详情资料");
            return false;
        } else {
            recommendPointsEntity.setPointName(StringUtils.getEdittextValue(etPointName));
            recommendPointsEntity.setAddress(StringUtils.getEdittextValue(etAddress));
            recommendPointsEntity.setReason(StringUtils.getEdittextValue(etReason));
            recommendPointsEntity.setPointIntr(etDetail.getText().toString().trim());
            return true;
        }
    }

    private void commit() {
        // With detail images, they are uploaded first and the submission is triggered from their
        // callbacks. With none, the submission goes out directly.
        if (mAdapter.getData().size() > 0) {
            uploadMultityImageView();
        } else {
            addRecommentPoints();
        }
    }


    /**
     * 添加打卡点
     */
    private void addRecommentPoints() {
        // On success this opens the success page and finishes the form. On failure it shows the
        // server message and keeps the form for another try. Both branches close the wait dialog
        // opened by uploadMultityImageView.
        RecommendOfficerBo.addRecommendPoints(mContext, recommendPointsEntity, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean bean) {
                dismissWaitDialog();
                startActivity(PubRecommendSuccessActivity.class, null);
                finish();
            }

            @Override
            public void onFail(int code, CurrentBean bean) {
                showToast(bean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 配置图片选择的adapter
     */
    private void initImageRecycleView() {
        // Three-column grid, with the 5dp spacing converted to pixels for the decoration.
        RecycleviewLayoutMangerUtils.setGridManager(recycleview, mContext, 3);
        // The adapter's add callback does nothing; images are added through iv_addDetailImg and
        // onActivityResult instead.
        mAdapter = new GridImageAdapter(mActivity, false, () -> {
        });
        mAdapter.setSelectMax(MAX_NUM);
        int spacingInPixels = 5; // 两个item之间的间隙大小为5dp
        recycleview.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(mActivity, spacingInPixels), false));
        recycleview.setAdapter(mAdapter);
        // Opens the full-screen preview over the whole selected list, starting at the tapped
        // position.
        mAdapter.setOnItemClickListener((view, position) -> {
            //预览图片
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                PictureSelector.create(mActivity)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * Cover upload. On success the thumbnail is shown from the returned key, the key is stored,
     * and the buttons are re-evaluated with isNoEmpty, since the text stream does not emit when
     * only the cover changes.
     */
    private void uploadImage(String photoPath) {
        OSSUpload.getUpload().uploadImage(photoPath, new OSSUpload.OnOSSUploadCallback() {
            @Override
            public void onProgress(long current, long total, int progress) {
                Log.d("picSize = ", "总大小：" + total + "当前进度：" + current);
            }

            @Override
            public void onSuccess(String objectKey) {
                GeekBitmap.display(mActivity, ivCoverImage, StringUtils.getRealPicThumbUrl(objectKey));
                recommendPointsEntity.setCoverImage(objectKey);
                handler.post(() -> {
                    if (isNoEmpty) {
                        btnCommit.setEnabled(true);
                        btn_read.setVisibility(View.VISIBLE);
                    } else {
                        btnCommit.setEnabled(false);
                        btn_read.setVisibility(View.GONE);
                    }
                });
                dismissWaitDialog();
            }

            @Override
            public void onFailure() {
                dismissWaitDialog();
                showToast("上传图片失败");

            }
        });
    }


    /**
     * 循环上传集合功能
     */
    private void uploadMultityImageView() {
        // Starts one upload per grid image without waiting between them. Completion is detected by
        // counting callbacks rather than by order.
        List<LocalMedia> data = mAdapter.getData();
        imgUrlPath = new ArrayList<>();//存储上传成功返回的url列表
        failImgMedia = new ArrayList<>();//存储上传失败的本地路径列表
        showWaitDialog();
        for (int i = 0; i < data.size(); i++) {
            LocalMedia localMedia = data.get(i);
            String path = TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath();
            OSSUpload.getUpload().uploadImage(path, new OSSUpload.OnOSSUploadCallback() {
                @Override
                public void onProgress(long current, long total, int progress) {
                    Log.d("picSize = ", "总大小：" + total + "当前进度：" + current);
                }

                @Override
                public void onSuccess(String objectKey) {
                    imgUrlPath.add(objectKey);
                    //全部上传结束才回调
                    if (imgUrlPath.size() + failImgMedia.size() == data.size()) {
                        recommendPointsEntity.setPointIntrImages(imgUrlPath);
                        addRecommentPoints();
                    }
                }

                @Override
                public void onFailure() {
                    //构造上传失败的list
                    failImgMedia.add(path);
                    dismissWaitDialog();
                    //全部上传结束才回调
                    if (imgUrlPath.size() + failImgMedia.size() == data.size()) {
                        recommendPointsEntity.setPointIntrImages(imgUrlPath);
                        addRecommentPoints();
                    }
                }
            });
        }

    }


    /**
     * Request code 1 is the single cropped cover picker; CHOOSE_REQUEST is the multi-image picker.
     * Anything other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 结果回调
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Photo photo = (Photo) data.getSerializableExtra("PHOTO");
            if (1 == requestCode) {
                // Shows the local file at once and then uploads it. The buttons stay off until the
                // upload stores the key.
                String photoPath = photo.getPhotoPath();
                tvAddImage.setVisibility(View.GONE);
                ivCoverImage.setVisibility(View.VISIBLE);
                GeekBitmap.display(mContext, ivCoverImage, photoPath);
                //上传封面图
                uploadImage(photoPath);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 多图选择
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Appends the new selection to the existing list rather than replacing it. The
                // picker's limit keeps the total within MAX_NUM.
                if (selectList.size() > 0) {
                    List<LocalMedia> mediaList = mAdapter.getData();
                    mediaList.addAll(selectList);
                    mAdapter.setList(mediaList);
                }
                mAdapter.notifyDataSetChanged();
                // The grid is made visible after any successful picker return, even an empty one.
                recycleview.setVisibility(View.VISIBLE);
            }
        }
    }
}
