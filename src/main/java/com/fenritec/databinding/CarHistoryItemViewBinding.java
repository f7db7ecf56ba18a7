/*
 * Wraps an inflated car_history_item_view layout, whose root is a CardView, and exposes its eight
 * views as final typed fields. Both inflate overloads end in bind, which can also be called on a
 * view already inflated from the same layout. bind resolves every field before the constructor
 * runs, so a returned instance never holds a null view. If any id is absent, the call throws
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

/**
 * This is Car history View Binding file.
 */
public final class CarHistoryItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView ivStateChecked;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot() return the
   * same CardView.
   */
  @NonNull
  public final CardView layoutItemView;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textLabel;

  private CarHistoryItemViewBinding(@NonNull CardView rootView, @NonNull TextView actionText,
      @NonNull View bgView, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView ivStateChecked, @NonNull CardView layoutItemView,
      @NonNull ImageView providerLogo, @NonNull TextView textAmount, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.bgView = bgView;
    this.imageLayout = imageLayout;
    this.ivStateChecked = ivStateChecked;
    this.layoutItemView = layoutItemView;
    this.providerLogo = providerLogo;
    this.textAmount = textAmount;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params suited to that
    // parent and still returns the inflated view, because LayoutInflater returns the parent when
    // asked to attach. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.car_history_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarHistoryItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throw below, with id still set to the failing
    // id. Lookups run in this order, so if both action_text and bg_view are missing, action_text
    // is the one reported.
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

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

      // The cast runs only after the first four lookups succeed, so a root that is not a CardView
      // fails with ClassCastException rather than the missing-view exception.
      CardView layoutItemView = (CardView) rootView;

      id = R.id.provider_logo;
      ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new CarHistoryItemViewBinding((CardView) rootView, actionText, bgView, imageLayout,
          ivStateChecked, layoutItemView, providerLogo, textAmount, textLabel);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
