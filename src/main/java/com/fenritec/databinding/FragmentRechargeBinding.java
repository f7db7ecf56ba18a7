/*
 * Binds the fragment_recharge layout to typed view references. The inflate methods build the view
 * tree and pass its root to bind. bind looks up each required child by id and stores it in a final
 * field. Callers either inflate a fresh tree or bind one that already exists, then reach widgets
 * through the fields and the tree through getRoot. A child missing from the tree makes bind throw
 * a NullPointerException naming the first missing id, so a partly filled instance is never built.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;
import com.fenritec.view.SimpleFormatInputField;

/**
 * Holds one reference per bound child. The constructor is private and sets every field once, so
 * instances come only from bind or the two inflate methods.
 */
public final class FragmentRechargeBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind casts the root to ConstraintLayout,
   * so the layout's top view has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton buttonContacts;

  @NonNull
  public final LinearLayout buttonContinue;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than searching for a
   * child, so it cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SimpleFormatInputField phoneEt;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final TextView validatedscanOkbuttonTxt;

  private FragmentRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton buttonContacts,
      @NonNull LinearLayout buttonContinue, @NonNull ConstraintLayout constraintLayout,
      @NonNull SimpleFormatInputField phoneEt, @NonNull NestedScrollView scroll,
      @NonNull TextView textView, @NonNull TextInputLayout tilPhone,
      @NonNull CustomToolbarSecondary toolbar, @NonNull TextView validatedscanOkbuttonTxt) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonContacts = buttonContacts;
    this.buttonContinue = buttonContinue;
    this.constraintLayout = constraintLayout;
    this.phoneEt = phoneEt;
    this.scroll = scroll;
    this.textView = textView;
    this.tilPhone = tilPhone;
    this.toolbar = toolbar;
    this.validatedscanOkbuttonTxt = validatedscanOkbuttonTxt;
  }

  /**
   * Returns the root passed to the constructor, the top of the tree that holds every public field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the inflated root itself, which bind
    // needs, instead of the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    // The root is added as the parent's last child only when asked; otherwise the caller decides
    // when it joins a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout. Lookups search below the root, so each id must
   * occur among its descendants.
   */
  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both til_phone and toolbar are
    // missing, only til_phone is reported.
    missingId: {
      id = R.id.app_bar;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class fails with ClassCastException instead of the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonContacts;
      ImageButton buttonContacts = ViewBindings.findChildViewById(rootView, id);
      if (buttonContacts == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      LinearLayout buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // The root itself stands for constraintLayout, so there is no lookup or null check here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validatedscan_okbutton_txt;
      TextView validatedscanOkbuttonTxt = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanOkbuttonTxt == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast again for the private
      // rootView field.
      return new FragmentRechargeBinding((ConstraintLayout) rootView, appBar, buttonContacts,
          buttonContinue, constraintLayout, phoneEt, scroll, textView, tilPhone, toolbar,
          validatedscanOkbuttonTxt);
    }
    // Only the break paths get here, with id holding the lookup that failed. getResourceName turns
    // it into a full name of the form package:id/phoneEt.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. The message is the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
