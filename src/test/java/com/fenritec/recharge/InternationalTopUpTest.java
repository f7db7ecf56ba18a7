/*
 * Runs an international top-up. Service 19 opens with the first country's calling code, and the
 * typed local number is continued to its operators. TIM and then its 20 EUR credit are chosen, and
 * the summary prices the credit in RON before buy. The recorded transaction is then checked for
 * the full number, the RON amount and the card.
 */
package com.fenritec.recharge;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity;
import com.fenritec.stubserver.RechargeHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.RechargeSupport;
import com.fenritec.support.UserSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** International top-up: a foreign number, its operator, a credit, payment in RON with the saved card. */
@RunWith(RobolectricTestRunner.class)
public class InternationalTopUpTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void topsUpAForeignNumber() {
        State.User user = RechargeSupport.logInWithCard(app, "33000021");
        RechargeSupport.openService(app, app.current(), 19);
        app.waitFor("the first country's calling code", () -> app.texts().contains("39"));
        ((EditText) app.current().findViewById(R.id.phoneEt)).setText("3123456789");
        // Lets the screen's reactions to the typed text run before continue is clicked.
        app.settle();
        app.click(R.id.buttonContinue);

        RecyclerView items = (RecyclerView) UserSupport.waitForView(app, R.id.recyclerViewSelectCredit, "the operators");
        app.waitFor("the number's two operators", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
        View tim = UserSupport.row(app, items, 0);
        assertEquals("[TIM]", UserSupport.texts(tim).toString());
        tim.performClick();
        // The same list first shows the operators and then TIM's credits; the heading "Alegeti
        // creditul" marks the switch, so row 1 below is a credit row.
        app.waitFor("TIM's credits", () -> app.texts().contains("Alegeti creditul"));
        View credit = UserSupport.row(app, items, 1);
        assertEquals("[TIM 20 EUR, Credit 20 EUR]", UserSupport.texts(credit).toString());
        credit.performClick();

        UserSupport.goTo(app, TopUpPaymentActivity.class);
        // The 20 EUR credit is charged as 102.00 RON, the amount later asserted on the
        // transaction.
        app.waitFor("the credit's price in RON and the saved card", () -> app.texts().contains("102.00 RON")
                && app.texts().toString().contains("4242"));
        app.click(R.id.button_buy);
        app.waitFor("the payment result", () -> app.dialogTexts().contains("Reincarcarea internationala a fost efectuata"));

        JsonObject txn = RechargeHandlers.transactions(user).get(0).getAsJsonObject();
        // The stored phone is the calling code joined to the typed number: "39" + "3123456789" =
        // "393123456789".
        assertEquals("393123456789", txn.get("phone").getAsString());
        assertEquals(102, txn.get("amount").getAsDouble(), 0.001);
        assertEquals(81, txn.get("cardId").getAsInt());
    }
}
