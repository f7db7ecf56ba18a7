/*
 * Holds typed references to the views of the sheet_content_parked_car layout. inflate creates the
 * layout and passes its root to bind, and bind may also be called directly on a root that was
 * inflated elsewhere. bind resolves the required views one at a time in a fixed order and throws
 * on the first missing id, so a binding object exists only when every view was found. The
 * references are final, so a binding always points at the views of the single root it was built
 * from.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;
import com.fenritec.view.ParkingProgressBar;

public final class SheetContentParkedCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionNoParking;

  @NonNull
  public final ConstraintLayout actionParkingExtend;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageButton extendOption;

  @NonNull
  public final ImageView goToPayment;

  @NonNull
  public final ConstraintLayout infoParked;

  @NonNull
  public final LinearLayout infoPayment;

  @NonNull
  public final TextView infoTextAddress;

  @NonNull
  public final TextView infoTextParkingType;

  @NonNull
  public final TextView infoTitlePayment;

  @NonNull
  public final ConstraintLayout layoutTimeRemaining;

  @NonNull
  public final ImageButton navigateCar;

  /**
   * Not found by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout parkedCar;

  @NonNull
  public final ConstraintLayout paymentInfoAction;

  @NonNull
  public final TextView paymentOption;

  @NonNull
  public final TextView paymentOptionSms;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout rowCarInfo;

  @NonNull
  public final LinearLayout rowTime;

  @NonNull
  public final TextView startTime;

  /**
   * Typed as the app's ParkingProgressBar, so the view with id time_remaining must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ParkingProgressBar timeRemaining;

  @NonNull
  public final TextView timerInfo;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvNoParking;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvStopParking;

  /**
   * Typed as plain View, so any kind of view with id view_expand satisfies the lookup. The same id
   * exists in the other sheet layouts, but each binding searches only under its own root, so they
   * do not clash.
   */
  @NonNull
  public final View viewExpand;

  /**
   * Most arguments share a type such as TextView or ConstraintLayout. Swapping two of them in the
   * call from bind would still compile but bind the wrong views, so the argument order must match
   * bind's call exactly.
   */
  private SheetContentParkedCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionNoParking, @NonNull ConstraintLayout actionParkingExtend,
      @NonNull TextView endTime, @NonNull ImageButton extendOption,
      @NonNull ImageView goToPayment, @NonNull ConstraintLayout infoParked,
      @NonNull LinearLayout infoPayment, @NonNull TextView infoTextAddress,
      @NonNull TextView infoTextParkingType, @NonNull TextView infoTitlePayment,
      @NonNull ConstraintLayout layoutTimeRemaining, @NonNull ImageButton navigateCar,
      @NonNull ConstraintLayout parkedCar, @NonNull ConstraintLayout paymentInfoAction,
      @NonNull TextView paymentOption, @NonNull TextView paymentOptionSms,
      @NonNull TextView price, @NonNull ConstraintLayout rowCarInfo, @NonNull LinearLayout rowTime,
      @NonNull TextView startTime, @NonNull ParkingProgressBar timeRemaining,
      @NonNull TextView timerInfo, @NonNull TextView tvAddTime, @NonNull TextView tvCar,
      @NonNull TextView tvNoParking, @NonNull TextView tvPeriod, @NonNull TextView tvStopParking,
      @NonNull View viewExpand) {
    this.rootView = rootView;
    this.actionNoParking = actionNoParking;
    this.actionParkingExtend = actionParkingExtend;
    this.endTime = endTime;
    this.extendOption = extendOption;
    this.goToPayment = goToPayment;
    this.infoParked = infoParked;
    this.infoPayment = infoPayment;
    this.infoTextAddress = infoTextAddress;
    this.infoTextParkingType = infoTextParkingType;
    this.infoTitlePayment = infoTitlePayment;
    this.layoutTimeRemaining = layoutTimeRemaining;
    this.navigateCar = navigateCar;
    this.parkedCar = parkedCar;
    this.paymentInfoAction = paymentInfoAction;
    this.paymentOption = paymentOption;
    this.paymentOptionSms = paymentOptionSms;
    this.price = price;
    this.rowCarInfo = rowCarInfo;
    this.rowTime = rowTime;
    this.startTime = startTime;
    this.timeRemaining = timeRemaining;
    this.timerInfo = timerInfo;
    this.tvAddTime = tvAddTime;
    this.tvCar = tvCar;
    this.tvNoParking = tvNoParking;
    this.tvPeriod = tvPeriod;
    this.tvStopParking = tvStopParking;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentParkedCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentParkedCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Passing false keeps the returned view the
    // layout root that bind expects. Attaching happens by hand just after, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_content_parked_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentParkedCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block replaces twenty-six separate null checks with one exit path. Because id is
    // set before every lookup, breaking out leaves the failing id behind for the error message.
    missingId: {
      id = R.id.action_no_parking;
      // findChildViewById returns a generic type, so the cast to the declared local type happens
      // on assignment. A view of the wrong class under this id throws ClassCastException rather
      // than returning null.
      ConstraintLayout actionNoParking = ViewBindings.findChildViewById(rootView, id);
      if (actionNoParking == null) {
        break missingId;
      }

      id = R.id.action_parking_extend;
      ConstraintLayout actionParkingExtend = ViewBindings.findChildViewById(rootView, id);
      if (actionParkingExtend == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.extend_option;
      ImageButton extendOption = ViewBindings.findChildViewById(rootView, id);
      if (extendOption == null) {
        break missingId;
      }

      id = R.id.go_to_payment;
      ImageView goToPayment = ViewBindings.findChildViewById(rootView, id);
      if (goToPayment == null) {
        break missingId;
      }

      id = R.id.info_parked;
      ConstraintLayout infoParked = ViewBindings.findChildViewById(rootView, id);
      if (infoParked == null) {
        break missingId;
      }

      id = R.id.info_payment;
      LinearLayout infoPayment = ViewBindings.findChildViewById(rootView, id);
      if (infoPayment == null) {
        break missingId;
      }

      id = R.id.info_text_address;
      TextView infoTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (infoTextAddress == null) {
        break missingId;
      }

      id = R.id.info_text_parking_type;
      TextView infoTextParkingType = ViewBindings.findChildViewById(rootView, id);
      if (infoTextParkingType == null) {
        break missingId;
      }

      id = R.id.info_title_payment;
      TextView infoTitlePayment = ViewBindings.findChildViewById(rootView, id);
      if (infoTitlePayment == null) {
        break missingId;
      }

      id = R.id.layout_time_remaining;
      ConstraintLayout layoutTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRemaining == null) {
        break missingId;
      }

      id = R.id.navigate_car;
      ImageButton navigateCar = ViewBindings.findChildViewById(rootView, id);
      if (navigateCar == null) {
        break missingId;
      }

      // Cast instead of looked up, because the root is itself parkedCar. This cast does not change
      // id, so a later failure still reports the right view.
      ConstraintLayout parkedCar = (ConstraintLayout) rootView;

      id = R.id.payment_info_action;
      ConstraintLayout paymentInfoAction = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoAction == null) {
        break missingId;
      }

      id = R.id.payment_option;
      TextView paymentOption = ViewBindings.findChildViewById(rootView, id);
      if (paymentOption == null) {
        break missingId;
      }

      id = R.id.payment_option_sms;
      TextView paymentOptionSms = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionSms == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.row_car_info;
      ConstraintLayout rowCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowCarInfo == null) {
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
      // If no view has id time_remaining, this check reports that id. For example, if every
      // earlier lookup succeeds, the message names time_remaining and the remaining views are not
      // searched.
      ParkingProgressBar timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.timer_info;
      TextView timerInfo = ViewBindings.findChildViewById(rootView, id);
      if (timerInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_no_parking;
      TextView tvNoParking = ViewBindings.findChildViewById(rootView, id);
      if (tvNoParking == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_stop_parking;
      TextView tvStopParking = ViewBindings.findChildViewById(rootView, id);
      if (tvStopParking == null) {
        break missingId;
      }

      // The last required lookup; passing it means all twenty-six id searches succeeded.
      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so parkedCar and rootView hold the
      // same object.
      return new SheetContentParkedCarBinding((ConstraintLayout) rootView, actionNoParking,
          actionParkingExtend, endTime, extendOption, goToPayment, infoParked, infoPayment,
          infoTextAddress, infoTextParkingType, infoTitlePayment, layoutTimeRemaining, navigateCar,
          parkedCar, paymentInfoAction, paymentOption, paymentOptionSms, price, rowCarInfo, rowTime,
          startTime, timeRemaining, timerInfo, tvAddTime, tvCar, tvNoParking, tvPeriod, tvStopParking,
          viewExpand);
    }
    // Reached only after a break, with id naming the first missing view. getResourceName turns the
    // number into the readable package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
