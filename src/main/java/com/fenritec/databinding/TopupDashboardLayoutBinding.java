/*
 * Binds topup_dashboard_layout: a LinearLayout root with three LinearLayout buttons and a
 * TextView, all exposed as final fields. bind looks up btnHistory, btnTransfer, button_continue
 * and soldTopUp in that order and throws naming the first one missing. topupDashboardLayout is the
 * root itself, so it and getRoot() are one object.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class TopupDashboardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final LinearLayout btnTransfer;

  @NonNull
  public final LinearLayout buttonContinue;

  @NonNull
  public final TextView soldTopUp;

  /**
   * The same object as rootView; it has no lookup of its own.
   */
  @NonNull
  public final LinearLayout topupDashboardLayout;

  private TopupDashboardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnHistory, @NonNull LinearLayout btnTransfer,
      @NonNull LinearLayout buttonContinue, @NonNull TextView soldTopUp,
      @NonNull LinearLayout topupDashboardLayout) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnTransfer = btnTransfer;
    this.buttonContinue = buttonContinue;
    this.soldTopUp = soldTopUp;
    this.topupDashboardLayout = topupDashboardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent must be non-null when attachToParent is true, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.topup_dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupDashboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the missing id in it for the message.
      id = R.id.btnHistory;
      LinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      LinearLayout btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.button_continue;
      LinearLayout buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.soldTopUp;
      TextView soldTopUp = ViewBindings.findChildViewById(rootView, id);
      if (soldTopUp == null) {
        break missingId;
      }

      // Cast only after all four lookups succeed, so a missing child is reported before a root of
      // the wrong type throws ClassCastException.
      LinearLayout topupDashboardLayout = (LinearLayout) rootView;

      return new TopupDashboardLayoutBinding((LinearLayout) rootView, btnHistory, btnTransfer,
          buttonContinue, soldTopUp, topupDashboardLayout);
    }
    // For example, if button_continue is absent, the first two lookups pass, the third breaks, and
    // the message names button_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
