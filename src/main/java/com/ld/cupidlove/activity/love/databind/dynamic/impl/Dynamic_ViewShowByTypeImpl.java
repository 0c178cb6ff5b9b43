/*
 * Adjusts the controls of a dynamic row for the screen given by the type argument; the item must
 * be a DynamicEntity. Each case changes only the views it names, and a type outside 1 to 4 leaves
 * the row as it was.
 */
package com.ld.cupidlove.activity.love.databind.dynamic.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.dynamic.OnBindDynamicDataListener;
import com.ld.cupidlove.entity.DynamicEntity;

/**
 * 按类型控制动态条目中更多按钮、地址和时间的显示
 */
public class Dynamic_ViewShowByTypeImpl implements OnBindDynamicDataListener {

    @Override
    public void startBind(Context context, int type, BaseViewHolder helper, Object item) {
        DynamicEntity entity = (DynamicEntity) item;
        TextView tvTime = helper.getView(R.id.tv_time);
        switch (type) {
            case 1:
                int itemType = entity.getItemType();
                // On screen type 1, the more button shows only for item types 1 and 3.
                // setVisible(false) makes it invisible but keeps its space, while the other cases
                // use setGone, which removes the view from the layout.
                if (itemType == 1 || itemType == 3) {
                    helper.setVisible(R.id.iv_more, true);
                } else {
                    helper.setVisible(R.id.iv_more, false);
                }
                break;
            case 2:
                helper.setGone(R.id.iv_more, false);
                break;
            case 3:
                helper.setGone(R.id.iv_more, false);
                helper.setGone(R.id.tv_address,false);
                tvTime.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 4:
                helper.setGone(R.id.iv_more, true);
                helper.setGone(R.id.tv_address,false);
                tvTime.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
        }
    }
}
