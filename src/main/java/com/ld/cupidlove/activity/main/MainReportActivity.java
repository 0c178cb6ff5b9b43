/*
 * Lets the user pick one report reason from radio buttons built from reasonList, then submit it.
 * When no record id was passed, the reason goes back to the caller as a result. Otherwise it is
 * sent as a love-express report or a message report, chosen by the TYPE extra. On a successful
 * report a toast is shown and the screen closes; on failure the server's error text is toasted.
 */
package com.ld.cupidlove.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

public class MainReportActivity extends BaseActivity {
    public static final String TYPE_LEAVE_MSG = "leaveMsg";
    public static final String TYPE_LOVE_EXPRESS = "loveExpress";
    @FindViewById(id = R.id.confirm)
    private View confirmTv;
    @FindViewById(id = R.id.cause_group)
    private RadioGroup causeGroup;
    /**
     * Read from the "loveArticleId" extra. When it is non-empty it must parse as an int, or
     * Integer.parseInt throws.
     */
    private String loveRecordId;
    private String type;
    /**
     * Text of the most recently checked reason. It is null until the user makes a choice.
     */
    private String reason;

    /**
     * Button order on screen follows this array.
     */
    private String[] reasonList = {"骚扰他人", "违规推广", "滥发信息", "泄露他人信息", "发布危害信息"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_main);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loveRecordId = bundle.getString("loveArticleId");
            Log.e("loveRecordId","MainReportActivity--------loveRecordId---是大法官---------"+loveRecordId);
            // Defaults to the love-express type when the extra is absent. It stays null when there
            // are no extras at all.
            type = bundle.getString("TYPE", TYPE_LOVE_EXPRESS);
        }

        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }


        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确定举报
                report();
            }
        });

        initButton();
    }

    private void report() {
        if (TextUtils.isEmpty(reason)) {
            PrintUtil.toastMakeText("请选择举报理由");
            return;
        }

        // With no record id, the reason is put on the launching intent under "DATA" and returned
        // with RESULT_OK.
        if (TextUtils.isEmpty(loveRecordId)) {
            Intent intent = getIntent();
            intent.putExtra("DATA", reason);
            setResult(RESULT_OK, intent);
            finish();
        } else if (TYPE_LOVE_EXPRESS.equals(type)) {
            startReport();
        } else {
            startReportMsg();
        }
    }

    private void startReport() {
        MainBo.loveReport(Integer.parseInt(loveRecordId), reason, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean data) {
                if (data.isSuccess()) {
                    showToast("举报成功");
                    finish();
                } else {
                    PrintUtil.toastMakeText(data.getErrorMsg());
                }
            }
        });
    }

    private void startReportMsg() {
        LoveBo.reportMsg(Integer.parseInt(loveRecordId), reason, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean data) {
                if (data.isSuccess()) {
                    showToast("举报成功");
                    finish();
                } else {
                    PrintUtil.toastMakeText(data.getErrorMsg());
                }
            }
        });
    }

    /**
     * Adds one button for each reason and a 1-pixel divider between buttons, but not after the
     * last one. Five reasons give nine children that alternate button and divider.
     */
    private void initButton() {

        for (int i = 0; i < reasonList.length; i++) {
            RadioButton radioButton = (RadioButton) mInflater.inflate(R.layout.item_report_radion_button, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Window.toPx(50));
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            radioButton.setText(reasonList[i]);
            causeGroup.addView(radioButton, layoutParams);

            // Each button sets reason only when it becomes checked and ignores being unchecked. As
            // a result, reason always holds the text of the button that is checked now.
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        reason = radioButton.getText().toString();
                    }
                }
            });

            if (i != reasonList.length - 1) {
                View view = new View(mActivity);
                view.setBackgroundColor(Color.parseColor("#F5F5F5"));
                LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,Window.toPx(1));
                view.setLayoutParams(lineLayoutParams);
                causeGroup.addView(view);
            }
        }
    }
}
