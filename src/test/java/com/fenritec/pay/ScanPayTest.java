package com.fenritec.pay;

import static com.fenritec.support.Settings2Support.freshApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.fenritec.R;
import com.fenritec.screens.qrScanner.QRScannerActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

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
        StartSupport.register(app, local, "2468");
        State.User user = StartSupport.server().state.users.get(StartSupport.PREFIX + local);
        JsonObject card = new JsonObject();
        card.addProperty("id", 81);
        card.addProperty("isPrimary", true);
        card.addProperty("panMask", "4242");
        card.addProperty("userId", 0);
        card.addProperty("cardArt", "");
        card.addProperty("processorId", 1);
        card.addProperty("expirationDate", "12/30");
        SettingsHandlers.data(user).getAsJsonArray("cards").add(card);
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

    @Test
    public void anUnknownCodeIsRefused() {
        logInWithCard("32000012");
        scan("32-NOT-A-PRODUCT");
        app.waitFor("the refusal", () -> app.dialogTexts().toString().contains("nu este recunoscut"));
    }
}
