/*
 * Robolectric tests that drive the wallet screens end to end against answers queued on Backend,
 * then check the rendered views, toasts, dialogs, started intents and the requests Backend
 * recorded. Most tests enter through wallet(), which queues the system config and frozen-amount
 * answers before opening the wallet row, so each test queues its own answers first and only then
 * opens a screen. The private helpers then chain clicks with next() and open(), wait for
 * asynchronous loads with waitFor, and read text from activities, list rows and the latest dialog.
 * The tall qualifier in @Config gives the RecyclerViews room to lay out several rows at once,
 * which the childCount checks rely on.
 */
package com.ld.cupidlove.activity.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alranex.android.geek.cache.StringCache;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.user.IdCodeActivity;
import com.ld.cupidlove.activity.user.MyAccountActivity;
import com.ld.cupidlove.activity.webview.TitleAutoLoadWebViewActivity;
import com.ld.cupidlove.utils.ZXingUtils;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet jobs, from the Mine tab's "我的钱包" and "我的账户" rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class WalletJobsTest extends JobBase {

    /**
     * Two records: the first is a recharge (income, 20) and the second is a to_cash withdrawal
     * (out, 5.5). The lists are expected to show them as "CBIT充值" and "提取CBIT", and the second has
     * id 8, the one the detail test clicks.
     */
    private static final String RECORDS = "[{\"id\":7,\"tableType\":\"recharge\",\"inType\":\"income\",\"amount\":20,"
            + "\"createTime\":1600000000000},{\"id\":8,\"tableType\":\"to_cash\",\"inType\":\"out\",\"amount\":5.5,"
            + "\"createTime\":1600000000000}]";

    /**
     * Balance, record list, frozen-amount dialog and record detail, all from one wallet screen.
     */
    @Test
    public void walletAndRecords() throws Exception {
        Backend.answer("/user/userInfo", "{\"balance\":12.5,\"freezeBalance\":3,\"userEcologyPartner\":\"y\"}");
        Backend.answer("/wallet/walletList", RECORDS);
        MyMoneyActivity money = wallet();
        RecyclerView list = money.findViewById(R.id.rv_list);
        // The CNY estimate is the balance times cbit_rate: 12.5 × 6.3 = 78.75. The list check
        // waits until both records are laid out as children.
        assertTrue(waitFor(() -> "≈78.75(CNY)".equals(text(money, R.id.tv_two)) && list.getChildCount() >= 2));
        assertEquals("12.5", text(money, R.id.tv_cbit));
        assertEquals("冻结中：3cbit", text(money, R.id.tv_three));
        assertEquals("CBIT充值", text(list.getChildAt(0), R.id.tv_type));
        assertEquals("提取CBIT", text(list.getChildAt(1), R.id.tv_type));
        assertEquals("5.5", text(list.getChildAt(1), R.id.tv_number));
        // The first page is requested with pageNum 0, and the request carries token tk1.
        assertEquals("0", Backend.requests("/wallet/walletList").get(0).param("pageNum"));
        assertEquals("tk1", Backend.requests("/wallet/walletList").get(0).token);

        // The frozen balance opens its dialog with the four amounts.
        money.findViewById(R.id.tv_three).performClick();
        // The dialog's node field is expected to show nodeFreeAmount, which is 2 in the answer
        // queued by wallet().
        Dialog freeze = ShadowDialog.getLatestDialog();
        assertTrue(freeze.isShowing());
        assertTrue(waitFor(() -> "2".equals(text(freeze.findViewById(R.id.node)))));

        // A record opens its details.
        Backend.answer("/wallet/walletListInfo", "{\"type\":\"to_cash\",\"inType\":\"out\",\"amount\":5.5,"
                + "\"address\":\"0xabc\",\"time\":1600000000000}");
        // Clicking the second row opens the detail for record id 8, which goes to the server as
        // balanceRecordId.
        list.getChildAt(1).performClick();
        WalletDetailActivity detail = open(next());
        assertTrue(waitFor(() -> "提现".equals(text(detail, R.id.title))));
        assertEquals("提现地址：0xabc", text(detail, R.id.content));
        // The out direction gives the amount its minus sign and the cbit suffix: 5.5 becomes
        // "-5.5cbit".
        assertEquals("-5.5cbit", text(detail, R.id.amount));
        assertEquals("8", Backend.requests("/wallet/walletListInfo").get(0).param("balanceRecordId"));
    }

    /**
     * A load-more page that fails must not advance the page counter.
     */
    @Test
    public void failedRecordsPage() throws Exception {
        // Ten recharge records with ids 1 to 10, built as a JSON array, make a full first page.
        StringBuilder records = new StringBuilder("[");
        for (int i = 1; i <= 10; i++) {
            records.append(i > 1 ? "," : "").append("{\"id\":").append(i)
                    .append(",\"tableType\":\"recharge\",\"inType\":\"income\",\"amount\":1,\"createTime\":1600000000000}");
        }
        Backend.answer("/wallet/walletList", records.append("]").toString());
        MyMoneyActivity money = wallet();
        RecyclerView list = money.findViewById(R.id.rv_list);
        // The wait is for an item count above ten, not the laid-out child count, because the rows
        // need not all be on screen.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 10));

        // A page that fails (an answer the list can't read) is asked for again by the next load more.
        MyRefreshLayout refresh = money.findViewById(R.id.smart);
        // "{}" is an object where the list expects an array, so this page fails. The wait then
        // requires both that the request was sent and that loading has stopped, before the next
        // load more.
        Backend.answer("/wallet/walletList", "{}");
        refresh.autoLoadMore();
        assertTrue(waitFor(() -> Backend.requests("/wallet/walletList").size() == 2 && !refresh.isLoading()));
        Backend.answer("/wallet/walletList", RECORDS);
        refresh.autoLoadMore();
        assertTrue(waitFor(() -> Backend.requests("/wallet/walletList").size() == 3));
        // The failed request and its retry both ask for page 1, so the failure left the page
        // number where it was.
        assertEquals("1", Backend.requests("/wallet/walletList").get(1).param("pageNum"));
        assertEquals("1", Backend.requests("/wallet/walletList").get(2).param("pageNum"));
    }

    /**
     * Native graphics mode lets the QR bitmap really be drawn and saved, which the save-to-gallery
     * step needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deposit() throws Exception {
        Backend.answer("/v3/eth/address", "\"0xdeposit\"");
        RechargeActivity recharge = open(depositScreen());
        assertTrue(waitFor(() -> "0xdeposit".equals(text(recharge, R.id.tv_address))));
        // This endpoint gets the token as a request parameter, token=tk1, not through the
        // request's token field.
        assertEquals("tk1", Backend.requests("/v3/eth/address").get(0).param("token"));
        recharge.findViewById(R.id.btn_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) recharge.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0xdeposit", clipboard.getText().toString());
        // idle() runs the looper so the toast and clipboard work is finished before the storage
        // permissions are granted and the save is clicked.
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        recharge.findViewById(R.id.tv_save).performClick();
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        idle();
        recharge.findViewById(R.id.tv_code).performClick();
        // The code button goes on to the bound-address screen.
        assertEquals(BindStatusActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * The withdrawal flow covers empty input, an address scanned from a QR picture, the fee, a
     * refusal, success, and the identity-check error.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withdraw() throws Exception {
        Backend.answer("/user/userInfo", "{\"balance\":100,\"freezeBalance\":0,\"nickName\":\"小爱\"}");
        Backend.answer("/wallet/walletList", RECORDS);
        MyMoneyActivity money = wallet();
        idle();
        money.findViewById(R.id.tv_extract).performClick();
        ExtractActivity extract = open(next());
        // The 0.5% text comes from cash_fee 0.005 in the config answer queued by wallet().
        assertEquals("提取手续费为提取金额的0.5%", text(extract, R.id.tv_info));
        assertEquals("小爱", text(extract, R.id.tv_name));
        extract.findViewById(R.id.next).performClick();
        assertEquals("输入钱包地址和数量", ShadowToast.getTextOfLatestToast());
        // With the address and amount empty, only the toast appears and no check request goes out.
        assertTrue(Backend.requests("/cash/checkTocash").isEmpty());
        idle();

        // The address is scanned from a picture of its QR code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        extract.findViewById(R.id.iv_code).performClick();
        Activity scan = open(next());
        // The scan screen starts a picker for a result. The test answers it with a content Uri
        // whose stream is a real PNG of the QR code for "0xfeed", so decoding runs on actual
        // pixels.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ZXingUtils.createQRImage("0xfeed", 300, 300).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/external/images/media/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The scan result finishes the current ExtractActivity and starts a new one with the
        // address filled in, so the steps that follow use that new instance.
        assertTrue(extract.isFinishing());
        ExtractActivity scanned = open(next());
        assertEquals("0xfeed", ((EditText) scanned.findViewById(R.id.ed_address)).getText().toString());
        // An amount begun with its decimal point costs nothing until it is a number.
        ((EditText) scanned.findViewById(R.id.ed_num)).setText(".");
        // A lone "." is not yet a number, so the fee shows "0.00" instead of failing to parse.
        assertEquals("0.00", text(scanned, R.id.tv_cost));
        ((EditText) scanned.findViewById(R.id.ed_num)).setText("10");
        // The fee is the amount times cash_fee: 10 × 0.005 = 0.05.
        assertEquals("0.05", text(scanned, R.id.tv_cost));

        // A refusal is shown in the toast dialog.
        Backend.fail("/cash/checkTocash", "1", "你没有提币权限");
        scanned.findViewById(R.id.next).performClick();
        // A failed check with code "1" shows a dialog whose content begins "该功能刚刚上线", and no
        // addCash request is sent.
        assertTrue(waitFor(() -> dialogText(R.id.content).startsWith("该功能刚刚上线")));
        assertTrue(Backend.requests("/cash/addCash").isEmpty());

        // With the check now answering "{}", the full path sends addCash with the scanned address,
        // the amount, the six-digit password and the token.
        Backend.answer("/cash/checkTocash", "{}");
        payWithPassword(scanned);
        assertTrue(waitFor(() -> "提币成功".equals(ShadowToast.getTextOfLatestToast())));
        Backend.Request sent = Backend.requests("/cash/addCash").get(0);
        assertEquals("0xfeed", sent.param("address"));
        assertEquals("10", sent.param("amount"));
        assertEquals("123456", sent.param("payPwd"));
        assertEquals("tk1", sent.token);

        // An account without identity check goes to the identity screen.
        Backend.fail("/cash/addCash", "40016", "请先实名认证");
        payWithPassword(scanned);
        assertTrue(waitFor(() -> "请先实名认证".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(IdCodeActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Next, the confirm dialog's confirm, the password popup's six digits and confirm. */
    private static void payWithPassword(ExtractActivity extract) throws Exception {
        // The wait for the cost text 0.05 makes sure the confirm dialog is the latest one showing
        // before its confirm button is pressed.
        extract.findViewById(R.id.next).performClick();
        assertTrue(waitFor(() -> "0.05".equals(dialogText(R.id.cost))));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm).performClick();
        // The password popup is only reachable through the activity's private menuWindow field,
        // read by reflection.
        View popup = ((PopupWindow) field(extract, "menuWindow")).getContentView();
        ((EditText) popup.findViewById(R.id.passwordInputView)).setText("123456");
        popup.findViewById(R.id.confirm).performClick();
        // idle() lets the addCash call and its toast run before the caller's waits begin.
        idle();
    }

    /**
     * The history is reached from the withdraw screen's record link.
     */
    @Test
    public void withdrawalHistory() throws Exception {
        Backend.answer("/cash/tocashList", "[{\"address\":\"0xa1\",\"amount\":10,\"auditStatus\":\"unaudit\","
                + "\"createTime\":1600000000000},{\"address\":\"0xa2\",\"amount\":3,\"auditStatus\":\"finish\","
                + "\"createTime\":1600000000000}]");
        Backend.answer("/user/userInfo", "{\"balance\":100,\"freezeBalance\":0}");
        MyMoneyActivity money = wallet();
        idle();
        money.findViewById(R.id.tv_extract).performClick();
        ExtractActivity extract = open(next());
        extract.findViewById(R.id.tv_jl).performClick();
        WithdrawListActivity history = open(next());
        RecyclerView list = history.findViewById(R.id.rv_lists);
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        // auditStatus "unaudit" is shown as "审核中" and "finish" as "提取成功". The amount gets a minus
        // sign and the cbit suffix, so 3 becomes "-3cbit".
        assertEquals("审核中", text(list.getChildAt(0), R.id.tv_status));
        assertEquals("-3cbit", text(list.getChildAt(1), R.id.tv_money));
        assertEquals("提取成功", text(list.getChildAt(1), R.id.tv_status));
        assertEquals("0", Backend.requests("/cash/tocashList").get(0).param("pageNum"));
    }

    /**
     * The locked-release screen opens only for an ecology partner, "y" in userInfo.
     */
    @Test
    public void lockedRelease() throws Exception {
        Backend.answer("/user/userInfo", "{\"balance\":100,\"freezeBalance\":0,\"userEcologyPartner\":\"y\"}");
        Backend.answer("/userEcologyPartnerLog/queryInfo2", "{\"amountCbit\":50}");
        Backend.answer("/userEcologyPartnerLog/queryList2", "[{\"remark\":\"释放一\",\"amount\":1.5,"
                + "\"createTime\":1600000000000},{\"remark\":\"释放二\",\"amount\":2,\"createTime\":1600000000000}]");
        MyMoneyActivity money = wallet();
        View partner = money.findViewById(R.id.partner);
        // The wait also requires cbit_rate to be cached under SYS_VALUE, because the release
        // screen's CNY value is worked out from it.
        assertTrue(waitFor(() -> partner.getVisibility() == View.VISIBLE && "6.3".equals(StringCache.get("SYS_VALUE"))));
        partner.performClick();
        LockedReleaseActivity release = open(next());
        RecyclerView list = release.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getChildCount() == 2 && text(release, R.id.cny).length() > 0));
        assertEquals("50cbit", text(release, R.id.total));
        // 50 cbit × 6.3 = 315, shown as "≈315(¥)".
        assertEquals("≈315(¥)", text(release, R.id.cny));
        assertEquals("释放二", text(list.getChildAt(1), R.id.name));
        // Release amounts are shown with a plus sign: 1.5 becomes "+1.5cbit".
        assertEquals("+1.5cbit", text(list.getChildAt(0), R.id.amount));
    }

    @Test
    public void diamondAccount() throws Exception {
        Backend.answer("/user/userInfo", "{\"balance\":8.50,\"freezeBalance\":0}");
        Backend.answer("/wallet/walletList", RECORDS);
        MyAccountActivity account = open(mineRow(main(), "我的账户"));
        RecyclerView list = account.findViewById(R.id.recycleview);
        // A balance of 8.50 is shown as "8.5", without the trailing zero.
        assertTrue(waitFor(() -> "8.5".equals(text(account, R.id.tv_brillNum)) && list.getChildCount() >= 2));
        assertEquals("CBIT充值", text(list.getChildAt(0), R.id.tv_type));
        assertEquals("0", Backend.requests("/wallet/walletList").get(0).param("pageNum"));
        ((ViewGroup) account.findViewById(R.id.title)).getChildAt(2).performClick();
        // The third child of the title bar opens the guide page in the web view, with its url and
        // title passed as extras.
        Intent guide = next();
        assertEquals(TitleAutoLoadWebViewActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("https://h5.app.example/diamondDrill.html", guide.getStringExtra("url"));
        assertEquals("金钻攻略", guide.getStringExtra("TITLE"));
    }

    /**
     * Binding a new address with an SMS code, then unbinding an existing one, from the deposit
     * screen's code button.
     */
    @Test
    public void bindAndUnbindAddress() throws Exception {
        Backend.answer("/user/userInfo", "{\"mobile\":\"13800138000\"}");
        Backend.answer("/v3/eth/address", "\"0xdeposit\"");
        Backend.answer("/address/addressList", "[{\"id\":\"31\",\"userId\":\"u1\",\"address\":\"0xb1\"},"
                + "{\"id\":\"32\",\"userId\":\"u1\",\"address\":\"0xb2\"}]");
        RechargeActivity recharge = open(depositScreen());
        recharge.findViewById(R.id.tv_code).performClick();
        BindStatusActivity bind = open(next());
        RecyclerView list = bind.findViewById(R.id.recycleview);
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        assertEquals("0xb2", text(list.getChildAt(1), R.id.tv_address));
        assertEquals("13800138000", text(bind, R.id.tv_phone));

        bind.findViewById(R.id.tv_code).performClick();
        assertTrue(waitFor(() -> !Backend.requests("/sms/send").isEmpty()));
        // The SMS request uses type addAddress and the mobile number from userInfo.
        assertEquals("addAddress", Backend.requests("/sms/send").get(0).param("smsType"));
        assertEquals("13800138000", Backend.requests("/sms/send").get(0).param("mobileNo"));
        ((EditText) bind.findViewById(R.id.et_address)).setText("0xb3");
        bind.findViewById(R.id.btn_bind).performClick();
        // Without a code, binding stops at a toast and sends no addAddress request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/address/addAddress").isEmpty());
        ((EditText) bind.findViewById(R.id.et_code)).setText("6666");
        bind.findViewById(R.id.btn_bind).performClick();
        assertTrue(waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        Backend.Request sent = Backend.requests("/address/addAddress").get(0);
        assertEquals("0xb3", sent.param("address"));
        assertEquals("6666", sent.param("mobileCode"));
        assertEquals("13800138000", sent.param("mobileNo"));

        // The more button on the second row asks to unbind. The positive button confirms, and that
        // row's id 32 is sent as cbitAddressesId.
        list.getChildAt(1).findViewById(R.id.iv_more).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("32", Backend.requests("/address/delAddress").get(0).param("cbitAddressesId"));
        // By this point the address list has been requested three times in all.
        assertTrue(waitFor(() -> Backend.requests("/address/addressList").size() == 3));
    }

    /** The wallet screen from the Mine tab, with the frozen amounts a real server sends. */
    private static MyMoneyActivity wallet() throws Exception {
        // The withdraw fee is cash_fee, whatever key follows it.
        Backend.answer("/set/sysConfig", "[{\"sysKey\":\"cbit_rate\",\"sysValue\":\"6.3\"},"
                + "{\"sysKey\":\"cash_fee\",\"sysValue\":\"0.005\"},{\"sysKey\":\"stars_rmb\",\"sysValue\":\"0.1\"}]");
        // Frozen amounts per source. Only nodeFreeAmount, 2, is checked, in the freeze dialog.
        Backend.answer("/wallet/freeAmountInfo", "{\"tocashFreeAmount\":1,\"nodeFreeAmount\":2,"
                + "\"merchantFreeAmount\":0,\"supplyFreeAmount\":0}");
        return open(mineRow(main(), "我的钱包"));
    }

    /** The wallet's deposit screen, as its "接收" button opens it. */
    private static Intent depositScreen() throws Exception {
        // The deposit screen is reached through the wallet, so it also gets the config answers
        // queued by wallet().
        MyMoneyActivity money = wallet();
        idle();
        money.findViewById(R.id.tv_transfer).performClick();
        return next();
    }

    /**
     * getDeclaredField finds only fields declared on the runtime class itself, not inherited ones.
     * A wrong name throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** A text of the dialog on top, or "" while another one is there. */
    private static String dialogText(int id) {
        // When no dialog exists, the dialog is hidden, or it lacks the view, this returns ""
        // instead of throwing, so a waitFor condition just stays false.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                ? text(dialog.findViewById(id)) : "";
    }

    private static String text(View view) {
        // The view must be a TextView. Any other view type fails the cast.
        return ((TextView) view).getText().toString();
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }
}
