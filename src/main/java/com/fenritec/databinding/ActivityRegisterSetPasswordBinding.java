/*
 * Binds the widgets of the activity_register_set_password layout to typed final fields, so callers
 * work with the password inputs, checkbox, switch and buttons directly. The inflate overloads
 * inflate that layout and delegate to bind. bind walks the required IDs in a fixed order, bails
 * out at the first absent one with an exception naming it, and otherwise calls the private
 * constructor. The root view must be a ConstraintLayout and doubles as the public parent field, so
 * parent and getRoot() return the same object.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomRegisterStepsLayout;
import com.fenritec.view.CustomToolbar;

public final class ActivityRegisterSetPasswordBinding implements ViewBinding {
  /**
   * Private copy of the root for getRoot; parent exposes the same reference publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonFinal;

  @NonNull
  public final TextView clickableTerms;

  @NonNull
  public final ConstraintLayout fingerprintContainer;

  @NonNull
  public final TextView noteText;

  /**
   * Filled from the root view in bind, not found by ID, so the layout needs no child carrying this
   * name.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout passContainer;

  @NonNull
  public final CheckBox registeractivityCheckbox;

  @NonNull
  public final TextInputEditText registeractivityConfirmpasswordEt;

  @NonNull
  public final TextInputEditText registeractivityPasswordEt;

  @NonNull
  public final SwitchCompat registeractivitySwitch;

  @NonNull
  public final CustomToolbar registeractivityToolbar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final CustomRegisterStepsLayout stepsContainer;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextInputLayout tilConfirmPass;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * Reachable only via bind, which calls it after all seventeen ID lookups have returned a view;
   * the other two arguments are both the root.
   */
  private ActivityRegisterSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonFinal,
      @NonNull TextView clickableTerms, @NonNull ConstraintLayout fingerprintContainer,
      @NonNull TextView noteText, @NonNull ConstraintLayout parent,
      @NonNull ConstraintLayout passContainer, @NonNull CheckBox registeractivityCheckbox,
      @NonNull TextInputEditText registeractivityConfirmpasswordEt,
      @NonNull TextInputEditText registeractivityPasswordEt,
      @NonNull SwitchCompat registeractivitySwitch, @NonNull CustomToolbar registeractivityToolbar,
      @NonNull NestedScrollView scroll, @NonNull CustomRegisterStepsLayout stepsContainer,
      @NonNull LinearLayout terms, @NonNull TextView textButton,
      @NonNull TextInputLayout tilConfirmPass, @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonFinal = buttonFinal;
    this.clickableTerms = clickableTerms;
    this.fingerprintContainer = fingerprintContainer;
    this.noteText = noteText;
    this.parent = parent;
    this.passContainer = passContainer;
    this.registeractivityCheckbox = registeractivityCheckbox;
    this.registeractivityConfirmpasswordEt = registeractivityConfirmpasswordEt;
    this.registeractivityPasswordEt = registeractivityPasswordEt;
    this.registeractivitySwitch = registeractivitySwitch;
    this.registeractivityToolbar = registeractivityToolbar;
    this.scroll = scroll;
    this.stepsContainer = stepsContainer;
    this.terms = terms;
    this.textButton = textButton;
    this.tilConfirmPass = tilConfirmPass;
    this.tilPassword = tilPassword;
  }

  /**
   * Returns the root stored at bind time, not a new lookup, so every call yields the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No container is given, so the root's layout_* attributes are not applied as layout params and
   * the returned view is still detached.
   */
  @NonNull
  public static ActivityRegisterSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while attachToRoot is false lets it derive layout params for the
    // root without adding it; the add, if wanted, happens just below.
    View root = inflater.inflate(R.layout.activity_register_set_password, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSetPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` holds the one that was not found.
    int id;
    // Any failed lookup breaks out of this block to the error path; the return inside is reached
    // only when all lookups succeed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_final;
      LinearLayout buttonFinal = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinal == null) {
        break missingId;
      }

      id = R.id.clickable_terms;
      TextView clickableTerms = ViewBindings.findChildViewById(rootView, id);
      if (clickableTerms == null) {
        break missingId;
      }

      id = R.id.fingerprint_container;
      ConstraintLayout fingerprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintContainer == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The root stands in for parent rather than being searched by ID; a root of any other type
      // makes this cast throw ClassCastException instead of the missing-view error.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.pass_container;
      ConstraintLayout passContainer = ViewBindings.findChildViewById(rootView, id);
      if (passContainer == null) {
        break missingId;
      }

      id = R.id.registeractivity_checkbox;
      CheckBox registeractivityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registeractivityCheckbox == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if several views are absent the message names the
      // earliest: with both password fields missing, the confirmation field is reported because it
      // is checked first.
      id = R.id.registeractivity_confirmpassword_et;
      TextInputEditText registeractivityConfirmpasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (registeractivityConfirmpasswordEt == null) {
        break missingId;
      }

      id = R.id.registeractivity_password_et;
      TextInputEditText registeractivityPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (registeractivityPasswordEt == null) {
        break missingId;
      }

      id = R.id.registeractivity_switch;
      SwitchCompat registeractivitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (registeractivitySwitch == null) {
        break missingId;
      }

      id = R.id.registeractivity_toolbar;
      CustomToolbar registeractivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (registeractivityToolbar == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.stepsContainer;
      CustomRegisterStepsLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textButton;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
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

      return new ActivityRegisterSetPasswordBinding((ConstraintLayout) rootView, appBar, buttonFinal,
          clickableTerms, fingerprintContainer, noteText, parent, passContainer, registeractivityCheckbox,
          registeractivityConfirmpasswordEt, registeractivityPasswordEt, registeractivitySwitch,
          registeractivityToolbar, scroll, stepsContainer, terms, textButton, tilConfirmPass,
          tilPassword);
    }
    // Only reached by a break, with id still set to the failed lookup; getResourceName yields a
    // package:type/entry string, so a missing til_password gives a message ending in
    // id/til_password.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null makes a layout that lacks a required view fail at bind
    // time instead of at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
