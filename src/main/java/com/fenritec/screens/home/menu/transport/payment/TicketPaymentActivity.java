/*
 * Shows the summary of one transport ticket, fetched by its key, and lets the user buy one or more
 * tickets, with an optional start day, name and donation. onCreate reads the ticket key from the
 * launching intent, wires listeners and observes the LiveData of four repositories; the summary
 * request is then posted, and its SUCCESS fills the screen through setTicketData. The unit price
 * mPrice, the count mTicketCount and the donation amount kept by the base class make up the totals
 * on the buy button and the amount field. The overrides payAction and payActionGoogle build a
 * PayTransportRequest. Its result opens a pay sheet, a web view, a status dialog or an SMS send,
 * and SMS payments are then confirmed through a separate check request.
 */
package com.fenritec.screens.home.menu.transport.payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.transport.WindowElementTransport;
import com.fenritec.api.request.AddFavoriteRequest;
import com.fenritec.api.request.ConfirmSmsRequest;
import com.fenritec.api.request.PayTransportRequest;
import com.fenritec.api.request.TransportRequest;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.BiletResponse;
import com.fenritec.api.response.ConfirmTransactionResponse;
import com.fenritec.api.response.FavoriteItem;
import com.fenritec.api.response.SummaryResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.databinding.ActivityTransportTicketPaymentBinding;
import com.fenritec.databinding.HospiceLayoutBinding;
import com.fenritec.databinding.LayoutPaymentDetailsBinding;
import com.fenritec.databinding.SheetContentDatePickerBinding;
import com.fenritec.repository.AddDeleteFavoriteRepository;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.PayTransportRepository;
import com.fenritec.repository.SmsCheckDataHandler;
import com.fenritec.repository.TransportSummaryRepository;
import com.fenritec.screens.home.menu.transport.adapter.DonationAdapter;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.filters.DigitsInputFilter;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.CustomToolbarSecondary;
import com.fenritec.view.colorDialog.FavCustomizeDialog;
import com.fenritec.view.dialogs.PaymentDialog;
import com.fenritec.view.numberPicker.ActionEnum;
import com.fenritec.view.numberPicker.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Activity for the ticket purchase screen. It also acts as the toolbar back listener, as the
 * DonationAdapter callback for preset amounts, and as the FavCustomizeDialog listener that
 * receives the chosen color and name.
 */
public class TicketPaymentActivity extends BasePayScreenActivity implements CustomToolbarSecondary.OnBackButtonPressedListener, DonationAdapter.OnClickSelectAmount, FavCustomizeDialog.ActionDialogListener {
    /**
     * Tag passed to every ExceptionHandler.logD call in this class.
     */
    private final String TAG = TicketPaymentActivity.class.getSimpleName();

    private static final int REQUEST_CODE_SMS_RECEIVER = 1000;
    //region Variable declaration
    private ImageView
            logo, addFav;
    private TextView
            textProviderName, textTicketType, textTicketValidity, textNumberPicker, textDateInfo,
            actionFirstLine, actionSecondLine, textError, amountText, actionSelectDate, textTicketInfo;
    /**
     * currency comes from the summary response and is appended to the button text, so it stays
     * null until a summary has loaded. logoUrlData stays empty when the intent gives no logo, and
     * the favorite item then carries that empty value.
     */
    private String currency, logoUrlData = "";
    /**
     * Parcelable "Action" extra from the launching intent; setTicketData reads its logo URL later,
     * so it must have been set by getIntentExtras.
     */
    private WindowElementTransport extraData;
    /**
     * Number of tickets, starting at 1 and updated only by the number picker listener; every total
     * is mTicketCount * mPrice plus the donation.
     */
    private int mTicketCount = 1;
    /**
     * Unit price from the summary response; it stays 0 until a summary arrives.
     */
    private double mPrice = 0;
    /**
     * Ticket key from the intent. It is used for summary requests, as the favorite key and in the
     * auto-favorite check; while it is empty, no summary request is sent.
     */
    private String mAction = "";
    /**
     * Starts as the same key as mAction but is replaced by the summary's ticket code. It is sent
     * as the ticket id in the pay request and as the favorite service id.
     */
    private String mBiletId = "";
    private ConstraintLayout layoutDate, layoutNumberPicker;
    private LinearLayout layoutInfoTicket;
    private NumberPicker numberPicker;
    private ActivityTransportTicketPaymentBinding binding;
    private SheetContentDatePickerBinding mBottomSheetDate;
    /**
     * isAddedFav records whether the ticket was a favorite, from the intent or the summary;
     * alertShown records that an alert dialog was shown. Together they decide the
     * STATUS_BUY_ACTION result on back.
     */
    private boolean isAddedFav, alertShown;
    /**
     * Set from the summary; only when true does sendAddTicketRequest compute and send a start
     * date.
     */
    private boolean canSelectDate;
    private NestedScrollView mainLayoutScroll;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Main-looper handler, used to delay the first summary request so it runs on the UI thread.
     */
    private Handler handler;
    /**
     * Allowed start-day range from the summary. mEndDate may stay null, which leaves the range
     * open at the end in checkDatePicker.
     */
    private Date mStartDate, mEndDate;
    private HospiceLayoutBinding layoutHospice;
    private LayoutPaymentDetailsBinding paymentLayout;
    private TextView textActionBuy;
    private LinearLayout actionBuy;
    /**
     * True when the summary says the ticket is paid by SMS; it keeps processBuyTicketResponse from
     * showing the card-success dialog.
     */
    private boolean isSMSPayment;
    /**
     * English and Romanian descriptions built by setTicketDescription on each successful summary,
     * and copied into favorite items.
     */
    private String descriptionRo;
    private String descriptionEn;

    /**
     * Repositories and the intent starter are filled in by injectDependencies through the Dagger
     * component.
     */
    @Inject
    CreditCardRepo creditCardRepo;
    @Inject
    PayTransportRepository repository;
    @Inject
    SmsCheckDataHandler repositorySms;
    @Inject
    TransportSummaryRepository repositorySummary;
    @Inject
    AddDeleteFavoriteRepository repositoryAddDelFav;
    @Inject
    IntentStarter intentStarter;

    /**
     * Optional "scanActionKey" extra, passed unchanged into the pay request.
     */
    private String scanKey;
    /**
     * Optional fine code from the intent; it stays null when absent, and null is what goes into
     * the pay request.
     */
    private Integer fineCode;
    /**
     * Donation pack id from the summary; it is sent only when checkCardDataTypeDonation passes.
     */
    private Integer donationId;

    private InputMethodManager inputMethodManager;
    private BottomSheetDialog modalSelectDate;
    private DonationAdapter donationAdapter;

    /**
     * Set while a date confirmation is pending in its 500 ms delay, so that repeated OK taps and
     * the close button are ignored until it finishes.
     */
    private boolean flagClick = false;
    /**
     * Millis of the last accepted start day; 0 means none has been accepted yet, and
     * sendAddTicketRequest then uses the picker's own date.
     */
    private long selectedStartDate = 0;
    //endregion

    //region format
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
    //endregion

    //region Override methods
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExceptionHandler.logD(TAG, "onCreate()");

        binding = ActivityTransportTicketPaymentBinding.inflate(getLayoutInflater());

        // The view fields used below are assigned in setupViews, so hideItemsInitial can only run
        // after the content view has been set here.
        setContentViewNew(binding.getRoot());

        registerSmsIntentFilter();

        // Handler bound to the main looper, so the delayed summary request in setClickAction is
        // posted to the UI thread.
        handler = new Handler(Looper.getMainLooper());
        hideItemsInitial();
        // Must run before setClickAction, which reads mAction to decide whether to post the first
        // summary request.
        getIntentExtras();
        setClickAction();
        // The four observers are registered here, before the summary request that setClickAction
        // posts 200 ms later, so the first LOADING state is seen.
        setBuyTicketRepo();
        setSmsConfirmRepo();
        setTransportRepo();
        setAddDeleteFavRepo();
        setRvHospiceAdapter();
    }

    @Override
    protected void injectDependencies() {
        // Builds the Dagger component from the application's component and the repository
        // component, then injects the @Inject fields of this activity.
        DaggerTicketPaymentComponent.builder()
                .appComponent(((QrShop) getApplication()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    /**
     * pentru a sti sa inchida si sa faca update la lista daca trebuie
     */
    @Override
    public void onBackPressed() {
        // Routes the system back action through the same handler as the toolbar back button, so
        // both set the same result.
        onBackButtonPressed();
    }

    @Override
    public void onBackButtonPressed() {
        hideInputFromScreen();
        // A favorite ticket with an alert shown returns 6. A favorite ticket whose star is now
        // unselected returns 4. In any other case no result is set here.
        if (isAddedFav && alertShown) {
            Intent data = new Intent();
            data.putExtra("STATUS_BUY_ACTION", 6);
            setResult(RESULT_OK, data);
        } else if (isAddedFav && !addFav.isSelected()) {
            Intent data = new Intent();
            data.putExtra("STATUS_BUY_ACTION", 4);
            setResult(RESULT_OK, data);
        }
        // Calls super directly rather than this.onBackPressed, which would loop back into this
        // method.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        repository.releaseSubscriptions(this);
        repositorySms.releaseSubscriptions(this);
        repositorySummary.releaseSubscriptions(this);
        repositoryAddDelFav.releaseSubscriptions(this);
    }
    //endregion

    //region Layout and view methods
    @Override
    protected void setupViews() {
        // The input method manager is obtained here; until then, the keyboard-hiding code in this
        // class skips its work because the field is null.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ticket_sumary_title));
        binding.toolbar.setOnBackPressedListener(this);
        // Closing via the toolbar, unlike back, always returns RESULT_OK with STATUS_BUY_ACTION 0
        // and finishes.
        binding.toolbar.setOnCloseActionListener(() -> {
            hideInputFromScreen();
            Intent data = new Intent();
            data.putExtra("STATUS_BUY_ACTION", 0);
            setResult(RESULT_OK, data);
            finish();
        });

        // The binding views are copied into fields so that the observers and listeners below can
        // reach them without the binding.
        logo = binding.imgLogo;
        addFav = binding.ivFavorite;
        textProviderName = binding.providerName;
        textTicketType = binding.ticketType;
        textTicketValidity = binding.ticketValidity;
        layoutNumberPicker = binding.layoutNumberPicker;
        numberPicker = binding.numberPicker;
        textNumberPicker = binding.textNumberPicker;
        layoutDate = binding.layoutDate;
        textDateInfo = binding.textDateInfo;
        actionSelectDate = binding.tvDate;
        ConstraintLayout layoutLineSelection = binding.layoutLineSelection;
        TextView textLineInfo = binding.textLineInfo;
        actionFirstLine = binding.tvLineFirst;
        actionSecondLine = binding.tvLineSecond;
        ConstraintLayout layoutMonthValidity = binding.layoutMonthValidity;
        TextView textValidityInfo = binding.textValidityInfo;
        TextView textStart = binding.textStart;
        TextView textEnd = binding.textEnd;

        layoutHospice = binding.hospiceLayout;

        ConstraintLayout layoutTicketDetails = binding.layoutTicketDetails;
        mainLayoutScroll = binding.scrollview;
        swipeRefresh = binding.swipeToRefresh;
        textError = binding.textError;
        paymentLayout = binding.paymentLayout;
        amountText = paymentLayout.paymentAmountBig;
        layoutInfoTicket = binding.layoutInfoTicket;
        textTicketInfo = binding.ticketInfoText;
        actionBuy = binding.buttonBuy;
        textActionBuy = binding.buttonBuyText;

        // The back control inside the donation layout undoes any donation choice through
        // actionBackHospice.
        layoutHospice.back.setOnClickListener(view -> actionBackHospice());

        // The date sheet is built here so that mBottomSheetDate exists before setTicketData
        // configures its min and default dates.
        setSelectDateModal();

        setupUI(layoutTicketDetails);
        // When the donation field or the name field gets focus, the scroll view moves down to the
        // bottom of the related layout.
        automateScroll(layoutHospice.editValueHospice, mainLayoutScroll, layoutTicketDetails);
        automateScroll(binding.name, mainLayoutScroll, binding.ticketInfo);
    }

    /**
     * ascunderea elementelor inainte de orice request
     */
    private void hideItemsInitial() {
        // Runs at start and on every LOADING state of the summary, so a refresh hides the previous
        // content until new data arrives.
        if (layoutNumberPicker.getVisibility() == View.VISIBLE)
            layoutNumberPicker.setVisibility(View.GONE);
        if (layoutDate.getVisibility() == View.VISIBLE)
            layoutDate.setVisibility(View.GONE);
        if (logo.getVisibility() == View.VISIBLE)
            logo.setVisibility(View.GONE);
        if (textProviderName.getVisibility() == View.VISIBLE)
            textProviderName.setVisibility(View.GONE);
        if (layoutInfoTicket.getVisibility() == View.VISIBLE)
            layoutInfoTicket.setVisibility(View.GONE);
        if (mainLayoutScroll.getVisibility() == View.VISIBLE)
            mainLayoutScroll.setVisibility(View.GONE);
        if (actionBuy.getVisibility() == View.VISIBLE)
            actionBuy.setVisibility(View.GONE);
        // The favorite star becomes INVISIBLE rather than GONE, so the header keeps its place;
        // setTicketData shows it again when favorites are allowed.
        if (addFav.getVisibility() == View.VISIBLE)
            addFav.setVisibility(View.INVISIBLE);
        if (binding.nameLayout.getVisibility() == View.VISIBLE)
            binding.nameLayout.setVisibility(View.GONE);
    }

    //region SetUpModal select date
    private void setSelectDateModal() {
        // The null check keeps setupViews from building the sheet and listeners a second time.
        if (modalSelectDate == null) {
            modalSelectDate = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccountDraggable);
            mBottomSheetDate = SheetContentDatePickerBinding.inflate(getLayoutInflater(), null, false);
            modalSelectDate.setContentView(mBottomSheetDate.getRoot());

            // Past days are not blocked by the wheel itself: setMinDate in setTicketData and
            // checkDatePicker on OK enforce the start bound. Only day, month and year wheels are
            // shown, cyclic, with five visible rows.
            mBottomSheetDate.datePicker.setMustBeOnFuture(false);
            mBottomSheetDate.datePicker.setVisibleItemCount(5);
            mBottomSheetDate.datePicker.setDisplayDays(false);
            mBottomSheetDate.datePicker.setDisplayDaysOfMonth(true);
            mBottomSheetDate.datePicker.setDisplayHours(false);
            mBottomSheetDate.datePicker.setDisplayMinutes(false);
            mBottomSheetDate.datePicker.setDisplayMonthNumbers(false);
            mBottomSheetDate.datePicker.setDisplayMonths(true);
            mBottomSheetDate.datePicker.setDisplayYears(true);
            mBottomSheetDate.datePicker.setCyclic(true);
            mBottomSheetDate.datePicker.setCurved(true);

            // Close is ignored while an OK confirmation is pending, so the sheet is not dismissed
            // under the delayed check.
            mBottomSheetDate.btnClose.setOnClickListener(view -> {
                if (!flagClick) {
                    modalSelectDate.dismiss();
                }

            });
            // Tapping the date text opens the sheet; the wheel keeps whatever default was set from
            // the summary or the last accepted day.
            actionSelectDate.setOnClickListener(view -> modalSelectDate.show());

            // OK sets flagClick, shows progress and validates after 500 ms; the flag is cleared
            // only when that delayed work finishes, which keeps double taps from queuing two
            // checks.
            mBottomSheetDate.btnOk.setOnClickListener(view -> {
                if (!flagClick) {
                    flagClick = true;
                    showProgress();
                    view.postDelayed(() -> {
                        // A valid day is stored in selectedStartDate and shown as dd.MM.yyyy. An
                        // invalid one shows an alert and resets both the stored day and the wheel
                        // to mStartDate.
                        if (checkDatePicker()) {
                            selectedStartDate = mBottomSheetDate.datePicker.getDate().getTime();
                            actionSelectDate.setText(sdf.format(selectedStartDate));
                        } else {
                            showAlertDialog(null, getResources().getString(R.string.err_invalid_date), null);
                            selectedStartDate = mStartDate.getTime();
                            mBottomSheetDate.datePicker.setDefaultDate(mStartDate);
                        }
                        hideProgress();
                        flagClick = false;
                        modalSelectDate.dismiss();
                    }, 500);
                }
            });
        }
    }

    private boolean checkDatePicker() {
        // This local copy shadows the selectedStartDate field; the check reads the wheel and
        // changes no state.
        long selectedStartDate = mBottomSheetDate.datePicker.getDate().getTime();

        //ms has to be zero , just check the day
        Calendar calendarStartDate = Calendar.getInstance();
        // The start and selected days are copied into fresh calendars with their time fields
        // zeroed, so times of day do not affect the comparison.
        calendarStartDate.setTime(mStartDate);
        calendarStartDate.set(Calendar.HOUR_OF_DAY, 0);
        calendarStartDate.set(Calendar.MINUTE, 0);
        calendarStartDate.set(Calendar.SECOND, 0);
        calendarStartDate.set(Calendar.MILLISECOND, 0);

        //ms has to be zero , just check the day
        Calendar calendarSelectedDate = Calendar.getInstance();
        calendarSelectedDate.setTimeInMillis(selectedStartDate);
        calendarSelectedDate.set(Calendar.HOUR_OF_DAY, 0);
        calendarSelectedDate.set(Calendar.MINUTE, 0);
        calendarSelectedDate.set(Calendar.SECOND, 0);
        calendarSelectedDate.set(Calendar.MILLISECOND, 0);

        boolean smallerThanEnd = true;

        if (mEndDate != null) {
            //ms has to be zero , just check the day
            Calendar calendarEndDate = Calendar.getInstance();
            calendarEndDate.setTime(mEndDate);
            calendarEndDate.set(Calendar.HOUR_OF_DAY, 0);
            calendarEndDate.set(Calendar.MINUTE, 0);
            calendarEndDate.set(Calendar.SECOND, 0);
            calendarEndDate.set(Calendar.MILLISECOND, 0);

            smallerThanEnd = calendarSelectedDate.before(calendarEndDate);
        }

        // Accepts a picked day only if it is on or after the start day and, when an end day is
        // given, strictly before it. Example: with start on day 10 and end on day 20, days 10 to 19 pass and day 20
        // fails. Both ends are compared with the time of day cleared. mStartDate must be set
        // before this runs, because Calendar.setTime needs a Date.
        return (calendarSelectedDate.after(calendarStartDate) || calendarSelectedDate.getTime().compareTo(calendarStartDate.getTime()) == 0) && smallerThanEnd;
    }
    //endregion

    private void automateScroll(View view, NestedScrollView scroll, View layoutTicketDetails) {
        // On focus, waits 250 ms and then scrolls so that the scroll position equals the bottom
        // edge of the reference view; losing focus does nothing.
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scroll.postDelayed(() -> scroll.smoothScrollTo(0, layoutTicketDetails.getBottom()), 250);
            }
        });
    }

    /**
     * Recomputes the donation and totals on each edit of the donation field.
     */
    private final TextWatcher hospiceTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text is parsed as a double and becomes the donation. Example: 2 tickets at
            // 3.5 with "5" typed give a total of 12, shown with the total label.
            if (s != null && !s.toString().isEmpty()) {
                try {
                    double valueHospice = Double.parseDouble(s.toString());
                    setDonationHospice(valueHospice);
                    amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice())));
                    textActionBuy.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.total_amount), AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice()), currency));
                } catch (Exception ex) {
                    // Text that does not parse is treated as a donation of 0, and the button falls
                    // back to the plain buy label.
                    setDonationHospice(0.00);
                    amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice())));
                    textActionBuy.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.home_sumar_buton_buy), AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice()), currency));
                }
            } else {
                // An empty field, which includes the clearing done by actionSelectedDonation and
                // the reset methods, sets the donation to 0 and the plain buy label.
                setDonationHospice(0.00);
                amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice())));
                textActionBuy.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.home_sumar_buton_buy), AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice()), currency));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The adapter reports preset taps to onAmountSelected on this activity.
     */
    private void setRvHospiceAdapter() {
        donationAdapter = new DonationAdapter(this, this);
        // Posted to the RecyclerView's message queue, so the adapter is attached after the current
        // UI pass rather than during onCreate.
        layoutHospice.rvListDonationsHospice.post(() -> layoutHospice.rvListDonationsHospice.setAdapter(donationAdapter));
    }

    //endregion

    /**
     * ascunderea tastaturii de pe ecran
     */
    private void hideInputFromScreen() {
        // Hides the keyboard from the first visible input, the donation field first and the name
        // field second; with neither visible, or no manager yet, nothing happens.
        if (inputMethodManager != null) {
            View editText = null;
            if (layoutHospice.editValueHospice.getVisibility() == View.VISIBLE) {
                if (layoutHospice.editValueHospice.hasFocus())
                    layoutHospice.editValueHospice.clearFocus();
                editText = layoutHospice.editValueHospice;
            } else if (binding.nameLayout.getVisibility() == View.VISIBLE) {
                if (binding.name.hasFocus())
                    binding.name.clearFocus();
                editText = binding.name;
            }

            if (editText != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    //region Actions
    @Override
    protected void donationChangeStatus() {
        // After the base class handles the donation status change, the donation UI is reset; any
        // exception from the reset is logged and not rethrown.
        super.donationChangeStatus();
        try {
            actionBackHospice();
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    /**
     * Returns the donation section to its collapsed state with no donation, then refreshes the
     * totals from count and price alone.
     */
    private void actionBackHospice() {
        setDonationHospice(0.00);
        layoutHospice.llChangeDonation.setVisibility(View.GONE);
        layoutHospice.llActions.setVisibility(View.GONE);
        //text selected donation
        layoutHospice.textSelectedDonation.setVisibility(View.GONE);
        layoutHospice.textSelectedDonation.setText("");
        //clear edittext
        layoutHospice.editValueHospice.setText("");
        if (inputMethodManager != null) {
            if (layoutHospice.editValueHospice.hasFocus()) {
                layoutHospice.editValueHospice.clearFocus();
            }
            inputMethodManager.hideSoftInputFromWindow(layoutHospice.editValueHospice.getWindowToken(), 0);
        }

        textActionBuy.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.home_sumar_buton_buy), AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice()), currency));
        amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice())));

        // The old position is read and its row notified before the position is cleared, so that
        // the row rebinds as unselected.
        if (donationAdapter.getSelectedPosition() != RecyclerView.NO_POSITION) {
            // Mark previously selected pack as no-selected
            donationAdapter.notifyItemChanged(donationAdapter.getSelectedPosition());
        }
        donationAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
    }

    /**
     * Opens the custom-amount panel with a donation of 0. The currency parameter shadows the field
     * and is used both for the label and for the button text.
     */
    private void actionEditedDonation(String currency) {
        setDonationHospice(0.00);
        layoutHospice.llChangeDonation.setVisibility(View.VISIBLE);
        layoutHospice.llActions.setVisibility(View.VISIBLE);
        //text selected donation
        layoutHospice.textSelectedDonation.setVisibility(View.GONE);
        layoutHospice.textSelectedDonation.setText("");
        layoutHospice.textType.setText(currency);
        textActionBuy.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.home_sumar_buton_buy), AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice()), currency));
        amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice())));
    }

    /**
     * Applies a preset donation: shows it as text, collapses the custom panel and updates the
     * totals with the total label.
     */
    private void actionSelectedDonation(double donationAmount, String currency) {
        layoutHospice.llActions.setVisibility(View.VISIBLE);
        //text selected donation
        layoutHospice.textSelectedDonation.setVisibility(View.VISIBLE);
        layoutHospice.textSelectedDonation.setText(String.format(getResources().getString(R.string.donation_format), AmountFormatter.doubleToStringDecimals(donationAmount), currency));
        //expand
        layoutHospice.llChangeDonation.setVisibility(View.GONE);
        // Clearing the field fires hospiceTextWatcher, which sets the donation to 0; the
        // setDonationHospice call below must therefore come after it to keep the chosen amount.
        layoutHospice.editValueHospice.setText("");
        try {
            // Example: 1 ticket at 4 with a preset of 10 shows a total of 14. If anything in this
            // block throws, the donation falls back to 0.
            setDonationHospice(donationAmount);
            textActionBuy.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.total_amount), AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice()), currency));
            amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice())));
        } catch (Exception ex) {
            setDonationHospice(0.00);
            textActionBuy.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.home_sumar_buton_buy), AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice()), currency));
            amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice())));
        }
    }

    /**
     * Same reset as actionBackHospice, but it leaves the button and amount texts unchanged; it
     * runs after a successful card purchase, before the status dialog.
     */
    private void actionFinishBuy() {
        setDonationHospice(0.00);
        layoutHospice.llChangeDonation.setVisibility(View.GONE);
        layoutHospice.llActions.setVisibility(View.GONE);
        //text selected donation
        layoutHospice.textSelectedDonation.setVisibility(View.GONE);
        layoutHospice.textSelectedDonation.setText("");
        layoutHospice.editValueHospice.setText("");

        if (inputMethodManager != null) {
            if (layoutHospice.editValueHospice.hasFocus()) {
                layoutHospice.editValueHospice.clearFocus();
            }
            inputMethodManager.hideSoftInputFromWindow(layoutHospice.editValueHospice.getWindowToken(), 0);
        }

        if (donationAdapter.getSelectedPosition() != RecyclerView.NO_POSITION) {
            // Mark previously selected pack as no-selected
            donationAdapter.notifyItemChanged(donationAdapter.getSelectedPosition());
        }
        donationAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setClickAction() {
        // The first summary is requested 200 ms after setup, and only when the intent gave a key.
        if (mAction != null && !mAction.isEmpty())
            handler.postDelayed(() -> repositorySummary.getSummaryData(this, new TransportRequest(mAction, getSessionInstance())), 200);

        // The buy button hands the current total, count * price + donation, to the base pay flow.
        actionBuy.setOnClickListener(view -> showPayFlowDefault((mTicketCount * mPrice + getDonationHospice())));

        actionFirstLine.setOnClickListener(view -> {
        });
        actionSecondLine.setOnClickListener(view -> {
        });

        // Decrement starts disabled because the count starts at 1.
        numberPicker.setActionEnabled(ActionEnum.DECREMENT, false);
        // Each picker change updates the count and both total texts. The plain buy label is used
        // when the donation is exactly 0, and the total label otherwise.
        numberPicker.setValueChangedListener((value, action) -> {
            mTicketCount = value;

            if (getDonationHospice() == 0.00) {
                textActionBuy.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.home_sumar_buton_buy), AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice()), currency));
                amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice())));
            } else {
                textActionBuy.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.total_amount), AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice()), currency));
                amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(mTicketCount * mPrice + getDonationHospice())));
            }

            // Each button is re-enabled or disabled at the picker's bounds; with a max of 3, value
            // 3 disables increment and value 1 disables decrement.
            numberPicker.setActionEnabled(ActionEnum.DECREMENT, value != numberPicker.getMin());
            numberPicker.setActionEnabled(ActionEnum.INCREMENT, value != numberPicker.getMax());
        });

        // The donation input is filtered by DigitsInputFilter before the watcher parses it.
        layoutHospice.editValueHospice.setFilters(new InputFilter[]{
                new DigitsInputFilter(
                        6,
                        2, 999999.0)});
        layoutHospice.editValueHospice.addTextChangedListener(hospiceTextWatcher);

        // Pull to refresh repeats the summary request; the SUCCESS branch disables it once data is
        // shown.
        swipeRefresh.setOnRefreshListener(() -> {
            if (mAction != null && !mAction.isEmpty())
                repositorySummary.getSummaryData(this, new TransportRequest(mAction, getSessionInstance()));
        });

        // An unselected star opens the customize dialog, whose save goes through onSaveFav. A
        // selected star calls addFavourites with an empty color and name, and the repository flag
        // is then false.
        addFav.setOnClickListener(view -> {
            //in cazul in care vrea sa adauge la favorite
            if (!addFav.isSelected()) {
                FavCustomizeDialog dialogCustomize = new FavCustomizeDialog(this);
                dialogCustomize.setDataToDialog(textTicketType.getText().toString(), logoUrlData, true);
                dialogCustomize.setActionListener(this);
                dialogCustomize.show();
            } else {
                addFavourites("", "");
            }
        });

        // With no card types known yet, tapping the pay details requests the summary again, since
        // its non-SMS branch fills GlobalData.cardTypesList; otherwise card selection opens.
        binding.paymentLayout.layoutPayDetails.setOnClickListener(v -> {
            if (GlobalData.cardTypesList == null || GlobalData.cardTypesList.isEmpty()) {
                if (mAction != null && !mAction.isEmpty())
                    repositorySummary.getSummaryData(this, new TransportRequest(mAction, getSessionInstance()));
            } else {
                selectCardTransport(creditCardRepo, paymentLayout, layoutHospice.donationsLayout);
            }
        });

    }
    //endregion

    //region SMS
    @Override
    protected void showActionSMSSuccess(String companyName, boolean paymentSuccess, boolean showDialog) {
        super.showActionSMSSuccess(companyName, paymentSuccess, showDialog);

        // The ticket status dialog appears only when the base class asks for one, with the company
        // name as its description.
        if (showDialog) {
            showDialogTicketStatus(paymentSuccess, null, companyName, false);
        }
    }

    private void sendConfirmSmsRequest(ConfirmSmsRequest request) {
        // The result arrives in the observer registered by setSmsConfirmRepo.
        repositorySms.checkSmsRequest(this, request);
    }
    //endregion

    //region data transfer
    private void getIntentExtras() {
        // All extras are read only when "Action" is present; without it, the key stays empty and
        // no summary is requested.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("Action")) {
            extraData = extras.getParcelable("Action");

            // The ticket key seeds both mAction and mBiletId, and the ticket's favorite flag seeds
            // isAddedFav before any summary arrives.
            if (extraData != null && extraData.getTicket() != null) {
                mAction = extraData.getTicket().getKey();
                mBiletId = extraData.getTicket().getKey();
                isAddedFav = extraData.getTicket().isFav();
            }

            if (extras.containsKey("scanActionKey"))
                scanKey = extras.getString("scanActionKey");

            // A fineCode extra falls back to -1 when it holds no int; the check below then turns
            // that into null.
            if (extras.containsKey("fineCode"))
                fineCode = extras.getInt("fineCode", -1);
            // -1 means no fine code
            if (fineCode != null && fineCode == -1)
                fineCode = null;
        }
    }

    //region Set data per activity
    private void setTransportRepo() {
        // Drives the screen from the summary states LOADING, ERROR, SERVER_ERROR, SUCCESS and
        // COMPLETED.
        repositorySummary.getTransportSummaryLiveData().observe(this, summaryResponseResourceUtil -> {
            if (summaryResponseResourceUtil != null) {

                // Loading hides the content, stops the pull-to-refresh spinner and clears an
                // earlier error text.
                if (summaryResponseResourceUtil.getState() == ResourceUtil.State.LOADING) {
                    hideItemsInitial();
                    swipeRefresh.setRefreshing(false);
                    textError.setVisibility(View.GONE);
                    showProgress();
                } else if (summaryResponseResourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    textError.setVisibility(View.VISIBLE);
                    // For a favorite ticket, a failed summary marks alertShown, which changes the
                    // back result to 6.
                    if (isAddedFav)
                        alertShown = true;
                    showAlertDialog(null, summaryResponseResourceUtil.getMessage(), null);
                } else if (summaryResponseResourceUtil.getState() == ResourceUtil.State.SERVER_ERROR) {
                    // Server errors show only the error text, without a dialog.
                    hideProgress();
                    textError.setVisibility(View.VISIBLE);
                } else if (summaryResponseResourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    SummaryResponse response = summaryResponseResourceUtil.getData();
                    if (response != null) {
                        // Once data is shown, pull to refresh is disabled, so it stays available
                        // only while no summary has loaded.
                        swipeRefresh.setEnabled(false);
                        mainLayoutScroll.setVisibility(View.VISIBLE);
                        actionBuy.setVisibility(View.VISIBLE);

                        // The server's alert is shown only when it is flagged on and has non-empty
                        // text; it also sets alertShown, which the back result uses.
                        if (response.getAlert() != null && response.getAlert().getShowAlert() && response.getAlert().getAlertMessage() != null && !response.getAlert().getAlertMessage().isEmpty()) {
                            alertShown = true;
                            showAlertDialog(getResources().getString(R.string.warrning), response.getAlert().getAlertMessage(), null);
                        }

                        // Both descriptions are rebuilt on each summary so that favorite items
                        // carry current names in both languages.
                        setTicketData(response);
                        setDescriptionEn(setTicketDescription(response.getCode(), response.getNameEn(), response.getAmount(), response.getCurrency()));
                        setDescriptionRo(setTicketDescription(response.getCode(), response.getNameRo(), response.getAmount(), response.getCurrency()));

                        Bundle bundle = new Bundle();

                        // An empty bundle is sent with the view event.
                        trackEventCampaign(this, "transport_pay_view", bundle);
                    } else {
                        // A SUCCESS state without data is treated as a connection problem.
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } else if (summaryResponseResourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    // COMPLETED only hides the progress indicator.
                    hideProgress();
                }

            }
        });
    }

    private String setTicketDescription(String code, String text, double amount, String currency) {
        // Joins code, name, formatted amount and currency, for example "A - B - <amount> C".
        return code + " - " + text + " - " + AmountFormatter.doubleToStringDecimals(amount) + " " + currency;
    }

    private void setTicketData(SummaryResponse response) {
        if (response != null) {
            // The donation is reset because the totals are rebuilt from the new price; the button
            // shows mPrice alone here, not count * price.
            setDonationHospice(0.00);
            mPrice = response.getAmount();
            currency = response.getCurrency();
            // The summary's ticket code replaces the intent key as the id sent in the pay request
            // and for favorites.
            mBiletId = response.getTicketCode();
            textActionBuy.setText(String.format(Locale.getDefault(), "%1s %2s %3s", getResources().getString(R.string.home_sumar_buton_buy), AmountFormatter.doubleToStringDecimals(mPrice), response.getCurrency()));
            amountText.setText(String.format(Locale.getDefault(), "%1s", AmountFormatter.doubleToStringDecimals(mPrice)));

            paymentLayout.infoTypeAmount.setText(currency);
            actionBuy.setVisibility(View.VISIBLE);

            canSelectDate = response.getCanSelectStartDate();

            // The star is shown and set only when favorites are allowed; otherwise it stays
            // invisible from hideItemsInitial.
            if (response.getAllowFavorite()) {
                addFav.setVisibility(View.VISIBLE);
                isAddedFav = response.getFavorite();
                addFav.setSelected(response.getFavorite());
            }

            if (response.getCode() != null) {
                textProviderName.setVisibility(View.VISIBLE);
                textProviderName.setText(response.getCode());
            }
            if (response.getName() != null && !response.getName().isEmpty()) {
                textTicketType.setVisibility(View.VISIBLE);
                textTicketType.setText(response.getName());
            }
            if (response.getAvailability() != null && !response.getAvailability().isEmpty()) {
                textTicketValidity.setVisibility(View.VISIBLE);
                textTicketValidity.setText(response.getAvailability());
            }

            // The name field is shown only when the server asks for input and has no name. A
            // hidden field still receives the name, but sendAddTicketRequest sends it only while
            // the layout is visible.
            if (!response.getShowUserInput()) {
                binding.nameLayout.setVisibility(View.GONE);
                binding.name.setText(response.getUserName());
            } else {
                if (TextUtils.isEmpty((response.getUserName()))) {
                    binding.nameLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.nameLayout.setVisibility(View.GONE);
                }
                binding.name.setText(response.getUserName());
            }

            if (response.getInfoHtml() != null && !response.getInfoHtml().isEmpty()) {
                layoutInfoTicket.setVisibility(View.VISIBLE);
                textTicketInfo.setText(HtmlCompat.fromHtml(response.getInfoHtml(), HtmlCompat.FROM_HTML_MODE_COMPACT));
            }


            if (extraData.getLogoUrl() != null && !extraData.getLogoUrl().isEmpty()) {
                logoUrlData = extraData.getLogoUrl();
                logo.setVisibility(View.VISIBLE);
                Picasso.get().load(logoUrlData).into(logo);
            }

            //date
            if (canSelectDate) {
                // Date selection is shown only when the summary allows it; the info text goes both
                // onto the screen and into the sheet.
                textDateInfo.setText(response.getDatePickerText());
                mBottomSheetDate.textInfo.setText(response.getDatePickerText());
                textDateInfo.setOnClickListener(null);
                try {
                    // A non-null minimum start date becomes the shown date, the accepted day, the
                    // wheel default and the wheel minimum. If reading or applying it throws, the
                    // date text is cleared.
                    mStartDate = response.getMinimumStartDate();
                    if (mStartDate != null) {
                        actionSelectDate.setText(sdf.format(mStartDate));
                        selectedStartDate = mStartDate.getTime();
                        mBottomSheetDate.datePicker.setDefaultDate(mStartDate);//DEFAULT DATE CREATED
                        mBottomSheetDate.datePicker.setMinDate(mStartDate);
                    }
                } catch (Exception ex) {
                    actionSelectDate.setText("");
                    ExceptionHandler.logD(TAG, ex);
                }


                try {
                    // The maximum may stay null; checkDatePicker then applies no end bound.
                    mEndDate = response.getMaximumStartDate();
                } catch (Exception ex) {
                    ExceptionHandler.logD(TAG, ex);
                }
                layoutDate.setVisibility(View.VISIBLE);
                textDateInfo.setVisibility(View.VISIBLE);
            }

            // The count picker appears only for more than one allowed purchase, and its max is set
            // to that number.
            if (response.getMaxPurchaseNumber() > 1) {
                textNumberPicker.setText(response.getHintPurchase());
                textNumberPicker.setOnClickListener(null);
                layoutNumberPicker.setVisibility(View.VISIBLE);
                numberPicker.setMax(response.getMaxPurchaseNumber());
            }

            // SMS tickets hide the card payment method. Other tickets publish their processor ids
            // to GlobalData.cardTypesList and show the card data.
            if (response.isSms()) {
                isSMSPayment = response.isSms();
                if (isSMSPayment) {
                    actionBuy.setVisibility(View.VISIBLE);
                }
                paymentLayout.layoutPayMethod.setVisibility(View.GONE);
            } else {
                GlobalData.cardTypesList = response.getProcessorIds();
                setCardDataToScreenTransport(isFlagNoCardFlow(), paymentLayout, layoutHospice.donationsLayout);
            }

            // Donations appear only with a non-empty options list, and the section shows only if
            // checkCardDataTypeDonation passes. The options and currency go to the adapter.
            if (response.getDonations() != null && !response.getDonations().getOptions().isEmpty()) {
                setShowDonation(true);
                List<Double> donationsOptions = response.getDonations().getOptions();
                if (response.getDonations().getDonationId() != null)
                    setDonationId(response.getDonations().getDonationId());
                if (checkCardDataTypeDonation()) {
                    layoutHospice.donationsLayout.setVisibility(View.VISIBLE);
                }
                layoutHospice.infoTextHospice.setText(response.getDonations().getHeaderText());
                donationAdapter.setObjectList(donationsOptions);
                donationAdapter.setCurrency(response.getDonations().getCurrency());
            }

            mainLayoutScroll.setVisibility(View.VISIBLE);
            actionBuy.setVisibility(View.VISIBLE);

        }
    }

    //endregion
    //endregion

    //region Favorites
    private void setAddDeleteFavRepo() {
        // Observes add or delete results for the favorite star.
        repositoryAddDelFav.getAddDeleteFavoriteLiveData().observe(this, confirmTransactionResponseResourceUtil -> {
            if (confirmTransactionResponseResourceUtil != null) {
                if (confirmTransactionResponseResourceUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (confirmTransactionResponseResourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog("", confirmTransactionResponseResourceUtil.getMessage(), null);
                } else if (confirmTransactionResponseResourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    ConfirmTransactionResponse response = confirmTransactionResponseResourceUtil.getData();
                    if (response != null) {
                        // Success flips the star, so a remove request unselects it and an add
                        // request selects it; the star is not changed before the server answers.
                        addFav.setSelected(!addFav.isSelected());
                    } else {
                        showAlertDialog("", confirmTransactionResponseResourceUtil.getMessage(), null);
                    }
                } else if (confirmTransactionResponseResourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    @Override
    public void onSaveFav(String color, String description) {
        // Called by FavCustomizeDialog with the chosen color and name.
        addFavourites(color, description);
    }

    private void addFavourites(String color, String description) {
        // Builds a favorite entry of service type "Bilet" keyed by mAction, with mBiletId as the
        // service id and both language names.
        AddFavoriteRequest request = new AddFavoriteRequest();
        request.setSession(getSessionInstance());
        FavoriteItem item = new FavoriteItem();

        item.setServiceType("Bilet");
        item.setName(description);
        item.setBgColor(color);
        item.setKey(mAction);
        item.setServiceId(mBiletId);
        item.setLogo(logoUrlData);

        item.setNameEn(getDescriptionEn());
        item.setNameRo(getDescriptionRo());

        request.setFavoriteItem(item);
        // The flag passed is !addFav.isSelected(), so it is true when the star is unselected; the
        // star state is read at send time.
        repositoryAddDelFav.addDeleteFavoriteItem(this, request, !addFav.isSelected(), 0);
    }
    //endregion

    //region Action buy
    @Override
    protected void payAction(Boolean openRevolutPaySheet, final Integer cardId, int optionDocument, int generateFacture, Integer purchaseID, String userName,
                             final List<AdditionalDataResponse> additionalInputs, Double selectedValue, int tipContainerId, String donationPackId) {
        // Of the arguments, only openRevolutPaySheet and cardId reach the ticket request; the rest
        // are handled only by super.
        super.payAction(openRevolutPaySheet, cardId, optionDocument, generateFacture, purchaseID, userName, additionalInputs, selectedValue, tipContainerId, donationPackId);
        // The buy button is toggled through the base helper before the request is sent.
        inactivateReactivateButton(actionBuy);
        sendAddTicketRequest(openRevolutPaySheet, cardId, null);
    }

    @Override
    protected void payActionGoogle(String googleToken) {
        super.payActionGoogle(googleToken);
        // The token path never opens the pay sheet and uses the base class's processor id as the
        // card argument.
        sendAddTicketRequest(Boolean.FALSE, getProcessorId(), googleToken);
    }

    private void sendAddTicketRequest(Boolean openRevolutPaySheet, Integer cardId, String googleToken) {
        try {
            // Stays null, so no start date is sent, unless the ticket allows date selection and
            // the picker has a date.
            Long mSelectedStartDate = null;
            // Builds the start timestamp from the chosen day with either the current time or
            // midnight.
            if (canSelectDate) {
                //system calendar
                Calendar calendar = Calendar.getInstance();

                //current time of day
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                // The current hour, minute and second are kept for the case where the chosen day
                // is today.
                int min = calendar.get(Calendar.MINUTE);
                int sec = calendar.get(Calendar.SECOND);


                //date from picker
                Calendar calendarSelectedDate = Calendar.getInstance();
                // The wheel date is the fallback; an accepted day in selectedStartDate takes its
                // place below.
                calendarSelectedDate.setTime(mBottomSheetDate.datePicker.getDate());

                // Once a day has been accepted, the last accepted day from selectedStartDate is sent
                // instead of the wheel date (the wheel may have been scrolled but OK never pressed).
                if (selectedStartDate != 0) {
                    calendarSelectedDate.setTimeInMillis(selectedStartDate);
                }

                // A copy is compared with today's year, month and day.
                Calendar calendarToCompare = Calendar.getInstance();
                calendarToCompare.setTime(calendarSelectedDate.getTime());

                // a day other than today starts at midnight
                if (!(calendarToCompare.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && calendarToCompare.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && calendarToCompare.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH))) {
                    // Example: at 14:05:30, today gives today at 14:05:30, while any other day
                    // gives that day at 00:00:00.
                    hour = 0;
                    min = 0;
                    sec = 0;
                }

                if (mBottomSheetDate.datePicker.getDate() != null) {
                    // GregorianCalendar builds the time in the default time zone from those
                    // fields, and the result goes out as epoch millis.
                    mSelectedStartDate = new GregorianCalendar(calendarSelectedDate.get(Calendar.YEAR), calendarSelectedDate.get(Calendar.MONTH),
                            calendarSelectedDate.get(Calendar.DAY_OF_MONTH), hour, min, sec).getTimeInMillis();

                }
            }
            String userInputName = null;
            // The name is sent trimmed, and only when the input is visible and not empty.
            if (binding.nameLayout.getVisibility() == View.VISIBLE && binding.name.getText() != null && !binding.name.getText().toString().isEmpty())
                userInputName = binding.name.getText().toString().trim();

            // The donation pack id is sent only when checkCardDataTypeDonation passes, while the
            // donation amount is sent in every case.
            Integer donationPackId = null;
            if (checkCardDataTypeDonation()) {
                donationPackId = getDonationId();
            }
            // The result arrives in the observer set in setBuyTicketRepo.
            repository.payTransport(this, new PayTransportRequest(getSessionInstance(), scanKey, mBiletId,
                    userInputName, mTicketCount, mSelectedStartDate, getDonationHospice(), donationPackId, googleToken, getCardId(), cardId, openRevolutPaySheet, fineCode));
        } catch (Exception ex) {
            // If building the request throws, the exception is logged and no request is sent.
            ExceptionHandler.logD(TAG, ex);
        }
    }


    private void setBuyTicketRepo() {
        // Handles pay states: progress on LOADING, a failure dialog with feedback on ERROR, the
        // response on SUCCESS, and cleanup on COMPLETED.
        repository.getPayTransportLiveData().observe(this, payTransportResponseResourceUtil -> {
            if (payTransportResponseResourceUtil != null) {
                ExceptionHandler.logD(TAG, "setBuyTicketRepo observed: ticket state [" + payTransportResponseResourceUtil.getState() + "]");
                if (payTransportResponseResourceUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (payTransportResponseResourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showDialogTicketStatus(false, null, payTransportResponseResourceUtil.getMessage(), true);
                } else if (payTransportResponseResourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    BiletResponse response = payTransportResponseResourceUtil.getData();
                    if (response != null) {
                        //add favorite
                        if (addFav.getVisibility() == View.VISIBLE && !addFav.isSelected()
                                && ApplicationData.getInstance().getLocalUserData().shouldAddToFav(mAction)) {
                            // After a paid ticket, a visible and unselected star is added as a
                            // favorite when local user data says so for this key, using a fixed
                            // color and the ticket type text as the name.
                            addFavourites("#EAFCB2", textTicketType.getText().toString());
                        }

                        //response
                        processBuyTicketResponse(response);
                    } else {
                        // A SUCCESS state with no data is treated as a connection problem.
                        showAlertDialog(null, getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } else if (payTransportResponseResourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    // COMPLETED resets the base class's no-card flag before progress is hidden.
                    setFlagNoCardFlow(false);
                    hideProgress();
                }
            }
        });
    }

    /**
     * Checks the response in order: a pay-sheet token, then a return URL, then the non-SMS success
     * case.
     */
    private void processBuyTicketResponse(BiletResponse response) {
        try {
            //we have revolut pay modal
            if (response.getRevolutToken() != null && !response.getRevolutToken().isEmpty()) {
                // A token opens the pay sheet and returns without touching the button or SMS
                // fields.
                showPayFlowRevolut(response.getRevolutToken());
                return;
            } else if (response.paymentReturnUrl != null && !response.paymentReturnUrl.isEmpty()) {
                // A return URL opens the processing web view and this screen finishes.
                intentStarter.goToGenericWebView(this, "transport", response.paymentReturnUrl, 0, getResources().getString(R.string.payment_processing));
                finish();
                return;
            } else if (!isSMSPayment) {
                // Card purchases reset the donation UI and show the success dialog with the server
                // header or a default header.
                actionFinishBuy();
                String message = getResources().getString(R.string.home_confirmare_succes);
                showDialogTicketStatus(true, (response.getHeaderMessage() != null && !response.getHeaderMessage().isEmpty()) ? response.getHeaderMessage() : message, response.getErrorMessage(), false);
            }

            // The buy button is hidden after the dialog or, for SMS, before sending;
            // payActionSMSSuccess and payActionSMSError show it again.
            if (actionBuy != null)
                actionBuy.setVisibility(View.INVISIBLE);

            // The SMS receiver, body and code come from the response, and an SMS is sent only when
            // the receiver is not empty.
            String sms = response.getSmsReceiver();
            String message = response.getSmsBody();
            String code = response.getCode();

            if (!sms.isEmpty())
                sendSMS(sms, message, code);
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    private void showDialogTicketStatus(boolean isSuccess, String header, String description, boolean withFeedback) {
        // The phone vibrates for both results, with the success flag passed on to the base helper.
        vibratePhoneAtBuy(isSuccess);

        String label1 = getResources().getString(R.string.see_ticket);
        String label2;
        // The second button reads "see ticket", except for a failure with feedback, where it
        // offers feedback.
        if (isSuccess || !withFeedback)
            label2 = label1;
        else
            label2 = getResources().getString(R.string.feedback_btn_txt);

        // A separate analytics event is logged for success and for failure.
        if (isSuccess)
            trackEventCampaign(this, "transport_pay", new Bundle());
        else
            trackEventCampaign(this, "transport_pay_error", new Bundle());

        // The first button always carries the home tab label; both button actions finish the
        // screen.
        showDialogPayment(withFeedback, header, description, getResources().getString(R.string.home_tab), label2, isSuccess, new PaymentDialog.ActionDialogListener() {
            @Override
            public void onButton1Action() {
                Intent data = new Intent();
                // Only a success without feedback returns RESULT_OK with status 0; any other case
                // returns RESULT_CANCELED.
                if (isSuccess && !withFeedback) {
                    data.putExtra("STATUS_BUY_ACTION", 0);
                    setResult(RESULT_OK, data);
                } else
                    setResult(RESULT_CANCELED, data);

                finish();
            }

            @Override
            public void onButton2Action() {
                // A success without feedback returns status 3; otherwise the suggestions screen is
                // opened before finishing.
                if (isSuccess && !withFeedback) {
                    Intent data = new Intent();
                    data.putExtra("STATUS_BUY_ACTION", 3);
                    setResult(RESULT_OK, data);
                } else {
                    intentStarter.gotoSuggestionsActivity(TicketPaymentActivity.this);
                }
                finish();
            }
        });
    }
    //endregion

    @Override
    protected void payActionSMSSuccess(String paymentProcessor, String requestId) {
        super.payActionSMSSuccess(paymentProcessor, requestId);
        // The buy button comes back after a successful SMS send, so the user can retry if
        // confirmation fails.
        if (actionBuy != null)
            actionBuy.setVisibility(View.VISIBLE);
        // The request id from the SMS step is sent to the server to check the payment.
        sendConfirmSmsRequest(new ConfirmSmsRequest(getSessionInstance(), requestId));
    }

    //region SMS
    private void setSmsConfirmRepo() {
        // Turns the SMS check result into a status message and a success flag in the base class.
        repositorySms.getSmsCheckLiveData().observe(this, messageResourceUtil -> {
            if (messageResourceUtil != null) {
                // An error passes the server message and marks the payment as failed.
                if (messageResourceUtil.getState() == ResourceUtil.State.ERROR) {
                    setSmsMessageStatus(messageResourceUtil.getMessage());
                    setPaymentSmsStatus(false);
                } else if (messageResourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    Message message = messageResourceUtil.getData();
                    if (message != null) {
                        try {
                            String statusMessage = getResources().getString(R.string.waiting_for_confirmation);
                            // Success shows the server's error text when there is one, otherwise a
                            // waiting message, and still marks the payment status as true.
                            setSmsMessageStatus((message.getErrorMessage() != null && !message.getErrorMessage().isEmpty()) ? message.getErrorMessage() : statusMessage);
                            setPaymentSmsStatus(true);

                        } catch (Exception ex) {
                            ExceptionHandler.logD(TAG, ex);
                            setSmsMessageStatus(ex.getMessage());
                            setPaymentSmsStatus(false);
                        }
                    } else {
                        // A missing body is reported with the no-connection text and counts as
                        // failure.
                        setSmsMessageStatus(getResources().getString(R.string.dialog_no_internet_titlu));
                        setPaymentSmsStatus(false);
                    }
                }
            }
        });
    }

    @Override
    protected void payActionSMSError(String message) {
        super.payActionSMSError(message);
        if (actionBuy != null)
            actionBuy.setVisibility(View.VISIBLE);

        // The SMS error text is shown as an alert after the buy button is shown again.
        showAlertDialog(null, message, null);
    }
    //endregion

    //region SET AND GET
    public Integer getDonationId() {
        return donationId;
    }

    public void setDonationId(Integer donationId) {
        this.donationId = donationId;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getDescriptionRo() {
        return descriptionRo;
    }

    public void setDescriptionRo(String descriptionRo) {
        this.descriptionRo = descriptionRo;
    }
    //endregion

    //region DONATIE
    @Override
    public void onAmountSelected(Double donationAmount) {
        // Preset taps count only when checkCardDataTypeDonation passes. A non-zero amount is
        // applied as a preset, and 0 opens the custom entry only while the field is empty.
        if (checkCardDataTypeDonation()) {
            if (donationAmount != 0) {
                if (inputMethodManager != null) {
                    if (layoutHospice.editValueHospice.hasFocus()) {
                        layoutHospice.editValueHospice.clearFocus();
                    }
                    inputMethodManager.hideSoftInputFromWindow(layoutHospice.editValueHospice.getWindowToken(), 0);
                }
                // The keyboard is hidden first, so the preset replaces any typing.
                actionSelectedDonation(donationAmount, currency);
            } else if (layoutHospice.editValueHospice.getText() != null && layoutHospice.editValueHospice.getText().toString().isEmpty()) {
                // Opens the custom-amount panel, labelled with the ticket currency.
                actionEditedDonation(currency);
            }
        }

    }
    //endregion

}
