/*
 * Robolectric tests drive the forgotten-PIN flow against the stub server. Each test registers a
 * user with PIN 2580 on a new phone and walks the screens through one AppDriver. askForCode brings
 * the app to the code field and waits until the server holds an SMS for that phone. codeIn pulls
 * the six-digit code out of that SMS, and sendCode and typeNewPin fill the two screens that
 * follow. Besides the dialogs, the tests check the user record the server holds, whose pin,
 * smsCode and sessionId fields show what the server accepted.
 */
package com.fenritec.settings;

import static com.fenritec.support.UserSupport.app;
import static com.fenritec.support.UserSupport.click;
import static com.fenritec.support.UserSupport.confirm;
import static com.fenritec.support.UserSupport.freshApp;
import static com.fenritec.support.UserSupport.goTo;
import static com.fenritec.support.UserSupport.newPhone;
import static com.fenritec.support.UserSupport.registeredUser;
import static com.fenritec.support.UserSupport.server;
import static com.fenritec.support.UserSupport.type;
import static com.fenritec.support.UserSupport.typePin;
import static com.fenritec.support.UserSupport.waitForDialogText;
import static com.fenritec.support.UserSupport.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fenritec.R;
import com.fenritec.screens.forgotPass.password.RegisterSetPasswordActivity;
import com.fenritec.screens.forgotPass.phoneNumber.RegisterPhoneNrActivity;
import com.fenritec.screens.home.HomeActivity;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Forgotten PIN, from the login screen: phone number, SMS code, new PIN. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPinTest {

    /**
     * JUnit makes a new test instance for each test method, so this driver is never shared between
     * tests.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the state freshApp sets up and not from
        // the screens a previous test left.
        freshApp();
    }

    /**
     * Package-private and static so that SecondRegistrationTest can reuse it. String.valueOf turns
     * a null SMS into the text "null", so a missing SMS fails the assertion with a readable
     * message instead of a NullPointerException. It returns the first run of six digits: "code
     * 123456" gives "123456", and "1234567" also gives "123456".
     */
    static String codeIn(String sms) {
        Matcher matcher = Pattern.compile("[0-9]{6}").matcher(String.valueOf(sms));
        assertTrue("an SMS with a code: " + sms, matcher.find());
        return matcher.group();
    }

    /** From the login screen to the code field of the forgotten-PIN screen; the server has sent the code. */
    private State.User askForCode() {
        // The known PIN 2580 is what the tests later compare against, to show that it was replaced
        // or left alone.
        State.User user = registeredUser(newPhone(), "2580");
        app.start(new Intent(app(), LoginActivity.class));
        click(app, R.id.loginactivity_forgotpassword);
        goTo(app, RegisterPhoneNrActivity.class);
        // confirm accepts the dialog that follows the send-code click, before the test waits for
        // the SMS.
        click(app, R.id.send_code);
        confirm(app);
        // Polls instead of reading once, since the request may not have reached the stub server
        // when the click returns. Reading too early would give a null SMS.
        app.waitFor("the SMS code", () -> server().state.lastSms(user.phone) != null);
        return user;
    }

    /**
     * Used for both the right code and a wrong one.
     */
    private void sendCode(String code) {
        type(app.current().findViewById(R.id.code_phone_no), code);
        click(app, R.id.button_next);
    }

    /**
     * pin and again may differ, which lets a test reach the mismatch check.
     */
    private void typeNewPin(String pin, String again) {
        type(app.current().findViewById(R.id.registeractivity_password_et), pin);
        type(app.current().findViewById(R.id.registeractivity_confirmpassword_et), again);
        click(app, R.id.button_final);
    }

    @Test
    public void aNewPinChosenAfterTheSmsCodeLogsInAndTheOldOneNoLonger() {
        State.User user = askForCode();
        sendCode(codeIn(server().state.lastSms(user.phone)));
        waitForDialogText(app, app().getString(R.string.register_step2_read_sms_code_correct));
        confirm(app);
        goTo(app, RegisterSetPasswordActivity.class);

        typeNewPin("1357", "1357");
        goTo(app, LoginActivity.class);
        // user.pin is the server's record, so this shows the server stored the new PIN, not only
        // that the screen moved on to login.
        assertEquals("1357", user.pin);

        // The old PIN must now be refused before the new one is tried.
        typePin(app, "2580");
        waitForDialogText(app, "PIN incorect");
        confirm(app);
        typePin(app, "1357");
        waitForStart(app, HomeActivity.class);
        // A session id on the server's user shows that the login with 1357 reached the server.
        assertTrue(user.sessionId != null);
    }

    @Test
    public void aWrongCodeIsRefusedAndLeadsBackToLogin() {
        State.User user = askForCode();
        String code = codeIn(server().state.lastSms(user.phone));
        // Makes sure the typed code differs from the real one: if the server happened to send
        // 111111, 222222 is typed instead.
        sendCode(code.equals("111111") ? "222222" : "111111");
        waitForDialogText(app, "Cod incorect");
        confirm(app);
        goTo(app, LoginActivity.class);
        // The server's code and the PIN are both unchanged, so a wrong code alters nothing.
        assertEquals(code, user.smsCode);
        assertEquals("2580", user.pin);
    }

    @Test
    public void aCodeAskedForTooOftenIsRefused() {
        State.User user = registeredUser(newPhone(), "2580");
        // Marks five codes as already sent on the server's record, which this test expects to be
        // enough for the server to refuse one more.
        user.smsSent = 5;
        // Starts the phone-number screen directly with the phone as the "Phone" extra, skipping
        // the login screen.
        app.start(new Intent(app(), RegisterPhoneNrActivity.class).putExtra("Phone", user.phone));
        click(app, R.id.send_code);
        confirm(app);
        waitForDialogText(app, "Prea multe coduri cerute");
        // No SMS is recorded for the phone, so the refusal came before any code was sent.
        assertEquals(null, server().state.lastSms(user.phone));
    }

    @Test
    public void theNewPinMustBeFourDigitsTwice() {
        State.User user = askForCode();
        sendCode(codeIn(server().state.lastSms(user.phone)));
        waitForDialogText(app, app().getString(R.string.register_step2_read_sms_code_correct));
        confirm(app);
        goTo(app, RegisterSetPasswordActivity.class);

        type(app.current().findViewById(R.id.registeractivity_password_et), "135");
        type(app.current().findViewById(R.id.registeractivity_confirmpassword_et), "135");
        // A three-digit PIN typed twice keeps the final button disabled, so this check happens on
        // the screen before any request is made.
        assertFalse("three digits leave the button off", app.current().findViewById(R.id.button_final).isEnabled());

        // Two different four-digit PINs reach the mismatch dialog. confirm closes it, so the next
        // attempt types into the same screen.
        typeNewPin("1357", "1358");
        waitForDialogText(app, app().getString(R.string.ecran_register_pasul_2_popup_coduri_nu_corespund));
        confirm(app);
        // A letter inside the PIN gives the invalid-password message.
        typeNewPin("13a7", "13a7");
        waitForDialogText(app, app().getString(R.string.message_invalid_password));
        // After all three refusals the server still holds the old PIN.
        assertEquals("2580", user.pin);
    }
}
