package com.fenritec.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.RechargeSupport;
import com.fenritec.support.StartSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mobile recharge: phone, operator's credits, summary, payment; and the number checks. */
@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest {

    private final AppDriver app = new AppDriver();

    /** Logs a new user in and taps the recharge service (id 2) of home's services menu. */
    private void openRecharge(String localNumber) {
        RechargeSupport.openService(app, StartSupport.registerAndLogIn(app, localNumber, "1357"), 2);
    }

    private void typePhone(String digits) {
        ((EditText) app.current().findViewById(R.id.phoneEt)).setText(digits);
        app.settle();
    }

    @Test
    public void rechargesAPrepaidPhone() {
        openRecharge("33000001");
        typePhone("22334455");
        assertTrue(app.current().findViewById(R.id.buttonContinue).isEnabled());
        app.click(R.id.buttonContinue);

        RecyclerView credits = app.current().findViewById(R.id.recyclerViewSelectCredit);
        app.waitFor("the operator's credits", () -> credits != null && credits.getAdapter() != null
                && credits.getAdapter().getItemCount() == 4);
        assertTrue(app.texts().contains("0722334455"));
        credits.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.settle();

        Activity summary = app.waitForNext("the recharge summary");
        assertEquals("TopUpPaymentActivity", summary.getClass().getSimpleName());
        app.waitFor("the confirmed credit", () -> app.texts().contains("Vodafone 10 RON"));
        assertTrue(app.texts().toString(), app.texts().contains("Vodafone"));
        app.click(R.id.button_buy);
        app.waitFor("the payment result", () -> app.shownDialog() != null);
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains("Reincarcarea a fost efectuata"));

        State.User user = StartSupport.server().state.users.get(StartSupport.PREFIX + "33000001");
        JsonArray txns = user.parts.get("recharge").getAsJsonArray("transactions");
        assertEquals(1, txns.size());
        JsonObject txn = txns.get(0).getAsJsonObject();
        assertEquals("0722334455", txn.get("phone").getAsString());
        assertEquals(10.5, txn.get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void continueStaysOffForANumberThatIsNotAPhone() {
        openRecharge("33000002");
        typePhone("2233");
        assertFalse(app.current().findViewById(R.id.buttonContinue).isEnabled());
        typePhone("2233xx55");
        assertFalse(app.current().findViewById(R.id.buttonContinue).isEnabled());
    }

    @Test
    public void aNumberOfNoOperatorIsRefusedByTheServer() {
        openRecharge("33000003");
        typePhone("02334455");
        app.click(R.id.buttonContinue);
        app.waitFor("the refusal", () -> app.shownDialog() != null);
        assertTrue(app.dialogTexts().toString(),
                app.dialogTexts().contains("Operatorul numarului nu ofera reincarcari"));
    }
}
