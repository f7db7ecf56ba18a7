/*
 * First registration screen, where the user picks a country and enters a phone number before
 * moving to step 2. The chosen country lives in the static CountryCode, which setDataScreenCountry
 * turns into the prefix, input mask and prefix digit shown. A text watcher re-checks the typed
 * number on each change to enable or disable the register button. The button or the Enter key then
 * builds the international number and passes it on with the marketing flag from the launching
 * intent.
 */
package com.fenritec.screens.register.step1;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.PpnCountry;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityRegisterStep1Binding;
import com.fenritec.events.HideSendButtonEvent;
import com.fenritec.events.ShowSendCodeButtonEvent;
import com.fenritec.screens.home.menu.recharge.RechargeInternationalFragment;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.PhoneNumberTextWatcher;
import com.fenritec.view.SimpleFormatInputField;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterStep1Activity extends BaseActivity {

    private final String TAG = "RegisterStep1Activity";

    @Inject
    IntentStarter intentStarter;
    @Inject
    QRShopApiService retrofitClient;
    /**
     * Public and static, so the selection is shared beyond this instance and persists until
     * onDestroy sets it to null.
     */
    public static PpnCountry CountryCode;
    private TextInputLayout tilPhone;
    private TextView tvButton;
    private  ArrayList<PpnCountry> countryList;

    private ActivityRegisterStep1Binding binding;

    private boolean marketingAgreement;


    LinearLayout buttonRegister;

    SimpleFormatInputField phoneEt;

    NestedScrollView nestedScrollView;

    PhoneNumberTextWatcher phoneTextFormatter = null;


    @Override
    protected void injectDependencies() {
        DaggerRegisterStep1Component.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExceptionHandler.logD(TAG, "onCreate: ");

        binding = ActivityRegisterStep1Binding.inflate(getLayoutInflater());

        setContentViewNew(binding.getRoot());

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Cleared after super.onDestroy, so the next instance starts with no selection and
        // onResume picks a default again.
        CountryCode = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowSendCodeButtonEvent showSendCode) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HideSendButtonEvent event) {
    }

    /**
     * Empty and without a super call, so pressing Back on this screen does nothing.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * A phone number passed as Phone2 is shown and locked from editing; its length is then checked
     * by the explicit afterPhoneInput call at the end of setupViews.
     */
    private void getIntentForPhone() {
        if (getIntent() != null) {

            if (getIntent().hasExtra("Phone2")) {
                phoneEt.setText(getIntent().getStringExtra("Phone2"));
                phoneEt.setEnabled(false);
            }

            if (getIntent().hasExtra("marketingAgreement")) {
                marketingAgreement = getIntent().getBooleanExtra("marketingAgreement", false);
            }
        }
    }

    /**
     * Builds the number in two steps: first the field's prefix digit plus the typed text, then the
     * country prefix plus that result with spaces removed. For +40 with 12 345 678 typed,
     * phoneInput is 712 345 678 and step 2 receives +40712345678. The seven-character check counts
     * the prefix digit and the spaces.
     */
    public void onRegisterButtonPressed() {
        CharSequence countryCode =  tilPhone.getPrefixText()	 ;
        String phoneValueWithInternationalCode = "";
        String phoneInput = "";
        if(phoneEt.getText()!=null){
            phoneInput = String.valueOf(countryCode == null ? "" : countryCode) + phoneEt.getText().toString();
        }
        if(binding.prefix.getText()!=null){ // country code prefix - international format
            phoneValueWithInternationalCode = binding.prefix.getText().toString() + phoneInput.replaceAll(" ",""); // remove spaces from format mask
        }
        if(phoneInput.length() < 7){
            showAlertDialog(getResources().getString(R.string.ecran_login_titlu_nr_telefon_invalid), getString(R.string.ecran_login_mesaj_nr_telefon_invalid), null);
            return;
        }
        intentStarter.goToRegisterStep2Activity(this,phoneValueWithInternationalCode, marketingAgreement);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no selection yet, the first country in the list becomes the default, or +40 when
        // the list is empty or its first entry is null. This branch does not redraw the prefix or
        // mask.
        if (CountryCode == null) {
            if (countryList != null && !countryList.isEmpty()) {

                PpnCountry defaultCountry = countryList.get(0);
                if (defaultCountry == null) {
                    defaultCountry = new PpnCountry ("+40", "Romania");
                }
                CountryCode = defaultCountry;

            }
            else CountryCode=new PpnCountry ("+40", "Romania");

        }
        else{
            // With a selection already present, a non-null
            // RechargeInternationalFragment.CountryCode replaces it, and the prefix, mask and hint
            // are redrawn for it.
            if(RechargeInternationalFragment.CountryCode!=null) {
                CountryCode = RechargeInternationalFragment.CountryCode;
                setDataScreenCountry(phoneEt, tilPhone, binding.prefix);

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //------------------------------------
    // Country codes logic
    //------------------------------------

    private void setDataScreenCountry(SimpleFormatInputField phoneEt, TextInputLayout tilPhone, TextInputEditText prefix) {
        // Callers must set CountryCode first. Any code containing +40 gets the masked form XX XXX
        // XXX with a fixed leading 7 as prefix text. Every other code gets up to 12 unmasked
        // characters with no prefix text.
        prefix.setText(CountryCode.getInternationalCountryCode());
        if (CountryCode.getInternationalCountryCode().contains("+40")) {

            phoneEt.setPattern("aa aaa aaa");
            phoneEt.setHint("XX XXX XXX");
            tilPhone.setPrefixText("7");

        } else {

            phoneEt.setPattern("aaaaaaaaaaaa");
            phoneEt.setHint("");
            tilPhone.setPrefixText("");
            phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            if(phoneEt.getText()!=null) {
                String input = phoneEt.getText().toString();
                // Strips spaces left by the +40 mask. Once the watcher is attached, setting the
                // text fires it, which re-evaluates the button.
                String clean = input.replaceAll(" ", "");
                phoneEt.setText(clean);
            }
        }
    }
    private void populateCountriesSpinner() {
        CountryCode = countryList.get(0);
        setDataScreenCountry(phoneEt, tilPhone, binding.prefix);
    }
    /**
     * Only the typed text is counted, not the prefix digit. For +40 the length must be exactly 10,
     * which the XX XXX XXX mask produces with its two spaces, e.g. 12 345 678. Other countries
     * need at least seven characters, and a null CountryCode also falls to that rule.
     */
    void afterPhoneInput(Editable s) {
        String phoneNr = s.toString();

        if (CountryCode != null && CountryCode.getInternationalCountryCode().equals("+40")) {

            if (phoneNr.length() == 10) {
                buttonRegister.setEnabled(true);
                tvButton.setTextColor(ContextCompat.getColor(this, R.color.text_black));
            } else {
                tvButton.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
                buttonRegister.setEnabled(false);
            }
        } else {

            if (phoneNr.length() >= 7) {
                tvButton.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                buttonRegister.setEnabled(true);
            } else {
                tvButton.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
                buttonRegister.setEnabled(false);
            }
        }
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    protected void setupViews() {
        // A private copy of GlobalData.countryList, so later additions or removals in the global
        // list do not affect this screen; this copy is also handed to the country picker.
        countryList = new ArrayList<>();
        countryList.addAll(GlobalData.countryList);
        binding.toolbar.hideBackContainer();

        buttonRegister = binding.buttonRegister;
        tilPhone = binding.tilPhone;
        tvButton = binding.tvButton;
        phoneEt = binding.phoneEt;
        nestedScrollView = binding.scroll;
        buttonRegister.setEnabled(false);

        getIntentForPhone();

        phoneTextFormatter = new PhoneNumberTextWatcher(phoneEt);

        binding.prefix.setOnClickListener(view -> {
            intentStarter.goToCountrySelectActivity(view.getContext(), countryList);
        });



        phoneEt.setOnKeyListener((v, keyCode, event) -> {
            // Enter is consumed even when the button is disabled, and it submits only when the
            // button is enabled, so the keyboard follows the same length rule as the button.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                if (buttonRegister.isEnabled()) {
                    onRegisterButtonPressed();
                }
                return true;
            } else return false;
        });

        buttonRegister.setOnClickListener((view) -> {

            onRegisterButtonPressed();
        });

        phoneEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                //to be sure that the editText will remain visible
                nestedScrollView.postDelayed(() -> nestedScrollView.smoothScrollTo(0, nestedScrollView.getBottom()), 250);
            }
        });
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterPhoneInput(s);
            }
        });
        // Order matters here. The country fields are set after the watcher is attached, and the
        // explicit afterPhoneInput call then sets the button state for text already in the field,
        // such as a prefilled Phone2, which no watcher event covered.
        populateCountriesSpinner();
        if (phoneEt.getText() != null) {
            afterPhoneInput(phoneEt.getText());
        }

    }
}
