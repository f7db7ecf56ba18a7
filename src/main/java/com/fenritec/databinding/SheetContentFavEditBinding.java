/*
 * Binds the sheet_content_fav_edit layout, whose root is a LinearLayout. Two of its children are
 * wrapped in their own binding classes, AddFavEditCardBinding and ItemServiceBinding, rather than
 * exposed as raw views. Both inflate overloads end in bind, which resolves every child in a fixed
 * order and alone calls the private constructor. A null lookup stops bind with an exception naming
 * the missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;

public final class SheetContentFavEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with the add_fav_edit ID; its children are reached
   * through this object instead of through fields of this class.
   */
  @NonNull
  public final AddFavEditCardBinding addFavEdit;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerColor;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView rvListColors;

  /**
   * A nested binding built by ItemServiceBinding.bind from the view found under service_fav.
   */
  @NonNull
  public final ItemServiceBinding serviceFav;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextView titleFav;

  @NonNull
  public final View viewExpand;

  /**
   * Private, so instances exist only after bind has found every view and built both nested
   * bindings.
   */
  private SheetContentFavEditBinding(@NonNull LinearLayout rootView,
      @NonNull AddFavEditCardBinding addFavEdit, @NonNull ConstraintLayout btnOk,
      @NonNull ConstraintLayout dataLayout, @NonNull TextInputEditText description,
      @NonNull ConstraintLayout header, @NonNull TextView headerColor,
      @NonNull TextView headerName, @NonNull LinearLayout parentLayout,
      @NonNull RecyclerView rvListColors, @NonNull ItemServiceBinding serviceFav,
      @NonNull TextInputLayout tilDescription, @NonNull TextView titleFav,
      @NonNull View viewExpand) {
    this.rootView = rootView;
    this.addFavEdit = addFavEdit;
    this.btnOk = btnOk;
    this.dataLayout = dataLayout;
    this.description = description;
    this.header = header;
    this.headerColor = headerColor;
    this.headerName = headerName;
    this.parentLayout = parentLayout;
    this.rvListColors = rvListColors;
    this.serviceFav = serviceFav;
    this.tilDescription = tilDescription;
    this.titleFav = titleFav;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentFavEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentFavEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; when attachToParent is true, parent must be non-null for
    // that addView call.
    View root = inflater.inflate(R.layout.sheet_content_fav_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentFavEditBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the ID of the missing view for the error message.
    int id;
    // Each step sets id before its lookup, so breaking out leaves the first missing ID, in this
    // order, for the error message.
    missingId: {
      id = R.id.add_fav_edit;
      // Looked up as a plain View, because only its presence is checked here. The nested bind on
      // the next step then resolves the children inside it, and any exception from that stage
      // comes from AddFavEditCardBinding.bind rather than from this method's message.
      View addFavEdit = ViewBindings.findChildViewById(rootView, id);
      if (addFavEdit == null) {
        break missingId;
      }
      AddFavEditCardBinding binding_addFavEdit = AddFavEditCardBinding.bind(addFavEdit);

      id = R.id.btn_ok;
      ConstraintLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerColor;
      TextView headerColor = ViewBindings.findChildViewById(rootView, id);
      if (headerColor == null) {
        break missingId;
      }

      id = R.id.headerName;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      // The root itself, with no lookup, so it never takes the break; a root that is not a
      // LinearLayout throws a ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.rv_list_colors;
      RecyclerView rvListColors = ViewBindings.findChildViewById(rootView, id);
      if (rvListColors == null) {
        break missingId;
      }

      id = R.id.service_fav;
      View serviceFav = ViewBindings.findChildViewById(rootView, id);
      if (serviceFav == null) {
        break missingId;
      }
      // The null check runs first, so ItemServiceBinding.bind always receives a non-null view.
      ItemServiceBinding binding_serviceFav = ItemServiceBinding.bind(serviceFav);

      id = R.id.til_description;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.title_fav;
      TextView titleFav = ViewBindings.findChildViewById(rootView, id);
      if (titleFav == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      // The two nested binding objects are passed in place of the raw views found under
      // add_fav_edit and service_fav.
      return new SheetContentFavEditBinding((LinearLayout) rootView, binding_addFavEdit, btnOk,
          dataLayout, description, header, headerColor, headerName, parentLayout, rvListColors,
          binding_serviceFav, tilDescription, titleFav, viewExpand);
    }
    // Only a break reaches this point. id is turned into its resource name so the
    // NullPointerException says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
