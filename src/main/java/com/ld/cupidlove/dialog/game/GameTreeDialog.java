/*
 * Bottom dialog showing available trees in a two-column grid; pressing a row's plant view asks the
 * server to plant that tree for the stored user tree id. The id is only stored by
 * setUserLoveTreeId and read when planting, so it must be set before a plant click. On success the
 * dialog toasts, posts GAME_INFO_REFRESH and closes. On failure it toasts the server message and
 * stays open. The tree list is requested each time the dialog is shown.
 */
package com.ld.cupidlove.dialog.game;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.R;
import com.ld.cupidlove.adapter.game.GameTreeAdapter;
import com.ld.cupidlove.bo.GameBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.EventBusMessage;
import com.ld.cupidlove.entity.game.TreeEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameTreeDialog extends GeekDialog {

    @FindViewById(id = R.id.delete)
    private View deleteIv;

    @FindViewById(id = R.id.recycler_view)
    private RecyclerView recyclerView;

    private GameTreeAdapter adapter;
    /**
     * Defaults to 0 until setUserLoveTreeId is called; plant sends whatever value is held here.
     */
    private int userLoveTreeId;

    public int getUserLoveTreeId() {
        return userLoveTreeId;
    }

    public void setUserLoveTreeId(int userLoveTreeId) {
        // Unlike GamePropDialog and GameWaterListDialog, a change here triggers no reload, because
        // the tree list request does not take this id.
        if (this.userLoveTreeId != userLoveTreeId) {
            this.userLoveTreeId = userLoveTreeId;
        }
    }

    public GameTreeDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_tree_game, -1, -2);
        setGravity(Gravity.BOTTOM);

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameTreeDialog.this.dismiss();
            }
        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(manager);

        adapter = new GameTreeAdapter(R.layout.item_tree_lsit, new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the plant child reacts; clicks on any other child are ignored.
                if (view.getId() == R.id.plant) {
                    plant(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
    }

    private void plant(int position) {
        // Reads the row at the clicked position and sends its id together with the stored user
        // tree id.
        TreeEntity tree = adapter.getItem(position);
        GameBo.userTreeFinish(userLoveTreeId, tree.getId(), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int flag, CurrentBean currentBean) {
                // The dialog is dismissed only on success, so after a failure it stays open and
                // the user can try another plant.
                if (currentBean.isSuccess()) {
                    PrintUtil.toastMakeText("种树成功");

                    EventBusMessage dataMessage = new EventBusMessage();
                    dataMessage.setType("GAME_INFO_REFRESH");
                    EventBus.getDefault().post(dataMessage);

                    GameTreeDialog.this.dismiss();
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void show() {
        // Fetches on every show so each opening requests the current list; the constructor loads
        // nothing.
        getData();
        super.show();
    }

    private void getData() {
        // The first argument is passed as null. Success replaces all rows, and a failure leaves
        // them unchanged without any message.
        GameBo.getTreeList(null, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int flag, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<TreeEntity> list = JSONUtil.getListObj(currentBean.getDataString(),
                            TreeEntity.class);
                    adapter.setNewData(list);
                }
            }
        });
    }

}
