/*
 * Shows a WLC payment screen from a request and offer data passed in the intent, sends the payment
 * through WlcRepository, and redirects when the repository reports success. onCreate reads the
 * intent, fills the header, price, footer, processors, logo and card area, then starts observing
 * the repository's LiveData. Card payments and Google Pay both end in buyRequest, which fills in
 * the shared wlcPaymentRequest before calling pay. The repository's subscriptions for this
 * activity are released in onDestroy.
 */
package com.fenritec.screens.payment.wlc;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.request.WlcPaymentRequest;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.WlcPaymentResponse;
import com.fenritec.application.QrShop;
import com.fenritec.repository.WlcRepository;
import com.fenritec.screens.payment.PaymentActivity;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WlcPaymentActivity extends PaymentActivity {
    /**
     * Log tag passed to ExceptionHandler.logD when header setup or intent parsing fails.
     */
    private final String TAG = WlcPaymentActivity.class.getSimpleName();

    /**
     * wlc repository
     */
    @Inject
    WlcRepository wlcRepository;

    /**
     * payment request received through the intent
     */
    WlcPaymentRequest wlcPaymentRequest;

    /**
     * offer data received through the intent
     */
    String paymentProvider;
    /**
     * Each offer field stays null when its extra is missing from the intent.
     */
    String validity;
    String footerText;
    String iconUrl;
    ArrayList<Integer> processorIds;

    @Override
    protected GlobalData.EventsEnum getEvent() {
        return GlobalData.EventsEnum.wlc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntentData();

        // finish() only schedules closing, so onCreate keeps running; that is why the header call
        // is wrapped in try and the price has its own null check below.
        if (wlcPaymentRequest == null || wlcPaymentRequest.getTotalPrice() == null) {
            finish(); // finish activity if there is no payment request object or total price
        }

        try {
            /** setup payment header ui */
            setupPaymentHeader(paymentProvider, wlcPaymentRequest.getDropOffLocation(), validity);
        } catch (Exception ex) { ExceptionHandler.logD(TAG, ex); }

        if (wlcPaymentRequest != null && wlcPaymentRequest.getTotalPrice() != null) {
            // The total is in minor units and is divided by 100, so 7559 becomes 75.59 before
            // AmountFormatter turns it into text.
            setupPaymentPrice(AmountFormatter.doubleToStringDecimals(wlcPaymentRequest.getTotalPrice().doubleValue() / 100.0));
        }
        /** setup ui */
        setupPaymentFooter(footerText);
        setupPaymentProcessors(processorIds);
        setupLogoFromUrl(iconUrl);
        // isFlagNoCardFlow() decides how the card details section is filled.
        setCardDataToScreen(isFlagNoCardFlow(), binding.layoutPaymentDetails);

        initObservers();
    }

    /**
     * Extracts the serialized payment request and the offer data from the intent
     */
    private void getIntentData() {
        try {
            final Intent intent = getIntent();
            // Android 13 (TIRAMISU) added the typed getSerializableExtra; older versions use the
            // untyped call with a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                wlcPaymentRequest = intent.getSerializableExtra(GlobalData.IntentVars.WLC_PAYMENT_DATA, WlcPaymentRequest.class);
            } else {
                wlcPaymentRequest = (WlcPaymentRequest) intent.getSerializableExtra(GlobalData.IntentVars.WLC_PAYMENT_DATA);
            }
            paymentProvider = intent.getStringExtra(GlobalData.IntentVars.WLC_OFFER_NAME);
            validity = intent.getStringExtra(GlobalData.IntentVars.WLC_OFFER_VALABILITY);
            footerText = intent.getStringExtra(GlobalData.IntentVars.WLC_OFFER_FOOTER);
            iconUrl = intent.getStringExtra(GlobalData.IntentVars.WLC_OFFER_LINK);
            // Null when the extra is absent; it is still passed on to setupPaymentProcessors.
            processorIds = intent.getIntegerArrayListExtra(GlobalData.IntentVars.WLC_OFFER_PROCESSORIDS);
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
            // Any parsing error closes the screen, and fields read before the error keep their
            // values.
            finish();
        }
    }

    /**
     * observes the payment result and redirects to payment when it succeeds
     */
    private void initObservers() {
        wlcRepository.getWlcPaymentLiveData().observe(this, resourceUtil -> {
            // Loading and error states are left to the base class; only SUCCESS with non-null data
            // leads to a redirect.
            handleNonSuccessPaymentResponse(resourceUtil);
            if (resourceUtil.getState() == ResourceUtil.State.SUCCESS && resourceUtil.getData() != null) {
                // The cast expects the repository to deliver a WlcPaymentResponse as its data.
                redirectToPayment(((WlcPaymentResponse) resourceUtil.getData()).paymentReturnUrl,
                        ((WlcPaymentResponse) resourceUtil.getData()).getErrorMessage(),
                        ((WlcPaymentResponse) resourceUtil.getData()).getRevolutToken());
            }
        });
    }

    /**
     * call the proper repository request for payment
     */
    @Override
    protected void sendPaymentRequest(Boolean saveCard, Integer processorId, int phase, int setNumber, Integer instalmentsNumber, String subsequentPayment,
                                      List<AdditionalDataResponse> additionalData, Double productAmount, int productQuantity, String offerID
    ) {
        // For WLC, only the processor id and the save-card flag are used; phase, instalments,
        // additional data, amount, quantity and offer id are ignored, and the token is null.
        buyRequest(processorId, saveCard, null);
    }

    @Override
    protected void payActionGoogle(String paymentToken) {
        super.payActionGoogle(paymentToken);
        // The Google Pay path uses the currently selected processor, never saves the card, and
        // sends the wallet token.
        buyRequest(getProcessorId(), false, paymentToken);
    }

    /**
     * prepare wlc request object and send it to the repository
     */
    private void buyRequest(final Integer processorId, Boolean saveCard, String paymentToken) {
        // The same request object is reused for every attempt, so each call overwrites the
        // session, processor, card, save flag and token. For example, a card retry after Google
        // Pay resets the token to null.
        wlcPaymentRequest.setSession(getSessionInstance());
        wlcPaymentRequest.setProcessorId(processorId);
        wlcPaymentRequest.setCardId(getCardId());
        wlcPaymentRequest.setSaveCard(saveCard);
        wlcPaymentRequest.setPaymentToken(paymentToken);
        // send payment request to repository
        wlcRepository.pay(this, wlcPaymentRequest);
    }

    /**
     * sets up the voucher input field and the apply voucher button
     */
    private void setupVoucherLayout() {
        setupInputField(getString(R.string.promo_voucher), getString(R.string.code), null);
        setupSecondaryButton(getString(R.string.apply_voucher), (view) -> {
            if (binding.inputText.getText() != null && binding.inputText.getText().toString().equals("1234")) {
                showProgress();
                binding.getRoot().postDelayed(() -> {
                    binding.buttonSecondary.setVisibility(View.GONE);
                    setupPaymentPrice("75.59");
                    hideProgress();
                }, 2000);
            } else {
                showAlertDialog(null, getString(R.string.invalid_voucher), null);
            }
        }, false);
        // Shows the apply button again whenever the field gains focus, after a successful apply
        // has hidden it.
        binding.inputText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.buttonSecondary.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void injectDependencies() {
        // Must run before wlcRepository is used. The component fills the intent starter, the
        // credit card repository and the WLC repository from the application-level components.
        DaggerWlcPaymentComponent.builder()
                .appComponent(((QrShop) getApplication()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are released before super.onDestroy(), while the activity is still valid.
        wlcRepository.releaseSubscriptions(this);
        super.onDestroy();
    }
}
