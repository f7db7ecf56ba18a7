/*
 * Binds the sheet_content_providers_selector layout, which nests the providers sheet. bind looks
 * up each required child by id under the root. For the content_providers child, it delegates to
 * SheetContentProvidersBinding.bind so the nested views arrive as one typed object. The inflate
 * overloads feed their root to bind. Lookups run in a fixed order and the first absent id aborts
 * with a NullPointerException, so a constructed instance has every field set, including the nested
 * binding.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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

public final class SheetContentProvidersSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnImport;

  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final ConstraintLayout contentProviderSelector;

  /**
   * A nested binding over the content_providers subtree, not a view. Its getRoot is that subtree's
   * root, which must itself be a ConstraintLayout.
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
  public final ImageButton toolbarSearch;

  @NonNull
  public final ConstraintLayout viewBtnScanCode;

  /**
   * Private; instances come only from bind.
   */
  private SheetContentProvidersSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout btnImport, @NonNull LinearLayout btnScan,
      @NonNull ConstraintLayout contentProviderSelector,
      @NonNull SheetContentProvidersBinding contentProviders,
      @NonNull CoordinatorLayout coordinatorTopSheet, @NonNull Toolbar customToolbar,
      @NonNull AppBarLayout mainAppbar, @NonNull RecyclerView rvListBill,
      @NonNull EditText searchView, @NonNull ImageButton toolbarSearch,
      @NonNull ConstraintLayout viewBtnScanCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnImport = btnImport;
    this.btnScan = btnScan;
    this.contentProviderSelector = contentProviderSelector;
    this.contentProviders = contentProviders;
    this.coordinatorTopSheet = coordinatorTopSheet;
    this.customToolbar = customToolbar;
    this.mainAppbar = mainAppbar;
    this.rvListBill = rvListBill;
    this.searchView = searchView;
    this.toolbarSearch = toolbarSearch;
    this.viewBtnScanCode = viewBtnScanCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentProvidersSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws a NullPointerException after the
   * layout is already inflated.
   */
  @NonNull
  public static SheetContentProvidersSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_content_providers_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentProvidersSelectorBinding bind(@NonNull View rootView) {
    // Children are resolved in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_import;
      LinearLayout btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      LinearLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The root itself, so contentProviderSelector and getRoot are the same object. The cast
      // fails with ClassCastException if the root is another type.
      ConstraintLayout contentProviderSelector = (ConstraintLayout) rootView;

      id = R.id.content_providers;
      // Kept as a plain View first so it can be null-checked under this bind's own error message
      // before being handed on.
      View _contentProviders = ViewBindings.findChildViewById(rootView, id);
      if (_contentProviders == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if info_text or rv_list_providers is
      // missing inside this subtree. The error then names that inner id, and the lookups below
      // never run.
      SheetContentProvidersBinding contentProviders = SheetContentProvidersBinding.bind(_contentProviders);

      id = R.id.coordinator_top_sheet;
      CoordinatorLayout coordinatorTopSheet = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorTopSheet == null) {
        break missingId;
      }

      // This id is camel case, unlike the others, so it must match the layout exactly as written.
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

      id = R.id.toolbar_search;
      ImageButton toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.view_btn_scan_code;
      ConstraintLayout viewBtnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnScanCode == null) {
        break missingId;
      }

      // Argument order must follow the constructor, since btnImport and btnScan share a type, as
      // do btnBack and toolbarSearch, and a swap would still compile.
      return new SheetContentProvidersSelectorBinding((ConstraintLayout) rootView, btnBack,
          btnImport, btnScan, contentProviderSelector, contentProviders, coordinatorTopSheet,
          customToolbar, mainAppbar, rvListBill, searchView, toolbarSearch, viewBtnScanCode);
    }
    // id names the first absent view in lookup order. For example, a missing coordinator_top_sheet
    // is reported even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
