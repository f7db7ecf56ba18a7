/*
 * Shows the user's saved payment cards grouped under header rows, and lets the user add a card,
 * delete one or choose a primary card. Each action calls CreditCardRepo, and its result comes back
 * through one of four LiveData streams observed in onCreate. Each observer shows progress on
 * LOADING, hides it on COMPLETED, shows an alert on ERROR and acts on SUCCESS. positionToRemove
 * and positionPrimary carry the tapped row index from the adapter callback to the later SUCCESS
 * handler, with -1 meaning nothing is pending. The primary card is mirrored into GlobalData; card
 * types 8 and 3 become primary only through PrefsManager flags, with no server call.
 */
package com.fenritec.screens.home.settings.creditCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.AddNewCardRequest;
import com.fenritec.api.request.CardLegacyRequest;
import com.fenritec.api.response.CardDetailsResponse;
import com.fenritec.api.response.CardListResponse;
import com.fenritec.api.response.CardResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.FragmentCreditCardBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.screens.home.settings.creditCard.adapter.CreditCardAdapter;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.payments.CheckoutViewModel;
import com.fenritec.view.dialogs.CardEnrollmentTypeDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CreditCardActivity extends BaseActivity implements CreditCardAdapter.ActionsCard, CardEnrollmentTypeDialog.ActionDialogListener {
    private static final String TAG = "CreditCardActivity";

    @Inject
    CreditCardRepo repository;
    @Inject
    IntentStarter intentStarter;
    @Inject
    EventBus eventBus;

    // Header row (view type 3) shown above a group of cards
    private CardResponse createObjectCard(String cardName, String cardInfo){
        // A header reuses the card model: its title goes into panMask and its info text into
        // expirationDate, and no card type is set on it.
        CardResponse newCard = new CardResponse();
        newCard.setExpirationDate(cardInfo);
        newCard.setViewType(3);
        newCard.setPanMask(cardName);
        return newCard;
    }
    /**
     * Copies seven fields of the card into the request body that both the delete call and the
     * set-primary call send.
     */
    private CardLegacyRequest createRequestData(CardResponse cardResponse) {
        final CardLegacyRequest legacyRequest = new CardLegacyRequest();
        legacyRequest.setId(cardResponse.getId());
        legacyRequest.setPrimary(cardResponse.isPrimary());
        legacyRequest.setCardPicture(cardResponse.getCardPicture());
        legacyRequest.setPanMask(cardResponse.getPanMask());
        legacyRequest.setUserId(cardResponse.getUserId());
        legacyRequest.setExpirationDate(cardResponse.getExpirationDate());
        legacyRequest.setCardType(cardResponse.getCardType());
        return legacyRequest;
    }

    /**
     * Counts rows anywhere in the adapter list whose card type equals the type of the row at
     * position. Rows with a null type are never counted, and a null type at position gives 0.
     * Example: types [null, 1, null, 2, 2] give 1 for position 1 and 2 for position 3.
     */
    private int getCountCards(int position) {
        int count = 0;
        for(CardResponse card: cardAdapter.getAdapterDataSet()) {
            if (card.getCardType() != null && cardAdapter.getAdapterDataSet().get(position) != null && cardAdapter.getAdapterDataSet().get(position).getCardType() != null && card.getCardType().equals(cardAdapter.getAdapterDataSet().get(position).getCardType())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Opens the add-card page with request code 22, which onActivityResult matches to reload the
     * card list when the page closes.
     */
    private void gotoPaymentWebViewActivity(String paymentReturnUrl) {
        intentStarter.goToGenericWebView(this,
                "add_card",
                paymentReturnUrl,
                22,
                getResources().getString(R.string.btn_add_card));
    }

    /**
     * Add flow, second half: SUCCESS leaves the progress to the COMPLETED state, and a SUCCESS
     * without a non-empty paymentReturnUrl leaves the screen unchanged.
     */
    private void setAddCardRepo() {
        repository.addCardLiveData.observe(this, result -> {
            if (result == null) {
                return;
            }
            if (result.getState() == ResourceUtil.State.LOADING) {
                showProgress();
            } else if (result.getState() == ResourceUtil.State.ERROR) {
                hideProgress();
                showAlertDialog("", result.getMessage(), null);
            } else if (result.getState() == ResourceUtil.State.SUCCESS) {
                Message response = result.getData();
                if (response != null) {
                    if (response.paymentReturnUrl != null && !response.paymentReturnUrl.isEmpty()) {
                        gotoPaymentWebViewActivity(response.paymentReturnUrl);
                    }
                }
            } else if (result.getState() == ResourceUtil.State.COMPLETED) {
                hideProgress();
            }
        });
    }

    /**
     * Delete flow, second half, run after the user confirmed and the server replied. It removes
     * the row in positionToRemove and republishes the list to GlobalData. If the deleted card was
     * primary, it promotes the first remaining non-primary row of view type 0 or 5.
     */
    private void setDeleteCardRepo() {
        repository.deleteCardLiveData.observe(this, deleteResult -> {
            if (deleteResult == null) {
                return;
            }
            if (deleteResult.getState() == ResourceUtil.State.LOADING) {
                showProgress();
            } else if (deleteResult.getState() == ResourceUtil.State.ERROR) {
                hideProgress();
                showAlertDialog("", deleteResult.getMessage(), null);
            } else if (deleteResult.getState() == ResourceUtil.State.SUCCESS) {
                Message deleteResponse = deleteResult.getData();
                if (deleteResponse != null) {
                    try {
                        // -1 means no delete is pending, so the list is left as it is.
                        if (positionToRemove != -1) {
                            // Read before any removal, because the indexes shift once rows are
                            // deleted.
                            CardResponse oldCard = cardAdapter.getItemAtPos(positionToRemove);
                            // Returns false when the card was already removed together with its header
                            final boolean removedItemsBtAlfa = removeAddedElementsBtAlfa(positionToRemove);
                            if (removedItemsBtAlfa) {
                                cardAdapter.removeItem(positionToRemove);
                            }

                            GlobalData.setCardData(null);
                            GlobalData.setCardData(cardAdapter.getCardsDataSet());

                            if (cardAdapter.getAdapterDataSet() != null && !cardAdapter.getAdapterDataSet().isEmpty() && oldCard != null && oldCard.isPrimary()) {
                                // Scans from the top, so the new primary is the first non-primary
                                // card row; header rows (view type 3) are skipped. positionPrimary
                                // is set before the branch so that setNextPrimaryCard or the later
                                // set-primary SUCCESS can find the row.
                                for (int i = 0; i < cardAdapter.getAdapterDataSet().size(); i++) {
                                    if (!cardAdapter.getAdapterDataSet().get(i).isPrimary() && (cardAdapter.getAdapterDataSet().get(i).getViewType() == 0 || cardAdapter.getAdapterDataSet().get(i).getViewType() == 5)) {
                                        positionPrimary = i;
                                        //If the new primary card is Google Pay (8) or Revolut Pay (3), it is only marked locally
                                        if (cardAdapter.getAdapterDataSet().get(i).getCardType() != null && Integer.valueOf(8).equals(cardAdapter.getAdapterDataSet().get(i).getCardType())) {
                                            // The local flag is set first, then setNextPrimaryCard
                                            // marks the row and republishes the list without a
                                            // server call.
                                            PrefsManager.getInstance(this).setKeyGooglePrimary(true);
                                            setNextPrimaryCard();
                                        } else if (cardAdapter.getAdapterDataSet().get(i).getCardType() != null && Integer.valueOf(3).equals(cardAdapter.getAdapterDataSet().get(i).getCardType())) {
                                            PrefsManager.getInstance(this).setKeyRevolutPrimary(true);
                                            setNextPrimaryCard();
                                        } else {
                                            // Other card types go through the server, and the
                                            // defaultCardLiveData observer finishes the switch
                                            // using positionPrimary.
                                            repository.setPrimaryCard(this, createRequestData(cardAdapter.getAdapterDataSet().get(i)));
                                        }
                                        break;
                                    }
                                }
                            }
                            // Cleared so that a repeated SUCCESS cannot remove a second row.
                            positionToRemove = -1;
                        }

                        // Once the last row is gone, the cached primary card and the card list in
                        // GlobalData are cleared too.
                        if (cardAdapter.getAdapterDataSet() != null && cardAdapter.getAdapterDataSet().isEmpty()) {
                            GlobalData.primaryCard = null;
                            GlobalData.setCardData(null);
                        }
                    } catch (Exception e) {
                        // Any exception while the list is being edited is logged and not rethrown.
                        ExceptionHandler.logD(TAG, e);
                    }
                }
            } else if (deleteResult.getState() == ResourceUtil.State.COMPLETED) {
                hideProgress();
            }

        });
    }

    /**
     * Load flow: LOADING hides the list and the error text. ERROR shows a retry hint and leaves
     * pull-to-refresh enabled. SUCCESS builds the list through the canUseGooglePay observer and
     * then disables pull-to-refresh.
     */
    private void setGetCardRepo() {
        repository.cardsLiveData.observe(this, result -> {
            if (result == null) {
                return;
            }
            if (result.getState() == ResourceUtil.State.LOADING) {
                rvListElements.setVisibility(View.GONE);
                binding.errorText.setVisibility(View.GONE);
                showProgress();
            } else if (result.getState() == ResourceUtil.State.ERROR) {
                binding.swipeToRefresh.setRefreshing(false);
                binding.errorText.setText(getResources().getString(R.string.error_swipe_refresh));
                binding.errorText.setVisibility(View.VISIBLE);
                hideProgress();
                showAlertDialog("", result.getMessage(), null);
            } else if (result.getState() == ResourceUtil.State.SUCCESS) {
                rvListElements.setVisibility(View.VISIBLE);
                // Earlier observers are removed first, so each reload leaves exactly one observer,
                // bound to the newest result; otherwise every refresh would also rebuild the list
                // from older data.
                model.canUseGooglePay.removeObservers(this);
                model.canUseGooglePay.observe(this,
                        isReady -> setGooglePayAvailable(isReady, result.getData()));
                binding.swipeToRefresh.setEnabled(false);
            } else if (result.getState() == ResourceUtil.State.COMPLETED) {
                binding.swipeToRefresh.setRefreshing(false);
                hideProgress();
            }
        });
    }

    /**
     * Set-primary flow, second half: clears the old primary flag, marks the row at positionPrimary
     * and clears both local pref flags, because a server-side card is now primary.
     */
    private void setPrimaryCardRepo() {
        repository.defaultCardLiveData.observe(this, setPrimaryResult -> {
            if (setPrimaryResult == null) {
                return;
            }
            if (setPrimaryResult.getState() == ResourceUtil.State.LOADING) {
                showProgress();
            } else if (setPrimaryResult.getState() == ResourceUtil.State.ERROR) {
                hideProgress();
                showAlertDialog("", setPrimaryResult.getMessage(), null);
            } else if (setPrimaryResult.getState() == ResourceUtil.State.SUCCESS) {
                Message primaryCardResponse = setPrimaryResult.getData();
                if (primaryCardResponse != null) {
                    // The old flag is cleared before the new row is marked.
                    // removePreviousPrimaryCard stops at the first flagged row, so it would
                    // otherwise clear the new primary if that row came first.
                    removePreviousPrimaryCard();
                    setNextPrimaryCard();
                    PrefsManager.getInstance(this).setKeyGooglePrimary(false);
                    PrefsManager.getInstance(this).setKeyRevolutPrimary(false);
                    positionPrimary = -1;
                }

            } else if (setPrimaryResult.getState() == ResourceUtil.State.COMPLETED) {
                hideProgress();
            }

        });
    }

    /**
     * When the card at position is the only card of its type and the row above it is a header, the
     * card and its header are removed together. Example: rows [header, A(type 1), header, B(type
     * 2), C(type 2)]. Position 1 has a count of 1 and a header at 0, so index 0 is removed twice.
     * Position 3 has a count of 2 and returns true.
     */
    private boolean removeAddedElementsBtAlfa(int position) {
        if(cardAdapter.getAdapterDataSet() != null
                && !cardAdapter.getAdapterDataSet().isEmpty()
                && getCountCards(position) == 1
                && cardAdapter.getItemAtPos(position-1) != null
                && cardAdapter.getItemAtPos(position-1).getViewType() == 3
                && cardAdapter.getItemAtPos(position).getCardType() != null) {
            //if you remove the card, must be remove the info message above it to.
            cardAdapter.removeItem(position-1);
            //after remove makes one position back.
            cardAdapter.removeItem(position-1);
            //card and header are both gone, so the caller must not remove the card again.
            return false;
        }
        return true;
    }

    /**
     * Clears and redraws only the first row flagged primary.
     */
    private void removePreviousPrimaryCard() {
        for (int i = 0; i < cardAdapter.getAdapterDataSet().size(); i++) {
            if (cardAdapter.getItemAtPos(i).isPrimary()) {
                cardAdapter.getItemAtPos(i).setPrimary(false);
                cardAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Flattens the server groups into one list: for each non-empty group, a header row followed by
     * its cards. Cards of type 8 or 3 get view type 5. Example: groups with 2, 0 and 1 cards give
     * [header, c, c, header, c], and the empty group gets no header.
     */
    private void setDataToView(List<CardDetailsResponse> cardResponse) {
        List<CardResponse> objectList = new ArrayList<>();

        for (CardDetailsResponse cardInfo : cardResponse) {
            if (cardInfo.getCards() != null && !cardInfo.getCards().isEmpty())  {
                objectList.add(createObjectCard(cardInfo.getCardsHeader(), cardInfo.getCardsInfo()));
                for(CardResponse cardModel: cardInfo.getCards()){
                    if(cardModel.getCardType() != null && (cardModel.getCardType() == 8 || cardModel.getCardType() == 3)) {
                        cardModel.setViewType(5);
                    }
                }
                objectList.addAll(cardInfo.getCards());
            }
        }

        cardAdapter.setObjectList(objectList);
    }

    /**
     * Marks the row at positionPrimary as primary, stores it in GlobalData.primaryCard and
     * republishes the list. Does nothing while positionPrimary is -1.
     */
    private void setNextPrimaryCard() {
        if (positionPrimary != -1 && cardAdapter.getItemAtPos(positionPrimary) != null) {
            GlobalData.primaryCard = cardAdapter.getItemAtPos(positionPrimary);
            cardAdapter.getItemAtPos(positionPrimary).setPrimary(true);
            cardAdapter.notifyItemChanged(positionPrimary);

            GlobalData.setCardData(null);
            GlobalData.setCardData(cardAdapter.getAdapterDataSet());
        }
    }

    private FragmentCreditCardBinding binding;
    private View view;
    private RecyclerView rvListElements;
    private CreditCardAdapter cardAdapter;

    /**
     * Adapter index of the card being made primary, or -1; set by actionCardSelect or the delete
     * flow and read by setNextPrimaryCard.
     */
    private int positionPrimary = -1;
    /**
     * Adapter index of the card whose delete is waiting for a server result, or -1.
     */
    private int positionToRemove = -1;

    private Gson gson = new Gson();

    private CheckoutViewModel model;

    @Override
    protected void injectDependencies () {
        // Builds this screen's Dagger component from the application's two parent components and
        // fills repository, intentStarter and eventBus.
        DaggerCreditCardComponent.builder()
            .appComponent(QrShop.get(this).getAppComponent())
            .appComponentRepo(QrShop.getAppComponentRepo())
            .build()
            .inject(this);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so the list reloads whether the page added a card or was
        // cancelled.
        if (requestCode == 22) {
            retrieveCardInfo();
        }
    }

    @Override
    public void actionAddCard() {
        addCardButtonPressed();
    }

    @Override
    public void actionCardDelete(CardResponse cardResponse, int defaultPosition) {
        // Delete flow, first half: records the row and asks for confirmation; the request is sent
        // only if the user confirms.
        positionToRemove = defaultPosition;
        onRemoveCardButtonPressed(createRequestData(cardResponse));
    }

    @Override
    public void actionCardSelect(CardResponse cardResponse, int defaultPosition) {
        // Types 8 and 3 become primary only locally through a pref flag, and nothing happens if
        // that flag is already set. Other types are sent to the server, and the set-primary
        // observer finishes the switch using the positionPrimary stored here.
        positionPrimary = defaultPosition;
        if (cardResponse.getCardType() != null && 8 == cardResponse.getCardType()) {
            if (!PrefsManager.getInstance(this).getKeyGooglePrimary()) {
                removePreviousPrimaryCard();
                PrefsManager.getInstance(this).setKeyGooglePrimary(true);
                GlobalData.primaryCard = cardResponse;
                cardResponse.setPrimary(true);
                cardAdapter.notifyItemChanged(defaultPosition);
            }
        } else if (cardResponse.getCardType() != null && 3 == cardResponse.getCardType()) {
            if (!PrefsManager.getInstance(this).getKeyRevolutPrimary()) {
                removePreviousPrimaryCard();
                PrefsManager.getInstance(this).setKeyRevolutPrimary(true);
                GlobalData.primaryCard = cardResponse;
                cardResponse.setPrimary(true);
                cardAdapter.notifyItemChanged(defaultPosition);
            }
        } else {
            repository.setPrimaryCard(this, createRequestData(cardResponse));
        }
    }

    @Override
    public void actionViewInfo(String message){
        showAlertDialog(getResources().getString(R.string.info), message, null);
    }

    public void addCardButtonPressed() {
        // The enrollment dialog opens only when card settings with a non-empty processor list are
        // loaded; otherwise the tap does nothing.
        if(GlobalData.getCardSettings() != null
           && (GlobalData.getCardSettings().getProcessorDetails() != null && !GlobalData.getCardSettings().getProcessorDetails().isEmpty())) {

            CardEnrollmentTypeDialog addCard = new CardEnrollmentTypeDialog(this);
            addCard.setActionListener(this);
            addCard.show();
        }
    }

    public void onRemoveCardButtonPressed(CardLegacyRequest cardLegacyRequest) {
        showAlertDialogWithCancel(null, getResources().getString(R.string.ecran_card_mesaj_stergere_card), () -> {
            //Remove card
            repository.deleteCard(this, cardLegacyRequest);
        }, null);
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    public void onContinue(int enrollmentType) {
        // enrollmentType is the choice made in CardEnrollmentTypeDialog; the result reaches the
        // addCardLiveData observer.
        repository.addCards(this, new AddNewCardRequest(getSessionInstance(), enrollmentType));
    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = FragmentCreditCardBinding.inflate(getLayoutInflater());
        this.model = new ViewModelProvider(this).get(CheckoutViewModel.class);

        setContentViewNew(binding.getRoot());
        // The observers are bound to this activity's lifecycle. The card load starts right after
        // the load, set-primary and delete observers are attached.
        setGetCardRepo();
        setPrimaryCardRepo();
        setDeleteCardRepo();
        retrieveCardInfo();
        setAddCardRepo();
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // Releases the subscriptions the repository registered for this activity.
        repository.releaseSubscriptions(this);
    }

    @Override
    public void onResume () {
        super.onResume();
    }

    public void retrieveCardInfo() {
        repository.getCards(this, getSessionInstance());
    }

    @Override
    public void setGooglePayAvailable(boolean isReady, CardListResponse model) {
        super.setGooglePayAvailable(isReady, model);
        // Called from the canUseGooglePay observer. The list is rebuilt only when the response has
        // at least one group, so an empty response keeps the previous rows.
        if (model.cardsResponse!=null && !model.cardsResponse.isEmpty()) {
            setDataToView(model.cardsResponse);
        }
    }

    @Override
    protected void setupViews() {
        binding.errorText.setVisibility(View.GONE);
        cardAdapter = new CreditCardAdapter(this, this);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.rvListElements = binding.rvListCards;
        this.rvListElements.setLayoutManager(linearLayoutManager);
        // The adapter is attached later, through the view's message queue, rather than
        // immediately.
        this.rvListElements.post(() -> rvListElements.setAdapter(cardAdapter));

        // Pull-to-refresh reloads the list until the first successful load disables it.
        binding.swipeToRefresh.setOnRefreshListener(this::retrieveCardInfo);

        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_setari_optiune_1));
        binding.toolbar.setOnBackPressedListener(() -> finish());
    }
}
