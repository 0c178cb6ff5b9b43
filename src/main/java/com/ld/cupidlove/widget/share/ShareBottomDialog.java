/*
 * A bottom popup that shows the dialog_share_view layout and offers five share targets plus a
 * close icon. Each time it is shown, it binds a listener to each row; each share row dismisses the
 * popup and then calls the matching ContentShare method. initShareContent must be called before
 * the user taps a share row, because contentShare stays null until then.
 */
package com.ld.cupidlove.widget.share;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareBottomDialog extends BottomPopupView {

    private ContentShare contentShare;

    public ShareBottomDialog(@NonNull Context context) {
        super(context);

    }

    /**
     * 初始化 事件对象
     * @param contentShare
     */
    public void initShareContent(ContentShare contentShare) {
        // Stored only; the share methods are called later from the click listeners bound in
        // onShow.
        this.contentShare = contentShare;

    }

    @Override
    protected void onShow() {
        super.onShow();

        // Views are looked up by id after super.onShow(), when the layout is in place; dismiss
        // runs before the share call.
        findViewById(R.id.ll_wx).setOnClickListener(view -> {
                    dismiss();
                    contentShare.shareToWeiXin();
                }
        );

        findViewById(R.id.ll_wxp).setOnClickListener(view -> {
                    dismiss();
                    contentShare.shareToWeiXinCircle();
                });

        findViewById(R.id.ll_qq).setOnClickListener(view -> {
                    dismiss();
                    contentShare.shareToQQ();
                });

        findViewById(R.id.ll_qqzone).setOnClickListener(view -> {
                    dismiss();
                    contentShare.shareToQZone();
        });

        findViewById(R.id.ll_wb).setOnClickListener(view -> {
                    dismiss();
                    contentShare.shareToSinaWb();
                });

        findViewById(R.id.share_closeIv).setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_view;
    }

}
