/*
 * Binds the emoney_header_item_list layout, whose root is itself the single TextView, so rootView
 * and textHeader are the same object. bind does no child lookups.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenritec.R;

public final class EmoneyHeaderItemListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textHeader;

  private EmoneyHeaderItemListBinding(@NonNull TextView rootView, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoneyHeaderItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoneyHeaderItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoney_header_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoneyHeaderItemListBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so null is rejected explicitly with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException if the layout's root is not a TextView. The same view is
    // then passed twice to the constructor.
    TextView textHeader = (TextView) rootView;

    return new EmoneyHeaderItemListBinding((TextView) rootView, textHeader);
  }
}
