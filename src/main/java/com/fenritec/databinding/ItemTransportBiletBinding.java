/*
 * Binds the item_transport_bilet layout, rooted at a CardView, to seven typed fields. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up six children by id in a
 * fixed order, stopping at the first absent one with an exception that names it. layout6 is not a
 * child but the root itself, so layout6 and getRoot return the same view.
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

public final class ItemTransportBiletBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * Filled from the root by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final CardView layout6;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPromotedPrice;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; bind is the only caller and supplies only views already found.
   */
  private ItemTransportBiletBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout imageLayout, @NonNull CardView layout6, @NonNull ImageView logo,
      @NonNull TextView textInfo, @NonNull TextView textPrice,
      @NonNull TextView textPromotedPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.layout6 = layout6;
    this.logo = logo;
    this.textInfo = textInfo;
    this.textPrice = textPrice;
    this.textPromotedPrice = textPromotedPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportBiletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportBiletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a given parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.item_transport_bilet, parent, false);
    // Needs a non-null parent when true; with null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportBiletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup; a break leaves it on the view that was absent, which the code
    // after the block reports.
    missingId: {
      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, R.id.image_layout);
      if (imageLayout == null) {
        break missingId;
      }

      // The root is cast after the image_layout check, so with image_layout missing the
      // missing-view error comes first, even if the root is not a CardView.
      CardView layout6 = (CardView) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, R.id.text_info);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, R.id.text_price);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_promoted_price;
      TextView textPromotedPrice = ViewBindings.findChildViewById(rootView, R.id.text_promoted_price);
      if (textPromotedPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layout6, giving two references to one view.
      return new ItemTransportBiletBinding((CardView) rootView, imageLayout, layout6, logo,
          textInfo, textPrice, textPromotedPrice, textTitle);
    }
    // If text_promoted_price were absent, for instance, the exception message names that resource,
    // since id was last set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
