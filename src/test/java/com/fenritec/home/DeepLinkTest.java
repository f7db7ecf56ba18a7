package com.fenritec.home;

import static com.fenritec.support.Settings2Support.freshApp;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.fenritec.screens.home.HomeActivity;
import com.fenritec.screens.home.menu.billpay.BillPayActivity;
import com.fenritec.screens.login.IntentDataType;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.screens.payment.payby24pay.PayBy24PayActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.support.AppDriver;
import com.fenritec.support.Settings2Support;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Links into the app: what the login screen is opened with goes on to home after the PIN, and home
 * opens it: a payment request by its code, a bill file (bill pay), a Revolut payment's outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /** Opens the login screen with the link's intent, types the PIN and goes to the home screen it opens. */
    private void logInWith(Intent link) {
        Settings2Support.registeredUser(Settings2Support.newPhone(), "2580");
        app.start(link.setClass(app.context(), LoginActivity.class));
        Settings2Support.typePin(app, "2580");
        app.start(Settings2Support.waitForStart(app, HomeActivity.class));
    }

    @Test
    public void aPaymentRequestLinkOpensTheRequestOnceTheCardsAreKnown() {
        PayHandlers.request("DL-7", "Teatru", "35.00", "t@example.com");
        logInWith(new Intent().putExtra("INTENT_DATA", "DL-7").putExtra("INTENT_DATA_TYPE", IntentDataType.PAYBY24PAY));
        Intent request = Settings2Support.waitForStart(app, PayBy24PayActivity.class);
        assertEquals("DL-7", request.getStringExtra("PAYLOAD"));
        app.start(request);
        app.waitFor("the request's amount", () -> app.texts().toString().contains("35"));
    }

    @Test
    public void aBillFileOpensBillPayWithIt() {
        Uri bill = Uri.parse("content://com.example.files/factura.pdf");
        logInWith(new Intent(Intent.ACTION_VIEW, bill));
        assertEquals(bill, Settings2Support.waitForStart(app, BillPayActivity.class).getData());
    }

    @Test
    public void aRevolutPaymentOutcomeIsShownAfterTheDashboard() {
        logInWith(new Intent().putExtra("INTENT_DATA", "true").putExtra("INTENT_DATA_TYPE", IntentDataType.REVOLUT_PAY));
        app.idle(Duration.ofSeconds(1)); // the dashboard loads 300 ms after it is shown
        Settings2Support.waitForDialogText(app, "Waiting for confirmation revolut");
    }
}
