/*
 * Gives typed access to the views of the activity_validatedscan layout, covering nineteen views
 * that include two Lottie animation views, a RecyclerView, a CircularProgressTimer and a
 * CustomToolbar. Both inflate overloads create the view tree and pass its root to bind. bind looks
 * up each view in a fixed order. It builds an instance through the private constructor only after
 * all nineteen lookups return non-null, so no public field is ever null. The first missing id ends
 * binding with a NullPointerException that carries that id's resource name. Unlike the other
 * bindings in this package, this one holds no nested binding; every field is a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CircularProgressTimer;
import com.fenritec.view.CustomToolbar;

public final class ActivityValidatedscanBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so a different top-level element
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Declared as the project's CircularProgressTimer. The layout element with id custom_progress
   * must be that class or a subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final CircularProgressTimer customProgress;

  @NonNull
  public final LinearLayout frameConnecting;

  @NonNull
  public final LinearLayout frameValidate;

  /**
   * This field and validatedscanConnectingGif are Lottie LottieAnimationView instances. The
   * binding only holds the references and starts no animation.
   */
  @NonNull
  public final LottieAnimationView imgOutputApp24;

  /**
   * The id is written recyclerView in the layout, unlike the snake_case ids used for every other
   * view here, and the field name matches it as written.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textInfoTimer;

  @NonNull
  public final TextView textInfoValidate;

  @NonNull
  public final LottieAnimationView validatedscanConnectingGif;

  @NonNull
  public final LinearLayout validatedscanContent;

  @NonNull
  public final LinearLayout validatedscanContentPreview;

  @NonNull
  public final TextView validatedscanCountdownLabel;

  @NonNull
  public final TextView validatedscanCountdowntimer;

  @NonNull
  public final TextView validatedscanHead;

  @NonNull
  public final ConstraintLayout validatedscanHeader;

  @NonNull
  public final TextView validatedscanOffertitle;

  @NonNull
  public final TextView validatedscanText2;

  /**
   * Typed as CustomToolbar, whereas the other bindings in this package use CustomToolbarSecondary.
   * The layout must declare the matching class under validatedscan_toolbar.
   */
  @NonNull
  public final CustomToolbar validatedscanToolbar;

  /**
   * The constructor is private, so bind is the only caller, and bind calls it only after every
   * view has been found with the declared type.
   */
  private ActivityValidatedscanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CircularProgressTimer customProgress,
      @NonNull LinearLayout frameConnecting, @NonNull LinearLayout frameValidate,
      @NonNull LottieAnimationView imgOutputApp24, @NonNull RecyclerView recyclerView,
      @NonNull TextView textInfo, @NonNull TextView textInfoTimer,
      @NonNull TextView textInfoValidate, @NonNull LottieAnimationView validatedscanConnectingGif,
      @NonNull LinearLayout validatedscanContent,
      @NonNull LinearLayout validatedscanContentPreview,
      @NonNull TextView validatedscanCountdownLabel,
      @NonNull TextView validatedscanCountdowntimer, @NonNull TextView validatedscanHead,
      @NonNull ConstraintLayout validatedscanHeader, @NonNull TextView validatedscanOffertitle,
      @NonNull TextView validatedscanText2, @NonNull CustomToolbar validatedscanToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customProgress = customProgress;
    this.frameConnecting = frameConnecting;
    this.frameValidate = frameValidate;
    this.imgOutputApp24 = imgOutputApp24;
    this.recyclerView = recyclerView;
    this.textInfo = textInfo;
    this.textInfoTimer = textInfoTimer;
    this.textInfoValidate = textInfoValidate;
    this.validatedscanConnectingGif = validatedscanConnectingGif;
    this.validatedscanContent = validatedscanContent;
    this.validatedscanContentPreview = validatedscanContentPreview;
    this.validatedscanCountdownLabel = validatedscanCountdownLabel;
    this.validatedscanCountdowntimer = validatedscanCountdowntimer;
    this.validatedscanHead = validatedscanHead;
    this.validatedscanHeader = validatedscanHeader;
    this.validatedscanOffertitle = validatedscanOffertitle;
    this.validatedscanText2 = validatedscanText2;
    this.validatedscanToolbar = validatedscanToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityValidatedscanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidatedscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent. A
    // non-null parent still supplies layout params, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_validatedscan, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidatedscanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The typed local means a view with this id but the wrong class throws ClassCastException
      // here instead of taking the break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.custom_progress;
      CircularProgressTimer customProgress = ViewBindings.findChildViewById(rootView, id);
      if (customProgress == null) {
        break missingId;
      }

      id = R.id.frame_connecting;
      LinearLayout frameConnecting = ViewBindings.findChildViewById(rootView, id);
      if (frameConnecting == null) {
        break missingId;
      }

      id = R.id.frame_validate;
      LinearLayout frameValidate = ViewBindings.findChildViewById(rootView, id);
      if (frameValidate == null) {
        break missingId;
      }

      id = R.id.img_output_app24;
      LottieAnimationView imgOutputApp24 = ViewBindings.findChildViewById(rootView, id);
      if (imgOutputApp24 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_info_timer;
      TextView textInfoTimer = ViewBindings.findChildViewById(rootView, id);
      if (textInfoTimer == null) {
        break missingId;
      }

      id = R.id.text_info_validate;
      TextView textInfoValidate = ViewBindings.findChildViewById(rootView, id);
      if (textInfoValidate == null) {
        break missingId;
      }

      id = R.id.validatedscan_connecting_gif;
      LottieAnimationView validatedscanConnectingGif = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanConnectingGif == null) {
        break missingId;
      }

      id = R.id.validatedscan_content;
      LinearLayout validatedscanContent = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanContent == null) {
        break missingId;
      }

      id = R.id.validatedscan_content_preview;
      LinearLayout validatedscanContentPreview = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanContentPreview == null) {
        break missingId;
      }

      id = R.id.validatedscan_countdown_label;
      TextView validatedscanCountdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanCountdownLabel == null) {
        break missingId;
      }

      id = R.id.validatedscan_countdowntimer;
      TextView validatedscanCountdowntimer = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanCountdowntimer == null) {
        break missingId;
      }

      id = R.id.validatedscan_head;
      TextView validatedscanHead = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanHead == null) {
        break missingId;
      }

      id = R.id.validatedscan_header;
      ConstraintLayout validatedscanHeader = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanHeader == null) {
        break missingId;
      }

      id = R.id.validatedscan_offertitle;
      TextView validatedscanOffertitle = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanOffertitle == null) {
        break missingId;
      }

      id = R.id.validatedscan_text2;
      TextView validatedscanText2 = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanText2 == null) {
        break missingId;
      }

      id = R.id.validatedscan_toolbar;
      CustomToolbar validatedscanToolbar = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanToolbar == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups have succeeded. The cast fails if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityValidatedscanBinding((ConstraintLayout) rootView, appBar, customProgress,
          frameConnecting, frameValidate, imgOutputApp24, recyclerView, textInfo, textInfoTimer,
          textInfoValidate, validatedscanConnectingGif, validatedscanContent,
          validatedscanContentPreview, validatedscanCountdownLabel, validatedscanCountdowntimer,
          validatedscanHead, validatedscanHeader, validatedscanOffertitle, validatedscanText2,
          validatedscanToolbar);
    }
    // id is the id of the lookup that failed. getResourceName turns it into package:id/entry form;
    // for example, a missing recyclerView gives a message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
