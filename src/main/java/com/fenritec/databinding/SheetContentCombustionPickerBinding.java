/*
 * Binds the views of the sheet_content_combustion_picker layout to typed final fields. These cover
 * six RadioButtons, close and OK buttons, containers, an info text and an expand view. The inflate
 * overloads create the tree from that layout and pass it to bind. bind finds every required child
 * by ID and throws with the first missing ID if any is absent. The root LinearLayout is stored
 * both as rootView and as llBillpayView. No selection logic lives here; the binding only holds
 * references.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentCombustionPickerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton altele;

  @NonNull
  public final RadioButton benzina;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final RadioButton electric;

  @NonNull
  public final RadioButton gpl;

  @NonNull
  public final RadioButton hybrid;

  @NonNull
  public final LinearLayout layoutProduct;

  /**
   * Not found by ID. bind stores the root itself here, so this field and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayout llBillpayView;

  @NonNull
  public final RadioButton motorina;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final View viewExpand;

  /**
   * Parameters are positional, and six of them are RadioButtons. bind must pass each one in this
   * exact order, or fields silently point at the wrong buttons.
   */
  private SheetContentCombustionPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton altele, @NonNull RadioButton benzina,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnOk,
      @NonNull ConstraintLayout dataLayout, @NonNull RadioButton electric, @NonNull RadioButton gpl,
      @NonNull RadioButton hybrid, @NonNull LinearLayout layoutProduct,
      @NonNull LinearLayout llBillpayView, @NonNull RadioButton motorina,
      @NonNull TextView textInfo, @NonNull View viewExpand) {
    this.rootView = rootView;
    this.altele = altele;
    this.benzina = benzina;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.dataLayout = dataLayout;
    this.electric = electric;
    this.gpl = gpl;
    this.hybrid = hybrid;
    this.layoutProduct = layoutProduct;
    this.llBillpayView = llBillpayView;
    this.motorina = motorina;
    this.textInfo = textInfo;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentCombustionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentCombustionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation time. The parent, if given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.sheet_content_combustion_picker, parent, false);
    // Manual attachment. This path needs a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentCombustionPickerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its ID.
    int id;
    // id is assigned before every lookup, so whichever check breaks first leaves id at that view's
    // ID. For example, if benzina is missing, altele passes and the second check breaks with id
    // equal to R.id.benzina. Later views are not examined.
    missingId: {
      id = R.id.altele;
      RadioButton altele = ViewBindings.findChildViewById(rootView, id);
      if (altele == null) {
        break missingId;
      }

      id = R.id.benzina;
      RadioButton benzina = ViewBindings.findChildViewById(rootView, id);
      if (benzina == null) {
        break missingId;
      }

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

      id = R.id.electric;
      RadioButton electric = ViewBindings.findChildViewById(rootView, id);
      if (electric == null) {
        break missingId;
      }

      id = R.id.gpl;
      RadioButton gpl = ViewBindings.findChildViewById(rootView, id);
      if (gpl == null) {
        break missingId;
      }

      id = R.id.hybrid;
      RadioButton hybrid = ViewBindings.findChildViewById(rootView, id);
      if (hybrid == null) {
        break missingId;
      }

      id = R.id.layout_product;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      // The root is cast instead of searched for. This step leaves id unchanged and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llBillpayView = (LinearLayout) rootView;

      id = R.id.motorina;
      RadioButton motorina = ViewBindings.findChildViewById(rootView, id);
      if (motorina == null) {
        break missingId;
      }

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

      return new SheetContentCombustionPickerBinding((LinearLayout) rootView, altele, benzina,
          btnClose, btnOk, dataLayout, electric, gpl, hybrid, layoutProduct, llBillpayView, motorina,
          textInfo, viewExpand);
    }
    // The exception is NullPointerException, and its message names the first missing view by its
    // full resource name, resolved from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
