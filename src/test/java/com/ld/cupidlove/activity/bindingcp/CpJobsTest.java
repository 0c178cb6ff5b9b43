/*
 * Checks the CP binding screens reached from Mine-tab rows: the binding screen loads its love code
 * with the cached token and toasts from its two entry buttons, and the certificate screen saves
 * once storage write permission is granted.
 */
package com.ld.cupidlove.activity.bindingcp;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CP binding, from the Mine tab's "绑定CP" and "CP证书" rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CpJobsTest extends JobBase {

    @Test
    public void loveCodeAndCertificate() throws Exception {
        // Answers are registered before main() so the requests made as the screens open find them.
        Backend.answer("/v4/cp/lovecode", "\"LOVE520\"");
        Backend.answer("/invitaion/getQrCode", "{\"qrCodeToken\":\"qr1\",\"inviteeAmount\":\"5\",\"inviterAmount\":\"10\"}");
        MainActivity main = main();
        BindingCpActivity bind = open(mineRow(main, "绑定CP"));
        TextView code = bind.findViewById(R.id.tv_binding_code);
        // The code arrives asynchronously, so the text is polled rather than read once.
        assertTrue(until(() -> "LOVE520".contentEquals(code.getText())));
        assertEquals("tk1", Backend.requests("/v4/cp/lovecode").get(0).token);
        bind.findViewById(R.id.tv_binding_me_loveCode).performClick();
        assertEquals("填写我的Love码", ShadowToast.getTextOfLatestToast());
        // Running the looper between the two taps lets the second click through, since a click in
        // the same frame as the previous one can be dropped.
        idle();
        bind.findViewById(R.id.tv_binding_Ta_loveCode).performClick();
        assertEquals("填写Ta的Love码", ShadowToast.getTextOfLatestToast());

        // Permission is granted before the certificate opens so saving is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity book = open(mineRow(main, "CP证书"));
        idle();
        book.findViewById(R.id.btn_save).performClick();
        // showedToast searches every toast shown, not only the latest.
        assertTrue(until(() -> ShadowToast.showedToast("保存成功")));
    }
}
