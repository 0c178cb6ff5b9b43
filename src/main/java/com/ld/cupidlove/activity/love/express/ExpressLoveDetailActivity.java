/*
 * Shows one love record's detail with a paged list of blessing comments under it, and lets the
 * user post a new blessing. initView reads the record id and flags from the launching intent, then
 * wires refresh and the send button. initData builds the comment adapter with the detail header
 * and a footer, then starts both requests. The record detail fills the header view, while comments
 * are fetched ten per page; pageNum is the shared state, where zero replaces the list and higher
 * values append. A successful blessing reloads the header, resets pageNum to zero, refetches
 * comments and plays an animation that clears the input when it ends.
 */
package com.ld.cupidlove.activity.love.express;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.main.Main_FirstPageFragment;
import com.ld.cupidlove.adapter.LoveNewsDetail_CommentAdapter;
import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.entity.BlessAnimaEntity;
import com.ld.cupidlove.entity.MainFirstPageEntity;
import com.ld.cupidlove.entity.WitnessCommentEntity;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.AnimUtils;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.utils.ToastFactory;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.views.header.LoveDetailHeadView;
import com.ld.cupidlove.views.slike.BitmapProviderFactory;
import com.ld.cupidlove.views.slike.SuperLikeLayout;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.SoftUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 爱情动态详情界面
 */
public class ExpressLoveDetailActivity extends NewBaseActivity {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshView)
    MyRefreshLayout refreshView;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.sv_send)
    SelectorView svSend;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    @BindView(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;


    /**
     * Holds the blessing comments, with the header and footer added in initData before it is
     * attached; it is null until then, which the comment callback checks.
     */
    private LoveNewsDetail_CommentAdapter commentAdapter;
    /**
     * Read from the "loveArticleId" extra; every request converts it with Integer.parseInt, so it
     * must hold a decimal integer string.
     */
    private String loveRecordId;
    /**
     * Passed to the header together with the record data; it defaults to true when the extra is
     * absent.
     */
    private boolean isShowFoot;
    /**
     * When the "TYPE" extra equals this value, a successful blessing also notifies the first-page
     * fragment.
     */
    public static final String TYPE_FIRSTPAGE = "firstPage";
    private String type;
    private LoveDetailHeadView detailHeadView;
    /**
     * Zero-based page index for comments; refresh and a sent blessing reset it to 0, load-more
     * increments it, and the comment callback reads it to choose between replacing and appending.
     */
    private int pageNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_news_detail;
    }

    @Override
    public void initView() {
        // Without extras the fields keep their defaults: loveRecordId and type stay null and
        // isShowFoot stays false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loveRecordId = bundle.getString("loveArticleId");
            isShowFoot = bundle.getBoolean("isShowFoot", true);
            type = bundle.getString("TYPE", "");
        }
        initRefresh();
        svSend.setOnClickListener(v -> {
            sendContent();
        });
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
    }

    @Override
    public void initData() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mContext);
        commentAdapter = new LoveNewsDetail_CommentAdapter(new ArrayList<WitnessCommentEntity>());
        detailHeadView = new LoveDetailHeadView(mContext,  superLikeLayout);
        detailHeadView.setType(type);

        // The header shows the record detail above the comments; the footer is the same view
        // handed to the refresh manager in initRefresh.
        commentAdapter.addHeaderView(detailHeadView);
        commentAdapter.addFooterView(footView);
        recycleview.setAdapter(commentAdapter);
        commentAdapter.bindToRecyclerView(recycleview);
        // Both requests start together; passing true makes getData show the wait dialog, which its
        // callbacks dismiss.
        getDiscussList();
        getData(true);

    }

    //设置透明状态栏
    @Override
    protected void setStatusBar() {
        DecorViewUtil.setFullAndTranslucent(mActivity);
        DecorViewUtil.setStatusBarLightMode(mActivity);
    }

    @Override
    protected void initRefresh() {
        // Pull-to-refresh reloads the header without a dialog and restarts comments at page 0;
        // load-more fetches only the next page and leaves the header unchanged.
        RefreshManager.getInstance().initRefresh(mContext, footView, true, refreshView, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                pageNum = 0;
                getData(false);
                getDiscussList();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getDiscussList();
            }
        });
    }

    /**
     * isShow decides whether a wait dialog is shown; both the success and the failure callback
     * dismiss it, so an unshown dialog is simply dismissed again.
     */
    public void getData(boolean isShow) {
        if (isShow) {
            showWaitDialog();
        }
        MainBo.getMainLoveInfo(Integer.parseInt(loveRecordId), new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean currentBean) {
                MainFirstPageEntity dynamicEntity = JSONUtil.getObj(currentBean.getDataString(), MainFirstPageEntity.class);
                Log.e("obj", "obj--------------" + new Gson().toJson(dynamicEntity));
                detailHeadView.setHeadViewData(dynamicEntity, isShowFoot);
                dismissWaitDialog();
            }

            @Override
            public void onFail(int code, CurrentBean currentBean) {
                ToastFactory.toastShort(mContext, currentBean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 评论列表
     */
    private void getDiscussList() {
        // Requests page pageNum, ten items per page, of "LOVE" comments for this record.
        MainBo.getLoveWishList(mContext, Integer.parseInt(loveRecordId), pageNum, 10, "LOVE", "", new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean currentBean) {
                // Skips the result if it arrives before initData has created the adapter.
                if (commentAdapter == null) {
                    return;
                }
                List<WitnessCommentEntity> list = JSONUtil.getListObj(String.valueOf(currentBean.getData()), WitnessCommentEntity.class);
                // Page 0 replaces the list, as after a refresh or a new blessing; later pages
                // append, so with pageNum 2 the third batch of ten follows the first twenty.
                if (pageNum == 0) {
                    commentAdapter.setNewData(list);
                } else {
                    commentAdapter.addData(list);
                }
                // Hands the page and batch size to the base class so it can end the refresh or
                // load-more state, then sets the tip shown when the list is empty.
                setDataLoadFinish(pageNum, list.size(), refreshView);
                setNoDataTips("暂未收到任何祝福~");
            }

            @Override
            public void onFail(int code, CurrentBean currentBean) {
                // On failure the base class receives the error text and the refresh layout so the
                // loading state can end.
                loadErrorMsg(currentBean.getErrorMsg(), refreshView);
            }
        });
    }


    /**
     * The keyboard is hidden before validation, so it closes even when the input turns out empty.
     */
    private void sendContent() {
        SoftUtil.hideKeyboard(mActivity);
        witness();
    }

    /**
     * 祝福
     */
    private void witness() {

        // Input that is empty after trimming shows a prompt and sends nothing.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            PrintUtil.toastMakeText("请输入祝福的内容");
            return;
        }
        showWaitDialog();
        // The wait dialog is dismissed on every result, whether or not the response reports
        // success.
        MainBo.loveWish(mContext, "LOVE", Integer.parseInt(loveRecordId), StringUtils.getEdittextValue(etContent), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean currentBean) {
                dismissWaitDialog();
                if (currentBean.isSuccess()) {
                    PrintUtil.toastMakeText("祝福成功");
                    SoftUtil.hideKeyboard(mActivity);
                    // Order matters here: the animation reads the input before it is cleared, and
                    // pageNum is reset before getDiscussList so its callback replaces the list
                    // instead of appending.
                    getData(false);
                    showSendSuccessAnim();
                    pageNum = 0;
                    getDiscussList();
                    if (TYPE_FIRSTPAGE.equals(type)) {
                        // 通知首页刷新祝福列表
                        EventMsgManger.getInstance().postMsg(Main_FirstPageFragment.class, EventMsgManger.BLESSING);
                    }

                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 发送祝福成功动画
     */
    private void showSendSuccessAnim() {
        // The animation uses the current trimmed input as its text, so the field is cleared only
        // in the end callback, not right after sending.
        BlessAnimaEntity entity = new BlessAnimaEntity(mActivity, UserCache.getUser().getAvatar(),
                etContent.getText().toString().trim(), rl_parent);
        AnimUtils.getInstance().showBlessingAnim(entity, animation -> {
            // Guards against the view bindings having been cleared before the animation finishes.
            if (etContent != null) {
                etContent.setText("");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
