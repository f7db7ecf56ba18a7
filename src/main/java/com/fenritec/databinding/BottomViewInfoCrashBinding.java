/*
 * Binds the bottom_view_info_crash layout, a ConstraintLayout root holding a background view, an
 * image inside its own ConstraintLayout, and an info label. The inflate overloads build the tree
 * and pass it to bind, which resolves the children by id and names the first one missing. The root
 * is exposed both by getRoot and as statusLayout.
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

import com.fenritec.R;

public final class BottomViewInfoCrashBinding implements ViewBinding {
  /**
   * Root of the inflated tree; statusLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView textInfoAdd;

  private BottomViewInfoCrashBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView imageAdd, @NonNull ConstraintLayout imageLayout,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView textInfoAdd) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageAdd = imageAdd;
    this.imageLayout = imageLayout;
    this.statusLayout = statusLayout;
    this.textInfoAdd = textInfoAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewInfoCrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the view detached and without container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomViewInfoCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below on request and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bottom_view_info_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomViewInfoCrashBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups go in field-name order: bg_view, image_add, image_layout, then text_info_add. The
    // first null ends the block with id set to that lookup, and success returns from inside.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root is this view, so it is taken by cast; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the named error.
      ConstraintLayout statusLayout = (ConstraintLayout) rootView;

      id = R.id.text_info_add;
      TextView textInfoAdd = ViewBindings.findChildViewById(rootView, id);
      if (textInfoAdd == null) {
        break missingId;
      }

      return new BottomViewInfoCrashBinding((ConstraintLayout) rootView, bgView, imageAdd,
          imageLayout, statusLayout, textInfoAdd);
    }
    // Converts the failed id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
