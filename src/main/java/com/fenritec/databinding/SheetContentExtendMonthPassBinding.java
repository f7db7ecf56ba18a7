/*
 * Holds typed references to the views of the sheet_content_extend_month_pass layout, so callers
 * can reach them without repeated ID lookups. Both inflate overloads end in bind. The private
 * constructor is called only from bind, so every instance has all ten view fields filled. The root
 * ConstraintLayout also serves as contentExtendMonthPass. If any required child is absent, bind
 * throws instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentExtendMonthPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout contentExtendMonthPass;

  @NonNull
  public final TextView infoButtonText;

  @NonNull
  public final TextView infoButtonTextAmount;

  @NonNull
  public final LinearLayout payMonthPass;

  @NonNull
  public final ConstraintLayout rowCarInfo;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvPeriod;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without further checks.
   */
  private SheetContentExtendMonthPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressInfo, @NonNull TextView cancel,
      @NonNull ConstraintLayout contentExtendMonthPass, @NonNull TextView infoButtonText,
      @NonNull TextView infoButtonTextAmount, @NonNull LinearLayout payMonthPass,
      @NonNull ConstraintLayout rowCarInfo, @NonNull TextView titleInfo, @NonNull TextView tvCar,
      @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.addressInfo = addressInfo;
    this.cancel = cancel;
    this.contentExtendMonthPass = contentExtendMonthPass;
    this.infoButtonText = infoButtonText;
    this.infoButtonTextAmount = infoButtonTextAmount;
    this.payMonthPass = payMonthPass;
    this.rowCarInfo = rowCarInfo;
    this.titleInfo = titleInfo;
    this.tvCar = tvCar;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentExtendMonthPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentExtendMonthPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters, while this method decides on
    // its own whether to add the view. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.sheet_content_extend_month_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentExtendMonthPassBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the ID of the missing view for the error message.
    int id;
    // Each lookup assigns id before calling findChildViewById, so a break leaves id naming the
    // first missing view in this fixed order. For example, if tv_car is absent, address_info
    // through title_info were all found and id equals R.id.tv_car.
    missingId: {
      id = R.id.address_info;
      TextView addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup happens and this step cannot reach the
      // missing-view path. A root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout contentExtendMonthPass = (ConstraintLayout) rootView;

      id = R.id.info_button_text;
      TextView infoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonText == null) {
        break missingId;
      }

      id = R.id.info_button_text_amount;
      TextView infoButtonTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonTextAmount == null) {
        break missingId;
      }

      id = R.id.pay_month_pass;
      LinearLayout payMonthPass = ViewBindings.findChildViewById(rootView, id);
      if (payMonthPass == null) {
        break missingId;
      }

      id = R.id.row_car_info;
      ConstraintLayout rowCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowCarInfo == null) {
        break missingId;
      }

      id = R.id.title_info;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      return new SheetContentExtendMonthPassBinding((ConstraintLayout) rootView, addressInfo,
          cancel, contentExtendMonthPass, infoButtonText, infoButtonTextAmount, payMonthPass,
          rowCarInfo, titleInfo, tvCar, tvPeriod);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
