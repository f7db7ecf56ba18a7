package com.fenritec.support;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenritec.R;
import com.fenritec.screens.register.step1.RegisterStep1Activity;
import com.fenritec.stubserver.StubServer;


import java.time.Duration;

/** The start of the app as a new user goes through it: registration by SMS code, PIN, login. */
public final class StartSupport {

    /** The country code and the "7" that the phone field shows before the typed digits. */
    public static final String PREFIX = "+407";

    private StartSupport() {
    }

    /** The code that the stub server "sent" by SMS to the phone. */
    public static String smsCode(String phone) {
        String sms = TestServer.get().state.lastSms(phone);
        return sms == null ? null : sms.replaceAll("\\D", "");
    }

    /** Types the phone on register step 1 and goes on to step 2, which asks the server for a code. */
    public static Activity enterPhone(AppDriver app, String localNumber) {
        app.start(new Intent(app.context(), RegisterStep1Activity.class));
        ((EditText) app.current().findViewById(R.id.phoneEt)).setText(localNumber);
        app.click(R.id.button_register);
        return app.waitForNext("register step 2");
    }

    /** Types the SMS code on step 2 and confirms the dialog; returns the next screen. */
    public static Activity enterCode(AppDriver app, String code) {
        ((EditText) app.current().findViewById(R.id.code)).setText(code);
        app.click(R.id.button_register);
        app.confirmDialog();
        return app.waitForNext("the screen after the SMS code");
    }

    /** Registers a new user (phone, code, PIN) through the app's screens; ends on the login screen. */
    public static Activity register(AppDriver app, String localNumber, String pin) {
        enterPhone(app, localNumber);
        String phone = PREFIX + localNumber;
        app.waitFor("the SMS code", () -> smsCode(phone) != null);
        enterCode(app, smsCode(phone));
        ((EditText) app.current().findViewById(R.id.password)).setText(pin);
        ((EditText) app.current().findViewById(R.id.confirm_pass)).setText(pin);
        app.click(R.id.button_final);
        Activity login = app.waitForNext("login after setting the PIN");
        assertEquals("LoginActivity", login.getClass().getSimpleName());
        return login;
    }

    /** Types the PIN on the login screen; the login request goes out when the last digit is in. */
    public static void typePin(AppDriver app, String pin) {
        ((EditText) app.current().findViewById(R.id.loginactivity_password_et)).setText(pin);
        app.settle();
    }

    /** Registers and logs in a new user; ends on the screen that a right PIN opens (home). */
    public static Activity registerAndLogIn(AppDriver app, String localNumber, String pin) {
        register(app, localNumber, pin);
        typePin(app, pin);
        return app.waitForNext("home after login");
    }

    public static StubServer server() {
        return TestServer.get();
    }

    static void pause(AppDriver app) {
        app.idle(Duration.ofMillis(300));
    }
}
