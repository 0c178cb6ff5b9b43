/*
 * Runs the love-tree game screen: it reads a GameMainInfo passed in the intent, shows the tree
 * picture, growth progress, stored water and love value, and answers taps by calling GameBo to
 * plant, water, collect drops, notify the partner or harvest. Planting, watering and a
 * GAME_INFO_REFRESH event refetch the info through getTreeInfo, which replaces mainInfo,
 * rebroadcasts it as a sticky GAME_INFO event and redraws through refreshData and mathProgress.
 * judgeWater picks a reminder whose button text later decides what a tap on the reminder does.
 * Clouds and a meteor loop in the background once the first layout pass has measured them.
 */
package com.ld.cupidlove.activity.love.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cunoraz.gifview.library.GifView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.GameBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.dialog.game.GameExplainDialog;
import com.ld.cupidlove.dialog.game.GamePropDialog;
import com.ld.cupidlove.dialog.game.GameTaskDialog;
import com.ld.cupidlove.dialog.game.GameTreeDialog;
import com.ld.cupidlove.dialog.game.GameWaterListDialog;
import com.ld.cupidlove.entity.EventBusMessage;
import com.ld.cupidlove.entity.game.GameMainInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.popup.GameExplainPopup;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.views.game.WaterView;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameMainActivity extends BaseActivity {

    @FindViewById(id = R.id.parent_layout)
    private RelativeLayout parentLayout;//父布局
    @FindViewById(id = R.id.task)
    private View taskTv;//任务
    @FindViewById(id = R.id.tree)
    private ImageView treeIv;//爱情树
    @FindViewById(id = R.id.meteor)
    private View meteorIv;//流星
    @FindViewById(id = R.id.cloud1)
    private View cloud1;//大云
    @FindViewById(id = R.id.cloud2)
    private View cloud2;//小云
    @FindViewById(id = R.id.progress_bar)
    private ProgressBar progressBar;//进度条
    @FindViewById(id = R.id.progress)
    private TextView progressTv;//进度
    @FindViewById(id = R.id.water)
    private TextView waterTv;//水滴
    @FindViewById(id = R.id.heart)
    private TextView heartTv;//爱心值
    @FindViewById(id = R.id.tree_list)
    private View treeListIv;//我的爱情树列表
    @FindViewById(id = R.id.watering_list)
    private View wateringListIv;//浇水排行榜列表
    @FindViewById(id = R.id.prop)
    private View propTv;//道具
    @FindViewById(id = R.id.plant_layout)
    private View plantLayout;//种树
    @FindViewById(id = R.id.data_layout)
    private View dataLayout;//数据布局
    @FindViewById(id = R.id.gif)
    private GifView gifView;//浇水gif
    @FindViewById(id = R.id.water_view)
    private WaterView waterView;//接水滴
    @FindViewById(id = R.id.withered_hint)
    private TextView witheredHintTv;//枯萎提示
    @FindViewById(id = R.id.withered_button)
    private TextView witheredTv;//枯萎操作
    @FindViewById(id = R.id.withered_layout)
    private View witheredLayout;//枯萎
    @FindViewById(id = R.id.success_layout)
    private View successLayout;//成功
    @FindViewById(id = R.id.success)
    private View successTv;//成功

    private WaitDialog waitDialog;//等待框
    private GameMainInfo mainInfo;//主界面信息
    private GameTaskDialog taskDialog;//任务列表
    private GameTreeDialog treeDialog;//树列表
    private GamePropDialog propDialog;//道具列表
    private GameWaterListDialog waterListDialog;//浇水排行榜列表
    private GameExplainDialog explainDialog;//规则说明
    private GameExplainPopup explainPopup;//规则说明列表

    /**
     * Water already given to the tree; mathProgress compares it with the three growth thresholds,
     * and it keeps its previous value (0 at start) when the info says no tree is planted.
     */
    private int waterDrop;//水滴
    /**
     * The user's stored water, shown in waterTv with a "g" suffix; collectWater adds to it
     * locally, while getTreeInfo overwrites it with the server's value.
     */
    private int waterDropValue;//有多少水滴，即可以浇水的瓶子
    /**
     * Copied from mainInfo in refreshData and handed to the prop, ranking and tree dialogs;
     * watering, collecting, notifying and harvesting all send it to GameBo.
     */
    private int userLoveTreeId;//树的ID

    /**
     * Posts the floating value animations and the delayed stop of the watering gif; it is bound to
     * the thread that creates the activity.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_game);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        init();
    }

    private void init() {
        // When the intent carries no DATA, initData is skipped and the screen keeps its layout
        // defaults plus the background animation.
        mainInfo = (GameMainInfo) getIntent().getSerializableExtra("DATA");
        // Paired with the unregister in onDestroy so request keeps receiving events only while the
        // activity lives.
        EventBus.getDefault().register(this);
        waitDialog = new WaitDialog(mActivity);
        treeDialog = new GameTreeDialog(mActivity);
        propDialog = new GamePropDialog(mActivity);
        taskDialog = new GameTaskDialog(mActivity);
        waterListDialog = new GameWaterListDialog(mActivity);
        explainPopup = new GameExplainPopup(mActivity);
        explainDialog = new GameExplainDialog(mActivity);
        explainPopup.setSelectIndexListener(new GameExplainPopup.SelectIndexListener() {
            @Override
            public void select(int index) {
                // The rules popup maps index 0 to the rules dialog and every other index to the
                // watering ranking.
                if (index == 0) explainDialog.show();
                else waterListDialog.show();
            }
        });
        // All these views share one listener, which branches on the tapped view.
        plantLayout.setOnClickListener(clickListener);
        propTv.setOnClickListener(clickListener);
        taskTv.setOnClickListener(clickListener);
        wateringListIv.setOnClickListener(clickListener);
        treeListIv.setOnClickListener(clickListener);
        waterTv.setOnClickListener(clickListener);
        witheredLayout.setOnClickListener(clickListener);
        treeIv.setOnClickListener(clickListener);
        successTv.setOnClickListener(clickListener);
        // WaterView reports each collected amount back through collectWaterListener, which
        // forwards it to collectWater.
        waterView.setCollectWaterListener(collectWaterListener);
        startAnim();
        if (mainInfo != null) initData();
    }

    private void initData() {
        // Three layouts follow: no tree and barrel not full shows only the plant button; no tree
        // but barrel full shows the plant button plus data; a planted tree shows data only and
        // also loads the tree's water.
        String isTree = mainInfo.getIsTree();//y n
        String isUserTreeFinish = mainInfo.getIsUserTreeFinish();// y  是否提满木桶,提满木桶 不展示数据，展示种树图标
        if ("n".equals(isTree)) {//没有种树显示种树布局
            plantLayout.setVisibility(View.VISIBLE);
            if ("y".equals(isUserTreeFinish)) {
                dataLayout.setVisibility(View.VISIBLE);
                waterDropValue = mainInfo.getWaterDropValue();//获取瓶子的水
                refreshData();
            } else {
                dataLayout.setVisibility(View.GONE);
            }
        } else {
            plantLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            waterDropValue = mainInfo.getWaterDropValue();//获取瓶子的水
            waterDrop = mainInfo.getWaterDrop();//获取树的水
            refreshData();
        }
        // Reminders are checked only while the tree is below its final threshold; in the no-tree
        // branches waterDrop is not reloaded, so its earlier value is compared.
        if (waterDrop < mainInfo.getNeedWaterDropThree()) judgeWater();
    }

    /**
     * 设置树进度
     */
    private void mathProgress() {
        // Only a planted tree gets a picture and progress; otherwise just the bar is hidden and
        // the tree view is left as is.
        if ("y".equals(mainInfo.getIsTree())) {
            plantLayout.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            //获取树的各个生长阶段所需的爱心量
            int needWaterDropOne = mainInfo.getNeedWaterDropOne();
            int needWaterDropTwo = mainInfo.getNeedWaterDropTwo();
            int needWaterDropThree = mainInfo.getNeedWaterDropThree();
            int max = progressBar.getMax();
            progressTv.setText(waterDrop + "/" + needWaterDropThree);//设置进度文本
            // Integer scaling of tree water onto the bar: with max 100, waterDrop 30 and
            // needWaterDropThree 120, p = 3000 / 120 = 25.
            int p = waterDrop * max / needWaterDropThree;
            treeIv.setVisibility(View.VISIBLE);//显示树
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) treeIv.getLayoutParams();
            // The first threshold not yet reached picks the stage: with thresholds 30 and 80,
            // waterDrop 50 fails the first test, passes the second, and shows the second picture
            // at height 190 through Window.toPx.
            if (waterDrop < needWaterDropOne) {//根据树的进度设置不同的树图
                GeekBitmap.display(mActivity, treeIv, "http://tree-img.example/" + mainInfo.getTreePicOne(), true);
                layoutParams.height = Window.toPx(100);
                treeIv.setLayoutParams(layoutParams);
            } else if (waterDrop < needWaterDropTwo) {
                GeekBitmap.display(mActivity, treeIv, "http://tree-img.example/" + mainInfo.getTreePicTwo(), true);
                layoutParams.height = Window.toPx(190);
                treeIv.setLayoutParams(layoutParams);
            } else {
                GeekBitmap.display(mActivity, treeIv, "http://tree-img.example/" + mainInfo.getTreePicThree(), true);
                layoutParams.height = Window.toPx(270);
                treeIv.setLayoutParams(layoutParams);
            }
            progressBar.setProgress(p);
            // Reaching the final threshold reveals the success layout, whose successTv starts
            // harvestFruit.
            if (waterDrop >= needWaterDropThree) {
                successLayout.setVisibility(View.VISIBLE);
            } else {
                successLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shared redraw after any data change; it reads the current mainInfo and the two water fields,
     * so those must be updated before calling it.
     */
    private void refreshData() {
        userLoveTreeId = mainInfo.getUserLoveTreeId();
        propDialog.setUserLoveTreeId(userLoveTreeId);
        waterListDialog.setUserLoveTreeId(userLoveTreeId);
        treeDialog.setUserLoveTreeId(userLoveTreeId);
        // Runs before mathProgress; its early return means a waterView already showing drops is
        // not refilled here.
        initReceiveDrop(mainInfo.getReceiveDrop());
        mathProgress();
        heartTv.setText(mainInfo.getLoveValue() + "");
        waterTv.setText(waterDropValue + "g");
    }

    /**
     * 判断浇水
     */
    private void judgeWater() {
        // The cases are tested in order and the first match wins: withered, then three-day notice,
        // then own watering, with the layout hidden when none applies.
        String isNeedWatering = mainInfo.getIsNeedWatering();//y n 树枯萎瘦桶，直接浇水即可
        String userWatering = mainInfo.getUserWatering();//y n 自己有没有浇水
        String loveWatering = mainInfo.getLoveWatering();//y n 恋人有没有浇水
        String loveName = mainInfo.getLoveName();//恋人的名称
        String userNotice = mainInfo.getUserNotice();//y n 三天没浇水，需要通知TA
        if ("y".equals(isNeedWatering)) {
            witheredLayout.setVisibility(View.VISIBLE);
            witheredHintTv.setText("小树枯萎了，需要浇水100g,让它重新变得鲜活");
            witheredTv.setVisibility(View.VISIBLE);
            // This text has no branch in the click listener, so a tap on the layout only hides it.
            witheredTv.setText("知道了");
        } else if ("y".equals(userNotice)) {
            witheredLayout.setVisibility(View.VISIBLE);
            witheredHintTv.setText("已经三天没浇水了，再不浇水要枯萎了");
            witheredTv.setVisibility(View.VISIBLE);
            witheredTv.setText("通知TA");
        } else if ("n".equals(userWatering)) {//自己没浇水
            // An empty partner name counts as the partner not having watered, so the water button
            // is offered.
            if (!"y".equals(loveWatering) || TextUtils.isEmpty(loveName)) {//恋人没浇水
                witheredLayout.setVisibility(View.VISIBLE);
                witheredHintTv.setText("今天还没浇水哦，再不浇水要枯萎了");
                witheredTv.setVisibility(View.VISIBLE);
                witheredTv.setText("浇水");
            } else {
                witheredLayout.setVisibility(View.VISIBLE);
                witheredHintTv.setText(loveName + "今天已经浇水了，爱情树成长的很好，赞~");
                // The layout stays visible with only the praise text; a tap on it falls through to
                // hiding it.
                witheredTv.setVisibility(View.GONE);
            }
        } else {
            // Reached when userWatering is anything other than "n", including null.
            witheredLayout.setVisibility(View.INVISIBLE);//枯萎隐藏
        }
    }

    /**
     * 接水滴
     *
     * @param receiveDrop 可以接的水滴
     */
    private void initReceiveDrop(int receiveDrop) {
        // Zero or negative drops hides the collector and leaves its previous drops untouched.
        if (receiveDrop <= 0) {
            waterView.setVisibility(View.INVISIBLE);
            return;
        }
        // A visible collector already holds drops, so repeated refreshes do not duplicate them.
        if (waterView.getVisibility() == View.VISIBLE) return;
        waterView.setVisibility(View.VISIBLE);
        // Drops are made in fixed units of 5: receiveDrop 23 gives four drops of 5, and the
        // remaining 3 gets no drop.
        int number = receiveDrop / 5;
        List<Integer> list = new ArrayList();
        for (int i = 0; i < number; i++) {
            list.add(5);
        }
        waterView.setWaters(list);
    }

    /**
     * 浇水
     */
    private void water() {
        // Sends the current tree id; the reply, not local state, decides the new water amounts.
        GameBo.watering(userLoveTreeId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean currentBean) {
                // On success it refetches the tree info, plays the gif, floats the returned amount
                // as "+data" and hides a visible reminder.
                if (currentBean.isSuccess()) {//success
                    getTreeInfo();
                    showWaterGif();
                    mHandler.post(new WaterValueRunnable(currentBean.getDataString()));
                    if (witheredLayout.getVisibility() == View.VISIBLE) witheredLayout.setVisibility(View.INVISIBLE);
                } else {//failure
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 采集水滴
     *
     * @param number 数量
     */
    private void collectWater(final int number) {
        // Sends the collected amount; only a successful reply changes the local count.
        GameBo.receiveWatering(userLoveTreeId, number, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    // Updated locally instead of refetching; refreshData then redraws the text,
                    // and initReceiveDrop returns early because the collector is still visible.
                    waterDropValue = waterDropValue + number;
                    refreshData();
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    private void showWaterGif() {
        // Shows the gif for 3000 ms, after which the posted runnable pauses and hides it again.
        if (gifView.getVisibility() != View.VISIBLE) gifView.setVisibility(View.VISIBLE);
        gifView.play();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gifView.pause();
                gifView.setVisibility(View.INVISIBLE);
            }
        }, 3000);
    }

    /**
     * 种树
     */
    private void plantTree() {
        // The wait dialog is dismissed in the reply, and getTreeInfo dismisses it once more on
        // success.
        waitDialog.show();
        GameBo.plantTree(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean currentBean) {
                waitDialog.dismiss();
                if (currentBean.isSuccess()) {
                    // Switches to the data layout at once; the tree itself appears when
                    // getTreeInfo's reply reaches mathProgress.
                    plantLayout.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.VISIBLE);
                    getTreeInfo();
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 通知对方
     */
    private void sendEmail() {
        waitDialog.show();
        GameBo.sendEmail(userLoveTreeId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean currentBean) {
                waitDialog.dismiss();
                if (currentBean.isSuccess()) {
                    // A successful notice just closes the reminder; no data is refetched.
                    if (witheredLayout.getVisibility() == View.VISIBLE) witheredLayout.setVisibility(View.GONE);
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 收获果实
     */
    private void harvestFruit() {
        waitDialog.show();
        GameBo.harvestFruit(userLoveTreeId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean currentBean) {
                waitDialog.dismiss();
                if (currentBean.isSuccess()) {
                    // The data string carries the gained energy shown by the harvest animation.
                    addHarvestAnim(currentBean.getDataString());
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 收获之后的动画
     */
    private void addHarvestAnim(String data) {
        // Set only locally, so a later tap on plantLayout opens treeDialog instead of planting,
        // until fresh info replaces mainInfo.
        mainInfo.setIsUserTreeFinish("y");
        successLayout.setVisibility(View.INVISIBLE);
        plantLayout.setVisibility(View.VISIBLE);
        treeIv.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        progressTv.setText("");
        mHandler.post(new HarvestRunnable(data));
    }

    /**
     * 浇水之后添加的动画
     *
     * @param data 变化的能量
     */
    private class WaterValueRunnable implements Runnable {

        /**
         * Text of the added amount, shown with a leading "+".
         */
        private String data;

        public WaterValueRunnable(String data) {
            this.data = data;
        }

        @Override
        public void run() {
            TextView tv = new TextView(mActivity);
            tv.setTextColor(Color.WHITE);
            tv.setText("+" + data);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The label rises by 100 (through Window.toPx) while fading from 1 to 0 over 2000 ms,
            // speeding up as it goes.
            ObjectAnimator animatorLogin = ObjectAnimator.ofFloat(tv, "translationY", 0, -Window.toPx(100));
            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(tv, "alpha", 1, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animatorLogin).with(animatorAlpha);
            animatorSet.setDuration(2000);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.start();
            // The temporary label is removed when the animation ends so repeated watering does not
            // pile up views.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    parentLayout.removeView(tv);
                }
            });
            // Added centered in the parent layout after the animation has been started.
            parentLayout.addView(tv, layoutParams);
        }
    }

    /**
     * 收获之后添加的动画
     *
     * @param data 变化的能量
     */
    private class HarvestRunnable implements Runnable {

        private String data;

        public HarvestRunnable(String data) {
            this.data = data;
        }

        @Override
        public void run() {
            // Inflated with no parent, so the layout params given to addView below decide its
            // placement.
            View view = mInflater.inflate(R.layout.item_tree_harvest, null);
            ((TextView) view.findViewById(R.id.data)).setText("能量+" + data);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Same rise-and-fade pattern as the watering label but over 300, with an "能量+" prefix.
            ObjectAnimator animatorLogin = ObjectAnimator.ofFloat(view, "translationY", 0, -Window.toPx(300));
            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animatorLogin).with(animatorAlpha);
            animatorSet.setDuration(2000);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    parentLayout.removeView(view);
                }
            });
            parentLayout.addView(view, layoutParams);
        }
    }

    /**
     * 获取爱情树的信息
     */
    private void getTreeInfo() {
        // Fetches the main info with a null argument and replaces the whole local state from the
        // reply.
        GameBo.checkMain(null, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean currentBean) {
                // Dismissing here covers callers that showed the wait dialog, such as plantTree.
                waitDialog.dismiss();
                if (currentBean.isSuccess()) {
                    // mainInfo is replaced before the water fields are read, so refreshData sees
                    // one consistent snapshot.
                    mainInfo = JSONUtil.getObj(currentBean.getDataString(), GameMainInfo.class);
                    waterDropValue = mainInfo.getWaterDropValue();
                    waterDrop = mainInfo.getWaterDrop();
                    EventBusMessage busMessage = new EventBusMessage();
                    busMessage.setType("GAME_INFO");
                    busMessage.setMessage(mainInfo);
                    // Sticky, so a GAME_INFO subscriber that registers later still receives the
                    // latest info.
                    EventBus.getDefault().postSticky(busMessage);
                    refreshData();
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 采集水滴的监听
     */
    private WaterView.CollectWaterListener collectWaterListener = new WaterView.CollectWaterListener() {
        @Override
        public void collect(int number) {
            collectWater(number);
        }
    };

    /**
     * 控制事件监听
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Once the barrel is marked full, the plant button opens the tree list instead of
            // planting again.
            if (v == plantLayout) {
                if ("y".equals(mainInfo.getIsUserTreeFinish())) treeDialog.show();
                else plantTree();
            } else if (v == propTv) {
                propDialog.show();
            } else if (v == taskTv) {
                taskDialog.show();
            } else if (v == wateringListIv) {
                explainPopup.showAsDropDown(wateringListIv);
            } else if (v == treeListIv) {
                treeDialog.show();
            } else if (v == waterTv) {
                water();
            } else if (v == witheredLayout) {
                // The reminder's action comes from the text judgeWater set: "浇水" waters, "通知TA"
                // notifies the partner, and any other text, such as "知道了", just hides it.
                String con = witheredTv.getText().toString();
                if ("浇水".equals(con)) {
                    water();
                } else if ("通知TA".equals(con)) {
                    sendEmail();
                } else {
                    witheredLayout.setVisibility(View.GONE);
                }
            } else if (v == treeIv) {
                // Tapping the tree scales it 1 to 1.2 and back over 3000 ms with a bounce.
                ObjectAnimator animatorZoomX = ObjectAnimator.ofFloat(treeIv, "scaleX", 1f, 1.2f, 1f);
                ObjectAnimator animatorZoomY = ObjectAnimator.ofFloat(treeIv, "scaleY", 1f, 1.2f, 1f);
                AnimatorSet animatorZoom = new AnimatorSet();
                animatorZoom.setDuration(3000);
                animatorZoom.setInterpolator(new BounceInterpolator());
                animatorZoom.playTogether(animatorZoomX, animatorZoomY);
                // The pivot sits at the bottom center, so the tree swells upward from its base.
                treeIv.setPivotX(treeIv.getWidth() / 2);
                treeIv.setPivotY(treeIv.getHeight());
                animatorZoom.start();
            } else if (v == successTv) {
                harvestFruit();
            }
        }
    };

    /**
     * 开始背景动画
     */
    private void startAnim() {
        // Runs on layout so the clouds and meteor have measured widths; before layout getWidth
        // returns 0.
        cloud1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                startCloud1();
                startCloud2();
                startMeteor();
            }
        });
    }

    private void startCloud1() {
        // Moves the large cloud right by the screen width plus its own width every 20000 ms,
        // repeating without end.
        Animation animation = new TranslateAnimation(0, Window.getWidth() + cloud1.getWidth(), 0, 0);
        animation.setDuration(20000);
        animation.setRepeatCount(ValueAnimator.INFINITE);
        cloud1.setAnimation(animation);
        animation.startNow();
    }

    private void startCloud2() {
        // The small cloud moves the same distance leftward, more slowly, every 30000 ms.
        Animation animation = new TranslateAnimation(0, -(Window.getWidth() + cloud2.getWidth()), 0, 0);
        animation.setDuration(30000);
        animation.setRepeatCount(ValueAnimator.INFINITE);
        cloud2.setAnimation(animation);
        animation.startNow();
    }

    private void startMeteor() {
        // The meteor crosses leftward and drops half the screen height every 3000 ms, repeating.
        Animation animation = new TranslateAnimation(0, -(Window.getWidth() + meteorIv.getWidth()), 0, Window.getHeight() / 2);
        animation.setDuration(3000);
        animation.setRepeatCount(ValueAnimator.INFINITE);
        meteorIv.setAnimation(animation);
        animation.startNow();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void request(EventBusMessage msg) {
        // Another screen can post GAME_INFO_REFRESH to make this one refetch and redraw; other
        // event types are ignored.
        if ("GAME_INFO_REFRESH".equals(msg.getType())) getTreeInfo();
    }

}
