/*
 * Holds typed references to the views of the custom_register_steps layout: a RelativeLayout root
 * and fourteen children found by id, named as three step layouts, each with a circle and a text
 * view, plus two lines and three more text views. Callers either inflate the layout with one of
 * the two inflate methods or pass an already inflated root to bind. Both routes end in bind, which
 * looks up every id and only then calls the private constructor. A binding object therefore exists
 * only when all fourteen children were found, and its fields never change after construction.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class CustomRegisterStepsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and handed out through getRoot, which returns
   * it as a RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final LinearLayout step1Circle;

  @NonNull
  public final RelativeLayout step1Layout;

  @NonNull
  public final TextView step1Tv;

  @NonNull
  public final LinearLayout step2Circle;

  @NonNull
  public final RelativeLayout step2Layout;

  @NonNull
  public final TextView step2Tv;

  @NonNull
  public final LinearLayout step3Circle;

  @NonNull
  public final RelativeLayout step3Layout;

  @NonNull
  public final TextView step3Tv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twoTv;

  /**
   * Private, so bind is the only way to create an instance. It just stores each argument, so every
   * field refers to the view bind found for it.
   */
  private CustomRegisterStepsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull TextView oneTv, @NonNull LinearLayout step1Circle,
      @NonNull RelativeLayout step1Layout, @NonNull TextView step1Tv,
      @NonNull LinearLayout step2Circle, @NonNull RelativeLayout step2Layout,
      @NonNull TextView step2Tv, @NonNull LinearLayout step3Circle,
      @NonNull RelativeLayout step3Layout, @NonNull TextView step3Tv, @NonNull TextView threeTv,
      @NonNull TextView twoTv) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.oneTv = oneTv;
    this.step1Circle = step1Circle;
    this.step1Layout = step1Layout;
    this.step1Tv = step1Tv;
    this.step2Circle = step2Circle;
    this.step2Layout = step2Layout;
    this.step2Tv = step2Tv;
    this.step3Circle = step3Circle;
    this.step3Layout = step3Layout;
    this.step3Tv = step3Tv;
    this.threeTv = threeTv;
    this.twoTv = twoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static CustomRegisterStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only so it can build the root's layout params; attaching is done
   * separately by addView. With attachToParent true, parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static CustomRegisterStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_register_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen ids in a fixed order and stops at the first one missing. The cast of
   * rootView to RelativeLayout comes only after every lookup has succeeded, so a missing view is
   * reported before a wrong root type would throw a ClassCastException.
   */
  @NonNull
  public static CustomRegisterStepsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view not found, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.one_tv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.step_1_circle;
      LinearLayout step1Circle = ViewBindings.findChildViewById(rootView, id);
      if (step1Circle == null) {
        break missingId;
      }

      id = R.id.step1_layout;
      RelativeLayout step1Layout = ViewBindings.findChildViewById(rootView, id);
      if (step1Layout == null) {
        break missingId;
      }

      id = R.id.step_1_tv;
      TextView step1Tv = ViewBindings.findChildViewById(rootView, id);
      if (step1Tv == null) {
        break missingId;
      }

      id = R.id.step_2_circle;
      LinearLayout step2Circle = ViewBindings.findChildViewById(rootView, id);
      if (step2Circle == null) {
        break missingId;
      }

      id = R.id.step2_layout;
      RelativeLayout step2Layout = ViewBindings.findChildViewById(rootView, id);
      if (step2Layout == null) {
        break missingId;
      }

      id = R.id.step_2_tv;
      TextView step2Tv = ViewBindings.findChildViewById(rootView, id);
      if (step2Tv == null) {
        break missingId;
      }

      id = R.id.step_3_circle;
      LinearLayout step3Circle = ViewBindings.findChildViewById(rootView, id);
      if (step3Circle == null) {
        break missingId;
      }

      id = R.id.step3_layout;
      RelativeLayout step3Layout = ViewBindings.findChildViewById(rootView, id);
      if (step3Layout == null) {
        break missingId;
      }

      id = R.id.step_3_tv;
      TextView step3Tv = ViewBindings.findChildViewById(rootView, id);
      if (step3Tv == null) {
        break missingId;
      }

      id = R.id.three_tv;
      TextView threeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.two_tv;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view, which is why the constructor can
      // take each one as non-null.
      return new CustomRegisterStepsBinding((RelativeLayout) rootView, line1, line2, oneTv,
          step1Circle, step1Layout, step1Tv, step2Circle, step2Layout, step2Tv, step3Circle,
          step3Layout, step3Tv, threeTv, twoTv);
    }
    // Example: if line1 and line2 are found but one_tv is not, id still holds one_tv's id.
    // getResourceName turns it into a name of the form package:id/one_tv, and the exception
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
