/*
 * Gives typed access to the views of the item_faq layout so callers can reach the arrow, header
 * text and body text without repeated lookups. Both inflate overloads inflate the layout and pass
 * its root to bind, which finds each child by id and builds the instance. bind can also be called
 * alone on a view inflated elsewhere. The root ConstraintLayout is held twice, as rootView and as
 * faqitemContainer.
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

import com.fenritec.R;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout faqitem;

  @NonNull
  public final ImageView faqitemArrow;

  @NonNull
  public final TextView faqitemBodytext;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout faqitemContainer;

  @NonNull
  public final TextView faqitemHeadertext;

  private ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout faqitem,
      @NonNull ImageView faqitemArrow, @NonNull TextView faqitemBodytext,
      @NonNull ConstraintLayout faqitemContainer, @NonNull TextView faqitemHeadertext) {
    this.rootView = rootView;
    this.faqitem = faqitem;
    this.faqitemArrow = faqitemArrow;
    this.faqitemBodytext = faqitemBodytext;
    this.faqitemContainer = faqitemContainer;
    this.faqitemHeadertext = faqitemHeadertext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params, and attaching
    // happens separately below. When attachToParent is true, parent must be non-null or the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the missing view. For
    // example, if faqitem_arrow is absent, the message names that resource and the body and header
    // lookups never run.
    missingId: {
      id = R.id.faqitem;
      ConstraintLayout faqitem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (faqitem == null) {
        break missingId;
      }

      id = R.id.faqitem_arrow;
      ImageView faqitemArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (faqitemArrow == null) {
        break missingId;
      }

      id = R.id.faqitem_bodytext;
      TextView faqitemBodytext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqitemBodytext == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout faqitemContainer = (ConstraintLayout) rootView;

      id = R.id.faqitem_headertext;
      TextView faqitemHeadertext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqitemHeadertext == null) {
        break missingId;
      }

      return new ItemFaqBinding((ConstraintLayout) rootView, faqitem, faqitemArrow,
          faqitemBodytext, faqitemContainer, faqitemHeadertext);
    }
    // getResourceName turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
