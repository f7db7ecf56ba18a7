/*
 * Binds the add_fav_edit_card layout, whose root is a MaterialCardView. inflate builds the view
 * tree, optionally attaches it, and hands the root to bind, which checks four child views by id
 * before building the binding. cardLayout and the private root are the same card, so getRoot and
 * cardLayout are interchangeable.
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

public final class AddFavEditCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final ConstraintLayout favLogos;

  @NonNull
  public final ConstraintLayout layoutItemView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvServiceName;

  private AddFavEditCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardLayout, @NonNull ConstraintLayout favLogos,
      @NonNull ConstraintLayout layoutItemView, @NonNull ImageView logo,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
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
  public static AddFavEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFavEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the card the parent's layout parameters. When
    // attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.add_fav_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFavEditCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is used for cardLayout without a lookup. This cast runs before any id is
      // set, and it throws ClassCastException, not the missing-view error, if the root is not a
      // MaterialCardView.
      MaterialCardView cardLayout = (MaterialCardView) rootView;

      id = R.id.fav_logos;
      ConstraintLayout favLogos = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (favLogos == null) {
        break missingId;
      }

      id = R.id.layout_item_view;
      ConstraintLayout layoutItemView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemView == null) {
        break missingId;
      }

      // Example: a layout with fav_logos and layout_item_view but no logo passes the first two
      // checks, then leaves the block here with id set to R.id.logo. The message then ends with
      // that resource's full name.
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

      return new AddFavEditCardBinding((MaterialCardView) rootView, cardLayout, favLogos,
          layoutItemView, logo, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
