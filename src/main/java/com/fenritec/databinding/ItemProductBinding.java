/*
 * Gives typed access to the product card's title, subtitle, footer, logo and image layout, with
 * the root card also exposed as cardView. inflate produces a detached root, optionally adds it to
 * a parent and passes it to bind. bind casts the root and finds the five children in order. It
 * throws naming the first one missing.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root card again, assigned by cast in bind rather than found as a separate child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemProductBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView footer, @NonNull ConstraintLayout imageLayout, @NonNull ImageView logo,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.footer = footer;
    this.imageLayout = imageLayout;
    this.logo = logo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so bind receives the card root; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // Each id is stored before its lookup. If footer, image_layout and logo exist but subtitle
    // does not, the break leaves id at the subtitle id, and title is never searched.
    missingId: {
      // The root must be a CardView, or this cast throws before any lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemProductBinding((CardView) rootView, cardView, footer, imageLayout, logo,
          subtitle, title);
    }
    // Maps the failing id to its resource name for the exception text; no binding is returned in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
