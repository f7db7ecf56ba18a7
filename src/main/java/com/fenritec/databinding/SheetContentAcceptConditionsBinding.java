/*
 * Binds the sheet_content_accept_conditions layout, whose root is a LinearLayout, to typed fields.
 * Both inflate methods funnel into bind, which finds each required descendant by id and builds the
 * binding only if all of them exist. If any is absent, bind throws a NullPointerException naming
 * that id. Each binding refers to exactly one inflated tree for its lifetime.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentAcceptConditionsBinding implements ViewBinding {
  /**
   * llBillpayView points to this same LinearLayout, since bind casts the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final SwitchCompat checkNotShow;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout llBillpayView;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textInfoFuture;

  @NonNull
  public final View viewExpand;

  /**
   * Reached only from bind, once every view has been found.
   */
  private SheetContentAcceptConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnOk, @NonNull SwitchCompat checkNotShow,
      @NonNull ConstraintLayout dataLayout, @NonNull LinearLayout layoutProduct,
      @NonNull LinearLayout llBillpayView, @NonNull TextView textInfo,
      @NonNull TextView textInfoFuture, @NonNull View viewExpand) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.checkNotShow = checkNotShow;
    this.dataLayout = dataLayout;
    this.layoutProduct = layoutProduct;
    this.llBillpayView = llBillpayView;
    this.textInfo = textInfo;
    this.textInfoFuture = textInfoFuture;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentAcceptConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentAcceptConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only shapes the root's layout params.
    // Adding the view manually afterwards means bind gets the layout root itself. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sheet_content_accept_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentAcceptConditionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and the block is left early,
    // id identifies the view that was not found. Because the order is btn_ok, check_not_show,
    // data_layout and so on, only the first missing id appears in the error.
    missingId: {
      id = R.id.btn_ok;
      ConstraintLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.check_not_show;
      SwitchCompat checkNotShow = ViewBindings.findChildViewById(rootView, id);
      if (checkNotShow == null) {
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

      // No lookup is needed because this view is the root; the cast throws ClassCastException if
      // the root is some other type.
      LinearLayout llBillpayView = (LinearLayout) rootView;

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_info_future;
      TextView textInfoFuture = ViewBindings.findChildViewById(rootView, id);
      if (textInfoFuture == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      return new SheetContentAcceptConditionsBinding((LinearLayout) rootView, btnOk, checkNotShow,
          dataLayout, layoutProduct, llBillpayView, textInfo, textInfoFuture, viewExpand);
    }
    // Reached only by a break, so id is the failed lookup; for a missing view_expand the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
