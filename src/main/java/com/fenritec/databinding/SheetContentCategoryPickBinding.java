/*
 * Binds the views of the sheet_content_category_pick layout to typed final fields. Sixteen of
 * those fields are CheckBoxes, alongside an OK button, containers, a title and an expand view.
 * inflate creates the tree and passes it to bind. bind finds every required child by ID, in one
 * fixed order, and builds the binding only if all of them exist. Otherwise it throws with the name
 * of the first missing ID. The root is stored twice, as rootView and as layoutCategoryView.
 * Nothing here reads or changes the checked state of the boxes.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentCategoryPickBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the root to be a LinearLayout because it casts to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnOk;

  @NonNull
  public final CheckBox catAll;

  @NonNull
  public final CheckBox catAutoTax;

  @NonNull
  public final CheckBox catCard;

  @NonNull
  public final CheckBox catCfr;

  @NonNull
  public final CheckBox catEMoney;

  @NonNull
  public final CheckBox catElectronicCharge;

  @NonNull
  public final CheckBox catEntertainment;

  @NonNull
  public final CheckBox catFitness;

  @NonNull
  public final CheckBox catInvoice;

  @NonNull
  public final CheckBox catParking;

  /**
   * The IDs behind catEMoney and catPayByPay are cat_eMoney and cat_PayByPay, spelled in mixed
   * case, while the other checkbox IDs are lowercase with underscores.
   */
  @NonNull
  public final CheckBox catPayByPay;

  @NonNull
  public final CheckBox catRca;

  @NonNull
  public final CheckBox catSms;

  @NonNull
  public final CheckBox catTransport;

  @NonNull
  public final CheckBox catTravel;

  @NonNull
  public final CheckBox catVinietta;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final LinearLayout layoutCategory;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout layoutCategoryView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewExpand;

  private SheetContentCategoryPickBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnOk, @NonNull CheckBox catAll, @NonNull CheckBox catAutoTax,
      @NonNull CheckBox catCard, @NonNull CheckBox catCfr, @NonNull CheckBox catEMoney,
      @NonNull CheckBox catElectronicCharge, @NonNull CheckBox catEntertainment,
      @NonNull CheckBox catFitness, @NonNull CheckBox catInvoice, @NonNull CheckBox catParking,
      @NonNull CheckBox catPayByPay, @NonNull CheckBox catRca, @NonNull CheckBox catSms,
      @NonNull CheckBox catTransport, @NonNull CheckBox catTravel, @NonNull CheckBox catVinietta,
      @NonNull ConstraintLayout dataLayout, @NonNull LinearLayout layoutCategory,
      @NonNull LinearLayout layoutCategoryView, @NonNull TextView textTitle,
      @NonNull View viewExpand) {
    // The constructor takes 23 arguments by position, and bind must pass them in exactly this
    // order. Many neighbouring parameters share the CheckBox type, so swapping two of them still
    // compiles but binds each field to the wrong box.
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.catAll = catAll;
    this.catAutoTax = catAutoTax;
    this.catCard = catCard;
    this.catCfr = catCfr;
    this.catEMoney = catEMoney;
    this.catElectronicCharge = catElectronicCharge;
    this.catEntertainment = catEntertainment;
    this.catFitness = catFitness;
    this.catInvoice = catInvoice;
    this.catParking = catParking;
    this.catPayByPay = catPayByPay;
    this.catRca = catRca;
    this.catSms = catSms;
    this.catTransport = catTransport;
    this.catTravel = catTravel;
    this.catVinietta = catVinietta;
    this.dataLayout = dataLayout;
    this.layoutCategory = layoutCategory;
    this.layoutCategoryView = layoutCategoryView;
    this.textTitle = textTitle;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentCategoryPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller owns placing the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentCategoryPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. A non-null parent is used only to generate suitable
    // layout params for the root.
    View root = inflater.inflate(R.layout.sheet_content_category_pick, parent, false);
    // Attachment happens here instead. With a null parent this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static SheetContentCategoryPickBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its ID.
    int id;
    // id is updated before each of the 22 lookups. If, for example, only cat_card is absent, the
    // first three checks pass and the fourth breaks with id equal to R.id.cat_card. Only that
    // first missing ID is reported, even when later ones are also absent.
    missingId: {
      id = R.id.btn_ok;
      ConstraintLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cat_all;
      CheckBox catAll = ViewBindings.findChildViewById(rootView, id);
      if (catAll == null) {
        break missingId;
      }

      id = R.id.cat_auto_tax;
      CheckBox catAutoTax = ViewBindings.findChildViewById(rootView, id);
      if (catAutoTax == null) {
        break missingId;
      }

      id = R.id.cat_card;
      CheckBox catCard = ViewBindings.findChildViewById(rootView, id);
      if (catCard == null) {
        break missingId;
      }

      id = R.id.cat_cfr;
      CheckBox catCfr = ViewBindings.findChildViewById(rootView, id);
      if (catCfr == null) {
        break missingId;
      }

      id = R.id.cat_eMoney;
      CheckBox catEMoney = ViewBindings.findChildViewById(rootView, id);
      if (catEMoney == null) {
        break missingId;
      }

      id = R.id.cat_electronic_charge;
      CheckBox catElectronicCharge = ViewBindings.findChildViewById(rootView, id);
      if (catElectronicCharge == null) {
        break missingId;
      }

      id = R.id.cat_entertainment;
      CheckBox catEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (catEntertainment == null) {
        break missingId;
      }

      id = R.id.cat_fitness;
      CheckBox catFitness = ViewBindings.findChildViewById(rootView, id);
      if (catFitness == null) {
        break missingId;
      }

      id = R.id.cat_invoice;
      CheckBox catInvoice = ViewBindings.findChildViewById(rootView, id);
      if (catInvoice == null) {
        break missingId;
      }

      id = R.id.cat_parking;
      CheckBox catParking = ViewBindings.findChildViewById(rootView, id);
      if (catParking == null) {
        break missingId;
      }

      id = R.id.cat_PayByPay;
      CheckBox catPayByPay = ViewBindings.findChildViewById(rootView, id);
      if (catPayByPay == null) {
        break missingId;
      }

      id = R.id.cat_rca;
      CheckBox catRca = ViewBindings.findChildViewById(rootView, id);
      if (catRca == null) {
        break missingId;
      }

      id = R.id.cat_sms;
      CheckBox catSms = ViewBindings.findChildViewById(rootView, id);
      if (catSms == null) {
        break missingId;
      }

      id = R.id.cat_transport;
      CheckBox catTransport = ViewBindings.findChildViewById(rootView, id);
      if (catTransport == null) {
        break missingId;
      }

      id = R.id.cat_travel;
      CheckBox catTravel = ViewBindings.findChildViewById(rootView, id);
      if (catTravel == null) {
        break missingId;
      }

      id = R.id.cat_vinietta;
      CheckBox catVinietta = ViewBindings.findChildViewById(rootView, id);
      if (catVinietta == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      // Uses the root directly, so there is no lookup and no break here, and id keeps the ID of
      // layout_category.
      LinearLayout layoutCategoryView = (LinearLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list position for position,
      // including all sixteen checkboxes.
      return new SheetContentCategoryPickBinding((LinearLayout) rootView, btnOk, catAll, catAutoTax,
          catCard, catCfr, catEMoney, catElectronicCharge, catEntertainment, catFitness, catInvoice,
          catParking, catPayByPay, catRca, catSms, catTransport, catTravel, catVinietta, dataLayout,
          layoutCategory, layoutCategoryView, textTitle, viewExpand);
    }
    // Reached only through a break. The numeric id is resolved to its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
