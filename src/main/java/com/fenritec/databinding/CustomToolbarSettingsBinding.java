/*
 * Holds typed references to the views of the custom_toolbar_settings layout, whose root is a
 * Toolbar rather than an AppBarLayout and has no public field of its own. The inflate methods
 * create the tree and call bind. bind finds six children by id and only then casts the root and
 * calls the private constructor.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class CustomToolbarSettingsBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final RelativeLayout doneIcon;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View line;

  /**
   * Bound as an ImageView here, while the custom_toolbar binding binds a view with the same id
   * name as an ImageButton. Each binding casts to its own declared type.
   */
  @NonNull
  public final ImageView toolbarBackcontainer;

  @NonNull
  public final RelativeLayout toolbarNextButton;

  @NonNull
  public final TextView toolbarTitle;

  private CustomToolbarSettingsBinding(@NonNull Toolbar rootView, @NonNull TextView buttonText,
      @NonNull RelativeLayout doneIcon, @NonNull View line,
      @NonNull ImageView toolbarBackcontainer, @NonNull RelativeLayout toolbarNextButton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.doneIcon = doneIcon;
    this.line = line;
    this.toolbarBackcontainer = toolbarBackcontainer;
    this.toolbarNextButton = toolbarNextButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only to build layout params, and addView does the attaching.
   * So attachToParent true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static CustomToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toolbar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view not found, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.done_icon;
      RelativeLayout doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.toolbar_backcontainer;
      ImageView toolbarBackcontainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackcontainer == null) {
        break missingId;
      }

      id = R.id.toolbar_next_button;
      RelativeLayout toolbarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNextButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The Toolbar cast comes after all six lookups, so a missing view is reported before a wrong
      // root type would throw a ClassCastException.
      return new CustomToolbarSettingsBinding((Toolbar) rootView, buttonText, doneIcon, line,
          toolbarBackcontainer, toolbarNextButton, toolbarTitle);
    }
    // Example: if button_text and done_icon are found but line is not, id holds line's id and the
    // message ends with a name of the form package:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
