/*
 * Shows one article, named by the "loveArticleId" extra, and reports a read after the screen has
 * been open for ten seconds. initView reads the id, and initData loads the details behind a wait
 * dialog and schedules readArtical on the inherited handler. The detail callback fills in the
 * source, title, read count, publish time, HTML body and cover image. readArtical either shows the
 * reward toast or asks again every second until a reward comes back or the request fails.
 */
package com.ld.cupidlove.activity.artical;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.ArticalBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.ArticalRewardInfo;
import com.ld.cupidlove.entity.MultipleICommunityItemEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.GlideUtil;
import com.ld.cupidlove.utils.LoveUtil;
import com.ld.cupidlove.utils.SharedPreferenceUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.utils.TextViewDrawbleUtils;
import com.ld.cupidlove.utils.WebUtils;
import com.ld.cupidlove.widget.MImageWrapGetter;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.TimeUtil;
import com.yalantis.ucrop.util.ScreenUtils;

public class ArticalDetailActivity extends NewBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_readNum)
    TextView tvReadNum;
    @BindView(R.id.iv_coverImage)
    ImageView ivCoverImage;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sourse)
    TextView tv_sourse;
    /**
     * Stays null when the intent has no extras, and is then passed as-is to both requests.
     */
    private String loveArticleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_artical_detail;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            loveArticleId = bundle.getString("loveArticleId");
        }
    }

    @Override
    public void initData() {
        showWaitDialog();
        getArticalDetail();
        // The ten seconds run from the start of loading, not from when the details arrive, so the
        // read can be reported before the content shows.
        handler.postDelayed(() -> readArtical(), 10 * 1000);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        DecorViewUtil.setStatusBarLightMode(mActivity);
    }

    private void getArticalDetail() {
        ArticalBo.getArticalDetail(this, loveArticleId, new NetResultCallBack() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(int code, CurrentBean cb) {
                dismissWaitDialog();
                // A delivered response can still carry a failure flag; in that case only its error
                // message is shown.
                if (cb.isSuccess()) {
                    MultipleICommunityItemEntity item = JSONUtil.getObj(cb.getDataString(), MultipleICommunityItemEntity.class);
                    tv_sourse.setText(String.format("作者/来源：%s", item.getSource()));
                    // The source text is always shown, but it is only made clickable when the
                    // utility treats it as a link; the click opens it in a web screen with an
                    // empty title.
                    if (StringUtils.isLink(item.getSource())){
                        tv_sourse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebUtils.loadTitleWeb(mContext, item.getSource(), "");
                            }
                        });

                    }
                    tvTitle.setText(item.getTitle());
                    // Hot articles get an extra icon drawn to the right of the read count.
                    if (item.getHot()) {
                        TextViewDrawbleUtils.setDrawbleRight(mContext, tvReadNum, R.mipmap.icon_yellow_hot);
                    }
                    tvReadNum.setText(String.format("%s次阅读", item.getReadNum()));
                    tvTime.setText(LoveUtil.getTimeFormat(item.getPublishTime()));
                    // Inline images in the HTML body are sized against the screen width minus 34
                    // dp, the same width the cover image uses below. No tag handler is given, so
                    // unknown tags are left to the platform's default handling.
                    tvContent.setText(Html.fromHtml(item.getContent(), new MImageWrapGetter(tvContent, mContext, ScreenUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 34), 8), null));
                    // Without this movement method, links in the body would be drawn but would not
                    // respond to taps.
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    // 加载大图
                    GlideUtil.showRoundImageWidthRatio(mContext, item.getBigCoverImage(), ivCoverImage, ScreenUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 34), 8, null);
                } else {
                    showToast(cb.getErrorMsg());
                }

            }

            @Override
            public void onFail(int code, CurrentBean cb) {
                showToast(cb.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    final void readArtical() {
        ArticalBo.readArtical(this, loveArticleId, new NetResultCallBack() {
            @Override
            public void onSuccess(int i, CurrentBean cb) {
                Log.e("TAG", "阅读文章-currenBean---" + cb.getRetCode());
                ArticalRewardInfo readInfo = JSONUtil.getObj(cb.getDataString(), ArticalRewardInfo.class);
                // When the server grants no reward, the request is sent again one second later.
                // Polling continues until a reward arrives or onFail runs, because onFail does not
                // reschedule.
                if (readInfo.isReward()) {  //判断文章是否奖励 true-奖励 false-不奖励
                    SpannableString spannableString = StringUtils.getDrawableText(mContext, "+", readInfo.getAmount(), R.mipmap.icon_drill);
                    showToast(spannableString);
                } else {
                    handler.postDelayed(() -> readArtical(), 1000);
                }
            }

            @Override
            public void onFail(int i, CurrentBean cb) {
                Log.e("TAG", "阅读文章----" + cb.getRetCode());
                Log.e("TAG", "阅读文章-321231---" + cb.getErrorMsg());
                // For return code 50003, the message is shown at most once per calendar day. For
                // example, if the stored time is from yesterday, the toast shows and the current
                // time is saved; a second 50003 later today stays silent.
                if ("50003".equalsIgnoreCase(cb.getRetCode())) {
                    long readTime = SharedPreferenceUtil.getLongValue("ISFIRST_TOAST", 0l);
                    if (readTime == 0L || !TimeUtil.isToday(readTime)) {
                        SharedPreferenceUtil.putLongValue("ISFIRST_TOAST", System.currentTimeMillis());
                        //提示
                        showToast(cb.getErrorMsg());
                        Log.e("TAG", "阅读文章超过10s" +cb.getErrorMsg());
                    }
                } else {
                    // Any other failure shows its message every time.
                    showToast(cb.getErrorMsg());
                }
            }
        });
    }

}
