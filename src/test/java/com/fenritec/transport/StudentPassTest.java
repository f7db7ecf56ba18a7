package com.fenritec.transport;

import static com.fenritec.support.UserSupport.freshApp;
import static com.fenritec.transport.TicketPurchaseTest.openTransport;
import static com.fenritec.transport.TicketPurchaseTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.transport.DiscountedTicketsEleviIntermActivity;
import com.fenritec.screens.home.menu.transport.TransportActivity;
import com.fenritec.screens.home.menu.transport.payment.TicketPaymentActivity;
import com.fenritec.screens.qrScanner.ManualEnterCodeActivity;
import com.fenritec.screens.web.EleviIasiWebViewActivity;
import com.fenritec.stubserver.State;
import com.fenritec.stubserver.TransportHandlers;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.fenritec.support.TestServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The student pass: a student registers by the student card's code (typed, found on the city's
 * registry page, or on the operator's page), then the pass is sold to them. Robolectric's WebView
 * loads nothing: the tests read the stub's pages and drive the web view's client and bridge as
 * the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentPassTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /** From home: the city's operator, its screen; returns that screen's intent, to come back to it. */
    private Intent operatorScreen() throws Exception {
        openTransport(app);
        tapRow(app, "CTP Iasi");
        Intent screen = UserSupport.waitForStart(app, TransportActivity.class);
        app.start(screen);
        return screen;
    }

    /** On the registration screen: types the card's code on the manual entry screen, which hands it back. */
    private Activity registerWithCode(String code) {
        Activity registration = UserSupport.goTo(app, DiscountedTicketsEleviIntermActivity.class);
        app.click(R.id.btn_next);
        Intent entry = UserSupport.waitForStart(app, ManualEnterCodeActivity.class);
        Activity manual = app.start(entry);
        ((TextView) manual.findViewById(R.id.edit_code)).setText(code);
        app.click(R.id.btn_continue);
        shadowOf(registration).receiveResult(entry, shadowOf(manual).getResultCode(), shadowOf(manual).getResultIntent());
        return registration;
    }

    @Test
    public void aRegisteredStudentIsSoldThePass() throws Exception {
        State.User user = UserSupport.loggedInUser(app, "2468");
        Intent screen = operatorScreen();
        tapRow(app, "Student pass");
        Activity registration = registerWithCode("STUD-20481");
        UserSupport.waitForDialogText(app, "Inregistrarea ca student a fost efectuata");
        UserSupport.confirm(app);
        assertTrue(registration.isFinishing());
        assertEquals("STUD-20481", user.parts.get("transport").get("studentCode").getAsString());

        app.start(screen);
        tapRow(app, "Student pass");
        UserSupport.goTo(app, TicketPaymentActivity.class);
        app.idle(Duration.ofMillis(300)); // the screen asks for the summary 200 ms after it opens
        app.waitFor("the pass's summary", () -> app.texts().contains("Monthly student pass"));
    }

    /**
     * The web screen on the registry's page: the holder's CNP sent on its form finds the card,
     * whose code the answer's title names ("Scan CODE"); the screen reads it and closes.
     */
    private Activity findCardOnRegistryPage(Intent webScreen, String cnp) throws Exception {
        Activity page = app.start(webScreen);
        WebView web = page.findViewById(R.id.termsandconditions_webview);
        String pageUrl = shadowOf(web).getLastLoadedUrl();
        assertTrue(pageUrl, pageUrl.endsWith("web/elevi-iasi"));
        Matcher form = Pattern.compile("<form action=\"([^\"]+)\"><input name=\"cnp\"").matcher(TestServer.page(pageUrl));
        assertTrue(form.find());
        String found = new URL(new URL(pageUrl), form.group(1) + "?cnp=" + cnp).toString();
        Matcher title = Pattern.compile("<title>([^<]*)</title>").matcher(TestServer.page(found));
        assertTrue(title.find());
        // Robolectric's web view answers getTitle() with its last history entry: the page's title goes there
        shadowOf(web).pushEntryToHistory(title.group(1));
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, found, false);
        assertTrue(page.isFinishing());
        return page;
    }

    @Test
    public void aStudentRegistersWithTheCardThatTheRegistrysPageFinds() throws Exception {
        TransportHandlers.REGISTRY.put("6040101226702", "STUD-40711"); // a student of the city's registry
        State.User user = UserSupport.loggedInUser(app, "3579");
        operatorScreen();
        tapRow(app, "Student pass");
        Activity registration = UserSupport.goTo(app, DiscountedTicketsEleviIntermActivity.class);
        app.click(R.id.btn_continue);
        Intent webScreen = UserSupport.waitForStart(app, EleviIasiWebViewActivity.class);
        Activity page = findCardOnRegistryPage(webScreen, "6040101226702");
        shadowOf(registration).receiveResult(webScreen, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        UserSupport.waitForDialogText(app, "Inregistrarea ca student a fost efectuata");
        assertEquals("STUD-40711", user.parts.get("transport").get("studentCode").getAsString());
    }

    /** The manual code screen's link opens the registry's page too; the code it finds goes back through that screen. */
    @Test
    public void theManualCodeScreensLinkRegistersTheCardThatTheRegistrysPageFinds() throws Exception {
        TransportHandlers.REGISTRY.put("5020202226703", "STUD-42310");
        State.User user = UserSupport.loggedInUser(app, "3580");
        operatorScreen();
        tapRow(app, "Student pass");
        Activity registration = UserSupport.goTo(app, DiscountedTicketsEleviIntermActivity.class);
        app.click(R.id.btn_next);
        Intent entry = UserSupport.waitForStart(app, ManualEnterCodeActivity.class);
        Activity manual = app.start(entry);
        app.click(R.id.link);
        Intent webScreen = UserSupport.waitForStart(app, EleviIasiWebViewActivity.class);
        Activity page = findCardOnRegistryPage(webScreen, "5020202226703");
        shadowOf(manual).receiveResult(webScreen, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(manual.isFinishing());
        shadowOf(registration).receiveResult(entry, shadowOf(manual).getResultCode(), shadowOf(manual).getResultIntent());
        UserSupport.waitForDialogText(app, "Inregistrarea ca student a fost efectuata");
        assertEquals("STUD-42310", user.parts.get("transport").get("studentCode").getAsString());
    }

    /**
     * The operator's online registration (a button of action 51): the server answers the page to
     * open, whose form registers the card and tells the app through its bridge; the operator's
     * screen then offers the pass.
     */
    @Test
    public void aStudentRegisteredOnTheOperatorsPageIsSoldThePass() throws Exception {
        State.User user = UserSupport.loggedInUser(app, "3581");
        operatorScreen();
        Activity transport = app.current();
        tapRow(app, "Online registration");
        Intent webScreen = UserSupport.waitForStart(app, EleviIasiWebViewActivity.class);
        Activity page = app.start(webScreen);
        WebView web = page.findViewById(R.id.termsandconditions_webview);
        String pageUrl = shadowOf(web).getLastLoadedUrl();
        assertTrue(pageUrl, pageUrl.contains("web/ctp-students?token="));
        // the form sent as the web view sends it (its fields in the query), then the answer's call to the app's bridge
        Matcher form = Pattern.compile("<form action=\"([^\"]+)\"><input type=\"hidden\" name=\"token\" value=\"([^\"]+)\">")
                .matcher(TestServer.page(pageUrl));
        assertTrue(form.find());
        String sent = new URL(new URL(pageUrl), form.group(1) + "?token=" + form.group(2) + "&code=STUD-55012").toString();
        Matcher alert = Pattern.compile("JS24pay\\.showAlertStudent\\((\"[^\"]*\")\\)").matcher(TestServer.page(sent));
        assertTrue(alert.find());
        Object bridge = shadowOf(web).getJavascriptInterface("JS24pay");
        bridge.getClass().getMethod("showAlertStudent", String.class).invoke(bridge, JsonParser.parseString(alert.group(1)).getAsString());
        app.settle();
        UserSupport.waitForDialogText(app, "Inregistrarea ca student a fost efectuata");
        UserSupport.confirm(app);
        assertTrue(page.isFinishing());
        assertEquals("STUD-55012", user.parts.get("transport").get("studentCode").getAsString());

        shadowOf(transport).receiveResult(webScreen, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        app.idle(Duration.ofMillis(300)); // the screen asks for the social category 200 ms after the page closes
        UserSupport.goTo(app, TicketPaymentActivity.class);
        app.idle(Duration.ofMillis(300)); // the screen asks for the summary 200 ms after it opens
        app.waitFor("the pass's summary", () -> app.texts().contains("Monthly student pass"));
    }

    @Test
    public void aStudentCardOfAnotherAccountIsRefused() throws Exception {
        UserSupport.loggedInUser(app, "1470");
        operatorScreen();
        tapRow(app, "Student pass");
        // the same card registered by another user first
        State.User other = UserSupport.server().state.user(UserSupport.newPhone());
        other.parts.computeIfAbsent("transport", k -> new JsonObject()).addProperty("studentCode", "STUD-777");
        Activity registration = registerWithCode("STUD-777");
        UserSupport.waitForDialogText(app, "Legitimatia este inregistrata pe alt cont");
        assertFalse(registration.isFinishing());
    }

    /** The registry page's bridge posts to the page's own site only: an address of another site gets nothing. */
    @Test
    public void theRegistryPagesBridgePostsNothingToAnotherSite() throws Exception {
        AtomicInteger posts = new AtomicInteger();
        HttpServer otherSite = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        otherSite.createContext("/", exchange -> {
            posts.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        otherSite.start();
        try {
            UserSupport.loggedInUser(app, "3582");
            operatorScreen();
            tapRow(app, "Student pass");
            UserSupport.goTo(app, DiscountedTicketsEleviIntermActivity.class);
            app.click(R.id.btn_continue);
            Activity page = app.start(UserSupport.waitForStart(app, EleviIasiWebViewActivity.class));
            Object bridge = shadowOf((WebView) page.findViewById(R.id.termsandconditions_webview)).getJavascriptInterface("JS24pay");
            bridge.getClass().getMethod("action", int.class, String.class, String.class)
                    .invoke(bridge, 1, "http://127.0.0.1:" + otherSite.getAddress().getPort() + "/students", "{\"cnp\":\"6040101226702\"}");
            assertEquals(0, posts.get());
        } finally {
            otherSite.stop(0);
        }
    }
}
