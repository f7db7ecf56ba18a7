/*
 * Gives typed, named access to the child views of the activity_emoney_prompt_request layout, whose
 * root is a CoordinatorLayout. The inflate overloads build the view tree and pass its root to
 * bind. bind fetches seventeen children by id in a fixed order and hands them, with the root, to
 * the private constructor. Because that constructor is reached only from bind, an instance exists
 * only once every lookup has found its view; a missing id makes bind throw rather than return a
 * partly filled object.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;

public final class ActivityEmoneyPromptRequestBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and returned through getRoot, while the children are
   * exposed as public final fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addInfo;

  @NonNull
  public final ConstraintLayout btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout btnCancel;

  @NonNull
  public final ConstraintLayout btnFinish;

  @NonNull
  public final ImageButton btnInv;

  @NonNull
  public final ImageView btnScanCode;

  @NonNull
  public final TextView cancelInfo;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final TextView finishInfo;

  @NonNull
  public final TextView infoGroup;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final ConstraintLayout layoutCollect;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final RecyclerView rvListScan;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way to build an instance and each argument has already passed its
   * null check there; the constructor only stores the references.
   */
  private ActivityEmoneyPromptRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addInfo, @NonNull ConstraintLayout btnAdd, @NonNull ImageButton btnBack,
      @NonNull ConstraintLayout btnCancel, @NonNull ConstraintLayout btnFinish,
      @NonNull ImageButton btnInv, @NonNull ImageView btnScanCode, @NonNull TextView cancelInfo,
      @NonNull Toolbar customToolbar, @NonNull TextView finishInfo, @NonNull TextView infoGroup,
      @NonNull TextView infoText, @NonNull EditText inputCode,
      @NonNull ConstraintLayout layoutCollect, @NonNull AppBarLayout mainAppbar,
      @NonNull RecyclerView rvListScan, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.addInfo = addInfo;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.btnInv = btnInv;
    this.btnScanCode = btnScanCode;
    this.cancelInfo = cancelInfo;
    this.customToolbar = customToolbar;
    this.finishInfo = finishInfo;
    this.infoGroup = infoGroup;
    this.infoText = infoText;
    this.inputCode = inputCode;
    this.layoutCollect = layoutCollect;
    this.mainAppbar = mainAppbar;
    this.rvListScan = rvListScan;
    this.textTitle = textTitle;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * and the caller must place it.
   */
  @NonNull
  public static ActivityEmoneyPromptRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must not be null, since
   * it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityEmoneyPromptRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies the root's layout parameters
    // and the returned view is the new root. Inflating with true would return parent instead, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_emoney_prompt_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView and builds the binding; rootView must be the root
   * of this layout, because it is cast to CoordinatorLayout once all lookups succeed.
   */
  @NonNull
  public static ActivityEmoneyPromptRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_info;
      // findChildViewById searches the views below rootView for the id; each result is checked at
      // once, so the first gap stops the search and id always names the lookup tried last.
      TextView addInfo = ViewBindings.findChildViewById(rootView, id);
      if (addInfo == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ConstraintLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ConstraintLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      ConstraintLayout btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_inv;
      ImageButton btnInv = ViewBindings.findChildViewById(rootView, id);
      if (btnInv == null) {
        break missingId;
      }

      id = R.id.btn_scan_code;
      ImageView btnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.cancel_info;
      TextView cancelInfo = ViewBindings.findChildViewById(rootView, id);
      if (cancelInfo == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.finish_info;
      TextView finishInfo = ViewBindings.findChildViewById(rootView, id);
      if (finishInfo == null) {
        break missingId;
      }

      id = R.id.info_group;
      TextView infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      ConstraintLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.rv_list_scan;
      RecyclerView rvListScan = ViewBindings.findChildViewById(rootView, id);
      if (rvListScan == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; a root of another type would fail
      // this cast with ClassCastException.
      return new ActivityEmoneyPromptRequestBinding((CoordinatorLayout) rootView, addInfo, btnAdd,
          btnBack, btnCancel, btnFinish, btnInv, btnScanCode, cancelInfo, customToolbar, finishInfo,
          infoGroup, infoText, inputCode, layoutCollect, mainAppbar, rvListScan, textTitle);
    }
    // Turns the numeric id of the failed lookup into its full resource name, of the form
    // package:id/entry, so the message names the view. For example, with add_info and btn_add
    // present but btn_back absent, id holds R.id.btn_back here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
