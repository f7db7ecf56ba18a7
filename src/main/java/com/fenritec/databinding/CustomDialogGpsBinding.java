/*
 * Wraps an inflated custom_dialog_gps layout with a LinearLayout root and exposes six child views:
 * btnCancel and btnInfo as TextViews, btnOk as a LinearLayout, the imgInfo image, and the info and
 * title text. Both inflate overloads end in bind, which can also wrap a view already inflated from
 * that layout. bind resolves all six ids before constructing, so fields are never null. The first
 * absent id stops it with an exception.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

/**
 * This is Custom Dialog for GPS View Binding file.
 */
public final class CustomDialogGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnInfo;

  /**
   * Typed LinearLayout, unlike the two TextView buttons; if the view with this id has an
   * incompatible type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnOk;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  private CustomDialogGpsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnInfo, @NonNull LinearLayout btnOk, @NonNull ImageView imgInfo,
      @NonNull TextView info, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInfo = btnInfo;
    this.btnOk = btnOk;
    this.imgInfo = imgInfo;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes cannot be resolved and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root matching layout params and returns the
    // inflated view itself; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_dialog_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogGpsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw with id still set. For example, if btn_ok and title are
    // both missing, btn_ok is reported because it is checked earlier.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_info;
      TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      LinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a wrong root type shows
      // up as ClassCastException, not as a missing-view error.
      return new CustomDialogGpsBinding((LinearLayout) rootView, btnCancel, btnInfo, btnOk,
          imgInfo, info, title);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
