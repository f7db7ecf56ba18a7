/*
 * Robolectric tests change the PIN, change the phone number and delete the account through the
 * security settings, checking the stub server's users map after each step. openSecurityRow reaches
 * a screen from home. confirmWithPin fills the PIN sheet that the phone change and the deletion
 * open before they send their request. When a change succeeds, the test logs in again with the
 * resulting PIN or phone to show the server took it. When it fails, the test checks that the
 * server still holds the same user object under the same phone, with the same PIN.
 */
package com.fenritec.settings;

import static com.fenritec.support.UserSupport.app;
import static com.fenritec.support.UserSupport.click;
import static com.fenritec.support.UserSupport.clickInDialog;
import static com.fenritec.support.UserSupport.confirm;
import static com.fenritec.support.UserSupport.freshApp;
import static com.fenritec.support.UserSupport.goTo;
import static com.fenritec.support.UserSupport.loggedInUser;
import static com.fenritec.support.UserSupport.newPhone;
import static com.fenritec.support.UserSupport.openSettings;
import static com.fenritec.support.UserSupport.server;
import static com.fenritec.support.UserSupport.signedInUser;
import static com.fenritec.support.UserSupport.type;
import static com.fenritec.support.UserSupport.typePin;
import static com.fenritec.support.UserSupport.typedPart;
import static com.fenritec.support.UserSupport.waitForDialog;
import static com.fenritec.support.UserSupport.waitForDialogText;
import static com.fenritec.support.UserSupport.waitForStart;
import static com.fenritec.support.UserSupport.waitForView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.fenritec.R;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.forgotPass.secondRegister.SecondRegisterActivity;
import com.fenritec.screens.home.HomeActivity;
import com.fenritec.screens.home.settings.usersecurity.changePhoneNr.ChangePhoneActivity;
import com.fenritec.screens.home.settings.usersecurity.changePin.ChangePinActivity;
import com.fenritec.screens.home.settings.usersecurity.deleteAccount.DeleteAccountActivity;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.screens.register.terms_cond.RegisterTermsAndConditions;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings, security: change the PIN, change the phone number, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /** From home: settings, security, then the row. */
    private <T extends Activity> T openSecurityRow(int row, Class<T> screen) {
        openSettings(app);
        click(app, R.id.settings_security_container);
        // The row has to appear in the security settings before it can be clicked.
        waitForView(app, row, "the security settings");
        click(app, row);
        return goTo(app, screen);
    }

    /** Types the PIN into the bottom sheet that confirms a change, and submits it. */
    private void confirmWithPin(String pin) {
        // The sheet opens only after the screen's own checks pass, so a test that fails those
        // checks never reaches this method.
        Dialog sheet = waitForDialog(app, "the PIN sheet");
        type(sheet.findViewById(R.id.pin_et), pin);
        clickInDialog(app, sheet, R.id.submit_button);
    }

    @Test
    public void theNewPinIsTheOneThatLogsInAfterwards() {
        State.User user = loggedInUser(app, "2580");
        openSecurityRow(R.id.change_pin, ChangePinActivity.class);

        type(app.current().findViewById(R.id.security_oldpassword_et), "2580");
        type(app.current().findViewById(R.id.security_newpassword_et), "4680");
        click(app, R.id.ok);
        waitForDialogText(app, app().getString(R.string.ecran_schimba_pin_success_text));
        confirm(app);
        // Confirming the success dialog finishes the change-PIN screen.
        assertTrue(app.current().isFinishing());
        // The server's record now holds the new PIN.
        assertEquals("4680", user.pin);

        // A fresh login with the new PIN reaches home.
        app.start(new Intent(app(), LoginActivity.class));
        typePin(app, "4680");
        waitForStart(app, HomeActivity.class);
    }

    @Test
    public void aWrongOldPinIsRefused() {
        State.User user = signedInUser("2580");
        app.start(new Intent(app(), ChangePinActivity.class));
        type(app.current().findViewById(R.id.security_oldpassword_et), "1111");
        type(app.current().findViewById(R.id.security_newpassword_et), "4680");
        click(app, R.id.ok);
        waitForDialogText(app, "PIN incorect");
        // The wrong old PIN 1111 is refused, and the server keeps 2580.
        assertEquals("2580", user.pin);

        // An empty old PIN gives the no-PIN message instead of a server error.
        type(app.current().findViewById(R.id.security_oldpassword_et), "");
        click(app, R.id.ok);
        waitForDialogText(app, app().getString(R.string.popup_titlu_parola_neintrodusa));
    }

    @Test
    public void aChangedPhoneNumberIsTheOneThatLogsIn() {
        State.User user = loggedInUser(app, "2580");
        String oldPhone = user.phone;
        String newPhone = newPhone();
        openSecurityRow(R.id.changePhone, ChangePhoneActivity.class);

        // Both fields take typedPart of a number, not the whole phone.
        type(app.current().findViewById(R.id.phone), typedPart(oldPhone));
        type(app.current().findViewById(R.id.new_phone), typedPart(newPhone));
        click(app, R.id.ok);
        confirmWithPin("2580");
        waitForDialogText(app, app().getString(R.string.ecran_schimba_nr_telefon_succes));
        confirm(app);

        goTo(app, LoginActivity.class);
        assertNull(server().state.users.get(oldPhone));
        // The old number is gone from the users map, and the new number's user holds the very same
        // seed object, so the account moved instead of a new one being created.
        assertSame(server().state.users.get(newPhone).seed, user.seed);
        typePin(app, "2580");
        waitForStart(app, HomeActivity.class);
        // A session on the new number's user shows that the login with it reached the server.
        assertTrue(server().state.users.get(newPhone).sessionId != null);
    }

    @Test
    public void thePhoneNumbersAreCheckedBeforeAndByTheServer() {
        // A second account, whose number the current user may neither give as its own nor take as
        // the new one.
        State.User other = server().state.user(newPhone());
        other.pin = "1111";
        State.User user = signedInUser("2580");
        app.start(new Intent(app(), ChangePhoneActivity.class));
        EditText current = app.current().findViewById(R.id.phone);
        EditText fresh = app.current().findViewById(R.id.new_phone);

        type(current, typedPart(other.phone));
        type(fresh, typedPart(newPhone()));
        click(app, R.id.ok);
        // Another account's number in the current-number field is refused on the screen, and no
        // PIN sheet opens.
        assertEquals(app().getString(R.string.ecran_change_phone_eroare_invalid_old_phone), String.valueOf(current.getError()));

        type(current, typedPart(user.phone));
        // Two digits are too short for the new number.
        type(fresh, "12");
        click(app, R.id.ok);
        assertEquals(app().getString(R.string.ecran_change_phone_eroare_invalid_new_phone), String.valueOf(fresh.getError()));

        // The same number in both fields is refused.
        type(fresh, typedPart(user.phone));
        click(app, R.id.ok);
        assertEquals(app().getString(R.string.ecran_change_phone_eroare_acelasi_numbar_introdus), String.valueOf(fresh.getError()));

        // The other account's number passes the screen's checks. Only the server refuses it as
        // taken, after the PIN sheet, and the user stays under its own number.
        type(fresh, typedPart(other.phone));
        click(app, R.id.ok);
        confirmWithPin("2580");
        waitForDialogText(app, "Numarul de telefon este deja folosit");
        assertSame(user, server().state.users.get(user.phone));
    }

    @Test
    public void aDeletedAccountIsLoggedOutAndCannotLogIn() {
        State.User user = loggedInUser(app, "2580");
        openSecurityRow(R.id.delete_account, DeleteAccountActivity.class);

        // The field must hold the account's own number.
        type(app.current().findViewById(R.id.phoneEt), typedPart(user.phone));
        click(app, R.id.delete_button);
        confirmWithPin("2580");
        waitForDialogText(app, "Contul a fost sters");
        confirm(app);
        goTo(app, RegisterTermsAndConditions.class);
        // After the PIN, the server has removed the user, and the app goes to the terms screen
        // that starts registration.
        assertNull(server().state.users.get(user.phone));

        // A copy of the app as it was before (its phone and seed) is no longer known to the server:
        // its login is refused and it is sent to confirm a phone by SMS again.
        PrefsManager prefs = PrefsManager.getInstance(app());
        prefs.putSeed(user.seed);
        prefs.setKeyPhoneEditable(user.phone);
        app.start(new Intent(app(), LoginActivity.class));
        typePin(app, "2580");
        // The server no longer knows the phone, so the app is sent to second registration. The
        // final assert shows this attempt did not recreate the user.
        waitForStart(app, SecondRegisterActivity.class);
        assertNull(server().state.users.get(user.phone));
    }

    @Test
    public void deletionNeedsTheAccountsPhoneAndAFourDigitPin() {
        State.User user = signedInUser("2580");
        app.start(new Intent(app(), DeleteAccountActivity.class));
        EditText phone = app.current().findViewById(R.id.phoneEt);

        type(phone, typedPart(newPhone()));
        click(app, R.id.delete_button);
        // A number other than the account's is refused on the screen.
        assertEquals(app().getString(R.string.ecran_delete_account_invalid_phone), String.valueOf(phone.getError()));

        type(phone, typedPart(user.phone));
        click(app, R.id.delete_button);
        // Two digits fail the sheet's length check with pin_invalid, and the user stays in place.
        confirmWithPin("25");
        waitForDialogText(app, app().getString(R.string.pin_invalid));
        assertSame(user, server().state.users.get(user.phone));

        confirm(app);
        click(app, R.id.delete_button);
        // After the dialog is closed, a wrong four-digit PIN reaches the server, which refuses it.
        // The screen stays open.
        confirmWithPin("1111");
        waitForDialogText(app, "PIN incorect");
        assertSame(user, server().state.users.get(user.phone));
        assertFalse(app.current().isFinishing());
    }
}
