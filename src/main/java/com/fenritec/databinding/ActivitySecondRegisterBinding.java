/*
 * Gives typed access to the views of the second registration layout: phone and code input fields
 * with their TextInputLayout wrappers, a scroll container, labels, a toolbar and a next button.
 * Both inflate overloads build the tree and pass its root to bind. bind checks each id below the
 * root in a fixed order and fails on the first one that is missing. The root ConstraintLayout is
 * exposed twice, once through getRoot() and once as the parent field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbar;
import com.fenritec.view.SimpleFormatInputField;

public final class ActivitySecondRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonNext;

  @NonNull
  public final TextInputEditText code;

  /**
   * This field holds the same object as rootView, because bind sets both from the one root view
   * passed in.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final SimpleFormatInputField phoneEt;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final ConstraintLayout setPhoneContainer;

  @NonNull
  public final TextView step1Tv;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvButton;

  /**
   * Only bind calls this constructor, and only with views it has already checked for null.
   */
  private ActivitySecondRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonNext,
      @NonNull TextInputEditText code, @NonNull ConstraintLayout parent,
      @NonNull SimpleFormatInputField phoneEt, @NonNull NestedScrollView scroll,
      @NonNull TextView sendCodeText, @NonNull ConstraintLayout setPhoneContainer,
      @NonNull TextView step1Tv, @NonNull TextInputLayout tilCode, @NonNull TextInputLayout tilPhone,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonNext = buttonNext;
    this.code = code;
    this.parent = parent;
    this.phoneEt = phoneEt;
    this.scroll = scroll;
    this.sendCodeText = sendCodeText;
    this.setPhoneContainer = setPhoneContainer;
    this.step1Tv = step1Tv;
    this.tilCode = tilCode;
    this.tilPhone = tilPhone;
    this.toolbar = toolbar;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root stands alone until the caller
   * places it.
   */
  @NonNull
  public static ActivitySecondRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. When attachToParent is true, addView is
   * also called on parent, so it must be non-null then.
   */
  @NonNull
  public static ActivitySecondRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_second_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order matches the field order. When several ids are absent, the error names the one
   * that comes earliest in this sequence, for example app_bar before toolbar.
   */
  @NonNull
  public static ActivitySecondRegisterBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id for the error below.
    int id;
    missingId: {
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

      id = R.id.code;
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // parent gets no lookup and no null check because it is the root itself, cast to
      // ConstraintLayout. The child search used elsewhere would not match the root view.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // The generic lookup takes its target type from this declaration. A view of another class
      // under this id would therefore throw ClassCastException on assignment rather than give
      // null.
      id = R.id.phoneEt;
      SimpleFormatInputField phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.send_code_text;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.set_phone_container;
      ConstraintLayout setPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (setPhoneContainer == null) {
        break missingId;
      }

      id = R.id.step_1_tv;
      TextView step1Tv = ViewBindings.findChildViewById(rootView, id);
      if (step1Tv == null) {
        break missingId;
      }

      id = R.id.til_code;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through the earlier cast, as parent, so the two
      // fields refer to the same view.
      return new ActivitySecondRegisterBinding((ConstraintLayout) rootView, appBar, buttonNext,
          code, parent, phoneEt, scroll, sendCodeText, setPhoneContainer, step1Tv, tilCode, tilPhone,
          toolbar, tvButton);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
