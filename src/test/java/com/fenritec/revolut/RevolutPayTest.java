package com.fenritec.revolut;

import static com.fenritec.support.UserSupport.freshApp;
import static com.fenritec.support.UserSupport.signedInUser;
import static com.fenritec.support.UserSupport.texts;
import static com.fenritec.support.UserSupport.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.brivabex.revolutpay.api.OrderResultCallback;
import com.brivabex.revolutpay.api.RevolutPayEnvironment;
import com.brivabex.revolutpay.api.RevolutPayExtensionsKt;
import com.brivabex.revolutpay.ui.sandbox.SandboxConfirmationActivity;
import com.brivabex.revolutpay.ui.webview.WebViewConfirmationActivity;
import com.brivabex.revolutpayments.RevolutPayments;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.screens.home.settings.creditCard.CreditCardActivity;
import com.fenritec.screens.payment.payby24pay.PayBy24PayActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.RevolutHandlers;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.TestServer;
import com.fenritec.utils.payments.RevolutManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paying with the pay-button module: a payment request paid with the user's Revolut Pay entry (the
 * server answers an order, revolutToken) through the module's confirmation web page, and an order
 * through the module's sandbox screen; the result comes back to the screen that started the payment.
 */
@RunWith(RobolectricTestRunner.class)
public class RevolutPayTest {

    private final AppDriver app = new AppDriver();
    private ActivityController<PayBy24PayActivity> payScreen;
    private State.User user;

    @Before
    public void setUp() {
        freshApp();
        RevolutManager.INSTANCE.reinitializeRevolutPayments(); // as at a new start of the app
        user = signedInUser("2468");
    }

    @After
    public void tearDown() {
        if (payScreen != null) payScreen.pause().stop().destroy(); // leaving the pay screen ends its polling
        app.settle(); // what the screen posted as it went (its result cleared) is delivered, as in a running app
        RevolutManager.INSTANCE.reinitializeRevolutPayments();
    }

    @Test
    public void paysARequestWithRevolutPayOnTheConfirmationPage() throws Exception {
        shadowOf((android.app.Application) app.context()).checkActivities(true); // no wallet app here: the module opens its web page
        String code = payWithRevolut();
        WebView page = openConfirmationPage();
        Thread.sleep(3500); // the payer reads the page: the poll due meanwhile is skipped, the pay screen being stopped
        String location = follow(page, "accept");
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, location));
        assertTrue(((Activity) page.getContext()).isFinishing());
        payScreen.start().resume(); // back on the pay screen: polling goes on and sees the order paid
        app.waitFor("the success dialog", () -> app.dialogTexts().contains(text(R.string.waiting_for_confirmation_revolut)));
        assertTrue(PayHandlers.REQUESTS.get(code).get("paid").getAsBoolean());
        assertEquals(91, PayHandlers.transactions(user).get(0).getAsJsonObject().get("cardId").getAsInt());
    }

    @Test
    public void anOrderTheServerDoesNotKnowFails() {
        pay("0123456789abcdef");
        app.waitFor("the error dialog", () -> app.dialogTexts().contains(text(R.string.home_confirmare_eroare)));
    }

    @Test
    public void aDeclinedOrderIsNotReportedAsPaid() throws Exception {
        shadowOf((android.app.Application) app.context()).checkActivities(true);
        String code = payWithRevolut();
        WebView page = openConfirmationPage();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, follow(page, "decline"));
        payScreen.start().resume();
        Thread.sleep(3500); // a poll passes: a failed order keeps the screen waiting, with no result
        app.settle();
        assertFalse(PayHandlers.REQUESTS.get(code).get("paid").getAsBoolean());
        assertNull(app.shownDialog());
    }

    @Test
    public void confirmsOnTheSandboxScreen() {
        String order = server().createOrder(true, 1500, "EUR", "Test order");
        boolean[] completed = new boolean[1];
        launchInSandbox(order, callback(() -> completed[0] = true, null));
        Activity sandbox = app.start(waitForStart(app, SandboxConfirmationActivity.class));
        payScreen.pause().stop();
        app.click(com.brivabex.revolutpay.R.id.b);
        app.waitFor("the sandbox screen to close", sandbox::isFinishing);
        assertEquals("COMPLETED", server().order(true, order).state);
        payScreen.start().resume();
        app.waitFor("the order result", () -> completed[0]);
    }

    @Test
    public void theSandboxScreenClosesOnTheMainThread() {
        String order = server().createOrder(true, 1500, "EUR", "Test order");
        launchInSandbox(order, callback(null, null));
        Activity sandbox = app.start(waitForStart(app, SandboxConfirmationActivity.class));
        sandbox.findViewById(com.brivabex.revolutpay.R.id.b).performClick(); // the main looper is not run meanwhile
        for (int i = 0; i < 500 && !"COMPLETED".equals(server().order(true, order).state); i++) AppDriver.sleep(20);
        AppDriver.sleep(500); // the worker has both answers; closing the screen waits for the main thread
        assertFalse(sandbox.isFinishing());
        app.waitFor("the sandbox screen to close", sandbox::isFinishing);
    }

    @Test
    public void theSandboxRefusesAnOrderThatIsNoLongerOpen() {
        String order = server().createOrder(true, 1500, "EUR", "Test order");
        launchInSandbox(order, callback(null, null));
        Activity sandbox = app.start(waitForStart(app, SandboxConfirmationActivity.class));
        server().order(true, order).state = "FAILED"; // the merchant cancelled it meanwhile
        app.click(com.brivabex.revolutpay.R.id.b);
        app.waitFor("the error message", () -> "Error happened while confirming the order".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sandbox.isFinishing());
        assertEquals("FAILED", server().order(true, order).state);
    }

    private static RevolutHandlers server() {
        return TestServer.get().revolut;
    }

    private String text(int id) {
        return app.context().getString(id);
    }

    /**
     * The user's Revolut Pay entry (processorId 3) is in the server's card list, which the cards
     * screen loads; on a payment request the pay screen takes it as the card and the buy button pays with it.
     */
    private String payWithRevolut() {
        JsonObject revolut = new JsonObject();
        revolut.addProperty("id", 91);
        revolut.addProperty("isPrimary", false);
        revolut.addProperty("panMask", "Revolut Pay");
        revolut.addProperty("processorId", 3);
        SettingsHandlers.data(user).getAsJsonArray("cards").add(revolut);
        app.start(new Intent(app.context(), CreditCardActivity.class)); // settings, cards: the list the server sends
        app.waitFor("the card list", () -> GlobalData.getCardData() != null);
        String code = openPayScreen();
        payScreen.get().findViewById(R.id.button_buy).performClick();
        app.settle();
        return code;
    }

    /** A pay screen of the app, open on a payment request, handed an order the server does not know. */
    private void pay(String orderToken) {
        openPayScreen();
        try {
            java.lang.reflect.Method join = BasePayScreenActivity.class.getDeclaredMethod("showPayFlowRevolut", String.class);
            join.setAccessible(true);
            join.invoke(payScreen.get(), orderToken);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.settle();
    }

    private String openPayScreen() {
        String code = "RV-" + Long.toHexString(System.nanoTime());
        PayHandlers.request(code, "Librarie", "49.90", "client@example.com");
        payScreen = Robolectric.buildActivity(PayBy24PayActivity.class,
                new Intent(app.context(), PayBy24PayActivity.class).putExtra("PAYLOAD", code)).setup();
        app.waitFor("the request's amount", () -> texts(payScreen.get().getWindow().getDecorView()).toString().contains("49"));
        return code;
    }

    /** The module's web page, opened over the pay screen as on a device. */
    private WebView openConfirmationPage() {
        Intent intent = waitForStart(app, WebViewConfirmationActivity.class);
        payScreen.pause().stop();
        Activity page = app.start(intent);
        return page.findViewById(com.brivabex.revolutpay.R.id.k);
    }

    /** The payer presses the page's link (accept or decline); returns where the page sends the browser. */
    private static String follow(WebView page, String link) throws Exception {
        String url = shadowOf(page).getLastLoadedUrl();
        String html = TestServer.page(url);
        Matcher href = Pattern.compile("id=\"" + link + "\" href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, href.find());
        HttpURLConnection press = (HttpURLConnection) new URL(new URL(url), href.group(1).replace("&amp;", "&")).openConnection();
        press.setInstanceFollowRedirects(false);
        assertEquals(302, press.getResponseCode());
        return press.getHeaderField("Location");
    }

    /** The module's own API, as a merchant app configured for the sandbox calls it (the sandbox app installed). */
    private void launchInSandbox(String orderToken, OrderResultCallback callback) {
        PackageInfo sandboxApp = new PackageInfo();
        sandboxApp.packageName = "com.brivabex.revolut.sandbox";
        shadowOf(app.context().getPackageManager()).installPackage(sandboxApp);
        openPayScreen();
        com.brivabex.revolutpay.api.RevolutPay revolutPay = RevolutPayExtensionsKt.toRevolutPay(RevolutPayments.INSTANCE);
        revolutPay.startPayment(RevolutPayEnvironment.SANDBOX, Uri.parse("com.fenritec://revolut-pay/return"),
                RevolutHandlers.MERCHANT_KEY, false, null);
        revolutPay.launchOrder(payScreen.get(), orderToken, payScreen.get().getLifecycle(), callback);
        app.settle();
    }

    private static OrderResultCallback callback(Runnable completed, java.util.function.Consumer<Throwable> failed) {
        return new OrderResultCallback() {
            @Override
            public void onOrderCompleted() {
                if (completed != null) completed.run();
            }

            @Override
            public void onOrderFailed(Throwable throwable) {
                if (failed != null) failed.accept(throwable);
            }
        };
    }
}
