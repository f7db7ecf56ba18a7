package com.fenritec.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.qrScanner.ManualEnterCodeActivity;
import com.fenritec.screens.qrScanner.QRScannerActivity;
import com.fenritec.screens.validatedScan.ValidatedScanActivity;
import com.fenritec.screens.validatedScan.paymentScan.ScannerPaymentActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.RechargeSupport;
import com.fenritec.support.UserSupport;
import com.fenritec.view.AmountFormatter;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The services that pay a scanned machine or place (kiddie rides, car wash, coffee, massage chairs,
 * SanoPass): each opens the scanner with its own type from home's services menu, the code is
 * identified for that service (processUniversalScan) and paid (payScan); a code that stands for
 * several products offers them in a timed list, and the chosen one is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanServicesTest {

    private final AppDriver app = new AppDriver();
    private State.User user;

    /** Waits for the scanner that the service opened, checks its type, and hands it the code as the camera would. */
    private QRScannerActivity scanner(int scanType) {
        QRScannerActivity scanner = UserSupport.goTo(app, QRScannerActivity.class);
        assertEquals(scanType, scanner.getIntent().getIntExtra("ScanType", -1));
        return scanner;
    }

    private void scan(QRScannerActivity scanner, String code) {
        scanner.handleResult(new Result(code, code.getBytes(), null, BarcodeFormat.QR_CODE));
        app.settle();
    }

    /** On the scan payment screen, pays the shown price with the saved card. */
    private void pay(double price) {
        ScannerPaymentActivity payment = UserSupport.goTo(app, ScannerPaymentActivity.class);
        String shown = AmountFormatter.doubleToStringDecimals(price);
        app.waitFor("the price " + shown, () -> ((TextView) payment.findViewById(R.id.button_buy_text)).getText().toString().contains(shown));
        app.click(R.id.button_buy);
        app.idle(Duration.ofSeconds(1));
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
    }

    private JsonObject last() {
        return PayHandlers.transactions(user).get(PayHandlers.transactions(user).size() - 1).getAsJsonObject();
    }

    @Test
    public void eachScanServiceIdentifiesItsOwnCodesAndPaysThem() {
        PayHandlers.product("T1-KR", "Carusel Pirat", 5, "RON", 7);
        PayHandlers.product("T1-COFFEE", "Automat Cafea Hol", 6.5, "RON", 0);
        PayHandlers.product("T1-CHAIR", "Fotoliu Parter", 10, "RON", 8);
        PayHandlers.product("T1-SANO", "SanoPass Clinica Nord", 30, "RON", 10);
        // service id, its scanner's type, a code of its kind
        Object[][] services = {{4, 7, "T1-KR"}, {9, 888888, "T1-COFFEE"}, {18, 8, "T1-CHAIR"}, {11, 10, "T1-SANO"}};
        user = RechargeSupport.logInWithCard(app, "33000001");
        Activity home = app.current();
        for (Object[] service : services) {
            RechargeSupport.openService(app, home, (Integer) service[0]);
            QRScannerActivity scanner = scanner((Integer) service[1]);
            if ((Integer) service[0] == 4) {
                // a code of another service's kind is not this service's
                scan(scanner, "T1-CHAIR");
                app.waitFor("the refusal", () -> app.dialogTexts().toString().contains("nu apartine acestui serviciu"));
                app.confirmDialog();
            }
            scan(scanner, (String) service[2]);
            pay(PayHandlers.PRODUCTS.get((String) service[2]).get("price").getAsDouble());
            assertEquals(service[2], last().get("reference").getAsString());
            app.idle(Duration.ofSeconds(1));
            AppDriver.sleep(1000); // home takes no second tap within a second
        }
        assertEquals(4, PayHandlers.transactions(user).size());
    }

    /** Car wash: the box's code typed by hand on the manual entry screen that its scanner offers. */
    @Test
    public void carWashTakesTheCodeTypedByHand() {
        PayHandlers.product("T2-BOX-5", "Spalatorie Box 5", 15, "RON", 0);
        user = RechargeSupport.logInWithCard(app, "33000002");
        RechargeSupport.openService(app, app.current(), 6);
        QRScannerActivity scanner = scanner(888888);
        scanner.findViewById(R.id.toolbar_secondary_text_action).performClick();
        app.settle();
        Intent typed = UserSupport.waitForStart(app, ManualEnterCodeActivity.class);
        Activity manual = app.start(typed);
        UserSupport.type(manual.findViewById(R.id.edit_code), "T2-BOX-5");
        app.click(R.id.btn_continue);
        assertTrue(manual.isFinishing());
        shadowOf(scanner).receiveResult(typed, shadowOf(manual).getResultCode(), shadowOf(manual).getResultIntent());
        pay(15);
        assertEquals("T2-BOX-5", last().get("reference").getAsString());
    }

    /** Scans a massage chair whose code stands for three products; returns the list screen. */
    private ValidatedScanActivity chairChoices(String local) {
        PayHandlers.choices("T3-CHAIR-" + local, "Fotoliu Etaj 1", "RON", 8, 45, "5 minute", 10, "10 minute", 18, "15 minute", 25);
        user = RechargeSupport.logInWithCard(app, local);
        RechargeSupport.openService(app, app.current(), 18);
        scan(scanner(8), "T3-CHAIR-" + local);
        // Robolectric's choreographer moves the clock on by a frame for each frame an animation asks
        // for, so the list's 45 s progress ring would use up its time at once; paused, frames follow
        // the test's clock.
        ShadowChoreographer.setPaused(true);
        ValidatedScanActivity list = UserSupport.goTo(app, ValidatedScanActivity.class);
        RecyclerView products = list.findViewById(R.id.recyclerView);
        app.waitFor("the three products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        return list;
    }

    @Test
    public void aCodeForSeveralProductsListsThemAndPaysTheChosenOne() {
        ValidatedScanActivity list = chairChoices("33000003");
        assertEquals("Alegeti in 45 de secunde", ((TextView) list.findViewById(R.id.validatedscan_countdown_label)).getText().toString());
        assertEquals("00:44", ((TextView) list.findViewById(R.id.validatedscan_countdowntimer)).getText().toString());
        View tenMinutes = UserSupport.row(app, list.findViewById(R.id.recyclerView), 1);
        assertTrue(UserSupport.texts(tenMinutes).contains("10 minute"));
        tenMinutes.performClick();
        app.settle();
        pay(18);
        assertEquals("Fotoliu Etaj 1 - 10 minute", last().get("name").getAsString());
        assertEquals(18.0, last().get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void theListOfSeveralProductsClosesWhenItsTimeRunsOut() {
        ValidatedScanActivity list = chairChoices("33000004");
        app.idle(Duration.ofSeconds(44));
        assertFalse(list.isFinishing());
        app.idle(Duration.ofSeconds(1));
        assertTrue(list.isFinishing());
        assertEquals(0, PayHandlers.transactions(user).size());
    }
}
