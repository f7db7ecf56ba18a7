/*
 * Holds typed references to the sixteen views of the sheet_save_payment_description layout and to
 * its LinearLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves each id in a fixed order and stops at the
 * first one it cannot find, throwing an exception that names it. Only when every view is found
 * does bind cast the root and call the private constructor. All fields are final, so a binding
 * keeps the views of the tree it was bound to.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;

public final class SheetSavePaymentDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final ConstraintLayout layoutProdInfo;

  @NonNull
  public final ImageButton payLaterBack;

  @NonNull
  public final TextView payLaterInfo;

  @NonNull
  public final TextView payLaterTitle;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final LinearLayout title;

  /**
   * Private, so instances come only from bind once every view has been found. The arguments are
   * stored as given, with no checks.
   */
  private SheetSavePaymentDescriptionBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
      @NonNull LinearLayout btnSave, @NonNull TextView btnText,
      @NonNull TextInputEditText description, @NonNull ConstraintLayout imageLayout,
      @NonNull LinearLayout layoutAmount, @NonNull ConstraintLayout layoutProdInfo,
      @NonNull ImageButton payLaterBack, @NonNull TextView payLaterInfo,
      @NonNull TextView payLaterTitle, @NonNull ImageView providerLogo,
      @NonNull TextView textAmount, @NonNull TextView textInfo, @NonNull TextView textLabel,
      @NonNull TextInputLayout tilDescription, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnSave = btnSave;
    this.btnText = btnText;
    this.description = description;
    this.imageLayout = imageLayout;
    this.layoutAmount = layoutAmount;
    this.layoutProdInfo = layoutProdInfo;
    this.payLaterBack = payLaterBack;
    this.payLaterInfo = payLaterInfo;
    this.payLaterTitle = payLaterTitle;
    this.providerLogo = providerLogo;
    this.textAmount = textAmount;
    this.textInfo = textInfo;
    this.textLabel = textLabel;
    this.tilDescription = tilDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSavePaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSavePaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only lets it build matching layout
    // parameters, and the addView below does the attaching. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sheet_save_payment_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSavePaymentDescriptionBinding bind(@NonNull View rootView) {
    // id is written before each lookup. When a lookup fails and control breaks out of the labeled
    // block, id still holds the id that was missing.
    int id;
    missingId: {
      id = R.id.bg_view;
      // The typed local casts the lookup result. A view that has this id but another class throws
      // ClassCastException instead of breaking out.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_prod_info;
      ConstraintLayout layoutProdInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProdInfo == null) {
        break missingId;
      }

      id = R.id.pay_later_back;
      ImageButton payLaterBack = ViewBindings.findChildViewById(rootView, id);
      if (payLaterBack == null) {
        break missingId;
      }

      id = R.id.pay_later_info;
      TextView payLaterInfo = ViewBindings.findChildViewById(rootView, id);
      if (payLaterInfo == null) {
        break missingId;
      }

      id = R.id.pay_later_title;
      TextView payLaterTitle = ViewBindings.findChildViewById(rootView, id);
      if (payLaterTitle == null) {
        break missingId;
      }

      id = R.id.provider_logo;
      ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A tree that lacks an id reports that id
      // before a root of the wrong type can throw ClassCastException.
      return new SheetSavePaymentDescriptionBinding((LinearLayout) rootView, bgView, btnSave,
          btnText, description, imageLayout, layoutAmount, layoutProdInfo, payLaterBack,
          payLaterInfo, payLaterTitle, providerLogo, textAmount, textInfo, textLabel,
          tilDescription, title);
    }
    // Turns the numeric id into its full resource name for the message. Only the first missing id
    // in lookup order is reported: if both btn_save and title are absent, the message names
    // btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
