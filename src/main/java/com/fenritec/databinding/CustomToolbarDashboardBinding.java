/*
 * Holds typed references to the views of the custom_toolbar_dashboard layout, rooted at an
 * AppBarLayout. The inflate methods only create the view tree and hand it to bind. bind looks up
 * nine children by id in field order and reuses the root as mainAppbar. A binding is built only
 * after every lookup succeeds, so callers may use every field without null checks.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;

public final class CustomToolbarDashboardBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under this id; a caller needing a
   * specific type must cast it.
   */
  @NonNull
  public final View badgeNotification;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final TextView placeHolder;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final CardView profileCard;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView settings;

  private CustomToolbarDashboardBinding(@NonNull AppBarLayout rootView,
      @NonNull View badgeNotification, @NonNull Toolbar customToolbar, @NonNull ImageView logo,
      @NonNull AppBarLayout mainAppbar, @NonNull ImageView notification,
      @NonNull TextView placeHolder, @NonNull ImageView profile, @NonNull CardView profileCard,
      @NonNull ImageView search, @NonNull ImageView settings) {
    this.rootView = rootView;
    this.badgeNotification = badgeNotification;
    this.customToolbar = customToolbar;
    this.logo = logo;
    this.mainAppbar = mainAppbar;
    this.notification = notification;
    this.placeHolder = placeHolder;
    this.profile = profile;
    this.profileCard = profileCard;
    this.search = search;
    this.settings = settings;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout params, and addView does the attaching. So
   * attachToParent true requires a non-null parent, or a NullPointerException is thrown.
   */
  @NonNull
  public static CustomToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toolbar_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical field order, and the first one missing decides the reported
   * name. If several views are absent, only the earliest in this order is named.
   */
  @NonNull
  public static CustomToolbarDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view not found, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.badge_notification;
      View badgeNotification = ViewBindings.findChildViewById(rootView, id);
      if (badgeNotification == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast between the logo and notification lookups. A root of the wrong type
      // throws a ClassCastException before notification and the later ids are checked.
      AppBarLayout mainAppbar = (AppBarLayout) rootView;

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      TextView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_card;
      CardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // This cast of rootView repeats the one made for mainAppbar, so both constructor arguments
      // are the same AppBarLayout.
      return new CustomToolbarDashboardBinding((AppBarLayout) rootView, badgeNotification,
          customToolbar, logo, mainAppbar, notification, placeHolder, profile, profileCard, search,
          settings);
    }
    // Example: if every view up to profile is found but profile_card is not, id holds
    // profile_card's id and the message ends with a name of the form package:id/profile_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
