/*
 * Holds typed references to the four child views of the activity_app_info layout, whose root is a
 * RelativeLayout. inflate inflates that layout, optionally adds it to a parent, and passes the
 * root to bind. bind resolves limit_exp, network_layout, toolbar and txt_version in that order and
 * builds the binding only if all four exist. Otherwise it throws a NullPointerException naming the
 * missing resource.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityAppInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView limitExp;

  @NonNull
  public final RelativeLayout networkLayout;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final TextView txtVersion;

  /**
   * Reached only from bind after all four lookups succeed, so no argument is null.
   */
  private ActivityAppInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView limitExp,
      @NonNull RelativeLayout networkLayout, @NonNull CustomToolbarSecondary toolbar,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.limitExp = limitExp;
    this.networkLayout = networkLayout;
    this.toolbar = toolbar;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. The
    // parent, when given, still supplies layout params, and the root is added to it below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view and fails on the first one that is missing.
    int id;
    // On a failed check, id keeps the ID that failed. For example, a layout without txt_version
    // passes the first three checks and breaks at the fourth with id set to R.id.txt_version.
    missingId: {
      id = R.id.limit_exp;
      TextView limitExp = ViewBindings.findChildViewById(rootView, id);
      if (limitExp == null) {
        break missingId;
      }

      id = R.id.network_layout;
      RelativeLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityAppInfoBinding((RelativeLayout) rootView, limitExp, networkLayout, toolbar,
          txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
