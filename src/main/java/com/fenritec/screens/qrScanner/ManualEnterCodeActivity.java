/*
 * Lets the user type a code by hand instead of scanning it, and hands it back to the calling
 * activity as a result. The extras read in getExtra pick the mode. Product types 1, 3, 4 and 5
 * expect a number plate, which is filtered and suggested from the account's cars. Type 999999 and
 * the other types are labelled by the discount text or by the action extra. Continue checks the
 * entry and returns it through setResult. The link instead opens a web view with request code 22,
 * and the code that comes back is forwarded to the caller the same way. Views are bound in
 * setupViews, and onCreate, onResume and the listeners use those fields.
 */
package com.fenritec.screens.qrScanner;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.response.myAccountNew.CarModel;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityManualEntryBinding;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.view.CustomToolbarSettings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ManualEnterCodeActivity extends BaseActivity {

    private static final String TAG = "ManualEnterCodeActivity";

    private AutoCompleteTextView edit_code = null;
    private TextInputLayout tilEdit = null;
    private InputMethodManager inputMethodManager;

    @Inject
    IntentStarter intentStarter;

    /**
     * Default label for the mode. getExtra replaces it with the "action" extra, which is null when
     * the intent lacks that key.
     */
    private String action = "Elev";
    private ActivityManualEntryBinding binding;
    /**
     * An entry must be longer than this. The value -1 turns the check off, and only the plate
     * modes set it, to 3.
     */
    private int minLength = -1;
    /**
     * Read from the "CarWash" extra. 1, 3, 4 and 5 are plate modes, 999999 is the discount mode,
     * and any other value, including the missing-extra default 0, uses the action labels.
     */
    private int productType;
    TextView lbEnterCode;
    CustomToolbarSettings toolbarSettings;


    /**
     * Reads the mode inputs. productType falls back to 0 when the extras bundle or key is missing,
     * and any failure while reading the action is only logged.
     */
    private void getExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            productType = extras.getInt("CarWash", 0);
        }

        try {
            Intent intent = getIntent();
            if (intent != null) {
                action = intent.getStringExtra("action");
            }
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    /**
     * Builds the suggestion list from the plate numbers of the cars in the shared account data. It
     * does nothing when there is no account data or no car, so the field starts empty.
     */
    private void setAdapterCars() {
        final List<String> carList = new ArrayList();
        if (GlobalData.getMyAccountDataResponse() != null) {
            if (!GlobalData.getMyAccountDataResponse().getCars().isEmpty()) {
                for (final CarModel carModel : GlobalData.getMyAccountDataResponse().getCars()
                ) {
                    carList.add(carModel.getPlateNumber());
                }
            }
        }
        if (!carList.isEmpty()) {
            // Prefills the first plate. The input filters are already installed by onCreate, so
            // this text is also capped at 12 characters and uppercased.
            if (carList.get(0) != null) {
                String data = carList.get(0);
                edit_code.setText(data);
            }
            ArrayAdapter<String> adapterCars = new ArrayAdapter<>(this, R.layout.searchable_item_manual, carList);
            // A threshold of 1 opens the suggestions after the first typed character, for example
            // "B" lists every plate that starts with B.
            edit_code.setThreshold(1);
            edit_code.setAdapter(adapterCars);
        }
    }

    @Override
    protected void injectDependencies() {
        DaggerManualCodeComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the web view started by onLinkPressed uses request 22. Its scanned code is passed
        // back to this activity's caller under the same key, and the screen closes.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            Intent returnIntent = new Intent();
            String scanUrl = data.getStringExtra("web_scan_code");
            returnIntent.putExtra("web_scan_code", scanUrl);
            setResult(RESULT_OK, returnIntent);
            this.finish();
        }
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityManualEntryBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        try {
            // Plate modes need the filters, the minimum length and the car suggestions. The fields
            // used here are set in setupViews, and any exception in this block is only logged.
            if (productType == 1 || productType == 3 || productType == 5 || productType == 4) {
                toolbarSettings.setTitle(String.format(getResources().getString(R.string.enter_cod_manual)));
                tilEdit.setHint(String.format(getResources().getString(R.string.number_plate)));
                lbEnterCode.setText(R.string.manual_entry_parking_info);

                InputFilter filter = new InputFilter.LengthFilter(12);
                InputFilter filter1 = new InputFilter.AllCaps();
                // Rejects input containing characters outside the allowed set
                InputFilter filter2 = (source, start, end, dest, dstart, dend) -> {
                    // Despite its name, this string lists the allowed characters. A single
                    // character outside it drops the whole inserted chunk, so pasting "AB-12"
                    // inserts nothing.
                    String forbidden = getResources().getString(R.string.digits_alphabet_09_without_space);
                    for (int i = start; i < end; i++) {
                        if (!forbidden.contains(String.valueOf(source.charAt(i)))) {
                            return "";
                        }
                    }
                    return null;
                };
                edit_code.setFilters(new InputFilter[]{filter, filter1, filter2});

                // With the strict check below, this means at least 4 characters: "B12" is rejected
                // and "B123" is accepted.
                minLength = 3;
                setAdapterCars();
            } else if (productType == 999999) {
                toolbarSettings.setTitle(getResources().getString(R.string.ecran_manual_discount));
                tilEdit.setHint(getResources().getString(R.string.hint_ecran_enter));
                lbEnterCode.setText(getResources().getString(R.string.scan_discount_code));
            } else {
                // Outside the plate modes there are no suggestions, so the dropdown icon is
                // removed.
                tilEdit.setEndIconDrawable(null);
                if (null != action && action.equalsIgnoreCase("Student")) {
                    toolbarSettings.setTitle(String.format(getResources().getString(R.string.ecran_manual_entry), action));
                    tilEdit.setHint(String.format(getResources().getString(R.string.hint_ecran_enter_code), action.toUpperCase()));
                    lbEnterCode.setText(getResources().getString(R.string.lb_ecran_enter_code_student));
                } else if (null != action && action.equalsIgnoreCase("Elev")) {
                    toolbarSettings.setTitle(String.format(getResources().getString(R.string.ecran_manual_entry), action));
                    tilEdit.setHint(String.format(getResources().getString(R.string.hint_ecran_enter_code), action.toUpperCase()));
                    lbEnterCode.setText(getResources().getString(R.string.lb_ecran_enter_code_elev));
                } else {
                    toolbarSettings.setTitle(getResources().getString(R.string.ecran_manual_discount));
                    tilEdit.setHint(getResources().getString(R.string.hint_ecran_enter));
                    lbEnterCode.setText(getResources().getString(R.string.lb_ecran_enter_code_administrative));
                }
            }
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }

    }


    public void onLinkPressed() {
        // The request code 22 is the one onActivityResult waits for.
        intentStarter.goToEleviIasiWebView(ManualEnterCodeActivity.this, GlobalData.ELEVI_IASI_URL, "", 22);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (edit_code != null) {
            edit_code.requestFocus();
            if (inputMethodManager != null) {
                // The 300 ms delay gives the field time to take focus before the keyboard is asked
                // for.
                edit_code.postDelayed(() -> inputMethodManager.showSoftInput(edit_code, InputMethodManager.SHOW_IMPLICIT), 300);
            }
        }
    }

    @Override
    protected void setupViews() {
        getExtra();

        edit_code = binding.editCode;
        tilEdit = binding.tilEdit;
        toolbarSettings = binding.toolbar;
        lbEnterCode = binding.labelEnterCode;

        binding.link.setOnClickListener(view -> onLinkPressed());

        toolbarSettings.setOnBackButtonPressedListener(() -> {
            // The first back press only hides the keyboard; a second press, with the field
            // unfocused, closes the screen.
            if (edit_code.hasFocus()) {
                edit_code.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(
                        edit_code.getWindowToken(), 0);
            } else {
                finish();
            }
        });

        edit_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Clears any earlier validation error as soon as the user edits the field.
                tilEdit.setError(null);
            }
        });

        // Shows the plate suggestions on demand, even when nothing has been typed.
        tilEdit.setEndIconOnClickListener(v -> edit_code.showDropDown());

        binding.btnContinue.setOnClickListener(view -> {
            try {
                String code = "";
                if (edit_code != null) {
                    edit_code.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(
                            edit_code.getWindowToken(), 0);

                    if (edit_code.getText() != null) {
                        code = edit_code.getText().toString();
                    }
                }

                // An empty entry is rejected in every mode, before the minimum length is looked
                // at.
                if (code.isEmpty()) {
                    tilEdit.setError(getResources().getString(R.string.error_invalid_input));
                } else if (minLength != -1) {
                    if (code.length() <= minLength) {
                        tilEdit.setError(getResources().getString(R.string.error_invalid_input));
                    } else {
                        Intent intent = new Intent();

                        intent.putExtra("manual_entry_code_plate_number", code);

                        if (productType == 1
                                || productType == 3
                                || productType == 5
                                || productType == 4) {

                            // In plate modes the caller gets the fixed parking marker as the code,
                            // and the plate itself travels in the plate-number extra.
                            intent.putExtra("manual_entry_code", GlobalData.ScanSufixes.ParkingCode);

                        } else {
                            // In other modes both extras carry the typed code.
                            intent.putExtra("manual_entry_code", code);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // Reached when no minimum length is set, in every non-plate mode. The result
                    // is built the same way as in the branch above.
                    Intent intent = new Intent();
                    intent.putExtra("manual_entry_code_plate_number", code);

                    if (productType == 1
                            || productType == 3
                            || productType == 5
                            || productType == 4) {

                        intent.putExtra("manual_entry_code", GlobalData.ScanSufixes.ParkingCode);

                    } else {
                        intent.putExtra("manual_entry_code", code);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (Exception ex) {
                ExceptionHandler.logD(TAG, ex);
            }
        });

    }
}
