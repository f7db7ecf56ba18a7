/*
 * Holds typed references to the activity_auto_associated layout: its root ConstraintLayout, plus
 * an AppBarLayout, a RecyclerView and a CustomToolbarSecondary. Both inflate overloads end in
 * bind, which looks up app_bar, rv_list_data and toolbar under the root. It builds the binding
 * only when all three exist and otherwise throws a NullPointerException with the missing resource
 * name.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityAutoAssociatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as the root; bind fills it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final RecyclerView rvListData;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  private ActivityAutoAssociatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull RecyclerView rvListData, @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.rvListData = rvListData;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoAssociatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoAssociatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_associated, parent, false);
    // Requires a non-null parent whenever attachToParent is true. The root was inflated with
    // attach set to false, so the view held here is the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoAssociatedBinding bind(@NonNull View rootView) {
    // Looks up each required child view and fails on the first one that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Taken from the root itself, so no missing-view check applies. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.rv_list_data;
      RecyclerView rvListData = ViewBindings.findChildViewById(rootView, id);
      if (rvListData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAutoAssociatedBinding((ConstraintLayout) rootView, appBar,
          coordinatorLayout, rvListData, toolbar);
    }
    // id holds the last ID tried, for example R.id.rv_list_data when app_bar was found but the
    // list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
