/*
 * Takes a user with a saved card from home's services menu to the vignette page. The page's
 * embedded pay call is read from the served HTML and handed to the I24Pay bridge. The order then
 * shows on the pay screen. Paying must record exactly one transaction on the stub server, named
 * "Rovinieta", for 35 on card 81.
 */
package com.fenritec.services;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.screens.home.menu.rca.RcaWebActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.RechargeSupport;
import com.fenritec.support.UserSupport;
import com.fenritec.support.TestServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The road vignette: home's service opens the vignette page, whose order is paid with the saved card. */
@RunWith(RobolectricTestRunner.class)
public class VignetteTest {

    /**
     * A new driver for each test instance.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Runs before each test, so the login below starts from the state that freshApp sets up.
        freshApp();
    }

    @Test
    public void theVignetteOrderedOnItsPageIsPaidWithTheSavedCard() throws Exception {
        State.User user = RechargeSupport.logInWithCard(app, "37000051");
        Activity home = app.current();

        RechargeSupport.openService(app, home, 15); // the road vignette in home's services menu
        // The vignette is served by the same web screen class as RCA.
        RcaWebActivity page = UserSupport.goTo(app, RcaWebActivity.class);
        WebView web = page.findViewById(R.id.paymentwebview_webview);
        // The screen must load exactly the vignette address.
        assertEquals(GlobalData.VIGNETTE_URL, shadowOf(web).getLastLoadedUrl());

        // The page's button hands its order to the app's bridge, as its script does.
        Matcher order = Pattern.compile("I24Pay\\.pay\\((\".*\")\\)").matcher(TestServer.page(GlobalData.VIGNETTE_URL));
        assertTrue(order.find());
        Object bridge = shadowOf(web).getJavascriptInterface("I24Pay");
        Method pay = bridge.getClass().getMethod("pay", String.class);
        pay.setAccessible(true);
        // Unescapes the literal into the JSON text that the page's script would pass.
        pay.invoke(bridge, JsonParser.parseString(order.group(1)).getAsString());
        app.settle();
        // The order's title from the page must appear among the current screen's texts.
        assertTrue(app.texts().toString(), app.texts().toString().contains("Rovinieta 30 zile"));

        // Unlike the lottery and without-worry tests, no card is picked here before the result
        // appears.
        app.click(R.id.view_btn);
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
        // Exactly one transaction: a payment sent twice would fail here.
        assertEquals(1, PayHandlers.transactions(user).size());
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        assertEquals("Rovinieta", paid.get("name").getAsString());
        // The amount comes from the order on the page, so this check depends on the stub server's
        // vignette page.
        assertEquals(35, paid.get("amount").getAsDouble(), 0.001);
        assertEquals(81, paid.get("cardId").getAsInt()); // the card that logInWithCard saved
    }
}
