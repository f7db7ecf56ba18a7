/*
 * Wraps the item_header_cards layout, a single TextView that serves as both rootView and text4.
 * Inflating hands the root to bind, which casts it and builds the instance without any child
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

public final class ItemHeaderCardsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text4;

  private ItemHeaderCardsBinding(@NonNull TextView rootView, @NonNull TextView text4) {
    this.rootView = rootView;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_header_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCardsBinding bind(@NonNull View rootView) {
    // This is the only guard against a null root, since casting null succeeds and the binding
    // would then store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException.
    TextView text4 = (TextView) rootView;

    return new ItemHeaderCardsBinding((TextView) rootView, text4);
  }
}
