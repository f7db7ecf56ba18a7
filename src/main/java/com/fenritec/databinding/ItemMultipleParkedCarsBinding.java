/*
 * Gives typed access to the views of the item_multiple_parked_cars layout so callers skip their
 * own id lookups. Both inflate overloads create the view tree and pass its root to bind, which can
 * also be called on a tree inflated elsewhere. bind resolves twelve children by id and builds the
 * instance through the private constructor only when all are found, so the public fields are never
 * null; otherwise it throws naming the first missing id. The root is exposed both through getRoot
 * and as multipleLayout.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;
import com.fenritec.view.ParkingProgressBar;

public final class ItemMultipleParkedCarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowGo;

  @NonNull
  public final TextView carNumberPlate;

  @NonNull
  public final TextView carParkingType;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageButton goToCar;

  @NonNull
  public final TextView invisible;

  @NonNull
  public final RelativeLayout ll;

  /**
   * Not a child: bind assigns the root view itself here, so this is the same object getRoot
   * returns.
   */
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

  private ItemMultipleParkedCarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowGo, @NonNull TextView carNumberPlate,
      @NonNull TextView carParkingType, @NonNull TextView endTime, @NonNull ImageButton goToCar,
      @NonNull TextView invisible, @NonNull RelativeLayout ll,
      @NonNull ConstraintLayout multipleLayout, @NonNull ConstraintLayout rowActions,
      @NonNull LinearLayout rowTime, @NonNull TextView startTime,
      @NonNull ParkingProgressBar timeRemaining, @NonNull TextView timerInfo) {
    this.rootView = rootView;
    this.arrowGo = arrowGo;
    this.carNumberPlate = carNumberPlate;
    this.carParkingType = carParkingType;
    this.endTime = endTime;
    this.goToCar = goToCar;
    this.invisible = invisible;
    this.ll = ll;
    this.multipleLayout = multipleLayout;
    this.rowActions = rowActions;
    this.rowTime = rowTime;
    this.startTime = startTime;
    this.timeRemaining = timeRemaining;
    this.timerInfo = timerInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleParkedCarsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container; use the three-argument
    // form when the view is headed for a list or other parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleParkedCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // instead of the layout root, and bind needs the layout root; a given parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.item_multiple_parked_cars, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleParkedCarsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.arrow_go;
      ImageView arrowGo = ViewBindings.findChildViewById(rootView, id);
      if (arrowGo == null) {
        break missingId;
      }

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

      id = R.id.invisible;
      TextView invisible = ViewBindings.findChildViewById(rootView, id);
      if (invisible == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first seven lookups have passed.
      ConstraintLayout multipleLayout = (ConstraintLayout) rootView;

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

      // Reached only when all twelve lookups succeeded.
      return new ItemMultipleParkedCarsBinding((ConstraintLayout) rootView, arrowGo, carNumberPlate,
          carParkingType, endTime, goToCar, invisible, ll, multipleLayout, rowActions, rowTime,
          startTime, timeRemaining, timerInfo);
    }
    // id still holds the id that failed: if arrow_go and car_number_plate resolve but
    // car_parking_type does not, id is R.id.car_parking_type and the name read is its
    // "package:id/car_parking_type" form.
    String missingId = rootView.getResources().getResourceName(id);
    // The readable name goes into the message so the crash shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
