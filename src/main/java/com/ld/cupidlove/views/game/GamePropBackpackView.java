/*
 * Shows the prop backpack for one love tree as a three-column grid and lets the user spend props
 * one at a time. Construction inflates the layout, injects the annotated views, builds the adapter
 * and fetches the list through GameBo.getMyPropList. Each time the view becomes visible, the list
 * is fetched again. Tapping a cell's exchange child calls useProp, which asks GameBo.useProp to
 * spend the prop. On success it updates that row's count locally without refetching and posts a
 * GAME_INFO_REFRESH message on the default EventBus.
 */
package com.ld.cupidlove.views.game;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.R;
import com.ld.cupidlove.adapter.game.GamePropBackpackAdapter;
import com.ld.cupidlove.bo.GameBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.EventBusMessage;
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

// 游戏道具-背包
public class GamePropBackpackView extends LinearLayout {

    private GeekActivity mActivity;
    private WaitDialog waitDialog;
    /**
     * Tree whose props are listed and used; it stays 0 with the one-argument constructor, and that
     * value is passed to every GameBo call.
     */
    private int userLoveTreeId;

    private LayoutInflater mInflater;

    @FindViewById(id = R.id.recycler_view)
    private RecyclerView recyclerView;

    private GamePropBackpackAdapter adapter;

    public GamePropBackpackView(GeekActivity activity) {
        super(activity);
        initView(activity);
    }

    public GamePropBackpackView(GeekActivity activity, int userLoveTreeId) {
        super(activity);
        this.userLoveTreeId = userLoveTreeId;
        initView(activity);
    }

    private void initView(GeekActivity activity) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        // Inflating with this view as parent attaches the layout, so InjectedView can fill
        // recyclerView here before initRecyclerView uses it.
        InjectedView.init(this, mInflater.inflate(R.layout.item_game_prop_backpack, this));
        waitDialog = new WaitDialog(activity);
        initRecyclerView();
    }

    private void initRecyclerView(){
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(manager);
        // Starts empty; getData replaces the whole list once the server answers.
        adapter = new GamePropBackpackAdapter(R.layout.item_game_prop_backpack_list, new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the exchange child reacts; other child clicks in a cell are ignored.
                if (view.getId() == R.id.exchange){
                    useProp(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        getData();
    }

    private void getData(){
        GameBo.getMyPropList(userLoveTreeId, new NewResultCallBack(){

            @Override
            public void onResultSuccess(int nTag, CurrentBean currentBean) {
                // On failure the current list is kept and nothing is shown to the user.
                if (currentBean.isSuccess()) {
                    List<GamePropEntity> list = JSONUtil.getListObj(currentBean.getDataString(), GamePropEntity.class);
                    adapter.setNewData(list);
                }
            }

        });
    }

    // 使用道具
    public void useProp(int position){
        waitDialog.show();
        // The entity is read before the request, while position is reused in the callback to find
        // the row again.
        GamePropEntity entity = adapter.getData().get(position);
        GameBo.useProp(userLoveTreeId, entity.getPropId(), new NewResultCallBack(){

            @Override
            public void onResultSuccess(int nTag, CurrentBean currentBean) {
                waitDialog.dismiss();
                if (currentBean.isSuccess()) {
                    PrintUtil.toastMakeText("使用化肥成功");

                    // Counts are strings. For "1" the used prop was the last one, so its row is
                    // removed. Otherwise, for example, "3" is parsed, becomes 2, is stored as "2",
                    // and only that cell is rebound.
                    if ("1".equals(entity.getNumber())){
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                    }else {
                        int number = Integer.parseInt(entity.getNumber()) - 1;
                        GamePropEntity entity = adapter.getData().get(position);
                        entity.setNumber(String.valueOf(number));
                        adapter.notifyItemChanged(position);
                    }

                    // 广播通知
                    EventBusMessage message = new EventBusMessage();
                    // Posted after the local update in both cases, whether the row was removed or
                    // decremented.
                    message.setType("GAME_INFO_REFRESH");
                    EventBus.getDefault().post(message);
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }

        });
    }


    @Override
    public void setVisibility(int visibility) {
        // Refetch on every show, so the grid follows the server's list; hiding does not fetch.
        if (visibility == View.VISIBLE){
            getData();
        }
        super.setVisibility(visibility);
    }

}
