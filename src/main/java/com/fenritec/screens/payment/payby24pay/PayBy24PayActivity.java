/*
 * Screen for paying an order through 24pay. onCreate registers observers on two LiveData streams
 * from the repository, then requests order info using the PAYLOAD intent extra. A valid info
 * response fills the header, price and processors and is kept in infoData. A card or Google Pay
 * payment then builds a PayBy24PayRequest from the stored key, nonce and orderId, and a successful
 * pay response leads to redirectToPayment. onDestroy releases the repository's subscriptions for
 * this activity.
 */
package com.fenritec.screens.payment.payby24pay;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.request.InfoPayBy24PayRequest;
import com.fenritec.api.request.PayBy24PayRequest;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.InfoPayBy24PayResponse;
import com.fenritec.api.response.PayBy24PayResponse;
import com.fenritec.application.QrShop;
import com.fenritec.repository.PayBy24PayRepository;
import com.fenritec.screens.payment.PaymentActivity;
import com.fenritec.utils.ResourceUtil;

import java.util.List;

import javax.inject.Inject;

public class PayBy24PayActivity extends PaymentActivity {
    private final static String TAG = "PayBy24PayActivity";
    @Inject
    PayBy24PayRepository payBy24PayRepository;
    /**
     * Set only by setupPaymentData, after the payload has passed validation, and null until then.
     */
    private InfoPayBy24PayResponse.Payload infoData;

    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected GlobalData.EventsEnum getEvent() {
        return GlobalData.EventsEnum.payby24pay;
    }

    @Override
    protected void injectDependencies() {
        // This fills payBy24PayRepository, intentStarter and the card repository. The repository
        // field stays null until this runs, and onCreate depends on it.
        DaggerPayBy24PayComponent.builder().appComponent(((QrShop) getApplication()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo()).build().inject(this);
    }

    @Override
    public void onBackButtonPressed() {
        // Cancelling reports RESULT_CANCELED, opens the home screen and closes this activity.
        this.setResult(RESULT_CANCELED);
        intentStarter.gotoHomeActivity(this, true);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observers are attached before the info request is sent, so that request's LOADING,
        // error and success states all reach the screen.
        initObservers();
        // getStringExtra returns null when PAYLOAD is absent, and that null is passed into the
        // request unchanged.
        payBy24PayRepository.infoPayBy24Pay(this,
                new InfoPayBy24PayRequest(getSessionInstance(), getIntent().getStringExtra("PAYLOAD")));
    }


    @Override
    protected void onDestroy() {
        payBy24PayRepository.releaseSubscriptions(this);
        super.onDestroy();
    }

    @Override
    protected void payActionGoogle(String paymentToken) {
        super.payActionGoogle(paymentToken);
        // The Google Pay path always sends saveCard false, with the processor id from the base
        // class and the wallet token.
        buyRequest(getProcessorId(), false, paymentToken);
    }

    @Override
    protected void sendPaymentRequest(Boolean saveCard, Integer processorId, int year, int month, Integer payWithCard, String cardData, List<AdditionalDataResponse> additionalData, Double creditAmount, int scaPayFlags, String savedCard) {
        if (infoData == null) {
            showAlertDialog(getString(R.string.error), getString(R.string.response_came_empty_from_server), null);
            return;
        }
        // Only processorId and saveCard are used from these parameters. The card id and input text
        // come from base-class getters inside buyRequest, and the payment token is null.
        buyRequest(processorId, saveCard, null);
    }

    private void buyRequest(Integer processorId, Boolean saveCard, String paymentToken) {
        final String key = infoData.getKey();
        final String orderId = infoData.getOrderId();
        final String nonce = infoData.getNonce();
        // If any of the three values is missing, the method returns without sending anything and
        // without telling the user.
        if (key == null || orderId == null || nonce == null) {
            return;
        }
        // The constructor takes key, nonce and orderId in that order, which differs from the order
        // they are read above.
        final PayBy24PayRequest data = new PayBy24PayRequest(key, nonce, orderId, getInputFieldTextNonNull());
        data.setSession(getSessionInstance());
        data.setAmount(infoData.getAmount());
        data.setProcessorId(processorId);
        data.setCardId(getCardId());
        data.setSaveCard(saveCard);
        data.setPaymentToken(paymentToken);
        payBy24PayRepository.payBy24Pay(this, data);
    }

    private void initObservers() {
        // Null updates are ignored. On ERROR or SERVER_ERROR, both dialog callbacks run
        // onBackButtonPressed, so dismissing the dialog leaves the screen.
        payBy24PayRepository.getInfoPayBy24PayLiveData().observe(this, util -> {
            if (util != null) {
                switch (util.getState()) {
                    case LOADING:
                        showProgress();
                        break;
                    case ERROR:
                    case SERVER_ERROR:
                        hideProgress();
                        showAlertDialogDismiss(null, util.getMessage(), this::onBackButtonPressed, this::onBackButtonPressed);
                        break;
                    case SUCCESS:
                        final InfoPayBy24PayResponse data = util.getData();
                        if (data == null) {
                            hideProgress();
                            showAlertDialog(getString(R.string.error),
                                    getString(R.string.invalid_data), null);
                            return;
                        }
                        // Card data is filled in only when the payload is valid. The scroll view
                        // is shown either way.
                        if (setupPaymentData(data)) {
                            setCardDataToScreen(isFlagNoCardFlow(), binding.layoutPaymentDetails);
                        }
                        binding.scrollview.setVisibility(View.VISIBLE);
                        hideProgress();
                        break;
                    default:
                        hideProgress();
                        break;
                }
            }
        });
        // Every pay update goes to handleNonSuccessPaymentResponse first. A redirect happens only
        // on SUCCESS with non-null data.
        payBy24PayRepository.getPayBy24PayLiveData().observe(this, util -> {
            handleNonSuccessPaymentResponse(util);
            if (util.getState() == ResourceUtil.State.SUCCESS && util.getData() != null) {
                redirectToPayment(util.getData().paymentReturnUrl, util.getData().getErrorMessage(), util.getData().getRevolutToken());
            }
        });
    }


    private boolean setupPaymentData(InfoPayBy24PayResponse data) {
        final InfoPayBy24PayResponse.Payload infoData = data.getPayload();
        // Stored only after validation, so a payload missing an amount or processors is never kept
        // and cannot reach buyRequest.
        if (infoData == null || infoData.getAmount() == null || infoData.getPaymentProcessorsResponse() == null
                || infoData.getPaymentProcessorsResponse().getProcessorsIds() == null) {
            // An invalid payload leaves any earlier infoData in place and returns false.
            showAlertDialog(getString(R.string.error),
                    getString(R.string.invalid_data), null);
            return false;
        }
        this.infoData = infoData;
        String qrName = infoData.getName();
        final String amountToDisplay = infoData.getAmount();
        if (qrName == null) {
            // Used as the header title when the payload has no name.
            qrName = "Pay by 24 pay";
        }
        setupLogoFromUrl(infoData.getLogoUrl());
        setupPaymentHeader(qrName, infoData.getOrderId(), null);
        // The amount string is passed on exactly as the server sent it.
        setupPaymentPrice(amountToDisplay);
        setupPaymentProcessors(infoData.getPaymentProcessorsResponse().getProcessorsIds());
        return true;
    }
}
