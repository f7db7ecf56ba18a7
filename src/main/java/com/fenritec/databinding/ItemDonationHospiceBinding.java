/*
 * Binds item_donation_hospice, a ConstraintLayout root that also serves as clItem, with check_view
 * and text_amount looked up beneath it. inflate creates and optionally attaches the tree, then
 * bind either returns the typed wrapper or throws a NullPointerException naming the first child it
 * could not find.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemDonationHospiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView textAmount;

  private ItemDonationHospiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkView, @NonNull ConstraintLayout clItem,
      @NonNull TextView textAmount) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.clItem = clItem;
    this.textAmount = textAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationHospiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationHospiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_donation_hospice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationHospiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.check_view;
      // Checked before the root cast, so a missing check_view is reported even if the root type is
      // also wrong.
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it, so clItem and getRoot are the same view.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      return new ItemDonationHospiceBinding((ConstraintLayout) rootView, checkView, clItem,
          textAmount);
    }
    // With check_view present but text_amount absent, id holds R.id.text_amount here and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
