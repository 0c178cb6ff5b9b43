package com.ld.cupidlove.bo;

import android.os.Looper;

import com.alranex.android.geek.GeekApplication;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.http.GeekHttp;
import com.alranex.android.geek.http.HttpParams;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.sun.net.httpserver.HttpServer;
import com.yanzhenjie.nohttp.rest.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A Bo request sent through GeekHttp reaches the server with the Bo's method, path and
 * parameters, and the answer reaches the callback as a CurrentBean. The Bo classes name the real
 * hosts, so the requests go to the Bo's paths on a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GeekApplication.class)
public class BoHttpTest {

    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + read(exchange.getRequestBody()));
            String path = exchange.getRequestURI().getPath();
            String answer = path.equals("/cash/tocashList")
                    ? "{\"retCode\":\"0\",\"errorMsg\":\"\",\"data\":[{\"amount\":\"1.50\",\"address\":\"http://a.example/x y\"}]}"
                    : "{\"retCode\":\"40016\",\"errorMsg\":\"请先实名认证\",\"data\":null}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.startsWith("/cash/") ? 200 : 500, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void requestReachesServerAndAnswerReachesCallback() throws Exception {
        StringCache.put("token", "tk1");

        // WalletBo.getTocashList(2, ...): a GET with the token and the page as the query string.
        BaseParams list = new BaseParams();
        list.put("pageNum", 2);
        CurrentBean listBean = send(false, "/cash/tocashList", list);
        assertEquals("GET /cash/tocashList?token=tk1&pageNum=2 null ", requests.get(0));
        assertTrue(listBean.isSuccess());
        assertEquals("[{\"amount\":\"1.50\",\"address\":\"http://a.example/x y\"}]", listBean.getDataString());
        assertEquals(listBean.getDataString(), String.valueOf(listBean.getData()));

        // WalletBo.addCash(...): a POST with the params as a JSON body; the server refuses it.
        HttpParams cash = new HttpParams();
        cash.put("token", StringCache.get("token"));
        cash.put("address", "0xabc");
        cash.put("amount", "5");
        cash.put("payPwd", "123456");
        CurrentBean cashBean = send(true, "/cash/addCash", cash);
        assertEquals("POST /cash/addCash application/json; charset=utf-8 "
                + "{\"token\":\"tk1\",\"address\":\"0xabc\",\"amount\":\"5\",\"payPwd\":\"123456\"}", requests.get(1));
        assertFalse(cashBean.isSuccess());
        assertEquals("40016", cashBean.getRetCode());
        assertEquals("请先实名认证", cashBean.getErrorMsg());

        // A transport failure (HTTP 500) ends in the same callback with "E" and the status.
        CurrentBean failed = send(false, "/v3/love/loveMain", new BaseParams());
        assertFalse(failed.isSuccess());
        assertEquals("E500", failed.getRetCode());
        assertEquals("网络异常", failed.getErrorMsg());
    }

    private CurrentBean send(boolean post, String path, HttpParams params) throws InterruptedException {
        CurrentBean[] result = new CurrentBean[1];
        CallBack back = new CallBack() {
            @Override
            public void onSuccess(int what, CurrentBean res, Response<String> response) {
                result[0] = res;
            }
        };
        if (post) {
            GeekHttp.getHttp().postJson(0, base + path, params, back);
        } else {
            GeekHttp.getHttp().get(0, base + path, params, back);
        }
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
