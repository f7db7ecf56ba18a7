/*
 * Hosts a partner page in a WebView and turns the order that page hands over into a card or Google
 * Pay payment. The page reaches the screen through the I24Pay bridge: pay(json) parses the order,
 * and on the main thread the pay sheet is filled with its items, customer and amount and then
 * expanded. The pay button starts the base pay flow, whose payAction or payActionGoogle sends an
 * RcaRequest that carries the page's JSON. The answer comes back on the repository's LiveData,
 * observed from setupViews. Card types are fetched under the service key and cached in
 * GlobalData.cardTypesList, which the card picker reads.
 */
package com.fenritec.screens.home.menu.rca;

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

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.RCA.RcaRequest;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.RCA.RcaResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityPaymentwebviewBinding;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.AmountFormatter;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Web screen for the car services sold through a partner page: RCA insurance, vignettes, licence
 * and crash assistance and the bridge tax. IntentStarter.goToRcaWebActivity passes the page under
 * "URL" and the service under "AUTO_TAXES_TYPE". The page calls I24Pay.pay(json) with the order
 * (RcaResponseScala); the pay sheet then takes the card, and the order goes out through
 * RCATravelDataHandler.addRcaRequest with the page's JSON as its payload. A payment that ends on
 * the 3DS page hands its result back to the caller through the base result launcher.
 */
public class RcaWebActivity extends BasePayScreenActivity {

    private static final String TAG = RcaWebActivity.class.getSimpleName();

    @Inject
    IntentStarter intentStarter;

    @Inject
    RCATravelDataHandler repository;

    @Inject
    CreditCardRepo creditCardRepo;

    private ActivityPaymentwebviewBinding binding;
    private WebView webView;
    /**
     * Main-thread handler. Bridge methods run on a WebView thread, so every UI change they make is
     * posted through it.
     */
    private Handler handler;
    private InputMethodManager inputMethodManager;
    /**
     * Behaviour of the pay sheet. setPaymentScreen creates it, so setPayScreen relies on
     * setupViews having run first.
     */
    private BottomSheetBehavior<View> sheetContentPay;
    /**
     * Built in setupViews and handed to the generic web view when the payment needs a 3DS page.
     */
    private ActivityResultLauncher<Intent> paymentResultLauncher;

    /**
     * Service key from the caller: "rca", "vignette", "huVignette", "licenseAssist", "taxaPod" or
     * "crashAssist".
     */
    private String autoTaxesType;
    /**
     * Page loaded by setupViews. When it is null or empty the screen shows an error and finishes
     * instead of loading.
     */
    private String dataUrl;
    /**
     * Last order that pay accepted. It is set only when the order has an amount above zero.
     */
    private RcaResponseScala dataDeserialized;

    @Override
    protected void injectDependencies() {
        // Both parent components are given before build. The @Inject fields stay null until
        // inject(this) runs.
        DaggerRcaWebActivityComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentwebviewBinding.inflate(getLayoutInflater());
        // Fills autoTaxesType and dataUrl, which getServiceTitle, getApplicationId and setupViews
        // all read.
        getBundleData();
        setContentViewNew(binding.getRoot());
        // Attaches the card-type observer before getCardTypes sends the request it reports on.
        setCardTypes();
        getCardTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops what this activity registered with each repository, so later answers are not
        // delivered to a destroyed screen.
        repository.releaseSubscriptions(this);
        creditCardRepo.releaseSubscriptions(this);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's own history. It leaves the screen only from the
        // first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            autoTaxesType = extras.getString("AUTO_TAXES_TYPE");
            dataUrl = extras.getString("URL");
        }
        // A missing service key falls back to "rca", and an unknown key reaches the default branch
        // of both switches, so RCA is the fallback either way.
        if (autoTaxesType == null) {
            autoTaxesType = "rca";
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setupViews() {
        super.setupViews();
        paymentResultLauncher = initBaseResultLauncher(intentStarter);
        setRcaPayObserver();

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
        handler = new Handler(Looper.getMainLooper());

        webView = binding.paymentwebviewWebview;
        webView.setWebViewClient(new RcaWebViewClient());
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on, because the page drives payment through the I24Pay calls.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // File and content URLs are not readable from the page.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Compatibility mode lets the WebView decide which insecure subresources an HTTPS page may
        // load.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.clearCache(true);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundColor));
        WebView.setWebContentsDebuggingEnabled(false);
        // Exposes the bridge to page script as window.I24Pay. Only its @JavascriptInterface
        // methods can be called from script.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "I24Pay");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The toolbar arrow hides the keyboard and closes the screen at once. Unlike system Back,
        // it does not step through page history.
        binding.paymentwebviewToolbar.setOnBackButtonPressedListener(() -> {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
            }
            finish();
        });
        binding.paymentwebviewToolbar.setToolbarTitle(getServiceTitle());

        if (dataUrl == null || dataUrl.isEmpty()) {
            // With no page to show, dismissing the dialog finishes the activity.
            showAlertDialogDismiss(null, getResources().getString(R.string.generic_error_message_code), null, this::finish);
        } else {
            showInsideLoading();
            webView.loadUrl(dataUrl);
        }

        // Puts the pay sheet in its hidden state at start. Only a valid pay call opens it.
        setPaymentScreen();
    }

    /**
     * Maps the service key to the toolbar and sheet title; for example "taxaPod" gives the
     * bridge_tax string.
     */
    private String getServiceTitle() {
        switch (autoTaxesType) {
            case "vignette":
                return getResources().getString(R.string.Rovignette);
            case "huVignette":
                return getResources().getString(R.string.Huvignette);
            case "licenseAssist":
                return getResources().getString(R.string.license_assist);
            case "taxaPod":
                return getResources().getString(R.string.bridge_tax);
            case "crashAssist":
                return getResources().getString(R.string.car_crash);
            case "rca":
            default:
                return getResources().getString(R.string.RCA);
        }
    }

    /**
     * Card types and the order's product type are asked for under the service's own key.
     */
    private String getApplicationId() {
        // For example "huVignette" gives "HUVIGNETTE". That value fills both slots of the
        // card-type request and is the product type of each RcaRequest.
        switch (autoTaxesType) {
            case "vignette":
                return "VIGNETTE";
            case "huVignette":
                return "HUVIGNETTE";
            case "licenseAssist":
                return "LICENSE_ASSIST";
            case "taxaPod":
                return "BRIDGE_TAX";
            case "crashAssist":
                return "CRASH_ASSIST";
            case "rca":
            default:
                return "RCA";
        }
    }

    private void getCardTypes() {
        // The session comes from the base class. The same service key goes in both key slots.
        creditCardRepo.getCardType(this, new RequestCardType(getSessionInstance(), getApplicationId(), getApplicationId()));
    }

    private void setCardTypes() {
        // Progress and error dialogs show only when isShowLoadingCardType is set, as setSelectCard
        // sets it before it fetches again.
        creditCardRepo.getCardTypeLiveData().observe(this, resource -> {
            if (resource != null) {
                if (resource.getState() == ResourceUtil.State.LOADING) {
                    if (isShowLoadingCardType()) {
                        showProgress();
                    }
                } else if (resource.getState() == ResourceUtil.State.ERROR) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                        showAlertDialog(null, resource.getMessage(), null);
                    }
                    // The card line of the sheet is filled even when the fetch fails, so the sheet
                    // is never left without payment info.
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
                } else if (resource.getState() == ResourceUtil.State.SUCCESS) {
                    ResponseCardType response = resource.getData();
                    if (response != null) {
                        // Cached process-wide. setSelectCard opens the picker from this list
                        // without fetching again.
                        GlobalData.cardTypesList = response.getProcessorsIds();
                    } else if (isShowLoadingCardType()) {
                        showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
                    }
                } else if (resource.getState() == ResourceUtil.State.COMPLETED) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                    }
                    // COMPLETED follows the answer and fills the card line with whatever list is
                    // now cached.
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
                }
            }
        });
    }

    /**
     * A Revolut token goes to the Revolut flow, a 3DS page (paymentReturnUrl, or url_3ds of an
     * RcaResponse) opens in the generic web view, whose result comes back through
     * paymentResultLauncher; otherwise the answer is final and shown in the status dialog.
     */
    private void setRcaPayObserver() {
        // Each state change of the order request arrives here. The web progress overlay covers the
        // page while the request runs.
        repository.getRcaLiveData().observe(this, resource -> {
            if (resource != null) {
                ExceptionHandler.logD(TAG, "getRcaLiveData [" + resource.getState() + "]");
                if (resource.getState() == ResourceUtil.State.LOADING) {
                    showProgressWeb(0);
                } else if (resource.getState() == ResourceUtil.State.ERROR) {
                    // A failed order clears the no-card flag and shows a failure status dialog.
                    setFlagNoCardFlow(false);
                    hideProgressWeb();
                    inactivateReactivateButton(binding.contentPayInvoice.viewBtn);
                    showDialogTicketStatusRefactored(false, resource.getMessage(), null, true, intentStarter, this);
                } else if (resource.getState() == ResourceUtil.State.SUCCESS) {
                    Message message = resource.getData();
                    // A success state with no body is treated as a product error.
                    if (message == null) {
                        showAlertDialog(null, getResources().getString(R.string.error_issue_product), null);
                        return;
                    }
                    // A Revolut token takes precedence over any 3DS address.
                    if (message.getRevolutToken() != null && !message.getRevolutToken().isEmpty()) {
                        showPayFlowRevolut(message.getRevolutToken());
                        return;
                    }
                    // For example, an empty paymentReturnUrl on an RcaResponse whose url_3ds is
                    // set opens that url_3ds. Both empty leads to the final status dialog.
                    String url3Ds = message.paymentReturnUrl;
                    if ((url3Ds == null || url3Ds.isEmpty()) && message instanceof RcaResponse) {
                        url3Ds = ((RcaResponse) message).getUrl3Ds();
                    }
                    if (url3Ds != null && !url3Ds.isEmpty()) {
                        // The 3DS page's result reaches the caller through paymentResultLauncher,
                        // not through this observer.
                        intentStarter.launchGenericWebView(this, autoTaxesType, url3Ds, paymentResultLauncher,
                                getResources().getString(R.string.payment_processing));
                    } else {
                        // With no redirect the payment is final, and the message's text is shown
                        // in the success status dialog.
                        showDialogTicketStatusRefactored(true, message.getErrorMessage(), null, false, intentStarter, this);
                    }
                } else if (resource.getState() == ResourceUtil.State.COMPLETED) {
                    // COMPLETED ends the request: the no-card flag is cleared and the overlay
                    // removed.
                    setFlagNoCardFlow(false);
                    hideProgressWeb();
                }
            }
        });
    }

    @Override
    protected void payAction(Boolean save, Integer processorId, int billId, int value, Integer noPlaces, String uuid,
                             List<AdditionalDataResponse> additional_data, Double amountStarDrive, int error, String token) {
        // The base class records the pay data first. sendRcaRequest then reads amount, card and
        // processor from that state.
        super.payAction(save, processorId, billId, value, noPlaces, uuid, additional_data, amountStarDrive, error, token);
        inactivateReactivateButton(binding.contentPayInvoice.viewBtn);
        // showPayFlowRcaVinieta passes the page's JSON in the uuid slot.
        sendRcaRequest(null, uuid != null ? uuid : getDataJson(), save);
    }

    @Override
    protected void payActionGoogle(String token) {
        super.payActionGoogle(token);
        // Google Pay sends its token with the page JSON kept by the base class, and never asks to
        // save a card.
        sendRcaRequest(token, getDataJson(), Boolean.FALSE);
    }

    private void sendRcaRequest(String paymentToken, String dataJson, Boolean saveCard) {
        // Amount, card id and processor id come from the base pay state. The page's JSON goes as
        // the order payload.
        RcaRequest rcaRequest = new RcaRequest(getSessionInstance(), getAmount(), getApplicationId(), dataJson,
                getCardId(), getProcessorId(), saveCard, paymentToken);
        repository.addRcaRequest(this, rcaRequest);
    }

    private void setPaymentScreen() {
        // The sheet can be hidden and starts hidden. Its close action hides it again.
        sheetContentPay = BottomSheetBehavior.from(binding.contentPayInvoice.layoutPayInvoice);
        sheetContentPay.setHideable(true);
        sheetContentPay.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.contentPayInvoice.toolbar.setOnCloseActionListener(() -> sheetContentPay.setState(BottomSheetBehavior.STATE_HIDDEN));
        // The summary and favourite button are not used for page orders.
        binding.contentPayInvoice.summaryLayout.setVisibility(View.GONE);
        binding.contentPayInvoice.btnAddFav.setVisibility(View.GONE);
    }

    private void setSelectCard() {
        // With no cached card types, the picker waits for a new fetch that shows its progress.
        // Otherwise it opens at once.
        if (GlobalData.cardTypesList == null || GlobalData.cardTypesList.isEmpty()) {
            setShowLoadingCardType(true);
            getCardTypes();
        } else {
            selectCard(creditCardRepo, binding.contentPayInvoice.layoutPaymentInfo);
        }
    }

    /**
     * Lists the order's items with their prices and opens the pay sheet for the order's amount.
     */
    private void setPayScreen(String dataJson, RcaResponseScala order) {
        // The event name joins the service key with "_pay_view", for example "vignette_pay_view".
        trackEventCampaign(this, autoTaxesType + "_pay_view", new Bundle());
        binding.contentPayInvoice.getRoot().setVisibility(View.VISIBLE);

        // A null amount becomes 0, though pay only passes orders whose amount is above zero.
        double amount = order.amount != null ? order.amount : 0;
        String currency = currencyText(order.currency);

        // Builds one HTML line per item, joined by <br>. Null items are skipped and a null name
        // shows as blank. An item without amountType shows its name alone, and an item without its
        // own currency uses the order's.
        StringBuilder details = new StringBuilder();
        if (order.items != null) {
            for (RcaResponseScala.RcaDetails item : order.items) {
                if (item == null) {
                    continue;
                }
                if (details.length() > 0) {
                    details.append("<br>");
                }
                details.append(item.name != null ? item.name : "");
                if (item.amountType != null) {
                    details.append(": ").append(AmountFormatter.doubleToStringDecimals(item.amountType)).append(' ')
                            .append(currencyText(item.currencyType != null ? item.currencyType : order.currency));
                }
            }
        }
        // When no item yields text, the details line is hidden instead of left blank.
        if (details.length() > 0) {
            binding.contentPayInvoice.ticketInfoText.setVisibility(View.VISIBLE);
            binding.contentPayInvoice.ticketInfoText.setText(HtmlCompat.fromHtml(details.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        } else {
            binding.contentPayInvoice.ticketInfoText.setVisibility(View.GONE);
        }

        // First and last name, trimmed, so one missing part leaves no stray space. Both missing
        // gives an empty string, and then the email is shown if there is one.
        String customer = ((order.customer_first_name != null ? order.customer_first_name : "") + " "
                + (order.customer_last_name != null ? order.customer_last_name : "")).trim();
        binding.contentPayInvoice.textInfoType.setText(customer.isEmpty() && order.customer_email != null ? order.customer_email : customer);
        binding.contentPayInvoice.textInfoSupplier.setText(getServiceTitle());
        binding.contentPayInvoice.logoSupplier.setImageResource(R.drawable.ic_rca);

        String amountText = AmountFormatter.doubleToStringDecimals(amount);
        // The button reads the pay_double text built from the formatted amount and the currency
        // letters.
        binding.contentPayInvoice.btnInfo.setText(String.format(Locale.getDefault(), getResources().getString(R.string.pay_double), amountText, currency));
        binding.contentPayInvoice.layoutPaymentInfo.paymentAmountBig.setText(amountText);
        binding.contentPayInvoice.layoutPaymentInfo.infoTypeAmount.setText(currency);
        binding.contentPayInvoice.layoutPaymentInfo.layoutPayDetails.setOnClickListener(v -> setSelectCard());
        // The pay button keeps this order's JSON and amount. A later pay call sets a new listener
        // that replaces them.
        binding.contentPayInvoice.viewBtn.setOnClickListener(v -> showPayFlowRcaVinieta(dataJson, amount));

        // Expands the sheet only if it is not already expanded.
        if (sheetContentPay.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentPay.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * The page gives the currency either as its ISO 4217 numeric code ("946") or as its letters
     * ("RON"); both are shown as letters.
     */
    private static String currencyText(String currency) {
        // A missing currency shows as an empty string.
        if (currency == null) {
            return "";
        }
        String code = currency.trim();
        // Digits-only text is looked up as a numeric code, so "946" asks getCurrencyType(946). "
        // RON " is returned trimmed as "RON".
        if (!code.isEmpty() && TextUtils.isDigitsOnly(code)) {
            try {
                return GlobalData.CURRENCY.getCurrencyType(Integer.parseInt(code));
            } catch (NumberFormatException e) {
                // Digits too many for an int, such as a twelve-digit string, make parseInt throw.
                // The text is then shown as it came.
                return code;
            }
        }
        return code;
    }

    /**
     * Null when the page's JSON can't be read as an order.
     */
    public static RcaResponseScala convertStringJsonObject(String data) {
        // Any parse failure, such as text that is not a JSON object, gives null. pay turns that
        // null into the product error dialog.
        try {
            return new Gson().fromJson(data, RcaResponseScala.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void showInsideLoading() {
        binding.animationView.setVisibility(View.VISIBLE);
    }

    private void hideInsideLoading() {
        binding.animationView.setVisibility(View.GONE);
    }

    /**
     * The page calls these on a WebView thread, so all UI work is posted to the main thread.
     */
    private class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void pay(String data) {
            // Logs the raw order payload the page sent.
            ExceptionHandler.logD(TAG, "pay: " + data);
            // An empty call never reaches the parser; the user sees the product error instead.
            if (data == null || data.isEmpty()) {
                handler.post(() -> showAlertDialog(null, getResources().getString(R.string.error_issue_product), null));
                return;
            }
            // Parsing runs on the bridge thread. Only the result handling and the UI work are
            // posted.
            RcaResponseScala order = convertStringJsonObject(data);
            handler.post(() -> {
                // An order is rejected when it failed to parse, has no amount, or has an amount of
                // zero or less.
                if (order != null && order.amount != null && order.amount > 0) {
                    dataDeserialized = order;
                    setPayScreen(data, dataDeserialized);
                } else {
                    showAlertDialog(null, getResources().getString(R.string.error_issue_product), null);
                }
            });
        }

        @JavascriptInterface
        public void showLoading(int duration) {
            handler.post(() -> showProgressWeb(duration));
        }

        @JavascriptInterface
        public void hideLoading() {
            // Hides the overlay 100 ms after the page asks, not at once.
            handler.postDelayed(RcaWebActivity.this::hideProgressWeb, 100);
        }

        @JavascriptInterface
        public void close() {
            // Lets the page close the screen; finish runs on the main thread.
            handler.post(RcaWebActivity.this::finish);
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            handler.post(() -> {
                try {
                    // Hands the address to whatever app handles ACTION_VIEW. If none can, the
                    // dialog shows the address.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    showAlertDialog(null, String.format(getResources().getString(R.string.error_no_application_to_handle_intent), url), null);
                }
            });
        }
    }

    private class RcaWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // mailto: and tel: links go to the system apps. Returning true keeps the WebView from
            // loading them, and a missing app is only logged.
            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                } catch (ActivityNotFoundException e) {
                    ExceptionHandler.logD(TAG, e);
                }
                return true;
            }
            // Every other address loads inside the WebView.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Clears the error text left by an earlier failed page.
            binding.errorText.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Removes the loading animation that setupViews showed before loadUrl.
            hideInsideLoading();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslHandler, SslError error) {
            // Cancelling stops the page from loading. The loader is hidden so the screen does not
            // stay in a loading state.
            sslHandler.cancel();
            hideInsideLoading();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hideInsideLoading();
            // Only a failed host lookup shows the error text, with the WebView's description.
            // Other errors just hide the loader.
            if (error != null && error.getErrorCode() == ERROR_HOST_LOOKUP) {
                binding.errorText.setVisibility(View.VISIBLE);
                binding.errorText.setText(String.format(getResources().getString(R.string.cannot_load_page), error.getDescription()));
            }
        }
    }
}
