package com.fenritec.settings;

import static com.fenritec.settings.ForgotPinTest.codeIn;
import static com.fenritec.support.UserSupport.app;
import static com.fenritec.support.UserSupport.click;
import static com.fenritec.support.UserSupport.confirm;
import static com.fenritec.support.UserSupport.freshApp;
import static com.fenritec.support.UserSupport.goTo;
import static com.fenritec.support.UserSupport.loggedInUser;
import static com.fenritec.support.UserSupport.newPhone;
import static com.fenritec.support.UserSupport.openSettings;
import static com.fenritec.support.UserSupport.registeredUser;
import static com.fenritec.support.UserSupport.server;
import static com.fenritec.support.UserSupport.sessionOf;
import static com.fenritec.support.UserSupport.type;
import static com.fenritec.support.UserSupport.typePin;
import static com.fenritec.support.UserSupport.waitForDialogText;
import static com.fenritec.support.UserSupport.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenritec.R;
import com.fenritec.application.QrShop;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.forgotPass.secondRegister.SecondRegisterActivity;
import com.fenritec.screens.home.HomeActivity;
import com.fenritec.screens.home.settings.help.HelpActivity;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Second registration: the server no longer accepts this device (403), the app asks for the phone
 * to be confirmed again by SMS and gets a new session seed, which the server sends encrypted with
 * the app's RSA public key. Also the other answer that ends a session: 401.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondRegistrationTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    @Test
    public void aRefusedDeviceConfirmsThePhoneBySmsAndGetsANewSeed() {
        State.User user = loggedInUser(app, "2580");
        String oldSeed = user.seed;
        // On the server's side the account now belongs to another phone: this device is refused.
        user.deviceId = "another-phone";
        openSettings(app);
        click(app, R.id.help_faq);
        goTo(app, HelpActivity.class);

        Intent secondRegistration = waitForStart(app, SecondRegisterActivity.class);
        assertEquals(user.phone, secondRegistration.getStringExtra("Phone"));
        assertFalse(PrefsManager.getInstance(app()).isUserLoggedIn());
        app.start(secondRegistration);
        app.waitFor("the SMS code", () -> user.smsCode != null);

        type(app.current().findViewById(R.id.code), codeIn(server().state.lastSms(user.phone)));
        click(app, R.id.button_next);
        waitForDialogText(app, app().getString(R.string.register_step2_read_sms_code_correct));

        // The seed came encrypted with the app's public key and was opened with its private key.
        assertNotEquals(oldSeed, user.seed);
        assertEquals(user.seed, PrefsManager.getInstance(app()).getSeed());
        assertEquals(QrShop.getDeviceID(app()), user.deviceId);

        confirm(app);
        goTo(app, LoginActivity.class);
        typePin(app, "2580");
        waitForStart(app, HomeActivity.class);
        assertTrue(PrefsManager.getInstance(app()).isUserLoggedIn());
    }

    @Test
    public void anExpiredSessionLogsTheUserOutToTheLoginScreen() {
        State.User user = sessionOf(registeredUser(newPhone(), "2580"));
        user.sessionId = "ended-by-the-server";
        app.start(new Intent(app(), HelpActivity.class));

        Intent login = waitForStart(app, LoginActivity.class);
        assertFalse(login.getBooleanExtra("LOGIN_FROM_BACKGROUND", true));
        assertFalse(PrefsManager.getInstance(app()).isUserLoggedIn());
        assertEquals("", PrefsManager.getInstance(app()).getSessionDetails().get("key_session_id"));
    }
}
