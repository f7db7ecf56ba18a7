/*
 * Tests the parking map screen and its location service. openParking registers and logs in a new
 * user and gives the server a 60-minute parking for each car named, alternating between the first
 * two zones. It then opens the map at a fixed latitude and longitude. The badge must show how many
 * parkings are active. The last test drives the location service on its own: binding, requesting
 * updates and unbinding must leave a foreground notification.
 */
package com.fenritec.parking;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.screens.home.menu.parkingMaps.ParkingMapsActivity;
import com.fenritec.screens.home.menu.parkingMaps.utils.tracker.LocationUpdateServices;
import com.fenritec.stubserver.ParkingHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The parking map screen, as far as it runs without Play services (the map never loads here). */
@RunWith(RobolectricTestRunner.class)
public class ParkingMapsTest {

    private final AppDriver app = new AppDriver();

    /** Logs a new user in, lets the server hold the given active parkings, opens the parking map. */
    private Activity openParking(String digits, String... cars) {
        Activity home = StartSupport.registerAndLogIn(app, digits, "1357");
        // Server users are keyed by PREFIX followed by the digits given at registration.
        State.User user = StartSupport.server().state.users.get(StartSupport.PREFIX + digits);
        for (int i = 0; i < cars.length; i++) {
            // i % 2 alternates ZONES[0] and ZONES[1], so two cars are parked in different zones;
            // with no cars the loop does nothing.
            ParkingHandlers.park(user, ParkingHandlers.ZONES[i % 2], cars[i], 60);
        }
        Intent intent = new Intent(home, ParkingMapsActivity.class);
        intent.putExtra(GlobalData.IntentVars.LATITUDE, 47.7475);
        intent.putExtra(GlobalData.IntentVars.LONGITUDE, 26.6660);
        return app.start(intent);
    }

    @Test
    public void activeParkingsShowInTheBadge() {
        Activity parking = openParking("35000001", "SV01ABC", "SV02XYZ");
        TextView badge = parking.findViewById(R.id.count_parked_cars);
        // The count reaches the badge after the screen opens, so the text is waited for rather
        // than read at once.
        app.waitFor("the badge of active parkings", () -> "2".equals(badge.getText().toString()));
    }

    @Test
    public void noActiveParkingShowsZero() {
        Activity parking = openParking("35000002");
        TextView badge = parking.findViewById(R.id.count_parked_cars);
        app.waitFor("an empty badge", () -> "0".equals(badge.getText().toString()));
    }

    @Test
    public void theLocationServiceShowsItsNotificationWhenItsLastScreenLeavesDuringUpdates() {
        ServiceController<LocationUpdateServices> service = Robolectric.buildService(LocationUpdateServices.class).create().bind();
        service.get().requestLocationUpdates();
        // Unbinding while updates are requested must bring the service to the foreground with a
        // notification; destroy then ends it.
        service.unbind();
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        service.destroy();
    }
}
