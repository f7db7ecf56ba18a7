/*
 * Shows the train-ticket web page in a WebView and hands an order from that page to native
 * payment. The page calls pay() on the "I24Pay" JavaScript bridge with JSON. Once the current
 * page's host and scheme match the configured tickets URL, the JSON is parsed and a bottom sheet
 * shows the amount with commission added. Paying sends a TrainTicketRequest through
 * PayTrainRepository. Its LiveData result then starts a token flow, opens a separate web view
 * whose result comes back in onActivityResult, or shows a status dialog. Card types are fetched at
 * creation and supply serviceId and commissionPercent for later use.
 */
package com.fenritec.screens.home.menu.trainTickets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.request.TrainTicketRequest;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityPaymentwebviewBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.PayTrainRepository;
import com.fenritec.screens.home.menu.trainTickets.modelTrain.TrainTicketObject;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.dialogs.PaymentDialog;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class TrainWebActivity extends BasePayScreenActivity {
  private static final String TAG = TrainWebActivity.class.getSimpleName();
  /**
   * Request code for the payment web view opened from the pay result. onActivityResult reacts only
   * to this code.
   */
  private static final int PAY_TRAIN_3DS = 1001;

  @Inject
  PayTrainRepository repository;
  @Inject
  CreditCardRepo creditCardRepo;
  /**
   * Created in setupViews, not injected.
   */
  EuplatescWebviewClient euplatescWebviewClient;
  @Inject
  IntentStarter intentStarter;
  private ActivityPaymentwebviewBinding binding;
  private InputMethodManager inputMethodManager;
  private WebView webView;
  private Handler handler;
  private BottomSheetBehavior<View> sheetContentPay;
  /**
   * Written by WebViewClient callbacks on the UI thread and read in pay() on the JavaScript bridge
   * thread, hence volatile.
   */
  private volatile String currentPageUrl;

  private double amountReceived;
  private String receivedData;
  /**
   * Stays 0 until a SUCCESS card-type result arrives. sendPayTrain sends whatever value it holds
   * at that moment.
   */
  private int serviceId;
  /**
   * Used as a fraction of the amount. For example, 0.015 on an amount of 50 displays 50.75.
   */
  private double commissionPercent;

  /**
   * Builds a new component on each call and injects straight into this activity.
   */
  @Override protected void injectDependencies() {
    DaggerTrainActivityComponent.builder()
    .appComponent(QrShop.get(this)
    .getAppComponent())
    .appComponentRepo(QrShop.getAppComponentRepo())
    .build().inject(this);
  }

  /**
   * RESULT_OK means the payment web view is done, so the screen closes. A cancel whose action is
   * "Feedback negativ" opens suggestions and closes. Any other cancel keeps the screen open. An
   * exception is logged and the screen closes.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if(requestCode == PAY_TRAIN_3DS) {
        if(resultCode == RESULT_OK) {
          finish();
        } else {
          try {
            if(resultCode == RESULT_CANCELED) {
              if(data != null && data.getAction() != null) {
                if(data.getAction().equals("Feedback negativ")) {
                  intentStarter.gotoSuggestionsActivity(this);
                  finish();
                }
              }
            }
          } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
            finish();
          }
        }
      }
  }

  @Override
  public void onBackPressed() {
    // Back press goes to the base class's press-again-to-exit handling instead of closing at once.
    clickAgainToExitAction(this);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityPaymentwebviewBinding.inflate(getLayoutInflater());
    setContentViewNew(binding.getRoot());
    setAddTicketLiveData();

    // Card types are requested at creation so serviceId and commission are filled in before the
    // user reaches the pay sheet.
    getCardTypes();
    setCardTypes();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Drops repository subscriptions tied to this activity once it is destroyed.
    repository.releaseSubscriptions(this);
    creditCardRepo.releaseSubscriptions(this);
  }

  @Override protected void payAction(Boolean saveCard, Integer processorId, int currency, int merchantId, Integer inputReference, String inputDescription, List<AdditionalDataResponse> additionalData, Double paymentAmount, int webViewType, String webViewTitle) {
    super.payAction(saveCard, processorId, currency, merchantId, inputReference, inputDescription, additionalData, paymentAmount, webViewType, webViewTitle);
    inactivateReactivateButton(binding.contentPayInvoice.viewBtn);
    // Card path: no payment token is sent.
    sendPayTrain(processorId, saveCard, inputDescription, null);
  }

  @Override protected void payActionGoogle(String token) {
    super.payActionGoogle(token);
    // Token path: card saving is off, the description comes from getDataJson(), and the token is
    // forwarded.
    sendPayTrain(getProcessorId(), false, getDataJson(), token);
  }

  @SuppressLint("SetJavaScriptEnabled") @Override protected void setupViews() {
    inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
    handler = new Handler(Looper.getMainLooper());
    webView = binding.paymentwebviewWebview;
    euplatescWebviewClient = new EuplatescWebviewClient();
    webView.setWebViewClient(euplatescWebviewClient);
    webView.setVerticalScrollBarEnabled(false);

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);

    webView.getSettings().setAllowFileAccess(true);
    webView.clearCache(true);
    webView.getSettings().setAllowContentAccess(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundColor));
    // Remote debugging of the page's contents is turned off for every WebView in the process.
    WebView.setWebContentsDebuggingEnabled(false);
    // Exposes JavaScriptInterface to the page as the "I24Pay" object. Its pay method refuses calls
    // unless isTrainTicketsPage accepts the current URL.
    webView.addJavascriptInterface(new JavaScriptInterface(this), "I24Pay");

    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    // Adds the saved language as a query parameter, giving the base URL plus "?lang=" plus the
    // language key.
    String url = GlobalData.TRAIN_TICKETS_URL + "?lang=" + PrefsManager.getInstance(this).getKeyLanguage();
    webView.loadUrl(url);
    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    // The animation stays visible until onPageFinished or a main-frame error hides it.
    showInsideLoading();
    // The toolbar back button hides the keyboard and closes at once, skipping the press-again
    // check in onBackPressed.
    binding.paymentwebviewToolbar.setOnBackButtonPressedListener(() -> {
      if (inputMethodManager != null) {
        inputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
      }
      finish();
    });
    binding.paymentwebviewToolbar.setToolbarTitle(getResources().getString(R.string.train_services));
    convertScreenInvoiceToTrain();
  }

  private void sendPayTrain(@Nullable Integer processorId, Boolean saveCard, String inputDescription, String paymentToken) {
    // The request combines the session, description, selected card id, processor, save flag,
    // optional token and the serviceId from card types.
    repository.sendPayTrain(this, new TrainTicketRequest(getSessionInstance(), inputDescription, getCardId(), processorId, saveCard, paymentToken, serviceId));
  }

  private void convertScreenInvoiceToTrain() {
    // The pay sheet starts hidden; setPayScreen expands it when the page sends an order.
    sheetContentPay = BottomSheetBehavior.from(binding.contentPayInvoice.layoutPayInvoice);
    setSheetHideStatusInit(sheetContentPay);
    binding.contentPayInvoice.toolbar.setOnCloseActionListener(this::finish);
    binding.contentPayInvoice.summaryLayout.setVisibility(View.GONE);
    binding.contentPayInvoice.btnAddFav.setVisibility(View.GONE);
    binding.contentPayInvoice.logoSupplier.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cfr));
  }

  private void setAddTicketLiveData() {
    // LOADING shows web progress. ERROR hides it and shows a failure dialog with a feedback
    // button. SUCCESS does not hide progress itself and relies on the COMPLETED state that
    // follows.
    repository.getPayTrainLiveData()
        .observe(this, resourceTrainTickets -> {
          if(resourceTrainTickets != null) {
            if(resourceTrainTickets.getState() == ResourceUtil.State.LOADING) {
              TrainWebActivity.this.showProgressWeb(0);
            } else if (resourceTrainTickets.getState() == ResourceUtil.State.ERROR) {
              TrainWebActivity.this.hideProgressWeb();
              showDialogTicketStatus(false, resourceTrainTickets.getMessage(), true);
            } else if(resourceTrainTickets.getState() == ResourceUtil.State.SUCCESS) {
              Message model = resourceTrainTickets.getData();
              if(model != null) {
                // A non-empty token takes priority: the token flow starts and the return URL is
                // not checked.
                if(model.getRevolutToken() != null && !model.getRevolutToken().isEmpty()) {
                  showPayFlowRevolut(model.getRevolutToken());
                  return;
                }

                // A non-empty return URL opens the payment web view with PAY_TRAIN_3DS, so its
                // outcome arrives in onActivityResult.
                if(model.paymentReturnUrl != null && !model.paymentReturnUrl.isEmpty()) {
                  intentStarter.goToGenericWebView(this, "train", model.paymentReturnUrl, PAY_TRAIN_3DS, getResources().getString(R.string.payment_processing));
                  return;
                }
                // Neither token nor URL counts as success, and the model's message becomes the
                // dialog text.
                showDialogTicketStatus(true, model.getErrorMessage(), false);
              } else {
                this.showAlertDialog(null, getResources().getString(R.string.error_issue_ticket), null);
              }
            } else if(resourceTrainTickets.getState() == ResourceUtil.State.COMPLETED) {
              TrainWebActivity.this.hideProgressWeb();
            }
          }
        });
  }

  private void getCardTypes() {
    // Asks for card types for the "TRAIN" category; the result arrives in the observer set up by
    // setCardTypes.
    creditCardRepo.getCardType(this, new RequestCardType(getSessionInstance(), "TRAIN", "TRAIN"));
  }

  private void setCardTypes() {
    // isShowLoadingCardType gates progress and alerts. setSelectCard sets it true before a refetch
    // so that a user-started retry is visible. ERROR and COMPLETED both redraw the card area
    // either way.
    creditCardRepo.getCardTypeLiveData().observe(this, cardTypeResource -> {
      if(cardTypeResource != null) {
        if(cardTypeResource.getState() == ResourceUtil.State.LOADING) {
          if(isShowLoadingCardType()) {
            this.showProgress();
          }
        } else if(cardTypeResource.getState() == ResourceUtil.State.ERROR) {
          if(isShowLoadingCardType()) {
            this.hideProgress();
            this.showAlertDialog(null, cardTypeResource.getMessage(), null);
          }
          setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
        } else if(cardTypeResource.getState() == ResourceUtil.State.SUCCESS) {
          ResponseCardType cardTypeResult = cardTypeResource.getData();
          if (cardTypeResult != null) {
            // Stored globally; setSelectCard reads it to decide between opening card selection and
            // fetching again.
            GlobalData.cardTypesList = cardTypeResult.getProcessorsIds();
            serviceId = cardTypeResult.getServiceId();
            commissionPercent = cardTypeResult.getCommissionPercent();
          } else {
            if (isShowLoadingCardType()) {
              showAlertDialog(null, this.getResources().getString(R.string.generic_error_message_code), null);
            }
          }
        } else if(cardTypeResource.getState() == ResourceUtil.State.COMPLETED) {
          if(isShowLoadingCardType()) {
            this.hideProgress();
          }
          setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
        }
      }
    });
  }

  private void setSelectCard() {
    // A null or empty list triggers a visible refetch. The refetch does not open selection itself,
    // so the user taps again after it completes.
    boolean cardsListNotEmpty = GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty();
    if(cardsListNotEmpty) {
      selectCard(creditCardRepo, binding.contentPayInvoice.layoutPaymentInfo);
    } else {
      setShowLoadingCardType(true);
      getCardTypes();
    }
  }

  /**
   * Runs on the main thread, posted by pay() through the handler.
   */
  @SuppressLint("SetTextI18n") private void setPayScreen(String jsonData, TrainTicketObject model) {
    trackEventCampaign(this, "train_pay_view", new Bundle());
    binding.contentPayInvoice.getRoot().setVisibility(View.VISIBLE);
    binding.contentPayInvoice.ticketInfoText.setText(getBottomText(model.sEmail, model.sPhone));
    binding.contentPayInvoice.textInfoType.setText(model.orderDesc);
    binding.contentPayInvoice.textInfoSupplier.setText(getResources().getString(R.string.cfr_train_title));
    // The pay button passes the raw JSON and the base amount without commission. Commission only
    // affects the displayed figures below.
    binding.contentPayInvoice.viewBtn.setOnClickListener(v -> showPayFlowWitExtraData(jsonData, model.amount));
    // The amount shown includes commission. For example, 100 with commissionPercent 0.02 displays
    // 102.
    String doubleString = AmountFormatter.doubleToStringDecimals(model.amount + (model.amount * commissionPercent));
    binding.contentPayInvoice.layoutPaymentInfo.paymentAmountBig.setText(doubleString);
    binding.contentPayInvoice.btnInfo.setText(String.format(Locale.getDefault(), getResources().getString(R.string.pay), doubleString));
    binding.contentPayInvoice.layoutPaymentInfo.layoutPayDetails.setOnClickListener(view -> setSelectCard());
    if(sheetContentPay.getState() != BottomSheetBehavior.STATE_EXPANDED) {
      sheetContentPay.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  private void setSheetHideStatusInit(BottomSheetBehavior<View> bottomSheetBehavior) {
    // The sheet must be hideable for the hidden state to take effect.
    bottomSheetBehavior.setHideable(true);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
  }

  /**
   * Picks one of four texts by which contact fields are non-null. An empty string still counts as
   * present.
   */
  private String getBottomText(String sTicketEmail, String sTicketPhone) {
    if(sTicketEmail != null && sTicketPhone != null) {
      return String.format(getResources().getString(R.string.bottom_train_info_long), sTicketEmail, sTicketPhone);
    } else if(sTicketEmail != null) {
      return String.format(getResources().getString(R.string.bottom_train_info_email),sTicketEmail);
    } else if(sTicketPhone != null) {
      return String.format(getResources().getString(R.string.bottom_train_info_phone), sTicketPhone);
    } else {
      return getResources().getString(R.string.bottom_train_info_default);
    }
  }

  /**
   * The observer calls this with (false, message, true) on errors and (true, message, false) on
   * success. That makes the second button "see ticket" on success and the feedback label on
   * failure.
   */
  private void showDialogTicketStatus(boolean isSuccess, String message, boolean hasFeedback) {
    String btn1 = getResources().getString(R.string.see_ticket);
    String action;
    if(!isSuccess && hasFeedback) {
      action = getResources().getString(R.string.feedback_btn_txt);
    } else {
      action = btn1;
    }

    if(isSuccess) {
      trackEventCampaign(this, "train_pay", new Bundle());
    } else {
      trackEventCampaign(this, "train_pay_error", new Bundle());
    }

    showDialogPayment(hasFeedback, null, message, getResources().getString(R.string.home_tab), action, isSuccess, new PaymentDialog.ActionDialogListener() {
      // Success without feedback returns RESULT_OK with STATUS_BUY_ACTION 0 to the caller. Every
      // other case returns RESULT_CANCELED. The screen closes either way.
      @Override public void onButton1Action() {
        Intent intent = new Intent();
        if (isSuccess && !hasFeedback) {
          intent.putExtra("STATUS_BUY_ACTION", 0);
          setResult(RESULT_OK, intent);
        } else {
          setResult(RESULT_CANCELED, intent);
        }
        finish();
      }

      // On success it returns RESULT_OK with STATUS_BUY_ACTION 3. On failure it opens suggestions
      // instead. The screen closes either way.
      @Override public void onButton2Action() {
        if (isSuccess && !hasFeedback) {
          Intent intent = new Intent();
          intent.putExtra("STATUS_BUY_ACTION", 3);
          setResult(RESULT_OK, intent);
        } else {
          intentStarter.gotoSuggestionsActivity(TrainWebActivity.this);
        }
        finish();
      }
    });
  }

  private void hideInsideLoading() {
    binding.animationView.setVisibility(View.GONE);
  }

  private void showInsideLoading() {
    binding.animationView.setVisibility(View.VISIBLE);
  }

  private boolean isTrainTicketsPage(String url) {
    if (url == null) {
      return false;
    }
    Uri page = Uri.parse(url);
    Uri base = Uri.parse(GlobalData.TRAIN_TICKETS_URL);
    return base.getHost() != null
        && base.getHost().equalsIgnoreCase(page.getHost())
        && TextUtils.equals(base.getScheme(), page.getScheme());
  }

  private class JavaScriptInterface {
    Context mContext;


    /** Instantiate the interface and set the context */
    JavaScriptInterface(Context c) {
      mContext = c;
    }

    @JavascriptInterface
    public void close() {
      finish();
    }

    @JavascriptInterface
    public void pay(String jsonData) {
      if (!isTrainTicketsPage(currentPageUrl)) {
        ExceptionHandler.logD(TAG, "pay(): [" + currentPageUrl + "]");
        return;
      }
      try {
        if (jsonData != null && !jsonData.isEmpty()) {
          // Gson gives null for input such as the literal null, which the null branch below
          // handles.
          TrainTicketObject trainTicketObject = new Gson().fromJson(jsonData, TrainTicketObject.class);
          if (trainTicketObject != null) {
            handler.post(() -> setPayScreen(jsonData, trainTicketObject));
          } else {
            handler.post(() -> showAlertDialogDismiss(null, getResources().getString(R.string.error_issue_ticket), null, TrainWebActivity.this::finish));
            ExceptionHandler.logD(TAG, "pay(): [null]");
          }
        } else {
          handler.post(() -> showAlertDialogDismiss(null, getResources().getString(R.string.error_issue_ticket), null, TrainWebActivity.this::finish));
          ExceptionHandler.logD(TAG, "pay(): [null]");
        }

      } catch (Exception e) {
        handler.post(() -> showAlertDialogDismiss(null, getResources().getString(R.string.error_issue_ticket), null, TrainWebActivity.this::finish));
        ExceptionHandler.logD(TAG, e);
      }
    }
  }

  private class EuplatescWebviewClient extends WebViewClient {
    public EuplatescWebviewClient() {
    }

    public void close() {
        finish();
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // Set when loading starts, so pay() is checked against the page being loaded, not the one
      // previously shown.
      currentPageUrl = url;
      super.onPageStarted(view, url, favicon);
      binding.errorText.setVisibility(View.GONE);
    }

    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      hideInsideLoading();
    }

    @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      // Failures of subresources are ignored; only the main document can show error text or stop
      // the animation here.
      if (request == null || !request.isForMainFrame()) {
        return;
      }
      if (error != null) {
        // Only a host-lookup failure shows a message with the error description. Other main-frame
        // errors just hide the animation.
        if (error.getErrorCode() == ERROR_HOST_LOOKUP){
          binding.errorText.setText(String.format(getBaseContext().getResources().getString(R.string.cannot_load_page), error.getDescription()));
          binding.errorText.setVisibility(View.VISIBLE);
        }
      }
      hideInsideLoading();
    }

    @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // The load is cancelled and the animation hidden; no error text is shown for this case.
      handler.cancel();
      hideInsideLoading();
    }

    /**
     * Returning false keeps every navigation inside this WebView, so onPageStarted keeps
     * currentPageUrl current for the pay() check.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      return false;
    }
  }

}
