/*
 * Binds the item_transaction_history layout, rooted at a CardView, to seven typed fields. Both
 * inflate overloads end in bind, which casts the root to CardView for the container field. bind
 * then looks up six children by id: three text views, an info ConstraintLayout, a separator view
 * and a short date text. The first child that is absent stops the lookups and raises an exception
 * with its resource name, so no instance has a null field.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind casts rootView itself instead of searching for a child with this
   * name.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView historyItemDetails;

  @NonNull
  public final TextView historyItemPriceText;

  @NonNull
  public final TextView historyItemProductName;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Typed as plain View, so the lookup accepts any view class under the separator id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textDateShort;

  /**
   * Private; only bind creates instances, after each child was found.
   */
  private ItemTransactionHistoryBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull TextView historyItemDetails,
      @NonNull TextView historyItemPriceText, @NonNull TextView historyItemProductName,
      @NonNull ConstraintLayout infoLayout, @NonNull View separator,
      @NonNull TextView textDateShort) {
    this.rootView = rootView;
    this.container = container;
    this.historyItemDetails = historyItemDetails;
    this.historyItemPriceText = historyItemPriceText;
    this.historyItemProductName = historyItemProductName;
    this.infoLayout = infoLayout;
    this.separator = separator;
    this.textDateShort = textDateShort;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout params and nothing attached, so the caller must add
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent still provides layout params to the root.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    // A true flag with a null parent makes addView throw, so the flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    CardView container = (CardView) rootView;

    // Records the current lookup's id so the code after the block can report which view was
    // absent.
    int id;
    // Breaking out of this block on any null lookup skips construction and reaches the throw.
    missingId: {
      id = R.id.history_item_details;
      TextView historyItemDetails = ViewBindings.findChildViewById(rootView, R.id.history_item_details);
      if (historyItemDetails == null) {
        break missingId;
      }

      id = R.id.history_item_price_text;
      TextView historyItemPriceText = ViewBindings.findChildViewById(rootView, R.id.history_item_price_text);
      if (historyItemPriceText == null) {
        break missingId;
      }

      id = R.id.history_item_product_name;
      TextView historyItemProductName = ViewBindings.findChildViewById(rootView, R.id.history_item_product_name);
      if (historyItemProductName == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, R.id.info_layout);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      // The result is only checked for null; with a View target there is no narrower type to fail
      // on.
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_date_short;
      TextView textDateShort = ViewBindings.findChildViewById(rootView, R.id.text_date_short);
      if (textDateShort == null) {
        break missingId;
      }

      // (CardView) rootView and container are the same object, so the root and the container field
      // refer to one view.
      return new ItemTransactionHistoryBinding((CardView) rootView, container, historyItemDetails,
          historyItemPriceText, historyItemProductName, infoLayout, separator, textDateShort);
    }
    // For example, if info_layout were absent, id still holds that value and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
