/*
 * Runs a payment screen in one of several modes chosen by the AUTO_TAXES_TYPE intent extra: a
 * bridge-tax flow ("taxaPod"), or provider lists for donations, gift cards and, by default, auto
 * taxes. onCreate registers observers on the process-product, card-type and create-transaction
 * LiveData and then requests card types. The card-type answer supplies serviceId and a commission,
 * and in taxaPod mode it starts the first process-product request. Each process-product answer
 * opens a prompt screen for more data, fills the location list, or fills and expands the pay
 * bottom sheet. The payAction and payActionGoogle overrides lead to payTaxes, whose
 * create-transaction answer opens a token flow, a web view or a status dialog, with a request GUID
 * in GlobalData._gGuid shared across these steps.
 */
package com.fenritec.screens.home.menu.bridgetax;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.MenuItem;
import com.fenritec.api.model.Session;
import com.fenritec.api.model.filterModel.AditionalDataRoadToll;
import com.fenritec.api.request.BaseRechargeRequest;
import com.fenritec.api.request.CreateTransactionRequest;
import com.fenritec.api.request.ProcessProductRequest;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.CreateTransactionResponse;
import com.fenritec.api.response.DetailsResponse;
import com.fenritec.api.response.ProcessProductResponse;
import com.fenritec.api.response.ProductsResponse;
import com.fenritec.api.response.ProvidersResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.api.response.SuppliersResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityRoadTaxBinding;
import com.fenritec.databinding.SheetContentPayRoadTaxBinding;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.ProcessProductRepo;
import com.fenritec.screens.home.menu.billpay.adapter.AdapterPayItem;
import com.fenritec.screens.home.menu.bridgetax.adapter.AdapterTaxesProviders;
import com.fenritec.screens.home.menu.bridgetax.adapter.RVBridgeTaxAdapter;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ViewUtils;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.CustomToolbarSecondary;
import com.fenritec.view.dialogs.PaymentDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Acts as its own toolbar close listener, as the listener for location picks in the bridge-tax
 * list and for provider picks in the provider list, so these callbacks all act on the same
 * mMenuItemToProcess and processProductResponse fields.
 */
public class BridgeTaxActivity extends BasePayScreenActivity implements CustomToolbarSecondary.OnCloseActionListener, RVBridgeTaxAdapter.OnItemClickShowDetails, AdapterTaxesProviders.OnClickSelectSupplier {


    private final String TAG = BridgeTaxActivity.class.getSimpleName();


    //<editor-fold desc="Constants">
    private static final int PAY_INVOICE_3DS = 4;
    private static final int START_PROMPT_ACTIVITY = 5;

    //</editor-fold>


    private final Gson gson = new Gson();
    private RecyclerView rvListCategory;
    private RecyclerView rvPayItems;
    private BottomSheetBehavior<View> sheetContentPay;
    private LinearLayout actionBtnPay;

    private TextView actionBtnInfo;
    private TextView textInfoTypeSupplier;
    private ImageView mLogoPay;
    private TextView paymentAmountInfoEdit;
    private TextView textDetails;
    /**
     * The next four fields hold the arguments of the last payAction call, so payTaxes can still
     * build the transaction when it runs later from payActionGoogle with a token.
     */
    private int amountToPayG;
    private Integer dashIdG;
    private String dataJsonG;
    private int prodIdG;
    private InputMethodManager inputMethodManager;
    @Inject
    IntentStarter intentStarter;
    @Inject
    CreditCardRepo creditCardRepo;
    @Inject
    ProcessProductRepo repositoryProcessProduct;
    private AdapterPayItem adapterPayItem;

    private AdapterTaxesProviders adapterProviders;
    /**
     * Latest successful process-product answer. It is null until the first answer and is set back
     * to null when the pay sheet is closed, which makes checkDataToSend refuse to pay.
     */
    private ProcessProductResponse processProductResponse;
    private ActivityRoadTaxBinding binding;
    private String actionType;
    private MenuItem mMenuItemToProcess;
    private Session session;
    private RVBridgeTaxAdapter rvAdapter;
    /**
     * Commission from the card-type answer, cast to int. createMenuItem copies it into each item,
     * so items built before that answer arrives carry 0.
     */
    private int commission = 0;
    /**
     * Set when processProductData(true) sends the first bridge-tax request. The next bridge-tax
     * answer with additional data is then read as the location list instead of opening the prompt
     * screen, and the flag is cleared.
     */
    private boolean firstStep = false;
    /**
     * Service id from the card-type answer. It is sent with every process-product and
     * create-transaction request, so those sent before that answer carry 0.
     */
    private int serviceId;

    /**
     * Returns the amount to show, in minor units. If the item has a non-zero amount, the result is
     * that amount plus the response commission, which is also written back into the item; for
     * example 500 + 30 gives 530, shown as 5.30. A DONATIONS_TREE item, or an item without an
     * amount, uses the response balance plus the commission instead. A null commission or balance
     * counts as 0. processProductResponse must be non-null here.
     */
    private double getAmountCalculated() {
        int amount = 0;
        Integer commission = processProductResponse.getCommission();
        if (commission == null) {
            commission = 0;
        }

        if (mMenuItemToProcess != null && mMenuItemToProcess.getAmount() != null && mMenuItemToProcess.getAmount() != 0) {
            // DONATIONS_TREE items ignore their own amount and take the server balance, so only
            // the non-tree branch returns early.
            if (mMenuItemToProcess.getType()!=null&&mMenuItemToProcess.getType().equalsIgnoreCase("DONATIONS_TREE")){
                if (processProductResponse.getBalance() != null) {
                    amount = processProductResponse.getBalance();
                }
            }else {
                mMenuItemToProcess.setCommission(commission);
                return mMenuItemToProcess.getAmount() + mMenuItemToProcess.getCommission();
            }
        } else if (processProductResponse.getBalance() != null) {
            amount = processProductResponse.getBalance();
        }
        // Reached by the DONATIONS_TREE branch and by the balance branch, so the commission is
        // added exactly once on each path.
        amount += commission;

        return amount;
    }

    @Override
    protected void injectDependencies() {
        // Builds the Dagger component from the application's components and fills the @Inject
        // fields; the three repositories used below come from here.
        DaggerBridgeTaxComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }


    /**
     * Runs when a provider row is tapped in the non-bridge modes. It makes the row the current
     * item, starts a fresh request GUID and asks the server to process the product. Product id 0
     * falls back to the id of the first listed product if there is one; otherwise 0 is sent.
     */
    @Override
    public void onClickSupplier(MenuItem menuItemFrag) {
        mMenuItemToProcess = menuItemFrag;
        GlobalData._gGuid = UUID.randomUUID().toString();
        int idProvider = mMenuItemToProcess.getProductId();
        if (idProvider == 0 && mMenuItemToProcess.getProducts() != null && !mMenuItemToProcess.getProducts().isEmpty()) {
            if (mMenuItemToProcess.getProducts().get(0) != null) {
                idProvider = mMenuItemToProcess.getProducts().get(0).getId();
            }
        }

        // A single space is passed where the other requests pass the item's barcode.
        repositoryProcessProduct.sendProcessProduct(new ProcessProductRequest(GlobalData._gGuid, idProvider, " ",serviceId, mMenuItemToProcess.getAdditionalDataResponse(), session), this);

    }

    /**
     * Reads the session, builds the pay sheet and then sets up the list by mode. taxaPod gets the
     * bridge-tax adapter and a correction button. The other modes pick a provider contract id and
     * list that contract's products. actionType must already be set, because switching on a null
     * String throws NullPointerException.
     */
    @Override
    protected void setupViews() {
        session = getSessionInstance();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.toolbar.setOnBackPressedListener(this::finish);
        setUpPayLayout();
        rvListCategory = binding.rvListCategory;
        rvListCategory.setLayoutManager(layoutManager);
        // A value of -1 means no provider list is built; only the taxaPod case leaves it
        // unchanged.
        int providerContract=-1;
        switch (actionType){
            case "taxaPod":
                binding.toolbar.setToolbarTitle(getResources().getString(R.string.bridge_tax));
                binding.btnCorrection.setVisibility(View.VISIBLE);
                // The correction button resends the bridge-tax request with nvt_actiune set to "1"
                // instead of the first-step "0".
                binding.btnCorrection.setOnClickListener(view -> {
                    processProductData(false);
                });
                rvAdapter = new RVBridgeTaxAdapter(this, this);
                // The adapter is set in a posted runnable, so it is attached after the current
                // layout pass.
                rvListCategory.post(() -> rvListCategory.setAdapter(rvAdapter));
                break;
            case "donations":
                providerContract= GlobalData.DONATION_CONTRACT;
                binding.toolbar.setToolbarTitle(getResources().getString(R.string.service_donations));
                break;
            case "gift_card":
                providerContract= GlobalData.GIFT_CARD_CONTRACT;
                binding.toolbar.setToolbarTitle(getResources().getString(R.string.service_gift_card));
                break;
            default:
                providerContract= GlobalData.AUTO_TAX_CONTRACT;
                binding.toolbar.setToolbarTitle(getResources().getString(R.string.AutoTaxes));
                break;
        }
        if (providerContract!=-1) {
            List<MenuItem> menuItems = new ArrayList<>();
            if (GlobalData.getDataSetBill() != null && GlobalData.getDataSetBill().getSuppliers() != null && !GlobalData.getDataSetBill().getSuppliers().isEmpty()) {
                for (SuppliersResponse suppliersResponse : GlobalData.getDataSetBill().getSuppliers()) {
                    for (ProvidersResponse provider : suppliersResponse.getProviders()) {
                        // Every product of every provider whose contract id matches becomes its
                        // own row, with the product value as the row amount and no image resource.
                        if (provider.getContract_id() == providerContract) {
                            for (ProductsResponse productsResponse : provider.getProducts()) {
                                MenuItem menuItem = createMenuItem(provider, productsResponse.getName(), productsResponse.getId(), productsResponse.getValue(), 0);
                                menuItems.add(menuItem);
                            }
                        }
                    }
                }
            }
            // An empty list shows a load error and finishes the screen.
            setUpProviderLayout(menuItems);
            binding.btnCorrection.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a row from a provider and a product. The product name, when non-empty, replaces the
     * provider name in all four text fields; otherwise the provider name is used. Provider id,
     * utility type, type and logo come from the provider, and the current commission field is
     * copied in. imageRes 0 makes the pay sheet load the logo instead of a drawable.
     */
    private MenuItem createMenuItem(ProvidersResponse provider, String name, int productId, int amount, int imageRes) {
        String combinedName = provider.getName();
        if (name != null && !name.isEmpty()) {
            combinedName = name;
        }
        MenuItem menuItem = new MenuItem(provider.getId(), combinedName, combinedName, combinedName, combinedName, provider.getUtility_type(), 0, provider.getType(), provider.getLogo(), 0, productId, "", amount, new ArrayList<>(), null, 0, 0, this.commission);
        menuItem.setImageRes(imageRes);
        return menuItem;
    }

    /**
     * Replaces the list's layout manager and, after layout, sets the provider adapter and animates
     * it to the given rows. A null or empty list shows a load error and closes the screen.
     */
    private void setUpProviderLayout(List<MenuItem> menuItems) {
        if (menuItems != null && !menuItems.isEmpty()) {
            adapterProviders = new AdapterTaxesProviders(this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvListCategory.setLayoutManager(layoutManager);
            rvListCategory.post(() -> {
                rvListCategory.setAdapter(adapterProviders);
                adapterProviders.animateTo(menuItems);
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.generic_error_load_dataset), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Accepts only strictly positive amounts in minor units. For 0 or a negative value it shows
     * the zero-payment toast and returns false.
     */
    protected boolean isValidAmount(int value) {
        boolean result = true;
        if (value == 0 || value < 0) {
            result = false;
            Toast.makeText(this, getResources().getString(R.string.zero_payment_error), Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * The intent extras are read before the other steps, since setup and getCardTypes switch on
     * actionType. Observers are registered before getCardTypes sends its request, and the
     * card-type answer may then start the first bridge-tax request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRoadTaxBinding.inflate(getLayoutInflater());
        getBundleData();
        setContentViewNew(binding.getRoot());
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setUpProcessProduct();
        setCardTypes();
        getCardTypes();
        setUpCreateTransaction();
    }

    /**
     * Picks the bridge-tax product from the global data set and asks the server to process it,
     * with a new request GUID. The additional data holds only nvt_actiune: "0" on the first step,
     * which also sets firstStep, or "1" for a correction.
     */
    private void processProductData(boolean isFirstStep){
        GlobalData._gGuid = UUID.randomUUID().toString();
        int idProvider;
        if (GlobalData.getDataSetBill() != null && GlobalData.getDataSetBill().getSuppliers() != null && !GlobalData.getDataSetBill().getSuppliers().isEmpty()) {
            for (SuppliersResponse suppliersResponse : GlobalData.getDataSetBill().getSuppliers()) {
                for (ProvidersResponse provider : suppliersResponse.getProviders()) {
                    // Only providers with utility type id 4 are used. The break leaves only the
                    // inner loop, so each such provider with products overwrites the item with its
                    // first product, and the last matching provider in iteration order is the one
                    // kept.
                    if (provider.getUtility_type_id()== 4) {
                        if (!provider.getProducts().isEmpty()) {
                            for (ProductsResponse productsResponse : provider.getProducts()) {
                                // Amount 0 and the bridge-tax drawable mean the pay sheet later
                                // shows the server balance plus commission and the fixed icon
                                // instead of a logo.
                                mMenuItemToProcess = createMenuItem(provider, productsResponse.getName(), productsResponse.getId(), 0, R.drawable.ic_bridge_tax_no);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // This is null only when no provider matched and no earlier call set an item. The screen
        // then closes after a load-error toast.
        if (mMenuItemToProcess==null){
            Toast.makeText(this, getResources().getString(R.string.generic_error_load_dataset), Toast.LENGTH_SHORT).show();
            finish();
        }else {
            idProvider = mMenuItemToProcess.getProductId();
            if (isFirstStep){
                mMenuItemToProcess.setAdditionalDataResponse(new ArrayList<>());
                mMenuItemToProcess.getAdditionalDataResponse().add(new AdditionalDataResponse("nvt_actiune","0"));
                firstStep=true;
            }else {
                mMenuItemToProcess.setAdditionalDataResponse(new ArrayList<>());
                mMenuItemToProcess.getAdditionalDataResponse().add(new AdditionalDataResponse("nvt_actiune","1"));
            }

            // The first-step answer is handled in setUpProcessProduct by the branch guarded by
            // firstStep.
            repositoryProcessProduct.sendProcessProduct(new ProcessProductRequest(GlobalData._gGuid, idProvider, mMenuItemToProcess.getBarcode(),serviceId, mMenuItemToProcess.getAdditionalDataResponse(), session), this);

        }


    }

    /**
     * Maps create-transaction states onto the UI. LOADING shows progress and ERROR shows the
     * status dialog. COMPLETED resets the no-card flag and hides progress, which is the only place
     * this observer hides progress after SUCCESS.
     */
    private void setUpCreateTransaction() {
        repositoryProcessProduct.getCreateTransactionLiveData().observe(this, dataResource -> {
            if (dataResource != null) {
                if (dataResource.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (dataResource.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showDialogStatus(dataResource.getMessage());
                } else if (dataResource.getState() == ResourceUtil.State.SUCCESS) {
                    CreateTransactionResponse resultResponse = dataResource.getData();
                    if (resultResponse != null) {
                        // A non-empty token takes priority over a return URL. Without either, the
                        // response error message is shown in the status dialog.
                        if (resultResponse.getRevolutToken() != null && !resultResponse.getRevolutToken().isEmpty()) {
                            showPayFlowRevolut(resultResponse.getRevolutToken());
                        } else if (resultResponse.paymentReturnUrl == null || resultResponse.paymentReturnUrl.isEmpty()) {
                            showDialogStatus(resultResponse.getErrorMessage());
                        } else {
                            // Opens the payment web view for the return URL, tagged with the
                            // payment type of the current mode. Its result comes back under
                            // PAY_INVOICE_3DS.
                            intentStarter.goToGenericWebView(this, getPaymentType(), resultResponse.paymentReturnUrl, PAY_INVOICE_3DS, getResources().getString(R.string.payment_processing));
                        }
                    } else {
                        showDialogStatus(getResources().getString(R.string.not_found));
                    }
                } else if (dataResource.getState() == ResourceUtil.State.COMPLETED) {
                    setFlagNoCardFlow(false);
                    hideProgress();
                }
            }
        });
    }

    /**
     * After the payment web view, RESULT_OK closes the screen, and a cancel whose action is
     * "Feedback negativ" opens the suggestions screen first. After the prompt screen, the entered
     * values are sent back to the server as the product's additional data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PAY_INVOICE_3DS:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                } else if (resultCode == Activity.RESULT_CANCELED && data != null && data.getAction() != null && data.getAction().equals("Feedback negativ")) {
                    intentStarter.gotoSuggestionsActivity(this);
                    finish();
                }
                break;
            case START_PROMPT_ACTIVITY:
                if (resultCode == RESULT_OK && data != null) {
                    // Each entry must be an AdditionalDataResponse, since it is cast directly.
                    // Non-empty values are upper-cased in place before sending.
                    Parcelable[] parcelableArrayExtra = data.getParcelableArrayExtra("prompt_data");
                    if (parcelableArrayExtra != null) {
                        AdditionalDataResponse[] arrResponse = new AdditionalDataResponse[parcelableArrayExtra.length];
                        for (int i = 0; i < parcelableArrayExtra.length; i++) {
                            AdditionalDataResponse additionalDataResponse = (AdditionalDataResponse) parcelableArrayExtra[i];
                            String dataResp = additionalDataResponse.data;
                            if (dataResp != null && !dataResp.isEmpty()) {
                                additionalDataResponse.data = additionalDataResponse.data.toUpperCase();
                            }
                            arrResponse[i] = additionalDataResponse;
                        }
                        // The request reuses the current GlobalData._gGuid instead of creating a
                        // new one. It needs a current item, and when the item's product id is 0
                        // the item must have at least one product.
                        int idProvider = mMenuItemToProcess.getProductId();
                        if (idProvider == 0) {
                            idProvider = mMenuItemToProcess.getProducts().get(0).getId();
                        }
                        repositoryProcessProduct.sendProcessProduct(new ProcessProductRequest(GlobalData._gGuid, idProvider, mMenuItemToProcess.getBarcode(),serviceId, Arrays.asList(arrResponse), session), this);
                    }
                }
                break;
        }
    }


    /**
     * Handles each process-product answer in one of three ways. Non-empty additional data in
     * taxaPod mode builds the location list or opens a reformatted prompt. Non-empty additional
     * data in other modes opens the prompt with the barcode and item. No additional data fills the
     * pay sheet and expands it. Any exception in that handling, including a missing current item,
     * ends in a "not found" toast.
     */
    private void setUpProcessProduct() {
        repositoryProcessProduct.getProcessProdLiveData().observe(this, dataResource -> {
            if (dataResource != null) {
                ExceptionHandler.logD(TAG, "getProcessProductForEmoneyRepository [" + dataResource.getState() + "]");
                if (dataResource.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (dataResource.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showErrorToast(dataResource.getMessage());
                } else if (dataResource.getState() == ResourceUtil.State.SUCCESS) {
                    processProductResponse = dataResource.getData();
                    if (processProductResponse != null) {
                        try {
                            if ((processProductResponse.getAdditional_data() != null) && (!processProductResponse.getAdditional_data().isEmpty())) {
                                if (actionType.equals("taxaPod")){
                                    // The first-step answer becomes the location list. Each select
                                    // value becomes one entry with the fixed location label, the
                                    // field name as its action type and its position as its index.
                                    // onProductSelected later sends that name and index back.
                                    if (firstStep){
                                        List<AditionalDataRoadToll> list=new ArrayList<>();
                                        String name=getResources().getString(R.string.bridge_details_location);
                                        for (BaseRechargeRequest.AdditionalData additionalDataResponse : processProductResponse.getAdditional_data()) {
                                            if (additionalDataResponse.select_values!=null&&!additionalDataResponse.select_values.isEmpty()){
                                                for (int i = 0; i < additionalDataResponse.select_values.size(); i++) {
                                                    AditionalDataRoadToll aditionalDataRoadToll=new AditionalDataRoadToll();
                                                    // The inner loop writes the description for each
                                                    // piece, so the last piece is kept. For example
                                                    // "a|b" gives the description "b" and, as the first
                                                    // value, the index "0".
                                                    String[] split = additionalDataResponse.select_values.get(i).split("\\|");
                                                    for (String s : split) {
                                                        aditionalDataRoadToll.setDescription(s);
                                                        aditionalDataRoadToll.setName(name);
                                                        aditionalDataRoadToll.setActionType(additionalDataResponse.name);
                                                    }
                                                    aditionalDataRoadToll.setIndex(String.valueOf(i));
                                                    list.add(aditionalDataRoadToll);
                                                }
                                            }
                                        }
                                        rvAdapter.setObjectsList(list);
                                        firstStep=false;

                                    }else {
                                        // Later bridge-tax answers are reformatted before
                                        // prompting. nvt_perioada values go through
                                        // formatStringProdPrice, and nvt_tara and nvt_tara2 values
                                        // keep only their first piece. The lists are replaced in
                                        // the response object itself, so the prompt receives the
                                        // changed values.
                                        for (BaseRechargeRequest.AdditionalData additionalDataResponse : processProductResponse.getAdditional_data()) {
                                            if (additionalDataResponse.name.equalsIgnoreCase("nvt_perioada")){
                                                List<String> list=new ArrayList<>();
                                                for (String select_value : additionalDataResponse.select_values) {
                                                    list.add(formatStringProdPrice(select_value));

                                                }
                                                additionalDataResponse.select_values=list;
                                            }else if (additionalDataResponse.name.equalsIgnoreCase("nvt_tara")||additionalDataResponse.name.equalsIgnoreCase("nvt_tara2")){
                                                List<String> list=new ArrayList<>();
                                                for (String select_value : additionalDataResponse.select_values) {
                                                    list.add(formatCountryName(select_value));

                                                }
                                                additionalDataResponse.select_values=list;
                                            }
                                        }
                                        intentStarter.goToPromptRequestActivity(this, null,null, processProductResponse.getAdditional_data(), START_PROMPT_ACTIVITY);

                                    }
                                }else {
                                    // The other modes pass the global barcode and the current item
                                    // to the prompt screen unchanged.
                                    intentStarter.goToPromptRequestActivity(this, GlobalData._cCodeBare, mMenuItemToProcess, processProductResponse.getAdditional_data(), START_PROMPT_ACTIVITY);
                                }

                            } else {
                                // Rows for the summary list are the server details with
                                // label_option greater than 0.
                                List<DetailsResponse> dueObjectList = new ArrayList<>();
                                if (processProductResponse.getDetails() != null && !processProductResponse.getDetails().isEmpty()) {
                                    for (DetailsResponse detailBillResponse : processProductResponse.getDetails()
                                    ) {
                                        if (detailBillResponse.getLabel_option() > 0) {
                                            dueObjectList.add(detailBillResponse);
                                        }
                                    }
                                }
                                // A non-zero commission adds two rows: the balance and the
                                // commission, each converted from minor units. For example a
                                // balance of 1250 and a commission of 50 show as 12.50 and 0.50
                                // followed by "Lei".
                                if (processProductResponse.getCommission() != null && processProductResponse.getCommission() != 0) {
                                    DetailsResponse productDetails = new DetailsResponse();
                                    productDetails.setLabel_data(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals((processProductResponse.getBalance() != null ? processProductResponse.getBalance() : 0) / 100.0), String.valueOf("Lei")));
                                    productDetails.setLabel_name(getResources().getString(R.string.product_value));
                                    dueObjectList.add(productDetails);
                                    DetailsResponse commisionDetails = new DetailsResponse();
                                    commisionDetails.setLabel_data(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(processProductResponse.getCommission() / 100.0), String.valueOf("Lei")));
                                    commisionDetails.setLabel_name(getResources().getString(R.string.commission_info));
                                    dueObjectList.add(commisionDetails);

                                }


                                if (mMenuItemToProcess.getText1() != null) {
                                    textInfoTypeSupplier.setText(mMenuItemToProcess.getText1());
                                }
                                // The amount field is disabled, so this value is the amount the
                                // pay button later parses.
                                double amountCalculated = getAmountCalculated();
                                paymentAmountInfoEdit.setText(AmountFormatter.doubleToStringDecimals(amountCalculated / 100.0));

                                if (mMenuItemToProcess.getText2() != null) {
                                    textDetails.setVisibility(View.VISIBLE);
                                    textDetails.setText(mMenuItemToProcess.getText2());
                                } else {
                                    textDetails.setVisibility(View.GONE);
                                    textDetails.setText("");
                                }
                                // A drawable set on the item, as for the bridge-tax item, wins
                                // over a logo URL.
                                if (mMenuItemToProcess.getImageRes() != 0) {
                                    mLogoPay.setImageResource(mMenuItemToProcess.getImageRes());

                                } else {
                                    setImageLogo(mMenuItemToProcess, mLogoPay);
                                }
                                if (!dueObjectList.isEmpty()) {
                                    adapterPayItem.setObjectList(dueObjectList);
                                    binding.contentPayInvoice.summaryLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.contentPayInvoice.summaryLayout.setVisibility(View.GONE);
                                }
                                if (processProductResponse.getFooterText() != null && !processProductResponse.getFooterText().isEmpty()) {
                                    binding.contentPayInvoice.layoutInfoTicket.setVisibility(View.VISIBLE);
                                    binding.contentPayInvoice.ticketInfoText.setText(processProductResponse.getFooterText());
                                }
                                // The full response is stored on the item as JSON before the sheet
                                // is expanded.
                                mMenuItemToProcess.setDetails(gson.toJson(processProductResponse));
                                setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
                                sheetContentPay.setState(BottomSheetBehavior.STATE_EXPANDED);
                                // Track bill pay view
                                trackEventCampaign(this, "bill_pay_view", new Bundle());
                            }
                        } catch (Exception ex) {
                            // Any exception while handling the answer shows a "not found" toast.
                            showErrorToast(getResources().getString(R.string.not_found));
                        }
                    } else {
                        showErrorToast(getResources().getString(R.string.not_found));
                    }
                } else if (dataResource.getState() == ResourceUtil.State.COMPLETED) {
                    setFlagNoCardFlow(false);
                    hideProgress();
                }
            }
        });
    }
    /**
     * Returns the text before the first '|', such as "X" for "X|Y". A value made only of
     * separators splits into an empty array, so the whole value is returned.
     */
    public static String formatCountryName(String value) {
        String[] strings = value.split("\\|");
        if (strings.length>0){
            return strings[0];
        }
        return  value;
    }
    /**
     * Turns a value with exactly two '|' pieces into "first - second RON", for example "a|b" into
     * "a - b RON". Any other count of pieces returns the value unchanged.
     */
    public static String formatStringProdPrice(String value){
        String[] parts = value.split("\\|");
        if (parts.length==2){
            return parts[0]+" - "+parts[1]+" RON";
        }
        return value;
    }
    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binds the pay bottom sheet's views, starts the sheet hidden and wires its controls: back
     * resets the sheet, the card row picks or loads card types, and the pay button sends the
     * amount. Must run before any process-product answer fills the sheet, since that fills these
     * fields.
     */
    private void setUpPayLayout() {
        SheetContentPayRoadTaxBinding sheetData = binding.contentPayInvoice;
        ConstraintLayout layoutPayInvoice = sheetData.layoutPayInvoice;
        ConstraintLayout layoutElements = sheetData.layoutElements;

        sheetContentPay = BottomSheetBehavior.from(layoutPayInvoice);
        rvPayItems = binding.contentPayInvoice.rvListPayment;
        mLogoPay = binding.contentPayInvoice.logoSupplier;
        // Only taxaPod shows the fixed bridge-tax notice. The other modes show the ticket area
        // only when an answer has footer text.
        if (actionType.equals("taxaPod")){
            binding.contentPayInvoice.layoutInfoTicket.setVisibility(View.VISIBLE);

            binding.contentPayInvoice.ticketInfoText.setText(getResources().getString(R.string.bridge_tax_info));

        }else {
            binding.contentPayInvoice.layoutInfoTicket.setVisibility(View.GONE);
        }

        // Posted so the actions layout has been measured. The bottom padding leaves room for it
        // plus 50 dp, so the last elements are not hidden behind the buttons.
        layoutElements.post(() -> layoutElements.setPadding(0, 0, 0, binding.contentPayInvoice.layoutActions.getHeight() + ViewUtils.dpToPx(50.0F)));
        setSheetHideStatusInit(sheetContentPay);
        paymentAmountInfoEdit = binding.contentPayInvoice.layoutPaymentInfo.paymentAmountBig;
        textInfoTypeSupplier = binding.contentPayInvoice.textInfoSupplier;
        textDetails = binding.contentPayInvoice.textInfoType;
        actionBtnInfo = binding.contentPayInvoice.btnInfo;
        actionBtnPay = binding.contentPayInvoice.viewBtn;
        setButtonPayStatus(getResources().getString(R.string.pay_simple));
        View startEditing = binding.contentPayInvoice.layoutPaymentInfo.startEditing;
        // The user cannot edit the amount; it is always set from getAmountCalculated.
        paymentAmountInfoEdit.setEnabled(false);
        startEditing.setVisibility(View.GONE);

        setupUI(layoutElements);
        // Sheet back clears the amount, the request GUID, the summary rows, the response and the
        // barcode before hiding the sheet, the same reset as onBackPressed.
        binding.contentPayInvoice.toolbar.setOnBackPressedListener(() -> {
            paymentAmountInfoEdit.setText("");
            GlobalData._gGuid = null;
            if (adapterPayItem != null) {
                adapterPayItem.removeAllItems();
            }
            processProductResponse = null;
            if (mMenuItemToProcess != null) {
                mMenuItemToProcess.setBarcode("");
            }
            sheetContentPay.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        binding.contentPayInvoice.toolbar.setOnCloseActionListener(this);
        // Card types already loaded open the card picker. Otherwise they are requested again with
        // a loading flag.
        binding.contentPayInvoice.layoutPaymentInfo.layoutPayDetails.setOnClickListener(view -> {
            if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                selectCard(creditCardRepo, binding.contentPayInvoice.layoutPaymentInfo);
            } else {
                setShowLoadingCardType(true);
                getCardTypes();
            }

        });
        // Converts the shown amount to minor units. An empty field becomes "0", which later fails
        // isValidAmount. Comma group separators are removed, so "1,234.50" becomes 1234.50 and
        // then 123450. The balance is the fallback only if getText returns null.
        actionBtnPay.setOnClickListener(v -> {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(actionBtnPay.getWindowToken(), 0);
            }
            double amount = 0;
            if (processProductResponse != null && processProductResponse.getBalance() != null) {
                amount = processProductResponse.getBalance();
            }
            if (paymentAmountInfoEdit.getText() != null) {
                if (paymentAmountInfoEdit.getText().toString().isEmpty()) {
                    paymentAmountInfoEdit.setText("0");
                }
                String value = paymentAmountInfoEdit.getText().toString();
                if (value.isEmpty()) {
                    return;
                }
                if (value.contains(",")) {
                    value = value.replace(",", "");
                }
                // Double.parseDouble throws on text that is not a number after the commas are
                // removed.
                amount = Double.parseDouble(value);
                amount = Math.round(amount * 100);
            }
            int amoutToSend = (int) amount;
            if (checkDataToSend(amoutToSend, processProductResponse, paymentAmountInfoEdit)) {
                if (actionBtnPay.isEnabled()) {
                    // Product id 0 falls back to the first product's id, which needs a non-empty
                    // product list.
                    int prodId = mMenuItemToProcess.getProductId();
                    if (prodId == 0) {
                        prodId = mMenuItemToProcess.getProducts().get(0).getId();
                    }
                    payActionBill(prodId, amoutToSend, mMenuItemToProcess.getName());
                }
            }
        });
        paymentAmountInfoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the amount on the pay button label, or the plain "pay" label when the text
                // is empty. Every path also enables the button through setButtonPayStatus.
                if (s != null) {
                    if (!s.toString().isEmpty()) {
                        setButtonPayStatus(String.format(Locale.getDefault(), getResources().getString(R.string.pay), s));
                    } else {
                        setButtonPayStatus(getResources().getString(R.string.pay_simple));
                    }
                } else {
                    setButtonPayStatus(String.format(Locale.getDefault(), getResources().getString(R.string.pay), paymentAmountInfoEdit.getText().toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The summary adapter is created here, and later answers fill it with setObjectList.
        adapterPayItem = new AdapterPayItem(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPayItems.setLayoutManager(layoutManager);
        rvPayItems.post(() -> rvPayItems.setAdapter(adapterPayItem));
    }


    /**
     * Checks run in order: an item with neither a product list nor a product id, a null response,
     * empty amount text, then a non-positive amount. Each failure shows a toast and returns false.
     * If getText returns null, the result is true without checking the amount.
     */
    private boolean checkDataToSend(int amountToPay, ProcessProductResponse processProductResponse, TextView paymentAmountInfoEdit) {
        if (mMenuItemToProcess != null && mMenuItemToProcess.getProducts() == null && mMenuItemToProcess.getProductId() == 0) {
            Toast.makeText(this, getResources().getString(R.string.provider_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (processProductResponse == null) {
            Toast.makeText(this, getResources().getString(R.string.provider_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (paymentAmountInfoEdit.getText() != null) {
            if (paymentAmountInfoEdit.getText().toString().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.error_invalid_input), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            return true;
        }
        return isValidAmount(amountToPay);
    }

    /**
     * Sets the pay label and always enables the pay button in the primary text color.
     */
    private void setButtonPayStatus(String s) {
        actionBtnPay.setEnabled(true);
        actionBtnInfo.setText(s);
        actionBtnInfo.setTextColor(ContextCompat.getColor(this, R.color.primary_text));
    }


    /**
     * Stores the payment arguments in fields. Card id 1, marked CARD_GOOGLE, shows the wallet flow
     * with the amount in major units, for example 530 as 5.30, and its token later arrives in
     * payActionGoogle. Every other card goes straight to payTaxes without a token.
     */
    @Override
    protected void payAction(Boolean lastUsed, Integer processorId, int prodId, int amountToPay, Integer dashId, String dataJson, List<AdditionalDataResponse> arrAdd, Double currentBalance, int nrMttToPass, String mBarCodeToPass) {
        super.payAction(lastUsed, processorId, prodId, amountToPay, dashId, dataJson, arrAdd, currentBalance, nrMttToPass, mBarCodeToPass);
        inactivateReactivateButton(actionBtnPay);
        this.prodIdG = prodId;
        this.amountToPayG = amountToPay;
        this.dashIdG = dashId;
        this.dataJsonG = dataJson;
        if (getCardId() != null && getCardId() == 1/*CARD_GOOGLE*/) {
            showPayFlowGPay((amountToPayG / 100f));
        } else {
            payTaxes(processorId, lastUsed, null);
        }
    }

    /**
     * Completes the wallet path: the token is sent with the stored fields, the current processor
     * id and lastUsed set to false.
     */
    @Override
    protected void payActionGoogle(String token) {
        super.payActionGoogle(token);
        payTaxes(getProcessorId(), Boolean.FALSE, token);
    }

    /**
     * Starts the base class bill-pay flow for the product and amount, with null in the third
     * argument.
     */
    private void payActionBill(int idProv, int amountToPay, String prodName) {
        showPayFlowBill(idProv, amountToPay, null, prodName);
    }


    /**
     * The sheet's close button returns to the home screen and closes this one.
     */
    @Override
    public void onCloseActionPressed() {
        intentStarter.gotoHomeActivity(this, true);
        finish();
    }

    /**
     * On each successful card-type answer, stores the processor ids globally and keeps serviceId
     * and commission for later requests. Other states are ignored here.
     */
    private void setCardTypes() {
        creditCardRepo.getCardTypeLiveData().observe(this, cardTypeResponseResource -> {
            if (cardTypeResponseResource != null && cardTypeResponseResource.getState() == ResourceUtil.State.SUCCESS) {
                ResponseCardType cardTypeResponse = cardTypeResponseResource.getData();
                if (cardTypeResponse != null) {
                    GlobalData.cardTypesList = cardTypeResponse.getProcessorsIds();
                    serviceId=cardTypeResponse.getServiceId();
                    commission= (int) cardTypeResponse.getCommission();
                    // Only the "taxaPod" mode starts with a request of its own, sent on the first
                    // answer so that it carries the serviceId. The other modes wait for the user
                    // to pick a provider.
                    if (actionType.equals("taxaPod") && mMenuItemToProcess == null){
                        processProductData(true);
                    }
                }
            }
        });
    }

    /**
     * Loads the item's logo URL with Picasso, or shows the no-logo drawable when the URL is null
     * or empty.
     */
    private void setImageLogo(MenuItem menuItemFrag, ImageView mLogoPay) {
        if (menuItemFrag.getLogo() != null && !menuItemFrag.getLogo().isEmpty()) {
            Picasso.get()
                    .load(menuItemFrag.getLogo())
                    .into(mLogoPay);
        } else {
            mLogoPay.setImageResource(R.drawable.no_company_logo);
        }
    }

    private void setSheetHideStatusInit(BottomSheetBehavior<View> sheetContentPay) {
        // allow the bottom sheet to be hidden and start it hidden
        sheetContentPay.setHideable(true);
        sheetContentPay.setState(BottomSheetBehavior.STATE_HIDDEN);

    }

    /**
     * Maps the mode to the payment type passed to the web view. taxaPod and any unknown mode fall
     * to "bridge_tax", so the initial "donations" value is always replaced.
     */
    @NonNull
    private String getPaymentType() {
        String paymentType="donations";
        switch (actionType){
            case "taxeAuto":
                paymentType="auto_tax";
                break;
            case "gift_card":
                paymentType="gift_card";
                break;
            case "donations":
                paymentType="donations";
                break;
            default:
                paymentType="bridge_tax";
                break;
        }
        return paymentType;
    }

    /**
     * Sends the create-transaction request. The stored total minus the commission is the amount
     * and the commission is separate, so a total of 530 with commission 30 sends 500 and 30. A
     * GUID is made if none is set. The current summary rows go along as JSON.
     */
    private void payTaxes(Integer processorId, Boolean lastUsed, String token) {

        int commission = 0;
        if (processProductResponse != null && processProductResponse.getCommission() != null) {
            commission = processProductResponse.getCommission();
        }
        if (GlobalData._gGuid == null || GlobalData._gGuid.isEmpty()) {
            GlobalData._gGuid = UUID.randomUUID().toString();
        }
        List<DetailsResponse> arrPayProducts = new ArrayList<>();
        if (adapterPayItem != null && adapterPayItem.getItems() != null) {
            arrPayProducts = adapterPayItem.getItems();
        }

        // The stored payAction values are used here, so payAction must have run since the last
        // payment.
        repositoryProcessProduct.sendCreateTransaction(new CreateTransactionRequest(GlobalData._gGuid, 0L, prodIdG, "", "", 1, 1, amountToPayG - commission, commission, null, 1, session, dashIdG, getCardId(), processorId, lastUsed, serviceId, dataJsonG, gson.toJson(arrPayProducts), token), this);
        // The GUID is cleared right after sending, so the next payment gets a new one.
        GlobalData._gGuid = null;
    }

    /**
     * Shows the result dialog. The first button closes the screen with RESULT_CANCELED. The second
     * opens suggestions and then closes it.
     */
    private void showDialogStatus(String status) {
        // Genereaza un pic de vibratie pentru a notifica plata
        vibratePhoneAtBuy(false);
        // set tracking bridge tax pay
        trackEventCampaign(this, "bridge_tax_pay", new Bundle());

        showDialogPayment(true, null, status, getResources().getString(R.string.home_tab),
                getResources().getString(R.string.feedback_btn_txt), false, new PaymentDialog.ActionDialogListener() {
                    @Override
                    public void onButton1Action() {
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_CANCELED, intent);
                        finish();
                    }

                    @Override
                    public void onButton2Action() {
                        intentStarter.gotoSuggestionsActivity(BridgeTaxActivity.this);
                        finish();
                    }
                });
    }

    /**
     * Back closes the screen only while the pay sheet is hidden. Otherwise it resets the sheet's
     * amount, GUID, summary rows, response and barcode, and hides the sheet.
     */
    @Override
    public void onBackPressed() {
        if (sheetContentPay.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
        } else {
            paymentAmountInfoEdit.setText("");
            GlobalData._gGuid = null;
            if (adapterPayItem != null) {
                adapterPayItem.removeAllItems();
            }
            processProductResponse = null;
            if (mMenuItemToProcess != null) {
                mMenuItemToProcess.setBarcode("");
            }
            sheetContentPay.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Releases this screen's repository subscriptions and clears the shared GUID before the base
     * teardown.
     */
    @Override
    protected void onDestroy() {
        repositoryProcessProduct.releaseSubscriptions(this);
        GlobalData._gGuid = null;
        super.onDestroy();
    }


    /**
     * Chooses the card-type application id by mode. taxaPod and any other mode not listed keep
     * "BRIDGE_TAX". The same id is passed in both request fields.
     */
    private void getCardTypes() {
        String applicationId = "BRIDGE_TAX";
        switch (actionType){
            case "taxeAuto":
                applicationId = "AUTO_TAXES";
                break;
            case "gift_card":
                applicationId = "GIFT_CARD";
                break;
            case "donations":
                applicationId = "DONATIONS_TXN";
                break;
        }
        creditCardRepo.getCardType(this, new RequestCardType(session, applicationId, applicationId));
    }

    /**
     * Leaves actionType null when the intent has no extras. Later switches and equals calls on it
     * then throw.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionType = bundle.getString("AUTO_TAXES_TYPE");

        }
    }

    /**
     * Uses the application context, so the toast does not hold this activity.
     */
    private void showErrorToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs when a location row is tapped. It sends a new request with a fresh GUID, whose
     * additional data is nvt_actiune "0" plus the row's action type mapped to its index. Needs the
     * item set by processProductData.
     */
    @Override
    public void onProductSelected(AditionalDataRoadToll aditionalDataResponse) {
        GlobalData._gGuid = UUID.randomUUID().toString();
        mMenuItemToProcess.setAdditionalDataResponse(new ArrayList<>());
        mMenuItemToProcess.getAdditionalDataResponse().add(new AdditionalDataResponse("nvt_actiune","0"));
        mMenuItemToProcess.getAdditionalDataResponse().add(new AdditionalDataResponse(aditionalDataResponse.getActionType(),aditionalDataResponse.getIndex()));
        repositoryProcessProduct.sendProcessProduct(new ProcessProductRequest(GlobalData._gGuid, mMenuItemToProcess.getProductId(), mMenuItemToProcess.getBarcode(),serviceId, mMenuItemToProcess.getAdditionalDataResponse(), session), this);
    }
}
