/*
 * Popup that shows a love entry's witness and wish counts with status icons, closed by its confirm
 * view. The width fills the parent and the height is fixed at Window.toPx(200). setMarginHeight
 * moves the confirm view down, and setEntity refreshes the counts and icons.
 */
package com.ld.cupidlove.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.user.MainLoveEntity;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.popup.GeekPopupWindow;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

public class GuideDialog1 extends GeekPopupWindow {
    @FindViewById(id = R.id.confirm)
    private View confirmTv;

    @FindViewById(id = R.id.ic_wish)
    private ImageView wishIv;

    @FindViewById(id = R.id.witness_num)
    private TextView witnessNumTv;

    @FindViewById(id = R.id.wish_num)
    private TextView wishNumTv;

    @FindViewById(id = R.id.witness_status)
    private ImageView witnessStatusIv;

    private MainLoveEntity entity;

    public GuideDialog1(GeekActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_guide1, ViewGroup.LayoutParams.MATCH_PARENT,
                Window.toPx(200));

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void setMarginHeight(int topMargin) {
        // The cast to LinearLayout.LayoutParams requires the confirm view's parent to be a
        // LinearLayout. Setting the params back makes the new top margin take effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) confirmTv.getLayoutParams();
        params.topMargin = topMargin;
        confirmTv.setLayoutParams(params);
    }

    public MainLoveEntity getEntity() {
        return entity;
    }

    public void setEntity(MainLoveEntity entity) {
        this.entity = entity;
        // Appending an empty string turns the count into text; TextView.setText(int) would read a
        // bare number as a resource id.
        witnessNumTv.setText(entity.getWitnessNum() + "");

        wishNumTv.setText(entity.getWishNum() + "");

        // Only the exact string "y" counts as checked. Null or any other value takes the else
        // branch, so a missing flag shows the unchecked icon.
        if ("y".equals(entity.getCheckWitness())) {
            witnessStatusIv.setImageResource(R.mipmap.ic_heart3);
        } else {
            witnessStatusIv.setImageResource(R.mipmap.ic_heart2);
        }

        if ("y".equals(entity.getCheckWish())) {
            wishIv.setImageResource(R.mipmap.ic_wish_unenable);
        } else {
            wishIv.setImageResource(R.mipmap.ic_wish_enable);
        }
    }
}
