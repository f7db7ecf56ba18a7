package com.fenritec.settings;

import static com.fenritec.support.UserSupport.app;
import static com.fenritec.support.UserSupport.click;
import static com.fenritec.support.UserSupport.confirm;
import static com.fenritec.support.UserSupport.freshApp;
import static com.fenritec.support.UserSupport.goTo;
import static com.fenritec.support.UserSupport.newPhone;
import static com.fenritec.support.UserSupport.registeredUser;
import static com.fenritec.support.UserSupport.server;
import static com.fenritec.support.UserSupport.waitForDialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenritec.R;
import com.fenritec.base.BaseActivity;
import com.fenritec.screens.forgotPass.password.RegisterSetPasswordActivity;
import com.fenritec.screens.forgotPass.phoneNumber.RegisterPhoneNrActivity;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SMS code read by the SMS retriever: the screen that waits for a code registers for it (on a
 * device with Play services it does so when it opens; Robolectric's device has none, so the test
 * does what the screen does there), Play services broadcasts the SMS meant for the app, and the
 * code lands in the field and is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeReadingTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
        shadowOf(app()).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
    }

    /** What Play services sends when an SMS for the app arrives, or when waiting for one failed. */
    private void smsArrives(Status status, String text) {
        Intent broadcast = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app().getPackageName());
        broadcast.putExtra(SmsRetriever.EXTRA_STATUS, status);
        if (text != null) broadcast.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + text + "\nQrShopHash1");
        app().sendBroadcast(broadcast);
        app.settle();
    }

    private State.User onForgotPinScreenWithCodeSent() {
        State.User user = registeredUser(newPhone(), "2580");
        app.start(new Intent(app(), RegisterPhoneNrActivity.class).putExtra("Phone", user.phone));
        ((BaseActivity) app.current()).registerSmsEnrollFilter();
        click(app, R.id.send_code);
        confirm(app);
        app.waitFor("the SMS code", () -> server().state.lastSms(user.phone) != null);
        return user;
    }

    @Test
    public void theCodeOfTheSmsIsFilledInAndChecked() {
        State.User user = onForgotPinScreenWithCodeSent();
        String code = user.smsCode;
        smsArrives(Status.RESULT_SUCCESS, server().state.lastSms(user.phone));

        assertEquals(code, String.valueOf(((TextView) app.current().findViewById(R.id.code_phone_no)).getText()));
        waitForDialogText(app, app().getString(R.string.register_step2_read_sms_code_correct));
        assertEquals(null, user.smsCode);
        confirm(app);
        goTo(app, RegisterSetPasswordActivity.class);
    }

    @Test
    public void aFailedRetrievalOrAnSmsWithoutACodeFillsNothing() {
        State.User user = onForgotPinScreenWithCodeSent();
        smsArrives(Status.RESULT_TIMEOUT, null);
        smsArrives(Status.RESULT_SUCCESS, "Bine ati venit!");
        assertEquals("", String.valueOf(((TextView) app.current().findViewById(R.id.code_phone_no)).getText()));
        assertNotNull(user.smsCode);
    }
}
