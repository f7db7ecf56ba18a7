// Stand-in for com.google.android.gms.wallet.contract.ApiTaskResult of play-services-wallet
// (Google Pay), which no registry serves. Only the members the app calls.
package com.google.android.gms.wallet.contract;

import com.google.android.gms.common.api.Status;

/** The outcome of a Google Pay task handed to an activity result launcher. */
public class ApiTaskResult<T> {
    private final T result;
    private final Status status;

    public ApiTaskResult(T result, Status status) {
        this.result = result;
        this.status = status;
    }

    public T getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }
}
