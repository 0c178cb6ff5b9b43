/*
 * Small popup with two tappable entries that reports which one was tapped as an index and then
 * closes itself. The explain view reports 0 and the watering-list view reports 1. With no listener
 * set, a tap only dismisses the popup.
 */
package com.ld.cupidlove.popup;

import android.view.View;
import android.view.ViewGroup;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.popup.GeekPopupWindow;
import com.alranex.android.geek.view.FindViewById;

public class GameExplainPopup extends GeekPopupWindow {

    @FindViewById(id = R.id.explain)
    private View explainTv;

    @FindViewById(id = R.id.watering_list)
    private View wateringListIv;

    private SelectIndexListener selectIndexListener;

    public GameExplainPopup(GeekActivity mActivity) {
        super(mActivity);
        // Wrap-content in both directions, so the popup takes the size of popup_explain_game.
        setContentView(R.layout.popup_explain_game, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        explainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectIndexListener != null) selectIndexListener.select(0);
                dismiss();
            }
        });

        wateringListIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectIndexListener != null) selectIndexListener.select(1);
                dismiss();
            }
        });

    }

    public void setSelectIndexListener(SelectIndexListener selectIndexListener) {
        this.selectIndexListener = selectIndexListener;
    }

    /**
     * Callback for the tapped entry: 0 for explain, 1 for the watering list.
     */
    public interface SelectIndexListener {
        void select(int index);
    }
}
