/*
 * Wraps an inflated custom_on_boarding_steps layout with a LinearLayout root and exposes five
 * ImageViews, step1 to step5, as final fields. Both inflate overloads end in bind, which also
 * wraps a view already inflated from that layout. bind resolves the five ids in order from step1
 * to step5 before constructing. A returned binding therefore never holds a null view, and the
 * lowest-numbered missing step is the one named in the exception.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

/**
 * This is OnBoarding Steps for custom layout binding.
 */
public final class CustomOnBoardingStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final ImageView step3;

  @NonNull
  public final ImageView step4;

  @NonNull
  public final ImageView step5;

  private CustomOnBoardingStepsBinding(@NonNull LinearLayout rootView, @NonNull ImageView step1,
      @NonNull ImageView step2, @NonNull ImageView step3, @NonNull ImageView step4,
      @NonNull ImageView step5) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOnBoardingStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's layout_ attributes, since no container
    // exists to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOnBoardingStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take that parent's layout params
    // while returning the inflated view; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_on_boarding_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOnBoardingStepsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw below, with id holding the failed step's id. For example,
    // if step3 and step5 are missing, step3 is reported.
    missingId: {
      id = R.id.step1;
      ImageView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      ImageView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      ImageView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step5;
      ImageView step5 = ViewBindings.findChildViewById(rootView, id);
      if (step5 == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five lookups succeed, so a wrong root type
      // fails with ClassCastException rather than the missing-view exception.
      return new CustomOnBoardingStepsBinding((LinearLayout) rootView, step1, step2, step3, step4,
          step5);
    }
    // getResourceName converts the int id into its package:type/entry name so the message names
    // the missing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
