/*
 * Wraps the hospice_layout resource in a holder whose final fields point at its ConstraintLayout
 * root and eleven views, one of which is the root itself. Callers either call inflate, which
 * builds the view tree and hands it to bind, or call bind on a tree they already have. bind looks
 * up each required id in turn, throws at the first one absent, and otherwise passes everything to
 * the private constructor. The fields never change after construction, so the holder can be kept
 * for as long as its view tree lives.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class HospiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView close;

  @NonNull
  public final ConstraintLayout donationsLayout;

  @NonNull
  public final EditText editValueHospice;

  @NonNull
  public final TextView infoTextHospice;

  @NonNull
  public final RelativeLayout llActions;

  @NonNull
  public final LinearLayout llChangeDonation;

  @NonNull
  public final RecyclerView rvListDonationsHospice;

  @NonNull
  public final TextView textChangeValueHospiceInfo;

  @NonNull
  public final TextView textSelectedDonation;

  @NonNull
  public final TextView textType;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HospiceLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView close, @NonNull ConstraintLayout donationsLayout,
      @NonNull EditText editValueHospice, @NonNull TextView infoTextHospice,
      @NonNull RelativeLayout llActions, @NonNull LinearLayout llChangeDonation,
      @NonNull RecyclerView rvListDonationsHospice, @NonNull TextView textChangeValueHospiceInfo,
      @NonNull TextView textSelectedDonation, @NonNull TextView textType) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.donationsLayout = donationsLayout;
    this.editValueHospice = editValueHospice;
    this.infoTextHospice = infoTextHospice;
    this.llActions = llActions;
    this.llChangeDonation = llChangeDonation;
    this.rvListDonationsHospice = rvListDonationsHospice;
    this.textChangeValueHospiceInfo = textChangeValueHospiceInfo;
    this.textSelectedDonation = textSelectedDonation;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which bind needs for its cast; parent is still passed so layout params can be built from it.
    View root = inflater.inflate(R.layout.hospice_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers passing
    // true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // exactly the view that was missing.
    missingId: {
      id = R.id.back;
      // A view with this id but of another type fails the cast with ClassCastException and never
      // reaches the missing-id message.
      TextView back = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup here because this field is the root; a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout donationsLayout = (ConstraintLayout) rootView;

      id = R.id.edit_value_hospice;
      EditText editValueHospice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editValueHospice == null) {
        break missingId;
      }

      id = R.id.info_text_hospice;
      TextView infoTextHospice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTextHospice == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      RelativeLayout llActions = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_change_donation;
      LinearLayout llChangeDonation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChangeDonation == null) {
        break missingId;
      }

      id = R.id.rv_list_donations_hospice;
      RecyclerView rvListDonationsHospice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvListDonationsHospice == null) {
        break missingId;
      }

      id = R.id.text_change_value_hospice_info;
      TextView textChangeValueHospiceInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textChangeValueHospiceInfo == null) {
        break missingId;
      }

      id = R.id.text_selected_donation;
      TextView textSelectedDonation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSelectedDonation == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is passed twice, as rootView and as
      // donationsLayout.
      return new HospiceLayoutBinding((ConstraintLayout) rootView, back, close, donationsLayout,
          editValueHospice, infoTextHospice, llActions, llChangeDonation, rvListDonationsHospice,
          textChangeValueHospiceInfo, textSelectedDonation, textType);
    }
    // getResourceName gives a name of the form package:id/entry, ending in id/text_type if only
    // the last lookup failed; it throws Resources.NotFoundException for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
