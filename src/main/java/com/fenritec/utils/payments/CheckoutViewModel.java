/*
 * Holds one Google Pay client, created in the constructor for Constants.PAYMENTS_ENVIRONMENT, and
 * uses it for two requests built from shared JSON pieces. Both start from an API version 2.0 base
 * object and a CARD payment method listing Constants.SUPPORTED_METHODS and SUPPORTED_NETWORKS. The
 * constructor asks isReadyToPay at once and publishes the answer through canUseGooglePay.
 * getLoadPaymentDataTask adds the gateway tokenization and the transaction total to the card
 * method and returns the client's task for the caller to handle.
 */
package com.fenritec.utils.payments;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.fenritec.utils.ExceptionHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Pay checkout state of a screen: whether the user can pay with Google Pay, and the task
 * that asks Google Pay for the payment data of a price. The requests are built from Constants.
 */
public class CheckoutViewModel extends AndroidViewModel {

    private static final String TAG = "CheckoutViewModel";

    private final PaymentsClient paymentsClient;

    /**
     * Only this class writes it; screens read the same object through the read-only
     * canUseGooglePay.
     */
    private final MutableLiveData<Boolean> _canUseGooglePay = new MutableLiveData<>();

    /**
     * Set once, when Google Pay has answered isReadyToPay; any failure counts as false.
     */
    public final LiveData<Boolean> canUseGooglePay = _canUseGooglePay;

    public CheckoutViewModel(@NonNull Application application) {
        super(application);
        paymentsClient = Wallet.getPaymentsClient(application,
                new Wallet.WalletOptions.Builder().setEnvironment(Constants.PAYMENTS_ENVIRONMENT).build());
        // Runs from the constructor, so the check happens once per ViewModel instance, not again
        // when a rotated screen gets the same instance back.
        fetchCanUseGooglePay();
    }

    private void fetchCanUseGooglePay() {
        try {
            JSONObject isReadyToPayJson = getBaseRequest();
            // The readiness check gets the card method without tokenizationSpecification, which
            // only the payment data request below adds.
            isReadyToPayJson.put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
            IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString());
            Task<Boolean> task = paymentsClient.isReadyToPay(request);
            // setValue rather than postValue works here because a completion listener added
            // without an executor runs on the main thread.
            task.addOnCompleteListener(completedTask -> {
                if (completedTask.isSuccessful()) {
                    // Boolean.TRUE.equals turns a null result into false instead of failing on
                    // unboxing.
                    _canUseGooglePay.setValue(Boolean.TRUE.equals(completedTask.getResult()));
                } else {
                    ExceptionHandler.logD(TAG, completedTask.getException());
                    _canUseGooglePay.setValue(false);
                }
            });
        } catch (JSONException e) {
            ExceptionHandler.logD(TAG, e);
            // The catch also publishes false, so observers still get an answer when the request
            // JSON cannot be built.
            _canUseGooglePay.setValue(false);
        }
    }

    /**
     * The task that shows the Google Pay sheet for priceLabel (the total, e.g. "12.50", in
     * Constants.CURRENCY_CODE) and completes with the chosen payment data.
     */
    public Task<PaymentData> getLoadPaymentDataTask(final String priceLabel) {
        JSONObject paymentDataRequestJson;
        try {
            paymentDataRequestJson = getBaseRequest();
            JSONObject cardPaymentMethod = getBaseCardPaymentMethod();
            // new JSONObject parses the tokenization parameters from JSON text; if they do not
            // parse, the JSONException goes to the catch below.
            cardPaymentMethod.put("tokenizationSpecification", new JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put("parameters", new JSONObject(Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS)));
            paymentDataRequestJson.put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod));
            // priceLabel is put exactly as given, e.g. "12.50". FINAL tells Google Pay that the
            // total will not change after the sheet shows.
            paymentDataRequestJson.put("transactionInfo", new JSONObject()
                    .put("totalPrice", priceLabel)
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", Constants.COUNTRY_CODE)
                    .put("currencyCode", Constants.CURRENCY_CODE));
        } catch (JSONException e) {
            ExceptionHandler.logD(TAG, e);
            // On a JSON failure the request falls back to an empty object, and the task below is
            // still built from it.
            paymentDataRequestJson = new JSONObject();
        }
        PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString());
        return paymentsClient.loadPaymentData(request);
    }

    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    /**
     * Builds a fresh object on each call, so the tokenization added for the payment request never
     * reaches the isReadyToPay request.
     */
    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        return new JSONObject()
                .put("type", "CARD")
                .put("parameters", new JSONObject()
                        .put("allowedAuthMethods", new JSONArray(Constants.SUPPORTED_METHODS))
                        .put("allowedCardNetworks", new JSONArray(Constants.SUPPORTED_NETWORKS)));
    }
}
