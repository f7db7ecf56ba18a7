/*
 * Registers and logs a user in, then waits for the services grid to show a "Train services" label.
 * It clicks the "Bill pay" tile and checks that the next activity home started is BillPayActivity.
 */
package com.fenritec.home;

import static com.fenritec.support.AppDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenritec.screens.home.menu.billpay.BillPayActivity;
import com.fenritec.support.AppDriver;
import com.fenritec.support.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home after login: the services grid from the dashboard, a tile opening its feature. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void aServiceTileOnTheDashboardOpensItsFeature() {
        assertEquals("HomeActivity", StartSupport.registerAndLogIn(app, "31000001", "2580").getClass().getSimpleName());
        // Waiting for a label of the grid shows the dashboard's services have arrived before any
        // click.
        app.waitFor("the services grid", () -> find(app.current().getWindow().getDecorView(), "Train services") != null);
        Activity home = app.current();
        app.clickText("Bill pay");
        // Peeking leaves the intent queued, unlike getNextStartedActivity, and the screen itself
        // is not launched.
        Intent started = shadowOf(home).peekNextStartedActivity();
        assertNotNull("no screen started", started);
        assertEquals(BillPayActivity.class.getName(), started.getComponent().getClassName());
    }
}
