/*
 * Binds the item_color_pick layout. inflate creates the tree, and bind checks that check_view and
 * color_item_bg exist beneath the root and wraps them with the root in one object. colorItem is
 * the root itself, so it and getRoot refer to the same ConstraintLayout.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemColorPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ConstraintLayout colorItem;

  @NonNull
  public final ImageView colorItemBg;

  private ItemColorPickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkView,
      @NonNull ConstraintLayout colorItem, @NonNull ImageView colorItemBg) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.colorItem = colorItem;
    this.colorItemBg = colorItemBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below so one path serves both flag values; a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_color_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPickBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.check_view;
      // Looked up before the root is cast, so a missing check_view is reported even when the root
      // has the wrong type.
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      // Not a lookup: the root is reused, and a root of another type throws ClassCastException
      // here.
      ConstraintLayout colorItem = (ConstraintLayout) rootView;

      id = R.id.color_item_bg;
      ImageView colorItemBg = ViewBindings.findChildViewById(rootView, id);
      if (colorItemBg == null) {
        break missingId;
      }

      return new ItemColorPickBinding((ConstraintLayout) rootView, checkView, colorItem,
          colorItemBg);
    }
    // Only reached by a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
