/*
 * Exercises street parking on the map for a user with card 71 and car IS10ABC. openMap builds that
 * user and, if a zone is given, parks the car there for an hour. It then goes from home to the
 * street-parking place and waits for the map and its lot hints. It stores the user and the map
 * helper in fields the tests read afterwards, so every test calls it first. The tests list the
 * lots near a broadcast location, pay on a tapped lot, extend a parked car's time, and expect a
 * refusal for a car already parked in another zone.
 */
package com.fenritec.parking;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.fenritec.R;
import com.fenritec.screens.home.menu.parkingMaps.ParkingMapsActivity;
import com.fenritec.screens.home.menu.parkingMaps.utils.tracker.LocationUpdateServices;
import com.fenritec.stubserver.ParkingHandlers;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.MapSupport;
import com.fenritec.support.UserSupport;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Street parking on the map: the lots around, paying a parking on a tapped lot, extending one, a refusal. */
@RunWith(RobolectricTestRunner.class)
public class StreetParkingTest {

    /**
     * Map positions tapped to pick the zone 1 and zone 2 lots.
     */
    private static final LatLng ZONE_1 = new LatLng(47.1620, 27.5880);
    private static final LatLng ZONE_2 = new LatLng(47.1650, 27.5700);

    private final AppDriver app = new AppDriver();
    /**
     * Both fields are set by openMap and stay null until it runs.
     */
    private State.User user;
    private MapSupport map;

    @Before
    public void setUp() {
        freshApp();
    }

    /**
     * A user with a saved card and the car IS10ABC (parked for an hour in the zone given, if any)
     * opens Iasi's parking map from home's parking places; the map loads the lots.
     */
    private ParkingMapsActivity openMap(Object[] parkedIn) {
        user = ParkingSteps.userWithCardAndCar();
        // With null the car stays unparked, so the map opens with no active parking.
        if (parkedIn != null) ParkingHandlers.park(user, parkedIn, "IS10ABC", 60);
        ParkingSteps.openPlace(app, "Parcare stradala");
        ParkingMapsActivity parking = UserSupport.goTo(app, ParkingMapsActivity.class);
        map = MapSupport.ready(parking);
        map.loaded();
        app.waitFor("the lots", () -> !parking.getLocalParkingHints().isEmpty());
        return parking;
    }

    private String text(int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheLotsAroundTheUser() {
        openMap(null);
        // The permission is granted after the map has opened. The location then arrives as a local
        // broadcast in the form the location service sends.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location("gps");
        // 0.002 degrees of latitude is about 220 m north of zone 1. Zone 2 is 0.018 degrees of
        // longitude away, about 1.4 km at this latitude.
        here.setLatitude(ZONE_1.latitude + 0.002);
        here.setLongitude(ZONE_1.longitude);
        LocalBroadcastManager.getInstance(app.context()).sendBroadcast(new Intent(LocationUpdateServices.ACTION_BROADCAST)
                .putExtra(LocationUpdateServices.EXTRA_LOCATION, here));
        app.settle();
        app.click(R.id.fast_parking);
        app.waitFor("the lot near by", () -> {
            app.idle(Duration.ofMillis(50));
            // The nearby list fills after the tap, so the driver advances 50 ms between checks
            // until zone 1 shows.
            return app.texts().contains("Zona 1 Centru");
        });
        // Zone 2, about 1.4 km away, must not be listed.
        assertTrue(app.texts().toString(), !app.texts().contains("Zona 2 Gara"));
    }

    @Test
    public void paysAParkingOnATappedLot() {
        openMap(null);
        map.tap(ZONE_1);
        app.waitFor("the lot's pay sheet", () -> text(R.id.parking_name).equals("Zona 1 Centru"));
        assertEquals("IS10ABC", text(R.id.number_plate_info));
        // the lot's first ticket as the stub prices it: half an hour of zone 1's 5.00 RON an hour
        View sheet = app.current().findViewById(R.id.bottom_parking_payment_details);
        assertEquals("2.50 RON", ((TextView) sheet.findViewById(R.id.info_button_text_amount)).getText().toString());
        assertEquals("30 min - 2.50 RON", ((TextView) sheet.findViewById(R.id.payment_amount)).getText().toString());
        app.click(R.id.pay_parking);
        app.waitFor("the parking's banner", () -> text(R.id.notification_info).contains("IS10ABC"));
        // The banner naming the plate and a badge of 1 show that the parking started; the server
        // then holds it in zone 1 and card 71 paid 2.50.
        app.waitFor("the badge", () -> text(R.id.count_parked_cars).equals("1"));
        JsonArray active = ParkingHandlers.data(user).getAsJsonArray("active");
        assertEquals("ZONA1", active.get(0).getAsJsonObject().get("parkingCode").getAsString());
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        assertEquals(71, paid.get("cardId").getAsInt());
        assertEquals(2.5, paid.get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void extendsAnActiveParking() {
        openMap(ParkingHandlers.ZONES[0]);
        // This object is read again after the extension, so the endDate check relies on the server
        // updating the same JSON in place.
        JsonObject parked = ParkingHandlers.data(user).getAsJsonArray("active").get(0).getAsJsonObject();
        long end = parked.get("endDate").getAsLong();
        app.waitFor("the badge", () -> text(R.id.count_parked_cars).equals("1"));
        app.click(R.id.parked_cars);
        // The row showing the plate in the parked cars list; its multiple_layout view opens the
        // car's sheet.
        ParkingSteps.clickRow(app, "IS10ABC", R.id.multiple_layout);
        View parkedCar = app.current().findViewById(R.id.bottom_parked_car);
        // Extend is tapped only once the parked car's sheet is fully expanded.
        app.waitFor("the parked car's sheet", () -> BottomSheetBehavior.from(parkedCar).getState() == BottomSheetBehavior.STATE_EXPANDED);
        app.click(R.id.action_parking_extend);
        app.waitFor("the extension's banner", () -> text(R.id.notification_info).contains("IS10ABC"));
        // One extension adds 30 minutes: 30 × 60 000 = 1 800 000 ms onto the old end.
        assertEquals(end + 30 * 60_000L, parked.get("endDate").getAsLong());
        assertEquals(71, PayHandlers.transactions(user).get(0).getAsJsonObject().get("cardId").getAsInt());
    }

    @Test
    public void aCarParkedElsewhereIsRefusedASecondParking() {
        // The car is already parked in zone 1, so paying on the zone 2 lot must be refused.
        openMap(ParkingHandlers.ZONES[0]);
        map.tap(ZONE_2);
        app.waitFor("the lot's pay sheet", () -> text(R.id.parking_name).equals("Zona 2 Gara"));
        app.click(R.id.pay_parking);
        // The refusal is a toast. String.valueOf keeps the wait polling while no toast has been
        // shown.
        app.waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("are deja o parcare activa"));
        // The first parking stays the only one and nothing is charged.
        assertEquals(1, ParkingHandlers.data(user).getAsJsonArray("active").size());
        assertEquals(0, PayHandlers.transactions(user).size());
    }
}
