/*
 * Shows the bus-ticket web page in a WebView for the user's language and turns the ticket that the
 * page reports into a native payment sheet. The page script calls pay() on the JavaScript bridge
 * with ticket JSON, which Gson parses into BusTicketResponse; setPayScreen then fills in and
 * expands the hidden bottom sheet on the main thread. Paying by card (payAction) or by wallet
 * token (payActionGoogle) builds a PayAutogariRequest through payRequest, and the
 * getAutogariLiveData observer picks the next step from the reply. Card processor ids are fetched
 * from CreditCardRepo when the activity is created and cached in GlobalData.cardTypesList, which
 * setSelectCard reads before it opens card selection. changeUrl is the start page, the prefix that
 * decides which links stay in the WebView, and the page reloaded after error dialogs.
 */
package com.fenritec.screens.home.menu.busStations;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.BusTicketResponse;
import com.fenritec.api.request.PayAutogariRequest;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.PayAutogariResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityPaymentwebviewBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.AutogariRepository;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The base class supplies the card choice, payment flows, dialogs and progress helpers; this class
 * supplies the ticket data and the payment request.
 */
public class BusStationsActivity extends BasePayScreenActivity {
    private static final String TAG = "BusStationsActivity";

    @Inject
    IntentStarter intentStarter;

    @Inject
    CreditCardRepo creditCardRepo;

    @Inject
    AutogariRepository autogariRepository;

    private ActivityPaymentwebviewBinding binding;

    private InputMethodManager inputMethodManager;

    private BottomSheetBehavior<View> sheetContentPay;

    private ActivityResultLauncher<Intent> paymentResultLauncher;

    /**
     * Request code checked in onActivityResult; results that arrive with any other code are
     * ignored there.
     */
    private static final int PAY_BUS_3DS = 1001;

    private Handler handler;
    private WebView webView;
    EuplatescWebviewClient euplatescWebviewClient;
    /**
     * Set once in setupViews to the ticket URL plus the language key.
     */
    private String changeUrl;


    @Override
    protected void injectDependencies() {

        // Fills intentStarter, creditCardRepo and autogariRepository; init() and getCardTypes
        // dereference these fields, so they stay null until this has run.
        DaggerBusStationsActivityComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setupViews() {
        init();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // WebView calls @JavascriptInterface methods on a background thread, so pay() posts every
        // UI change through this main-looper handler.
        handler = new Handler(Looper.getMainLooper());
        webView = binding.paymentwebviewWebview;
        euplatescWebviewClient = new EuplatescWebviewClient();
        webView.setWebViewClient(euplatescWebviewClient);
        webView.setVerticalScrollBarEnabled(false);
        // The ticket page needs JavaScript to call the bridge; DOM storage and database support
        // are enabled for the page's own scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.clearCache(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setBackgroundColor(ContextCompat.getColor(BusStationsActivity.this, R.color.backgroundColor));
        WebView.setWebContentsDebuggingEnabled(false);
        // Page scripts reach the bridge under the name "I24Pay"; only methods annotated
        // @JavascriptInterface, here just pay, can be called from them.
        webView.addJavascriptInterface(new BusStationsActivity.JavaScriptInterface(this), "I24Pay");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        showInsideLoading();
        // No separator is added, so a language key of "en" loads BUS_TICKETS_URL with "en"
        // appended directly.
        changeUrl = GlobalData.BUS_TICKETS_URL + PrefsManager.getInstance(BusStationsActivity.this).getKeyLanguage();
        webView.loadUrl(changeUrl);

        binding.paymentwebviewToolbar.setOnBackButtonPressedListener(() -> {
            // Hides the soft keyboard before finishing, so it does not stay open after the screen
            // closes.
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
            this.finish();
        });

        binding.paymentwebviewToolbar.setToolbarTitle(getResources().getString(R.string.ecran_home_optiuni_transport_privat));

        convertScreenInvoiceToTrain();
    }

    private void convertScreenInvoiceToTrain() {
        // The payment sheet starts hidden; setPayScreen expands it only after the page has sent
        // valid ticket data.
        sheetContentPay = BottomSheetBehavior.from(binding.contentPayInvoice.layoutPayInvoice);
        setSheetHideStatusInit(sheetContentPay);
        binding.contentPayInvoice.toolbar.setOnCloseActionListener(this::finish);

        binding.contentPayInvoice.summaryLayout.setVisibility(View.GONE);
        binding.contentPayInvoice.btnAddFav.setVisibility(View.GONE);

        binding.contentPayInvoice.logoSupplier.setImageDrawable(ContextCompat.getDrawable(BusStationsActivity.this, R.drawable.logo_bileteria_zmeu));
    }

    private void setSheetHideStatusInit(BottomSheetBehavior<View> sheet) {
        // The sheet must be made hideable before STATE_HIDDEN is set, because a sheet that is not
        // hideable cannot be put into that state.
        sheet.setHideable(true);
        sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void init() {
        initObservers();
        // The result launcher is created here, in setupViews, and is later used by the observer
        // when it opens the payment web view.
        paymentResultLauncher = initBaseResultLauncher(intentStarter);
    }

    private void initObservers() {
        // Tied to this activity's lifecycle, so updates stop with it; each state comes from a
        // request sent by payRequest.
        autogariRepository.getAutogariLiveData().observe(this, resourceUtilPayAutogari -> {
            if (resourceUtilPayAutogari != null) {
                ExceptionHandler.logD(TAG, "getAutogariLiveData [" + resourceUtilPayAutogari.getState() + "]");

                switch (resourceUtilPayAutogari.getState()) {
                    case LOADING:
                        showProgressWeb(0);
                        break;

                    case SUCCESS:
                        PayAutogariResponse response = resourceUtilPayAutogari.getData();
                        if (response != null) {

                            // A non-empty token starts showPayFlowRevolut; otherwise a non-empty
                            // paymentReturnUrl opens the generic web view with the result
                            // launcher; otherwise a status dialog shows getErrorMessage. A null
                            // response does nothing.
                            if (response.getRevolutToken() != null && !response.getRevolutToken().isEmpty()) {
                                showPayFlowRevolut(response.getRevolutToken());
                            } else if (response.paymentReturnUrl != null && !response.paymentReturnUrl.isEmpty()) {

                                intentStarter.launchGenericWebView(
                                        this,
                                        "bus_stations",
                                        response.paymentReturnUrl,
                                        paymentResultLauncher,
                                        getResources().getString(R.string.payment_processing));
                            } else {
                                showDialogTicketStatusRefactored(true, response.getErrorMessage(), null, false, intentStarter, this);
                            }
                        }
                        break;

                    case ERROR:
                        // ERROR and COMPLETED both clear the no-card flag and the web progress;
                        // only ERROR shows the failure dialog with the repository message.
                        setFlagNoCardFlow(false);
                        hideProgressWeb();
                        showDialogTicketStatusRefactored(false, resourceUtilPayAutogari.getMessage(), null, true, intentStarter, this);
                        break;

                    case COMPLETED:
                        setFlagNoCardFlow(false);
                        hideProgressWeb();
                        break;
                }
            }
        });
    }

    private void getCardTypes() {
        // The same "BUS_STATIONS" value fills both type arguments; the reply arrives through
        // getCardTypeLiveData, observed in setCardTypes.
        creditCardRepo.getCardType(this, new RequestCardType(getSessionInstance(), "BUS_STATIONS", "BUS_STATIONS"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityPaymentwebviewBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

        // The observer is registered right after the request; LiveData hands a new observer its
        // latest value, so a result that is already set is still delivered.
        getCardTypes();
        setCardTypes();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK closes the screen. A cancel whose action is "Feedback negativ" opens the
        // suggestions screen and closes this one. Any other cancel leaves the screen open.
        if (requestCode == PAY_BUS_3DS) {
            if (resultCode == RESULT_OK) {
                finish();
            } else {
                try {
                    if (resultCode == RESULT_CANCELED && data != null && data.getAction() != null && data.getAction().equals("Feedback negativ")) {
                        intentStarter.gotoSuggestionsActivity(this);
                        finish();
                    }
                } catch (Exception e) {
                    // If reading the result fails, the error is logged and the screen closes
                    // anyway.
                    ExceptionHandler.logD(TAG, e);
                    finish();
                }
            }
        }
    }

    private void setCardTypes() {
        creditCardRepo.getCardTypeLiveData().observe(BusStationsActivity.this, resourceUtil -> {
            if (resourceUtil != null) {

                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    // Progress and alerts appear only while isShowLoadingCardType() is true, as it
                    // is after setSelectCard triggers a refetch.
                    if (isShowLoadingCardType()) {
                        showProgress();
                    }
                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                        showAlertDialog(null, resourceUtil.getMessage(), null);
                    }
                    // ERROR and COMPLETED both redraw the card area, so it reflects the no-card
                    // flag whether or not the fetch succeeded.
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);

                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    ResponseCardType response = resourceUtil.getData();
                    if (response != null) {
                        // Stores the processor ids globally; setSelectCard checks this list to
                        // decide between fetching again and opening card selection.
                        GlobalData.cardTypesList = response.getProcessorsIds();
                    } else {
                        if (isShowLoadingCardType()) {
                            showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
                        }
                    }

                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                    }
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the subscriptions that each repository holds for this activity.
        creditCardRepo.releaseSubscriptions(BusStationsActivity.this);
        autogariRepository.releaseSubscriptions(this);
    }

    /**
     * The bridge object exposed to page script; its methods never touch views directly and go
     * through handler instead.
     */
    private class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void pay(String responseChild) {
            try {
                ExceptionHandler.logD(TAG, "pay: " + responseChild);

                // Null or empty input shows the ticket-error dialog and skips parsing.
                if (responseChild == null || responseChild.isEmpty()) {
                    handler.post(() -> {
                        showAlertDialog(null, getResources().getString(R.string.error_issue_ticket), null);
                    });
                    ExceptionHandler.logD(TAG, "pay(): [null]");
                    return;
                }

                // Parsing runs on the bridge thread; malformed JSON yields null, which leads to a
                // dialog whose dismissal reloads changeUrl.
                BusTicketResponse busTicketResponse = BusStationsActivity.convertStringJsonObject(responseChild);
                handler.post(() -> {
                    if (busTicketResponse != null) {
                        handler.post(() -> {
                            // Both the raw JSON and the parsed ticket are passed on; the raw text
                            // later goes to the payment flow unchanged.
                            setPayScreen(responseChild, busTicketResponse);
                        });
                    } else {
                        handler.post(() -> {
                            showAlertDialogDismiss(null, getResources().getString(R.string.error_issue_ticket), null,
                                    () -> webView.loadUrl(changeUrl));

                        });
                        ExceptionHandler.logD(TAG, "pay(): [" + busTicketResponse + "]");
                    }
                });
            } catch (Exception e) {
                // Any exception thrown here shows the same ticket-error dialog on the main thread
                // and is logged.
                handler.post(() -> {
                    showAlertDialog(null, getResources().getString(R.string.error_issue_ticket), null);
                });
                ExceptionHandler.logD(TAG, e);
            }

        }
    }

    /**
     * Returns null instead of throwing when Gson cannot parse the text, and callers check for
     * null.
     */
    public static BusTicketResponse convertStringJsonObject(String responseCardinfJSON) {

        try {
            Gson gson = new Gson();
            return gson.fromJson(responseCardinfJSON, BusTicketResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void setPayScreen(String responseChild, BusTicketResponse busTicketResponse) {
        Bundle bundle = new Bundle();
        // Records the "bus_stations_view" event with an empty bundle each time a ticket screen is
        // shown.
        trackEventCampaign(this, "bus_stations_view", bundle);

        binding.contentPayInvoice.getRoot().setVisibility(View.VISIBLE);

        binding.contentPayInvoice.ticketInfoText.setText(busTicketResponse.getFooterText());
        binding.contentPayInvoice.textInfoType.setText(busTicketResponse.getDescription());
        binding.contentPayInvoice.textInfoSupplier.setText(busTicketResponse.getTitle());

        binding.contentPayInvoice.viewBtn.setOnClickListener(v -> {
            // The raw page JSON and the ticket amount go to the base payment flow.
            showPayFlowWitExtraData(responseChild, busTicketResponse.getAmount());
        });

        binding.contentPayInvoice.layoutPaymentInfo.paymentAmountBig.setText(String.valueOf(busTicketResponse.getAmount()));
        // The pay label's format string is filled with the amount already turned into text by
        // String.valueOf.
        binding.contentPayInvoice.btnInfo.setText(String.format(Locale.getDefault(), getResources().getString(R.string.pay), String.valueOf(busTicketResponse.getAmount())));
        binding.contentPayInvoice.layoutPaymentInfo.layoutPayDetails.setOnClickListener(v -> setSelectCard());

        // Expands the sheet only if it is not already expanded.
        if (sheetContentPay.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentPay.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void setSelectCard() {
        // With no cached processor ids, the tap shows a visible refetch instead of card selection;
        // the observer only caches the result, so the user has to tap again.
        if (GlobalData.cardTypesList == null || GlobalData.cardTypesList.isEmpty()) {
            setShowLoadingCardType(true);
            getCardTypes();
        } else {
            selectCard(creditCardRepo, binding.contentPayInvoice.layoutPaymentInfo);
        }
    }

    @Override
    public void onBackPressed() {

        // Back goes through the base double-press exit check rather than through WebView history.
        clickAgainToExitAction(this);
    }

    private void showInsideLoading() {
        binding.animationView.setVisibility(View.VISIBLE);
    }

    private void hideInsideLoading() {
        binding.animationView.setVisibility(View.GONE);

    }

    @Override
    protected void payAction(Boolean saveCard,
                             Integer cardId,
                             int selectedOptionPosition,
                             int splitAmount,
                             Integer processorId,
                             String response,
                             List<AdditionalDataResponse> additionalData,
                             Double paymentAmount,
                             int numberInstallments,
                             String sessionInst) {

        super.payAction(saveCard, cardId, selectedOptionPosition, splitAmount, processorId, response, additionalData, paymentAmount, numberInstallments, sessionInst);

        // Card payments send the iframe response and the save-card choice, with no wallet token.
        inactivateReactivateButton(binding.contentPayInvoice.viewBtn);
        payRequest(response, saveCard, null);
    }

    @Override
    protected void payActionGoogle(String paymentToken) {
        super.payActionGoogle(paymentToken);

        // The wallet path sends getDataJson() as the iframe response, never saves a card, and
        // passes the token.
        payRequest(getDataJson(), false, paymentToken);
    }

    private void payRequest(String response, Boolean saveCard, String paymentToken) {

        PayAutogariRequest autogariRequest = new PayAutogariRequest();
        autogariRequest.setAmount(getAmount());
        // The request id is the session instance; amount, card and processor come from base-class
        // getters, and the reply reaches the getAutogariLiveData observer.
        autogariRequest.setId(getSessionInstance());
        autogariRequest.setIframeResponse(response);
        autogariRequest.setCardId(getCardId());
        autogariRequest.setProcessorId(getProcessorId());
        autogariRequest.setSaveCard(saveCard);
        autogariRequest.setPaymentToken(paymentToken);

        autogariRepository.payAutogari(BusStationsActivity.this, autogariRequest);
    }

    private class EuplatescWebviewClient extends WebViewClient {
        public void close() {
            finish();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideInsideLoading();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The loader shown in setupViews is hidden when a page starts, finishes or fails to
            // load.
            binding.errorText.setVisibility(View.GONE);

            hideInsideLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Only DNS lookup failures put text in errorText, with the error description filled
            // into cannot_load_page; other errors just hide the loader.
            if (error != null && error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP) {
                binding.errorText.setText(String.format(BusStationsActivity.this.getBaseContext().getResources().getString(R.string.cannot_load_page), error.getDescription()));
                binding.errorText.setVisibility(View.VISIBLE);
            }
            hideInsideLoading();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load on any certificate error, so the page does not appear.
            handler.cancel();
            hideInsideLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();

            // Links leaving the ticketing page are handed to an external app
            if (!uri.toString().startsWith(changeUrl)) {
                // The check is a plain string prefix: changeUrl followed by "/route?x=1" stays in
                // the WebView, while another host goes to an external app. If no app can open the
                // link, dismissing the dialog reloads changeUrl.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showAlertDialogDismiss(null, getResources().getString(R.string.error_no_application_to_handle), null,
                            () -> webView.loadUrl(changeUrl));
                }
            }
            // A URL under changeUrl is loaded by the WebView itself, and any other URL is offered
            // to an external app.
            return !uri.toString().startsWith(changeUrl);
        }
    }
}
