/*
 * Binds each backpack prop to a list row with its name, an icon loaded from the image host by its
 * picture path, a quantity badge and a use button that is always enabled. Taps on the button are
 * not handled here. They reach the hosting screen through the base adapter's item-child click
 * listener.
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

public class GamePropBackpackAdapter extends BaseQuickAdapter<GamePropEntity, BaseViewHolder> {

    public GamePropBackpackAdapter(int layoutResId, List<GamePropEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final GamePropEntity gamePropEntity) {
        // The button is registered on every bind so the owner's child-click listener receives taps
        // on it together with the row position.
        baseViewHolder.addOnClickListener(R.id.exchange);
        TextView prop_name = baseViewHolder.getView(R.id.prop_name);
        ImageView prop_icon = baseViewHolder.getView(R.id.ic_prop);
        TextView prop_number = baseViewHolder.getView(R.id.prop_number);
        TextView exchange = baseViewHolder.getView(R.id.exchange);

        prop_name.setText(gamePropEntity.getPropName());
        GeekBitmap.display(mContext, prop_icon, "http://img.example/" + gamePropEntity.getPropPic());
        // Style, label and enabled state are set on every bind, so a recycled row always shows the
        // use-now button.
        exchange.setBackground(mContext.getResources().getDrawable(R.drawable.bg_prop3));
        exchange.setText("立即使用");
        exchange.setEnabled(true);

        // The count is compared as a string. Exactly "1" hides the badge but keeps its layout
        // space. Any other value is shown as X plus the value, so "3" becomes "X3".
        if ("1".equals(gamePropEntity.getNumber())) {
            prop_number.setVisibility(View.INVISIBLE);
        } else {
            prop_number.setVisibility(View.VISIBLE);
            prop_number.setText("X" + gamePropEntity.getNumber());
        }
    }
}
