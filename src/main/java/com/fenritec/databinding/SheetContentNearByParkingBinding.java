/*
 * Holds typed references to the views of the sheet_content_near_by_parking layout. Either inflate
 * builds the layout and hands its root to bind, or a caller passes an already inflated root
 * straight to bind. bind looks up each required child by id and stops at the first one it cannot
 * find. Once construction succeeds, every reference is final and non-null, and getRoot returns the
 * top ConstraintLayout.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentNearByParkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton all;

  @NonNull
  public final AppCompatButton electric;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final AppCompatButton free;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout nearByParkingSpot;

  @NonNull
  public final RecyclerView rvListParking;

  @NonNull
  public final View viewExpand;

  private SheetContentNearByParkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton all, @NonNull AppCompatButton electric,
      @NonNull ConstraintLayout filterLayout, @NonNull AppCompatButton free,
      @NonNull TextView infoText, @NonNull ConstraintLayout nearByParkingSpot,
      @NonNull RecyclerView rvListParking, @NonNull View viewExpand) {
    this.rootView = rootView;
    this.all = all;
    this.electric = electric;
    this.filterLayout = filterLayout;
    this.free = free;
    this.infoText = infoText;
    this.nearByParkingSpot = nearByParkingSpot;
    this.rvListParking = rvListParking;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentNearByParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentNearByParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the parent's type. Passing false
    // makes the call return the layout root rather than the parent, which is what bind needs.
    // Attaching is then done by hand, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sheet_content_near_by_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentNearByParkingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that failed.
    // For example, if all and electric are found but filter_layout is not, the exception names
    // filter_layout and nothing after it is looked up.
    missingId: {
      id = R.id.all;
      AppCompatButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.electric;
      AppCompatButton electric = ViewBindings.findChildViewById(rootView, id);
      if (electric == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.free;
      AppCompatButton free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root itself is nearByParkingSpot, so it is cast rather than searched for. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout nearByParkingSpot = (ConstraintLayout) rootView;

      id = R.id.rv_list_parking;
      RecyclerView rvListParking = ViewBindings.findChildViewById(rootView, id);
      if (rvListParking == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      return new SheetContentNearByParkingBinding((ConstraintLayout) rootView, all, electric,
          filterLayout, free, infoText, nearByParkingSpot, rvListParking, viewExpand);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
