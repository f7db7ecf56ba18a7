/*
 * Binds the item_transport_first_default layout, whose CardView root is also exposed as layout1.
 * bind looks up four children below the root in a fixed order: bg_view, image_layout, logo_city
 * and text. It returns the binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first absent id, so every public field of a built binding is
 * non-null.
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

public final class ItemTransportFirstDefaultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any widget carrying the bg_view id is accepted without a cast failure.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final CardView layout1;

  @NonNull
  public final ImageView logoCity;

  @NonNull
  public final TextView text;

  private ItemTransportFirstDefaultBinding(@NonNull CardView rootView, @NonNull View bgView,
      @NonNull ConstraintLayout imageLayout, @NonNull CardView layout1,
      @NonNull ImageView logoCity, @NonNull TextView text) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageLayout = imageLayout;
    this.layout1 = layout1;
    this.logoCity = logoCity;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportFirstDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportFirstDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transport_first_default, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportFirstDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if image_layout and text are both absent, the break after image_layout fires
    // first and the message names image_layout.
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

      // Set from the root between two lookups; a root that is not a CardView throws
      // ClassCastException here, after bg_view and image_layout have already been found.
      CardView layout1 = (CardView) rootView;

      id = R.id.logo_city;
      ImageView logoCity = ViewBindings.findChildViewById(rootView, id);
      if (logoCity == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemTransportFirstDefaultBinding((CardView) rootView, bgView, imageLayout, layout1,
          logoCity, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
