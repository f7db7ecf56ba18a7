package com.fenritec.pay;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.fenritec.R;
import com.fenritec.screens.payment.payby24pay.PayBy24PayActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.fenritec.support.StartSupport;
import com.fenritec.support.TestServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paying a payment request by its code (infoPayby24pay, PayBy24Pay): saved card, new card, wrong
 * code; the review that the first paid payment asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class PayRequestTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    private State.User user(String local) {
        return StartSupport.server().state.users.get(StartSupport.PREFIX + local);
    }

    /** Registers a user, gives them a saved card when asked (as settings would), logs in to home. */
    private State.User logIn(String local, boolean savedCard) {
        StartSupport.register(app, local, "1357");
        State.User user = user(local);
        if (savedCard) {
            UserSupport.saveCard(user, 71, "1111", true);
        }
        StartSupport.typePin(app, "1357");
        app.waitForNext("home after login");
        return user;
    }

    /** What the deep link of a payment request opens from home. */
    private Activity openRequest(String code) {
        return app.start(new Intent(app.context(), PayBy24PayActivity.class).putExtra("PAYLOAD", code));
    }

    @Test
    public void paysARequestWithTheSavedCard() {
        State.User user = logIn("32000001", true);
        PayHandlers.request("32-A1", "Librarie", "25.00", "a@example.com");
        openRequest("32-A1");
        app.waitFor("the request's amount", () -> app.texts().toString().contains("25"));
        app.click(R.id.button_buy);
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
        assertEquals(1, PayHandlers.transactions(user).size());
        assertEquals(71, PayHandlers.transactions(user).get(0).getAsJsonObject().get("cardId").getAsInt());
        assertTrue(PayHandlers.REQUESTS.get("32-A1").get("paid").getAsBoolean());
    }

    /**
     * Opens the request and pays it with a new card on the card page (a wrong card is refused
     * first); the page reports the outcome to the app's bridge. Returns the card page's screen,
     * which shows the outcome.
     */
    private Activity payOnTheCardPage(String code, String amount) throws Exception {
        openRequest(code);
        app.waitFor("the request's amount", () -> app.texts().toString().contains(amount));
        app.click(R.id.button_buy);
        if (app.shownDialog() != null) app.confirmDialog(); // save the card for later payments
        Intent web = shadowOf(app.current()).getNextStartedActivity();
        assertTrue(String.valueOf(web), web != null && web.getComponent().getClassName().endsWith("GenericWebViewActivity"));
        Activity page = app.start(web);
        WebView webView = page.findViewById(R.id.paymentwebview_webview);
        String pageUrl = shadowOf(webView).getLastLoadedUrl();
        assertTrue(pageUrl, pageUrl.contains("web/pay-card?token="));
        Matcher token = Pattern.compile("name=\"token\" value=\"([^\"]+)\"").matcher(TestServer.page(pageUrl));
        assertTrue(token.find());
        String done = pageUrl.substring(0, pageUrl.indexOf('?')) + "/done?token=" + token.group(1);
        assertTrue(TestServer.page(done + "&pan=4111111111111112&cvv=123").contains("Plata respinsa"));
        // the browser submits the form: the web view's client loads the page that reports the outcome
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, navigation(done + "&pan=4111111111111111&cvv=123"));
        Matcher status = Pattern.compile("I24Pay\\.showPaymentStatus\\((\".*\")\\);").matcher(TestServer.page(shadowOf(webView).getLastLoadedUrl()));
        assertTrue(status.find());
        Object bridge = shadowOf(webView).getJavascriptInterface("I24Pay");
        Method showPaymentStatus = bridge.getClass().getMethod("showPaymentStatus", String.class);
        showPaymentStatus.setAccessible(true);
        showPaymentStatus.invoke(bridge, JsonParser.parseString(status.group(1)).getAsString());
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("Plata a fost efectuata"));
        return page;
    }

    @Test
    public void paysARequestWithANewCardOnTheCardPage() throws Exception {
        State.User user = logIn("32000002", false);
        PayHandlers.request("32-B1", "Florarie", "40.00", "b@example.com");
        payOnTheCardPage("32-B1", "40");
        assertEquals(1, PayHandlers.transactions(user).size());
        assertTrue(PayHandlers.REQUESTS.get("32-B1").get("paid").getAsBoolean());
    }

    /**
     * The outcome of the user's first paid payment asks for a review: its button opens the store's
     * review (here the Huawei store's, as the device has no Play services), whose answer the server
     * records. A later payment asks no more.
     */
    @Test
    public void theFirstPaidPaymentAsksForAReviewOnce() throws Exception {
        State.User user = logIn("32000004", false);
        PayHandlers.request("32-D1", "Librarie", "15.00", "d@example.com");
        Activity page = payOnTheCardPage("32-D1", "15");
        String review = app.context().getString(R.string.feedback_btn_txt);
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains(review));
        UserSupport.clickInDialog(app, app.shownDialog(), R.id.btn_view_ticket);
        Intent store = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("com.huawei.appmarket.intent.action.guidecomment", store.getAction());
        shadowOf(page).receiveResult(store, 102, null);
        app.waitFor("the review recorded", () -> PayHandlers.data(user).has("feedbackGiven"));
        assertTrue(page.isFinishing());

        PayHandlers.request("32-D2", "Librarie", "20.00", "d@example.com");
        payOnTheCardPage("32-D2", "20");
        assertFalse(app.dialogTexts().toString(), app.dialogTexts().contains(review));
    }

    @Test
    public void anUnknownOrPaidRequestIsRefused() {
        logIn("32000003", true);
        openRequest("32-NONE");
        app.waitFor("the refusal", () -> app.dialogTexts().toString().contains("nu exista"));
        PayHandlers.request("32-C1", "Cinema", "10.00", "c@example.com");
        PayHandlers.REQUESTS.get("32-C1").addProperty("paid", true);
        openRequest("32-C1");
        app.waitFor("the refusal", () -> app.dialogTexts().toString().contains("deja achitata"));
    }

    private static WebResourceRequest navigation(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
