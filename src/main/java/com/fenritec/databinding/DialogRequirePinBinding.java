/*
 * Typed holder for the views of the dialog_require_pin layout. Among them are a TextInputEditText
 * inside a TextInputLayout, an ImageView inside a RelativeLayout, and the ConstraintLayout fields
 * cancelButton and submitButton. inflate builds the view tree and hands it to bind. bind looks the
 * children up in a fixed order and either returns a fully populated instance or throws naming the
 * first absent id.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;

public final class DialogRequirePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cancelButton;

  /**
   * Not a child view but the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final RelativeLayout eyeContainer;

  @NonNull
  public final TextInputEditText pinEt;

  @NonNull
  public final ConstraintLayout submitButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final View viewExpand;

  /**
   * Only bind calls this, after checking every view, so each public field is non-null for the life
   * of the instance.
   */
  private DialogRequirePinBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cancelButton, @NonNull LinearLayout dialogContainer,
      @NonNull ImageView eye, @NonNull RelativeLayout eyeContainer,
      @NonNull TextInputEditText pinEt, @NonNull ConstraintLayout submitButton,
      @NonNull TextView text, @NonNull TextInputLayout tilPassword, @NonNull View viewExpand) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogContainer = dialogContainer;
    this.eye = eye;
    this.eyeContainer = eyeContainer;
    this.pinEt = pinEt;
    this.submitButton = submitButton;
    this.text = text;
    this.tilPassword = tilPassword;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequirePinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequirePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done manually below. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_require_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequirePinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each id is recorded before its lookup, so a break leaves id pointing at the missing view,
    // and later views are skipped.
    missingId: {
      id = R.id.cancel_button;
      ConstraintLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up. If it is not a LinearLayout,
      // ClassCastException is thrown here, before eye and the later ids are checked.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.eye;
      ImageView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.eye_container;
      RelativeLayout eyeContainer = ViewBindings.findChildViewById(rootView, id);
      if (eyeContainer == null) {
        break missingId;
      }

      id = R.id.pin_et;
      TextInputEditText pinEt = ViewBindings.findChildViewById(rootView, id);
      if (pinEt == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ConstraintLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      // All seven lookups succeeded, so the constructor receives no nulls. rootView and
      // dialogContainer are the same LinearLayout.
      return new DialogRequirePinBinding((LinearLayout) rootView, cancelButton, dialogContainer,
          eye, eyeContainer, pinEt, submitButton, text, tilPassword, viewExpand);
    }
    // The message carries the full resource name of the first missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
