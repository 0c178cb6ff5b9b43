/*
 * Drives the account screens end to end under Robolectric: each test starts from launch(), follows
 * the Intent that next() returns into the following screen with open(), fills or taps views, and
 * then checks toasts, cached values and the requests the Backend recorded. The consent flag in
 * SharedPreferenceUtil and the StringCache entries APP_FIRST, token and CLIENTID decide where
 * launch routes, so every scenario sets them before launching. Validation tables run in row order,
 * because each row fills just enough to pass the rule before it. Login, register and recover all
 * begin from toLogin, which presets consent, the skipped guide and a push client id.
 */
package com.ld.cupidlove.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alranex.android.geek.cache.StringCache;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.activity.set.LoginActivity;
import com.ld.cupidlove.activity.set.NextRegisterActivity;
import com.ld.cupidlove.activity.set.RegisterActivity;
import com.ld.cupidlove.activity.user.account.ForgerPasswordActivity;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs (and the guide on the way in): consent on
 * launch, the first-run guide, log in, register and recover the login password, each from the
 * screen the app opens them on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobBase {

    @Test
    public void launchConsentRoutesOnOrExits() throws Exception {
        // Declining twice reaches the exit prompt, whose "退出应用" closes the app without consent.
        Activity welcome = launch();
        // The first dialog after launch is the consent prompt, and cancelling it replaces it with
        // a re-ask dialog, so getLatestDialog is read again after every click instead of reusing
        // the earlier reference.
        click(ShadowDialog.getLatestDialog(), R.id.btn_cancel);
        Dialog reAsk = ShadowDialog.getLatestDialog();
        assertTrue(text(reAsk, R.id.tv_title).startsWith("您需要同意本隐私政策"));
        click(reAsk, R.id.btn_cancel);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("亲，要不要再想想？", text(exit, R.id.tv_title));
        assertEquals("退出应用", text(exit, R.id.btn_cancel));
        click(exit, R.id.btn_cancel);
        // Leaving through the exit prompt finishes the welcome screen, leaves the consent flag at
        // its false default and starts no other screen, which is why next() must be null.
        assertTrue(welcome.isFinishing());
        assertFalse(SharedPreferenceUtil.getBooleanValue("IS_AGREE_protocol", false));
        assertNull(next());

        // Agreeing stores the flag and opens the guide on the first run.
        welcome = launch();
        // A fresh launch asks again because the decline above stored nothing; agreeing here is
        // what writes the flag checked on the next line.
        click(ShadowDialog.getLatestDialog(), R.id.btn_sure);
        assertTrue(SharedPreferenceUtil.getBooleanValue("IS_AGREE_protocol", false));
        assertEquals(GuideActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Past the guide: the login screen, or the main screen while a token is cached.
        StringCache.put("APP_FIRST", "1");
        // With APP_FIRST set the guide is skipped; which screen follows depends only on whether a
        // token is cached.
        assertTrue(launch().isFinishing());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Compared with the launch just above, only the cached token differs, and it alone
        // switches the target from login to main.
        StringCache.put("token", "tk1");
        launch();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void guideEndsAtLoginOnce() throws Exception {
        launch();
        click(ShadowDialog.getLatestDialog(), R.id.btn_sure);
        // The guide is opened from the intent the consent click started.
        Activity guide = open(next());
        // The start button finishes the guide and leads to login.
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // The second launch goes straight to login, so tapping start must have recorded the first
        // run.
        launch();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void logIn() throws Exception {
        LoginActivity login = open(toLogin());
        EditText phone = login.findViewById(R.id.edit_phone);
        EditText password = login.findViewById(R.id.password);
        CheckBox agree = login.findViewById(R.id.ck_agree);
        // Columns are phone, password and expected toast. A 10-digit phone fails the format check
        // before the empty password is reported, and five characters fail the length rule. The
        // agreement box stays unchecked through every row, so even the valid fifth row stops at
        // the agreement rule.
        String[][] checks = {
                {"", "", "手机号码不能为空"},
                {"1380013800", "", "请输入正确的手机号码"},
                {"13800138000", "", "密码不能为空"},
                {"13800138000", "12345", "密码不能少于6位"},
                {"13800138000", "123456", "请同意并勾选用户协议与隐私政策"},
        };
        for (String[] check : checks) {
            phone.setText(check[0]);
            password.setText(check[1]);
            // clickAndIdle is used because a second click in the same frame would be dropped.
            clickAndIdle(login, R.id.btn_login);
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
        // No validation failure may reach the server.
        assertTrue(Backend.requests().isEmpty());

        // A failure envelope shows the server's message and stays here.
        Backend.fail("/user/login", "20001", "密码错误");
        agree.setChecked(true);
        clickAndIdle(login, R.id.btn_login);
        // until is needed because the toast only appears after the answer arrives, not during the
        // click.
        assertTrue(until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());

        // The fields still hold the last table row, a valid phone and 123456, so replacing the
        // answer is all the second attempt needs to succeed.
        Backend.answer("/user/login", "{\"token\":\"tk9\",\"nickName\":\"小爱\",\"mobile\":\"13800138000\"}");
        clickAndIdle(login, R.id.btn_login);
        assertTrue(until(login::isFinishing));
        List<Backend.Request> sent = Backend.requests("/user/login");
        // Two requests were sent, the failed one and this one, so index 1 is the successful call;
        // deviceNo equals the CLIENTID cached in toLogin.
        assertEquals(2, sent.size());
        Backend.Request request = sent.get(1);
        assertEquals("13800138000", request.param("mobile"));
        assertEquals("123456", request.param("password"));
        assertEquals("ANDROID", request.param("deviceType"));
        assertEquals("cid1", request.param("deviceNo"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Success stores the token and the user in their caches and then routes to main.
        assertEquals("tk9", StringCache.get("token"));
        assertEquals("小爱", UserCache.getUser().getNickName());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void register() throws Exception {
        LoginActivity login = open(toLogin());
        // tv_zc on the login screen opens registration.
        clickAndIdle(login, R.id.tv_zc);
        RegisterActivity register = open(next());
        ((EditText) register.findViewById(R.id.et_phone)).setText("13800138000");
        // The code request carries the register SMS type, unlike the forgetPwd type used in
        // recoverPassword.
        clickAndIdle(register, R.id.tv_send_code);
        assertTrue(until(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast())));
        Backend.Request code = Backend.requests("/sms/send").get(0);
        assertEquals("13800138000", code.param("mobileNo"));
        assertEquals("register", code.param("smsType"));

        ((EditText) register.findViewById(R.id.et_code)).setText("8888");
        ((EditText) register.findViewById(R.id.et_pwd)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_pwd_again)).setText("abc123");
        // The register screen sends nothing itself; it hands mobile, code and both passwords to
        // the next step as extras.
        clickAndIdle(register, R.id.btn_next);
        Intent toNext = next();
        assertEquals(NextRegisterActivity.class.getName(), toNext.getComponent().getClassName());
        assertEquals("13800138000", toNext.getStringExtra("mobile"));
        assertEquals("8888", toNext.getStringExtra("code"));
        assertEquals("abc123", toNext.getStringExtra("password"));
        assertEquals("abc123", toNext.getStringExtra("confirmPassword"));

        NextRegisterActivity nextRegister = open(toNext);
        ((EditText) nextRegister.findViewById(R.id.edit_name)).setText("小爱");
        // The ll_woman choice is what makes gender arrive as 02 in the request below.
        nextRegister.findViewById(R.id.ll_woman).performClick();
        clickAndIdle(nextRegister, R.id.btn_register);
        // Without the agreement box the button only toasts and no register request is sent.
        assertEquals("请勾选用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/user/register").isEmpty());

        ((CheckBox) nextRegister.findViewById(R.id.ck_agree)).setChecked(true);
        clickAndIdle(nextRegister, R.id.btn_register);
        // Success finishes the screen, toasts and returns to login.
        assertTrue(until(nextRegister::isFinishing));
        Backend.Request sent = Backend.requests("/user/register").get(0);
        assertEquals("13800138000", sent.param("mobile"));
        assertEquals("8888", sent.param("code"));
        assertEquals("小爱", sent.param("nickName"));
        assertEquals("02", sent.param("gender"));
        assertEquals("abc123", sent.param("password"));
        assertEquals("abc123", sent.param("confirmPassword"));
        assertEquals("ANDROID", sent.param("deviceType"));
        assertEquals("cid1", sent.param("deviceNo"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void recoverPassword() throws Exception {
        LoginActivity login = open(toLogin());
        clickAndIdle(login, R.id.tv_pwds);
        ForgerPasswordActivity forget = open(next());
        TextView send = forget.findViewById(R.id.tv_obtaincode);
        // With no phone entered the send button only toasts and sends nothing.
        clickAndIdle(forget, R.id.tv_obtaincode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        EditText phone = forget.findViewById(R.id.ed_number);
        phone.setText("13800138000");
        clickAndIdle(forget, R.id.tv_obtaincode);
        assertTrue(until(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast())));
        List<Backend.Request> code = Backend.requests("/sms/send");
        assertEquals(1, code.size());
        assertEquals("13800138000", code.get(0).param("mobileNo"));
        // smsType separates this code from the register one.
        assertEquals("forgetPwd", code.get(0).param("smsType"));
        // The 60 s countdown keeps the button off, then gives it back.
        assertTrue(send.getText().toString().endsWith("秒后重新获取"));
        assertFalse(send.isEnabled());
        // Advancing the main looper by the full 60 seconds runs the countdown to its end; only
        // then are the text reset and the button enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        // Columns are phone, code, password, repeat and toast. The fourth row has a five-character
        // password, so the length rule fires before the mismatch; the fifth passes length and
        // fails on abc123 against abc124.
        String[][] checks = {
                {"", "", "", "", "手机号码不能为空"},
                {"13800138000", "", "", "", "验证码不能为空"},
                {"13800138000", "6666", "abc123", "", "密码不能为空"},
                {"13800138000", "6666", "abc12", "abc1", "密码不能少于6位"},
                {"13800138000", "6666", "abc123", "abc124", "密码不一致"},
        };
        // The fields line up with the first four columns of each row.
        EditText[] fields = {phone, forget.findViewById(R.id.ed_numbercode), forget.findViewById(R.id.ed_pwd),
                forget.findViewById(R.id.ed_pwd_agin)};
        for (String[] check : checks) {
            for (int i = 0; i < fields.length; i++) {
                fields[i].setText(check[i]);
            }
            clickAndIdle(forget, R.id.btn_go);
            assertEquals(check[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the failed checks may reach the server.
        assertTrue(Backend.requests("/user/forgetPwd").isEmpty());

        // Only the repeat field changes: the last row left abc124 there, and abc123 makes both
        // passwords match.
        fields[3].setText("abc123");
        clickAndIdle(forget, R.id.btn_go);
        assertTrue(until(forget::isFinishing));
        Backend.Request sent = Backend.requests("/user/forgetPwd").get(0);
        // The parameter names here differ from login and register: mobileNo, mobileCode and
        // confirmPwd.
        assertEquals("13800138000", sent.param("mobileNo"));
        assertEquals("6666", sent.param("mobileCode"));
        assertEquals("abc123", sent.param("password"));
        assertEquals("abc123", sent.param("confirmPwd"));
        assertEquals("密码找回成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The login screen as the launch opens it for a user who agreed and passed the guide; the push
     * client gave its id on an earlier start.
     */
    private static Intent toLogin() throws Exception {
        // These preconditions make launch skip both the consent dialog and the guide; CLIENTID is
        // what login and register later send as deviceNo.
        SharedPreferenceUtil.putBooleanValue("IS_AGREE_protocol", true);
        StringCache.put("APP_FIRST", "1");
        StringCache.put("CLIENTID", "cid1");
        launch();
        return next();
    }

    private static void click(Dialog dialog, int id) {
        // Clicks a view inside a dialog rather than inside the activity layout.
        dialog.findViewById(id).performClick();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Clicks a view, then lets the looper run (ButterKnife's clicks take one tap per frame). */
    private static void clickAndIdle(Activity activity, int id) throws InterruptedException {
        // performClick alone would leave the posted work of the click unrun.
        activity.findViewById(id).performClick();
        idle();
    }
}
