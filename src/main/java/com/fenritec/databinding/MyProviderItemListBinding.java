/*
 * Binds the view tree inflated from my_provider_item_list to typed fields, where the root is a
 * SwipeDetector and the rest are its descendants. Both inflate methods funnel into bind, which
 * checks each required child in a fixed order and throws on the first missing one. It returns an
 * instance only when every child is present.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;
import com.fenritec.utils.SwipeDetector;

/**
 * All fields are final and non-null, since the only constructor is private and is called only from
 * bind after every lookup succeeds.
 */
public final class MyProviderItemListBinding implements ViewBinding {
  @NonNull
  private final SwipeDetector rootView;

  @NonNull
  public final ImageButton actionDelete;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final CardView layoutItemView;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final SwipeDetector swipeDetectorLayout;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textAmountPending;

  @NonNull
  public final TextView textConfigure;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textLabel;

  private MyProviderItemListBinding(@NonNull SwipeDetector rootView,
      @NonNull ImageButton actionDelete, @NonNull View bgView,
      @NonNull ConstraintLayout imageLayout, @NonNull ImageView ivStatus, @NonNull ImageView ivType,
      @NonNull LinearLayout layoutAmount, @NonNull CardView layoutItemView,
      @NonNull ImageView providerLogo, @NonNull SwipeDetector swipeDetectorLayout,
      @NonNull TextView textAmount, @NonNull TextView textAmountPending,
      @NonNull TextView textConfigure, @NonNull TextView textInfo, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.bgView = bgView;
    this.imageLayout = imageLayout;
    this.ivStatus = ivStatus;
    this.ivType = ivType;
    this.layoutAmount = layoutAmount;
    this.layoutItemView = layoutItemView;
    this.providerLogo = providerLogo;
    this.swipeDetectorLayout = swipeDetectorLayout;
    this.textAmount = textAmount;
    this.textAmountPending = textAmountPending;
    this.textConfigure = textConfigure;
    this.textInfo = textInfo;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public SwipeDetector getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProviderItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProviderItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and addView below attaches instead, so passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.my_provider_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first, so a break leaves id naming the view that was not found.
   * Lookups run in a fixed order; if both iv_type and text_info are absent, for example, the error
   * names iv_type, because it comes first.
   */
  @NonNull
  public static MyProviderItemListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_delete;
      ImageButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_item_view;
      CardView layoutItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemView == null) {
        break missingId;
      }

      id = R.id.provider_logo;
      ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any other type throws ClassCastException
      // here, after the earlier lookups have already passed.
      SwipeDetector swipeDetectorLayout = (SwipeDetector) rootView;

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_amount_pending;
      TextView textAmountPending = ViewBindings.findChildViewById(rootView, id);
      if (textAmountPending == null) {
        break missingId;
      }

      id = R.id.text_configure;
      TextView textConfigure = ViewBindings.findChildViewById(rootView, id);
      if (textConfigure == null) {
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

      // The cast root fills both the rootView and swipeDetectorLayout slots.
      return new MyProviderItemListBinding((SwipeDetector) rootView, actionDelete, bgView,
          imageLayout, ivStatus, ivType, layoutAmount, layoutItemView, providerLogo,
          swipeDetectorLayout, textAmount, textAmountPending, textConfigure, textInfo, textLabel);
    }
    // This is reached only through a break, with id still set to the failed lookup; its resource
    // name, such as one ending in id/text_label, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
