/*
 * Binds the registration step 3 layout to typed, final fields so callers can use its views without
 * looking them up again. Callers get a binding from one of the two inflate overloads, which
 * inflate the layout and call bind, or by calling bind on a tree they already have. bind looks up
 * eighteen child ids in a fixed order and throws on the first one absent; if all are present, it
 * passes them with the cast root to the private constructor. Every field then refers into that
 * single view tree and never changes.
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

/**
 * Constructed only by bind, so every public field of a returned binding is non-null.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityRegisterStep3Binding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts it from its argument rather than finding it by
   * id.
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
  public final TextInputEditText confirmPass;

  @NonNull
  public final ConstraintLayout fingerprintContainer;

  @NonNull
  public final TextView noteText;

  /**
   * The same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout passContainer;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView registerPas3Header;

  @NonNull
  public final CheckBox registeractivityCheckbox;

  @NonNull
  public final SwitchCompat registeractivitySwitch;

  /**
   * Unlike the step 1 and step 2 bindings, which use R.id.toolbar, this toolbar is found under the
   * id registeractivity_toolbar.
   */
  @NonNull
  public final CustomToolbar registeractivityToolbar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final CustomRegisterStepsLayout stepsContainer;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextInputLayout tilConfirmPass;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvButton;

  /**
   * Receives views bind has already found and checked and assigns them as given; arguments are
   * positional, so their order must match the order bind passes.
   */
  private ActivityRegisterStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonFinal,
      @NonNull TextView clickableTerms, @NonNull TextInputEditText confirmPass,
      @NonNull ConstraintLayout fingerprintContainer, @NonNull TextView noteText,
      @NonNull ConstraintLayout parent, @NonNull ConstraintLayout passContainer,
      @NonNull TextInputEditText password, @NonNull TextView registerPas3Header,
      @NonNull CheckBox registeractivityCheckbox, @NonNull SwitchCompat registeractivitySwitch,
      @NonNull CustomToolbar registeractivityToolbar, @NonNull NestedScrollView scroll,
      @NonNull CustomRegisterStepsLayout stepsContainer, @NonNull LinearLayout terms,
      @NonNull TextInputLayout tilConfirmPass, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonFinal = buttonFinal;
    this.clickableTerms = clickableTerms;
    this.confirmPass = confirmPass;
    this.fingerprintContainer = fingerprintContainer;
    this.noteText = noteText;
    this.parent = parent;
    this.passContainer = passContainer;
    this.password = password;
    this.registerPas3Header = registerPas3Header;
    this.registeractivityCheckbox = registeractivityCheckbox;
    this.registeractivitySwitch = registeractivitySwitch;
    this.registeractivityToolbar = registeractivityToolbar;
    this.scroll = scroll;
    this.stepsContainer = stepsContainer;
    this.terms = terms;
    this.tilConfirmPass = tilConfirmPass;
    this.tilPassword = tilPassword;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind produced by casting its argument.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container layout params apply and the
    // caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root rather than parent,
    // and bind gets the view it casts. Attaching, when asked for, happens by hand below, which
    // makes a non-null parent a precondition of attachToParent true.
    View root = inflater.inflate(R.layout.activity_register_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads finish in bind, so any required id missing from the inflated layout throws
    // right away instead of surfacing later as a null field.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterStep3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before every lookup, so a break leaves it naming the first missing view. For
    // example, with both terms and til_password absent, only terms is reported, because
    // til_password is never reached.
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

      id = R.id.confirm_pass;
      TextInputEditText confirmPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmPass == null) {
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

      // The root is cast here, not looked up, so this step cannot break. Because the cast comes
      // after six lookups, a layout that lacks note_text reports that id before a wrong root type
      // would raise ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.pass_container;
      ConstraintLayout passContainer = ViewBindings.findChildViewById(rootView, id);
      if (passContainer == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register_pas3_header;
      TextView registerPas3Header = ViewBindings.findChildViewById(rootView, id);
      if (registerPas3Header == null) {
        break missingId;
      }

      // The checkbox, switch and toolbar are required like the input fields; any of them missing
      // ends bind with an exception.
      id = R.id.registeractivity_checkbox;
      CheckBox registeractivityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registeractivityCheckbox == null) {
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

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root fills both rootView and parent,
      // so twenty constructor arguments come from nineteen distinct views.
      return new ActivityRegisterStep3Binding((ConstraintLayout) rootView, appBar, buttonFinal,
          clickableTerms, confirmPass, fingerprintContainer, noteText, parent, passContainer,
          password, registerPas3Header, registeractivityCheckbox, registeractivitySwitch,
          registeractivityToolbar, scroll, stepsContainer, terms, tilConfirmPass, tilPassword,
          tvButton);
    }
    // Runs only after a break. For example, if til_confirm_pass is missing, id holds
    // R.id.til_confirm_pass, and getResourceName gives its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
