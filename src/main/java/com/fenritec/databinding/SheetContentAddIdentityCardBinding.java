/*
 * Exposes the views of the sheet_content_add_identity_card layout, whose root is a LinearLayout
 * with two EditTexts, etNo and etSerial, plus close and OK containers. Instances come from
 * inflate, which inflates and delegates, or from bind on an existing root. bind looks up each
 * child by id and constructs the binding only when all of them are present; otherwise it throws
 * naming the missing id. Fields are final, so one binding maps to one view tree.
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

public final class SheetContentAddIdentityCardBinding implements ViewBinding {
  /**
   * Aliased by llBillpayView, since bind casts this root for both.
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
  public final EditText etNo;

  @NonNull
  public final EditText etSerial;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout llBillpayView;

  @NonNull
  public final TextView textInfo;

  /**
   * Only bind calls this, with every view already confirmed non-null.
   */
  private SheetContentAddIdentityCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnOk,
      @NonNull ConstraintLayout dataLayout, @NonNull EditText etNo, @NonNull EditText etSerial,
      @NonNull LinearLayout layoutProduct, @NonNull LinearLayout llBillpayView,
      @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.dataLayout = dataLayout;
    this.etNo = etNo;
    this.etSerial = etSerial;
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
  public static SheetContentAddIdentityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentAddIdentityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; attaching
    // afterwards keeps the layout root as the value given to bind. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sheet_content_add_identity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentAddIdentityCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so leaving the block on a null result lets the
    // error name that view. The checks stop at the first gap, so if both et_no and et_serial are
    // absent, only et_no is reported.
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
      EditText etNo = ViewBindings.findChildViewById(rootView, id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.et_serial;
      EditText etSerial = ViewBindings.findChildViewById(rootView, id);
      if (etSerial == null) {
        break missingId;
      }

      id = R.id.layout_product;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      // Cast from the root rather than looked up; a root of another type throws ClassCastException
      // before text_info is checked.
      LinearLayout llBillpayView = (LinearLayout) rootView;

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      return new SheetContentAddIdentityCardBinding((LinearLayout) rootView, btnClose, btnOk,
          dataLayout, etNo, etSerial, layoutProduct, llBillpayView, textInfo);
    }
    // Only a break reaches here; for example, a missing et_serial leaves id as R.id.et_serial,
    // whose resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
