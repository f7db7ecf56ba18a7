/*
 * Binds the parked-car card layout to typed fields, so callers reach its eleven view fields
 * without repeated lookups. One of those fields is the root card itself. A caller either inflates
 * the layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind checks every expected view in a fixed order and stores them
 * in final fields of a new instance; getRoot hands back the card. Once built, the instance only
 * holds references and does no further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenritec.R;
import com.fenritec.view.ParkingProgressBar;

public final class ItemParkedCarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView carNumberPlate;

  @NonNull
  public final TextView carParkingType;

  /**
   * Not a child view: bind assigns the root card to this field, so it is the same object as the
   * one getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageButton goToCar;

  @NonNull
  public final ConstraintLayout multipleLayout;

  @NonNull
  public final ConstraintLayout rowActions;

  @NonNull
  public final LinearLayout rowTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ParkingProgressBar timeRemaining;

  @NonNull
  public final TextView timerInfo;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view,
   * which is what lets each field be marked non-null.
   */
  private ItemParkedCarBinding(@NonNull MaterialCardView rootView, @NonNull TextView carNumberPlate,
      @NonNull TextView carParkingType, @NonNull MaterialCardView cardLayout,
      @NonNull TextView endTime, @NonNull ImageButton goToCar,
      @NonNull ConstraintLayout multipleLayout, @NonNull ConstraintLayout rowActions,
      @NonNull LinearLayout rowTime, @NonNull TextView startTime,
      @NonNull ParkingProgressBar timeRemaining, @NonNull TextView timerInfo) {
    this.rootView = rootView;
    this.carNumberPlate = carNumberPlate;
    this.carParkingType = carParkingType;
    this.cardLayout = cardLayout;
    this.endTime = endTime;
    this.goToCar = goToCar;
    this.multipleLayout = multipleLayout;
    this.rowActions = rowActions;
    this.rowTime = rowTime;
    this.startTime = startTime;
    this.timeRemaining = timeRemaining;
    this.timerInfo = timerInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkedCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkedCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always told not to attach, while the parent, when given, still supplies layout
    // parameters. The inflater would return the parent instead of the layout's root if it
    // attached, so attaching is done by hand on the next lines and bind always receives the card.
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_parked_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkedCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // Each lookup writes its resource id into id before searching, so when a lookup returns null
    // and breaks out, id still names the view that was missing. For example, if both text views
    // are found but end_time is not, the message below names end_time. Lookups run in this order,
    // so only the first missing view is reported and later ones are never searched.
    missingId: {
      id = R.id.car_number_plate;
      TextView carNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (carNumberPlate == null) {
        break missingId;
      }

      id = R.id.car_parking_type;
      TextView carParkingType = ViewBindings.findChildViewById(rootView, id);
      if (carParkingType == null) {
        break missingId;
      }

      // A plain cast rather than a search: the root must be a MaterialCardView, otherwise the cast
      // throws ClassCastException before any later lookup.
      MaterialCardView cardLayout = (MaterialCardView) rootView;

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.go_to_car;
      ImageButton goToCar = ViewBindings.findChildViewById(rootView, id);
      if (goToCar == null) {
        break missingId;
      }

      id = R.id.multiple_layout;
      ConstraintLayout multipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleLayout == null) {
        break missingId;
      }

      id = R.id.row_actions;
      ConstraintLayout rowActions = ViewBindings.findChildViewById(rootView, id);
      if (rowActions == null) {
        break missingId;
      }

      id = R.id.row_time;
      LinearLayout rowTime = ViewBindings.findChildViewById(rootView, id);
      if (rowTime == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time_remaining;
      ParkingProgressBar timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.timer_info;
      TextView timerInfo = ViewBindings.findChildViewById(rootView, id);
      if (timerInfo == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded.
      return new ItemParkedCarBinding((MaterialCardView) rootView, carNumberPlate, carParkingType,
          cardLayout, endTime, goToCar, multipleLayout, rowActions, rowTime, startTime,
          timeRemaining, timerInfo);
    }
    // Turns the numeric id of the first missing view into its resource name so the exception
    // message is readable; the method never returns a partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
