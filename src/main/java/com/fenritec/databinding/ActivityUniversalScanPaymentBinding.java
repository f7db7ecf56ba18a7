/*
 * Gives typed access to the views of the activity_universal_scan_payment layout, so callers need
 * not call findViewById themselves. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up eighteen views in a fixed order and calls the private constructor only
 * after every lookup succeeds, so every public field of a returned instance is non-null. The
 * payment_layout view is passed through LayoutPaymentDetailsBinding.bind and stored as that
 * binding, not as a raw View. If a view is missing, binding stops with a NullPointerException that
 * names the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityUniversalScanPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so a layout whose top element is
   * another class fails with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout buttonBuy;

  @NonNull
  public final TextView buttonBuyText;

  @NonNull
  public final LinearLayout buttonScan;

  @NonNull
  public final TextView buttonScanText;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutLogo;

  @NonNull
  public final ConstraintLayout layoutTicketDetails;

  /**
   * Holds the binding that LayoutPaymentDetailsBinding.bind returned for the view found under
   * R.id.payment_layout, not the view itself.
   */
  @NonNull
  public final LayoutPaymentDetailsBinding paymentLayout;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ConstraintLayout ticketInfo;

  @NonNull
  public final TextView ticketInfoText;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final TextView ticketValidity;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind reaches this
   * call only once all eighteen lookups have returned non-null.
   */
  private ActivityUniversalScanPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View bgView, @NonNull LinearLayout buttonBuy,
      @NonNull TextView buttonBuyText, @NonNull LinearLayout buttonScan,
      @NonNull TextView buttonScanText, @NonNull ImageView imgLogo, @NonNull LinearLayout layoutInfo,
      @NonNull ConstraintLayout layoutLogo, @NonNull ConstraintLayout layoutTicketDetails,
      @NonNull LayoutPaymentDetailsBinding paymentLayout, @NonNull TextView providerName,
      @NonNull NestedScrollView scrollview, @NonNull ConstraintLayout ticketInfo,
      @NonNull TextView ticketInfoText, @NonNull TextView ticketType,
      @NonNull TextView ticketValidity, @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgView = bgView;
    this.buttonBuy = buttonBuy;
    this.buttonBuyText = buttonBuyText;
    this.buttonScan = buttonScan;
    this.buttonScanText = buttonScanText;
    this.imgLogo = imgLogo;
    this.layoutInfo = layoutInfo;
    this.layoutLogo = layoutLogo;
    this.layoutTicketDetails = layoutTicketDetails;
    this.paymentLayout = paymentLayout;
    this.providerName = providerName;
    this.scrollview = scrollview;
    this.ticketInfo = ticketInfo;
    this.ticketInfoText = ticketInfoText;
    this.ticketType = ticketType;
    this.ticketValidity = ticketValidity;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind received, after its cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUniversalScanPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversalScanPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. A non-null parent still supplies the layout params, and attaching is done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_universal_scan_payment, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; with a null parent this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversalScanPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Each result goes into a typed local. A view that has this id but a different class throws
      // ClassCastException at this assignment instead of taking the break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.button_buy;
      LinearLayout buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.button_buy_text;
      TextView buttonBuyText = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyText == null) {
        break missingId;
      }

      id = R.id.button_scan;
      LinearLayout buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.button_scan_text;
      TextView buttonScanText = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanText == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      ConstraintLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layout_ticket_details;
      ConstraintLayout layoutTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicketDetails == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      View paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before providerName and the
      // later ids are checked. Any exception from LayoutPaymentDetailsBinding.bind therefore
      // surfaces ahead of a missing later view.
      LayoutPaymentDetailsBinding binding_paymentLayout = LayoutPaymentDetailsBinding.bind(paymentLayout);

      id = R.id.provider_name;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.ticket_info;
      ConstraintLayout ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.ticket_info_text;
      TextView ticketInfoText = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoText == null) {
        break missingId;
      }

      id = R.id.ticket_type;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.ticket_validity;
      TextView ticketValidity = ViewBindings.findChildViewById(rootView, id);
      if (ticketValidity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This runs only when every lookup above has succeeded. The cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityUniversalScanPaymentBinding((ConstraintLayout) rootView, appBar, bgView,
          buttonBuy, buttonBuyText, buttonScan, buttonScanText, imgLogo, layoutInfo, layoutLogo,
          layoutTicketDetails, binding_paymentLayout, providerName, scrollview, ticketInfo,
          ticketInfoText, ticketType, ticketValidity, toolbar);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into a name of the
    // form package:id/entry; for example, a missing toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
