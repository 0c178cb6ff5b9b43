package com.ld.cupidlove.activity.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The wallet jobs (jobs.md section 7, jobs 87 to 94), from the Mine tab's "我的钱包" and "我的账户" rows.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends JobBase {

    private static final String RECORDS = "[{\"id\":7,\"tableType\":\"recharge\",\"inType\":\"income\",\"amount\":20,"
            + "\"createTime\":1600000000000},{\"id\":8,\"tableType\":\"to_cash\",\"inType\":\"out\",\"amount\":5.5,"
            + "\"createTime\":1600000000000}]";

    @Test
    public void walletAndRecords() throws Exception {
        Backend.answer("/user/userInfo", "{\"balance\":12.5,\"freezeBalance\":3,\"userEcologyPartner\":\"y\"}");
        Backend.answer("/set/sysConfig", "[{\"sysKey\":\"cbit_rate\",\"sysValue\":\"6.3\"}]");
        Backend.answer("/wallet/walletList", RECORDS);
        Backend.answer("/wallet/freeAmountInfo", "{\"tocashFreeAmount\":1,\"nodeFreeAmount\":2,"
                + "\"merchantFreeAmount\":0,\"supplyFreeAmount\":0}");
        MyMoneyActivity money = open(mine("我的钱包"));
        RecyclerView list = money.findViewById(R.id.rv_list);
        assertTrue(until(() -> "≈78.75(CNY)".equals(text(money, R.id.tv_two)) && list.getChildCount() >= 2));
        assertEquals("12.5", text(money, R.id.tv_cbit));
        assertEquals("冻结中：3cbit", text(money, R.id.tv_three));
        assertEquals("CBIT充值", text(list.getChildAt(0), R.id.tv_type));
        assertEquals("提取CBIT", text(list.getChildAt(1), R.id.tv_type));
        assertEquals("5.5", text(list.getChildAt(1), R.id.tv_number));
        assertEquals("0", Backend.requests("/wallet/walletList").get(0).param("pageNum"));
        assertEquals("tk1", Backend.requests("/wallet/walletList").get(0).token);

        // The frozen balance opens its dialog with the four amounts.
        money.findViewById(R.id.tv_three).performClick();
        Dialog freeze = ShadowDialog.getLatestDialog();
        assertTrue(freeze.isShowing());
        assertEquals("2", text(freeze.findViewById(R.id.node)));

        // A record opens its details.
        Backend.answer("/wallet/walletListInfo", "{\"type\":\"to_cash\",\"inType\":\"out\",\"amount\":5.5,"
                + "\"address\":\"0xabc\",\"time\":1600000000000}");
        list.getChildAt(1).performClick();
        WalletDetailActivity detail = open(next());
        assertTrue(until(() -> "提现".equals(text(detail, R.id.title))));
        assertEquals("提现地址：0xabc", text(detail, R.id.content));
        assertEquals("-5.5cbit", text(detail, R.id.amount));
        assertEquals("8", Backend.requests("/wallet/walletListInfo").get(0).param("balanceRecordId"));
    }

    /** The main screen's Mine tab, the row with the given title clicked: the intent it started. */
    private static Intent mine(String row) throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.rl_mine).findViewById(R.id.parent_layout).performClick();
        idle();
        ViewGroup rows = main.findViewById(R.id.ll_entries);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (row.equals(text(rows.getChildAt(i)))) {
                rows.getChildAt(i).performClick();
                return next();
            }
        }
        throw new AssertionError("no row " + row);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }
}
