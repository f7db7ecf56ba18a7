/*
 * Binds the alert_modal_dialog layout to typed view fields. The inflate overloads build the view
 * tree and pass it to bind, which looks up each required child by id and stops at the first one
 * that is absent. Callers must go through inflate or bind because the constructor is private. Once
 * bound, the public fields and getRoot return the same views without further lookups. The root
 * must be a LinearLayout, and it is exposed twice: through getRoot and as modalAlertParent.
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

public final class AlertModalDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by every getRoot call; it is the same object as
   * modalAlertParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyInfo;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnOk;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout modalAlertParent;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView titleInfo;

  private AlertModalDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyInfo,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnOk, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout dataLayout, @NonNull LinearLayout layoutProduct,
      @NonNull LinearLayout modalAlertParent, @NonNull TextView okTv, @NonNull TextView titleInfo) {
    this.rootView = rootView;
    this.bodyInfo = bodyInfo;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cancelTv = cancelTv;
    this.dataLayout = dataLayout;
    this.layoutProduct = layoutProduct;
    this.modalAlertParent = modalAlertParent;
    this.okTv = okTv;
    this.titleInfo = titleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertModalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with false lets it build layout params suited to that parent
    // without attaching; attaching is done below only on request. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.alert_modal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertModalDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.body_info;
      // The lookup is generic, so a view with this id but of another class fails with
      // ClassCastException here rather than with the named error below.
      TextView bodyInfo = ViewBindings.findChildViewById(rootView, id);
      if (bodyInfo == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      LinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      // The root itself carries this id, so it is taken by cast rather than looked up and no id is
      // recorded. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout modalAlertParent = (LinearLayout) rootView;

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.title_info;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      return new AlertModalDialogBinding((LinearLayout) rootView, bodyInfo, btnCancel, btnOk,
          cancelTv, dataLayout, layoutProduct, modalAlertParent, okTv, titleInfo);
    }
    // Turns the numeric id into its package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
