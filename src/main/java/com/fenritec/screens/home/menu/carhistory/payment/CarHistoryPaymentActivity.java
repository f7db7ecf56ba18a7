/*
 * Runs the checkout screen for a car-history purchase. It reads a PayCarInfoRequest from the
 * launching intent, shows its products, price, disclaimer and terms, and asks for an email plus a
 * registration date or kilometre reading when a product needs one. It fetches card types, then
 * hands payment to the base class. When the base class reports a card or wallet choice, the
 * request is completed and sent through PayCarHistoryRepository. Both repositories report back
 * through LiveData observers registered in onCreate. Those observers drive the progress indicator,
 * the dialogs, a web view redirect or the final result dialog.
 */
package com.fenritec.screens.home.menu.carhistory.payment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.PayCarInfoRequest;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.Products;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityTopUpPaymentBinding;
import com.fenritec.databinding.LayoutPaymentDetailsBinding;
import com.fenritec.databinding.SheetContentDatePickerBinding;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.PayCarHistoryRepository;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.CustomToolbarSecondary;
import com.fenritec.view.dialogs.PaymentDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CarHistoryPaymentActivity extends BasePayScreenActivity implements CustomToolbarSecondary.OnBackButtonPressedListener {
    private final String TAG = CarHistoryPaymentActivity.class.getSimpleName();
    /**
     * Formats the date picked in the bottom sheet as day/month/year; an English locale keeps the
     * digits and separators independent of the device language.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    private ActivityTopUpPaymentBinding binding;
    private ImageView logo;
    private TextView textProviderName, textTicketType, ticketPrice, amountText, actionBuyText;
    private LinearLayout actionBuy;
    private ImageView addFav;

    private LayoutPaymentDetailsBinding paymentLayout;

    /**
     * Parcelable taken from the intent in setupDetails; the click handler and payCarHistoryRequest
     * fill fields into this same object before it is sent.
     */
    private PayCarInfoRequest bundleData;

    @Inject
    CreditCardRepo creditCardRepo;


    @Inject
    PayCarHistoryRepository repositoryPay;

    @Inject
    IntentStarter intentStarter;



    private SheetContentDatePickerBinding mBottomSheetDate;
    private BottomSheetDialog modalSelectDate;

    private ActivityResultLauncher<Intent> paymentResultLauncher;

    /**
     * Set while the delayed OK handler of the date sheet is pending, so repeated taps on OK and
     * taps on Close are ignored until it finishes.
     */
    private boolean flagClick = false;
    /**
     * Filled from the card-type response in setCardTypes and copied into the request at payment
     * time; it stays 0 if that response never succeeded.
     */
    private int serviceId;

    /**
     * Returns true when the selected calendar day is today or earlier. Both calendars are cut to
     * midnight so only the day counts: with today the 10th, a pick of the 10th at 23:59 returns
     * true and a pick of the 11th returns false.
     */
    private boolean checkDatePicker(Date selDate) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar selCal = Calendar.getInstance();
        selCal.setTime(selDate);
        selCal.set(Calendar.HOUR_OF_DAY, 0);
        selCal.set(Calendar.MINUTE, 0);
        selCal.set(Calendar.SECOND, 0);
        selCal.set(Calendar.MILLISECOND, 0);
        if (selCal.after(today)) {
            return false;
        }
        return true;
    }

    /**
     * Starts the card-type fetch; the result arrives through the LiveData observed in
     * setCardTypes, not as a return value.
     */
    private void getCardTypes() {
        RequestCardType rct = new RequestCardType(getSessionInstance(), "AiDaune", "AiDaune");
        creditCardRepo.getCardType(this, rct);
    }

    /**
     * Completes the shared request just before sending: the product ids are rebuilt from the
     * products list on every call, and the card and processor ids come from the base class. The
     * token is null for card payments and holds the wallet token for the wallet flow.
     */
    private void payCarHistoryRequest(Integer cardProcId, Boolean saveCard, String googlePay) {
        List<Integer> prodIds = new ArrayList<>();
        for (Products item : bundleData.getProducts()){
            prodIds.add(item.getProductId());
        }

        bundleData.setServiceId(getServiceId());
        bundleData.setProductIds(prodIds);
        bundleData.setCardId(getCardId());
        bundleData.setProcessorId(cardProcId);
        bundleData.setSaveCard(saveCard);
        bundleData.setPaymentToken(googlePay);
        // The request id is set to the current session instance, the same value passed when asking
        // for card types.
        bundleData.setId(getSessionInstance());

        Gson gson = new Gson();
        Log.d(TAG, "payCarHistoryRequest: "+gson.toJson(prodIds));

        // The outcome is delivered to the observer set up in setBuyCarHistory.
        sendRechargeRequest(bundleData);

    }

    @NonNull
    private TextWatcher removeError(final TextInputLayout til) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                til.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    private void sendRechargeRequest(PayCarInfoRequest request) {
        repositoryPay.payCarHistory(this, request);
    }


    /**
     * Reacts to the payment call. LOADING shows progress and ERROR hides it with an alert. On
     * SUCCESS, an accepted payment opens the token pay flow if a token is present, otherwise the
     * return URL in a web view tied to paymentResultLauncher, otherwise the success dialog. A
     * rejected payment shows the error dialog. Progress is hidden only on ERROR and COMPLETED, so
     * the SUCCESS branch relies on COMPLETED following it.
     */
    private void setBuyCarHistory() {
        repositoryPay.getPayCarHistoryLiveData().observe(this, util -> {
            if (util != null) {
                if (util.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (util.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, util.getMessage(), null);

                } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                    Message data = util.getData();
                    if (data != null) {
                        if (data.isSuccessful()) {
                            // Token flow first, then the return-URL flow: if a response has both,
                            // only the token flow runs.
                            if (data.getRevolutToken() != null && !data.getRevolutToken().isEmpty()) {
                                showPayFlowRevolut(data.getRevolutToken());
                            } else if (data.paymentReturnUrl != null && !data.paymentReturnUrl.isEmpty()) {
                                intentStarter.launchGenericWebView(this, "car_crash_history", data.paymentReturnUrl,
                                        paymentResultLauncher,
                                        getResources().getString(R.string.payment_processing));

                            } else {
                                showDialogTicketStatus(true,
                                        getResources().getString(R.string.home_confirmare_succes), data.getErrorMessage(), false);
                            }
                        } else {
                            showDialogTicketStatus(false, null, data.getErrorMessage(), true);
                        }
                    }
                } else if (util.getState() == ResourceUtil.State.COMPLETED) {
                    setFlagNoCardFlow(false);
                    hideProgress();
                }
            }
        });
    }


    /**
     * Reacts to the card-type fetch. Progress and error alerts are shown only when
     * isShowLoadingCardType is set, so the silent fetch started in onCreate shows nothing while a
     * fetch started from the pay-details tap does. The payment-details block is redrawn on both
     * ERROR and COMPLETED.
     */
    private void setCardTypes() {
        creditCardRepo.getCardTypeLiveData().observe(this, util -> {
            if (util != null) {
                if (util.getState() == ResourceUtil.State.LOADING) {
                    if (isShowLoadingCardType()) {
                        showProgress();
                    }

                } else if (util.getState() == ResourceUtil.State.ERROR) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                        showAlertDialog(null, util.getMessage(), null);
                    }
                    setCardDataToScreen(isFlagNoCardFlow(), paymentLayout);

                } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                    ResponseCardType data = util.getData();
                    if (data != null) {
                        // Stores the processor list in static GlobalData, where setupViews checks
                        // it to decide whether another fetch is needed.
                        GlobalData.cardTypesList = data.getProcessorsIds();
                        setServiceId(data.getServiceId());
                    } else if (isShowLoadingCardType()) {
                        showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
                    }

                } else if (util.getState() == ResourceUtil.State.COMPLETED) {
                    setCardDataToScreen(isFlagNoCardFlow(), paymentLayout);
                    if (isShowLoadingCardType()) {
                        hideProgress();
                    }
                }
            }
        });
    }

    /**
     * Checks the form in a fixed order: email, then date and kilometres only when their fields are
     * visible, then the terms checkbox when it is shown. The first failure marks the field or
     * shows a toast and stops. Only after every check passes does the base class pay flow open for
     * the request price.
     */
    private void setClickAction() {
        actionBuy.setOnClickListener(v -> {
            // A null text or an address that fails emailIsValid marks the email field and stops
            // before any other field is checked.
            if (binding.email.getText() == null || !emailIsValid(binding.email.getText().toString())) {
                binding.tilEmail.setError("Invalid");
                return;
            }
            // Hidden date and kilometre fields are skipped, so values are copied into the request
            // only for products that asked for them.
            if (binding.tilDate.getVisibility() == View.VISIBLE) {

                if (binding.date.getText() == null || binding.date.getText().toString().isEmpty()) {
                    binding.tilDate.setError("Invalid");
                    return;
                } else {
                    bundleData.setRegistrationDate(binding.date.getText().toString());
                }
            }
            if (binding.tilKm.getVisibility() == View.VISIBLE) {
                if (binding.km.getText() == null || binding.km.getText().toString().isEmpty()) {
                    binding.tilKm.setError("Invalid");
                    return;
                } else {
                    bundleData.setKm(binding.km.getText().toString());
                }
            }

            if (!binding.checkAgree.isChecked() && binding.checkLayout.getVisibility() == View.VISIBLE) {
                Toast.makeText(this, getResources().getString(R.string.ecran_register_pasul_2_popup_termeni_nebifat), Toast.LENGTH_SHORT).show();

                return;
            }
            // Opens the base class payment chooser; the chosen method comes back through payAction
            // or payActionGoogle.
            showPayFlowDefault(bundleData.getPrice());
        });
    }

    /**
     * Fills the screen from the request. Product names are joined with ", ". The date and
     * kilometre fields become visible if any product needs them. The logo is the first non-empty
     * logo URL in product order. For example, with product A needing km and having no logo and
     * product B needing a date with a logo, both fields show and B's logo loads.
     */
    private void setDataExtra(PayCarInfoRequest bundleData) {
        binding.phoneLayout.setVisibility(View.GONE);
        binding.emailLayout.setVisibility(View.VISIBLE);
        binding.tilEmail.setVisibility(View.VISIBLE);
        String ticketName = bundleData.getProducts().stream().map(Products::getName).collect(Collectors.joining(", "));
        textTicketType.setText(ticketName);
        textProviderName.setText(getResources().getString(R.string.car_crash_extended));

        if (bundleData.getDisclaimer() != null && !bundleData.getDisclaimer().isEmpty()) {
            binding.layoutInfoTicket.setVisibility(View.VISIBLE);
            binding.ticketInfoText.setText(bundleData.getDisclaimer());
        } else {
            binding.layoutInfoTicket.setVisibility(View.GONE);
        }

        // Prefills the email only when the request carries one; otherwise the field keeps what the
        // user or layout had.
        if (bundleData.getEmail() != null) {
            binding.email.setText(bundleData.getEmail());
        }

        binding.tilKm.setVisibility(View.GONE);
        binding.tilDate.setVisibility(View.GONE);
        String logoUrl = "";


        for (Products product : bundleData.getProducts()) {
            if (logoUrl == null || logoUrl.isEmpty()) {
                logoUrl = product.getLogoUrl();
            }
            if (product.getNeedsRegistrationDate()){
                binding.tilDate.setVisibility(View.VISIBLE);
            }
            if (product.getNeedsKm()){
                binding.tilKm.setVisibility(View.VISIBLE);
            }
        }
        // The error-clearing watcher and the date sheet are set up only for a visible date field,
        // so the sheet exists only when a product needs a registration date.
        if (binding.tilDate.getVisibility() == View.VISIBLE){
            binding.date.addTextChangedListener(removeError(binding.tilDate));
            setDatePicker();

        }

        if (binding.tilKm.getVisibility() == View.VISIBLE){
            binding.km.addTextChangedListener(removeError(binding.tilKm));
        }

        // The terms checkbox appears only with a non-empty terms URL; without custom text the
        // layout's default label is kept, and tapping the label opens the URL in a web view.
        if (bundleData.getTermsUrl() != null && !bundleData.getTermsUrl().isEmpty()) {
            if (bundleData.getTermsText() != null && !bundleData.getTermsText().isEmpty()) {
                binding.checkboxText.setText(bundleData.getTermsText());
            }
            binding.checkLayout.setVisibility(View.VISIBLE);
            binding.checkboxText.setOnClickListener(v -> {
                intentStarter.goToGenericWebView(CarHistoryPaymentActivity.this,
                        "", bundleData.getTermsUrl(), 0,"");
            });

        } else {
            binding.checkLayout.setVisibility(View.GONE);
        }


        // Shows the formatted price followed by the literal "RON"; the widths in %1s and %2s are
        // minimum widths, so the output is amount, space, suffix.
        amountText.setText(String.format(Locale.getDefault(), "%1s %2s", AmountFormatter.doubleToStringDecimals(bundleData.getPrice()), "RON"));

        actionBuyText.setText(String.format(Locale.getDefault(), "%1s %2s %3s",
                getResources().getString(R.string.home_sumar_buton_buy)
                , AmountFormatter.doubleToStringDecimals(bundleData.getPrice())
                , "RON"));

        ticketPrice.setVisibility(View.GONE);
        // With no logo URL, or when Picasso fails to load it, the car-crash icon is used and
        // tinted with the secondary text colour.
        if (logoUrl != null && !logoUrl.isEmpty()) {
            Picasso.get()
                    .load(logoUrl)
                    .into(logo, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            logo.setImageResource(R.drawable.ic_car_crash);
                            binding.imgLogo.setColorFilter(ContextCompat.getColor(CarHistoryPaymentActivity.this, R.color.secondary_text_emoney), PorterDuff.Mode.SRC_IN);
                        }
                    });
        } else {

            logo.setImageResource(R.drawable.ic_car_crash);
            binding.imgLogo.setColorFilter(ContextCompat.getColor(CarHistoryPaymentActivity.this, R.color.secondary_text_emoney), PorterDuff.Mode.SRC_IN);

        }
        addFav.setVisibility(View.GONE);
    }



    /**
     * Builds the bottom sheet with a wheel picker showing day of month, month name and year,
     * allowing past dates, and opens it when the date field is tapped.
     */
    private void setDatePicker() {
        modalSelectDate = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccountDraggable);
        mBottomSheetDate = SheetContentDatePickerBinding.inflate(getLayoutInflater(), null, false);
        modalSelectDate.setContentView(mBottomSheetDate.getRoot());
        mBottomSheetDate.datePicker.setMustBeOnFuture(false);
        mBottomSheetDate.datePicker.setVisibleItemCount(5);
        mBottomSheetDate.textInfo.setText(getResources().getString(R.string.hint_first_register));

        // Set which date parts are displayed
        mBottomSheetDate.datePicker.setDisplayDays(false);
        mBottomSheetDate.datePicker.setDisplayDaysOfMonth(true);
        mBottomSheetDate.datePicker.setDisplayHours(false);
        mBottomSheetDate.datePicker.setDisplayMinutes(false);
        mBottomSheetDate.datePicker.setDisplayMonthNumbers(false);
        mBottomSheetDate.datePicker.setDisplayMonths(true);
        mBottomSheetDate.datePicker.setDisplayYears(true);

        // Set if the date picker is cyclic or not
        mBottomSheetDate.datePicker.setCyclic(true);

        // Set if the text is curved or not
        mBottomSheetDate.datePicker.setCurved(true);
        mBottomSheetDate.btnClose.setOnClickListener(v -> {
            if (!flagClick) {
                modalSelectDate.dismiss();
            }
        });
        binding.date.setOnClickListener(v -> {
            modalSelectDate.show();
        });

        // On OK, the date is read after a 500 ms delay under progress. Today or earlier is written
        // into the field, and a future date gives an alert and leaves the field unchanged. The
        // flag is then cleared and the sheet closed in both cases.
        mBottomSheetDate.btnOk.setOnClickListener(v -> {
            if (!flagClick) {
                flagClick = true;
                showProgress();
                v.postDelayed(() -> {
                    Date date = mBottomSheetDate.datePicker.getDate();
                    if (checkDatePicker(date)) {
                        binding.date.setText(sdf.format(date.getTime()));
                    } else {
                        showAlertDialog(null, getResources().getString(R.string.err_invalid_date), null);
                    }

                    hideProgress();
                    flagClick = false;
                    modalSelectDate.dismiss();
                }, 500);
            }
        });
    }

    /**
     * Logs a campaign event named for success or error, then shows the payment dialog. Its first
     * button returns RESULT_OK with STATUS_BUY_ACTION 1 and closes the screen; its second button
     * opens the suggestions screen and leaves this one open.
     */
    private void showDialogTicketStatus(boolean success, String title, String subtitle, boolean isErrorFlow) {
        if (success) {
            trackEventCampaign(this, "car_crash_history_pay", new Bundle());
        } else {
            trackEventCampaign(this, "car_crash_history_pay_error", new Bundle());
        }

        showDialogPayment(title, subtitle, getResources().getString(R.string.home_tab),
                getResources().getString(R.string.feedback_btn_txt),
                success, isErrorFlow, new PaymentDialog.ActionDialogListener() {
                    @Override
                    public void onButton1Action() {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("STATUS_BUY_ACTION", 1);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }

                    @Override
                    public void onButton2Action() {
                        intentStarter.gotoSuggestionsActivity(CarHistoryPaymentActivity.this);
                    }
                });
    }

    public int getServiceId() {
        return serviceId;
    }

    @Override
    protected void injectDependencies() {
        DaggerCarHistoryPaymentComponent.builder()
                .appComponent(((QrShop) getApplication()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build().inject(this);

    }

    /**
     * Closes without setting a result, unlike the toolbar close action and the result dialog,
     * which both return RESULT_OK.
     */
    @Override
    public void onBackButtonPressed() {
        finish();
    }

    /**
     * Sends the system back press to the same handler as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        onBackButtonPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: setupDetails fills views assigned in setupViews, and both LiveData
        // observers are registered before getCardTypes starts the first fetch, so its states reach
        // setCardTypes.
        super.onCreate(savedInstanceState);
        binding = ActivityTopUpPaymentBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

        // If the extras are unusable, setupDetails calls finish, but the remaining setup in
        // onCreate still runs.
        setupDetails();
        setClickAction();
        setBuyCarHistory();
        paymentResultLauncher = initBaseResultLauncher(intentStarter);

        trackEventCampaign(this, "car_crash_history", new Bundle());
        setCardTypes();
        getCardTypes();

    }





    @Override
    protected void onDestroy() {
        // Releases the repository subscriptions for this activity before the base class tears
        // down.
        repositoryPay.releaseSubscriptions(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Card payment callback: the buy button is passed to inactivateReactivateButton, then the
     * request is sent with the chosen processor and save-card choice and no wallet token.
     */
    @Override
    protected void payAction(Boolean saveCard, Integer cardProcId, int montExpired, int yearExpired, Integer cardId, String cardNumber, List<AdditionalDataResponse> additionalInfo, Double amount, int tokenId, String cryptogram) {
        super.payAction(saveCard, cardProcId, montExpired, yearExpired, cardId, cardNumber, additionalInfo, amount, tokenId, cryptogram);

        inactivateReactivateButton(actionBuy);

        payCarHistoryRequest(cardProcId, saveCard,null);

    }

    @Override
    protected void payActionGoogle(String googleToken) {
        super.payActionGoogle(googleToken);
        payCarHistoryRequest(getProcessorId(), false, googleToken);

    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Reads the "DETAILS" parcelable. A missing request, a price of exactly 0 or an empty product
     * list shows a toast and finishes before any view is filled. Any exception during this is only
     * logged.
     */
    public void setupDetails() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                bundleData = bundle.getParcelable("DETAILS");
            }

            if (bundleData == null || bundleData.getPrice() == 0 || bundleData.getProducts().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.missing_products_try_later), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            setDataExtra(bundleData);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }


    /**
     * Assigns the view fields used across the activity and wires the toolbar; the close action
     * returns RESULT_OK with STATUS_BUY_ACTION 1.
     */
    @Override
    protected void setupViews() {
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ticket_sumary_title));
        binding.toolbar.setOnBackPressedListener(this);
        binding.toolbar.setOnCloseActionListener(() -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("STATUS_BUY_ACTION", 1);
            setResult(RESULT_OK, returnIntent);
            finish();

        });
        logo = binding.imgLogo;
        textProviderName = binding.providerName;
        textTicketType = binding.ticketType;
        ticketPrice = binding.ticketValidity;
        addFav = binding.ivFavorite;
        paymentLayout = binding.paymentLayout;
        amountText = paymentLayout.paymentAmountBig;
        paymentLayout.infoTypeAmount.setVisibility(View.GONE);
        actionBuy = binding.buttonBuy;
        actionBuyText = binding.buttonBuyText;
        binding.email.addTextChangedListener(getValidMailWatcher(binding.tilEmail));
        // Tapping pay details fetches card types again when the static list is null or empty, this
        // time with loading and errors shown; otherwise it opens card selection directly.
        paymentLayout.layoutPayDetails.setOnClickListener(v -> {
            if (GlobalData.cardTypesList == null || GlobalData.cardTypesList.isEmpty()) {
                setShowLoadingCardType(true);
                getCardTypes();
            } else {
                selectCard(creditCardRepo, paymentLayout);
            }
        });
    }


}
