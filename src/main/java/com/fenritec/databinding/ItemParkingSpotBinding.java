/*
 * Exposes the nine named views of the parking-spot card as final fields: two layouts, a background
 * view, two images and four text views. Both inflate variants inflate the layout detached,
 * optionally add it to a parent, then hand it to bind. bind finds each view under the root in a
 * fixed order and either builds the binding or throws naming the first view it could not find.
 * getRoot returns the CardView root.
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

public final class ItemParkingSpotBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * Typed as plain View, so any view class carrying the bg_view id satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView ivStateChecked;

  @NonNull
  public final ImageView logoCity;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textAddressHidden;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameHidden;

  /**
   * Called from bind only, after all nine lookups have produced non-null views.
   */
  private ItemParkingSpotBinding(@NonNull CardView rootView, @NonNull ConstraintLayout actionLayout,
      @NonNull View bgView, @NonNull ConstraintLayout imageLayout, @NonNull ImageView ivStateChecked,
      @NonNull ImageView logoCity, @NonNull TextView textAddress, @NonNull TextView textAddressHidden,
      @NonNull TextView textName, @NonNull TextView textNameHidden) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bgView = bgView;
    this.imageLayout = imageLayout;
    this.ivStateChecked = ivStateChecked;
    this.logoCity = logoCity;
    this.textAddress = textAddress;
    this.textAddressHidden = textAddressHidden;
    this.textName = textName;
    this.textNameHidden = textNameHidden;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are generated for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the returned root is the card, not the parent; a true
    // attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_parking_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingSpotBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // Lookups run in the order below and each writes its id first. If actionLayout and bg_view are
    // found but image_layout is not, the break leaves id at the image_layout id and the message
    // names it. Once one view is missing, later views are not searched.
    missingId: {
      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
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

      id = R.id.logo_city;
      ImageView logoCity = ViewBindings.findChildViewById(rootView, id);
      if (logoCity == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_address_hidden;
      TextView textAddressHidden = ViewBindings.findChildViewById(rootView, id);
      if (textAddressHidden == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_hidden;
      TextView textNameHidden = ViewBindings.findChildViewById(rootView, id);
      if (textNameHidden == null) {
        break missingId;
      }

      // The root must be a CardView; a different root type throws here even though all lookups
      // succeeded.
      return new ItemParkingSpotBinding((CardView) rootView, actionLayout, bgView, imageLayout,
          ivStateChecked, logoCity, textAddress, textAddressHidden, textName, textNameHidden);
    }
    // Converts the missing view's numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
