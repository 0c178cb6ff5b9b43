/*
 * Shows a bottom-anchored dialog whose content is a WebView loading a fixed page, with one close
 * view that dismisses it. The page load starts in the constructor, so it begins as soon as the
 * dialog is built, before show is called.
 */
package com.ld.cupidlove.dialog.game;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

public class GameExplainDialog extends GeekDialog {

    @FindViewById(id = R.id.delete)
    private View deleteIv;

    @FindViewById(id = R.id.web_view)
    private WebView webView;

    public GameExplainDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_explain_game, -1, -2);

        setPadding(0, Window.toPx(100.0F), 0, 0);
        setGravity(Gravity.BOTTOM);

        // The lambda uses this local to dismiss this dialog instance from the click handler.
        GameExplainDialog dialog = this;
        deleteIv.setOnClickListener(view -> {
            dialog.dismiss();
        });

        webView.loadUrl("https://h5.maker.example/play.html");
    }
}
