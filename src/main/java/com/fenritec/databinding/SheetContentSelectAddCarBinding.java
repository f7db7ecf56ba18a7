/*
 * Binds the sheet_content_select_add_car layout. inflate turns the resource into a view tree, and
 * bind looks up the car list, action bar, back button, add action and two text views by id beneath
 * its root. Lookup stops at the first absent id and throws a NullPointerException naming it, so a
 * built instance has all seven public fields non-null.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentSelectAddCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNewCarAction;

  @NonNull
  public final ConstraintLayout barActionsCar;

  @NonNull
  public final ImageButton btnBackOption;

  @NonNull
  public final TextView infoButtonTextAmount;

  /**
   * The same object as rootView; bind assigns the root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout optionSelectAddCar;

  @NonNull
  public final TextView parkingDistance;

  @NonNull
  public final RecyclerView rvCarList;

  /**
   * Private, reached only from bind once each lookup has succeeded.
   */
  private SheetContentSelectAddCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNewCarAction, @NonNull ConstraintLayout barActionsCar,
      @NonNull ImageButton btnBackOption, @NonNull TextView infoButtonTextAmount,
      @NonNull ConstraintLayout optionSelectAddCar, @NonNull TextView parkingDistance,
      @NonNull RecyclerView rvCarList) {
    this.rootView = rootView;
    this.addNewCarAction = addNewCarAction;
    this.barActionsCar = barActionsCar;
    this.btnBackOption = btnBackOption;
    this.infoButtonTextAmount = infoButtonTextAmount;
    this.optionSelectAddCar = optionSelectAddCar;
    this.parkingDistance = parkingDistance;
    this.rvCarList = rvCarList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentSelectAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The view is added after inflation, and bind
   * then runs on the attached root.
   */
  @NonNull
  public static SheetContentSelectAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_content_select_add_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentSelectAddCarBinding bind(@NonNull View rootView) {
    // Children are resolved in order; the id of the first missing one is reported.
    int id;
    // id is set before each lookup, so a break leaves it at the failing one. With
    // add_new_car_action and bar_actions_car present but btn_back_option absent, the third check
    // breaks and id is R.id.btn_back_option.
    missingId: {
      id = R.id.add_new_car_action;
      LinearLayout addNewCarAction = ViewBindings.findChildViewById(rootView, id);
      if (addNewCarAction == null) {
        break missingId;
      }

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

      id = R.id.info_button_text_amount;
      TextView infoButtonTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonTextAmount == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so it has no null check. A root of another type throws
      // ClassCastException here.
      ConstraintLayout optionSelectAddCar = (ConstraintLayout) rootView;

      id = R.id.parking_distance;
      TextView parkingDistance = ViewBindings.findChildViewById(rootView, id);
      if (parkingDistance == null) {
        break missingId;
      }

      id = R.id.rv_car_list;
      RecyclerView rvCarList = ViewBindings.findChildViewById(rootView, id);
      if (rvCarList == null) {
        break missingId;
      }

      // The two TextView arguments, infoButtonTextAmount and parkingDistance, share a type, so
      // their order against the constructor is unchecked at compile time.
      return new SheetContentSelectAddCarBinding((ConstraintLayout) rootView, addNewCarAction,
          barActionsCar, btnBackOption, infoButtonTextAmount, optionSelectAddCar, parkingDistance,
          rvCarList);
    }
    // getResourceName throws Resources.NotFoundException if id is not in these resources,
    // replacing the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
