package com.fenritec.billpay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.billpay.BillPayActivity;
import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bill payment: the provider data set and the user's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class BillPayTest {

    private final AppDriver app = new AppDriver();

    /** Logs a new user in and opens bill payment (started directly: home's menu is not driven here). */
    private Activity openBillPay(String localNumber) {
        StartSupport.registerAndLogIn(app, localNumber, "1357");
        app.start(new Intent(app.context(), BillPayActivity.class));
        app.settle();
        return app.current();
    }

    @Test
    public void loadsTheProvidersAndTheUsersSuppliers() {
        Activity bill = openBillPay("34000001");
        RecyclerView providers = bill.findViewById(R.id.rv_list_providers);
        // The e-money provider (a special contract) is not offered for bill payment.
        app.waitFor("the providers", () -> providers.getAdapter() != null
                && providers.getAdapter().getItemCount() == 4);
        RecyclerView mine = bill.findViewById(R.id.rv_list_my_suppliers);
        assertEquals(0, mine.getAdapter().getItemCount());
    }
}
