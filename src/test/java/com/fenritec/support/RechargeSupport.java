package com.fenritec.support;

import android.app.Activity;

import com.fenritec.application.QrShop;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.google.gson.JsonObject;

/** Recharge part: a user at home with a saved card, and opening a service of home's services menu as its tap does. */
public final class RechargeSupport {

    private RechargeSupport() {
    }

    /** Posts the event that a tap on the service with this id in home's services menu posts. */
    public static void openService(AppDriver app, Activity home, int serviceId) {
        QrShop.get(home).getAppComponent().eventBus().post(new DashBoardEvents.DashBoardEventProductService(serviceId));
        app.settle();
    }

    /**
     * A new user registered on this device (as after the registration screens) with a saved
     * primary card (as the settings' add-card page leaves it), logged in on the login screen; ends
     * at home.
     */
    public static State.User logInWithCard(AppDriver app, String localNumber) {
        Settings2Support.freshApp();
        State.User user = Settings2Support.registeredUser(StartSupport.PREFIX + localNumber, "1357");
        JsonObject card = new JsonObject();
        card.addProperty("id", 81);
        card.addProperty("isPrimary", true);
        card.addProperty("panMask", "4242");
        card.addProperty("userId", 0);
        card.addProperty("cardArt", "");
        card.addProperty("processorId", 1);
        card.addProperty("expirationDate", "12/30");
        SettingsHandlers.data(user).getAsJsonArray("cards").add(card);
        Settings2Support.logIn(app, "1357");
        return user;
    }
}
