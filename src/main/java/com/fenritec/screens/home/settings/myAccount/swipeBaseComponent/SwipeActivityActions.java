package com.fenritec.screens.home.settings.myAccount.swipeBaseComponent;

import androidx.annotation.Nullable;

import com.fenritec.api.response.myAccountNew.MyAccountDataResponse;

import java.util.List;

/**
 * Hooks a SwipeListBaseActivity subclass must supply. During setupViews, initViews runs before
 * processAdapterEntries. A null entry list leaves the adapter showing only the footer.
 * getSwipeType decides whether the delete helper animation plays.
 */
public interface SwipeActivityActions {
    /**
     * Will be used to set up custom properties for the adapter
     */
    void initViews();

    /**
     * Used to get the data from the response
     *
     * @param myAccountData Response retrieved from the My Account service request
     * @return List compatible with the adapter items
     */
    @Nullable
    List<SwipeEntry> processAdapterEntries(@Nullable MyAccountDataResponse myAccountData);

    /**
     * Used to get the swipe type of the adapter
     *
     * @return Adapter swipe type
     */
    int getSwipeType();

    /**
     * Used to perform an add into the {@link MyAccountDataResponse} entities
     *
     * @param carId  the id of the {@link MyAccountDataResponse} Car Entity
     * @param userId the id of the {@link MyAccountDataResponse} Auto associated user
     */
    void addLastItemToMyAccount(Integer carId, Integer userId);

    /**
     * Used to perform a delete in the {@link MyAccountDataResponse} entities
     *
     * @param position position of the {@link AdapterMyAccountSwipe}
     */
    void removeFromMyAccount(int position);
}
