/*
 * Binds the small prompt item, a remove button and one text view inside a ConstraintLayout root.
 * Both inflate methods route through bind. bind finds the two views and throws naming the first
 * one absent.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemScanCodeEmoneyPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final TextView text1;

  private ItemScanCodeEmoneyPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRemove, @NonNull TextView text1) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanCodeEmoneyPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes get no layout parameters at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanCodeEmoneyPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the item root as bind's input; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_scan_code_emoney_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanCodeEmoneyPromptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // id is set before each lookup; if btn_remove is missing, the exception names it and text1 is
    // not searched.
    missingId: {
      id = R.id.btn_remove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only when both views were found; a root other than a ConstraintLayout throws on
      // this cast.
      return new ItemScanCodeEmoneyPromptBinding((ConstraintLayout) rootView, btnRemove, text1);
    }
    // Resource name of the missing view's id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
