/*
 * Shows a screen where the user confirms account deletion by entering their phone number and then
 * a PIN in a bottom sheet. The number is built from the country prefix, an optional fixed prefix
 * and the typed digits. It must match the saved session phone, or no phone may be saved, before
 * the PIN sheet opens. The PIN is turned into an auth value, wrapped into a session and sent
 * through the injected repository, whose LiveData drives the progress, error and success dialogs.
 * The selected country lives in a static field that onResume refills and onDestroy clears.
 */
package com.fenritec.screens.home.settings.usersecurity.deleteAccount;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.PpnCountry;
import com.fenritec.api.model.Session;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityDeleteAccountBinding;
import com.fenritec.databinding.DialogRequirePinBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.DeleteAccountRepository;
import com.fenritec.screens.home.menu.recharge.RechargeInternationalFragment;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.InputValidator;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.PhoneNumberTextWatcher;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.SimpleFormatInputField;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeleteAccountActivity extends BaseActivity {
    private static final String TAG = DeleteAccountActivity.class.getSimpleName();
    @Inject
    IntentStarter intentStarter;
    @Inject
    DeleteAccountRepository repository;
    private ActivityDeleteAccountBinding binding;
    private ArrayList<PpnCountry> countryList;
    private TextInputLayout tilPhone;
    /**
     * Static, so it is shared beyond one instance; onDestroy sets it to null and onResume fills it
     * again.
     */
    public static PpnCountry CountryCode;
    PhoneNumberTextWatcher phoneTextFormatter = null;
    SimpleFormatInputField phoneEt;
    InputMethodManager imm;
    /**
     * This is an activity field. It is reset to hidden each time a PIN dialog is opened on this
     * screen, matching the masked field of the new dialog.
     */
    private boolean dialogRequirePinVisibility = false;

    @Override
    protected void injectDependencies() {
        // Must run before repository or intentStarter are used, since both fields are filled here
        // from the app and repository components.
        DaggerDeleteAccountComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
        // The observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        setDeleteAccountLiveData();
        // Needs countryList, phoneEt and tilPhone already set by setupViews, because it reads
        // countryList.get(0) and formats those views.
        populateCountriesSpinner();
    }

    /**
     * Maps each repository state to the UI: LOADING shows progress, ERROR hides it and shows the
     * message, COMPLETED hides it, and SUCCESS reacts to the returned Message; null updates are
     * ignored.
     */
    private void setDeleteAccountLiveData() {
        repository.getDeleteAccountLiveData().observe(this, util -> {
            if (util != null) {
                if (util.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (util.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog("", util.getMessage(), null);
                } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                    Message message = (Message) util.getData();
                    if (message != null) {
                        // Saved prefs are wiped as soon as a Message arrives, before the user
                        // acknowledges the dialog; the dialog's callback then opens the register
                        // screen.
                        PrefsManager.getInstance(this).deleteInfos();
                        showAlertDialogDeleteAccount("", message.getErrorMessage(), () -> deleteInfoFromPrefs(this));
                    } else {
                        // A SUCCESS state without data is handled as a connectivity problem and
                        // shows that string.
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } else if (util.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    @Override
    protected void setupViews() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        countryList = new ArrayList<>();
        // Copies the global entries into this screen's own list; it must be non-empty because
        // index 0 is read as the default country.
        countryList.addAll(GlobalData.countryList);

        phoneEt = binding.phoneEt;
        tilPhone = binding.tilPhone;

        // When the phone field has focus, a back press only hides the keyboard and clears focus;
        // otherwise it closes the screen.
        binding.toolbar.setOnBackPressedListener(() -> {
            if (phoneEt.hasFocus()) {
                imm.hideSoftInputFromWindow(phoneEt.getWindowToken(), 0);
                phoneEt.clearFocus();
            } else {
                finish();
            }
        });

        // Opens country selection with this screen's list; when the screen resumes, onResume reads
        // RechargeInternationalFragment.CountryCode.
        binding.prefix.setOnClickListener(v -> intentStarter.goToCountrySelectActivity(v.getContext(), countryList));
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_delete_account_interm_title));

        binding.deleteButton.setOnClickListener(v -> onDeleteButtonPressed());
        NestedScrollView scrollView = binding.scroll;
        phoneEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Scroll down so the phone field stays visible above the keyboard
                scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, scrollView.getBottom()), 250);
            }
        });
    }

    /**
     * Compares the full number from processNumber with the saved KEY_USER_PHONE; on a match, or
     * when no phone is saved, the keyboard is hidden, focus cleared and the PIN sheet opened,
     * otherwise an error is set on the field and no sheet opens.
     */
    public void onDeleteButtonPressed() {
        ExceptionHandler.logD(TAG, "onDeleteButtonPressed()");
        Editable editable = phoneEt.getText();
        if (editable == null) {
            ExceptionHandler.logD(TAG, "onDeleteButtonPressed() number is null");
            return;
        }

        String number = processNumber(tilPhone, editable);
        ExceptionHandler.logD(TAG, "onDeleteButtonPressed() number [" + number + "]");

        PrefsManager prefsManager = PrefsManager.getInstance(this);
        String savedNumber = prefsManager.getSessionDetails().get(PrefsManager.KEY_USER_PHONE);

        // Clears any earlier mismatch error before checking again.
        phoneEt.setError(null);
        // The comparison is exact, so the saved value must equal the joined, space-free string,
        // e.g. +40712345678.
        if (savedNumber == null || savedNumber.equals(number)) {
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            if (phoneEt.hasFocus()) {
                phoneEt.clearFocus();
            }
            buildPinDialog();
        } else {
            ExceptionHandler.logD(TAG, "onDeleteButtonPressed() number is different");
            phoneEt.setError(getResources().getString(R.string.ecran_delete_account_invalid_phone));
            return;
        }
        ExceptionHandler.logD(TAG, "~onDeleteButtonPressed()");
    }

    /**
     * Builds a new bottom sheet on each call with the visibility flag reset to hidden; the eye
     * toggles masking, cancel clears and dismisses, and submit validates and then hands the PIN to
     * onSubmit.
     */
    private void buildPinDialog() {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.DialogThemeBottom);

        DialogRequirePinBinding dialogRequirePinBinding = DialogRequirePinBinding.inflate(getLayoutInflater(), null, false);
        sheetDialog.setContentView(dialogRequirePinBinding.getRoot());
        sheetDialog.setDismissWithAnimation(false);
        dialogRequirePinVisibility = false;

        dialogRequirePinBinding.eyeContainer.setOnClickListener(view1 -> {
            if (!dialogRequirePinVisibility) {
                dialogRequirePinVisibility = true;
                // A null transformation shows the PIN as plain text; a new
                // PasswordTransformationMethod masks it again.
                dialogRequirePinBinding.pinEt.setTransformationMethod(null);
                dialogRequirePinBinding.eye.setImageResource(R.drawable.eye_icon_pressed);
            } else {
                dialogRequirePinVisibility = false;
                dialogRequirePinBinding.pinEt.setTransformationMethod(new PasswordTransformationMethod());
                dialogRequirePinBinding.eye.setImageResource(R.drawable.eye_icon);
            }
        });

        dialogRequirePinBinding.cancelButton.setOnClickListener(
                v -> {
                    try {
                        dialogRequirePinBinding.pinEt.clearFocus();
                        dialogRequirePinBinding.pinEt.setText("");
                        sheetDialog.dismiss();
                    } catch (Exception e){
                        ExceptionHandler.logD(TAG, e);
                    }
                }
        );

        dialogRequirePinBinding.submitButton.setOnClickListener(
                v -> {
                    try {
                        if (dialogRequirePinBinding.pinEt.getText() == null) return;
                        boolean isOK = InputValidator.isValidPassword(dialogRequirePinBinding.pinEt.getText().toString());
                        if (isOK) {
                            dialogRequirePinBinding.pinEt.setText("");
                            showAlertDialog(getResources().getString(R.string.error), getResources().getString(R.string.pin_invalid), null);
                            return;
                        }
                        // Disabling submit stops a second tap from sending another request from
                        // the same sheet.
                        dialogRequirePinBinding.submitButton.setEnabled(false);
                        dialogRequirePinBinding.pinEt.setError(null);
                        dialogRequirePinBinding.pinEt.clearFocus();
                        // onSubmit runs before dismiss, so the PIN is read while the field still
                        // holds it.
                        onSubmit(dialogRequirePinBinding.pinEt.getText().toString());
                        sheetDialog.dismiss();
                    } catch (Exception e){
                        ExceptionHandler.logD(TAG, e);
                    }
                }
        );

        // Every dismissal, whether from cancel, submit or outside the sheet, takes focus off the
        // phone field.
        sheetDialog.setOnDismissListener(dialog -> {
            if (phoneEt.hasFocus()) phoneEt.clearFocus();
        });

        sheetDialog.show();
    }

    /**
     * One UTC timestamp is used for both the auth value and the session, so both carry the same
     * time; the auth value is stored under the key PIN in the config list.
     */
    public void onSubmit(String pin) {
        // Build data list with auth/config info for API call.
        List<Config> data = new ArrayList<>();
        String timestamp = DateUtils.getCurrentDateTimeAccordingToUTC();
        String auth = GlobalData.getAuthMethod(this, pin, timestamp);
        data.add(new Config("PIN", auth));
        // Send request.
        Session session = getSessionWithMessage(data, timestamp);
        sendDeleteAccountRequest(session);
    }

    private void sendDeleteAccountRequest(Session session) {
        // Passes this activity along with the session; onDestroy releases the subscriptions for
        // the same activity.
        repository.deleteAccount(this, session);
    }

    private void populateCountriesSpinner() {
        DeleteAccountActivity.CountryCode = countryList.get(0);
        setDataScreenCountry(phoneEt, tilPhone, binding.prefix);
    }

    /**
     * Shows the country's international code in the prefix field and sets the phone format: codes
     * containing +40 get a spaced 8-character pattern and a fixed 7 prefix, while all others get a
     * 12-character unspaced pattern with no prefix.
     */
    private void setDataScreenCountry(SimpleFormatInputField phoneEt, TextInputLayout tilPhone, TextInputEditText prefixEt) {
        prefixEt.setText(CountryCode.getInternationalCountryCode());
        if (CountryCode.getInternationalCountryCode().contains("+40")) {

            phoneEt.setPattern("aa aaa aaa");
            phoneEt.setHint("XX XXX XXX");
            tilPhone.setPrefixText("7");

        } else {
            phoneEt.setPattern("aaaaaaaaaaaa");
            phoneEt.setHint("");
            tilPhone.setPrefixText("");
            phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            phoneEt.removeTextChangedListener(phoneTextFormatter);

            if (phoneEt.getText() != null) {
                // Existing text loses its spaces so it fits the unspaced pattern, e.g. 12 345 678
                // becomes 12345678.
                phoneEt.setText(phoneEt.getText().toString().replaceAll(" ", ""));
            }
        }
    }

    /**
     * Joins the prefix field, the layout's prefix text and the typed text, then removes every
     * space; null parts count as empty. Example: +40, 7 and 12 345 678 give +40712345678.
     */
    private String processNumber(TextInputLayout tilPhone, Editable editable) {
        String prefixText = "";
        if (tilPhone.getPrefixText() != null) {
            prefixText = tilPhone.getPrefixText().toString();
        }

        String prefixDefault = "";
        if (binding.prefix.getText() != null) {
            prefixDefault = binding.prefix.getText().toString();
        }

        return (prefixDefault + prefixText + editable).replace(" ", "");
    }

    private void deleteInfoFromPrefs(Context context) {
        // Runs from the success dialog's callback and passes true on to the register screen.
        intentStarter.gotoRegisterActivity(context, true);
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        // This screen opts out of the base class inactivity timer.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are released and the shared country is cleared before the base teardown
        // runs.
        repository.releaseSubscriptions(this);
        DeleteAccountActivity.CountryCode = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A null code means no country is set yet, so the first one becomes the default without
        // updating the views; otherwise a country from RechargeInternationalFragment, when set,
        // replaces it and the prefix and pattern are applied again.
        if (DeleteAccountActivity.CountryCode == null) {
            DeleteAccountActivity.CountryCode = countryList.get(0);
        } else if (RechargeInternationalFragment.CountryCode != null) {
            DeleteAccountActivity.CountryCode = RechargeInternationalFragment.CountryCode;
            setDataScreenCountry(phoneEt, tilPhone, binding.prefix);
        }
    }
}
