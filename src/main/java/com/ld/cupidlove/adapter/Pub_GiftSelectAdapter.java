/*
 * Shows gifts in a list with one selected item highlighted by a different background. The
 * selection starts at position 0 and changes through setSelectPosition.
 */
package com.ld.cupidlove.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.GiftEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.List;

public class Pub_GiftSelectAdapter extends BaseQuickAdapter<GiftEntity, BaseViewHolder> {

    /**
     * Adapter position of the highlighted gift, starting on the first item.
     */
    private int selectPosition = 0;

    public Pub_GiftSelectAdapter(@Nullable List<GiftEntity> data) {
        super(R.layout.adapter_pub_love_msg_step_two_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftEntity giftEntity) {
        int adapterPosition = holder.getAdapterPosition();
        ViewGroup flParent = holder.getView(R.id.fl_parent);
        GeekBitmap.display(mContext, (ImageView) holder.getView(R.id.iv_giftIcon), giftEntity.getCoverPic());
        // Both branches set the background so a recycled holder never keeps an old highlight.
        if (selectPosition == adapterPosition) {
            flParent.setBackgroundResource(R.drawable.bg_pub_love);
        } else {
            flParent.setBackgroundResource(R.drawable.gift_bg);
        }
    }

    public GiftEntity getSelectGift() {
        // Looks up the entity at the stored position in the current data, so it follows the list
        // as it is now.
        return getItem(selectPosition);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Redraws every row so the old highlight is removed and the new one is drawn.
        notifyDataSetChanged();
    }


}
