/*
 * Binds each task to a row with its title, description and a status button. The button's label,
 * text colour and background follow the task's status code. Taps on the button go to the owner
 * through the base adapter's child-click listener, which can act according to the status shown.
 */
package com.ld.cupidlove.adapter.game;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.game.GameTaskEntity;

import java.util.List;

public class GameTaskAdapter extends BaseQuickAdapter<GameTaskEntity, BaseViewHolder> {

    public GameTaskAdapter(int layoutResId, List<GameTaskEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final GameTaskEntity gameTaskEntity) {
        baseViewHolder.addOnClickListener(R.id.state);
        TextView title = baseViewHolder.getView(R.id.title);
        TextView content = baseViewHolder.getView(R.id.content);
        TextView state = baseViewHolder.getView(R.id.state);

        title.setText(gameTaskEntity.getTitle());
        content.setText(gameTaskEntity.getContent());
        String s = gameTaskEntity.getStatus();//（n=未完成 y=可领取 f=已完成）
        // Each matching code sets the label, colour and background together. The codes are exact,
        // distinct strings, so at most one of the three blocks runs per bind.
        if ("n".equals(s)) {
            state.setText("去完成");
            state.setTextColor(Color.parseColor("#F84C94"));
            state.setBackground(mContext.getResources().getDrawable(R.drawable.bg_task_button1));
        }
        if ("y".equals(s)) {
            state.setText("领取");
            state.setTextColor(Color.parseColor("#FFFFFF"));
            // The claimable state takes its background from a mipmap image, while the pending and
            // finished states use drawable resources.
            state.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_task_button));
        }
        if ("f".equals(s)) {
            state.setText("已完成");
            state.setTextColor(Color.parseColor("#666666"));
            state.setBackground(mContext.getResources().getDrawable(R.drawable.bg_task_button2));
        }
    }
}
