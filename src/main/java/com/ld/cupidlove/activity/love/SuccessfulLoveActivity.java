/*
 * Shows a full-screen result page built from intent extras read once in onCreate: up to two
 * messages parsed from a JSON list, an optional custom text, a nickname, an amount followed by a
 * plus sign, and the current time. The love_anim animation plays on loveLayout without end, and
 * the back view finishes the activity. Views come from two binders: ButterKnife.bind fills only
 * the @BindView fields, and the @FindViewById fields are not set by it.
 */
package com.ld.cupidlove.activity.love;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.entity.LoveEntity;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.TimeUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

public class SuccessfulLoveActivity extends BaseActivity {
    @BindView(R.id.title_layout)
    View titleLayout;
    @BindView(R.id.message_one)
    TextView messageOneTv;
    @FindViewById(id = R.id.iv_love)
    private View loveLayout;
    @FindViewById(id = R.id.iv_back)
    private View backIv;
    @BindView(R.id.message_two)
    TextView messageTwoTv;
    @BindView(R.id.tv_num)
    TextView numTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @FindViewById(id = R.id.time)
    private TextView timeTv;
    @BindView(R.id.message_three)
    TextView messageThreeTv;
    /**
     * Custom text from the "CONTENT" extra; messageTwoTv is shown only when it is non-empty.
     */
    private String content;

    /**
     * Replaced in onCreate by the list parsed from the "DATA" JSON, which may be null, and only
     * its first two entries are displayed.
     */
    private List<LoveEntity> selectEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful);
        // Must follow setContentView so the views exist; it sets only the @BindView fields, as
        // SuccessfulLoveActivity_ViewBinding shows.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The title is pushed down by the status-bar height and messageOne's top margin is cut
            // by the same amount, so the title clears the status bar while the first message keeps
            // its place on screen; both casts assume these views sit in a LinearLayout.
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            titleLayoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(titleLayoutParams);

            LinearLayout.LayoutParams oneLayoutParams = (LinearLayout.LayoutParams) messageOneTv.getLayoutParams();
            oneLayoutParams.topMargin = oneLayoutParams.topMargin - DecorViewUtil.getStatusBarHeight(mActivity);
            messageOneTv.setLayoutParams(oneLayoutParams);
        }
        DecorViewUtil.setFullAndTranslucent(mActivity);
        Intent intent = getIntent();
        String name = intent.getStringExtra("nickName");
        intent.getStringExtra("remark");
        String amount = intent.getStringExtra("amount");
        String json = intent.getStringExtra("DATA");
        selectEntityList = JSONUtil.getListObj(json, LoveEntity.class);
        content = intent.getStringExtra("CONTENT");

        // Entry 0 fills messageOneTv and entry 1 fills messageThreeTv; further entries are
        // ignored, and a view whose entry is missing keeps its layout state.
        if (selectEntityList != null) {
            int size = selectEntityList.size();
            if (size > 0) {
                messageOneTv.setText(selectEntityList.get(0).getMessage());
                messageOneTv.setVisibility(View.VISIBLE);
            }
            if (size > 1) {
                messageThreeTv.setText(selectEntityList.get(1).getMessage());
                messageThreeTv.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(content)) {
            messageTwoTv.setText(content);
            messageTwoTv.setVisibility(View.VISIBLE);
        }
        // For an amount of "520" this shows "520+".
        numTv.setText(amount + "+");
        nameTv.setText(name);
        timeTv.setText(TimeUtil.getDateToString(System.currentTimeMillis()));
        Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.love_anim);
        // REVERSE with INFINITE repeats plays the animation forward and then backward, endlessly.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        loveLayout.startAnimation(anim);

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
