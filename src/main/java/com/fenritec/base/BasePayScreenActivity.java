/*
 * Base activity for payment screens. It picks the card and processor to pay with from GlobalData,
 * shows that choice in views passed in by the caller, and sends a payment request down one of
 * several flows. The showPayFlow* entry points store the amount and product fields. They then
 * either start a Google Pay request through CheckoutViewModel and paymentDataLauncher, or go
 * through showPayFlow, which may ask about saving the card before calling the payAction hook.
 * Subclasses override the empty hooks (payAction, payActionGoogle, the SMS hooks,
 * donationChangeStatus) to carry out the payment. cardId and processorId are shared state: the
 * setCardDataToScreen* methods write them and the flows read them, so the card display must be set
 * up before a flow starts.
 */
package com.fenritec.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.contract.TaskResultContracts;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.CardResponse;
import com.fenritec.api.response.EmoneyProductPrices;
import com.fenritec.api.response.ProcessorDetailsResponse;
import com.fenritec.databinding.LayoutPaymentDetailsBinding;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.payments.CheckoutViewModel;
import com.fenritec.utils.payments.RevolutManager;
import com.fenritec.utils.payments.RevolutPay;
import com.fenritec.utils.smsReceiver.SendSmsTaskRX;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.dialogs.PaymentDialog;
import com.fenritec.view.dialogs.SelectCardDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePayScreenActivity extends BaseActivity {

    /**
     * Id of the selected saved card, null when none is chosen. The flows route to Google Pay when
     * it equals 1, and showPayFlow offers saving the card only while it is null.
     */
    private Integer cardId = null;
    private final String TAG = BasePayScreenActivity.class.getSimpleName();
    /**
     * Processor used for the payment, taken from the primary card's type or from the first entry
     * of GlobalData.cardTypesList. It is passed to payAction, and showPayFlowDefault compares it
     * with 8.
     */
    private Integer processorId = null;
    /**
     * Status text handed to showActionSMSSuccess after the SMS screen returns; onDestroy resets
     * it.
     */
    private String smsMessageStatus;
    /**
     * Set true once the SMS task reports status 1 or 2; smsLauncher's callback passes it on and
     * then clears it.
     */
    private boolean buySmsAction;
    /**
     * Only written through setPaymentSmsStatus and read by smsLauncher's callback.
     */
    private boolean errorSms;
    /**
     * Main-looper handler created in onCreate; inactivateReactivateButton does nothing while it is
     * null.
     */
    private Handler handler;
    private boolean showLoadingCardType = false;
    /**
     * Created only by registerSmsIntentFilter; sendSMS dereferences it, so registration must come
     * first.
     */
    private SendSmsTaskRX sendSmsTaskRX;
    /**
     * When true, showPayFlow skips the save-card prompt and showPayFlowDefault skips Google Pay.
     */
    private boolean isSms = false;
    /**
     * Set by the card selector dialog; when true, the setCardDataToScreen* methods show the
     * new-card texts instead of a saved card.
     */
    private boolean flagNoCardFlow;
    private Integer dashId;

    /**
     * Obtained in onCreate; requestPayment asks it for the Google Pay load task.
     */
    private CheckoutViewModel model;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches the started state.
     */
    private final ActivityResultLauncher<Task<PaymentData>> paymentDataLauncher;
    private String productName;
    private int productId;
    /**
     * Only set by showPayFlowBill, in cents.
     */
    private int amountInCents;
    /**
     * Amount in major units; showPayFlowGPay treats exactly 0 as an error.
     */
    private double amount = 0;
    private String dataJson = "";
    private boolean showDonation = false;
    /**
     * Reset to 0 each time setCardDataToScreenTransport redraws the card.
     */
    private double donationHospice;
    private EmoneyProductPrices productPrices;

    public BasePayScreenActivity() {
        // Maps the Google Pay result status. Success hands the PaymentData to
        // handlePaymentTokenSuccess. A user cancel shows nothing. An internal error, or any other
        // code, shows an alert through payActionGoogleError with its own string.
        this.paymentDataLauncher = registerForActivityResult(new TaskResultContracts.GetPaymentDataResult(), result -> {
            switch (result.getStatus().getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    PaymentData paymentData = result.getResult();
                    handlePaymentTokenSuccess(paymentData);
                    break;
                case CommonStatusCodes.CANCELED:
                    break;
                case CommonStatusCodes.INTERNAL_ERROR:
                    payActionGoogleError(null, getResources().getString(R.string.google_internal_error));
                    break;
                default:
                    payActionGoogleError(null, getResources().getString(R.string.google_result_error));
            }
        });
        // Whatever result the SMS screen returns, the stored SMS fields go to
        // showActionSMSSuccess, then buySmsAction is cleared so the next return starts from false.
        this.smsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            showActionSMSSuccess(getSmsMessageStatus(), isErrorSms(), isBuySmsAction());
            setBuySmsAction(false);
        });
    }

    /**
     * Recomputes GlobalData.primaryCard from scratch. It clears the card, keeps only cards whose
     * type is in GlobalData.cardTypesList, and picks the first kept card flagged primary. If no
     * kept card is flagged, it marks the first kept card primary. Example: with cards [A type 1, B
     * type 4 primary] and types [1], B is filtered out and no primary remains, so A is chosen and
     * setPrimary(true) is called on it. It returns with primaryCard null if either list is null or
     * empty.
     */
    private void getPrimaryCardIfNot() {
        GlobalData.primaryCard = null;

        if (GlobalData.getCardData() == null || GlobalData.getCardData().isEmpty() ||
                GlobalData.cardTypesList == null || GlobalData.cardTypesList.isEmpty())
            return;

        // A card is added once per matching type entry, so a type listed twice adds the card
        // twice; the selection below only uses the first match, so the chosen card is the same.
        List<CardResponse> cardList = new ArrayList<>();
        for (CardResponse card : GlobalData.getCardData()) {
            for (Integer cardType : GlobalData.cardTypesList) {
                if (card.getCardType() != null && card.getCardType().equals(cardType)) {
                    cardList.add(card);
                }
            }
        }

        for (CardResponse card : cardList) {
            if (card.isPrimary()) {
                GlobalData.primaryCard = card;
                break;
            }
        }

        // The loop breaks on its first pass, so it simply takes the first filtered card and
        // changes that shared CardResponse object by setting it primary.
        if (GlobalData.primaryCard == null && !cardList.isEmpty()) {
            for (CardResponse cardNotPrimary : cardList) {
                GlobalData.primaryCard = cardNotPrimary;
                GlobalData.primaryCard.setPrimary(true);
                break;
            }
        }
    }


    /**
     * Observes RevolutPay's shared LiveData with this activity as lifecycle owner, so values
     * arrive only while it is active. Null values are ignored, a true status opens the waiting
     * dialog, and false shows the error dialog with the model's message.
     */
    private void initRevolutListener() {
        RevolutPay.Companion.getCanUseRevolutPay().observe(this, model -> {
            if (model != null) {
                if (model.getRevolutStatus()) {
                    payActionRevolut();
                } else {
                    payActionRevolutError(model.getRevolutMessageInfo());
                }
            }
        });
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        // Answers false to BaseActivity's inactivity-timer check for every payment screen.
        return false;
    }

    @Override
    protected void setupViews() {
        setShowLoadingCardType(false);
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Clears the static card selection in GlobalData and this screen's selections before the
        // base setup runs, so nothing from a previous payment screen is shown.
        GlobalData.cardTypesList = null;
        GlobalData.primaryCard = null;
        setShowDonation(false);
        setProcessorId(null);
        setCardId(null);
        super.onCreate(savedInstanceState);
        setSms(false);
        // The handler and view model are created after super.onCreate; inactivateReactivateButton
        // guards against the handler still being null.
        handler = new Handler(Looper.getMainLooper());
        // A ViewModelProvider scoped to this activity returns the same CheckoutViewModel across
        // configuration changes.
        model = new ViewModelProvider(this).get(CheckoutViewModel.class);
        initRevolutListener();
    }

    @Override
    protected void onDestroy() {
        // Resets the SMS fields and detaches this activity from RevolutPay's LiveData and from the
        // SMS task's LiveData; a failure while removing the SMS observer is only logged.
        super.onDestroy();
        setShowDonation(false);
        RevolutPay.Companion.clearLiveData(this);
        setBuySmsAction(false);
        setSmsMessageStatus("");
        setPaymentSmsStatus(false);
        try {
            if (sendSmsTaskRX != null &&
                    sendSmsTaskRX.getCheckSmsLocalLiveData() != null &&
                    sendSmsTaskRX.getCheckSmsLocalLiveData().hasObservers())
                sendSmsTaskRX.getCheckSmsLocalLiveData().removeObservers(this);
        } catch (Exception e) {
            ExceptionHandler.logD("BasePayScreenActivity", e);
        }
    }

    /**
     * Builds a launcher for a child payment screen. RESULT_OK goes to onPaymentResultOk and
     * RESULT_CANCELED to onPaymentResultFailed with the given IntentStarter; any other code is
     * only logged. Like any registerForActivityResult call, it must be made before the activity is
     * started.
     */
    protected ActivityResultLauncher<Intent> initBaseResultLauncher(final IntentStarter intentStarter) {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    ExceptionHandler.logD(TAG, result.getResultCode() + "");
                    int status = result.getResultCode();

                    switch (status) {
                        case RESULT_OK:
                            onPaymentResultOk(result);
                            break;
                        case RESULT_CANCELED:
                            onPaymentResultFailed(intentStarter, result);
                            break;
                        default:
                            ExceptionHandler.logD(TAG, "no interpretable cases");
                            break;
                    }
                }
        );
    }

    protected void onPaymentResultFailed(final IntentStarter intentStarter, ActivityResult result) {
        // The child signals a feedback request through the action string "Feedback negativ"; in
        // that case suggestions open first, and either way this screen closes.
        if (result.getData() != null && result.getData().getAction() != null && result.getData().getAction().equals("Feedback negativ")) {
            intentStarter.gotoSuggestionsActivity(this);
        }
        finish();
    }

    /**
     * Forwards the child's STATUS_BUY_ACTION extra to this screen's caller with RESULT_OK, then
     * closes. The value defaults to 0 when the extra is absent or reading it throws.
     */
    protected void onPaymentResultOk(ActivityResult result) {
        int actionBuyStatus = 0;
        try {
            if (result.getData() != null) {
                actionBuyStatus = result.getData().getIntExtra("STATUS_BUY_ACTION", 0);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
        Intent data = new Intent();
        data.putExtra("STATUS_BUY_ACTION", actionBuyStatus);
        // The result is set before finish so the caller receives it.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Stores the JSON and amount, then uses Google Pay when the selected card id is 1. Otherwise
     * showPayFlow gets the JSON in the uuid slot, the amount as amountStarDrive, and -1 for bill
     * id, value and places.
     */
    protected void showPayFlowRcaVinieta(String json, double amount) {
        setDataJson(json);
        setAmount(amount);
        if (getCardId() != null && getCardId() == 1) {
            showPayFlowGPay(getAmount());
            return;
        }
        showPayFlow(-1, -1, -1, json, null, amount, null);
    }

    /**
     * Starts the RevolutPay payment with the JSON after initializing RevolutManager; the outcome
     * comes back through the LiveData watched by initRevolutListener.
     */
    protected void showPayFlowRevolut(String json) {
        RevolutManager.INSTANCE.initRevolutPayments();
        RevolutPay.Companion.payActionRevolut(this, json);
    }

    /**
     * Routes like showPayFlowRcaVinieta, except that showPayFlow gets no amount; the stored amount
     * is only used by the Google Pay branch.
     */
    protected void showPayFlowWitExtraData(String json, double amount) {
        setDataJson(json);
        setAmount(amount);
        if (getCardId() != null && getCardId() == 1) {
            showPayFlowGPay(getAmount());
            return;
        }
        showPayFlow(-1, -1, -1, json, null, null, null);
    }

    /**
     * Never goes to Google Pay: the auth code travels in the uuid slot and the confirm code in the
     * token slot.
     */
    protected void showPayFlowPlane(double amount, String confirmCode, String authCode) {
        showPayFlow(-1, -1, -1, authCode, null, amount, confirmCode);
    }

    /**
     * Unlike the other entry points, this one chooses Google Pay by processor id 8 rather than
     * card id 1, and never while in SMS mode.
     */
    protected void showPayFlowDefault(double amount) {
        setAmount(amount);
        if (getProcessorId() != null && getProcessorId() == 8 && !isSms()) {
            showPayFlowGPay(getAmount());
            return;
        }
        showPayFlow(-1, -1, -1, null, null, null, null);
    }

    protected void showPayFlowBill(int billId, int value, Integer noPlaces, String uuid) {
        // value is in cents, so 1250 becomes an amount of 12.5. The division happens in float
        // before widening to double, so the stored amount has float precision.
        setAmount(value / 100.0F);
        setAmountInCents(value);
        // Places, bill id and uuid are kept in fields so they stay reachable through the getters
        // on the Google Pay branch, which only receives the amount.
        setDashId(noPlaces);
        setProductId(billId);
        setProductName(uuid);
        if (getCardId() != null && getCardId() == 1) {
            showPayFlowGPay(getAmount());
            return;
        }
        showPayFlow(billId, value, noPlaces, uuid, null, null, null);
    }

    /**
     * Stores the price object and converts its cents value, so 500 becomes 5.0 for Google Pay.
     * showPayFlow instead receives the raw cents value cast to double as amountStarDrive.
     */
    protected void showPayFlowEmoney(EmoneyProductPrices emoneyProductPrices) {
        setProductPrices(emoneyProductPrices);
        setAmount(emoneyProductPrices.getValue() / 100.0F);
        if (getCardId() != null && getCardId() == 1) {
            showPayFlowGPay(getAmount());
            return;
        }
        showPayFlow(emoneyProductPrices.getId(), emoneyProductPrices.getValue(), null, null, emoneyProductPrices.getAdditional_data(), (double) emoneyProductPrices.getValue(), null);
    }

    protected void showPayFlowGPay(double amount) {
        // An amount of exactly 0 shows an error alert instead of the Google Pay sheet; any other
        // amount is formatted to a decimal string by AmountFormatter and requested.
        if (amount != 0) {
            requestPayment(AmountFormatter.doubleToStringDecimals(amount));
        } else {
            showAlertDialog(null, getResources().getString(R.string.error_processing_payment), null);
        }
    }

    /**
     * Decides whether to ask about saving the card before calling payAction. In SMS mode it calls
     * payAction at once with save null and error -1. Otherwise, if the card settings list a
     * processor equal to processorId with saveCard set, and no saved card is selected, a yes/no
     * dialog calls payAction with save true and error 1, or false and 0. In every other case
     * payAction gets null and -1. Exceptions are logged and swallowed.
     */
    protected void showPayFlow(final int billId, final int value, Integer noPlaces, String uuid, List<AdditionalDataResponse> additional_data, Double amountStarDrive, String token) {
        try {
            if (isSms()) {
                payAction(null, getProcessorId(), billId, value, noPlaces, uuid, additional_data, amountStarDrive, -1, token);
                return;
            }
            if (GlobalData.getCardSettings() != null &&
                    GlobalData.getCardSettings().getProcessorDetails() != null &&
                    !GlobalData.getCardSettings().getProcessorDetails().isEmpty()) {
                for (ProcessorDetailsResponse processorDetailsResponse : GlobalData.getCardSettings()
                        .getProcessorDetails()) {
                    if (getProcessorId() != null &&
                            Objects.equals(processorDetailsResponse.getProcessorId(), getProcessorId()) &&
                            processorDetailsResponse.getSaveCard() && this.getCardId() == null) {
                        // Uses the server text from saveCardInfo when it is non-empty, otherwise
                        // the built-in string.
                        String message = GlobalData.getCardSettings().getSaveCardInfo() != null &&
                                !GlobalData.getCardSettings().getSaveCardInfo().isEmpty() ?
                                GlobalData.getCardSettings().getSaveCardInfo() :
                                getResources().getString(R.string.info_save_card_future_payments);
                        showAlertDialogSaveCard(getResources().getString(R.string.info_card_save), message, getResources().getString(R.string.btn_yes), getResources().getString(R.string.btn_no), () -> {
                            payAction(true, getProcessorId(), billId, value, noPlaces, uuid, additional_data, amountStarDrive, 1, token);
                        }, () -> {
                            payAction(false, getProcessorId(), billId, value, noPlaces, uuid, additional_data, amountStarDrive, 0, token);
                        });
                        // Returns so payAction is not also called below while the dialog waits for
                        // an answer.
                        return;
                    }
                }
            }
            payAction(null, getProcessorId(), billId, value, noPlaces, uuid, additional_data, amountStarDrive, -1, token);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Hook for subclasses; the base does nothing. save is null when no prompt was shown, and error
     * mirrors the answer as -1, 1 or 0.
     */
    protected void payAction(Boolean save, Integer processorId, final int billId, final int value, Integer noPlaces, String uuid, List<AdditionalDataResponse> additional_data, Double amountStarDrive, int error, String token) {
    }

    /**
     * Receives the tokenizationData.token string pulled from the Google Pay result by
     * handlePaymentTokenSuccess.
     */
    protected void payActionGoogle(String token) {
    }

    /**
     * Shows the exception's message when it is non-empty, otherwise the given fallback text.
     */
    protected void payActionGoogleError(Exception e, String errorMsg) {
        if (e != null && e.getMessage() != null && !e.getMessage().isEmpty()) {
            showAlertDialog(null, e.getMessage(), null);
        } else {
            showAlertDialog(null, errorMsg, null);
        }
    }

    /**
     * Success path for RevolutPay: status true, with the feedback button label as the details
     * text.
     */
    protected void payActionRevolut() {
        showDialogTicketStatusRevolut(true, getResources().getString(R.string.waiting_for_confirmation_revolut),
                getResources().getString(R.string.feedback_btn_txt), true, new IntentStarter(), this);
    }

    /**
     * Falls back to a default string for a null or empty message. detailsMsg is passed as null,
     * but because status is false and openHome is true it becomes the feedback label.
     */
    protected void payActionRevolutError(String message) {
        showDialogTicketStatusRevolut(false, message == null || message.isEmpty() ? getResources().getString(R.string.revolut_error_default) : message,
                null, true, new IntentStarter(), this);
    }

    protected void payActionSMSError(String errorMessage) {
    }

    /**
     * Called when the SMS task reports status 1 or 2, with the waiting text and the task's confirm
     * code.
     */
    protected void payActionSMSSuccess(String messageStatus,String confirmationCode) {
    }

    /**
     * Called from smsLauncher's callback with the stored status text, error flag and buy flag.
     */
    protected void showActionSMSSuccess(String messageStatus, boolean errorSms, boolean buySmsAction) {
    }

    /**
     * Shows the payment result dialog. The details label defaults to the see-ticket text, but a
     * failure with openHome uses the feedback label. It logs a success or error campaign event.
     * Button 1 opens home; button 2 opens suggestions and closes this screen.
     */
    protected void showDialogTicketStatusRevolut(final boolean status, String msg, String detailsMsg, boolean openHome, final IntentStarter intentStarter, final Context context) {
        if (detailsMsg == null)
            detailsMsg = getResources().getString(R.string.see_ticket);
        if (!status && openHome)
            detailsMsg = getResources().getString(R.string.feedback_btn_txt);

        if (status) {
            trackEventCampaign(this, "bus_stations_pay", new Bundle());
        } else {
            trackEventCampaign(this, "bus_stations_pay_error", new Bundle());
        }
        showDialogPayment(openHome, null, msg, getResources().getString(R.string.home_tab), detailsMsg, status, new PaymentDialog.ActionDialogListener() {
            @Override
            public void onButton1Action() {
                intentStarter.gotoHomeActivity(context, true, null, null);
            }

            @Override
            public void onButton2Action() {
                intentStarter.gotoSuggestionsActivity(context);
                finish();
            }
        });
    }

    /**
     * Same label choice and event logging as showDialogTicketStatusRevolut, but its buttons return
     * a result to the caller instead of opening home.
     */
    protected void showDialogTicketStatusRefactored(final boolean status, String msg, String detailsMsg, boolean openHome, final IntentStarter intentStarter, final Context context) {
        if (detailsMsg == null)
            detailsMsg = getResources().getString(R.string.see_ticket);
        if (!status && openHome)
            detailsMsg = getResources().getString(R.string.feedback_btn_txt);

        if (status) {
            trackEventCampaign(this, "bus_stations_pay", new Bundle());
        } else {
            trackEventCampaign(this, "bus_stations_pay_error", new Bundle());
        }
        showDialogPayment(openHome, null, msg, getResources().getString(R.string.home_tab), detailsMsg, status, new PaymentDialog.ActionDialogListener() {
            @Override
            public void onButton1Action() {
                Intent data = new Intent();
                // A success without openHome returns RESULT_OK with STATUS_BUY_ACTION 0; every
                // other case returns RESULT_CANCELED with an empty intent.
                if (status && !openHome) {
                    data.putExtra("STATUS_BUY_ACTION", 0);
                    setResult(RESULT_OK, data);
                } else {
                    setResult(RESULT_CANCELED, data);
                }
                finish();
            }

            @Override
            public void onButton2Action() {
                // On failure, or with openHome, suggestions open and no result is set; a success
                // without openHome returns RESULT_OK with STATUS_BUY_ACTION 3.
                if (!status || openHome) {
                    intentStarter.gotoSuggestionsActivity(context);
                } else {
                    Intent data = new Intent();
                    data.putExtra("STATUS_BUY_ACTION", 3);
                    setResult(RESULT_OK, data);
                }
                finish();
            }
        });
    }

    /**
     * Disables the button and re-enables it 500 ms later on the main-looper handler, so taps in
     * that window are ignored. It does nothing for a null button or before onCreate has set the
     * handler.
     */
    public void inactivateReactivateButton(LinearLayout btn) {
        if (btn == null || getHandler() == null) {
            return;
        }

        btn.setEnabled(false);

        getHandler().postDelayed(() -> {
            try {
                btn.setEnabled(true);
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }
        }, 500);
    }

    /**
     * value is the decimal amount string. When the task completes, paymentDataLauncher launches
     * with it, and the result comes back in the constructor's callback.
     */
    public void requestPayment(final String value) {
        Task<PaymentData> checkoutTask = model.getLoadPaymentDataTask(value);
        checkoutTask.addOnCompleteListener(paymentDataLauncher::launch);
    }

    /**
     * Reads paymentMethodData.tokenizationData.token from the PaymentData JSON and hands it to
     * payActionGoogle. A null result, or a missing key that raises JSONException, shows the token
     * error alert instead.
     */
    private void handlePaymentTokenSuccess(PaymentData paymentData) {
        if (paymentData == null) {
            payActionGoogleError(null, getResources().getString(R.string.google_token_error));
        } else {
            String token = paymentData.toJson();
            try {
                JSONObject paymentMethodData = new JSONObject(token).getJSONObject("paymentMethodData");
                final JSONObject tokenizationData = paymentMethodData.getJSONObject("tokenizationData");
                final String tk = tokenizationData.getString("token");
                payActionGoogle(tk);
            } catch (JSONException e) {
                ExceptionHandler.logD(TAG, e);
                payActionGoogleError(e, getResources().getString(R.string.google_token_error));
            }
        }
    }

    /**
     * True only when a primary card exists and its type is non-null and neither 3 nor 8; the
     * transport screen uses it to decide whether the donation section is shown.
     */
    public boolean checkCardDataTypeDonation() {
        return (GlobalData.primaryCard != null && GlobalData.primaryCard.getCardType() != null &&
                !GlobalData.primaryCard.getCardType().equals(3) &&
                !GlobalData.primaryCard.getCardType().equals(8));
    }

    /**
     * Text-only variant of the card display. With flagNoCardFlow it shows the new-card text and
     * keeps the processorId set by the dialog. Otherwise it selects the primary card. If one is
     * found, the card id and processor come from it. With types but no card, the processor is the
     * first type and the new-card text is shown. With no types, the processor is null and an error
     * title is shown.
     */
    public void setCardDataToScreenMaps(boolean flagNoCardFlow, final TextView textCardNumber) {
        // The card id is cleared first, so afterwards it is non-null only when a primary card was
        // found below.
        setCardId(null);
        if (!flagNoCardFlow) {
            if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                // get primary card
                getPrimaryCardIfNot();
                if (GlobalData.primaryCard != null) {
                    setCardId(GlobalData.primaryCard.getId());
                    setProcessorId(GlobalData.primaryCard.getCardType());
                    if (GlobalData.primaryCard.getCardType() != null
                            && !GlobalData.primaryCard.getCardType().equals(2)
                            && !GlobalData.primaryCard.getCardType().equals(8)
                            && !GlobalData.primaryCard.getCardType().equals(3)) {
                        // %1s prints the pan mask in full after the fixed prefix, so a mask of
                        // 1234 shows as **** **** **1234. For types 2, 3 and 8 the mask text is
                        // shown alone.
                        textCardNumber.setText(String.format("**** **** **%1s", GlobalData.primaryCard.getPanMask()));
                    } else {
                        textCardNumber.setText(String.format("%1s", GlobalData.primaryCard.getPanMask()));
                    }
                } else {

                    if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                        // set primary processor
                        setProcessorId(GlobalData.cardTypesList.get(0));
                    } else {
                        setProcessorId(null);
                    }
                    textCardNumber.setText(getResources().getString(R.string.credit_card_new));
                }
            } else {
                setProcessorId(null);
                textCardNumber.setText(getResources().getString(R.string.error_cards_title));
            }
        } else {
            textCardNumber.setText(getResources().getString(R.string.credit_card_new));
        }
    }

    /**
     * Same card and processor selection as setCardDataToScreenMaps without touching any view; with
     * flagNoCardFlow set it only clears the card id.
     */
    public void setCardDataToScreen(boolean flagNoCardFlow) {
        setCardId(null);
        if (!flagNoCardFlow) {
            if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                // get primary card
                getPrimaryCardIfNot();
                if (GlobalData.primaryCard != null) {
                    setCardId(GlobalData.primaryCard.getId());
                    setProcessorId(GlobalData.primaryCard.getCardType());
                } else {
                    if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                        // set primary processor
                        setProcessorId(GlobalData.cardTypesList.get(0));
                    } else {
                        setProcessorId(null);
                    }
                }
            } else {
                setProcessorId(null);
            }
        }
    }

    /**
     * Binding variant. Besides selecting the card, it shows the card row with name, masked number
     * and image. It hides the row when types exist but no card does, and fills the row with error
     * texts when no types are available.
     */
    public void setCardDataToScreen(boolean flagNoCardFlow, final LayoutPaymentDetailsBinding binding) {
        setCardId(null);
        if (!flagNoCardFlow) {
            if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                // get primary card
                getPrimaryCardIfNot();
                if (GlobalData.primaryCard != null) {
                    setCardId(GlobalData.primaryCard.getId());
                    setProcessorId(GlobalData.primaryCard.getCardType());
                    if (GlobalData.primaryCard.getCardType() != null
                            && !GlobalData.primaryCard.getCardType().equals(2)
                            && !GlobalData.primaryCard.getCardType().equals(8)
                            && !GlobalData.primaryCard.getCardType().equals(3)) {
                        binding.textCardName.setText(getResources().getString(R.string.credit_card));
                        binding.textCardName.setVisibility(View.VISIBLE);
                        binding.textCardNumber.setText(String.format("**** **** **%1s", GlobalData.primaryCard.getPanMask()));
                    } else {
                        // For types 2, 3 and 8 the name view gets the expiry date but is hidden,
                        // and the number shows the mask without the prefix.
                        binding.textCardName.setText(GlobalData.primaryCard.getExpirationDate());
                        binding.textCardName.setVisibility(View.GONE);
                        binding.textCardNumber.setText(String.format("%1s", GlobalData.primaryCard.getPanMask()));
                    }
                    // The image is only loaded in this branch, because setCardImage reads
                    // GlobalData.primaryCard without a null check.
                    setCardImage(binding.cardType, false);
                    binding.layoutPayMethod.setVisibility(View.VISIBLE);
                } else {
                    if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                        // set primary processor
                        setProcessorId(GlobalData.cardTypesList.get(0));
                    } else {
                        setProcessorId(null);
                    }
                    binding.layoutPayMethod.setVisibility(View.GONE);
                }
            } else {
                // nu -i a niciun processor - error
                setProcessorId(null);
                binding.layoutPayMethod.setVisibility(View.VISIBLE);
                binding.textCardName.setText(getResources().getString(R.string.error_cards_title));
                binding.cardType.setVisibility(View.GONE);
                binding.textCardNumber.setText(getResources().getString(R.string.error_cards_description));
            }
        } else {
            // The no-card flow always shows the row with the new-card texts and no image.
            binding.layoutPayMethod.setVisibility(View.VISIBLE);
            binding.textCardName.setText(getResources().getString(R.string.credit_card_new));
            binding.cardType.setVisibility(View.GONE);
            binding.textCardNumber.setText(getResources().getString(R.string.pay_with_another_new));
        }
    }

    /**
     * Redraws the card, resets the donation to 0 and notifies subclasses through
     * donationChangeStatus. The section is hidden when checkCardDataTypeDonation is false, and
     * shown again only when showDonation is set and the section is currently gone.
     */
    public void setCardDataToScreenTransport(boolean flagNoCardFlow, final LayoutPaymentDetailsBinding binding, final ConstraintLayout layoutDonation) {
        setCardDataToScreen(flagNoCardFlow, binding);
        setDonationHospice(0);
        donationChangeStatus();
        // the donation section is only shown for card types that support donations
        if (!checkCardDataTypeDonation()) {
            if (layoutDonation != null && layoutDonation.getVisibility() == View.VISIBLE) {
                layoutDonation.setVisibility(View.GONE);
            }
        } else if (isShowDonation() && layoutDonation != null && layoutDonation.getVisibility() == View.GONE) {
            layoutDonation.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same logic as the binding variant but with separate views; setCardImage gets true here, so a
     * fallback image is tinted gray.
     */
    public void setCardDataToScreenEMoney(boolean flagNoCardFlow, final TextView textCardNumber, final TextView textCardName,
                                          final ImageView cardTypeImage, final ConstraintLayout layoutPayMethod) {
        setCardId(null);
        if (!flagNoCardFlow) {
            if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                // get primary card
                getPrimaryCardIfNot();
                if (GlobalData.primaryCard != null) {
                    setCardId(GlobalData.primaryCard.getId());
                    setProcessorId(GlobalData.primaryCard.getCardType());
                    if (GlobalData.primaryCard.getCardType() != null
                            && !GlobalData.primaryCard.getCardType().equals(2)
                            && !GlobalData.primaryCard.getCardType().equals(8)
                            && !GlobalData.primaryCard.getCardType().equals(3)) {
                        textCardName.setText(getResources().getString(R.string.credit_card));
                        textCardName.setVisibility(View.VISIBLE);
                        textCardNumber.setText(String.format("**** **** **%1s", GlobalData.primaryCard.getPanMask()));
                    } else {
                        textCardName.setText(GlobalData.primaryCard.getExpirationDate());
                        textCardName.setVisibility(View.GONE);
                        textCardNumber.setText(String.format("%1s", GlobalData.primaryCard.getPanMask()));
                    }
                    setCardImage(cardTypeImage, true);
                    layoutPayMethod.setVisibility(View.VISIBLE);
                } else {
                    if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                        // set primary processor
                        setProcessorId(GlobalData.cardTypesList.get(0));
                    } else {
                        setProcessorId(null);
                    }
                    layoutPayMethod.setVisibility(View.GONE);
                }
            } else {
                // nu -i a niciun processor - error
                setProcessorId(null);
                layoutPayMethod.setVisibility(View.VISIBLE);
                textCardName.setText(getResources().getString(R.string.error_cards_title));
                cardTypeImage.setVisibility(View.GONE);
                textCardNumber.setText(getResources().getString(R.string.error_cards_description));
            }
        } else {
            layoutPayMethod.setVisibility(View.VISIBLE);
            textCardName.setText(getResources().getString(R.string.credit_card_new));
            cardTypeImage.setVisibility(View.GONE);
            textCardNumber.setText(getResources().getString(R.string.pay_with_another_new));
        }
    }

    private void setCardDefaultGoogle(ImageView cardTypeImage) {
        cardTypeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gpay_acceptance_mark_800));
    }

    /**
     * Clears any gray tint left by an earlier call, then loads the card picture URL with Picasso.
     * A load error, a thrown exception or a null or empty URL uses the default image instead. The
     * view is made visible at once, before an asynchronous load finishes.
     */
    private void setCardImage(final ImageView cardTypeImage, boolean isEMoney) {
        cardTypeImage.setColorFilter(null);
        cardTypeImage.invalidate();
        if (GlobalData.primaryCard.getCardPicture() != null && !GlobalData.primaryCard.getCardPicture().isEmpty()) {
            try {
                Picasso.get()
                        .load(GlobalData.primaryCard.getCardPicture())
                        .into(cardTypeImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                // nothing to do here
                            }

                            @Override
                            public void onError(Exception e) {
                                setImageDefault(cardTypeImage, isEMoney);
                            }
                        });
            } catch (Exception e) {
                setImageDefault(cardTypeImage, isEMoney);
            }
        } else {
            setImageDefault(cardTypeImage, isEMoney);
        }
        cardTypeImage.setVisibility(View.VISIBLE);
    }

    /**
     * Card type 8 gets the gpay_acceptance_mark_800 drawable. Other types get ic_multiple_cards,
     * tinted gray with SRC_IN when isEMoney is set.
     */
    private void setImageDefault(ImageView cardTypeImage, boolean isEMoney) {
        if (GlobalData.primaryCard != null && GlobalData.primaryCard.getCardType() != null &&
                GlobalData.primaryCard.getCardType() == 8) {
            setCardDefaultGoogle(cardTypeImage);
        } else {
            if (isEMoney) {
                cardTypeImage.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.SRC_IN);
            }
            cardTypeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_multiple_cards));
        }
    }

    public boolean isShowLoadingCardType() {
        return showLoadingCardType;
    }

    public void setShowLoadingCardType(boolean showLoadingCardType) {
        this.showLoadingCardType = showLoadingCardType;
    }

    public boolean isSms() {
        return isSms;
    }

    public void setSms(boolean sms) {
        isSms = sms;
    }

    public String getSmsMessageStatus() {
        return smsMessageStatus;
    }

    public void setSmsMessageStatus(String smsMessageStatus) {
        this.smsMessageStatus = smsMessageStatus;
    }

    public boolean isBuySmsAction() {
        return buySmsAction;
    }

    public void setBuySmsAction(boolean buySmsAction) {
        this.buySmsAction = buySmsAction;
    }

    public boolean isErrorSms() {
        return errorSms;
    }

    /**
     * Writes the errorSms field that isErrorSms reads.
     */
    public void setPaymentSmsStatus(boolean errorSms) {
        this.errorSms = errorSms;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isFlagNoCardFlow() {
        return flagNoCardFlow;
    }

    public void setFlagNoCardFlow(boolean flagNoCardFlow) {
        this.flagNoCardFlow = flagNoCardFlow;
    }

    /**
     * Opens the card selector. Choosing a card clears flagNoCardFlow, and the no-card action
     * stores the given processor and sets the flag. On dismiss, the transport display, donation
     * section included, is rebuilt from that flag. A failure while showing the dialog is only
     * logged.
     */
    public void selectCardTransport(final CreditCardRepo selectedCreditCard, final LayoutPaymentDetailsBinding paymentDetailsBinding, final ConstraintLayout layoutDonation) {
        SelectCardDialog selectCardDialog = new SelectCardDialog(this, selectedCreditCard);
        selectCardDialog.setActionListener(new SelectCardDialog.ActionDialogListener() {
            @Override
            public void onSelectCard() {
                setFlagNoCardFlow(false);
            }

            @Override
            public void onNoCardAction(Integer processorId) {
                setProcessorId(processorId);
                setFlagNoCardFlow(true);
            }

            @Override
            public void dismissSelectorCard() {
                setCardDataToScreenTransport(isFlagNoCardFlow(), paymentDetailsBinding, layoutDonation);
            }
        });
        try {
            selectCardDialog.show();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Same as selectCardTransport, but on dismiss it rebuilds only the binding display, with no
     * donation handling.
     */
    public void selectCard(final CreditCardRepo selectedCreditCard, final LayoutPaymentDetailsBinding paymentDetailsBinding) {
        SelectCardDialog selectCardDialog = new SelectCardDialog(this, selectedCreditCard);
        selectCardDialog.setActionListener(new SelectCardDialog.ActionDialogListener() {
            @Override
            public void onSelectCard() {
                setFlagNoCardFlow(false);
            }

            @Override
            public void onNoCardAction(Integer processorId) {
                setProcessorId(processorId);
                setFlagNoCardFlow(true);
            }

            @Override
            public void dismissSelectorCard() {
                setCardDataToScreen(isFlagNoCardFlow(), paymentDetailsBinding);
            }
        });
        try {
            selectCardDialog.show();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Configures and runs the SMS task; sendSmsTaskRX exists only after registerSmsIntentFilter
     * has run.
     */
    protected void sendSMS(String processPhone, String message, String proc) {
        sendSmsTaskRX.setMessageToSend(message);
        sendSmsTaskRX.setPhoneNumberSenderSMS(processPhone);
        sendSmsTaskRX.setConfirmCode(proc);
        sendSmsTaskRX.execute();
    }

    /**
     * Asks PowerManager whether this package is exempt from battery optimizations.
     */
    private boolean isBatteryOptimizationIgnored(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Creates a fresh SMS task bound to smsLauncher and observes its LiveData. On SUCCESS, status
     * 1 or 2 sets buySmsAction and the waiting text, then calls payActionSMSSuccess with the
     * confirm code. A null or 0 status calls payActionSMSError, and other nonzero statuses do
     * nothing. ERROR state also calls payActionSMSError; other states are ignored.
     */
    public void registerSmsIntentFilter() {
        setBuySmsAction(false);
        sendSmsTaskRX = new SendSmsTaskRX(this);
        sendSmsTaskRX.setSMSLauncher(smsLauncher);
        sendSmsTaskRX.getCheckSmsLocalLiveData().observe(this, utilDashSendMsgsLiveData -> {
            if (utilDashSendMsgsLiveData != null) {
                if (utilDashSendMsgsLiveData.getState() == ResourceUtil.State.SUCCESS) {
                    Integer status = (Integer) utilDashSendMsgsLiveData.getData();
                    if (status != null && status != 0) {
                        if (status == 1 || status == 2) {
                            setBuySmsAction(true);
                            setSmsMessageStatus(getResources().getString(R.string.waiting_for_confirmation));
                            payActionSMSSuccess(getResources().getString(R.string.waiting_for_confirmation), sendSmsTaskRX.getConfirmCode());
                        }
                    } else {
                        payActionSMSError(utilDashSendMsgsLiveData.getMessage());
                    }
                } else if (utilDashSendMsgsLiveData.getState() == ResourceUtil.State.ERROR) {
                    payActionSMSError(utilDashSendMsgsLiveData.getMessage());
                }
            }
        });
    }

    /**
     * Final field assigned in the constructor, alongside paymentDataLauncher.
     */
    private final ActivityResultLauncher<Intent> smsLauncher;


    public Integer getProcessorId() {
        return processorId;
    }

    public void setProcessorId(Integer processorId) {
        this.processorId = processorId;
    }

    public Integer getDashId() {
        return dashId;
    }

    public void setDashId(Integer dashId) {
        this.dashId = dashId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getAmountInCents() {
        return amountInCents;
    }

    public void setAmountInCents(int amountInCents) {
        this.amountInCents = amountInCents;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getCardId() {
        return cardId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public String getDataJson() {
        return dataJson;
    }

    public boolean isShowDonation() {
        return showDonation;
    }

    public void setShowDonation(boolean showDonation) {
        this.showDonation = showDonation;
    }

    protected void donationChangeStatus() {
        // Intended to be overridden by subclasses to handle donation status changes.
    }

    public double getDonationHospice() {
        return donationHospice;
    }

    public void setDonationHospice(double donationHospice) {
        this.donationHospice = donationHospice;
    }

    public EmoneyProductPrices getProductPrices() {
        return productPrices;
    }

    public void setProductPrices(EmoneyProductPrices productPrices) {
        this.productPrices = productPrices;
    }

}
