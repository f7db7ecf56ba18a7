/*
 * Binds the car registration screen's layout to typed fields. Either inflate overload inflates
 * R.layout.activity_car_registration and passes the root to bind, which finds each required
 * descendant view by id and hands them all to the private constructor. An instance exists only
 * after every lookup succeeds, so every public field is non-null. Otherwise bind throws a
 * NullPointerException naming the first id it could not find. The root ConstraintLayout is stored
 * twice: as the private rootView that getRoot returns, and as the public coordinatorLayout.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

/**
 * Holds view references and nothing else. Each instance belongs to the view tree it was bound
 * from, and calling bind again on the same root yields a second instance pointing at the same
 * views.
 */
public final class ActivityCarRegistrationBinding implements ViewBinding {
  /**
   * The inflated root. It is kept private and exposed only through getRoot, which returns it typed
   * as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText brand;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextInputEditText capacity;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText chassis;

  @NonNull
  public final TextInputEditText civ;

  @NonNull
  public final TextInputEditText combustionType;

  /**
   * This is not looked up by id. Bind fills it with the root itself, so it is the same object as
   * rootView and getRoot() and can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextInputEditText horsePower;

  @NonNull
  public final TextInputEditText maxKg;

  @NonNull
  public final TextInputEditText model;

  @NonNull
  public final TextInputEditText prodYear;

  @NonNull
  public final TextInputEditText registerNumber;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText seats;

  @NonNull
  public final TextInputLayout tilBrand;

  @NonNull
  public final TextInputLayout tilCapacity;

  @NonNull
  public final TextInputLayout tilChassis;

  @NonNull
  public final TextInputLayout tilCiv;

  @NonNull
  public final TextInputLayout tilCombustionType;

  @NonNull
  public final TextInputLayout tilHorsePower;

  @NonNull
  public final TextInputLayout tilMaxKg;

  @NonNull
  public final TextInputLayout tilModel;

  @NonNull
  public final TextInputLayout tilProdYear;

  @NonNull
  public final TextInputLayout tilRegisterNo;

  @NonNull
  public final TextInputLayout tilSeats;

  @NonNull
  public final TextInputLayout tilTypeAuto;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final TextInputEditText typeAuto;

  @NonNull
  public final ConstraintLayout viewBtnSave;

  private ActivityCarRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputEditText brand, @NonNull TextView btnSave,
      @NonNull TextInputEditText capacity, @NonNull CardView cardView,
      @NonNull TextInputEditText chassis, @NonNull TextInputEditText civ,
      @NonNull TextInputEditText combustionType, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull TextView delete, @NonNull TextInputEditText horsePower,
      @NonNull TextInputEditText maxKg, @NonNull TextInputEditText model,
      @NonNull TextInputEditText prodYear, @NonNull TextInputEditText registerNumber,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText seats,
      @NonNull TextInputLayout tilBrand, @NonNull TextInputLayout tilCapacity,
      @NonNull TextInputLayout tilChassis, @NonNull TextInputLayout tilCiv,
      @NonNull TextInputLayout tilCombustionType, @NonNull TextInputLayout tilHorsePower,
      @NonNull TextInputLayout tilMaxKg, @NonNull TextInputLayout tilModel,
      @NonNull TextInputLayout tilProdYear, @NonNull TextInputLayout tilRegisterNo,
      @NonNull TextInputLayout tilSeats, @NonNull TextInputLayout tilTypeAuto,
      @NonNull CustomToolbarSecondary toolbar, @NonNull TextInputEditText typeAuto,
      @NonNull ConstraintLayout viewBtnSave) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.brand = brand;
    this.btnSave = btnSave;
    this.capacity = capacity;
    this.cardView = cardView;
    this.chassis = chassis;
    this.civ = civ;
    this.combustionType = combustionType;
    this.coordinatorLayout = coordinatorLayout;
    this.delete = delete;
    this.horsePower = horsePower;
    this.maxKg = maxKg;
    this.model = model;
    this.prodYear = prodYear;
    this.registerNumber = registerNumber;
    this.scrollView = scrollView;
    this.seats = seats;
    this.tilBrand = tilBrand;
    this.tilCapacity = tilCapacity;
    this.tilChassis = tilChassis;
    this.tilCiv = tilCiv;
    this.tilCombustionType = tilCombustionType;
    this.tilHorsePower = tilHorsePower;
    this.tilMaxKg = tilMaxKg;
    this.tilModel = tilModel;
    this.tilProdYear = tilProdYear;
    this.tilRegisterNo = tilRegisterNo;
    this.tilSeats = tilSeats;
    this.tilTypeAuto = tilTypeAuto;
    this.toolbar = toolbar;
    this.typeAuto = typeAuto;
    this.viewBtnSave = viewBtnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent never reaches
    // addView and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than parent,
    // which bind needs to cast to ConstraintLayout. Parent, if given, only supplies layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_car_registration, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id in a fixed order and returns only when all are present. The first missing one
   * decides which id the exception names. For example, if both brand and seats are absent, the
   * message names brand because it is looked up earlier.
   */
  @NonNull
  public static ActivityCarRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The result is cast to the declared type, so a view of another class with this id fails
      // with ClassCastException instead of producing a null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        // Breaking skips every later lookup and the constructor, leaving id at R.id.app_bar for
        // the message built after the block.
        break missingId;
      }

      id = R.id.brand;
      TextInputEditText brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.capacity;
      TextInputEditText capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chassis;
      TextInputEditText chassis = ViewBindings.findChildViewById(rootView, id);
      if (chassis == null) {
        break missingId;
      }

      id = R.id.civ;
      TextInputEditText civ = ViewBindings.findChildViewById(rootView, id);
      if (civ == null) {
        break missingId;
      }

      id = R.id.combustion_type;
      TextInputEditText combustionType = ViewBindings.findChildViewById(rootView, id);
      if (combustionType == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the eight lookups above have already passed.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.horse_power;
      TextInputEditText horsePower = ViewBindings.findChildViewById(rootView, id);
      if (horsePower == null) {
        break missingId;
      }

      id = R.id.max_kg;
      TextInputEditText maxKg = ViewBindings.findChildViewById(rootView, id);
      if (maxKg == null) {
        break missingId;
      }

      id = R.id.model;
      TextInputEditText model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.prod_year;
      TextInputEditText prodYear = ViewBindings.findChildViewById(rootView, id);
      if (prodYear == null) {
        break missingId;
      }

      id = R.id.register_number;
      TextInputEditText registerNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerNumber == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seats;
      TextInputEditText seats = ViewBindings.findChildViewById(rootView, id);
      if (seats == null) {
        break missingId;
      }

      id = R.id.til_brand;
      TextInputLayout tilBrand = ViewBindings.findChildViewById(rootView, id);
      if (tilBrand == null) {
        break missingId;
      }

      id = R.id.til_capacity;
      TextInputLayout tilCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tilCapacity == null) {
        break missingId;
      }

      id = R.id.til_chassis;
      TextInputLayout tilChassis = ViewBindings.findChildViewById(rootView, id);
      if (tilChassis == null) {
        break missingId;
      }

      id = R.id.til_civ;
      TextInputLayout tilCiv = ViewBindings.findChildViewById(rootView, id);
      if (tilCiv == null) {
        break missingId;
      }

      id = R.id.til_combustion_type;
      TextInputLayout tilCombustionType = ViewBindings.findChildViewById(rootView, id);
      if (tilCombustionType == null) {
        break missingId;
      }

      id = R.id.til_horse_power;
      TextInputLayout tilHorsePower = ViewBindings.findChildViewById(rootView, id);
      if (tilHorsePower == null) {
        break missingId;
      }

      id = R.id.til_max_kg;
      TextInputLayout tilMaxKg = ViewBindings.findChildViewById(rootView, id);
      if (tilMaxKg == null) {
        break missingId;
      }

      id = R.id.til_model;
      TextInputLayout tilModel = ViewBindings.findChildViewById(rootView, id);
      if (tilModel == null) {
        break missingId;
      }

      id = R.id.til_prod_year;
      TextInputLayout tilProdYear = ViewBindings.findChildViewById(rootView, id);
      if (tilProdYear == null) {
        break missingId;
      }

      id = R.id.til_register_no;
      TextInputLayout tilRegisterNo = ViewBindings.findChildViewById(rootView, id);
      if (tilRegisterNo == null) {
        break missingId;
      }

      id = R.id.til_seats;
      TextInputLayout tilSeats = ViewBindings.findChildViewById(rootView, id);
      if (tilSeats == null) {
        break missingId;
      }

      id = R.id.til_type_auto;
      TextInputLayout tilTypeAuto = ViewBindings.findChildViewById(rootView, id);
      if (tilTypeAuto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup treats this view class like any other: it only requires that the view found
      // with this id be a CustomToolbarSecondary.
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_auto;
      TextInputEditText typeAuto = ViewBindings.findChildViewById(rootView, id);
      if (typeAuto == null) {
        break missingId;
      }

      id = R.id.view_btn_save;
      ConstraintLayout viewBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnSave == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The root is cast again for the
      // rootView argument, which is the same object already held in coordinatorLayout.
      return new ActivityCarRegistrationBinding((ConstraintLayout) rootView, appBar, brand, btnSave,
          capacity, cardView, chassis, civ, combustionType, coordinatorLayout, delete, horsePower,
          maxKg, model, prodYear, registerNumber, scrollView, seats, tilBrand, tilCapacity,
          tilChassis, tilCiv, tilCombustionType, tilHorsePower, tilMaxKg, tilModel, tilProdYear,
          tilRegisterNo, tilSeats, tilTypeAuto, toolbar, typeAuto, viewBtnSave);
    }
    // Runs only after a break, so id still holds the value set just before the lookup that
    // returned null. getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view ends in this exception, so callers never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
