/*
 * Creates the app's messaging service with Robolectric and reads the posted notifications through
 * the NotificationManager's shadow. The first test stores an FCM token where the messaging library
 * keeps it, then logs in. It checks that the login sent that token to the server and kept the
 * returned registration id. It then adds an inbox message and hands the service, by hand, each
 * push the server addressed to that token. The other tests pass messages straight to the service:
 * a notification message must show one notification with the right channel, texts and tap target,
 * and a data-only message must show nothing.
 */
package com.fenritec.home;

import static com.fenritec.support.UserSupport.freshApp;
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
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.home.HomeActivity;
import com.fenritec.stubserver.HomeHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Push messages: the login registers the device's token and the server's notices go to it; one with
 * a notification part is shown (tapping it opens home); a data-only one is not.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Created fresh in setUp; the tests call onMessageReceived on it directly, as the messaging
     * library would on delivery.
     */
    private MyFirebaseMessagingService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        freshApp();
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The shadow records each notification posted through the system service, so size() gives
        // how many the service showed.
        notifications = shadowOf((NotificationManager) UserSupport.app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** A push message with a notification part, as FCM hands it to the app. */
    private static RemoteMessage notification(String title, String body) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", body);
        return new RemoteMessage(message);
    }

    /**
     * Gives this device the FCM token, kept where the messaging library keeps the one that FCM
     * gave it (Robolectric's device reaches no FCM), so that getToken answers it.
     */
    private static void deviceHasFcmToken(String token) throws Exception {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        // Reflection reaches a non-public static method of the messaging library. If its name or
        // parameters differ, getDeclaredMethod throws NoSuchMethodException and the test fails
        // before any login.
        Method getStore = FirebaseMessaging.class.getDeclaredMethod("getStore", Context.class);
        getStore.setAccessible(true);
        Object store = getStore.invoke(null, context);
        Method saveToken = store.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        saveToken.setAccessible(true);
        // saveToken is given the app's own version code and the sender id from its Firebase
        // options, along with the token.
        String version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        saveToken.invoke(store, "", FirebaseApp.getInstance().getOptions().getGcmSenderId(), token, version);
    }

    @Test
    public void theServersNoticeGoesToTheTokenThatTheLoginRegistered() throws Exception {
        String token = "fcm-token-of-this-device-0123456789";
        deviceHasFcmToken(token);
        // The driver is created only after the token is stored, so the login it runs finds the
        // token already there.
        AppDriver app = new AppDriver();
        State.User user = UserSupport.loggedInUser(app, "2580");
        // The registration reaches the server asynchronously, so the test waits for the push entry
        // under the home part.
        app.waitFor("the push registration", () -> user.parts.get("home") != null && user.parts.get("home").has("push"));
        JsonObject registration = user.parts.get("home").getAsJsonObject("push");
        assertEquals(token, registration.get("handle").getAsString());
        // The app keeps the registration id that the server returned in its preferences; it must
        // equal the one the server recorded.
        app.waitFor("the registration id kept by the app",
                () -> registration.get("registrationId").getAsString().equals(PrefsManager.getInstance(UserSupport.app()).getKeyANHSettings()));

        HomeHandlers.addMessage(user, "Plata confirmata", "Plata de 25 lei a fost efectuata");
        for (JsonElement sent : user.parts.get("home").getAsJsonArray("pushes")) { // FCM delivers what was sent to this device's token
            JsonObject push = sent.getAsJsonObject();
            // Only pushes addressed to this device's token reach the service; the others are
            // skipped.
            if (push.get("to").getAsString().equals(token)) service.onMessageReceived(notification(push.get("title").getAsString(), push.get("body").getAsString()));
        }
        // The single message sent gave exactly one notification.
        assertEquals(1, notifications.size());
        FrameLayout parent = new FrameLayout(UserSupport.app());
        // The big content view is inflated into a throwaway parent so that its texts can be read.
        List<String> texts = UserSupport.texts(notifications.getAllNotifications().get(0).bigContentView.apply(UserSupport.app(), parent));
        assertTrue(texts.toString(), texts.contains("Plata confirmata"));
    }

    @Test
    public void aNotificationMessageIsShownAndOpensHome() {
        service.onMessageReceived(notification("Plata confirmata", "Plata de 25 lei a fost efectuata"));

        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("notification_channel", shown.getChannelId());
        FrameLayout parent = new FrameLayout(UserSupport.app());
        List<String> texts = UserSupport.texts(shown.bigContentView.apply(UserSupport.app(), parent));
        assertTrue(texts.toString(), texts.containsAll(List.of("Plata confirmata", "Plata de 25 lei a fost efectuata")));
        // contentIntent is a PendingIntent; its shadow gives back the saved intent, whose
        // component must be HomeActivity.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessageShowsNothing() {
        // A message built with a data entry and no notification part.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "sync").build());
        assertEquals(0, notifications.size());
    }
}
