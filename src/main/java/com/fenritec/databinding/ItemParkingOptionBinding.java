/*
 * Wraps the parking-option item, whose root layout doubles as the selector, together with its
 * period and price text views. Both inflation paths end in bind. bind casts the root and finds the
 * two text views. It throws with the missing view's resource name if either is absent.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemParkingOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSelector;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView price;

  private ItemParkingOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSelector, @NonNull TextView period, @NonNull TextView price) {
    this.rootView = rootView;
    this.layoutSelector = layoutSelector;
    this.period = period;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the item's root; with attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_parking_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // layoutSelector is the root itself, cast rather than searched. A root of another type
      // throws ClassCastException here, and the later cast in the constructor call yields this
      // same object.
      ConstraintLayout layoutSelector = (ConstraintLayout) rootView;

      // id is assigned before each lookup so the exception below names whichever of period or
      // price was not found first; if period is missing, price is not searched.
      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemParkingOptionBinding((ConstraintLayout) rootView, layoutSelector, period,
          price);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
