// Stand-in for com.google.android.gms.wallet.PaymentsClient of play-services-wallet (Google Pay),
// which no registry serves. It answers that the user can't pay with Google Pay: isReadyToPay is
// false and loadPaymentData fails.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    static final String UNAVAILABLE = "Google Pay is not available";

    PaymentsClient() {
    }

    /** Completes with false: Google Pay can't be used here. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    /** Fails with an ApiException whose status says the API is not connected. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, UNAVAILABLE)));
    }
}
