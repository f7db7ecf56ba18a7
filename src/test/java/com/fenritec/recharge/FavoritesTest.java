/*
 * Checks the favourites loop with the stub server. A paid recharge creates one favourite, and home
 * lists it once the payment screen's result is handed back. Tapping it reopens the summary with
 * the number and the credit, and the star deletes it again.
 */
package com.fenritec.recharge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.recharge.summary.TopUpPaymentActivity;
import com.fenritec.stubserver.RechargeHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.RechargeSupport;
import com.fenritec.support.UserSupport;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites: a paid mobile recharge is saved, offered on home's favourites and deleted with its star. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void aRechargedNumberIsOfferedAgainUntilItsFavouriteIsDeleted() {
        State.User user = RechargeSupport.logInWithCard(app, "33000011");
        Activity home = app.current();
        RechargeSupport.openService(app, home, 2);
        Intent paying = RechargeSupport.payCredit(app, "33445566", 1);
        // The waits below poll this same array object, so they see each favourite the server adds
        // or removes.
        JsonArray favorites = RechargeHandlers.favorites(user);
        app.waitFor("the recharge to be saved as a favourite", () -> favorites.size() == 1);

        Activity payment = app.current();
        UserSupport.clickInDialog(app, UserSupport.dialog(), R.id.btn_home);
        // Robolectric does not route a finished activity's result on its own. This hands home the
        // payment screen's result code and data for the paying intent, as a device would.
        shadowOf(home).receiveResult(paying, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        app.waitFor("the favourite on home", () -> home.findViewById(R.id.rv_list_fav) != null
                && ((RecyclerView) home.findViewById(R.id.rv_list_fav)).getAdapter().getItemCount() == 1);
        RecyclerView list = home.findViewById(R.id.rv_list_fav);
        // The typed digits 33445566 come back as the full number 0733445566, together with the
        // operator and the credit.
        assertTrue(UserSupport.texts(UserSupport.row(app, list, 0)).contains("0733445566 Vodafone 10 RON"));
        UserSupport.row(app, list, 0).performClick();

        UserSupport.goTo(app, TopUpPaymentActivity.class);
        View star = UserSupport.waitForView(app, R.id.iv_favorite, "the favourite's star");
        app.waitFor("the saved number and credit", () -> app.texts().contains("0733445566")
                && app.texts().toString().contains("Vodafone 10 RON"));
        // The star starts selected because the number is a favourite. Clicking it must both delete
        // the favourite on the server and clear the star.
        assertTrue(star.isSelected());
        star.performClick();
        app.waitFor("the favourite to be deleted", () -> favorites.size() == 0);
        app.waitFor("the star to be cleared", () -> !star.isSelected());
    }
}
