/*
 * Binds item_car_details, a ConstraintLayout root holding one TextView, to typed fields; bind
 * reuses the root as layoutSelector and looks up the single period view, throwing if it is absent.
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

public final class ItemCarDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSelector;

  @NonNull
  public final TextView period;

  private ItemCarDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSelector, @NonNull TextView period) {
    this.rootView = rootView;
    this.layoutSelector = layoutSelector;
    this.period = period;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the result as the ConstraintLayout root for the cast in bind.
    View root = inflater.inflate(R.layout.item_car_details, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException for a root of another type.
      ConstraintLayout layoutSelector = (ConstraintLayout) rootView;

      id = R.id.period;
      // This is the only lookup, so a missing-view exception from bind can only name period.
      TextView period = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      return new ItemCarDetailsBinding((ConstraintLayout) rootView, layoutSelector, period);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
