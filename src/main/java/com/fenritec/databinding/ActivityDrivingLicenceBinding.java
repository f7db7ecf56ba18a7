/*
 * Wraps the activity_driving_licence layout, exposing its toolbar, input fields, their
 * TextInputLayout containers and the save and delete views as typed fields. inflate always
 * inflates detached and attaches by hand if asked, then hands the root to bind. bind resolves
 * twenty-five views by id in a fixed order and treats the root itself as the ConstraintLayout
 * field. Only when every lookup succeeds does it call the private constructor, so no public field
 * is ever null. The first missing id, in lookup order, is reported in a NullPointerException
 * carrying its resource name.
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

public final class ActivityDrivingLicenceBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText authority;

  @NonNull
  public final TextInputEditText birthPlace;

  @NonNull
  public final TextInputEditText birthday;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText cnp;

  /**
   * Not looked up by id: bind assigns the root view here, so it needs no null check and can never
   * be reported as missing.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextInputEditText drivingDate;

  @NonNull
  public final TextInputEditText drivingExp;

  @NonNull
  public final TextInputEditText drivingNo;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilAuthority;

  @NonNull
  public final TextInputLayout tilBirth;

  @NonNull
  public final TextInputLayout tilBirthPlace;

  @NonNull
  public final TextInputLayout tilCnp;

  @NonNull
  public final TextInputLayout tilDrivingDate;

  @NonNull
  public final TextInputLayout tilDrivingExp;

  @NonNull
  public final TextInputLayout tilDrivingNo;

  @NonNull
  public final TextInputLayout tilLast;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final ConstraintLayout viewBtnSave;

  /**
   * Private, so instances come only from bind after all lookups have succeeded. Adding a field
   * means adding a lookup in bind and an argument here in the same position.
   */
  private ActivityDrivingLicenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputEditText authority,
      @NonNull TextInputEditText birthPlace, @NonNull TextInputEditText birthday,
      @NonNull TextView btnSave, @NonNull CardView cardView, @NonNull TextInputEditText cnp,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull TextView delete,
      @NonNull TextInputEditText drivingDate, @NonNull TextInputEditText drivingExp,
      @NonNull TextInputEditText drivingNo, @NonNull TextInputEditText lastName,
      @NonNull TextInputEditText name, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout tilAuthority, @NonNull TextInputLayout tilBirth,
      @NonNull TextInputLayout tilBirthPlace, @NonNull TextInputLayout tilCnp,
      @NonNull TextInputLayout tilDrivingDate, @NonNull TextInputLayout tilDrivingExp,
      @NonNull TextInputLayout tilDrivingNo, @NonNull TextInputLayout tilLast,
      @NonNull TextInputLayout tilName, @NonNull CustomToolbarSecondary toolbar,
      @NonNull ConstraintLayout viewBtnSave) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.authority = authority;
    this.birthPlace = birthPlace;
    this.birthday = birthday;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.cnp = cnp;
    this.coordinatorLayout = coordinatorLayout;
    this.delete = delete;
    this.drivingDate = drivingDate;
    this.drivingExp = drivingExp;
    this.drivingNo = drivingNo;
    this.lastName = lastName;
    this.name = name;
    this.scrollView = scrollView;
    this.tilAuthority = tilAuthority;
    this.tilBirth = tilBirth;
    this.tilBirthPlace = tilBirthPlace;
    this.tilCnp = tilCnp;
    this.tilDrivingDate = tilDrivingDate;
    this.tilDrivingExp = tilDrivingExp;
    this.tilDrivingNo = tilDrivingNo;
    this.tilLast = tilLast;
    this.tilName = tilName;
    this.toolbar = toolbar;
    this.viewBtnSave = viewBtnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a non-null parent supply
    // layout parameters. Attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_driving_licence, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingLicenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup sets id and then breaks out of this block on null, so after the block id names
    // the first view not found. A full pass returns inside the block and skips the throw.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when the id is not found under rootView. A view that exists
      // with a different class fails the implicit cast with ClassCastException at this assignment,
      // not with the missing-view message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.authority;
      TextInputEditText authority = ViewBindings.findChildViewById(rootView, id);
      if (authority == null) {
        break missingId;
      }

      id = R.id.birth_place;
      TextInputEditText birthPlace = ViewBindings.findChildViewById(rootView, id);
      if (birthPlace == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextInputEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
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

      id = R.id.cnp;
      TextInputEditText cnp = ViewBindings.findChildViewById(rootView, id);
      if (cnp == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout throws ClassCastException during
      // binding, before the lookups from delete onward run. id still holds R.id.cnp at this point,
      // but every later break overwrites it first.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.driving_date;
      TextInputEditText drivingDate = ViewBindings.findChildViewById(rootView, id);
      if (drivingDate == null) {
        break missingId;
      }

      id = R.id.driving_exp;
      TextInputEditText drivingExp = ViewBindings.findChildViewById(rootView, id);
      if (drivingExp == null) {
        break missingId;
      }

      id = R.id.driving_no;
      TextInputEditText drivingNo = ViewBindings.findChildViewById(rootView, id);
      if (drivingNo == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The nine TextInputLayout lookups run after the edit fields, so when both an edit field and
      // a layout are missing, the edit field's id is the one reported. Example: with birthday and
      // til_birth both absent, the lookup stops at birthday and til_birth is never searched.
      id = R.id.til_authority;
      TextInputLayout tilAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthority == null) {
        break missingId;
      }

      id = R.id.til_birth;
      TextInputLayout tilBirth = ViewBindings.findChildViewById(rootView, id);
      if (tilBirth == null) {
        break missingId;
      }

      id = R.id.til_birth_place;
      TextInputLayout tilBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthPlace == null) {
        break missingId;
      }

      id = R.id.til_cnp;
      TextInputLayout tilCnp = ViewBindings.findChildViewById(rootView, id);
      if (tilCnp == null) {
        break missingId;
      }

      id = R.id.til_driving_date;
      TextInputLayout tilDrivingDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDrivingDate == null) {
        break missingId;
      }

      id = R.id.til_driving_exp;
      TextInputLayout tilDrivingExp = ViewBindings.findChildViewById(rootView, id);
      if (tilDrivingExp == null) {
        break missingId;
      }

      id = R.id.til_driving_no;
      TextInputLayout tilDrivingNo = ViewBindings.findChildViewById(rootView, id);
      if (tilDrivingNo == null) {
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

      // Reached only after all twenty-five lookups succeeded. The root is passed twice, as
      // rootView and as coordinatorLayout, with the same cast.
      return new ActivityDrivingLicenceBinding((ConstraintLayout) rootView, appBar, authority,
          birthPlace, birthday, btnSave, cardView, cnp, coordinatorLayout, delete, drivingDate,
          drivingExp, drivingNo, lastName, name, scrollView, tilAuthority, tilBirth, tilBirthPlace,
          tilCnp, tilDrivingDate, tilDrivingExp, tilDrivingNo, tilLast, tilName, toolbar,
          viewBtnSave);
    }
    // getResourceName turns the failing id into its full name, for example the entry for
    // view_btn_save if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
