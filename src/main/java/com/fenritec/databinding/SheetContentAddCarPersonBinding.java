/*
 * Gives typed access to the views of the sheet_content_add_car_person layout, whose root is a
 * LinearLayout holding close and OK containers, one EditText and two TextViews. inflate creates
 * the tree and hands it to bind, and bind also accepts a root inflated elsewhere. bind checks each
 * required child in a fixed order and either builds a complete binding or throws naming the first
 * absent id.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentAddCarPersonBinding implements ViewBinding {
  /**
   * llBillpayView is this same root, because bind casts the root for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final EditText etData;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout llBillpayView;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textInfo;

  /**
   * Invoked only by bind, once every lookup has returned a view.
   */
  private SheetContentAddCarPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnOk,
      @NonNull ConstraintLayout dataLayout, @NonNull EditText etData,
      @NonNull LinearLayout layoutProduct, @NonNull LinearLayout llBillpayView,
      @NonNull TextView textHint, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.dataLayout = dataLayout;
    this.etData = etData;
    this.layoutProduct = layoutProduct;
    this.llBillpayView = llBillpayView;
    this.textHint = textHint;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentAddCarPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentAddCarPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and attaching is done explicitly, so the value passed to bind is
    // always the layout root. The parent, if present, only determines layout params. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.sheet_content_add_car_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentAddCarPersonBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null result while id still names that lookup. Order
    // matters: if both et_data and text_hint are missing, only et_data is reported because it is
    // checked first.
    missingId: {
      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ConstraintLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.et_data;
      EditText etData = ViewBindings.findChildViewById(rootView, id);
      if (etData == null) {
        break missingId;
      }

      id = R.id.layout_product;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      // This field is the root itself, taken by casting; a root that is not a LinearLayout throws
      // ClassCastException here, before text_hint and text_info are looked up.
      LinearLayout llBillpayView = (LinearLayout) rootView;

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      return new SheetContentAddCarPersonBinding((LinearLayout) rootView, btnClose, btnOk,
          dataLayout, etData, layoutProduct, llBillpayView, textHint, textInfo);
    }
    // Reached only after a break; for a missing text_info, id is R.id.text_info and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
