/*
 * Binds text_code_item, whose whole layout is a single TextView. textCode and getRoot() are the
 * same object, and bind does no child lookups, only a null check and a cast.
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

public final class TextCodeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textCode;

  private TextCodeItemBinding(@NonNull TextView rootView, @NonNull TextView textCode) {
    this.rootView = rootView;
    this.textCode = textCode;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView is called on parent directly, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.text_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextCodeItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, with the message rootView, before any cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView textCode = (TextView) rootView;

    return new TextCodeItemBinding((TextView) rootView, textCode);
  }
}
