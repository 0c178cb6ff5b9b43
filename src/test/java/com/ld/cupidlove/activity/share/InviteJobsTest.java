/*
 * Checks the invitation screens end to end under Robolectric. Backend is scripted to answer each
 * request path and records what the app sent. Every test reaches its screen through the private
 * mineRow helper. That helper scripts the user and QR-code answers, opens the main screen, taps
 * the Mine tab and waits until UserCache and ShareCache are both filled, then returns the row's
 * intent from the JobBase overload. Answers must be scripted before the tap or screen that
 * requests them, and checks read the recorded requests by index, in the order they were made.
 */
package com.ld.cupidlove.activity.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.cache.ShareCache;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.utils.ShareCodeUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invitation jobs from their Mine rows: my invite code
 * (refresh, save, share), my rewards and the rules. The main screen fetches the share data at start.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteJobsTest extends JobBase {

    /**
     * User answer template. The %d node id decides the invite screen: 0 leads to MyAngelActivitys,
     * and 3 leads to MyAngelActivity with a NODE_ID extra.
     */
    private static final String USER = "{\"id\":7,\"nickName\":\"小爱\",\"nodeId\":%d}";

    @Test
    public void inviteWithMyCode() throws Exception {
        Intent toInvite = mineRow(0, "邀请好友");
        assertEquals(MyAngelActivitys.class.getName(), toInvite.getComponent().getClassName());
        MyAngelActivitys invite = open(toInvite);
        ImageView code = invite.findViewById(R.id.iv_image);
        // The code image appears only once the qt1 code scripted in mineRow has been loaded.
        assertTrue(until(() -> code.getDrawable() != null));
        // The share URL is assembled from cached data: parentId is the user id 7, codeToken is the
        // qt1 token, cbitCount is the inviteeAmount 5, and name is the nickname.
        assertEquals("https://h5.example/invite.html?parentId=7&codeToken=qt1&cbitCount=5&name=小爱",
                ShareCodeUtils.getShareUrl());

        // Refresh fetches a new code.
        Backend.answer("/invitaion/getQrCode", "{\"qrCodeToken\":\"qt2\",\"inviteeAmount\":\"5\",\"inviterAmount\":\"10\"}");
        // The new answer is scripted first, so the refresh's request gets qt2 and ShareCache is
        // replaced.
        invite.findViewById(R.id.refresh).performClick();
        assertTrue(until(() -> "qt2".equals(ShareCache.getShareData().getQrCodeToken())));
        // Index 1 is the refresh; index 0 was the fetch made when the main screen started.
        assertEquals("tk1", Backend.requests("/invitaion/getQrCode").get(1).param("token"));

        // A long press offers to save the code as code.png.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage permissions are granted first, and the long press opens a dialog whose save
        // button writes the file.
        code.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "code.png");
        assertTrue(until(saved::exists));

        // Share goes to WeChat through the share panel.
        List<SHARE_MEDIA> shared = new ArrayList<>();
        // The swapped-in listener records each platform a share starts on and ignores the other
        // callbacks, so the panel's choice can be checked without sharing for real.
        invite.umShareListener = new UMShareListener() {
            public void onStart(SHARE_MEDIA media) {
                shared.add(media);
            }

            public void onResult(SHARE_MEDIA media) {
            }

            public void onError(SHARE_MEDIA media, Throwable error) {
            }

            public void onCancel(SHARE_MEDIA media) {
            }
        };
        invite.findViewById(R.id.btn_go).performClick();
        // The first share started must be WeChat.
        assertEquals(SHARE_MEDIA.WEIXIN, shared.get(0));
    }

    @Test
    public void aNodeUserInvitesFromMyAngel() throws Exception {
        Intent toInvite = mineRow(3, "邀请好友");
        assertEquals(MyAngelActivity.class.getName(), toInvite.getComponent().getClassName());
        // A node user's screen receives the node id taken from the user answer.
        assertEquals(3, toInvite.getIntExtra("NODE_ID", 0));
        assertNotNull(open(toInvite));
    }

    @Test
    public void aNewUserSavesTheCpCertificateWithTheShareDataFetchedAtStart() throws Exception {
        // mineRow has already waited for ShareCache, which the certificate's save relies on.
        Activity certificate = open(mineRow(0, "CP证书"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        certificate.findViewById(R.id.btn_save).performClick();
        assertTrue(until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void myRewardsAndTheRules() throws Exception {
        // Both reward answers are scripted before the screen opens, because it requests them as it
        // starts.
        Backend.answer("/invitaion/statistice", "{\"invitaionCount\":2,\"invitaionSumAmount\":10}");
        Backend.answer("/invitaion/queryDirectList", "[{\"receiveUserName\":\"阿丘\",\"amount\":5,"
                + "\"createTime\":1700000000000},{\"receiveUserName\":\"小比\",\"amount\":5,\"createTime\":1700000000000}]");
        Activity rewards = open(mineRow(0, "我的邀请"));
        // tv_five shows the invitaionSumAmount of 10, and tv_two shows the invitaionCount of 2.
        assertTrue(until(() -> "10".equals(text(rewards, R.id.tv_five))));
        assertEquals("2", text(rewards, R.id.tv_two));
        RecyclerView list = rewards.findViewById(R.id.rv_list);
        // Two rows and the load-more footer.
        assertTrue(until(() -> list.getChildCount() == 3));
        // Child 1 is the second list row.
        assertEquals("小比", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());

        // The rules text takes its amounts from this answer: inviterAmount 10 for the user and
        // inviteeAmount 5 for the friend.
        Backend.answer("/invitaion/refreshQrCode", "{\"inviteeAmount\":\"5\",\"inviterAmount\":\"10\"}");
        Activity rules = open(mineRow(0, "邀请规则"));
        assertTrue(until(() -> text(rules, R.id.rule_one).equals("好友接受邀请后，你将获得10个金钻，您的好友也可以获得5个金钻。")));
    }

    /** Taps the Mine tab's row with this title for a user with this node id; the screen it started. */
    private static Intent mineRow(int nodeId, String title) throws Exception {
        // Scripted before main() because the main screen fetches the user and share data as it
        // starts.
        Backend.answer("/user/userInfo", String.format(USER, nodeId));
        Backend.answer("/invitaion/getQrCode", "{\"qrCodeToken\":\"qt1\",\"inviteeAmount\":\"5\",\"inviterAmount\":\"10\"}");
        MainActivity main = main();
        main.findViewById(R.id.rl_mine).findViewById(R.id.parent_layout).performClick();
        // Waiting for both caches keeps the row's screen from opening before the data it reads is
        // there.
        assertTrue(until(() -> UserCache.getUser() != null && ShareCache.getShareData() != null));
        return mineRow(main, title);
    }

    /**
     * Reads a TextView's current text; it throws if the id is absent or not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
