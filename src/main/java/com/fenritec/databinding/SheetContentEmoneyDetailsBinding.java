/*
 * Binds the views of the sheet_content_emoney_details layout, whose root is a ConstraintLayout, to
 * typed final fields. Inflation goes through the inflate methods into bind. bind finds two child
 * views and reuses the root as layoutProducts, and throws with the first absent id's name if a
 * lookup returns null.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentEmoneyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  /**
   * Same object as rootView, filled from the root by cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutProducts;

  @NonNull
  public final RecyclerView rvListProducts;

  private SheetContentEmoneyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoText, @NonNull ConstraintLayout layoutProducts,
      @NonNull RecyclerView rvListProducts) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.layoutProducts = layoutProducts;
    this.rvListProducts = rvListProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentEmoneyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentEmoneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout root. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.sheet_content_emoney_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only info_text and then rv_list_products are looked up; with both absent, info_text is the one
   * named.
   */
  @NonNull
  public static SheetContentEmoneyDetailsBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Taken from the root, since findChildViewById searches below it. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutProducts = (ConstraintLayout) rootView;

      id = R.id.rv_list_products;
      // Cast to RecyclerView on assignment, so a view of another class with this id throws
      // ClassCastException.
      RecyclerView rvListProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvListProducts == null) {
        break missingId;
      }

      return new SheetContentEmoneyDetailsBinding((ConstraintLayout) rootView, infoText,
          layoutProducts, rvListProducts);
    }
    // id holds the value from the failed step, either info_text or rv_list_products, and is turned
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
