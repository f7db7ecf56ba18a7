/*
 * Binds the notification settings layout, rooted at a ConstraintLayout, to nineteen typed fields.
 * These are an app bar, a toolbar, a container, the root itself, and five header text views, five
 * info text views and five switches. The five groups share the suffixes invoices, parking, rca,
 * recharge and transport. The inflate overloads inflate the layout and pass the root to bind,
 * which resolves children in the alphabetical order of their field names. It throws a
 * NullPointerException naming the first one not found, or else builds the binding through the
 * private constructor.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class FragmentSettingsNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView headerInvoices;

  @NonNull
  public final TextView headerParking;

  @NonNull
  public final TextView headerRca;

  @NonNull
  public final TextView headerRecharge;

  @NonNull
  public final TextView headerTransport;

  @NonNull
  public final TextView infoInvoices;

  @NonNull
  public final TextView infoParking;

  @NonNull
  public final TextView infoRca;

  @NonNull
  public final TextView infoRecharge;

  @NonNull
  public final TextView infoTransport;

  /**
   * The first of the five switches. Each switch is paired by suffix with one header and one info
   * text view, and bind reads no switch state.
   */
  @NonNull
  public final SwitchCompat invoicesCheck;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final SwitchCompat parkingCheck;

  @NonNull
  public final SwitchCompat rcaCheck;

  @NonNull
  public final SwitchCompat rechargeCheck;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final SwitchCompat transportCheck;

  /**
   * Only bind calls this, once every lookup has succeeded, so each of the twenty fields is set to
   * a non-null view.
   */
  private FragmentSettingsNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView headerInvoices,
      @NonNull TextView headerParking, @NonNull TextView headerRca, @NonNull TextView headerRecharge,
      @NonNull TextView headerTransport, @NonNull TextView infoInvoices,
      @NonNull TextView infoParking, @NonNull TextView infoRca, @NonNull TextView infoRecharge,
      @NonNull TextView infoTransport, @NonNull SwitchCompat invoicesCheck,
      @NonNull ConstraintLayout parent, @NonNull SwitchCompat parkingCheck,
      @NonNull SwitchCompat rcaCheck, @NonNull SwitchCompat rechargeCheck,
      @NonNull LinearLayout settingsContainer, @NonNull CustomToolbarSecondary toolbar,
      @NonNull SwitchCompat transportCheck) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerInvoices = headerInvoices;
    this.headerParking = headerParking;
    this.headerRca = headerRca;
    this.headerRecharge = headerRecharge;
    this.headerTransport = headerTransport;
    this.infoInvoices = infoInvoices;
    this.infoParking = infoParking;
    this.infoRca = infoRca;
    this.infoRecharge = infoRecharge;
    this.infoTransport = infoTransport;
    this.invoicesCheck = invoicesCheck;
    this.parent = parent;
    this.parkingCheck = parkingCheck;
    this.rcaCheck = rcaCheck;
    this.rechargeCheck = rechargeCheck;
    this.settingsContainer = settingsContainer;
    this.toolbar = toolbar;
    this.transportCheck = transportCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller is responsible for adding the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call itself, so parent only supplies layout params.
    // The explicit add below happens on request and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_settings_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups follow field-name order, so when several views are missing, the error reports only
    // the earliest in that order.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The five header lookups run together, then the five info lookups, each group in the same
      // suffix order.
      id = R.id.header_invoices;
      TextView headerInvoices = ViewBindings.findChildViewById(rootView, id);
      if (headerInvoices == null) {
        break missingId;
      }

      id = R.id.header_parking;
      TextView headerParking = ViewBindings.findChildViewById(rootView, id);
      if (headerParking == null) {
        break missingId;
      }

      id = R.id.header_rca;
      TextView headerRca = ViewBindings.findChildViewById(rootView, id);
      if (headerRca == null) {
        break missingId;
      }

      id = R.id.header_recharge;
      TextView headerRecharge = ViewBindings.findChildViewById(rootView, id);
      if (headerRecharge == null) {
        break missingId;
      }

      id = R.id.header_transport;
      TextView headerTransport = ViewBindings.findChildViewById(rootView, id);
      if (headerTransport == null) {
        break missingId;
      }

      id = R.id.info_invoices;
      TextView infoInvoices = ViewBindings.findChildViewById(rootView, id);
      if (infoInvoices == null) {
        break missingId;
      }

      id = R.id.info_parking;
      TextView infoParking = ViewBindings.findChildViewById(rootView, id);
      if (infoParking == null) {
        break missingId;
      }

      id = R.id.info_rca;
      TextView infoRca = ViewBindings.findChildViewById(rootView, id);
      if (infoRca == null) {
        break missingId;
      }

      id = R.id.info_recharge;
      TextView infoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (infoRecharge == null) {
        break missingId;
      }

      id = R.id.info_transport;
      TextView infoTransport = ViewBindings.findChildViewById(rootView, id);
      if (infoTransport == null) {
        break missingId;
      }

      id = R.id.invoicesCheck;
      SwitchCompat invoicesCheck = ViewBindings.findChildViewById(rootView, id);
      if (invoicesCheck == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence, so a root that is not a ConstraintLayout
      // throws ClassCastException here. That happens before parkingCheck and the later ids are
      // checked, and id still holds invoicesCheck's value.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.parkingCheck;
      SwitchCompat parkingCheck = ViewBindings.findChildViewById(rootView, id);
      if (parkingCheck == null) {
        break missingId;
      }

      id = R.id.rcaCheck;
      SwitchCompat rcaCheck = ViewBindings.findChildViewById(rootView, id);
      if (rcaCheck == null) {
        break missingId;
      }

      id = R.id.rechargeCheck;
      SwitchCompat rechargeCheck = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCheck == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transportCheck;
      // Like every lookup here, assignment to the declared type adds a cast, so a view with this
      // id of the wrong class throws ClassCastException.
      SwitchCompat transportCheck = ViewBindings.findChildViewById(rootView, id);
      if (transportCheck == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already cast into parent.
      return new FragmentSettingsNotificationBinding((ConstraintLayout) rootView, appBar,
          headerInvoices, headerParking, headerRca, headerRecharge, headerTransport, infoInvoices,
          infoParking, infoRca, infoRecharge, infoTransport, invoicesCheck, parent,
          parkingCheck, rcaCheck, rechargeCheck, settingsContainer, toolbar, transportCheck);
    }
    // For example, with info_rca and toolbar both absent, the search breaks at info_rca, so only
    // that name reaches the message, and toolbar goes unreported until info_rca exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
