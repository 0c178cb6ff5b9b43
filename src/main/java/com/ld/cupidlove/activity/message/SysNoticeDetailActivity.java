/*
 * Shows one system notice. onCreate reads the notice id from the launching Intent and fetches the
 * notice with MessageBo.getSysNoticeInfo. The callback then fills in the title, the formatted
 * creation time, the content and an optional cover image. Nothing is paged or refreshed; the data
 * is requested once each time the activity is created.
 */
package com.ld.cupidlove.activity.message;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.MessageBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.SystemNoticeEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.TimeUtil;

public class SysNoticeDetailActivity extends BaseActivity {
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.time)
    TextView timeTv;
    @BindView(R.id.picture)
    ImageView pictureIv;
    @BindView(R.id.content)
    TextView contentTv;

    /**
     * Id sent with the request; it is 0 when the Intent carries no NOTICE_ID extra.
     */
    private int noticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_notice_sys);
        ButterKnife.bind(this);
        // From API 21 the title sits below the status bar, which is made white in light mode. The
        // cast requires the title's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams linearParams =
                    (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            linearParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(linearParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity,R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        UmengUtil.recordEventDefaultValue("viewSysPushDetail");

        noticeId = getIntent().getIntExtra("NOTICE_ID", 0);
        getData();
        // Lets the picture view resize itself to keep the cover's aspect ratio.
        pictureIv.setAdjustViewBounds(true);
    }

    private void getData() {
        MessageBo.getSysNoticeInfo(noticeId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int tag, CurrentBean currentBean) {
                // On an unsuccessful result the views are left exactly as laid out.
                if (currentBean.isSuccess()) {
                    SystemNoticeEntity systemNoticeEntity = JSONUtil.getObj(String.valueOf(currentBean.getData()), SystemNoticeEntity.class);
                    titleTv.setText(systemNoticeEntity.getTitle());
                    contentTv.setText(systemNoticeEntity.getContent());
                    // createTime is turned into display text by TimeUtil.getDateToString.
                    timeTv.setText(TimeUtil.getDateToString(systemNoticeEntity.getCreateTime()));
                    // The cover is loaded only when its path is non-empty and the activity is
                    // still alive, because Glide.with rejects a destroyed activity. isDestroyed
                    // exists only from API 17, so older devices check isFinishing alone.
                    if (!TextUtils.isEmpty(systemNoticeEntity.getCover())
                            && !SysNoticeDetailActivity.this.isFinishing()
                            && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                            || !SysNoticeDetailActivity.this.isDestroyed())) {
                        // The cover value is a relative path appended to a fixed prefix.
                        Glide.with(mActivity).load("http://img.example/" + systemNoticeEntity.getCover())
                                .into(pictureIv);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
