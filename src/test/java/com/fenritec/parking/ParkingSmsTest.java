/*
 * Follows a street parking paid by SMS. The package manager is given an activity that accepts
 * smsto intents, so the app has an SMS app to hand the message to. After the zone 3 lot is tapped
 * and paid, the test checks the SMS intent's number and body and lets the server receive that SMS.
 * Only then does it return RESULT_OK to the map, whose banner says the parking starts when the SMS
 * arrives. The server ends with one parking, paid by SMS, and no card transaction.
 */
package com.fenritec.parking;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.parkingMaps.ParkingMapsActivity;
import com.fenritec.stubserver.ParkingHandlers;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.stubserver.TransportHandlers;
import com.fenritec.support.AppDriver;
import com.fenritec.support.MapSupport;
import com.fenritec.support.UserSupport;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Street parking in a zone paid by SMS: the app hands the zone's SMS to the phone's SMS app and
 * confirms it; the parking starts once the SMS reaches the zone's number.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingSmsTest {

    /**
     * The map position tapped to pick the zone 3 lot.
     */
    private static final LatLng ZONE_3 = new LatLng(47.1780, 27.5700);

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    private String text(int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    @Test
    public void theParkingStartsWhenItsSmsReachesTheZonesNumber() {
        // the phone's SMS app
        ComponentName messaging = new ComponentName("com.android.messaging", "com.android.messaging.ui.ConversationActivity");
        // The filter matches ACTION_SENDTO with an smsto: URI in the default category, which is
        // the form of the intent the app starts.
        IntentFilter smsto = new IntentFilter(Intent.ACTION_SENDTO);
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        smsto.addDataScheme("smsto");
        shadowOf(app.context().getPackageManager()).addActivityIfNotPresent(messaging);
        shadowOf(app.context().getPackageManager()).addIntentFilterForActivity(messaging, smsto);

        State.User user = ParkingSteps.userWithCardAndCar();
        ParkingSteps.openPlace(app, "Parcare stradala");
        ParkingMapsActivity parking = UserSupport.goTo(app, ParkingMapsActivity.class);
        MapSupport map = MapSupport.ready(parking);
        map.loaded();
        app.waitFor("the lots", () -> !parking.getLocalParkingHints().isEmpty());
        map.tap(ZONE_3);
        app.waitFor("the lot's pay sheet", () -> text(R.id.parking_name).equals("Zona 3 Copou"));
        assertTrue(parking.isSms());
        app.click(R.id.pay_parking);

        ShadowActivity screen = shadowOf(parking);
        // The app starts the SMS app for a result, so the test waits for that request and takes it
        // from the queue.
        app.waitFor("the SMS app", () -> screen.peekNextStartedActivityForResult() != null);
        Intent sms = screen.getNextStartedActivityForResult().intent;
        assertEquals("smsto:7420", sms.getDataString());
        assertEquals("ZONA3 IS10ABC", sms.getStringExtra("sms_body"));
        app.waitFor("the server's confirmation", () -> parking.getSmsMessageStatus().contains("va incepe"));
        // Before the SMS reaches the zone's number, the server holds no active parking.
        assertEquals(0, ParkingHandlers.data(user).getAsJsonArray("active").size());
        assertTrue(TransportHandlers.receiveSms(UserSupport.server().state, user.phone, "7420", "ZONA3 IS10ABC")); // the SMS is sent
        screen.receiveResult(sms, Activity.RESULT_OK, null); // back from the SMS app
        app.settle();
        app.waitFor("the parking's banner", () -> text(R.id.notification_info).contains("Parcarea pentru IS10ABC va incepe cand SMS-ul ajunge la 7420"));

        JsonArray active = ParkingHandlers.data(user).getAsJsonArray("active");
        // Receiving the SMS adds exactly one parking, for zone 3, marked as paid by SMS.
        assertEquals(1, active.size());
        JsonObject parked = active.get(0).getAsJsonObject();
        assertEquals("ZONA3", parked.get("parkingCode").getAsString());
        assertEquals("SMS", parked.get("paidBy").getAsString());
        // Paid by SMS, so no card transaction is recorded.
        assertEquals(0, PayHandlers.transactions(user).size());
    }
}
