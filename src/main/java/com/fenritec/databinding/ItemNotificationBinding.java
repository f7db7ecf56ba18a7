/*
 * Gives typed access to the views of the item_notification layout, rooted in the app's
 * SwipeDetector. inflate creates the tree and passes it to bind; bind resolves ten children by id
 * in a fixed order and builds the instance only when every one is found, otherwise it throws with
 * the first missing id's name. The root appears both as getRoot and as swipeDetectorLayout.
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

import com.google.android.material.card.MaterialCardView;
import com.fenritec.R;
import com.fenritec.utils.SwipeDetector;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final SwipeDetector rootView;

  @NonNull
  public final ImageButton actionDelete;

  /**
   * bind assigns whatever view carries card_layout to this type, so the layout must use a
   * MaterialCardView there or the assignment throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final LinearLayout llInfoExpand;

  @NonNull
  public final ConstraintLayout llView;

  /**
   * Same object as the root, assigned by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final SwipeDetector swipeDetectorLayout;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDateInfo;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView titleText;

  private ItemNotificationBinding(@NonNull SwipeDetector rootView,
      @NonNull ImageButton actionDelete, @NonNull MaterialCardView cardLayout,
      @NonNull ImageView expand, @NonNull LinearLayout llInfoExpand, @NonNull ConstraintLayout llView,
      @NonNull SwipeDetector swipeDetectorLayout, @NonNull TextView textAction,
      @NonNull TextView textDate, @NonNull TextView textDateInfo, @NonNull TextView textInfo,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.cardLayout = cardLayout;
    this.expand = expand;
    this.llInfoExpand = llInfoExpand;
    this.llView = llView;
    this.swipeDetectorLayout = swipeDetectorLayout;
    this.textAction = textAction;
    this.textDate = textDate;
    this.textDateInfo = textDateInfo;
    this.textInfo = textInfo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SwipeDetector getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and handed to bind; with true, inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.action_delete;
      ImageButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.card_layout;
      MaterialCardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.ll_info_expand;
      LinearLayout llInfoExpand = ViewBindings.findChildViewById(rootView, id);
      if (llInfoExpand == null) {
        break missingId;
      }

      id = R.id.ll_view;
      ConstraintLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      // Cast of the root, reached after the first five lookups pass; any other root type throws
      // ClassCastException here.
      SwipeDetector swipeDetectorLayout = (SwipeDetector) rootView;

      id = R.id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_date_info;
      TextView textDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (textDateInfo == null) {
        break missingId;
      }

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

      // Only reached when all ten lookups found a view.
      return new ItemNotificationBinding((SwipeDetector) rootView, actionDelete, cardLayout,
          expand, llInfoExpand, llView, swipeDetectorLayout, textAction, textDate, textDateInfo,
          textInfo, titleText);
    }
    // id is the id that failed: when text_date is absent but the six lookups before it pass, id is
    // R.id.text_date and the message carries "package:id/text_date".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message names the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
