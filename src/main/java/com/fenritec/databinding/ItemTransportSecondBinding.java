/*
 * Binds the item_transport_second layout, exposing its ConstraintLayout root and three children
 * found by id: layout2, line2 and line3. bind checks them in that order and throws a
 * NullPointerException naming the first one missing. The root is cast only once all three exist.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemTransportSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout line2;

  /**
   * Held as plain View, unlike line2, so whatever view type carries the line3 id is accepted.
   */
  @NonNull
  public final View line3;

  private ItemTransportSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layout2, @NonNull LinearLayout line2, @NonNull View line3) {
    this.rootView = rootView;
    this.layout2 = layout2;
    this.line2 = line2;
    this.line3 = line3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here but is only attached to when attachToParent is true,
    // and then it must be non-null.
    View root = inflater.inflate(R.layout.item_transport_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with layout2 present but line2 absent, id is left at R.id.line2 and the message
    // names line2, even if line3 is also missing.
    missingId: {
      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // A wrong root type throws ClassCastException here, and only after all three lookups have
      // succeeded.
      return new ItemTransportSecondBinding((ConstraintLayout) rootView, layout2, line2, line3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
