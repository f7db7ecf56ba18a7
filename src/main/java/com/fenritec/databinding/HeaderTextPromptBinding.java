/*
 * Wraps the header_text_prompt layout, whose whole content is a single TextView. No child lookup
 * is needed, so bind only checks for null and casts the given view. That view is then stored both
 * as the root and as the named text field.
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

public final class HeaderTextPromptBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtInfoPromptDynamic;

  private HeaderTextPromptBinding(@NonNull TextView rootView,
      @NonNull TextView txtInfoPromptDynamic) {
    this.rootView = rootView;
    this.txtInfoPromptDynamic = txtInfoPromptDynamic;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTextPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTextPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_text_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTextPromptBinding bind(@NonNull View rootView) {
    // Because there are no child lookups to fail, this explicit check is the only guard that turns
    // a null argument into a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the text view itself, so the named field and getRoot refer to the same
    // object.
    TextView txtInfoPromptDynamic = (TextView) rootView;

    return new HeaderTextPromptBinding((TextView) rootView, txtInfoPromptDynamic);
  }
}
