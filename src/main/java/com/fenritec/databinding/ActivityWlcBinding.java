/*
 * Binds the activity_wlc form layout. inflate builds the view tree without attaching it,
 * optionally adds it to a parent, and passes the root to bind, which resolves every required view
 * by id in one pass. The result exposes the text inputs, their TextInputLayout containers, the
 * dropdown fields, titles, scroll view, toolbar and next button as final fields, so an activity
 * can use them without further findViewById calls. The constructor is private, so an instance
 * exists only after bind has found every view; otherwise bind throws before anything is built.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityWlcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText brand;

  @NonNull
  public final LinearLayout buttonNext;

  @NonNull
  public final TextView buttonNextText;

  @NonNull
  public final ConstraintLayout confirmMailLayout;

  @NonNull
  public final TextInputEditText dropOffDate;

  @NonNull
  public final TextInputEditText dropOffTime;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText fullName;

  /**
   * Typed as AutoCompleteTextView, as are registrationNumber and vehicleType, while the other text
   * fields are TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView location;

  /**
   * Not looked up by id: bind passes the root view itself, so main and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextInputEditText model;

  @NonNull
  public final TextView parkingDataTitle;

  @NonNull
  public final TextView personalDataTitle;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputEditText pickUpDate;

  @NonNull
  public final TextInputEditText pickUpTime;

  @NonNull
  public final AutoCompleteTextView registrationNumber;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextInputLayout tilBrand;

  @NonNull
  public final TextInputLayout tilDropOffDate;

  @NonNull
  public final TextInputLayout tilDropOffTime;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final TextInputLayout tilLocation;

  @NonNull
  public final TextInputLayout tilModel;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextInputLayout tilPickUpDate;

  @NonNull
  public final TextInputLayout tilPickUpTime;

  @NonNull
  public final TextInputLayout tilRegistrationNumber;

  @NonNull
  public final TextInputLayout tilVehicleType;

  /**
   * Typed CustomToolbarSecondary rather than the CustomToolbar used by the parking places binding.
   * The view with id toolbar in this layout must be of this class, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final AutoCompleteTextView vehicleType;

  /**
   * Arguments are positional, and many share a type: twelve are TextInputLayout and nine are
   * TextInputEditText. Swapping two of them in the call from bind would still compile but bind the
   * wrong views, so the order here must match that call.
   */
  private ActivityWlcBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextInputEditText brand, @NonNull LinearLayout buttonNext,
      @NonNull TextView buttonNextText, @NonNull ConstraintLayout confirmMailLayout,
      @NonNull TextInputEditText dropOffDate, @NonNull TextInputEditText dropOffTime,
      @NonNull TextInputEditText email, @NonNull TextInputEditText fullName,
      @NonNull AutoCompleteTextView location, @NonNull ConstraintLayout main,
      @NonNull TextInputEditText model, @NonNull TextView parkingDataTitle,
      @NonNull TextView personalDataTitle, @NonNull TextInputEditText phoneNumber,
      @NonNull TextInputEditText pickUpDate, @NonNull TextInputEditText pickUpTime,
      @NonNull AutoCompleteTextView registrationNumber, @NonNull ScrollView scrollview,
      @NonNull TextInputLayout tilBrand, @NonNull TextInputLayout tilDropOffDate,
      @NonNull TextInputLayout tilDropOffTime, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFullName, @NonNull TextInputLayout tilLocation,
      @NonNull TextInputLayout tilModel, @NonNull TextInputLayout tilPhoneNumber,
      @NonNull TextInputLayout tilPickUpDate, @NonNull TextInputLayout tilPickUpTime,
      @NonNull TextInputLayout tilRegistrationNumber, @NonNull TextInputLayout tilVehicleType,
      @NonNull CustomToolbarSecondary toolbar, @NonNull AutoCompleteTextView vehicleType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.brand = brand;
    this.buttonNext = buttonNext;
    this.buttonNextText = buttonNextText;
    this.confirmMailLayout = confirmMailLayout;
    this.dropOffDate = dropOffDate;
    this.dropOffTime = dropOffTime;
    this.email = email;
    this.fullName = fullName;
    this.location = location;
    this.main = main;
    this.model = model;
    this.parkingDataTitle = parkingDataTitle;
    this.personalDataTitle = personalDataTitle;
    this.phoneNumber = phoneNumber;
    this.pickUpDate = pickUpDate;
    this.pickUpTime = pickUpTime;
    this.registrationNumber = registrationNumber;
    this.scrollview = scrollview;
    this.tilBrand = tilBrand;
    this.tilDropOffDate = tilDropOffDate;
    this.tilDropOffTime = tilDropOffTime;
    this.tilEmail = tilEmail;
    this.tilFullName = tilFullName;
    this.tilLocation = tilLocation;
    this.tilModel = tilModel;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilPickUpDate = tilPickUpDate;
    this.tilPickUpTime = tilPickUpTime;
    this.tilRegistrationNumber = tilRegistrationNumber;
    this.tilVehicleType = tilVehicleType;
    this.toolbar = toolbar;
    this.vehicleType = vehicleType;
  }

  /**
   * Covariant return of the ViewBinding method, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWlcBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the root gets no parent layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only lends layout parameters. Attaching happens
    // in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wlc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWlcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the field order of this class, and the first absent view ends the block. id
    // is assigned before every break, which Java needs so that id is definitely set when the
    // message is built below; any new break must also follow an assignment.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when no view beneath rootView has the id. The cast itself
      // fails only if a view with that id exists but has another class.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.brand;
      TextInputEditText brand = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.button_next;
      LinearLayout buttonNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_next_text;
      TextView buttonNextText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonNextText == null) {
        break missingId;
      }

      id = R.id.confirmMailLayout;
      ConstraintLayout confirmMailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmMailLayout == null) {
        break missingId;
      }

      id = R.id.drop_off_date;
      TextInputEditText dropOffDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dropOffDate == null) {
        break missingId;
      }

      id = R.id.drop_off_time;
      TextInputEditText dropOffTime = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dropOffTime == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextInputEditText fullName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.location;
      AutoCompleteTextView location = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // main needs no lookup and cannot be missing, so id is left unchanged and still holds
      // R.id.location. A root that is not a ConstraintLayout throws ClassCastException here, but
      // only after the first ten lookups have passed; if one of those views is absent, the
      // missing-view error is reported instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.model;
      TextInputEditText model = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.parkingDataTitle;
      TextView parkingDataTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parkingDataTitle == null) {
        break missingId;
      }

      id = R.id.personalDataTitle;
      TextView personalDataTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (personalDataTitle == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.pick_up_date;
      TextInputEditText pickUpDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (pickUpDate == null) {
        break missingId;
      }

      id = R.id.pick_up_time;
      TextInputEditText pickUpTime = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (pickUpTime == null) {
        break missingId;
      }

      id = R.id.registration_number;
      AutoCompleteTextView registrationNumber = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (registrationNumber == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Each TextInputLayout is checked on its own, so a layout that has email but lacks til_email
      // still fails, naming til_email.
      id = R.id.til_brand;
      TextInputLayout tilBrand = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilBrand == null) {
        break missingId;
      }

      id = R.id.til_drop_off_date;
      TextInputLayout tilDropOffDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilDropOffDate == null) {
        break missingId;
      }

      id = R.id.til_drop_off_time;
      TextInputLayout tilDropOffTime = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilDropOffTime == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_full_name;
      TextInputLayout tilFullName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.til_location;
      TextInputLayout tilLocation = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilLocation == null) {
        break missingId;
      }

      id = R.id.til_model;
      TextInputLayout tilModel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilModel == null) {
        break missingId;
      }

      id = R.id.til_phone_number;
      TextInputLayout tilPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.til_pick_up_date;
      TextInputLayout tilPickUpDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPickUpDate == null) {
        break missingId;
      }

      id = R.id.til_pick_up_time;
      TextInputLayout tilPickUpTime = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPickUpTime == null) {
        break missingId;
      }

      id = R.id.til_registration_number;
      TextInputLayout tilRegistrationNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.til_vehicleType;
      TextInputLayout tilVehicleType = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilVehicleType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = (CustomToolbarSecondary) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicleType;
      AutoCompleteTextView vehicleType = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleType == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups have succeeded. The second cast of rootView
      // cannot fail here, because the cast for main already passed.
      return new ActivityWlcBinding((ConstraintLayout) rootView, appBar, brand, buttonNext,
          buttonNextText, confirmMailLayout, dropOffDate, dropOffTime, email, fullName, location,
          main, model, parkingDataTitle, personalDataTitle, phoneNumber, pickUpDate, pickUpTime,
          registrationNumber, scrollview, tilBrand, tilDropOffDate, tilDropOffTime, tilEmail,
          tilFullName, tilLocation, tilModel, tilPhoneNumber, tilPickUpDate, tilPickUpTime,
          tilRegistrationNumber, tilVehicleType, toolbar, vehicleType);
    }
    // getResourceName gives the full name, for example com.fenritec:id/brand, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance. When
    // attachToParent was true, the root has already been added to the parent by the time this
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
