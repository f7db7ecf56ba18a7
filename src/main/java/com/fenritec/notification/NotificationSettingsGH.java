/*
 * Registers the device with the backend for push messages. PushKey subscribes to the "global"
 * topic, then fetches the messaging token in the background; when that succeeds it builds a
 * request from the saved session, the stored registration id and the token, and sends it through
 * the API service. A successful reply stores the returned registration id in preferences, and the
 * next registration call sends that stored id. A failed token fetch and a failed call are both
 * dropped without a retry. The static helper that enables the messaging service stands apart from
 * this flow.
 */
package com.fenritec.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenritec.GlobalData;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.Session;
import com.fenritec.api.request.RegisterForPushNotificationsRequest;
import com.fenritec.api.response.RegisterForPushNotificationsResponse;
import com.fenritec.application.QrShop;
import com.fenritec.notifications.MyFirebaseMessagingService;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.utils.GenerateSignUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationSettingsGH {
    // REST API Requests
    private QRShopApiService retrofitTransportTickets;

    /**
     * The API service is supplied by the caller and used only for the registration call.
     */
    public NotificationSettingsGH(QRShopApiService retrofitTransportTickets) {
        this.retrofitTransportTickets = retrofitTransportTickets;
    }


    // Enables the messaging service component
    public static void notificationServiceEnabled(Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName compName =
                new ComponentName(context,
                        MyFirebaseMessagingService.class);
        // DONT_KILL_APP keeps the running process alive while the component's state changes.
        pm.setComponentEnabledSetting(compName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }


    private void sendRegisterForPushNotificationsRequest(RegisterForPushNotificationsRequest request, Context context) {
        retrofitTransportTickets.registerForPushNotifications("RegisterForPushNotifications", request).enqueue(new Callback<RegisterForPushNotificationsResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegisterForPushNotificationsResponse> call, @NonNull Response<RegisterForPushNotificationsResponse> response) {
                // A non-2xx reply and a body whose own flag reports failure both leave the stored
                // id unchanged.
                if (response.isSuccessful()) {
                    RegisterForPushNotificationsResponse registerForPushNotificationsResponse = response.body();
                    if (registerForPushNotificationsResponse != null && registerForPushNotificationsResponse.isSuccessful()) {
                        String pushPlayerId = registerForPushNotificationsResponse.getRegistrationId();
                        // The saved id is read back in PushKey and sent with the next
                        // registration.
                        PrefsManager.getInstance(context).setKeyANHSettings(pushPlayerId);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RegisterForPushNotificationsResponse> call, @NonNull Throwable t) {
                Log.d("TAG", "onFailure: ");
            }
        });
    }


    /**
     * Both Firebase calls run asynchronously. The subscription's result is not awaited, and the
     * request is sent only from the token listener.
     */
    public void PushKey(Context context) {
        FirebaseMessaging.getInstance().subscribeToTopic("global");
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // A failed token fetch ends here silently, so no registration request is sent.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    String token = task.getResult();
                    // The second argument is whatever id an earlier successful reply stored, and
                    // "fcm" names the push channel type.
                    sendRegisterForPushNotificationsRequest(new RegisterForPushNotificationsRequest(getSessionInstance(context), PrefsManager.getInstance(context).getKeyANHSettings(), "fcm", token), context);
                });
    }

    /**
     * Return Session instance which uses saved session values
     */
    protected Session getSessionInstance(Context context) {
        // The session is rebuilt from saved preferences on every call, so it reflects the latest
        // stored session id and seed.
        String deviceID = QrShop.getDeviceID(context);
        HashMap<String, String> session = PrefsManager.getInstance(context).getSessionDetails();
        String mSession = session.get(PrefsManager.KEY_SESSION_ID);
        String seed = session.get(PrefsManager.KEY_SEED);
        String appVersion = GlobalData._gAppVesion;
        // The key comes from the session id joined to the seed; if either is missing from the map,
        // get returns null and the text "null" ends up in the joined string.
        String secretKey = GenerateSignUtil.generateSecretKey(mSession + seed);

        return new Session(deviceID, null, mSession, appVersion, secretKey);
    }
}
