/*
 * Holds typed references to the views of the language screen layout. The inflate overloads build
 * the tree and pass its root to bind, which looks up eight child views by ID and hands them to the
 * private constructor, or names the first missing ID in a NullPointerException.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * langEn, langRo, rbtnLangEn and rbtnLangRo are bound as four independent fields; bind only
   * stores them and attaches no listeners or links between a row and its radio button.
   */
  @NonNull
  public final ConstraintLayout langEn;

  @NonNull
  public final ConstraintLayout langRo;

  @NonNull
  public final RadioButton rbtnLangEn;

  @NonNull
  public final RadioButton rbtnLangRo;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  /**
   * viewFirst and viewSecond are typed as plain View, so any view class under those IDs binds
   * without a cast failure.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout langEn, @NonNull ConstraintLayout langRo,
      @NonNull RadioButton rbtnLangEn, @NonNull RadioButton rbtnLangRo,
      @NonNull CustomToolbarSecondary toolbar, @NonNull View viewFirst, @NonNull View viewSecond) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.langEn = langEn;
    this.langRo = langRo;
    this.rbtnLangEn = rbtnLangEn;
    this.rbtnLangRo = rbtnLangRo;
    this.toolbar = toolbar;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the layout's own root, not parent, is returned and
    // bound; the manual addView below then requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that ID; for example, if
    // only lang_ro is absent, app_bar and lang_en are found first and the message names lang_ro.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.lang_en;
      ConstraintLayout langEn = ViewBindings.findChildViewById(rootView, id);
      if (langEn == null) {
        break missingId;
      }

      id = R.id.lang_ro;
      ConstraintLayout langRo = ViewBindings.findChildViewById(rootView, id);
      if (langRo == null) {
        break missingId;
      }

      id = R.id.rbtn_lang_en;
      RadioButton rbtnLangEn = ViewBindings.findChildViewById(rootView, id);
      if (rbtnLangEn == null) {
        break missingId;
      }

      id = R.id.rbtn_lang_ro;
      RadioButton rbtnLangRo = ViewBindings.findChildViewById(rootView, id);
      if (rbtnLangRo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_first;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.view_second;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, appBar, langEn, langRo,
          rbtnLangEn, rbtnLangRo, toolbar, viewFirst, viewSecond);
    }
    // Reached only through a break; the resolved resource name makes the message identify the
    // layout ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
