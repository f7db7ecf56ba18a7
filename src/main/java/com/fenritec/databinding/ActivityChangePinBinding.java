/*
 * Holds typed references to the views of the activity_change_pin layout, so callers don't have to
 * look them up again and again. Either inflate overload builds the layout and hands its root to
 * bind. bind can also be called on a root that was inflated elsewhere. It finds each required
 * child by id and stops at the first one that is absent. All fields are final and set once by the
 * private constructor, so a binding stays tied to the single view tree it was built from.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityChangePinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView firstEye;

  @NonNull
  public final RelativeLayout firstEyeContainer;

  @NonNull
  public final RelativeLayout ok;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout passContainer;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView secondEye;

  @NonNull
  public final RelativeLayout secondEyeContainer;

  @NonNull
  public final TextInputEditText securityNewpasswordEt;

  @NonNull
  public final TextInputEditText securityOldpasswordEt;

  @NonNull
  public final TextInputLayout tilConfirmPass;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  /**
   * Only bind calls this, after every lookup has passed its null check.
   */
  private ActivityChangePinBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView firstEye, @NonNull RelativeLayout firstEyeContainer,
      @NonNull RelativeLayout ok, @NonNull ConstraintLayout parent,
      @NonNull ConstraintLayout passContainer, @NonNull NestedScrollView scroll,
      @NonNull ImageView secondEye, @NonNull RelativeLayout secondEyeContainer,
      @NonNull TextInputEditText securityNewpasswordEt,
      @NonNull TextInputEditText securityOldpasswordEt, @NonNull TextInputLayout tilConfirmPass,
      @NonNull TextInputLayout tilPassword, @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstEye = firstEye;
    this.firstEyeContainer = firstEyeContainer;
    this.ok = ok;
    this.parent = parent;
    this.passContainer = passContainer;
    this.scroll = scroll;
    this.secondEye = secondEye;
    this.secondEyeContainer = secondEyeContainer;
    this.securityNewpasswordEt = securityNewpasswordEt;
    this.securityOldpasswordEt = securityOldpasswordEt;
    this.tilConfirmPass = tilConfirmPass;
    this.tilPassword = tilPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and the
    // returned view is the layout root that bind needs rather than the parent. The addView below
    // does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // id is set before each search, so after a break it still holds the id of the view that was
      // not found. The order of these lookups decides which missing view gets reported.
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type, so a view with this id but a different class fails with ClassCastException instead
      // of reaching this null check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.first_eye;
      ImageView firstEye = ViewBindings.findChildViewById(rootView, id);
      if (firstEye == null) {
        break missingId;
      }

      id = R.id.first_eye_container;
      RelativeLayout firstEyeContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstEyeContainer == null) {
        break missingId;
      }

      id = R.id.ok;
      RelativeLayout ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // parent needs no search because it is the root. A root of another class throws
      // ClassCastException here.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.pass_container;
      ConstraintLayout passContainer = ViewBindings.findChildViewById(rootView, id);
      if (passContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.second_eye;
      ImageView secondEye = ViewBindings.findChildViewById(rootView, id);
      if (secondEye == null) {
        break missingId;
      }

      id = R.id.second_eye_container;
      RelativeLayout secondEyeContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondEyeContainer == null) {
        break missingId;
      }

      id = R.id.security_newpassword_et;
      TextInputEditText securityNewpasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (securityNewpasswordEt == null) {
        break missingId;
      }

      id = R.id.security_oldpassword_et;
      TextInputEditText securityOldpasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (securityOldpasswordEt == null) {
        break missingId;
      }

      id = R.id.til_confirm_pass;
      TextInputLayout tilConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPass == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their view.
      return new ActivityChangePinBinding((ConstraintLayout) rootView, appBar, firstEye,
          firstEyeContainer, ok, parent, passContainer, scroll, secondEye, secondEyeContainer,
          securityNewpasswordEt, securityOldpasswordEt, tilConfirmPass, tilPassword, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if only
    // second_eye is absent, the seven earlier lookups pass, id stays at R.id.second_eye, and the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so nothing forces callers to handle it. A mismatch between
    // the layout and this class fails right here at bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
