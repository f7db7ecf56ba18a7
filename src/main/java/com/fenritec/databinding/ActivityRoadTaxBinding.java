/*
 * Binds the road tax layout, whose root is a CoordinatorLayout, to typed fields for its toolbar,
 * app bar, category list, correction button and an included payment sheet. inflate builds the tree
 * and hands its root to bind. bind looks up each view below the root and wraps the included sheet
 * in its own binding before constructing the instance. A missing required id ends bind with an
 * exception naming that id.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityRoadTaxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnCorrection;

  /**
   * This is a nested binding for the included sheet, so its inner views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final SheetContentPayRoadTaxBinding contentPayInvoice;

  /**
   * This field holds the same object as the root, so it and getRoot() return one view.
   */
  @NonNull
  public final CoordinatorLayout llEmoneyView;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final RecyclerView rvListCategory;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  private ActivityRoadTaxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnCorrection, @NonNull SheetContentPayRoadTaxBinding contentPayInvoice,
      @NonNull CoordinatorLayout llEmoneyView, @NonNull AppBarLayout mainAppbar,
      @NonNull RecyclerView rvListCategory, @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.btnCorrection = btnCorrection;
    this.contentPayInvoice = contentPayInvoice;
    this.llEmoneyView = llEmoneyView;
    this.mainAppbar = mainAppbar;
    this.rvListCategory = rvListCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoadTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done with addView after inflation rather than by the inflater, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityRoadTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_road_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoadTaxBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_correction;
      LinearLayout btnCorrection = ViewBindings.findChildViewById(rootView, id);
      if (btnCorrection == null) {
        break missingId;
      }

      id = R.id.content_pay_invoice;
      // Only the included layout's own root is checked here. The views inside it are resolved by
      // SheetContentPayRoadTaxBinding.bind on the following line.
      View contentPayInvoice = ViewBindings.findChildViewById(rootView, id);
      if (contentPayInvoice == null) {
        break missingId;
      }
      SheetContentPayRoadTaxBinding binding_contentPayInvoice = SheetContentPayRoadTaxBinding.bind(contentPayInvoice);

      // This value is taken from the root by a cast instead of a lookup, because
      // ViewBindings.findChildViewById searches only the children and their subtrees, never the
      // root view itself.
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

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRoadTaxBinding((CoordinatorLayout) rootView, btnCorrection,
          binding_contentPayInvoice, llEmoneyView, mainAppbar, rvListCategory, toolbar);
    }
    // This line is reached only through a break, with id still set to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
