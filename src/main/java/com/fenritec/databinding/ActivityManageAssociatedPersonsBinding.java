/*
 * Wraps the root ConstraintLayout of R.layout.activity_manage_associated_persons. It holds no
 * child views, so bind only checks the root for null and casts it.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenritec.R;

public final class ActivityManageAssociatedPersonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityManageAssociatedPersonsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAssociatedPersonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAssociatedPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_associated_persons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAssociatedPersonsBinding bind(@NonNull View rootView) {
    // Fails with the argument's name before the cast, which would throw ClassCastException if the
    // root were not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityManageAssociatedPersonsBinding((ConstraintLayout) rootView);
  }
}
