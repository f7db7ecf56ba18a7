/*
 * Wraps the inflated registration step 1 layout so callers reach its views through typed final
 * fields instead of repeated id lookups. An instance comes from either inflate overload or from
 * bind on a view tree that already exists, and both inflate overloads end in bind. bind finds each
 * required child by id, stops at the first one that is missing, and hands the full set to the
 * private constructor. The fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.fenritec.view.CustomRegisterStepsLayout;
import com.fenritec.view.CustomToolbar;
import com.fenritec.view.SimpleFormatInputField;

/**
 * The private constructor means instances come only from bind, so every public field is non-null
 * once a binding is returned.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityRegisterStep1Binding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; it is cast from the view given to bind rather
   * than looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonRegister;

  /**
   * Refers to the same object as rootView, so any change made through parent also changes the
   * root.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final SimpleFormatInputField phoneEt;

  @NonNull
  public final ConstraintLayout phoneNoContainer;

  @NonNull
  public final TextInputEditText prefix;

  @NonNull
  public final TextView registerPas1Header;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final CustomRegisterStepsLayout stepsContainer;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPrefix;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvButton;

  /**
   * Stores views that bind has already found and null-checked; it checks nothing itself, so it
   * relies on bind for the non-null guarantee.
   */
  private ActivityRegisterStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonRegister,
      @NonNull ConstraintLayout parent, @NonNull SimpleFormatInputField phoneEt,
      @NonNull ConstraintLayout phoneNoContainer, @NonNull TextInputEditText prefix,
      @NonNull TextView registerPas1Header, @NonNull NestedScrollView scroll,
      @NonNull CustomRegisterStepsLayout stepsContainer, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilPrefix, @NonNull CustomToolbar toolbar, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonRegister = buttonRegister;
    this.parent = parent;
    this.phoneEt = phoneEt;
    this.phoneNoContainer = phoneNoContainer;
    this.prefix = prefix;
    this.registerPas1Header = registerPas1Header;
    this.scroll = scroll;
    this.stepsContainer = stepsContainer;
    this.tilPhone = tilPhone;
    this.tilPrefix = tilPrefix;
    this.toolbar = toolbar;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, after its cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the tree is inflated with no container to supply
    // layout params, and the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so this call always returns the
    // layout root and never parent, which bind needs; parent here only supplies layout params, and
    // the addView below does any attaching. With attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.activity_register_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterStep1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order below and id is reassigned before each one, so after an early break
    // it names the first missing view; any later missing views go unreported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_register;
      LinearLayout buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      // A cast, not a lookup, so this step can never break out; a root that is not a
      // ConstraintLayout throws ClassCastException here, but only once app_bar and button_register
      // have been found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.phoneEt;
      SimpleFormatInputField phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_no_container;
      ConstraintLayout phoneNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoContainer == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextInputEditText prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.register_pas1_header;
      TextView registerPas1Header = ViewBindings.findChildViewById(rootView, id);
      if (registerPas1Header == null) {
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

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_prefix;
      TextInputLayout tilPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tilPrefix == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast again and passed as both
      // rootView and parent.
      return new ActivityRegisterStep1Binding((ConstraintLayout) rootView, appBar, buttonRegister,
          parent, phoneEt, phoneNoContainer, prefix, registerPas1Header, scroll, stepsContainer,
          tilPhone, tilPrefix, toolbar, tvButton);
    }
    // Runs only after a break. For example, if tv_button is absent, id still holds R.id.tv_button,
    // and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
