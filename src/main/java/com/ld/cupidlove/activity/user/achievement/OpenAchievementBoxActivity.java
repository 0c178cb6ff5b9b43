/*
 * Shows the achievement blind-box screen. initView starts two looping animations, a rotation on
 * the glow image and a zoom on the box. initData wires the taps. Tapping the box freezes the zoom,
 * swaps in the opened-box image and shows the result panel. It also fires the open request, whose
 * reply only produces a toast, and fills either the certificate panel or the goods panel depending
 * on isGoods. In goods mode the go button leads to the address form, and onDestroy pauses both
 * animators.
 */
package com.ld.cupidlove.activity.user.achievement;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.AchievementBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.AnimUtils;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.views.SelectorView;
import com.alranex.android.geek.view.CircleImageView;

/**
 * @className: OpenAchievementBoxActivity
 * @Description: 开启成就盲盒
 */
public class OpenAchievementBoxActivity extends NewBaseActivity {

    @BindView(R.id.tv_tips)
    BubbleTextView tvTips;
    @BindView(R.id.iv_bling)
    ImageView ivBling;
    @BindView(R.id.iv_box)
    ImageView ivBox;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.ll_goodsInfo)
    LinearLayout llGoodsInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_certificate)
    LinearLayout llCertificate;
    @BindView(R.id.sv_go)
    SelectorView svGo;
    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;
    @BindView(R.id.tv_certificate_num)
    TextView tvCertificateNum;
    @BindView(R.id.tv_goods_info_name)
    TextView tvGoodsInfoName;
    /**
     * Rotation animator for ivBling, created in initView; onDestroy dereferences it and zoomAnim,
     * so initView must have run before the activity is destroyed.
     */
    private ObjectAnimator roteAnim;
    private AnimatorSet zoomAnim;
    /**
     * Chooses the result panel in showOpenStyle and whether svGo navigates: true shows the goods
     * panel and leads to the address form, false shows the certificate panel. Nothing in this
     * class reassigns it.
     */
    private boolean isGoods = true;
    @BindView(R.id.img_sex_max)
    CircleImageView imgSexMax;

    @Override
    public void initView() {
        roteAnim = AnimUtils.getInstance().initRoteteAnim(ivBling);
        roteAnim.start();//图标-闪光
        zoomAnim = AnimUtils.getInstance().initZoomInAndOutAnim(ivBox);
        zoomAnim.start();//图标-盒子
    }

    @Override
    public void initData() {
        ClickUtils.viewClick(ivBox, view -> showOpenStyle());
        ClickUtils.viewClick(svGo, view -> {
            // Only goods mode navigates; in certificate mode this tap does nothing here.
            if (isGoods)
                startActivity(MyAchievement_FillInAddressActivity.class, null);
        });
    }

    /**
     * 开盲盒
     */
    private void showOpenStyle() {
        // Pause freezes the box at its current scale instead of resetting it, so the opened-box
        // image keeps that size.
        zoomAnim.pause();
        ivBox.setImageResource(R.mipmap.open_box);//开盒子图标
        ivIcon.setVisibility(View.GONE);//隐藏提示图标
        tvClick.setText("恭喜你获得");
        llInfo.setVisibility(View.VISIBLE);//显示信息框
        // The panel text is set here, before the request below is sent, so what is displayed does
        // not depend on the server's reply.
        tvGoldNum.setText("1314");
        //接口-开启成就盲盒
        AchievementBo.getAchievementOpen(mActivity, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestId, CurrentBean currentBean) {
                showToast(currentBean.getRetCode());
            }

            @Override
            public void onFail(int requestId, CurrentBean errorBean) {
                showToast(errorBean.getErrorMsg());
            }
        });

        if (!isGoods) {//是否是爱情证书
            llCertificate.setVisibility(View.VISIBLE);//爱情证书-开
            llGoodsInfo.setVisibility(View.GONE);//物品信息-关
            svGo.setText("查看证书");
            tvCertificateNum.setText("3");//证书数量

        } else {
            llCertificate.setVisibility(View.GONE);//爱情证书-关
            llGoodsInfo.setVisibility(View.VISIBLE);//物品信息-开
            svGo.setText("填写收货信息");//跳转按钮文字
            tvGoodsInfoName.setText("I LOVE YOU 爱情杯");//物品名称
            imgSexMax.setImageDrawable(getResources().getDrawable(R.mipmap.love1));//物品图片
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_achievement_box;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pausing stops both animators from continuing to update views of the destroyed activity.
        roteAnim.pause();
        zoomAnim.pause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in the window's decor view, so it has to run once
        // the layout is set. It fills the @BindView fields through
        // OpenAchievementBoxActivity_ViewBinding, and the returned Unbinder is not kept.
        ButterKnife.bind(this);
    }
}
