package com.fenritec.support;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.application.QrShop;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity;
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
        Settings2Support.saveCard(user, 81, "4242", true);
        Settings2Support.logIn(app, "1357");
        return user;
    }

    /**
     * On the recharge screen: types the phone's digits, picks the operator's credit at the row and
     * pays it with the saved card; ends at the payment result. Returns the intent that started the
     * payment screen.
     */
    public static Intent payCredit(AppDriver app, String digits, int row) {
        ((EditText) Settings2Support.waitForView(app, R.id.phoneEt, "the recharge phone field")).setText(digits);
        app.settle();
        app.click(R.id.buttonContinue);
        RecyclerView credits = (RecyclerView) Settings2Support.waitForView(app, R.id.recyclerViewSelectCredit, "the operator's credits");
        app.waitFor("the operator's credits", () -> credits.getAdapter() != null && credits.getAdapter().getItemCount() > row);
        Settings2Support.row(app, credits, row).performClick();
        Intent payment = Settings2Support.waitForStart(app, TopUpPaymentActivity.class);
        app.start(payment);
        app.waitFor("the saved card", () -> app.texts().toString().contains("4242"));
        app.click(R.id.button_buy);
        app.waitFor("the payment result", () -> app.dialogTexts().contains("Reincarcarea a fost efectuata"));
        return payment;
    }
}
