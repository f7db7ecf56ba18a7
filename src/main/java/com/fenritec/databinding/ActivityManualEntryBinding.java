/*
 * Gives typed access to the ten child views of the manual code entry screen and to its
 * ConstraintLayout root. inflate builds the tree from R.layout.activity_manual_entry and passes
 * the root to bind. bind resolves each id beneath the root in a fixed order and returns a binding
 * only when none is missing. The field types include Material components and the app's
 * CustomToolbarSettings, so a change to any of these ids or view types in the layout has to be
 * matched by the lookups and fields here.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSettings;

public final class ActivityManualEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final ConstraintLayout clInfoText;

  @NonNull
  public final AutoCompleteTextView editCode;

  @NonNull
  public final TextView labelEnterCode;

  @NonNull
  public final ConstraintLayout layoutId;

  @NonNull
  public final TextView link;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextInputLayout tilEdit;

  @NonNull
  public final CustomToolbarSettings toolbar;

  /**
   * Private, so instances come only from bind after every reference has been found; the
   * constructor just stores them.
   */
  private ActivityManualEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout btnContinue,
      @NonNull ConstraintLayout clInfoText, @NonNull AutoCompleteTextView editCode,
      @NonNull TextView labelEnterCode, @NonNull ConstraintLayout layoutId, @NonNull TextView link,
      @NonNull NestedScrollView scroll, @NonNull TextInputLayout tilEdit,
      @NonNull CustomToolbarSettings toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinue = btnContinue;
    this.clInfoText = clInfoText;
    this.editCode = editCode;
    this.labelEnterCode = labelEnterCode;
    this.layoutId = layoutId;
    this.link = link;
    this.scroll = scroll;
    this.tilEdit = tilEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityManualEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manual_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root that holds all ten ids beneath it. A missing id throws
   * NullPointerException, and a root of another type fails the final cast.
   */
  @NonNull
  public static ActivityManualEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it naming the first view that was not
      // found, and later ids are never checked. Example: if til_edit is absent, the eight lookups
      // before it pass, id holds R.id.til_edit, and the message reports that entry.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_infoText;
      ConstraintLayout clInfoText = ViewBindings.findChildViewById(rootView, id);
      if (clInfoText == null) {
        break missingId;
      }

      id = R.id.edit_code;
      AutoCompleteTextView editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.label_enter_code;
      TextView labelEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (labelEnterCode == null) {
        break missingId;
      }

      id = R.id.layout_id;
      ConstraintLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.til_edit;
      TextInputLayout tilEdit = ViewBindings.findChildViewById(rootView, id);
      if (tilEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSettings toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The cast relies on the root
      // being a ConstraintLayout.
      return new ActivityManualEntryBinding((ConstraintLayout) rootView, appBar, btnContinue,
          clInfoText, editCode, labelEnterCode, layoutId, link, scroll, tilEdit, toolbar);
    }
    // Turns the numeric id into its package:type/entry name so the error shows which layout entry
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
