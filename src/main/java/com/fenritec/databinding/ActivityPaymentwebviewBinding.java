/*
 * Gives direct, typed references to the views of the payment web view layout, so callers never
 * repeat ID lookups. Callers start with an inflate overload, which inflates the layout and passes
 * its root to bind, or they call bind on a view they already hold. bind resolves every child by ID
 * in a fixed order and then either returns a filled instance or throws NullPointerException naming
 * the first view it could not find. Two fields are nested bindings built from included
 * sub-layouts, and every field is final and set once in the private constructor, so an instance
 * does not change after bind returns.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbar;

public final class ActivityPaymentwebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final LotoClientDataLayoutBinding contentDataView;

  @NonNull
  public final SheetContentPayInvoiceBinding contentPayInvoice;

  @NonNull
  public final Button debugPayButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final LinearLayout marketing;

  @NonNull
  public final CustomToolbar paymentwebviewToolbar;

  @NonNull
  public final WebView paymentwebviewWebview;

  private ActivityPaymentwebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CheckBox checkAgree,
      @NonNull LotoClientDataLayoutBinding contentDataView,
      @NonNull SheetContentPayInvoiceBinding contentPayInvoice, @NonNull Button debugPayButton,
      @NonNull TextView errorText, @NonNull AppBarLayout mainAppbar,
      @NonNull LinearLayout marketing, @NonNull CustomToolbar paymentwebviewToolbar,
      @NonNull WebView paymentwebviewWebview) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.checkAgree = checkAgree;
    this.contentDataView = contentDataView;
    this.contentPayInvoice = contentPayInvoice;
    this.debugPayButton = debugPayButton;
    this.errorText = errorText;
    this.mainAppbar = mainAppbar;
    this.marketing = marketing;
    this.paymentwebviewToolbar = paymentwebviewToolbar;
    this.paymentwebviewWebview = paymentwebviewWebview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached
    // until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and uses the parent only to build layout parameters; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_paymentwebview, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentwebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id holding the ID of the
    // view that was not found. If check_agree and error_text were both absent, the message would
    // name check_agree because it is checked first.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.content_data_view;
      View contentDataView = ViewBindings.findChildViewById(rootView, id);
      if (contentDataView == null) {
        break missingId;
      }
      LotoClientDataLayoutBinding binding_contentDataView = LotoClientDataLayoutBinding.bind(contentDataView);

      id = R.id.content_pay_invoice;
      View contentPayInvoice = ViewBindings.findChildViewById(rootView, id);
      if (contentPayInvoice == null) {
        break missingId;
      }
      SheetContentPayInvoiceBinding binding_contentPayInvoice = SheetContentPayInvoiceBinding.bind(contentPayInvoice);

      id = R.id.debug_pay_button;
      Button debugPayButton = ViewBindings.findChildViewById(rootView, id);
      if (debugPayButton == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.marketing;
      LinearLayout marketing = ViewBindings.findChildViewById(rootView, id);
      if (marketing == null) {
        break missingId;
      }

      id = R.id.paymentwebview_toolbar;
      CustomToolbar paymentwebviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentwebviewToolbar == null) {
        break missingId;
      }

      id = R.id.paymentwebview_webview;
      WebView paymentwebviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymentwebviewWebview == null) {
        break missingId;
      }

      return new ActivityPaymentwebviewBinding((CoordinatorLayout) rootView, animationView,
          checkAgree, binding_contentDataView, binding_contentPayInvoice, debugPayButton,
          errorText, mainAppbar, marketing, paymentwebviewToolbar, paymentwebviewWebview);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
