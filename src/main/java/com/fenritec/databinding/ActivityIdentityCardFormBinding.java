/*
 * Holds typed references to the views of the identity card form layout, so callers read fields
 * instead of searching by ID. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up each of the thirty-five child views by ID under the root and
 * passes them, with the root itself, to the private constructor. Either every lookup succeeds and
 * a fully populated binding is returned, or the first ID that finds nothing is named in a
 * NullPointerException. Once built, the binding's references are final and stay tied to that one
 * tree.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout class.
 */
public final class ActivityIdentityCardFormBinding implements ViewBinding {
  /**
   * The top view of the bound tree, kept private and exposed only through getRoot, which narrows
   * the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText birthPlace;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText citizenship;

  @NonNull
  public final TextInputEditText cnp;

  @NonNull
  public final TextInputEditText expiresOn;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText idNumber;

  @NonNull
  public final TextInputEditText idSeries;

  @NonNull
  public final ImageView idStateChecked;

  @NonNull
  public final TextInputEditText issuedAt;

  @NonNull
  public final TextInputEditText issuedBy;

  @NonNull
  public final TextInputEditText lastName;

  /**
   * The two LinearLayout fields and the ImageView fields beside them keep the exact types declared
   * here, and bind fails with a ClassCastException, not a missing-view error, if a view of another
   * type sits under one of these IDs.
   */
  @NonNull
  public final LinearLayout layoutIdState;

  @NonNull
  public final LinearLayout layoutPassportState;

  @NonNull
  public final ImageView passStateChecked;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Each TextInputLayout field below shares its suffix with a TextInputEditText field above, for
   * example tilCnp and cnp, but bind finds the two by separate IDs and does not check how they are
   * nested.
   */
  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilBirthPlace;

  @NonNull
  public final TextInputLayout tilCitizenship;

  @NonNull
  public final TextInputLayout tilCnp;

  @NonNull
  public final TextInputLayout tilExpiresOn;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilIdNumber;

  @NonNull
  public final TextInputLayout tilIdSeries;

  @NonNull
  public final TextInputLayout tilIssuedAt;

  @NonNull
  public final TextInputLayout tilIssuedBy;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextView titleIdData;

  @NonNull
  public final TextView titleIdType;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final ConstraintLayout viewBtnSave;

  /**
   * Private, so bind is the only way to obtain an instance; it receives views already checked to
   * be non-null and only stores them.
   */
  private ActivityIdentityCardFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText address, @NonNull AppBarLayout appBar,
      @NonNull TextInputEditText birthPlace, @NonNull TextView btnSave,
      @NonNull CardView cardView, @NonNull TextInputEditText citizenship,
      @NonNull TextInputEditText cnp, @NonNull TextInputEditText expiresOn,
      @NonNull TextInputEditText firstName, @NonNull TextInputEditText idNumber,
      @NonNull TextInputEditText idSeries, @NonNull ImageView idStateChecked,
      @NonNull TextInputEditText issuedAt, @NonNull TextInputEditText issuedBy,
      @NonNull TextInputEditText lastName, @NonNull LinearLayout layoutIdState,
      @NonNull LinearLayout layoutPassportState, @NonNull ImageView passStateChecked,
      @NonNull TextView resetBtn, @NonNull ScrollView scrollview,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilBirthPlace,
      @NonNull TextInputLayout tilCitizenship, @NonNull TextInputLayout tilCnp,
      @NonNull TextInputLayout tilExpiresOn, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilIdNumber, @NonNull TextInputLayout tilIdSeries,
      @NonNull TextInputLayout tilIssuedAt, @NonNull TextInputLayout tilIssuedBy,
      @NonNull TextInputLayout tilLastName, @NonNull TextView titleIdData,
      @NonNull TextView titleIdType, @NonNull CustomToolbarSecondary toolbar,
      @NonNull ConstraintLayout viewBtnSave) {
    this.rootView = rootView;
    this.address = address;
    this.appBar = appBar;
    this.birthPlace = birthPlace;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.citizenship = citizenship;
    this.cnp = cnp;
    this.expiresOn = expiresOn;
    this.firstName = firstName;
    this.idNumber = idNumber;
    this.idSeries = idSeries;
    this.idStateChecked = idStateChecked;
    this.issuedAt = issuedAt;
    this.issuedBy = issuedBy;
    this.lastName = lastName;
    this.layoutIdState = layoutIdState;
    this.layoutPassportState = layoutPassportState;
    this.passStateChecked = passStateChecked;
    this.resetBtn = resetBtn;
    this.scrollview = scrollview;
    this.tilAddress = tilAddress;
    this.tilBirthPlace = tilBirthPlace;
    this.tilCitizenship = tilCitizenship;
    this.tilCnp = tilCnp;
    this.tilExpiresOn = tilExpiresOn;
    this.tilFirstName = tilFirstName;
    this.tilIdNumber = tilIdNumber;
    this.tilIdSeries = tilIdSeries;
    this.tilIssuedAt = tilIssuedAt;
    this.tilIssuedBy = tilIssuedBy;
    this.tilLastName = tilLastName;
    this.titleIdData = titleIdData;
    this.titleIdType = titleIdType;
    this.toolbar = toolbar;
    this.viewBtnSave = viewBtnSave;
  }

  /**
   * Returns the same view that was passed to bind, which on the inflate paths is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout parameters even though
   * attachment is not done by the inflater; attachToParent set to true requires a non-null parent,
   * since parent.addView is then called directly.
   */
  @NonNull
  public static ActivityIdentityCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout's own root rather than parent, which
    // bind needs in order to cast it and search beneath it; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_identity_card_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if a view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Can also bind an already inflated tree; rootView must be a ConstraintLayout or the final cast
   * throws ClassCastException, and every listed ID must exist under it.
   */
  @NonNull
  public static ActivityIdentityCardFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block, skipping the return and leaving id set to
    // the ID that failed; the return inside the block runs only when all lookups succeed.
    missingId: {
      // Lookups run in alphabetical order of ID name, so when several views are absent only the
      // first in this order is reported: if address exists but app_bar does not, the break happens
      // with id equal to R.id.app_bar and later IDs are never searched.
      id = R.id.address;
      // findChildViewById is generic, so the result is cast to the declared variable type here; a
      // view of another type under this ID throws ClassCastException instead of being reported as
      // missing.
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.birth_place;
      TextInputEditText birthPlace = ViewBindings.findChildViewById(rootView, id);
      if (birthPlace == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.citizenship;
      TextInputEditText citizenship = ViewBindings.findChildViewById(rootView, id);
      if (citizenship == null) {
        break missingId;
      }

      id = R.id.cnp;
      TextInputEditText cnp = ViewBindings.findChildViewById(rootView, id);
      if (cnp == null) {
        break missingId;
      }

      id = R.id.expires_on;
      TextInputEditText expiresOn = ViewBindings.findChildViewById(rootView, id);
      if (expiresOn == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.id_number;
      TextInputEditText idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.id_series;
      TextInputEditText idSeries = ViewBindings.findChildViewById(rootView, id);
      if (idSeries == null) {
        break missingId;
      }

      id = R.id.id_state_checked;
      ImageView idStateChecked = ViewBindings.findChildViewById(rootView, id);
      if (idStateChecked == null) {
        break missingId;
      }

      id = R.id.issued_at;
      TextInputEditText issuedAt = ViewBindings.findChildViewById(rootView, id);
      if (issuedAt == null) {
        break missingId;
      }

      id = R.id.issued_by;
      TextInputEditText issuedBy = ViewBindings.findChildViewById(rootView, id);
      if (issuedBy == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.layout_id_state;
      LinearLayout layoutIdState = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdState == null) {
        break missingId;
      }

      id = R.id.layout_passport_state;
      LinearLayout layoutPassportState = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassportState == null) {
        break missingId;
      }

      id = R.id.pass_state_checked;
      ImageView passStateChecked = ViewBindings.findChildViewById(rootView, id);
      if (passStateChecked == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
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

      id = R.id.til_birth_place;
      TextInputLayout tilBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthPlace == null) {
        break missingId;
      }

      id = R.id.til_citizenship;
      TextInputLayout tilCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (tilCitizenship == null) {
        break missingId;
      }

      id = R.id.til_cnp;
      TextInputLayout tilCnp = ViewBindings.findChildViewById(rootView, id);
      if (tilCnp == null) {
        break missingId;
      }

      id = R.id.til_expires_on;
      TextInputLayout tilExpiresOn = ViewBindings.findChildViewById(rootView, id);
      if (tilExpiresOn == null) {
        break missingId;
      }

      id = R.id.til_first_name;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_id_number;
      TextInputLayout tilIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilIdNumber == null) {
        break missingId;
      }

      id = R.id.til_id_series;
      TextInputLayout tilIdSeries = ViewBindings.findChildViewById(rootView, id);
      if (tilIdSeries == null) {
        break missingId;
      }

      id = R.id.til_issued_at;
      TextInputLayout tilIssuedAt = ViewBindings.findChildViewById(rootView, id);
      if (tilIssuedAt == null) {
        break missingId;
      }

      id = R.id.til_issued_by;
      TextInputLayout tilIssuedBy = ViewBindings.findChildViewById(rootView, id);
      if (tilIssuedBy == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.title_id_data;
      TextView titleIdData = ViewBindings.findChildViewById(rootView, id);
      if (titleIdData == null) {
        break missingId;
      }

      id = R.id.title_id_type;
      TextView titleIdType = ViewBindings.findChildViewById(rootView, id);
      if (titleIdType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_btn_save;
      ConstraintLayout viewBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnSave == null) {
        break missingId;
      }

      // The root itself is not looked up by ID but cast directly, so its type is checked here
      // rather than by a null test.
      return new ActivityIdentityCardFormBinding((ConstraintLayout) rootView, address, appBar,
          birthPlace, btnSave, cardView, citizenship, cnp, expiresOn, firstName, idNumber,
          idSeries, idStateChecked, issuedAt, issuedBy, lastName, layoutIdState,
          layoutPassportState, passStateChecked, resetBtn, scrollview, tilAddress, tilBirthPlace,
          tilCitizenship, tilCnp, tilExpiresOn, tilFirstName, tilIdNumber, tilIdSeries, tilIssuedAt,
          tilIssuedBy, tilLastName, titleIdData, titleIdType, toolbar, viewBtnSave);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full package,
    // type and entry name, so the message names the layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
