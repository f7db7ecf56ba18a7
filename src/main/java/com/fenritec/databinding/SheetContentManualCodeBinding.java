/*
 * Binds the views of the manual-code sheet layout, whose root is a ConstraintLayout, to typed
 * fields. These include a Material app bar, a text input layout, an edit field and a
 * CustomToolbarSecondary. inflate creates the view tree and passes its root to bind. bind resolves
 * thirteen children by ID in a fixed order and uses the root itself for layoutClientId. Only when
 * all are found does it build the binding. Otherwise it throws a NullPointerException naming the
 * first absent ID.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class SheetContentManualCodeBinding implements ViewBinding {
  /**
   * The ConstraintLayout that getRoot returns. bind also stores the same object in layoutClientId.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final TextView clientId;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView infoDetails;

  @NonNull
  public final TextInputEditText inputClientInfo;

  /**
   * Not a child lookup: bind assigns the cast root here, so this and rootView refer to the same
   * view.
   */
  @NonNull
  public final ConstraintLayout layoutClientId;

  @NonNull
  public final ConstraintLayout layoutId;

  @NonNull
  public final ImageView logoSupplier;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final View sep1;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final ConstraintLayout viewBtnScanCode;

  /**
   * Private. The only caller is bind, which reaches it only after every lookup returned non-null.
   */
  private SheetContentManualCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull LinearLayout btnContinue, @NonNull TextView clientId,
      @NonNull ConstraintLayout imageLayout, @NonNull TextView infoDetails,
      @NonNull TextInputEditText inputClientInfo, @NonNull ConstraintLayout layoutClientId,
      @NonNull ConstraintLayout layoutId, @NonNull ImageView logoSupplier,
      @NonNull AppBarLayout mainAppbar, @NonNull View sep1, @NonNull TextInputLayout tilName,
      @NonNull CustomToolbarSecondary toolbar, @NonNull ConstraintLayout viewBtnScanCode) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnContinue = btnContinue;
    this.clientId = clientId;
    this.imageLayout = imageLayout;
    this.infoDetails = infoDetails;
    this.inputClientInfo = inputClientInfo;
    this.layoutClientId = layoutClientId;
    this.layoutId = layoutId;
    this.logoSupplier = logoSupplier;
    this.mainAppbar = mainAppbar;
    this.sep1 = sep1;
    this.tilName = tilName;
    this.toolbar = toolbar;
    this.viewBtnScanCode = viewBtnScanCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static SheetContentManualCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentManualCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated layout's own root. That is the
    // view bind expects, and it is what gets added to parent below.
    View root = inflater.inflate(R.layout.sheet_content_manual_code, parent, false);
    // Callers passing true must supply a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, provided its root is a ConstraintLayout holding all
   * the listed IDs.
   */
  @NonNull
  public static SheetContentManualCodeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each break exits with id left at the failed lookup. The labelled block stands in for a chain
    // of separate error branches.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.client_id;
      TextView clientId = ViewBindings.findChildViewById(rootView, id);
      if (clientId == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.info_details;
      TextView infoDetails = ViewBindings.findChildViewById(rootView, id);
      if (infoDetails == null) {
        break missingId;
      }

      id = R.id.input_client_info;
      // Because the lookup is generic, a view with this ID that is not a TextInputEditText throws
      // a ClassCastException rather than breaking out as missing.
      TextInputEditText inputClientInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputClientInfo == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException before
      // layout_id and the later views are looked up.
      ConstraintLayout layoutClientId = (ConstraintLayout) rootView;

      id = R.id.layout_id;
      ConstraintLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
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

      id = R.id.sep1;
      View sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The expected type is the app's own toolbar class, so the layout must declare that class
      // under this ID for the assignment to succeed.
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_btn_scan_code;
      ConstraintLayout viewBtnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnScanCode == null) {
        break missingId;
      }

      return new SheetContentManualCodeBinding((ConstraintLayout) rootView, bgView, btnContinue,
          clientId, imageLayout, infoDetails, inputClientInfo, layoutClientId, layoutId,
          logoSupplier, mainAppbar, sep1, tilName, toolbar, viewBtnScanCode);
    }
    // For example, if every view through til_name exists but toolbar does not, id is R.id.toolbar
    // and the message ends with "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
