/*
 * Hosts the lottery web page in a WebView and connects it to the app's native payment sheet. On
 * creation it registers LiveData observers on the lottery and card repositories, starts a
 * card-type fetch and asks for the page URL with only the session id. A response with no URL opens
 * a client-data bottom sheet, and its validated fields are sent back in a second URL request. Page
 * scripts call the nested bridge class, whose pay method parses the ticket JSON and opens the
 * payment sheet; the card choice then goes through the base class to payTicket. The service id and
 * commission from the card-type response are kept in fields and used later by the payment request
 * and the displayed amount.
 */
package com.fenritec.screens.home.menu.loto;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.LotoUrlRequest;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.LotoUrlResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityPaymentwebviewBinding;
import com.fenritec.databinding.LotoClientDataLayoutBinding;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.LotoRepository;
import com.fenritec.screens.home.menu.loto.model.LotoData;
import com.fenritec.screens.home.menu.loto.model.PayLotoRequest;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.AmountFormatter;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class LotoWebActivity extends BasePayScreenActivity {

    private static final String TAG = "LotoWebActivity";

    /**
     * Request code checked in onActivityResult. Only results delivered with this code lead to
     * finishing or to the suggestions screen.
     */
    private static final int PAY_LOTO_3DS = 1001;

    @Inject
    LotoRepository repository;

    @Inject
    CreditCardRepo creditCardRepo;

    @Inject
    IntentStarter intentStarter;

    /**
     * Bottom sheet holding the client-data form. It starts hidden and is expanded only when the
     * URL response has no URL.
     */
    private BottomSheetBehavior<View> sheetContentData;

    /**
     * Bottom sheet holding the ticket payment summary. It starts hidden and is expanded by
     * setPayScreen once the page calls pay.
     */
    private BottomSheetBehavior<View> sheetContentPay;

    private ActivityPaymentwebviewBinding binding;

    private InputMethodManager inputMethodManager;

    private String receivedData;

    /**
     * Captured in setupViews so that the bridge can toggle FLAG_SECURE on it later. It stays null
     * until setupViews has run.
     */
    private Window window;

    /**
     * Handler on the main looper. Bridge methods use it to move UI work off the thread that
     * delivers JavaScript calls.
     */
    private Handler handler;

    private WebView webView;

    private int serviceId;

    private double amountReceived;

    /**
     * Fraction added on top of the ticket amount, taken from the card-type response. It stays 0
     * until that response succeeds, so the shown amount then equals the raw ticket amount.
     */
    private double commissionPercent;

    private ActivityResultLauncher<Intent> paymentResultLauncher;

    EuplatescWebviewClient euplatescWebviewClient;

    @Override
    protected void injectDependencies() {
        // Dagger fills the @Inject fields (repository, creditCardRepo, intentStarter) from the
        // app-wide components. These fields are used by init, which runs from onCreate.
        DaggerLotoComponent.builder().appComponent(QrShop.get(this).getAppComponent()).appComponentRepo(QrShop.getAppComponentRepo()).build().inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the base helper instead of calling finish directly.
        clickAgainToExitAction(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == PAY_LOTO_3DS) {
            if (resultCode == RESULT_OK) {
                // A successful payment result closes the screen.
                finish();
            } else {
                try {
                    // A cancelled result carrying this exact action string routes to the
                    // suggestions screen before closing. Any other non-OK result leaves the
                    // activity open.
                    if (resultCode == RESULT_CANCELED && data != null
                            && data.getAction() != null && data.getAction().equals("Feedback negativ")) {
                        intentStarter.gotoSuggestionsActivity(this);
                        finish();
                    }
                } catch (Exception e) {
                    // If the intent inspection throws, the error is logged and the screen is
                    // closed anyway, so the user is not left on a stale payment.
                    ExceptionHandler.logD(getTag(), e);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentwebviewBinding.inflate(getLayoutInflater());
        // The inflated binding must be set as the content before init. The observers registered
        // there read views through binding.
        setContentViewNew(binding.getRoot());
        init();
    }

    private void init() {
        initObservers();
        // Kept in a field because setPay passes it to the generic web view launcher when a payment
        // return URL arrives.
        paymentResultLauncher = initBaseResultLauncher(intentStarter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions this activity holds in both repositories, which were started
        // by getLoto, payLoto and getCardType.
        repository.releaseSubscriptions(this);
        creditCardRepo.releaseSubscriptions(this);
    }

    @Override
    protected void payAction(Boolean saveCard, Integer processorId, int addedAmount, int rounding, Integer installmentType, String discountCode,
                             List<AdditionalDataResponse> additionalResponse, Double paymentAmountGiven, int selectedEraseDebtPosition, String cardCvv) {
        super.payAction(saveCard, processorId, addedAmount, rounding, installmentType, discountCode, additionalResponse, paymentAmountGiven, selectedEraseDebtPosition, cardCvv);
        // Disables the pay button while the request is in flight; the base helper re-enables it.
        inactivateReactivateButton(binding.contentPayInvoice.viewBtn);
        // No Google token is passed, so payTicket sends a null payment token for a card payment.
        payTicket(processorId, saveCard, discountCode, null);
    }
    
    @Override
    protected void payActionGoogle(String tokenId) {
        super.payActionGoogle(tokenId);
        // Google payments never ask to save the card and carry the token from the wallet.
        payTicket(getProcessorId(), false, getDataJson(), tokenId);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setupViews() {
        window = getWindow();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        handler = new Handler(Looper.getMainLooper());

        webView = binding.paymentwebviewWebview;
        euplatescWebviewClient = new EuplatescWebviewClient();
        webView.setWebViewClient(euplatescWebviewClient);
        webView.setVerticalScrollBarEnabled(false);
        // The page relies on scripts both for its own content and for calling back through the
        // bridge registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // Passing true also clears disk-cached files, so every visit fetches the lottery page
        // fresh.
        webView.clearCache(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundColor));

        // This static switch applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);

        // Page scripts reach JavaScriptInterface under this name. Only methods annotated with
        // @JavascriptInterface are exposed to them.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "I24Pay");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // An HTTPS page may not load HTTP subresources, so any insecure content it references is
        // blocked instead of mixed in.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // The keyboard is hidden first, so it does not linger over the previous screen after
        // finish.
        binding.paymentwebviewToolbar.setOnBackButtonPressedListener(() -> {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
            }
            finish();
        });
        binding.paymentwebviewToolbar.setToolbarTitle(getResources().getString(R.string.ecran_home_optiuni_loto));
        // Both sheets must exist before any LiveData value arrives, because setLotoUrl and
        // setPayScreen read their state.
        convertScreenInvoiceToLoto();
        setExtraDataLayout();
    }

    private void convertScreenInvoiceToLoto() {
        // Reuses the invoice payment layout for tickets. It hides the summary and favourite button
        // that only apply to invoices.
        sheetContentPay = BottomSheetBehavior.from(binding.contentPayInvoice.layoutPayInvoice);
        setSheetHideStatusInit(sheetContentPay);
        binding.contentPayInvoice.toolbar.setOnCloseActionListener(this::finish);
        binding.contentPayInvoice.summaryLayout.setVisibility(View.GONE);
        binding.contentPayInvoice.btnAddFav.setVisibility(View.GONE);
    }

    private void setSheetHideStatusInit(BottomSheetBehavior<View> sheetContent) {
        // Hideable must be set before STATE_HIDDEN, otherwise the behavior rejects the hidden
        // state.
        sheetContent.setHideable(true);
        sheetContent.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void setExtraDataLayout() {
        sheetContentData = BottomSheetBehavior.from(binding.contentDataView.dataColector);
        setSheetHideStatusInit(sheetContentData);
        binding.contentDataView.toolbar.setOnBackPressedListener(this::finish);
        binding.contentDataView.toolbar.setToolbarTitle(getResources().getString(R.string.account_details));
        binding.contentDataView.dataColector.setVisibility(View.VISIBLE);

        // Email gets the base class's validity watcher; the other fields below only clear their
        // error when edited.
        binding.contentDataView.email.addTextChangedListener(getValidMailWatcher(binding.contentDataView.tilEmail));

        binding.contentDataView.viewBtnSave.setOnClickListener(view -> {
            checkDataAndResend();
        });

        binding.contentDataView.cnp.addTextChangedListener(removeError(binding.contentDataView.tilCnp));
        binding.contentDataView.name.addTextChangedListener(removeError(binding.contentDataView.tilName));
        binding.contentDataView.lastName.addTextChangedListener(removeError(binding.contentDataView.tilLast));
        binding.contentDataView.city.addTextChangedListener(removeError(binding.contentDataView.tilCity));
        binding.contentDataView.country.addTextChangedListener(removeError(binding.contentDataView.tilCountry));
        binding.contentDataView.county.addTextChangedListener(removeError(binding.contentDataView.tilCounty));
        binding.contentDataView.address.addTextChangedListener(removeError(binding.contentDataView.tilAddress));

        // Birthday and disclaimer are not part of the lottery form, so they are removed from the
        // shared layout.
        binding.contentDataView.tilBirthday.setVisibility(View.GONE);
        binding.contentDataView.disclaimer.setVisibility(View.GONE);
    }

    private void checkDataAndResend() {
        // A null result means validation already marked the offending field or showed a toast, so
        // nothing is sent.
        LotoUrlRequest lotoUrlRequest = checkInsertedData();
        if (lotoUrlRequest != null) {
            getLotoUrl(lotoUrlRequest);
        }
    }

    /**
     * Checks fields in a fixed order: first name, last name, email (non-empty and emailIsValid),
     * city, county, country, address, CNP, then the over-18 box. It stops at the first failure and
     * marks only that field, so a form with both name and city empty shows an error on name alone.
     * It returns null on any failure, or a full request with the session id on success.
     */
    private LotoUrlRequest checkInsertedData() {
        LotoUrlRequest lotoUrlRequest = new LotoUrlRequest();
        LotoClientDataLayoutBinding lotoClientDataLayoutBinding = binding.contentDataView;

        if (lotoClientDataLayoutBinding.name.getText() == null || lotoClientDataLayoutBinding.name.getText().toString().isEmpty()) {
            lotoClientDataLayoutBinding.tilName.setError("Invalid");
            return null;
        }
        if (lotoClientDataLayoutBinding.lastName.getText() == null || lotoClientDataLayoutBinding.lastName.getText().toString().isEmpty()) {
            lotoClientDataLayoutBinding.tilLast.setError("Invalid");
            return null;
        }
        if (lotoClientDataLayoutBinding.email.getText() == null || lotoClientDataLayoutBinding.email.getText().toString().isEmpty()) {
            lotoClientDataLayoutBinding.tilEmail.setError("Invalid");
            return null;
        }
        if (!emailIsValid(lotoClientDataLayoutBinding.email.getText().toString())) {
            lotoClientDataLayoutBinding.tilEmail.setError("Invalid");
            return null;
        }
        if (lotoClientDataLayoutBinding.city.getText() == null || lotoClientDataLayoutBinding.city.getText().toString().isEmpty()) {
            lotoClientDataLayoutBinding.tilCity.setError("Invalid");
            return null;
        }
        if (lotoClientDataLayoutBinding.county.getText() == null || lotoClientDataLayoutBinding.county.getText().toString().isEmpty()) {
            lotoClientDataLayoutBinding.tilCounty.setError("Invalid");
            return null;
        }
        if (lotoClientDataLayoutBinding.country.getText() == null || lotoClientDataLayoutBinding.country.getText().toString().isEmpty()) {
            lotoClientDataLayoutBinding.tilCountry.setError("Invalid");
            return null;
        }
        if (lotoClientDataLayoutBinding.address.getText() == null || lotoClientDataLayoutBinding.address.getText().toString().isEmpty()) {
            lotoClientDataLayoutBinding.tilAddress.setError("Invalid");
            return null;
        }
        if (lotoClientDataLayoutBinding.cnp.getText() == null || lotoClientDataLayoutBinding.cnp.getText().toString().isEmpty()) {
            lotoClientDataLayoutBinding.tilCnp.setError("Invalid");
            return null;
        }

        // The age checkbox has no input layout to mark, so its failure is reported with a toast
        // instead.
        if (!lotoClientDataLayoutBinding.checkStatus.isChecked()) {
            Toast.makeText(this, getResources().getString(R.string.check_over_eighteen), Toast.LENGTH_SHORT).show();
            return null;
        }

        lotoUrlRequest.setId(getSessionInstance());
        lotoUrlRequest.setCity(lotoClientDataLayoutBinding.city.getText().toString());
        lotoUrlRequest.setCountry(lotoClientDataLayoutBinding.country.getText().toString());
        lotoUrlRequest.setCounty(lotoClientDataLayoutBinding.county.getText().toString());
        lotoUrlRequest.setAddress(lotoClientDataLayoutBinding.address.getText().toString());
        lotoUrlRequest.setCnp(lotoClientDataLayoutBinding.cnp.getText().toString());
        lotoUrlRequest.setEmail(lotoClientDataLayoutBinding.email.getText().toString());
        lotoUrlRequest.setFirstName(lotoClientDataLayoutBinding.name.getText().toString());
        lotoUrlRequest.setLastName(lotoClientDataLayoutBinding.lastName.getText().toString());
        // Always true at this point, since an unchecked box returned null above.
        lotoUrlRequest.setOverEighteen(lotoClientDataLayoutBinding.checkStatus.isChecked());

        return lotoUrlRequest;
    }

    private TextWatcher removeError(TextInputLayout textInputLayout) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the field's error as soon as the user types into it, so a stale "Invalid"
                // disappears before the next save.
                textInputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        };
    }

    private void getLotoUrl(LotoUrlRequest lotoUrlRequest) {
        // The result arrives through the observer registered in setLotoUrl, not as a return value.
        repository.getLoto(this, lotoUrlRequest);
    }

    private void getCardTypes() {
        // Requests processors for the lottery service; the response is handled in setCardTypes.
        creditCardRepo.getCardType(this, new RequestCardType(getSessionInstance(), "LOTO", "LOTO"));
    }

    private void setCardTypes() {
        // Progress and error dialogs appear only when isShowLoadingCardType is true. setSelectCard
        // sets it when the user taps the card area while no card types are cached, so the first
        // fetch from initObservers runs silently.
        creditCardRepo.getCardTypeLiveData().observe(this, resourceUtil -> {
            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    if (isShowLoadingCardType()) {
                        showProgress();
                    }

                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                        showAlertDialog(null, resourceUtil.getMessage(), null);
                    }
                    // Card info is still rendered after an error, so the payment area shows its
                    // no-card state instead of staying blank.
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);

                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    ResponseCardType responseCardType = (ResponseCardType) resourceUtil.getData();
                    if (responseCardType != null) {
                        // Stored in shared GlobalData, so other screens see the same processor
                        // list and setSelectCard can skip the fetch later.
                        GlobalData.cardTypesList = responseCardType.getProcessorsIds();
                        // serviceId is sent with every ticket payment by payTicket.
                        // commissionPercent scales the amount shown in setPayScreen.
                        serviceId = responseCardType.getServiceId();
                        commissionPercent = responseCardType.getCommissionPercent();
                    } else {
                        if (isShowLoadingCardType()) {
                            showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
                        }
                    }

                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                    }
                    // COMPLETED follows the SUCCESS value, so card data is drawn only after the
                    // new processor list is stored.
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
                }
            }
        });
    }

    /**
     * Builds the payment request from the session, the card chosen in the base class, and
     * serviceId. serviceId is 0 if card types never loaded. The outcome is delivered to the
     * observer in setPay.
     */
    private void payTicket(Integer processorId, Boolean saveCard, String dataJson, String googleToken) {
        PayLotoRequest payLotoTicketRequest = new PayLotoRequest();
        payLotoTicketRequest.setPayload(dataJson);
        payLotoTicketRequest.setId(getSessionInstance());
        payLotoTicketRequest.setCardId(getCardId());
        payLotoTicketRequest.setProcessorId(processorId);
        payLotoTicketRequest.setSaveCard(saveCard);
        payLotoTicketRequest.setPaymentToken(googleToken);
        payLotoTicketRequest.setServiceId(serviceId);
        repository.payLoto(this, payLotoTicketRequest);
    }

    /**
     * Observers are registered before the requests are sent, so LOADING and result values from
     * these calls are not missed.
     */
    private void initObservers() {
        setPay();
        setLotoUrl();
        getCardTypes();
        setCardTypes();

        // The first request carries only the session id. The server either answers with a page URL
        // or with the stored client data to prefill.
        LotoUrlRequest lotoUrlRequest = new LotoUrlRequest();
        lotoUrlRequest.setId(getSessionInstance());
        getLotoUrl(lotoUrlRequest);
    }

    private void setLotoUrl() {
        // Uses sheetContentData and webView from setupViews. LiveData delivers values only once
        // the activity is at least started, which happens after creation.
        repository.getLotoLiveData().observe(this, resourceUtil -> {
            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    // Collapses the form while a resubmission is in progress, so the progress
                    // indicator is visible.
                    if (sheetContentData.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        sheetContentData.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    showProgressWeb(0);

                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgressWeb();
                    // Without a page there is nothing to show, so the screen closes when the
                    // dialog is dismissed.
                    showAlertDialogDismiss(null, resourceUtil.getMessage(), null, this::finish);

                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    LotoUrlResponse lotoUrlResponse = (LotoUrlResponse) resourceUtil.getData();
                    if (lotoUrlResponse != null) {
                        // An empty URL means client data is needed. The form is opened and
                        // prefilled with any fields the server already has, and Save sends it back
                        // through checkDataAndResend.
                        if (lotoUrlResponse.getUrl() == null || lotoUrlResponse.getUrl().isEmpty()) {
                            if (sheetContentData.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                                sheetContentData.setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                            if (lotoUrlResponse.getAddress() != null) {
                                binding.contentDataView.address.setText(lotoUrlResponse.getAddress());
                            }
                            if (lotoUrlResponse.getFirstName() != null) {
                                binding.contentDataView.name.setText(lotoUrlResponse.getFirstName());
                            }
                            if (lotoUrlResponse.getLastName() != null) {
                                binding.contentDataView.lastName.setText(lotoUrlResponse.getLastName());
                            }
                            if (lotoUrlResponse.getEmail() != null) {
                                binding.contentDataView.email.setText(lotoUrlResponse.getEmail());
                            }
                            if (lotoUrlResponse.getCity() != null) {
                                binding.contentDataView.city.setText(lotoUrlResponse.getCity());
                            }
                            if (lotoUrlResponse.getCountry() != null) {
                                binding.contentDataView.country.setText(lotoUrlResponse.getCountry());
                            }
                            if (lotoUrlResponse.getCounty() != null) {
                                binding.contentDataView.county.setText(lotoUrlResponse.getCounty());
                            }
                            if (lotoUrlResponse.getCnp() != null) {
                                binding.contentDataView.cnp.setText(lotoUrlResponse.getCnp());
                            }
                            // Set unconditionally, unlike the text fields; the box reflects the
                            // server value even when it is false.
                            binding.contentDataView.checkStatus.setChecked(lotoUrlResponse.getOverEighteen());

                            // Progress is hidden here because no page load follows. In the URL
                            // branch, onPageFinished hides it instead.
                            hideProgressWeb();
                        } else {
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
                            }
                            // Loading the page triggers the WebViewClient callbacks, which hide
                            // the progress when loading ends or fails.
                            webView.loadUrl(lotoUrlResponse.getUrl());
                        }

                    } else {
                        hideProgressWeb();
                        showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
                    }
                }
            }
        });
    }

    private void setPay() {
        // Handles the result of payTicket. A non-empty token from getRevolutToken takes over and
        // skips the rest. Otherwise a non-empty return URL opens in the generic web view through
        // paymentResultLauncher. With no URL, a status dialog shows the message's error text.
        repository.getPayLotoLiveData().observe(this, resourceUtil -> {
            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgressWeb(0);

                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgressWeb();
                    // Failure dialog. The boolean flags passed differ from the success-path call
                    // at the end of this observer.
                    showDialogTicketStatusRefactored(false, resourceUtil.getMessage(), null, true, intentStarter, this);

                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    Message message = (Message) resourceUtil.getData();
                    if (message != null) {
                        if (message.getRevolutToken() != null && !message.getRevolutToken().isEmpty()) {
                            showPayFlowRevolut(message.getRevolutToken());
                            return;
                        }

                        if (message.paymentReturnUrl != null && !message.paymentReturnUrl.isEmpty()) {
                            intentStarter.launchGenericWebView(this, "loto", message.paymentReturnUrl,
                                    paymentResultLauncher, getResources().getString(R.string.payment_processing));

                        } else {
                            showDialogTicketStatusRefactored(true, message.getErrorMessage(), null, false, intentStarter, this);
                        }
                    }

                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    // COMPLETED hides the progress for every outcome, including after the token
                    // and web view branches, which do not hide it themselves.
                    hideProgressWeb();
                }
            }
        });
    }

    /**
     * Methods here are called by page scripts on a WebView background thread. Any that touch views
     * or the window post to handler to run on the main thread.
     */
    private class JavaScriptInterface {

        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void allowScreenCapture(int enable) {
            handler.post(() -> {
                try {
                    if (enable == 0) {
                        getActivityWindow(LotoWebActivity.this).setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        getActivityWindow(LotoWebActivity.this).clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                } catch (Exception e) {
                    // Also covers a call arriving before setupViews, when the captured window is
                    // still null.
                    ExceptionHandler.logD(getTag(), e);
                }
            });
        }

        @JavascriptInterface
        public void showLoading(int width) {
            // width is forwarded unchanged to showProgressWeb.
            handler.post(() -> showProgressWeb(width));
        }

        @JavascriptInterface
        public void close() {
            // Called directly from the bridge thread, without posting to handler.
            finish();
        }

        @JavascriptInterface
        public void homePage() {
            close();
        }

        @JavascriptInterface
        public void hideLoading() {
            // The short delay before hiding the indicator lets the page finish its own update
            // first.
            handler.postDelayed(LotoWebActivity.this::hideProgressWeb, 100);
        }

        @JavascriptInterface
        public void showAlertInfo(String value) {
            handler.post(() -> {
                String emptyMessage = getResources().getString(R.string.response_came_empty_from_server);
                // A null or empty message from the page falls back to the server-empty string, so
                // the dialog never shows blank.
                String message = value == null || value.isEmpty() ? emptyMessage : value;
                showAlertDialogDismiss(null, message, null, null);
            });
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            handler.post(() -> {
                final Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(browseIntent);
                } catch (ActivityNotFoundException ignored) {
                    // No installed app can open the URL, so the URL itself is shown in the error
                    // text.
                    showAlertDialog(null, String.format(getResources().getString(R.string.error_no_application_to_handle_intent), url), null);
                }
            });

        }

        @JavascriptInterface
        public void pay(String data) {
            try {
                if (data != null && !data.isEmpty()) {
                    LotoData lotoData = new Gson().fromJson(data, LotoData.class);
                    if (lotoData != null) {
                        // The raw JSON is passed along with the parsed object, because the pay
                        // button sends data unchanged to showPayFlowWitExtraData.
                        handler.post(() -> showPayScreen(LotoWebActivity.this, data, lotoData));

                    } else {
                        handler.post(() -> showAlertDialogDismiss(null, getResources().getString(R.string.error_issue_ticket), null, LotoWebActivity.this::finish));
                        ExceptionHandler.logD(getTag(), "pay(): [" + null + "]");
                    }
                } else {
                    handler.post(() -> showAlertDialogDismiss(null, getResources().getString(R.string.error_issue_ticket), null, LotoWebActivity.this::finish));
                    ExceptionHandler.logD(getTag(), "pay(): [" + null + "]");
                }
            } catch (Exception e) {
                handler.post(() -> showAlertDialogDismiss(null, getResources().getString(R.string.error_issue_ticket), null, LotoWebActivity.this::finish));
                ExceptionHandler.logD(getTag(), e);
            }
        }
    }

    private static void showPayScreen(LotoWebActivity lotoWebActivity, String data, LotoData lotoData) {
        // Static forwarder, so the bridge lambda calls setPayScreen through an explicit activity
        // reference.
        lotoWebActivity.setPayScreen(data, lotoData);
    }

    /**
     * Fills the payment sheet from the parsed ticket and expands it. The footer may contain HTML
     * and is rendered in compact mode. A missing or failing logo falls back to the default lottery
     * icon.
     */
    private void setPayScreen(String data, LotoData lotoData) {
        trackEventCampaign(this, "loto_pay_view", new Bundle());

        binding.contentPayInvoice.getRoot().setVisibility(View.VISIBLE);

        if (lotoData.getFooterText() != null && !lotoData.getFooterText().isEmpty()) {
            binding.contentPayInvoice.ticketInfoText.setVisibility(View.VISIBLE);
            binding.contentPayInvoice.ticketInfoText.setText(HtmlCompat.fromHtml(lotoData.getFooterText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        } else {
            binding.contentPayInvoice.ticketInfoText.setVisibility(View.GONE);
        }
        binding.contentPayInvoice.textInfoType.setText(lotoData.getDescription());
        binding.contentPayInvoice.textInfoSupplier.setText(lotoData.getTitle());
        // The raw ticket JSON and base amount go to the base pay flow; the commission is applied
        // only to the displayed text.
        binding.contentPayInvoice.viewBtn.setOnClickListener(view -> showPayFlowWitExtraData(data, lotoData.getAmount()));
        if (lotoData.getLogoUrl() != null && !lotoData.getLogoUrl().isEmpty()) {
            try {
                // Picasso loads asynchronously, so a failed download is handled in onError. The
                // catch below only covers failures thrown while starting the request.
                Picasso.get().load(lotoData.getLogoUrl()).into(binding.contentPayInvoice.logoSupplier, new Callback() {
                    @Override
                    public void onSuccess() {}

                    @Override
                    public void onError(Exception e) {
                        resetLogoToDefault(LotoWebActivity.this);
                    }
                });
            } catch (Exception e) {
                setImageDefault();
            }
        } else {
            setImageDefault();
        }
        // Adds the commission to the amount: 20.0 with commissionPercent 0.05 gives 20.0 + 1.0 =
        // 21.0. Before card types load, the commission is 0 and 20.0 is shown.
        String amountPayCommission = AmountFormatter.doubleToStringDecimals(lotoData.getAmount() + lotoData.getAmount() * commissionPercent);
        binding.contentPayInvoice.btnInfo.setText(String.format(Locale.getDefault(), getResources().getString(R.string.pay_double), amountPayCommission,
                GlobalData.CURRENCY.getCurrencyType(lotoData.getCurrencyCode())));

        binding.contentPayInvoice.layoutPaymentInfo.paymentAmountBig.setText(amountPayCommission);
        binding.contentPayInvoice.layoutPaymentInfo.infoTypeAmount.setText(GlobalData.CURRENCY.getCurrencyType(lotoData.getCurrencyCode()));

        // Tapping the payment details opens card selection, or first fetches card types if none
        // are cached.
        binding.contentPayInvoice.layoutPaymentInfo.layoutPayDetails.setOnClickListener(view -> setSelectCard());

        if (sheetContentPay.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentPay.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void setSelectCard() {
        // With no cached processors, the fetch is started with visible progress. setCardTypes then
        // draws the card area when COMPLETED arrives.
        if (GlobalData.cardTypesList == null || GlobalData.cardTypesList.isEmpty()) {
            setShowLoadingCardType(true);
            getCardTypes();
        } else {
            selectCard(creditCardRepo, binding.contentPayInvoice.layoutPaymentInfo);
        }
    }

    private void setImageDefault() {
        binding.contentPayInvoice.logoSupplier.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_loto));
        // Tints the fallback icon gray with SRC_IN, so only its shape keeps the drawable's alpha.
        binding.contentPayInvoice.logoSupplier.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.SRC_IN);
    }

    private static void resetLogoToDefault(LotoWebActivity lotoWebActivity) {
        lotoWebActivity.setImageDefault();
    }

    private static Window getActivityWindow(LotoWebActivity lotoWebActivity) {
        // Returns the window captured in setupViews, which is null before that method runs.
        return lotoWebActivity.window;

    }

    private static String getTag() {
        return TAG;
    }

    /**
     * Handles navigation, page-finished and error events for the lottery page. Each end or failure
     * path hides the web progress started by the URL observer or by the bridge.
     */
    private class EuplatescWebviewClient extends WebViewClient {

        public EuplatescWebviewClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final WebResourceRequest request) {
            String url = request.getUrl().toString();

            // mailto links are sent to an email app with ACTION_SENDTO. Returning true stops the
            // WebView from trying to load a scheme it cannot display, even when no email app
            // exists.
            if (url.startsWith("mailto:")) {
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                mailIntent.setData(Uri.parse(url));

                try {
                    startActivity(mailIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Every other URL gets the default handling, so the WebView keeps the navigation
            // itself.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgressWeb();
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Cancelling refuses the page whose certificate failed; the user sees only a generic
            // error.
            handler.cancel();
            hideProgressWeb();
            showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hideProgressWeb();
            // Only failed host lookups show a dialog and close the screen. Other resource errors
            // just hide the progress and leave the page as it is.
            if (error != null && error.getErrorCode() == ERROR_HOST_LOOKUP) {
                showAlertDialogDeleteAccount("", error.getDescription().toString(), LotoWebActivity.this::finish);
            }
        }

        public void close() {
            LotoWebActivity.this.finish();
        }

    }
}
