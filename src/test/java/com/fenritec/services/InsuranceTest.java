/*
 * Drives the personal-insurance screen for a logged-in user under Robolectric. The intent carries
 * the insurer's page address. The screen puts the page's HTML into its web view, with that address
 * as base URL. The test then calls the page's I24Pay bridge with a policy, and the pay sheet must
 * show the policy's title.
 */
package com.fenritec.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.insurance.PersonalInsuranceActivity;
import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** Personal insurance: a session token opens the insurer's page, whose policy comes to be paid. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void theInsurersPageOpensWithATokenAndItsPolicyComesToBePaid() throws Exception {
        StartSupport.registerAndLogIn(app, "37000041", "2468");
        // The stub server's insurer page; the same string must come back as the web view's base
        // URL below.
        String url = StartSupport.server().url() + "web/senflua?product=13";
        Intent intent = new Intent(app.context(), PersonalInsuranceActivity.class);
        intent.putExtra("INTENT_DATA", url);
        app.start(intent);
        WebView web = app.current().findViewById(R.id.paymentwebview_webview);
        // The page reaches the web view asynchronously, so the test polls until
        // loadDataWithBaseURL has been called before reading it.
        app.waitFor("the insurer's page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(url, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Asigurare"));

        // The bridge object has no type known to the test, so its pay method is found and called
        // by reflection; setAccessible lets the call through whatever the class's visibility.
        Object bridge = shadowOf(web).getJavascriptInterface("I24Pay");
        Method pay = bridge.getClass().getMethod("pay", String.class);
        pay.setAccessible(true);
        // The JSON the page would send: amount 45, currency code 946 as a string, and the title
        // that the pay sheet is expected to show.
        pay.invoke(bridge, "{\"amount\":45,\"currencyCode\":\"946\",\"title\":\"Asigurare de accidente\",\"description\":\"12 luni\"}");
        // Runs the UI work posted by the bridge call, so the pay sheet is filled before the
        // assertion.
        app.settle();
        assertEquals("Asigurare de accidente", ((TextView) app.current().findViewById(R.id.text_info_supplier)).getText().toString());
    }
}
