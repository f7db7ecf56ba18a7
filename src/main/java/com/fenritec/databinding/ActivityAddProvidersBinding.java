/*
 * Holds typed references to the views of the activity_add_providers layout, so callers can reach
 * them without repeated ID lookups. Both inflate overloads inflate that layout, may add it to a
 * parent, and then hand the root to bind. bind resolves every required child ID under the root and
 * calls the private constructor only when all of them are found. The content_providers child is
 * wrapped in a nested SheetContentProvidersBinding, and the root ConstraintLayout is also exposed
 * as contentProviderSelector. A missing ID ends binding with a NullPointerException carrying that
 * ID's resource name.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;

public final class ActivityAddProvidersBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot() returns it, and bind stores the same object in
   * contentProviderSelector.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ConstraintLayout contentProviderSelector;

  /**
   * Nested binding built by passing the view found under content_providers, not this root, to
   * SheetContentProvidersBinding.bind.
   */
  @NonNull
  public final SheetContentProvidersBinding contentProviders;

  @NonNull
  public final CoordinatorLayout coordinatorTopSheet;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final RecyclerView rvListBill;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView textError;

  @NonNull
  public final ImageButton toolbarSearch;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a view; that keeps each public field non-null.
   */
  private ActivityAddProvidersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAdd, @NonNull ImageButton btnBack, @NonNull TextView btnText,
      @NonNull ConstraintLayout contentProviderSelector,
      @NonNull SheetContentProvidersBinding contentProviders,
      @NonNull CoordinatorLayout coordinatorTopSheet, @NonNull Toolbar customToolbar,
      @NonNull AppBarLayout mainAppbar, @NonNull RecyclerView rvListBill,
      @NonNull EditText searchView, @NonNull TextView textError,
      @NonNull ImageButton toolbarSearch) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnText = btnText;
    this.contentProviderSelector = contentProviderSelector;
    this.contentProviders = contentProviders;
    this.coordinatorTopSheet = coordinatorTopSheet;
    this.customToolbar = customToolbar;
    this.mainAppbar = mainAppbar;
    this.rvListBill = rvListBill;
    this.searchView = searchView;
    this.textError = textError;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because LayoutInflater.inflate returns the parent rather than the
    // inflated root when attaching, and bind needs the root. The parent is still passed so its
    // layout params apply, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_add_providers, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProvidersBinding bind(@NonNull View rootView) {
    // Looks up each required child view and fails on the first one that is missing.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the ID just tried.
    // Lookups run in field order, so if both btn_back and textError are absent, the message names
    // btn_back.
    missingId: {
      id = R.id.btn_add;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      // Cast from the root rather than found by ID, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout contentProviderSelector = (ConstraintLayout) rootView;

      id = R.id.content_providers;
      View contentProviders = ViewBindings.findChildViewById(rootView, id);
      if (contentProviders == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      SheetContentProvidersBinding binding_contentProviders = SheetContentProvidersBinding.bind(contentProviders);

      id = R.id.coordinator_top_sheet;
      CoordinatorLayout coordinatorTopSheet = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorTopSheet == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.rv_list_bill;
      RecyclerView rvListBill = ViewBindings.findChildViewById(rootView, id);
      if (rvListBill == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      ImageButton toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      return new ActivityAddProvidersBinding((ConstraintLayout) rootView, btnAdd, btnBack, btnText,
          contentProviderSelector, binding_contentProviders, coordinatorTopSheet, customToolbar,
          mainAppbar, rvListBill, searchView, textError, toolbarSearch);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full package,
    // type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
