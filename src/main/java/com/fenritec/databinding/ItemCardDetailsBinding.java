/*
 * Wraps the item_card_details layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by id, stops with a NullPointerException naming the first one that is
 * absent, and otherwise passes them all to the private constructor. The root itself doubles as
 * layoutSelector, so that field and getRoot return the same ConstraintLayout.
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

public final class ItemCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout layoutSelector;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final TextView textExpire;

  @NonNull
  public final TextView textExpireInvisible;

  @NonNull
  public final TextView textPan;

  @NonNull
  public final TextView textPanInvisible;

  private ItemCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSelector, @NonNull ImageView providerLogo,
      @NonNull TextView textExpire, @NonNull TextView textExpireInvisible,
      @NonNull TextView textPan, @NonNull TextView textPanInvisible) {
    this.rootView = rootView;
    this.layoutSelector = layoutSelector;
    this.providerLogo = providerLogo;
    this.textExpire = textExpire;
    this.textExpireInvisible = textExpireInvisible;
    this.textPan = textPan;
    this.textPanInvisible = textPanInvisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, whether it came from inflate or from an existing tree.
    return rootView;
  }

  @NonNull
  public static ItemCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach lets the parent shape the root's
    // layout params, and leaves attachment to the check below. With attachToParent true and parent
    // null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if children are also missing.
      ConstraintLayout layoutSelector = (ConstraintLayout) rootView;

      id = R.id.provider_logo;
      ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        // For example, when text_expire is absent, id still holds R.id.text_expire and the jump
        // lands on the resource-name lookup below. The message then ends with that id's full name
        // in package:id/entry form.
        break missingId;
      }

      id = R.id.text_expire;
      TextView textExpire = ViewBindings.findChildViewById(rootView, id);
      if (textExpire == null) {
        break missingId;
      }

      id = R.id.text_expire_invisible;
      TextView textExpireInvisible = ViewBindings.findChildViewById(rootView, id);
      if (textExpireInvisible == null) {
        break missingId;
      }

      id = R.id.text_pan;
      TextView textPan = ViewBindings.findChildViewById(rootView, id);
      if (textPan == null) {
        break missingId;
      }

      id = R.id.text_pan_invisible;
      TextView textPanInvisible = ViewBindings.findChildViewById(rootView, id);
      if (textPanInvisible == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast again for the private
      // field.
      return new ItemCardDetailsBinding((ConstraintLayout) rootView, layoutSelector, providerLogo,
          textExpire, textExpireInvisible, textPan, textPanInvisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
