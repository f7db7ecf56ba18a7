/*
 * Gives typed access to the views of the item_myaccount_entry layout, whose root is the app's
 * SwipeDetector. inflate builds the tree and calls bind; bind finds six children by id in a fixed
 * order and constructs the instance only if all exist, else it throws naming the first id not
 * found. The root is reachable through getRoot and swipeDetectorLayout alike.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;
import com.fenritec.utils.SwipeDetector;

public final class ItemMyaccountEntryBinding implements ViewBinding {
  @NonNull
  private final SwipeDetector rootView;

  @NonNull
  public final ImageButton actionDelete;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ConstraintLayout llView;

  /**
   * Same object as the root, set by casting rather than by an id lookup.
   */
  @NonNull
  public final SwipeDetector swipeDetectorLayout;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView titleText;

  private ItemMyaccountEntryBinding(@NonNull SwipeDetector rootView,
      @NonNull ImageButton actionDelete, @NonNull CardView cardLayout, @NonNull ImageView expand,
      @NonNull ConstraintLayout llView, @NonNull SwipeDetector swipeDetectorLayout,
      @NonNull TextView textInfo, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.cardLayout = cardLayout;
    this.expand = expand;
    this.llView = llView;
    this.swipeDetectorLayout = swipeDetectorLayout;
    this.textInfo = textInfo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SwipeDetector getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyaccountEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root carries no container layout params; the three-argument form
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyaccountEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params while keeping the
    // returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_myaccount_entry, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyaccountEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.action_delete;
      ImageButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.ll_view;
      ConstraintLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, once the first four lookups have
      // passed.
      SwipeDetector swipeDetectorLayout = (SwipeDetector) rootView;

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemMyaccountEntryBinding((SwipeDetector) rootView, actionDelete, cardLayout,
          expand, llView, swipeDetectorLayout, textInfo, titleText);
    }
    // id names the first missing view: with action_delete, card_layout and expand present but
    // ll_view absent, it is R.id.ll_view, turned into its "package:id/ll_view" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
