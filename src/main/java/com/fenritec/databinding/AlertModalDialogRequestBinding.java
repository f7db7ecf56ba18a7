/*
 * Binds the alert_modal_dialog_request layout, which has a cancel button but no OK button or OK
 * label. The inflate overloads build the tree and hand it to bind. bind resolves each required
 * child by id, in field-name order, and reports the first one that is absent. The private
 * constructor only stores what bind found. The LinearLayout root is returned by getRoot and also
 * held as modalAlertParent.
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

import com.fenritec.R;

public final class AlertModalDialogRequestBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and it is the same object as modalAlertParent.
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

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout modalAlertParent;

  @NonNull
  public final TextView titleInfo;

  private AlertModalDialogRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyInfo, @NonNull LinearLayout btnCancel, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout dataLayout, @NonNull LinearLayout layoutProduct,
      @NonNull LinearLayout modalAlertParent, @NonNull TextView titleInfo) {
    this.rootView = rootView;
    this.bodyInfo = bodyInfo;
    this.btnCancel = btnCancel;
    this.cancelTv = cancelTv;
    this.dataLayout = dataLayout;
    this.layoutProduct = layoutProduct;
    this.modalAlertParent = modalAlertParent;
    this.titleInfo = titleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertModalDialogRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the view comes back detached and without
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertModalDialogRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is manual and only happens when
    // asked. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.alert_modal_dialog_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertModalDialogRequestBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The id is set before each lookup, so after a break it names the view that was not found;
    // success returns from inside the block.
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

      id = R.id.layout_product;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      // No lookup happens here because the root is this view; a non-LinearLayout root fails the
      // cast with ClassCastException instead of the named error.
      LinearLayout modalAlertParent = (LinearLayout) rootView;

      id = R.id.title_info;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      return new AlertModalDialogRequestBinding((LinearLayout) rootView, bodyInfo, btnCancel,
          cancelTv, dataLayout, layoutProduct, modalAlertParent, titleInfo);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
