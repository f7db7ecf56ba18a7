/*
 * Gives typed access to the views of the item_loading_active layout, whose root is a
 * MaterialCardView holding a background view, an image area, an inner layout, a logo, a progress
 * bar and three text views. The inflate overloads inflate the layout and forward the root to bind.
 * bind casts the root, finds the seven children by id in a fixed order, and throws naming the
 * first one absent. The card is reachable both through getRoot and through cardLayout.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenritec.R;

public final class ItemLoadingActiveBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as plain View, so any view class with id bg_view is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View bgView;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ConstraintLayout layoutItemView;

  @NonNull
  public final ImageView logo;

  /**
   * bind casts the found view to ContentLoadingProgressBar, so a view of another class with this
   * id throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textName;

  private ItemLoadingActiveBinding(@NonNull MaterialCardView rootView, @NonNull View bgView,
      @NonNull MaterialCardView cardLayout, @NonNull ConstraintLayout imageLayout,
      @NonNull ConstraintLayout layoutItemView, @NonNull ImageView logo,
      @NonNull ContentLoadingProgressBar progress, @NonNull TextView textDescription,
      @NonNull TextView textLabel, @NonNull TextView textName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cardLayout = cardLayout;
    this.imageLayout = imageLayout;
    this.layoutItemView = layoutItemView;
    this.logo = logo;
    this.progress = progress;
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
  public static ItemLoadingActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places the returned card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating so the root is added once. A true flag with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_loading_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingActiveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // Each step writes id before searching, so the code after the block reports whichever view was
    // missing. For example, if progress is absent, id still holds the progress id, the message
    // names it, and the three text lookups never run.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The root is cast only after bg_view is found, so a missing bg_view is reported before a
      // wrong root class would be.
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
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // The constructor receives the root twice, as rootView and as cardLayout, and both fields
      // refer to the same card.
      return new ItemLoadingActiveBinding((MaterialCardView) rootView, bgView, cardLayout,
          imageLayout, layoutItemView, logo, progress, textDescription, textLabel, textName);
    }
    // getResourceName gives the full resource name of the missing id, which is concatenated into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
