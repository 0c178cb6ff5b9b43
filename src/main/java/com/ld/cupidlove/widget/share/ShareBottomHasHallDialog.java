/*
 * A bottom popup on dialog_share_hall_view with two actions: share to the WeChat circle through
 * ContentShare, or pass control to the caller's OnNextListener. Both actions and the close icon
 * dismiss the popup first. initShareContent must be called before the circle row is tapped.
 */
package com.ld.cupidlove.widget.share;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.callback.OnNextListener;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareBottomHasHallDialog extends BottomPopupView {

    private ContentShare contentShare;

    private Context context ;

    private OnNextListener onNextListener;

    public ShareBottomHasHallDialog(@NonNull Context context, OnNextListener onNextListener) {
        super(context);

        // Kept for the "share to hall" row, which delegates to the caller instead of ContentShare.
        this.onNextListener = onNextListener ;

        this.context = context ;

    }

    /**
     * 初始化 事件对象
     * @param contentShare
     */
    public void initShareContent(ContentShare contentShare) {
        this.contentShare = contentShare;

    }
    @Override
    protected void onShow() {
        super.onShow();

        findViewById(R.id.ll_wxp).setOnClickListener(view -> {
            dismiss();
            contentShare.shareToWeiXinCircle();
        });

        findViewById(R.id.ll_shareToHall).setOnClickListener(view -> {
            dismiss();
            // No payload is passed; the listener gets null and must decide on its own what comes
            // next.
            onNextListener.onNext(null);
        });

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_hall_view;
    }

}
