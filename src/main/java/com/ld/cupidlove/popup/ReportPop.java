/*
 * Bottom sheet with report, share and cancel actions. Report calls the OnReportListener set
 * through setOnRepotListener and leaves the sheet open. Share works only when a listener is set;
 * it opens the share dialog with a fresh ContentShare and then closes the sheet.
 */
package com.ld.cupidlove.popup;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.widget.share.ContentShare;
import com.lxj.xpopup.core.BottomPopupView;

public class ReportPop extends BottomPopupView {

    OnReportListener reportListener;

    public ReportPop(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
//取消
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
//点击举报
        findViewById(R.id.tv_report).setOnClickListener(v -> {
            // The sheet stays open after reporting.
            if (reportListener != null)reportListener.onReport();
        });
        //点击分享
        findViewById(R.id.tv_report_share).setOnClickListener(v -> {
            if (reportListener != null){
                //分享
                Log.e("我是分享","我是分享");
                Log.e("loveRecordId","MainReportActivity--------loveRecordId------我是分享------");
                showShareDialog();

                dismiss(); // 关闭当前弹窗
            }

        });
    }




    public void setOnRepotListener(OnReportListener onReportListener) {
        this.reportListener = onReportListener;
    }

    // 显示分享菜单
    private void showShareDialog() {
        // No share content is set on this ContentShare before it is handed to DialogManager.
        ContentShare share = new ContentShare(getContext());
        DialogManager.getInstance().showShareDialog(getContext(), share);

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_report_view;
    }



    /**
     * Callback for the report action.
     */
    public interface OnReportListener {
        void onReport();
    }

}
