/*
 * Binds the activity_delete_account layout to final, typed fields, so callers reach its views
 * directly. inflate always creates the layout unattached and passes the root to bind, then
 * attaches it to a parent only when asked. bind searches for eleven required children in a fixed
 * order. It aborts on the first one absent, using that view's resource name, and otherwise builds
 * the object through the private constructor.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout deleteButton;

  /**
   * Alias of the root, filled by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Declared with the custom SimpleFormatInputField type, so the view found under phoneEt must be
   * of that class or the cast in bind fails.
   */
  @NonNull
  public final SimpleFormatInputField phoneEt;

  @NonNull
  public final ConstraintLayout phoneNoContainer;

  @NonNull
  public final TextInputEditText prefix;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPrefix;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  /**
   * Only bind calls this, with every lookup already checked for null.
   */
  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout deleteButton,
      @NonNull ConstraintLayout parent, @NonNull SimpleFormatInputField phoneEt,
      @NonNull ConstraintLayout phoneNoContainer, @NonNull TextInputEditText prefix,
      @NonNull NestedScrollView scroll, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilPrefix, @NonNull TextView title, @NonNull TextView titleTxt,
      @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.deleteButton = deleteButton;
    this.parent = parent;
    this.phoneEt = phoneEt;
    this.phoneNoContainer = phoneNoContainer;
    this.prefix = prefix;
    this.scroll = scroll;
    this.tilPhone = tilPhone;
    this.tilPrefix = tilPrefix;
    this.title = title;
    this.titleTxt = titleTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns the layout root, which bind needs, while
    // the parent still supplies layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // id is set before each search, so it names the absent view when a break leaves the block.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.delete_button;
      RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Cast of the root itself. It throws ClassCastException if the layout root is another class,
      // before any later lookup runs.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.phoneEt;
      SimpleFormatInputField phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_no_container;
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // title and title_txt are separate ids, and both must be present for bind to succeed.
      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found their view.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, appBar, deleteButton,
          parent, phoneEt, phoneNoContainer, prefix, scroll, tilPhone, tilPrefix, title, titleTxt,
          toolbar);
    }
    // Example: with title_txt absent, the nine earlier lookups pass and id remains R.id.title_txt.
    // getResourceName then gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block. A layout that lacks a view
    // fails at bind rather than at a later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
