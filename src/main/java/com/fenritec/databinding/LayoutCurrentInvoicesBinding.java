/*
 * Binds the views of the R.layout.layout_current_invoices layout to typed fields, so callers reach
 * each one without their own lookups. Both inflate methods build the view tree and pass its root
 * to bind. bind looks up each required child by ID, casts the root to ConstraintLayout, and either
 * builds the binding or throws naming the first missing ID. Every view field is final and set once
 * in the private constructor, so an instance can only come from bind.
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

public final class LayoutCurrentInvoicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSelect;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout btnPayInvoices;

  /**
   * Points at the same object as rootView, because bind fills it from the cast root rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout currentInvoice;

  @NonNull
  public final TextView infoAmount;

  @NonNull
  public final TextView infoInvoices;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout layoutActions;

  @NonNull
  public final ConstraintLayout layoutDetailsAmount;

  private LayoutCurrentInvoicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSelect, @NonNull TextView amount,
      @NonNull LinearLayout btnPayInvoices, @NonNull ConstraintLayout currentInvoice,
      @NonNull TextView infoAmount, @NonNull TextView infoInvoices, @NonNull ImageView iv,
      @NonNull ConstraintLayout layoutActions, @NonNull ConstraintLayout layoutDetailsAmount) {
    this.rootView = rootView;
    this.actionSelect = actionSelect;
    this.amount = amount;
    this.btnPayInvoices = btnPayInvoices;
    this.currentInvoice = currentInvoice;
    this.infoAmount = infoAmount;
    this.infoInvoices = infoInvoices;
    this.iv = iv;
    this.layoutActions = layoutActions;
    this.layoutDetailsAmount = layoutDetailsAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root rather than parent; attaching is done below, only on
    // request.
    View root = inflater.inflate(R.layout.layout_current_invoices, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentInvoicesBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first view not
    // found and jumps to the throw; e.g. if amount is absent, id is R.id.amount and the later
    // checks never run.
    missingId: {
      id = R.id.action_select;
      TextView actionSelect = ViewBindings.findChildViewById(rootView, id);
      if (actionSelect == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_pay_invoices;
      LinearLayout btnPayInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnPayInvoices == null) {
        break missingId;
      }

      // The root itself, so there is no lookup or null check; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout currentInvoice = (ConstraintLayout) rootView;

      id = R.id.info_amount;
      TextView infoAmount = ViewBindings.findChildViewById(rootView, id);
      if (infoAmount == null) {
        break missingId;
      }

      id = R.id.info_invoices;
      TextView infoInvoices = ViewBindings.findChildViewById(rootView, id);
      if (infoInvoices == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      ConstraintLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layout_details_amount;
      ConstraintLayout layoutDetailsAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsAmount == null) {
        break missingId;
      }

      return new LayoutCurrentInvoicesBinding((ConstraintLayout) rootView, actionSelect, amount,
          btnPayInvoices, currentInvoice, infoAmount, infoInvoices, iv, layoutActions,
          layoutDetailsAmount);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
