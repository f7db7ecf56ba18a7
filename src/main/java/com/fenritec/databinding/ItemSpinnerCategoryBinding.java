/*
 * Binds the item_spinner_category layout, rooted at a ConstraintLayout, to three typed child
 * views. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * id_category, iv_drop and spinneritem_text in that order and throws, naming the first one not
 * found. The root is cast only when the instance is built, after all three lookups succeed.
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

public final class ItemSpinnerCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idCategory;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final TextView spinneritemText;

  private ItemSpinnerCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idCategory, @NonNull ImageView ivDrop, @NonNull TextView spinneritemText) {
    this.rootView = rootView;
    this.idCategory = idCategory;
    this.ivDrop = ivDrop;
    this.spinneritemText = spinneritemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps parent's layout params while leaving attachment
    // to the flag; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_spinner_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of this block, so the constructor is reached only when all three
    // views exist.
    missingId: {
      id = R.id.id_category;
      TextView idCategory = ViewBindings.findChildViewById(rootView, R.id.id_category);
      if (idCategory == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, R.id.iv_drop);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.spinneritem_text;
      TextView spinneritemText = ViewBindings.findChildViewById(rootView, R.id.spinneritem_text);
      if (spinneritemText == null) {
        break missingId;
      }

      // A root of another type fails this cast with a ClassCastException, but only after the three
      // child lookups above have passed.
      return new ItemSpinnerCategoryBinding((ConstraintLayout) rootView, idCategory, ivDrop,
          spinneritemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
