/*
 * Gives typed access to the views of the activity_generic_payment layout, whose root is a
 * ConstraintLayout, including a nested LayoutPaymentDetailsBinding wrapped around one child view.
 * The inflate overloads build the tree and call bind. bind looks up twenty-four children by id in
 * a fixed order, wraps one of them in its own binding, and passes everything to the private
 * constructor. An instance exists only when every lookup succeeded; otherwise bind throws with the
 * name of the first missing id.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityGenericPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other field refers to a view inside
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed only as View, so bind checks its presence but not a narrower widget class.
   */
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
  public final LinearLayout buttonSecondary;

  @NonNull
  public final TextView buttonSecondaryText;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView inputTextTitle;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutInputText;

  @NonNull
  public final ConstraintLayout layoutLogo;

  /**
   * Holds a binding object rather than a view: it wraps the child found under
   * layout_payment_details, and that child's own views are reached through it.
   */
  @NonNull
  public final LayoutPaymentDetailsBinding layoutPaymentDetails;

  @NonNull
  public final LinearLayout layoutPaymentFooter;

  @NonNull
  public final ConstraintLayout layoutPaymentHeader;

  @NonNull
  public final TextView paymentProvider;

  @NonNull
  public final TextView paymentSubtitle;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  /**
   * Private, so only bind creates instances; it stores each reference, already checked for null,
   * without further work.
   */
  private ActivityGenericPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View bgView, @NonNull LinearLayout buttonBuy,
      @NonNull TextView buttonBuyText, @NonNull LinearLayout buttonScan,
      @NonNull TextView buttonScanText, @NonNull LinearLayout buttonSecondary,
      @NonNull TextView buttonSecondaryText, @NonNull ConstraintLayout detailsLayout,
      @NonNull TextView footer, @NonNull ImageView imgLogo, @NonNull EditText inputText,
      @NonNull TextView inputTextTitle, @NonNull ConstraintLayout layoutButtons,
      @NonNull ConstraintLayout layoutInputText, @NonNull ConstraintLayout layoutLogo,
      @NonNull LayoutPaymentDetailsBinding layoutPaymentDetails,
      @NonNull LinearLayout layoutPaymentFooter,
      @NonNull ConstraintLayout layoutPaymentHeader, @NonNull TextView paymentProvider,
      @NonNull TextView paymentSubtitle, @NonNull TextView paymentTitle,
      @NonNull NestedScrollView scrollview, @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgView = bgView;
    this.buttonBuy = buttonBuy;
    this.buttonBuyText = buttonBuyText;
    this.buttonScan = buttonScan;
    this.buttonScanText = buttonScanText;
    this.buttonSecondary = buttonSecondary;
    this.buttonSecondaryText = buttonSecondaryText;
    this.detailsLayout = detailsLayout;
    this.footer = footer;
    this.imgLogo = imgLogo;
    this.inputText = inputText;
    this.inputTextTitle = inputTextTitle;
    this.layoutButtons = layoutButtons;
    this.layoutInputText = layoutInputText;
    this.layoutLogo = layoutLogo;
    this.layoutPaymentDetails = layoutPaymentDetails;
    this.layoutPaymentFooter = layoutPaymentFooter;
    this.layoutPaymentHeader = layoutPaymentHeader;
    this.paymentProvider = paymentProvider;
    this.paymentSubtitle = paymentSubtitle;
    this.paymentTitle = paymentTitle;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the return type to ConstraintLayout, matching the cast in bind, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no parent layout parameters and nothing is
   * attached.
   */
  @NonNull
  public static ActivityGenericPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than parent.
    // The attach step is done separately below and requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_generic_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fetches each child under rootView in a fixed order and stops at the first absent one; rootView
   * must be this layout's root, because it is cast to ConstraintLayout at the end.
   */
  @NonNull
  public static ActivityGenericPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // app_bar comes first, so a root lacking every view reports app_bar.
      id = R.id.app_bar;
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

      id = R.id.button_secondary;
      LinearLayout buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.button_secondary_text;
      TextView buttonSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondaryText == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.input_text_title;
      TextView inputTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTextTitle == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_input_text;
      ConstraintLayout layoutInputText = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputText == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      ConstraintLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layout_payment_details;
      // Fetched as a plain View because it is handed to the nested binding rather than stored
      // directly; the null check here reports the container id itself if it is absent.
      View layoutPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDetails == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // layout_payment_footer and later ids are checked. Its result, not the raw view, goes to the
      // constructor.
      LayoutPaymentDetailsBinding binding_layoutPaymentDetails = LayoutPaymentDetailsBinding.bind(layoutPaymentDetails);

      id = R.id.layout_payment_footer;
      LinearLayout layoutPaymentFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentFooter == null) {
        break missingId;
      }

      id = R.id.layout_payment_header;
      ConstraintLayout layoutPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentHeader == null) {
        break missingId;
      }

      id = R.id.payment_provider;
      TextView paymentProvider = ViewBindings.findChildViewById(rootView, id);
      if (paymentProvider == null) {
        break missingId;
      }

      id = R.id.payment_subtitle;
      TextView paymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // toolbar is the last id checked, so a layout missing only this view still runs all
      // twenty-three earlier lookups before failing.
      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. For example, if only payment_title
      // were absent, the block would have been left before this call with id set to
      // R.id.payment_title.
      return new ActivityGenericPaymentBinding((ConstraintLayout) rootView, appBar, bgView,
          buttonBuy, buttonBuyText, buttonScan, buttonScanText, buttonSecondary,
          buttonSecondaryText, detailsLayout, footer, imgLogo, inputText, inputTextTitle,
          layoutButtons, layoutInputText, layoutLogo, binding_layoutPaymentDetails,
          layoutPaymentFooter, layoutPaymentHeader, paymentProvider, paymentSubtitle, paymentTitle,
          scrollview, toolbar);
    }
    // Resolves the failed id to its full resource name, of the form package:id/entry, so the
    // thrown message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here instead of returning, neither inflate overload can return a binding
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
