/*
 * Shows an insurance product web page and then pays for the product the page picks. After
 * setupViews sets up the WebView, a session token is fetched through InsuranceRepository. That
 * token goes in a header on an empty POST to the URL from the launching intent, and the HTML reply
 * is rendered with that URL as its base. Page script calls pay on the I24Pay bridge with a product
 * JSON, which is parsed into an InsuranceModel and shown in a bottom payment sheet. Paying goes
 * through the base pay-screen flow into payAction or payActionGoogle, which send a
 * PayInsuranceRequest; card processor types load alongside and set the service id that request
 * carries.
 */
package com.fenritec.screens.home.menu.insurance;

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
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.InsuranceModelResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityPaymentwebviewBinding;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.InsuranceRepository;
import com.fenritec.screens.home.menu.insurance.model.InsuranceModel;
import com.fenritec.screens.home.menu.insurance.model.PayInsuranceRequest;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * JavaScript is switched on in setupViews because the rendered page reaches the app only through
 * the I24Pay bridge.
 */
@SuppressLint("SetJavaScriptEnabled")
public class PersonalInsuranceActivity extends BasePayScreenActivity {

    /**
     * Request code that onActivityResult checks before acting on a returned payment result.
     */
    private static final int PAY_BUS_3DS = 1001;
    private static final String TAG = PersonalInsuranceActivity.class.getSimpleName();

    EuplatescWebviewClient euplatescWebviewClient;

    private ActivityResultLauncher<Intent> paymentResultLauncher;
    private ActivityPaymentwebviewBinding binding;
    private InputMethodManager inputMethodManager;
    private BottomSheetBehavior<View> sheetContentPay;
    private Handler mHandler;
    private WebView mWebView;
    /**
     * Comes from the INTENT_DATA extra and is both the POST target and the base URL of the
     * rendered HTML; it stays null when the intent has no extras, and setupViews then finishes the
     * screen.
     */
    private String dataUrl;
    /**
     * Prefix that shouldOverrideUrlLoading compares links against; setupViews sets it to dataUrl.
     */
    private String changeUrl;
    /**
     * Last HTML received from the POST, kept so the bridge can reload the page after a bad product
     * without another request.
     */
    private String htmlContent;
    private InsuranceModel dataDeserialized;
    /**
     * Set from the card-type response; it stays 0 until that response succeeds, and
     * sendPaymentRequest sends it with every payment.
     */
    private int serviceId;

    @Inject
    IntentStarter intentStarter;
    @Inject
    InsuranceRepository insuranceRepository;
    @Inject
    CreditCardRepo creditCardRepo;

    /**
     * Only PAY_BUS_3DS results are handled: OK closes the screen, and a cancel whose intent action
     * is "Feedback negativ" opens the suggestions screen and then closes. Any other result leaves
     * the screen open. If the check throws, the error is logged and the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAY_BUS_3DS) {
            if (resultCode == RESULT_OK) {
                finish();
            } else {
                try {
                    if (resultCode == RESULT_CANCELED && data != null &&
                            data.getAction() != null && data.getAction().equals("Feedback negativ")) {
                        intentStarter.gotoSuggestionsActivity(this);
                        finish();
                    }
                } catch (Exception e) {
                    ExceptionHandler.logD(TAG, e);
                    finish();
                }
            }
        }
    }

    @Override
    protected void injectDependencies() {
        DaggerPersonalInsuranceActivityComponent
                .builder()
                .appComponent(QrShop
                        .get(this)
                        .getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    /**
     * Back is handed to clickAgainToExitAction instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        clickAgainToExitAction(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentwebviewBinding.inflate(getLayoutInflater());
        // Reads dataUrl before the layout is set, so later setup can test it.
        getBundleData();
        setContentViewNew(binding.getRoot());
        // Card types are requested as soon as the screen is created, separately from the web page
        // flow; setCardTypes registers the observer that receives them.
        getCardTypes();
        setCardTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's subscriptions in both repositories; getCardType, getToken and
        // payInsurance each start work with this activity as owner.
        creditCardRepo.releaseSubscriptions(this);
        insuranceRepository.releaseSubscriptions(this);
    }

    /**
     * Card payment path: the base payload is sent as is with no payment token, and the save-card
     * choice is passed through.
     */
    @Override
    protected void payAction(Boolean shouldSaveCard, Integer processorId, int billId, int processorType, Integer cardTypeId, String payload, List<AdditionalDataResponse> additionalDataList, Double valoareColet, int total, String charges) {
        super.payAction(shouldSaveCard, processorId, billId, processorType, cardTypeId, payload, additionalDataList, valoareColet, total, charges);
        inactivateReactivateButton(binding.contentPayInvoice.viewBtn);
        sendPaymentRequest(null, payload, shouldSaveCard);
    }

    /**
     * Google Pay path: the token is forwarded, the payload comes from the base getDataJson, and
     * card saving is always off.
     */
    @Override
    protected void payActionGoogle(String tokenData) {
        super.payActionGoogle(tokenData);
        sendPaymentRequest(tokenData, getDataJson(), false);
    }

    /**
     * Posts an empty body to dataUrl with the session token in X-SESSION-TOKEN and renders the
     * HTML reply. The OkHttp callback runs off the main thread, so loading is posted to the
     * WebView. A network failure, a non-2xx reply or a missing body all close the screen. Using
     * dataUrl as the base URL makes relative links in the page resolve under the changeUrl prefix.
     */
    public void postWithoutBodyAndRenderWebView(String sessionToken) {
        OkHttpClient httpClient = new OkHttpClient();

        // OkHttp requires a body for POST, so an empty one with no media type is sent.
        RequestBody requestBody = RequestBody.create("", null);

        Request request = new Request.Builder()
                .url(dataUrl)
                .post(requestBody)
                .addHeader("X-SESSION-TOKEN", sessionToken)
                .build();
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                e.printStackTrace();
                PersonalInsuranceActivity.this.finish();
            }

            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // string() reads the whole body and closes it; the text is kept in
                        // htmlContent for reloads from the bridge.
                        htmlContent = response.body().string();
                        mWebView.post(() -> mWebView.loadDataWithBaseURL(dataUrl, htmlContent, "text/html", "UTF-8", null));
                    } else {
                        PersonalInsuranceActivity.this.finish();
                    }
                } else {
                    // Closes the unread response to free its connection before the screen ends.
                    response.close();
                    PersonalInsuranceActivity.this.finish();
                }
            }
        });
    }

    /**
     * Asks for the processors allowed for the SENFLUA service; the reply reaches the observer set
     * in setCardTypes.
     */
    private void getCardTypes() {
        creditCardRepo.getCardType(this,
                new RequestCardType(getSessionInstance(), "SENFLUA", "SENFLUA"));
    }

    private void getBundleData() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            dataUrl = data.getString("INTENT_DATA");
        }
    }

    private void hideInsideLoading() {
        binding.animationView.setVisibility(View.GONE);
    }

    /**
     * Runs first in setupViews, so both observers and the result launcher exist before the token
     * request starts.
     */
    private void init() {
        initObservers();
        paymentResultLauncher = initBaseResultLauncher(intentStarter);

    }

    /**
     * The pay observer handles PayInsuranceRequest results, and the token observer starts the page
     * download.
     */
    private void initObservers() {
        insuranceRepository.getPayInsuranceLiveData().observe(this, payInsurance -> {
            if (payInsurance != null) {
                ExceptionHandler.logD(TAG, "paySenflua [" + payInsurance.getState() + "]");
                switch (payInsurance.getState()) {
                    case LOADING:
                        showProgressWeb(0);
                        break;
                    // A failed payment resets the no-card flag, hides progress and shows a failure
                    // status dialog with the server message.
                    case ERROR:
                        setFlagNoCardFlow(false);
                        hideProgressWeb();
                        showDialogTicketStatusRefactored(false, payInsurance.getMessage(), null, true, intentStarter, this);
                        break;
                    case SUCCESS:
                        Message message = payInsurance.getData();
                        // return only leaves this observer call, so a SUCCESS without data changes
                        // nothing on screen.
                        if (message == null) {
                            return;
                        }
                        // A Revolut token wins over a return URL; with neither, the message's
                        // error text goes to the status dialog with its first flag true, unlike
                        // the ERROR case.
                        if (message.getRevolutToken() != null && !message.getRevolutToken().isEmpty()) {
                            showPayFlowRevolut(message.getRevolutToken());
                        } else if (message.paymentReturnUrl != null && !message.paymentReturnUrl.isEmpty()) {
                            // The processor page opens in a generic web view, and its result goes
                            // to paymentResultLauncher from init.
                            intentStarter.launchGenericWebView(this, "senflua",
                                    message.paymentReturnUrl, paymentResultLauncher, getResources().getString(R.string.payment_processing));
                        } else {
                            showDialogTicketStatusRefactored(true, message.getErrorMessage(), null, false, intentStarter, this);
                        }
                        break;
                    case COMPLETED:
                        setFlagNoCardFlow(false);
                        hideProgressWeb();
                        break;
                }
            }
        });


        // A missing or unusable token always closes the screen: ERROR first shows the message as a
        // toast, while SUCCESS with no data or an empty token finishes without a message.
        insuranceRepository.getGetTokenLiveData()
                .observe(this, response -> {
                    if (response != null) {
                        ExceptionHandler.logD(TAG, "paySenflua [" + response.getState() + "]");
                        switch (response.getState()) {
                            case LOADING:
                                showInsideLoading();
                                break;
                            case ERROR:
                                hideInsideLoading();
                                Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                                break;
                            case SUCCESS:
                                InsuranceModelResponse responseData = response.getData();
                                if (responseData == null) {
                                    finish();
                                } else {
                                    if (responseData.getTokenData() != null
                                            && !responseData.getTokenData().isEmpty()) {
                                        // Only a non-empty token starts the POST that renders the
                                        // page.
                                        postWithoutBodyAndRenderWebView(responseData.getTokenData());
                                    } else {
                                        finish();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Builds the request from the arguments and base-class state: the session instance as id, the
     * selected card and processor ids, and serviceId from the card-type reply. tokenData is null
     * for card payments and holds the Google Pay token otherwise.
     */
    private void sendPaymentRequest(String tokenData, String dataJson, Boolean shouldSaveCard) {

        PayInsuranceRequest payInsuranceRequest = new PayInsuranceRequest();

        payInsuranceRequest.setPayload(dataJson);
        payInsuranceRequest.setId(getSessionInstance());
        payInsuranceRequest.setCardId(getCardId());
        payInsuranceRequest.setProcessorId(getProcessorId());
        payInsuranceRequest.setSaveCard(shouldSaveCard);
        payInsuranceRequest.setPaymentToken(tokenData);
        payInsuranceRequest.setServiceId(serviceId);
        insuranceRepository.payInsurance(this, payInsuranceRequest);
    }

    /**
     * Progress and dialogs appear only while isShowLoadingCardType is set, which setSelectCard
     * does when the user opens card choice before any types exist; the first load from onCreate is
     * silent unless that flag was set elsewhere. ERROR and COMPLETED both refresh the payment info
     * area.
     */
    private void setCardTypes() {
        creditCardRepo.getCardTypeLiveData().observe(this, cardTypeRs -> {
            if (cardTypeRs != null) {
                if (cardTypeRs.getState() == ResourceUtil.State.LOADING) {
                    if (isShowLoadingCardType()) {
                        showProgress();
                    }
                } else if (cardTypeRs.getState() == ResourceUtil.State.ERROR) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                        showAlertDialog(null, cardTypeRs.getMessage(), null);
                    }
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
                } else if (cardTypeRs.getState() == ResourceUtil.State.SUCCESS) {
                    ResponseCardType responseCardType = cardTypeRs.getData();
                    if (responseCardType != null) {
                        // Stored in the static GlobalData, so the list is shared beyond this
                        // screen and is what setSelectCard checks.
                        GlobalData.cardTypesList = responseCardType.getProcessorsIds();
                        serviceId = responseCardType.getServiceId();
                    } else {
                        // A success without data is shown as a generic error, but only when the
                        // user asked for cards.
                        if (isShowLoadingCardType()) {
                            showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
                        }
                    }

                } else if (cardTypeRs.getState() == ResourceUtil.State.COMPLETED) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                    }
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
                }
            }
        });
    }

    /**
     * Turns newlines into <br> and joins the parts with one <br>; e.g. "A\nB" and "C" give
     * "A<br>B<br>C", a null description gives just the footer, and both null give "".
     */
    private String setFooterText(String description, String footerText) {
        String concat = "";
        if (description != null) {
            concat = description.replace("\n", "<br>") + "<br>";
        }
        if (footerText != null) {
            concat += footerText.replace("\n", "<br>");
        }
        return concat;
    }

    /**
     * Fills the bottom sheet from the model the page sent and expands it; the pay button passes on
     * the raw JSON string, not the model, as payload.
     */
    private void setPayScreen(String dataJson, InsuranceModel dataDeserialized) {
        trackEventCampaign(this, "senflua", new Bundle());
        binding.contentPayInvoice.getRoot().setVisibility(View.VISIBLE);
        binding.contentPayInvoice.ticketInfoText.setText(HtmlCompat.fromHtml(setFooterText(dataDeserialized.description, dataDeserialized.footerText), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // A missing logo URL or a failed download both show the no_company_logo drawable.
        if (dataDeserialized.logoUrl != null && !dataDeserialized.logoUrl.isEmpty()) {
            Picasso.get()
                    .load(dataDeserialized.logoUrl)
                    .into(binding.contentPayInvoice.logoSupplier, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            binding.contentPayInvoice.logoSupplier.setImageResource(R.drawable.no_company_logo);
                        }
                    });
        } else {
            binding.contentPayInvoice.logoSupplier.setImageResource(R.drawable.no_company_logo);
        }
        binding.contentPayInvoice.textInfoType.setText("");
        binding.contentPayInvoice.textInfoSupplier.setText(dataDeserialized.title);
        binding.contentPayInvoice.viewBtn.setOnClickListener(view -> {
            showPayFlowWitExtraData(dataJson, dataDeserialized.amount);
        });

        String amountFormat = String.valueOf(dataDeserialized.amount);

        binding.contentPayInvoice.layoutPaymentInfo.paymentAmountBig.setText(amountFormat);
        // The numbers in the pattern are minimum widths, not argument positions, so the three
        // values appear in order; e.g. "Pay", "12.5" and "RON" give "Pay 12.5 RON".
        binding.contentPayInvoice.btnInfo.setText(String.format(Locale.getDefault(), "%1s %2s %3s",
                getResources().getString(R.string.pay_simple), amountFormat, dataDeserialized.currencyCode));

        // Tapping the payment details opens card selection, loading the card types first if none
        // are stored.
        binding.contentPayInvoice.layoutPaymentInfo.layoutPayDetails.setOnClickListener(view -> setSelectCard());

        // Opens the sheet that setPaymentScreen left hidden.
        if (sheetContentPay.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentPay.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    /**
     * Creates sheetContentPay, which setPayScreen needs once the bridge reports a product; the
     * sheet starts hidden and hideable.
     */
    private void setPaymentScreen() {
        sheetContentPay = BottomSheetBehavior.from(binding.contentPayInvoice.layoutPayInvoice);
        setSheetHideStatusInit(sheetContentPay);
        binding.contentPayInvoice.toolbar.setOnCloseActionListener(
                this::finish);
        binding.contentPayInvoice.summaryLayout.setVisibility(View.GONE);
        binding.contentPayInvoice.btnAddFav.setVisibility(View.GONE);
    }

    /**
     * With no stored card types, it turns on the visible loading flag and asks again; otherwise it
     * goes straight to the base card picker.
     */
    private void setSelectCard() {
        if (GlobalData.cardTypesList == null || GlobalData.cardTypesList.isEmpty()) {
            setShowLoadingCardType(true);
            getCardTypes();
        } else {
            selectCard(creditCardRepo, binding.contentPayInvoice.layoutPaymentInfo);
        }
    }

    private void setSheetHideStatusInit(BottomSheetBehavior<View> sheetContentPay) {
        sheetContentPay.setHideable(true);
        sheetContentPay.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void showInsideLoading() {
        binding.animationView.setVisibility(View.VISIBLE);
    }

    private class EuplatescWebviewClient extends WebViewClient {

        public EuplatescWebviewClient() {
        }

        public void close() {
            PersonalInsuranceActivity.this.finish();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideInsideLoading();
        }

        /**
         * Clears an error left from an earlier load before the new page starts.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.errorText.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // -2 is WebViewClient.ERROR_HOST_LOOKUP; only that case shows the error text, and
            // every error hides the loading view.
            if (error != null && error.getErrorCode() == -2) {
                binding.errorText.setText(String.format(getBaseContext().getResources().getString(R.string.cannot_load_page), error.getDescription()));
                binding.errorText.setVisibility(View.VISIBLE);
            }
            hideInsideLoading();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
            hideInsideLoading();
        }

        /**
         * Returns true in both branches, so the WebView never moves to a new URL itself; links
         * outside the changeUrl prefix are sent to an external app through ACTION_VIEW, and if no
         * app can open them nothing happens beyond the logged stack trace.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            if (!uri.toString().startsWith(changeUrl)) {
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return true;
        }
    }

    /**
     * Exposed to the page as I24Pay in setupViews; page script calls I24Pay.pay(json) to hand a
     * product to the app.
     */
    private class JavaScriptInterface {

        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * Runs on a WebView background thread, so all UI work is posted to the main looper through
         * mHandler. Empty input, JSON that cannot be parsed and any exception all end in the same
         * error dialog. When parsing yields null, dismissing the dialog reloads the stored HTML.
         */
        @JavascriptInterface
        public void pay(String jsonPreDetails) {
            try {
                ExceptionHandler.logD(TAG, "pay: " + jsonPreDetails);
                if (jsonPreDetails != null && !jsonPreDetails.isEmpty()) {
                    InsuranceModel model = convertStringJsonObject(jsonPreDetails);
                    dataDeserialized = model;
                    mHandler.post(() -> {
                        if (model != null) {
                            mHandler.post(() -> {
                                setPayScreen(jsonPreDetails, model);
                            });
                        } else {
                            mHandler.post(() -> {
                                showAlertDialogDismiss(null, getResources().getString(R.string.error_issue_product), null, () ->
                                        mWebView.loadDataWithBaseURL(dataUrl, htmlContent, "text/html", "UTF-8", null));
                            });
                            ExceptionHandler.logD(TAG, "pay(): [null]");
                        }
                    });
                } else {
                    mHandler.post(() -> {
                        showAlertDialog(null, getResources().getString(R.string.error_issue_product), null);
                    });
                    ExceptionHandler.logD(TAG, "pay(): [null]");
                }
            } catch (Exception e) {
                mHandler.post(() -> {
                    showAlertDialog(null, getResources().getString(R.string.error_issue_product), null);
                });
                ExceptionHandler.logD(TAG, e);
            }
        }
    }

    /**
     * Returns null instead of throwing when Gson rejects the text, and also for the JSON literal
     * null, so callers must check for null; fields absent from the JSON keep their Java defaults.
     */
    public static InsuranceModel convertStringJsonObject(String jsonPayload) {
        InsuranceModel match = null;
        try {
            Gson gson = new Gson();
            match = gson.fromJson(jsonPayload, InsuranceModel.class);
        } catch (Exception e) {
            // invalid JSON yields null
        }
        return match;
    }

    @Override
    protected void setupViews() {
        // Observers and the result launcher must exist before getToken below can deliver a result.
        init();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Bound to the main looper so bridge calls from the WebView thread can post UI work.
        mHandler = new Handler(Looper.getMainLooper());
        mWebView = binding.paymentwebviewWebview;
        euplatescWebviewClient = new EuplatescWebviewClient();
        mWebView.setWebViewClient(euplatescWebviewClient);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.clearCache(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundColor));
        WebView.setWebContentsDebuggingEnabled(false);
        // Must be added before the page loads, or the page's pay call would find no I24Pay object.
        mWebView.addJavascriptInterface(new JavaScriptInterface(this), "I24Pay");
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // With no URL there is nothing to load, so the screen closes before any token request.
        if (dataUrl != null && !dataUrl.isEmpty()) {
            changeUrl = dataUrl;
        } else {
            finish();
            return;
        }
        // The result arrives in the token observer from initObservers, which then posts to
        // dataUrl.
        insuranceRepository.getToken(this, getSessionInstance());

        binding.paymentwebviewToolbar.setOnBackButtonPressedListener(
                () -> {
                    // Hides the keyboard that a page form may have opened before closing.
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(mWebView.getWindowToken(), 0);
                    }
                    finish();
                });
        binding.paymentwebviewToolbar.setToolbarTitle(getResources().getString(R.string.travel_insurance));

        setPaymentScreen();

    }
}
