/*
 * Covers the mobile recharge screen. openRecharge logs in with a saved card and opens service 2,
 * and typePhone enters digits and lets the screen react. The tests then follow the full payment,
 * the continue button's own number check, or the server's refusal. The paid test checks the
 * transaction the stub server recorded.
 */
package com.fenritec.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity;
import com.fenritec.stubserver.RechargeHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.RechargeSupport;
import com.fenritec.support.UserSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mobile recharge: phone, operator's credits, summary, payment with the saved card; and the number checks. */
@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest {

    private final AppDriver app = new AppDriver();

    /** Logs a new user with a saved card in and taps the recharge service (id 2) of home's services menu. */
    private State.User openRecharge(String localNumber) {
        State.User user = RechargeSupport.logInWithCard(app, localNumber);
        RechargeSupport.openService(app, app.current(), 2);
        UserSupport.waitForView(app, R.id.phoneEt, "the recharge phone field");
        return user;
    }

    private void typePhone(String digits) {
        ((EditText) app.current().findViewById(R.id.phoneEt)).setText(digits);
        // Settling lets the screen's reactions to the text, such as the continue button's state,
        // run before the caller asserts or clicks.
        app.settle();
    }

    @Test
    public void rechargesAPrepaidPhone() {
        State.User user = openRecharge("33000001");
        typePhone("22334455");
        // Eight digits are accepted, so continue is enabled.
        assertTrue(app.current().findViewById(R.id.buttonContinue).isEnabled());
        app.click(R.id.buttonContinue);

        RecyclerView credits = (RecyclerView) UserSupport.waitForView(app, R.id.recyclerViewSelectCredit, "the operator's credits");
        app.waitFor("the operator's credits", () -> credits.getAdapter() != null && credits.getAdapter().getItemCount() == 4);
        // The eight typed digits 22334455 are shown as 0722334455, the same form the transaction's
        // phone is later checked for.
        assertTrue(app.texts().contains("0722334455"));
        // Of the four credits, row 1 is the one the summary must then show as Vodafone 10 RON.
        UserSupport.row(app, credits, 1).performClick();

        UserSupport.goTo(app, TopUpPaymentActivity.class);
        app.waitFor("the confirmed credit and the saved card", () -> app.texts().contains("Vodafone 10 RON")
                && app.texts().toString().contains("4242"));
        app.click(R.id.button_buy);
        // Fetched once; the wait polls this array as the server fills it.
        JsonArray txns = RechargeHandlers.transactions(user);
        app.waitFor("the recharge to be paid", () -> txns.size() == 1);
        app.waitFor("the payment result", () -> app.dialogTexts().contains("Reincarcarea a fost efectuata"));

        JsonObject txn = txns.get(0).getAsJsonObject();
        assertEquals("0722334455", txn.get("phone").getAsString());
        // The server records 10.5 for the credit labelled Vodafone 10 RON, and the test pins both
        // values.
        assertEquals(10.5, txn.get("amount").getAsDouble(), 0.001);
        assertEquals(81, txn.get("cardId").getAsInt());
    }

    @Test
    public void continueStaysOffForANumberThatIsNotAPhone() {
        openRecharge("33000002");
        // Four digits are too short, and eight characters that include letters are refused too;
        // continue stays disabled both times.
        typePhone("2233");
        assertFalse(app.current().findViewById(R.id.buttonContinue).isEnabled());
        typePhone("2233xx55");
        assertFalse(app.current().findViewById(R.id.buttonContinue).isEnabled());
    }

    @Test
    public void aNumberOfNoOperatorIsRefusedByTheServer() {
        openRecharge("33000003");
        // Here the refusal comes as a dialog after continue, carrying the server's message that
        // the operator offers no recharges.
        typePhone("02334455");
        app.click(R.id.buttonContinue);
        app.waitFor("the refusal", () -> app.dialogTexts().contains("Operatorul numarului nu ofera reincarcari"));
    }
}
