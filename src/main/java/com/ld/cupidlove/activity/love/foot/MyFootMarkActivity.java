/*
 * Shows the user's footprint screen: a map fragment in the container, a news panel with the user's
 * latest dynamic, and a title bar whose left button backs out and whose right button opens the
 * route screen. initData sets the title listeners, installs the map fragment, then requests the
 * dynamics list, and the first returned entry, if any, fills the panel. The map fragment reports
 * full-screen toggles and switch requests back here. Those callbacks show or hide the panel and
 * swap in the scenic list fragment, with isNoDynamic keeping an empty panel hidden.
 */
package com.ld.cupidlove.activity.love.foot;

import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.dynamic.MyDynamicActivity;
import com.ld.cupidlove.activity.love.route.MyRouteActivity;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.CheckTools;
import com.ld.cupidlove.views.TitleBar;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.TimeUtil;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

import java.util.List;

/**
 * 我的足迹
 */
public class MyFootMarkActivity extends NewBaseActivity {

    /**
     * Panel holding the latest dynamic; bindMyDynamicInfo, the map fragment's full-screen callback
     * and showScenicListFrg all change its visibility.
     */
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_moreNews)
    TextView tv_moreNews;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;

    MyFoot_MapStyleFrg mapStyleFrg;//地图样式
    MyFoot_ScenicListFrg scenicAllListFrg;//景点列表样式

    /**
     * List-style fragment that showScenicListFrg puts in the container in place of the map.
     */
    MyFoot_ScenicListFrg scenicListFrg;

    /**
     * Set true only when the dynamics response has no entries; once set, later full-screen and
     * switch callbacks leave the news panel hidden.
     */
    private boolean isNoDynamic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_foot_mark;
    }

    @Override
    public void initView() {
        // Tapping the more-news text opens the full dynamics screen with no extras.
        tv_moreNews.setOnClickListener(view -> startActivity(MyDynamicActivity.class,null));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    @Override
    public void initData() {
        // The title listeners and the map fragment are set up before the network request, so the
        // screen is usable while the dynamics load.
        initTitle();
        showMapFrg();
        getData();
    }
    private void initTitle(){
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View v) {
                // The left title button acts like the back key and goes through exit().
                exit();
            }
            @Override
            public void RightButtonOnClick(View v) {
                startActivity(MyRouteActivity.class,null);
            }
        });
    }
    private void showMapFrg(){
        mapStyleFrg = new MyFoot_MapStyleFrg();
        // The fragment calls back from its full-screen and switch buttons; status is a View
        // visibility constant (GONE when entering full screen, VISIBLE when leaving) applied
        // straight to the news panel.
        mapStyleFrg.setFullScreenListener(new MyFoot_MapStyleFrg.OnFullScreenListener() {
            @Override
            public void onFullScreen(int status) {
                // Without dynamics the panel stays hidden, so a VISIBLE from leaving full screen
                // is ignored.
                if (!isNoDynamic){
                    llNews.setVisibility(status);
                }

            }

            @Override
            public void onSwitch() {
                showScenicListFrg();
            }
        });
        setDefaultFragment(mapStyleFrg, R.id.containerLayout);
    }

    /*
       我的动态
   */
    private void getData() {
        // Fetches the user's dynamics list; only the first returned entry is shown in the panel.
        LoveBo.getmyDynamicsList("", 1, "", new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean result) {
                bindMyDynamicInfo(result);
                Log.e("Main_MapFragment", "这个是我的足迹里的第一条数据吧-----" + new Gson().toJson(result));
            }

            @Override
            public void onFail(int errCode, CurrentBean result) {
                // On failure the panel keeps its current visibility and isNoDynamic stays false.
                showToast(result.getErrorMsg());
            }
        });
    }
    private void bindMyDynamicInfo(CurrentBean result) {
        // Parses the response data string into dynamic entries; an empty list takes the else
        // branch and hides the panel.
        List<DynamicEntity> list = JSONUtil.getListObj(result.getDataString(), DynamicEntity.class);
        if (list.size() > 0) {
            // Holds the styled sentence; each case appends size-14 spans, with names and the
            // first-person word bold in textcoloe3 and connecting text in textcoloe6.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            llNews.setVisibility(View.VISIBLE);
            DynamicEntity entity = list.get(0);
            String playWay = entity.getPlayWay();
            UserInfo receiveUser = entity.getReceiveUser();

            // playWay picks the sentence shape and the tag text; an unmatched value appends
            // nothing, so tvValue gets empty text and tvTag keeps its previous text.
            switch ( playWay) {
                case "MESSAGE_MARK"://留言打卡
                    tvTag.setText("留言打卡");
                    builder.append(new SpanBuilder("我", 14, mContext.getResources().getColor(R.color.textcoloe3)).setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder("在这里留言", 14, mContext.getResources().getColor(R.color.textcoloe6)))
                            .append(new SpanBuilder("\"" + entity.getContent() + "\"", 14, mContext.getResources().getColor(R.color.textcoloe6)));
                    break;
                case "LOVE"://爱情表达
                    // For example, receiver nickname A and remark hi give 我对A告白了："hi"; the
                    // LOVE_WALL case below builds the same sentence without the quotes.
                    builder.append(new SpanBuilder("我", 14, mContext.getResources().getColor(R.color.textcoloe3)).setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder("对", 14, mContext.getResources().getColor(R.color.textcoloe6)))
                            .append(new SpanBuilder(receiveUser.getNickName(), 14, mContext.getResources().getColor(R.color.textcoloe3)).setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder("告白了：\"" + entity.getRemark() + "\"", 14, mContext.getResources().getColor(R.color.textcoloe6)));
                    tvTag.setText("爱情表达");

                    break;
                case "LOVE_WALL"://爱情墙
                    builder.append(new SpanBuilder("我", 14, mContext.getResources().getColor(R.color.textcoloe3)).setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder("对", 14, mContext.getResources().getColor(R.color.textcoloe6)))
                            .append(new SpanBuilder(receiveUser.getNickName(), 14, mContext.getResources().getColor(R.color.textcoloe3)).setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder("告白了：" + entity.getRemark(), 14, mContext.getResources().getColor(R.color.textcoloe6)));
                    tvTag.setText("爱情墙");
                    break;
                case "LOVE_LOCK"://爱情锁

                    // Lock and boat entries name both people from their own user fields
                    // (fromUser/toUser, myUser/taUser) instead of receiveUser, and end with the
                    // content text.
                    UserInfo fromUser = entity.getFromUser();
                    UserInfo toUser = entity.getToUser();
                    builder.append(new SpanBuilder(fromUser.getNickName(), 14, mContext.getResources().getColor(R.color.textcoloe3)).setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder("和", 14, mContext.getResources().getColor(R.color.textcoloe6)))
                            .append(new SpanBuilder(toUser.getNickName(), 14, mContext.getResources().getColor(R.color.textcoloe3)).setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder(entity.getContent(), 14, mContext.getResources().getColor(R.color.textcoloe6)));

                    tvTag.setText("爱情锁");
                    break;
                case "LOVE_BOAT"://同心船
                    UserInfo myUser = entity.getMyUser();
                    UserInfo taUser = entity.getTaUser();
                    builder.append(new SpanBuilder(myUser.getNickName(), 14, mContext.getResources().getColor(R.color.textcoloe3)).setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder("和", 14, mContext.getResources().getColor(R.color.textcoloe6)))
                            .append(new SpanBuilder(taUser.getNickName(), 14, mContext.getResources().getColor(R.color.textcoloe3)).setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder(entity.getContent(), 14, mContext.getResources().getColor(R.color.textcoloe6)));
                    tvTag.setText("同心船");
                    break;
            }
            tvValue.setText(builder);
            tvAddress.setText(entity.getPointName());
            // Formats createTime as year/month/day and 24-hour hour:minute.
            tvTime.setText(TimeUtil.getDateToString(entity.getCreateTime(),"yyyy/MM/dd HH:mm"));

        } else {
            // Remembered so the map fragment's later callbacks do not show an empty panel.
            isNoDynamic=true;
            llNews.setVisibility(View.GONE);
        }


    }
    private void showScenicListFrg(){

        if (scenicAllListFrg == null) {
            scenicListFrg = MyFoot_ScenicListFrg.newsInstance(false);
        }
        // Moving to the list restores a panel that full-screen mode may have hidden, unless there
        // are no dynamics.
        if (!isNoDynamic){
            llNews.setVisibility(View.VISIBLE);
        }

        switchFragment(scenicListFrg, R.id.containerLayout);

        // The list fragment's switch action puts the existing mapStyleFrg instance back into the
        // same container.
        scenicListFrg.setSwitchListener(() -> {
            if (mapStyleFrg != null) {
                switchFragment(mapStyleFrg, R.id.containerLayout);
            }
        });
    }

    @Override
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        exit();
        // Returning true marks the back key as handled, so exit() alone decides whether the
        // activity closes.
        return true;
    }

    private void exit() {

        // When CheckTools reports scenicAllListFrg as showing, the list view is shown again
        // instead of finishing; otherwise the activity closes.
        if (CheckTools.isFragmentShowed(scenicAllListFrg)) {
            showScenicListFrg();
        } else {
            finish();
        }
    }


}
