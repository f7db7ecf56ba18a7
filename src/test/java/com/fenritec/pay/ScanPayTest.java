package com.fenritec.pay;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.fenritec.R;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.qrScanner.QRScannerActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.fenritec.support.StartSupport;
import com.fenritec.view.dialogs.SelectCardDialog;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scanning a QR code (universal scan) and paying what it sells (payScan). */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    private State.User logInWithCard(String local) {
        return logInWithCards(local, false, 81);
    }

    /** Registers a user with saved cards (the last one primary), sets the Google Pay choice, logs in. */
    private State.User logInWithCards(String local, boolean googlePayChosen, int... ids) {
        StartSupport.register(app, local, "2468");
        State.User user = StartSupport.server().state.users.get(StartSupport.PREFIX + local);
        for (int id : ids) {
            UserSupport.saveCard(user, id, String.valueOf(id * 101), id == ids[ids.length - 1]);
        }
        // What choosing Google Pay in the card selector keeps (SelectCardDialog).
        PrefsManager.getInstance(app.context()).setKeyGooglePrimary(googlePayChosen);
        StartSupport.typePin(app, "2468");
        app.waitForNext("home after login");
        return user;
    }

    /** Opens the scanner as home's scan action does, and hands it a code as the camera would. */
    private void scan(String code) {
        Activity scanner = app.start(new Intent(app.context(), QRScannerActivity.class)
                .putExtra("ScanType", 0).putExtra("TypeScanBill", false));
        ((QRScannerActivity) scanner).handleResult(new Result(code, code.getBytes(), null, BarcodeFormat.QR_CODE));
        app.settle();
    }

    @Test
    public void scansACodeAndPaysItWithTheSavedCard() {
        State.User user = logInWithCard("32000011");
        PayHandlers.product("32-SCAN-1", "Patiserie", 7.5, "RON", 0);
        scan("32-SCAN-1");
        Activity pay = app.waitForNext("the scan payment screen");
        assertEquals("ScannerPaymentActivity", pay.getClass().getSimpleName());
        app.waitFor("the price", () -> app.texts().toString().contains("7"));
        app.click(R.id.button_buy);
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
        assertEquals(1, PayHandlers.transactions(user).size());
        assertEquals("32-SCAN-1", PayHandlers.transactions(user).get(0).getAsJsonObject().get("reference").getAsString());
    }

    /** Several saved cards: the card selector makes another one primary, and that card pays. */
    @Test
    public void paysWithTheCardChosenInTheCardSelector() {
        State.User user = logInWithCards("32000013", false, 81, 82);
        PayHandlers.product("32-SCAN-2", "Librarie", 20, "RON", 0);
        scan("32-SCAN-2");
        app.waitForNext("the scan payment screen");
        app.waitFor("the primary card", () -> app.texts().toString().contains("8282"));
        app.click(R.id.layout_pay_details);
        Dialog selector = UserSupport.dialog();
        assertTrue(selector instanceof SelectCardDialog);
        RecyclerView cards = selector.findViewById(R.id.rv_cards_list);
        UserSupport.row(app, cards, 0).findViewById(R.id.layout_selector).performClick();
        app.waitFor("the chosen card", () -> !selector.isShowing() && app.texts().toString().contains("8181"));
        assertTrue(SettingsHandlers.data(user).getAsJsonArray("cards").get(0).getAsJsonObject().get("isPrimary").getAsBoolean());
        app.click(R.id.button_buy);
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
        assertEquals(81, PayHandlers.transactions(user).get(0).getAsJsonObject().get("cardId").getAsInt());
    }

    /**
     * Google Pay chosen as the primary way to pay, but it can't be used here (its stand-in says so):
     * the choice overrides the server's primary card (82), no Google Pay card is left, and the
     * payment falls back to the first saved card.
     */
    @Test
    public void withGooglePayUnavailableTheSavedCardPays() {
        State.User user = logInWithCards("32000014", true, 81, 82);
        PayHandlers.product("32-SCAN-3", "Brutarie", 9, "RON", 0);
        scan("32-SCAN-3");
        app.waitForNext("the scan payment screen");
        app.waitFor("the price", () -> app.texts().toString().contains("9"));
        app.click(R.id.button_buy);
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
        assertEquals(81, PayHandlers.transactions(user).get(0).getAsJsonObject().get("cardId").getAsInt());
    }

    @Test
    public void anUnknownCodeIsRefused() {
        logInWithCard("32000012");
        scan("32-NOT-A-PRODUCT");
        app.waitFor("the refusal", () -> app.dialogTexts().toString().contains("nu este recunoscut"));
    }
}
