/*
 * Gives typed access to the views of the item_near_by_parking layout, a ConstraintLayout at the
 * root. inflate creates the tree and passes it to bind, which checks the root type first and then
 * finds eight children by id; the instance is built only when all eight exist, otherwise an
 * exception names the first id that was not found. The root view doubles as the actionPark field.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemNearByParkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, the same object as getRoot; bind fills it by casting, not by id.
   */
  @NonNull
  public final ConstraintLayout actionPark;

  @NonNull
  public final TextView checkFreeSpace;

  @NonNull
  public final TextView electricalCharge;

  @NonNull
  public final ImageView goToPark;

  @NonNull
  public final TextView parkingAddress;

  @NonNull
  public final TextView parkingDistance;

  @NonNull
  public final TextView parkingName;

  @NonNull
  public final TextView parkingPrice;

  @NonNull
  public final TextView walkingDistance;

  private ItemNearByParkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionPark, @NonNull TextView checkFreeSpace,
      @NonNull TextView electricalCharge, @NonNull ImageView goToPark,
      @NonNull TextView parkingAddress, @NonNull TextView parkingDistance,
      @NonNull TextView parkingName, @NonNull TextView parkingPrice,
      @NonNull TextView walkingDistance) {
    this.rootView = rootView;
    this.actionPark = actionPark;
    this.checkFreeSpace = checkFreeSpace;
    this.electricalCharge = electricalCharge;
    this.goToPark = goToPark;
    this.parkingAddress = parkingAddress;
    this.parkingDistance = parkingDistance;
    this.parkingName = parkingName;
    this.parkingPrice = parkingPrice;
    this.walkingDistance = walkingDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearByParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the layout's root are not turned into
    // layout params; callers adding the view to a container should prefer the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearByParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root, not the parent; parent only supplies
    // the layout params, and the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.item_near_by_parking, parent, false);
    if (attachToParent) {
      // Only valid when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearByParkingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one not found leaves the block with its id.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // at once while id is still unassigned; no break can occur before id is set.
      ConstraintLayout actionPark = (ConstraintLayout) rootView;

      id = R.id.check_free_space;
      TextView checkFreeSpace = ViewBindings.findChildViewById(rootView, id);
      if (checkFreeSpace == null) {
        break missingId;
      }

      id = R.id.electrical_charge;
      TextView electricalCharge = ViewBindings.findChildViewById(rootView, id);
      if (electricalCharge == null) {
        break missingId;
      }

      id = R.id.go_to_park;
      ImageView goToPark = ViewBindings.findChildViewById(rootView, id);
      if (goToPark == null) {
        break missingId;
      }

      id = R.id.parking_address;
      TextView parkingAddress = ViewBindings.findChildViewById(rootView, id);
      if (parkingAddress == null) {
        break missingId;
      }

      id = R.id.parking_distance;
      TextView parkingDistance = ViewBindings.findChildViewById(rootView, id);
      if (parkingDistance == null) {
        break missingId;
      }

      id = R.id.parking_name;
      TextView parkingName = ViewBindings.findChildViewById(rootView, id);
      if (parkingName == null) {
        break missingId;
      }

      id = R.id.parking_price;
      TextView parkingPrice = ViewBindings.findChildViewById(rootView, id);
      if (parkingPrice == null) {
        break missingId;
      }

      id = R.id.walking_distance;
      TextView walkingDistance = ViewBindings.findChildViewById(rootView, id);
      if (walkingDistance == null) {
        break missingId;
      }

      // Reached only once all eight lookups returned a view.
      return new ItemNearByParkingBinding((ConstraintLayout) rootView, actionPark, checkFreeSpace,
          electricalCharge, goToPark, parkingAddress, parkingDistance, parkingName, parkingPrice,
          walkingDistance);
    }
    // id holds the last id tried, which is the missing one: for a row lacking only parking_price,
    // the first six lookups pass and the name read is "package:id/parking_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
