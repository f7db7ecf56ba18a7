/*
 * Gives typed access to the views of the activity_view_car_documents layout: four text views, four
 * separator views, an app bar, a toolbar and two ConstraintLayouts. Both inflate overloads hand
 * the inflated root to bind. bind looks up each id in a fixed order and builds an instance only
 * after all of them are found, so every public field is non-null. The coordinatorLayout field is
 * not looked up: bind takes it directly from the root, so it is the same object as rootView.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityViewCarDocumentsBinding implements ViewBinding {
  /**
   * Root of the tree. The same object is also exposed as coordinatorLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView casco;

  /**
   * This is the cast root view, not a child found by id, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  /**
   * Found under R.id.parent. It is a child ConstraintLayout, and it is not related to the parent
   * argument of inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView rca;

  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final View sep3;

  @NonNull
  public final View sep4;

  @NonNull
  public final TextView talon;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final TextView vignete;

  private ActivityViewCarDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView casco,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull ConstraintLayout parent,
      @NonNull TextView rca, @NonNull View sep1, @NonNull View sep2, @NonNull View sep3,
      @NonNull View sep4, @NonNull TextView talon, @NonNull CustomToolbarSecondary toolbar,
      @NonNull TextView vignete) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.casco = casco;
    this.coordinatorLayout = coordinatorLayout;
    this.parent = parent;
    this.rca = rca;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.sep3 = sep3;
    this.sep4 = sep4;
    this.talon = talon;
    this.toolbar = toolbar;
    this.vignete = vignete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewCarDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCarDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root. Attaching happens by hand
    // below, and a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_view_car_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewCarDocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.casco;
      TextView casco = ViewBindings.findChildViewById(rootView, id);
      if (casco == null) {
        break missingId;
      }

      // This step makes no lookup, so id keeps the casco id. The cast runs before parent is
      // checked, so a root that is not a ConstraintLayout throws ClassCastException even when
      // later views are also missing.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.rca;
      TextView rca = ViewBindings.findChildViewById(rootView, id);
      if (rca == null) {
        break missingId;
      }

      id = R.id.sep1;
      View sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.sep2;
      View sep2 = ViewBindings.findChildViewById(rootView, id);
      if (sep2 == null) {
        break missingId;
      }

      id = R.id.sep3;
      View sep3 = ViewBindings.findChildViewById(rootView, id);
      if (sep3 == null) {
        break missingId;
      }

      id = R.id.sep4;
      View sep4 = ViewBindings.findChildViewById(rootView, id);
      if (sep4 == null) {
        break missingId;
      }

      id = R.id.talon;
      TextView talon = ViewBindings.findChildViewById(rootView, id);
      if (talon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vignete;
      TextView vignete = ViewBindings.findChildViewById(rootView, id);
      if (vignete == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through coordinatorLayout, and both
      // refer to one object.
      return new ActivityViewCarDocumentsBinding((ConstraintLayout) rootView, appBar, casco,
          coordinatorLayout, parent, rca, sep1, sep2, sep3, sep4, talon, toolbar, vignete);
    }
    // id holds the failed lookup's id, which getResourceName turns into package:id/entry form; for
    // example, a missing sep3 gives a message ending in id/sep3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
