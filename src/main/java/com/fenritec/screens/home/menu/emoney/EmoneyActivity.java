/*
 * Runs the purchase screen for prepaid eMoney, gaming and license products. It checks the user's
 * account details, fetches card types, turns the loaded dataset into a category list, lets the
 * user pick a price, processes that price and then pays for it. Each network step is a repository
 * call whose result arrives through a LiveData observer registered in onCreate, and several
 * observers start the next step themselves. The selected price, the commission and
 * GlobalData._gGuid are shared by these steps and are cleared whenever the flow is abandoned.
 * Payment outcomes come back through onActivityResult or a status dialog.
 */
package com.fenritec.screens.home.menu.emoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.Session;
import com.fenritec.api.request.AddFavoriteRequest;
import com.fenritec.api.request.CheckForUpdatesRequest;
import com.fenritec.api.request.CreateTransactionRequest;
import com.fenritec.api.request.ProcessProductRequest;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.request.SaveAccountInfoEmoneyRequest;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.CheckAccountEmoneyResponse;
import com.fenritec.api.response.CreateTransactionResponse;
import com.fenritec.api.response.EmoneyProductPrices;
import com.fenritec.api.response.EmoneyResponse;
import com.fenritec.api.response.FavoriteItem;
import com.fenritec.api.response.LoadDatasetResponse;
import com.fenritec.api.response.LoadPriceListResponse;
import com.fenritec.api.response.PriceResponse;
import com.fenritec.api.response.ProcessProductResponse;
import com.fenritec.api.response.ProductsResponse;
import com.fenritec.api.response.ProvidersResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.api.response.SuppliersResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.databinding.ActivityEmoneyBinding;
import com.fenritec.databinding.LotoClientDataLayoutBinding;
import com.fenritec.databinding.SheetContentDatePickerBinding;
import com.fenritec.databinding.SheetContentPayDialogBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.AddDeleteFavoriteRepository;
import com.fenritec.repository.CheckAccountForEmoney;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.EmoneyRepository;
import com.fenritec.repository.SaveAccountForEmoney;
import com.fenritec.screens.home.menu.emoney.adapter.RVEmoneyCategoryAdapter;
import com.fenritec.screens.home.menu.emoney.adapter.RVEmoneyPriceAdapter;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.LockableBottomSheetBehavior;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.colorDialog.FavCustomizeDialog;
import com.fenritec.view.dialogs.PaymentDialog;
import com.fenritec.view.dialogs.SelectCardDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Serves as the click target for both list adapters and for the favourite customisation dialog. It
 * inherits the pay-flow, card-display, progress and dialog helpers it calls from
 * BasePayScreenActivity.
 */
public class EmoneyActivity extends BasePayScreenActivity implements
        RVEmoneyCategoryAdapter.OnItemClickShowDetails, RVEmoneyPriceAdapter.OnItemClickShowDetails,
        FavCustomizeDialog.ActionDialogListener {

    private final String TAG = EmoneyActivity.class.getSimpleName();
    /**
     * Request code for the web view that completes a payment from a return URL; onActivityResult
     * closes the screen or opens suggestions depending on the result.
     */
    private static final int PAY_INVOICE_3DS = 4;
    /**
     * Request code for the prompt screen that collects extra product data; its answers are sent
     * back through a second process-product request.
     */
    private static final int START_PROMPT_ACTIVITY = 5;

    @Inject
    IntentStarter intentStarter;

    private RecyclerView rvListCategory, rvListProducts;
    private RVEmoneyCategoryAdapter rvEmoneyCategoryAdapter;
    private RVEmoneyPriceAdapter rvPriceAdapter;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * sheetContentEmoney holds the price list that slides over the categories. sheetContentData
     * holds the account-details form, which setExtraDataLayout hides at start.
     */
    private BottomSheetBehavior<View> sheetContentEmoney, sheetContentData;
    private TextView textNamePay, textInfoPay, btnInfoPay, amountToPay, infoText, titleText, commissionTextView, textError;
    private LoadDatasetResponse datasetResponse;
    private LoadPriceListResponse priceListResponse;
    /**
     * Holds the product being bought. Once processing succeeds its value includes the commission.
     * Setting it to null cancels the flow, and the pay button then refuses to continue.
     */
    private EmoneyProductPrices emoneySelected;
    private ConstraintLayout commissionView;
    private ImageView cardTypePay, providerLogoPay, addFav;
    private LinearLayout btnPay, checkLayout;
    private Session session;
    /**
     * Product id passed when the screen opens from a favourite. With 0 nothing happens. With any
     * other value the dataset observer selects that product and processes it without a tap.
     */
    private int idFromFav;
    /**
     * The dataset observer and title logic read 0 as eMoney, 1 as gaming and 2 as license. The
     * value 2 also skips the account check in onCreate.
     */
    private int flagEmoneyOrGaming;
    private BottomSheetDialog modalSelectDate;
    private View separator;

    private ConstraintLayout layoutPayMethod;
    /**
     * Taken from the card-type response and sent with every process and create-transaction
     * request, so it stays 0 until card types have loaded.
     */
    private int serviceId;
    private InputMethodManager inputMethodManager;
    private SwipeRefreshLayout swipeToRefreshLayout;
    private ActivityEmoneyBinding binding;
    private SheetContentDatePickerBinding mBottomSheetDate;
    private TextView textCardNumberPay, textCardNamePay, textValuePay;
    private CheckBox checkTerms;
    private TextView checkTextAction;
    Gson gson = new Gson();
    /**
     * Commission in minor units from the last processed product. Display divides it by 100, so 150
     * shows as 1.50. payEmoney subtracts it again from the stored value.
     */
    private int commission = 0;
    @Inject
    EmoneyRepository repository;
    @Inject
    AddDeleteFavoriteRepository repositoryAddDelFav;
    @Inject
    CheckAccountForEmoney repositoryCheckAccount;
    @Inject
    SaveAccountForEmoney repositorySaveAccount;
    @Inject
    CreditCardRepo creditCardRepo;

    /**
     * A back press while the price sheet is open only collapses the sheet. It also restores the
     * title for the current mode, empties the price list and drops the selection and
     * GlobalData._gGuid, so a later payment cannot reuse them. Only a back press with the sheet
     * already collapsed leaves the screen.
     */
    @Override
    public void onBackPressed() {

        if (sheetContentEmoney.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            this.sheetContentEmoney.setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (this.flagEmoneyOrGaming == 2) {
                this.titleText.setText(this.getResources().getString(R.string.ecran_home_optiuni_license));
            } else {
                this.titleText.setText(this.getResources().getString(R.string.emoney_gaming));
            }
            this.rvPriceAdapter.animateTo(new ArrayList<>());
            GlobalData._gGuid = null;
            emoneySelected = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void injectDependencies() {
        // Builds the Dagger component from the application and repository components and fills the
        // @Inject fields. Every repository and the intent starter used below depend on these
        // fields.
        DaggerEmoneyComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    /**
     * Registers all result observers before starting the first request of the flow. This method
     * reads flagEmoneyOrGaming and session, which setupViews assigns, so both must already be set
     * when the branch below runs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityEmoneyBinding.inflate(this.getLayoutInflater());
        this.setContentViewNew(this.binding.getRoot());
        this.setUpPriceList();
        this.setUpGetData();
        this.setUpProcessProduct();
        this.setUpCreateTransaction();
        this.setAddDeleteFavRepo();
        this.setCardTypes();
        this.setCheckAccountRepo();
        this.setUpSaveAccountInfo();
        // License mode asks for card types straight away. The other modes first check the account
        // details, and the check-account observer asks for card types only once those details are
        // complete.
        if (this.flagEmoneyOrGaming == 2) {
            this.getCardTypes();
        } else {
            this.repositoryCheckAccount.checkAccountInfo(this, this.session);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Releases the subscriptions of the four repositories this screen drives. It also clears
        // the static GUID and the selection, so no later screen inherits a half-started purchase.
        this.repository.releaseSubscriptions(this);
        this.repositoryAddDelFav.releaseSubscriptions(this);
        this.repositoryCheckAccount.releaseSubscriptions(this);
        this.repositorySaveAccount.releaseSubscriptions(this);
        GlobalData._gGuid = null;
        this.emoneySelected = null;
        super.onDestroy();
    }

    @Override
    protected void setupViews() {
        // Reads the session and both intent extras first, because the title, the observers and
        // onCreate all branch on them. A missing extra defaults to 0, which means no favourite and
        // eMoney mode.
        this.session = this.getSessionInstance();
        this.inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.idFromFav = this.getIntent().getIntExtra("FLAG_FROM_FAV", 0);
        this.flagEmoneyOrGaming = this.getIntent().getIntExtra("FALG_GAMNEING_EMONEY", 0);
        this.sheetContentEmoney = BottomSheetBehavior.from(this.binding.contentEmoney.layoutProducts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManagerCategory = new LinearLayoutManager(this);
        this.infoText = this.binding.contentEmoney.infoText;
        this.titleText = this.binding.textTitle;
        if (this.flagEmoneyOrGaming == 2) {
            this.titleText.setText(this.getResources().getString(R.string.ecran_home_optiuni_license));
        }
        this.swipeToRefreshLayout = this.binding.swipeToRefresh;
        this.textError = this.binding.textError;
        this.rvListProducts = this.binding.contentEmoney.rvListProducts;
        this.rvListProducts.setLayoutManager(linearLayoutManager);
        this.rvListCategory = this.binding.rvListCategory;
        this.rvListCategory.setLayoutManager(linearLayoutManagerCategory);
        this.rvEmoneyCategoryAdapter = new RVEmoneyCategoryAdapter(this, this);
        // Both adapters are attached inside post(), so the assignment runs after the current
        // message on the UI thread rather than during inflation.
        this.rvListCategory.post(() -> {
            this.rvListCategory.setAdapter(rvEmoneyCategoryAdapter);
        });
        this.rvPriceAdapter = new RVEmoneyPriceAdapter(this, this);
        this.rvListProducts.post(() -> {
            this.rvListProducts.setAdapter(rvPriceAdapter);
        });
        this.binding.btnBack.setOnClickListener(v -> {this.onBackPressed();});
        // Locks the price sheet only when the layout provides a LockableBottomSheetBehavior. Any
        // other behaviour is left as it is.
        this.setLockedLayout(this.sheetContentEmoney);
        // The pay sheet is inflated once and reused. Its views are cached in fields here and
        // refilled by showBottomSheetPayDialog each time it opens.
        this.bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogThemeBottom);
        SheetContentPayDialogBinding bindingBottom = SheetContentPayDialogBinding.inflate(this.getLayoutInflater(), null, false);
        this.bottomSheetDialog.setContentView(bindingBottom.getRoot());
        this.btnPay = bindingBottom.viewBtn;
        this.checkTerms = bindingBottom.checkAgree;
        this.checkLayout = bindingBottom.checkLayout;
        this.checkTextAction = bindingBottom.checkboxText;
        this.separator = bindingBottom.separatorSecond;
        this.addFav = bindingBottom.ivFavorite;
        this.setSelectDateModal();
        this.setExtraDataLayout();
        // Does nothing without a selected product. A star that is already selected removes the
        // favourite directly with an empty colour and label. Otherwise the star opens
        // FavCustomizeDialog, whose onSaveFav callback adds the favourite with the chosen colour
        // and label.
        this.addFav.setOnClickListener(v -> {

            if (this.emoneySelected == null) {
                return;
            }
            if (this.addFav.isSelected()) {
                this.addFavourites("", "");
            } else {
                FavCustomizeDialog favCustomizeDialog = new FavCustomizeDialog(this);
                favCustomizeDialog.setDataToDialog(this.emoneySelected.getNameTitle(), this.emoneySelected.getPictureUrl(), false);
                favCustomizeDialog.setActionListener(this);
                favCustomizeDialog.show();
            }
        });
        // Checks run in this order: a selected product, then a card id that is neither null nor 0,
        // then a ticked terms box when the terms row is visible. The first two failures also clear
        // GlobalData._gGuid. Only when every check passes is the sheet dismissed and the base pay
        // flow started.
        this.btnPay.setOnClickListener(v -> {
            if (this.emoneySelected == null) {
                GlobalData._gGuid = null;
                this.showAlertDialog(null, this.getResources().getString(R.string.generic_error_bill_process_product), null);
                return;
            }
            if (this.getCardId() == null || this.getCardId() == 0) {
                GlobalData._gGuid = null;
                this.showAlertDialog(this.getResources().getString(R.string.payment_refused), this.getResources().getString(R.string.payment_refused_info), null);
                return;
            }
            if (!this.checkTerms.isChecked() && this.checkLayout.getVisibility() == View.VISIBLE) {
                Toast.makeText(this, this.getResources().getString(R.string.ecran_register_pasul_2_popup_termeni_nebifat), Toast.LENGTH_SHORT).show();
                return;
            }
            if (this.bottomSheetDialog != null && this.bottomSheetDialog.isShowing()) {
                this.bottomSheetDialog.dismiss();
            }
            this.payEmoneyActionBefore(this.emoneySelected);
        });
        // Tapping the payment details replaces the pay sheet with the card selector once card
        // types are known. With no card types loaded, it shows the card-type loader and requests
        // them instead.
        bindingBottom.layoutPayDetails.setOnClickListener(v -> {
            if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                this.bottomSheetDialog.dismiss();
                SelectCardDialog selectCardDialog = new SelectCardDialog(this, this.creditCardRepo);
                // The selector is set to eMoney mode when the product's contract is any of the
                // three contracts this screen lists.
                selectCardDialog.setEmoneyCardSelector(this.emoneySelected.getContractId() == GlobalData.E_MONEY_CONTRACT ||
                        this.emoneySelected.getContractId() == GlobalData.GAMING_CONTRACT ||
                        this.emoneySelected.getContractId() == GlobalData.LICENSE_CONTRACT);
                // The callbacks record whether the user picked a saved card or the no-card path
                // with a processor id. Dismissing the selector reopens the pay sheet and redraws
                // the chosen method from that flag.
                selectCardDialog.setActionListener(new SelectCardDialog.ActionDialogListener() {
                    @Override
                    public void onSelectCard() {
                        setFlagNoCardFlow(false);
                    }

                    @Override
                    public void onNoCardAction(Integer processorId) {
                        setFlagNoCardFlow(true);
                        setProcessorId(processorId);
                    }

                    @Override
                    public void dismissSelectorCard() {
                        bottomSheetDialog.show();
                        EmoneyActivity.this.setCardDataToScreenEMoney(
                                EmoneyActivity.this.isFlagNoCardFlow(),
                                EmoneyActivity.this.textCardNumberPay,
                                EmoneyActivity.this.textCardNamePay,
                                EmoneyActivity.this.cardTypePay,
                                EmoneyActivity.this.layoutPayMethod
                        );
                    }
                });
                selectCardDialog.show();
            } else {
                this.setShowLoadingCardType(true);
                this.getCardTypes();
            }
        });
        this.btnInfoPay = bindingBottom.btnInfo;
        this.textCardNumberPay = bindingBottom.textCardNumber;
        this.textCardNamePay = bindingBottom.textCardName;
        this.layoutPayMethod = bindingBottom.layoutPayMethod;
        this.textNamePay = bindingBottom.textName;
        this.cardTypePay = bindingBottom.cardType;
        this.amountToPay = bindingBottom.amountToPay;
        this.textInfoPay = bindingBottom.textInfo;
        this.textValuePay = bindingBottom.textValue;
        this.providerLogoPay = bindingBottom.providerLogo;
        this.commissionView = bindingBottom.layoutCommissionInfo;
        this.commissionTextView = bindingBottom.comissionInfoView;
        // The price list is requested here because setPriceGros reads it while the dataset is
        // mapped. If the list has not arrived by then, products keep their own value and currency.
        this.repository.sendLoadPriceList(this);
        // Pull-to-refresh reloads the price list and the card types. The dataset observer turns
        // refresh off once categories are showing.
        this.swipeToRefreshLayout.setOnRefreshListener(() -> {
            this.repository.sendLoadPriceList(this);
            this.getCardTypes();
        });
    }

    /**
     * Card-based payment path. It lets the base class run its part, passes the pay button to
     * inactivateReactivateButton, makes sure a GUID exists and then sends the transaction.
     */
    @Override
    protected void payAction(Boolean saveCard,
                             Integer processorId,
                             int transactionAmount,
                             int providerFeeAmount,
                             Integer providerFeeAmountCommission,
                             String flatten_json_metadata,
                             List<AdditionalDataResponse> additionalData,
                             Double amount,
                             int walletType,
                             String paymentMethodTokenId) {
        super.payAction(saveCard, processorId, transactionAmount, providerFeeAmount, providerFeeAmountCommission,
                flatten_json_metadata, additionalData, amount, walletType, paymentMethodTokenId);
        this.inactivateReactivateButton(this.btnPay);
        // Keeps the GUID created by processProduct when present, so the transaction carries the
        // same id as the processing step. A new one is generated only after it was cleared, for
        // example by a back press or a previous send.
        if (GlobalData._gGuid == null || GlobalData._gGuid.isEmpty()) {
            GlobalData._gGuid = UUID.randomUUID().toString();
        }
        this.payEmoney(processorId, saveCard, null);
    }
    /**
     * Token-based payment path. It always sends saveCard as false and uses getProcessorId, which
     * onNoCardAction sets through setProcessorId.
     */
    @Override
    protected void payActionGoogle(String token) {
        super.payActionGoogle(token);
        this.payEmoney(this.getProcessorId(), false, token);
    }

    /**
     * Hands the product to the base class pay flow.
     */
    private void payEmoneyActionBefore(EmoneyProductPrices emoneyProductPrices) {
        this.showPayFlowEmoney(emoneyProductPrices);
    }

    /**
     * Sends the create-transaction request for emoneySelected together with the card, processor
     * and service ids, the terms-tick state and an empty JSON array.
     */
    private void payEmoney(Integer processorId, Boolean saveCard, String googleToken) {
        // Coordinates fall back to null when the stored values do not parse. Latitude is parsed
        // first. If only longitude fails, the request carries a latitude with a null longitude. If
        // latitude fails, both are null.
        Double latitude = null;
        Double longitude;
        try {
            latitude = Double.parseDouble(PrefsManager.getInstance(this).getKeyLatitude());
            longitude = Double.parseDouble(PrefsManager.getInstance(this).getKeyLongitude());
        } catch (Exception e) {
            ExceptionHandler.logD(this.TAG, e);
            longitude = null;
        }
        // The product price already includes the commission, so it is sent separately
        this.repository.sendCreateTransaction(new CreateTransactionRequest(GlobalData._gGuid,
                this.getProductPrices().getId(),
                this.getProductPrices().getValue() - this.commission, this.commission,
                this.getProductPrices().getAdditional_data(), this.session, this.getCardId(), processorId, saveCard,
                this.serviceId, this.emoneySelected.getNameTitle(), this.gson.toJson(new ArrayList<>()), googleToken,
                latitude, longitude, this.checkTerms.isChecked()), this);
        // Clears the GUID right after sending, so a repeated payAction generates a new one. As an
        // example, a 5000 balance with a 150 commission is stored as 5150 and sent as 5000 plus a
        // separate 150.
        GlobalData._gGuid = null;
    }

    /**
     * Sets the value and currency shown for one mapped product. Products already priced in 946
     * keep their own value. For any other currency, the first price-list entry with the same id
     * and a local gross amount above 1 replaces both value and currency. For example, an entry
     * with local_amount_gros 4950 turns the product into 4950 in 946.
     */
    private void setPriceGros(ProductsResponse success, EmoneyProductPrices emoneyRes) {
        int _value = success.getValue();
        int _currency = success.getCurrency();
        // 946 is the local currency code; prices in other currencies use the local gross amount when available
        if (this.priceListResponse != null) {
            if (this.priceListResponse.getPrices() != null && !this.priceListResponse.getPrices().isEmpty() && 946 != _currency) {
                for (PriceResponse priceResponse : this.priceListResponse.getPrices()) {
                    if (success.getId() == priceResponse.getId()
                            && priceResponse.getLocal_amount_gros() != null && priceResponse.getLocal_amount_gros() > 1) {
                        _value = priceResponse.getLocal_amount_gros();
                        _currency = 946;
                        break;
                    }
                }
            }
        }
        emoneyRes.setValue(_value);
        emoneyRes.setCurrency(_currency);
    }

    /**
     * Sends the account form only when checkInsertedData returns a request. The keyboard is closed
     * before the save starts; on a validation failure nothing is sent and the keyboard stays open.
     */
    private void checkDataAndResend() {
        SaveAccountInfoEmoneyRequest saveAccountInfoEmoneyRequest = this.checkInsertedData();
        if (saveAccountInfoEmoneyRequest != null) {
            if (this.inputMethodManager != null) {
                this.inputMethodManager.hideSoftInputFromWindow(this.binding.contentDataView.getRoot().getWindowToken(), 0);
            }
            this.repositorySaveAccount.saveAccountInfo(this, saveAccountInfoEmoneyRequest);

        }
    }

    /**
     * Validates first name, last name, email presence, email format and birthday, in that order.
     * It marks only the first failing field and returns null. The birth date is read from the date
     * picker; the birthday text only displays it. On success the cached account data and the local
     * user email are updated at once, before the server answers.
     */
    private SaveAccountInfoEmoneyRequest checkInsertedData() {
        SaveAccountInfoEmoneyRequest saveAccountInfoEmoneyRequest = new SaveAccountInfoEmoneyRequest();
        LotoClientDataLayoutBinding lotoClientDataLayoutBinding = this.binding.contentDataView;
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
        if (!this.emailIsValid(lotoClientDataLayoutBinding.email.getText().toString())) {
            lotoClientDataLayoutBinding.tilEmail.setError("Invalid");
            return null;
        }
        if (lotoClientDataLayoutBinding.birthday.getText() == null || lotoClientDataLayoutBinding.birthday.getText().toString().isEmpty()) {
            lotoClientDataLayoutBinding.tilBirthday.setError("Invalid");
            return null;
        }
        saveAccountInfoEmoneyRequest.setBirthDate(this.mBottomSheetDate.datePicker.getDate());
        saveAccountInfoEmoneyRequest.setFirstName(lotoClientDataLayoutBinding.name.getText().toString());
        saveAccountInfoEmoneyRequest.setLastName(lotoClientDataLayoutBinding.lastName.getText().toString());
        saveAccountInfoEmoneyRequest.setEmail(lotoClientDataLayoutBinding.email.getText().toString());
        saveAccountInfoEmoneyRequest.setSession(this.session);
        if (GlobalData.getMyAccountDataResponse() != null && GlobalData.getMyAccountDataResponse().getAccount() != null) {
            GlobalData.getMyAccountDataResponse().getAccount().setBirthDate(this.mBottomSheetDate.datePicker.getDate());
            GlobalData.getMyAccountDataResponse().getAccount().setFirstName(lotoClientDataLayoutBinding.name.getText().toString());
            GlobalData.getMyAccountDataResponse().getAccount().setLastName(lotoClientDataLayoutBinding.lastName.getText().toString());
            GlobalData.getMyAccountDataResponse().getAccount().setEmail(lotoClientDataLayoutBinding.email.getText().toString());
            ApplicationData.getInstance().getLocalUserData().setEmail(lotoClientDataLayoutBinding.email.getText().toString());
        }
        return saveAccountInfoEmoneyRequest;
    }

    /**
     * Drives the result of a payment request. LOADING unticks the terms box, so any new attempt
     * must accept the terms again. SUCCESS chooses the next step: a payment token opens its
     * dedicated flow, otherwise a return URL opens the web view with PAY_INVOICE_3DS, otherwise
     * the response's error message is shown. COMPLETED resets the no-card flag and hides progress.
     */
    private void setUpCreateTransaction() {
        this.repository.getCreateTransactionRepository().observe(this, createTransactionResponseUtil -> {
                    if (createTransactionResponseUtil != null) {
                        if (createTransactionResponseUtil.getState() == ResourceUtil.State.LOADING) {
                            this.checkTerms.setChecked(false);
                            this.showProgress();
                        } else if (createTransactionResponseUtil.getState() == ResourceUtil.State.ERROR) {
                            this.hideProgress();
                            this.showDialogStatus(createTransactionResponseUtil.getMessage());
                        } else if (createTransactionResponseUtil.getState() == ResourceUtil.State.SUCCESS) {
                            CreateTransactionResponse _response = createTransactionResponseUtil.getData();
                            if (_response != null) {
                                if (_response.getRevolutToken() != null && !_response.getRevolutToken().isEmpty()) {
                                    this.showPayFlowRevolut(_response.getRevolutToken());
                                } else if (_response.paymentReturnUrl != null && !_response.paymentReturnUrl.isEmpty()) {
                                    this.intentStarter.goToGenericWebView(this, "emoney", _response.paymentReturnUrl, PAY_INVOICE_3DS, this.getResources().getString(R.string.payment_processing));
                                } else {
                                    this.showDialogStatus(_response.getErrorMessage());
                                }
                            } else {
                                this.showDialogStatus(this.getResources().getString(R.string.not_found));
                            }
                        } else if (createTransactionResponseUtil.getState() == ResourceUtil.State.COMPLETED) {
                            this.setFlagNoCardFlow(false);
                            this.hideProgress();
                        }
                    }
                }
        );
    }

    /**
     * Turns the loaded dataset into the category list. ERROR shows the error text and a toast.
     * COMPLETED stops both the refresh spinner and the progress indicator.
     */
    private void setUpGetData() {
        this.repository.getLoadDatasetRepository().observe(this, loadDatasetResponseUtil -> {
                    if (loadDatasetResponseUtil != null) {
                        ExceptionHandler.logD(this.TAG, "getLoadDatasetRepository [" + loadDatasetResponseUtil.getState() + "]");
                        if (loadDatasetResponseUtil.getState() == ResourceUtil.State.LOADING) {
                            this.swipeToRefreshLayout.setEnabled(true);
                            this.textError.setVisibility(View.GONE);
                            this.swipeToRefreshLayout.setRefreshing(false);
                        } else if (loadDatasetResponseUtil.getState() == ResourceUtil.State.ERROR) {
                            this.swipeToRefreshLayout.setRefreshing(false);
                            this.textError.setVisibility(View.VISIBLE);
                            this.hideProgress();
                            this.showErrorToast(loadDatasetResponseUtil.getMessage());
                        } else if (loadDatasetResponseUtil.getState() == ResourceUtil.State.SUCCESS) {
                            // Builds one list per contract from every supplier's providers,
                            // keeping only PIN or DIRECT types. Providers with any other contract
                            // are dropped. getType() is called on each provider, so every type
                            // must be non-null.
                            this.datasetResponse = loadDatasetResponseUtil.getData();
                            if (this.datasetResponse != null) {
                                ArrayList<EmoneyResponse> emoneyResponses = new ArrayList<>();
                                ArrayList<EmoneyResponse> gamingResponses = new ArrayList<>();
                                ArrayList<EmoneyResponse> licenseReponses = new ArrayList<>();
                                if (this.datasetResponse.getSuppliers() != null && !this.datasetResponse.getSuppliers().isEmpty()) {
                                    for (SuppliersResponse supplierResponse : this.datasetResponse.getSuppliers()) {
                                        for (ProvidersResponse prod : supplierResponse.getProviders()) {
                                            if (!prod.getType().isEmpty() && (prod.getType().equals("PIN") || prod.getType().equals("DIRECT"))) {
                                                if (prod.getContract_id() == GlobalData.E_MONEY_CONTRACT) {
                                                    emoneyResponses.add(new EmoneyResponse(1,
                                                            prod.getName(), prod.getLogo(), prod.getUtility_type(),
                                                            prod.getType(), this.mapObjectResponse(prod, supplierResponse.getId()),
                                                            prod.getContract_id()));
                                                } else if (prod.getContract_id() == GlobalData.GAMING_CONTRACT) {
                                                    gamingResponses.add(new EmoneyResponse(1,
                                                            prod.getName(), prod.getLogo(), prod.getUtility_type(),
                                                            prod.getType(), mapObjectResponse(prod, supplierResponse.getId()),
                                                            prod.getContract_id()));
                                                } else if (prod.getContract_id() == GlobalData.LICENSE_CONTRACT) {
                                                    licenseReponses.add(new EmoneyResponse(1,
                                                            prod.getName(), prod.getLogo(), prod.getUtility_type(),
                                                            prod.getType(), this.mapObjectResponse(prod, supplierResponse.getId()),
                                                            prod.getContract_id()));
                                                }
                                            }
                                        }
                                    }
                                    // Each list starts with a header item (type 0) for its category
                                    if (!emoneyResponses.isEmpty() && this.flagEmoneyOrGaming == 0) {
                                        emoneyResponses.add(0, new EmoneyResponse(
                                                0,
                                                "eMoney", "", "",
                                                null, null, GlobalData.E_MONEY_CONTRACT));
                                        this.rvEmoneyCategoryAdapter.setObjectsList(emoneyResponses);
                                    }
                                    // Only the list matching flagEmoneyOrGaming reaches the
                                    // adapter. An empty list leaves the adapter untouched, which
                                    // the check below then reports as the error text.
                                    if (!gamingResponses.isEmpty() && this.flagEmoneyOrGaming == 1) {
                                        gamingResponses.add(0, new EmoneyResponse(
                                                0,
                                                "Gaming", "", "",
                                                null, null, GlobalData.GAMING_CONTRACT));
                                        this.rvEmoneyCategoryAdapter.setObjectsList(gamingResponses);
                                    }
                                    if (!licenseReponses.isEmpty() && this.flagEmoneyOrGaming == 2) {
                                        licenseReponses.add(0, new EmoneyResponse(
                                                0,
                                                this.getResources().getString(
                                                        R.string.license), "", "",
                                                null, null, GlobalData.LICENSE_CONTRACT));
                                        this.rvEmoneyCategoryAdapter.setObjectsList(licenseReponses);
                                    }
                                    // Refresh is switched off once categories are showing. With no
                                    // categories, the error text appears and refresh stays
                                    // available for another try.
                                    if (this.rvEmoneyCategoryAdapter.getItems() != null && !this.rvEmoneyCategoryAdapter.getItems().isEmpty()) {
                                        this.swipeToRefreshLayout.setEnabled(false);
                                    } else {
                                        this.textError.setVisibility(View.VISIBLE);
                                    }
                                    this.swipeToRefreshLayout.setRefreshing(false);
                                    // When the screen was opened from a favourite, the price with
                                    // that id is marked as favourite. A new selection is built
                                    // from it and processed immediately, so the pay sheet opens
                                    // without a tap.
                                    if (this.idFromFav != 0 && this.rvEmoneyCategoryAdapter.getItems() != null) {
                                        for (EmoneyResponse res : this.rvEmoneyCategoryAdapter.getItems()) {
                                            if (res.getProductPrices() != null) {
                                                for (EmoneyProductPrices emoneyProductPrices : res.getProductPrices()) {
                                                    if (this.idFromFav == emoneyProductPrices.getId()) {
                                                        emoneyProductPrices.setIsFavorite(true);
                                                        emoneySelected = new EmoneyProductPrices(emoneyProductPrices, emoneyProductPrices.getValue());
                                                        this.processProduct();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (loadDatasetResponseUtil.getState() == ResourceUtil.State.COMPLETED) {
                            this.swipeToRefreshLayout.setRefreshing(false);
                            this.hideProgress();
                        }
                    }
                }
        );
    }

    /**
     * Only stores the price list for setPriceGros. LOADING and COMPLETED have no visible effect,
     * and errors appear as a toast.
     */
    private void setUpPriceList() {
        this.repository.getLoadPriceListRepository().observe(this, loadPriceListResponseUtil -> {
                    if (loadPriceListResponseUtil != null) {
                        ExceptionHandler.logD(this.TAG, "getLoadPriceListRepository [" + loadPriceListResponseUtil.getState() + "]");
                        if (loadPriceListResponseUtil.getState() == ResourceUtil.State.ERROR) {
                            this.showErrorToast(loadPriceListResponseUtil.getMessage());
                        } else if (loadPriceListResponseUtil.getState() == ResourceUtil.State.SUCCESS) {
                            this.priceListResponse = loadPriceListResponseUtil.getData();
                        }
                    }
                }
        );
    }

    @Nullable
    private List<EmoneyProductPrices> mapObjectResponse(ProvidersResponse prod, int supplierId) {
        if (prod.getProducts() != null) {
            List<EmoneyProductPrices> emoneyProductPricesList = new ArrayList<>();
            for (ProductsResponse emoneyResponse : prod.getProducts()) {
                EmoneyProductPrices emoneyProductPrices = new EmoneyProductPrices();
                this.setPriceGros(emoneyResponse, emoneyProductPrices);
                emoneyProductPrices.setDescription(emoneyResponse.getProvider_display_text2());
                emoneyProductPrices.setId(emoneyResponse.getId());
                emoneyProductPrices.setType(prod.getType());
                emoneyProductPrices.setNameTitle(emoneyResponse.getName());
                emoneyProductPrices.setPictureUrl(prod.getLogo());
                emoneyProductPrices.setPeriod_valability(emoneyResponse.getPeriod_valability());
                emoneyProductPrices.setPeriod_grace(emoneyResponse.getPeriod_grace());
                emoneyProductPrices.setPeriod_activity(emoneyResponse.getPeriod_activity());
                emoneyProductPrices.setOrder(emoneyResponse.getOrder());
                emoneyProductPrices.setContractId(prod.getContract_id());
                emoneyProductPrices.setSupplierId(supplierId);
                emoneyProductPricesList.add(emoneyProductPrices);
            }
            return emoneyProductPricesList;
        }
        return null;
    }

    /**
     * Handles the result of processing the selected product. LOADING and ERROR drive the progress
     * indicator and a toast. COMPLETED resets the no-card flag and hides progress.
     */
    private void setUpProcessProduct() {
        this.repository.getProcessProductForEmoneyRepository().observe(this, processProductResponseUtil -> {
                    if (processProductResponseUtil != null) {
                        ExceptionHandler.logD(this.TAG, "getProcessProductForEmoneyRepository [" + processProductResponseUtil.getState() + "]");
                        if (processProductResponseUtil.getState() == ResourceUtil.State.LOADING) {
                            this.showProgress();
                        } else if (processProductResponseUtil.getState() == ResourceUtil.State.ERROR) {
                            this.hideProgress();
                            this.showErrorToast(processProductResponseUtil.getMessage());
                        } else if (processProductResponseUtil.getState() == ResourceUtil.State.SUCCESS) {
                            ProcessProductResponse processProductResponse = processProductResponseUtil.getData();
                            if (processProductResponse != null) {
                                // When the server asks for extra data, the user goes to the prompt
                                // screen. onActivityResult then processes the product again with
                                // the answers, and the pay sheet opens only after that second pass
                                // succeeds.
                                if (processProductResponse.getAdditional_data() != null &&
                                        !processProductResponse.getAdditional_data().isEmpty()) {
                                    this.intentStarter.goToPromptRequestActivity(this, null, null,
                                            processProductResponse.getAdditional_data(), EmoneyActivity.START_PROMPT_ACTIVITY);
                                } else {
                                    // The commission is added into the stored value so the sheet
                                    // shows the total. A non-zero balance replaces the value, and
                                    // for a non-946 product the currency also switches to 946: a
                                    // balance of 5000 with a commission of 150 gives 5150. With no
                                    // balance, the price's own value grows, so 2000 becomes 2150.
                                    this.commission = processProductResponse.getCommission();
                                    if (this.emoneySelected.getCurrency() != 946 &&
                                            processProductResponse.getBalance() != null &&
                                            processProductResponse.getBalance() != 0) {
                                        this.emoneySelected.setCurrency(946);
                                        this.emoneySelected.setValue(processProductResponse.getBalance() + this.commission);
                                    } else if (processProductResponse.getBalance() != null && processProductResponse.getBalance() != 0) {
                                        this.emoneySelected.setValue(processProductResponse.getBalance() + this.commission);
                                    } else {
                                        this.emoneySelected.setValue(this.emoneySelected.getValue() + this.commission);
                                    }
                                    // A terms URL makes the checkbox row visible, and the pay
                                    // button then requires the box ticked. Tapping the text opens
                                    // the URL. Without a URL the row is hidden and no tick is
                                    // needed.
                                    if (processProductResponse.getTermsUrl() != null && !processProductResponse.getTermsUrl().isEmpty()) {
                                        this.checkLayout.setVisibility(View.VISIBLE);
                                        this.separator.setVisibility(View.VISIBLE);
                                        this.checkTextAction.setOnClickListener(v ->
                                                this.intentStarter.goToGenericWebView(this,
                                                        "", processProductResponse.getTermsUrl(), 0, "")
                                        );
                                    } else {
                                        this.checkLayout.setVisibility(View.GONE);
                                        this.separator.setVisibility(View.GONE);
                                    }
                                    this.showBottomSheetPayDialog(this.emoneySelected);
                                }
                            } else {
                                this.showErrorToast(this.getResources().getString(R.string.not_found));
                            }
                        } else if (processProductResponseUtil.getState() == ResourceUtil.State.COMPLETED) {
                            this.setFlagNoCardFlow(false);
                            this.hideProgress();
                        }
                    }
                }
        );
    }

    /**
     * Each processing run starts a new GUID. The prompt resend and payAction reuse it, so those
     * requests share one id with this one.
     */
    private void processProduct() {
        GlobalData._gGuid = UUID.randomUUID().toString();
        this.repository.sendProcessProduct(new ProcessProductRequest(
                GlobalData._gGuid, this.emoneySelected.getId(), "",
                this.serviceId, this.emoneySelected.getSupplierId(), null, this.session), this);
    }

    /**
     * Refuses to open when the sheet is missing or already showing, and then also clears the
     * selection and GUID so the flow ends instead of stacking. Amounts are in minor units, so a
     * value of 5150 shows as 51.50 next to the label for the product's currency code.
     */
    private void showBottomSheetPayDialog(EmoneyProductPrices emoneyProductPrices) {
        if (this.bottomSheetDialog == null || this.bottomSheetDialog.isShowing()) {
            this.emoneySelected = null;
            GlobalData._gGuid = null;
            return;
        }
        if (this.emoneySelected == null) {
            this.emoneySelected = null;
            GlobalData._gGuid = null;
            return;
        }
        String currency = GlobalData.CURRENCY.getCurrencyType(this.emoneySelected.getCurrency());
        // The commission row appears only for a non-zero commission, labelled in the same currency
        // as the total.
        if (this.commission != 0) {
            this.commissionView.setVisibility(View.VISIBLE);
            this.commissionTextView.setText(
                    String.format(this.getResources().getString(R.string.commission_emoney),
                            AmountFormatter.doubleToStringDecimals((double) this.commission / 100), currency));
        } else {
            this.commissionView.setVisibility(View.GONE);
        }
        this.addFav.setSelected(this.emoneySelected.getIsFavorite());
        this.btnInfoPay.setText(String.format(
                Locale.getDefault(), this.getResources().getString(R.string.pay_double), AmountFormatter.doubleToStringDecimals((double) this.emoneySelected.getValue() / 100), currency));
        this.textNamePay.setText(this.emoneySelected.getNameTitle());
        this.amountToPay.setText(String.format(
                Locale.getDefault(), "%1s %2s", AmountFormatter.doubleToStringDecimals((double) this.emoneySelected.getValue() / 100), currency));
        this.textInfoPay.setText(this.emoneySelected.getDescription());
        this.textValuePay.setText(String.format(
                Locale.getDefault(), "%1s %2s",
                AmountFormatter.doubleToStringDecimals((double) emoneyProductPrices.getValue() / 100), currency));
        // Loads the provider logo with Picasso. If the URL is missing or the load fails, it falls
        // back to a built-in logo chosen by contract.
        if (this.emoneySelected.getPictureUrl() != null && !this.emoneySelected.getPictureUrl().isEmpty()) {
            Picasso.get()
                    .load(this.emoneySelected.getPictureUrl())
                    .into(this.providerLogoPay, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            EmoneyActivity.this.setImageLogoDefault(emoneySelected.getContractId(), providerLogoPay);
                        }
                    });
        } else {
            this.setImageLogoDefault(this.emoneySelected.getContractId(), this.providerLogoPay);
        }
        this.trackEventCampaign(this, "emoney_pay_view", new Bundle());
        this.bottomSheetDialog.show();
    }

    private void setImageLogoDefault(int contractEmoneyId, ImageView view) {
        // Any contract other than eMoney or gaming gets the license logo.
        view.setImageResource(contractEmoneyId == GlobalData.E_MONEY_CONTRACT ? R.drawable.ic_e_money_logo_no :
                contractEmoneyId == GlobalData.GAMING_CONTRACT ? R.drawable.ic_gaming_logo_no :
                        R.drawable.ic_license_logo_no);
    }

    private void setLockedLayout(BottomSheetBehavior<View> bottomSheetBehavior) {
        if (bottomSheetBehavior instanceof LockableBottomSheetBehavior) {
            ((LockableBottomSheetBehavior) bottomSheetBehavior).setLocked(true);
        }
    }

    /**
     * Makes the sheet hideable and hides it. The account form starts out of view this way until
     * the check-account observer expands it.
     */
    private void setSheetHideStatusInit(BottomSheetBehavior<View> bottomSheetBehavior) {
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void showErrorToast(String message) {
        Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the final status dialog after vibration and event tracking. The first button returns
     * RESULT_CANCELED and closes the screen. The second opens suggestions and also closes the
     * screen.
     */
    private void showDialogStatus(String message) {
        this.vibratePhoneAtBuy(false);
        this.trackEventCampaign(this, "emoney_pay", new Bundle());
        this.showDialogPayment(true, null, message,
                this.getResources().getString(R.string.home_tab), this.getResources().getString(R.string.feedback_btn_txt), false, new PaymentDialog.ActionDialogListener() {
                    @Override
                    public void onButton1Action() {
                        Intent intent = new Intent();
                        EmoneyActivity.this.setResult(RESULT_CANCELED, intent);
                        EmoneyActivity.this.finish();
                    }

                    @Override
                    public void onButton2Action() {
                        EmoneyActivity.this.intentStarter.gotoSuggestionsActivity(EmoneyActivity.this);
                        EmoneyActivity.this.finish();
                    }
                });
    }

    /**
     * Category tap: sets the title and expands the price sheet to show that category's prices. It
     * shows the info text instead when the adapter is empty or the category has no prices. The
     * header item at position 0 was built with null prices, so tapping it would only show the info
     * text.
     */
    @Override
    public void onProductSelected(EmoneyResponse emoneyResponse) {
        this.titleText.setText(emoneyResponse.getNameTitle());
        if (this.sheetContentEmoney.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            this.sheetContentEmoney.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        if (this.rvEmoneyCategoryAdapter.getItems() != null && !this.rvEmoneyCategoryAdapter.getItems().isEmpty()) {
            this.infoText.setVisibility(View.GONE);
            if (emoneyResponse.getProductPrices() != null && !emoneyResponse.getProductPrices().isEmpty()) {
                this.rvPriceAdapter.animateTo(emoneyResponse.getProductPrices());
            } else {
                this.infoText.setVisibility(View.VISIBLE);
            }
        } else {
            this.infoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Price tap: processes a new EmoneyProductPrices built from the tapped item rather than the
     * item itself. The pay sheet opens from the process observer, not here.
     */
    @Override
    public void onProductPriceSelected(EmoneyProductPrices emoneyPricesResponse) {
        this.emoneySelected = new EmoneyProductPrices(emoneyPricesResponse, emoneyPricesResponse.getValue());
        this.processProduct();
    }

    /**
     * Returns a watcher that clears the layout's error on every text change, so a field marked by
     * checkInsertedData resets on its next edit.
     */
    private TextWatcher removeError(TextInputLayout til) {

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                til.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Requests the card types for this screen. The observer in setCardTypes handles the answer and
     * continues the flow from there.
     */
    private void getCardTypes() {
        this.creditCardRepo.getCardType(this,
                new RequestCardType(this.session, "EMONEY_GAMING", "EMONEY_GAMING"));
    }

    private void setPayActionButton() {
        if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
            this.btnInfoPay.setTextColor(ContextCompat.getColor(this, R.color.text_black));
            this.btnPay.setEnabled(true);
        } else {
            this.btnInfoPay.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
            this.btnPay.setEnabled(false);
        }
    }

    /**
     * Handles the card-type answer. LOADING shows progress only in license mode, where no account
     * check ran first. ERROR still requests product info, so the list can load without card types,
     * and redraws the payment method. SUCCESS stores the processor ids globally and the service
     * id, then requests product info. Null data shows a generic error.
     */
    private void setCardTypes() {
        this.creditCardRepo.getCardTypeLiveData().observe(this, util -> {
                    if (util != null) {
                        if (util.getState() == ResourceUtil.State.LOADING) {
                            if (this.flagEmoneyOrGaming == 2) {
                                this.showProgress();
                            }
                        } else if (util.getState() == ResourceUtil.State.ERROR) {
                            this.repository.getProductsInfo(this, new CheckForUpdatesRequest());
                            this.setCardDataToScreenEMoney(
                                    this.isFlagNoCardFlow(),
                                    this.textCardNumberPay,
                                    this.textCardNamePay,
                                    this.cardTypePay,
                                    this.layoutPayMethod
                            );
                        } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                            ResponseCardType responseCardType = util.getData();
                            if (responseCardType != null) {
                                GlobalData.cardTypesList = responseCardType.getProcessorsIds();
                                this.serviceId = responseCardType.getServiceId();
                                this.repository.getProductsInfo(this, new CheckForUpdatesRequest());
                            } else {
                                this.showAlertDialog(null,
                                        this.getResources().getString(R.string.generic_error_message_code), null);
                            }
                        } else if (util.getState() == ResourceUtil.State.COMPLETED) {
                            this.setCardDataToScreenEMoney(
                                    this.isFlagNoCardFlow(),
                                    this.textCardNumberPay,
                                    this.textCardNamePay,
                                    this.cardTypePay,
                                    this.layoutPayMethod
                            );
                        }
                    }
                }
        );
    }

    /**
     * Builds the birth-date sheet. OK with a date after the current moment shows an alert and
     * keeps the sheet open. Any earlier date is written, formatted, into the birthday field and
     * the sheet closes.
     */
    private void setSelectDateModal() {
        this.modalSelectDate = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccountDraggable);
        SheetContentDatePickerBinding binding = SheetContentDatePickerBinding.inflate(this.getLayoutInflater(), null, false);
        this.mBottomSheetDate = binding;
        this.modalSelectDate.setContentView(binding.getRoot());
        this.mBottomSheetDate.btnClose.setOnClickListener(v -> this.modalSelectDate.dismiss());
        this.mBottomSheetDate.btnOk.setOnClickListener(v -> {
            Date date = this.mBottomSheetDate.datePicker.getDate();
            if (date.compareTo(new Date()) > 0) {
                this.showAlertDialog(this.getResources().getString(R.string.error),
                        this.getResources().getString(R.string.err_invalid_date), null);
            } else {
                this.binding.contentDataView.birthday.setText(DateUtils.formatDate(date));
                this.modalSelectDate.dismiss();
            }
        });
    }

    /**
     * Prepares the account form, which starts hidden. Its toolbar back finishes the whole activity
     * rather than just hiding the form. Only name, last name, email and birthday stay visible; the
     * address, identity and confirmation fields are hidden.
     */
    private void setExtraDataLayout() {
        this.sheetContentData = BottomSheetBehavior.from(this.binding.contentDataView.dataColector);
        this.setSheetHideStatusInit(this.sheetContentData);

        this.binding.contentDataView.toolbar.setOnBackPressedListener(this::finish);
        this.binding.contentDataView.toolbar.setToolbarTitle(this.getResources().getString(R.string.account_details));
        this.binding.contentDataView.email.addTextChangedListener(this.getValidMailWatcher(this.binding.contentDataView.tilEmail));
        this.binding.contentDataView.viewBtnSave.setOnClickListener(v -> this.checkDataAndResend());
        this.binding.contentDataView.name.addTextChangedListener(this.removeError(this.binding.contentDataView.tilName));
        this.binding.contentDataView.lastName.addTextChangedListener(this.removeError(this.binding.contentDataView.tilLast));
        this.binding.contentDataView.birthday.addTextChangedListener(this.removeError(this.binding.contentDataView.tilBirthday));
        this.binding.contentDataView.birthday.setOnClickListener(v -> {
            this.mBottomSheetDate.textInfo.setText(this.getResources().getString(R.string.hint_birth_date));
            this.modalSelectDate.show();
        });
        this.binding.contentDataView.dataColector.setVisibility(View.VISIBLE);
        this.binding.contentDataView.disclaimer.setVisibility(View.VISIBLE);
        this.binding.contentDataView.tilBirthday.setVisibility(View.VISIBLE);
        this.binding.contentDataView.tilCity.setVisibility(View.GONE);
        this.binding.contentDataView.tilCountry.setVisibility(View.GONE);
        this.binding.contentDataView.tilCounty.setVisibility(View.GONE);
        this.binding.contentDataView.tilAddress.setVisibility(View.GONE);
        this.binding.contentDataView.confirmLayout.setVisibility(View.GONE);
        this.binding.contentDataView.tilCnp.setVisibility(View.GONE);
    }

    /**
     * On a successful save, the form is collapsed and card types are requested, continuing the
     * flow exactly as after a complete account check. This branch does not hide the progress
     * indicator. ERROR shows the message and leaves the form open for corrections.
     */
    private void setUpSaveAccountInfo() {
        this.repositorySaveAccount.getSaveAccountForEmoneyLiveData()
                .observe(this, util -> {
                    if (util != null) {
                        if (util.getState() == ResourceUtil.State.LOADING) {
                            this.showProgress();
                        } else if (util.getState() == ResourceUtil.State.ERROR) {
                            this.hideProgress();
                            this.showAlertDialog(null, util.getMessage(), null);
                        } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                            Message msg = util.getData();
                            if (msg != null) {
                                if (this.sheetContentData.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                    this.sheetContentData.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                }
                                this.getCardTypes();
                            } else {
                                this.hideProgress();
                                this.showAlertDialog(null, this.getResources().getString(R.string.not_found), null);
                            }
                        }
                    }
                });
    }

    /**
     * Account check. LOADING shows progress and collapses the form. ERROR or an empty response
     * closes the screen. SUCCESS prefills the fields and the picker default; if any value is
     * missing, the form is expanded and the flow waits for the user to save. If the form was
     * already expanded, execution falls through to requesting card types.
     */
    private void setCheckAccountRepo() {
        this.repositoryCheckAccount.getCheckAccountInfoEmoneyLiveData()
                .observe(this, util -> {
                    if (util != null) {
                        if (util.getState() == ResourceUtil.State.LOADING) {
                            this.showProgress();
                            if (this.sheetContentData.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                this.sheetContentData.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            }
                        } else if (util.getState() == ResourceUtil.State.ERROR) {
                            this.hideProgress();
                            Toast.makeText(this, util.getMessage(), Toast.LENGTH_SHORT).show();
                            this.finish();
                        } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                            CheckAccountEmoneyResponse response = util.getData();
                            if (response != null) {
                                if (response.getFirstName() != null && !response.getFirstName().isEmpty()) {
                                    this.binding.contentDataView.name.setText(response.getFirstName());
                                }
                                if (response.getLastName() != null && !response.getLastName().isEmpty()) {
                                    this.binding.contentDataView.lastName.setText(response.getLastName());
                                }
                                if (response.getEmail() != null && !response.getEmail().isEmpty()) {
                                    this.binding.contentDataView.email.setText(response.getEmail());
                                }
                                if (response.getBirthDate() != null) {
                                    this.binding.contentDataView.birthday.setText(DateUtils.formatDate(response.getBirthDate()));
                                    this.mBottomSheetDate.datePicker.setDefaultDate(response.getBirthDate());
                                }
                                if (response.getFirstName() == null || response.getFirstName().isEmpty() ||
                                        response.getLastName() == null || response.getLastName().isEmpty() ||
                                        response.getEmail() == null || response.getEmail().isEmpty() ||
                                        response.getBirthDate() == null) {
                                    this.hideProgress();
                                    if (this.sheetContentData.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                                        this.sheetContentData.setState(BottomSheetBehavior.STATE_EXPANDED);
                                        return;
                                    }
                                }
                                this.getCardTypes();
                            } else {
                                this.hideProgress();
                                Toast.makeText(this, this.getResources().getString(R.string.generic_error_message_code), Toast.LENGTH_SHORT).show();
                                this.finish();
                            }
                        }
                    }
                });
    }

    /**
     * A successful answer flips the star rather than reading favourite state from the server, so
     * the icon changes once per successful add or delete. An error only hides progress.
     */
    private void setAddDeleteFavRepo() {
        this.repositoryAddDelFav.getAddDeleteFavoriteLiveData().observe(this, util -> {
            if (util != null) {
                if (util.getState() == ResourceUtil.State.LOADING) {
                    this.showProgress();
                } else if (util.getState() == ResourceUtil.State.ERROR) {
                    this.hideProgress();
                } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                    if (util.getData() != null) {
                        this.addFav.setSelected(!this.addFav.isSelected());
                    }
                } else if (util.getState() == ResourceUtil.State.COMPLETED) {
                    this.hideProgress();
                }
            }
        });
    }

    /**
     * Builds the favourite item. The service type comes from the contract (Gaming, License,
     * otherwise Emoney), the product id becomes the service id and the provider logo is attached.
     * The add/delete flag is the inverse of the star: an unselected star sends true and a selected
     * one sends false.
     */
    private void addFavourites(String colorCode, String namePref) {
        AddFavoriteRequest addFavoriteRequest = new AddFavoriteRequest();
        addFavoriteRequest.setSession(this.session);
        FavoriteItem item = new FavoriteItem();
        String serviceType = this.emoneySelected.getContractId() == GlobalData.GAMING_CONTRACT ? "Gaming" :
                this.emoneySelected.getContractId() == GlobalData.LICENSE_CONTRACT ? "License" : "Emoney";
        item.setServiceType(serviceType);
        item.setName(namePref);
        item.setBgColor(colorCode);
        item.setKey("");
        item.setServiceId(String.valueOf(this.emoneySelected.getId()));
        item.setLogo(this.emoneySelected.getPictureUrl());
        addFavoriteRequest.setFavoriteItem(item);
        this.repositoryAddDelFav.addDeleteFavoriteItem(this, addFavoriteRequest, !this.addFav.isSelected(), 0);
    }

    /**
     * Called by FavCustomizeDialog with the chosen colour and label, which become the new
     * favourite's background and name.
     */
    @Override
    public void onSaveFav(String bgColor, String label) {
        this.addFavourites(bgColor, label);
    }

    /**
     * For the payment web view, RESULT_OK closes the screen. A cancel whose action is "Feedback
     * negativ" opens suggestions and closes it. Any other result leaves the screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EmoneyActivity.PAY_INVOICE_3DS:
                if (resultCode == RESULT_OK) {
                    this.finish();
                } else if (resultCode == RESULT_CANCELED && data != null && data.getAction() != null && data.getAction().equals("Feedback negativ")) {
                    this.intentStarter.gotoSuggestionsActivity(this);
                    this.finish();
                }
                break;
            case EmoneyActivity.START_PROMPT_ACTIVITY:
                // The prompt answer is ignored unless the result is OK, data is present and a
                // product is still selected. Only the first answer is stored on the product, but
                // the whole array goes with the resend, which reuses the current GUID.
                if (resultCode == RESULT_OK && data != null && this.emoneySelected != null) {
                    Parcelable[] parcelable = data.getParcelableArrayExtra("prompt_data");
                    if (parcelable != null) {
                        AdditionalDataResponse[] additionalData = new AdditionalDataResponse[parcelable.length];
                        for (int i = 0; i < parcelable.length; i++) {
                            additionalData[i] = (AdditionalDataResponse) parcelable[i];
                        }
                        if (this.emoneySelected.getAdditional_data() == null) {
                            this.emoneySelected.setAdditional_data(new ArrayList<>());
                        }
                        this.emoneySelected.getAdditional_data().add(additionalData[0]);
                        this.repository.sendProcessProduct(new ProcessProductRequest(GlobalData._gGuid, this.emoneySelected.getId(), "",
                                this.serviceId, this.emoneySelected.getSupplierId(), Arrays.asList(additionalData), this.session), this);
                    }
                }
                break;
        }
    }
}
