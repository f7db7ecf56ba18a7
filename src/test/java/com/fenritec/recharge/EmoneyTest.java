/*
 * Drives the e-money screens through the app against the stub server and checks what the server
 * state records. The first test opens service 10 for a user with no personal data, fills the data
 * sheet with a birth date from the picker, and checks both the stored record and that the sheet
 * collapses. The second seeds that record first, then picks the second provider and its first
 * voucher, pays from the pay sheet and matches the shown PIN to the transaction. The third buys a
 * licence through service 23 with no data seeded and no location granted.
 */
package com.fenritec.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.emoney.EmoneyActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.RechargeSupport;
import com.fenritec.support.UserSupport;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

/**
 * E-money: a user without the personal data it needs gives it on the data sheet before the vouchers
 * load; a user with it buys a voucher with the saved card and is shown its PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class EmoneyTest {

    /**
     * JUnit creates one instance per test method, so each test gets a fresh driver.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void asksForThePersonalDataFirstAndKeepsIt() {
        State.User user = RechargeSupport.logInWithCard(app, "33000031");
        // Location is granted on Robolectric's shadow of the application before the service opens,
        // both here and in the voucher test.
        shadowOf(UserSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RechargeSupport.openService(app, app.current(), 10);
        UserSupport.goTo(app, EmoneyActivity.class);
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(app.current().findViewById(R.id.content_data_view));
        // For a user with no personal data on the server, the sheet has to reach the expanded
        // state.
        app.waitFor("the personal data sheet", () -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);

        ((EditText) app.current().findViewById(R.id.name)).setText("Ana");
        ((EditText) app.current().findViewById(R.id.last_name)).setText("Pop");
        ((EditText) app.current().findViewById(R.id.email)).setText("ana@example.com");
        app.click(R.id.birthday);
        Dialog dates = UserSupport.waitForDialog(app, "the birth date picker");
        ((SingleDateAndTimePicker) dates.findViewById(R.id.date_picker)).setDefaultDate(new GregorianCalendar(1990, 4, 4).getTime());
        // GregorianCalendar months count from zero, so (1990, 4, 4) is 4 May 1990, which the
        // server stores as 1990-05-04T00:00:00.
        UserSupport.clickInDialog(app, dates, R.id.btn_ok);
        app.click(R.id.view_btn_save);

        // Saving goes to the stub server, which keeps the data under the user's recharge part.
        // Waiting on that state lets the test read the record only after the request has landed.
        app.waitFor("the saved data", () -> user.parts.containsKey("recharge") && user.parts.get("recharge").has("personal"));
        JsonObject personal = user.parts.get("recharge").getAsJsonObject("personal");
        assertEquals("Pop", personal.get("lastname").getAsString());
        assertEquals("1990-05-04T00:00:00", personal.get("birthDate").getAsString());
        app.waitFor("the data sheet to close", () -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Test
    public void buysAVoucherWithTheSavedCardAndSeesItsPin() {
        State.User user = RechargeSupport.logInWithCard(app, "33000032");
        // Seeds the same personal record, in the same shape, that the first test saves, so this
        // user already has it when the service opens.
        JsonObject personal = new JsonObject();
        personal.addProperty("firstname", "Ana");
        personal.addProperty("lastname", "Pop");
        personal.addProperty("email", "ana@example.com");
        personal.addProperty("birthDate", "1990-05-04T00:00:00");
        JsonObject part = new JsonObject();
        part.add("personal", personal);
        user.parts.put("recharge", part);
        shadowOf(UserSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RechargeSupport.openService(app, app.current(), 10);
        UserSupport.goTo(app, EmoneyActivity.class);

        RecyclerView providers = app.current().findViewById(R.id.rv_list_category);
        // Exactly two providers must load, and row 1, the second, is the one opened.
        app.waitFor("the voucher providers", () -> providers.getAdapter() != null && providers.getAdapter().getItemCount() == 2);
        UserSupport.row(app, providers, 1).findViewById(R.id.layout_item_view).performClick();
        RecyclerView vouchers = app.current().findViewById(R.id.rv_list_products);
        app.waitFor("the vouchers", () -> vouchers.getAdapter() != null && vouchers.getAdapter().getItemCount() == 2);
        UserSupport.row(app, vouchers, 0).findViewById(R.id.layout_item_view).performClick();
        // The latest dialog may be an earlier one, so the wait also requires the pay sheet's
        // view_btn to be inside it.
        app.waitFor("the pay sheet", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.view_btn) != null);
        Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        UserSupport.clickInDialog(app, sheet, R.id.view_btn);

        // Waits for a dialog whose text holds this prefix. The last assertion checks that the
        // transaction's reference appears in the same dialog.
        Dialog result = UserSupport.waitForDialogText(app, "PIN Paysafecard 10 EUR: ");
        JsonObject txn = PayHandlers.transactions(user).get(0).getAsJsonObject();
        assertEquals("Paysafecard 10 EUR", txn.get("name").getAsString());
        // The voucher is named 10 EUR, but the transaction records an amount of 52; both values
        // are checked as the server wrote them.
        assertEquals(52, txn.get("amount").getAsDouble(), 0.001);
        assertEquals(81, txn.get("cardId").getAsInt());
        // Reads every text in the result dialog's window, so the reference is found whichever view
        // shows it.
        assertTrue(UserSupport.texts(result.getWindow().getDecorView()).toString().contains(txn.get("reference").getAsString()));
    }

    /** Licences (service 23, contract 3) list their own providers and are sold without asking for the personal data. */
    @Test
    public void buysALicenceKeyWithoutThePersonalData() {
        // There is no location grant and no personal data here, yet service 23 reaches the
        // provider list.
        State.User user = RechargeSupport.logInWithCard(app, "33000033");
        RechargeSupport.openService(app, app.current(), 23);
        UserSupport.goTo(app, EmoneyActivity.class);

        RecyclerView providers = app.current().findViewById(R.id.rv_list_category);
        app.waitFor("the licence providers", () -> providers.getAdapter() != null && providers.getAdapter().getItemCount() == 2);
        // Row 1 must be the Bitdefender provider before it is opened.
        assertTrue(UserSupport.texts(UserSupport.row(app, providers, 1)).contains("Bitdefender"));
        UserSupport.row(app, providers, 1).findViewById(R.id.layout_item_view).performClick();
        RecyclerView licences = app.current().findViewById(R.id.rv_list_products);
        // That provider offers a single licence, in row 0.
        app.waitFor("the licences", () -> licences.getAdapter() != null && licences.getAdapter().getItemCount() == 1);
        UserSupport.row(app, licences, 0).findViewById(R.id.layout_item_view).performClick();
        app.waitFor("the pay sheet", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.view_btn) != null);
        UserSupport.clickInDialog(app, org.robolectric.shadows.ShadowDialog.getLatestDialog(), R.id.view_btn);

        UserSupport.waitForDialogText(app, "PIN Bitdefender Total Security 1 an: ");
        JsonObject txn = PayHandlers.transactions(user).get(0).getAsJsonObject();
        // Charged 151 to card 81, the same card the voucher purchase used.
        assertEquals(151, txn.get("amount").getAsDouble(), 0.001);
        assertEquals(81, txn.get("cardId").getAsInt());
    }
}
