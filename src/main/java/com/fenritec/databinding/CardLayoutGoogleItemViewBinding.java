/*
 * Wraps an inflated card_layout_google_item_view layout with a CardView root and exposes nine
 * views as final typed fields, including textInfoInvisible and textLabelInvisible alongside
 * textInfo and textLabel. The inflate overloads only inflate the layout and hand the root to bind,
 * which is also the entry point for a view already inflated elsewhere. bind resolves all eight
 * child ids in a fixed order before constructing anything. As a result every field is non-null on
 * a returned instance, and a missing id aborts with an exception.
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

/**
 * This is Card Layout for Google View Binding file.
 */
public final class CardLayoutGoogleItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView ivStateChecked;

  /**
   * bind does not look this up by id; it assigns the root itself, so this field and getRoot()
   * refer to the same CardView.
   */
  @NonNull
  public final CardView layoutItemView;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textInfoInvisible;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textLabelInvisible;

  private CardLayoutGoogleItemViewBinding(@NonNull CardView rootView, @NonNull View bgView,
      @NonNull ConstraintLayout imageLayout, @NonNull ImageView ivStateChecked,
      @NonNull CardView layoutItemView, @NonNull ImageView providerLogo,
      @NonNull TextView textInfo, @NonNull TextView textInfoInvisible, @NonNull TextView textLabel,
      @NonNull TextView textLabelInvisible) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageLayout = imageLayout;
    this.ivStateChecked = ivStateChecked;
    this.layoutItemView = layoutItemView;
    this.providerLogo = providerLogo;
    this.textInfo = textInfo;
    this.textInfoInvisible = textInfoInvisible;
    this.textLabel = textLabel;
    this.textLabelInvisible = textLabelInvisible;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutGoogleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, so they are dropped; use the
    // three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutGoogleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take that parent's layout params, while the
    // method still returns the inflated view rather than the parent. attachToParent true requires
    // a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.card_layout_google_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutGoogleItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past the return to the throw, carrying the id last assigned. For
    // example, if text_info and text_label are both missing, text_info is reported because it is
    // checked first.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_state_checked;
      ImageView ivStateChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivStateChecked == null) {
        break missingId;
      }

      // The cast runs after three lookups have succeeded, so a root of another type surfaces as
      // ClassCastException only when those views exist.
      CardView layoutItemView = (CardView) rootView;

      id = R.id.provider_logo;
      ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_info_invisible;
      TextView textInfoInvisible = ViewBindings.findChildViewById(rootView, id);
      if (textInfoInvisible == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_label_invisible;
      TextView textLabelInvisible = ViewBindings.findChildViewById(rootView, id);
      if (textLabelInvisible == null) {
        break missingId;
      }

      return new CardLayoutGoogleItemViewBinding((CardView) rootView, bgView, imageLayout,
          ivStateChecked, layoutItemView, providerLogo, textInfo, textInfoInvisible, textLabel,
          textLabelInvisible);
    }
    // Converts the failing int id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
