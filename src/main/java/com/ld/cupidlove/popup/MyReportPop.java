/*
 * Bottom sheet with report, share and cancel actions for one love record. The record id and both
 * user names are fixed at construction. Report forwards to the listener set by
 * setMyOnNextListener. Share builds a share payload from the names and the record id and opens it
 * through DialogManager. Report and cancel always close the sheet, while share closes it only
 * after showing the share dialog.
 */
package com.ld.cupidlove.popup;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.callback.MyOnNextListener;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.widget.share.ContentShare;
import com.lxj.xpopup.core.BottomPopupView;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

public class MyReportPop extends BottomPopupView {

    MyOnNextListener MyonNextListener;
    TextView tv_payPrice;

    private String loveRecordId;           //爱的记录id
    private String sendUserName;           //发送者名称
    private String recieverUserName;           //接收者名称

    public MyReportPop(@NonNull Context context, String loveRecordId, String sendUserName, String recieverUserName) {
        super(context);
        this.loveRecordId = loveRecordId;
        this.sendUserName = sendUserName;
        this.recieverUserName = recieverUserName;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // This field holds the report button itself, the same view that gets the report click
        // handler below.
        tv_payPrice = findViewById(R.id.tv_report);
        //取消
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        //点击举报
        findViewById(R.id.tv_report).setOnClickListener(v -> {
            // The listener is optional, and the sheet is dismissed whether or not it is set.
            if (MyonNextListener != null) MyonNextListener.onNext();
            dismiss();
        });
        //点击分享
        findViewById(R.id.tv_report_share).setOnClickListener(v -> {
            // Sharing needs a listener to be set, although the listener itself is not called on
            // this path.
            if (MyonNextListener != null){
                showShareDialog();
                dismiss();

            }
        });
    }

    public void setMyOnNextListener(MyOnNextListener onNextListener) {
        this.MyonNextListener = onNextListener;
    }

    // 显示分享菜单
    private void showShareDialog() {
        ContentShare share = new ContentShare(getContext());
        Log.e("loveRecordId","MainReportActivity--------loveRecordId----显示分享弹框--------https://h5.share.example/invite.html?loveRecordId=" + loveRecordId);

        //内容
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Each name is wrapped in square brackets and styled bold at size 14 in textRedColor. The
        // connecting words use blackTrans at the same size.
        ssb.append(new SpanBuilder("["+sendUserName+"]", 14, getResources().getColor(R.color.textRedColor)).setTextStyle(TextStyle.BOLD));
        ssb.append(new SpanBuilder(" 向 ", 14, getResources().getColor(R.color.blackTrans)));
        ssb.append(new SpanBuilder("["+recieverUserName+"]", 14, getResources().getColor(R.color.textRedColor)).setTextStyle(TextStyle.BOLD));
        ssb.append(new SpanBuilder(" 表白了，快给他们见证和祝福吧！", 14, getResources().getColor(R.color.blackTrans)));
        Log.e("TANABATA_ACTIVITY","--------------https://h5.share.example/tanabataActivity.html?loveRecordId=" + loveRecordId);
        // String.valueOf keeps only the characters, so the share content is plain text. For sender
        // A and receiver B it reads "[A] 向 [B] 表白了，快给他们见证和祝福吧！".
        String shareContent = String.valueOf(ssb);
        String shareTitle = "记录这一时刻的爱，让我们的爱永恒";
        // The record id is appended by string concatenation, so a null id becomes the literal text
        // null in the share address.
        String shareUrl="https://h5.share.example/tanabataActivity.html?loveRecordId=" + loveRecordId;
        share.setShareContent(shareContent, shareTitle, shareUrl);

        DialogManager.getInstance().showShareDialog(getContext(), share);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_report_view;
    }


}
