/*
 * Shows one recommended point: its cover image, name, reason, address, introduction text, a photo
 * grid and a status icon. initView reads the intent extras. initData then either renders the
 * entity passed in the bundle or, when a point id was passed, fetches the detail from the server
 * under a wait dialog and renders that result. showDetailInfo sends one entity to the image grid,
 * the text fields and the status icon in turn.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.RecommentPointDetailPicAdapter;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.RecommendOfficerBo;
import com.ld.cupidlove.entity.RecommendPointsEntity;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.TitleBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：  推荐点位详情
 */
public class RecommendPointDetailActivity extends NewBaseActivity {

    @BindView(R.id.iv_coverImage)
    ImageView ivCoverImage;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_pointName)
    TextView tvPointName;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_ponitIntro)
    TextView tvPonitIntro;
    @BindView(R.id.iv_status)
    ImageView ivStatus;


    /**
     * Server id of the point; when non-empty it takes priority over the bundled entity.
     */
    private String id;
    /**
     * Entity passed by the caller under "DATA"; it is rendered only when no id is given.
     */
    private RecommendPointsEntity recommendPointsEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_point_detail;
    }

    @Override
    public void initView() {
        // Both fields stay null when the intent carries no extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("pointId");
            recommendPointsEntity = (RecommendPointsEntity) bundle.getSerializable("DATA");
        }
    }

    @Override
    public void initData() {
        // An empty or null id means the caller supplied the entity itself, so no request is made.
        if (TextUtils.isEmpty(id)) {
            showDetailInfo(recommendPointsEntity);
        } else {
            getDetailInfo();
        }

        // The three columns here match the span count given to the spacing decoration in
        // showImage.
        RecycleviewLayoutMangerUtils.setGridManager(recycleview, mContext, 3);
    }

    /**
     * 获取详情数据
     */
    private void getDetailInfo() {
        showWaitDialog();
        // Both callbacks dismiss the wait dialog first; on failure only the server's error message
        // is shown and nothing is rendered.
        RecommendOfficerBo.getRecommendPointsDetail(mContext, id, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestTag, CurrentBean response) {
                dismissWaitDialog();
                // Parses the response's data string into an entity; this local shadows the field,
                // which keeps its bundled value.
                RecommendPointsEntity recommendPointsEntity = JSONUtil.getObj(response.getDataString(), RecommendPointsEntity.class);
                showDetailInfo(recommendPointsEntity);
            }

            @Override
            public void onFail(int requestTag, CurrentBean response) {
                dismissWaitDialog();
                showToast(response.getErrorMsg());
            }
        });
    }

    private void showDetailInfo(RecommendPointsEntity recommendPointsEntity) {
        showImage(recommendPointsEntity);
        showBasicInfo(recommendPointsEntity);
        showStatus(recommendPointsEntity);
    }

    /**
     * 显示点位图片
     *
     * @param recommendPointsEntity
     */
    private void showImage(RecommendPointsEntity recommendPointsEntity) {
        RecommentPointDetailPicAdapter recommentPointDetailPicAdapter = new RecommentPointDetailPicAdapter(new ArrayList<>());
        // Three columns with 5 dp of spacing converted to pixels; the final false leaves the outer
        // edges without spacing.
        GridSpacingItemDecoration mItemDecoration = new GridSpacingItemDecoration(3,
                DisplayUtil.dip2px(mContext, 5), false);
        recycleview.addItemDecoration(mItemDecoration);
        recycleview.setAdapter(recommentPointDetailPicAdapter);
        recycleview.setHasFixedSize(true);
        recycleview.setNestedScrollingEnabled(false);

        // File images and intro images are never mixed in the grid.
        List images = recommendPointsEntity.getFileImages();
        // Attached file images take priority; the intro images are used only when none exist.
        if (images.size() > 0) {
            recommentPointDetailPicAdapter.isFileImg(true);
            recommentPointDetailPicAdapter.setNewData(images);
            recommentPointDetailPicAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The preview opens at the tapped position over the same file image list shown in
                // the grid.
                ImageScanMananger.scanBigImage(mContext, position, images, true);
            });
        } else {
            List pointIntrImages = recommendPointsEntity.getPointIntrImages();
            // With no file images, the intro images fill the grid, and a tap opens them in the
            // preview without the extra true argument.
            recommentPointDetailPicAdapter.setNewData(pointIntrImages);
            recommentPointDetailPicAdapter.setOnItemClickListener((adapter, view, position) -> {
                ImageScanMananger.scanBigImage(mContext, position, recommendPointsEntity.getPointIntrImages());
            });

        }
    }

    /**
     * 显示基本信息
     */
    private void showBasicInfo(RecommendPointsEntity recommendPointsEntity) {
        GeekBitmap.display(mActivity, ivCoverImage, StringUtils.getRealUrl(recommendPointsEntity.getCoverImage()));
        tvPointName.setText(recommendPointsEntity.getPointName());
        tvReason.setText(recommendPointsEntity.getReason());
        // District and address are joined directly after the label with no separator; for example,
        // district "A" and address "B 1" give the label followed by "AB 1".
        tvAddress.setText(String.format("地址：%s%s", recommendPointsEntity.getDistrict(), recommendPointsEntity.getAddress()));
        tvPonitIntro.setText(recommendPointsEntity.getPointIntr());
    }

    /**
     * 状态
     */
    private void showStatus(RecommendPointsEntity recommendPointsEntity) {
        String status = recommendPointsEntity.getStatus();
        // A null or empty status hides the icon entirely.
        if (TextUtils.isEmpty(status)) {
            ivStatus.setVisibility(View.GONE);
        } else {
            ivStatus.setVisibility(View.VISIBLE);
            // Codes "1", "2" and "3" select the verify, has-verify and verify-fail icons. Any
            // other non-empty code leaves the icon visible with whatever image it already had.
            switch (status){
                case "1":
                    ivStatus.setImageResource(R.mipmap.icon_verify);
                    break;
                case "2":
                    ivStatus.setImageResource(R.mipmap.icon_has_verify);
                    break;
                case "3":
                    ivStatus.setImageResource(R.mipmap.icon_verify_fail);
                    break;
            }
        }
    }
}
