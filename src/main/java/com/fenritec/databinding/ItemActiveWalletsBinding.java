/*
 * Binds item_active_wallets to typed fields: a MaterialCardView root and six views below it,
 * namely two ConstraintLayouts, an ImageView and three TextViews. inflate builds the tree and
 * delegates to bind. bind reuses the root as cardLayout, searches the other ids one by one and
 * throws on the first one absent.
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

public final class ItemActiveWalletsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ConstraintLayout layoutItemView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textName;

  /**
   * Private, so callers get instances only through bind after every view has been found.
   */
  private ItemActiveWalletsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardLayout, @NonNull ConstraintLayout imageLayout,
      @NonNull ConstraintLayout layoutItemView, @NonNull ImageView logo,
      @NonNull TextView textDescription, @NonNull TextView textLabel,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.imageLayout = imageLayout;
    this.layoutItemView = layoutItemView;
    this.logo = logo;
    this.textDescription = textDescription;
    this.textLabel = textLabel;
    this.textName = textName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveWalletsBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument shortcut with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this layout's card root; passing parent still lets the
    // inflater create layout params for it.
    View root = inflater.inflate(R.layout.item_active_wallets, parent, false);
    // When true, parent must be non-null; the view is added before bind, so a later bind failure
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveWalletsBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early with break on any null lookup; normal completion ends in the return
    // inside it.
    missingId: {
      // Fails with ClassCastException if the root is not a MaterialCardView.
      MaterialCardView cardLayout = (MaterialCardView) rootView;

      id = R.id.image_layout;
      ConstraintLayout imageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.layout_item_view;
      ConstraintLayout layoutItemView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemView == null) {
        break missingId;
      }

      id = R.id.logo;
      // A view found under this id but of another type throws ClassCastException, not the
      // missing-view error.
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemActiveWalletsBinding((MaterialCardView) rootView, cardLayout, imageLayout,
          layoutItemView, logo, textDescription, textLabel, textName);
    }
    // getResourceName yields package:type/entry for the last id tried, and throws
    // Resources.NotFoundException if that id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
