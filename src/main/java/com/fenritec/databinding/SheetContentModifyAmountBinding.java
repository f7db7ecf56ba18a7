/*
 * Binds the views of the modify-amount sheet layout, including an EditText and two
 * ConstraintLayout buttons, to typed fields. inflate creates the tree and calls bind. bind finds
 * five children by ID, then reuses the root for llBillpayView, then finds text_info, and only then
 * constructs the binding. A missing child stops bind with a NullPointerException that names its
 * resource.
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

public final class SheetContentModifyAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final LinearLayout layoutProduct;

  /**
   * Holds the root view, not a separate child, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llBillpayView;

  @NonNull
  public final TextView textInfo;

  /**
   * Private, so every instance comes from bind with all fields non-null.
   */
  private SheetContentModifyAmountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnOk,
      @NonNull ConstraintLayout dataLayout, @NonNull EditText etNo,
      @NonNull LinearLayout layoutProduct, @NonNull LinearLayout llBillpayView,
      @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.dataLayout = dataLayout;
    this.etNo = etNo;
    this.layoutProduct = layoutProduct;
    this.llBillpayView = llBillpayView;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentModifyAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentModifyAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Adding to parent is done separately so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.sheet_content_modify_amount, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentModifyAmountBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run in a fixed order, and a break keeps id at the one that failed. Only a full pass
    // reaches the return.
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

      id = R.id.et_no;
      // A view under et_no that is not an EditText makes this generic lookup throw a
      // ClassCastException rather than count as missing.
      EditText etNo = ViewBindings.findChildViewById(rootView, id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.layout_product;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout llBillpayView = (LinearLayout) rootView;

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      return new SheetContentModifyAmountBinding((LinearLayout) rootView, btnClose, btnOk,
          dataLayout, etNo, layoutProduct, llBillpayView, textInfo);
    }
    // For example, if et_no is absent, id holds R.id.et_no, and the message ends with "id/et_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
