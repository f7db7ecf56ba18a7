/*
 * Binds the bottom_view_add_auto_associated layout, a ConstraintLayout holding an image, an action
 * label and an info label. The inflate overloads build the tree and hand it to bind. bind casts
 * the root and then resolves the three children by id, throwing a named error for the first one
 * that is absent. The root is exposed both by getRoot and as clAdd.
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

public final class BottomViewAddAutoAssociatedBinding implements ViewBinding {
  /**
   * Root of the inflated tree; clAdd is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final TextView textActionAdd;

  @NonNull
  public final TextView textInfoAdd;

  private BottomViewAddAutoAssociatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ImageView imageAdd,
      @NonNull TextView textActionAdd, @NonNull TextView textInfoAdd) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.imageAdd = imageAdd;
    this.textActionAdd = textActionAdd;
    this.textInfoAdd = textInfoAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewAddAutoAssociatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the view detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomViewAddAutoAssociatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the view is attached below when requested,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.bottom_view_add_auto_associated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomViewAddAutoAssociatedBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The cast comes before any id is set. Every break follows an assignment, though, so id always
    // holds the failed lookup when control leaves the block early.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup
      // runs.
      ConstraintLayout clAdd = (ConstraintLayout) rootView;

      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.text_action_add;
      TextView textActionAdd = ViewBindings.findChildViewById(rootView, id);
      if (textActionAdd == null) {
        break missingId;
      }

      id = R.id.text_info_add;
      TextView textInfoAdd = ViewBindings.findChildViewById(rootView, id);
      if (textInfoAdd == null) {
        break missingId;
      }

      return new BottomViewAddAutoAssociatedBinding((ConstraintLayout) rootView, clAdd, imageAdd,
          textActionAdd, textInfoAdd);
    }
    // Builds the exception text from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
