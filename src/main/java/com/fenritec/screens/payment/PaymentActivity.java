/*
 * Base screen for a single payment. Subclasses supply the analytics event and send the actual
 * request, while this class builds the summary screen, fills in price, header, input and footer,
 * and routes the server's answer. After injectDependencies fills intentStarter and creditCardRepo,
 * onCreate inflates the layout and calls init, which relies on the view fields assigned in
 * setupViews. Pressing buy runs the pay flow with payableAmount, which leads through payAction to
 * the abstract sendPaymentRequest. Results come back through redirectToPayment, onErrorResponse or
 * handleNonSuccessPaymentResponse, and onDestroy stops the countdown and releases the repository's
 * subscriptions.
 */
package com.fenritec.screens.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityGenericPaymentBinding;
import com.fenritec.databinding.LayoutPaymentDetailsBinding;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.CustomToolbarSecondary;
import com.fenritec.view.dialogs.PaymentDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public abstract class PaymentActivity extends BasePayScreenActivity implements CustomToolbarSecondary.OnBackButtonPressedListener {

  private final String TAG = PaymentActivity.class.getSimpleName();
  private ImageView logo;
  private TextView paymentProviderTv;
  private TextView paymentSubtitleTv;
  private TextView paymentTitleTv;
  protected TextView footerTv;
  protected LinearLayout buttonScan;
  protected LinearLayout paymentFooterLayout;
  protected LayoutPaymentDetailsBinding paymentDetailsLayout;
  protected ActivityGenericPaymentBinding binding;
  protected TextView amountText;
  private LinearLayout actionBuy;
  protected TextView actionBuyText;
  protected String info;
  protected String name;
  protected String price;
  protected String scan;
  protected ActivityResultLauncher<Intent> paymentResultLauncher;
  protected ArrayList<Integer> cardTypes;
  /**
   * This is the amount the default buy action charges. setupPaymentPrice sets it from the raw
   * price string, and onActionBtnClick reads it.
   */
  private double payableAmount;
  /**
   * Screen lifetime in seconds. init starts a countdown only when the value is above zero, so the
   * default of 0 means the screen never closes on its own.
   */
  protected Long timer = 0L;
  /**
   * At most one countdown runs at a time, because startCountDownTimer cancels the previous one
   * before replacing it.
   */
  protected CountDownTimer countDownTimer;
  @Inject
  protected IntentStarter intentStarter;
  @Inject
  CreditCardRepo creditCardRepo;

  protected PaymentActivity() {
  }

  protected void init() {
    // The launcher must exist before redirectToPayment opens a web payment, because it hands the
    // launcher to the web view.
    paymentResultLauncher = initBaseResultLauncher(intentStarter);
    buttonScan.setVisibility(View.GONE);
    paymentFooterLayout.setVisibility(View.GONE);

    // The header shows the loading text until a subclass supplies the real name, info and scan
    // lines.
    setupPaymentHeader(getString(R.string.loading), null, null);
    setCardDataToScreen(isFlagNoCardFlow(), paymentDetailsLayout);
    if (timer > 0) {
      // Seconds are converted to milliseconds: a timer of 30 gives 30000 ms before the screen
      // finishes.
      startCountDownTimer(timer * 1000L);
    }
    actionBuy.setOnClickListener(v -> onActionBtnClick());
    trackEventCampaign(this, getViewEventSummary(), new Bundle());
  }

  protected void onActionBtnClick() {
    showPayFlowDefault(getPayableAmount());
  }

  @Override
  protected void injectDependencies() {
    // Each call builds a new component from the application's AppComponent and the static
    // AppComponentRepo. Both injected fields must be filled before init, which uses intentStarter
    // straight away.
    DaggerPaymentComponent.builder()
        .appComponent(((QrShop) this.getApplication()).getAppComponent())
        .appComponentRepo(QrShop.getAppComponentRepo())
        .build()
        .inject(this);
  }

  protected abstract GlobalData.EventsEnum getEvent();

  /**
   * Each event name is the string form of getEvent() with a fixed suffix appended, so every
   * subclass reports under its own prefix.
   */
  private String getErrorEvent() {
    return getEvent() + "_error";
  }

  protected String getPayEvent() {
    return getEvent() + "_pay";
  }

  private String getPayEventError() {
    return getEvent() + "_pay_error";
  }

  private String getViewEvent() {
    return getEvent() + "_view";
  }

  private String getViewEventSummary() {
    return getEvent() + "pay_view";
  }

  @Override
  public void onBackButtonPressed() {
    // Marks the screen as cancelled for the caller before closing it.
    this.setResult(RESULT_CANCELED);
    finish();
  }

  @Nullable
  protected String getInputFieldText() {
    EditText editText = binding.inputText;
    // Returns null when the field holds no Editable; the NonNull variant below turns that case
    // into an empty string.
    if (editText.getText() == null) {
      return null;
    }
    return editText.getText().toString();
  }

  @NonNull
  protected String getInputFieldTextNonNull() {
    String inputFieldText = getInputFieldText();
    return (inputFieldText == null) ? "" : inputFieldText;
  }

  protected void setupPaymentHeader(@NonNull String name, @Nullable String info, @Nullable String scan) {
    // Both optional lines are hidden first, so passing null removes any text left by an earlier
    // call.
    paymentTitleTv.setVisibility(View.GONE);
    paymentSubtitleTv.setVisibility(View.GONE);

    paymentProviderTv.setText(name);
    if (info != null) {
      paymentTitleTv.setText(info);
      paymentTitleTv.setVisibility(View.VISIBLE);
    }
    if (scan != null) {
      paymentSubtitleTv.setText(scan);
      paymentSubtitleTv.setVisibility(View.VISIBLE);
    }
  }

  protected void setupInputField(@Nullable String title, @NonNull String placeholder, @Nullable String value) {
    TextView inputTextTitle = binding.inputTextTitle;
    TextView inputText = binding.inputText;

    // The title shows only when it is non-empty. A null or empty value leaves the existing input
    // text untouched, while the hint is always replaced.
    inputTextTitle.setVisibility(View.GONE);
    if (title != null && !title.isEmpty()) {
      inputTextTitle.setText(title);
      inputTextTitle.setVisibility(View.VISIBLE);
    }
    if (value != null && !value.isEmpty()) {
      inputText.setText(value);
    }
    inputText.setHint(placeholder);

    setupUI(binding.getRoot());
    binding.layoutInputText.setVisibility(View.VISIBLE);
  }

  protected void setupPaymentPrice(@NonNull String price) {
    String displayPrice;
    // The suffix is added for display only, and payableAmount is parsed from the raw argument:
    // "12.50" shows as "12.50 RON" while amountFromString receives "12.50". The buy button label
    // formats the same display string.
    if (!price.contains("RON")) {
      displayPrice = price + " RON";
    } else {
      displayPrice = price;
    }
    setPayableAmount(AmountFormatter.amountFromString(price));
    amountText.setText(displayPrice);
    actionBuyText.setText(String.format(Locale.getDefault(), getResources().getString(R.string.pay_top_up), displayPrice));
  }

  protected void setupLogoFromUrl(@Nullable String url) {
    try {
      if (url != null && !url.isEmpty()) {
        // Picasso loads the image into the logo asynchronously. A null or empty URL falls back to
        // the bundled drawable, and any exception is logged rather than thrown.
        Picasso.get().load(url).into(logo);
      } else {
        logo.setImageResource(R.drawable.logo_24pay_new);
      }
    } catch (Exception e) {
      ExceptionHandler.logD(TAG, e);
    }
  }

  protected void setupSecondaryButton(@Nullable String buttonText, View.OnClickListener onClickListener, boolean actionview) {
    View buttonSecondary = binding.buttonSecondary;
    TextView tvSecondaryButton = binding.buttonSecondaryText;

    // With actionview false, the listener and text are still set but the button's visibility is
    // left unchanged. A null or empty text hides the button.
    if (buttonText != null && !buttonText.isEmpty()) {
      buttonSecondary.setOnClickListener(onClickListener);
      tvSecondaryButton.setText(buttonText);
      if (actionview) {
        buttonSecondary.setVisibility(View.VISIBLE);
      }
    } else {
      buttonSecondary.setVisibility(View.GONE);
    }
  }

  protected void setupPaymentFooter(@Nullable String footerMessage) {
    if (footerMessage != null && !footerMessage.isEmpty()) {
      paymentFooterLayout.setVisibility(View.VISIBLE);
      footerTv.setText(footerMessage);
    } else {
      paymentFooterLayout.setVisibility(View.GONE);
    }
  }

  protected void setupPaymentProcessors(ArrayList<Integer> cardTypes) {
    // The list is stored in the shared GlobalData rather than on this screen. The payment-details
    // click handler in setupViews reads it and opens card selection only when the list is
    // non-empty.
    GlobalData.cardTypesList = cardTypes;
  }

  private void startCountDownTimer(long timeLeft) {
    try {
      cancelTimer();
      // The countdown ticks every 1000 ms, but onTick does nothing; only onFinish matters, and it
      // closes the screen.
      countDownTimer = new CountDownTimer(timeLeft, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
          finish();
        }
      };
      countDownTimer.start();
    } catch (Exception e) {
      ExceptionHandler.logD(TAG, e);
    }
  }

  private void cancelTimer() {
    try {
      // The timer is null when no countdown was ever started, so cancelling is skipped.
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
    } catch (Exception e) {
      ExceptionHandler.logD(TAG, e);
    }
  }

  @Override
  protected void setupViews() {
    // This method assigns the view references that init and the setup methods use, so it must run
    // before they do.
    binding.toolbar.setToolbarTitle(getResources().getString(R.string.ticket_sumary_title));
    binding.toolbar.setOnBackPressedListener(this);

    logo = binding.imgLogo;
    paymentProviderTv = binding.paymentProvider;
    paymentTitleTv = binding.paymentTitle;
    paymentSubtitleTv = binding.paymentSubtitle;
    paymentFooterLayout = binding.layoutPaymentFooter;
    footerTv = binding.footer;
    buttonScan = binding.buttonScan;
    paymentDetailsLayout = binding.layoutPaymentDetails;
    amountText = paymentDetailsLayout.paymentAmountBig;
    paymentDetailsLayout.infoTypeAmount.setVisibility(View.GONE);
    actionBuy = binding.buttonBuy;
    actionBuyText = binding.buttonBuyText;

    paymentDetailsLayout.layoutPayDetails.setOnClickListener(view -> {
      List<Integer> cardTypesList = GlobalData.cardTypesList;
      // Taps are ignored until setupPaymentProcessors has stored a non-empty card type list.
      if (cardTypesList != null && !cardTypesList.isEmpty()) {
        selectCard(creditCardRepo, paymentDetailsLayout);
      }
    });

    buttonScan.setOnClickListener(view -> {
      intentStarter.goToQRScanerActivityNew(this, 999999, null, 111, false, null);
    });
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The binding is inflated before init because init and the view fields read from it.
    binding = ActivityGenericPaymentBinding.inflate(getLayoutInflater());
    View view = binding.getRoot();
    setContentViewNew(view);

    init();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling prevents a pending countdown from calling finish after the screen is gone. The
    // repository then releases the subscriptions tied to this activity.
    cancelTimer();
    creditCardRepo.releaseSubscriptions(this);
  }

  public double getPayableAmount() {
    return payableAmount;
  }

  public void setPayableAmount(double payableAmount) {
    this.payableAmount = payableAmount;
  }

  @Override
  protected void payAction(Boolean saveCard, Integer processorId,
                           int flatId, int months, Integer savedCardId, String cardPan,
                           List<AdditionalDataResponse> additionalData, Double totalAmount, int promoId, String expiryDate) {
    // The base handling runs first, then the buy button goes through inactivateReactivateButton,
    // and only after that does the subclass send the request.
    super.payAction(saveCard, processorId, flatId, months,
        savedCardId, cardPan,
        additionalData, totalAmount, promoId, expiryDate);
    inactivateReactivateButton(actionBuy);
    sendPaymentRequest(saveCard, processorId,
        flatId, months, savedCardId, cardPan,
        additionalData, totalAmount, promoId, expiryDate);
  }

  protected abstract void sendPaymentRequest(Boolean saveCard, Integer processorId,
                                             int flatId, int months, Integer savedCardId, String cardPan,
                                             List<AdditionalDataResponse> additionalData, Double totalAmount, int promoId, String expiryDate);


  protected void redirectToPayment(String redirectUrl, String message, String generatedRedirectUrl) {
    // A non-empty generated URL wins over redirectUrl. If neither URL is present, a status dialog
    // is shown instead.
    if (generatedRedirectUrl != null && !generatedRedirectUrl.isEmpty()) {
      showPayFlowRevolut(generatedRedirectUrl);
      return;
    }

    if (redirectUrl != null && !redirectUrl.isEmpty()) {
      // The web view gets paymentResultLauncher, so its result returns through that launcher.
      intentStarter.launchGenericWebView(this, getEvent().toString(), redirectUrl, paymentResultLauncher, getResources().getString(R.string.payment_processing));
    } else {
      // This path passes isOTP as true, so the pay event is tracked rather than the pay-error
      // event.
      showDialogStatus(message, true);
    }
  }

  protected void onErrorResponse(@Nullable String otherStatusCodeMsg, boolean isOTP) {
    // The progress indicator is hidden before the status dialog opens over the screen.
    hideProgress();
    showDialogStatus(otherStatusCodeMsg, isOTP);
  }

  private void showDialogStatus(String otherStatusCodeMsg, boolean isOTP) {
    vibratePhoneAtBuy(false);
    String errorMessage = getResources().getString(R.string.generic_error_message_code);
    // A null or empty message falls back to the generic error text.
    String errorToShow = otherStatusCodeMsg != null && !otherStatusCodeMsg.isEmpty() ? otherStatusCodeMsg : errorMessage;

    if (isOTP) {
      trackEventCampaign(this, getPayEvent(), new Bundle());
    } else {
      trackEventCampaign(this, getPayEventError(), new Bundle());
    }
    // Both dialog buttons leave this screen: the first goes to home and the second to suggestions,
    // and each then calls finish.
    showDialogPayment(true, null, errorToShow,
        getResources().getString(R.string.home_tab),
        getResources().getString(R.string.feedback_btn_txt), false, new PaymentDialog.ActionDialogListener() {
          @Override
          public void onButton1Action() {
            intentStarter.gotoHomeActivity(PaymentActivity.this, true);
            finish();
          }

          @Override
          public void onButton2Action() {
            intentStarter.gotoSuggestionsActivity(PaymentActivity.this);
            finish();
          }
        });
  }

  @Override
  protected void onPaymentResultFailed(IntentStarter intentStarter, ActivityResult result) {
    super.onPaymentResultFailed(intentStarter, result);
    // After the base handling, both the failed and the successful result lead to the home screen.
    intentStarter.gotoHomeActivity(PaymentActivity.this, true);
  }

  @Override
  protected void onPaymentResultOk(ActivityResult result) {
    super.onPaymentResultOk(result);
    intentStarter.gotoHomeActivity(PaymentActivity.this, true);
  }

  public void handleNonSuccessPaymentResponse(@Nullable ResourceUtil<?> response) {
    // A null response counts as a payment error for analytics and shows an alert without touching
    // the progress indicator.
    if (response == null) {
      // Response came empty from server
      trackEventCampaign(this, getPayEventError(), new Bundle());
      showAlertDialog(getString(R.string.error), getString(R.string.response_came_empty_from_server), null);
      return;
    }

    // ERROR and SERVER_ERROR share one path, which hides progress and shows the dialog as a
    // non-OTP error. Any state not listed here causes no action.
    switch (response.getState()) {
      case LOADING: {
        showProgress();
        break;
      }
      case ERROR:
      case SERVER_ERROR: {
        onErrorResponse(response.getMessage(), false);
        break;
      }
      case COMPLETED: {
        hideProgress();
        break;
      }
    }
  }

}
