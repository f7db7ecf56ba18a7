/*
 * Holds typed references to the twenty-three views of the sheet_content_extend_parking layout,
 * including the app's own ParkingProgressBar. Both inflate overloads funnel into bind, which
 * resolves each child by ID in a fixed order and is the only caller of the private constructor.
 * Every instance therefore has all fields non-null. The root ConstraintLayout is exposed both
 * through getRoot and as parkingExtendDetails. A missing child stops bind with an exception that
 * names that child's resource ID.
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

public final class SheetContentExtendParkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barActions;

  @NonNull
  public final ImageButton btnBackExtend;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView goToOption;

  @NonNull
  public final ImageView goToPayment;

  @NonNull
  public final LinearLayout infoAmount;

  @NonNull
  public final TextView infoButtonText;

  @NonNull
  public final TextView infoButtonTextAmount;

  @NonNull
  public final LinearLayout infoPayment;

  @NonNull
  public final TextView infoTextExtend;

  @NonNull
  public final TextView infoTitleAmountPayment;

  @NonNull
  public final TextView infoTitlePaymentMethod;

  @NonNull
  public final ConstraintLayout layoutExtend;

  @NonNull
  public final ConstraintLayout layoutTimeRemaining;

  @NonNull
  public final ConstraintLayout parkingExtendDetails;

  @NonNull
  public final ConstraintLayout payOption;

  @NonNull
  public final LinearLayout payParking;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final LinearLayout rowTime;

  @NonNull
  public final TextView startTime;

  /**
   * Typed as ParkingProgressBar, so the view carrying the time_remaining ID must be that class or
   * a subclass of it.
   */
  @NonNull
  public final ParkingProgressBar timeRemaining;

  @NonNull
  public final TextView timerInfo;

  /**
   * Private, so the only route to an instance is bind, and only after every lookup has returned a
   * view; the arguments are stored as given.
   */
  private SheetContentExtendParkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barActions, @NonNull ImageButton btnBackExtend,
      @NonNull TextView endTime, @NonNull ImageView goToOption, @NonNull ImageView goToPayment,
      @NonNull LinearLayout infoAmount, @NonNull TextView infoButtonText,
      @NonNull TextView infoButtonTextAmount, @NonNull LinearLayout infoPayment,
      @NonNull TextView infoTextExtend, @NonNull TextView infoTitleAmountPayment,
      @NonNull TextView infoTitlePaymentMethod, @NonNull ConstraintLayout layoutExtend,
      @NonNull ConstraintLayout layoutTimeRemaining,
      @NonNull ConstraintLayout parkingExtendDetails, @NonNull ConstraintLayout payOption,
      @NonNull LinearLayout payParking, @NonNull TextView paymentAmount,
      @NonNull TextView paymentMethod, @NonNull LinearLayout rowTime, @NonNull TextView startTime,
      @NonNull ParkingProgressBar timeRemaining, @NonNull TextView timerInfo) {
    this.rootView = rootView;
    this.barActions = barActions;
    this.btnBackExtend = btnBackExtend;
    this.endTime = endTime;
    this.goToOption = goToOption;
    this.goToPayment = goToPayment;
    this.infoAmount = infoAmount;
    this.infoButtonText = infoButtonText;
    this.infoButtonTextAmount = infoButtonTextAmount;
    this.infoPayment = infoPayment;
    this.infoTextExtend = infoTextExtend;
    this.infoTitleAmountPayment = infoTitleAmountPayment;
    this.infoTitlePaymentMethod = infoTitlePaymentMethod;
    this.layoutExtend = layoutExtend;
    this.layoutTimeRemaining = layoutTimeRemaining;
    this.parkingExtendDetails = parkingExtendDetails;
    this.payOption = payOption;
    this.payParking = payParking;
    this.paymentAmount = paymentAmount;
    this.paymentMethod = paymentMethod;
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
  public static SheetContentExtendParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentExtendParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps inflation from attaching the view while still using parent for
    // layout parameters. The explicit addView below then performs the attach. When attachToParent
    // is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.sheet_content_extend_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentExtendParkingBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the ID of the missing view for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Because
    // id is reassigned before each lookup, the exception reports the first absent view in this
    // order. For example, if bar_actions exists but btn_back_extend does not, the message names
    // btn_back_extend.
    missingId: {
      id = R.id.bar_actions;
      // findChildViewById is generic, with its return type inferred from the variable. A view of
      // another class under this ID therefore fails with a ClassCastException at the assignment,
      // rather than taking the missing-view break.
      ConstraintLayout barActions = ViewBindings.findChildViewById(rootView, id);
      if (barActions == null) {
        break missingId;
      }

      id = R.id.btn_back_extend;
      ImageButton btnBackExtend = ViewBindings.findChildViewById(rootView, id);
      if (btnBackExtend == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.go_to_option;
      ImageView goToOption = ViewBindings.findChildViewById(rootView, id);
      if (goToOption == null) {
        break missingId;
      }

      id = R.id.go_to_payment;
      ImageView goToPayment = ViewBindings.findChildViewById(rootView, id);
      if (goToPayment == null) {
        break missingId;
      }

      id = R.id.info_amount;
      LinearLayout infoAmount = ViewBindings.findChildViewById(rootView, id);
      if (infoAmount == null) {
        break missingId;
      }

      id = R.id.info_button_text;
      TextView infoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonText == null) {
        break missingId;
      }

      id = R.id.info_button_text_amount;
      TextView infoButtonTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonTextAmount == null) {
        break missingId;
      }

      id = R.id.info_payment;
      LinearLayout infoPayment = ViewBindings.findChildViewById(rootView, id);
      if (infoPayment == null) {
        break missingId;
      }

      id = R.id.info_text_extend;
      TextView infoTextExtend = ViewBindings.findChildViewById(rootView, id);
      if (infoTextExtend == null) {
        break missingId;
      }

      id = R.id.info_title_amount_payment;
      TextView infoTitleAmountPayment = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleAmountPayment == null) {
        break missingId;
      }

      id = R.id.info_title_payment_method;
      TextView infoTitlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (infoTitlePaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_extend;
      ConstraintLayout layoutExtend = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtend == null) {
        break missingId;
      }

      id = R.id.layout_time_remaining;
      ConstraintLayout layoutTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRemaining == null) {
        break missingId;
      }

      // Uses the root directly, with no lookup and no id update, so this step never takes the
      // break. A root that is not a ConstraintLayout throws a ClassCastException here instead. The
      // thirteen lookups before it have already run by this point.
      ConstraintLayout parkingExtendDetails = (ConstraintLayout) rootView;

      id = R.id.pay_option;
      ConstraintLayout payOption = ViewBindings.findChildViewById(rootView, id);
      if (payOption == null) {
        break missingId;
      }

      id = R.id.pay_parking;
      LinearLayout payParking = ViewBindings.findChildViewById(rootView, id);
      if (payParking == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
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
      // The inferred type here is ParkingProgressBar, so a plain ProgressBar or any other class
      // under time_remaining fails at this assignment with a ClassCastException.
      ParkingProgressBar timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.timer_info;
      TextView timerInfo = ViewBindings.findChildViewById(rootView, id);
      if (timerInfo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Since most
      // parameters share a type, a swap would still compile but would bind views to the wrong
      // fields. The cast rootView and parkingExtendDetails are the same object.
      return new SheetContentExtendParkingBinding((ConstraintLayout) rootView, barActions,
          btnBackExtend, endTime, goToOption, goToPayment, infoAmount, infoButtonText,
          infoButtonTextAmount, infoPayment, infoTextExtend, infoTitleAmountPayment,
          infoTitlePaymentMethod, layoutExtend, layoutTimeRemaining, parkingExtendDetails, payOption,
          payParking, paymentAmount, paymentMethod, rowTime, startTime, timeRemaining, timerInfo);
    }
    // Only reachable by a break, so id always holds the ID that was just looked up without
    // success. getResourceName converts it to the readable package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
