/*
 * Robolectric tests walk the settings tab and its sub-screens, checking that what is switched or
 * picked on screen reaches the stub server's record for the user and the app's preferences.
 * Robolectric shadows stand in for the biometric manager and the web view. This lets the tests
 * allow fingerprint use, read the URL a page loaded, and call the page's JavaScript bridge.
 * Notification settings live in SettingsHandlers.data. The fingerprint, language and marketing
 * flags are fields of the State.User the test holds.
 */
package com.fenritec.settings;

import static com.fenritec.support.UserSupport.app;
import static com.fenritec.support.UserSupport.click;
import static com.fenritec.support.UserSupport.confirm;
import static com.fenritec.support.UserSupport.freshApp;
import static com.fenritec.support.UserSupport.goTo;
import static com.fenritec.support.UserSupport.loggedInUser;
import static com.fenritec.support.UserSupport.openHome;
import static com.fenritec.support.UserSupport.openSettings;
import static com.fenritec.support.UserSupport.row;
import static com.fenritec.support.UserSupport.server;
import static com.fenritec.support.UserSupport.signedInUser;
import static com.fenritec.support.UserSupport.texts;
import static com.fenritec.support.UserSupport.waitForDialogText;
import static com.fenritec.support.UserSupport.waitForView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.home.settings.help.HelpActivity;
import com.fenritec.screens.home.settings.help.appInfo.AppInfoActivity;
import com.fenritec.screens.home.settings.language.LanguageActivity;
import com.fenritec.screens.paymentWebViewNew.paymentView.GenericWebViewActivity;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.lang.reflect.Method;

/** The settings tab: fingerprint login, notifications, language, help, legal texts and the marketing agreement. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /**
     * The cast makes the test fail with a ClassCastException if the id names no switch or check
     * box.
     */
    private CompoundButton switchOf(int id) {
        return (CompoundButton) waitForView(app, id, "the switch");
    }

    /**
     * The shadow biometric manager is told that authentication is possible before login, so the
     * settings tab can offer fingerprint login.
     */
    @Test
    public void fingerprintLoginIsTurnedOnAndOffWithThePin() {
        ((ShadowBiometricManager) Shadow.extract(app().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        State.User user = loggedInUser(app, "2580");
        openSettings(app);
        CompoundButton fingerprint = switchOf(R.id.fingerPrintCheck);
        // Fingerprint login starts off for a new user.
        assertFalse(fingerprint.isChecked());

        click(fingerprint);
        waitForDialogText(app, "Autentificarea cu amprenta a fost activata");
        assertTrue(user.fingerprint);
        // Turning it on sets both the server's user flag and the local preference.
        assertTrue(PrefsManager.getInstance(app()).isFingerprintON());
        confirm(app);

        // A second click clears both and unchecks the switch.
        click(fingerprint);
        waitForDialogText(app, "Autentificarea cu amprenta a fost dezactivata");
        assertFalse(user.fingerprint);
        assertFalse(PrefsManager.getInstance(app()).isFingerprintON());
        assertFalse(fingerprint.isChecked());
    }

    @Test
    public void notificationSettingsAreReadAndSaved() {
        State.User user = loggedInUser(app, "2580");
        openSettings(app);
        click(app, R.id.notification);
        CompoundButton parking = switchOf(R.id.parkingCheck);
        // The switch shows the server's value only once the settings have been read, hence the
        // wait.
        app.waitFor("the saved settings", parking::isChecked);

        click(parking);
        app.waitFor("the parking notifications off on the server", () ->
                !SettingsHandlers.data(user).getAsJsonObject("notifications").get("receive_parking_notifications").getAsBoolean());
        // Only parking was turned off; the invoices switch stays on.
        assertTrue(((CompoundButton) app.current().findViewById(R.id.invoicesCheck)).isChecked());

        // Changes invoices on the server without the app. Leaving and reopening the screen must
        // show the change, so the screen reads the settings each time it opens.
        SettingsHandlers.data(user).getAsJsonObject("notifications").addProperty("receive_billpay_notifications", false);
        click(app, R.id.toolbar_back);
        waitForView(app, R.id.settings_security_container, "the settings tab");
        click(app, R.id.notification);
        CompoundButton invoices = switchOf(R.id.invoicesCheck);
        app.waitFor("the server's settings", () -> !invoices.isChecked());
        // Parking, turned off earlier, also comes back off from the server.
        assertFalse(((CompoundButton) app.current().findViewById(R.id.parkingCheck)).isChecked());
    }

    @Test
    public void aPickedLanguageSwitchesTheTextsAndTheServerIsTold() {
        State.User user = loggedInUser(app, "2580");
        openSettings(app);
        click(app, R.id.settings_language);
        goTo(app, LanguageActivity.class);
        // The screen starts in English.
        assertTrue(app.texts().contains("Choose the language"));

        click(app, R.id.lang_ro);
        app.waitFor("the server to know", () -> "ro".equals(user.language));
        app.waitFor("the language to be kept", () -> "ro".equals(PrefsManager.getInstance(app()).getKeyLanguage()));
        assertEquals(user.sessionId, PrefsManager.getInstance(app()).getSessionDetails().get("key_session_id"));
        // The stub server's new session id ends with the language, and the app keeps that id, so
        // the language request returned a session the app stored.
        assertTrue(user.sessionId.endsWith("ro"));

        // Screens opened afterwards show Romanian texts.
        app.start(new Intent(app(), LanguageActivity.class));
        assertTrue(app.texts().toString(), app.texts().contains("Alege limba"));
        app.start(new Intent(app(), AppInfoActivity.class));
        assertTrue(app.texts().toString(), app.texts().contains("Despre aplicatie"));
    }

    @Test
    public void theFaqListOpensFromSettings() {
        loggedInUser(app, "2580");
        openSettings(app);
        click(app, R.id.help_faq);
        goTo(app, HelpActivity.class);
        RecyclerView list = app.current().findViewById(R.id.faq_recyclerview);
        // The adapter may be set only after the questions arrive, hence the null check before
        // counting four rows.
        app.waitFor("the questions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertTrue(texts(row(app, list, 0)).contains("Cum adaug un card?"));
    }

    @Test
    public void aFaqOpenedByIdComesFirstAndOpen() {
        signedInUser("2580");
        // faqID 2 puts that question first and opened: row 0 shows both its title and its answer.
        app.start(new Intent(app(), HelpActivity.class).putExtra("faqID", "2"));
        RecyclerView list = app.current().findViewById(R.id.faq_recyclerview);
        app.waitFor("the questions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        String first = String.join("|", texts(row(app, list, 0)));
        assertTrue(first, first.contains("Am uitat PIN-ul. Ce fac?"));
        assertTrue(first, first.contains("primiti un cod prin SMS"));

        // An id with no question behind it shows the not-found dialog.
        app.start(new Intent(app(), HelpActivity.class).putExtra("faqID", "99"));
        waitForDialogText(app, "Intrebarea nu exista");
    }

    @Test
    public void theMarketingAgreementIsShownAndChangedOnItsLegalPage() throws Exception {
        State.User user = loggedInUser(app, "2580");
        openSettings(app);
        click(app, R.id.help_terms);
        click(app, waitForView(app, R.id.help_legal_marketing_acord, "the legal texts").getId());
        goTo(app, GenericWebViewActivity.class);
        // The shadow web view reports the URL it last loaded, which must be the marketing page.
        assertEquals(GlobalData.MARKETING_AGREMENT_URL, shadowOf(app.current().<android.webkit.WebView>findViewById(R.id.paymentwebview_webview)).getLastLoadedUrl());
        // TestServer.page gives the content served for the URL, checked here for its title.
        assertTrue(TestServer.page(GlobalData.MARKETING_AGREMENT_URL).contains("Acord de marketing"));

        CompoundButton agree = switchOf(R.id.check_agree);
        // The agreement starts off, and each click sends the new choice to the server.
        assertFalse(agree.isChecked());
        click(agree);
        app.waitFor("the agreement on the server", () -> user.marketing);
        click(agree);
        app.waitFor("the agreement withdrawn", () -> !user.marketing);
    }

    @Test
    public void theLegalPagesAndTheAppInfoOpenFromSettings() throws Exception {
        loggedInUser(app, "2580");
        openSettings(app);
        click(app, R.id.help_terms);
        click(app, waitForView(app, R.id.help_legal_private_policy, "the legal texts").getId());
        goTo(app, GenericWebViewActivity.class);
        assertEquals(GlobalData.PERSONAL_DATA_REGISTER_AGREMENT_URL, shadowOf(app.current().<android.webkit.WebView>findViewById(R.id.paymentwebview_webview)).getLastLoadedUrl());
        // The private-policy page loads its own URL and hides the marketing switch.
        assertEquals(android.view.View.GONE, app.current().findViewById(R.id.marketing).getVisibility());
        assertTrue(TestServer.page(GlobalData.PERSONAL_DATA_REGISTER_AGREMENT_URL).contains("Prelucrarea datelor personale"));
        // The terms page is checked only for the content the test server serves.
        assertTrue(TestServer.page(GlobalData.TERMENI_CONDITII_URL).contains("Termeni si conditii"));

        openHome(app);
        openSettings(app);
        click(app, R.id.settings_help);
        goTo(app, AppInfoActivity.class);
        // The version text must not be empty.
        assertNotEquals("", String.valueOf(((android.widget.TextView) app.current().findViewById(R.id.txt_version)).getText()));
    }

    /** A page of another site that a legal page links to gets no use of the app's bridge: the screen stays protected from capture. */
    @Test
    public void aPageOfAnotherSiteCannotLiftTheScreensCaptureProtection() throws Exception {
        loggedInUser(app, "2580");
        openSettings(app);
        click(app, R.id.help_terms);
        click(app, waitForView(app, R.id.help_legal_private_policy, "the legal texts").getId());
        GenericWebViewActivity page = goTo(app, GenericWebViewActivity.class);
        android.webkit.WebView web = page.findViewById(R.id.paymentwebview_webview);
        // Tells the web view client that a page of another host started loading, as a link
        // followed from the legal page would.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://pages.example.org/privacy", null);
        // Takes the object registered as the I24Pay bridge and calls allowScreenCapture(1) on it
        // by reflection, as a script on that page could. setAccessible lets the call go through
        // even when the bridge class is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("I24Pay");
        Method allowScreenCapture = bridge.getClass().getMethod("allowScreenCapture", int.class);
        allowScreenCapture.setAccessible(true);
        allowScreenCapture.invoke(bridge, 1);
        // Lets any work the call posted run before the window flags are read.
        app.settle();
        // FLAG_SECURE is still set, so the call made while another host's page was loaded had no
        // effect.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }
}
