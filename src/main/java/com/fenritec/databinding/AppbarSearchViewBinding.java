/*
 * Binds the appbar_search_view layout, a Toolbar holding a search EditText and a close
 * ImageButton. The inflate overloads create the tree and pass it to bind, which resolves the two
 * child views by id and throws naming the first one missing. The Toolbar root is exposed both by
 * getRoot and as searchToolbarView.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class AppbarSearchViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object as searchToolbarView.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Toolbar searchToolbarView;

  @NonNull
  public final EditText searchView;

  private AppbarSearchViewBinding(@NonNull Toolbar rootView, @NonNull ImageButton close,
      @NonNull Toolbar searchToolbarView, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.close = close;
    this.searchToolbarView = searchToolbarView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below on request and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.appbar_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarSearchViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Reaching the code after this block means a lookup returned null, and id still holds that
    // lookup's id.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a Toolbar gives ClassCastException
      // rather than the named error.
      Toolbar searchToolbarView = (Toolbar) rootView;

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new AppbarSearchViewBinding((Toolbar) rootView, close, searchToolbarView, searchView);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
