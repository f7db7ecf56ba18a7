package com.fenritec.support;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.screens.home.menu.dashboard.adapter.AdapterServicesItems;
import com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.google.gson.JsonObject;

import java.time.Duration;

/** Recharge part: a user at home with a saved card, and opening a service by a tap on its tile in home's services menu. */
public final class RechargeSupport {

    private RechargeSupport() {
    }

    /** The lists of home's services menu (the services tab). */
    private static final int[] SERVICE_LISTS = {R.id.rv_transport, R.id.rv_divertisment, R.id.rv_payment, R.id.rv_telecom,
            R.id.rvRcaAndTaxes, R.id.rv_utils};

    /**
     * Back at home (the screens over it finished, as Back would), once the dashboard has told
     * home which services are active, opens home's services tab and taps the tile of the service
     * with this id; a service that only the dashboard lists (car wash, coffee) is tapped there.
     */
    public static void openService(AppDriver app, Activity home, int serviceId) {
        app.backTo(home);
        app.idle(Duration.ofSeconds(1)); // the dashboard loads 300 ms after it is shown
        app.waitFor("the dashboard's active services", () -> !GlobalData.getListActiveServices().isEmpty());
        UserSupport.click(home.findViewById(R.id.services_tab));
        app.settle();
        for (int id : SERVICE_LISTS) {
            if (tapTile(app, home, id, serviceId)) return;
        }
        UserSupport.click(home.findViewById(R.id.home_tab));
        app.settle();
        if (!tapTile(app, home, R.id.rv_list_services, serviceId)) {
            throw new AssertionError("no tile of service " + serviceId + " in the services menu or on the dashboard");
        }
    }

    /** Taps the tile of the service in the list of tiles with this id; false when the list has none. */
    private static boolean tapTile(AppDriver app, Activity home, int listId, int serviceId) {
        RecyclerView tiles = home.findViewById(listId);
        app.waitFor("the services' tiles", () -> tiles != null && tiles.getAdapter() != null);
        AdapterServicesItems adapter = (AdapterServicesItems) tiles.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemAtPos(i).getServiceId() != serviceId) continue;
            View tile = UserSupport.row(app, tiles, i);
            assertTrue("the tile of service " + serviceId + " is inactive", adapter.getItemAtPos(i).isActive() && adapter.getItemAtPos(i).getIsAvailable());
            tile.performClick();
            app.settle();
            return true;
        }
        return false;
    }

    /**
     * A new user registered on this device (as after the registration screens) with a saved
     * primary card (as the settings' add-card page leaves it), logged in on the login screen; ends
     * at home.
     */
    public static State.User logInWithCard(AppDriver app, String localNumber) {
        UserSupport.freshApp();
        State.User user = UserSupport.registeredUser(StartSupport.PREFIX + localNumber, "1357");
        UserSupport.saveCard(user, 81, "4242", true);
        UserSupport.logIn(app, "1357");
        return user;
    }

    /**
     * On the recharge screen: types the phone's digits, picks the operator's credit at the row and
     * pays it with the saved card; ends at the payment result. Returns the intent that started the
     * payment screen.
     */
    public static Intent payCredit(AppDriver app, String digits, int row) {
        ((EditText) UserSupport.waitForView(app, R.id.phoneEt, "the recharge phone field")).setText(digits);
        app.settle();
        app.click(R.id.buttonContinue);
        RecyclerView credits = (RecyclerView) UserSupport.waitForView(app, R.id.recyclerViewSelectCredit, "the operator's credits");
        app.waitFor("the operator's credits", () -> credits.getAdapter() != null && credits.getAdapter().getItemCount() > row);
        UserSupport.row(app, credits, row).performClick();
        Intent payment = UserSupport.waitForStart(app, TopUpPaymentActivity.class);
        app.start(payment);
        app.waitFor("the saved card", () -> app.texts().toString().contains("4242"));
        app.click(R.id.button_buy);
        app.waitFor("the payment result", () -> app.dialogTexts().contains("Reincarcarea a fost efectuata"));
        return payment;
    }
}
