/*
 * Holds typed references to the views of the custom_toolbar layout, whose root is an AppBarLayout.
 * Both inflate methods end in bind, which finds six plain children by id, wraps a seventh view,
 * searchToolbar, in its own AppbarSearchViewBinding, and reuses the root itself as mainAppbar. The
 * private constructor runs only when all seven lookups succeed and the nested bind returns.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final LinearLayout logoToolbar;

  /**
   * Same object as rootView: bind does not look it up by id but casts the root to AppBarLayout.
   */
  @NonNull
  public final AppBarLayout mainAppbar;

  /**
   * A nested binding object built from the view with id searchToolbar, not that view itself.
   */
  @NonNull
  public final AppbarSearchViewBinding searchToolbar;

  @NonNull
  public final ImageButton toolbarBackcontainer;

  @NonNull
  public final ImageButton toolbarClose;

  @NonNull
  public final ImageButton toolbarSearch;

  @NonNull
  public final TextView toolbarTitle;

  private CustomToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar customToolbar,
      @NonNull LinearLayout logoToolbar, @NonNull AppBarLayout mainAppbar,
      @NonNull AppbarSearchViewBinding searchToolbar, @NonNull ImageButton toolbarBackcontainer,
      @NonNull ImageButton toolbarClose, @NonNull ImageButton toolbarSearch,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.logoToolbar = logoToolbar;
    this.mainAppbar = mainAppbar;
    this.searchToolbar = searchToolbar;
    this.toolbarBackcontainer = toolbarBackcontainer;
    this.toolbarClose = toolbarClose;
    this.toolbarSearch = toolbarSearch;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to build layout params, and attaching happens through addView.
   * So attachToParent true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view not found, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.customToolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.logo_toolbar;
      LinearLayout logoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (logoToolbar == null) {
        break missingId;
      }

      // The root doubles as mainAppbar, so this cast runs before the remaining lookups. A root
      // that is not an AppBarLayout throws a ClassCastException here, even if later views are also
      // missing.
      AppBarLayout mainAppbar = (AppBarLayout) rootView;

      id = R.id.searchToolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      // The nested bind is called on the found view before toolbar_backcontainer and the later ids
      // are checked. Anything it throws leaves this method at once.
      AppbarSearchViewBinding searchToolbarBinding = AppbarSearchViewBinding.bind(searchToolbar);

      id = R.id.toolbar_backcontainer;
      ImageButton toolbarBackcontainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackcontainer == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      ImageButton toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      ImageButton toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new CustomToolbarBinding((AppBarLayout) rootView, customToolbar, logoToolbar,
          mainAppbar, searchToolbarBinding, toolbarBackcontainer, toolbarClose, toolbarSearch,
          toolbarTitle);
    }
    // Example: with customToolbar and logo_toolbar present but searchToolbar absent, id holds
    // searchToolbar's id and the message ends with a name of the form package:id/searchToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
