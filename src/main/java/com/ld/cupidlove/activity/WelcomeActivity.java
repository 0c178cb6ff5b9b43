/*
 * Gates entry to the app on a stored consent flag: a first launch shows a consent dialog, and
 * later launches go straight to routing. The dialogs form a chain. Declining consent opens a
 * re-confirm dialog, declining again opens an exit prompt, and the "view again" buttons on both
 * reopen the consent dialog. Only agreeing saves the flag. It then calls toLogin, which picks the
 * guide, login or main screen from cached values and closes this activity.
 */
package com.ld.cupidlove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.activity.set.LoginActivity;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.SharedPreferenceUtil;
import com.ld.cupidlove.utils.WebUtils;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.ShowAllSpan;
import com.alranex.android.geek.cache.StringCache;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        DecorViewUtil.setFullAndTranslucent(this);
        if (!SharedPreferenceUtil.getBooleanValue("IS_AGREE_protocol", false)) {
            showAgreeDialog();
        } else {
            toLogin();
        }
    }

    private void showAgreeDialog() {
        // All three dialogs build their content from a custom layout rather than the builder's
        // title, message and buttons, so their controls are wired by hand below.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.dialog_main_agree).create();
        // Outside taps must not dismiss the dialog, or the user could skip past consent without
        // choosing; Back leaves the app without consent, as "退出应用" does. The other two dialogs
        // follow the same rules.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> finish());
        // show() must run before the view lookups. The AlertDialog creates its content when it is
        // first shown, so the findViewById calls would find nothing before this.
        dialog.show();
        Window window = dialog.getWindow();
        TextView tvContent = window.findViewById(R.id.tvContent);
        TextView btnCancel = window.findViewById(R.id.btn_cancel);
        TextView btnSure = window.findViewById(R.id.btn_sure);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The two bracketed document titles are bold, in the red text colour and clickable, and
        // each opens its page in a web screen with that title. Every other run is plain 14-size
        // text, ending in five numbered points.
        builder.append(new SpanBuilder("我们依据最新的监管要求更新了爱来啦\n", 14, getResources().getColor(R.color.blackTrans)))
                .append(new SpanBuilder("《用户协议》", 14, getResources().getColor(R.color.textRedColor)).setTextStyle(TextStyle.BOLD).setClick(tvContent,
                        new ShowAllSpan(this,
                                v -> WebUtils.loadTitleWeb(this, "https://h5.app.example/servertreaty.html", "用户协议"))))
                .append(new SpanBuilder("和", 14, getResources().getColor(R.color.blackTrans)))
                .append(new SpanBuilder("《隐私政策》", 14, getResources().getColor(R.color.textRedColor)).setTextStyle(TextStyle.BOLD).setClick(tvContent,
                        new ShowAllSpan(this,
                                v -> WebUtils.loadTitleWeb(this, "https://h5.app.example/privacyPolicy.html", "隐私政策"))))
                .append(new SpanBuilder("特向您说明如下：\n", 14, getResources().getColor(R.color.blackTrans)))
                .append(new SpanBuilder(" 1.为向您提供爱情表达和区域点位打卡功能使用，我们会收集、使用必要的信息；\n", 14, getResources().getColor(R.color.blackTrans)))
                .append(new SpanBuilder(" 2.基于您的明示授权，我们可能会获取您的位置（为您提供点位打卡服务），设备号信息（以保障您账号安全）等信息，您有权拒绝或者取消授权；\n", 14,
                        getResources().getColor(R.color.blackTrans)))
                .append(new SpanBuilder(" 3.我们会采取业界先进的安全措施保护您的信息安全；\n", 14, getResources().getColor(R.color.blackTrans)))
                .append(new SpanBuilder(" 4.未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n", 14, getResources().getColor(R.color.blackTrans)))
                .append(new SpanBuilder(" 5.您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道；\n", 14, getResources().getColor(R.color.blackTrans)));
        tvContent.setText(builder);
        // Declining does not exit right away; it moves to the re-confirm dialog.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReAgreeDialog();
                // dismiss() does not fire the cancel listener, unlike cancel(), so closing this
                // dialog here does not finish the activity while the next dialog is open.
                dialog.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before routing, so any later launch skips the dialog chain and
                // goes straight to toLogin.
                SharedPreferenceUtil.putBooleanValue("IS_AGREE_protocol", true);
                toLogin();
                dialog.dismiss();
            }
        });
    }

    /**
     * Second step after declining, built on the shared tips layout with a bold 18-size title and a
     * 16-size explanation.
     */
    private void showReAgreeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.pop_common_tips).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> finish());
        dialog.show();
        Window window = dialog.getWindow();
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvContent = window.findViewById(R.id.tv_content);
        SelectorView btnCancel = window.findViewById(R.id.btn_cancel);
        SelectorView btnSure = window.findViewById(R.id.btn_sure);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(new SpanBuilder("您需要同意本隐私政策\n才能继续使用爱来啦", 18, getResources().getColor(R.color.blackTrans)).setTextStyle(TextStyle.BOLD));
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        builder2.append(new SpanBuilder("若您不同意本隐私政策，很遗憾我们将无法为您提供服务", 16, getResources().getColor(R.color.blackTrans)));
        tvTitle.setText(builder);
        tvContent.setText(builder2);
        // "仍不同意" leads on to the exit prompt, and "查看协议" goes back to the consent dialog.
        btnCancel.setText("仍不同意");
        btnSure.setText("查看协议");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOutApp();
                dialog.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreeDialog();
                dialog.dismiss();
            }
        });
    }

    /**
     * Last step of the chain. It only offers leaving the app or going back to the consent dialog.
     */
    private void showOutApp() {
        AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.pop_common_tips).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> finish());
        dialog.show();
        Window window = dialog.getWindow();
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvContent = window.findViewById(R.id.tv_content);
        SelectorView btnCancel = window.findViewById(R.id.btn_cancel);
        SelectorView btnSure = window.findViewById(R.id.btn_sure);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(new SpanBuilder("亲，要不要再想想？", 14, getResources().getColor(R.color.blackTrans)).setTextStyle(TextStyle.BOLD));
        // This prompt has only a title, so the content view is hidden and also given empty text.
        tvContent.setVisibility(View.GONE);

        tvTitle.setText(builder);
        tvContent.setText("");
        btnCancel.setText("退出应用");
        btnSure.setText("再次查看");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exiting does not save the flag, so the next launch starts the consent dialogs
                // again.
                dialog.dismiss();
                finish();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes the loop: the user can go round consent, re-confirm and exit prompt
                // any number of times until they agree or leave.
                showAgreeDialog();
                dialog.dismiss();
            }
        });
    }

    /**
     * 判断是否登录
     */
    public void toLogin() {
        // An empty or missing "APP_FIRST" cache value sends the user to the guide screen.
        // Otherwise the cached token decides: empty or missing goes to login, and any other value
        // goes to the main screen.
        if (TextUtils.isEmpty(StringCache.get("APP_FIRST"))) {
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
        } else {
            String token = StringCache.get("token");
            // Only whether the token is empty is logged, never its value.
            Log.e("Token", "token--------------------" + (TextUtils.isEmpty(token) ? "empty" : "present"));
            if (TextUtils.isEmpty(token)) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }

        }
        // Every branch ends here, so the welcome screen is removed from the back stack whichever
        // screen was started.
        finish();
    }

}
