/*
 * Binds the enroll_type_item layout: a LinearLayout root with one RadioButton child exposed as
 * description. inflate produces the tree and passes it to bind. bind looks the RadioButton up by
 * id and returns the holder, or throws naming the id if it is absent.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class EnrollTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton description;

  /**
   * Only bind calls this, after the RadioButton lookup has succeeded, so description is never
   * null.
   */
  private EnrollTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.enroll_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnrollTypeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // With a single required child, a break here can only mean description is missing, and id
    // already holds its value.
    missingId: {
      id = R.id.description;
      RadioButton description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root has another type,
      // even though the child was found.
      return new EnrollTypeItemBinding((LinearLayout) rootView, description);
    }
    // The message carries the resource name for description rather than the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
