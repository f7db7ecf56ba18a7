/*
 * Wraps the fragment_transport_improved layout, exposing its app bar, custom toolbar, scan and GPS
 * rows, list, swipe-to-refresh container, error text and footer texts as typed final fields. Both
 * inflate overloads create the view tree and pass it to bind. bind looks the nine children up in a
 * fixed order and constructs the binding only if every one is present. Otherwise it stops at the
 * first absent view and throws a NullPointerException naming it. Fields never change after
 * construction, so a binding stays tied to the one view tree it was built from.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.fenritec.view.CustomToolbarSecondary;

public final class FragmentTransportImprovedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnScanTransport;

  @NonNull
  public final LinearLayout layoutGps;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textError;

  /**
   * Typed as the app's own toolbar view, so the layout element with id title_container must be
   * that class or a subclass, or bind fails on the cast.
   */
  @NonNull
  public final CustomToolbarSecondary titleContainer;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtFooterAction;

  /**
   * Private, so instances come only from bind; every argument has already been checked for null
   * there.
   */
  private FragmentTransportImprovedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout btnScanTransport,
      @NonNull LinearLayout layoutGps, @NonNull RecyclerView listView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textError,
      @NonNull CustomToolbarSecondary titleContainer, @NonNull TextView txtFooter,
      @NonNull TextView txtFooterAction) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnScanTransport = btnScanTransport;
    this.layoutGps = layoutGps;
    this.listView = listView;
    this.swipeToRefresh = swipeToRefresh;
    this.textError = textError;
    this.titleContainer = titleContainer;
    this.txtFooter = txtFooter;
    this.txtFooterAction = txtFooterAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportImprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportImprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root even when a parent
    // is given. The parent is still used for layout params, and it is attached afterwards only on
    // request.
    View root = inflater.inflate(R.layout.fragment_transport_improved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportImprovedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in declaration order, so when several views are missing, only the first one,
    // starting from app_bar, appears in the exception.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_scan_transport;
      LinearLayout btnScanTransport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnScanTransport == null) {
        break missingId;
      }

      id = R.id.layout_gps;
      LinearLayout layoutGps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGps == null) {
        break missingId;
      }

      // The ids mix two naming styles (listView, swipeToRefresh, textError next to snake_case
      // ones). The R constants must match the layout exactly as written.
      id = R.id.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.title_container;
      // Casting the found view fails with ClassCastException, not the missing-view exception, if
      // the element exists but is of a different class.
      CustomToolbarSecondary titleContainer = (CustomToolbarSecondary) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      TextView txtFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txt_footer_action;
      TextView txtFooterAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFooterAction == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. The root itself is never searched,
      // only cast.
      return new FragmentTransportImprovedBinding((ConstraintLayout) rootView, appBar,
          btnScanTransport, layoutGps, listView, swipeToRefresh, textError, titleContainer,
          txtFooter, txtFooterAction);
    }
    // This line runs only after a break, when id is the last one assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
