/*
 * Binds the views of the sheet_content_date_picker layout, including a SingleDateAndTimePicker
 * from the florent37 library, to typed final fields. Inflation goes through the inflate methods
 * into bind, which finds seven child views by id in a fixed order. bind builds the instance only
 * if none is null and otherwise throws naming the first absent id. llBillpayView and rootView hold
 * the same root object.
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

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.fenritec.R;

public final class SheetContentDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final SingleDateAndTimePicker datePicker;

  @NonNull
  public final LinearLayout layoutProduct;

  /**
   * Filled from the root by cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llBillpayView;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final View viewExpand;

  /**
   * Only bind calls this, with each view already found.
   */
  private SheetContentDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnOk,
      @NonNull ConstraintLayout dataLayout, @NonNull SingleDateAndTimePicker datePicker,
      @NonNull LinearLayout layoutProduct, @NonNull LinearLayout llBillpayView,
      @NonNull TextView textInfo, @NonNull View viewExpand) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.dataLayout = dataLayout;
    this.datePicker = datePicker;
    this.layoutProduct = layoutProduct;
    this.llBillpayView = llBillpayView;
    this.textInfo = textInfo;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is used for addView. A null
   * parent with false is accepted.
   */
  @NonNull
  public static SheetContentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own root. Attaching happens by hand
    // afterwards, before bind.
    View root = inflater.inflate(R.layout.sheet_content_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_close, btn_ok, data_layout, date_picker, layout_product, text_info,
   * view_expand. If date_picker and text_info are both absent, the exception names date_picker.
   */
  @NonNull
  public static SheetContentDatePickerBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's resource id.
    int id;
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

      id = R.id.date_picker;
      // The view is cast to SingleDateAndTimePicker on assignment, so a different view class under
      // date_picker throws ClassCastException rather than the exception below.
      SingleDateAndTimePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.layout_product;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      // The root stands in here because findChildViewById searches beneath it. A non-LinearLayout
      // root throws ClassCastException at this cast.
      LinearLayout llBillpayView = (LinearLayout) rootView;

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      return new SheetContentDatePickerBinding((LinearLayout) rootView, btnClose, btnOk, dataLayout,
          datePicker, layoutProduct, llBillpayView, textInfo, viewExpand);
    }
    // id still holds the value set by the failed step, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
