/*
 * Binds item_current_invoices, a MaterialCardView row holding two inner ConstraintLayouts, a logo
 * and four text views. inflate builds the tree and delegates to bind, which resolves the seven
 * children in a fixed order. bind stops at the first absent child and throws a
 * NullPointerException that names it. cardLayout is the root itself, so cardLayout and getRoot
 * return the same card. Every field is final and set once in the private constructor, so a binding
 * stays tied to the views it was built from.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenritec.R;

public final class ItemCurrentInvoicesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Alias of rootView, produced by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ConstraintLayout layoutItemView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textInfoInvoices;

  @NonNull
  public final TextView textInvoice;

  @NonNull
  public final TextView textTotal;

  private ItemCurrentInvoicesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardLayout, @NonNull ConstraintLayout clDetails,
      @NonNull ConstraintLayout layoutItemView, @NonNull ImageView logo,
      @NonNull TextView textAction, @NonNull TextView textInfoInvoices,
      @NonNull TextView textInvoice, @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.clDetails = clDetails;
    this.layoutItemView = layoutItemView;
    this.logo = logo;
    this.textAction = textAction;
    this.textInfoInvoices = textInfoInvoices;
    this.textInvoice = textInvoice;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_current_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentInvoicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      // Cast first: a root of another type throws ClassCastException before any child is searched.
      MaterialCardView cardLayout = (MaterialCardView) rootView;

      id = R.id.cl_details;
      // Each lookup searches beneath rootView, excluding the root itself, so a matching id
      // anywhere in the card counts, not only on a direct child.
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.layout_item_view;
      ConstraintLayout layoutItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_info_invoices;
      TextView textInfoInvoices = ViewBindings.findChildViewById(rootView, id);
      if (textInfoInvoices == null) {
        break missingId;
      }

      id = R.id.text_invoice;
      TextView textInvoice = ViewBindings.findChildViewById(rootView, id);
      if (textInvoice == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        // Order decides the report: if both logo and text_total are missing, the message names
        // logo because it is checked first.
        break missingId;
      }

      return new ItemCurrentInvoicesBinding((MaterialCardView) rootView, cardLayout, clDetails,
          layoutItemView, logo, textAction, textInfoInvoices, textInvoice, textTotal);
    }
    // id still holds the value set just before the failed lookup, which turns into the name shown
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
