/*
 * Lists the stored cards whose type is in GlobalData.cardTypesList, and lets the user pick a
 * payment card or start adding a new one. Choosing a card that is not yet primary sends a request
 * through CreditCardRepo, and the observer on defaultCardLiveData finishes the job: it moves the
 * primary mark in the adapter, updates GlobalData and dismisses. Types 8 and 3 are made primary
 * through PrefsManager flags instead, and type 2 is only selected. The new-card button filters the
 * allowed types and then either opens a CardTypeSelectorDialog or continues with the only
 * remaining type. Every dismiss releases the repository subscriptions and tells the listener.
 */
package com.fenritec.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.request.CardLegacyRequest;
import com.fenritec.api.response.CardResponse;
import com.fenritec.databinding.SheetPaymentSelectorDialogBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.utils.CommonUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.dialogs.adapter.CardSelectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectCardDialog extends BottomSheetDialog implements CardSelectAdapter.onCardSelect, DialogInterface.OnDismissListener, CardTypeSelectorDialog.ActionDialogListener {

    private static final String TAG = "SelectCardDialog";
    private final SheetPaymentSelectorDialogBinding binding;
    private ActionDialogListener actionDialogListener;
    /**
     * Adapter index of the card whose primary request this dialog sent. The value -1 means no
     * request was sent, and while it is -1 the SUCCESS branch ignores results.
     */
    private int positionPrimary = -1;
    private CardSelectAdapter cardAdapter;
    private final CreditCardRepo creditCardRepo;
    /**
     * Kept separately because it is cast to AppCompatActivity as the lifecycle owner for observing
     * and releasing repository data. Any other context type throws ClassCastException.
     */
    private final Context context;
    /**
     * Created lazily by the first showProgress call and reused after that.
     */
    private Dialog mProgressDialogGif;

    public SelectCardDialog(Context context, CreditCardRepo creditCardRepo) {
        super(context, R.style.DialogThemeBottomFingerPrint);
        this.context = context;
        this.creditCardRepo = creditCardRepo;
        binding = SheetPaymentSelectorDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.newCardPay.setOnClickListener(
                v -> {
                    // Routing follows the count of types left after filtering. With more than one,
                    // a selector opens and its onContinue comes back here. With exactly one, the
                    // flow goes straight on. With none, or with no global type list, the click
                    // does nothing. For example, [1, 2, 5] leaves [1, 5] and opens the selector,
                    // while [2, 4] leaves [4] and calls onContinue(4).
                    List<Integer> cardTypes = new ArrayList<>();
                    if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                        // card types 2, 8, 9 and 3 cannot be added as a new card
                        for (Integer cardType : GlobalData.cardTypesList) {
                            if (cardType != 2
                                    && cardType != 8
                                    && cardType != 9
                                    && cardType != 3
                            ) {
                                cardTypes.add(cardType);
                            }
                        }

                        if (cardTypes.size() > 1) {
                            CardTypeSelectorDialog selectorCard = new CardTypeSelectorDialog(context);
                            // This dialog handles the selector's onContinue and forwards it
                            // through onNoCardAction.
                            selectorCard.setActionListener(this);
                            selectorCard.show();
                        } else if (!cardTypes.isEmpty()) {
                            onContinue(cardTypes.get(0));
                        }
                    }
                });
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        // The adapter is built before the observer is registered, because the observer reads
        // cardAdapter and LiveData can deliver a stored value as soon as observe is called.
        setUpRv();
        setPrimaryCardRepo();

        // The dialog is its own dismiss listener, so onDismiss runs on every path that closes it.
        setOnDismissListener(this);
    }


    /**
     * Copies the card's fields into the request body that setPrimaryCard sends. Only cards that
     * are not primary reach this method, so the primary flag copied here is false.
     */
    private CardLegacyRequest createRequestData(CardResponse card) {
        CardLegacyRequest cardRequest = new CardLegacyRequest();
        cardRequest.setId(card.getId());
        cardRequest.setPrimary(card.isPrimary());
        cardRequest.setCardPicture(card.getCardPicture());
        cardRequest.setPanMask(card.getPanMask());
        cardRequest.setUserId(card.getUserId());
        cardRequest.setExpirationDate(card.getExpirationDate());
        cardRequest.setCardType(card.getCardType());
        return cardRequest;
    }

    /**
     * Clears only the first card marked primary and stops there, because at most one card is
     * expected to carry the mark.
     */
    private void removePrimaryCard() {

        for (int i = 0; i < cardAdapter.getAdapterDataSet().size(); i++) {
            if (cardAdapter.getItemAtPos(i).isPrimary()) {
                cardAdapter.getItemAtPos(i).setPrimary(false);
                cardAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void setPrimaryCardRepo() {
        // LOADING shows the spinner, and ERROR and COMPLETED hide it. SUCCESS does not hide it
        // itself.
        creditCardRepo.defaultCardLiveData.observe(
                (AppCompatActivity) context, result -> {
                    if (result != null) {
                        if (result.getState() == ResourceUtil.State.LOADING) {
                            showProgress();
                        } else if (result.getState() == ResourceUtil.State.ERROR) {
                            hideProgress();
                        } else if (result.getState() == ResourceUtil.State.SUCCESS) {
                            // Runs only when this dialog sent the request, because positionPrimary
                            // is set just before setPrimaryCard.
                            if (result.getData() != null && positionPrimary != -1) {
                                // The old mark is cleared before the new one is set, otherwise two
                                // cards would show as primary.
                                removePrimaryCard();
                                GlobalData.primaryCard = cardAdapter.getItemAtPos(positionPrimary);
                                cardAdapter.getItemAtPos(positionPrimary).setPrimary(true);
                                cardAdapter.notifyItemChanged(positionPrimary);
                                List<CardResponse> allCards = GlobalData.getCardData();
                                GlobalData.setCardData(null);
                                // Stored card data is written back in full. The adapter shares its
                                // card objects, so they carry the new primary flag.
                                GlobalData.setCardData(allCards);
                                if (actionDialogListener != null) {
                                    actionDialogListener.onSelectCard();
                                }
                                // A primary card set on the server replaces any locally chosen
                                // type 8 or type 3 primary, so both prefs flags are cleared.
                                PrefsManager.getInstance(context).setKeyGooglePrimary(false);
                                PrefsManager.getInstance(context).setKeyRevolutPrimary(false);
                                dismiss();

                            }
                        } else if (result.getState() == ResourceUtil.State.COMPLETED) {
                            hideProgress();
                        }
                    }
                });
    }

    private void setUpRv() {
        cardAdapter = new CardSelectAdapter(getContext());
        cardAdapter.setCardSelectAction(this);
        binding.rvCardsList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        binding.rvCardsList.setLayoutManager(linearLayoutManager);
        // The adapter is attached later, in a task posted to the RecyclerView, so the filtered
        // list set below is already in place when it attaches.
        binding.rvCardsList.post(() -> binding.rvCardsList.setAdapter(cardAdapter));
        // Keeps each card whose type is in cardTypesList. For example, cards of types [1, 8, 4]
        // with a list of [1, 8] keep the first two. A type listed twice adds each matching card
        // twice. With no stored cards or no type list, no list is set on the adapter.
        if (GlobalData.getCardData() != null && !GlobalData.getCardData().isEmpty()) {
            if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                List<CardResponse> cardRes = new ArrayList<>();
                for (CardResponse cardResponse : GlobalData.getCardData()) {
                    for (Integer cardType : GlobalData.cardTypesList) {
                        if (Objects.equals(cardResponse.getCardType(), cardType)) {
                            cardRes.add(cardResponse);
                        }
                    }
                }
                cardAdapter.setObjectList(cardRes);
            }
        }
    }

    /**
     * Any exception from dismissing is only logged, so hiding the progress can never interrupt the
     * caller.
     */
    protected void hideProgress() {
        try {
            if (mProgressDialogGif != null && mProgressDialogGif.isShowing()) {
                mProgressDialogGif.dismiss();
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    public void onContinue(Integer cardType) {
        onNoCardAction(cardType);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after every dismiss, including the ones after onSelectCard or onNoCardAction. The
        // listener therefore gets dismissSelectorCard after those callbacks.
        creditCardRepo.releaseSubscriptions((AppCompatActivity) context);
        if (actionDialogListener != null) {
            actionDialogListener.dismissSelectorCard();
        }
    }

    public void onNoCardAction(Integer cardType) {
        if (actionDialogListener != null) {
            actionDialogListener.onNoCardAction(cardType);
        }
        dismiss();
    }

    @Override
    public void onSelectedCard(CardResponse card, int position) {
        // card types 2, 8 and 3 are made primary locally instead of through the repository
        if (card.getCardType() != null && card.getCardType() != 2
                && card.getCardType() != 8
                && card.getCardType() != 3
        ) {
            // A card that is not primary waits for the repository result and the observer above. A
            // card that is already primary is selected at once.
            if (!card.isPrimary()) {
                positionPrimary = position;
                creditCardRepo.setPrimaryCard(getContext(), createRequestData(card));

            } else {
                GlobalData.primaryCard = card;
                if (actionDialogListener != null) {
                    actionDialogListener.onSelectCard();
                }
                dismiss();
            }
        } else {
            // Types 8 and 3 each have a prefs flag. Choosing one sets its own flag, clears the
            // other, removes the adapter's old mark and marks this card. If its flag is already
            // set, the card is only selected. Type 2 skips both branches, so it becomes
            // GlobalData.primaryCard without any change to flags or marks.
            if (card.getCardType() == 8) {
                if (!PrefsManager.getInstance(context).getKeyGooglePrimary()) {
                    removePrimaryCard();
                    PrefsManager.getInstance(context).setKeyGooglePrimary(true);
                    PrefsManager.getInstance(context).setKeyRevolutPrimary(false);
                    card.setPrimary(true);
                }
            } else if (card.getCardType() == 3) {
                if (!PrefsManager.getInstance(context).getKeyRevolutPrimary()) {
                    removePrimaryCard();
                    PrefsManager.getInstance(context).setKeyRevolutPrimary(true);
                    PrefsManager.getInstance(context).setKeyGooglePrimary(false);
                    card.setPrimary(true);
                }
            }
            GlobalData.primaryCard = card;
            if (actionDialogListener != null) {
                actionDialogListener.onSelectCard();
            }
            dismiss();
        }
    }

    public void setActionListener(ActionDialogListener actionDialogListener) {
        this.actionDialogListener = actionDialogListener;
    }

    /**
     * True hides the new-card button, so the sheet only offers selection from the listed cards.
     */
    public void setEmoneyCardSelector(boolean emoneyCardSelector) {
        if (emoneyCardSelector) {
            binding.newCardPay.setVisibility(View.GONE);
        } else {
            binding.newCardPay.setVisibility(View.VISIBLE);
        }
    }

    protected void showProgress() {
        try {
            // The current dialog is hidden first, then the same instance is shown again, so
            // repeated LOADING states reuse one dialog.
            hideProgress();
            if (mProgressDialogGif == null) {
                mProgressDialogGif = CommonUtils.showLoadingGifDialog(getContext());
            }
            mProgressDialogGif.show();

        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * dismissSelectorCard is called on every dismiss. onNoCardAction receives the type chosen for
     * a new card. onSelectCard is called after GlobalData.primaryCard has been updated.
     */
    public interface ActionDialogListener {

        void dismissSelectorCard();

        void onNoCardAction(Integer cardType);

        void onSelectCard();
    }
}
