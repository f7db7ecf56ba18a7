/*
 * Binds the emoney_item_list_details layout, a CardView root whose children are looked up by id
 * into nine typed fields. The children checked are the seven ids also bound by
 * EmoneyItemListBinding, with text_value checked last. inflate builds the tree and hands it to
 * bind. bind returns a fully populated holder or throws naming the first missing view.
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

public final class EmoneyItemListDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView goToProvider;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ConstraintLayout layoutItemView;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textName;

  /**
   * Populated only here and not in EmoneyItemListBinding. A layout that lacks text_value fails
   * bind with that id even when every other view is present.
   */
  @NonNull
  public final TextView textValue;

  /**
   * Private, and bind calls it only once all eight lookups have returned non-null views.
   */
  private EmoneyItemListDetailsBinding(@NonNull CardView rootView, @NonNull View bgView,
      @NonNull ImageView goToProvider, @NonNull ConstraintLayout imageLayout,
      @NonNull ConstraintLayout layoutItemView, @NonNull ImageView providerLogo,
      @NonNull TextView textInfo, @NonNull TextView textName, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.goToProvider = goToProvider;
    this.imageLayout = imageLayout;
    this.layoutItemView = layoutItemView;
    this.providerLogo = providerLogo;
    this.textInfo = textInfo;
    this.textName = textName;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoneyItemListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoneyItemListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.emoney_item_list_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoneyItemListDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each lookup first writes its id, so a break leaves id at the failing view, and views after
    // it in the order are not searched.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.go_to_provider;
      ImageView goToProvider = ViewBindings.findChildViewById(rootView, id);
      if (goToProvider == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.layout_item_view;
      ConstraintLayout layoutItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemView == null) {
        break missingId;
      }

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

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The CardView cast throws ClassCastException
      // if the layout's root is a different type.
      return new EmoneyItemListDetailsBinding((CardView) rootView, bgView, goToProvider, imageLayout,
          layoutItemView, providerLogo, textInfo, textName, textValue);
    }
    // Reports the full resource name of the first absent view only. For example, if bg_view and
    // text_value are both absent, bg_view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
