/*
 * Drives the WLC car park booking through the app against the stub server. A shared helper opens
 * the place from home, waits for the lots and fills the form. One test books a three-day stay and
 * pays with the saved card. One enters a same-day stay and expects a refusal with nothing booked.
 * One makes the lots request fail with a 500, checks that Next still reaches the server, and
 * afterwards puts the stock endpoints back.
 */
package com.fenritec.parking;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.wlc.WlcActivity;
import com.fenritec.screens.payment.wlc.WlcPaymentActivity;
import com.fenritec.stubserver.ParkingHandlers;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.stubserver.StubServer;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.LocalDate;

/** Booking a stay at the WLC airport car park: the form, the offer, the payment with the saved card. */
@RunWith(RobolectricTestRunner.class)
public class WlcParkingTest {

    /**
     * JUnit builds a new instance for each test method, so each test drives the app through its
     * own AppDriver.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /**
     * Sets the text directly on the current screen's view, so the id must name a TextView or a
     * subclass on that screen; if the view is missing, this throws a NullPointerException.
     */
    private void type(int id, String text) {
        ((TextView) app.current().findViewById(id)).setText(text);
    }

    /** Opens the WLC form from home's parking places and fills it for a stay from tomorrow to the day given. */
    private void fillForm(LocalDate pickUp) {
        ParkingSteps.openPlace(app, "WLC Parking");
        UserSupport.goTo(app, WlcActivity.class);
        // The form is filled only after the location field shows the first lot, that is, once the
        // lots request has answered.
        app.waitFor("the car park's lots", () -> ((TextView) app.current().findViewById(R.id.location)).getText().toString().equals("WLC Otopeni P1"));
        type(R.id.registration_number, "IS10ABC");
        // Drop-off is always tomorrow at 10:00, while the pick-up day comes from the caller,
        // always at 18:00.
        type(R.id.drop_off_date, LocalDate.now().plusDays(1).toString());
        type(R.id.drop_off_time, "10:00");
        type(R.id.pick_up_date, pickUp.toString());
        type(R.id.pick_up_time, "18:00");
        type(R.id.full_name, "Ana Pop");
        type(R.id.email, "ana@example.com");
        app.click(R.id.button_next);
    }

    @Test
    public void booksAStayPaidWithTheSavedCard() {
        State.User user = ParkingSteps.userWithCardAndCar();
        fillForm(LocalDate.now().plusDays(4));
        UserSupport.goTo(app, WlcPaymentActivity.class);
        app.click(R.id.button_buy);
        app.waitFor("the booking", () -> app.dialogTexts().toString().contains("Rezervarea pentru IS10ABC a fost confirmata"));
        JsonObject booking = ParkingHandlers.data(user).getAsJsonArray("wlc").get(0).getAsJsonObject();
        // With drop-off tomorrow and pick-up four days from now, the booking records a TotalPrice
        // of 7500 while the card is charged 75.0, a hundredth of it.
        assertEquals(7500, booking.get("TotalPrice").getAsInt());
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        assertEquals(71, paid.get("cardId").getAsInt());
        assertEquals(75.0, paid.get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void aStayThatEndsTheDayItStartsGetsNoOffer() {
        State.User user = ParkingSteps.userWithCardAndCar();
        // A pick-up on the drop-off day (10:00 to 18:00) is refused, and the stub keeps an empty
        // WLC booking list.
        fillForm(LocalDate.now().plusDays(1));
        app.waitFor("the refusal", () -> app.dialogTexts().toString().contains("Perioada aleasa nu este valida"));
        assertEquals(0, ParkingHandlers.data(user).getAsJsonArray("wlc").size());
    }

    @Test
    public void nextStillAsksForAnOfferWhenTheCarParksLotsFailedToLoad() throws Exception {
        ParkingSteps.userWithCardAndCar();
        StubServer server = UserSupport.server();
        // Every call to the lots endpoint now answers 500 with an empty body.
        server.endpoint("getLocationsWLC", call -> { throw new StubServer.Reply(500, ""); });
        try {
            ParkingSteps.openPlace(app, "WLC Parking");
            UserSupport.goTo(app, WlcActivity.class);
            app.confirmDialog(); // the lots could not be loaded
            type(R.id.registration_number, "IS10ABC");
            type(R.id.drop_off_date, LocalDate.now().plusDays(1).toString());
            type(R.id.drop_off_time, "10:00");
            type(R.id.pick_up_date, LocalDate.now().plusDays(4).toString());
            type(R.id.pick_up_time, "18:00");
            type(R.id.full_name, "Ana Pop");
            type(R.id.email, "ana@example.com");
            app.click(R.id.button_next);
            app.waitFor("the server's answer to the offer", () -> app.dialogTexts().toString().contains("Parcarea aleasa nu exista"));
            assertTrue(app.current() instanceof WlcActivity);
        } finally {
            // Runs even when an assertion above fails, so the 500 handler does not stay on the
            // server after this test.
            Method register = ParkingHandlers.class.getDeclaredMethod("register", StubServer.class);
            register.setAccessible(true); // package-private: puts the stock WLC endpoints back
            register.invoke(new ParkingHandlers(), server);
        }
    }
}
