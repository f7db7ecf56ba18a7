package com.fenritec.billpay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.bridgetax.BridgeTaxActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.RechargeSupport;
import com.fenritec.support.UserSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Auto taxes, donations and gift cards (home services 30, 32, 36) share one screen over the bill
 * pay data set: an auto tax costs what the server says is due, a gift card (as a donation) its
 * product's value; each is paid with the saved card.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTaxTest {

    private final AppDriver app = new AppDriver();
    private State.User user;

    /** Logs a user with a saved card in, opens the home service, picks its only product; ends at the pay sheet's amount. */
    private BridgeTaxActivity pick(int serviceId, String amount) {
        UserSupport.freshApp();
        user = UserSupport.registeredUser(UserSupport.newPhone(), "1357");
        UserSupport.saveCard(user, 91, "4242", true);
        Activity home = UserSupport.logIn(app, "1357");
        RechargeSupport.openService(app, home, serviceId);
        BridgeTaxActivity screen = UserSupport.goTo(app, BridgeTaxActivity.class);
        RecyclerView products = screen.findViewById(R.id.rv_list_category);
        app.waitFor("the service's products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        UserSupport.row(app, products, 0).performClick();
        TextView shown = screen.findViewById(R.id.payment_amount_big);
        app.waitFor("the amount to pay", () -> amount.equals(shown.getText().toString()));
        return screen;
    }

    @Test
    public void paysTheAutoTaxDueOnceWithTheSavedCard() {
        BridgeTaxActivity screen = pick(30, "452.00");
        screen.findViewById(R.id.content_pay_invoice).findViewById(R.id.view_btn).performClick();

        UserSupport.waitForDialogText(app, "Plata de 452.00 catre Impozit auto 2026 a fost efectuata");
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        assertEquals("2001", paid.get("reference").getAsString());
        assertEquals(91, paid.get("cardId").getAsInt());

        // Paid, the tax has nothing left due: picking it again is refused.
        UserSupport.row(app, screen.findViewById(R.id.rv_list_category), 0).performClick();
        app.waitFor("the refusal", () -> "Nu aveti nimic de plata pentru Impozit auto 2026".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buysAGiftCardAtItsValueAndSeesItsCode() {
        BridgeTaxActivity screen = pick(36, "101.50");
        screen.findViewById(R.id.content_pay_invoice).findViewById(R.id.view_btn).performClick();

        UserSupport.waitForDialogText(app, "Plata de 101.50 catre Card cadou 100 lei a fost efectuata");
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        UserSupport.waitForDialogText(app, "Cod card cadou: " + paid.get("reference").getAsString());
    }
}
