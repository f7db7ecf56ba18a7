/*
 * Adds two messages for the user on the stub server, opens home and waits for the bell's unread
 * badge, then opens the inbox list of two. One test opens the first message and checks both its
 * read flag on the server and its body on screen. It then deletes the second message and checks
 * that one remains, with the first message's id. The other test checks that opening the second
 * message closes the first.
 */
package com.fenritec.home;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.dashboard.notifications.NotificationActivity;
import com.fenritec.stubserver.HomeHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.google.gson.JsonArray;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The inbox: the dashboard's bell shows unread messages and opens the list; opening one marks it read, deleting one removes it. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    @Test
    public void unreadMessagesAreListedReadAndDeleted() {
        State.User user = UserSupport.signedInUser("2580");
        // The id returned for the first message is kept to check which message survives the
        // delete.
        int first = HomeHandlers.addMessage(user, "Plata confirmata", "Plata de 25 lei a fost efectuata");
        HomeHandlers.addMessage(user, "Oferta noua", "Reduceri la bilete");
        RecyclerView list = openInboxOfTwo();
        View row = UserSupport.row(app, list, 0);
        assertTrue(UserSupport.texts(row).contains("Plata confirmata"));

        UserSupport.click(row.findViewById(R.id.card_layout));
        // Polls the server's inbox entry 0, the first message, until its isRead flag is true.
        app.waitFor("the message read on the server", () -> inbox(user).get(0).getAsJsonObject().get("isRead").getAsBoolean());
        // The opened row now shows the message's body.
        assertTrue(UserSupport.texts(UserSupport.row(app, list, 0)).contains("Plata de 25 lei a fost efectuata"));

        // Deletes row 1, the second message, through its own delete control.
        UserSupport.click(UserSupport.row(app, list, 1).findViewById(R.id.action_delete));
        app.waitFor("the message deleted", () -> list.getAdapter().getItemCount() == 1);
        // The server's list lost one entry too, and the entry left is the first message.
        assertEquals(1, inbox(user).size());
        assertEquals(first, inbox(user).get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void openingAnotherMessageClosesTheOpenOne() {
        State.User user = UserSupport.signedInUser("2580");
        HomeHandlers.addMessage(user, "Plata confirmata", "Plata de 25 lei a fost efectuata");
        HomeHandlers.addMessage(user, "Oferta noua", "Reduceri la bilete");
        RecyclerView list = openInboxOfTwo();
        UserSupport.click(UserSupport.row(app, list, 0).findViewById(R.id.card_layout));
        assertTrue(UserSupport.texts(UserSupport.row(app, list, 0)).contains("Plata de 25 lei a fost efectuata"));

        UserSupport.click(UserSupport.row(app, list, 1).findViewById(R.id.card_layout));
        assertTrue(UserSupport.texts(UserSupport.row(app, list, 1)).contains("Reduceri la bilete"));
        // Only one message stays open at a time: the first row no longer shows its body.
        assertFalse(UserSupport.texts(UserSupport.row(app, list, 0)).contains("Plata de 25 lei a fost efectuata"));
    }

    /** Opens the inbox from the dashboard's bell, as a user does, and waits for its two messages. */
    private RecyclerView openInboxOfTwo() {
        UserSupport.openHome(app);
        app.idle(Duration.ofSeconds(1)); // the dashboard loads 300 ms after it is shown
        // Waiting for the badge makes sure the dashboard has answered before the bell is clicked.
        UserSupport.waitForView(app, R.id.badge_notification, "the unread badge");

        UserSupport.click(app.current().findViewById(R.id.notification));
        UserSupport.goTo(app, NotificationActivity.class);
        RecyclerView list = app.current().findViewById(R.id.rv_list_notifications);
        app.waitFor("the messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    /**
     * The inbox array under the user's home part on the stub server, whose entries carry id and
     * isRead.
     */
    private static JsonArray inbox(State.User user) {
        return user.parts.get("home").getAsJsonArray("inbox");
    }
}
