/*
 * Wraps one inflated item_transport_button_view layout and holds typed references to its views, so
 * callers skip repeated findViewById calls. The inflate overloads build the view tree and hand it
 * to bind. bind resolves each required child by id and either returns a new binding or throws,
 * naming the first id it could not find. The root must be a ConstraintLayout, and layout3 refers
 * to that same root object.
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

public final class ItemTransportButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView buttonText;

  /**
   * Set from the root view itself rather than by a child lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout3;

  private ItemTransportButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout button, @NonNull TextView buttonText,
      @NonNull ConstraintLayout layout3) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.layout3 = layout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ItemTransportButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params from
    // the parent without adding the view yet; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_transport_button_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportButtonViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block while id still holds that lookup's id, so the
    // code after the block reports exactly the first missing view; the lookup order decides which
    // name is reported.
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      ConstraintLayout layout3 = (ConstraintLayout) rootView;

      return new ItemTransportButtonViewBinding((ConstraintLayout) rootView, button, buttonText,
          layout3);
    }
    // For example, if button is found but button_text is not, id equals R.id.button_text and the
    // message ends with its resource name in package:id/button_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
