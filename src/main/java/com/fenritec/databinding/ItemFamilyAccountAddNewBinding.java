/*
 * Binds item_family_account_add_new, whose LinearLayout root is exposed both as container and
 * through getRoot, with one required RelativeLayout child. bind casts the root, checks
 * limit_container, and throws at once if it is absent.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemFamilyAccountAddNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout limitContainer;

  private ItemFamilyAccountAddNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout limitContainer) {
    this.rootView = rootView;
    this.container = container;
    this.limitContainer = limitContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyAccountAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyAccountAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_family_account_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyAccountAddNewBinding bind(@NonNull View rootView) {
    // ClassCastException here if the root is not a LinearLayout, before the child is checked.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.limit_container;
    RelativeLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
    // No labeled block is needed with a single lookup; the failure message names
    // R.id.limit_container.
    if (limitContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemFamilyAccountAddNewBinding((LinearLayout) rootView, container, limitContainer);
  }
}
