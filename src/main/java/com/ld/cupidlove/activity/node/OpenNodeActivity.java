/*
 * Shows a paged list of node-apply records fetched with NodeBo.getNodeApplyList, filtered by the
 * search box text and a type chosen with three radio buttons. Pull-to-refresh reloads from the
 * first page, and load-more appends the next page. The fields content, type and pageNum are shared
 * state read by both loaders. Each row can open a dialog that enables a node for that user or
 * edits their remark. Both dialogs carry the row position back to their confirm listeners, which
 * look the bean up in the adapter's data by that position. The three radio labels show counts
 * fetched from NodeBo.getNodeStatistics.
 */
package com.ld.cupidlove.activity.node;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.UserNodeApplyAdapter;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.NodeBo;
import com.ld.cupidlove.dialog.EditNodeRemarkDialog;
import com.ld.cupidlove.dialog.OpenNodeDialog;
import com.ld.cupidlove.entity.NodeStatisticsEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.UserNodeApplytBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OpenNodeActivity extends BaseActivity {

    @FindViewById(id = R.id.rv_view)
    private RecyclerView rvView;

    @FindViewById(id = R.id.relative)
    private RelativeLayout relativeLayout;

    @FindViewById(id = R.id.ed_search)
    private EditText contentEt;

    @FindViewById(id = R.id.iv_search)
    private ImageView ivSearch;

    @FindViewById(id = R.id.iv_back)
    private ImageView ivBack;

    @FindViewById(id = R.id.smart)
    private SmartRefreshLayout mRefreshLayout;

    @FindViewById(id = R.id.option)
    private RadioGroup optionRg;

    @FindViewById(id = R.id.invitation_num)
    private RadioButton invitationNumRb;

    @FindViewById(id = R.id.node_open)
    private RadioButton nodeOpenRb;

    @FindViewById(id = R.id.node)
    private RadioButton nodeRb;

    private UserNodeApplyAdapter userNodeApplyAdapter;
    /**
     * List filter sent to the server: "1" for the invitation button, "2" for the opened button and
     * "3" for the node button. It is set in the radio group listener.
     */
    private String type = "1";

    private int pageSize = 10;
    /**
     * Index of the next page to request. getData resets it to 0 and each successful load adds one.
     * For example, a refresh fetches page 0 and leaves 1, then load-more fetches page 1 and leaves
     * 2.
     */
    private int pageNum = 0;
    /**
     * Search box text, sent with every list request and replaced on each text change.
     */
    private String content = "";
    private WaitDialog waitDialog;
    private OpenNodeDialog openNodeDialog;

    private EditNodeRemarkDialog remarkDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_opennode);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The same status-bar offset as the title layout, which requires this view's parent to
            // be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            relativeLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, com.ld.cupidlove.R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        waitDialog = new WaitDialog(mActivity);

        remarkDialog = new EditNodeRemarkDialog(mActivity);
        // Receives the position stored at the edit click and the remark the user entered.
        remarkDialog.setOnConfirmListener(new EditNodeRemarkDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view, int position, String remark) {
                updateRemark(position,remark);
            }
        });

        openNodeDialog=new OpenNodeDialog(mActivity);
        // The dialog's boolean is mapped to the status string "y" or "n" sent to the server.
        openNodeDialog.setOnConfirmListener(new OpenNodeDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view, int position, boolean flag) {
                String status="n";
                if(flag){
                    status="y";
                }
                openNode(position,status);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false);
        rvView.setLayoutManager(layoutManager);
        userNodeApplyAdapter = new UserNodeApplyAdapter(R.layout.item_usernodeapply, new ArrayList<>());
        userNodeApplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read before branching, so both buttons act on the row at this
                // adapter position.
                UserNodeApplytBean bean = userNodeApplyAdapter.getData().get(position);
                if (view.getId() == R.id.ib_btn) {
                    openNodeDialog.setPosition(position);
                    // The confirmation title embeds the row's telephone number.
                    String title="确定为手机号码"+bean.getTelNo()+"开通运营节点";
                    openNodeDialog.setTitle(title);
                    openNodeDialog.show();
                } else if (view.getId() == R.id.edit) {
                    remarkDialog.setRemark(bean.getRemark());
                    remarkDialog.setPosition(position);
                    remarkDialog.show();
                }
            }
        });
        rvView.setAdapter(userNodeApplyAdapter);
        mRefreshLayout.setOnRefreshListener(onRefreshListener);
        mRefreshLayout.setOnLoadMoreListener(onLoadMoreListener);

        // Only afterTextChanged acts. Every edit logs a search event and reloads the list from
        // page 0 with the new text.
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                UmengUtil.recordEvent("searchInviteData");
                content = contentEt.getText().toString();
                pageNum = 0;
                getData();
            }
        });

        optionRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The type is picked by which button is checked rather than by checkedId, and then
                // the first page is reloaded under that filter.
                if (invitationNumRb.isChecked()) {
                    type = "1";
                } else if (nodeOpenRb.isChecked()) {
                    type = "2";
                } else if (nodeRb.isChecked()) {
                    type = "3";
                }
                getData();
            }
        });
        // Loads the first page with the default type, then fetches the counts for the radio
        // labels.
        getData();
        invitationNumRb.setChecked(true);
        getNodeStatistics();
    }

    /**
     * 下拉刷新监听
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            getData();
        }
    };

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMoreData();

        }
    };

    /**
     * Always fetches page 0 and replaces the adapter's data, leaving pageNum at 1 on success. The
     * refresh spinner is finished only if it is showing, since search and tab changes also call
     * this without a pull.
     */
    private void getData() {
        pageNum = 0;
        NodeBo.getNodeApplyList(content, type, pageSize, pageNum, new NewResultCallBack() {

            @Override
            public void onResultSuccess(int statusCode, CurrentBean resultBean) {
                if (resultBean.isSuccess()) {
                    List<UserNodeApplytBean> list = JSONUtil.getListObj(resultBean.getDataString(), UserNodeApplytBean.class);
                    userNodeApplyAdapter.setNewData(list);
                    pageNum++;
                } else {
                    PrintUtil.toastMakeText(resultBean.getErrorMsg());
                }
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh(true);
                }
            }
        });

    }

    /**
     * Requests page pageNum and appends it. On failure pageNum is unchanged, so the next load-more
     * asks for the same page again.
     */
    private void loadMoreData() {
        NodeBo.getNodeApplyList(content, type, pageSize, pageNum, new NewResultCallBack() {

            @Override
            public void onResultSuccess(int statusCode, CurrentBean resultBean) {
                if (resultBean.isSuccess()) {
                    List<UserNodeApplytBean> list = JSONUtil.getListObj(resultBean.getDataString(), UserNodeApplytBean.class);
                    userNodeApplyAdapter.addData(list);
                    pageNum++;
                } else {
                    PrintUtil.toastMakeText(resultBean.getErrorMsg());
                }
                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore(true);
                }
            }
        });
    }

    /**
     * Sends the row's user id with the new remark. On success the bean is updated in place and the
     * same list is set back into the adapter so the row redraws. On failure only the wait dialog
     * is dismissed, with no message.
     */
    private void updateRemark(int position,String remark){
        waitDialog.show();
        UserNodeApplytBean bean = userNodeApplyAdapter.getData().get(position);
        NodeBo.updateRemark(bean.getUserId(), remark, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int statusCode, CurrentBean resultBean) {
                if (resultBean.isSuccess()) {
                    PrintUtil.toastMakeText("修改成功");
                    bean.setRemark(remark);
                    List<UserNodeApplytBean> data=userNodeApplyAdapter.getData();
                    data.set(position,bean);
                    userNodeApplyAdapter.setNewData(data);
                }
                waitDialog.dismiss();

            }
        });
    }

    /**
     * Sends the row's user id with status "y" or "n". On success the row's bean is marked with
     * isNode 1 and the list is set back into the adapter to redraw it. A failure just closes the
     * wait dialog.
     */
    private void openNode(int position,String status){
        waitDialog.show();
        UserNodeApplytBean bean = userNodeApplyAdapter.getData().get(position);
        NodeBo.openNodeForMyTeam(bean.getUserId(), status, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int statusCode, CurrentBean resultBean) {
                if (resultBean.isSuccess()) {
                    UmengUtil.recordEvent("openNode");
                    PrintUtil.toastMakeText("开通成功");
                    bean.setIsNode(1);
                    List<UserNodeApplytBean> data=userNodeApplyAdapter.getData();
                    data.set(position,bean);
                    userNodeApplyAdapter.setNewData(data);
                }
                waitDialog.dismiss();

            }
        });
    }

    /**
     * Fills the three radio labels with the invitation, opened and node counts. A failed request
     * or an unparsable body leaves the labels as they were.
     */
    private void getNodeStatistics(){
        NodeBo.getNodeStatistics(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int statusCode, CurrentBean resultBean) {
                if(resultBean.isSuccess()){
                    // The data object is turned into a string with String.valueOf before being
                    // parsed into NodeStatisticsEntity.
                    NodeStatisticsEntity entity = JSONUtil.getObj(String.valueOf(resultBean.getData()), NodeStatisticsEntity.class);
                    if(entity!=null){
                        invitationNumRb.setText("我邀请的（"+entity.getInvitationNum()+"人）");
                        nodeOpenRb.setText("已开通（"+entity.getIsNodeNum()+"人）");
                        nodeRb.setText("已成为节点（"+entity.getNodeNum()+"人）");
                    }
                }
            }
        });
    }
}
