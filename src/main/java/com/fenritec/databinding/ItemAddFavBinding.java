/*
 * Binds item_add_fav, a CardView root holding a TextView and a ConstraintLayout, to typed fields;
 * inflate builds the tree and bind looks up the two children, throwing on the first one absent.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemAddFavBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout layoutItemView;

  private ItemAddFavBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull TextView info, @NonNull ConstraintLayout layoutItemView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.info = info;
    this.layoutItemView = layoutItemView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the CardView root that bind casts.
    View root = inflater.inflate(R.layout.item_add_fav, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any lookup.
      CardView cardLayout = (CardView) rootView;

      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layout_item_view;
      // If info was found but this view is not, id now holds layout_item_view, so the message
      // names it.
      ConstraintLayout layoutItemView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemView == null) {
        break missingId;
      }

      return new ItemAddFavBinding((CardView) rootView, cardLayout, info, layoutItemView);
    }
    // Turns the failing id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
