/*
 * Shows a web page whose address arrives in the launching intent under the url key. onCreate
 * stores that address and inflates the layout. setupViews then sets up the toolbar back button and
 * loads the page into the web view. setupViews needs both the stored address and the binding from
 * onCreate, so it has effect only after onCreate has run.
 */
package com.fenritec.screens.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityTermsConditionsBinding;
import com.fenritec.utils.ExceptionHandler;

public class WebViewActivity extends BaseActivity {

    public static final String URL = "url";
    private static final String TAG = WebViewActivity.class.getSimpleName();

    private ActivityTermsConditionsBinding binding;

    private String urlToLoad = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without the extra, urlToLoad stays empty and setupViews leaves the screen unconfigured.
        if (intent.hasExtra(URL)) {
            urlToLoad = intent.getStringExtra(URL);
        }

        binding = ActivityTermsConditionsBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
    }


    @Override
    protected void injectDependencies() {
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setupViews() {
        try {
            if (!urlToLoad.isEmpty()) {
                binding.termsandconditionsToolbar.setOnBackButtonPressedListener(this::finish);

                // A plain WebViewClient keeps link navigation inside this web view rather than
                // handing it to another app.
                binding.termsandconditionsWebview.setWebViewClient(new WebViewClient());
                binding.termsandconditionsWebview.loadUrl(urlToLoad);
                binding.termsandconditionsWebview.getSettings().setJavaScriptEnabled(true);
                binding.termsandconditionsWebview.getSettings().setUseWideViewPort(true);
                binding.termsandconditionsWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                CookieManager.getInstance().setAcceptCookie(true);
            }
        } catch (Exception ex) {
            // Any setup failure is only logged, leaving the web view partly configured.
            ExceptionHandler.logD(TAG, ex);
        }
    }

}
