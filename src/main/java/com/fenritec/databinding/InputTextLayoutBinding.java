/*
 * Binds input_text_layout, a TextInputLayout root holding one TextInputEditText, to typed fields;
 * inflate builds the tree and bind checks for the edit field, throwing if it is absent.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;

public final class InputTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText entryEdit;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextInputLayout tilEntryEdit;

  private InputTextLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText entryEdit, @NonNull TextInputLayout tilEntryEdit) {
    this.rootView = rootView;
    this.entryEdit = entryEdit;
    this.tilEntryEdit = tilEntryEdit;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the TextInputLayout itself; with attachment
    // it would return the parent instead.
    View root = inflater.inflate(R.layout.input_text_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entry_edit;
      // This is the only lookup, so it is the only id that can appear in the exception message.
      TextInputEditText entryEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (entryEdit == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a TextInputLayout, before any missing-id
      // handling is reached.
      TextInputLayout tilEntryEdit = (TextInputLayout) rootView;

      return new InputTextLayoutBinding((TextInputLayout) rootView, entryEdit, tilEntryEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
