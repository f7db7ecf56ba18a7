/*
 * Wraps an inflated country_item_view layout whose root is a ConstraintLayout, exposing that root
 * again as actionLayout plus the countryName and prefix text views. Either inflate overload ends
 * in bind. bind checks both child ids and throws naming the first absent one, so a returned
 * binding holds no null view.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

/**
 * This is Country Item View Binding file.
 */
public final class CountryItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView prefix;

  private CountryItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull TextView countryName,
      @NonNull TextView prefix) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.countryName = countryName;
    this.prefix = prefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no container to resolve against, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated view, not the parent, is returned; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.country_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type fails at once with
      // ClassCastException before either id is checked.
      ConstraintLayout actionLayout = (ConstraintLayout) rootView;

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      return new CountryItemViewBinding((ConstraintLayout) rootView, actionLayout, countryName,
          prefix);
    }
    // Turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
