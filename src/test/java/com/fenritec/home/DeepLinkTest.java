package com.fenritec.home;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.fenritec.screens.home.HomeActivity;
import com.fenritec.screens.home.menu.billpay.BillPayActivity;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.screens.payment.payby24pay.PayBy24PayActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.fenritec.utils.payments.Defaults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Links into the app: a link opens the screen that the manifest declares for it, goes on through
 * login (the PIN) to home, and home opens it: a payment request by its code, a bill file (bill
 * pay), the pay-button module's return link (the Revolut payment's outcome).
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /** Opens the link as Android does (the activity that the manifest resolves it to), types the PIN and goes to the home screen it opens. */
    private void openWith(Intent link) {
        UserSupport.registeredUser(UserSupport.newPhone(), "2580");
        ResolveInfo resolved = app.context().getPackageManager().resolveActivity(link, 0);
        assertNotNull("no activity of the manifest takes " + link, resolved);
        ActivityInfo target = resolved.activityInfo;
        app.start(new Intent(link).setClassName(target.packageName, target.name));
        if (!(app.current() instanceof LoginActivity)) app.start(UserSupport.waitForStart(app, LoginActivity.class));
        UserSupport.typePin(app, "2580");
        app.start(UserSupport.waitForStart(app, HomeActivity.class));
    }

    @Test
    public void aPaymentRequestLinkOpensTheRequestOnceTheCardsAreKnown() {
        PayHandlers.request("DL-7", "Teatru", "35.00", "t@example.com");
        openWith(new Intent(Intent.ACTION_VIEW, Uri.parse("com.fenritec://payby24pay?Payload=DL-7")));
        Intent request = UserSupport.waitForStart(app, PayBy24PayActivity.class);
        assertEquals("DL-7", request.getStringExtra("PAYLOAD"));
        app.start(request);
        app.waitFor("the request's amount", () -> app.texts().toString().contains("35"));
    }

    @Test
    public void aBillFileOpensBillPayWithIt() {
        Uri bill = Uri.parse("content://com.example.files/factura.pdf");
        openWith(new Intent(Intent.ACTION_VIEW).setDataAndType(bill, "application/pdf"));
        assertEquals(bill, UserSupport.waitForStart(app, BillPayActivity.class).getData());
    }

    @Test
    public void theRevolutReturnLinkShowsThePaymentWaitingForConfirmation() {
        openWith(new Intent(Intent.ACTION_VIEW, Defaults.INSTANCE.getReturnUri().buildUpon().appendQueryParameter("orderToken", "T-1").build()));
        app.idle(Duration.ofSeconds(1)); // the dashboard loads 300 ms after it is shown
        UserSupport.waitForDialogText(app, "Your payment is waiting for confirmation.");
    }
}
