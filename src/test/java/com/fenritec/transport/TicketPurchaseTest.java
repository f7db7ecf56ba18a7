/*
 * Robolectric test of buying a city ticket with a saved card, plus the openTransport and tapRow
 * helpers that the package's other transport tests import. The test registers a user with card 71
 * and logs in. It walks from the home tile through the operator, its Tickets list and the ticket
 * to the payment screen, waits for the summary, and buys. It then checks the stored ticket's code
 * and the card charged.
 */
package com.fenritec.transport;

import static com.fenritec.support.AppDriver.find;
import static com.fenritec.support.AppDriver.tapText;
import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.transport.TransportActivity;
import com.fenritec.screens.home.menu.transport.payment.TicketPaymentActivity;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Public transport: the city's operators from the zipped dataset, a ticket's summary, paying it. */
@RunWith(RobolectricTestRunner.class)
public class TicketPurchaseTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /** Opens the transport tab as the dashboard's transport tile does. */
    static void openTransport(AppDriver app) {
        // Searches the whole window for the view showing the home screen's transport option text
        // and taps it; settle then lets the tab open.
        tapText(app.current().getWindow().getDecorView(), app.context().getString(R.string.ecran_home_optiuni_1));
        app.settle();
    }

    /** Taps the row of the current screen's list that shows the text (the list takes one tap each half second). */
    static void tapRow(AppDriver app, String text) throws InterruptedException {
        // This is a real sleep of 600 ms, longer than the half second the list needs between taps,
        // so each tapRow costs at least that much wall time.
        Thread.sleep(600);
        app.waitFor("a row showing " + text, () -> {
            // While screens change, the current activity may have no listView, which counts as not
            // ready yet rather than as an error.
            RecyclerView list = app.current().findViewById(R.id.listView);
            // laidOut is applied before the search, so the list's rows exist as views that find
            // can look through.
            return list != null && find(UserSupport.laidOut(list), text) != null;
        });
        // The tap is limited to the list, so a matching text elsewhere on the screen is not
        // tapped.
        tapText(app.current().findViewById(R.id.listView), text);
        app.settle();
    }

    @Test
    public void theCitysTicketShowsItsSummaryAndIsPaid() throws Exception {
        State.User user = UserSupport.registeredUser(UserSupport.newPhone(), "1357");
        // Card 71 is the card the last assertion expects on the transaction.
        UserSupport.saveCard(user, 71, "1111", true);
        UserSupport.logIn(app, "1357");
        openTransport(app);
        tapRow(app, "CTP Iasi");
        UserSupport.goTo(app, TransportActivity.class);
        tapRow(app, "Tickets");
        tapRow(app, "60 minutes ticket");
        UserSupport.goTo(app, TicketPaymentActivity.class);
        app.idle(Duration.ofMillis(300)); // the screen asks for the summary 200 ms after it opens
        app.waitFor("the ticket's summary", () -> app.texts().contains("60 minutes ticket"));
        // The tap comes only after the summary text appears, so the purchase is for the ticket
        // shown.
        app.click(R.id.button_buy);
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("Plata efectuata"));
        JsonArray tickets = user.parts.get("transport").getAsJsonArray("tickets");
        assertEquals(1, tickets.size());
        // One ticket is stored, and its code CTP-60 is the 60 minutes ticket's code.
        assertEquals("CTP-60", tickets.get(0).getAsJsonObject().get("code").getAsString());
        assertEquals(71, PayHandlers.transactions(user).get(0).getAsJsonObject().get("cardId").getAsInt());
    }
}
