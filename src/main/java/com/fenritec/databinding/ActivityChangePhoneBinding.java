/*
 * Binds the change-phone screen's layout to typed fields. Inflate inflates
 * R.layout.activity_change_phone and passes the root to bind, which finds each required descendant
 * by id and gives them to the private constructor. An instance exists only when all lookups
 * succeed, so every public field is non-null. Otherwise bind throws a NullPointerException naming
 * the first id it could not find. The root ConstraintLayout is held twice: as rootView for getRoot
 * and as the public field parent.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SimpleFormatInputField newPhone;

  @NonNull
  public final TextInputLayout newPhoneContainer;

  @NonNull
  public final RelativeLayout ok;

  /**
   * Same object as the root. Bind takes it from rootView itself rather than by id, so it cannot be
   * the missing view.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final SimpleFormatInputField phone;

  @NonNull
  public final TextInputLayout phoneContainer;

  @NonNull
  public final TextInputEditText phonePrefix;

  @NonNull
  public final TextInputEditText phonePrefix2;

  @NonNull
  public final TextInputLayout prefixContainer;

  @NonNull
  public final TextInputLayout prefixContainer2;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  /**
   * Called only from bind once every lookup is non-null; it stores the references and does nothing
   * else.
   */
  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SimpleFormatInputField newPhone,
      @NonNull TextInputLayout newPhoneContainer, @NonNull RelativeLayout ok,
      @NonNull ConstraintLayout parent, @NonNull SimpleFormatInputField phone,
      @NonNull TextInputLayout phoneContainer, @NonNull TextInputEditText phonePrefix,
      @NonNull TextInputEditText phonePrefix2, @NonNull TextInputLayout prefixContainer,
      @NonNull TextInputLayout prefixContainer2, @NonNull NestedScrollView scroll,
      @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.newPhone = newPhone;
    this.newPhoneContainer = newPhoneContainer;
    this.ok = ok;
    this.parent = parent;
    this.phone = phone;
    this.phoneContainer = phoneContainer;
    this.phonePrefix = phonePrefix;
    this.phonePrefix2 = phonePrefix2;
    this.prefixContainer = prefixContainer;
    this.prefixContainer2 = prefixContainer2;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so addView is never reached with that null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, not parent. Parent,
    // if given, only supplies layout params, and attaching happens below, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null ends the labeled block. For example, with
   * both phone_prefix and scroll absent, the message names phone_prefix.
   */
  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.new_phone;
      // A view with this id but of another class fails the cast with ClassCastException rather
      // than yielding null.
      SimpleFormatInputField newPhone = ViewBindings.findChildViewById(rootView, id);
      if (newPhone == null) {
        break missingId;
      }

      id = R.id.new_phone_container;
      TextInputLayout newPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneContainer == null) {
        break missingId;
      }

      id = R.id.ok;
      RelativeLayout ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // This is not a lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, only after app_bar, new_phone, new_phone_container and ok were all found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.phone;
      SimpleFormatInputField phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_container;
      TextInputLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_prefix;
      TextInputEditText phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      id = R.id.phone_prefix2;
      TextInputEditText phonePrefix2 = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix2 == null) {
        break missingId;
      }

      id = R.id.prefix_container;
      TextInputLayout prefixContainer = ViewBindings.findChildViewById(rootView, id);
      if (prefixContainer == null) {
        break missingId;
      }

      id = R.id.prefix_container2;
      TextInputLayout prefixContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (prefixContainer2 == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if no break happened. The root is cast again for rootView, so rootView and
      // parent refer to the same object.
      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, appBar, newPhone,
          newPhoneContainer, ok, parent, phone, phoneContainer, phonePrefix, phonePrefix2,
          prefixContainer, prefixContainer2, scroll, toolbar);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
