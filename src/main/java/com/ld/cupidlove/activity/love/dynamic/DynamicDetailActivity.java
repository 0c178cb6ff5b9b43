/*
 * Shows the detail of one item, its list of comments (blessings) below, and an input box for
 * posting a new one. The ids and type flags come from the intent extras, and loadDetailInfo picks
 * one of three detail requests. Every success goes through bindDetailInfo, which parses the result
 * into dynmicInfo, fills the header view and only then asks for the first comment page. The
 * comment list, pull-to-refresh and load-more share pageNum and the lastId cursor, and all of them
 * need dynmicInfo, because its play way is sent with each list and post request. A successful post
 * resets that cursor and reloads the whole detail.
 */
package com.ld.cupidlove.activity.love.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.main.Main_FirstPageFragment;
import com.ld.cupidlove.adapter.LoveNewsDetail_CommentAdapter;
import com.ld.cupidlove.bo.BoatBo;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.LoveLockBo;
import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.entity.BlessAnimaEntity;
import com.ld.cupidlove.entity.DynamicEntity;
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
import com.ld.cupidlove.views.header.EveryOnePlayDetailHeadView;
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
 * 动态、心愿锁等的详情页面
 * <p>
 * 动态的详情：用dynamicId请求详情接口
 * 其他详情（心愿锁等）：没有dynamicId，用loveRecordId请求详情接口
 */
public class DynamicDetailActivity extends NewBaseActivity {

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

    private DynamicEntity dynmicInfo; //接口获取的详情bean
    //详情列表的头View
    private EveryOnePlayDetailHeadView detailHeadView;

    private String dynamicId; //动态id
    private String loveRecordId;//心愿锁id 等，没有动态id时用来请求详情和评论列表
    private int pageNum = 0;
    private String lastId; //评论列表的分页标记
    private int itemType;  //这个标记用来判断请求哪个详情接口
    private int pageType; //传给详情头View的页面类型
    //评论列表适配器
    private LoveNewsDetail_CommentAdapter commentAdapter;

    @Override
    protected void setStatusBar() {
        // The layout spans the full window behind a translucent status bar, and the bar is then
        // switched to light mode.
        DecorViewUtil.setFullAndTranslucent(mActivity);
        DecorViewUtil.setStatusBarLightMode(mActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_news_detail;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras every id stays null and both type flags stay 0, so loadDetailInfo later
        // sends no request at all.
        if (bundle != null) {
            dynamicId = bundle.getString("dynamicId");  //用于访问接口的动态id
            itemType = bundle.getInt("itemType");       //在列表页传递过来的itemType
            pageType = bundle.getInt("pageType");
            loveRecordId = bundle.getString("loveArticleId"); // 访问心愿锁等详情时用的详情id
        }
        initRefresh();//初始化刷新
        // The send button first hides the keyboard and then posts through witness.
        svSend.setOnClickListener(v -> sendContent());
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
    }

    @Override
    public void initData() {
        RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mContext);
        // The adapter starts empty, with the detail header on top and the shared footView as
        // footer; the first detail load shows the wait dialog.
        commentAdapter = new LoveNewsDetail_CommentAdapter(new ArrayList<>());
        detailHeadView = new EveryOnePlayDetailHeadView(mContext, itemType, pageType,superLikeLayout);
        commentAdapter.addHeaderView(detailHeadView);
        // footView is the same footer handed to the refresh manager in initRefresh, which drives
        // its loading and empty states.
        commentAdapter.addFooterView(footView);
        recycleview.setAdapter(commentAdapter);
        commentAdapter.bindToRecyclerView(recycleview);
        loadDetailInfo(true);
    }

    /**
     * 加载详情内容
     * 有dynamicId时请求动态详情，否则按itemType用loveRecordId请求详情
     */
    public void loadDetailInfo(boolean isShowLoading) {
        // The empty check covers both null and "". Items without a dynamicId choose their request
        // by itemType: 2 asks for a wish lock and 5 for the boat detail. Any other itemType sends
        // nothing and shows no dialog.
        if (TextUtils.isEmpty(dynamicId)) {
            if (2 == itemType) {
                getLoveLockDetail(isShowLoading); //心愿锁的详情
            } else if (5 == itemType) {
                getBoatDetailInfo(isShowLoading);
            }
        } else {
            getDetail(isShowLoading);
        }
    }

    private void getBoatDetailInfo(boolean isShowLoading) {
        if (isShowLoading)
            showWaitDialog();
        // Keyed by loveRecordId; success shares bindDetailInfo with the other two detail requests,
        // and that method also closes the dialog.
        BoatBo.getLoveBoatDetail(mContext, loveRecordId, new NetResultCallBack() {
            @Override
            public void onSuccess(int action, CurrentBean currentBean) {
                bindDetailInfo(currentBean);
            }

            @Override
            public void onFail(int action, CurrentBean currentBean) {
                // On failure the server message is shown and the dialog closed, while dynmicInfo
                // keeps whatever it held before.
                showToast(currentBean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    private void getLoveLockDetail(boolean isShowLoading) {
        if (isShowLoading)
            showWaitDialog();
        // Same flow as the boat request, but through LoveLockBo.
        LoveLockBo.getLoveLockDetail(mContext, loveRecordId, new NetResultCallBack() {
            @Override
            public void onSuccess(int action, CurrentBean currentBean) {
                bindDetailInfo(currentBean);
            }

            @Override
            public void onFail(int action, CurrentBean currentBean) {
                showToast(currentBean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    //用dynamicId获取详情
    private void getDetail(boolean isShowLoading) {
        if (isShowLoading) {
            showWaitDialog();
        }
        // Same flow as the two loveRecordId requests, but keyed by dynamicId and without a context
        // argument.
        LoveBo.getDynamicDetailInfo(dynamicId, new NetResultCallBack() {
            @Override
            public void onSuccess(int action, CurrentBean currentBean) {
                bindDetailInfo(currentBean);
            }

            @Override
            public void onFail(int action, CurrentBean currentBean) {
                ToastFactory.toastShort(mContext, currentBean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }


    private void bindDetailInfo(CurrentBean currentBean) {
        // The parse result overwrites dynmicInfo even when it is null. A failed parse therefore
        // leaves the header and list untouched, and a later getDiscussList call falls back to
        // reloading the detail.
        dynmicInfo = JSONUtil.getObj(currentBean.getDataString(), DynamicEntity.class);
        if (dynmicInfo != null) {
            // For the MESSAGE_MARK play way (case ignored), the hint and button are relabeled for
            // a reply. Nothing here switches them back.
            if ("MESSAGE_MARK".equalsIgnoreCase(dynmicInfo.getPlayWay())) {
                etContent.setHint("请输入回复内容");
                svSend.setText("回复");
            }
            // dynmicInfo is non-null at this point, so getDiscussList goes straight to the comment
            // request and cannot loop back into loadDetailInfo.
            getDiscussList();
            detailHeadView.setData(dynmicInfo);
            dismissWaitDialog();
        } else {
            dismissWaitDialog();
        }
    }

    @Override
    protected void initRefresh() {
        // Pull-to-refresh restarts at page 0 with an empty cursor. Load-more only raises pageNum
        // and keeps lastId, so the next page continues after the last shown comment.
        RefreshManager.getInstance().initRefresh(mContext, footView, true, refreshView, new IRefreshCallBack() {
            @Override
            public void onRefresh() {
                pageNum = 0;
                lastId = "";
                getDiscussList();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getDiscussList();
            }
        });
    }

    //请求评论列表
    private void getDiscussList() {
        // Requests a page of 10 comments, sending loveRecordId as a number together with pageNum,
        // the detail's play way and the lastId cursor.
        if (dynmicInfo == null) {
            // 详情还没加载成功时先重新加载详情，详情加载完成后会从第一页请求评论列表
            pageNum = 0;
            lastId = "";
            // Both refresh states end as unsuccessful, so no spinner keeps running while the
            // detail is fetched again without a dialog.
            refreshView.finishRefresh(false);
            refreshView.finishLoadMore(false);
            loadDetailInfo(false);
            return;
        }
        MainBo.getLoveWishList(mContext, Integer.parseInt(loveRecordId), pageNum, 10, dynmicInfo.getPlayWay(), lastId, new NetResultCallBack() {
            @Override
            public void onSuccess(int action, CurrentBean currentBean) {
                // The raw data object is turned into text with String.valueOf before it is parsed
                // as a list.
                List<WitnessCommentEntity> dateList = JSONUtil.getListObj(String.valueOf(currentBean.getData()), WitnessCommentEntity.class);
                if (dateList.size() > 0) {
                    // The last item's id becomes the cursor. For example, a first page ending with
                    // id 57 sets lastId to "57", and the next load-more sends it with pageNum 1.
                    // An empty page keeps the previous cursor.
                    lastId = dateList.get(dateList.size() - 1).getId() + "";
                }
                // Page 0 replaces the adapter data and later pages append to it; the page number
                // and item count then go to setDataLoadFinish together with refreshView.
                if (pageNum == 0) {
                    commentAdapter.setNewData(dateList);
                } else {
                    commentAdapter.addData(dateList);
                }
                setDataLoadFinish(pageNum, dateList.size(), refreshView);
            }

            @Override
            public void onFail(int action, CurrentBean currentBean) {
                loadErrorMsg(currentBean.getErrorMsg(), refreshView);
            }
        });
    }


    private void sendContent() {
        SoftUtil.hideKeyboard(mActivity);
        witness();
    }

    private void witness() {
        // Input that is blank after trimming only shows a prompt and sends nothing.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            PrintUtil.toastMakeText("请输入祝福的内容");
            return;
        }

        showWaitDialog();
        // Posts the typed text with the detail's play way and loveRecordId as a number.
        MainBo.loveWish(mContext, dynmicInfo.getPlayWay(), Integer.parseInt(loveRecordId), StringUtils.getEdittextValue(etContent), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int action, CurrentBean currentBean) {
                // The callback reaching this method is not enough; isSuccess decides whether the
                // post actually went through.
                if (currentBean.isSuccess()) {
                    PrintUtil.toastMakeText("祝福成功");
                    SoftUtil.hideKeyboard(mActivity);
                    // The animation reads the input text before it is cleared, because the field
                    // is emptied only when the animation ends.
                    showSendSuccessAnim();
                    lastId = "";
                    pageNum = 0;
                    // Reloads the detail without a dialog. The cursor and pageNum were reset just
                    // above, so the comment list restarts from the first page.
                    loadDetailInfo(false);
                    // Tells the first-page fragment that a blessing was sent.
                    EventMsgManger.getInstance().postMsg(Main_FirstPageFragment.class, EventMsgManger.BLESSING);
                    dismissWaitDialog();
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                    dismissWaitDialog();
                }
            }
        });
    }

    /**
     * 祝福成功动画，结束后清空输入框
     */
    private void showSendSuccessAnim() {
        // Built from the current user's avatar and the trimmed input, and drawn inside rl_parent.
        // The end callback checks etContent for null because unbind may already have cleared that
        // field.
        BlessAnimaEntity entity = new BlessAnimaEntity(mActivity, UserCache.getUser().getAvatar(),
                etContent.getText().toString().trim(), rl_parent);
        AnimUtils.getInstance().showBlessingAnim(entity, animation -> {
            if (etContent != null)
                etContent.setText("");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The header view is released after the base class has finished its own teardown.
        if (detailHeadView != null) {
            detailHeadView.onDestory();
        }
    }
}
