/*
 * Drives the app's start flows through an AppDriver: the first launch from the splash through the
 * onboarding to the terms, registration and login, a refused SMS code, a refused and then accepted
 * PIN, and a second launch after registration. Each test builds its own driver and uses its own
 * phone number. StartSupport carries the registration steps. The tests check where each step leads
 * by the started activity's simple class name, or by the text of the dialog on top.
 */
package com.fenritec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.fenritec.R;
import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void firstLaunchGoesFromSplashThroughTheOnboardingsSkipToTheTerms() {
        app.launch();
        // Moves the main looper's clock by five seconds, so that anything the splash has posted
        // for that span runs before followNext looks for the started activity.
        app.idle(Duration.ofSeconds(5));
        Activity next = app.followNext();
        assertEquals("OnBoardingDemoActivity", next.getClass().getSimpleName());
        app.clickText("Skip");
        assertEquals("RegisterTermsAndConditions", app.waitForNext("the terms").getClass().getSimpleName());
    }

    @Test
    public void newUserRegistersAndLogsIn() {
        Activity home = StartSupport.registerAndLogIn(app, "22000001", "2580");
        assertEquals("HomeActivity", home.getClass().getSimpleName());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        StartSupport.enterPhone(app, "22000002");
        String phone = StartSupport.PREFIX + "22000002";
        app.waitFor("the SMS code", () -> StartSupport.smsCode(phone) != null);
        // Picks a code that differs from the one sent: if the server sent 111111, the test types
        // 222222; otherwise it types 111111.
        String wrong = StartSupport.smsCode(phone).equals("111111") ? "222222" : "111111";
        ((EditText) app.current().findViewById(R.id.code)).setText(wrong);
        app.click(R.id.button_register);
        app.waitFor("the refusal", () -> app.dialogTexts().contains("Cod incorect"));
        // A refused code must not open a new screen, so followNext finds no started activity.
        assertNull(app.followNext());
    }

    @Test
    public void wrongPinShowsTheServersErrorAndTheRightOneGoesHome() {
        StartSupport.register(app, "22000003", "4711");
        StartSupport.typePin(app, "1234");
        app.waitFor("the refusal", () -> app.dialogTexts().contains("PIN incorect"));
        assertNull(app.followNext());
        // Dismisses the error dialog so that the second PIN goes to the login screen and not to
        // the dialog.
        app.confirmDialog();
        StartSupport.typePin(app, "4711");
        assertEquals("HomeActivity", app.waitForNext("home").getClass().getSimpleName());
    }

    @Test
    public void registeredUserStartsAtLogin() {
        app.launch();
        app.idle(Duration.ofSeconds(5));
        assertEquals("OnBoardingDemoActivity", app.followNext().getClass().getSimpleName());
        StartSupport.register(app, "22000004", "3690");
        // A second launch after registration must now lead to the login screen and not to the
        // onboarding.
        app.launch();
        app.idle(Duration.ofSeconds(5));
        Activity next = app.followNext();
        // The message names whatever followNext returned, so a failure shows the screen it
        // reached, or null.
        assertTrue(String.valueOf(next), next != null && next.getClass().getSimpleName().equals("LoginActivity"));
    }
}
