/*
 * Walks a user with a saved card from home's services menu to the plane-ticket web page. It then
 * reproduces the page's button: the pay call embedded in the served HTML is pulled out and handed
 * to the I24Pay bridge. Taking the saved card opens a currency dialog, where lei are chosen. The
 * payment the stub server records must be in lei, at the converted amount, on card 81.
 */
package com.fenritec.services;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.screens.home.menu.planeTickets.PlaneWebActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.RechargeSupport;
import com.fenritec.support.UserSupport;
import com.fenritec.view.dialogs.CurrencyPickDialog;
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

/** Plane tickets: the page's ticket priced in euros, its price in lei (checkCurrency), paid in lei with the saved card. */
@RunWith(RobolectricTestRunner.class)
public class PlaneTicketsTest {

    /**
     * A new driver for each test instance.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the state freshApp sets up.
        freshApp();
    }

    @Test
    public void aTicketPricedInEurosIsPaidInLeiWithTheSavedCard() throws Exception {
        State.User user = RechargeSupport.logInWithCard(app, "37000061");
        Activity home = app.current();

        RechargeSupport.openService(app, home, 8); // plane tickets in home's services menu
        PlaneWebActivity page = UserSupport.goTo(app, PlaneWebActivity.class);
        WebView web = page.findViewById(R.id.paymentwebview_webview);
        // The address is kept so that the same page can be fetched from the test server below.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(GlobalData.PLANE_TICKETS_URL));

        // The page's button hands its ticket to the app's bridge, as its script does.
        Matcher ticket = Pattern.compile("I24Pay\\.pay\\((\".*\")\\)").matcher(TestServer.page(url));
        // The page must contain the pay call; otherwise there is nothing to hand to the bridge.
        assertTrue(ticket.find());
        Object bridge = shadowOf(web).getJavascriptInterface("I24Pay");
        Method pay = bridge.getClass().getMethod("pay", String.class);
        pay.setAccessible(true);
        // Parsing the literal as JSON yields a string primitive, and getAsString removes the
        // escapes. The example "{\"a\":1}" becomes {"a":1}, the text that the page's script would
        // pass.
        pay.invoke(bridge, JsonParser.parseString(ticket.group(1)).getAsString());
        app.settle();

        // The saved card is offered first; taking it opens the choice of currency.
        RecyclerView cards = UserSupport.dialog().findViewById(R.id.rv_cards_list);
        // Row 0 of the card chooser is the saved card; clicking its selector opens the currency
        // dialog instead of paying straight away.
        UserSupport.row(app, cards, 0).findViewById(R.id.layout_selector).performClick();
        app.settle();
        Dialog currencies = UserSupport.dialog();
        assertTrue(String.valueOf(currencies), currencies instanceof CurrencyPickDialog);
        ((CompoundButton) currencies.findViewById(R.id.currency_ron)).setChecked(true);
        // The lei amount 446 must be visible in the dialog before paying; the message prints every
        // text of the dialog if the check fails.
        assertTrue(UserSupport.texts(currencies.getWindow().getDecorView()).toString(),
                UserSupport.texts(currencies.getWindow().getDecorView()).toString().contains("446"));
        UserSupport.clickInDialog(app, currencies, R.id.btn_pay);

        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        // 89.90 × 4.97 = 446.803. That value lies outside the 0.001 tolerance, so the check passes
        // only for an amount cut to two decimals, 446.80.
        assertEquals(446.8, paid.get("amount").getAsDouble(), 0.001); // 89.90 EUR at 4.97
        assertEquals(81, paid.get("cardId").getAsInt()); // the card that logInWithCard saved
    }
}
