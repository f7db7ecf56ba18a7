/*
 * Holds typed references to the views of the activity_register_phone_no layout, so callers reach
 * each widget through a field instead of repeated lookups. Either inflate overload inflates that
 * layout and hands the root to bind. bind finds each required child by ID, stops at the first one
 * that is absent and throws an exception naming it, and otherwise builds the object through the
 * private constructor. Since bind is the only caller of that constructor, an instance exists only
 * after every lookup has succeeded. The root must be a ConstraintLayout; it is stored both as the
 * private root and as the public parent field.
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

public final class ActivityRegisterPhoneNoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot; it is the same object that parent refers
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonNext;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final ConstraintLayout codeContainer;

  @NonNull
  public final TextInputEditText codePhoneNo;

  @NonNull
  public final ConstraintLayout layoutTimer;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so parent and getRoot() return
   * one and the same view.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout phoneContainer;

  @NonNull
  public final SimpleFormatInputField phoneEt;

  @NonNull
  public final TextView registerPas1Header;

  @NonNull
  public final TextView registerPas2Header;

  @NonNull
  public final CustomToolbar registeractivityToolbar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout sendCode;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final CustomRegisterStepsLayout stepsContainer;

  @NonNull
  public final TextView textInfoSms;

  @NonNull
  public final TextView textSendCode;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvNext;

  /**
   * Private so that only bind creates instances, and bind calls it only after each of the
   * twenty-one lookups has returned a view.
   */
  private ActivityRegisterPhoneNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonNext,
      @NonNull ConstraintLayout buttons, @NonNull ConstraintLayout codeContainer,
      @NonNull TextInputEditText codePhoneNo, @NonNull ConstraintLayout layoutTimer,
      @NonNull ConstraintLayout parent, @NonNull ConstraintLayout phoneContainer,
      @NonNull SimpleFormatInputField phoneEt, @NonNull TextView registerPas1Header,
      @NonNull TextView registerPas2Header, @NonNull CustomToolbar registeractivityToolbar,
      @NonNull NestedScrollView scroll, @NonNull LinearLayout sendCode,
      @NonNull TextView sendCodeText, @NonNull CustomRegisterStepsLayout stepsContainer,
      @NonNull TextView textInfoSms, @NonNull TextView textSendCode, @NonNull TextView textTimer,
      @NonNull TextInputLayout tilCode, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonNext = buttonNext;
    this.buttons = buttons;
    this.codeContainer = codeContainer;
    this.codePhoneNo = codePhoneNo;
    this.layoutTimer = layoutTimer;
    this.parent = parent;
    this.phoneContainer = phoneContainer;
    this.phoneEt = phoneEt;
    this.registerPas1Header = registerPas1Header;
    this.registerPas2Header = registerPas2Header;
    this.registeractivityToolbar = registeractivityToolbar;
    this.scroll = scroll;
    this.sendCode = sendCode;
    this.sendCodeText = sendCodeText;
    this.stepsContainer = stepsContainer;
    this.textInfoSms = textInfoSms;
    this.textSendCode = textSendCode;
    this.textTimer = textTimer;
    this.tilCode = tilCode;
    this.tilPhone = tilPhone;
    this.tvNext = tvNext;
  }

  /**
   * Returns the ConstraintLayout captured in bind rather than doing a fresh lookup, so repeated
   * calls give the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root element's layout_* attributes are not turned into
   * layout params and the view is left detached for the caller to attach.
   */
  @NonNull
  public static ActivityRegisterPhoneNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPhoneNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent's type without adding it; any add is done explicitly below.
    View root = inflater.inflate(R.layout.activity_register_phone_no, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; binding happens only after the view is in place.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required ID fails here with the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPhoneNoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` holds the one that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; only a
    // run in which every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_next;
      LinearLayout buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.code_container;
      ConstraintLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.code_phone_no;
      TextInputEditText codePhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (codePhoneNo == null) {
        break missingId;
      }

      id = R.id.layout_timer;
      ConstraintLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      // The root is used as parent instead of being searched by ID; if the root is not a
      // ConstraintLayout, this cast throws ClassCastException instead of producing the
      // missing-view error.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.phoneContainer;
      ConstraintLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      SimpleFormatInputField phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.register_pas1_header;
      TextView registerPas1Header = ViewBindings.findChildViewById(rootView, id);
      if (registerPas1Header == null) {
        break missingId;
      }

      id = R.id.register_pas2_header;
      TextView registerPas2Header = ViewBindings.findChildViewById(rootView, id);
      if (registerPas2Header == null) {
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

      id = R.id.send_code;
      LinearLayout sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.send_code_text;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.stepsContainer;
      CustomRegisterStepsLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.text_info_sms;
      TextView textInfoSms = ViewBindings.findChildViewById(rootView, id);
      if (textInfoSms == null) {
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

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and parent hold the same
      // reference.
      return new ActivityRegisterPhoneNoBinding((ConstraintLayout) rootView, appBar, buttonNext,
          buttons, codeContainer, codePhoneNo, layoutTimer, parent, phoneContainer, phoneEt,
          registerPas1Header, registerPas2Header, registeractivityToolbar, scroll, sendCode,
          sendCodeText, stepsContainer, textInfoSms, textSendCode, textTimer, tilCode, tilPhone,
          tvNext);
    }
    // Reached only through a break, with id left at the lookup that failed; getResourceName turns
    // the integer into a package:type/entry string, so a missing tv_next gives a message ending in
    // id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a layout without a required view fail at bind
    // time, not later at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
