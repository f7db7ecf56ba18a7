/*
 * Binds item_family_account, a LinearLayout root exposed as container, holding four relative
 * layouts, two linear layouts, four text views and two plain views. inflate builds the tree and
 * passes it to bind, which resolves the twelve children in a fixed order and throws a
 * NullPointerException naming the first absent one. The private constructor receives the views
 * only when every one of them exists. bind looks children up by ids spelled exactly like the field
 * names, including family_account_countainer and creditcardinfo_permisions_button, so the layout
 * must keep those ids as written.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemFamilyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addNewContainer;

  @NonNull
  public final TextView buttonPermissionsText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView creditcardinfoExpdate;

  @NonNull
  public final TextView creditcardinfoHiddennumber;

  @NonNull
  public final LinearLayout creditcardinfoNumberContainer;

  @NonNull
  public final RelativeLayout creditcardinfoPermisionsButton;

  @NonNull
  public final RelativeLayout creditcardinfoRemovecardbutton;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final RelativeLayout familyAccountCountainer;

  /**
   * Declared as plain View, so whatever widget carries this id is accepted; the typed lookups
   * instead throw ClassCastException when the widget under their id has another class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  private ItemFamilyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addNewContainer, @NonNull TextView buttonPermissionsText,
      @NonNull TextView buttonText, @NonNull LinearLayout container,
      @NonNull TextView creditcardinfoExpdate, @NonNull TextView creditcardinfoHiddennumber,
      @NonNull LinearLayout creditcardinfoNumberContainer,
      @NonNull RelativeLayout creditcardinfoPermisionsButton,
      @NonNull RelativeLayout creditcardinfoRemovecardbutton, @NonNull LinearLayout details,
      @NonNull RelativeLayout familyAccountCountainer, @NonNull View line, @NonNull View line2) {
    this.rootView = rootView;
    this.addNewContainer = addNewContainer;
    this.buttonPermissionsText = buttonPermissionsText;
    this.buttonText = buttonText;
    this.container = container;
    this.creditcardinfoExpdate = creditcardinfoExpdate;
    this.creditcardinfoHiddennumber = creditcardinfoHiddennumber;
    this.creditcardinfoNumberContainer = creditcardinfoNumberContainer;
    this.creditcardinfoPermisionsButton = creditcardinfoPermisionsButton;
    this.creditcardinfoRemovecardbutton = creditcardinfoRemovecardbutton;
    this.details = details;
    this.familyAccountCountainer = familyAccountCountainer;
    this.line = line;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, and a true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_family_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.add_new_container;
      // Lookups search beneath rootView but not the root itself, so these ids may sit at any depth
      // in the row.
      RelativeLayout addNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (addNewContainer == null) {
        break missingId;
      }

      id = R.id.button_permissions_text;
      TextView buttonPermissionsText = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermissionsText == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The root is cast only after three lookups, so a missing add_new_container,
      // button_permissions_text or button_text is reported before a wrong root type shows up as
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.creditcardinfo_expdate;
      TextView creditcardinfoExpdate = ViewBindings.findChildViewById(rootView, id);
      if (creditcardinfoExpdate == null) {
        break missingId;
      }

      id = R.id.creditcardinfo_hiddennumber;
      TextView creditcardinfoHiddennumber = ViewBindings.findChildViewById(rootView, id);
      if (creditcardinfoHiddennumber == null) {
        break missingId;
      }

      id = R.id.creditcardinfo_number_container;
      LinearLayout creditcardinfoNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditcardinfoNumberContainer == null) {
        break missingId;
      }

      id = R.id.creditcardinfo_permisions_button;
      RelativeLayout creditcardinfoPermisionsButton = ViewBindings.findChildViewById(rootView, id);
      if (creditcardinfoPermisionsButton == null) {
        break missingId;
      }

      id = R.id.creditcardinfo_removecardbutton;
      RelativeLayout creditcardinfoRemovecardbutton = ViewBindings.findChildViewById(rootView, id);
      if (creditcardinfoRemovecardbutton == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.family_account_countainer;
      RelativeLayout familyAccountCountainer = ViewBindings.findChildViewById(rootView, id);
      if (familyAccountCountainer == null) {
        break missingId;
      }

      id = R.id.line;
      // line and line2 are checked last, so they are named in the error only when all ten earlier
      // children were found.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root is cast once more for the private
      // field, so container and getRoot return the same LinearLayout.
      return new ItemFamilyAccountBinding((LinearLayout) rootView, addNewContainer,
          buttonPermissionsText, buttonText, container, creditcardinfoExpdate,
          creditcardinfoHiddennumber, creditcardinfoNumberContainer, creditcardinfoPermisionsButton,
          creditcardinfoRemovecardbutton, details, familyAccountCountainer, line, line2);
    }
    // For example, if details and line2 are both missing, id holds R.id.details, because the first
    // failed lookup breaks out before later ids are assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
