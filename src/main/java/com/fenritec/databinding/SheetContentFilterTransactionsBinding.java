/*
 * Binds the views of the filter-transactions sheet layout to typed fields so callers can reach
 * them without looking up IDs. Callers go through inflate, which builds the view tree and passes
 * its root to bind, or they call bind directly on a root they already have. bind finds each child
 * by ID in a fixed order and hands them all to the private constructor, so a returned binding
 * never holds a null field. If a child is absent, bind throws instead of returning.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentFilterTransactionsBinding implements ViewBinding {
  /**
   * The LinearLayout that getRoot returns, and the same object that bind stores in
   * layoutFilterView, because both come from the one rootView cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout actionSelectCategory;

  @NonNull
  public final ConstraintLayout actionSelectInterval;

  @NonNull
  public final ConstraintLayout btnFilter;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final TextView infoCategory;

  @NonNull
  public final TextView infoDate;

  @NonNull
  public final TextView infoSelectCategory;

  @NonNull
  public final TextView infoSelectDate;

  @NonNull
  public final LinearLayout layoutFilter;

  /**
   * This field is not found by ID but is the root view itself, so it can never cause the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout layoutFilterView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final CheckBox trxError;

  @NonNull
  public final CheckBox trxPending;

  @NonNull
  public final CheckBox trxProcessed;

  @NonNull
  public final View viewExpand;

  /**
   * The constructor is private, so every instance comes from bind, which passes a non-null value
   * for each parameter.
   */
  private SheetContentFilterTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout actionSelectCategory,
      @NonNull ConstraintLayout actionSelectInterval, @NonNull ConstraintLayout btnFilter,
      @NonNull ConstraintLayout dataLayout, @NonNull TextView infoCategory,
      @NonNull TextView infoDate, @NonNull TextView infoSelectCategory,
      @NonNull TextView infoSelectDate, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutFilterView, @NonNull TextView textTitle,
      @NonNull CheckBox trxError, @NonNull CheckBox trxPending, @NonNull CheckBox trxProcessed,
      @NonNull View viewExpand) {
    this.rootView = rootView;
    this.actionSelectCategory = actionSelectCategory;
    this.actionSelectInterval = actionSelectInterval;
    this.btnFilter = btnFilter;
    this.dataLayout = dataLayout;
    this.infoCategory = infoCategory;
    this.infoDate = infoDate;
    this.infoSelectCategory = infoSelectCategory;
    this.infoSelectDate = infoSelectDate;
    this.layoutFilter = layoutFilter;
    this.layoutFilterView = layoutFilterView;
    this.textTitle = textTitle;
    this.trxError = trxError;
    this.trxPending = trxPending;
    this.trxProcessed = trxProcessed;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the layout's root element are not
   * applied against any container.
   */
  @NonNull
  public static SheetContentFilterTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentFilterTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params. Attaching is done by
    // hand below, so the same root View is what bind receives either way.
    View root = inflater.inflate(R.layout.sheet_content_filter_transactions, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout. id always holds the last ID tried, so when
   * a lookup fails it names exactly the first absent view.
   */
  @NonNull
  public static SheetContentFilterTransactionsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each break leaves the block with id still set to the failed lookup and jumps to the error
    // path after it. Reaching the end of the block means every view was found.
    missingId: {
      id = R.id.action_select_category;
      // findChildViewById is generic over the view type, so a view that has this ID but is not a
      // ConstraintLayout fails with a ClassCastException here rather than giving null.
      ConstraintLayout actionSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectCategory == null) {
        break missingId;
      }

      id = R.id.action_select_interval;
      ConstraintLayout actionSelectInterval = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectInterval == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ConstraintLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.info_category;
      TextView infoCategory = ViewBindings.findChildViewById(rootView, id);
      if (infoCategory == null) {
        break missingId;
      }

      id = R.id.info_date;
      TextView infoDate = ViewBindings.findChildViewById(rootView, id);
      if (infoDate == null) {
        break missingId;
      }

      id = R.id.info_select_category;
      TextView infoSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (infoSelectCategory == null) {
        break missingId;
      }

      id = R.id.info_select_date;
      TextView infoSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (infoSelectDate == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException before the
      // remaining lookups run.
      LinearLayout layoutFilterView = (LinearLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.trx_error;
      CheckBox trxError = ViewBindings.findChildViewById(rootView, id);
      if (trxError == null) {
        break missingId;
      }

      id = R.id.trx_pending;
      CheckBox trxPending = ViewBindings.findChildViewById(rootView, id);
      if (trxPending == null) {
        break missingId;
      }

      id = R.id.trx_processed;
      CheckBox trxProcessed = ViewBindings.findChildViewById(rootView, id);
      if (trxProcessed == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      return new SheetContentFilterTransactionsBinding((LinearLayout) rootView,
          actionSelectCategory, actionSelectInterval, btnFilter, dataLayout, infoCategory, infoDate,
          infoSelectCategory, infoSelectDate, layoutFilter, layoutFilterView, textTitle, trxError,
          trxPending, trxProcessed, viewExpand);
    }
    // Turns the numeric ID into its resource name for the message. For example, if trx_pending is
    // the first view absent, the text ends with "id/trx_pending".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
