/*
 * Binds the legal help screen layout to typed view references. inflate creates the view tree from
 * the layout resource and delegates to bind. bind finds the app bar, three legal TextViews, a
 * LinearLayout container and the custom toolbar by id. The found views, with the root cast to
 * ConstraintLayout, go into a final instance whose fields never change afterwards. If any id is
 * absent, bind stops at that one and throws a NullPointerException carrying its resource name, so
 * no partially bound instance is ever returned.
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
 * Construction goes only through bind, which guarantees that each public field refers to a view
 * inside the root returned by getRoot.
 */
public final class FragmentHelpLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView helpLegalMarketingAcord;

  @NonNull
  public final TextView helpLegalPrivatePolicy;

  @NonNull
  public final TextView helpLegalTermsAndCond;

  @NonNull
  public final LinearLayout securityContainer;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  private FragmentHelpLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView helpLegalMarketingAcord,
      @NonNull TextView helpLegalPrivatePolicy, @NonNull TextView helpLegalTermsAndCond,
      @NonNull LinearLayout securityContainer, @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.helpLegalMarketingAcord = helpLegalMarketingAcord;
    this.helpLegalPrivatePolicy = helpLegalPrivatePolicy;
    this.helpLegalTermsAndCond = helpLegalTermsAndCond;
    this.securityContainer = securityContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false; the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching and added manually afterwards. Passing true
    // for attachToParent without a parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_help_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpLegalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The three legal TextViews are resolved one after another. If, say, the private policy view
      // is absent, the marketing one was already found, but the terms view and every later view
      // are never searched.
      id = R.id.help_legal_marketing_acord;
      TextView helpLegalMarketingAcord = ViewBindings.findChildViewById(rootView, id);
      if (helpLegalMarketingAcord == null) {
        break missingId;
      }

      id = R.id.help_legal_private_policy;
      TextView helpLegalPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (helpLegalPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.help_legal_terms_and_cond;
      TextView helpLegalTermsAndCond = ViewBindings.findChildViewById(rootView, id);
      if (helpLegalTermsAndCond == null) {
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

      // The root is cast here, after all six lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than as a missing-view message.
      return new FragmentHelpLegalBinding((ConstraintLayout) rootView, appBar,
          helpLegalMarketingAcord, helpLegalPrivatePolicy, helpLegalTermsAndCond, securityContainer,
          toolbar);
    }
    // id keeps the value of the lookup that broke out. For example, a missing security_container
    // means app_bar and the three TextViews were found, and the message names that container's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
