/*
 * Wraps the item_footer_cards layout, whose whole content is one TextView that serves as both
 * rootView and text4. Inflating forwards the root to bind, which only casts it and does no child
 * lookups.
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

public final class ItemFooterCardsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text4;

  private ItemFooterCardsBinding(@NonNull TextView rootView, @NonNull TextView text4) {
    this.rootView = rootView;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_footer_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterCardsBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through the cast and be stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    TextView text4 = (TextView) rootView;

    return new ItemFooterCardsBinding((TextView) rootView, text4);
  }
}
