/*
 * Gives typed references to the views of one inflated layout. inflate builds the tree and passes
 * its top view to bind, and bind looks up each required id in turn, throwing at the first one
 * missing. The private constructor then stores the found views for the fields and getRoot.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityQrscannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AppCompatCheckBox btnFlash;

  @NonNull
  public final FrameLayout qrScannerContainer;

  @NonNull
  public final TextView textActionParking;

  /**
   * The toolbar field uses the project's own view class, so the layout must declare that exact
   * class for this id, or bind fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final TextView txtEcranScanQr;

  private ActivityQrscannerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout bottom, @NonNull AppCompatCheckBox btnFlash,
      @NonNull FrameLayout qrScannerContainer, @NonNull TextView textActionParking,
      @NonNull CustomToolbarSecondary toolbar, @NonNull TextView txtEcranScanQr) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottom = bottom;
    this.btnFlash = btnFlash;
    this.qrScannerContainer = qrScannerContainer;
    this.textActionParking = textActionParking;
    this.toolbar = toolbar;
    this.txtEcranScanQr = txtEcranScanQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrscannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's own top view, which bind needs.
    // Attaching is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrscanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscannerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The first null lookup breaks out with id still set to the id just searched for, skipping the
    // constructor and reaching the shared error code below.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      AppCompatCheckBox btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.qr_scanner_container;
      FrameLayout qrScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerContainer == null) {
        break missingId;
      }

      id = R.id.text_action_parking;
      TextView textActionParking = ViewBindings.findChildViewById(rootView, id);
      if (textActionParking == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_ecran_scan_qr;
      TextView txtEcranScanQr = ViewBindings.findChildViewById(rootView, id);
      if (txtEcranScanQr == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded; the cast of rootView to ConstraintLayout fails with
      // a ClassCastException if the given top view is of another class.
      return new ActivityQrscannerBinding((ConstraintLayout) rootView, appBar, bottom, btnFlash,
          qrScannerContainer, textActionParking, toolbar, txtEcranScanQr);
    }
    // getResourceName turns the numeric id into its resource name, so a missing btn_flash view is
    // reported by an id entry named btn_flash rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
