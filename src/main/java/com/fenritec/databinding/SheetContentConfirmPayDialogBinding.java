/*
 * Binds the views of the sheet_content_confirm_pay_dialog layout to typed final fields, so callers
 * reach them without repeated lookups. A caller either inflates the layout with one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves each required view by resource id in a fixed order and builds an instance only
 * when every lookup succeeds. Otherwise it throws, naming the first id it could not find. All
 * fields are set once in the private constructor, so an instance keeps pointing at the tree it was
 * bound to.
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

public final class SheetContentConfirmPayDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout, and getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnWallet;

  @NonNull
  public final ImageView checkPayment;

  @NonNull
  public final TextView closeInfo;

  @NonNull
  public final LinearLayout codeGroupMain;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final TextView infoTicket;

  @NonNull
  public final ConstraintLayout layoutPayDetails;

  @NonNull
  public final LinearLayout layoutPaymentMethod;

  @NonNull
  public final LinearLayout layoutProduct;

  /**
   * Refers to the same object as rootView, because bind fills it from the root by cast rather than
   * by a child lookup.
   */
  @NonNull
  public final LinearLayout llBillpayView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView paymentInfo;

  @NonNull
  public final TextView textInfoType;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView typeProduct;

  @NonNull
  public final View viewExpand;

  @NonNull
  public final TextView walletInfo;

  /**
   * Private, so instances come only from bind, which has already checked each view argument for
   * null; the constructor only stores them.
   */
  private SheetContentConfirmPayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnWallet,
      @NonNull ImageView checkPayment, @NonNull TextView closeInfo,
      @NonNull LinearLayout codeGroupMain, @NonNull ConstraintLayout dataLayout,
      @NonNull TextView infoTicket, @NonNull ConstraintLayout layoutPayDetails,
      @NonNull LinearLayout layoutPaymentMethod, @NonNull LinearLayout layoutProduct,
      @NonNull LinearLayout llBillpayView, @NonNull ImageView logo, @NonNull TextView paymentInfo,
      @NonNull TextView textInfoType, @NonNull TextView textName, @NonNull TextView typeProduct,
      @NonNull View viewExpand, @NonNull TextView walletInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnWallet = btnWallet;
    this.checkPayment = checkPayment;
    this.closeInfo = closeInfo;
    this.codeGroupMain = codeGroupMain;
    this.dataLayout = dataLayout;
    this.infoTicket = infoTicket;
    this.layoutPayDetails = layoutPayDetails;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.layoutProduct = layoutProduct;
    this.llBillpayView = llBillpayView;
    this.logo = logo;
    this.paymentInfo = paymentInfo;
    this.textInfoType = textInfoType;
    this.textName = textName;
    this.typeProduct = typeProduct;
    this.viewExpand = viewExpand;
    this.walletInfo = walletInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a parent and the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static SheetContentConfirmPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, since parent.addView is
   * called on it.
   */
  @NonNull
  public static SheetContentConfirmPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the value returned is the layout's own root.
    // With attach on, LayoutInflater returns the parent instead. Parent here only supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.sheet_content_confirm_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up btn_close, btn_wallet, check_payment, close_info, code_group_main, data_layout,
   * info_ticket, layout_pay_details, layout_payment_method, layout_product, logo, payment_info,
   * text_info_type, text_name, type_product, view_expand and wallet_info in that order. The first
   * null stops the search, so if both btn_wallet and logo are absent only btn_wallet is reported.
   * An instance is returned only when all seventeen lookups succeed.
   */
  @NonNull
  public static SheetContentConfirmPayDialogBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.btn_close;
      // A null result means no view under rootView has this id. The result is cast to the
      // variable's type, so a view with the right id but another class fails with
      // ClassCastException rather than the exception at the end.
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_wallet;
      ConstraintLayout btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.check_payment;
      ImageView checkPayment = ViewBindings.findChildViewById(rootView, id);
      if (checkPayment == null) {
        break missingId;
      }

      id = R.id.close_info;
      TextView closeInfo = ViewBindings.findChildViewById(rootView, id);
      if (closeInfo == null) {
        break missingId;
      }

      id = R.id.code_group_main;
      LinearLayout codeGroupMain = ViewBindings.findChildViewById(rootView, id);
      if (codeGroupMain == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.info_ticket;
      TextView infoTicket = ViewBindings.findChildViewById(rootView, id);
      if (infoTicket == null) {
        break missingId;
      }

      id = R.id.layout_pay_details;
      ConstraintLayout layoutPayDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayDetails == null) {
        break missingId;
      }

      id = R.id.layout_payment_method;
      LinearLayout layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_product;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      // Takes the root itself rather than looking it up, since findChildViewById searches below
      // the root. The cast throws ClassCastException if the root is not a LinearLayout, before the
      // remaining lookups run.
      LinearLayout llBillpayView = (LinearLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.payment_info;
      TextView paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.text_info_type;
      TextView textInfoType = ViewBindings.findChildViewById(rootView, id);
      if (textInfoType == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.type_product;
      TextView typeProduct = ViewBindings.findChildViewById(rootView, id);
      if (typeProduct == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      id = R.id.wallet_info;
      TextView walletInfo = ViewBindings.findChildViewById(rootView, id);
      if (walletInfo == null) {
        break missingId;
      }

      // Casts the same root object again for the rootView field, so this cast cannot fail once the
      // cast for llBillpayView has passed.
      return new SheetContentConfirmPayDialogBinding((LinearLayout) rootView, btnClose, btnWallet,
          checkPayment, closeInfo, codeGroupMain, dataLayout, infoTicket, layoutPayDetails,
          layoutPaymentMethod, layoutProduct, llBillpayView, logo, paymentInfo, textInfoType,
          textName, typeProduct, viewExpand, walletInfo);
    }
    // Turns the id left by the failed step into its full resource name. For example, if btn_close
    // resolves but btn_wallet does not, id holds R.id.btn_wallet and that entry's name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
