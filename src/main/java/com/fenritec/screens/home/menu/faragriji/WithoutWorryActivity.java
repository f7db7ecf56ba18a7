/*
 * Loads a URL from the launching intent into a WebView, and the page calls pay on the object
 * exposed as "I24Pay" with a JSON product description. That JSON is parsed with Gson into a
 * FaraGrijaModel and shown in a bottom sheet, whose pay button goes to showPayFlowWitExtraData in
 * the base class. payAction and payActionGoogle both build a PayAutogariRequest in
 * sendPaymentRequest and hand it to FaraGrijaRepository. Its LiveData observer then opens a token
 * flow, a generic web view for a return URL, or a status dialog. Card types come from
 * CreditCardRepo and are cached in GlobalData.cardTypesList for card selection.
 */
package com.fenritec.screens.home.menu.faragriji;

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
import android.util.Log;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.request.PayAutogariRequest;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.PayAutogariResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityPaymentwebviewBinding;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.FaraGrijaRepository;
import com.fenritec.screens.home.menu.faragriji.model.FaraGrijaModel;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Its fields carry state between three sources of calls: WebView client callbacks, the JavaScript
 * bridge (which runs off the main thread), and LiveData observers bound to this activity's
 * lifecycle.
 */
public class WithoutWorryActivity extends BasePayScreenActivity {

    private static final String TAG = WithoutWorryActivity.class.getSimpleName();
    /**
     * Request code checked in onActivityResult: RESULT_OK closes the screen, and a cancel whose
     * action is "Feedback negativ" opens suggestions before closing.
     */
    private static final int PAY_BUS_3DS = 1001;
    private ActivityPaymentwebviewBinding binding;
    private WebView webView;
    /**
     * Read from the INTENT_DATA extra; it stays null without extras, and setupViews then finishes
     * the activity.
     */
    private String dataUrl;
    /**
     * Base URL of the page; shouldOverrideUrlLoading uses it as the prefix for in-app navigation,
     * and error dialogs reload it on dismiss.
     */
    private String changeUrl;
    private InputMethodManager inputMethodManager;
    EuplatescWebviewClient euplatescWebviewClient;
    private BottomSheetBehavior<View> sheetContentPay;

    @Inject
    CreditCardRepo creditCardRepo;

    @Inject
    FaraGrijaRepository faraGrijaRepository;

    @Inject
    IntentStarter intentStarter;
    private FaraGrijaModel dataDeserialized;
    /**
     * Bound to the main looper in setupViews; the JavaScript bridge posts all its UI work through
     * it.
     */
    private Handler handler;
    /**
     * Passed to launchGenericWebView when a payment response carries a return URL.
     */
    private ActivityResultLauncher<Intent> paymentResultLauncher;

    /**
     * With no extras at all dataUrl keeps its previous value, which is null on a fresh instance.
     */
    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dataUrl = extras.getString("INTENT_DATA");
        }
    }

    /**
     * Called first from setupViews, so the payment observer is attached before the page can
     * trigger a payment.
     */
    private void init() {
        initObservers();
        paymentResultLauncher = initBaseResultLauncher(intentStarter);
    }

    /**
     * Turns each state of the request sent by sendPaymentRequest into UI; a null state is ignored.
     */
    private void initObservers() {
        faraGrijaRepository.getFaraGrijaLiveData().observe(this, state -> {
                    if (state != null) {
                        ExceptionHandler.logD(TAG, "getFaraGrijaLiveData [" + state.getState() + "]");
                        switch (state.getState()) {
                            case LOADING:
                                showProgressWeb(0);
                                break;
                            case SUCCESS:
                                // A null payload returns without hiding progress, leaving that to
                                // a later COMPLETED or ERROR state.
                                PayAutogariResponse data = (PayAutogariResponse) state.getData();
                                if (data == null) return;
                                // Checked in order: a non-empty token from getRevolutToken goes to
                                // showPayFlowRevolut and returns; otherwise a non-empty
                                // paymentReturnUrl opens a web view; otherwise a dialog shows the
                                // response's error message.
                                if (data.getRevolutToken() != null && !data.getRevolutToken().isEmpty()) {
                                    showPayFlowRevolut(data.getRevolutToken());
                                    return;
                                } else if (data.paymentReturnUrl != null && !data.paymentReturnUrl.isEmpty()) {
                                    intentStarter.launchGenericWebView(this, "fara_grija", data.paymentReturnUrl, paymentResultLauncher, getResources().getString(R.string.payment_processing));
                                } else
                                    showDialogTicketStatusRefactored(true, data.getErrorMessage(), null, false, intentStarter, this);
                                break;
                            case ERROR:
                                // Clearing the no-card flag changes what setCardDataToScreen draws
                                // on the next card-type update.
                                setFlagNoCardFlow(false);
                                hideProgressWeb();
                                showDialogTicketStatusRefactored(false, state.getMessage(), null, true, intentStarter, this);
                                break;
                            case COMPLETED:
                                setFlagNoCardFlow(false);
                                hideProgressWeb();
                                break;
                        }
                    }
                }
        );

    }

    /**
     * Asks for processors of product "FARA_GRIJA" under the current session; the answer arrives
     * through the LiveData observed in setCardTypes.
     */
    private void getCardTypes() {
        creditCardRepo.getCardType(this, new RequestCardType(getSessionInstance(),
                "FARA_GRIJA", "FARA_GRIJA"));
    }

    /**
     * Only PAY_BUS_3DS is handled; a cancel without data, or with any other action, keeps the
     * screen open, and any exception is logged and closes it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAY_BUS_3DS) {
            if (resultCode == RESULT_OK) {
                finish();
            } else {
                try {
                    if (resultCode == RESULT_CANCELED && data != null) {
                        if (data.getAction() != null) {
                            if (data.getAction().equals("Feedback negativ")) {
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

    /**
     * Back goes to clickAgainToExitAction instead of the superclass handler.
     */
    @Override
    public void onBackPressed() {
        clickAgainToExitAction(this);
    }

    /**
     * binding and dataUrl are set before setContentViewNew, and setupViews reads both. Card types
     * are requested before setCardTypes attaches its observer; LiveData still hands its latest
     * value to a newly active observer.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentwebviewBinding.inflate(getLayoutInflater());
        getBundleData();
        setContentViewNew(binding.getRoot());
        getCardTypes();
        setCardTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both repositories hold subscriptions keyed to this activity, so each is released here.
        creditCardRepo.releaseSubscriptions(this);
        faraGrijaRepository.releaseSubscriptions(this);
    }

    @Override
    protected void payAction(Boolean saveCard, Integer processorId, int processorType, int vendorMain
            , Integer noPlaces, String dataJson, List<AdditionalDataResponse> additionalData,
                             Double totalAmount, int cardType, String customerReference) {
        super.payAction(saveCard, processorId, processorType, vendorMain, noPlaces, dataJson, additionalData,
                totalAmount, cardType, customerReference);

        // inactivateReactivateButton is called on the pay button before the request goes out.
        inactivateReactivateButton(binding.contentPayInvoice.viewBtn);
        // Card path: there is no payment token, and the caller's saveCard choice and dataJson go
        // through unchanged.
        sendPaymentRequest(null, dataJson, saveCard);
    }

    @Override
    protected void payActionGoogle(String googleToken) {
        super.payActionGoogle(googleToken);

        // Token path: dataJson comes from the base class getter, and the card is never saved.
        sendPaymentRequest(googleToken, getDataJson(), Boolean.FALSE);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void setupViews() {
        // init runs before the bridge is added or the page loaded, so payment results always have
        // an observer.
        init();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // JavaScript bridge methods run on a WebView thread, not the main one, so this handler
        // moves their UI work back.
        handler = new Handler(Looper.getMainLooper());

        webView = binding.paymentwebviewWebview;
        webView.setWebViewClient(euplatescWebviewClient = new EuplatescWebviewClient());
        webView.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The page gets JavaScript, DOM storage and a database, but no file or content-provider
        // access.
        webSettings.setAllowFileAccess(false);
        // Passing true also removes disk-cached files, so the page is fetched fresh on each open.
        webView.clearCache(true);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // HTTP subresources are never loaded into the page.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setLoadsImagesAutomatically(true);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundColor));
        WebView.setWebContentsDebuggingEnabled(false);

        // Page script reaches JavaScriptInterface.pay as I24Pay.pay(json); only methods marked
        // @JavascriptInterface are callable.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "I24Pay");

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The animation shown here is hidden by onPageFinished, onReceivedError or
        // onReceivedSslError.
        showInsideLoading();

        // A null or empty URL finishes the activity, and the return skips loadUrl and the toolbar
        // and sheet setup.
        if (dataUrl != null && !dataUrl.isEmpty()) {
            changeUrl = dataUrl;
        } else {
            finish();
            return;
        }
        webView.loadUrl(changeUrl);

        binding.paymentwebviewToolbar.setOnBackButtonPressedListener(() -> {
            // The keyboard is hidden through the WebView's window token before the activity
            // closes.
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
            finish();
        });
        binding.paymentwebviewToolbar.setToolbarTitle(getResources().getString(R.string.no_worries_assist));

        // The payment sheet starts hidden until pay delivers a parsed model.
        setPaymentScreen();
    }

    /**
     * Amount, card id and processor id come from base-class getters, and the id is the session
     * instance. The response arrives through the observer set in initObservers.
     */
    private void sendPaymentRequest(String googleToken, String dataJson, Boolean saveCard) {
        Log.d(TAG, "sendPaymentRequest: ");
        PayAutogariRequest payAutogariRequest = new PayAutogariRequest();
        payAutogariRequest.setAmount(getAmount());
        payAutogariRequest.setId(getSessionInstance());
        payAutogariRequest.setIframeResponseFaraGrija(dataJson);
        payAutogariRequest.setCardId(getCardId());
        payAutogariRequest.setProcessorId(getProcessorId());
        payAutogariRequest.setSaveCard(saveCard);
        payAutogariRequest.setPaymentToken(googleToken);
        faraGrijaRepository.payFaraGrija(this, payAutogariRequest);
    }

    private void setCardTypes() {
        // isShowLoadingCardType decides whether progress and error dialogs show: setSelectCard
        // sets it true before refetching. Both ERROR and COMPLETED redraw the card area with
        // setCardDataToScreen.
        creditCardRepo.getCardTypeLiveData().observe(this, dropDownAPIAPIState -> {
            if (dropDownAPIAPIState != null) {
                if (dropDownAPIAPIState.getState() == ResourceUtil.State.LOADING) {
                    if (isShowLoadingCardType())
                        showProgress();
                } else if (dropDownAPIAPIState.getState() == ResourceUtil.State.ERROR) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                        showAlertDialog(null, dropDownAPIAPIState.getMessage(), null);
                    }
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
                } else if (dropDownAPIAPIState.getState() == ResourceUtil.State.SUCCESS) {
                    ResponseCardType responseCardType = dropDownAPIAPIState.getData();
                    // SUCCESS only replaces the global processor-id cache; a null body shows a
                    // generic error only while the flag is set.
                    if (responseCardType != null)
                        GlobalData.cardTypesList = responseCardType.getProcessorsIds();
                    else if (isShowLoadingCardType()) {
                        showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
                    }
                } else if (dropDownAPIAPIState.getState() == ResourceUtil.State.COMPLETED) {
                    if (isShowLoadingCardType())
                        hideProgress();
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
                }
            }
        });
    }

    /**
     * Keeps navigation under changeUrl, shows errorText on host-lookup and certificate failures,
     * and hides the loading animation once a load ends.
     */
    private class EuplatescWebviewClient extends WebViewClient {

        public void close() {
            finish();
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Clears any error message from a previous load so it does not linger over the new
            // page.
            binding.errorText.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideInsideLoading();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload also fires for subresources, so a failed lookup for any resource shows
            // the message; other error codes only hide the animation.
            if (error != null && error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP) {
                binding.errorText.setText(String.format(getBaseContext().getResources().getString(R.string.cannot_load_page), error.getDescription()));
                binding.errorText.setVisibility(View.VISIBLE);
            }
            hideInsideLoading();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses the page with the bad certificate; the SslError's string form
            // goes into the message.
            handler.cancel();
            binding.errorText.setText(String.format(getBaseContext().getResources().getString(R.string.cannot_load_page), String.valueOf(error)));
            binding.errorText.setVisibility(View.VISIBLE);
            hideInsideLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The test is a plain string prefix on the full URL, so changeUrl plus any path or
            // query suffix stays inside. Returning true consumes the navigation.
            Uri uri = request.getUrl();
            // Any URL not starting with changeUrl is handed to an external app. URLs under
            // changeUrl are loaded by the WebView itself.
            if (!uri.toString().startsWith(changeUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no app can open the link, dismissing the dialog reloads changeUrl.
                    showAlertDialogDismiss(null, getResources().getString(R.string.error_no_application_to_handle), null, () -> webView.loadUrl(changeUrl));
                }
                return true;
            }
            return false;
        }
    }

    /**
     * The sheet starts hideable and hidden, its close action finishes the activity, and the
     * summary and favourite views are never shown here.
     */
    private void setPaymentScreen() {
        sheetContentPay = BottomSheetBehavior.from(binding.contentPayInvoice.layoutPayInvoice);
        setSheetHideStatusInit(sheetContentPay);
        binding.contentPayInvoice.toolbar.setOnCloseActionListener(this::finish);

        binding.contentPayInvoice.summaryLayout.setVisibility(View.GONE);
        binding.contentPayInvoice.btnAddFav.setVisibility(View.GONE);
    }

    /**
     * With a cached, non-empty processor list the card picker opens at once. Otherwise it turns on
     * visible loading and refetches, and the observer in setCardTypes shows the outcome.
     */
    private void setSelectCard() {
        List<Integer> cardTypesList = GlobalData.cardTypesList;
        if (cardTypesList != null && !cardTypesList.isEmpty())
            selectCard(creditCardRepo, binding.contentPayInvoice.layoutPaymentInfo);
        else {
            setShowLoadingCardType(true);
            getCardTypes();
        }
    }

    private void setSheetHideStatusInit(BottomSheetBehavior<View> sheet) {
        // Hideable is set first because the behavior accepts STATE_HIDDEN only for a hideable
        // sheet.
        sheet.setHideable(true);
        sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Runs on the main thread via the handler posts in pay, and fills the sheet from one parsed
     * model.
     */
    private void setPayScreen(String dataJson, FaraGrijaModel convertStringJsonObject) {
        trackEventCampaign(this, "fara_grija_view", new Bundle());
        binding.contentPayInvoice.getRoot().setVisibility(View.VISIBLE);
        String desc = getString(convertStringJsonObject);

        // The concatenated fields are rendered as HTML, so markup in them formats the text.
        binding.contentPayInvoice.ticketInfoText.setText(HtmlCompat.fromHtml((desc), HtmlCompat.FROM_HTML_MODE_COMPACT));
        if (convertStringJsonObject.logoUrl != null && !convertStringJsonObject.logoUrl.isEmpty()) {
            Picasso.get()
                    .load(convertStringJsonObject.logoUrl)
                    .into(binding.contentPayInvoice.logoSupplier, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed logo download falls back to the same placeholder used when
                            // no logo URL is given.
                            binding.contentPayInvoice.logoSupplier.setImageResource(R.drawable.no_company_logo);
                        }
                    });
        } else {
            binding.contentPayInvoice.logoSupplier.setImageResource(R.drawable.no_company_logo);
        }

        binding.contentPayInvoice.textInfoType.setText(getResources().getString(R.string.info_no_worries));
        binding.contentPayInvoice.textInfoSupplier.setText(convertStringJsonObject.title);
        // The pay button passes the raw page JSON, not the parsed model, together with the model's
        // amount.
        binding.contentPayInvoice.viewBtn.setOnClickListener(v -> showPayFlowWitExtraData(dataJson, convertStringJsonObject.amount));

        // The array fills the format arguments of R.string.pay. An amount whose String.valueOf is
        // "25.5" shows as 25.5 both in the big amount and in the button text.
        Object[] amount = {String.valueOf(convertStringJsonObject.amount)};
        binding.contentPayInvoice.layoutPaymentInfo.paymentAmountBig.setText(String.valueOf(convertStringJsonObject.amount));
        binding.contentPayInvoice.btnInfo.setText(String.format(Locale.getDefault(), getResources().getString(R.string.pay), amount));
        binding.contentPayInvoice.layoutPaymentInfo.layoutPayDetails.setOnClickListener(v -> setSelectCard());

        // The state is set only when the sheet is not already expanded.
        if (sheetContentPay.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentPay.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Null parts become empty, and the rest are joined with no separator in a fixed order:
     * productDescription "A", a null footerText, description "B" and a null notes give "AB".
     */
    @NonNull
    private static String getString(FaraGrijaModel data) {
        String productDescription = data.productDescription == null ? "" : data.productDescription;
        String footerText = data.footerText == null ? "" : data.footerText;
        String description = data.description == null ? "" : data.description;
        String notes = data.notes == null ? "" : data.notes;
        return productDescription + footerText + description + notes;
    }

    /**
     * Any Gson failure returns null, which pay reports with an error dialog.
     */
    public static FaraGrijaModel convertStringJsonObject(String data) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(data, FaraGrijaModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    private class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * After the empty-input check, every UI step is posted to the main looper. A parse failure
         * shows a dialog that reloads changeUrl on dismiss. The outer runnable posts a second one,
         * so the sheet or dialog appears one main-loop turn later.
         */
        @JavascriptInterface
        public void pay(String data) {
            try {
                ExceptionHandler.logD(TAG, "pay: " + data);
                if (data == null || data.isEmpty()) {
                    handler.post(() -> showAlertDialog(null, getResources().getString(R.string.error_issue_product), null));
                    ExceptionHandler.logD(TAG, "pay(): [null]");
                    return;
                }
                // The parsed model is also kept in a field; the posted UI work uses this call's copy.
                FaraGrijaModel model = convertStringJsonObject(data);
                dataDeserialized = model;

                handler.post(() -> {
                    if (model != null) {
                        handler.post(() -> setPayScreen(data, model));
                    } else {
                        handler.post(() -> showAlertDialogDismiss(null, getResources().getString(R.string.error_issue_product), null, () -> webView.loadUrl(changeUrl)));
                        ExceptionHandler.logD(TAG, "pay(): [null]");
                    }
                });
            } catch (Exception e) {
                // Any exception during parsing or posting ends in a plain error dialog.
                handler.post(() -> showAlertDialog(null, getResources().getString(R.string.error_issue_product), null));
                ExceptionHandler.logD(TAG, e);
            }
        }
    }

    private void showInsideLoading() {
        binding.animationView.setVisibility(View.VISIBLE);
    }

    private void hideInsideLoading() {
        binding.animationView.setVisibility(View.GONE);
    }

    /**
     * Builds the component from the application's app and repo components, then fills the three
     * injected fields.
     */
    @Override
    protected void injectDependencies() {
        DaggerWithoutWorryActivityComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }
}
