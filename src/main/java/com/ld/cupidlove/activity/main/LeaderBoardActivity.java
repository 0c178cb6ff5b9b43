/*
 * Shows three leaderboards (witness, charm, true love) that are fetched in parallel through
 * MainBo. Screen setup in init waits for the witness response. The charm and love responses only
 * store their list, unless their tab is already checked, in which case they redraw. A RadioGroup
 * chooses which list is drawn, and the intent extra "INDEX" (0, 1 or 2) chooses the starting tab.
 * Each show method fills the three podium views, then clears contentLayout and inflates one row
 * for each entry from rank 4 down.
 */
package com.ld.cupidlove.activity.main;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.main.RankEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.LeaderBoardItemView;
import com.ld.cupidlove.views.NameTextView;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardActivity extends BaseActivity {
    public static final String WITNESSLIST = "WITNESSLIST";
    public static final String CHARMLIST = "CHARMLIST";
    public static final String TRUELOVELIST = "TRUELOVELIST";

    @FindViewById(id = R.id.title_layout)
    private View titleLayout;

    @FindViewById(id = R.id.content_layout)
    private LinearLayout contentLayout;

    @FindViewById(id = R.id.option)
    private RadioGroup optionRg;

    /**
     * Podium views for ranks 1 to 3. Each show method refills all three, passing null when its
     * list has fewer entries.
     */
    @FindViewById(id = R.id.first_view)
    private LeaderBoardItemView firstView;
    @FindViewById(id = R.id.second_view)
    private LeaderBoardItemView secondView;
    @FindViewById(id = R.id.third_view)
    private LeaderBoardItemView thirdView;

    @FindViewById(id = R.id.witness)
    private RadioButton witnessRb;
    @FindViewById(id = R.id.charm)
    private RadioButton charmRb;
    @FindViewById(id = R.id.love)
    private RadioButton loveRb;

    /**
     * Start empty so a board can be drawn before its response arrives. Each is replaced whole by
     * the parsed response.
     */
    private List<RankEntity> witnessEntityList = new ArrayList<>();
    private List<RankEntity> charmEntityList = new ArrayList<>();
    private List<RankEntity> trueLoveEntityList = new ArrayList<>();
    /**
     * Tab chosen at start. A value other than 0, 1 or 2 checks no tab and draws no board.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_leader);

        getRank();
    }

    private void getRank() {
        // Dismissed only in the witness callback, whether or not that call succeeds.
        showWaitDialog();
        MainBo.getTopWitness(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean data) {
                dismissWaitDialog();
                if (data.isSuccess()) {
                    // Only the witness response triggers init(); charm and love lists redraw their
                    // board on arrival when that tab is already checked.
                    witnessEntityList = JSONUtil.getListObj(data.getDataString(), RankEntity.class);
                    init();
                }
            }
        });
        // Sent right away, without waiting for the witness response. If it lands first, the list
        // is only stored, and init or a later tab switch draws it.
        MainBo.getTopCharm(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean data) {
                if (data.isSuccess()) {
                    charmEntityList = JSONUtil.getListObj(data.getDataString(), RankEntity.class);
                    if (charmRb.isChecked()) {
                        showCharmBoard();
                    }
                }
            }
        });
        MainBo.getTopLove(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean data) {
                if (data.isSuccess()) {
                    trueLoveEntityList = JSONUtil.getListObj(data.getDataString(), RankEntity.class);
                    if (loveRb.isChecked()) {
                        showTrueLoveBoard();
                    }
                }
            }
        });
    }

    private void init() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires titleLayout's parent to be a LinearLayout. Using the status bar
            // height as the top margin keeps the title below the translucent status bar.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
        }
        DecorViewUtil.setFullAndTranslucent(mActivity);

        index = getIntent().getIntExtra("INDEX", 0);

        // The listener is attached before setChecked. If the button was not already checked,
        // setChecked fires the listener and the board is drawn. The explicit show call draws it
        // even when the check state did not change.
        optionRg.setOnCheckedChangeListener(checkedChangeListener);
        if (0 == index) {
            witnessRb.setChecked(true);
            showWitnessBoard();
        } else if (1 == index) {
            charmRb.setChecked(true);
            showCharmBoard();
        } else if (2 == index) {
            loveRb.setChecked(true);
            showTrueLoveBoard();
        }
    }

    /**
     * Matches checkedId against the ids of children 0, 1 and 2. The group's child order must
     * therefore be witness, charm, love, and any other id draws nothing.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> {
        // 切换榜单
        if (checkedId == group.getChildAt(0).getId()) {
            showWitnessBoard();

        } else if (checkedId == group.getChildAt(1).getId()) {
            showCharmBoard();

        } else if (checkedId == group.getChildAt(2).getId()) {
            showTrueLoveBoard();
        }
    };

    /**
     * Fills the podium in order: an entry for each position the list can reach, null for the rest.
     * With two entries, third gets null. Every podium view gets type code "1"; the charm board
     * uses "2" and the love board "3".
     */
    private void showWitnessBoard() {
        contentLayout.removeAllViews();
        // 三甲
        int size = witnessEntityList.size();
        RankEntity entity;
        if (size > 0) {
            entity = witnessEntityList.get(0);
            firstView.setEntity(entity, "1");
        } else {
            firstView.setEntity(null, "1");
        }
        if (size > 1) {
            entity = witnessEntityList.get(1);
            secondView.setEntity(entity, "1");
        } else {
            secondView.setEntity(null, "1");
        }
        if (size > 2) {
            entity = witnessEntityList.get(2);
            thirdView.setEntity(entity, "1");
        } else {
            thirdView.setEntity(null, "1");
        }

        // Ranks 1 to 3 are on the podium, so rows start at list index 3.
        for (int i = 3; i < witnessEntityList.size(); i++) {
            // Inflating with a null root drops the row layout's root layout params, so addView
            // gives it the container's default params.
            View board = mInflater.inflate(R.layout.item_board_witness_layout, null);
            final RankEntity bean = witnessEntityList.get(i);
            TextView serialView = board.findViewById(R.id.serial);
            ImageView avatarLeftView = board.findViewById(R.id.avatar_left);
            NameTextView nameLeftView = board.findViewById(R.id.name_left);
            ImageView avatarRightView = board.findViewById(R.id.avatar_right);
            NameTextView nameRightView = board.findViewById(R.id.name_right);
            TextView numberView = board.findViewById(R.id.number);

            // Each avatar field holds a path that is appended to a fixed image host prefix. Sender
            // and receiver are shown side by side.
            GeekBitmap.display(mActivity, avatarLeftView, "http://cupidimg.oss-cn-hangzhou.aliyuncs.com/" + bean.getSendUserAvatar());
            nameLeftView.setNameText(bean.getSendUserName());
            GeekBitmap.display(mActivity, avatarRightView, "http://cupidimg.oss-cn-hangzhou.aliyuncs.com/" + bean.getRecieverUserAvatar());
            nameRightView.setNameText(bean.getRecieverUserName());
            numberView.setText(bean.getNumber() + "人见证");

            // Rank numbers are padded to two digits: index 3 gives "04" and index 9 gives "10".
            int serial = i + 1;
            if (serial < 10) {
                serialView.setText("0" + serial);
            } else {
                serialView.setText("" + serial);
            }

            contentLayout.addView(board);
        }
    }

    /**
     * Same flow as the witness board, with type code "2" and the single-avatar row layout that
     * shows an amount.
     */
    private void showCharmBoard() {
        contentLayout.removeAllViews();
        // 三甲
        int size = charmEntityList.size();
        RankEntity entity;
        if (size > 0) {
            entity = charmEntityList.get(0);
            firstView.setEntity(entity, "2");
        } else {
            firstView.setEntity(null, "2");
        }
        if (size > 1) {
            entity = charmEntityList.get(1);
            secondView.setEntity(entity, "2");
        } else {
            secondView.setEntity(null, "2");
        }
        if (size > 2) {
            entity = charmEntityList.get(2);
            thirdView.setEntity(entity, "2");
        } else {
            thirdView.setEntity(null, "2");
        }

        for (int i = 3; i < charmEntityList.size(); i++) {
            View board = mInflater.inflate(R.layout.item_board_layout, null);
            final RankEntity bean = charmEntityList.get(i);
            TextView serialView = board.findViewById(R.id.serial);
            ImageView avatarView = board.findViewById(R.id.avatar);
            TextView nameView = board.findViewById(R.id.name);
            TextView amountView = board.findViewById(R.id.amount);

            GeekBitmap.display(mActivity, avatarView, "http://cupidimg.oss-cn-hangzhou.aliyuncs.com/" + bean.getAvatar());
            nameView.setText(bean.getNickName());
            // toPlainString prints the amount without an exponent. The charm rows use a different
            // text prefix from the true-love rows, and both add the same icon.
            StringUtils.setDrawbleText(mActivity, amountView, "收到" + bean.getAmount().toPlainString(), "", R.mipmap.icon_love_drill);

            int serial = i + 1;
            if (serial < 10) {
                serialView.setText("0" + serial);
            } else {
                serialView.setText("" + serial);
            }

            contentLayout.addView(board);
        }
    }

    /**
     * Same flow as the charm board, with type code "3" and a different amount prefix.
     */
    private void showTrueLoveBoard() {
        contentLayout.removeAllViews();
        // 三甲
        int size = trueLoveEntityList.size();
        RankEntity entity;
        if (size > 0) {
            entity = trueLoveEntityList.get(0);
            firstView.setEntity(entity, "3");
        } else {
            firstView.setEntity(null, "3");
        }
        if (size > 1) {
            entity = trueLoveEntityList.get(1);
            secondView.setEntity(entity, "3");
        } else {
            secondView.setEntity(null, "3");
        }
        if (size > 2) {
            entity = trueLoveEntityList.get(2);
            thirdView.setEntity(entity, "3");
        } else {
            thirdView.setEntity(null, "3");
        }

        for (int i = 3; i < trueLoveEntityList.size(); i++) {
            View board = mInflater.inflate(R.layout.item_board_layout, null);
            final RankEntity bean = trueLoveEntityList.get(i);
            TextView serialView = board.findViewById(R.id.serial);
            ImageView avatarView = board.findViewById(R.id.avatar);
            TextView nameView = board.findViewById(R.id.name);
            TextView amountView = board.findViewById(R.id.amount);

            GeekBitmap.display(mActivity, avatarView, "http://cupidimg.oss-cn-hangzhou.aliyuncs.com/" + bean.getAvatar());
            nameView.setText(bean.getNickName());
            StringUtils.setDrawbleText(mActivity, amountView, "送出" + bean.getAmount().toPlainString(), "", R.mipmap.icon_love_drill);

            int serial = i + 1;
            if (serial < 10) {
                serialView.setText("0" + serial);
            } else {
                serialView.setText("" + serial);
            }

            contentLayout.addView(board);
        }
    }
}
