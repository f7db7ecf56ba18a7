/*
 * Wraps the sheet_select_pay layout, exposing as final fields a ConstraintLayout root, an action
 * row, a toolbar with back button and title, an app bar, two info texts and a RecyclerView. The
 * inflate overloads build the tree and hand it to bind, which looks up each id in order and throws
 * on the first one that is absent. contentSelectToPay is not looked up: it is the root itself, so
 * it and getRoot() return the same object.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;

public final class SheetSelectPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionContinue;

  /**
   * The same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout contentSelectToPay;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final TextView infoActionAmount;

  @NonNull
  public final TextView infoActionSelect;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final RecyclerView rvListSelect;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  private SheetSelectPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContinue, @NonNull ConstraintLayout contentSelectToPay,
      @NonNull Toolbar customToolbar, @NonNull TextView infoActionAmount,
      @NonNull TextView infoActionSelect, @NonNull AppBarLayout mainAppbar,
      @NonNull RecyclerView rvListSelect, @NonNull ImageButton toolbarBack,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.contentSelectToPay = contentSelectToPay;
    this.customToolbar = customToolbar;
    this.infoActionAmount = infoActionAmount;
    this.infoActionSelect = infoActionSelect;
    this.mainAppbar = mainAppbar;
    this.rvListSelect = rvListSelect;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSelectPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSelectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_select_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSelectPayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the failure path. Each failed lookup jumps past the
    // return, and id still holds the id that was not found.
    missingId: {
      id = R.id.action_continue;
      LinearLayout actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      // Taken from the root, not searched for, so no id is assigned and this view can never be
      // reported as missing. A root that is not a ConstraintLayout throws ClassCastException here,
      // but only if action_continue was found.
      ConstraintLayout contentSelectToPay = (ConstraintLayout) rootView;

      id = R.id.customToolbar;
      // If the view with this id is not an androidx Toolbar, the typed assignment throws
      // ClassCastException rather than breaking out.
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.info_action_amount;
      TextView infoActionAmount = ViewBindings.findChildViewById(rootView, id);
      if (infoActionAmount == null) {
        break missingId;
      }

      id = R.id.info_action_select;
      TextView infoActionSelect = ViewBindings.findChildViewById(rootView, id);
      if (infoActionSelect == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.rv_list_select;
      RecyclerView rvListSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvListSelect == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast a second time here, which succeeds because the earlier cast of the same
      // object already passed.
      return new SheetSelectPayBinding((ConstraintLayout) rootView, actionContinue,
          contentSelectToPay, customToolbar, infoActionAmount, infoActionSelect, mainAppbar,
          rvListSelect, toolbarBack, toolbarTitle);
    }
    // Only the first missing id in lookup order is reported. For example, if customToolbar and
    // toolbar_title are both absent, the message names customToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
