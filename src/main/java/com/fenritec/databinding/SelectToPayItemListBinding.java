/*
 * Holds direct references to the views of the select_to_pay_item_list layout, whose root is a
 * CardView. A caller either inflates the layout through one of the inflate methods or passes an
 * already inflated root to bind. Both paths end in bind, which looks up each required child by id
 * and builds the instance only when every lookup succeeds. The references are final and set once,
 * so a binding stays tied to one view tree, and a missing child makes bind throw rather than
 * return a partly filled binding.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SelectToPayItemListBinding implements ViewBinding {
  /**
   * Same object as layoutItemView, because bind passes the root in for both; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView ivStateChecked;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final CardView layoutItemView;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private SelectToPayItemListBinding(@NonNull CardView rootView, @NonNull View bgView,
      @NonNull ConstraintLayout imageLayout, @NonNull ImageView ivStateChecked,
      @NonNull ImageView ivType, @NonNull LinearLayout layoutAmount,
      @NonNull CardView layoutItemView, @NonNull ImageView providerLogo,
      @NonNull TextView textAmount, @NonNull TextView textInfo, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageLayout = imageLayout;
    this.ivStateChecked = ivStateChecked;
    this.ivType = ivType;
    this.layoutAmount = layoutAmount;
    this.layoutItemView = layoutItemView;
    this.providerLogo = providerLogo;
    this.textAmount = textAmount;
    this.textInfo = textInfo;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectToPayItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectToPayItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, when given, only supplies layout params.
    // Attaching is done separately below so that bind always receives the inflated root and not
    // the parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.select_to_pay_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectToPayItemListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: a null lookup breaks out with id still holding
    // the id that failed, so the code after the block can name it. Lookups run in field order, so
    // when several children are missing only the first one is reported.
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

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast instead of searched for; a root that is not a
      // CardView throws ClassCastException here, even after the earlier lookups succeeded.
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

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new SelectToPayItemListBinding((CardView) rootView, bgView, imageLayout,
          ivStateChecked, ivType, layoutAmount, layoutItemView, providerLogo, textAmount, textInfo,
          textLabel);
    }
    // Example: if text_amount is absent, id equals R.id.text_amount at this point, and
    // getResourceName gives its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
