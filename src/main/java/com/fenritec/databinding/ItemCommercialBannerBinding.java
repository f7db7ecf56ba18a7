/*
 * Binds the item_commercial_banner layout, whose MaterialCardView root is exposed both as
 * cardLayout and through getRoot. bind needs only one child, so it checks that child directly and
 * throws at once rather than jumping out of a labeled block.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenritec.R;

public final class ItemCommercialBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final ImageView imageView;

  private ItemCommercialBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardLayout, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommercialBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommercialBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. Attachment happens below, and a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_commercial_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommercialBannerBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before the child check if the root is not a MaterialCardView.
    MaterialCardView cardLayout = (MaterialCardView) rootView;

    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    // A missing imageView ends binding with a NullPointerException whose message carries the full
    // resource name of R.id.imageView.
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCommercialBannerBinding((MaterialCardView) rootView, cardLayout, imageView);
  }
}
