/*
 * Gives typed access to the views of the item_header_alphabet layout: a header TextView and two
 * plain views, view1 and view2, inside a root ConstraintLayout. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the three children by id and throws on the first
 * one missing. The root is stored both as rootView and as the parent field.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemHeaderAlphabetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerAlphabet;

  /**
   * The root itself, taken by cast in bind. This field is unrelated to the parent argument of
   * inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Typed as plain View, so bind accepts any view class with this id and no cast can fail for it.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ItemHeaderAlphabetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerAlphabet, @NonNull ConstraintLayout parent, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.headerAlphabet = headerAlphabet;
    this.parent = parent;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderAlphabetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_header_alphabet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderAlphabetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // id is set before each lookup, so a break reports the missing view. If view1 is absent, the
    // message names view1 and view2 is never searched.
    missingId: {
      id = R.id.header_alphabet;
      TextView headerAlphabet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerAlphabet == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout fails only after header_alphabet
      // has been found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemHeaderAlphabetBinding((ConstraintLayout) rootView, headerAlphabet, parent,
          view1, view2);
    }
    // The resource name makes the exception text readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
