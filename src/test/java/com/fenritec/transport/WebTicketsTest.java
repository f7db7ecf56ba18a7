/*
 * Robolectric tests of train and bus tickets sold through a seller's page in a web view. openPage
 * saves card 71, logs in, taps the home tile and returns the screen's web view. chooseRoute reads
 * the stub's page, follows a route's link by reporting that page's start to the web view's client,
 * and takes the order text from the I24Pay.pay call on it. bridgePay then calls the bridge's pay
 * method by reflection. The train and bus tests confirm the payment and check the stored ticket
 * and amount. The remaining test reports a page of another site before paying and expects nothing
 * on the pay sheet.
 */
package com.fenritec.transport;

import static com.fenritec.support.AppDriver.tapText;
import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.busStations.BusStationsActivity;
import com.fenritec.screens.home.menu.trainTickets.TrainWebActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.fenritec.support.TestServer;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Train and bus tickets: the seller's page in a web view hands the chosen order to the app
 * (I24Pay.pay), which pays it. Robolectric's WebView loads nothing: the test reads the stub's
 * pages and drives the web view's client and bridge as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTicketsTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /** From home (a user with a saved card), the tile's web page; returns its web view. */
    private WebView openPage(State.User user, String tile, Class<? extends Activity> screen) {
        // The card is saved on the user the caller registered, and the PIN passed to logIn must
        // match the one the caller registered with.
        UserSupport.saveCard(user, 71, "1111", true);
        UserSupport.logIn(app, "1357");
        // Line breaks are turned into spaces, because a tile label may wrap and the search text is
        // written on one line.
        app.waitFor("the tile " + tile, () -> app.texts().toString().replace('\n', ' ').contains(tile));
        tapText(app.current().getWindow().getDecorView(), tile);
        UserSupport.goTo(app, screen);
        // The target screen must host its web view under paymentwebview_webview, or this returns
        // null.
        return app.current().findViewById(R.id.paymentwebview_webview);
    }

    /** The page's link to a route's order, followed as the web view does; returns the order the page hands over. */
    private String chooseRoute(WebView web, String pageUrl, String route) throws Exception {
        // The route is placed in the pattern as written, so it must hold no regex metacharacters;
        // "Iasi - Brasov" has none.
        Matcher link = Pattern.compile("href=\"([^\"]+)\">" + route + "<").matcher(TestServer.page(pageUrl));
        assertTrue(link.find());
        // Resolves the link's href against the page's address, as the web view would.
        String orderUrl = new URL(new URL(pageUrl), link.group(1)).toString();
        // Tells the app's client that the order page has started, as following the link would; the
        // test with another site shows that the bridge's pay depends on which page was last
        // started.
        shadowOf(web).getWebViewClient().onPageStarted(web, orderUrl, null);
        // The greedy group takes everything between the first quote and the last quote before
        // ");", so the JSON string literal keeps any escaped quotes inside it; parseString then
        // unescapes it.
        Matcher pay = Pattern.compile("I24Pay\\.pay\\((\".*\")\\);").matcher(TestServer.page(orderUrl));
        assertTrue(pay.find());
        return JsonParser.parseString(pay.group(1)).getAsString();
    }

    private void bridgePay(WebView web, String order) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("I24Pay");
        Method pay = bridge.getClass().getMethod("pay", String.class);
        // setAccessible lets the call go through even if the bridge's class or method is not
        // public.
        pay.setAccessible(true);
        pay.invoke(bridge, order);
        // Lets the pay sheet that pay opens appear before the caller checks it.
        app.settle();
    }

    @Test
    public void aRoutesOrderFromTheSellersPageIsPaidWithTheSavedCard() throws Exception {
        State.User user = UserSupport.registeredUser(UserSupport.newPhone(), "1357");
        WebView web = openPage(user, "Train services", TrainWebActivity.class);
        String pageUrl = shadowOf(web).getLastLoadedUrl();
        assertTrue(pageUrl, pageUrl.contains("web/train-tickets?lang="));
        bridgePay(web, chooseRoute(web, pageUrl, "Iasi - Brasov"));
        // The pay sheet names the route the order came from.
        app.waitFor("the order on the pay sheet", () -> app.texts().contains("Bilet tren Iasi - Brasov"));
        // Confirms the payment on the pay sheet.
        app.click(R.id.view_btn);
        UserSupport.waitForDialogText(app, "Biletul de tren Iasi - Brasov a fost emis");
        assertEquals(1, user.parts.get("transport").getAsJsonArray("trainTickets").size());
        // The transaction's amount, 89.5, must match the order's price from the stub.
        assertEquals(89.5, PayHandlers.transactions(user).get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void anOrderFromAPageOfAnotherSiteIsIgnored() throws Exception {
        State.User user = UserSupport.registeredUser(UserSupport.newPhone(), "1357");
        WebView web = openPage(user, "Train services", TrainWebActivity.class);
        String order = chooseRoute(web, shadowOf(web).getLastLoadedUrl(), "Iasi - Bucuresti Nord");
        // After a valid order has been taken, a page of another site is reported as started, so
        // that page is the one the bridge sees when pay comes.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://pages.example.org/train", null);
        bridgePay(web, order);
        // The checks run right after settle inside bridgePay: the order's title must not appear on
        // a pay sheet.
        assertFalse(app.texts().contains("Bilet tren Iasi - Bucuresti Nord"));
    }

    @Test
    public void aTripsOrderFromTheBusPageIsPaidWithTheSavedCard() throws Exception {
        State.User user = UserSupport.registeredUser(UserSupport.newPhone(), "1357");
        // The tile's label is read from the app's resources instead of being written out.
        WebView web = openPage(user, app.context().getString(R.string.ecran_home_optiuni_transport_privat), BusStationsActivity.class);
        String pageUrl = shadowOf(web).getLastLoadedUrl();
        assertTrue(pageUrl, pageUrl.contains("web/bus-tickets?lang="));
        // the page's button for a trip hands its order over without leaving the page
        Matcher pay = Pattern.compile("Iasi - Suceava <button onclick='I24Pay\\.pay\\((\"[^']*\")\\)'").matcher(TestServer.page(pageUrl));
        assertTrue(pay.find());
        bridgePay(web, JsonParser.parseString(pay.group(1)).getAsString());
        app.waitFor("the order on the pay sheet", () -> app.texts().contains("Bilet autocar Iasi - Suceava"));
        app.click(R.id.view_btn);
        UserSupport.waitForDialogText(app, "Biletul de autocar Iasi - Suceava a fost emis");
        assertEquals(1, user.parts.get("transport").getAsJsonArray("busTickets").size());
        // The amount charged, 45.0, must match the trip's price on the bus page.
        assertEquals(45.0, PayHandlers.transactions(user).get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }
}
