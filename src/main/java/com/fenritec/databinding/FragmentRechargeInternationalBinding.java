/*
 * Binds the fragment_recharge_international layout to typed view references. It is the same scheme
 * as the plain recharge binding, plus a prefix input with its own TextInputLayout and a container
 * named phone_no_container. The inflate methods create the tree and delegate to bind, which
 * resolves twelve children by id in a fixed order and builds the instance only if every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;
import com.fenritec.view.SimpleFormatInputField;

/**
 * Immutable holder whose fields are filled once by the private constructor, so bind and inflate
 * are the only ways to get an instance.
 */
public final class FragmentRechargeInternationalBinding implements ViewBinding {
  /**
   * Top view of the tree. It must be a ConstraintLayout, because bind casts the given root to that
   * class twice.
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
   * Not a looked-up child: bind sets it to the root itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SimpleFormatInputField phoneEt;

  /**
   * Found by id under the root like the other children, so it is a separate ConstraintLayout from
   * the root and from constraintLayout.
   */
  @NonNull
  public final ConstraintLayout phoneNoContainer;

  /**
   * Typed as TextInputEditText, so the view with the prefix id must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final TextInputEditText prefix;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * A second TextInputLayout, distinct from tilPhone. The two are told apart only by their ids,
   * til_prefix and til_phone.
   */
  @NonNull
  public final TextInputLayout tilPrefix;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final TextView validatedscanOkbuttonTxt;

  private FragmentRechargeInternationalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton buttonContacts,
      @NonNull LinearLayout buttonContinue, @NonNull ConstraintLayout constraintLayout,
      @NonNull SimpleFormatInputField phoneEt, @NonNull ConstraintLayout phoneNoContainer,
      @NonNull TextInputEditText prefix, @NonNull NestedScrollView scroll,
      @NonNull TextView textView, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilPrefix, @NonNull CustomToolbarSecondary toolbar,
      @NonNull TextView validatedscanOkbuttonTxt) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonContacts = buttonContacts;
    this.buttonContinue = buttonContinue;
    this.constraintLayout = constraintLayout;
    this.phoneEt = phoneEt;
    this.phoneNoContainer = phoneNoContainer;
    this.prefix = prefix;
    this.scroll = scroll;
    this.textView = textView;
    this.tilPhone = tilPhone;
    this.tilPrefix = tilPrefix;
    this.toolbar = toolbar;
    this.validatedscanOkbuttonTxt = validatedscanOkbuttonTxt;
  }

  /**
   * Returns the root handed to the constructor, the tree that contains all the bound fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the inflated root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return this layout's own root. With
    // true it would return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_recharge_international, parent, false);
    // The root is added to the parent only when the flag is set, and always after inflation, so
    // bind runs on the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that already exists. Each lookup searches the root's descendants, so the ids must
   * lie below rootView and not beside it.
   */
  @NonNull
  public static FragmentRechargeInternationalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The first null lookup breaks out with id still set to that lookup. Later lookups never run,
    // so a tree lacking both prefix and toolbar reports only prefix.
    missingId: {
      id = R.id.app_bar;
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

      // The root serves as constraintLayout, so this step needs no id and cannot fail except
      // through the cast.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.phoneEt;
      SimpleFormatInputField phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_no_container;
      // The generic lookup is cast to ConstraintLayout on assignment, so a view of another class
      // with this id throws ClassCastException rather than the missing-view error.
      ConstraintLayout phoneNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoContainer == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextInputEditText prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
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

      id = R.id.til_prefix;
      TextInputLayout tilPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tilPrefix == null) {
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

      // Reached only after all twelve lookups returned non-null, so no field of the new instance
      // is null.
      return new FragmentRechargeInternationalBinding((ConstraintLayout) rootView, appBar,
          buttonContacts, buttonContinue, constraintLayout, phoneEt, phoneNoContainer, prefix,
          scroll, textView, tilPhone, tilPrefix, toolbar, validatedscanOkbuttonTxt);
    }
    // Reached only through a break. id names the failed lookup, and getResourceName expands it to
    // a name such as package:id/til_prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by that name, so the log shows which layout
    // child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
