/*
 * Robolectric tests drive the my-account screens against the stub server. The server's per-user
 * JSON, reached through SettingsHandlers.data, both seeds what the screens show and records what
 * they save. seedAccount and seedCar write that JSON before a screen opens. openMyAccountRow
 * reaches a screen from home, while other tests start a screen by intent for a user that
 * signedInUser prepared. Assertions compare the screen's fields, read through field, with the
 * server's JSON afterwards, so each test checks both the display and the request the app sent.
 */
package com.fenritec.settings;

import static com.fenritec.support.UserSupport.app;
import static com.fenritec.support.UserSupport.click;
import static com.fenritec.support.UserSupport.clickInDialog;
import static com.fenritec.support.UserSupport.confirm;
import static com.fenritec.support.UserSupport.freshApp;
import static com.fenritec.support.UserSupport.goTo;
import static com.fenritec.support.UserSupport.loggedInUser;
import static com.fenritec.support.UserSupport.openHome;
import static com.fenritec.support.UserSupport.row;
import static com.fenritec.support.UserSupport.signedInUser;
import static com.fenritec.support.UserSupport.texts;
import static com.fenritec.support.UserSupport.type;
import static com.fenritec.support.UserSupport.waitForDialog;
import static com.fenritec.support.UserSupport.waitForDialogText;
import static com.fenritec.support.UserSupport.waitForView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.response.myAccount.Cars;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.screens.home.settings.myAccount.profile.driving.DrivingLicenceActivity;
import com.fenritec.screens.home.settings.myAccount.profile.identity.IdentityCardFormActivity;
import com.fenritec.screens.home.settings.myAccount.profile.personalData.PersonalDataActivity;
import com.fenritec.screens.home.settings.myAccount.vehicles.CarRegistrationActivity;
import com.fenritec.screens.home.settings.myAccount.vehicles.ManageVehiclesActivity;
import com.fenritec.screens.home.settings.myAccount.vehicles.ViewCarRegistrationActivity;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** My account: personal data, identity documents, driving licence, vehicles and their documents; log out. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    /**
     * The seeded CNP. The validation test types one that differs only in its last digit and
     * expects the stored value to stay this one.
     */
    private static final String CNP = "1800101221144";

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /**
     * Puts an account object under "account" in the user's server data. Tests call it before the
     * personal data screen opens, then read these values back from the screen.
     */
    private static void seedAccount(State.User user) {
        JsonObject account = new JsonObject();
        account.addProperty("firstname", "Ana");
        account.addProperty("lastname", "Pop");
        account.addProperty("email", "ana@example.ro");
        account.addProperty("cnp", CNP);
        account.addProperty("city", "Cluj-Napoca");
        SettingsHandlers.data(user).add("account", account);
    }

    /**
     * Adds to the existing "cars" array instead of creating one. userId is 1 for every car,
     * whatever the user.
     */
    private static void seedCar(State.User user, int id, String plate) {
        JsonObject car = new JsonObject();
        car.addProperty("id", id);
        car.addProperty("userId", 1);
        car.addProperty("plateNumber", plate);
        SettingsHandlers.data(user).getAsJsonArray("cars").add(car);
    }

    /**
     * Returns the server's array itself, not a copy, so waitFor conditions see the stub server's
     * changes as they happen.
     */
    private static JsonArray cars(State.User user) {
        return SettingsHandlers.data(user).getAsJsonArray("cars");
    }

    /** From home: the profile button, then a row of my account. */
    private <T extends Activity> T openMyAccountRow(int row, Class<T> screen) {
        click(app, R.id.profile);
        // Waiting for the vehicles row shows that my account is on screen before a row is clicked.
        waitForView(app, R.id.auto, "my account");
        click(app, row);
        // Returns the activity the click opened, typed as the caller's screen class.
        return goTo(app, screen);
    }

    private String field(int id) {
        return String.valueOf(((TextView) app.current().findViewById(id)).getText());
    }

    @Test
    public void personalDataAreShownEditedAndSaved() {
        // loggedInUser logs in through the app, so the test can reach my account from home.
        State.User user = loggedInUser(app, "2580");
        seedAccount(user);
        openMyAccountRow(R.id.profile, PersonalDataActivity.class);
        assertEquals("Ana", field(R.id.name));
        assertEquals("Pop", field(R.id.last_name));
        // The phone comes from the user's record; the seeded account has none.
        assertEquals(user.phone, field(R.id.phone));

        type(app.current().findViewById(R.id.last_name), "Popescu");
        type(app.current().findViewById(R.id.email), "ana.popescu@example.ro");
        click(app, R.id.view_btn_save);
        waitForDialogText(app, app().getString(R.string.success_updated_account));
        JsonObject saved = SettingsHandlers.data(user).getAsJsonObject("account");
        assertEquals("Popescu", saved.get("lastname").getAsString());
        assertEquals("ana.popescu@example.ro", saved.get("email").getAsString());
        // The CNP was not edited, so the saved account keeps its seeded value next to the two
        // edited fields.
        assertEquals(CNP, saved.get("cnp").getAsString());
    }

    @Test
    public void personalDataAreCheckedByTheAppAndByTheServer() {
        // signedInUser gets no driver, so the screen is started directly by intent below.
        State.User user = signedInUser("2580");
        seedAccount(user);
        // Sets the global my-account response by hand before the screen starts, because this path
        // skips the my-account screen that the logged-in path opens first.
        com.fenritec.GlobalData.setMyAccountDataResponse(new com.fenritec.api.response.myAccountNew.MyAccountDataResponse(false, ""));
        app.start(new Intent(app(), PersonalDataActivity.class));

        type(app.current().findViewById(R.id.email), "ana.example.ro");
        click(app, R.id.view_btn_save);
        // An email without "@" is refused on the screen itself: after save, the field's layout
        // shows "Invalid".
        assertEquals("Invalid", String.valueOf(((com.google.android.material.textfield.TextInputLayout) app.current().findViewById(R.id.til_email)).getError()));

        type(app.current().findViewById(R.id.email), "ana@example.ro");
        // This CNP differs from the seeded one only in its last digit. It gets past the app, and
        // the server's own message refuses it, so the stored CNP stays the seeded one.
        type(app.current().findViewById(R.id.cnp), "1800101221145");
        click(app, R.id.view_btn_save);
        waitForDialogText(app, "CNP-ul nu este valid");
        assertEquals(CNP, SettingsHandlers.data(user).getAsJsonObject("account").get("cnp").getAsString());
    }

    @Test
    public void aVehicleIsAddedAndDeleted() {
        State.User user = loggedInUser(app, "2580");
        // Seeded before the screen opens, so the list starts with one vehicle.
        seedCar(user, 900, "B100XYZ");
        openMyAccountRow(R.id.auto, ManageVehiclesActivity.class);
        RecyclerView list = app.current().findViewById(R.id.rv_list_data);
        // Row 0 holds the seeded plate.
        assertTrue(texts(row(app, list, 0)).contains("B100XYZ"));

        // With one vehicle, row 1 is the last row, which opens the new vehicle sheet. addPlate
        // reaches the same row through getItemCount() - 1.
        click(row(app, list, 1));
        Dialog add = waitForDialog(app, "the new vehicle sheet");
        type(add.findViewById(R.id.et_data), "CJ12ABC");
        clickInDialog(app, add, R.id.btn_ok);
        app.waitFor("the vehicle on the server", () -> cars(user).size() == 2);
        // Three rows: the two vehicles plus the add row.
        app.waitFor("the vehicle in the list", () -> list.getAdapter().getItemCount() == 3);
        // The new plate is listed first, which pushes the seeded one down to row 1.
        assertTrue(texts(row(app, list, 0)).contains("CJ12ABC"));

        // Deletes row 1, which now holds the seeded B100XYZ, so the only car left on the server
        // must be CJ12ABC.
        click(row(app, list, 1).findViewById(R.id.action_delete));
        clickInDialog(app, waitForDialog(app, "the delete sheet"), R.id.btn_ok);
        app.waitFor("the vehicle gone from the server", () -> cars(user).size() == 1);
        app.waitFor("the vehicle gone from the list", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("CJ12ABC", cars(user).get(0).getAsJsonObject().get("plateNumber").getAsString());
    }

    /**
     * Clicks the last row, the add row, whatever the number of vehicles, then types the plate and
     * submits the sheet.
     */
    private void addPlate(RecyclerView list, String plate) {
        click(row(app, list, list.getAdapter().getItemCount() - 1));
        Dialog add = waitForDialog(app, "the new vehicle sheet");
        type(add.findViewById(R.id.et_data), plate);
        clickInDialog(app, add, R.id.btn_ok);
    }

    @Test
    public void plateNumbersAreCheckedByTheAppAndByTheServer() {
        State.User user = signedInUser("2580");
        seedCar(user, 900, "B100XYZ");
        // signedInUser starts no screen, so openHome brings up home before the my-account path.
        openHome(app);
        openMyAccountRow(R.id.auto, ManageVehiclesActivity.class);
        RecyclerView list = app.current().findViewById(R.id.rv_list_data);

        // A plate that is too short is refused with the app's invalid-input message.
        addPlate(list, "B1");
        waitForDialogText(app, app().getString(R.string.error_invalid_input));
        confirm(app);
        // A plate already in the list is refused with the duplicate-car message from the app's
        // strings.
        addPlate(list, "B100XYZ");
        waitForDialogText(app, app().getString(R.string.error_duplicate_car));
        confirm(app);
        // IF77ABC is added on the server only, after the list was loaded, so the app's list does
        // not have it. The refusal then comes as the server's message, and the car count stays at
        // the two seeded cars.
        seedCar(user, 901, "IF77ABC");
        addPlate(list, "IF77ABC");
        waitForDialogText(app, "Masina a fost deja adaugata");
        assertEquals(2, cars(user).size());
    }

    @Test
    public void aVehiclesDocumentsAndRegistrationAreShown() {
        signedInUser("2580");
        // The car has only a plate and an RCA document, so the RCA entry must be visible and the
        // missing CASCO hidden.
        Cars car = new Gson().fromJson("{\"plate_nr\":\"B100XYZ\",\"rca\":{\"url\":\"https://example.ro/rca.pdf\"}}", Cars.class);
        // The screen takes the car and its list position from these extras.
        app.start(new Intent(app(), ViewCarRegistrationActivity.class).putExtra("REGISTERED_CAR", car).putExtra("REGISTERED_CAR_POSITION", 0));
        assertTrue(app.texts().contains("B100XYZ"));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.rca).getVisibility());
        assertEquals(View.GONE, app.current().findViewById(R.id.casco).getVisibility());

        click(app, R.id.talon);
        goTo(app, CarRegistrationActivity.class);
        // The talon button opens the registration screen, which shows the same car's plate.
        assertEquals("B100XYZ", field(R.id.register_number));
    }

    @Test
    public void identityDocumentFieldsAreRequired() {
        signedInUser("2580");
        app.start(new Intent(app(), IdentityCardFormActivity.class));
        click(app, R.id.view_btn_save);
        waitForDialogText(app, app().getString(R.string.error_invalid_input));
        com.google.android.material.textfield.TextInputLayout cnp = app.current().findViewById(R.id.til_cnp);
        // Saving the empty form shows the invalid-input dialog and marks the CNP field with the
        // generic error text.
        assertEquals(app().getString(R.string.error), String.valueOf(cnp.getError()));
        confirm(app);

        // Every required field gets the same text X1.
        int[] required = {R.id.first_name, R.id.last_name, R.id.cnp, R.id.id_series, R.id.id_number, R.id.issued_by, R.id.issued_at, R.id.expires_on};
        for (int id : required) type(app.current().findViewById(id), "X1");
        click(app, R.id.view_btn_save);
        // The CNP error is gone even for X1, so this save checks that the fields are filled, not
        // their format.
        assertNull(cnp.getError());

        // The driving licence form refuses an empty save in the same way.
        app.start(new Intent(app(), DrivingLicenceActivity.class));
        click(app, R.id.view_btn_save);
        waitForDialogText(app, app().getString(R.string.error_invalid_input));
    }

    @Test
    public void logOutEndsAtLoginAndTheNextStartAsksForThePin() {
        app.launch(); // the app's first start, before the user registered
        // Five seconds let the first start finish before the user is created.
        app.idle(Duration.ofSeconds(5));
        loggedInUser(app, "2580");
        click(app, R.id.profile);
        click(waitForView(app, R.id.log_out, "my account"));
        goTo(app, LoginActivity.class);
        // Log out leaves an empty session id in preferences.
        assertEquals("", PrefsManager.getInstance(app()).getSessionDetails().get("key_session_id"));

        // A later start goes through the splash to login and shows the PIN field, not
        // registration.
        app.launch();
        app.idle(Duration.ofSeconds(5)); // the splash
        goTo(app, LoginActivity.class);
        waitForView(app, R.id.loginactivity_password_et, "the PIN field");
    }
}
