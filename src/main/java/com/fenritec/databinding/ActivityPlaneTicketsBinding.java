/*
 * Gives typed references to the two views of the plane tickets layout, an error TextView and a
 * WebView. An inflate overload inflates the layout and passes the root to bind, or a caller binds
 * an existing view. bind looks up both children in order and throws NullPointerException naming
 * the first one missing.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ActivityPlaneTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final WebView paymentwebviewWebview;

  private ActivityPlaneTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorText, @NonNull WebView paymentwebviewWebview) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.paymentwebviewWebview = paymentwebviewWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaneTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaneTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, and the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_plane_tickets, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaneTicketsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // error_text is checked first, so when both views are missing, the exception names
      // error_text.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // R.id values are app-wide, so this same ID also resolves the web view in
      // ActivityPaymentwebviewBinding. Each bind searches only under its own root.
      id = R.id.paymentwebview_webview;
      WebView paymentwebviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymentwebviewWebview == null) {
        break missingId;
      }

      return new ActivityPlaneTicketsBinding((ConstraintLayout) rootView, errorText,
          paymentwebviewWebview);
    }
    // id holds the ID of the lookup that returned null when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
