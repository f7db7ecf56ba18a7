/*
 * Connects the home screen layout to typed, final view fields. Both inflate overloads inflate
 * R.layout.activity_home without attaching it, add it to the parent only when asked, and then hand
 * the root to bind. bind resolves each required child by id in a fixed order. It either builds the
 * binding with every field set or throws, naming the first id it could not find. All state is set
 * once in the private constructor and never changes, so callers can read the fields directly after
 * any factory returns.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

/**
 * Instances come only from the static factories, because the constructor is private and bind is
 * the only caller.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomAppBar;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final LinearLayout homeTab;

  @NonNull
  public final ImageView homeTabImage;

  @NonNull
  public final TextView homeTabText;

  @NonNull
  public final LinearLayout scanTab;

  @NonNull
  public final ImageView scanTabImage;

  @NonNull
  public final TextView scanTabText;

  @NonNull
  public final ImageView serviceTabImage;

  @NonNull
  public final TextView serviceTabText;

  /**
   * Resolved from R.id.services_tab, while its image and text fields come from ids with the
   * service_tab_ prefix, so renaming any of these ids means changing the matching lookup in bind.
   */
  @NonNull
  public final LinearLayout servicesTab;

  @NonNull
  public final LinearLayout transactionsTab;

  @NonNull
  public final ImageView transactionsTabImage;

  @NonNull
  public final TextView transactionsTabText;

  @NonNull
  public final LinearLayout walletTab;

  @NonNull
  public final ImageView walletTabImage;

  @NonNull
  public final TextView walletTabText;

  /**
   * Stores each view as given; non-null is guaranteed because bind calls this only after every
   * lookup has succeeded.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomAppBar, @NonNull FrameLayout frameContent,
      @NonNull LinearLayout homeTab, @NonNull ImageView homeTabImage,
      @NonNull TextView homeTabText, @NonNull LinearLayout scanTab,
      @NonNull ImageView scanTabImage, @NonNull TextView scanTabText,
      @NonNull ImageView serviceTabImage, @NonNull TextView serviceTabText,
      @NonNull LinearLayout servicesTab, @NonNull LinearLayout transactionsTab,
      @NonNull ImageView transactionsTabImage, @NonNull TextView transactionsTabText,
      @NonNull LinearLayout walletTab, @NonNull ImageView walletTabImage,
      @NonNull TextView walletTabText) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.frameContent = frameContent;
    this.homeTab = homeTab;
    this.homeTabImage = homeTabImage;
    this.homeTabText = homeTabText;
    this.scanTab = scanTab;
    this.scanTabImage = scanTabImage;
    this.scanTabText = scanTabText;
    this.serviceTabImage = serviceTabImage;
    this.serviceTabText = serviceTabText;
    this.servicesTab = servicesTab;
    this.transactionsTab = transactionsTab;
    this.transactionsTabImage = transactionsTabImage;
    this.transactionsTabText = transactionsTabText;
    this.walletTab = walletTab;
    this.walletTabImage = walletTabImage;
    this.walletTabText = walletTabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no container against which to build LayoutParams for
   * the root's layout_ attributes.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching is done by the explicit addView below; a
    // non-null parent is still used by LayoutInflater to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Choosing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree as well as on the result of inflate, as long as its
   * root is a ConstraintLayout that contains every id below.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, for the error message below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. For
      // example, with both home_tab and wallet_tab missing, the message names home_tab.
      id = R.id.bottomAppBar;
      ConstraintLayout bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.home_tab;
      LinearLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.home_tab_image;
      ImageView homeTabImage = ViewBindings.findChildViewById(rootView, id);
      if (homeTabImage == null) {
        break missingId;
      }

      id = R.id.home_tab_text;
      TextView homeTabText = ViewBindings.findChildViewById(rootView, id);
      if (homeTabText == null) {
        break missingId;
      }

      id = R.id.scan_tab;
      LinearLayout scanTab = ViewBindings.findChildViewById(rootView, id);
      if (scanTab == null) {
        break missingId;
      }

      id = R.id.scan_tab_image;
      ImageView scanTabImage = ViewBindings.findChildViewById(rootView, id);
      if (scanTabImage == null) {
        break missingId;
      }

      id = R.id.scan_tab_text;
      TextView scanTabText = ViewBindings.findChildViewById(rootView, id);
      if (scanTabText == null) {
        break missingId;
      }

      id = R.id.service_tab_image;
      ImageView serviceTabImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceTabImage == null) {
        break missingId;
      }

      id = R.id.service_tab_text;
      TextView serviceTabText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTabText == null) {
        break missingId;
      }

      id = R.id.services_tab;
      LinearLayout servicesTab = ViewBindings.findChildViewById(rootView, id);
      if (servicesTab == null) {
        break missingId;
      }

      id = R.id.transactions_tab;
      LinearLayout transactionsTab = ViewBindings.findChildViewById(rootView, id);
      if (transactionsTab == null) {
        break missingId;
      }

      id = R.id.transactions_tab_image;
      ImageView transactionsTabImage = ViewBindings.findChildViewById(rootView, id);
      if (transactionsTabImage == null) {
        break missingId;
      }

      id = R.id.transactions_tab_text;
      TextView transactionsTabText = ViewBindings.findChildViewById(rootView, id);
      if (transactionsTabText == null) {
        break missingId;
      }

      id = R.id.wallet_tab;
      LinearLayout walletTab = ViewBindings.findChildViewById(rootView, id);
      if (walletTab == null) {
        break missingId;
      }

      id = R.id.wallet_tab_image;
      ImageView walletTabImage = ViewBindings.findChildViewById(rootView, id);
      if (walletTabImage == null) {
        break missingId;
      }

      id = R.id.wallet_tab_text;
      TextView walletTabText = ViewBindings.findChildViewById(rootView, id);
      if (walletTabText == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a ConstraintLayout but has
      // every child present fails with ClassCastException rather than with the missing-view error.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomAppBar, frameContent,
          homeTab, homeTabImage, homeTabText, scanTab, scanTabImage, scanTabText, serviceTabImage,
          serviceTabText, servicesTab, transactionsTab, transactionsTabImage, transactionsTabText,
          walletTab, walletTabImage, walletTabText);
    }
    // getResourceName returns the full package:id/entry form, which gives the message the exact
    // layout id to look for.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException, so callers catching a different
    // exception type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
