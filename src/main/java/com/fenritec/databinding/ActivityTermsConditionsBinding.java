/*
 * Binds the terms screen layout, which has an app bar, a toolbar, a WebView and an error TextView,
 * into final typed fields. Callers either inflate through one of the inflate overloads, which call
 * bind, or pass an existing root to bind. bind looks up each required id below the root in a fixed
 * order, and if any is absent it throws with that id's resource name instead of returning a
 * partial binding.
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

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbar;

/**
 * Built only through bind; unlike the other bindings, it has no field that refers to the root
 * itself apart from getRoot.
 */
public final class ActivityTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CustomToolbar termsandconditionsToolbar;

  /**
   * The binding only gives access to the view; nothing here configures it or loads content into
   * it.
   */
  @NonNull
  public final WebView termsandconditionsWebview;

  private ActivityTermsConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView errorText,
      @NonNull CustomToolbar termsandconditionsToolbar, @NonNull WebView termsandconditionsWebview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorText = errorText;
    this.termsandconditionsToolbar = termsandconditionsToolbar;
    this.termsandconditionsWebview = termsandconditionsWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while holding off attaching gives the root layout parameters from the
    // parent; the addView below then attaches it only when asked, and it throws if parent is null
    // in that case.
    View root = inflater.inflate(R.layout.activity_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsConditionsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // On the break path, id keeps the lookup that failed, so the code after the block can name it.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The declared type here is CustomToolbar, not the CustomToolbarSecondary used by the other
      // screens, so a view of another class under this id fails the cast.
      id = R.id.termsandconditions_toolbar;
      CustomToolbar termsandconditionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (termsandconditionsToolbar == null) {
        break missingId;
      }

      id = R.id.termsandconditions_webview;
      WebView termsandconditionsWebview = ViewBindings.findChildViewById(rootView, id);
      if (termsandconditionsWebview == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to ConstraintLayout, and a
      // different root type fails here with ClassCastException.
      return new ActivityTermsConditionsBinding((ConstraintLayout) rootView, appBar, errorText,
          termsandconditionsToolbar, termsandconditionsWebview);
    }
    // For example, if the WebView is missing, id is R.id.termsandconditions_webview and its full
    // resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
