/*
 * Gives typed access to the views of the item_fast_parking layout: a clickable root plus the name,
 * address, distance and price text. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves the four text views by id and throws as soon as one is absent. The root
 * ConstraintLayout is stored both as rootView and as actionPark.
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

public final class ItemFastParkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself under a second name. bind takes it by casting, so no id lookup can fail
   * for it.
   */
  @NonNull
  public final ConstraintLayout actionPark;

  @NonNull
  public final TextView parkingAddress;

  @NonNull
  public final TextView parkingDistance;

  @NonNull
  public final TextView parkingName;

  @NonNull
  public final TextView parkingPrice;

  private ItemFastParkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionPark, @NonNull TextView parkingAddress,
      @NonNull TextView parkingDistance, @NonNull TextView parkingName,
      @NonNull TextView parkingPrice) {
    this.rootView = rootView;
    this.actionPark = actionPark;
    this.parkingAddress = parkingAddress;
    this.parkingDistance = parkingDistance;
    this.parkingName = parkingName;
    this.parkingPrice = parkingPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflating so the root is added exactly once. A true value
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_fast_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastParkingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // id is updated before every lookup, so after a break it names the missing view. If
    // parking_name is absent, the message reports parking_name and parking_price is never
    // searched.
    missingId: {
      // The cast comes before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException first.
      ConstraintLayout actionPark = (ConstraintLayout) rootView;

      id = R.id.parking_address;
      TextView parkingAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parkingAddress == null) {
        break missingId;
      }

      id = R.id.parking_distance;
      TextView parkingDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parkingDistance == null) {
        break missingId;
      }

      id = R.id.parking_name;
      TextView parkingName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parkingName == null) {
        break missingId;
      }

      id = R.id.parking_price;
      TextView parkingPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parkingPrice == null) {
        break missingId;
      }

      return new ItemFastParkingBinding((ConstraintLayout) rootView, actionPark, parkingAddress,
          parkingDistance, parkingName, parkingPrice);
    }
    // The resource name replaces the raw integer id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
