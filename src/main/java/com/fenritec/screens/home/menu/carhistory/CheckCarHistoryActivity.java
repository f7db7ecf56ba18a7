/*
 * Lets the user enter a 17-character chassis number, look up the products on offer for it, pick
 * some, and continue to a payment screen. The lookup goes through the injected repository, and its
 * LiveData result is observed. On success the result fills an adapter inside a bottom sheet, which
 * is then expanded. The adapter reports each pick or unpick through the OnClickSelectSupplier
 * callbacks, which keep selectedProducts and the running amount in step and show the continue
 * action only while amount is nonzero. An OK result from the payment screen is passed back to this
 * activity's caller before it finishes.
 */
package com.fenritec.screens.home.menu.carhistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.api.request.GetCarInfoProductsRequest;
import com.fenritec.api.request.PayCarInfoRequest;
import com.fenritec.api.response.GetCarInfoProductsResponse;
import com.fenritec.api.response.Products;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.databinding.ActivityCheckCarHistoryBinding;
import com.fenritec.repository.CheckCarVinNumberRepository;
import com.fenritec.screens.home.menu.carhistory.adapter.AdapterSelectProducts;
import com.fenritec.screens.home.menu.carhistory.payment.CarHistoryPaymentActivity;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CheckCarHistoryActivity extends BaseActivity implements AdapterSelectProducts.OnClickSelectSupplier {

    @Inject
    IntentStarter intentStarter;

    private final String TAG = CheckCarHistoryActivity.class.getSimpleName();
    private BottomSheetBehavior<View> sheetSelectToPay;

    /**
     * parseEditText clears this when the chassis field is empty; onNextBtnClicked resets it to
     * true before each check.
     */
    private boolean isValid;
    private LinearLayout actionContinueSelectPay;
    private LinearLayout buttonNext;
    private RecyclerView rvSelectToPay;
    ActivityCheckCarHistoryBinding binding;

    /**
     * Last successful lookup result. It is null until one arrives and is reset to null whenever a
     * new lookup starts; the continue step reads the offer id and terms from it.
     */
    GetCarInfoProductsResponse response = null;
    private AdapterSelectProducts adapterSelectProducts;
    private TextView infoActionAmount;
    /**
     * Products ticked in the sheet. The list is cleared on every new lookup, back press or sheet
     * close.
     */
    private final List<Products> selectedProducts = new ArrayList<>();
    private ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Running total of the selected product prices; a value of zero hides the continue action.
     */
    private double amount = 0;
    private InputMethodManager imm;

    @Inject
    CheckCarVinNumberRepository repository;


    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCheckCarHistoryBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
        // The result launcher is registered in onCreate because AndroidX requires
        // registerForActivityResult to be called before the activity is started.
        registerLauncher();
        initObservers();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        // Subscriptions held for this activity are released before the base class tears it down.
        repository.releaseSubscriptions(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void injectDependencies() {
        // Builds the component from the application's two parent components. repository and
        // intentStarter are set only once this runs, and both initObservers and onDestroy use
        // repository.
        DaggerCheckCarHistoryComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    private void initObservers() {
        repository.getCheckCarVinLiveData().observe(this, getCheckCarInsurancesUtil -> {
            // Every emission, whatever its state, goes to the base handler first. Only a SUCCESS
            // carrying data reaches processResponseData, cast to the products response type.
            handleNonSuccessResponse(getCheckCarInsurancesUtil);
            if (getCheckCarInsurancesUtil.getState() == ResourceUtil.State.SUCCESS
                    && getCheckCarInsurancesUtil.getData() != null) {
                processResponseData((GetCarInfoProductsResponse) getCheckCarInsurancesUtil.getData());
            }
        });
    }

    @Override
    protected void setupViews() {
        buttonNext = binding.buttonNext;
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Next starts disabled; only the text watcher enables it, once the chassis field holds
        // exactly 17 characters.
        buttonNext.setEnabled(false);



        setUpSheetSelectPay();

        binding.chassis.setOnKeyListener((v, keyCode, event) -> {
            // Enter is consumed even when Next is disabled, so it never falls through to the
            // field's default handling. A lookup runs only if Next is enabled.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                // Perform action on Enter key press
                if (buttonNext.isEnabled()) {
                    onNextBtnClicked();
                }
                return true;
            }
            return false;
        });

        binding.toolbar.setOnBackPressedListener(this::onBackPressed);

        binding.toolbar.setToolbarTitle(getResources().getString(R.string.car_crash));
        buttonNext.setOnClickListener(v -> onNextBtnClicked());
        binding.chassis.addTextChangedListener(removeError());
    }

    private void hideKeyboard() {
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Validates the chassis field. It then clears the previous response, selection, total and
     * amount label, so nothing from the last lookup stays selected or priced, and asks the
     * repository for products matching the entered text.
     */
    private void onNextBtnClicked() {
        isValid = true;
        hideKeyboard();
        parseEditText(binding.chassis, binding.tilChassis);

        if (isValid && binding.chassis.getText() != null) {
            response = null;
            selectedProducts.clear();
            infoActionAmount.setText("");
            amount = 0;
            setButtonContinueView();
            repository.getCarInfoDetails(this, new GetCarInfoProductsRequest( binding.chassis.getText().toString(), getSessionInstance()));
        }
    }
    /**
     * Marks the input invalid and shows an error only when the text is null or empty. A non-empty
     * field of any length passes here, because length is enforced only through the Next button
     * state.
     */
    private void parseEditText(EditText editText, TextInputLayout textInputLayout) {
        textInputLayout.setError(null);

        if (editText.getText() == null || editText.getText().toString().isEmpty()) {
            isValid = false;
            textInputLayout.setErrorIconDrawable(null);
            textInputLayout.setError(getResources().getString(R.string.error));
        }
    }

    private void registerLauncher() {
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only an OK result that carries an intent is forwarded; a cancelled payment
                    // leaves this screen open with its current selection.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {

                        // Defaults to 0 if the extra is absent or reading it throws, so the caller
                        // always receives a status.
                        int statusBuyAction = 0;
                        try {
                            statusBuyAction = result.getData().getIntExtra("STATUS_BUY_ACTION", 0);
                        } catch (Exception e) {
                            ExceptionHandler.logD(TAG, e);
                        }

                        Intent data = new Intent();
                        data.putExtra("STATUS_BUY_ACTION", statusBuyAction);

                        setResult(Activity.RESULT_OK, data);
                        finish();

                    }
                }
        );
    }

    @NonNull
    private TextWatcher removeError() {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState(CheckCarHistoryActivity.this, s.length() == 17);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        };
    }

    /**
     * Stores the response for the continue step and pushes its damage message, damage flag and
     * product list into the adapter. It then expands the sheet if it is not already expanded. It
     * depends on the adapter and sheet created in setUpSheetSelectPay.
     */
    public void processResponseData(GetCarInfoProductsResponse getCarInfoProductsResponse) {

        this.response = getCarInfoProductsResponse;
        adapterSelectProducts.setStatusInfo(getCarInfoProductsResponse.getDamageMessage());
        adapterSelectProducts.setStatusView(getCarInfoProductsResponse.getHasDamage());
        adapterSelectProducts.setObjectList(getCarInfoProductsResponse.getProducts());

        if (sheetSelectToPay.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetSelectToPay.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    private void setUpSheetSelectPay() {
        sheetSelectToPay = BottomSheetBehavior.from(binding.contentSelectPay.contentSelectToPay);


        rvSelectToPay = binding.contentSelectPay.rvListSelect;
        infoActionAmount = binding.contentSelectPay.infoActionAmount;
        actionContinueSelectPay = binding.contentSelectPay.actionContinue;
        // The activity is passed both as the context and as the OnClickSelectSupplier that
        // receives the add, remove and details callbacks.
        adapterSelectProducts= new AdapterSelectProducts(this, this);
        setButtonContinueView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSelectToPay.setLayoutManager(layoutManager);

        // Attaching the adapter is queued on the list view's message queue instead of done
        // immediately.
        rvSelectToPay.post(() -> rvSelectToPay.setAdapter(adapterSelectProducts));

        setSheetHideStatusInit(sheetSelectToPay);

        // Closing the sheet empties the list and resets the selection and total, so the sheet
        // starts empty after the next lookup.
        binding.contentSelectPay.toolbarBack.setOnClickListener(v -> {
            if (sheetSelectToPay.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                infoActionAmount.setText("");
                adapterSelectProducts.setObjectList(new ArrayList<>());
                selectedProducts.clear();
                amount = 0;
                setButtonContinueView();
                sheetSelectToPay.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        actionContinueSelectPay.setOnClickListener(v -> {
            // Builds the payment request from the chassis text, the user's email, and the offer
            // id, disclaimer and terms of the last response, plus the selected products and total.
            // It sends the request as the DETAILS extra, and the launcher's callback handles the
            // result.
            if (binding.chassis.getText() != null) {
                PayCarInfoRequest carInfoRequest = new PayCarInfoRequest();
                carInfoRequest.setSasiu(binding.chassis.getText().toString());
                carInfoRequest.setEmail(ApplicationData.getInstance().getLocalUserData().getEmail());
                carInfoRequest.setOffId(response.getId());
                carInfoRequest.setPrice(amount);
                carInfoRequest.setProducts(selectedProducts);
                carInfoRequest.setDisclaimer(response.getDisclaimer());
                carInfoRequest.setTermsText(response.getTermsInfo());
                carInfoRequest.setTermsUrl(response.getTermsUrl());

                Intent intent = new Intent(this, CarHistoryPaymentActivity.class);
                intent.putExtra("DETAILS", carInfoRequest);
                activityLauncher.launch(intent);
            } else {
                showAlertDialog(null, getResources().getString(R.string.error_invalid_input), null);
            }
        });

    }

    private void setButtonContinueView() {
        // The comparison with zero is exact. For example, selecting a product priced 12.5 makes
        // amount 12.5 and shows the action, and removing the last product sets it back to exactly
        // 0.
        if (amount == 0) {
            actionContinueSelectPay.setVisibility(View.GONE);
        } else {
            actionContinueSelectPay.setVisibility(View.VISIBLE);
        }
    }

    private void setSheetHideStatusInit(BottomSheetBehavior<View> sheetBehavior) {
        // The sheet must be hideable for the hidden state to be accepted, so this is set before
        // the state change.
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Keeps the Next label colour, black when enabled and grey when disabled, in step with the
     * button's enabled state.
     */
    private void setActiveButton(boolean active) {
        if (active) {
            binding.buttonNextText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
        } else {
            binding.buttonNextText.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
        }
        buttonNext.setEnabled(active);
    }

    static void updateNextButtonState(CheckCarHistoryActivity activity, boolean chassisValid) {
        activity.setActiveButton(chassisValid);
    }


    @Override
    public void onBackPressed() {

        // While the sheet is showing, back only closes it and resets the selection; the activity
        // goes back only when the sheet is already hidden.
        if (sheetSelectToPay.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            adapterSelectProducts.setObjectList(new ArrayList<>());
            sheetSelectToPay.setState(BottomSheetBehavior.STATE_HIDDEN);
            selectedProducts.clear();
            infoActionAmount.setText("");
            amount = 0;
            setButtonContinueView();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onAddProduct(Products product) {
        selectedProducts.add(product);
        // Adds the price to the running total; for example, prices 10 and 15 give 25, shown as the
        // formatted amount followed by RON.
        amount = amount + product.getPrice();
        infoActionAmount.setText(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(amount), "RON"));
        setButtonContinueView();
    }

    @Override
    public void onRemoveProduct(Products product) {
        selectedProducts.remove(product);
        // Removing the last selected product forces the total to 0 instead of subtracting, so no
        // floating-point remainder keeps the continue action visible. Otherwise the price is
        // subtracted; for example, 25 minus 15 gives 10.
        amount = selectedProducts.isEmpty() ? 0 : amount - product.getPrice();
        infoActionAmount.setText(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(amount), "RON"));
        setButtonContinueView();
    }

    @Override
    public void onSeeDetails(String disclaimer, String title) {
        showAlertDialog(title, disclaimer, null);
    }
}
