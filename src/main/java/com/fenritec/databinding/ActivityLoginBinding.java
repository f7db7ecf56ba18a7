/*
 * Holds typed references to the views of the login screen so callers reach each view through a
 * field instead of repeated id lookups. inflate builds the view tree from R.layout.activity_login,
 * adds it to a parent if asked, and then passes the root to bind. bind looks up each child id in a
 * fixed order and builds the object only when all of them are found. The root must be a
 * ConstraintLayout, and it is exposed both through getRoot and through the parent field. All
 * fields are final, so one instance stays tied to one inflated tree.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;
import com.fenritec.view.pinView.CirclePinField;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fbLoginButton;

  @NonNull
  public final ImageButton googleLoginButton;

  @NonNull
  public final ImageButton imgAmprenta;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView infoContact;

  @NonNull
  public final TextView infoTypeAlternatives;

  @NonNull
  public final TextView labelLoginactivityEnterPin;

  @NonNull
  public final ConstraintLayout layoutPin;

  @NonNull
  public final ConstraintLayout llAlternativesLogin;

  @NonNull
  public final ConstraintLayout llInput;

  @NonNull
  public final TextView loginactivityForgotpassword;

  @NonNull
  public final ConstraintLayout loginactivityInputContainer;

  @NonNull
  public final LinearLayout loginactivityLogincontainer;

  @NonNull
  public final RelativeLayout loginactivityNfcBackground;

  /**
   * Custom PIN view from the app's own view package; this class only stores the reference and adds
   * no behaviour to it.
   */
  @NonNull
  public final CirclePinField loginactivityPasswordEt;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout, so parent and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView placeHolder;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView txtContactPhone;

  /**
   * Private, so every instance comes from bind, which passes only references it has already
   * checked for null; the constructor just stores them.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton fbLoginButton,
      @NonNull ImageButton googleLoginButton, @NonNull ImageButton imgAmprenta,
      @NonNull ImageView imgLogo, @NonNull TextView infoContact, @NonNull TextView infoTypeAlternatives,
      @NonNull TextView labelLoginactivityEnterPin, @NonNull ConstraintLayout layoutPin,
      @NonNull ConstraintLayout llAlternativesLogin, @NonNull ConstraintLayout llInput,
      @NonNull TextView loginactivityForgotpassword,
      @NonNull ConstraintLayout loginactivityInputContainer,
      @NonNull LinearLayout loginactivityLogincontainer,
      @NonNull RelativeLayout loginactivityNfcBackground,
      @NonNull CirclePinField loginactivityPasswordEt, @NonNull ConstraintLayout parent,
      @NonNull TextView placeHolder, @NonNull CircleImageView profileImage,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvButton,
      @NonNull TextView txtContactPhone) {
    this.rootView = rootView;
    this.fbLoginButton = fbLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.imgAmprenta = imgAmprenta;
    this.imgLogo = imgLogo;
    this.infoContact = infoContact;
    this.infoTypeAlternatives = infoTypeAlternatives;
    this.labelLoginactivityEnterPin = labelLoginactivityEnterPin;
    this.layoutPin = layoutPin;
    this.llAlternativesLogin = llAlternativesLogin;
    this.llInput = llInput;
    this.loginactivityForgotpassword = loginactivityForgotpassword;
    this.loginactivityInputContainer = loginactivityInputContainer;
    this.loginactivityLogincontainer = loginactivityLogincontainer;
    this.loginactivityNfcBackground = loginactivityNfcBackground;
    this.loginactivityPasswordEt = loginactivityPasswordEt;
    this.parent = parent;
    this.placeHolder = placeHolder;
    this.profileImage = profileImage;
    this.scrollview = scrollview;
    this.tvButton = tvButton;
    this.txtContactPhone = txtContactPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree stays detached and its root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater uses it only to build matching
    // layout params. Attaching is done separately by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the root was attached.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with every listed id somewhere beneath it. A root
   * of another type fails the cast with ClassCastException, and a missing id fails with
   * NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup stores its id before the search, so after a break id still names the view that
      // failed. Only the first missing view in this order is reported, and later ones are not
      // checked. Example: if img_logo is absent, the four lookups before it succeed, id is left at
      // R.id.img_logo, and the message names that entry.
      id = R.id.fb_login_button;
      ImageButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.google_login_button;
      ImageButton googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.img_amprenta;
      ImageButton imgAmprenta = ViewBindings.findChildViewById(rootView, id);
      if (imgAmprenta == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.info_contact;
      TextView infoContact = ViewBindings.findChildViewById(rootView, id);
      if (infoContact == null) {
        break missingId;
      }

      id = R.id.info_type_alternatives;
      TextView infoTypeAlternatives = ViewBindings.findChildViewById(rootView, id);
      if (infoTypeAlternatives == null) {
        break missingId;
      }

      id = R.id.label_loginactivity_enter_pin;
      TextView labelLoginactivityEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (labelLoginactivityEnterPin == null) {
        break missingId;
      }

      id = R.id.layout_pin;
      ConstraintLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.ll_alternatives_login;
      ConstraintLayout llAlternativesLogin = ViewBindings.findChildViewById(rootView, id);
      if (llAlternativesLogin == null) {
        break missingId;
      }

      id = R.id.ll_input;
      ConstraintLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.loginactivity_forgotpassword;
      TextView loginactivityForgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (loginactivityForgotpassword == null) {
        break missingId;
      }

      id = R.id.loginactivity_input_container;
      ConstraintLayout loginactivityInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginactivityInputContainer == null) {
        break missingId;
      }

      id = R.id.loginactivity_logincontainer;
      LinearLayout loginactivityLogincontainer = ViewBindings.findChildViewById(rootView, id);
      if (loginactivityLogincontainer == null) {
        break missingId;
      }

      id = R.id.loginactivity_nfc_background;
      RelativeLayout loginactivityNfcBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginactivityNfcBackground == null) {
        break missingId;
      }

      id = R.id.loginactivity_password_et;
      CirclePinField loginactivityPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (loginactivityPasswordEt == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for, so this step cannot break out of the
      // block.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.placeHolder;
      TextView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.txt_contact_phone;
      TextView txtContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtContactPhone == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new ActivityLoginBinding((ConstraintLayout) rootView, fbLoginButton, googleLoginButton,
          imgAmprenta, imgLogo, infoContact, infoTypeAlternatives, labelLoginactivityEnterPin,
          layoutPin, llAlternativesLogin, llInput, loginactivityForgotpassword,
          loginactivityInputContainer, loginactivityLogincontainer, loginactivityNfcBackground,
          loginactivityPasswordEt, parent, placeHolder, profileImage, scrollview, tvButton,
          txtContactPhone);
    }
    // getResourceName returns the full name in package:type/entry form, such as
    // com.fenritec:id/img_logo, so the message points to the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here means the layout lacks a required view, not that an argument
    // was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
