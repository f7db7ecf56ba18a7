/*
 * Gives typed access to the views of the item_fav layout, whose root is a MaterialCardView holding
 * an image, a logo group, an inner layout, a logo and a service name. The inflate overloads
 * inflate the layout and forward the root to bind. bind looks up the five children in a fixed
 * order and stops at the first one that is absent. The card is exposed both through getRoot and as
 * cardLayout.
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

public final class ItemFavBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same card as rootView, taken by casting the root instead of by id.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final ImageView favImage;

  @NonNull
  public final ConstraintLayout favLogos;

  @NonNull
  public final ConstraintLayout layoutItemView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvServiceName;

  private ItemFavBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardLayout,
      @NonNull ImageView favImage, @NonNull ConstraintLayout favLogos,
      @NonNull ConstraintLayout layoutItemView, @NonNull ImageView logo,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.favImage = favImage;
    this.favLogos = favLogos;
    this.layoutItemView = layoutItemView;
    this.logo = logo;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the caller must add the root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the layout params. Attaching is done by the addView
    // below, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // Each lookup sets id first, so the break path reports the exact missing view. For example, if
    // fav_logos is absent, the message names fav_logos and the layout_item_view, logo and
    // tv_service_name lookups are skipped.
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before any child is
      // searched.
      MaterialCardView cardLayout = (MaterialCardView) rootView;

      id = R.id.fav_image;
      ImageView favImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favImage == null) {
        break missingId;
      }

      id = R.id.fav_logos;
      ConstraintLayout favLogos = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (favLogos == null) {
        break missingId;
      }

      id = R.id.layout_item_view;
      // A view with this id that is not a ConstraintLayout causes a ClassCastException rather than
      // the missing-view message.
      ConstraintLayout layoutItemView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new ItemFavBinding((MaterialCardView) rootView, cardLayout, favImage, favLogos,
          layoutItemView, logo, tvServiceName);
    }
    // Converts the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
