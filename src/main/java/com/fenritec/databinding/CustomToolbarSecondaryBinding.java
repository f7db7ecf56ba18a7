/*
 * Holds typed references to the views of the custom_toolbar_secondary layout, rooted at an
 * AppBarLayout. Both inflate methods create the tree and then call bind, which finds six children
 * by id and reuses the root as mainAppbar. The private constructor runs only after all six are
 * found, and the fields never change afterwards.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;

public final class CustomToolbarSecondaryBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar customToolbar;

  /**
   * Same object as rootView: bind casts the root instead of looking this up by id.
   */
  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final ImageButton toolbarClose;

  @NonNull
  public final ImageButton toolbarFilter;

  @NonNull
  public final TextView toolbarSecondaryTextAction;

  @NonNull
  public final TextView toolbarTitle;

  private CustomToolbarSecondaryBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar customToolbar, @NonNull AppBarLayout mainAppbar,
      @NonNull ImageButton toolbarBack, @NonNull ImageButton toolbarClose,
      @NonNull ImageButton toolbarFilter, @NonNull TextView toolbarSecondaryTextAction,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.mainAppbar = mainAppbar;
    this.toolbarBack = toolbarBack;
    this.toolbarClose = toolbarClose;
    this.toolbarFilter = toolbarFilter;
    this.toolbarSecondaryTextAction = toolbarSecondaryTextAction;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static CustomToolbarSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves the inflater only for layout params, and addView does the attaching. With
   * attachToParent true, a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static CustomToolbarSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toolbar_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarSecondaryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view not found, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.customToolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      // The cast comes right after the customToolbar lookup. A root that is not an AppBarLayout
      // throws a ClassCastException before toolbar_back and the other ids are checked.
      AppBarLayout mainAppbar = (AppBarLayout) rootView;

      id = R.id.toolbar_back;
      ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      ImageButton toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      id = R.id.toolbar_filter;
      ImageButton toolbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilter == null) {
        break missingId;
      }

      id = R.id.toolbar_secondary_text_action;
      TextView toolbarSecondaryTextAction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecondaryTextAction == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new CustomToolbarSecondaryBinding((AppBarLayout) rootView, customToolbar, mainAppbar,
          toolbarBack, toolbarClose, toolbarFilter, toolbarSecondaryTextAction, toolbarTitle);
    }
    // Example: if customToolbar, toolbar_back and toolbar_close are found but toolbar_filter is
    // not, id holds toolbar_filter's id and the message ends with a name of the form
    // package:id/toolbar_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
