/*
 * Binds the activity_demo_on_boading layout: a LinearLayout, a TextView, a ViewPager and an
 * included view wrapped in its own binding. inflate creates the layout and passes its root to
 * bind. bind finds the four required children in order and throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenritec.R;

public final class ActivityDemoOnBoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnContinue;

  /**
   * Binding of the included progress_view layout, not the raw view.
   */
  @NonNull
  public final CustomOnBoardingStepsBinding progressView;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ViewPager viewpager;

  private ActivityDemoOnBoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContinue, @NonNull CustomOnBoardingStepsBinding progressView,
      @NonNull TextView skip, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.progressView = progressView;
    this.skip = skip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoOnBoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoOnBoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_demo_on_boading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoOnBoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // id is set before each search, so it names the missing view after a break.
      id = R.id.btn_continue;
      LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Found as a plain View because it is the root of an included layout;
      // CustomOnBoardingStepsBinding maps its children.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      CustomOnBoardingStepsBinding binding_progressView = CustomOnBoardingStepsBinding.bind(progressView);

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // No field aliases the root here, so this cast only feeds getRoot. It throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDemoOnBoadingBinding((ConstraintLayout) rootView, btnContinue,
          binding_progressView, skip, viewpager);
    }
    // Example: if skip is absent, btn_continue and progress_view pass, id stays at R.id.skip, and
    // its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
