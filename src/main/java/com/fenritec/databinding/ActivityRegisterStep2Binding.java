/*
 * Holds typed references to every required view in the registration step 2 layout, letting callers
 * work with them without calling findViewById. Both inflate overloads inflate the layout and pass
 * the result to bind, and bind also works on a tree that has already been inflated. bind checks
 * fourteen child ids in a fixed order, stops at the first absent one with an error that names it,
 * and otherwise builds the binding through the private constructor. Every field is final and
 * non-null, and all of them point into the one view tree given to bind.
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

/**
 * Only bind creates instances, so code holding a binding can use any field without a null check.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityRegisterStep2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting bind's argument, not from an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonRegister;

  @NonNull
  public final TextInputEditText code;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView registerPas2Header;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout sendCode;

  @NonNull
  public final CustomRegisterStepsLayout stepsContainer;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ConstraintLayout text2Layout;

  @NonNull
  public final TextView textSendCode;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvButton;

  /**
   * Takes views already found and checked by bind and only assigns them; the parameter order must
   * match the argument list bind passes.
   */
  private ActivityRegisterStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonRegister,
      @NonNull TextInputEditText code, @NonNull ConstraintLayout parent,
      @NonNull TextView registerPas2Header, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout sendCode, @NonNull CustomRegisterStepsLayout stepsContainer,
      @NonNull TextView text2, @NonNull ConstraintLayout text2Layout,
      @NonNull TextView textSendCode, @NonNull TextView textTimer, @NonNull TextInputLayout tilCode,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonRegister = buttonRegister;
    this.code = code;
    this.parent = parent;
    this.registerPas2Header = registerPas2Header;
    this.scroll = scroll;
    this.sendCode = sendCode;
    this.stepsContainer = stepsContainer;
    this.text2 = text2;
    this.text2Layout = text2Layout;
    this.textSendCode = textSendCode;
    this.textTimer = textTimer;
    this.tilCode = tilCode;
    this.toolbar = toolbar;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root gets no container layout params and the
    // caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind
    // expects, not parent; when attachToParent is true the root is added by hand below, and a null
    // parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.activity_register_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing a required id fails at inflate time
    // rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterStep2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the first view found missing;
    // views after it are never checked.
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

      id = R.id.code;
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // Needs no lookup and cannot break out; if the root is not a ConstraintLayout this throws
      // ClassCastException, which only happens after app_bar, button_register and code were all
      // found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.register_pas2_header;
      TextView registerPas2Header = ViewBindings.findChildViewById(rootView, id);
      if (registerPas2Header == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The text views, layouts and timer below are all required; one missing is as fatal as a
      // missing input field.
      id = R.id.send_code;
      LinearLayout sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.stepsContainer;
      CustomRegisterStepsLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text2_layout;
      ConstraintLayout text2Layout = ViewBindings.findChildViewById(rootView, id);
      if (text2Layout == null) {
        break missingId;
      }

      id = R.id.text_send_code;
      TextView textSendCode = ViewBindings.findChildViewById(rootView, id);
      if (textSendCode == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.til_code;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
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

      // Reached only when every one of the fourteen lookups returned a view; the cast root fills
      // both the rootView and parent slots.
      return new ActivityRegisterStep2Binding((ConstraintLayout) rootView, appBar, buttonRegister,
          code, parent, registerPas2Header, scroll, sendCode, stepsContainer, text2, text2Layout,
          textSendCode, textTimer, tilCode, toolbar, tvButton);
    }
    // Reached only through a break. For example, if text_timer is absent, id holds
    // R.id.text_timer, and the thrown message ends with its full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
