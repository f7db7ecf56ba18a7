/*
 * Binds the views of the sheet_content_provider_details layout to typed fields, so callers can
 * reach each child without doing their own lookups. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind looks up each required child by id
 * under that root and passes them all to the private constructor. If any child is absent, bind
 * stops at the first one and throws, so an instance exists only when every field was found. The
 * fields are final and set once; the instance holds the views but does no work on them.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

/**
 * Holds nineteen view references: the private root plus eighteen public fields, one of which is
 * that same root under another name.
 */
public final class SheetContentProviderDetailsBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout btnImport;

  @NonNull
  public final LinearLayout btnManualCode;

  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView infoHint;

  @NonNull
  public final TextView infoHintOnline;

  @NonNull
  public final TextView infoHintOnlineSecond;

  @NonNull
  public final ConstraintLayout layoutAct;

  /**
   * The same object as rootView. bind assigns the root itself here rather than searching for a
   * child, so this is a second public handle on the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutProviderDetails;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final ImageView logoSupplier;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView supplierDetails;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final ConstraintLayout viewBtnScanCode;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private SheetContentProviderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull LinearLayout btnImport, @NonNull LinearLayout btnManualCode,
      @NonNull LinearLayout btnScan, @NonNull ConstraintLayout imageLayout,
      @NonNull TextView infoHint, @NonNull TextView infoHintOnline,
      @NonNull TextView infoHintOnlineSecond, @NonNull ConstraintLayout layoutAct,
      @NonNull ConstraintLayout layoutProviderDetails, @NonNull LinearLayout llHint,
      @NonNull ImageView logoSupplier, @NonNull AppBarLayout mainAppbar, @NonNull View separator,
      @NonNull TextView supplierDetails, @NonNull TextView supplierName,
      @NonNull CustomToolbarSecondary toolbar, @NonNull ConstraintLayout viewBtnScanCode) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnImport = btnImport;
    this.btnManualCode = btnManualCode;
    this.btnScan = btnScan;
    this.imageLayout = imageLayout;
    this.infoHint = infoHint;
    this.infoHintOnline = infoHintOnline;
    this.infoHintOnlineSecond = infoHintOnlineSecond;
    this.layoutAct = layoutAct;
    this.layoutProviderDetails = layoutProviderDetails;
    this.llHint = llHint;
    this.logoSupplier = logoSupplier;
    this.mainAppbar = mainAppbar;
    this.separator = separator;
    this.supplierDetails = supplierDetails;
    this.supplierName = supplierName;
    this.toolbar = toolbar;
    this.viewBtnScanCode = viewBtnScanCode;
  }

  /**
   * Returns the same root on each call. Callers must add it to a window or container themselves
   * when they used the non-attaching inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add getRoot to a container itself.
   */
  @NonNull
  public static SheetContentProviderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a NullPointerException
   * after inflation has already happened.
   */
  @NonNull
  public static SheetContentProviderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the adding to the step below. The returned view is therefore the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.sheet_content_provider_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. It throws ClassCastException if rootView is not a
   * ConstraintLayout, and NullPointerException naming the first absent id.
   */
  @NonNull
  public static SheetContentProviderDetailsBinding bind(@NonNull View rootView) {
    // Children are resolved in order; the id of the first missing one is reported.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the missing
    // one. For example, if bg_view is found but btn_import is not, the second check breaks and id
    // is R.id.btn_import. ViewBindings.findChildViewById searches beneath the root, so the root's
    // own id is never matched this way.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_import;
      LinearLayout btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_manual_code;
      LinearLayout btnManualCode = ViewBindings.findChildViewById(rootView, id);
      if (btnManualCode == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      LinearLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.info_hint;
      TextView infoHint = ViewBindings.findChildViewById(rootView, id);
      if (infoHint == null) {
        break missingId;
      }

      id = R.id.info_hint_online;
      TextView infoHintOnline = ViewBindings.findChildViewById(rootView, id);
      if (infoHintOnline == null) {
        break missingId;
      }

      id = R.id.info_hint_online_second;
      TextView infoHintOnlineSecond = ViewBindings.findChildViewById(rootView, id);
      if (infoHintOnlineSecond == null) {
        break missingId;
      }

      id = R.id.layout_act;
      ConstraintLayout layoutAct = ViewBindings.findChildViewById(rootView, id);
      if (layoutAct == null) {
        break missingId;
      }

      // No lookup or null check here, and bind repeats this cast when building the instance. A
      // wrong root type fails with ClassCastException before the remaining ids are checked.
      ConstraintLayout layoutProviderDetails = (ConstraintLayout) rootView;

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.logo_supplier;
      ImageView logoSupplier = ViewBindings.findChildViewById(rootView, id);
      if (logoSupplier == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.supplier_details;
      TextView supplierDetails = ViewBindings.findChildViewById(rootView, id);
      if (supplierDetails == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      TextView supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_btn_scan_code;
      ConstraintLayout viewBtnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnScanCode == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The argument order must match
      // the constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new SheetContentProviderDetailsBinding((ConstraintLayout) rootView, bgView, btnImport, btnManualCode, btnScan, imageLayout, infoHint, infoHintOnline, infoHintOnlineSecond, layoutAct, layoutProviderDetails, llHint, logoSupplier, mainAppbar, separator, supplierDetails, supplierName, toolbar, viewBtnScanCode);
    }
    // getResourceName yields a package:type/entry string such as com.fenritec:id/btn_import. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a plain NullPointerException, not a custom type, so callers that want to catch a
    // lookup failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
