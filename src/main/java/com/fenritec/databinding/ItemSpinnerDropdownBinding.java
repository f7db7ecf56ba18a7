/*
 * Binds the item_spinner_dropdown layout, rooted at a FrameLayout, to one RelativeLayout and two
 * TextViews found by id. Its id_category and spinneritem_text ids are the same ones
 * ItemSpinnerCategoryBinding looks up. inflate creates the view tree and hands its root to bind.
 * bind checks each child in order and throws at the first missing one, so returned instances have
 * no null fields.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView idCategory;

  @NonNull
  public final TextView spinneritemText;

  private ItemSpinnerDropdownBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull TextView idCategory,
      @NonNull TextView spinneritemText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.idCategory = idCategory;
    this.spinneritemText = spinneritemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag only decides the addView call below; inflation itself never attaches, and a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so on a break the code after this block knows which view was
    // absent.
    missingId: {
      id = R.id.action_layout;
      // The lookup result takes its type from this variable, so a view of another class under this
      // id fails with a cast error rather than a null.
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, R.id.action_layout);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.id_category;
      TextView idCategory = ViewBindings.findChildViewById(rootView, R.id.id_category);
      if (idCategory == null) {
        break missingId;
      }

      id = R.id.spinneritem_text;
      TextView spinneritemText = ViewBindings.findChildViewById(rootView, R.id.spinneritem_text);
      if (spinneritemText == null) {
        break missingId;
      }

      return new ItemSpinnerDropdownBinding((FrameLayout) rootView, actionLayout, idCategory,
          spinneritemText);
    }
    // With action_layout absent, for example, id still holds its value and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
