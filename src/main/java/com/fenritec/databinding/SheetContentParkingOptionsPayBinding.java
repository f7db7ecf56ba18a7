/*
 * Binds the views of the sheet_content_parking_options_pay layout to typed final fields, so
 * callers can reach each widget without their own ID lookups. Either inflate builds the view tree
 * from the layout resource and passes its root to bind, or a caller hands an already inflated root
 * straight to bind. bind looks up every required child by ID, in the same order as the fields, and
 * builds an instance only when all of them are present; otherwise it throws with the name of the
 * first missing ID. The instance holds no other state, and getRoot gives back the root that bind
 * received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

/**
 * Holds one reference per view, all set once by the private constructor, so an instance can only
 * come from bind and never changes afterwards.
 */
public final class SheetContentParkingOptionsPayBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the one method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionNoParking;

  @NonNull
  public final ConstraintLayout barActions;

  @NonNull
  public final ImageButton btnBackPay;

  @NonNull
  public final ConstraintLayout carInfoAction;

  @NonNull
  public final ImageView goToCar;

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
  public final LinearLayout infoCar;

  @NonNull
  public final LinearLayout infoPayment;

  @NonNull
  public final TextView infoTextNearParking;

  @NonNull
  public final TextView infoTitleAmountPayment;

  @NonNull
  public final TextView infoTitleCar;

  @NonNull
  public final TextView infoTitlePayment;

  @NonNull
  public final TextView invisibleText;

  @NonNull
  public final TextView numberPlateInfo;

  @NonNull
  public final TextView parkingAddress;

  @NonNull
  public final ConstraintLayout parkingDetailsView;

  @NonNull
  public final TextView parkingName;

  /**
   * Points to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout parkingPaymentDetails;

  @NonNull
  public final ConstraintLayout payOption;

  @NonNull
  public final LinearLayout payParking;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final ConstraintLayout paymentInfoAction;

  @NonNull
  public final TextView paymentOption;

  @NonNull
  public final TextView paymentOptionSms;

  @NonNull
  public final ConstraintLayout rowCarPayMethod;

  @NonNull
  public final RecyclerView rvParkingPrices;

  @NonNull
  public final TextView tvNoParking;

  /**
   * Only bind calls this, and its arguments must keep the field order; many parameters share a
   * type, such as the TextViews, so swapping two in the call would still compile but silently bind
   * the wrong widget.
   */
  private SheetContentParkingOptionsPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionNoParking, @NonNull ConstraintLayout barActions,
      @NonNull ImageButton btnBackPay, @NonNull ConstraintLayout carInfoAction,
      @NonNull ImageView goToCar, @NonNull ImageView goToOption, @NonNull ImageView goToPayment,
      @NonNull LinearLayout infoAmount, @NonNull TextView infoButtonText,
      @NonNull TextView infoButtonTextAmount, @NonNull LinearLayout infoCar,
      @NonNull LinearLayout infoPayment, @NonNull TextView infoTextNearParking,
      @NonNull TextView infoTitleAmountPayment, @NonNull TextView infoTitleCar,
      @NonNull TextView infoTitlePayment, @NonNull TextView invisibleText,
      @NonNull TextView numberPlateInfo, @NonNull TextView parkingAddress,
      @NonNull ConstraintLayout parkingDetailsView, @NonNull TextView parkingName,
      @NonNull ConstraintLayout parkingPaymentDetails, @NonNull ConstraintLayout payOption,
      @NonNull LinearLayout payParking, @NonNull TextView paymentAmount,
      @NonNull ConstraintLayout paymentInfoAction, @NonNull TextView paymentOption,
      @NonNull TextView paymentOptionSms, @NonNull ConstraintLayout rowCarPayMethod,
      @NonNull RecyclerView rvParkingPrices, @NonNull TextView tvNoParking) {
    // Stores each argument without checks; bind has already rejected any null before this runs.
    this.rootView = rootView;
    this.actionNoParking = actionNoParking;
    this.barActions = barActions;
    this.btnBackPay = btnBackPay;
    this.carInfoAction = carInfoAction;
    this.goToCar = goToCar;
    this.goToOption = goToOption;
    this.goToPayment = goToPayment;
    this.infoAmount = infoAmount;
    this.infoButtonText = infoButtonText;
    this.infoButtonTextAmount = infoButtonTextAmount;
    this.infoCar = infoCar;
    this.infoPayment = infoPayment;
    this.infoTextNearParking = infoTextNearParking;
    this.infoTitleAmountPayment = infoTitleAmountPayment;
    this.infoTitleCar = infoTitleCar;
    this.infoTitlePayment = infoTitlePayment;
    this.invisibleText = invisibleText;
    this.numberPlateInfo = numberPlateInfo;
    this.parkingAddress = parkingAddress;
    this.parkingDetailsView = parkingDetailsView;
    this.parkingName = parkingName;
    this.parkingPaymentDetails = parkingPaymentDetails;
    this.payOption = payOption;
    this.payParking = payParking;
    this.paymentAmount = paymentAmount;
    this.paymentInfoAction = paymentInfoAction;
    this.paymentOption = paymentOption;
    this.paymentOptionSms = paymentOptionSms;
    this.rowCarPayMethod = rowCarPayMethod;
    this.rvParkingPrices = rvParkingPrices;
    this.tvNoParking = tvNoParking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind was given, cast to ConstraintLayout, which is also the object held
    // in parkingPaymentDetails.
    return rootView;
  }

  @NonNull
  public static SheetContentParkingOptionsPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so
    // layout attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentParkingOptionsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout parameters; LayoutInflater
    // returns the parent instead of the new root when it attaches, and bind needs the new root.
    View root = inflater.inflate(R.layout.sheet_content_parking_options_pay, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call fails before bind
      // runs.
      parent.addView(root);
    }
    // All checking of the inflated tree happens in bind, so both inflate overloads fail in the
    // same way as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; rootView must be a ConstraintLayout, or
   * the cast for parkingPaymentDetails throws ClassCastException after the earlier lookups have
   * already succeeded.
   */
  @NonNull
  public static SheetContentParkingOptionsPayBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its ID for the error message.
    int id;
    // Each break jumps past the return to the error code at the end, with id still holding the ID
    // whose lookup just failed.
    missingId: {
      // id is set before every lookup so that a break reports the right view; if bar_actions were
      // missing, the loop would stop with id equal to R.id.bar_actions and the message would carry
      // that resource's full name.
      id = R.id.action_no_parking;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches; a view with this ID but a different class throws ClassCastException
      // at this assignment rather than taking the break.
      ConstraintLayout actionNoParking = ViewBindings.findChildViewById(rootView, id);
      if (actionNoParking == null) {
        break missingId;
      }

      id = R.id.bar_actions;
      ConstraintLayout barActions = ViewBindings.findChildViewById(rootView, id);
      if (barActions == null) {
        break missingId;
      }

      id = R.id.btn_back_pay;
      ImageButton btnBackPay = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPay == null) {
        break missingId;
      }

      id = R.id.car_info_action;
      ConstraintLayout carInfoAction = ViewBindings.findChildViewById(rootView, id);
      if (carInfoAction == null) {
        break missingId;
      }

      id = R.id.go_to_car;
      ImageView goToCar = ViewBindings.findChildViewById(rootView, id);
      if (goToCar == null) {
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

      id = R.id.info_car;
      LinearLayout infoCar = ViewBindings.findChildViewById(rootView, id);
      if (infoCar == null) {
        break missingId;
      }

      id = R.id.info_payment;
      LinearLayout infoPayment = ViewBindings.findChildViewById(rootView, id);
      if (infoPayment == null) {
        break missingId;
      }

      id = R.id.info_text_near_parking;
      TextView infoTextNearParking = ViewBindings.findChildViewById(rootView, id);
      if (infoTextNearParking == null) {
        break missingId;
      }

      id = R.id.info_title_amount_payment;
      TextView infoTitleAmountPayment = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleAmountPayment == null) {
        break missingId;
      }

      id = R.id.info_title_car;
      TextView infoTitleCar = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleCar == null) {
        break missingId;
      }

      id = R.id.info_title_payment;
      TextView infoTitlePayment = ViewBindings.findChildViewById(rootView, id);
      if (infoTitlePayment == null) {
        break missingId;
      }

      id = R.id.invisible_text;
      TextView invisibleText = ViewBindings.findChildViewById(rootView, id);
      if (invisibleText == null) {
        break missingId;
      }

      id = R.id.number_plate_info;
      TextView numberPlateInfo = ViewBindings.findChildViewById(rootView, id);
      if (numberPlateInfo == null) {
        break missingId;
      }

      id = R.id.parking_address;
      TextView parkingAddress = ViewBindings.findChildViewById(rootView, id);
      if (parkingAddress == null) {
        break missingId;
      }

      id = R.id.parking_details_view;
      ConstraintLayout parkingDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (parkingDetailsView == null) {
        break missingId;
      }

      id = R.id.parking_name;
      TextView parkingName = ViewBindings.findChildViewById(rootView, id);
      if (parkingName == null) {
        break missingId;
      }

      // No lookup and no change to id here, since this view is the root; a child search would
      // never match the root's own ID.
      ConstraintLayout parkingPaymentDetails = (ConstraintLayout) rootView;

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

      id = R.id.row_car_pay_method;
      ConstraintLayout rowCarPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (rowCarPayMethod == null) {
        break missingId;
      }

      id = R.id.rv_parking_prices;
      // The RecyclerView is only found here; nothing in this class sets an adapter or layout
      // manager on it.
      RecyclerView rvParkingPrices = ViewBindings.findChildViewById(rootView, id);
      if (rvParkingPrices == null) {
        break missingId;
      }

      // Last required lookup; if it succeeds, every view the constructor needs is non-null.
      id = R.id.tv_no_parking;
      TextView tvNoParking = ViewBindings.findChildViewById(rootView, id);
      if (tvNoParking == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field, so rootView and parkingPaymentDetails
      // end up as the same ConstraintLayout.
      return new SheetContentParkingOptionsPayBinding((ConstraintLayout) rootView,
          actionNoParking, barActions, btnBackPay, carInfoAction, goToCar, goToOption, goToPayment,
          infoAmount, infoButtonText, infoButtonTextAmount, infoCar, infoPayment, infoTextNearParking,
          infoTitleAmountPayment, infoTitleCar, infoTitlePayment, invisibleText, numberPlateInfo,
          parkingAddress, parkingDetailsView, parkingName, parkingPaymentDetails, payOption,
          payParking, paymentAmount, paymentInfoAction, paymentOption, paymentOptionSms,
          rowCarPayMethod, rvParkingPrices, tvNoParking);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its package, type
    // and entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so neither bind nor inflate declares it,
    // and callers that do not catch it fail at the point of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
