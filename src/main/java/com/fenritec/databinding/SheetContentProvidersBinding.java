/*
 * Binds the sheet_content_providers layout: inflate builds the view tree, and bind finds the info
 * text and the provider list under its root, throwing on the first one that is absent.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentProvidersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout layoutProviders;

  @NonNull
  public final RecyclerView rvListProviders;

  private SheetContentProvidersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoText, @NonNull ConstraintLayout layoutProviders,
      @NonNull RecyclerView rvListProviders) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.layoutProviders = layoutProviders;
    this.rvListProviders = rvListProviders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding happens below, and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_content_providers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * SheetContentProvidersSelectorBinding also calls this on an included subtree, so its exception
   * can surface from that class's bind.
   */
  @NonNull
  public static SheetContentProvidersBinding bind(@NonNull View rootView) {
    // Children are resolved in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // No lookup: the root itself is used, so layoutProviders and getRoot return the same
      // ConstraintLayout. A root of another type throws ClassCastException here.
      ConstraintLayout layoutProviders = (ConstraintLayout) rootView;

      id = R.id.rv_list_providers;
      RecyclerView rvListProviders = ViewBindings.findChildViewById(rootView, id);
      if (rvListProviders == null) {
        break missingId;
      }

      return new SheetContentProvidersBinding((ConstraintLayout) rootView, infoText,
          layoutProviders, rvListProviders);
    }
    // id still holds the last id tried, which is rv_list_providers if info_text was found. That
    // gives a message like Missing required view with ID: com.fenritec:id/rv_list_providers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
