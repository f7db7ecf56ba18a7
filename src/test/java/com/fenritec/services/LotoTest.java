/*
 * Covers the lottery screen, which opens with an empty web view and first asks for the player's
 * details in a bottom sheet. Saving the details with a valid personal code loads the lottery page.
 * The page's pay call through I24Pay fills the pay sheet, and the saved card completes a payment
 * that the stub server records. A short personal code instead ends in a refusal dialog.
 * waitForDetailsSheet must come before fillDetails, since the form's fields live in that sheet.
 */
package com.fenritec.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenritec.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenritec.screens.home.menu.loto.LotoWebActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.fenritec.support.StartSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** The lottery: the player's details first, then the lottery's page, whose ticket comes to be paid. */
@RunWith(RobolectricTestRunner.class)
public class LotoTest {

    /**
     * A fresh driver per test, as JUnit creates a new instance for each test method.
     */
    private final AppDriver app = new AppDriver();

    /**
     * Looks the field up on whichever activity is current at call time, so it only works while the
     * details screen is in front.
     */
    private void type(int id, String text) {
        ((EditText) app.current().findViewById(id)).setText(text);
    }

    /** The first answer has no page address: the sheet that asks for the player's details opens. */
    private void waitForDetailsSheet() {
        // Polls until the sheet holding the details form is fully expanded; only then are its
        // fields ready to fill.
        app.waitFor("the details sheet", () -> BottomSheetBehavior.from(app.current().findViewById(R.id.content_data_view)).getState()
                == BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Every field gets a fixed value except the personal code, which each test chooses. The form's
     * checkbox is ticked before saving. settle runs the save's UI work before the caller waits for
     * the outcome.
     */
    private void fillDetails(String cnp) {
        type(R.id.name, "Ion");
        type(R.id.last_name, "Popescu");
        type(R.id.email, "ion.popescu@example.com");
        type(R.id.city, "Iasi");
        type(R.id.county, "Iasi");
        type(R.id.country, "Romania");
        type(R.id.address, "Str. Lapusneanu 1");
        type(R.id.cnp, cnp);
        ((CheckBox) app.current().findViewById(R.id.checkStatus)).setChecked(true);
        app.click(R.id.view_btn_save);
        app.settle();
    }

    @Test
    public void thePlayersDetailsOpenTheLotteryPageAndItsTicketIsPaidWithTheSavedCard() throws Exception {
        // The user and card are created on the stub server before logging in, so the app finds
        // card 81 already saved.
        State.User user = UserSupport.registeredUser(UserSupport.newPhone(), "2468");
        // Card id 81 is the id the recorded transaction must carry at the end of the test.
        UserSupport.saveCard(user, 81, "8181", true);
        UserSupport.logIn(app, "2468");
        app.start(new Intent(app.context(), LotoWebActivity.class));
        WebView web = app.current().findViewById(R.id.paymentwebview_webview);
        waitForDetailsSheet();
        // Nothing is loaded yet; the web view stays empty until the details are saved.
        assertEquals(null, shadowOf(web).getLastLoadedUrl());

        // A thirteen-digit code, which is accepted here; the other test shows that a three-digit
        // code is refused.
        fillDetails("1800101221144");
        // The page address arrives only after the details are saved, so the test polls for it.
        app.waitFor("the lottery page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/web/loto"));

        // The page calls I24Pay.pay with its ticket.
        Object bridge = shadowOf(web).getJavascriptInterface("I24Pay");
        Method pay = bridge.getClass().getMethod("pay", String.class);
        pay.setAccessible(true);
        // The ticket the page would send: amount 15 and order id "1", with the title the pay sheet
        // must show.
        pay.invoke(bridge, "{\"amount\":15,\"title\":\"Loto 6/49\",\"description\":\"Bilet 6/49\",\"orderId\":\"1\"}");
        app.settle();
        TextView title = app.current().findViewById(R.id.text_info_supplier);
        assertEquals("Loto 6/49", title.getText().toString());

        // Pays from the sheet, then picks the saved card through the helper that CarHistoryTest
        // shares.
        app.click(R.id.view_btn);
        CarHistoryTest.takeSavedCard(app);
        // The success message appears in a dialog, so the test polls the texts shown in dialogs.
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
        // The stub server's first recorded transaction for this user. Its name is "Loto", not the
        // page's title "Loto 6/49".
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        assertEquals("Loto", paid.get("name").getAsString());
        assertEquals(15, paid.get("amount").getAsDouble(), 0.001);
        assertEquals(81, paid.get("cardId").getAsInt());
    }

    @Test
    public void aWrongPersonalCodeIsRefused() {
        // Each test uses its own phone number, so its user does not clash with other tests' users.
        StartSupport.registerAndLogIn(app, "37000012", "2468");
        app.start(new Intent(app.context(), LotoWebActivity.class));
        waitForDetailsSheet();
        // A code of only three digits, which the app must refuse.
        fillDetails("123");
        // Waits for any dialog to appear, then checks that it carries the refusal text; the
        // message prints the texts if the check fails.
        app.waitFor("the refusal", () -> app.shownDialog() != null);
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().toString().contains("CNP invalid"));
    }
}
