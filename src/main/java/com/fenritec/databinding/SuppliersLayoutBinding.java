/*
 * Binds the suppliers_layout tree to final fields: a ConstraintLayout root holding a LinearLayout
 * header, a modify action TextView and a RecyclerView list. inflate builds the tree and passes it
 * to bind. bind checks each required child in order and throws NullPointerException naming the
 * first id it cannot find. layoutMySuppliers is the root itself, so it is the same object as
 * getRoot().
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

/**
 * The binding class for the "suppliers_layout" sub-layout.
 */
public final class SuppliersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerInfoMySuppliers;

  @NonNull
  public final ConstraintLayout layoutMySuppliers;

  @NonNull
  public final TextView modifyActionMySuppliers;

  @NonNull
  public final RecyclerView rvListMySuppliers;

  private SuppliersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerInfoMySuppliers, @NonNull ConstraintLayout layoutMySuppliers,
      @NonNull TextView modifyActionMySuppliers, @NonNull RecyclerView rvListMySuppliers) {
    this.rootView = rootView;
    this.headerInfoMySuppliers = headerInfoMySuppliers;
    this.layoutMySuppliers = layoutMySuppliers;
    this.modifyActionMySuppliers = modifyActionMySuppliers;
    this.rvListMySuppliers = rvListMySuppliers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuppliersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuppliersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent takes effect only through addView below, so
    // parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.suppliers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuppliersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing id in it for the message after
    // the block.
    missingId: {
      id = R.id.header_info_my_suppliers;
      LinearLayout headerInfoMySuppliers = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoMySuppliers == null) {
        break missingId;
      }

      // No lookup is done because the root is this view. The cast runs between the first and
      // second lookups, so a root of another type throws ClassCastException only if
      // header_info_my_suppliers was found.
      ConstraintLayout layoutMySuppliers = (ConstraintLayout) rootView;

      id = R.id.modify_action_my_suppliers;
      TextView modifyActionMySuppliers = ViewBindings.findChildViewById(rootView, id);
      if (modifyActionMySuppliers == null) {
        break missingId;
      }

      id = R.id.rv_list_my_suppliers;
      RecyclerView rvListMySuppliers = ViewBindings.findChildViewById(rootView, id);
      if (rvListMySuppliers == null) {
        break missingId;
      }

      return new SuppliersLayoutBinding((ConstraintLayout) rootView, headerInfoMySuppliers,
          layoutMySuppliers, modifyActionMySuppliers, rvListMySuppliers);
    }
    // Converts the last id written before the break into its resource name. If
    // rv_list_my_suppliers alone is missing, the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
