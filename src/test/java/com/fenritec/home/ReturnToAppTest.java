/*
 * Checks what happens when a user leaves the app and comes back. After a short absence the same
 * home screen stays and the user stays logged in. After a longer one the stored login is cleared
 * and a login screen opens, flagged as coming from the background. Once the PIN is typed, the very
 * same home activity returns with a new session. The away helper fakes the time away by backdating
 * Foreground's last background time and advancing the driver's clock, so nothing really waits.
 */
package com.fenritec.home;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fenritec.R;
import com.fenritec.application.Foreground;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Coming back to the app: within a minute the user is where they were; after a minute the PIN is asked again. */
@RunWith(RobolectricTestRunner.class)
public class ReturnToAppTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /** The user leaves the app for this long: its last pause is set that far back rather than waited for. */
    private void away(Duration duration) {
        app.leaveApp();
        // The pause time is written directly rather than waited for: with 61 seconds it becomes
        // now minus 61 000 ms.
        Foreground._lastBackgroundTime = new Date(System.currentTimeMillis() - duration.toMillis());
        app.idle(duration);
        app.returnToApp();
    }

    /** The login screens that the app opened since it was last asked (the other screens it opened are passed over). */
    private List<Intent> startedLogins() {
        List<Intent> logins = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // the next call sees only later starts. Intents with no component or for other screens are
        // dropped for good. Adding at index 0 orders the list from the last started to the first.
        for (Intent next; (next = shadowOf((Application) app.context()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) logins.add(0, next);
        }
        return logins;
    }

    @Test
    public void homeLeftForAMinuteAsksForThePinAndGoesBackWithANewSession() {
        State.User user = UserSupport.registeredUser(UserSupport.newPhone(), "1357");
        Activity home = UserSupport.logIn(app, "1357");
        UserSupport.waitForView(app, R.id.ll_info_services, "the dashboard");
        String firstSession = user.sessionId;

        // Five seconds is within the minute, so the same home instance is current, no login was
        // started and the user is still logged in.
        away(Duration.ofSeconds(5));
        assertSame(home, app.current());
        assertTrue(startedLogins().isEmpty());
        assertTrue(PrefsManager.getInstance(app.context()).isUserLoggedIn());

        // Sixty-one seconds passes the minute, so the stored login is gone and exactly one login
        // screen was started with LOGIN_FROM_BACKGROUND set.
        away(Duration.ofSeconds(61));
        assertFalse(PrefsManager.getInstance(app.context()).isUserLoggedIn());
        List<Intent> logins = startedLogins();
        assertEquals("login screens opened", 1, logins.size());
        assertTrue(logins.get(0).getBooleanExtra("LOGIN_FROM_BACKGROUND", false));
        // Robolectric only records started intents, so the login screen is launched by hand from
        // the recorded one. It must show the PIN field and the forgot-PIN label.
        Activity login = app.start(logins.get(0));
        assertTrue(login.findViewById(R.id.loginactivity_password_et).isShown());
        assertTrue(app.texts().toString(), app.texts().contains(app.context().getString(R.string.label_forgot_pin)));

        // The PIN brings back the original home instance and finishes the login. The server's
        // session id changes and the app stores the new one.
        UserSupport.typePin(app, "1357");
        app.waitFor("home again", () -> app.current() == home);
        assertTrue(login.isFinishing());
        assertNotEquals(firstSession, user.sessionId);
        assertEquals(user.sessionId, PrefsManager.getInstance(app.context()).getSessionDetails().get(PrefsManager.KEY_SESSION_ID));
        UserSupport.waitForView(app, R.id.ll_info_services, "the dashboard");
    }
}
