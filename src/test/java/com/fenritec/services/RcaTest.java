/*
 * Opens the RCA web screen on the partner's URL for a freshly registered, logged-in user. It then
 * calls the page's I24Pay bridge the way the page's script would. An order with a positive amount
 * must expand the invoice pay sheet and show that amount. An order whose amount is 0 must bring up
 * a dialog and leave the sheet hidden. openRca must run before pagePays, since the bridge belongs
 * to the web view that openRca returns.
 */
package com.fenritec.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.screens.home.menu.rca.RcaWebActivity;
import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** RCA: the partner's page orders a policy through the I24Pay bridge, and the pay sheet shows it. */
@RunWith(RobolectricTestRunner.class)
public class RcaTest {

    /**
     * A new driver for each test instance.
     */
    private final AppDriver app = new AppDriver();

    /**
     * Registers and logs in with the test's own phone number, then starts the screen with the
     * extras it reads: the tax kind "rca" and the page URL. Returns the web view of the started
     * screen.
     */
    private WebView openRca(String localNumber) {
        StartSupport.registerAndLogIn(app, localNumber, "2468");
        Intent intent = new Intent(app.context(), RcaWebActivity.class);
        intent.putExtra("AUTO_TAXES_TYPE", "rca");
        intent.putExtra("URL", GlobalData.RCA_URL);
        app.start(intent);
        return app.current().findViewById(R.id.paymentwebview_webview);
    }

    /** Calls the page's bridge as the page's script does. */
    private void pagePays(WebView web, String json) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("I24Pay");
        Method pay = bridge.getClass().getMethod("pay", String.class);
        pay.setAccessible(true);
        // The JSON is passed unchanged; reflection reaches pay whatever the bridge class's
        // visibility.
        pay.invoke(bridge, json);
        // Runs the UI work that the bridge posted, so the callers can assert on the sheet and
        // dialogs right away.
        app.settle();
    }

    @Test
    public void thePagesOrderOpensThePaySheetForItsAmount() throws Exception {
        WebView web = openRca("37000021");
        // The screen loads the URL given in its extra, not any other address.
        assertEquals(GlobalData.RCA_URL, shadowOf(web).getLastLoadedUrl());
        // Order 1 for 350.5 in currency 946, with one item of the same amount and currency.
        pagePays(web, "{\"ext_order_id\":1,\"amount\":350.5,\"currency\":\"946\","
                + "\"items\":[{\"name\":\"RCA 6 luni\",\"type\":\"rca\",\"amount\":350.5,\"currency\":\"946\"}]}");
        assertEquals(BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.from(app.current().findViewById(R.id.content_pay_invoice)).getState());
        String amount = ((TextView) app.current().findViewById(R.id.payment_amount_big)).getText().toString();
        // Only the leading "350" is checked, so the formatting of the decimal part and any
        // currency sign do not affect the test.
        assertTrue(amount, amount.startsWith("350"));
    }

    @Test
    public void anOrderWithoutAnAmountIsNotPaid() throws Exception {
        WebView web = openRca("37000022");
        // An order with amount 0 and no items.
        pagePays(web, "{\"ext_order_id\":2,\"amount\":0}");
        // A dialog must be shown for the refused order; its text is not checked.
        assertTrue(app.shownDialog() != null);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.from(app.current().findViewById(R.id.content_pay_invoice)).getState());
    }
}
