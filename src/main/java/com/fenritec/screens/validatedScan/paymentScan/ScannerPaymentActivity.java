/*
 * Shows the payment summary for a scanned code and runs its payment. onCreate reads the launching
 * intent's extras into fields and views, then registers observers on three repositories. The buy
 * button checks the plate and opens the base class's pay flow. The payAction overrides then send a
 * PayScanRequest, either to the universal-scan repository or to the parking repository depending
 * on scanType. A separate discount scan can re-price the ticket through the discount repository.
 * GlobalData.cardTypesList is set from the extras and decides whether the card row opens card
 * selection; an optional countdown closes the screen when it runs out.
 */
package com.fenritec.screens.validatedScan.paymentScan;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.DiscountMallParkingRequest;
import com.fenritec.api.request.PayScanRequest;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.PayScanParkingResponse;
import com.fenritec.api.response.myAccountNew.CarModel;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityTransportTicketPaymentBinding;
import com.fenritec.databinding.LayoutPaymentDetailsBinding;
import com.fenritec.repository.ApplyDiscountMallParkingRepository;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.PayParkingScanRepository;
import com.fenritec.repository.PayUniversalScan;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ScanCodeHolder;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.CustomToolbarSecondary;
import com.fenritec.view.dialogs.PaymentDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ScannerPaymentActivity extends BasePayScreenActivity implements CustomToolbarSecondary.OnBackButtonPressedListener {

    /**
     * Request code for the discount QR scan; onActivityResult matches on it to read the
     * DISCOUNT_CODE extra.
     */
    private static final int REQUEST_CODE_SCANN_DISCOUNT = 111;
    /**
     * Values placed in the STATUS_BUY_ACTION result extra: the toolbar close action sends 0, and
     * either button of the success dialog sends 5.
     */
    private static final int STATUS_REQUEST_ACTION_CLOSED = 0;
    private static final int STATUS_REQUEST_ACTION_DONE = 5;

    private final String TAG = ScannerPaymentActivity.class.getSimpleName();

    private ImageView vehiclePickerArrow;
    private InputMethodManager inputMethodManager;
    private AutoCompleteTextView vehiclePicker;
    private ConstraintLayout layoutDate;
    private LinearLayout actionBuy;
    private TextView actionBuyText;
    private TextView validityTicket;
    private ImageView logo;
    private TextView textProviderName;
    private TextView textTicketType;
    private TextView textTicketInfo;
    private LinearLayout buttonScan;
    private LinearLayout layoutInfoTicket;
    private NestedScrollView mainLayoutScroll;
    private SwipeRefreshLayout swipeRefresh;
    private ConstraintLayout layoutVehicle;
    private TextView textVehiclePicker;
    private LayoutPaymentDetailsBinding paymentLayout;

    @Inject
    ScanCodeHolder scanCodeHolder;

    @Inject
    PayUniversalScan repositoryPayUniversalScan;

    @Inject
    PayParkingScanRepository parkingRepository;

    @Inject
    ApplyDiscountMallParkingRepository applyDiscountMallParkingRepository;

    @Inject
    IntentStarter intentStarter;

    @Inject
    CreditCardRepo creditCardRepo;

    /**
     * Amount shown and sent in every pay request; it starts from the PRICE extra and is replaced
     * whenever a response reports a non-zero updated price.
     */
    private double price;
    private String currency;
    private String scan = "";
    private String name = "";
    /**
     * From ACTION_KR_OR_PARKING: false sends payments through the universal-scan repository, true
     * through the parking repository.
     */
    private boolean scanType;
    private CountDownTimer countDownTimer;
    /**
     * Set from the productType extra, or -1 when that extra is missing; it drives eventType and is
     * sent in the request.
     */
    private int productType;
    private String transactionId;
    private String eventType;

    /**
     * When true, the plate field is shown and must hold at least 4 characters before paying.
     */
    private boolean showPlate;
    /**
     * Plate number sent in the request, filled by the buy button click; it stays null if neither
     * the field nor manualPlateNumber supplied one.
     */
    private String vehicle_nr;
    private String manualPlateNumber;

    private TextView amountText;
    private ActivityTransportTicketPaymentBinding binding;

    @Override
    protected void injectDependencies() {
        // Builds the Dagger component from the application's component and the repository
        // component, then fills the @Inject fields of this activity.
        DaggerScannerPaymentComponent.builder()
                .appComponent((((QrShop) getApplication())).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // hideItemsInitial and getBundleData use view fields that are assigned only in setupViews,
        // so those fields must already be bound when they run here.
        super.onCreate(savedInstanceState);
        binding = ActivityTransportTicketPaymentBinding.inflate(getLayoutInflater());
        setContentViewNew((binding.getRoot()));
        hideItemsInitial();

        // getBundleData sets productType and calls setSuffixForEvent itself; without extras
        // productType stays 0, so this second call leaves eventType as "scan".
        getBundleData();

        setSuffixForEvent();

        // All observers are registered in onCreate with this activity as owner, so responses to
        // requests sent later reach them.
        setPayScanParkingRepo();
        setDiscountRepo();
        setClickAction();
        setPayScanRepo();
    }

    private void setPayScanRepo() {
        // The observers follow one pattern: LOADING shows progress, ERROR hides it and alerts, and
        // SUCCESS handles the data but leaves hiding the progress to the COMPLETED state.
        repositoryPayUniversalScan.getPayScanLiveData().observe(this, util -> {
            if (util != null) {
                if (util.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (util.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, util.getMessage(), null);
                } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                    // The universal-scan response is a Message; unlike the parking response it has
                    // no price-update branch.
                    Message messageResponse = (Message) util.getData();
                    if (messageResponse != null) {
                        doActionOnOkRequestSuccess(messageResponse);
                    } else {
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } else if (util.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    @Override
    protected void setupViews() {

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ticket_sumary_title));
        binding.toolbar.setOnBackPressedListener(this);
        // Closing returns RESULT_OK with status 0, while the back arrow returns RESULT_CANCELED
        // with no data, so the caller can tell the two apart.
        binding.toolbar.setOnCloseActionListener(() -> {
            hideInputFromScreen();

            Intent data = new Intent();
            data.putExtra("STATUS_BUY_ACTION", STATUS_REQUEST_ACTION_CLOSED);
            setResult(RESULT_OK, data);
            finish();
        });
        logo = binding.imgLogo;
        binding.ivFavorite.setVisibility(View.GONE);
        textProviderName = binding.providerName;
        textTicketType = binding.ticketType;
        validityTicket = binding.ticketValidity;
        buttonScan = binding.buttonScan;
        layoutDate = binding.layoutDate;

        TextView textDateInfo = binding.textDateInfo;
        mainLayoutScroll = binding.scrollview;
        swipeRefresh = binding.swipeToRefresh;
        TextView textError = binding.textError;
        //<incarcam layout-ul de layoutPaymentDetailsBinding
        binding.paymentLayout.infoTypeAmount.setVisibility(View.GONE);
        paymentLayout = binding.paymentLayout;
        amountText = paymentLayout.paymentAmountBig;
        //incarcam layout-ul de layoutPaymentDetailsBinding>

        layoutInfoTicket = binding.layoutInfoTicket;
        textTicketInfo = binding.ticketInfoText;

        actionBuy = binding.buttonBuy;
        layoutVehicle = binding.layoutVehicle;
        textVehiclePicker = binding.textVehiclePicker;
        vehiclePicker = binding.vehiclePicker;
        vehiclePickerArrow = binding.vehiclePickerArrow;
        actionBuyText = binding.buttonBuyText;

        //pressing the row (with card image) opens the card selection
        paymentLayout.layoutPayDetails.setOnClickListener(v -> {
            // Card selection opens only when the extras supplied at least one card type.
            if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                selectCard(creditCardRepo, paymentLayout);
            }
        });

        buttonScan.setOnClickListener(v -> {
            // The timer is cancelled before the scanner opens and nothing restarts it, so after a
            // discount scan this screen no longer closes on its own.
            cancelTimer();
            intentStarter.goToQRScanerActivityNew(this,
                    999999,
                    null,
                    REQUEST_CODE_SCANN_DISCOUNT,
                    false, null);
        });
    }

    /**
     * Maps productType to the analytics event prefix, for example 3 gives "parking", 8 gives
     * "kr_chairs", and 6 or -1 fall through to "scan".
     */
    private void setSuffixForEvent() {
        if (productType == 0) {
            eventType = "scan";
        } else if (productType == 2) {
            eventType = "transport";
        } else if (productType == 1
                || productType == 3
                || productType == 4
                || productType == 5) {
            eventType = "parking";
        } else if (productType == 10) {
            eventType = "sanopass";
        } else if (productType == 7
                || productType == 8) {
            eventType = "kr_chairs";
        } else {
            eventType = "scan";
        }
    }

    private void hideInputFromScreen() {
        if (inputMethodManager != null) {
            View view = null;

            // Only the plate field takes keyboard input here, so the keyboard is hidden only when
            // that field is on screen.
            if (layoutVehicle.getVisibility() == View.VISIBLE && showPlate) {
                if (vehiclePicker.hasFocus()) {
                    vehiclePicker.clearFocus();
                }
                view = vehiclePicker;
            }
            if (view != null)
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Everything optional starts hidden; getBundleData shows again only the parts that its extras
     * fill, and with no extras the screen stays empty.
     */
    private void hideItemsInitial() {
        if (layoutDate.getVisibility() == View.VISIBLE) {
            layoutDate.setVisibility(View.GONE);
        }
        if (layoutVehicle.getVisibility() == View.VISIBLE) {
            layoutVehicle.setVisibility(View.GONE);
        }
        if (logo.getVisibility() == View.VISIBLE) {
            logo.setVisibility(View.GONE);
        }
        if (textProviderName.getVisibility() == View.VISIBLE) {
            textProviderName.setVisibility(View.GONE);
        }
        if (layoutInfoTicket.getVisibility() == View.VISIBLE) {
            layoutInfoTicket.setVisibility(View.GONE);
        }
        if (mainLayoutScroll.getVisibility() == View.VISIBLE) {
            mainLayoutScroll.setVisibility(View.GONE);
        }
        if (actionBuy.getVisibility() == View.VISIBLE) {
            actionBuy.setVisibility(View.GONE);
        }
    }

    private void getBundleData() {
        Bundle bundleExtras = getIntent().getExtras();
        if (bundleExtras != null) {

            // When extras are present the main content and buy button are shown, and
            // pull-to-refresh is turned off.
            swipeRefresh.setEnabled(false);
            mainLayoutScroll.setVisibility(View.VISIBLE);
            actionBuy.setVisibility(View.VISIBLE);

            price = bundleExtras.getDouble("PRICE", 0);
            currency = bundleExtras.getString("CURRENCY");
            if (bundleExtras.containsKey("plateNumberExtra")){
                manualPlateNumber = bundleExtras.getString("plateNumberExtra");
            }

            name = bundleExtras.getString("NAME");
            if (!TextUtils.isEmpty(name)) {
                textProviderName.setVisibility(View.VISIBLE);
                textProviderName.setText(name);
            } else {
                // INVISIBLE rather than GONE keeps the name's space in the layout even when the
                // name is empty.
                textProviderName.setVisibility(View.INVISIBLE);
            }

            String availability = bundleExtras.getString("AVAILABILITY_DATA");
            if (!TextUtils.isEmpty(availability)) {
                validityTicket.setVisibility(View.VISIBLE);
                validityTicket.setText(availability);
            } else {
                validityTicket.setVisibility(View.GONE);
            }
            // Buy label is the buy string, the formatted price and the currency; the arguments
            // fill the three %s slots in order, and the digits set only minimum widths.
            actionBuyText.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.home_sumar_buton_buy), AmountFormatter.doubleToStringDecimals(price), currency));

            amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(price)));
            paymentLayout.infoTypeAmount.setText(currency);
            paymentLayout.infoTypeAmount.setVisibility(View.VISIBLE);

            actionBuy.setVisibility(View.VISIBLE);//button pay
            layoutInfoTicket.setVisibility(View.GONE);

            String logoUrl = bundleExtras.getString("LOGO");
            logo.setVisibility(View.VISIBLE);
            // A missing or failing logo URL falls back to the no-company-logo drawable, so the
            // logo view is always shown with some image.
            if (logoUrl != null && !logoUrl.isEmpty()) {
                Picasso.get()
                        .load(logoUrl)
                        .into(logo, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception exception) {
                                logo.setImageResource(R.drawable.no_company_logo);
                            }
                        });
            } else {
                logo.setImageResource(R.drawable.no_company_logo);
            }

            scan = bundleExtras.getString("VAR_SCANNED_CODE");
            transactionId = bundleExtras.getString("VAR_TRX_ID");

            productType = bundleExtras.getInt("productType", -1);

            String content = bundleExtras.getString("INFO");
            if (!TextUtils.isEmpty(content)) {
                textTicketType.setVisibility(View.VISIBLE);
                textTicketType.setText(content);
            } else {
                textTicketType.setVisibility(View.GONE);
                textTicketType.setText("");
            }

            String infotext_1 = bundleExtras.getString("BOTTOM_TEXT");
            int payment_countdown = bundleExtras.getInt("TIMER", 0);
            // TIMER is in seconds; multiplying by 1000L works in long, so for example 90 becomes
            // 90000 ms without int overflow.
            if (payment_countdown > 0) {
                startCountDownTimer(payment_countdown * 1000L);
            }

            scanType = bundleExtras.getBoolean("ACTION_KR_OR_PARKING", false);
            // Stored globally because the card row click and card selection read this list rather
            // than a field of this activity.
            GlobalData.cardTypesList = bundleExtras.getIntegerArrayList("CARD_TYPES_PROCESSOR");
            // Joins several extras so that one case-insensitive search for "veranda" decides
            // whether the discount scan button is shown; null extras are joined as the text
            // "null".
            String showButtonForDiscount = (name +
                    "------"
                    + logoUrl
                    + "------"
                    + scan
                    + "------"
                    + content
                    + "------"
                    + infotext_1
                    + "------");

            if (showButtonForDiscount.toLowerCase().contains("veranda")) {
                buttonScan.setVisibility(View.VISIBLE);
            } else {
                buttonScan.setVisibility(View.GONE);
            }

            if (infotext_1 != null && !infotext_1.isEmpty()) {
                layoutInfoTicket.setVisibility(View.VISIBLE);
                textTicketInfo.setText(infotext_1);
            } else {
                layoutInfoTicket.setVisibility(View.GONE);
            }

            showPlate = bundleExtras.getBoolean("SHOW_PLATE", false);
            if (layoutVehicle != null && showPlate) {
                String hintPlate = bundleExtras.getString("HINT_PLATE");
                String infoPlate = bundleExtras.getString("INFO_PLATE");
                layoutVehicle.setVisibility(View.VISIBLE);

                textVehiclePicker.setText(infoPlate);
                // Filters run in array order: the length is capped at 12, then letters are
                // upper-cased, then each inserted character is checked against the
                // allowed-characters string.
                InputFilter[] filterArray = new InputFilter[3];
                filterArray[0] = new InputFilter.LengthFilter(12);
                filterArray[1] = new InputFilter.AllCaps();
                filterArray[2] = (source, start, end, dest, dstart, dend) -> {
                    String allowed = getResources().getString(R.string.digits_alphabet_09_without_space);
                    for (int i = start; i < end; i++) {
                        // A single disallowed character rejects the whole inserted chunk, so
                        // pasting "AB-12" with '-' not allowed inserts nothing, while returning
                        // null keeps the input unchanged.
                        if (!allowed.contains(String.valueOf(source.charAt(i)))) { // this one refuses the entry
                            return "";
                        }
                    }
                    return null;
                };
                vehiclePicker.setFilters(filterArray);
                textVehiclePicker.setOnClickListener(null);
                if (vehiclePicker != null && hintPlate != null) vehiclePicker.setHint(hintPlate);

                try {
                    if (vehiclePickerArrow != null) {
                        // Saved cars fill the plate dropdown. If no plate came in
                        // plateNumberExtra, the first saved plate is preselected; any exception
                        // here is only logged.
                        if (GlobalData.getMyAccountDataResponse() != null && !GlobalData.getMyAccountDataResponse().getCars().isEmpty()) {

                            List<String> carsList = new ArrayList<>();
                            for (CarModel carModel : GlobalData.getMyAccountDataResponse().getCars()) {
                                carsList.add(carModel.getPlateNumber());
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, carsList);
                            vehiclePicker.setAdapter(adapter);

                            if ( manualPlateNumber == null || manualPlateNumber.isEmpty()){
                                manualPlateNumber =  carsList.get(0);
                            }

                            vehiclePicker.setText(manualPlateNumber);
                            vehiclePickerArrow.setVisibility(View.VISIBLE);
                        } else {
                            vehiclePickerArrow.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    ExceptionHandler.logD(TAG, e);
                }
            } else if (layoutVehicle != null) {
                layoutVehicle.setVisibility(View.GONE);
            }
            // The event prefix is recomputed now that productType is known, so the tracked event
            // matches the product.
            setCardDataToScreen(isFlagNoCardFlow(), paymentLayout);
            setSuffixForEvent();
            trackEventCampaign(this, eventType, new Bundle());
        }
    }

    private void setDiscountRepo() {
        // Handles the result of a discount scan. A non-zero updated price refreshes the price, the
        // amount and the buy label. A zero updated price gives a generic alert, and priceUpdated
        // false shows the server message and closes the screen once the alert is dismissed.
        applyDiscountMallParkingRepository.getApplyDiscountMallLiveData().observe(this, util -> {
            if (util != null) {
                if (util.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (util.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, util.getMessage(), null);
                } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                    PayScanParkingResponse messageResponse = (PayScanParkingResponse) util.getData();
                    if (messageResponse != null) {
                        if (messageResponse.getPriceUpdated()) {
                            if (messageResponse.getUpdatedPrice() != 0) {
                                price = messageResponse.getUpdatedPrice();
                                paymentLayout.infoTypeAmount.setText(currency);
                                actionBuyText.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.home_sumar_buton_buy), AmountFormatter.doubleToStringDecimals(price), currency));
                                amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(price)));
                                showAlertDialog("", String.format(Locale.getDefault(), getResources().getString(R.string.amount_updated), AmountFormatter.doubleToStringDecimals(price), currency), null);
                            } else {
                                showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                            }
                        } else {
                            showAlertDialogDismiss("", messageResponse.getErrorMessage(), null, this::finish);
                        }
                    } else {
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } else if (util.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCANN_DISCOUNT && resultCode == RESULT_OK && data != null) {
            String discountCode = "";
            // Reading the extra is guarded and only logged on failure; an empty or null code sends
            // no discount request.
            try {
                discountCode = data.getStringExtra("DISCOUNT_CODE");
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }

            if (discountCode != null && !discountCode.isEmpty()) {
                // The discount is applied against the same transaction id that the pay request
                // later sends as the parking id.
                applyDiscountMallParkingRepository.applyDiscountMall(this, new DiscountMallParkingRequest(getSessionInstance(), discountCode, transactionId));
            }
        }
    }

    private void setClickAction() {
        actionBuy.setOnClickListener(v -> {
            // With the plate field visible, the typed text must have at least 4 characters, so
            // "B12" is refused. Otherwise a manual plate of 4 or more characters from the extras
            // is used.
            if (layoutVehicle.getVisibility() == View.VISIBLE && showPlate) {
                vehicle_nr = "";
                if (vehiclePicker != null) {
                    vehicle_nr = vehiclePicker.getText().toString();
                }
                if (vehicle_nr.isEmpty() || vehicle_nr.length() < 4) {
                    showAlertDialog("", getResources().getString(R.string.msg_enter_vehicle_nr), null);
                    return;
                }
            } else if (manualPlateNumber != null && !manualPlateNumber.isEmpty() && manualPlateNumber.length() >= 4) {
                vehicle_nr = manualPlateNumber;
            }
            // The timer stops once payment starts, so the countdown cannot close the screen in the
            // middle of the pay flow.
            cancelTimer();
            showPayFlowDefault(price);
        });
    }

    @Override
    public void onBackButtonPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void cancelTimer() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    private void setPayScanParkingRepo() {
        // Parking payment results. Without a price change, a Revolut token opens the Revolut flow,
        // a return URL opens the web view and closes this screen, and otherwise the success dialog
        // shows the server message. With a price change, the new price is shown and the user has
        // to pay again.
        parkingRepository.getPayParkingLiveData().observe(this, util -> {
            if (util != null) {
                if (util.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (util.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, util.getMessage(), null);
                    // Failures are tracked as eventType plus "_pay_error", for example
                    // "parking_pay_error".
                    trackEventCampaign(this, eventType + "_pay_error", new Bundle());
                } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                    PayScanParkingResponse messageResponse = (PayScanParkingResponse) util.getData();
                    if (messageResponse != null) {
                        // if priceUpdated is true, the user is shown the new price
                        if (!messageResponse.getPriceUpdated()) {
                            if (messageResponse.getRevolutToken() != null && !messageResponse.getRevolutToken().isEmpty()) {
                                showPayFlowRevolut(messageResponse.getRevolutToken());
                            } else if (messageResponse.paymentReturnUrl != null && !messageResponse.paymentReturnUrl.isEmpty()) {
                                intentStarter.goToGenericWebView(ScannerPaymentActivity.this, eventType, messageResponse.paymentReturnUrl, 0, getResources().getString(R.string.payment_processing));
                                finish();
                            } else {
                                showDialogTicketStatus(getResources().getString(R.string.home_confirmare_succes), messageResponse.getErrorMessage());
                            }
                        } else {
                            if (messageResponse.getUpdatedPrice() != 0) {
                                price = messageResponse.getUpdatedPrice();
                                paymentLayout.infoTypeAmount.setText(currency);
                                actionBuyText.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.home_sumar_buton_buy), AmountFormatter.doubleToStringDecimals(price), currency));
                                amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(price)));
                                showAlertDialog("", String.format(Locale.getDefault(), getResources().getString(R.string.amount_updated), AmountFormatter.doubleToStringDecimals(price), currency), null);
                            } else {
                                trackEventCampaign(this, eventType + "_pay_error", new Bundle());
                                showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                            }
                        }
                    } else {
                        trackEventCampaign(this, eventType + "_pay_error", new Bundle());
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } else if (util.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the countdown from calling finish on a destroyed activity; the
        // four releaseSubscriptions calls match the repositories used by this screen.
        cancelTimer();
        creditCardRepo.releaseSubscriptions(this);
        repositoryPayUniversalScan.releaseSubscriptions(this);
        parkingRepository.releaseSubscriptions(this);
        applyDiscountMallParkingRepository.releaseSubscriptions(this);
    }

    private void showDialogTicketStatus(String title, String message) {
        // Success path: vibrate, track eventType plus "_pay", then show a dialog whose two buttons
        // both return status 5. The second button opens the suggestions screen first.
        vibratePhoneAtBuy(true);
        trackEventCampaign(this, eventType + "_pay", new Bundle());
        showDialogPayment(title,
                message,
                getResources().getString(R.string.home_tab),
                getResources().getString(R.string.feedback_btn_txt),
                true,
                false,
                new PaymentDialog.ActionDialogListener() {
                    @Override
                    public void onButton1Action() {
                        Intent data = new Intent();
                        data.putExtra("STATUS_BUY_ACTION", STATUS_REQUEST_ACTION_DONE);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onButton2Action() {

                        intentStarter.gotoSuggestionsActivity(ScannerPaymentActivity.this);

                        Intent data = new Intent();
                        data.putExtra("STATUS_BUY_ACTION", STATUS_REQUEST_ACTION_DONE);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
    }

    private void startCountDownTimer(long millis) {
        try {
            // Any running timer is cancelled first, so at most one countdown can close the screen.
            cancelTimer();
            // The tick callback does nothing; only onFinish matters, and it ends the activity when
            // the countdown expires.
            countDownTimer = new CountDownTimer(millis, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    //trimitem back din activitate si dispare pana si din backstack
                    finish();
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }


    private void setPayActionButton() {
        boolean isEnabled = GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty();
        if (isEnabled) {
            actionBuyText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
        } else {
            actionBuyText.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
        }
        actionBuy.setEnabled(isEnabled);
    }


    private void doActionOnOkRequestSuccess(Message response) {
        if (response == null) {
            return;
        }

        try {
            // Same order as the parking handler: Revolut token, then return URL, then the success
            // dialog. Here RESULT_OK is set before the web view opens, and any exception is only
            // logged.
            if (response.getRevolutToken() != null && !response.getRevolutToken().isEmpty()) {
                showPayFlowRevolut(response.getRevolutToken());
            } else if (response.paymentReturnUrl != null && !response.paymentReturnUrl.isEmpty()) {
                setResult(RESULT_OK, new Intent());
                intentStarter.goToGenericWebView(this, eventType, response.paymentReturnUrl, 0, getResources().getString(R.string.payment_processing));
                finish();
            } else {
                showDialogTicketStatus(getResources().getString(R.string.home_confirmare_succes), response.getErrorMessage());
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    private void sendRequestScan(Boolean saveCard, String paymentMethod) {
        // Both senders build the same request from the current fields; they differ only in the
        // repository that sends it, and that choice decides which observer receives the response.
        PayScanRequest payScanRequest = new PayScanRequest();
        payScanRequest.setParkingId(transactionId);
        payScanRequest.setProductType(productType);
        payScanRequest.setParkingName(name);
        payScanRequest.setScannedCode(scan);
        payScanRequest.setPrice(price);
        payScanRequest.setPlateNumber(vehicle_nr);
        // checkAmount is always true, and the price sent is the current field, which a discount or
        // an earlier price update may have changed.
        payScanRequest.setCheckAmount(true);
        payScanRequest.setSession(getSessionInstance());
        payScanRequest.setProcessorId(getProcessorId());
        payScanRequest.setSaveCard(saveCard);
        payScanRequest.setCardId(getCardId());
        payScanRequest.setPaymentToken(paymentMethod);

        repositoryPayUniversalScan.payUniversalScan(this, payScanRequest);
    }

    /**
     * Goes to the parking repository, whose observer also handles server price updates.
     */
    private void sendRequestPayParking(Boolean saveCard, String paymentMethod) {
        PayScanRequest payScanRequest = new PayScanRequest();
        payScanRequest.setParkingId(transactionId);
        payScanRequest.setProductType(productType);
        payScanRequest.setParkingName(name);
        payScanRequest.setScannedCode(scan);
        payScanRequest.setPrice(price);
        payScanRequest.setPlateNumber(vehicle_nr);
        payScanRequest.setCheckAmount(true);
        payScanRequest.setSession(getSessionInstance());
        payScanRequest.setProcessorId(getProcessorId());
        payScanRequest.setSaveCard(saveCard);
        payScanRequest.setCardId(getCardId());
        payScanRequest.setPaymentToken(paymentMethod);

        parkingRepository.payScanParking(this, payScanRequest);
    }

    @Override
    protected void payAction(Boolean saveCard, Integer cardId, int issuingProcessType, int procedureType, Integer processorTypeId, String processorId, List<AdditionalDataResponse> additionalData, Double balanceInGlobalCurrencyEquivalent, int expirationTimestamp, String onBackPressUrl) {
        super.payAction(saveCard, cardId, issuingProcessType, procedureType, processorTypeId, processorId, additionalData, balanceInGlobalCurrencyEquivalent, expirationTimestamp, onBackPressUrl);
        // After the base class has handled the card choice, the buy button is passed to the base
        // helper and the request is routed by scanType with no payment token.
        inactivateReactivateButton(actionBuy);
        if (!scanType) {
            sendRequestScan(saveCard, null);
        } else {
            sendRequestPayParking(saveCard, null);
        }
    }

    @Override
    protected void payActionGoogle(String paymentMethod) {
        // Google Pay sends the payment method token and always passes saveCard as false.
        super.payActionGoogle(paymentMethod);
        if (!scanType) {
            sendRequestScan(false, paymentMethod);
        } else {
            sendRequestPayParking(false, paymentMethod);
        }
    }
}
