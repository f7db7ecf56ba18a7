/*
 * Stand-in for com.google.android.gms.auth.api.phone.SmsRetrieverClient (play-services-auth-api-phone,
 * not served by any registry reachable here). startSmsRetriever() is Play services' request to
 * deliver the next SMS meant for the app as the SMS_RETRIEVED_ACTION broadcast; without Play
 * services nothing is started here, so the task completes at once and the broadcast comes from
 * outside (on a device, Play services; under Robolectric, the test that sends it).
 */
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
