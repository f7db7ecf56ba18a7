package com.fenritec.transport;

import static com.fenritec.support.Settings2Support.freshApp;
import static com.fenritec.transport.TicketPurchaseTest.openTransport;
import static com.fenritec.transport.TicketPurchaseTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.transport.DiscountedTicketsEleviIntermActivity;
import com.fenritec.screens.home.menu.transport.TransportActivity;
import com.fenritec.screens.home.menu.transport.payment.TicketPaymentActivity;
import com.fenritec.screens.qrScanner.ManualEnterCodeActivity;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.Settings2Support;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The student pass: a student registers by the student card's code, then the pass is sold to them. */
@RunWith(RobolectricTestRunner.class)
public class StudentPassTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    /** From home: the city's operator, its screen; returns that screen's intent, to come back to it. */
    private Intent operatorScreen() throws Exception {
        openTransport(app);
        tapRow(app, "CTP Iasi");
        Intent screen = Settings2Support.waitForStart(app, TransportActivity.class);
        app.start(screen);
        return screen;
    }

    /** On the registration screen: types the card's code on the manual entry screen, which hands it back. */
    private Activity registerWithCode(String code) {
        Activity registration = Settings2Support.goTo(app, DiscountedTicketsEleviIntermActivity.class);
        app.click(R.id.btn_next);
        Intent entry = Settings2Support.waitForStart(app, ManualEnterCodeActivity.class);
        Activity manual = app.start(entry);
        ((TextView) manual.findViewById(R.id.edit_code)).setText(code);
        app.click(R.id.btn_continue);
        shadowOf(registration).receiveResult(entry, shadowOf(manual).getResultCode(), shadowOf(manual).getResultIntent());
        return registration;
    }

    @Test
    public void aRegisteredStudentIsSoldThePass() throws Exception {
        State.User user = Settings2Support.loggedInUser(app, "2468");
        Intent screen = operatorScreen();
        tapRow(app, "Student pass");
        Activity registration = registerWithCode("STUD-20481");
        Settings2Support.waitForDialogText(app, "Inregistrarea ca student a fost efectuata");
        Settings2Support.confirm(app);
        assertTrue(registration.isFinishing());
        assertEquals("STUD-20481", user.parts.get("transport").get("studentCode").getAsString());

        app.start(screen);
        tapRow(app, "Student pass");
        Settings2Support.goTo(app, TicketPaymentActivity.class);
        app.idle(Duration.ofMillis(300)); // the screen asks for the summary 200 ms after it opens
        app.waitFor("the pass's summary", () -> app.texts().contains("Monthly student pass"));
    }

    @Test
    public void aStudentCardOfAnotherAccountIsRefused() throws Exception {
        Settings2Support.loggedInUser(app, "1470");
        operatorScreen();
        tapRow(app, "Student pass");
        // the same card registered by another user first
        State.User other = Settings2Support.server().state.user(Settings2Support.newPhone());
        other.parts.computeIfAbsent("transport", k -> new JsonObject()).addProperty("studentCode", "STUD-777");
        Activity registration = registerWithCode("STUD-777");
        Settings2Support.waitForDialogText(app, "Legitimatia este inregistrata pe alt cont");
        assertFalse(registration.isFinishing());
    }
}
