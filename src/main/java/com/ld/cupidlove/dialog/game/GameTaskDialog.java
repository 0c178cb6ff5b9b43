/*
 * Bottom dialog listing game tasks from GameBo.getTaskList, in which each row's state button
 * either claims a reward or opens the screen that fulfils the task. The button's current text
 * decides the action: the "领取" label calls receiveReward, and any other label calls executeTask.
 * Claiming marks the row's status "f", redraws that row and posts a GAME_INFO_REFRESH event.
 * Executing starts an activity, often MainActivity together with a MAIN_ACTIVITY EventBus message
 * carrying a number, and then dismisses the dialog. The list is fetched when the dialog is built
 * and again on every show.
 */
package com.ld.cupidlove.dialog.game;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.activity.share.MyAngelActivity;
import com.ld.cupidlove.activity.share.MyAngelActivitys;
import com.ld.cupidlove.activity.shop.ShopMainActivity;
import com.ld.cupidlove.activity.user.order.MyOrderActivity;
import com.ld.cupidlove.adapter.game.GameTaskAdapter;
import com.ld.cupidlove.bo.GameBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.EventBusMessage;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.entity.game.GameTaskEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameTaskDialog extends GeekDialog {

    @FindViewById(id = R.id.delete)
    private View deleteIv;

    @FindViewById(id = R.id.recycler_view)
    private RecyclerView recyclerView;

    /**
     * Holds GameTaskEntity rows; the positions passed to the click callbacks index into its data
     * list.
     */
    private GameTaskAdapter adapter;

    public GameTaskDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_task_game, -1, -2);
        setGravity(Gravity.BOTTOM);

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameTaskDialog.this.dismiss();
            }
        });

        initRecyclerView();
    }

    @Override
    public void show() {
        // Reloads on every show so task states are fetched again each time the dialog opens; the
        // rows are replaced once the result arrives.
        getData();
        super.show();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new GameTaskAdapter(R.layout.item_game_task_list, new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the state child are handled. The branch depends on the visible
                // text, so changing that label in the adapter changes which branch runs.
                if (view.getId() == R.id.state) {
                    if ("领取".equals(((TextView) view).getText().toString())) {
                        receiveReward(position);
                    } else {
                        executeTask(position);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // This is the first fetch, made during construction; show fetches again.
        getData();
    }

    private void executeTask(int position) {
        // The task type picks the destination. The "game" type and any type not listed here start
        // nothing, but the dialog is still dismissed at the end.
        GameTaskEntity task = (GameTaskEntity) adapter.getData().get(position);
        String taskType = task.getType();
        if ("comment_merchant".equals(taskType)) {
            mActivity.startActivity(new Intent(mActivity, MyOrderActivity.class));
        } else if ("love_record".equals(taskType)) {
            Intent intent_main = new Intent(mActivity, MainActivity.class);
            mActivity.startActivity(intent_main);
            // The MAIN_ACTIVITY message carries 2 here. love_hall posts the same value,
            // offline_love_record posts 3, and witness and wish post 0.
            EventBusMessage memberEvent = new EventBusMessage();
            memberEvent.setType("MAIN_ACTIVITY");
            memberEvent.setMessage(2);
            EventBus.getDefault().post(memberEvent);
        } else if ("invitation_reward".equals(taskType)) {
            // For this type, navigation happens in the getUserInfo callback rather than here.
            getUserInfo();
        } else if ("offline_love_record".equals(taskType)) {
            Intent intent_main = new Intent(mActivity, MainActivity.class);
            mActivity.startActivity(intent_main);
            EventBusMessage memberEvent = new EventBusMessage();
            memberEvent.setType("MAIN_ACTIVITY");
            memberEvent.setMessage(3);
            EventBus.getDefault().post(memberEvent);
        } else if ("goods".equals(taskType)) {
            mActivity.startActivity(new Intent(mActivity, ShopMainActivity.class));
        } else if ("love_hall".equals(taskType)) {
            Intent intent_main = new Intent(mActivity, MainActivity.class);
            mActivity.startActivity(intent_main);
            EventBusMessage memberEvent = new EventBusMessage();
            memberEvent.setType("MAIN_ACTIVITY");
            memberEvent.setMessage(2);
            EventBus.getDefault().post(memberEvent);
        } else if ("game".equals(taskType)) {
            // 该任务无需跳转
        } else if ("witness".equals(taskType)) {
            Intent intent_main = new Intent(mActivity, MainActivity.class);
            mActivity.startActivity(intent_main);
            EventBusMessage memberEvent = new EventBusMessage();
            memberEvent.setType("MAIN_ACTIVITY");
            memberEvent.setMessage(0);
            EventBus.getDefault().post(memberEvent);
        } else if ("wish".equals(taskType)) {
            Intent intent_main = new Intent(mActivity, MainActivity.class);
            mActivity.startActivity(intent_main);
            EventBusMessage memberEvent = new EventBusMessage();
            memberEvent.setType("MAIN_ACTIVITY");
            memberEvent.setMessage(0);
            EventBus.getDefault().post(memberEvent);
        }
        // Runs for every type, including those that start nothing.
        dismiss();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Parses the returned data as UserInfo. It opens MyAngelActivitys when nodeId is 0 and
        // MyAngelActivity otherwise, passing nodeId as NODE_ID in both cases. A failed result
        // opens nothing.
        UserBo.getInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int flag, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    UserInfo user = JSONUtil.getObj(String.valueOf(currentBean.getData()),
                            UserInfo.class);
                    int nodeId = user.getNodeId();
                    if (nodeId == 0) {
                        Intent intent = new Intent(mActivity, MyAngelActivitys.class);
                        intent.putExtra("NODE_ID", nodeId);
                        mActivity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, MyAngelActivity.class);
                        intent.putExtra("NODE_ID", nodeId);
                        mActivity.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Sends the task's type as the key. On success the row's status becomes "f", only that row is
     * redrawn and GAME_INFO_REFRESH is posted; on failure the server's error message is toasted.
     */
    private void receiveReward(int position) {
        GameBo.receiveTaskAward(((GameTaskEntity) adapter.getData().get(position)).getType(),
                new NewResultCallBack() {
            @Override
            public void onResultSuccess(int flag, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    ((GameTaskEntity) adapter.getData().get(position)).setStatus("f");
                    adapter.notifyItemChanged(position);

                    EventBusMessage dataMessage = new EventBusMessage();
                    dataMessage.setType("GAME_INFO_REFRESH");
                    EventBus.getDefault().post(dataMessage);
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Replaces the whole list on success; a failed response keeps the current rows and shows no
     * message.
     */
    private void getData() {
        GameBo.getTaskList(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int flag, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<GameTaskEntity> list = JSONUtil.getListObj(currentBean.getDataString(),
                            GameTaskEntity.class);
                    adapter.setNewData(list);
                }
            }
        });
    }
}
