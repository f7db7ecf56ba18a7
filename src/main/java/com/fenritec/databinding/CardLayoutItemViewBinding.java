/*
 * Wraps an inflated card_layout_item_view layout whose root is a SwipeDetector and exposes ten
 * child views as final typed fields, among them the actionDelete ImageButton and the
 * layoutItemView CardView. Both inflate overloads inflate the layout and pass the root to bind,
 * which may also be called on an existing view of that layout. bind looks up all ten ids in a
 * fixed order before building the instance, so no field is null on a returned binding. Any absent
 * id ends in an exception naming it.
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

/**
 * This is Card Layout item View Binding file.
 */
public final class CardLayoutItemViewBinding implements ViewBinding {
  /**
   * Typed as SwipeDetector so that getRoot() can return that type instead of a plain View; bind
   * casts the root to it.
   */
  @NonNull
  private final SwipeDetector rootView;

  @NonNull
  public final ImageButton actionDelete;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView ivStateChecked;

  /**
   * Unlike the CarHistoryItemViewBinding and CardLayoutGoogleItemViewBinding classes, where this
   * field is the root itself, here it is a child found by R.id.layout_item_view.
   */
  @NonNull
  public final CardView layoutItemView;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textInfoInvisible;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textLabelInvisible;

  private CardLayoutItemViewBinding(@NonNull SwipeDetector rootView,
      @NonNull ImageButton actionDelete, @NonNull View bgView,
      @NonNull ConstraintLayout imageLayout, @NonNull ImageView ivStateChecked,
      @NonNull CardView layoutItemView, @NonNull ImageView providerLogo,
      @NonNull TextView textInfo, @NonNull TextView textInfoInvisible, @NonNull TextView textLabel,
      @NonNull TextView textLabelInvisible) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.bgView = bgView;
    this.imageLayout = imageLayout;
    this.ivStateChecked = ivStateChecked;
    this.layoutItemView = layoutItemView;
    this.providerLogo = providerLogo;
    this.textInfo = textInfo;
    this.textInfoInvisible = textInfoInvisible;
    this.textLabel = textLabel;
    this.textLabelInvisible = textLabelInvisible;
  }

  @Override
  @NonNull
  public SwipeDetector getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's layout_ attributes, since there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the inflated root rather than the parent;
    // attaching is then done by hand. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_layout_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks straight to the throw after this block, with id still naming the failed
    // lookup. Only the return inside the block leaves normally.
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

      id = R.id.iv_state_checked;
      ImageView ivStateChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivStateChecked == null) {
        break missingId;
      }

      // A missing layout_item_view fails here even though the root is a CardView-like container,
      // because this id is searched among rootView's descendants.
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

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_info_invisible;
      TextView textInfoInvisible = ViewBindings.findChildViewById(rootView, id);
      if (textInfoInvisible == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_label_invisible;
      TextView textLabelInvisible = ViewBindings.findChildViewById(rootView, id);
      if (textLabelInvisible == null) {
        break missingId;
      }

      // The SwipeDetector cast happens only after all ten lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view NullPointerException.
      return new CardLayoutItemViewBinding((SwipeDetector) rootView, actionDelete, bgView,
          imageLayout, ivStateChecked, layoutItemView, providerLogo, textInfo, textInfoInvisible,
          textLabel, textLabelInvisible);
    }
    // getResourceName gives the id's package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
