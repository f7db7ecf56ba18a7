/*
 * Binds the personalize-application card: the root card, exposed again as cardLayout, plus a logo,
 * a nested layout and two text views. Inflation ends in bind. bind first casts the root, then
 * looks up the four children in order. It throws with the first missing view's resource name
 * instead of returning a partial binding.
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

public final class ItemPersonalizeApplicationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root: bind fills it with the cast root, not with a lookup.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final TextView detailsInfoPersonalize;

  @NonNull
  public final ImageView logoTopLeft;

  @NonNull
  public final ConstraintLayout multipleLayout;

  @NonNull
  public final TextView namePersonalize;

  private ItemPersonalizeApplicationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardLayout, @NonNull TextView detailsInfoPersonalize,
      @NonNull ImageView logoTopLeft, @NonNull ConstraintLayout multipleLayout,
      @NonNull TextView namePersonalize) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.detailsInfoPersonalize = detailsInfoPersonalize;
    this.logoTopLeft = logoTopLeft;
    this.multipleLayout = multipleLayout;
    this.namePersonalize = namePersonalize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalizeApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalizeApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the card root; attachToParent true then calls addView on the
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_personalize_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalizeApplicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // id is written before each search, so after a break it identifies the view that was not
    // found. The root cast below needs no id because it is not a lookup.
    missingId: {
      // A root that is not a MaterialCardView fails this cast with ClassCastException, before any
      // child is searched.
      MaterialCardView cardLayout = (MaterialCardView) rootView;

      id = R.id.details_info_personalize;
      TextView detailsInfoPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (detailsInfoPersonalize == null) {
        break missingId;
      }

      id = R.id.logo_top_left;
      ImageView logoTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (logoTopLeft == null) {
        break missingId;
      }

      id = R.id.multiple_layout;
      ConstraintLayout multipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleLayout == null) {
        break missingId;
      }

      id = R.id.name_personalize;
      TextView namePersonalize = ViewBindings.findChildViewById(rootView, id);
      if (namePersonalize == null) {
        break missingId;
      }

      // The first two arguments receive the same root instance.
      return new ItemPersonalizeApplicationBinding((MaterialCardView) rootView, cardLayout,
          detailsInfoPersonalize, logoTopLeft, multipleLayout, namePersonalize);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
