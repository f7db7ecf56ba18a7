/*
 * Manages the user's list of vehicle plates on a swipe list. A plate is added through a
 * bottom-sheet input, and a plate is deleted after a confirmation sheet. Typed text is restricted
 * by input filters, reduced to the allowed plate characters, and checked for length and
 * duplicates. It is then sent through the repository with a flag: false means add and true means
 * delete. The car list in myAccountData and the swipe adapter are kept in the same order, so an
 * adapter position indexes the matching CarModel, and addLastItemToMyAccount and
 * removeFromMyAccount always update both.
 */
package com.fenritec.screens.home.settings.myAccount.vehicles;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenritec.R;
import com.fenritec.api.request.AddCarRequest;
import com.fenritec.api.response.myAccountNew.CarModel;
import com.fenritec.api.response.myAccountNew.MyAccountDataResponse;
import com.fenritec.data.global.LocalUserData;
import com.fenritec.screens.home.settings.myAccount.swipeBaseComponent.SwipeEntry;
import com.fenritec.screens.home.settings.myAccount.swipeBaseComponent.SwipeListBaseActivity;
import com.fenritec.utils.ExceptionHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ManageVehiclesActivity extends SwipeListBaseActivity {
    private static final String TAG = "ManageVehiclesActivity";

    /** Validates the plate number and shows an error dialog when it is too short or already added. */
    private boolean processCarData(String str) {
        boolean isDuplicate;
        String filterCarNumberPlate = filterCarNumberPlate(str);
        boolean isValid = false;
        // Length is checked on the filtered plate, so dropped characters do not count toward the
        // minimum of four; for example, if the allowed set lacks '-', "AB-1" filters to "AB1" and
        // is rejected.
        if (!filterCarNumberPlate.isEmpty() && filterCarNumberPlate.length() >= 4) {
            Iterator<CarModel> it = myAccountData.getCars().iterator();
            while (true) {
                if (!it.hasNext()) {
                    isDuplicate = false;
                    break;
                }
                CarModel next = it.next();
                // The match is exact and case-sensitive against the stored plate; cars whose plate
                // is null are skipped rather than compared.
                if (next.getPlateNumber() != null && next.getPlateNumber().equals(filterCarNumberPlate)) {
                    isDuplicate = true;
                    break;
                }
            }
            if (isDuplicate) {
                showAlertDialog(getResources().getString(R.string.error), getResources().getString(R.string.error_duplicate_car), null);
            } else {
                isValid = true;
            }
        } else {
            showAlertDialog(getResources().getString(R.string.error), getResources().getString(R.string.error_invalid_input), null);
        }
        return isValid;
    }

    @Override
    public void actionDeleteEntry(int i) {
        this.modalConfirmDelete.show();
        // Each call replaces the OK listener, so only the row chosen most recently is sent for
        // deletion on confirmation.
        this.positionRemoved = i;
        this.mBottomSheetConfirmDelete.btnOk.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ManageVehiclesActivity.this.onConfirmDeleteClicked(i, view);
            }
        });
    }

    private void onConfirmDeleteClicked(int i, View view) {
        setFlagSaveDelete(true);
        // Only the delete request is sent here; the row leaves the list later, in
        // removeFromMyAccount, and the flag set just above marks this request as a delete.
        this.repository.addDeleteCarRequest(this, new AddCarRequest(this.myAccountData.getCars().get(i), isFlagSaveDelete(), getSessionInstance()));
        this.modalConfirmDelete.dismiss();
    }

    @Override
    public void actionEditEntry(int i) {
    }

    @Override
    public void addLastItemToMyAccount(Integer carId, Integer userId) {
        CarModel carModel = new CarModel();
        carModel.setPlateNumber((String) this.itemWithLastInteraction);
        carModel.setCarId(carId);
        carModel.setUserId(userId);
        // Inserting at index 0 in both the data list and the adapter keeps their positions
        // aligned, which the delete path relies on; the plate is the value stored in
        // onAddCarClicked.
        this.myAccountData.getCars().add(0, carModel);
        this.adapterMyAccountSwipe.addItem(0, new SwipeEntry(carModel.getPlateNumber()));
    }

    @Override
    protected void configureDialogs() {
        super.configureDialogs();
        ExceptionHandler.logD(TAG, "configureDialogs()");
        this.mBottomSheetView.btnOk.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ManageVehiclesActivity.this.onAddCarClicked(view);
            }
        });
        this.mBottomSheetView.textHint.setText(getResources().getString(R.string.action_auto_add_hint));
        this.mBottomSheetView.textInfo.setText(getResources().getString(R.string.action_auto_add));
        // Filters run in array order on each edit: length is capped at 12, the text is uppercased,
        // and only then does filterPlateInput check characters, so typed lowercase letters are
        // judged in uppercase form.
        this.mBottomSheetView.etData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), new InputFilter.AllCaps(), new InputFilter() {
            @Override
            public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return ManageVehiclesActivity.this.filterPlateInput(source, start, end, dest, dstart, dend);
            }
        }});
        this.mBottomSheetConfirmDelete.textTitle.setText(getResources().getString(R.string.delete_car_title));
        this.mBottomSheetConfirmDelete.textDescription.setText(getResources().getString(R.string.delete_car_description));
        this.mBottomSheetConfirmDelete.btnClose.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ManageVehiclesActivity.this.onCloseConfirmDeleteClicked(view);
            }
        });
        ExceptionHandler.logD(TAG, "~configureDialogs()");
    }

    private void onAddCarClicked(View view) {
        // Locale.ROOT keeps uppercasing independent of the device language.
        String upperCase = this.mBottomSheetView.etData.getText().toString().toUpperCase(Locale.ROOT);
        if (!upperCase.isEmpty() && processCarData(upperCase)) {
            setFlagSaveDelete(false);
            String plateNumber = filterCarNumberPlate(upperCase);
            // Stored before the request so that addLastItemToMyAccount can read it as the new
            // car's plate.
            this.itemWithLastInteraction = plateNumber;
            CarModel carModel = new CarModel();
            carModel.setPlateNumber(plateNumber);
            // IDs stay null for a new car; addLastItemToMyAccount later receives the car and user
            // IDs and fills them in.
            carModel.setUserId(null);
            carModel.setCarId(null);
            this.repository.addDeleteCarRequest(this, new AddCarRequest(carModel, isFlagSaveDelete(), getSessionInstance()));
        }
        // The sheet closes whether or not the plate was accepted; a rejected plate leaves only the
        // error dialog from processCarData.
        this.modalAddDialog.dismiss();
    }

    /** Rejects the typed text if it contains any character outside the allowed plate alphabet. */
    private CharSequence filterPlateInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String string = getResources().getString(R.string.digits_alphabet_09_without_space);
        while (start < end) {
            // One disallowed character rejects the whole inserted chunk; for example, if a space
            // is not allowed, pasting "AB 12" adds nothing instead of dropping just the space.
            if (!string.contains(String.valueOf(source.charAt(start)))) {
                return "";
            }
            start++;
        }
        // Returning null tells the framework to keep the inserted text unchanged.
        return null;
    }

    private void onCloseConfirmDeleteClicked(View view) {
        this.modalConfirmDelete.dismiss();
    }

    @NonNull
    private String filterCarNumberPlate(String str) {
        StringBuilder sb = new StringBuilder();
        String string = getResources().getString(R.string.digits_alphabet_09_without_space);
        for (char c : str.toCharArray()) {
            // Characters missing from the allowed string are dropped, not rejected; an empty
            // input, or one with no allowed characters, yields an empty string.
            if (string.indexOf(c) != -1) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public int getSwipeType() {
        return LocalUserData.AUTO_SWIPE;
    }

    @Override
    public void initViews() {
        ExceptionHandler.logD(TAG, "initViews()");
        this.adapterMyAccountSwipe.setTextInfoString(getResources().getString(R.string.info_auto_add));
        this.adapterMyAccountSwipe.setTextActionString(getResources().getString(R.string.action_auto_add));
        this.adapterMyAccountSwipe.setEnableInfoText(false);
        this.binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_setari_auto));
        // Dialog listeners and the plate input filters are attached only through this call.
        configureDialogs();
        ExceptionHandler.logD(TAG, "~initViews()");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public List<SwipeEntry> processAdapterEntries(@Nullable MyAccountDataResponse myAccountDataResponse) {
        // Returns null, not an empty list, when there is no response or no cars; otherwise it
        // returns one entry per car, in the response's order, labelled with its plate.
        if (myAccountDataResponse == null || myAccountDataResponse.getCars().isEmpty()) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Iterator<CarModel> it = myAccountDataResponse.getCars().iterator();
        while (it.hasNext()) {
            arrayList.add(new SwipeEntry(it.next().getPlateNumber()));
        }
        return arrayList;
    }

    @Override
    public void removeFromMyAccount(int i) {
        // The same index is removed from the car list and the adapter so later positions stay
        // aligned; nothing changes when the stored entry is null.
        if (this.myAccountData.getCars().get(i) == null) {
            return;
        }
        this.myAccountData.getCars().remove(i);
        this.adapterMyAccountSwipe.removeItem(i);
    }
}
