/*
 * Gives direct, typed references to the views of the personal data layout: a set of
 * TextInputEditText and TextInputLayout fields, a profile image, a toolbar, a scroll view and save
 * controls. Callers use an inflate overload, which inflates the layout and hands its root to bind,
 * or they call bind on an existing view. bind looks the children up one by one in a fixed order,
 * stores each in a local, and builds the instance only after all of them are found. If any lookup
 * fails, it throws NullPointerException naming the first missing ID. Fields are final and set once
 * in the private constructor, so a returned instance stays fixed.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The TextInputEditText fields and the TextInputLayout fields are found through separate IDs.
   * bind fails if any single one of them is absent, whatever the others hold.
   */
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText birthday;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView changePicture;

  @NonNull
  public final TextInputEditText citizenship;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText cnp;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText country;

  @NonNull
  public final TextInputEditText county;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText occupation;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextView placeHolder;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilCitizenship;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCnp;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilCounty;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilLast;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilOccupation;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final ConstraintLayout viewBtnSave;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * been checked non-null before it arrives here.
   */
  private ActivityPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText address, @NonNull AppBarLayout appBar,
      @NonNull TextInputEditText birthday, @NonNull TextView btnSave, @NonNull CardView cardView,
      @NonNull TextView changePicture, @NonNull TextInputEditText citizenship,
      @NonNull TextInputEditText city, @NonNull TextInputEditText cnp,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull TextInputEditText country,
      @NonNull TextInputEditText county, @NonNull TextInputEditText email,
      @NonNull TextInputEditText lastName, @NonNull TextInputEditText name,
      @NonNull TextInputEditText occupation, @NonNull TextInputEditText phone,
      @NonNull TextView placeHolder, @NonNull CircleImageView profileImage,
      @NonNull ScrollView scrollview, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilBirthday, @NonNull TextInputLayout tilCitizenship,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCnp,
      @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilCounty,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilLast,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilOccupation,
      @NonNull TextInputLayout tilPhone, @NonNull CustomToolbarSecondary toolbar,
      @NonNull ConstraintLayout viewBtnSave) {
    this.rootView = rootView;
    this.address = address;
    this.appBar = appBar;
    this.birthday = birthday;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.changePicture = changePicture;
    this.citizenship = citizenship;
    this.city = city;
    this.cnp = cnp;
    this.coordinatorLayout = coordinatorLayout;
    this.country = country;
    this.county = county;
    this.email = email;
    this.lastName = lastName;
    this.name = name;
    this.occupation = occupation;
    this.phone = phone;
    this.placeHolder = placeHolder;
    this.profileImage = profileImage;
    this.scrollview = scrollview;
    this.tilAddress = tilAddress;
    this.tilBirthday = tilBirthday;
    this.tilCitizenship = tilCitizenship;
    this.tilCity = tilCity;
    this.tilCnp = tilCnp;
    this.tilCountry = tilCountry;
    this.tilCounty = tilCounty;
    this.tilEmail = tilEmail;
    this.tilLast = tilLast;
    this.tilName = tilName;
    this.tilOccupation = tilOccupation;
    this.tilPhone = tilPhone;
    this.toolbar = toolbar;
    this.viewBtnSave = viewBtnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same ConstraintLayout as the public coordinatorLayout field.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form. The root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root instead of the parent, so bind
    // always receives the view whose children it must search.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation; if attachToParent is true while parent is null, this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every lookup writes its ID into id before searching, so a break exits with id naming exactly
    // the view that was not found. For example, if city and email are both missing, only city is
    // reported, because it comes earlier.
    missingId: {
      id = R.id.address;
      // The generic lookup result is cast to the local's declared type on assignment. A view that
      // has this ID but a different class therefore throws ClassCastException here, rather than
      // being reported as missing.
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextInputEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // If the view with btn_save is not a TextView or subclass, the assignment fails with
      // ClassCastException rather than a missing-view error.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.change_picture;
      TextView changePicture = ViewBindings.findChildViewById(rootView, id);
      if (changePicture == null) {
        break missingId;
      }

      id = R.id.citizenship;
      TextInputEditText citizenship = ViewBindings.findChildViewById(rootView, id);
      if (citizenship == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cnp;
      TextInputEditText cnp = ViewBindings.findChildViewById(rootView, id);
      if (cnp == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by its ID and
      // is cast directly instead. This cast runs after the nine lookups above it succeed, so a
      // root of the wrong class surfaces here with ClassCastException.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.country;
      TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.county;
      TextInputEditText county = ViewBindings.findChildViewById(rootView, id);
      if (county == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextInputEditText occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      TextView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_birthday;
      TextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthday == null) {
        break missingId;
      }

      id = R.id.til_citizenship;
      TextInputLayout tilCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (tilCitizenship == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_cnp;
      TextInputLayout tilCnp = ViewBindings.findChildViewById(rootView, id);
      if (tilCnp == null) {
        break missingId;
      }

      id = R.id.til_country;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.til_county;
      TextInputLayout tilCounty = ViewBindings.findChildViewById(rootView, id);
      if (tilCounty == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_last;
      TextInputLayout tilLast = ViewBindings.findChildViewById(rootView, id);
      if (tilLast == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_occupation;
      TextInputLayout tilOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tilOccupation == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_btn_save;
      // viewBtnSave is a separate view from btnSave with its own ID, so both must be present for
      // bind to succeed.
      ConstraintLayout viewBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnSave == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same object already assigned to
      // coordinatorLayout, so that cast cannot fail once the earlier one passed.
      return new ActivityPersonalDataBinding((ConstraintLayout) rootView, address, appBar,
          birthday, btnSave, cardView, changePicture, citizenship, city, cnp, coordinatorLayout,
          country, county, email, lastName, name, occupation, phone, placeHolder, profileImage,
          scrollview, tilAddress, tilBirthday, tilCitizenship, tilCity, tilCnp, tilCountry,
          tilCounty, tilEmail, tilLast, tilName, tilOccupation, tilPhone, toolbar, viewBtnSave);
    }
    // Only a break reaches this point. getResourceName converts the stored numeric ID into its
    // package:type/entry name so the exception text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
