/*
 * Binds the alert_modal_dialog_with_message_collect layout, a dialog with a Material text field
 * for collecting a description. The inflate overloads create the tree and call bind, which
 * resolves all ten views and fails on the first id it cannot find. The text input is bound twice:
 * as its wrapping TextInputLayout (tilDescription) and as the inner TextInputEditText
 * (description). Both must be present. The LinearLayout root serves as getRoot and as
 * modalAlertParent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;

public final class AlertModalDialogWithMessageCollectBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and modalAlertParent refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyInfo;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout dataLayout;

  /**
   * The edit field itself, for reading or setting text. tilDescription is its separate Material
   * wrapper, used for hint and error display.
   */
  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout modalAlertParent;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextView titleInfo;

  private AlertModalDialogWithMessageCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyInfo, @NonNull LinearLayout btnCancel, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout dataLayout, @NonNull TextInputEditText description,
      @NonNull TextView headerName, @NonNull LinearLayout layoutProduct,
      @NonNull LinearLayout modalAlertParent, @NonNull TextInputLayout tilDescription,
      @NonNull TextView titleInfo) {
    this.rootView = rootView;
    this.bodyInfo = bodyInfo;
    this.btnCancel = btnCancel;
    this.cancelTv = cancelTv;
    this.dataLayout = dataLayout;
    this.description = description;
    this.headerName = headerName;
    this.layoutProduct = layoutProduct;
    this.modalAlertParent = modalAlertParent;
    this.tilDescription = tilDescription;
    this.titleInfo = titleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertModalDialogWithMessageCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertModalDialogWithMessageCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it; the view is attached below, and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_modal_dialog_with_message_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertModalDialogWithMessageCollectBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run in field-name order, so when several ids are missing, only the first in that
    // order is reported. id always holds the most recent lookup when a break lands after the
    // block.
    missingId: {
      id = R.id.body_info;
      TextView bodyInfo = ViewBindings.findChildViewById(rootView, id);
      if (bodyInfo == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.description;
      // The result is cast to the declared type, so a view with this id that is not a
      // TextInputEditText throws ClassCastException instead of the missing-view error.
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.headerName;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.layout_product;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched for; no id is recorded, and a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout modalAlertParent = (LinearLayout) rootView;

      id = R.id.til_description;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.title_info;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      return new AlertModalDialogWithMessageCollectBinding((LinearLayout) rootView, bodyInfo,
          btnCancel, cancelTv, dataLayout, description, headerName, layoutProduct, modalAlertParent,
          tilDescription, titleInfo);
    }
    // Converts the failing id into its resource name so the exception identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
