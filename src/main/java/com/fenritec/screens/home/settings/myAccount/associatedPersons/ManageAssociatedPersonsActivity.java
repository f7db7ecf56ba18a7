/*
 * Configures the shared swipe-list screen for associated persons by setting the adapter texts, the
 * toolbar title and the add and delete dialogs, then reacting to list actions. Adding works in two
 * steps. First, the add dialog's OK button stores the upper-cased name in itemWithLastInteraction.
 * Later, addLastItemToMyAccount turns that name into a new AccountProfile and puts its display
 * text at the top of the list. Editing opens the profile screen for the chosen entry, and removal
 * takes the entry out of the adapter.
 */
package com.fenritec.screens.home.settings.myAccount.associatedPersons;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenritec.R;
import com.fenritec.api.response.myAccount.AccountProfile;
import com.fenritec.api.response.myAccount.DrivingLicence;
import com.fenritec.api.response.myAccount.PersonalDataAccount;
import com.fenritec.api.response.myAccountNew.MyAccountDataResponse;
import com.fenritec.data.global.LocalUserData;
import com.fenritec.screens.home.settings.myAccount.swipeBaseComponent.SwipeEntry;
import com.fenritec.screens.home.settings.myAccount.swipeBaseComponent.SwipeListBaseActivity;
import com.fenritec.utils.ExceptionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ManageAssociatedPersonsActivity extends SwipeListBaseActivity {

    private static final String TAG = ManageAssociatedPersonsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The name goes into both the personal-data first name and the driving-licence first name. The
     * document list starts empty rather than null.
     */
    private AccountProfile createNewAccount(String name){
        AccountProfile accountProfile=new AccountProfile();
        PersonalDataAccount personalDataAccount=new PersonalDataAccount();
        personalDataAccount.setFirstName(name);
        DrivingLicence drivingLicence=new DrivingLicence();
        drivingLicence.setFirst_name(name);
        accountProfile.setPersonalDataAccount(personalDataAccount);
        accountProfile.setDocumentIds(new ArrayList<>());
        accountProfile.setDrivingLicence(drivingLicence);
        return accountProfile;
    }


    @Override
    public List<SwipeEntry> processAdapterEntries(@Nullable MyAccountDataResponse myAccountResponseNew) {
        return null;
    }

    @Override
    public void actionEditEntry(int position) {
        SwipeEntry swipeEntry=adapterMyAccountSwipe.getItemAtPos(position);
        // Passes the entry's title and its adapter position, so the profile screen receives both
        // the name and the row it came from.
        intentStarter.goToMyProfileActivity(this,swipeEntry.getTextTitle(),position);
    }

    @Override
    public void actionDeleteEntry(int position) {

    }

    @Override
    protected void configureDialogs() {
        // super runs first, so every listener and text set below replaces anything the base class
        // set on the same views.
        super.configureDialogs();
        ExceptionHandler.logD(TAG,"configureDialogs()");
        mBottomSheetView.btnOk.setOnClickListener(view -> {
            // Locale.ROOT keeps upper-casing independent of the device language, so "ana" becomes
            // "ANA" on every device.
            String input = mBottomSheetView.etData.getText().toString().toUpperCase(Locale.ROOT);
            // Empty input only closes the dialog. A non-empty name clears the save/delete flag and
            // is kept for addLastItemToMyAccount.
            if (!input.isEmpty()) {
                setFlagSaveDelete(false);
                itemWithLastInteraction = input;
            }
            modalAddDialog.dismiss();
        });
        mBottomSheetView.textHint.setVisibility(View.GONE);
        mBottomSheetView.textInfo.setText(getResources().getString(R.string.action_associated_add));
        mBottomSheetView.etData.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // Typed names are limited to 30 characters; longer input is cut off as it is entered.
        mBottomSheetView.etData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

        mBottomSheetConfirmDelete.textTitle.setText(getResources().getString(R.string.delete_person_title));
        mBottomSheetConfirmDelete.textDescription.setText(getResources().getString(R.string.delete_person_description));
        ExceptionHandler.logD(TAG,"~configureDialogs()");
    }

    @Override
    public int getSwipeType() {
        return LocalUserData.ASSOCIATED_PERSONS_SWIPE;
    }

    @Override
    public void initViews() {
        ExceptionHandler.logD(TAG,"initViews()");
        adapterMyAccountSwipe.setTextInfoString(getResources().getString(R.string.info_associated_add));
        adapterMyAccountSwipe.setTextActionString(getResources().getString(R.string.action_associated_add));
        adapterMyAccountSwipe.setEnableInfoText(false);
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_setari_associated));
        configureDialogs();
        ExceptionHandler.logD(TAG,"~initViews()");
    }

    @Override
    public void removeFromMyAccount(int pos) {
        adapterMyAccountSwipe.removeItem(pos);
    }

    @Override
    public void addLastItemToMyAccount(Integer positionId,Integer insertionType) {
        // Casts itemWithLastInteraction to String, so it must hold a name stored earlier by the OK
        // handler in configureDialogs.
        AccountProfile accountProfile = createNewAccount((String) itemWithLastInteraction);
        String itemMainText = accountProfile.getPersonalDataAccount() != null ? accountProfile.getPersonalDataAccount().getNameConcat() : "";
        // Index 0 puts the new person at the top of the list, and the entry keeps only the display
        // text, not the AccountProfile.
        adapterMyAccountSwipe.addItem(0, new SwipeEntry(itemMainText));
    }
}
