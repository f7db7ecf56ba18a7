/*
 * Lists the identity documents of one profile in the shared swipe-list screen, and routes add and
 * edit actions to the identity card form. The profile index is read from the intent in initViews
 * and passed to the form with either NEW_ITEM or the tapped row's position. Deleting takes two
 * steps: a swipe shows the confirm sheet and stores the row index, and confirming sets the
 * save/delete flag. onResume replaces the adapter's list only when processAdapterEntries returns a
 * non-null list.
 */
package com.fenritec.screens.home.settings.myAccount.profile.identity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenritec.R;
import com.fenritec.api.response.myAccount.AccountProfile;
import com.fenritec.api.response.myAccount.DocumentIds;
import com.fenritec.api.response.myAccount.MyAccountResponse;
import com.fenritec.api.response.myAccountNew.MyAccountDataResponse;
import com.fenritec.data.global.LocalUserData;
import com.fenritec.screens.home.settings.myAccount.profile.ProfileConstants;
import com.fenritec.screens.home.settings.myAccount.swipeBaseComponent.SwipeEntry;
import com.fenritec.screens.home.settings.myAccount.swipeBaseComponent.SwipeListBaseActivity;
import com.fenritec.utils.ExceptionHandler;

import java.util.List;

public class ManageIDsActivity extends SwipeListBaseActivity {
  private static final String TAG = "ManageIDsActivity";
  private int profilePosition;

  @Override
  public int getSwipeType() {
    return LocalUserData.MY_IDS_SWIPE;
  }

  /**
   * Reuses the base dialogs and only swaps the delete sheet's title and description for
   * identity-specific text.
   */
  @Override
  public void configureDialogs() {
    super.configureDialogs();
    this.mBottomSheetConfirmDelete.textTitle.setText(getResources().getString(R.string.delete_identity_title));
    this.mBottomSheetConfirmDelete.textDescription.setText(getResources().getString(R.string.delete_identity_info));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initViews() {

    ExceptionHandler.logD(TAG, "initViews()");

    // A missing extra means the account's own profile. Any other value is used as an index into
    // the associated persons list.
    profilePosition = getIntent().getIntExtra("ACCOUNT_PROFILE_POSITION", ProfileConstants.DEFAULT_PROFILE);

    adapterMyAccountSwipe.setTextInfoString(getResources().getString(R.string.info_identity_cards));
    adapterMyAccountSwipe.setTextActionString(getResources().getString(R.string.action_identity_add));
    adapterMyAccountSwipe.setEnableInfoText(true);
    binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_profile_identity_card));
    configureDialogs();
    ExceptionHandler.logD(TAG, "~initViews()");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // myAccountData comes from the base class. A null result leaves the adapter's existing list in
    // place.
    List<SwipeEntry> mSwipeList = processAdapterEntries(myAccountData);
    if(mSwipeList != null)
    {
      adapterMyAccountSwipe.setObjectList(mSwipeList);
    }
  }

  @Override
  @Nullable
  public List<SwipeEntry> processAdapterEntries(@Nullable MyAccountDataResponse myAccountData) {
    return null;
  }

  /**
   * Returns null rather than an empty list when any link in the chain is missing. For the default
   * profile, an empty document list also gives null. For an associated person, the index must be
   * below the list size: position 2 needs at least three persons. That person's list is then
   * returned as is.
   */
  public List<DocumentIds> obtainDocumentIds(MyAccountResponse myAccountDataRemote){
    if(profilePosition == ProfileConstants.DEFAULT_PROFILE) {
      if(myAccountDataRemote == null || myAccountDataRemote.getAccountProfile() == null || myAccountDataRemote.getAccountProfile().getDocumentIds() == null || myAccountDataRemote.getAccountProfile().getDocumentIds().isEmpty()) {
        return null;
      }
      else {
        return myAccountDataRemote.getAccountProfile().getDocumentIds();
      }
    }
    else {
      if(myAccountDataRemote == null || myAccountDataRemote.getAccountProfile() == null || myAccountDataRemote.getAssociatedPersons() == null || myAccountDataRemote.getAssociatedPersons().size() <= profilePosition)
        return null;
      else
        return ((AccountProfile) myAccountDataRemote.getAssociatedPersons().get(profilePosition)).getDocumentIds();
    }
  }

  @Override
  public void actionAddEntry() {
    // Clears the save/delete flag before opening a blank form.
    setFlagSaveDelete(false);
    intentStarter.goToIdentityCardForm(this, profilePosition, ProfileConstants.NEW_ITEM);
  }

  @Override
  public void actionDeleteEntry(int positionRemoved) {
    // Stores the row index and replaces the OK listener on each call. Confirming only sets the
    // flag and closes the sheet; no row is removed here.
    modalConfirmDelete.show();
    this.positionRemoved = positionRemoved;
    mBottomSheetConfirmDelete.btnOk.setOnClickListener(v -> {
      setFlagSaveDelete(true);
      modalConfirmDelete.dismiss();
    });
  }

  @Override
  public void actionEditEntry(int position) {
    intentStarter.goToIdentityCardForm(this, profilePosition, position);
  }

  @Override
  public void addLastItemToMyAccount(Integer rq, Integer rs) {

  }

  /**
   * Removes only the adapter row at that position.
   */
  @Override
  public void removeFromMyAccount(int position) {
    adapterMyAccountSwipe.removeItem(position);
  }
}
