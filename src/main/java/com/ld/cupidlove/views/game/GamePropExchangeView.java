/*
 * Lists the system props for one love tree in a three-column grid, where each can be claimed for
 * free or exchanged, and shows the user's love balance above it. Construction inflates and injects
 * the layout, registers with the default EventBus and fetches the list through
 * GameBo.getSysPropList. The balance comes from GAME_INFO messages delivered to receiveMainInfo. A
 * successful exchange posts GAME_INFO_REFRESH instead of changing the list. Registration is
 * dropped on detach and restored on reattach.
 */
package com.ld.cupidlove.views.game;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.R;
import com.ld.cupidlove.adapter.game.GamePropSystemAdapter;
import com.ld.cupidlove.bo.GameBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.EventBusMessage;
import com.ld.cupidlove.entity.game.GameMainInfo;
import com.ld.cupidlove.entity.game.GamePropEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.android.geek.view.InjectedView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 游戏道具-兑换
public class GamePropExchangeView extends LinearLayout {

    private GeekActivity mActivity;
    private WaitDialog waitDialog;
    /**
     * Tree whose props are listed; it stays 0 with the one-argument constructor and is sent as 0
     * to GameBo.
     */
    private int userLoveTreeId;

    private LayoutInflater mInflater;

    @FindViewById(id = R.id.recycler_view)
    private RecyclerView recyclerView;

    /**
     * Written only by receiveMainInfo, as the 我的爱心： label followed by the love value.
     */
    @FindViewById(id = R.id.love_value)
    private TextView loveValueTv; // 爱心余额

    private GamePropSystemAdapter adapter;

    public GamePropExchangeView(GeekActivity activity) {
        super(activity);
        initView(activity);
    }

    public GamePropExchangeView(GeekActivity activity, int userLoveTreeId) {
        super(activity);
        this.userLoveTreeId = userLoveTreeId;
        initView(activity);
    }

    private void initView(GeekActivity activity) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        InjectedView.init(this, mInflater.inflate(R.layout.item_game_prop_exchange, this));
        waitDialog = new WaitDialog(activity);
        // Registering during construction, before attachment, lets a held sticky event reach
        // receiveMainInfo at once. The isRegistered check keeps onAttachedToWindow from
        // registering twice.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    private void initRecyclerView(){
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new GamePropSystemAdapter(R.layout.item_game_prop_list, new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.exchange){
                    // The button's label at click time decides the branch in receiveProp, so it is
                    // read here and passed along. The cast expects the exchange child to be a
                    // TextView.
                    String text = ((TextView)view).getText().toString();
                    receiveProp(position, text);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        getData();
    }

    private void receiveProp(int position, String text){
        waitDialog.show();
        // Only the prop id is needed from the row for the request.
        GamePropEntity propEntity = adapter.getData().get(position);
        GameBo.receiveProp(userLoveTreeId, propEntity.getPropId(), new NewResultCallBack(){

            @Override
            public void onResultSuccess(int nTag, CurrentBean currentBean) {
                waitDialog.dismiss();
                if (currentBean.isSuccess()) {
                    // Free-claim label: mark the row as received with "y" and rebind just that
                    // cell, with no broadcast. Any other label counts as an exchange, which leaves
                    // the row unchanged and posts GAME_INFO_REFRESH so listeners can reload.
                    if ("免费领取".equals(text)){
                        PrintUtil.toastMakeText("领取成功");
                        // 变成不可领取
                        adapter.getData().get(position).setIsReceive("y");
                        adapter.notifyItemChanged(position);
                    }else {
                        PrintUtil.toastMakeText("兑换成功");
                        // 广播通知
                        EventBusMessage message = new EventBusMessage();
                        message.setType("GAME_INFO_REFRESH");
                        EventBus.getDefault().post(message);
                    }
                } else {
                    // The server's error text is shown and the row is left as it was.
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }

        });
    }

    private void getData(){
        GameBo.getSysPropList(userLoveTreeId, new NewResultCallBack(){

            @Override
            public void onResultSuccess(int nTag, CurrentBean currentBean) {
                // On failure the grid keeps whatever list it already had.
                if (currentBean.isSuccess()) {
                    List<GamePropEntity> list = JSONUtil.getListObj(currentBean.getDataString(), GamePropEntity.class);
                    adapter.setNewData(list);
                }
            }

        });
    }

    /**
     * Sticky, so on each registration EventBus also delivers the latest event of this type that
     * was posted sticky, not only later posts. Types other than GAME_INFO are ignored.
     */
    @Subscribe(sticky = true)
    public void receiveMainInfo(EventBusMessage message) {
        if (message.getType().equals("GAME_INFO")) {
            // The cast relies on GAME_INFO messages carrying a GameMainInfo as their payload.
            GameMainInfo entity = (GameMainInfo) message.getMessage();
            loveValueTv.setText("我的爱心：" + entity.getLoveValue());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On first attach the constructor's registration is still active. EventBus rejects
        // registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops balance updates while off screen; a later reattach
        // registers again through onAttachedToWindow.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
