/*
 * Shows a web page in a screenshot-blocked WebView, opened with extras that name the address,
 * title and wallet item, and lets that page drive native screens through a JavaScript bridge.
 * setupViews reads the extras, sets FLAG_SECURE, wires the marketing-consent panel when the
 * address is the agreement page, configures the WebView and loads the address. The nested client
 * then handles every navigation, picks out downloads and records the current page. Bridge methods
 * are called off the main thread; each checks the current page's origin, then posts its UI work to
 * the main-thread handler. Payment results become a dialog whose buttons end the screen through
 * close, which sets the result for the caller, while repository LiveData observers feed loading,
 * error and refreshed-address states back into the view.
 */
package com.fenritec.screens.paymentWebViewNew.paymentView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.screens.web.WebAppInterface;
import com.fenritec.api.model.PaymentModel;
import com.fenritec.api.request.RefreshWalletItemRequest;
import com.fenritec.api.request.SaveAgreeMarketingRequest;
import com.fenritec.api.response.RefreshWalletItemResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityPaymentwebviewBinding;
import com.fenritec.repository.MarketingRepository;
import com.fenritec.repository.RefreshPageRepository;
import com.fenritec.repository.UpdateFeedbackStatusRepository;
import com.fenritec.screens.home.HomeActivity;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.CustomToolbar;
import com.fenritec.view.dialogs.PaymentDialog;

import javax.inject.Inject;

public class GenericWebViewActivity extends BaseActivity {

    private static final String TAG = "GenericWebViewActivity";

    private ActivityPaymentwebviewBinding binding;

    private WebView webView;
    private CustomToolbar toolbar;
    /**
     * Shared by the download listener, the .png branch of the client and
     * onRequestPermissionsResult: the permission callback downloads whatever pair was stored last,
     * so both must be set before storage permission is requested.
     */
    private String downloadUrl = "";
    private String downloadFileName = "";
    private String providerName;
    private String pageTitle;
    private String urlExtra;
    /**
     * Gates both the hardware back press and the toolbar back button; setupViews sets it true, and
     * the page can change it through showBackButton.
     */
    private boolean activateBackButton;
    private InputMethodManager inputMethodManager;
    /**
     * Read from CONTEXT_EXTRA with default 0; only the value 1 sends the 3ds view analytics event.
     */
    private int userContext;
    /**
     * A non-empty itemId enables refreshPageAction and the host-lookup error text; itemId and
     * infoSms together form the refresh request.
     */
    private String itemId;
    private String infoSms;
    /**
     * When true, every navigation not caught by the earlier checks in shouldOverrideUrlLoading is
     * handed to an external app as a PDF instead of loading here.
     */
    private boolean hasPdfLink;
    /** The page now shown: written on the main thread (setWebView, onPageStarted), read on the bridge's thread. */
    private volatile String currentPageUrl;

    @Inject
    IntentStarter intentStarter;


    @Inject
    UpdateFeedbackStatusRepository statusRepo;

    @Inject
    RefreshPageRepository refreshPageRepository;

    @Inject
    MarketingRepository marketingRepository;

    /**
     * Bound to the main looper in setupViews; bridge methods post to it because window, toolbar
     * and WebView calls must run on the main thread. setWebView runs after it is created, so it
     * exists before the page can call the bridge.
     */
    private Handler handler;
    private Window window;
    private final String transactionIdentifier = "";

    public boolean isActivateBackButton() {
        return activateBackButton;
    }

    public void setActivateBackButton(boolean activateBackButton) {
        this.activateBackButton = activateBackButton;
    }

    /**
     * Defers to the default back handling only while enabled; while disabled, a back press from
     * either source does nothing.
     */
    private void backAction() {
        if (isActivateBackButton()) {
            super.onBackPressed();

        }

    }

    @Override
    public void onBackPressed() {
        backAction();
    }

    /**
     * Any parse failure, such as malformed JSON, yields null; showPaymentStatus treats null as an
     * error and shows a fallback dialog.
     */
    public static PaymentModel convertStringJsonObject(String paymentModel) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(paymentModel, PaymentModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setRefreshRepo, whose observer uses this activity as
        // lifecycle owner and later loads addresses into the WebView.
        binding = ActivityPaymentwebviewBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setRefreshRepo();
    }

    @Override
    protected void onDestroy() {
        // Each repository drops the subscriptions it holds for this activity before the base class
        // tears down.
        statusRepo.releaseSubscriptions(this);
        refreshPageRepository.releaseSubscriptions(this);
        marketingRepository.releaseSubscriptions(this);
        super.onDestroy();
    }

    @Override
    protected void injectDependencies() {
        // Builds the component from the application-wide component and the repository component,
        // then fills the @Inject fields; the repositories and starter are usable only after this.
        DaggerGenericWebViewComponent.builder()
                .appComponent((QrShop.get(this)).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        // Opts this screen out of the base class inactivity timer.
        return false;
    }

    @Override
    protected void setupViews() {
        try {
            // Created first so review info may be ready by the time the payment dialog's second
            // button is tapped.
            createReviewManager();

            // Must come before setMarketingCheck and setWebView, since both read urlExtra.
            getBundledData();
            handler = new Handler(Looper.getMainLooper());
            window = this.getWindow();
            // Screenshots and screen recording stay blocked until the page calls
            // allowScreenCapture with a nonzero value.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

            webView = binding.paymentwebviewWebview;
            toolbar = binding.paymentwebviewToolbar;
            setMarketingCheck();
            setWebView(webView);
            setActivateBackButton(true);
            // The toolbar back button goes through the same gate as the hardware back press.
            toolbar.setOnBackButtonPressedListener(this::backAction);

            toolbar.setToolbarTitle(pageTitle);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both result codes lead to the same path: record feedback status and close with RESULT_OK
        // and status 0. Any other code or request code falls through to the base class.
        if (requestCode == GlobalData.StartActivityCodes.IN_APP_REVIEW_HUAWEI) {
            // Result codes returned by the Huawei in-app review screen
            if (resultCode == 102) {
                statusRepo.updateFeedbackStatus(this, getSessionInstance());
                close(true, 0);
                return;
            }
            if (resultCode == 103) {
                statusRepo.updateFeedbackStatus(this, getSessionInstance());
                close(true, 0);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Matches the request code used by getPermissionStorage; indexes follow its array,
            // write then read. Either grant starts the stored download, an empty result array
            // shows the denial toast, and the case then falls into the empty default.
            case 1:
                //if request is cancelled, the result arrays are empty
                if (grantResults.length > 0
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    downloadFile();
                } else {
                    Toast.makeText(this, this.getResources().getString(R.string.permission_denied_cannot_use), Toast.LENGTH_LONG).show();
                }
            default:
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(WebView wv) {
        // One client instance handles navigation, SSL errors, page start and load errors for this
        // WebView.
        EuplatescWebviewClient euplatescWebviewClient = new EuplatescWebviewClient();
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setDatabaseEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed content is refused, caching is off and the cache is cleared, so every load comes
        // fresh from the network.
        wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundColor));
        wv.setWebViewClient(euplatescWebviewClient);
        wv.clearCache(true);
        wv.setWebChromeClient(new WebChromeClient());
        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv.setScrollbarFadingEnabled(true);
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The page reaches the bridge as the global object I24Pay; every bridge method first
        // checks isOwnPage.
        wv.addJavascriptInterface(new JavaScriptInterface(this), "I24Pay");
        // Stores the address and a guessed file name; an empty name or one not ending in "pdf" is
        // replaced by the default resource name, so "report.pdf" is kept while "data.bin" becomes
        // the default. If permission must first be asked, the download resumes in
        // onRequestPermissionsResult.
        wv.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            downloadUrl = url;
            try {
                downloadFileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            } catch (Exception e) {
                downloadFileName = "";
            }
            if (downloadFileName != null && downloadFileName.isEmpty()) {
                downloadFileName = this.getResources().getString(R.string.file_name_on_download);
            } else if (downloadFileName != null && !downloadFileName.endsWith("pdf")) {
                downloadFileName = this.getResources().getString(R.string.file_name_on_download);
            }
            if (getPermissionStorage())
                downloadFile();
        });
        // Remote inspection of this WebView's contents is switched off.
        WebView.setWebContentsDebuggingEnabled(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Seeded before the load so bridge calls that arrive before the first onPageStarted are
        // judged against the opening address.
        currentPageUrl = urlExtra;
        wv.loadUrl(urlExtra);
    }

    private void downloadFile() {
        try {
            // Queues the stored address into the public Documents folder under the stored name,
            // with a notification when it finishes; any failure, such as a malformed address, is
            // logged and shown as a toast.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS, downloadFileName);
            DownloadManager downloadManager = (DownloadManager)
                    getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            Toast.makeText(getApplicationContext(), this.getResources().getString(R.string.downloading_file), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
            Toast.makeText(getApplicationContext(), this.getResources().getString(R.string.cannot_download_file), Toast.LENGTH_LONG).show();
        }
    }

    private void getBundledData() {
        // Without extras every field keeps its default, so urlExtra stays null and userContext
        // stays 0.
        final Bundle b = getIntent().getExtras();
        if (b != null) {
            urlExtra = b.getString("URL");
            providerName = b.getString("PROVIDER_NAME");
            pageTitle = b.getString("PAGE_TITLE");
            userContext = b.getInt("CONTEXT_EXTRA", 0);
            hasPdfLink = b.getBoolean("PDF_LINK", false);
            itemId = b.getString("WALLET_ITEM_ID");
            infoSms = b.getString("WALLET_DESCRIPTION_INFO");
        }
        //Analytics
        if (userContext == 1) {
            trackEventCampaign(this, providerName + "_pay_view_3ds", new Bundle());
        }
    }

    /**
     * Whether the page now shown has the origin (scheme, host and port) of the address that the
     * screen was opened on or of the app's API: only those pages may use the bridge.
     */
    private boolean isOwnPage() {
        // The comparison ignores case, and a current page whose origin is null always fails,
        // whatever the other two origins are.
        String origin = WebAppInterface.origin(currentPageUrl);
        return origin != null && (origin.equalsIgnoreCase(WebAppInterface.origin(urlExtra)) || origin.equalsIgnoreCase(WebAppInterface.origin(GlobalData.API_URL)));
    }

    private class JavaScriptInterface {

        /**
         * The activity itself; confirmCancelTrip reads its string resources through it.
         */
        Context mContext;

        JavaScriptInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void allowScreenCapture(final int isAllowed) {
            if (!isOwnPage()) return;
            handler.post(() -> {
                try {
                    if (isAllowed == 0)
                        window.setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE);
                    else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                } catch (Exception e) {
                    ExceptionHandler.logD(TAG, e);
                }
            });

        }

        @JavascriptInterface
        public void showBackButton(boolean show) {
            // Updates the same flag backAction reads, then shows or hides the toolbar's back
            // container to match.
            if (!isOwnPage()) return;
            handler.post(() -> {
                setActivateBackButton(show);
                if (show) {
                    toolbar.showBackContainer();
                } else {
                    toolbar.hideBackContainer();
                }

            });
        }

        @JavascriptInterface
        public void validateTicket(String message) {

            if (!isOwnPage()) return;
            // Opens the scanner with the page's message and 1, then finishes this screen without
            // setting a result.
            handler.post(() -> {
                intentStarter.goToQRScanerActivity(GenericWebViewActivity.this, message, 1);
                finish();
            });
        }

        /**
         * A null or empty message falls back to the confirm_cancel_trip text; only a confirmed
         * dialog calls the page's okCancelTrip().
         */
        @JavascriptInterface
        public void confirmCancelTrip(String message) {
            if (!isOwnPage()) return;
            handler.post(() -> {
                String title = mContext.getResources().getString(R.string.confirm_cancel_trip);
                String finalMessage = message == null || message.isEmpty() ? title : message;
                showAlertDialogWithCancel(null, finalMessage, () -> handler.post(() -> {
                    webView.evaluateJavascript("okCancelTrip()", stringValue -> Log.d(TAG, "onReceiveValue: "));
                }), null);
            });
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            if (!isOwnPage()) return;
            handler.post(() -> {
                // The page's address goes to an external app through ACTION_VIEW; when no app can
                // take it, an alert shows the address formatted into the message.
                Intent openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(openIntent);
                } catch (ActivityNotFoundException ex) {
                    showAlertDialog(null, String.format(getResources().getString(R.string.error_no_application_to_handle_intent), url), null);
                }
            });
        }

        @JavascriptInterface
        public void showPaymentStatus(String paymentStatus) {
            if (!isOwnPage()) return;
            // Null or empty input shows a failure dialog with the error title, with feedback and
            // second button both requested.
            if (paymentStatus == null || paymentStatus.isEmpty()) {
                ExceptionHandler.logD(TAG, "showPaymentStatus(): [" + paymentStatus + "]");
                handler.post(() -> {
                    showDialogTicketStatus(
                            false,
                            getResources().getString(R.string.error),
                            getResources().getString(R.string.response_came_empty_from_server), true, true);
                });
            } else {
                handler.post(() -> {
                    // Parsing runs on the main thread; a parse failure shows the same failure
                    // dialog but with the info title.
                    PaymentModel paymentModel = convertStringJsonObject(paymentStatus);
                    if (paymentModel != null) {
                        showDialogTicketStatus(paymentModel.paymentStatus, paymentModel.title, paymentModel.description, paymentModel.showFeedback, paymentModel.showButton2);
                    } else {
                        ExceptionHandler.logD(TAG, "showPaymentStatus(): [" + paymentStatus + "]");

                        showDialogTicketStatus(
                                false,
                                getResources().getString(R.string.info_dialog),
                                getResources().getString(R.string.response_came_empty_from_server), true, true);
                    }
                });

            }
        }

        @JavascriptInterface
        public void refreshPageAction() {
            if (!isOwnPage()) return;
            handler.post(() -> {
                // Only screens opened with a wallet item send the refresh request; the reply
                // arrives through the observer set in setRefreshRepo, which loads the returned
                // address.
                if (itemId != null && !itemId.isEmpty()) {
                    refreshPageRepository.getRefreshUrl(GenericWebViewActivity.this,
                            new RefreshWalletItemRequest(getSessionInstance(), itemId, infoSms));
                }
            });
        }

        @JavascriptInterface
        public void showAlert(String message) {
            if (!isOwnPage()) return;
            handler.post(() -> {
                String title = getResources().getString(R.string.response_came_empty_from_server);
                String finalMessage = message == null || message.isEmpty() ? title : message;
                // Sets the static HomeActivity flag before the dialog; dismissing it closes with
                // RESULT_CANCELED.
                HomeActivity.cancelTicket = true;
                showAlertDialogDismiss(null, finalMessage, null, () -> close(false, 0));
            });
        }

        @JavascriptInterface
        public void showAlertRefresh(String message) {
            if (!isOwnPage()) return;
            handler.post(() -> {
                String title = getResources().getString(R.string.response_refresh_page);
                String finalMessage = message == null || message.isEmpty() ? title : message;
                // Confirming the dialog calls the page's refreshPage('') with an empty argument.
                showAlertDialogDeleteAccount(null, finalMessage, () -> handler.post(()-> {
                    webView.evaluateJavascript("refreshPage('')", null);
                }));
            });
        }

        @JavascriptInterface
        public void showAlertInfo(String message) {
            if (!isOwnPage()) return;
            handler.post(() -> {
                String title = getResources().getString(R.string.response_came_empty_from_server);
                String finalMessage = message == null || message.isEmpty() ? title : message;
                // Plain informational dialog; unlike showAlert, dismissing it leaves the screen
                // open.
                showAlertDialogDismiss(null, finalMessage, null, null);
            });
        }

        @JavascriptInterface
        public void showNewPage(String url) {
            if (!isOwnPage()) return;
            // Null or empty addresses are ignored; the new page's onPageStarted then moves
            // currentPageUrl, so later bridge calls are checked against the new origin.
            if (url != null && !url.isEmpty()) {
                handler.post(() -> webView.loadUrl(url));
            }
        }

        @JavascriptInterface
        public void showLoading(final int showLoading) {
            if (!isOwnPage()) return;
            handler.post(() -> showProgressWeb(showLoading));
        }

        @JavascriptInterface
        public void hideLoading() {
            if (!isOwnPage()) return;
            // Hiding waits 100 ms after the call.
            handler.postDelayed(() -> hideProgressWeb(), 100);
        }



        @JavascriptInterface
        public void homePage() {
            if (!isOwnPage()) return;
            // Unlike the other bridge methods, close runs directly on the bridge's thread rather
            // than being posted.
            close(false, 0);
        }
    }

    /**
     * Vibrates by outcome, picks the first button's text, logs a pay or pay_error event, and
     * decides whether a second button shows: it is hidden whenever the provider is add_card or the
     * payment failed without feedback, otherwise showButton2 decides. A failed payment with
     * feedback for provider "bus" shows it; a successful add_card payment hides it.
     */
    private void showDialogTicketStatus(boolean paymentStatus, String title, String message, boolean showFeedback, boolean showButton2) {
        vibratePhoneAtBuy(paymentStatus);

        String buttonText = getResources().getString(R.string.see_ticket);
        if (showFeedback) {
            buttonText = getResources().getString(R.string.feedback_btn_txt);

        }
        if (paymentStatus) {
            trackEventCampaign(this, providerName + "_pay", new Bundle());
        } else {
            trackEventCampaign(this, providerName + "_pay_error", new Bundle());
        }
        showDialogPayment(title, message, buttonText, paymentStatus,
                (!paymentStatus && !showFeedback && !providerName.equalsIgnoreCase("add_card")) || providerName.equalsIgnoreCase("add_card") ? false : showButton2, new PaymentDialog.ActionDialogListener() {

                    @Override
                    public void onButton1Action() {
                        // Success closes with RESULT_OK and status 0; failure closes with
                        // RESULT_CANCELED, where the status 5 is not attached because close adds
                        // it only for RESULT_OK.
                        if (paymentStatus) {
                            close(true, 0);

                        } else {
                            close(false, 5);
                        }


                    }

                    @Override
                    public void onButton2Action() {
                        // Three paths: success with feedback asks for a review, success without it
                        // closes with status 3, and failure opens the suggestions screen.
                        if (showFeedback && paymentStatus) {
                            // When review info and manager are both ready, the completion listener
                            // fires whether the flow succeeded or not, records feedback status and
                            // closes with status 0; otherwise the screen closes with no feedback
                            // recorded.
                            if (isGooglePlayServicesAvailable()) {
                                if (getReviewInfo() != null && getReviewManager() != null) {
                                    Task<Void> flow = getReviewManager().launchReviewFlow(GenericWebViewActivity.this, getReviewInfo());
                                    flow.addOnCompleteListener(task -> {
                                        // Continue regardless of the review flow's result.
                                        statusRepo.updateFeedbackStatus(GenericWebViewActivity.this, getSessionInstance());
                                        close(true, 0);
                                    });
                                } else {
                                    close(true, 0);
                                }
                            } else {
                                try {
                                    // The app-market review screen is started for a result handled
                                    // in onActivityResult; if it cannot start, feedback is
                                    // recorded and the screen closes at once.
                                    Intent intent = new Intent("com.huawei.appmarket.intent.action.guidecomment");
                                    intent.setPackage("com.huawei.appmarket");
                                    startActivityForResult(intent, GlobalData.StartActivityCodes.IN_APP_REVIEW_HUAWEI);
                                } catch (Exception ex) {
                                    statusRepo.updateFeedbackStatus(GenericWebViewActivity.this,
                                            getSessionInstance());
                                    close(true, 0);
                                    ExceptionHandler.logD(TAG, ex);
                                }
                            }
                        } else if (paymentStatus) {
                            close(true, 3);
                        } else {
                            // Opens the suggestions screen and finishes with no result set.
                            intentStarter.gotoSuggestionsActivity(GenericWebViewActivity.this);
                            finish();
                        }

                    }
                });

    }

    /**
     * Hides the keyboard from the focused view, sets the result and finishes; close(true, 3)
     * returns RESULT_OK with STATUS_BUY_ACTION 3, while close(false, 5) returns RESULT_CANCELED
     * with no extra.
     */
    public void close(boolean isSendToHome, int status) {
        Intent data = new Intent();
        try {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
        if (isSendToHome) {
            data.putExtra("STATUS_BUY_ACTION", status);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED, data);
        }

        finish();
    }

    private boolean getPermissionStorage() {
        // From API level 30 the download proceeds without asking; storage permission is checked
        // only below that.
        if (Build.VERSION.SDK_INT >= 30) {
            return true;
        } else {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Asks only when both permissions are denied; holding either one is enough to proceed.
            // Yes requests both with code 1, no does nothing, and false tells the caller to wait
            // for the permission callback.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showAlertDialogWithCancel(this.getResources().getString(R.string.ecran_write_storage_popup_title),
                        this.getResources().getString(R.string.ecran_write_storage_popup_text),
                        this.getResources().getString(R.string.btn_yes),
                        this.getResources().getString(R.string.btn_no),
                        () -> ActivityCompat.requestPermissions(this, perms, 1),
                        () -> {
                        });
                return false;
            }
        }
        return true;
    }

    private void setMarketingCheck() {
        // The consent panel shows only for the agreement page; both observers are registered
        // before the fetch so its LOADING state reaches them, and tapping the row toggles the
        // checkbox.
        if (urlExtra.equalsIgnoreCase(GlobalData.MARKETING_AGREMENT_URL)) {
            binding.marketing.setVisibility(View.VISIBLE);
            setUpGetAgree();
            setUpSaveAgree();
            binding.marketing.setOnClickListener(v -> binding.checkAgree.setChecked(!binding.checkAgree.isChecked()));
            marketingRepository.getMarketingAgree(this, getSessionInstance());
        } else {
            binding.marketing.setVisibility(View.GONE);
        }
    }

    private void setUpGetAgree() {

        marketingRepository.getGetMarketingLiveData().observe(this, getMarketingAgreeUtil -> {
            if (getMarketingAgreeUtil.getState() == ResourceUtil.State.LOADING) {
                showProgress();
            } else if (getMarketingAgreeUtil.getState() == ResourceUtil.State.ERROR) {
                hideProgress();
                showAlertDialog(null, getMarketingAgreeUtil.getMessage(), null);
            } else if (getMarketingAgreeUtil.getState() == ResourceUtil.State.SUCCESS) {
                if (getMarketingAgreeUtil.getData() != null) {
                    // The stored value is set before the listener is attached, so loading it sends
                    // no save; each later toggle sends one save request, and each SUCCESS replaces
                    // the listener.
                    binding.checkAgree.setChecked(getMarketingAgreeUtil.getData());
                    binding.checkAgree.setOnCheckedChangeListener((buttonView, isChecked) -> marketingRepository.saveAgreeMarketing(this,
                            new SaveAgreeMarketingRequest(getSessionInstance(), isChecked)));
                } else {
                    showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
                }
            } else if (getMarketingAgreeUtil.getState() == ResourceUtil.State.COMPLETED) {
                hideProgress();
            }
        });
    }

    private void setUpSaveAgree() {
        marketingRepository.getSaveMarketingLiveData().observe(this, saveMarketingAgreeUtil -> {
            if (saveMarketingAgreeUtil != null) {
                if (saveMarketingAgreeUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (saveMarketingAgreeUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, saveMarketingAgreeUtil.getMessage(), null);
                } else if (saveMarketingAgreeUtil.getState() == ResourceUtil.State.SUCCESS) {
                    // Success with no data shows the generic error; progress is hidden only on
                    // ERROR or COMPLETED.
                    if (saveMarketingAgreeUtil.getData() == null) {
                        showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
                    }
                } else if (saveMarketingAgreeUtil.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    private void setRefreshRepo() {
        // A success with data loads the returned refresh address into the WebView; progress is
        // hidden on ERROR or COMPLETED.
        refreshPageRepository.getRefreshLiveData().observe(this, refreshWalletItemResponseUtil -> {
            if (refreshWalletItemResponseUtil != null) {
                if (refreshWalletItemResponseUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (refreshWalletItemResponseUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, refreshWalletItemResponseUtil.getMessage(), null);
                } else if (refreshWalletItemResponseUtil.getState() == ResourceUtil.State.SUCCESS) {
                    RefreshWalletItemResponse data = refreshWalletItemResponseUtil.getData();
                    if (data != null) {
                        webView.loadUrl(data.getRefreshUrl());
                    }
                } else if (refreshWalletItemResponseUtil.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }


    private class EuplatescWebviewClient extends WebViewClient {

        public EuplatescWebviewClient() {
            // do nothing
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Checks run in order: the wallet fragment, then a .png ending, then the PDF flag,
            // else a reload here. Every branch returns true, so the WebView never navigates on its
            // own; even the last case goes through loadUrl.
            Uri uri = request.getUrl();
            Intent APKintent = new Intent(Intent.ACTION_VIEW);
            // Addresses containing this fragment are handed to an external app; without one, a
            // dismissable alert appears.
            if (uri.toString().contains("btrl.ro/btwallet")) {
                APKintent.setData(uri);
                try {
                    startActivity(APKintent);
                } catch (ActivityNotFoundException e) {
                    showAlertDialogDismiss(null, getResources().getString(R.string.error_no_application_to_handle), null, null);
                }
                return true;
            } else if (uri.toString().endsWith(".png")) {
                // A .png address is downloaded rather than shown, named from the address or, if
                // guessing throws, from the current time in milliseconds.
                downloadUrl = uri.toString();
                try {
                    downloadFileName = URLUtil.guessFileName(downloadUrl, null, null);
                } catch (Exception e) {
                    downloadFileName = System.currentTimeMillis() + ".png";
                }
                if (getPermissionStorage())
                    downloadFile();
                return true;
            } else if (hasPdfLink) {
                APKintent.setDataAndType(uri, "application/pdf");
                try {
                    view.getContext().startActivity(APKintent);
                } catch (ActivityNotFoundException e) {
                    // With no PDF viewer installed, dismissing the alert reloads the opening
                    // address.
                    showAlertDialogDismiss(null, getResources().getString(R.string.error_no_application_to_handle), null, () -> webView.loadUrl(urlExtra));
                }
                return true;

            } else {
                webView.loadUrl(uri.toString());
                return true;
            }
        }

        @Override
        @SuppressLint("WebViewClientOnReceivedSslError")
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handling cancels the request, so the page does not load; the dialog then
            // shows the message for the error.
            super.onReceivedSslError(view, handler, error);
            showAlertDialog(null, getSslErrorMessage(error), null);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Records the new page for the bridge's origin check and hides any error text left
            // from an earlier load.
            currentPageUrl = url;
            binding.errorText.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // The error text appears only on screens opened with a wallet item and only for host
            // lookup failures, with the error description formatted into the cannot_load_page
            // string.
            if (itemId != null && !itemId.isEmpty()) {
                if (error != null && error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP) {
                    // Host lookup failed, usually because there is no internet connection
                    binding.errorText.setText(String.format(getBaseContext().getResources().getString(R.string.cannot_load_page),
                            error.getDescription()));
                    binding.errorText.setVisibility(View.VISIBLE);
                }
            }

        }
    }
}
