/*
 * Exercises the card settings screen against the stub server's settings data for each user. Adding
 * a card goes from the list's last row, through a dialog of two card kinds, to a web screen. The
 * test then does the browser's part itself: it sends the form, routes the submission through the
 * web view's client, and passes the resulting page's status to I24Pay.showPaymentStatus. It also
 * hands the web screen's result back to the cards screen. Other tests check the page's refusals,
 * and make one seeded card primary and delete another, each time waiting until the server data
 * changes.
 */
package com.fenritec.settings;

import static com.fenritec.support.UserSupport.app;
import static com.fenritec.support.UserSupport.click;
import static com.fenritec.support.UserSupport.clickInDialog;
import static com.fenritec.support.UserSupport.confirm;
import static com.fenritec.support.UserSupport.freshApp;
import static com.fenritec.support.UserSupport.goTo;
import static com.fenritec.support.UserSupport.loggedInUser;
import static com.fenritec.support.UserSupport.openSettings;
import static com.fenritec.support.UserSupport.row;
import static com.fenritec.support.UserSupport.signedInUser;
import static com.fenritec.support.UserSupport.texts;
import static com.fenritec.support.UserSupport.waitForDialog;
import static com.fenritec.support.UserSupport.waitForDialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.settings.creditCard.CreditCardActivity;
import com.fenritec.screens.paymentWebViewNew.paymentView.GenericWebViewActivity;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.TestServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Settings, cards: the list, adding a card through the payment web page, the primary card, deleting. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    /**
     * A new driver for each test instance.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Runs before each test, so the helpers below start from the state that freshApp sets up.
        freshApp();
    }

    /**
     * The user's cards array in the stub server's settings data. seedCard appends to it before the
     * screen opens, and the tests read it to see what the app changed on the server.
     */
    private static JsonArray cards(State.User user) {
        return SettingsHandlers.data(user).getAsJsonArray("cards");
    }

    /**
     * Waits until the list's adapter has rows. With two seeded cards it holds four rows, so the
     * list carries rows besides the cards, and its last row starts adding a card.
     */
    private RecyclerView cardList(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_list_cards);
        app.waitFor("the card list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** What the browser does with the add-card form: sends it, and gets the page that reports to the app. */
    private static String submitCardForm(String pageUrl, String pan, String exp, String cvv) throws Exception {
        // Fetches the add-card form from the test server, as the browser would.
        String form = TestServer.page(pageUrl);
        // Both patterns expect double-quoted attributes, and expect the token input's name to come
        // before its value.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(form);
        Matcher token = Pattern.compile("name=\"token\" value=\"([^\"]+)\"").matcher(form);
        // The message prints the whole form if either pattern finds nothing.
        assertTrue(form, action.find() && token.find());
        // Resolves a relative action against the page URL and appends the fields as a query. For
        // example, action "submit" on a page at /web/add-card?token=x gives /web/submit. The slash
        // in "12/39" becomes %2F; pan and cvv go in as given, and the digit strings used here need
        // no encoding.
        return new URL(new URL(pageUrl), action.group(1)).toString()
                + "?token=" + token.group(1) + "&pan=" + pan + "&exp=" + exp.replace("/", "%2F") + "&cvv=" + cvv;
    }

    /** The request of a page's navigation (here: the form's submission), as the web view hands it to its client. */
    private static WebResourceRequest navigation(String url) {
        // Describes what a user-clicked navigation of the top frame looks like: main frame, not a
        // redirect, with a gesture, by GET, with no headers.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /** The status that a page passes to the app's JavaScript bridge (I24Pay.showPaymentStatus). */
    private static String statusIn(String page) {
        // Matches the call together with its closing semicolon. Group 1 is the quoted JavaScript
        // string literal, which holds the status as escaped JSON.
        Matcher call = Pattern.compile("I24Pay\\.showPaymentStatus\\((\".*\")\\);").matcher(page);
        assertTrue(page, call.find());
        // Returns the unescaped JSON text; callers parse it again to read the status's fields.
        return JsonParser.parseString(call.group(1)).getAsString();
    }

    @Test
    public void anAddedCardIsListedAfterThePaymentPage() throws Exception {
        State.User user = loggedInUser(app, "2580");
        openSettings(app);
        click(app, R.id.settings_payment_details_container);
        Activity cardsScreen = goTo(app, CreditCardActivity.class);
        RecyclerView list = cardList(cardsScreen);

        // The last row of the list starts adding a card.
        click(row(app, list, list.getAdapter().getItemCount() - 1));
        Dialog kinds = waitForDialog(app, "the card kinds");
        RecyclerView kindList = kinds.findViewById(R.id.rv_cards_type_selector);
        // Waits until exactly two card kinds have loaded before picking one.
        app.waitFor("the card kinds", () -> kindList.getAdapter() != null && kindList.getAdapter().getItemCount() == 2);
        // Takes the first kind; the refusal test takes the second.
        click(row(app, kindList, 0).findViewById(R.id.description));
        clickInDialog(app, kinds, R.id.btn_confirm);

        Activity web = goTo(app, GenericWebViewActivity.class);
        WebView webView = web.findViewById(R.id.paymentwebview_webview);
        String pageUrl = shadowOf(webView).getLastLoadedUrl();
        // The web screen must open the add-card page with its session token in the query.
        assertTrue(pageUrl, pageUrl.contains("web/add-card?token="));

        String submission = submitCardForm(pageUrl, "4111111111111111", "12/39", "123");
        // The web view's client handles the submission as the web view would hand it over. The
        // page read next is whatever the web view last loaded after that.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, navigation(submission));
        String donePage = TestServer.page(shadowOf(webView).getLastLoadedUrl());
        Object bridge = shadowOf(webView).getJavascriptInterface("I24Pay");
        Method showPaymentStatus = bridge.getClass().getMethod("showPaymentStatus", String.class);
        showPaymentStatus.setAccessible(true);
        // Passes the status, unescaped, the way the page's script would call the bridge.
        showPaymentStatus.invoke(bridge, statusIn(donePage));
        app.settle();
        clickInDialog(app, waitForDialog(app, "the outcome"), R.id.btn_home);
        // The web screen must finish with RESULT_OK for the cards screen to act on it.
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        // Robolectric does not pass one activity's result to another by itself. receiveResult
        // finds the request code from the intent the cards screen started, so the recorded intent
        // is used when there is one, and an empty intent otherwise.
        ShadowActivity.IntentForResult started = shadowOf(cardsScreen).getNextStartedActivityForResult();
        shadowOf(cardsScreen).receiveResult(started != null ? started.intent : new Intent(), Activity.RESULT_OK, shadowOf(web).getResultIntent());
        // "1111" is the last four digits of the number submitted above.
        app.waitFor("the new card in the list", () -> String.join("|", texts(cardsScreen.getWindow().getDecorView())).contains("1111"));
        // Exactly one card must be stored on the server, with its mask taken from the submitted
        // number.
        assertEquals(1, cards(user).size());
        assertEquals("1111", cards(user).get(0).getAsJsonObject().get("panMask").getAsString());
    }

    @Test
    public void theCardPageRefusesABadCard() throws Exception {
        signedInUser("2580");
        // The page's answers, as the web view would get them, for a started add-card session.
        app.start(new Intent(app(), CreditCardActivity.class));
        RecyclerView list = cardList(app.current());
        click(row(app, list, list.getAdapter().getItemCount() - 1));
        Dialog kinds = waitForDialog(app, "the card kinds");
        RecyclerView kindList = kinds.findViewById(R.id.rv_cards_type_selector);
        app.waitFor("the card kinds", () -> kindList.getAdapter() != null && kindList.getAdapter().getItemCount() == 2);
        // Takes the second card kind; the page's refusals are checked the same way as for the
        // first.
        click(row(app, kindList, 1).findViewById(R.id.description));
        clickInDialog(app, kinds, R.id.btn_confirm);
        Activity web = goTo(app, GenericWebViewActivity.class);
        String pageUrl = shadowOf((WebView) web.findViewById(R.id.paymentwebview_webview)).getLastLoadedUrl();

        // These submissions go straight to the test server, bypassing the web view and the bridge.
        // This number differs from the accepted one only in its last digit.
        JsonObject badNumber = JsonParser.parseString(statusIn(TestServer.page(submitCardForm(pageUrl, "4111111111111112", "12/39", "123")))).getAsJsonObject();
        // An expiry that has already passed, with the valid number, so only the date can be the
        // cause of the refusal.
        JsonObject expired = JsonParser.parseString(statusIn(TestServer.page(submitCardForm(pageUrl, "4111111111111111", "01/20", "123")))).getAsJsonObject();
        assertEquals("Numarul cardului nu este valid", badNumber.get("description").getAsString());
        assertEquals("Data de expirare nu este valida", expired.get("description").getAsString());
        // The failure flag is checked only for the bad number; for the expired card only the
        // description is checked.
        assertEquals(false, badNumber.get("isSuccess").getAsBoolean());
    }

    /**
     * Builds a card in the shape the screen lists, with a fixed expiry and ids, and appends it to
     * the user's cards on the stub server.
     */
    private static void seedCard(State.User user, int id, String last4, boolean primary) {
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("isPrimary", primary);
        card.addProperty("panMask", last4);
        card.addProperty("userId", 1);
        card.addProperty("cardArt", "");
        card.addProperty("processorId", 1);
        card.addProperty("expirationDate", "11/38");
        cards(user).add(card);
    }

    /**
     * Reports the primary flag of the first card with the given id, and throws AssertionError when
     * there is no such card.
     */
    private static boolean isPrimary(State.User user, int id) {
        for (JsonElement card : cards(user)) {
            if (card.getAsJsonObject().get("id").getAsInt() == id) return card.getAsJsonObject().get("isPrimary").getAsBoolean();
        }
        throw new AssertionError("no card " + id);
    }

    @Test
    public void anotherCardBecomesPrimaryAndACardIsDeleted() {
        State.User user = signedInUser("2580");
        seedCard(user, 501, "4242", true);
        seedCard(user, 502, "5555", false);
        app.start(new Intent(app(), CreditCardActivity.class));
        RecyclerView list = cardList(app.current());
        // Two seeded cards give four rows in the list.
        app.waitFor("both cards", () -> list.getAdapter().getItemCount() == 4);

        // Row 2 holds card 502 and row 1 holds card 501, as the two waits below bear out.
        click(row(app, list, 2).findViewById(R.id.layout_item_view));
        app.waitFor("the primary card on the server", () -> isPrimary(user, 502));
        // Making 502 primary must also clear the flag on 501.
        assertTrue(!isPrimary(user, 501));

        click(row(app, list, 1).findViewById(R.id.action_delete));
        // Deleting a card asks for confirmation first.
        confirm(app);
        app.waitFor("the card deleted on the server", () -> cards(user).size() == 1);
        // The server change is not enough: the list itself must drop the deleted card's digits
        // while keeping the other card's.
        app.waitFor("the card gone from the list", () -> !String.join("|", texts(list)).contains("4242"));
        assertTrue(String.join("|", texts(list)).contains("5555"));
    }
}
