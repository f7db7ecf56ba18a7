/*
 * Binds the views of the item_service layout, whose root is a MaterialCardView, to typed fields.
 * Both inflate overloads end in bind, and bind also accepts a root the caller inflated. bind looks
 * up five children by id in a fixed order and throws at the first one it cannot find. So every
 * instance it returns has all fields set, and cardLayout and the private root field hold the same
 * view.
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

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up as a child: bind casts the root view to this type, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final TextView invText;

  @NonNull
  public final ConstraintLayout layoutItemView;

  @NonNull
  public final ImageView logoIsNew;

  @NonNull
  public final ImageView logoService;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Private, so instances come only from bind, after each child argument has been checked for
   * null.
   */
  private ItemServiceBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardLayout, @NonNull TextView invText,
      @NonNull ConstraintLayout layoutItemView, @NonNull ImageView logoIsNew,
      @NonNull ImageView logoService, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.invText = invText;
    this.layoutItemView = layoutItemView;
    this.logoIsNew = logoIsNew;
    this.logoService = logoService;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a non-null parent still supplies layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    MaterialCardView cardLayout = (MaterialCardView) rootView;

    // Holds the id of the lookup in progress so the code after the block can name the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.inv_text;
      TextView invText = ViewBindings.findChildViewById(rootView, R.id.inv_text);
      if (invText == null) {
        break missingId;
      }

      id = R.id.layout_item_view;
      ConstraintLayout layoutItemView = ViewBindings.findChildViewById(rootView, R.id.layout_item_view);
      if (layoutItemView == null) {
        break missingId;
      }

      id = R.id.logo_is_new;
      ImageView logoIsNew = ViewBindings.findChildViewById(rootView, R.id.logo_is_new);
      if (logoIsNew == null) {
        break missingId;
      }

      id = R.id.logo_service;
      ImageView logoService = ViewBindings.findChildViewById(rootView, R.id.logo_service);
      if (logoService == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, R.id.tv_service_name);
      if (tvServiceName == null) {
        break missingId;
      }

      return new ItemServiceBinding((MaterialCardView) rootView, cardLayout, invText,
          layoutItemView, logoIsNew, logoService, tvServiceName);
    }
    // Turns the numeric id into its resource name for the message; if logo_service were absent,
    // the message would end with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
