/*
 * Gives typed access to the views of the activity_check_car_history layout. One nested sheet is
 * exposed as its own binding object rather than as a raw view. inflate builds the layout
 * unattached and passes the root to bind. bind looks up each required view in a fixed order, stops
 * at the first one missing and turns its id into the error message. All references are final and
 * fixed at construction, so they stay tied to the one inflated tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityCheckCarHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonNext;

  @NonNull
  public final TextView buttonNextText;

  @NonNull
  public final TextInputEditText chassis;

  @NonNull
  public final ConstraintLayout confirmMailLayout;

  /**
   * Binding for the included content_select_pay view rather than the raw view, so the sheet's
   * children are reached through it.
   */
  @NonNull
  public final SheetSelectPayBinding contentSelectPay;

  @NonNull
  public final TextView info;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextInputLayout tilChassis;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  /**
   * Called only from bind, once every lookup has passed.
   */
  private ActivityCheckCarHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonNext,
      @NonNull TextView buttonNextText, @NonNull TextInputEditText chassis,
      @NonNull ConstraintLayout confirmMailLayout, @NonNull SheetSelectPayBinding contentSelectPay,
      @NonNull TextView info, @NonNull CoordinatorLayout main, @NonNull NestedScrollView scrollview,
      @NonNull TextInputLayout tilChassis, @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonNext = buttonNext;
    this.buttonNextText = buttonNextText;
    this.chassis = chassis;
    this.confirmMailLayout = confirmMailLayout;
    this.contentSelectPay = contentSelectPay;
    this.info = info;
    this.main = main;
    this.scrollview = scrollview;
    this.tilChassis = tilChassis;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckCarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to supply layout params; addView does the attaching, so the
    // returned view is the layout root. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_check_car_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCarHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // id is updated before each search, so after a break it holds the id of the view that was
      // not found.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_next;
      LinearLayout buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_next_text;
      TextView buttonNextText = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextText == null) {
        break missingId;
      }

      id = R.id.chassis;
      TextInputEditText chassis = ViewBindings.findChildViewById(rootView, id);
      if (chassis == null) {
        break missingId;
      }

      id = R.id.confirmMailLayout;
      ConstraintLayout confirmMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmMailLayout == null) {
        break missingId;
      }

      id = R.id.content_select_pay;
      // Looked up as a plain View because it is the root of an included layout whose children
      // SheetSelectPayBinding handles.
      View contentSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (contentSelectPay == null) {
        break missingId;
      }
      // The wrap happens only after the null check, so the nested bind always receives a non-null
      // view.
      SheetSelectPayBinding binding_contentSelectPay = SheetSelectPayBinding.bind(contentSelectPay);

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // main is the root itself, so no search is needed. A root of another class throws
      // ClassCastException here.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.til_chassis;
      TextInputLayout tilChassis = ViewBindings.findChildViewById(rootView, id);
      if (tilChassis == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached once all ten lookups have succeeded.
      return new ActivityCheckCarHistoryBinding((CoordinatorLayout) rootView, appBar, buttonNext,
          buttonNextText, chassis, confirmMailLayout, binding_contentSelectPay, info, main,
          scrollview, tilChassis, toolbar);
    }
    // Example: if chassis is absent, app_bar, button_next and button_next_text pass. id stays at
    // R.id.chassis, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
