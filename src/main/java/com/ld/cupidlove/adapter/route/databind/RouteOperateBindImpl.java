/*
 * Binds a route row's join/exit and share buttons and sends the join or exit request on tap,
 * behind a wait dialog. The route and context are kept in fields that click handlers and network
 * callbacks read later, so each row needs its own instance. On success the row is updated through
 * the given adapter. With no adapter, a success message goes to RecommendRouteDetailActivity
 * instead.
 */
package com.ld.cupidlove.adapter.route.databind;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.route.RecommendRouteDetailActivity;
import com.ld.cupidlove.adapter.route.MyAddRouteAdapter;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.RouteBo;
import com.ld.cupidlove.entity.RouteEntity;
import com.ld.cupidlove.entity.ShapeInfo;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.ShareCodeUtils;
import com.ld.cupidlove.utils.ToastFactory;
import com.ld.cupidlove.widget.share.ContentShare;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.dialog.WaitDialog;

public class RouteOperateBindImpl implements OnRouteOperateBindListener {

    private RouteEntity routeEntity;
    private Context mContext;
    LinearLayout linearLayout;
    private WaitDialog waitDialog;

    public RouteOperateBindImpl(){

    }

    @Override
    public void startBindRouteData(Context context, BaseViewHolder helper, RouteEntity entity, BaseQuickAdapter adapter) {
        this.mContext = context;
        this.routeEntity = entity;
        // The context must be a GeekActivity, because the wait dialog is built from one; any other
        // context fails this cast.
        waitDialog = new WaitDialog((GeekActivity) mContext);
        ShapeInfo shapeInfo = entity.getShape();
        // Every route bound for a MyAddRouteAdapter is marked joined before display, so those rows
        // always show progress and the exit label.
        if(adapter instanceof MyAddRouteAdapter){
            entity.setJoined("y");
        }
        if(entity.isJoined()){
            helper.setVisible(R.id.tv_num, true);
            helper.setText(R.id.tv_num,"我正在走"+entity.getFinishedNum()+"/"+ routeEntity.getPointNum());
            helper.setText(R.id.btn_route,"退出路线");
            // The tips panel is shown only when no adapter was passed. With 4 finished and a ratio
            // of 60, it reports 4 points completed and beating 60% of fellow walkers.
            if(adapter == null){
                helper.setGone(R.id.ll_tips,true);
                helper.setText(R.id.tv_tips,"恭喜你已走完"+entity.getFinishedNum() +"个见证地，"+"超过了"+entity.getOverUserRatio()+"%的同路人");
            }
        } else {
            // setVisible hides the view without collapsing it, so the progress text still keeps
            // its space in the layout.
            helper.setVisible(R.id.tv_num, false);
            helper.setText(R.id.btn_route,"加入路线");
            if(adapter == null){
                helper.setGone(R.id.ll_tips,false);
            }
        }

        Button addRouteBtn = helper.getView(R.id.btn_route);
        Button shareBtn = helper.getView(R.id.btn_share);
        linearLayout = helper.getView(R.id.ll_item);
        // A route with 0 points and 0 finished also matches, so its button is hidden too.
        if(entity.getFinishedNum() == routeEntity.getPointNum()){  //已走完全部见证地时隐藏按钮
            helper.setVisible(R.id.btn_route,false);
        }else {
            helper.setVisible(R.id.btn_route,true);
        }

        addRouteBtn.setOnClickListener(v -> {
            if(!routeEntity.isJoined()){
                addRoute(helper,String.valueOf(routeEntity.getId()),adapter);

            } else {

                removeRoute(helper,String.valueOf(routeEntity.getId()),adapter);
            }
        });
        shareBtn.setOnClickListener(v -> {
            ContentShare contentShare = new ContentShare(mContext);
            contentShare.setShareContent(shapeInfo.getName(),
                    entity.getTagline(),ShareCodeUtils.getShareUrl());
            DialogManager.getInstance().showShareDialog(mContext,contentShare);
        });

    }


    /**
     * Sends the join request behind the wait dialog; on failure the server's error message appears
     * as a short toast.
     */
    private void addRoute(BaseViewHolder helper,String routeId,BaseQuickAdapter adapter){
        waitDialog.show();
        RouteBo.addRoute(mContext, routeId, new NetResultCallBack() {
            @Override
            public void onSuccess(int actionId, CurrentBean response) {
                waitDialog.dismiss();
                if(adapter != null){
                    // The position is read when the response arrives, so it matches the row's
                    // current place even if rows moved while the request ran.
                    int position = helper.getAdapterPosition();
                    ((RouteEntity) adapter.getItem(position)).setJoined("y");
                    // Rebinding the row runs startBindRouteData again, which switches it to the
                    // progress text and the exit label.
                    adapter.notifyItemChanged(position);
                }else {
                    EventMsgManger.getInstance().postMsg(RecommendRouteDetailActivity.class, EventMsgManger.OPERATE_ROUTE_SUCCESS);
                }

            }

            @Override
            public void onFail(int actionId, CurrentBean response) {
                waitDialog.dismiss();
                ToastFactory.toastShort(mContext,response.getErrorMsg());
            }
        });
    }

    /**
     * Sends the exit request behind the wait dialog. On success the row is removed from a
     * MyAddRouteAdapter, marked not joined in any other adapter, or reported to
     * RecommendRouteDetailActivity when no adapter was given.
     */
    private void removeRoute(BaseViewHolder helper, String routeId, BaseQuickAdapter adapter){
        waitDialog.show();
        RouteBo.removeRoute(mContext, routeId, new NetResultCallBack() {
            @Override
            public void onSuccess(int actionId, CurrentBean response) {
                waitDialog.dismiss();
                if(adapter != null){
                    int position = helper.getAdapterPosition();
                    if(adapter instanceof MyAddRouteAdapter){
                        adapter.remove(position);
                    } else {
                        ((RouteEntity) adapter.getItem(position)).setJoined("n");
                        adapter.notifyItemChanged(position);
                    }
                   
                }else {
                    EventMsgManger.getInstance().postMsg(RecommendRouteDetailActivity.class, EventMsgManger.OPERATE_ROUTE_SUCCESS);
                }
            }

            @Override
            public void onFail(int actionId, CurrentBean response) {
                waitDialog.dismiss();
                ToastFactory.toastShort(mContext,response.getErrorMsg());
            }
        });
    }
}
