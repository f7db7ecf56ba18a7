/*
 * Binds the activity_emoney layout, exposing its app bar, toolbar buttons, list, refresh layout,
 * text views and two included sub-layouts as typed fields. inflate produces the root and passes it
 * to bind. bind resolves each view in a fixed order and wraps each included section in its own
 * binding class as soon as it is found. The private constructor runs only when every lookup and
 * nested bind has succeeded. A missing outer view raises a NullPointerException naming its id, and
 * a failure inside an included section surfaces from that section's bind.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;

public final class ActivityEmoneyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnInv;

  /**
   * Binding for the included content_data_view section. It reaches that section's views through
   * LotoClientDataLayoutBinding, not through direct fields here.
   */
  @NonNull
  public final LotoClientDataLayoutBinding contentDataView;

  /**
   * Binding for the included content_emoney section, created in bind right after its container
   * view is found.
   */
  @NonNull
  public final SheetContentEmoneyDetailsBinding contentEmoney;

  @NonNull
  public final CoordinatorLayout coordinatorTopSheet;

  @NonNull
  public final Toolbar customToolbar;

  /**
   * Refers to the root view itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout llEmoneyView;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final RecyclerView rvListCategory;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textTitle;

  private ActivityEmoneyBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnInv, @NonNull LotoClientDataLayoutBinding contentDataView,
      @NonNull SheetContentEmoneyDetailsBinding contentEmoney,
      @NonNull CoordinatorLayout coordinatorTopSheet, @NonNull Toolbar customToolbar,
      @NonNull CoordinatorLayout llEmoneyView, @NonNull AppBarLayout mainAppbar,
      @NonNull RecyclerView rvListCategory, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView textError, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInv = btnInv;
    this.contentDataView = contentDataView;
    this.contentEmoney = contentEmoney;
    this.coordinatorTopSheet = coordinatorTopSheet;
    this.customToolbar = customToolbar;
    this.llEmoneyView = llEmoneyView;
    this.mainAppbar = mainAppbar;
    this.rvListCategory = rvListCategory;
    this.swipeToRefresh = swipeToRefresh;
    this.textError = textError;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below if asked. A true attachToParent therefore needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_emoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the view being searched, so the throw after the
    // block names it. A successful pass returns from inside and never reaches the throw.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_inv;
      ImageButton btnInv = ViewBindings.findChildViewById(rootView, id);
      if (btnInv == null) {
        break missingId;
      }

      id = R.id.content_data_view;
      // Looked up as a plain View because only its container is needed here. The typed views
      // inside come from the nested bind on the next line.
      View contentDataView = ViewBindings.findChildViewById(rootView, id);
      if (contentDataView == null) {
        break missingId;
      }
      // The nested bind runs before any later outer lookups. If a view inside the included section
      // is missing, that bind's own exception propagates and coordinator_top_sheet and the views
      // after it are never checked.
      LotoClientDataLayoutBinding binding_contentDataView = LotoClientDataLayoutBinding.bind(contentDataView);

      id = R.id.content_emoney;
      View contentEmoney = ViewBindings.findChildViewById(rootView, id);
      if (contentEmoney == null) {
        break missingId;
      }
      SheetContentEmoneyDetailsBinding binding_contentEmoney = SheetContentEmoneyDetailsBinding.bind(contentEmoney);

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

      // The root becomes this field without a lookup. A root that is not a CoordinatorLayout
      // throws ClassCastException here, partway through binding.
      CoordinatorLayout llEmoneyView = (CoordinatorLayout) rootView;

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.rv_list_category;
      RecyclerView rvListCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvListCategory == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all outer lookups and both nested binds succeeded. The root is passed
      // as rootView and again as llEmoneyView.
      return new ActivityEmoneyBinding((CoordinatorLayout) rootView, btnBack, btnInv,
          binding_contentDataView, binding_contentEmoney, coordinatorTopSheet, customToolbar,
          llEmoneyView, mainAppbar, rvListCategory, swipeToRefresh, textError, textTitle);
    }
    // id is not null here, because every break sets it just before.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
