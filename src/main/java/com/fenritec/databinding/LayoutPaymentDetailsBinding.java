/*
 * Binds the views of the R.layout.layout_payment_details layout to typed fields for callers. The
 * inflate overloads create the view tree and pass its root to bind. bind searches for each
 * required child by ID and checks them in field order. It either returns a binding holding all of
 * them or stops at the first absent one and throws with that ID's resource name. All fields are
 * final and filled only by the private constructor, which bind alone calls.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class LayoutPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final ImageView cardType;

  @NonNull
  public final ImageView goToCard;

  @NonNull
  public final TextView infoAmountPayment;

  @NonNull
  public final TextView infoPay;

  @NonNull
  public final TextView infoTypeAmount;

  /**
   * Same object as rootView: bind takes it from the cast root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutDetailsCard;

  @NonNull
  public final ConstraintLayout layoutEdit;

  @NonNull
  public final ConstraintLayout layoutPayDetails;

  @NonNull
  public final ConstraintLayout layoutPayMethod;

  @NonNull
  public final LinearLayout layoutPaymentMethod;

  @NonNull
  public final TextView paymentAmountBig;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this ID.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView startEditing;

  @NonNull
  public final TextView textCardName;

  @NonNull
  public final TextView textCardNumber;

  /**
   * Stores views that bind has already checked for null; nothing is validated here, so the
   * constructor must stay private.
   */
  private LayoutPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout amountLayout, @NonNull ImageView cardType,
      @NonNull ImageView goToCard, @NonNull TextView infoAmountPayment,
      @NonNull TextView infoPay, @NonNull TextView infoTypeAmount,
      @NonNull ConstraintLayout layoutDetailsCard, @NonNull ConstraintLayout layoutEdit,
      @NonNull ConstraintLayout layoutPayDetails, @NonNull ConstraintLayout layoutPayMethod,
      @NonNull LinearLayout layoutPaymentMethod, @NonNull TextView paymentAmountBig,
      @NonNull View separator, @NonNull TextView startEditing, @NonNull TextView textCardName,
      @NonNull TextView textCardNumber) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.cardType = cardType;
    this.goToCard = goToCard;
    this.infoAmountPayment = infoAmountPayment;
    this.infoPay = infoPay;
    this.infoTypeAmount = infoTypeAmount;
    this.layoutDetailsCard = layoutDetailsCard;
    this.layoutEdit = layoutEdit;
    this.layoutPayDetails = layoutPayDetails;
    this.layoutPayMethod = layoutPayMethod;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.paymentAmountBig = paymentAmountBig;
    this.separator = separator;
    this.startEditing = startEditing;
    this.textCardName = textCardName;
    this.textCardNumber = textCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, already typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root, not parent; parent
    // still supplies layout params when non-null.
    View root = inflater.inflate(R.layout.layout_payment_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentDetailsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // id is overwritten before every search, so a break leaves the ID of the first missing view;
    // e.g. with amount_layout and card_type present but go_to_card absent, id is R.id.go_to_card
    // and the remaining checks are skipped.
    missingId: {
      id = R.id.amount_layout;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.card_type;
      ImageView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.go_to_card;
      ImageView goToCard = ViewBindings.findChildViewById(rootView, id);
      if (goToCard == null) {
        break missingId;
      }

      id = R.id.info_amount_payment;
      TextView infoAmountPayment = ViewBindings.findChildViewById(rootView, id);
      if (infoAmountPayment == null) {
        break missingId;
      }

      id = R.id.info_pay;
      TextView infoPay = ViewBindings.findChildViewById(rootView, id);
      if (infoPay == null) {
        break missingId;
      }

      id = R.id.info_type_amount;
      TextView infoTypeAmount = ViewBindings.findChildViewById(rootView, id);
      if (infoTypeAmount == null) {
        break missingId;
      }

      // No null check is needed for the root; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout layoutDetailsCard = (ConstraintLayout) rootView;

      id = R.id.layout_edit;
      ConstraintLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_pay_details;
      ConstraintLayout layoutPayDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayDetails == null) {
        break missingId;
      }

      id = R.id.layout_pay_method;
      ConstraintLayout layoutPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayMethod == null) {
        break missingId;
      }

      id = R.id.layout_payment_method;
      LinearLayout layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_amount_big;
      TextView paymentAmountBig = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountBig == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_editing;
      TextView startEditing = ViewBindings.findChildViewById(rootView, id);
      if (startEditing == null) {
        break missingId;
      }

      id = R.id.text_card_name;
      TextView textCardName = ViewBindings.findChildViewById(rootView, id);
      if (textCardName == null) {
        break missingId;
      }

      id = R.id.text_card_number;
      TextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as layoutDetailsCard, matching
      // the cast above.
      return new LayoutPaymentDetailsBinding((ConstraintLayout) rootView, amountLayout, cardType,
          goToCard, infoAmountPayment, infoPay, infoTypeAmount, layoutDetailsCard, layoutEdit,
          layoutPayDetails, layoutPayMethod, layoutPaymentMethod, paymentAmountBig, separator,
          startEditing, textCardName, textCardNumber);
    }
    // Reached only through a break; getResourceName turns id into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
