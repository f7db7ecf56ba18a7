/*
 * Takes a logged-in user with saved card 82 to the without-worry screen, which loads the partner's
 * page by URL. The test then calls the page's I24Pay bridge with a package. The pay sheet must
 * show the package's title and amount. After paying and picking the saved card, the stub server
 * must record a transaction of 99 on card 82.
 */
package com.fenritec.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.faragriji.WithoutWorryActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.google.gson.JsonObject;
import com.fenritec.support.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** Without-worry packages: the partner's page hands its package to the pay sheet, paid with the saved card. */
@RunWith(RobolectricTestRunner.class)
public class WithoutWorryTest {

    /**
     * A new driver for each test instance.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void thePackageChosenOnThePageIsPaidWithTheSavedCard() throws Exception {
        // The user and card are set up on the stub server before logging in, so the app finds card
        // 82 already saved.
        State.User user = UserSupport.registeredUser(UserSupport.newPhone(), "2468");
        UserSupport.saveCard(user, 82, "8282", true);
        UserSupport.logIn(app, "2468");
        // The stub server's address for this product; the screen receives it in the intent extra.
        String url = StartSupport.server().url() + "web/faragrija?product=11";
        Intent intent = new Intent(app.context(), WithoutWorryActivity.class);
        intent.putExtra("INTENT_DATA", url);
        app.start(intent);
        WebView web = app.current().findViewById(R.id.paymentwebview_webview);
        // This screen loads the page by URL, whereas the insurance screen puts the page in as data
        // with a base URL.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        Object bridge = shadowOf(web).getJavascriptInterface("I24Pay");
        Method pay = bridge.getClass().getMethod("pay", String.class);
        pay.setAccessible(true);
        // The currency code is a number here, while the insurance test sends it as a string.
        pay.invoke(bridge, "{\"amount\":99,\"currencyCode\":946,\"title\":\"Fara griji auto\",\"description\":\"Pachet\"}");
        app.settle();
        assertEquals("Fara griji auto", ((TextView) app.current().findViewById(R.id.text_info_supplier)).getText().toString());
        String amount = ((TextView) app.current().findViewById(R.id.payment_amount_big)).getText().toString();
        // Only the leading "99" is checked, so decimal and currency formatting do not affect the
        // test.
        assertTrue(amount, amount.startsWith("99"));

        app.click(R.id.view_btn);
        // Picks the saved card through the helper shared from CarHistoryTest.
        CarHistoryTest.takeSavedCard(app);
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        // The recorded name is "Fara griji", not the page's title "Fara griji auto".
        assertEquals("Fara griji", paid.get("name").getAsString());
        assertEquals(99, paid.get("amount").getAsDouble(), 0.001);
        // Must be the card saved at the start of this test.
        assertEquals(82, paid.get("cardId").getAsInt());
    }
}
