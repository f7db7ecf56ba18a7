/*
 * Gives typed access to the two text views of the operating-hours item. Both inflate methods
 * funnel into bind. bind looks up each view and fails with the resource name of the first one it
 * cannot find. Otherwise it wraps the root and both views in a new instance.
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

public final class ItemParkingOperatingHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView operatingHours;

  @NonNull
  public final TextView priceInfo;

  private ItemParkingOperatingHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView operatingHours, @NonNull TextView priceInfo) {
    this.rootView = rootView;
    this.operatingHours = operatingHours;
    this.priceInfo = priceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingOperatingHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingOperatingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so bind always sees the item root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_parking_operating_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingOperatingHoursBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // id is set before each lookup so a break leaves it naming the missing view; if
    // operating_hours is missing, price_info is never searched.
    missingId: {
      id = R.id.operating_hours;
      TextView operatingHours = ViewBindings.findChildViewById(rootView, id);
      if (operatingHours == null) {
        break missingId;
      }

      id = R.id.price_info;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw even though
      // both lookups succeeded.
      return new ItemParkingOperatingHoursBinding((ConstraintLayout) rootView, operatingHours,
          priceInfo);
    }
    // Converts the missing view's numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
