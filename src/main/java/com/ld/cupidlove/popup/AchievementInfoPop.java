package com.ld.cupidlove.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.ld.cupidlove.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * Bubble under a tapped achievement: what it takes and what it gives. The bubble lines up with
 * the start of the screen for SelfBegin (first column) and with the end for SelfEnd.
 */
@SuppressLint("ViewConstructor")
public class AchievementInfoPop extends PartShadowPopupView {

    private BubbleStyle.ArrowPosPolicy arrowPosPolicy;
    private String currentType;
    private String achievements;

    public AchievementInfoPop(@NonNull Context context, BubbleStyle.ArrowPosPolicy arrowPosPolicy, String currentType, String achievements) {
        super(context);
        this.arrowPosPolicy = arrowPosPolicy;
        this.currentType = currentType;
        this.achievements = achievements;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_achievement_info;
    }

    @Override
    protected int getContentGravity() {
        // Any policy other than SelfBegin, not only SelfEnd, lines the bubble up with the end.
        return Gravity.TOP | (arrowPosPolicy == BubbleStyle.ArrowPosPolicy.SelfBegin ? Gravity.START : Gravity.END);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The layout from getImplLayoutId exists only once super.initPopupContent has run, so
        // views are looked up here and not in the constructor.
        TextView tv_type = findViewById(R.id.tv_type);
        TextView tv_achievements = findViewById(R.id.tv_achievements);
        tv_type.setText(currentType);
        tv_achievements.setText(achievements);
    }
}
