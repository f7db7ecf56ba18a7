/*
 * Robolectric tests of a ticket sold by SMS. openSmsTicket brings a new user to the SMS ticket's
 * summary. buyBySms installs a fake messaging activity for smsto intents, taps buy, checks the
 * intent's number and body, and waits for the server's confirmation status. Each test then hands
 * back a result, sent or cancelled, or turns on activity checking so that nothing resolves, and
 * checks which tickets and SMS requests the server holds. tearDown turns activity checking off
 * after each test.
 */
package com.fenritec.transport;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenritec.R;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.screens.home.menu.transport.TransportActivity;
import com.fenritec.screens.home.menu.transport.payment.TicketPaymentActivity;
import com.fenritec.stubserver.State;
import com.fenritec.stubserver.TransportHandlers;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * A transport ticket sold by SMS: the app hands the operator's SMS to the phone's SMS app and
 * confirms it; the ticket is the user's once the SMS reaches the operator's short number.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsPayTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    @After
    public void tearDown() {
        // Turns off the activity checking that the last test turns on, so that setting does not
        // reach later tests.
        shadowOf((android.app.Application) app.context()).checkActivities(false);
    }

    /** Logs in and opens the SMS ticket's summary. */
    private State.User openSmsTicket() throws Exception {
        // No card is saved here, unlike the other purchase tests, since paying by SMS does not
        // charge a card.
        State.User user = UserSupport.registeredUser(UserSupport.newPhone(), "1357");
        UserSupport.logIn(app, "1357");
        TicketPurchaseTest.openTransport(app);
        TicketPurchaseTest.tapRow(app, "CTP Iasi");
        UserSupport.goTo(app, TransportActivity.class);
        TicketPurchaseTest.tapRow(app, "Tickets");
        TicketPurchaseTest.tapRow(app, "60 minutes SMS ticket");
        UserSupport.goTo(app, TicketPaymentActivity.class);
        app.idle(Duration.ofMillis(300)); // the screen asks for the summary 200 ms after it opens
        // Buying only makes sense once the summary of the SMS ticket is shown.
        app.waitFor("the ticket's summary", () -> app.texts().contains("60 minutes SMS ticket"));
        return user;
    }

    /** Buys the SMS ticket: the phone's SMS app opens with the operator's SMS and the server answers the app's confirmation. */
    private Intent buyBySms() {
        // the phone's SMS app
        ComponentName messaging = new ComponentName("com.android.messaging", "com.android.messaging.ui.ConversationActivity");
        // An implicit intent started as an activity is matched with CATEGORY_DEFAULT, so the
        // filter needs that category as well as ACTION_SENDTO and the smsto scheme to resolve.
        IntentFilter smsto = new IntentFilter(Intent.ACTION_SENDTO);
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        smsto.addDataScheme("smsto");
        // Registers the activity and then its filter with the shadow package manager, so the buy
        // button's smsto intent finds an app to open.
        shadowOf(app.context().getPackageManager()).addActivityIfNotPresent(messaging);
        shadowOf(app.context().getPackageManager()).addIntentFilterForActivity(messaging, smsto);

        app.click(R.id.button_buy);
        ShadowActivity screen = shadowOf(app.current());
        // peek does not consume the started intent; the get on the next line takes it, so that its
        // result can be handed back later.
        app.waitFor("the SMS app", () -> screen.peekNextStartedActivityForResult() != null);
        Intent sms = screen.getNextStartedActivityForResult().intent;
        // The intent must address the operator's short number and carry the ticket's SMS text as
        // its body.
        assertEquals("smsto:7479", sms.getDataString());
        assertEquals("CTP60", sms.getStringExtra("sms_body"));
        // The status contains "va fi emis" only after the server has answered the app's
        // confirmation; waiting on it keeps later checks from racing that call.
        app.waitFor("the server's confirmation", () -> ((BasePayScreenActivity) app.current()).getSmsMessageStatus().contains("va fi emis"));
        return sms;
    }

    @Test
    public void theTicketIsTheUsersWhenItsSmsReachesTheOperator() throws Exception {
        State.User user = openSmsTicket();
        Intent sms = buyBySms();
        // Confirming alone gives no ticket; the ticket waits for the SMS.
        assertEquals(0, user.parts.get("transport").getAsJsonArray("tickets").size());

        // The stub's receiveSms plays the operator getting the SMS from the user's phone at 7479,
        // and must report that it accepted it.
        assertTrue(TransportHandlers.receiveSms(UserSupport.server().state, user.phone, "7479", "CTP60")); // the SMS is sent
        shadowOf(app.current()).receiveResult(sms, Activity.RESULT_OK, null); // back from the SMS app
        app.settle();
        // The dialog texts are passed as the failure message, so a failed run shows what the
        // dialog said instead.
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains("Biletul CTP-SMS va fi emis cand SMS-ul ajunge la 7479"));
        JsonArray tickets = user.parts.get("transport").getAsJsonArray("tickets");
        // Exactly one ticket is issued, with the SMS ticket's code, and it is marked as paid by
        // SMS.
        assertEquals(1, tickets.size());
        JsonObject ticket = tickets.get(0).getAsJsonObject();
        assertEquals("CTP-SMS", ticket.get("code").getAsString());
        assertEquals("SMS", ticket.get("paidBy").getAsString());
    }

    @Test
    public void aCancelledSmsGivesNoTicket() throws Exception {
        State.User user = openSmsTicket();
        Intent sms = buyBySms();
        shadowOf(app.current()).receiveResult(sms, Activity.RESULT_CANCELED, null); // the SMS is not sent
        app.settle();
        assertEquals(0, user.parts.get("transport").getAsJsonArray("tickets").size());
        // The SMS request stays recorded as the only entry even though no ticket is issued.
        assertEquals(1, user.parts.get("transport").getAsJsonObject("smsRequests").size());
    }

    @Test
    public void aPhoneThatCannotSendTheSmsIsToldSoAndNothingIsConfirmed() throws Exception {
        State.User user = openSmsTicket();
        // no SMS app, and nothing that starts the chooser either
        shadowOf((android.app.Application) app.context()).checkActivities(true);
        // With activity checking on and no SMS app registered, starting the SMS intent fails, and
        // the app must show service_unavailable_sms.
        app.click(R.id.button_buy);
        app.waitFor("the refusal", () -> app.dialogTexts().contains(app.context().getString(R.string.service_unavailable_sms)));
        assertEquals(0, user.parts.get("transport").getAsJsonArray("tickets").size());
        // The request made before sending remains the single entry, and no ticket is issued.
        assertEquals(1, user.parts.get("transport").getAsJsonObject("smsRequests").size());
    }
}
