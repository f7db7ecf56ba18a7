/*
 * Binds the sheet_content_select_citizenship layout. bind finds the action bar, back button, a
 * text view and the citizenship list under the inflated root, and throws a NullPointerException
 * naming the first id it cannot find. Its fields and ids bar_actions_car, btn_back_option and
 * parking_distance are the same ones the add-car sheet uses.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentSelectCitizenshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barActionsCar;

  @NonNull
  public final ImageButton btnBackOption;

  /**
   * The same object as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout optionSelectAddCar;

  @NonNull
  public final TextView parkingDistance;

  @NonNull
  public final RecyclerView rvCitizenshipList;

  private SheetContentSelectCitizenshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barActionsCar, @NonNull ImageButton btnBackOption,
      @NonNull ConstraintLayout optionSelectAddCar, @NonNull TextView parkingDistance,
      @NonNull RecyclerView rvCitizenshipList) {
    this.rootView = rootView;
    this.barActionsCar = barActionsCar;
    this.btnBackOption = btnBackOption;
    this.optionSelectAddCar = optionSelectAddCar;
    this.parkingDistance = parkingDistance;
    this.rvCitizenshipList = rvCitizenshipList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentSelectCitizenshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation. A null parent with attachToParent true
   * throws NullPointerException at addView.
   */
  @NonNull
  public static SheetContentSelectCitizenshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_content_select_citizenship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentSelectCitizenshipBinding bind(@NonNull View rootView) {
    // Children are resolved in order; the id of the first missing one is reported.
    int id;
    // id tracks the lookup in progress. If parking_distance is absent, the break leaves id at
    // R.id.parking_distance and the later list lookup is skipped.
    missingId: {
      id = R.id.bar_actions_car;
      ConstraintLayout barActionsCar = ViewBindings.findChildViewById(rootView, id);
      if (barActionsCar == null) {
        break missingId;
      }

      id = R.id.btn_back_option;
      ImageButton btnBackOption = ViewBindings.findChildViewById(rootView, id);
      if (btnBackOption == null) {
        break missingId;
      }

      // No lookup, so no null check. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout optionSelectAddCar = (ConstraintLayout) rootView;

      id = R.id.parking_distance;
      TextView parkingDistance = ViewBindings.findChildViewById(rootView, id);
      if (parkingDistance == null) {
        break missingId;
      }

      id = R.id.rv_citizenship_list;
      RecyclerView rvCitizenshipList = ViewBindings.findChildViewById(rootView, id);
      if (rvCitizenshipList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new SheetContentSelectCitizenshipBinding((ConstraintLayout) rootView, barActionsCar,
          btnBackOption, optionSelectAddCar, parkingDistance, rvCitizenshipList);
    }
    // Builds the message from the resource name of id, for example
    // com.fenritec:id/rv_citizenship_list when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
