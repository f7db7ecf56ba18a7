/*
 * Holds typed references to the views of the sheet_content_parking_details layout. Roots come from
 * inflate or from a caller who already has one, and bind turns a root into a binding only when
 * every required child id is present beneath it. bind checks the ids in a fixed order and reports
 * the first one that is missing. getRoot returns the ConstraintLayout at the top, which
 * parkingDetails also refers to.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentParkingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBackDetails;

  @NonNull
  public final TextView infoButtonTextAmount;

  @NonNull
  public final TextView infoParkingType;

  @NonNull
  public final TextView infoTextAddress;

  @NonNull
  public final LinearLayout navigateToAddress;

  @NonNull
  public final TextView parkActionButton;

  @NonNull
  public final ConstraintLayout parkingDetails;

  @NonNull
  public final TextView parkingDistance;

  @NonNull
  public final ConstraintLayout rlInfo;

  @NonNull
  public final RecyclerView rvParkingPrices;

  /**
   * Nine of the ten views are passed by position, and several share the TextView or
   * ConstraintLayout type, so bind must keep this exact order.
   */
  private SheetContentParkingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBackDetails, @NonNull TextView infoButtonTextAmount,
      @NonNull TextView infoParkingType, @NonNull TextView infoTextAddress,
      @NonNull LinearLayout navigateToAddress, @NonNull TextView parkActionButton,
      @NonNull ConstraintLayout parkingDetails, @NonNull TextView parkingDistance,
      @NonNull ConstraintLayout rlInfo, @NonNull RecyclerView rvParkingPrices) {
    this.rootView = rootView;
    this.btnBackDetails = btnBackDetails;
    this.infoButtonTextAmount = infoButtonTextAmount;
    this.infoParkingType = infoParkingType;
    this.infoTextAddress = infoTextAddress;
    this.navigateToAddress = navigateToAddress;
    this.parkActionButton = parkActionButton;
    this.parkingDetails = parkingDetails;
    this.parkingDistance = parkingDistance;
    this.rlInfo = rlInfo;
    this.rvParkingPrices = rvParkingPrices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentParkingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentParkingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-aware layout params while still returning
    // the root itself for bind. Attaching is done manually, so a null parent must come with
    // attachToParent false.
    View root = inflater.inflate(R.layout.sheet_content_parking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentParkingDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each search so that breaking out leaves it naming the missing view. For
    // example, if navigate_to_address is absent, the message names navigate_to_address and the
    // later ids are never checked.
    missingId: {
      id = R.id.btn_back_details;
      ImageButton btnBackDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDetails == null) {
        break missingId;
      }

      id = R.id.info_button_text_amount;
      TextView infoButtonTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonTextAmount == null) {
        break missingId;
      }

      id = R.id.info_parking_type;
      TextView infoParkingType = ViewBindings.findChildViewById(rootView, id);
      if (infoParkingType == null) {
        break missingId;
      }

      id = R.id.info_text_address;
      TextView infoTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (infoTextAddress == null) {
        break missingId;
      }

      id = R.id.navigate_to_address;
      LinearLayout navigateToAddress = ViewBindings.findChildViewById(rootView, id);
      if (navigateToAddress == null) {
        break missingId;
      }

      id = R.id.park_action_button;
      TextView parkActionButton = ViewBindings.findChildViewById(rootView, id);
      if (parkActionButton == null) {
        break missingId;
      }

      // The root stands in for parkingDetails without an id search. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of producing the missing-view
      // message.
      ConstraintLayout parkingDetails = (ConstraintLayout) rootView;

      id = R.id.parking_distance;
      TextView parkingDistance = ViewBindings.findChildViewById(rootView, id);
      if (parkingDistance == null) {
        break missingId;
      }

      id = R.id.rl_info;
      ConstraintLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rv_parking_prices;
      // Like every lookup here, a view under this id of a different class throws
      // ClassCastException on assignment rather than returning null.
      RecyclerView rvParkingPrices = ViewBindings.findChildViewById(rootView, id);
      if (rvParkingPrices == null) {
        break missingId;
      }

      return new SheetContentParkingDetailsBinding((ConstraintLayout) rootView, btnBackDetails,
          infoButtonTextAmount, infoParkingType, infoTextAddress, navigateToAddress,
          parkActionButton, parkingDetails, parkingDistance, rlInfo, rvParkingPrices);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
