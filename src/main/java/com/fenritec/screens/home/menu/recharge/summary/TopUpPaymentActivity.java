/*
 * Drives a payment summary screen for three kinds of purchase, chosen by the SERVICE_TYPE extra: 0
 * is an electronic recharge read from static RechargeFragment fields, 1 a prepay top-up from a
 * parcelable PpnItem, and 2 an eSIM bundle from a serializable EsimBundle. onCreate reads the
 * extras and fills the views. It then registers LiveData observers on the repositories that type
 * uses, before firing the requests that feed them, and asks for the card types. The buy button
 * passes an amount to the base class pay flow, which calls back payAction or payActionGoogle to
 * build the request for that type. Each observer maps LOADING, ERROR, SUCCESS and COMPLETED states
 * to progress, dialogs, and a result intent carrying STATUS_BUY_ACTION.
 */
package com.fenritec.screens.home.menu.recharge.summary;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.PpnItem;
import com.fenritec.api.model.UpdatePpnOffer;
import com.fenritec.api.request.AddFavoriteRequest;
import com.fenritec.api.request.BaseRechargeRequest;
import com.fenritec.api.request.CheckOfferPrepayRequest;
import com.fenritec.api.request.ElectronicRechargeRequest;
import com.fenritec.api.request.PayWeReloadRequest;
import com.fenritec.api.request.PpnTopupRequest;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.ConfirmTransactionResponse;
import com.fenritec.api.response.EsimBundle;
import com.fenritec.api.response.FavoriteItem;
import com.fenritec.api.response.ProductRechargeResponse;
import com.fenritec.api.response.ProviderRechargeResponse;
import com.fenritec.api.response.RechargeOfferResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.databinding.ActivityTopUpPaymentBinding;
import com.fenritec.databinding.LayoutPaymentDetailsBinding;
import com.fenritec.repository.AddDeleteFavoriteRepository;
import com.fenritec.repository.CheckOfferPrepay;
import com.fenritec.repository.ConfirmRechargeRepository;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.PayWeReloadRepository;
import com.fenritec.repository.RechargeIntPayRepository;
import com.fenritec.repository.RechargePayRepository;
import com.fenritec.screens.home.menu.recharge.RechargeFragment;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.CustomToolbarSecondary;
import com.fenritec.view.colorDialog.FavCustomizeDialog;
import com.fenritec.view.dialogs.PaymentDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class TopUpPaymentActivity extends BasePayScreenActivity implements CustomToolbarSecondary.OnBackButtonPressedListener, FavCustomizeDialog.ActionDialogListener {

    /**
     * Used only as the log tag when setupDetails catches an exception.
     */
    private final String TAG = TopUpPaymentActivity.class.getSimpleName();
    /**
     * Confirms the selected recharge option; only type 0 uses it, through getOptionSummary and
     * setConfirmOffer.
     */
    @Inject
    ConfirmRechargeRepository repository;

    @Inject
    RechargePayRepository repositoryPay;

    @Inject
    RechargeIntPayRepository repositoryIntPay;

    @Inject
    PayWeReloadRepository repositoryWeReload;

    @Inject
    AddDeleteFavoriteRepository repositoryAddDelFav;

    @Inject
    CheckOfferPrepay repositoryCheckOffer;

    @Inject
    IntentStarter intentStarter;

    @Inject
    CreditCardRepo creditCardRepo;

    /**
     * Payment block binding; card data is drawn into it by setCardDataToScreen and selectCard.
     */
    private LayoutPaymentDetailsBinding paymentLayout;

    /**
     * View references are assigned in setupViews; setupDetails, setTopUpData and every observer
     * write to them, so they must be bound before any of those run.
     */
    private TextView actionBuyText;
    private LinearLayout actionBuy;
    private TextView amountText;
    private ImageView logo;
    private TextView textProviderName;
    private TextView textTicketType;
    private TextView phoneNumber;
    private TextView ticketPrice;
    private ImageView addFav;
    /**
     * Holds 0, 1 or 2, read from the SERVICE_TYPE extra with a default of 0. Any other value still
     * gets the electronic recharge processor and the "top_up" tracking prefix, but no pay branch
     * fires.
     */
    private int serviceType;
    /**
     * Stays null unless the TOP_UP_EXTRA_DATA parcelable is present; setUpdateOfferPpn overwrites
     * its amounts in place.
     */
    private PpnItem ppnItem;

    /**
     * Present only for type 2; its price fields feed both the displayed amount and the eSIM
     * request.
     */
    private EsimBundle esimBundle;
    private ActivityTopUpPaymentBinding binding;

    /**
     * Serializes favorite keys, both the PpnItem and the wrapped recharge selection.
     */
    Gson gson = new Gson();

    /**
     * True when the screen was opened from a favorite. It sets the initial star state, enables the
     * offer re-check in onResume, and decides the result returned on back.
     */
    private boolean isFav;

    /**
     * Builds an add or delete favorite request. The third argument is true when the star is not
     * selected and false when it is, so the same method both adds and removes; the star flips only
     * in setAddDeleteFavRepo after the server answers.
     */
    private void addFavourites(String categoryItemBg, String categoryName) {
        AddFavoriteRequest model = new AddFavoriteRequest();
        model.setSession(getSessionInstance());
        FavoriteItem favoriteItem = new FavoriteItem();
        // The service id is "<option name> - <phone>", e.g. option "Plan 5" with phone "12345"
        // gives "Plan 5 - 12345"; the key is the JSON from getRechargeModelDataFav.
        if (serviceType == 0) {
            favoriteItem.setServiceType("TopUp");
            favoriteItem.setServiceId(RechargeFragment.mOption.getName() + " - " + RechargeFragment.mPhone);
            favoriteItem.setKey(getRechargeModelDataFav());
            favoriteItem.setLogo(RechargeFragment.mPicture);
        } else if (serviceType == 1) {
            favoriteItem.setServiceType("TopUpPrepay");
            if (ppnItem != null) {
                // A service id is built only from a nonzero sku and a non-empty phone, e.g. sku 42
                // and phone "12345" give "42 - 12345"; otherwise it stays null and the request
                // below is skipped.
                if (ppnItem.getSkuId() != 0 && ppnItem.getPhoneNo() != null && !ppnItem.getPhoneNo().isEmpty()) {
                    favoriteItem.setServiceId(ppnItem.getSkuId() + " - " + ppnItem.getPhoneNo());
                }
                favoriteItem.setLogo(ppnItem.getImageUrl());
                // The whole PpnItem, including any amounts refreshed by the offer check, is stored
                // as the favorite key.
                favoriteItem.setKey(gson.toJson(ppnItem));
            }
        }
        favoriteItem.setName(categoryName);
        favoriteItem.setBgColor(categoryItemBg);
        model.setFavoriteItem(favoriteItem);
        // Also drops every call for type 2, which never sets a service id.
        if (favoriteItem.getServiceId() != null) { // only send when a service id could be built
            repositoryAddDelFav.addDeleteFavoriteItem(this, model, !addFav.isSelected(), 0);
        }
    }

    /**
     * Maps the service type to a processor name that is sent twice in RequestCardType; the answer
     * arrives in the observer set up by setCardTypes.
     */
    private void getCardTypes() {

        String processorType;
        if(serviceType == 1) {
            processorType = "PREPAY_NATION";
        } else if(serviceType == 2) {
            processorType = "WERELOAD";
        } else {
            processorType = "ELECTRONIC_RECHARGE";
        }

        creditCardRepo.getCardType(this,
                new RequestCardType(getSessionInstance(), processorType, processorType));
    }

    /**
     * Wraps the static phone, category, picture and option into a provider with a one-product list
     * and returns it as JSON. The same string serves as the favorite key and as the input to
     * shouldAddToFav, so both must be built the same way. mCategory and mOption must be non-null.
     */
    @NonNull
    private String getRechargeModelDataFav() {
        ProviderRechargeResponse providerRechargeResponse = new ProviderRechargeResponse();
        providerRechargeResponse.setPhone(RechargeFragment.mPhone);
        providerRechargeResponse.setName(RechargeFragment.mCategory.getName());
        providerRechargeResponse.setLogo(RechargeFragment.mPicture);
        providerRechargeResponse.setId(RechargeFragment.mCategory.getId());
        ProductRechargeResponse product = RechargeFragment.mOption;
        List<ProductRechargeResponse> productRechargeResponsesList = new ArrayList<>();
        productRechargeResponsesList.add(product);
        providerRechargeResponse.setProducts(productRechargeResponsesList);
        return gson.toJson(providerRechargeResponse);
    }

    /**
     * Charges the promoted price when it is above zero, else the regular price: promoted 8.5 with
     * price 10 gives 8.5, and promoted 0 gives 10. The original price is sent alongside. The email
     * is the one setClickAction just saved to local user data.
     */
    private void payEsimAction(Integer selectedProcessorId, Boolean isSaveCard, String idToken) {
        double price = esimBundle.getPromotedPrice() > 0
                ? esimBundle.getPromotedPrice()
                : esimBundle.getPrice();

        sendEsimRequest(new PayWeReloadRequest(getSessionInstance(),
                idToken, getCardId(), selectedProcessorId, isSaveCard,
                esimBundle.getId(), esimBundle.getOriginalPrice(), price,
                esimBundle.getIso(), ApplicationData.getInstance().getLocalUserData().getEmail(),
                esimBundle.getCountry(), esimBundle.getName()));
    }

    /**
     * All amounts come from ppnItem, so a prior successful offer check changes what is charged.
     * idToken is null on the card path and the Google token on the Google pay path.
     */
    private void payIntRecharge(final Integer processorId, final Boolean isSaveCard, String idToken) {
        sendRechargeIntRequest(new PpnTopupRequest(getSessionInstance(),
                ppnItem.getSkuId(), "123", ppnItem.getPhoneNo(),
                ppnItem.getAmount(), ppnItem.getTransactionCurrencyCode(),
                ppnItem.getAmountInRON(), getCardId(), processorId, isSaveCard, idToken));
    }

    /**
     * Charges the option amount plus commission, passed through doubleWithTwoDecimals; e.g. 10
     * plus 0.5 gives 10.5. This uses whatever mOption setConfirmOffer last stored.
     */
    private void payRecharge(final Integer processorId, final Boolean isSaveCard, String idToken) {
        sendRechargeRequest(new ElectronicRechargeRequest(RechargeFragment.mPhone, RechargeFragment.mOption.getId(),
                AmountFormatter.doubleWithTwoDecimals(RechargeFragment.mOption.getAmount() + RechargeFragment.mOption.getCommission()),
                getSessionInstance(), getCardId(), processorId, isSaveCard, idToken));
    }

    /**
     * The three senders only dispatch; their results come back through the observers registered in
     * onCreate.
     */
    private void sendEsimRequest(PayWeReloadRequest payRechargeRequest) {
        repositoryWeReload.payWeReload(this, payRechargeRequest);
    }

    private void sendRechargeIntRequest(PpnTopupRequest payRechargeRequest) {
        repositoryIntPay.payIntOffer(this, payRechargeRequest);
    }

    private void sendRechargeRequest(ElectronicRechargeRequest payRechargeRequest) {
        repositoryPay.payOffer(this, payRechargeRequest);
    }

    /**
     * Handles add and delete favorite results. ERROR only hides progress and shows no message.
     */
    private void setAddDeleteFavRepo() {
        repositoryAddDelFav.getAddDeleteFavoriteLiveData().observe(this, resourceUtil -> {
            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    ConfirmTransactionResponse messageModel = (ConfirmTransactionResponse) resourceUtil.getData();
                    if (messageModel != null) {
                        // Flipping the star here, after server confirmation, is what makes the
                        // next addFavourites call send the opposite flag.
                        addFav.setSelected(!addFav.isSelected());
                        /*
                           if is in ppn service type and service is fav navigate back after removing from fav
                        */
                        if (serviceType == 1 && isFav) {
                            onBackButtonPressed();
                        }
                    }
                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }


    /**
     * Handles the type 0 payment result. On success it may auto-add a favorite, then takes one of
     * three outcomes in order: Revolut flow, web view, or success dialog.
     */
    private void setBuyRecharge() {
        repositoryPay.getRechargePayLiveData().observe(this, resourceUtil -> {
            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showDialogTicketStatus(false, null, resourceUtil.getMessage(), true);
                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    Message messageModel = (Message) resourceUtil.getData();
                    if (messageModel != null) {
                        if (messageModel.isSuccessful()) {

                            // An automatic favorite is added only when the star is visible and
                            // unselected and local user data accepts this key, using a fixed
                            // background color and "<phone> <option name>" as the name.
                            if (addFav.getVisibility() == View.VISIBLE) {
                                if (!addFav.isSelected()) {
                                    if (ApplicationData.getInstance().getLocalUserData().shouldAddToFav(getRechargeModelDataFav())) {
                                        addFavourites("#D4F6FD", RechargeFragment.mPhone + " " + RechargeFragment.mOption.getName());
                                    }
                                }
                            }

                            // The Revolut token is checked first, so when both a token and a
                            // return URL arrive only the Revolut flow runs.
                            if (messageModel.getRevolutToken() != null && !messageModel.getRevolutToken().isEmpty()) {
                                showPayFlowRevolut(messageModel.getRevolutToken());
                            } else if (messageModel.paymentReturnUrl != null && !messageModel.paymentReturnUrl.isEmpty()) {
                                // The screen finishes right after opening the web view, handing
                                // the caller RESULT_OK with STATUS_BUY_ACTION 4.
                                intentStarter.goToGenericWebView(this, "top_up", messageModel.paymentReturnUrl, 0,
                                        getResources().getString(R.string.payment_processing));
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("STATUS_BUY_ACTION", 4);
                                setResult(Activity.RESULT_OK, returnIntent);
                                finish();
                            } else {
                                // On the success dialog the message text comes from the response's
                                // errorMessage field.
                                showDialogTicketStatus(true, getResources().getString(R.string.home_confirmare_succes), messageModel.getErrorMessage(), false);
                            }
                        } else {
                            showDialogTicketStatus(false, null, messageModel.getErrorMessage(), true);
                        }
                    }
                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    // COMPLETED clears the no-card flag so a later pay attempt starts from the
                    // normal card flow.
                    setFlagNoCardFlow(false);
                    hideProgress();
                }
            }
        });
    }

    /**
     * Handles the type 1 payment result with the same three outcomes as setBuyRecharge, tagging
     * the web view "top_up_int" and adding no automatic favorite.
     */
    private void setBuyRepoInternational() {
        repositoryIntPay.getRechargeIntPayLiveData().observe(this, resourceUtil -> {
            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showDialogTicketStatus(false, null, resourceUtil.getMessage(), true);
                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    Message messageModel = (Message) resourceUtil.getData();
                    if (messageModel != null) {
                        if (messageModel.isSuccessful()) {
                            if (messageModel.getRevolutToken() != null && !messageModel.getRevolutToken().isEmpty()) {
                                showPayFlowRevolut(messageModel.getRevolutToken());
                            } else if (messageModel.paymentReturnUrl != null && !messageModel.paymentReturnUrl.isEmpty()) {
                                intentStarter.goToGenericWebView(this, "top_up_int", messageModel.paymentReturnUrl, 0,
                                        getResources().getString(R.string.payment_processing));
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("STATUS_BUY_ACTION", 4);
                                setResult(Activity.RESULT_OK, returnIntent);
                                finish();
                            } else {
                                showDialogTicketStatus(true, getResources().getString(R.string.home_confirmare_succes), messageModel.getErrorMessage(), false);
                            }
                        } else {
                            showDialogTicketStatus(false, null, messageModel.getErrorMessage(), true);
                        }
                    }
                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    setFlagNoCardFlow(false);
                    hideProgress();
                }
            }
        });
    }

    /**
     * Handles the type 2 payment result with the same three outcomes, tagging the web view
     * "e_sim".
     */
    private void setBuyWeReload() {
        repositoryWeReload.getPayWeReload().observe(this, resourceUtil -> {
            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showDialogTicketStatus(false, null, resourceUtil.getMessage(), true);
                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    Message messageModel = (Message) resourceUtil.getData();
                    if (messageModel != null) {
                        if (messageModel.isSuccessful()) {
                            if (messageModel.getRevolutToken() != null && !messageModel.getRevolutToken().isEmpty()) {
                                showPayFlowRevolut(messageModel.getRevolutToken());
                            } else  if (messageModel.paymentReturnUrl != null && !messageModel.paymentReturnUrl.isEmpty()) {
                                intentStarter.goToGenericWebView(this, "e_sim", messageModel.paymentReturnUrl, 0,
                                        getResources().getString(R.string.payment_processing));
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("STATUS_BUY_ACTION", 4);
                                setResult(Activity.RESULT_OK, returnIntent);
                                finish();
                            } else {
                                showDialogTicketStatus(true, getResources().getString(R.string.home_confirmare_succes), messageModel.getErrorMessage(), false);
                            }
                        } else {
                            showDialogTicketStatus(false, null, messageModel.getErrorMessage(), true);
                        }
                    }
                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    setFlagNoCardFlow(false);
                    hideProgress();
                }
            }
        });
    }

    /**
     * Method that sets to observers the return result from server after payment card Request
     * returned value is from CreditCardRepo class
     */
    private void setCardTypes() {

        // Progress and alerts appear only while isShowLoadingCardType() is true, which the
        // pay-details click sets before it re-requests.
        creditCardRepo.getCardTypeLiveData().observe(this, resourceUtil -> {
            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    if (isShowLoadingCardType())
                        showProgress();
                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                        showAlertDialog(null, resourceUtil.getMessage(), null);
                    }
                    // The payment block is drawn on ERROR as well as on COMPLETED, so it is filled
                    // whether or not the card request succeeded.
                    setCardDataToScreen(isFlagNoCardFlow(), paymentLayout);
                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    ResponseCardType cardType = (ResponseCardType) resourceUtil.getData();
                    if (cardType != null) {
                        // The processor list is kept in a static field; once it is non-empty, the
                        // pay-details click goes straight to selectCard without fetching again.
                        GlobalData.cardTypesList = cardType.getProcessorsIds();
                    } else {
                        if (isShowLoadingCardType())
                            showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
                    }
                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    setCardDataToScreen(isFlagNoCardFlow(), paymentLayout);
                    if (isShowLoadingCardType())
                        hideProgress();
                }
            }
        });
    }

    /**
     * Works out the amount to charge for each type: type 0 adds commission, type 1 parses
     * amountInRON, and type 2 takes the promoted or regular price. Any other type passes 0.
     */
    private void setClickAction() {
        actionBuy.setOnClickListener(v -> {
            double amount = 0;
            if (serviceType == 0) {
                amount = RechargeFragment.mOption.getAmount() + RechargeFragment.mOption.getCommission();
            } else if (serviceType == 1) {
                amount = AmountFormatter.amountFromString(ppnItem.getAmountInRON());
            } else if (serviceType == 2) {

                // Type 2 stops here and marks the field invalid unless the email is present and
                // passes emailIsValid.
                if (binding.email.getText() == null) {
                    binding.tilEmail.setError("Invalid");
                    return;
                }

                if (!emailIsValid(binding.email.getText().toString())) {
                    binding.tilEmail.setError("Invalid");
                    return;
                }

                String email = binding.email.getText().toString();

                // The account email is overwritten only when the account already has one; local
                // user data is always updated, and payEsimAction reads it later.
                if (GlobalData.getMyAccountDataResponse().getAccount() != null && GlobalData.getMyAccountDataResponse().getAccount().getEmail() != null) {
                    GlobalData.getMyAccountDataResponse().getAccount().setEmail(email);
                }

                ApplicationData.getInstance().getLocalUserData().setEmail(email);
                amount = esimBundle.getPromotedPrice() > 0
                        ? esimBundle.getPromotedPrice()
                        : esimBundle.getPrice();
            }
            // The base class pay flow takes over from here and calls back payAction or
            // payActionGoogle.
            showPayFlowDefault(amount);
        });
    }

    @Override
    protected void injectDependencies() {

        DaggerTopUpPaymentComponent.builder().appComponent(((QrShop) getApplication()).getAppComponent()).
                appComponentRepo(QrShop.getAppComponentRepo()).build().inject(this);
    }

    /**
     * Needs a non-null option with a nonzero id. For id 0 or null it shows a toast and finishes;
     * otherwise it asks the server to confirm that option.
     */
    void getOptionSummary(ProductRechargeResponse option) {
        if (option != null && option.getId() != 0) {
            int operatorId = option.getId();
            BaseRechargeRequest baseRechargeRequest = new BaseRechargeRequest(getSessionInstance(), operatorId);
            getOptionSummary(baseRechargeRequest);

        } else {
            Toast.makeText(this, getResources().getString(R.string.invalid_data),
                    Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * The reply is delivered to the observer registered in setConfirmOffer.
     */
    private void getOptionSummary(BaseRechargeRequest baseRechargeRequest) {
        repository.confirmOffer(this, baseRechargeRequest);
    }

    /**
     * On success the first product of the first provider replaces the static mOption, and
     * setTopUpData redraws, so the server's figures replace those first shown from the static
     * selection.
     */
    private void setConfirmOffer() {
        repository.getRechargeConfirmLiveData().observe(this, resourceUtil -> {
            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    // Errors show an alert but leave the screen open with the earlier data.
                    showAlertDialog(null, resourceUtil.getMessage(), null);
                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    RechargeOfferResponse response = (RechargeOfferResponse) resourceUtil.getData();
                    // Each level is checked for null and emptiness; any miss shows the generic
                    // load error instead of replacing mOption.
                    if (response != null && response.getProviders() != null && !response.getProviders().isEmpty() && response.getProviders().get(0) != null && response.getProviders().get(0).getProducts() != null
                            && !response.getProviders().get(0).getProducts().isEmpty() && response.getProviders().get(0).getProducts().get(0) != null) {
                        RechargeFragment.mOption = response.getProviders().get(0).getProducts().get(0);
                        setTopUpData();
                    } else {
                        showAlertDialog("", getResources().getString(R.string.generic_error_load_dataset), null);
                    }
                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }


    /**
     * Method to refresh screen with the selected Recharge
     */
    private void setTopUpData() {
        // Reads the static RechargeFragment selection. For type 0 it runs twice: once from
        // setupDetails and again after the confirm reply.
        textTicketType.setText(RechargeFragment.mOption.getName());
        phoneNumber.setText(RechargeFragment.mPhone);
        textProviderName.setText(RechargeFragment.mCategory.getName());

        // Amount plus commission is shown in both the amount label and the pay button; e.g. 20
        // plus 0.5 displays 20.5 in both formats.
        double amount = RechargeFragment.mOption.getAmount() + RechargeFragment.mOption.getCommission();

        amountText.setText(String.format(Locale.getDefault(), getResources().getString(R.string.amount_lei),
                AmountFormatter.doubleToStringDecimals(amount)));

        actionBuyText.setText(String.format(Locale.getDefault(),
                getResources().getString(R.string.pay), AmountFormatter.doubleToStringDecimals(amount)));

        // For type 0, ticketPrice shows validity and grace periods; for eSIM, setTopUpDataESIM
        // reuses it for data volume.
        setupNewDetails();
        setupOperatorDetails(RechargeFragment.mPicture);
    }


    /**
     * Method to refresh screen with the selected ESIM
     */
    private void setTopUpDataESIM() {
        // Fills the eSIM summary. The phone row is hidden, and the description is shown only when
        // it is non-empty and differs from the name, ignoring case.
        textTicketType.setText(esimBundle.getName());
        binding.phoneLayout.setVisibility(View.GONE);
        if (esimBundle.getDescription() != null && !esimBundle.getDescription().isEmpty()
                && esimBundle.getName() != null && !esimBundle.getName().equalsIgnoreCase(esimBundle.getDescription())) {
            binding.layoutInfoTicket.setVisibility(View.VISIBLE);
            binding.ticketInfoText.setText(esimBundle.getDescription());
        }

        // The watcher is attached before the prefill, and setText on an EditText notifies text
        // watchers, so the prefilled email is checked too.
        binding.email.addTextChangedListener(getValidMailWatcher(binding.tilEmail));

        // The account email is preferred; local user data is the fallback.
        if (GlobalData.getMyAccountDataResponse().getAccount() != null && GlobalData.getMyAccountDataResponse().getAccount().getEmail() != null) {
            binding.email.setText(GlobalData.getMyAccountDataResponse().getAccount().getEmail());
        } else {
            binding.email.setText(ApplicationData.getInstance().getLocalUserData().getEmail());
        }

        textProviderName.setText(getResources().getString(R.string.ecran_home_optiuni_20));
        double amount = esimBundle.getPromotedPrice() > 0
                ? esimBundle.getPromotedPrice()
                : esimBundle.getPrice();

        // "%1s", "%2s" and "%3s" are width specifiers, not argument indexes, so the arguments fill
        // in order: amount then currency here.
        amountText.setText(String.format(Locale.getDefault(),
                "%s %s", AmountFormatter.doubleToStringDecimals(amount), esimBundle.getCurrency()));

        actionBuyText.setText(String.format(Locale.getDefault(),
                "%1s %2s %3s", getResources().getString(R.string.pay_simple), AmountFormatter.doubleToStringDecimals(amount), esimBundle.getCurrency()));
        // Here the validity field shows data volume and unit.
        ticketPrice.setText(String.format(Locale.getDefault(),
                "%1s %2s", esimBundle.getData(), esimBundle.getUnit()));

        setupOperatorDetails(esimBundle.getLogo());
    }

    /**
     * Handles the offer re-check started in onResume. A valid, unexpired offer overwrites amount,
     * amountInRON and currency in ppnItem, so the next payIntRecharge charges the refreshed
     * values.
     */
    private void setUpdateOfferPpn() {
        repositoryCheckOffer.getCheckOfferPpnLiveData().observe(this, resourceUtil -> {
            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialogDismiss(null, resourceUtil.getMessage(), null, this::finish);
                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    UpdatePpnOffer offerModelCheck = (UpdatePpnOffer) resourceUtil.getData();
                    if (offerModelCheck != null) {
                        if (offerModelCheck.isSuccessful()) {
                            if (!offerModelCheck.isExpired()) {
                                ppnItem.setAmount(offerModelCheck.getAmount());
                                ppnItem.setAmountInRON(offerModelCheck.getAmountInRON());
                                ppnItem.setTransactionCurrencyCode(offerModelCheck.getTransactionCurrencyCode());
                                // Labels are refreshed only when amountInRON is non-empty; ppnItem
                                // keeps the new values either way.
                                if (!ppnItem.getAmountInRON().isEmpty()) {
                                    amountText.setText(ppnItem.getAmountInRON());
                                    actionBuyText.setText(String.format(Locale.getDefault(),
                                            getResources().getString(R.string.pay_top_up), ppnItem.getAmountInRON()));
                                }
                            } else {
                                // On an expired offer, dismissing the dialog calls addFavourites
                                // with blank values. Since the check runs only for favorites,
                                // whose star starts selected, this sends the removal flag and the
                                // success handler then leaves the screen.
                                showAlertDialogDismiss(null, resourceUtil.getMessage(), null, () -> addFavourites("", ""));
                            }
                        } else {
                            // Unsuccessful replies, null data and errors show a dialog whose
                            // dismissal finishes the screen.
                            showAlertDialogDismiss(null, resourceUtil.getMessage(), null, this::finish);
                        }
                    } else {
                        showAlertDialogDismiss(null, resourceUtil.getMessage(), null, this::finish);
                    }
                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    setFlagNoCardFlow(false);
                    hideProgress();
                }
            }
        });
    }

    /**
     * Loads the logo URL with Picasso when non-empty; otherwise it shows the no-logo drawable.
     */
    private void setupOperatorDetails(String operatorImage) {
        if (operatorImage != null && !operatorImage.isEmpty()) {
            Picasso.get().load(operatorImage).into(logo);
        } else {
            logo.setImageResource(R.drawable.no_company_logo);
        }
    }

    /**
     * Tracks the payment result and shows the payment status dialog
     */
    private void showDialogTicketStatus(boolean isSuccess, String title, String message, boolean isError) {
        // Builds the analytics prefix: type 1 gives "top_up_int", type 2 "e_sim", and anything
        // else "top_up". Type 2 failures are tracked as "e_sim_pay_error".
        String trackingPrefix;
        if (serviceType == 1) {
            trackingPrefix = "top_up_int";
        } else if (serviceType == 2) {
            trackingPrefix = "e_sim";
        } else {
            trackingPrefix = "top_up";
        }

        if (isSuccess) {
            trackEventCampaign(this, trackingPrefix + "_pay", new Bundle());
        } else {
            trackEventCampaign(this, trackingPrefix + "_pay_error", new Bundle());
        }

        // Both dialog buttons return RESULT_OK with status 4 and finish; the second also opens the
        // suggestions screen first.
        showDialogPayment(title, message, getResources().getString(R.string.home_tab),
                getResources().getString(R.string.feedback_btn_txt), isSuccess, isError, new PaymentDialog.ActionDialogListener() {
                    @Override
                    public void onButton1Action() {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("STATUS_BUY_ACTION", 4);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }

                    @Override
                    public void onButton2Action() {
                        intentStarter.gotoSuggestionsActivity(TopUpPaymentActivity.this);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("STATUS_BUY_ACTION", 4);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                });
    }

    /**
     * Returns status 4 only when the screen was opened as a favorite and the star is now
     * unselected, meaning the favorite was removed; otherwise it finishes without setting a
     * result.
     */
    @Override
    public void onBackButtonPressed() {
        if (isFav && !addFav.isSelected()) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("STATUS_BUY_ACTION", 4);
            setResult(Activity.RESULT_OK, returnIntent);
        }
        finish();
    }

    /**
     * System back takes the same path as the toolbar back button, so the favorite-removal result
     * is not lost.
     */
    @Override
    public void onBackPressed() {
        onBackButtonPressed();
    }

    /**
     * Order matters here. The binding is set before setupDetails writes to the views, and each
     * observer is registered before the request that feeds it: setConfirmOffer before
     * getOptionSummary, setCardTypes before getCardTypes.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTopUpPaymentBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

        setupDetails();

        setClickAction();

        // Type 0 and any unknown type keep this default tracking id.
        String trackingId = "top_up_pay_view";
        switch (serviceType) {
            case 0: {
                setBuyRecharge();
                setConfirmOffer();
                // Type 0 always re-confirms the option on the server; this can finish the screen
                // at once if the static option is missing or has id 0.
                getOptionSummary(RechargeFragment.mOption);
                addFav.setSelected(isFav);
                setAddDeleteFavRepo();
            }
            break;
            case 1: {
                trackingId = "top_up_int_pay_view";
                setBuyRepoInternational();
                // Only the observer is registered here; the request is sent from onResume.
                setUpdateOfferPpn();
                addFav.setSelected(isFav);
                setAddDeleteFavRepo();
            }
            break;
            case 2: {
                trackingId = "esim_pay_view";
                setBuyWeReload();

                // eSIM hides favorites and shows the email field, which setClickAction validates.
                binding.layoutLogo.setBackgroundColor(ContextCompat.getColor(this, R.color.flagBgColor));
                addFav.setVisibility(View.GONE);

                binding.emailLayout.setVisibility(View.VISIBLE);
                binding.tilEmail.setVisibility(View.VISIBLE);
            }
            break;
        }

        trackEventCampaign(this, trackingId, new Bundle());

        setCardTypes();

        getCardTypes();
    }

    /**
     * Releases the subscriptions of the six repositories listed before the base teardown.
     */
    @Override
    protected void onDestroy() {
        repositoryPay.releaseSubscriptions(this);
        repositoryIntPay.releaseSubscriptions(this);
        repositoryWeReload.releaseSubscriptions(this);
        repository.releaseSubscriptions(this);
        repositoryAddDelFav.releaseSubscriptions(this);
        repositoryCheckOffer.releaseSubscriptions(this);
        super.onDestroy();
    }

    /**
     * Runs on every resume, including the first after onCreate, but only for type 1 favorites with
     * a nonzero sku, re-checking that the stored offer still holds at its amount.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (serviceType == 1 && isFav && ppnItem != null && ppnItem.getSkuId() != 0) {
            repositoryCheckOffer.checkOfferPrepay(this,
                    new CheckOfferPrepayRequest(getSessionInstance(),
                            ppnItem.getSkuId(),
                            ppnItem.getAmount()));
        }
    }

    /**
     * Method to save item to favorites
     * @param color Background color
     * @param name Name of favorite;
     */
    @Override
    public void onSaveFav(String color, String name) {
        // The customize dialog opens only when the star is unselected, so this call sends the add
        // flag with the chosen color and name.
        addFavourites(color, name);
    }

    /**
     * Method used to call payAction on Base and send the selected processor to the pay method
     * of the current service type
     *
     * @param saveCard    - passed on as the save card flag of the request
     * @param processorId - passed on as the selected processor id
     */
    @Override
    protected void payAction(Boolean saveCard, Integer processorId, int action, int result, Integer cardId, String cardName, List<AdditionalDataResponse> additionalDataResponse,
                             Double amount, int paymentMethod, String googlePayToken) {
        // The base class runs first, then the buy button is toggled before the request is sent;
        // the idToken is null on this card path.
        super.payAction(saveCard, processorId, action, result, cardId, cardName, additionalDataResponse, amount, paymentMethod, googlePayToken);
        inactivateReactivateButton(actionBuy);

        if (serviceType == 0) {
            payRecharge(processorId, saveCard, null);
        } else if (serviceType == 1) {
            payIntRecharge(processorId, saveCard, null);
        } else if (serviceType == 2) {
            payEsimAction(processorId, saveCard, null);
        }
    }

    @Override
    protected void payActionGoogle(String idToken) {
        // The processor id comes from the base class getProcessorId(). Save-card is always false
        // on this path, and the Google token is forwarded as idToken.
        super.payActionGoogle(idToken);
        if (serviceType == 0) {
            payRecharge(getProcessorId(), false, idToken);
        } else if (serviceType == 1) {
            payIntRecharge(getProcessorId(), false, idToken);
        } else if (serviceType == 2) {
            payEsimAction(getProcessorId(), false, idToken);
        }
    }

    /**
     * Reads the extras and fills the views for the current type. Typed getSerializable is used
     * from API 33, where the untyped form is deprecated. Any exception is logged and swallowed, so
     * the screen may stay partly filled rather than crash.
     */
    public void setupDetails() {
        try {

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                serviceType = extras.getInt("SERVICE_TYPE", 0);
                isFav = extras.getBoolean("IS_FAV", false);
                ppnItem = extras.getParcelable("TOP_UP_EXTRA_DATA");

                if (Build.VERSION.SDK_INT >= 33) {
                    esimBundle = extras.getSerializable("TOP_UP_EXTRA_DATA_ESIM", EsimBundle.class);
                } else {
                    esimBundle = (EsimBundle) extras.getSerializable("TOP_UP_EXTRA_DATA_ESIM");
                }

                // Type 1 needs a non-null ppnItem. Type 1 without it reaches the else branch,
                // where neither inner case matches, so nothing is filled.
                if (ppnItem != null && serviceType == 1) {
                    textTicketType.setText(ppnItem.getDescription());
                    binding.phoneLayout.setVisibility(View.VISIBLE);
                    phoneNumber.setText(ppnItem.getPhoneNo());
                    textProviderName.setText(ppnItem.getName());
                    // The amount label and pay button keep their layout text when amountInRON is
                    // empty.
                    if (!ppnItem.getAmountInRON().isEmpty()) {
                        amountText.setText(ppnItem.getAmountInRON());
                        actionBuyText.setText(String.format(Locale.getDefault(),
                                getResources().getString(R.string.pay_top_up), ppnItem.getAmountInRON()));
                    }
                    setupOperatorDetails(ppnItem.getImageUrl());
                    if (ppnItem.getFooterText() != null && !ppnItem.getFooterText().isEmpty()) {
                        binding.layoutInfoTicket.setVisibility(View.VISIBLE);
                        binding.ticketInfoText.setText(ppnItem.getFooterText());
                    } else {
                        binding.layoutInfoTicket.setVisibility(View.GONE);
                    }
                    // A favorite keeps its star visible; a non-favorite shows the star only when
                    // the item allows favorites.
                    if (!isFav) {
                        addFav.setVisibility(View.GONE);
                        if (ppnItem.isAllowFav()) {
                            addFav.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (serviceType == 0) {
                        binding.phoneLayout.setVisibility(View.VISIBLE);
                        setTopUpData();
                    } else if (serviceType == 2) {
                        setTopUpDataESIM();
                    }
                }
            } else {
                // Without extras the screen behaves as type 0 and reads the static selection.
                binding.phoneLayout.setVisibility(View.VISIBLE);
                setTopUpData();
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Fills the availability text from the option's validity and grace periods.
     */
    public void setupNewDetails() {
        ticketPrice.setText(String.format(getResources().getString(R.string.availability),
                RechargeFragment.mOption.getPeriodValability(), RechargeFragment.mOption.getPeriodGrace()));
    }

    /**
     * Binds the toolbar, view fields, favorite star and pay-details row. The close action returns
     * status 0, unlike the status 4 used after payment or favorite removal.
     */
    @Override
    protected void setupViews() {
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ticket_sumary_title));
        binding.toolbar.setOnBackPressedListener(this);
        binding.toolbar.setOnCloseActionListener(() -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("STATUS_BUY_ACTION", 0);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        });

        logo = binding.imgLogo;
        textProviderName = binding.providerName;
        textTicketType = binding.ticketType;
        phoneNumber = binding.phoneNumber;

        ticketPrice = binding.ticketValidity;

        addFav = binding.ivFavorite;
        paymentLayout = binding.paymentLayout;

        amountText = paymentLayout.paymentAmountBig;

        paymentLayout.infoTypeAmount.setVisibility(View.GONE);

        actionBuy = binding.buttonBuy;
        actionBuyText = binding.buttonBuyText;

        // serviceType is read when this runs, so its value at that moment decides whether the star
        // gets a click listener.
        if (serviceType == 1 || serviceType == 0) {
            addFav.setOnClickListener(v -> {
                // An unselected star opens the customize dialog, prefilled with name and logo; a
                // selected star sends the removal right away with blank values.
                if (!addFav.isSelected()) {
                    FavCustomizeDialog dialog = new FavCustomizeDialog(this);
                    if (serviceType == 0) {
                        dialog.setDataToDialog(RechargeFragment.mPhone + " " + RechargeFragment.mOption.getName(),
                                RechargeFragment.mPicture, false);
                    } else if (serviceType == 1) {
                        if (ppnItem != null) {
                            dialog.setDataToDialog((ppnItem.getPhoneNo() != null ? ppnItem.getPhoneNo() : "") + " " +
                                            (ppnItem.getDescription() != null ? ppnItem.getDescription() : ""),
                                    ppnItem.getImageUrl(), false);
                        }
                    }

                    dialog.setActionListener(this);
                    dialog.show();
                } else {
                    addFavourites("", "");
                }
            });
        }

        paymentLayout.layoutPayDetails.setOnClickListener(v -> {
            // Uses the cached card types when present; otherwise it turns on loading feedback and
            // fetches them again, and setCardTypes draws the result.
            if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                selectCard(creditCardRepo, paymentLayout);
            } else {
                setShowLoadingCardType(true);
                getCardTypes();
            }
        });
    }
}
