/*
 * Binds the item_transport_eight layout, whose root LinearLayout is the only view it exposes, both
 * as layout8 and through getRoot. No children are looked up, so bind never fails for a missing id;
 * it fails only on a null root or a root of the wrong type.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenritec.R;

public final class ItemTransportEightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout8;

  private ItemTransportEightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout8) {
    this.rootView = rootView;
    this.layout8 = layout8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportEightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transport_eight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportEightBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null succeeds, and
    // the binding would hold null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any view type other than LinearLayout throws ClassCastException here.
    LinearLayout layout8 = (LinearLayout) rootView;

    return new ItemTransportEightBinding((LinearLayout) rootView, layout8);
  }
}
