/*
 * Loads a URL in a WebView and hands a result back to its caller. onCreate reads the URL, item
 * key, social category and operator id from the launching intent. setupViews then finishes when
 * there is no URL; otherwise it configures the WebView, attaches a WebAppInterface bridge built
 * from those values, clears cookies and loads the page. RESULT_OK comes back when the page title
 * turns into a Scan code, when a returning activity reports success, or when the bridge closes the
 * screen.
 */
package com.fenritec.screens.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenritec.R;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityTermsConditionsBinding;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.ScanCodeHolder;

import javax.inject.Inject;

public class EleviIasiWebViewActivity extends BaseActivity {

    private static final String TAG = EleviIasiWebViewActivity.class.getSimpleName();

    /**
     * Extra names the launching intent may carry; any absent extra leaves the matching field at
     * its default below, an empty string or 0.
     */
    public static final String ITEM_KEY = "itemKey";
    public static final String URL = "url";
    public static final String OPERATOR_ID = "operatorId";
    public static final String SOCIAL_CATEGORY = "socialCategory";

    /**
     * Stays empty unless the URL extra is present; setupViews treats null or empty as nothing to
     * show and finishes.
     */
    private String urlToLoad = "";
    private String itemKey = "";
    private ActivityTermsConditionsBinding binding;

    Context mContext;

    /**
     * EleviIasiWebViewActivity_MembersInjector fills this by direct assignment, so it must stay
     * non-private in this package.
     */
    @Inject
    ScanCodeHolder scanCodeHolder;

    private int socialCategory;
    private int operatorId;

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        binding.termsandconditionsWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                try {
                    String titleString = view.getTitle();
                    // A title like Scan:ABC123 passes, and substring(5) drops the first five
                    // characters, so ABC123 is returned as web_scan_code. A title of exactly Scan
                    // makes substring(5) throw, and the catch only logs it.
                    if (titleString != null && titleString.length() >= 4) {

                        if (titleString.startsWith("Scan")) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("web_scan_code", titleString.substring(5));
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                } catch (Exception ex) {
                    ExceptionHandler.logD(TAG, ex);
                }
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Hides error text left from an earlier failed load each time a new page begins.
                binding.errorText.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets this WebView load every navigation itself instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (error != null) {

                    // Only DNS lookup failures show a message, which inserts the error description
                    // into cannot_load_page; other errors leave errorText unchanged.
                    if (error.getErrorCode() == ERROR_HOST_LOOKUP) {
                        binding.errorText.setText(
                                String.format(getBaseContext().getResources().getString(R.string.cannot_load_page), error.getDescription())
                        );
                        binding.errorText.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate problem cancels the load without asking the user.
                handler.cancel();
            }
        });
        binding.termsandconditionsWebview.getSettings().setJavaScriptEnabled(true);
        binding.termsandconditionsWebview.getSettings().setUseWideViewPort(true);
        binding.termsandconditionsWebview.setBackgroundColor(ContextCompat.getColor (this, R.color.backgroundColor));
        binding.termsandconditionsWebview.getSettings().setBuiltInZoomControls(true);
        binding.termsandconditionsWebview.getSettings().setDisplayZoomControls(false);
        binding.termsandconditionsWebview.getSettings().setLoadWithOverviewMode(true);
        binding.termsandconditionsWebview.getSettings().setDomStorageEnabled(true);
        binding.termsandconditionsWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach this object as JS24pay. itemKey, the two ints and urlToLoad are
        // handed over now, so reassigning these fields later does not reach the bridge.
        binding.termsandconditionsWebview.addJavascriptInterface(
                new WebAppInterface(this, this, binding.termsandconditionsWebview, this.itemKey,
                        socialCategory, operatorId, this.urlToLoad),
                "JS24pay"
        );

        ExceptionHandler.logD("TAG", "Using clearCookies code for API >=22");
        // Clears all cookies without waiting for a callback, then flush writes the cookie store to
        // storage; setupViews issues this before loadUrl.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    @Override
    protected void injectDependencies() {
        // Builds a new component from the application's AppComponent on each call and injects
        // scanCodeHolder into this activity.
        DaggerEleviIasiWebViewComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataBack) {
        super.onActivityResult(requestCode, resultCode, dataBack);

        try {

            // Keeps only the low 16 bits, so a request code such as 0x10001 is handled as 1.
            switch (requestCode & 0xffff) {
                case 1:
                    // Case 1 has no break. A successful result falls into case 22 and finishes
                    // this activity with RESULT_OK, while any other result returns.
                    if (resultCode != RESULT_OK) {
                        return;
                    }

                case 22:
                    if (resultCode == RESULT_OK) {
                        // Passes success on with an empty intent, so the caller gets none of the
                        // returning activity's data.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                    break;
            }
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            // hasExtra keeps the defaults when an extra is absent; an extra that is present but
            // null still sets urlToLoad or itemKey to null.
            if(intent.hasExtra(URL)){
                this.urlToLoad = intent.getStringExtra(URL);
            }
            if(intent.hasExtra(ITEM_KEY)){
                this.itemKey = intent.getStringExtra(ITEM_KEY);
            }
            if(intent.hasExtra(SOCIAL_CATEGORY)){
                this.socialCategory = intent.getIntExtra(SOCIAL_CATEGORY, 0);
            }
            if(intent.hasExtra(OPERATOR_ID)){
                this.operatorId = intent.getIntExtra(OPERATOR_ID, 0);
            }

            binding = ActivityTermsConditionsBinding.inflate(getLayoutInflater());
            setContentViewNew(binding.getRoot());
            mContext = this;
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    @Override
    protected void setupViews() {
        try {
            // Relies on onCreate having set these fields already, since setWebView builds the
            // bridge from them.
            if (this.urlToLoad != null && !this.urlToLoad.isEmpty()) {
                // Back only finishes, so the caller gets RESULT_CANCELED unless a result was set
                // earlier.
                binding.termsandconditionsToolbar.setOnBackButtonPressedListener(this::finish);
                setWebView();
                binding.termsandconditionsWebview.loadUrl(this.urlToLoad);
            } else {
                finish();
            }
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }
}
