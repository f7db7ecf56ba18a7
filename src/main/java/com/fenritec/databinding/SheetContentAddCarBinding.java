/*
 * Wraps the views of the sheet_content_add_car layout, rooted at a ConstraintLayout, including a
 * plate number EditText and an ImageButton. A caller gets an instance from inflate, which inflates
 * and then delegates, or from bind on an existing root. bind resolves every child by id before
 * construction and throws naming the first id it cannot find, so a returned binding always has
 * every field set. The fields never change after construction.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentAddCarBinding implements ViewBinding {
  /**
   * sheetAddCar refers to this same object, because bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNewCarAction;

  @NonNull
  public final ConstraintLayout barActionsCar;

  @NonNull
  public final ImageButton btnBackOption;

  @NonNull
  public final EditText etNumberPlate;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView infoButtonTextAmount;

  @NonNull
  public final ConstraintLayout layoutActions;

  @NonNull
  public final ConstraintLayout sheetAddCar;

  /**
   * Called only from bind, after all children have been resolved.
   */
  private SheetContentAddCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNewCarAction, @NonNull ConstraintLayout barActionsCar,
      @NonNull ImageButton btnBackOption, @NonNull EditText etNumberPlate, @NonNull TextView info,
      @NonNull TextView infoButtonTextAmount, @NonNull ConstraintLayout layoutActions,
      @NonNull ConstraintLayout sheetAddCar) {
    this.rootView = rootView;
    this.addNewCarAction = addNewCarAction;
    this.barActionsCar = barActionsCar;
    this.btnBackOption = btnBackOption;
    this.etNumberPlate = etNumberPlate;
    this.info = info;
    this.infoButtonTextAmount = infoButtonTextAmount;
    this.layoutActions = layoutActions;
    this.sheetAddCar = sheetAddCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent produce fitting layout
    // params. Attaching is a separate addView call, so bind is handed the inflated root instead of
    // the parent that a true flag would return. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_content_add_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentAddCarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out of this block on null, leaving id pointing
    // at the missing view for the code that follows. The checks run from add_new_car_action to
    // layout_actions, and the first failure ends the search.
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

      id = R.id.et_number_plate;
      EditText etNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (etNumberPlate == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_button_text_amount;
      TextView infoButtonTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonTextAmount == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      ConstraintLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout is reported as
      // ClassCastException only when every child was found; a missing child is reported first.
      ConstraintLayout sheetAddCar = (ConstraintLayout) rootView;

      return new SheetContentAddCarBinding((ConstraintLayout) rootView, addNewCarAction,
          barActionsCar, btnBackOption, etNumberPlate, info, infoButtonTextAmount, layoutActions,
          sheetAddCar);
    }
    // Example: with no et_number_plate in the tree, id holds R.id.et_number_plate and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
