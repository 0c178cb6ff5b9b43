/*
 * Binds each tree type to a row showing its picture, name and introduction. The row also has a
 * plant button, which is enabled only for unlocked trees, and a count of how many of that tree are
 * already planted. Taps on the button go to the owner through the base adapter's child-click
 * listener. A locked tree's button is disabled, so it gives no click.
 */
package com.ld.cupidlove.adapter.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.game.TreeEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.List;

public class GameTreeAdapter extends BaseQuickAdapter<TreeEntity, BaseViewHolder> {

    public GameTreeAdapter(int layoutResId, List<TreeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TreeEntity treeEntity) {
        baseViewHolder.addOnClickListener(R.id.plant);
        ImageView tree = baseViewHolder.getView(R.id.tree);
        TextView tree_name = baseViewHolder.getView(R.id.tree_name);
        TextView tree_intro = baseViewHolder.getView(R.id.tree_intro);
        TextView plant = baseViewHolder.getView(R.id.plant);
        TextView number = baseViewHolder.getView(R.id.tree_number);

        GeekBitmap.display(mContext, tree, "http://img.example/" + treeEntity.getTreePic());
        tree_name.setText(treeEntity.getTreeName());
        tree_intro.setText(treeEntity.getTreeIntroduce());

        // Only the exact value "n" locks the tree. Null or any other value counts as unlocked and
        // enables planting with the active background.
        if ("n".equals(treeEntity.getUnlock())) {
            plant.setEnabled(false);
            plant.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_plant2));
        } else {
            plant.setEnabled(true);
            plant.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_plant1));
        }
        int num = treeEntity.getNum();
        // A count of zero or less hides the label but keeps its space. A count of 2 shows "已种植X2".
        if (num > 0) {
            number.setVisibility(View.VISIBLE);
            number.setText("已种植X" + num);
        } else {
            number.setVisibility(View.INVISIBLE);
        }
    }
}
