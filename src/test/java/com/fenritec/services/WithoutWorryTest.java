package com.fenritec.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.faragriji.WithoutWorryActivity;
import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** Without-worry packages: the partner's page hands its package to the pay sheet. */
@RunWith(RobolectricTestRunner.class)
public class WithoutWorryTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void thePackageChosenOnThePageComesToBePaid() throws Exception {
        StartSupport.registerAndLogIn(app, "37000031", "2468");
        String url = StartSupport.server().url() + "web/faragrija?product=11";
        Intent intent = new Intent(app.context(), WithoutWorryActivity.class);
        intent.putExtra("INTENT_DATA", url);
        app.start(intent);
        WebView web = app.current().findViewById(R.id.paymentwebview_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        Object bridge = shadowOf(web).getJavascriptInterface("I24Pay");
        Method pay = bridge.getClass().getMethod("pay", String.class);
        pay.setAccessible(true);
        pay.invoke(bridge, "{\"amount\":99,\"currencyCode\":946,\"title\":\"Fara griji auto\",\"description\":\"Pachet\"}");
        app.settle();
        assertEquals("Fara griji auto", ((TextView) app.current().findViewById(R.id.text_info_supplier)).getText().toString());
        String amount = ((TextView) app.current().findViewById(R.id.payment_amount_big)).getText().toString();
        assertTrue(amount, amount.startsWith("99"));
    }
}
