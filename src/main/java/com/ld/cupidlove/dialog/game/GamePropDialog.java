/*
 * Bottom dialog in which two radio buttons switch one container between an exchange view and a
 * backpack view, both built for the current tree id. The backpack view is created only in
 * setUserLoveTreeId, and the exchange view only on its first display, so setUserLoveTreeId must be
 * called with a new id before either tab can be shown. The constructor checks the exchange button
 * before attaching its listener, so nothing is displayed until that call. Switching tabs only
 * toggles visibility, and the views are kept rather than rebuilt.
 */
package com.ld.cupidlove.dialog.game;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.game.GamePropBackpackView;
import com.ld.cupidlove.views.game.GamePropExchangeView;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

public class GamePropDialog extends GeekDialog {

    @FindViewById(id = R.id.delete)
    private View deleteIv;

    @FindViewById(id = R.id.exchange)
    private RadioButton exchangeBtn;

    @FindViewById(id = R.id.backpack)
    private RadioButton backpackBtn;

    @FindViewById(id = R.id.data_layout)
    private RelativeLayout dataLayout;

    private GamePropExchangeView exchangeView;
    private GamePropBackpackView backpackView;
    /**
     * Starts at 0, so passing 0 to setUserLoveTreeId before any other id does nothing.
     */
    private int userLoveTreeId;

    public int getUserLoveTreeId() {
        return userLoveTreeId;
    }

    public void setUserLoveTreeId(int userLoveTreeId) {
        // Only a changed id rebuilds the backpack view, and the old one is detached from
        // dataLayout first so two backpack views never sit in the container. Example: the current
        // id is 0 and 5 is set, so a backpack view for 5 is built and the exchange tab is shown;
        // setting 5 again changes nothing.
        if (this.userLoveTreeId != userLoveTreeId) {
            this.userLoveTreeId = userLoveTreeId;
            if (backpackView != null) {
                dataLayout.removeView(backpackView);
            }
            // The new view is not added to dataLayout here; showBackpackData attaches it later
            // because its parent is still null.
            backpackView = new GamePropBackpackView(mActivity, userLoveTreeId);

            showExchangeData();
        }
    }

    public GamePropDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_prop_game, -1, -2);
        setGravity(Gravity.BOTTOM);

        // This runs before the listener is attached, so it does not trigger showExchangeData.
        exchangeBtn.setChecked(true);
        exchangeBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showExchangeData();
                }
            }
        });

        backpackBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showBackpackData();
                }
            }
        });

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GamePropDialog.this.dismiss();
            }
        });
    }

    /**
     * Creates and adds the exchange view once, using the tree id held at that moment, and later
     * calls only toggle visibility. It hides backpackView, so it relies on setUserLoveTreeId
     * having built that view. RelativeLayout.LayoutParams(-1, -2) gives full width and
     * wrap-content height.
     */
    private void showExchangeData() {
        if (exchangeView == null) {
            exchangeView = new GamePropExchangeView(mActivity, userLoveTreeId);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            dataLayout.addView(exchangeView, params);
        }
        exchangeView.setVisibility(View.VISIBLE);
        backpackView.setVisibility(View.GONE);
    }

    /**
     * Relies on exchangeView existing, which setUserLoveTreeId ensures through showExchangeData.
     * It attaches the backpack view only when the view has no parent, as happens just after a
     * rebuild.
     */
    private void showBackpackData() {
        exchangeView.setVisibility(View.GONE);
        if (backpackView.getParent() == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            dataLayout.addView(backpackView, params);
        }
        backpackView.setVisibility(View.VISIBLE);
    }
}
