/*
 * Drives the e-SIM purchase end to end against the stub server. openBundleSummary logs in and
 * walks from the country to the bundle to the payment summary; each test then fills the e-mail
 * field and presses buy. The successful test checks the transaction the server recorded and the
 * matching row in home's history. The invalid-address test checks the field error and that the
 * server recorded nothing.
 */
package com.fenritec.recharge;

import static org.junit.Assert.assertEquals;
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** e-SIM: a country, its data bundles, the summary with the e-mail address, payment with the saved card, the history in EUR. */
@RunWith(RobolectricTestRunner.class)
public class EsimTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own driver and no
     * driver state carries over.
     */
    private final AppDriver app = new AppDriver();

    /** Logs a user with a saved card in, opens e-SIM (service 34), picks Italia and its 5 GB bundle. */
    private State.User openBundleSummary(String localNumber) {
        State.User user = RechargeSupport.logInWithCard(app, localNumber);
        RechargeSupport.openService(app, app.current(), 34);
        RecyclerView list = (RecyclerView) UserSupport.waitForView(app, R.id.parking_recyclerview, "the e-SIM countries");
        // Waits for exactly three countries, so the click below lands on a loaded row 0 rather
        // than on an empty list.
        app.waitFor("the countries", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        UserSupport.row(app, list, 0).performClick(); // Italia
        app.waitFor("the bundles of Italia", () -> app.texts().contains("Italia 5 GB / 30 zile"));
        // The same RecyclerView now holds Italia's bundles, so row 1 is the second bundle, whose
        // text was waited for above.
        UserSupport.row(app, list, 1).performClick();
        UserSupport.goTo(app, TopUpPaymentActivity.class);
        // Waiting for "4242" as well makes sure the card is on the summary before any test presses
        // buy.
        app.waitFor("the bundle and the saved card", () -> app.texts().contains("Italia 5 GB / 30 zile")
                && app.texts().toString().contains("4242"));
        return user;
    }

    @Test
    public void buysADataBundleForACountry() {
        State.User user = openBundleSummary("33000011");
        ((EditText) app.current().findViewById(R.id.email)).setText("ana@example.com");
        app.click(R.id.button_buy);
        app.waitFor("the payment result", () -> app.dialogTexts().contains("eSIM-ul a fost trimis pe ana@example.com"));

        // The only transaction must carry the bundle's name, its price 12 and card id 81.
        JsonObject txn = RechargeHandlers.transactions(user).get(0).getAsJsonObject();
        assertEquals("Italia 5 GB / 30 zile", txn.get("name").getAsString());
        assertEquals(12, txn.get("amount").getAsDouble(), 0.001);
        assertEquals(81, txn.get("cardId").getAsInt());

        // the history shows the bundle at its price in EUR
        UserSupport.openHome(app);
        UserSupport.click(app, R.id.transactions_tab);
        app.idle(Duration.ofSeconds(1)); // the history is asked for 300 ms after the tab opens
        RecyclerView history = app.current().findViewById(R.id.history_recyclerview);
        // The history is expected to hold two items and row 1 is read; the 12 paid must appear
        // with two decimals and its currency, as "12.00 EUR".
        app.waitFor("the payment", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 2);
        List<String> row = UserSupport.texts(UserSupport.row(app, history, 1));
        assertTrue(row.toString(), row.containsAll(List.of("Italia 5 GB / 30 zile", "12.00 EUR")));
    }

    @Test
    public void anInvalidEmailKeepsThePaymentFromStarting() {
        State.User user = openBundleSummary("33000012");
        ((EditText) app.current().findViewById(R.id.email)).setText("ana@example");
        // The address ana@example has no dot after the at sign, so the click must show the field
        // error instead of paying.
        app.click(R.id.button_buy);
        assertEquals("Invalid", String.valueOf(((TextInputLayout) app.current().findViewById(R.id.til_email)).getError()));
        // Runs pending work first, so any payment request the click had queued would reach the
        // server before the empty check.
        app.settle();
        assertTrue(RechargeHandlers.transactions(user).isEmpty());
    }
}
