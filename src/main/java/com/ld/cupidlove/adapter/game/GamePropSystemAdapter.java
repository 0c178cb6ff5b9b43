/*
 * Binds each system-shop prop to a row and picks one of three states for its action button from
 * two flags. A free prop that has already been claimed gets a disabled claimed label. A free prop
 * not yet claimed offers a free claim. A paid prop shows its price in love points. The quantity
 * badge is hidden for every row, and button taps reach the owner through the base adapter's
 * child-click listener.
 */
package com.ld.cupidlove.adapter.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.game.GamePropEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.List;

public class GamePropSystemAdapter extends BaseQuickAdapter<GamePropEntity, BaseViewHolder> {

    public GamePropSystemAdapter(int layoutResId, List<GamePropEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final GamePropEntity gamePropEntity) {
        baseViewHolder.addOnClickListener(R.id.exchange);
        TextView prop_name = baseViewHolder.getView(R.id.prop_name);
        ImageView prop_icon = baseViewHolder.getView(R.id.ic_prop);
        TextView prop_number = baseViewHolder.getView(R.id.prop_number);
        TextView exchange = baseViewHolder.getView(R.id.exchange);

        prop_name.setText(gamePropEntity.getPropName());
        GeekBitmap.display(mContext, prop_icon, "http://img.example/" + gamePropEntity.getPropPic());


        // Only the exact string "y" counts as true, so null or any other value falls to the paid
        // branch. The claim flag is read only for free props.
        if ("y".equals(gamePropEntity.getIsGratis())) {
            if ("y".equals(gamePropEntity.getIsReceive())) {
                exchange.setBackground(mContext.getResources().getDrawable(R.drawable.bg_prop5));
                exchange.setText("已领取");
                exchange.setEnabled(false);
            } else {
                exchange.setBackground(mContext.getResources().getDrawable(R.drawable.bg_prop4));
                exchange.setText("免费领取");
                exchange.setEnabled(true);
            }
        } else {
            exchange.setBackground(mContext.getResources().getDrawable(R.drawable.bg_prop3));
            // The label is the needed value followed by the love suffix, so 20 gives "20爱心".
            exchange.setText(gamePropEntity.getNeedLoveValue() + "爱心");
            exchange.setEnabled(true);
        }
        // INVISIBLE rather than GONE keeps the badge's space in the row layout.
        prop_number.setVisibility(View.INVISIBLE);
    }
}
