/*
 * Binds the views of the sheet_content_card_type_selector layout to typed final fields. The
 * inflate overloads create the tree from that layout and then call bind. bind requires every
 * listed child to be present by ID before it builds an instance. Apart from lacking
 * infoPaymentFooter, the set of fields and the way they are found match the enrollment-type
 * binding. getRoot and layoutCategoryView refer to one and the same root LinearLayout.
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

public final class SheetContentCardTypeSelectorBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the view that bind received, cast to
   * LinearLayout.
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
  public final LinearLayout layoutCategory;

  /**
   * Filled from the root itself rather than from a child lookup, so it equals rootView.
   */
  @NonNull
  public final LinearLayout layoutCategoryView;

  @NonNull
  public final RecyclerView rvCardsTypeSelector;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewExpand;

  private SheetContentCardTypeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull ConstraintLayout btnConfirm,
      @NonNull TextView confirmText, @NonNull ConstraintLayout dataLayout,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutCategoryView,
      @NonNull RecyclerView rvCardsTypeSelector, @NonNull TextView textTitle,
      @NonNull View viewExpand) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.confirmText = confirmText;
    this.dataLayout = dataLayout;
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
  public static SheetContentCardTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and attachToParent false. The caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentCardTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view. A non-null
    // parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.sheet_content_card_type_selector, parent, false);
    // Attaches manually after inflation. A null parent combined with true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentCardTypeSelectorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its ID.
    int id;
    // The checks run in a fixed order and stop at the first null. Because id is updated before
    // each lookup, the exception below reports exactly the view that failed. Views later in the
    // list are not examined once one is missing.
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

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      // No lookup and no id change here. The root is cast and reused, and a non-LinearLayout root
      // throws ClassCastException at this point.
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

      return new SheetContentCardTypeSelectorBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, confirmText, dataLayout, layoutCategory, layoutCategoryView, rvCardsTypeSelector,
          textTitle, viewExpand);
    }
    // Reached only by a break, which leaves id at the missing view's ID. That ID is converted to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
