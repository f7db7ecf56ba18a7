/*
 * Binds the views of the sheet_content_card_enrollment_type layout to typed final fields, so
 * callers can reach each view without looking it up themselves. Both inflate overloads build the
 * view tree and pass its root to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind finds each required child by ID and hands all of them to the private
 * constructor, which stores them once. getRoot returns the same LinearLayout that
 * layoutCategoryView also holds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentCardEnrollmentTypeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the root to LinearLayout, so a root of
   * any other type fails there with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final ConstraintLayout btnConfirm;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final TextView infoPaymentFooter;

  @NonNull
  public final LinearLayout layoutCategory;

  /**
   * This field is not found by ID. bind stores the root view itself here, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout layoutCategoryView;

  @NonNull
  public final RecyclerView rvCardsTypeSelector;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewExpand;

  private SheetContentCardEnrollmentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull ConstraintLayout btnConfirm,
      @NonNull TextView confirmText, @NonNull ConstraintLayout dataLayout,
      @NonNull TextView infoPaymentFooter, @NonNull LinearLayout layoutCategory,
      @NonNull LinearLayout layoutCategoryView, @NonNull RecyclerView rvCardsTypeSelector,
      @NonNull TextView textTitle, @NonNull View viewExpand) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.confirmText = confirmText;
    this.dataLayout = dataLayout;
    this.infoPaymentFooter = infoPaymentFooter;
    this.layoutCategory = layoutCategory;
    this.layoutCategoryView = layoutCategoryView;
    this.rvCardsTypeSelector = rvCardsTypeSelector;
    this.textTitle = textTitle;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentCardEnrollmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentCardEnrollmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it. Attaching is
    // always false here and is done by hand below, after inflation has finished.
    View root = inflater.inflate(R.layout.sheet_content_card_enrollment_type, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentCardEnrollmentTypeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its ID.
    int id;
    // id is set before every lookup, so on a break it still holds the ID that failed. When several
    // views are missing, the message names only the first one in this order. For example, with
    // btn_cancel present and btn_confirm absent, the second check breaks with id equal to
    // R.id.btn_confirm.
    missingId: {
      id = R.id.btn_cancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ConstraintLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.info_payment_footer;
      TextView infoPaymentFooter = ViewBindings.findChildViewById(rootView, id);
      if (infoPaymentFooter == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      // The root is already at hand, so it is cast rather than searched for. This step does not
      // change id and cannot trigger a break.
      LinearLayout layoutCategoryView = (LinearLayout) rootView;

      id = R.id.rv_cards_type_selector;
      RecyclerView rvCardsTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvCardsTypeSelector == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      return new SheetContentCardEnrollmentTypeBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, confirmText, dataLayout, infoPaymentFooter, layoutCategory,
          layoutCategoryView, rvCardsTypeSelector, textTitle, viewExpand);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
