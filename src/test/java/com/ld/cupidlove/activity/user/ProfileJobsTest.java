/*
 * Drives the profile and account screens under Robolectric, starting each test from a main screen
 * whose user comes from a canned /user/userInfo answer built from the USER template. Taps travel
 * through real activities: next() yields the intent a screen just started, open() turns it into a
 * running activity, and until() is asserted true once a condition holds while the app works.
 * Backend.requests lists what reached each path, so the tests check params and token after the
 * fact, and UserCache shows whether the app stored the reloaded user. mainWithUser has to run
 * before any Mine row is opened.
 */
package com.ld.cupidlove.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.activity.set.ProblemDetailActivity;
import com.ld.cupidlove.activity.user.account.AginPaymentPasswordActivity;
import com.ld.cupidlove.activity.user.account.UpdatePaymentPasswordActivity;
import com.ld.cupidlove.cache.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile and account jobs, each from the Mine tab's
 * profile header or its row: avatar, nickname, gender, real-name verification, payment password and
 * the help center.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends JobBase {

    /**
     * %d fills idAuth and %s fills isPayPwd: the tests pass idAuth 3 for a user who goes straight
     * to the verification form and 2 for a rejected one, and isPayPwd "n" or "y" to choose between
     * setting and changing the payment password.
     */
    private static final String USER = "{\"id\":7,\"nickName\":\"小爱\",\"mobile\":\"13800138000\",\"gender\":\"02\","
            + "\"idAuth\":%d,\"isPayPwd\":\"%s\"}";
    /**
     * Answer to the upload-token request, which both upload tests install before any picture is
     * picked so that the upload can reach Backend.uploads.
     */
    private static final String OSS_TOKEN = "{\"accessKeyId\":\"ak\",\"accessKeySecret\":\"sk\","
            + "\"securityToken\":\"st\",\"expiration\":\"2099-01-01T00:00:00Z\"}";

    @Test
    public void changeAvatar() throws Exception {
        Backend.answer("/common/alioss/distribute_token", OSS_TOKEN);
        MainActivity main = mainWithUser(3, "n");
        main.findViewById(R.id.ll_info).performClick();
        MyInfoActivity info = open(next());
        // The screen loads the user asynchronously, so the id is read only after the nickname from
        // the first userInfo answer shows.
        assertTrue(until(() -> "小爱".equals(text(info, R.id.tv_names))));
        assertEquals("7", text(info, R.id.tv_ids));
        // Re-answered after the info screen has loaded, with another mobile, so that the Mine
        // tab's reload at the end of the test is visible as a changed number.
        Backend.answer("/user/userInfo", String.format(USER, 3, "n").replace("13800138000", "13900139000"));

        // This tap starts the picker; pickPhoto takes that intent with next().
        info.findViewById(R.id.lauoyt_two).performClick();
        byte[] picture = {1, 2, 3, 4};
        pickPhoto(info, picture);
        assertTrue(until(() -> ShadowToast.showedToast("上传头像成功")));
        // The object key comes from the updateAvatar request, and the bytes stored under "/" + key
        // must equal the picked bytes, which ties the avatar sent to the picture uploaded.
        String key = Backend.requests("/user/updateAvatar").get(0).param("avatar");
        assertTrue(key.startsWith("cbitimage/"));
        assertArrayEquals(picture, Backend.uploads().get("/" + key));
        // Here the token is the request's own field, whereas updateName in the next test carries
        // it as a param.
        assertEquals("tk1", Backend.requests("/user/updateAvatar").get(0).token);
        // The cached avatar only ends with the key, since the stored value may carry a prefix in
        // front of it.
        assertTrue(UserCache.getUser().getAvatar().endsWith(key));
        // Event 1 reloads the Mine tab.
        assertTrue(until(() -> "13900139000".equals(((TextView) main.findViewById(R.id.tv_mobile)).getText().toString())));
    }

    @Test
    public void changeNicknameAndGender() throws Exception {
        MainActivity main = mainWithUser(3, "n");
        main.findViewById(R.id.ll_info).performClick();
        MyInfoActivity info = open(next());
        // gender "02" from USER is shown as the female label.
        assertTrue(until(() -> "小姐姐".equals(text(info, R.id.tv_sex))));

        // The same gender sends nothing; the other one is sent and shown.
        info.findViewById(R.id.lauoyt_four).performClick();
        // The gender already held is picked first; idle lets the dialog close before the row is
        // tapped again.
        info.findViewById(R.id.ll_woman).performClick();
        idle();
        info.findViewById(R.id.lauoyt_four).performClick();
        info.findViewById(R.id.ll_man).performClick();
        assertTrue(until(() -> "小哥哥".equals(text(info, R.id.tv_sex))));
        // Exactly one updateSex proves the first pick, equal to the current gender, sent nothing;
        // the second sends "01" and switches the label.
        assertEquals(1, Backend.requests("/user/updateSex").size());
        assertEquals("01", Backend.requests("/user/updateSex").get(0).param("gender"));

        info.findViewById(R.id.lauoyt_three).performClick();
        UpdateNameActivity name = open(next());
        // With an empty field the save is refused with a toast and no request.
        name.findViewById(R.id.btn_register).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) name.findViewById(R.id.et_name)).setText("阿丘");
        // Answered before saving, so the reload after the rename carries the new nickname to the
        // Mine tab and to UserCache.
        Backend.answer("/user/userInfo", String.format(USER, 3, "n").replace("小爱", "阿丘"));
        name.findViewById(R.id.btn_register).performClick();
        assertTrue(until(name::isFinishing));
        assertEquals("修改昵称成功", ShadowToast.getTextOfLatestToast());
        assertEquals("阿丘", Backend.requests("/user/updateName").get(0).param("nickName"));
        // For this call the token travels as a param alongside the nickname.
        assertEquals("tk1", Backend.requests("/user/updateName").get(0).param("token"));
        assertTrue(until(() -> "阿丘".equals(text(main, R.id.tv_name))));
        assertEquals("阿丘", UserCache.getUser().getNickName());
    }

    @Test
    public void verifyRealName() throws Exception {
        Backend.answer("/common/alioss/distribute_token", OSS_TOKEN);
        // A user who never applied goes straight to the form.
        IdCodeActivity form = open(mineRow(mainWithUser(3, "n"), "实名认证"));
        ((TextView) form.findViewById(R.id.name)).setText("王小爱");
        ((TextView) form.findViewById(R.id.number)).setText("E12345678");
        // The type dialog's passport choice is what makes the request's type "idPass" below.
        form.findViewById(R.id.ll_type).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.passport).performClick();
        // Name, number and type alone are refused: the photos are still missing.
        form.findViewById(R.id.commit).performClick();
        assertEquals("请完成所有信息上传", ShadowToast.getTextOfLatestToast());

        // Each photo slot starts its own picker, and each picked picture is uploaded separately,
        // giving two stored uploads.
        form.findViewById(R.id.front_layout).performClick();
        pickPhoto(form, new byte[]{5, 6});
        form.findViewById(R.id.hand_layout).performClick();
        pickPhoto(form, new byte[]{7, 8});
        // Commit is tapped only after both uploads are stored and the looper has run their
        // callbacks.
        assertTrue(until(() -> Backend.uploads().size() == 2));
        idle();
        form.findViewById(R.id.commit).performClick();
        assertTrue(until(form::isFinishing));
        assertEquals("认证已提交，等待审核", ShadowToast.getTextOfLatestToast());
        Backend.Request sent = Backend.requests("/user/authId").get(0);
        assertEquals("idPass", sent.param("type"));
        assertEquals("王小爱", sent.param("realName"));
        assertEquals("E12345678", sent.param("identityId"));
        // The faceCard sent is the key of one of the uploaded pictures.
        assertTrue(Backend.uploads().containsKey("/" + sent.param("faceCard")));

        // A rejected user sees the state and the reason, and resubmits from there.
        Backend.answer("/user/authInfo", "{\"idAuth\":2,\"resonMsg\":\"照片模糊\",\"type\":\"idCard\","
                + "\"realName\":\"王小爱\",\"identityId\":\"110101199001011234\",\"faceCard\":\"a.jpg\","
                + "\"sideCard\":\"b.jpg\",\"handCard\":\"c.jpg\"}");
        // With idAuth 2 the row opens the state screen instead of the form, filled from the
        // authInfo answer above.
        AuthStateActivity state = open(mineRow(mainWithUser(2, "n"), "实名认证"));
        assertTrue(until(() -> "审核不通过".equals(text(state, R.id.state))));
        assertEquals("不通过原因：照片模糊", text(state, R.id.info));
        // One child per photo in the answer: faceCard, sideCard and handCard.
        assertEquals(3, ((LinearLayout) state.findViewById(R.id.photo_layout)).getChildCount());
        state.findViewById(R.id.auth).performClick();
        // The resubmit button starts the form again.
        assertEquals(IdCodeActivity.class.getName(), next().getComponent().getClassName());
        // ButterKnife takes the next tap once the looper ran.
        idle();
    }

    @Test
    public void setAndChangePaymentPassword() throws Exception {
        // isPayPwd "n" opens the screen that asks for a new password straight away.
        UpdatePaymentPasswordActivity first = open(mineRow(mainWithUser(3, "n"), "支付密码"));
        assertEquals("请输入新的支付密码", text(first, R.id.tv_tips));
        // With nothing typed the tap is refused with a toast.
        first.findViewById(R.id.btn_go).performClick();
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        // A real-time pause of over a second separates the two taps on the same button.
        Thread.sleep(1100);
        ((EditText) first.findViewById(R.id.passwordInputView)).setText("123456");
        // A six-digit entry moves on to the confirm screen.
        first.findViewById(R.id.btn_go).performClick();
        AginPaymentPasswordActivity again = open(next());
        ((EditText) again.findViewById(R.id.passwordInputView)).setText("123456");
        again.findViewById(R.id.btn_go).performClick();
        assertTrue(until(again::isFinishing));
        assertEquals("设置支付密码成功", ShadowToast.getTextOfLatestToast());
        // Setting sends the password and its confirmation as separate params.
        Backend.Request set = Backend.requests("/user/setPayPwd").get(0);
        assertEquals("123456", set.param("password"));
        assertEquals("123456", set.param("confirmPwd"));
        // The first screen is finished along with the confirm screen.
        assertTrue(first.isFinishing());
        // Event 6 reloads the Mine tab.
        assertTrue(until(() -> Backend.requests("/user/userInfo").size() == 2));

        // With a password set, the old one is checked first, then the new one is entered twice.
        UpdatePaymentPasswordActivity old = open(mineRow(mainWithUser(3, "y"), "支付密码"));
        // isPayPwd "y" makes the same screen ask for the old password first.
        assertEquals("请输入原支付密码", text(old, R.id.tv_tips));
        ((EditText) old.findViewById(R.id.passwordInputView)).setText("123456");
        old.findViewById(R.id.btn_go).performClick();
        // The new-password screen starts only after checkPayPwd is answered, so the test polls
        // with waitNext instead of calling next() at once.
        assertTrue(until(() -> !Backend.requests("/user/checkPayPwd").isEmpty()));
        UpdatePaymentPasswordActivity fresh = open(waitNext());
        assertEquals("请输入新的支付密码", text(fresh, R.id.tv_tips));
        ((EditText) fresh.findViewById(R.id.passwordInputView)).setText("654321");
        fresh.findViewById(R.id.btn_go).performClick();
        AginPaymentPasswordActivity confirm = open(next());
        ((EditText) confirm.findViewById(R.id.passwordInputView)).setText("654321");
        confirm.findViewById(R.id.btn_go).performClick();
        assertTrue(until(confirm::isFinishing));
        assertEquals("重置支付密码成功", ShadowToast.getTextOfLatestToast());
        // The reset sends the old password from the first screen together with the new one and its
        // confirmation.
        Backend.Request reset = Backend.requests("/user/updatePaymentPwd").get(0);
        assertEquals("123456", reset.param("oldPwd"));
        assertEquals("654321", reset.param("payPwd"));
        assertEquals("654321", reset.param("confirmPwd"));
        // The whole chain of three screens is closed on success.
        assertTrue(old.isFinishing() && fresh.isFinishing());
    }

    @Test
    public void helpCenterOpensAProblem() throws Exception {
        // Two problems, so the list must show two rows.
        Backend.answer("/set/helpCenter", "[{\"title\":\"如何充值\",\"content\":\"在钱包里充值\"},"
                + "{\"title\":\"如何提现\",\"content\":\"在钱包里提现\"}]");
        Activity help = open(mineRow(mainWithUser(3, "n"), "帮助中心"));
        RecyclerView list = help.findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getChildCount() == 2));
        assertEquals("如何提现", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // Tapping the second row opens its detail with that row's title and content.
        list.getChildAt(1).performClick();
        ProblemDetailActivity detail = open(next());
        assertEquals("如何提现", text(detail, R.id.tv_title));
        assertEquals("在钱包里提现", text(detail, R.id.tv_content));
    }

    /** The main screen for a user with this verification state and payment-password flag, on the Mine tab. */
    private static MainActivity mainWithUser(int idAuth, String isPayPwd) throws Exception {
        // Answered before the main screen opens, so its first load already sees this user.
        Backend.answer("/user/userInfo", String.format(USER, idAuth, isPayPwd));
        MainActivity main = main();
        main.findViewById(R.id.rl_mine).findViewById(R.id.parent_layout).performClick();
        // Returns only once the cache holds this user's idAuth, so rows opened next act on the
        // chosen state.
        assertTrue(until(() -> UserCache.getUser() != null && UserCache.getUser().getIdAuth() == idAuth));
        return main;
    }

    /** The picture picker the screen just started returns this picture, as the user picked it. */
    private static void pickPhoto(Activity screen, byte[] picture) throws Exception {
        // The intent the screen started for the picker, kept for the reply in the last line.
        Intent toPicker = next();
        Activity picker = open(toPicker);
        // The URI is made from the bytes' hash, so {5, 6} and {7, 8} in verifyRealName get
        // different URIs.
        Uri uri = Uri.parse("content://media/external/images/media/" + Arrays.hashCode(picture));
        // Registering the stream makes the app's read of that URI return exactly these bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(picture));
        // The picker is handed the picture as the result of the intent it itself started.
        shadowOf(picker).receiveResult(next(), Activity.RESULT_OK, new Intent().setData(uri));
        // The picker's result is then forwarded to the calling screen as the reply to toPicker.
        shadowOf(screen).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static Intent waitNext() throws InterruptedException {
        // A one-slot array lets the lambda store the intent, as captured locals must stay
        // effectively final.
        Intent[] started = new Intent[1];
        assertTrue(until(() -> (started[0] = next()) != null));
        return started[0];
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
