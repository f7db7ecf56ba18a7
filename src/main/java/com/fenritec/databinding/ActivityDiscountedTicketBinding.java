/*
 * Wraps the activity_discounted_ticket layout so its ten named views can be used as typed fields
 * instead of repeated id lookups. Both inflate methods end in bind, and bind can also be given an
 * already inflated root. bind checks every required view in a fixed order and calls the private
 * constructor only once all of them were found, so each public field holds a view. A missing view
 * stops binding with an exception that names the first absent id.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityDiscountedTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final TextView discountDetails;

  @NonNull
  public final CheckBox dontShowCheckbox;

  @NonNull
  public final TextView infoRegister;

  @NonNull
  public final TextView lbDiscountedTicketHeader;

  @NonNull
  public final LinearLayout stopShow;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final TextView txtDontShow;

  private ActivityDiscountedTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout btnContinue,
      @NonNull LinearLayout btnNext, @NonNull TextView discountDetails,
      @NonNull CheckBox dontShowCheckbox, @NonNull TextView infoRegister,
      @NonNull TextView lbDiscountedTicketHeader, @NonNull LinearLayout stopShow,
      @NonNull CustomToolbarSecondary toolbar, @NonNull TextView txtDontShow) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinue = btnContinue;
    this.btnNext = btnNext;
    this.discountDetails = discountDetails;
    this.dontShowCheckbox = dontShowCheckbox;
    this.infoRegister = infoRegister;
    this.lbDiscountedTicketHeader = lbDiscountedTicketHeader;
    this.stopShow = stopShow;
    this.toolbar = toolbar;
    this.txtDontShow = txtDontShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is done by addView below, so bind receives the same detached-then-added root
    // either way.
    View root = inflater.inflate(R.layout.activity_discounted_ticket, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate passes false, so its
    // null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountedTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out while id still holds the id being searched, and a
    // full pass returns from inside, so the throw below is reached only on failure. Example: if
    // btn_next is absent, app_bar and btn_continue are found, id becomes R.id.btn_next, the break
    // fires, and the message names btn_next even if later views are missing too.
    missingId: {
      id = R.id.app_bar;
      // Yields null when no view with this id is found under rootView. A view with the id but
      // another class fails the implicit cast with ClassCastException instead.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_next;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.discount_details;
      TextView discountDetails = ViewBindings.findChildViewById(rootView, id);
      if (discountDetails == null) {
        break missingId;
      }

      id = R.id.dont_show_checkbox;
      CheckBox dontShowCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dontShowCheckbox == null) {
        break missingId;
      }

      id = R.id.infoRegister;
      TextView infoRegister = ViewBindings.findChildViewById(rootView, id);
      if (infoRegister == null) {
        break missingId;
      }

      id = R.id.lb_discounted_ticket_header;
      TextView lbDiscountedTicketHeader = ViewBindings.findChildViewById(rootView, id);
      if (lbDiscountedTicketHeader == null) {
        break missingId;
      }

      id = R.id.stop_show;
      LinearLayout stopShow = ViewBindings.findChildViewById(rootView, id);
      if (stopShow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_dont_show;
      TextView txtDontShow = ViewBindings.findChildViewById(rootView, id);
      if (txtDontShow == null) {
        break missingId;
      }

      return new ActivityDiscountedTicketBinding((RelativeLayout) rootView, appBar, btnContinue,
          btnNext, discountDetails, dontShowCheckbox, infoRegister, lbDiscountedTicketHeader,
          stopShow, toolbar, txtDontShow);
    }
    // Converts the numeric id into its full resource name, so the message shows the layout's id
    // text rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
