/*
 * Holds typed references to the activity_bill_source_type layout: a root ConstraintLayout, also
 * exposed as contentSelectType, plus twenty-seven child views found by ID. Both inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind looks up the
 * twenty-seven IDs in a fixed order and stops at the first one absent, throwing a
 * NullPointerException with its resource name. Only when every lookup succeeds does it call the
 * private constructor, so every public field of a returned instance refers to a real view.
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

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityBillSourceTypeBinding implements ViewBinding {
  /**
   * Root returned by getRoot(); contentSelectType refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not looked up by ID. bind assigns the cast root here, so this field has no null check of its
   * own.
   */
  @NonNull
  public final ConstraintLayout contentSelectType;

  @NonNull
  public final ConstraintLayout first;

  @NonNull
  public final ConstraintLayout importInvoiceAction;

  @NonNull
  public final ImageView ivFirstNext;

  /**
   * Typed as ConstraintLayout, as ivThird is, while ivFirstNext, ivSecondNext, ivThirdNext and
   * ivFourthNext are ImageView. Callers must treat these two as layouts, and the view with this ID
   * must match the declared type or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivFourth;

  @NonNull
  public final ImageView ivFourthNext;

  @NonNull
  public final ImageView ivSecondNext;

  @NonNull
  public final ConstraintLayout ivThird;

  @NonNull
  public final ImageView ivThirdNext;

  @NonNull
  public final ConstraintLayout manualCodeInvoiceAction;

  @NonNull
  public final ConstraintLayout scanInvoiceAction;

  @NonNull
  public final ConstraintLayout second;

  @NonNull
  public final ConstraintLayout selectProviderInvoiceAction;

  /**
   * The four separators sep1 to sep4 are bound as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final View sep3;

  @NonNull
  public final View sep4;

  /**
   * Same view class and ID name as the toolbar fields in the other bindings, but found here under
   * this layout's root.
   */
  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final TextView tvFirstInfo;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvFourthInfo;

  @NonNull
  public final TextView tvFourthTitle;

  @NonNull
  public final TextView tvInfoSelect;

  @NonNull
  public final TextView tvSecondInfo;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvThirdInfo;

  @NonNull
  public final TextView tvThirdTitle;

  /**
   * Takes all 29 views in the order bind passes them. Adding a view means changing the field, this
   * parameter list, the assignments and the bind call together. Many neighbouring parameters share
   * a type, so a swapped pair would still compile and bind the wrong views.
   */
  private ActivityBillSourceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout contentSelectType,
      @NonNull ConstraintLayout first, @NonNull ConstraintLayout importInvoiceAction,
      @NonNull ImageView ivFirstNext, @NonNull ConstraintLayout ivFourth,
      @NonNull ImageView ivFourthNext, @NonNull ImageView ivSecondNext,
      @NonNull ConstraintLayout ivThird, @NonNull ImageView ivThirdNext,
      @NonNull ConstraintLayout manualCodeInvoiceAction,
      @NonNull ConstraintLayout scanInvoiceAction, @NonNull ConstraintLayout second,
      @NonNull ConstraintLayout selectProviderInvoiceAction, @NonNull View sep1, @NonNull View sep2,
      @NonNull View sep3, @NonNull View sep4, @NonNull CustomToolbarSecondary toolbar,
      @NonNull TextView tvFirstInfo, @NonNull TextView tvFirstTitle, @NonNull TextView tvFourthInfo,
      @NonNull TextView tvFourthTitle, @NonNull TextView tvInfoSelect,
      @NonNull TextView tvSecondInfo, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvThirdInfo, @NonNull TextView tvThirdTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentSelectType = contentSelectType;
    this.first = first;
    this.importInvoiceAction = importInvoiceAction;
    this.ivFirstNext = ivFirstNext;
    this.ivFourth = ivFourth;
    this.ivFourthNext = ivFourthNext;
    this.ivSecondNext = ivSecondNext;
    this.ivThird = ivThird;
    this.ivThirdNext = ivThirdNext;
    this.manualCodeInvoiceAction = manualCodeInvoiceAction;
    this.scanInvoiceAction = scanInvoiceAction;
    this.second = second;
    this.selectProviderInvoiceAction = selectProviderInvoiceAction;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.sep3 = sep3;
    this.sep4 = sep4;
    this.toolbar = toolbar;
    this.tvFirstInfo = tvFirstInfo;
    this.tvFirstTitle = tvFirstTitle;
    this.tvFourthInfo = tvFourthInfo;
    this.tvFourthTitle = tvFourthTitle;
    this.tvInfoSelect = tvInfoSelect;
    this.tvSecondInfo = tvSecondInfo;
    this.tvSecondTitle = tvSecondTitle;
    this.tvThirdInfo = tvThirdInfo;
    this.tvThirdTitle = tvThirdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillSourceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no container and no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillSourceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because LayoutInflater.inflate returns the parent instead of the
    // inflated root when attaching, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_bill_source_type, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the root is added here as
      // the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillSourceTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view and fails on the first one that is missing.
    int id;
    // Each check that fails breaks out of this labeled block with id set to the ID just tried. If
    // iv_third is absent, the seven lookups before it succeed, the check breaks with id equal to
    // R.id.iv_third, and none of the later IDs is searched for.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any later lookup runs.
      ConstraintLayout contentSelectType = (ConstraintLayout) rootView;

      id = R.id.first;
      ConstraintLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.import_invoice_action;
      ConstraintLayout importInvoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (importInvoiceAction == null) {
        break missingId;
      }

      id = R.id.iv_first_next;
      ImageView ivFirstNext = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstNext == null) {
        break missingId;
      }

      id = R.id.iv_fourth;
      ConstraintLayout ivFourth = ViewBindings.findChildViewById(rootView, id);
      if (ivFourth == null) {
        break missingId;
      }

      id = R.id.iv_fourth_next;
      ImageView ivFourthNext = ViewBindings.findChildViewById(rootView, id);
      if (ivFourthNext == null) {
        break missingId;
      }

      id = R.id.iv_second_next;
      ImageView ivSecondNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondNext == null) {
        break missingId;
      }

      id = R.id.iv_third;
      ConstraintLayout ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.iv_third_next;
      ImageView ivThirdNext = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdNext == null) {
        break missingId;
      }

      id = R.id.manual_code_invoice_action;
      ConstraintLayout manualCodeInvoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (manualCodeInvoiceAction == null) {
        break missingId;
      }

      id = R.id.scan_invoice_action;
      ConstraintLayout scanInvoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (scanInvoiceAction == null) {
        break missingId;
      }

      id = R.id.second;
      ConstraintLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.select_provider_invoice_action;
      ConstraintLayout selectProviderInvoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (selectProviderInvoiceAction == null) {
        break missingId;
      }

      id = R.id.sep1;
      // findChildViewById takes its return type from the local it is assigned to. Declaring View
      // here accepts a view of any class that carries this ID.
      View sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.sep2;
      View sep2 = ViewBindings.findChildViewById(rootView, id);
      if (sep2 == null) {
        break missingId;
      }

      id = R.id.sep3;
      View sep3 = ViewBindings.findChildViewById(rootView, id);
      if (sep3 == null) {
        break missingId;
      }

      id = R.id.sep4;
      View sep4 = ViewBindings.findChildViewById(rootView, id);
      if (sep4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_first_info;
      TextView tvFirstInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstInfo == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_fourth_info;
      TextView tvFourthInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthInfo == null) {
        break missingId;
      }

      id = R.id.tv_fourth_title;
      TextView tvFourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_select;
      TextView tvInfoSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSelect == null) {
        break missingId;
      }

      id = R.id.tv_second_info;
      TextView tvSecondInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondInfo == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_info;
      TextView tvThirdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdInfo == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor. Adjacent arguments such as first and
      // importInvoiceAction, or the many TextView arguments, share a type, so a swap would compile
      // silently.
      return new ActivityBillSourceTypeBinding((ConstraintLayout) rootView, appBar,
          contentSelectType, first, importInvoiceAction, ivFirstNext, ivFourth, ivFourthNext,
          ivSecondNext, ivThird, ivThirdNext, manualCodeInvoiceAction, scanInvoiceAction, second,
          selectProviderInvoiceAction, sep1, sep2, sep3, sep4, toolbar, tvFirstInfo, tvFirstTitle,
          tvFourthInfo, tvFourthTitle, tvInfoSelect, tvSecondInfo, tvSecondTitle, tvThirdInfo,
          tvThirdTitle);
    }
    // Reached only through a break; getResourceName converts the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
