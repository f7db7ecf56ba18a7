/*
 * Binds the in_app_modal_dialog layout, whose root is a LinearLayout, to seven typed view fields.
 * bind checks six ids in turn and throws on the first one absent, while the root itself fills
 * modalAlertParent. inflate builds the tree and then calls bind.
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

public final class InAppModalDialogBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind after all six lookups have returned non-null views.
   */
  private InAppModalDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyInfo,
      @NonNull LinearLayout btnCancel, @NonNull TextView cancelTv,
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
  public static InAppModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppModalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the returned view as the layout root, so the cast in
    // bind sees the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.in_app_modal_dialog, parent, false);
    // Needs a non-null parent when true; the add happens before bind, so a bind failure still
    // leaves the root attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppModalDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried,
    // and control lands on the exception below.
    missingId: {
      id = R.id.body_info;
      TextView bodyInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyInfo == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      LinearLayout btnCancel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.layout_product;
      LinearLayout layoutProduct = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      // This field is the root, so no search is made; a root of any other type throws
      // ClassCastException rather than the missing-view error.
      LinearLayout modalAlertParent = (LinearLayout) rootView;

      id = R.id.title_info;
      TextView titleInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      // Only the six searched ids can lead to the exception; the root cast here has already
      // succeeded above.
      return new InAppModalDialogBinding((LinearLayout) rootView, bodyInfo, btnCancel, cancelTv,
          dataLayout, layoutProduct, modalAlertParent, titleInfo);
    }
    // Builds a message such as Missing required view with ID: package:id/title_info when only the
    // final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
