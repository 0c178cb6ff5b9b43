/*
 * Shows the pictures or videos picked for a post, and can end with one add cell. The LocalMedia
 * list is shared with the caller through getData and setList. getItemCount shows the add cell only
 * while showAddItem is set and fewer than selectMax items are picked. That cell is the one at
 * position list.size(). The delete button removes an item from the shared list in place and
 * notifies the view and the optional remove listener. The add and item click listeners are called
 * without a null check, so the screen must set them.
 */
package com.ld.cupidlove.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.GlideUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 发布时已选的图片或视频，每张右上角可删除；可在末尾带一个添加格，选满 selectMax 张后不再显示
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private Context context;
    private boolean showAddItem;
    private OnAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The default limit is 9. With 9 items picked, no add cell is shown.
     */
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;
    private OnItemRemoveListener itemRemoveListener;

    public GridImageAdapter(Context context, boolean showAddItem, OnAddPicClickListener addPicClickListener) {
        this.context = context;
        this.showAddItem = showAddItem;
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The list itself, not a copy: callers add to it and hand it back through setList.
     */
    public List<LocalMedia> getData() {
        return list;
    }

    public void setList(List<LocalMedia> list) {
        // Only the reference is replaced here. The grid shows the new list after the caller
        // notifies the adapter.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemRemoveListener(OnItemRemoveListener itemRemoveListener) {
        this.itemRemoveListener = itemRemoveListener;
    }

    private boolean isAddItem(int position) {
        // When showAddItem is false the count equals list.size(), so this is never true.
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // With selectMax 9 and 3 items there are 4 cells, the last one the add cell. With 9 items
        // there are 9 cells.
        return showAddItem && list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_grid_select_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isAddItem(position)) {
            holder.ivPic.setImageResource(R.mipmap.icon_add_normal);
            holder.ivDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // getAndroidQToPath is used when it is not empty; otherwise getPath is.
        String path = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
        GlideUtil.showRoundImg(context, path, holder.ivPic, 4);
        holder.ivDel.setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row was bound, because
            // earlier removals move the rows. NO_POSITION means the row is being laid out again,
            // and the click is ignored.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            list.remove(index);
            notifyItemRemoved(index);
            // The rows from index on are bound again, so their delete and click handlers read the
            // new positions.
            notifyItemRangeChanged(index, list.size());
            // Not every screen listens for removals.
            if (itemRemoveListener != null) {
                itemRemoveListener.onItemRemove(index);
            }
        });
        // The position is taken at click time here as well, so it matches the shared list after
        // removals.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, holder.getAdapterPosition()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemRemoveListener {
        void onItemRemove(int position);
    }
}
