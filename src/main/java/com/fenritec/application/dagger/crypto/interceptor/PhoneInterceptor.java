/*
 * OkHttp interceptor that adds phone, controller and isLegacy query parameters to every request
 * URL. The phone comes from PrefsManager, and NEW is sent when the stored phone is empty.
 * controller and isLegacy come from the request's endpoint query parameter, which getController
 * tests against the check methods in a fixed order. getController writes into shared fields, so
 * intercept runs it under a lock and copies the values out before using them.
 */
package com.fenritec.application.dagger.crypto.interceptor;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenritec.prefs.PrefsManager;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class PhoneInterceptor implements Interceptor {
    private static final String TAG = PhoneInterceptor.class.getSimpleName();
    private final Application application;
    /**
     * Scratch output of getController, valid only inside the synchronized block in intercept.
     */
    private String controller;
    private String isLegacy;

    @Inject
    public PhoneInterceptor(Application application) {
        this.application = application;
    }

    /**
     * Every check compares exactly and case-sensitively, so getcards would not match getCards and
     * would fall through to the legacy default.
     */
    private boolean checkCommonEndpoints(String endpoint) {
        return endpoint.equals("getParkingLocations") || endpoint.equals("checkPersonalData")
                || endpoint.equals("addPersonalData");
    }

    private boolean checkOthersEndpoints(String endpoint) {
        return endpoint.equals("getExternalServices") || endpoint.equals("saveAgreeMarketing")
                || endpoint.equals("UpdateFeedbackStatus") || endpoint.equals("getLotoUrl")
                || endpoint.equals("GetSenfluaToken") || endpoint.equals("getWeReloadCountries")
                || endpoint.equals("getWeReloadBundles") || endpoint.equals("getAiDauneProducts")
                || endpoint.equals("getAgreeMarketing");
    }

    private boolean checkParkingEndpoints(String endpoint) {
        return endpoint.equals("getLocationParking") || endpoint.equals("infoParking")
                || endpoint.equals("getExtendingOptions")
                || endpoint.equals("ApplyDiscountMallParking") || endpoint.equals("getActiveParkings");
    }

    private boolean checkPaymentEndpoints(String endpoint) {
        return endpoint.equals("payWLCParking") || endpoint.equals("extendParking")
                || endpoint.equals("getCards") || endpoint.equals("payFaraGrija")
                || endpoint.equals("startParking") || endpoint.equals("payLoto")
                || endpoint.equals("payTrain") || endpoint.equals("paySenflua")
                || endpoint.equals("payWeReload") || endpoint.equals("payAiDaune")
                || endpoint.equals("payScan") || endpoint.equals("PayScanParking")
                || endpoint.equals("getTransactionStatus");
    }

    private boolean checkScanEndpoints(String endpoint) {
        return endpoint.equals("processUniversalScan") || endpoint.equals("addRemoveCar") ||
                endpoint.equals("updateMyAccount") || endpoint.equals("GetMyAccount");
    }

    private boolean checkSmsController(String endpoint) {
        return endpoint.equals("ConfirmSMS");
    }

    private boolean checkTransportController(String endpoint) {
        return endpoint.equals("dataset")
                || endpoint.equals("payTicket") || endpoint.equals("datasetZipped")
                || endpoint.equals("getSocialCategoryScreen") || endpoint.equals("registerSocialCategoryUser")
                || endpoint.equals("serverOpenUrl") || endpoint.equals("summary");
    }

    private boolean checkTxnProducts(String endpoint) {
        return endpoint.equals("processProduct") || endpoint.equals("identifyProduct")
                || endpoint.equals("loadPriceList") || endpoint.equals("loadDataset")
                || endpoint.equals("refreshBillpayDashboardBalance") || endpoint.equals("confirmTransaction")
                || endpoint.equals("checkForUpdates") || endpoint.equals("payTxnProduct")
                || endpoint.equals("createMultipleTransactions") || endpoint.equals("deleteBillpayDashboard")
                || endpoint.equals("GetOffer") || endpoint.equals("Confirm")
                || endpoint.equals("Recharge") || endpoint.equals("saveBillpayDashboard")
                || endpoint.equals("updateBillpayDashboard") || endpoint.equals("getBillpayDashboard");
    }

    private boolean checkWlcEndpoints(String endpoint) {
        return endpoint.equals("getOffersWLC") || endpoint.equals("WlcApplyDiscount")
                || endpoint.equals("getLocationsWLC");
    }

    /**
     * Maps the endpoint parameter to a controller name and sets isLegacy. Example:
     * endpoint=getCards gives Payment and false, endpoint=GetMyAccount gives main and false, and
     * an unknown or missing endpoint gives main and true.
     */
    private void getController(HttpUrl httpUrl) {
        String parameterEndpoint = httpUrl.queryParameter("endpoint");
        // Reset first so a legacy flag left by the previous request does not carry over; only the
        // fallback branches set it to true.
        isLegacy = "false";
        if (parameterEndpoint != null) {
            if (checkTxnProducts(parameterEndpoint)) {
                controller = "Txn";
            } else if (checkOthersEndpoints(parameterEndpoint)) {
                controller = "Miscellaneous";
            } else if (checkTransportController(parameterEndpoint)) {
                controller = "transport";
            } else if (checkSmsController(parameterEndpoint)) {
                controller = "Sms";
            } else if (checkPaymentEndpoints(parameterEndpoint)) {
                controller = "Payment";
            } else if (checkParkingEndpoints(parameterEndpoint)) {
                controller = "Parking";
            } else if (checkWlcEndpoints(parameterEndpoint)) {
                controller = "WLC";
            } else if (checkCommonEndpoints(parameterEndpoint)) {
                controller = "Common";
            } else if (checkScanEndpoints(parameterEndpoint)) {
                // Scan endpoints share the main controller with the fallback but stay non-legacy.
                controller = "main";
            } else {
                controller = "main";
                isLegacy = "true";
            }
        } else {
            controller = "main";
            isLegacy = "true";
        }
    }

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Read on every request, so a phone saved later is used from the next call on.
        String phoneNumber = PrefsManager.getInstance(application.getApplicationContext()).getKeyPhoneEditable();
        if (phoneNumber.isEmpty()) {
            phoneNumber = "NEW";
        }
        Request request = chain.request();
        HttpUrl endpointUrl = request.url();
        HttpUrl.Builder newUrl = endpointUrl.newBuilder();
        String controller;
        String isLegacy;
        // Holding the lock across both the write and the copy stops another thread from
        // overwriting controller and isLegacy in between.
        synchronized (this) {
            getController(endpointUrl);
            controller = this.controller;
            isLegacy = this.isLegacy;
        }
        // addQueryParameter appends, so a phone, controller or isLegacy parameter already on the
        // URL is kept next to the new one.
        newUrl.addQueryParameter("phone", phoneNumber);
        if (controller != null) {
            newUrl.addQueryParameter("controller", controller);
        }
        if (isLegacy != null) {
            newUrl.addQueryParameter("isLegacy", isLegacy);
        }
        HttpUrl httpUrl = newUrl.build();
        // Only the URL changes; newBuilder carries the method, headers and body over.
        return chain.proceed(request.newBuilder().url(httpUrl).build());
    }
}
