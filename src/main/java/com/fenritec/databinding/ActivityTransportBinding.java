/*
 * Binds the views of the activity_transport layout to typed final fields: an app bar, a toolbar, a
 * RecyclerView inside a SwipeRefreshLayout, and footer and title texts. Both inflate methods end
 * in bind. bind looks up each child ID in turn and builds the instance only if all of them are
 * present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbar;

/**
 * Instances come only from bind because the constructor is private. Each field is final and set
 * once.
 */
public final class ActivityTransportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout footerTransport;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the references that bind has already checked for null.
   */
  private ActivityTransportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout footerTransport,
      @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull CustomToolbar toolbar, @NonNull TextView txtFooter, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.footerTransport = footerTransport;
    this.listView = listView;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.txtFooter = txtFooter;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container.
   */
  @NonNull
  public static ActivityTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching happens afterwards through
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out past the return below, with id still holding the ID that was
    // tried. For example, a layout lacking both swipeToRefresh and txt_footer is reported only for
    // swipeToRefresh, since that check comes first.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.footer_transport;
      RelativeLayout footerTransport = ViewBindings.findChildViewById(rootView, id);
      if (footerTransport == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only after all lookups succeed, and requires the layout's top view to be a
      // ConstraintLayout, or the cast throws.
      return new ActivityTransportBinding((ConstraintLayout) rootView, appBar, footerTransport,
          listView, swipeToRefresh, toolbar, txtFooter, txtTitle);
    }
    // The resource name has the form package:type/entry, for example
    // com.fenritec:id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives this exception instead of a binding, and no partly filled instance is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
