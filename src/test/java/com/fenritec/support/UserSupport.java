package com.fenritec.support;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.application.QrShop;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.home.HomeActivity;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.stubserver.State;
import com.fenritec.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers of the tests: a registered user known to the stub server and to the app (as
 * after the registration screens), logging in on the login screen, and reading and clicking the
 * app's dialogs and lists.
 */
public final class UserSupport {

    private static final AtomicInteger PHONES = new AtomicInteger();

    private UserSupport() {
    }

    public static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    public static StubServer server() {
        return TestServer.get();
    }

    /** A phone number no other settings test uses, as the app stores it: "+407" and 8 digits. */
    public static String newPhone() {
        return String.format("+40729%06d", PHONES.incrementAndGet());
    }

    /**
     * Forgets what an earlier test left in the app's static state: the preferences singleton
     * (bound to that test's application), the in-memory seed and login flag, the cached account.
     * Gives the device the id a phone has (ANDROID_ID; Robolectric's device has none), which the
     * app needs for its encrypted preferences and sends with every call.
     */
    public static void freshApp() {
        if (Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5e7714b0c0ffee42");
        }
        QrShop.deviceID = "";
        try {
            Field instance = PrefsManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PrefsManager.isUserLogIn = false;
        GlobalData.seed = "";
        GlobalData.primaryCard = null;
        GlobalData.setMyAccountDataResponse(null);
        GlobalData.setCardData(null);
        GlobalData.setCardSettings(null);
    }

    /**
     * A user registered on this device with the PIN: the server holds the PIN and the session seed
     * it gave the device; the app holds the seed, the phone and the user id, as after the
     * registration screens. Nobody is logged in yet.
     */
    public static State.User registeredUser(String phone, String pin) {
        State state = server().state;
        State.User user = state.user(phone);
        user.pin = pin;
        user.seed = state.randomText(49);
        user.deviceId = QrShop.getDeviceID(app());
        user.userId = state.randomDigits(8);
        user.sessionId = null;
        PrefsManager prefs = PrefsManager.getInstance(app());
        prefs.putSeed(user.seed);
        prefs.setKeyPhoneEditable(phone);
        prefs.putUserId(user.userId);
        return user;
    }

    /** Gives the user a saved card (processor 1) as the settings' add-card page leaves it. */
    public static void saveCard(State.User user, int id, String panMask, boolean primary) {
        com.google.gson.JsonObject card = new com.google.gson.JsonObject();
        card.addProperty("id", id);
        card.addProperty("isPrimary", primary);
        card.addProperty("panMask", panMask);
        card.addProperty("userId", 0);
        card.addProperty("cardArt", "");
        card.addProperty("processorId", 1);
        card.addProperty("expirationDate", "12/30");
        com.fenritec.stubserver.SettingsHandlers.data(user).getAsJsonArray("cards").add(card);
    }

    /**
     * The state a login leaves, without the login screen: the server and the app share a session
     * id and the app keeps the PIN (for the tests that open one screen directly).
     */
    public static State.User sessionOf(State.User user) {
        user.sessionId = server().state.randomText(24);
        PrefsManager prefs = PrefsManager.getInstance(app());
        prefs.createLoginSession(user.phone, user.sessionId);
        prefs.setDevicePin(user.pin);
        return user;
    }

    /** A registered, logged-in user, without going through the login screen. */
    public static State.User signedInUser(String pin) {
        return sessionOf(registeredUser(newPhone(), pin));
    }

    /** Opens the login screen, types the PIN and waits until a good PIN opens the home screen. */
    public static Activity logIn(AppDriver driver, String pin) {
        driver.start(new Intent(app(), LoginActivity.class));
        typePin(driver, pin);
        Intent home = waitForStart(driver, HomeActivity.class);
        return driver.start(home);
    }

    /** Opens the home screen of a user who is logged in. */
    public static Activity openHome(AppDriver driver) {
        return driver.start(new Intent(app(), HomeActivity.class));
    }

    /** Waits until the app starts an activity of the type (others it starts meanwhile are passed over), and goes there. */
    public static <T extends Activity> T goTo(AppDriver driver, Class<T> type) {
        return type.cast(driver.start(waitForStart(driver, type)));
    }

    /** Waits until the app starts an activity of the type, and returns its intent (the activity is not started). */
    public static Intent waitForStart(AppDriver driver, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        driver.waitFor(type.getSimpleName() + " to be started", () -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** On the home screen, opens the settings tab (the dashboard toolbar's settings button). */
    public static void openSettings(AppDriver driver) {
        click(driver, R.id.settings);
        waitForView(driver, R.id.settings_security_container, "the settings tab");
    }

    /** Waits until the current screen shows the view, and returns it. */
    public static View waitForView(AppDriver driver, int id, String what) {
        View[] found = new View[1];
        driver.waitFor(what, () -> (found[0] = driver.current().findViewById(id)) != null && found[0].isShown());
        return found[0];
    }

    /** The digits that a phone field takes after the fixed "+40" and "7" of a Romanian number. */
    public static String typedPart(String phone) {
        return phone.substring(4);
    }

    public static void typePin(AppDriver driver, String pin) {
        type(driver.current().findViewById(R.id.loginactivity_password_et), pin);
        driver.settle();
    }

    /** A registered user logged in on the login screen, at home. */
    public static State.User loggedInUser(AppDriver driver, String pin) {
        State.User user = registeredUser(newPhone(), pin);
        logIn(driver, pin);
        return user;
    }

    public static void type(View field, String text) {
        assertNotNull("field to type into", field);
        ((TextView) field).setText(text);
    }

    public static void click(View view) {
        assertNotNull("view to click", view);
        view.performClick();
    }

    public static void click(AppDriver driver, int id) {
        click(driver.current().findViewById(id));
        driver.settle();
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Waits until a dialog shows, and returns it. */
    public static Dialog waitForDialog(AppDriver driver, String what) {
        Dialog[] shown = new Dialog[1];
        driver.waitFor(what, () -> (shown[0] = dialog()) != null);
        return shown[0];
    }

    /** Waits until a dialog shows a text that contains the given one. */
    public static Dialog waitForDialogText(AppDriver driver, String text) {
        Dialog[] shown = new Dialog[1];
        try {
            driver.waitFor("a dialog saying \"" + text + "\"", () -> {
                shown[0] = dialog();
                return shown[0] != null && String.join("|", texts(shown[0].getWindow().getDecorView())).contains(text);
            });
        } catch (AssertionError e) {
            Dialog last = ShadowDialog.getLatestDialog();
            throw new AssertionError(e.getMessage() + "; last dialog: "
                    + (last == null ? "none" : (last.isShowing() ? "" : "(closed) ") + texts(last.getWindow().getDecorView())));
        }
        return shown[0];
    }

    public static void clickInDialog(AppDriver driver, Dialog dialog, int id) {
        click(dialog.findViewById(id));
        driver.settle();
    }

    /** Presses OK on the dialog shown last (the app's one-button and two-button dialogs). */
    public static void confirm(AppDriver driver) {
        Dialog dialog = dialog();
        assertNotNull("a dialog to confirm; screen " + driver.describe(), dialog);
        View ok = dialog.findViewById(R.id.btn_ok);
        clickInDialog(driver, dialog, ok != null ? R.id.btn_ok : R.id.btn_cancel);
    }

    /** The shown texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        AppDriver.collect(view, texts);
        return texts;
    }

    /** Lays a list out at a phone's size, so that its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row of a list at the position, laid out. */
    public static View row(AppDriver driver, RecyclerView list, int position) {
        driver.settle();
        laidOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " of the list; screen " + driver.describe(), holder);
        return holder.itemView;
    }
}
