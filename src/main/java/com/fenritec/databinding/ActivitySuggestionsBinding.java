/*
 * Gives typed access to the suggestions screen's views so callers use fields instead of repeated
 * lookups. Both inflate overloads build the layout and end in bind, and bind can also take a root
 * that was inflated elsewhere. bind looks up each required id below the root in a fixed order and
 * stops at the first one that is absent, throwing an exception that names that id. The binding is
 * only built once every lookup has succeeded, so every field is final and non-null. The root is
 * reachable both through getRoot and as the parent field.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

/**
 * Instances only come from bind, because the constructor is private.
 */
public final class ActivitySuggestionsBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout attachImage;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView limitExp;

  @NonNull
  public final TextView link;

  /**
   * Not a child lookup: bind casts the root view itself into this field, so it and getRoot refer
   * to one view.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextInputEditText phoneBrand;

  @NonNull
  public final TextInputEditText phoneModel;

  @NonNull
  public final ImageView pictureThumbnail;

  @NonNull
  public final ImageView removeCapture;

  @NonNull
  public final RelativeLayout sendButton;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final TextInputEditText suggestionEt;

  @NonNull
  public final TextInputEditText systemVersion;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPhoneBrand;

  @NonNull
  public final TextInputLayout tilPhoneModel;

  @NonNull
  public final TextInputLayout tilSuggestion;

  @NonNull
  public final TextInputLayout tilSystemVersion;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  /**
   * Stores the references exactly as bind hands them over and does no checks of its own, since
   * bind has already rejected any missing view.
   */
  private ActivitySuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actLayout, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout attachImage, @NonNull TextInputEditText email,
      @NonNull TextView limitExp, @NonNull TextView link, @NonNull ConstraintLayout parent,
      @NonNull TextInputEditText phoneBrand, @NonNull TextInputEditText phoneModel,
      @NonNull ImageView pictureThumbnail, @NonNull ImageView removeCapture,
      @NonNull RelativeLayout sendButton, @NonNull Spinner subjectSpinner,
      @NonNull TextInputEditText suggestionEt, @NonNull TextInputEditText systemVersion,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPhoneBrand,
      @NonNull TextInputLayout tilPhoneModel, @NonNull TextInputLayout tilSuggestion,
      @NonNull TextInputLayout tilSystemVersion, @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.actLayout = actLayout;
    this.appBar = appBar;
    this.attachImage = attachImage;
    this.email = email;
    this.limitExp = limitExp;
    this.link = link;
    this.parent = parent;
    this.phoneBrand = phoneBrand;
    this.phoneModel = phoneModel;
    this.pictureThumbnail = pictureThumbnail;
    this.removeCapture = removeCapture;
    this.sendButton = sendButton;
    this.subjectSpinner = subjectSpinner;
    this.suggestionEt = suggestionEt;
    this.systemVersion = systemVersion;
    this.tilEmail = tilEmail;
    this.tilPhoneBrand = tilPhoneBrand;
    this.tilPhoneModel = tilPhoneModel;
    this.tilSuggestion = tilSuggestion;
    this.tilSystemVersion = tilSystemVersion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a container,
    // which suits a root that will be set as the whole content of an activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is held off, so the inflater can give the root layout
    // parameters from that parent but does not add it, and the explicit addView below decides that
    // instead.
    View root = inflater.inflate(R.layout.activity_suggestions, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly and would throw NullPointerException for null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if an id is missing the exception comes after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break leaves this block and falls through to the throw below, with id still holding the
    // lookup that failed; the only way out without an exception is the return at the end of the
    // block.
    missingId: {
      id = R.id.act_layout;
      // The lookup is generic, so the result is cast to the declared type; a view found under this
      // id with another type fails with ClassCastException, not with the missing-view error.
      ConstraintLayout actLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLayout == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.attach_image;
      LinearLayout attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.limit_exp;
      TextView limitExp = ViewBindings.findChildViewById(rootView, id);
      if (limitExp == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // No id is set and there is no null check here, because the root itself is used; a root that
      // is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.phone_brand;
      TextInputEditText phoneBrand = ViewBindings.findChildViewById(rootView, id);
      if (phoneBrand == null) {
        break missingId;
      }

      id = R.id.phone_model;
      TextInputEditText phoneModel = ViewBindings.findChildViewById(rootView, id);
      if (phoneModel == null) {
        break missingId;
      }

      id = R.id.picture_thumbnail;
      ImageView pictureThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (pictureThumbnail == null) {
        break missingId;
      }

      id = R.id.remove_capture;
      ImageView removeCapture = ViewBindings.findChildViewById(rootView, id);
      if (removeCapture == null) {
        break missingId;
      }

      id = R.id.send_button;
      RelativeLayout sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.subject_spinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      id = R.id.suggestion_et;
      TextInputEditText suggestionEt = ViewBindings.findChildViewById(rootView, id);
      if (suggestionEt == null) {
        break missingId;
      }

      id = R.id.system_version;
      TextInputEditText systemVersion = ViewBindings.findChildViewById(rootView, id);
      if (systemVersion == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_phone_brand;
      TextInputLayout tilPhoneBrand = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneBrand == null) {
        break missingId;
      }

      id = R.id.til_phone_model;
      TextInputLayout tilPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneModel == null) {
        break missingId;
      }

      id = R.id.til_suggestion;
      TextInputLayout tilSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tilSuggestion == null) {
        break missingId;
      }

      id = R.id.til_system_version;
      TextInputLayout tilSystemVersion = ViewBindings.findChildViewById(rootView, id);
      if (tilSystemVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null. The root is cast again for the
      // private rootView field.
      return new ActivitySuggestionsBinding((ConstraintLayout) rootView, actLayout, appBar,
          attachImage, email, limitExp, link, parent, phoneBrand, phoneModel, pictureThumbnail,
          removeCapture, sendButton, subjectSpinner, suggestionEt, systemVersion, tilEmail,
          tilPhoneBrand, tilPhoneModel, tilSuggestion, tilSystemVersion, toolbar);
    }
    // Turns the failed id into its full resource name in the package:type/entry form; for example,
    // if the email view is missing, id is R.id.email and the message ends in a name with type id
    // and entry email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
