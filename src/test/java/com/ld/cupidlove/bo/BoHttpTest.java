package com.ld.cupidlove.bo;

import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.http.GeekHttp;
import com.alranex.android.geek.http.HttpParams;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.model.bean.CurrentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A Bo request sent through GeekHttp reaches the backend with the Bo's method, path and parameters, and the
 * answer reaches the callback as a CurrentBean: success, a failure envelope, or a transport failure as "E<code>".
 */
@RunWith(RobolectricTestRunner.class)
public class BoHttpTest extends JobBase {

    /**
     * A one-element array lets the anonymous callback store the answer; each step clears it so
     * until waits for that step's own answer.
     */
    private final CurrentBean[] result = new CurrentBean[1];
    private final NetResultCallBack callBack = new NetResultCallBack() {
        @Override
        public void onSuccess(int what, CurrentBean res) {
            result[0] = res;
        }

        // Failures land in the same slot as successes, so the steps tell them apart by isSuccess,
        // not by which method ran.
        @Override
        public void onFail(int what, CurrentBean res) {
            result[0] = res;
        }
    };

    @Test
    public void boCallReachesBackendAndAnswerReachesCallback() throws Exception {
        // sent.token takes the token header, else the query or body field, so the checks below
        // hold whichever way a Bo sends it.
        StringCache.put("token", "tk1");

        // A GET with the token and the page as the query string
        Backend.answer("/cash/tocashList", "[{\"amount\":\"1.50\"}]");
        WalletBo.getTocashList(2, callBack);
        assertTrue(until(() -> result[0] != null));
        Backend.Request sent = Backend.requests("/cash/tocashList").get(0);
        assertEquals("GET", sent.method);
        assertEquals("tk1", sent.token);
        assertEquals("2", sent.param("pageNum"));
        assertTrue(result[0].isSuccess());
        assertEquals("[{\"amount\":\"1.50\"}]", result[0].getDataString());

        // A POST with the params as a JSON body; the backend refuses it
        result[0] = null;
        Backend.fail("/cash/addCash", "40016", "请先实名认证");
        WalletBo.addCash("0xabc", "5", "123456", callBack);
        assertTrue(until(() -> result[0] != null));
        sent = Backend.requests("/cash/addCash").get(0);
        assertEquals("POST", sent.method);
        // The whole body is compared, so its field order is fixed too: token first, then the Bo's
        // arguments in order.
        assertEquals("{\"token\":\"tk1\",\"address\":\"0xabc\",\"amount\":\"5\",\"payPwd\":\"123456\"}", sent.body);
        assertFalse(result[0].isSuccess());
        assertEquals("40016", result[0].getRetCode());
        assertEquals("请先实名认证", result[0].getErrorMsg());

        // Nothing answers: a transport failure gets "E" and the status (0 without an answer)
        result[0] = null;
        GeekHttp.getHttp().get(0, "http://127.0.0.1:9/cash/tocashList", new HttpParams(), callBack);
        assertTrue(until(() -> result[0] != null));
        assertEquals("E0", result[0].getRetCode());
        assertEquals("网络异常", result[0].getErrorMsg());
    }
}
