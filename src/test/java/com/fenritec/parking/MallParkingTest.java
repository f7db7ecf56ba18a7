/*
 * Pays a mall car park ticket that the app scans. The server is first given a ticket for the code,
 * entered some minutes ago. A logged-in user with saved card 71 scans it and reaches the payment
 * screen. Scans go straight to the scanner's handleResult instead of through a camera. A discount
 * scan runs as a second scanner, whose result is handed back to the payment screen by hand.
 * newPrice waits until both the buy button's price and a dialog are showing, then closes the
 * dialog. Results are checked in the server's ticket record and the user's transactions.
 */
package com.fenritec.parking;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenritec.R;
import com.fenritec.screens.qrScanner.QRScannerActivity;
import com.fenritec.screens.validatedScan.paymentScan.ScannerPaymentActivity;
import com.fenritec.stubserver.ParkingHandlers;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.fenritec.view.AmountFormatter;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying a mall car park's ticket scanned with the app (PayScanParking), with a shop's discount code. */
@RunWith(RobolectricTestRunner.class)
public class MallParkingTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /** Hands the scanner a code as the camera would; returns the scanner. */
    private Activity scan(Intent scanner, String code) {
        Activity activity = app.start(scanner);
        ((QRScannerActivity) activity).handleResult(new Result(code, code.getBytes(), null, BarcodeFormat.QR_CODE));
        app.settle();
        return activity;
    }

    /** A user with a saved card scans the ticket (taken the minutes given ago) and reaches its payment screen. */
    private Activity scanTicket(String code, long minutesAgo) {
        UserSupport.logIn(app, "1357");
        ParkingHandlers.mallTicket(code, "Veranda Mall", minutesAgo);
        scan(new Intent(app.context(), QRScannerActivity.class).putExtra("ScanType", 0).putExtra("TypeScanBill", false), code);
        return UserSupport.goTo(app, ScannerPaymentActivity.class);
    }

    /** Waits for the dialog that tells the new price and closes it; the buy button shows that price. */
    private void newPrice(Activity payment, double price) {
        TextView buy = payment.findViewById(R.id.button_buy_text);
        // Both must hold, the new price on the button in the app's own amount format and an open
        // dialog, so the wait does not end before the dialog appears.
        app.waitFor("the new price", () -> buy.getText().toString().contains(AmountFormatter.doubleToStringDecimals(price)) && app.shownDialog() != null);
        app.confirmDialog();
    }

    private void pay(Activity payment) {
        payment.findViewById(R.id.button_buy).performClick();
        app.settle();
    }

    @Test
    public void paysATicketWithAShopsDiscount() {
        State.User user = ParkingSteps.userWithCardAndCar();
        Activity payment = scanTicket("VERANDA-T-1", 150);
        app.click(R.id.button_scan);
        Intent discountScanner = UserSupport.waitForStart(app, QRScannerActivity.class);
        Activity scanner = scan(discountScanner, "VERANDA-CINEMA-001");
        // Robolectric does not pass a finished activity's result to the one that started it, so
        // the scanner's result code and intent are delivered to the payment screen here.
        shadowOf(payment).receiveResult(discountScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // With the shop's code applied, the ticket entered 150 minutes ago costs 6.00, and the
        // transaction charges card 71 that amount.
        newPrice(payment, 6.0);
        pay(payment);
        app.waitFor("the payment", () -> app.dialogTexts().toString().contains("Tichetul a fost platit"));
        assertTrue(ParkingHandlers.MALL_TICKETS.get("VERANDA-T-1").get("paid").getAsBoolean());
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        assertEquals(6.0, paid.get("amount").getAsDouble(), 0.001);
        assertEquals(71, paid.get("cardId").getAsInt());
    }

    @Test
    public void aTicketWhosePriceRoseAtTheMachineIsPaidAtTheNewPrice() {
        State.User user = ParkingSteps.userWithCardAndCar();
        Activity payment = scanTicket("VERANDA-T-2", 50);
        JsonObject ticket = ParkingHandlers.MALL_TICKETS.get("VERANDA-T-2");
        // The entry time moves an hour earlier after the payment screen already showed a price, so
        // the ticket is now 50 + 60 = 110 minutes old at the server.
        ticket.addProperty("entered", ticket.get("entered").getAsLong() - 60 * 60_000L);
        // The first tap meets the higher price: the app shows 8.00 and records no transaction, so
        // a second tap is needed to pay.
        pay(payment);
        newPrice(payment, 8.0);
        assertEquals(0, PayHandlers.transactions(user).size());
        pay(payment);
        app.waitFor("the payment", () -> app.dialogTexts().toString().contains("Tichetul a fost platit"));
        assertEquals(8.0, PayHandlers.transactions(user).get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }
}
