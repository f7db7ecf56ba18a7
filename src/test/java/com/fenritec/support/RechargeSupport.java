package com.fenritec.support;

import android.app.Activity;

import com.fenritec.application.QrShop;
import com.fenritec.events.DashBoardEvents;

/** Recharge part: opening a service of home's services menu as its tap does. */
public final class RechargeSupport {

    private RechargeSupport() {
    }

    /** Posts the event that a tap on the service with this id in home's services menu posts. */
    public static void openService(AppDriver app, Activity home, int serviceId) {
        QrShop.get(home).getAppComponent().eventBus().post(new DashBoardEvents.DashBoardEventProductService(serviceId));
        app.settle();
    }
}
