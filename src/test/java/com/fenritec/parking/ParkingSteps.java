package com.fenritec.parking;

import static com.fenritec.support.AppDriver.find;

import android.app.Activity;
import android.view.View;

import com.fenritec.R;
import com.fenritec.screens.qrScanner.ViewParkingPlacesActivity;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.RechargeSupport;
import com.fenritec.support.UserSupport;
import com.google.gson.JsonObject;

import java.time.Duration;

/** Steps the parking tests share: a user with a card and a car, and the way from home to a parking place. */
final class ParkingSteps {

    private ParkingSteps() {
    }

    /** A registered user (PIN 1357) with the saved card 71 and the car IS10ABC in their account. */
    static State.User userWithCardAndCar() {
        State.User user = UserSupport.registeredUser(UserSupport.newPhone(), "1357");
        JsonObject settings = SettingsHandlers.data(user);
        UserSupport.saveCard(user, 71, "1111", true);
        JsonObject car = new JsonObject();
        car.addProperty("id", 5);
        car.addProperty("plateNumber", "IS10ABC");
        settings.getAsJsonArray("cars").add(car);
        return user;
    }

    /** Logs in, taps parking in home's services and picks the place from the list of parking places. */
    static void openPlace(AppDriver app, String place) {
        Activity home = UserSupport.logIn(app, "1357");
        RechargeSupport.openService(app, home, 7);
        UserSupport.goTo(app, ViewParkingPlacesActivity.class);
        clickRow(app, place, R.id.actionLayout);
    }

    /** Clicks the view with the id in the row of a list that shows the text, once the list has laid it out. */
    static void clickRow(AppDriver app, String text, int id) {
        View[] row = new View[1];
        app.waitFor(text, () -> {
            app.idle(Duration.ofMillis(50));
            for (View v = find(app.current().getWindow().getDecorView(), text); v != null && row[0] == null;
                 v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                row[0] = v.findViewById(id);
            }
            return row[0] != null;
        });
        row[0].performClick();
        app.settle();
    }

}
