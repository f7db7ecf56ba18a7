/*
 * Gives typed access to the views of the item_options layout, rooted in a RelativeLayout. inflate
 * creates the tree and passes it to bind, which finds four children by id and builds the instance
 * only when all exist, else throws naming the first missing id.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final LinearLayout itemIvLayout;

  /**
   * The root view itself, equal to getRoot; not the container passed as parent to inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView walletitemFootertext;

  private ItemOptionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView itemIv, @NonNull LinearLayout itemIvLayout, @NonNull RelativeLayout parent,
      @NonNull TextView walletitemFootertext) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemIv = itemIv;
    this.itemIvLayout = itemIvLayout;
    this.parent = parent;
    this.walletitemFootertext = walletitemFootertext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_options, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemIv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.itemIvLayout;
      LinearLayout itemIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemIvLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after icon, itemIv and
      // itemIvLayout resolve.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.walletitem_footertext;
      TextView walletitemFootertext = ViewBindings.findChildViewById(rootView, id);
      if (walletitemFootertext == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast once more for the private
      // field.
      return new ItemOptionsBinding((RelativeLayout) rootView, icon, itemIv, itemIvLayout, parent,
          walletitemFootertext);
    }
    // id is the lookup that failed: if only walletitem_footertext is absent, id is
    // R.id.walletitem_footertext and the message carries its "package:id/walletitem_footertext"
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
