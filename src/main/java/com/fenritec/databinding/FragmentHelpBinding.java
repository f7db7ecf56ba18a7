/*
 * Binds the help screen layout to typed view references. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind resolves, by id and in this order, the app bar, two
 * text views, a LinearLayout container and the custom toolbar. If all are present, they are stored
 * with the root, cast to ConstraintLayout, in a final instance. The first absent id instead ends
 * bind with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

/**
 * An instance exists only after every required view was found, so callers can use each field
 * without null checks.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView helpAppInfo;

  @NonNull
  public final TextView helpPermisiuni;

  @NonNull
  public final LinearLayout securityContainer;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  private FragmentHelpBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView helpAppInfo, @NonNull TextView helpPermisiuni,
      @NonNull LinearLayout securityContainer, @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.helpAppInfo = helpAppInfo;
    this.helpPermisiuni = helpPermisiuni;
    this.securityContainer = securityContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached until the caller adds it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. attachToParent true with a null parent fails at addView,
    // so callers passing true must supply the container.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order. A layout lacking both app_bar and toolbar therefore
      // reports app_bar only, because the search stops at the first gap.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.help_app_info;
      TextView helpAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (helpAppInfo == null) {
        break missingId;
      }

      id = R.id.help_permisiuni;
      TextView helpPermisiuni = ViewBindings.findChildViewById(rootView, id);
      if (helpPermisiuni == null) {
        break missingId;
      }

      id = R.id.security_container;
      LinearLayout securityContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a wrong root type shows up
      // as ClassCastException, not as a missing-id error.
      return new FragmentHelpBinding((ConstraintLayout) rootView, appBar, helpAppInfo,
          helpPermisiuni, securityContainer, toolbar);
    }
    // Only a break reaches here, so id is the failed lookup's value; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
