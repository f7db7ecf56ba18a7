/*
 * Binds the views of the gallery/camera picture-choice sheet layout to typed fields. inflate
 * builds the tree and delegates to bind. bind looks up six children by ID in order, takes the root
 * as the seventh view, and only then constructs the binding, so no field is ever null. A missing
 * child makes bind throw a NullPointerException naming that child's resource.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentGallerySelectPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCamera;

  @NonNull
  public final TextView actionGallery;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final LinearLayout layoutProduct;

  /**
   * Holds the root view itself rather than a looked-up child, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout llBillpayView;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final View viewExpand;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private SheetContentGallerySelectPicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCamera, @NonNull TextView actionGallery,
      @NonNull ConstraintLayout dataLayout, @NonNull LinearLayout layoutProduct,
      @NonNull LinearLayout llBillpayView, @NonNull TextView textInfo, @NonNull View viewExpand) {
    this.rootView = rootView;
    this.actionCamera = actionCamera;
    this.actionGallery = actionGallery;
    this.dataLayout = dataLayout;
    this.layoutProduct = layoutProduct;
    this.llBillpayView = llBillpayView;
    this.textInfo = textInfo;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentGallerySelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentGallerySelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means parent only supplies layout params here. Attachment, when requested,
    // happens by hand in the next step.
    View root = inflater.inflate(R.layout.sheet_content_gallery_select_pic, parent, false);
    // With attachToParent set to true, a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentGallerySelectPicBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding the ID that was not found. Otherwise the return
    // inside the block is reached and the code after it never runs.
    missingId: {
      id = R.id.action_camera;
      TextView actionCamera = ViewBindings.findChildViewById(rootView, id);
      if (actionCamera == null) {
        break missingId;
      }

      id = R.id.action_gallery;
      TextView actionGallery = ViewBindings.findChildViewById(rootView, id);
      if (actionGallery == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.layout_product;
      LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      // Needs no lookup and so no null check. A root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout llBillpayView = (LinearLayout) rootView;

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      return new SheetContentGallerySelectPicBinding((LinearLayout) rootView, actionCamera,
          actionGallery, dataLayout, layoutProduct, llBillpayView, textInfo, viewExpand);
    }
    // For example, if action_gallery is absent but action_camera is present, id still holds
    // R.id.action_gallery, and the message ends with "id/action_gallery".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
