/*
 * Binds the sheet_content_fast_parking layout, a ConstraintLayout root holding a text view, a
 * RecyclerView and a generic view. Both inflate overloads end in bind, which checks the three
 * children in order and is the only caller of the private constructor. A missing child ends in an
 * exception naming its ID.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentFastParkingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as fastParkingSpot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fastParkingSpot;

  @NonNull
  public final TextView infoTextNearParking;

  @NonNull
  public final RecyclerView rvFastParking;

  /**
   * Declared as plain View, so whatever view class carries the view_expand ID is accepted without
   * a cast failure.
   */
  @NonNull
  public final View viewExpand;

  private SheetContentFastParkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fastParkingSpot, @NonNull TextView infoTextNearParking,
      @NonNull RecyclerView rvFastParking, @NonNull View viewExpand) {
    this.rootView = rootView;
    this.fastParkingSpot = fastParkingSpot;
    this.infoTextNearParking = infoTextNearParking;
    this.rvFastParking = rvFastParking;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentFastParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentFastParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is added to directly after
    // inflation.
    View root = inflater.inflate(R.layout.sheet_content_fast_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentFastParkingBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the ID of the missing view for the error message.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot trigger the missing-view break; a root
      // that is not a ConstraintLayout throws a ClassCastException instead.
      ConstraintLayout fastParkingSpot = (ConstraintLayout) rootView;

      id = R.id.info_text_near_parking;
      TextView infoTextNearParking = ViewBindings.findChildViewById(rootView, id);
      if (infoTextNearParking == null) {
        break missingId;
      }

      id = R.id.rv_fast_parking;
      RecyclerView rvFastParking = ViewBindings.findChildViewById(rootView, id);
      if (rvFastParking == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      return new SheetContentFastParkingBinding((ConstraintLayout) rootView, fastParkingSpot,
          infoTextNearParking, rvFastParking, viewExpand);
    }
    // Reached only after a lookup returns null. id then holds that lookup's ID, which is resolved
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
