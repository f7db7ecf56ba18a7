/*
 * Robolectric tests that drive the app through its transport screens against the stub server for
 * two scanned codes: a fine notice that leads to paying the fine, and a vehicle's code that leads
 * to buying that vehicle's ticket. Both tests start with scan, which reaches the operator's screen
 * and feeds the code straight into the scanner screen. They then call buy, which pays the summary
 * shown and checks that the charge used the saved card. buy returns the first ticket stored on the
 * user, and the tests check its fields.
 */
package com.fenritec.transport;

import static com.fenritec.support.UserSupport.freshApp;
import static com.fenritec.transport.TicketPurchaseTest.openTransport;
import static com.fenritec.transport.TicketPurchaseTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenritec.R;
import com.fenritec.screens.home.menu.transport.TransportActivity;
import com.fenritec.screens.home.menu.transport.payment.TicketPaymentActivity;
import com.fenritec.screens.qrScanner.QRScannerActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.stubserver.TransportHandlers;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Scanning in public transport: a fine notice paid on the fine screen, a vehicle's code buying its ticket. */
@RunWith(RobolectricTestRunner.class)
public class FineAndScanTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own driver, which both
     * helpers share.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /** A user with a saved card opens the operator, taps the scan button and hands the scanner the code. */
    private State.User scan(String button, String code) throws InterruptedException {
        // The PIN given here must be the one passed to logIn below, or the login fails.
        State.User user = UserSupport.registeredUser(UserSupport.newPhone(), "1357");
        // The card id 72 is the one buy expects on the recorded transaction.
        UserSupport.saveCard(user, 72, "2222", true);
        UserSupport.logIn(app, "1357");
        openTransport(app);
        tapRow(app, "CTP Iasi");
        UserSupport.goTo(app, TransportActivity.class);
        tapRow(app, button);
        QRScannerActivity scanner = UserSupport.goTo(app, QRScannerActivity.class);
        // Calls the scanner's result handler directly with a Result built from the code's text and
        // bytes, no points and the QR format, so no camera is needed.
        scanner.handleResult(new Result(code, code.getBytes(), null, BarcodeFormat.QR_CODE));
        // Lets the scanner's reaction to the code finish before the caller carries on.
        app.settle();
        return user;
    }

    private JsonObject buy(State.User user, String ticket) {
        UserSupport.goTo(app, TicketPaymentActivity.class);
        app.idle(Duration.ofMillis(300)); // the screen asks for the summary 200 ms after it opens
        // Waits until the summary for the named ticket is shown, so the buy button acts on that
        // ticket.
        app.waitFor("the ticket's summary", () -> app.texts().contains(ticket));
        app.click(R.id.button_buy);
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("Plata efectuata"));
        // The user's first recorded transaction must carry card 72, the one scan saved.
        assertEquals(72, PayHandlers.transactions(user).get(0).getAsJsonObject().get("cardId").getAsInt());
        // Expects the user's transport part to hold a tickets array with at least one entry;
        // otherwise this line throws rather than failing an assertion.
        return user.parts.get("transport").getAsJsonArray("tickets").get(0).getAsJsonObject();
    }

    @Test
    public void aFineNoticeIsPaidOnTheFineScreen() throws Exception {
        // The nanoTime suffix gives each run its own notice in the static NOTICES map.
        String notice = "CTP-PV-" + System.nanoTime();
        int fineCode = TransportHandlers.notice(notice, 3);
        State.User user = scan("Pay a fine", notice);
        UserSupport.goTo(app, TransportActivity.class);
        // After the scan, the operator's screen is opened again and its fine row is chosen.
        tapRow(app, "Fine paid within 48 hours");
        JsonObject paid = buy(user, "Fine paid within 48 hours");
        assertEquals(fineCode, paid.get("fineCode").getAsInt());
        assertEquals(50.0, paid.get("amount").getAsDouble(), 0.001);
        // The stub must also mark the notice itself as paid.
        assertTrue(TransportHandlers.NOTICES.get(notice).get("paid").getAsBoolean());
    }

    @Test
    public void aVehiclesCodeBuysItsTicket() throws Exception {
        State.User user = scan("Scan the vehicle", "CTP-VEH-1042");
        JsonObject paid = buy(user, "60 minutes ticket");
        // The vehicle's code leads to the 60 minutes ticket, and the stored ticket keeps the
        // scanned vehicle.
        assertEquals("CTP-60", paid.get("code").getAsString());
        assertEquals("CTP-VEH-1042", paid.get("vehicle").getAsString());
    }
}
