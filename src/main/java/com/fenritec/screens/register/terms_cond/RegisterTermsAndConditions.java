/*
 * Shows the registration terms screen: a web view loads the personal data agreement page, two
 * links open the terms and marketing pages in an outside app, and a continue button moves on to
 * the first registration step. The button starts disabled and is enabled only by the terms
 * checkbox listener, and onRegisterButtonPressed checks that checkbox again before leaving. The
 * marketing checkbox never gates the button; its state is only passed on as an extra.
 * forceUpdateLocale applies the saved language and reuses onConfigurationChanged to refresh the
 * texts that setupViews wires up.
 */
package com.fenritec.screens.register.terms_cond;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityRegisterTermsConditionsBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.register.step1.RegisterStep1Activity;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.view.CustomToolbar;

import java.util.Locale;

/**
 * Ecran care reprezinta primul pas din registerul activity
 */
public class RegisterTermsAndConditions extends BaseActivity {

    private static final String TAG = "RegisterTermsAndConditions";

    public static final String URL = "url";

    private ActivityRegisterTermsConditionsBinding binding;

    CustomToolbar toolbar;
    WebView webView;
    TextView termsText, personalText, termsText2, personalText2;

    /**
     * Page for the embedded web view; setupViews loads it only when it is neither null nor empty.
     */
    private String urlToLoad = GlobalData.PERSONAL_DATA_REGISTER_AGREMENT_URL;

    private TextView textButton;

    CheckBox termsAndConditionsCheckBox, marketingAgreementCheckBox;

    LinearLayout termsContainer, personalDataContainer;


    /**
     * forteaza update-ul limbii in aplicatie...
     * de ex. daca schimbi din arabic in engleza, ca sa schime si textul din activity.
     */
    private void forceUpdateLocale() {
        // Builds a Locale from the saved language key, makes it the default and pushes it into the
        // resource configuration, then re-sets the visible texts; any failure is logged and not
        // rethrown.
        try {
            String keyLanguage = PrefsManager.getInstance(this).getKeyLanguage();
            Locale locale = new Locale(keyLanguage);
            Locale.setDefault(locale);
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.setLocale(locale);
            resources.updateConfiguration(conf, dm);
            // Called by hand because updating the configuration does not change text already shown
            // in the views.
            onConfigurationChanged(conf);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Sets the button text color and returns whether the button should be enabled.
     */
    private boolean setCheckStateButton(boolean condition, boolean condition_2, TextView text) {
        // Both true gives black text and returns true; (false, true) gives grey and returns false,
        // so the caller can colour and enable the button in one step.
        if (condition && condition_2) {
            text.setTextColor(ContextCompat.getColor(this, R.color.text_black));
        } else {
            text.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
        }
        return condition && condition_2;
    }

    /**
     * Seteaza textele in noua limba
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each view is null-checked because the fields are only assigned in setupViews, so a call
        // before that has nothing to update.
        if (termsText != null) termsText.setText(getResources().getString(R.string.ecran_register_pasul_2_text_termeni1));
        if (termsText2 != null) termsText2.setText(getResources().getString(R.string.ecran_register_pasul_2_text_termeni2));
        if (personalText != null) personalText.setText(getResources().getString(R.string.ecran_register_tersm_cond_text_acord_marketing1));
        if (personalText2 != null) personalText2.setText(getResources().getString(R.string.ecran_register_tersm_cond_text_acord_marketing2));
        if (textButton != null) textButton.setText(getResources().getString(R.string.ecran_register_tersm_cond_continue));
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    /**
     * Back navigation is disabled on this screen.
     */
    @Override
    public void onBackPressed() {
        // no-op
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterTermsConditionsBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

        // Applies the saved language; only texts of views that setupViews has already assigned are
        // refreshed.
        forceUpdateLocale();
    }

    @Override
    protected void injectDependencies() {
        // no-op
    }

    /**
     * Setarea vieawr-urilor din activity
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setupViews() {
        toolbar = binding.termsandconditionsToolbar;
        //
        // terms pressed
        termsText = binding.clickableTerms1;
        textButton = binding.txtContinue;
        termsText2 = binding.clickableTerms2;
        //
        // personal data pressed
        personalText = binding.clickablePersonalData1;
        personalText2 = binding.clickablePersonalData2;

        termsContainer = binding.terms;
        personalDataContainer = binding.personalData;

        termsAndConditionsCheckBox = binding.registeractivityCheckbox;
        marketingAgreementCheckBox = binding.personalDataCheckbox;
        LinearLayout continueButton = binding.buttonContinue;
        // Starts disabled; the terms checkbox listener enables it with
        // setCheckStateButton(isChecked, true, ...), so its state follows that checkbox alone.
        continueButton.setEnabled(false);

        toolbar.hideBackContainer();

        // Only the second text of each pair gets a click listener; the first parts only receive
        // their text.
        personalText2.setOnClickListener(v -> onPersonalDataAgrementPressed());

        termsText2.setOnClickListener(v -> onTermsPressed());

        continueButton.setOnClickListener(v -> onRegisterButtonPressed());

        try {
            // --- view pt afisare termeni
            webView = binding.termsandconditionsWebview;
            // A null or empty URL leaves the web view blank without an error dialog.
            if (urlToLoad != null && !urlToLoad.isEmpty()) {
                // Setting a plain WebViewClient keeps link navigation inside this web view instead
                // of passing it to a browser.
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl(urlToLoad);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            }
        } catch (AndroidRuntimeException ex) {
            // Reached, for example, when no WebView implementation is available; both handlers
            // show the same message and log.
            showAlertDialog(null, getResources().getString(R.string.error_web_view), null);
            ExceptionHandler.logD(TAG, ex);
        } catch (Exception ex) {
            showAlertDialog(null, getResources().getString(R.string.error_web_view), null);
            ExceptionHandler.logD(TAG, ex);
        }

        // -- adauga change listener pentru a seta starea butonului
        termsAndConditionsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                        continueButton.setEnabled(setCheckStateButton(isChecked, true, textButton)));

        PrefsManager.getInstance(this).isFirstLaunch();
    }

    /**
     * Apasarea pe textul acordului de marketing
     */
    public void onPersonalDataAgrementPressed() {
        // Opens the marketing page in any app that handles ACTION_VIEW for it; with no such app,
        // ActivityNotFoundException is caught and the URL is shown in an error popup instead of
        // crashing.
        Uri webpage = Uri.parse(GlobalData.MARKETING_AGREMENT_URL);
        Intent myAppIntent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            startActivity(myAppIntent);
        } catch (ActivityNotFoundException ex) {
            showAlertDialog(null, String.format(getResources().getString(R.string.error_no_application_to_handle_intent), GlobalData.MARKETING_AGREMENT_URL), null);
        }
    }

    /**
     * Apasarea pe buton "inregistreaza-te"
     */
    public void onRegisterButtonPressed() {
        // -- verifica ca termenii si conditiile sa fie acceptati
        if (!termsAndConditionsCheckBox.isChecked()) {
            // An unchecked terms box shows a popup and keeps the user on this screen.
            showAlertDialog(null, getString(R.string.ecran_register_pasul_2_popup_termeni_nebifat),null);
            return;
        }
        Intent intent = new Intent(this, RegisterStep1Activity.class);
        // Marketing consent is optional and travels to step one under the marketingAgreement key.
        intent.putExtra("marketingAgreement", marketingAgreementCheckBox.isChecked());
        startActivity(intent);
        // Finishing removes this screen, so going back from step one does not return here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Apasarea pe termeni si conditii
     */
    public void onTermsPressed() {
        // Same flow as onPersonalDataAgrementPressed, using the terms and conditions URL for both
        // the intent and the error text.
        Uri webpage = Uri.parse(GlobalData.TERMENI_CONDITII_URL);
        Intent myAppIntent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            startActivity(myAppIntent);
        } catch (ActivityNotFoundException ex) {
            showAlertDialog(null, String.format(getResources().getString(R.string.error_no_application_to_handle_intent), GlobalData.TERMENI_CONDITII_URL), null);
        }
    }

}
