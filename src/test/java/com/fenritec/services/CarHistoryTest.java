/*
 * Exercises car history by chassis number. openCarHistory registers a user, saves card 71 for them
 * and logs in; search types a chassis and presses next; and the first product of the returned list
 * is chosen. payWithTheSavedCard goes on to the summary, fills in the e-mail and the consent,
 * buys, and picks the saved card if a choice is offered. The tests then read the dialogs and the
 * stub server's transactions.
 */
package com.fenritec.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.carhistory.adapter.AdapterSelectProducts;
import com.fenritec.screens.home.menu.carhistory.CheckCarHistoryActivity;
import com.fenritec.screens.home.menu.carhistory.payment.CarHistoryPaymentActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.fenritec.support.StartSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Car history by chassis number: a product of a chassis paid and its report shown, and a chassis number refused. */
@RunWith(RobolectricTestRunner.class)
public class CarHistoryTest {

    private final AppDriver app = new AppDriver();

    private State.User openCarHistory(String localNumber) {
        StartSupport.register(app, localNumber, "2468");
        State.User user = StartSupport.server().state.users.get(StartSupport.PREFIX + localNumber);
        // The card is saved on the server's user before the PIN is typed, so it already exists
        // when login completes.
        UserSupport.saveCard(user, 71, "7171", true);
        StartSupport.typePin(app, "2468");
        app.waitForNext("home after login");
        // The search screen is started directly, not through home's menu.
        app.start(new Intent(app.context(), CheckCarHistoryActivity.class));
        return user;
    }

    private void search(String vin) {
        ((EditText) app.current().findViewById(R.id.chassis)).setText(vin);
        // The button must be enabled for the typed chassis, or the click below would prove
        // nothing.
        assertTrue(app.current().findViewById(R.id.button_next).isEnabled());
        app.click(R.id.button_next);
    }

    @Test
    public void theChosenProductOfAChassisIsPaidWithTheSavedCardAndItsReportShown() {
        State.User user = openCarHistory("37000001");
        search("WVWZZZ1JZXW000012");
        RecyclerView list = app.current().findViewById(R.id.rv_list_select);
        chooseFirstProduct(list);
        TextView total = app.current().findViewById(R.id.info_action_amount);
        assertTrue(total.getText().toString(), total.getText().toString().contains("RON"));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.action_continue).getVisibility());
        // The report is absent from the user's services data before payment, so the report shown
        // later comes from this payment.
        assertFalse(user.parts.get("services").has("reportWVWZZZ1JZXW000012"));

        payWithTheSavedCard();
        app.waitFor("the report", () -> app.dialogTexts().toString().contains("Raport WVWZZZ1JZXW000012"));
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().toString().contains("a fost efectuata"));
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        // The first product is paid at 25 and charged to card 71, the one saved in openCarHistory.
        assertEquals(25, paid.get("amount").getAsDouble(), 0.001);
        assertEquals(71, paid.get("cardId").getAsInt());
    }

    @Test
    public void aProductChosenAgainAfterANewSearchIsPaidAtItsPriceOnce() {
        State.User user = openCarHistory("37000003");
        search("WVWZZZ1JZXW000012");
        RecyclerView list = app.current().findViewById(R.id.rv_list_select);
        chooseFirstProduct(list);
        // Searching the same chassis again reloads the products. The wait below needs at least two
        // items with the first no longer selected, which shows the earlier choice was reset.
        search("WVWZZZ1JZXW000012");
        AdapterSelectProducts products = (AdapterSelectProducts) list.getAdapter();
        app.waitFor("the products again, none chosen", () -> products.getItems().size() >= 2 && !products.getItems().get(0).getSelected());
        app.settle();
        tapFirstProduct(list);

        payWithTheSavedCard();
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
        // Still 25, as for the single product in the first test, so the choice made before the
        // second search adds nothing to the price.
        assertEquals(25, PayHandlers.transactions(user).get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }

    /** Waits for the chassis' products and taps the first. */
    private void chooseFirstProduct(RecyclerView list) {
        app.waitFor("the products", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        // Settling after the wait lets the rows be laid out, since tapFirstProduct reads a child
        // view rather than an adapter item.
        app.settle();
        tapFirstProduct(list);
    }

    private void tapFirstProduct(RecyclerView list) {
        // getChildAt(0) is the first view on screen, which is row 0 only while the list is not
        // scrolled.
        list.getChildAt(0).findViewById(R.id.layout_item_view).performClick();
        app.settle();
    }

    /** Continues to the summary, fills it in and pays with the saved card. */
    private void payWithTheSavedCard() {
        app.click(R.id.action_continue);
        CarHistoryPaymentActivity pay = UserSupport.goTo(app, CarHistoryPaymentActivity.class);
        ((EditText) pay.findViewById(R.id.email)).setText("ana@example.com");
        ((CheckBox) pay.findViewById(R.id.check_agree)).setChecked(true);
        app.click(R.id.button_buy);
        takeSavedCard(app);
    }

    /** Takes the saved card where the pay flow offers the card choice. */
    static void takeSavedCard(AppDriver app) {
        // Settling first lets the dialog opened by the buy click appear before it is looked up.
        app.settle();
        Dialog dialog = UserSupport.dialog();
        // If there is no dialog, or it has no card list, the flow went on without a card choice
        // and nothing is clicked.
        RecyclerView cards = dialog == null ? null : dialog.findViewById(R.id.rv_cards_list);
        if (cards != null) {
            UserSupport.row(app, cards, 0).findViewById(R.id.layout_selector).performClick();
        }
    }

    @Test
    public void aChassisNumberWithLettersThatNoneHasIsRefused() {
        openCarHistory("37000002");
        search("WVWZZZ1JZXW0000IO");
        app.waitFor("the refusal", () -> app.shownDialog() != null);
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().toString().contains("sasiu invalid"));
    }
}
