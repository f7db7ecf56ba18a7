package com.fenritec.home;

import static com.fenritec.support.Settings2Support.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.fenritec.notifications.MyFirebaseMessagingService;
import com.fenritec.screens.home.HomeActivity;
import com.fenritec.support.Settings2Support;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/** Push messages: one with a notification part is shown (tapping it opens home); a data-only one is not. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private MyFirebaseMessagingService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        freshApp();
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        notifications = shadowOf((NotificationManager) Settings2Support.app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aNotificationMessageIsShownAndOpensHome() {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Plata confirmata");
        message.putString("gcm.n.body", "Plata de 25 lei a fost efectuata");
        service.onMessageReceived(new RemoteMessage(message));

        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("notification_channel", shown.getChannelId());
        FrameLayout parent = new FrameLayout(Settings2Support.app());
        List<String> texts = Settings2Support.texts(shown.bigContentView.apply(Settings2Support.app(), parent));
        assertTrue(texts.toString(), texts.containsAll(List.of("Plata confirmata", "Plata de 25 lei a fost efectuata")));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessageShowsNothing() {
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "sync").build());
        assertEquals(0, notifications.size());
    }
}
