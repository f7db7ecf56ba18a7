/*
 * Gives typed access to the views of the activity_transport_ticket_payment layout so callers don't
 * repeat findViewById lookups. Either inflate overload inflates that layout and passes the root to
 * bind. bind finds every required view by its id, wraps the two included sub-layouts in their own
 * binding objects, and hands everything to the private constructor. If any id is absent,
 * construction stops with a NullPointerException. All fields are final and set once, so a binding
 * always reflects the single view tree it was built from, and getRoot gives back that tree's top
 * ConstraintLayout.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;
import com.fenritec.view.numberPicker.NumberPicker;

public final class ActivityTransportTicketPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to ConstraintLayout,
   * so the layout's top element must stay a ConstraintLayout or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonBuy;

  @NonNull
  public final TextView buttonBuyText;

  @NonNull
  public final LinearLayout buttonScan;

  @NonNull
  public final TextView buttonScanText;

  /**
   * Holds a nested binding object rather than a plain view. bind finds the included view at
   * R.id.hospice_layout and resolves that view's own children through HospiceLayoutBinding.bind.
   */
  @NonNull
  public final HospiceLayoutBinding hospiceLayout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutFrom;

  @NonNull
  public final LinearLayout layoutInfoTicket;

  @NonNull
  public final ConstraintLayout layoutLineSelection;

  @NonNull
  public final ConstraintLayout layoutLogo;

  @NonNull
  public final ConstraintLayout layoutMonthValidity;

  @NonNull
  public final ConstraintLayout layoutNumberPicker;

  @NonNull
  public final ConstraintLayout layoutTicketDetails;

  @NonNull
  public final ConstraintLayout layoutTo;

  @NonNull
  public final ConstraintLayout layoutVehicle;

  /**
   * A TextInputEditText found by the id R.id.name. Its enclosing TextInputLayout is held
   * separately in tilName.
   */
  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * Typed as the app's own NumberPicker from com.fenritec.view.numberPicker, not the platform
   * widget of the same simple name. Changing the import or the layout tag changes which class the
   * lookup must match.
   */
  @NonNull
  public final NumberPicker numberPicker;

  /**
   * Like hospiceLayout, this is a nested binding built by LayoutPaymentDetailsBinding.bind from
   * the view at R.id.payment_layout.
   */
  @NonNull
  public final LayoutPaymentDetailsBinding paymentLayout;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textDateInfo;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textEndInfo;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textLineInfo;

  @NonNull
  public final TextView textNumberPicker;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView textStartInfo;

  @NonNull
  public final TextView textValidityInfo;

  @NonNull
  public final TextView textVehiclePicker;

  @NonNull
  public final ConstraintLayout ticketInfo;

  @NonNull
  public final TextView ticketInfoText;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final TextView ticketValidity;

  @NonNull
  public final TextInputLayout tilName;

  /**
   * Typed as the app's CustomToolbarSecondary. The view inflated at R.id.toolbar must be that
   * class or a subclass.
   */
  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLineFirst;

  @NonNull
  public final TextView tvLineSecond;

  /**
   * An AutoCompleteTextView at R.id.vehicle_picker. vehiclePickerArrow and vehiclePickerLayout are
   * separate fields, and nothing in this class links them to it.
   */
  @NonNull
  public final AutoCompleteTextView vehiclePicker;

  @NonNull
  public final ImageView vehiclePickerArrow;

  @NonNull
  public final ConstraintLayout vehiclePickerLayout;

  /**
   * The parameters arrive already checked by bind and are stored unchanged. Many parameters share
   * a type, such as the long run of TextViews and ConstraintLayouts. Swapping two arguments at the
   * call in bind would still compile but would put the wrong view in a field.
   */
  private ActivityTransportTicketPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonBuy,
      @NonNull TextView buttonBuyText, @NonNull LinearLayout buttonScan,
      @NonNull TextView buttonScanText, @NonNull HospiceLayoutBinding hospiceLayout,
      @NonNull ImageView imgLogo, @NonNull ImageView ivFavorite,
      @NonNull ConstraintLayout layoutDate, @NonNull ConstraintLayout layoutFrom,
      @NonNull LinearLayout layoutInfoTicket, @NonNull ConstraintLayout layoutLineSelection,
      @NonNull ConstraintLayout layoutLogo, @NonNull ConstraintLayout layoutMonthValidity,
      @NonNull ConstraintLayout layoutNumberPicker, @NonNull ConstraintLayout layoutTicketDetails,
      @NonNull ConstraintLayout layoutTo, @NonNull ConstraintLayout layoutVehicle,
      @NonNull TextInputEditText name, @NonNull ConstraintLayout nameLayout,
      @NonNull NumberPicker numberPicker, @NonNull LayoutPaymentDetailsBinding paymentLayout,
      @NonNull TextView providerName, @NonNull NestedScrollView scrollview,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textDateInfo,
      @NonNull TextView textEnd, @NonNull TextView textEndInfo, @NonNull TextView textError,
      @NonNull TextView textLineInfo, @NonNull TextView textNumberPicker,
      @NonNull TextView textStart, @NonNull TextView textStartInfo,
      @NonNull TextView textValidityInfo, @NonNull TextView textVehiclePicker,
      @NonNull ConstraintLayout ticketInfo, @NonNull TextView ticketInfoText,
      @NonNull TextView ticketType, @NonNull TextView ticketValidity,
      @NonNull TextInputLayout tilName, @NonNull CustomToolbarSecondary toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvLineFirst, @NonNull TextView tvLineSecond,
      @NonNull AutoCompleteTextView vehiclePicker, @NonNull ImageView vehiclePickerArrow,
      @NonNull ConstraintLayout vehiclePickerLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonBuy = buttonBuy;
    this.buttonBuyText = buttonBuyText;
    this.buttonScan = buttonScan;
    this.buttonScanText = buttonScanText;
    this.hospiceLayout = hospiceLayout;
    this.imgLogo = imgLogo;
    this.ivFavorite = ivFavorite;
    this.layoutDate = layoutDate;
    this.layoutFrom = layoutFrom;
    this.layoutInfoTicket = layoutInfoTicket;
    this.layoutLineSelection = layoutLineSelection;
    this.layoutLogo = layoutLogo;
    this.layoutMonthValidity = layoutMonthValidity;
    this.layoutNumberPicker = layoutNumberPicker;
    this.layoutTicketDetails = layoutTicketDetails;
    this.layoutTo = layoutTo;
    this.layoutVehicle = layoutVehicle;
    this.name = name;
    this.nameLayout = nameLayout;
    this.numberPicker = numberPicker;
    this.paymentLayout = paymentLayout;
    this.providerName = providerName;
    this.scrollview = scrollview;
    this.swipeToRefresh = swipeToRefresh;
    this.textDateInfo = textDateInfo;
    this.textEnd = textEnd;
    this.textEndInfo = textEndInfo;
    this.textError = textError;
    this.textLineInfo = textLineInfo;
    this.textNumberPicker = textNumberPicker;
    this.textStart = textStart;
    this.textStartInfo = textStartInfo;
    this.textValidityInfo = textValidityInfo;
    this.textVehiclePicker = textVehiclePicker;
    this.ticketInfo = ticketInfo;
    this.ticketInfoText = ticketInfoText;
    this.ticketType = ticketType;
    this.ticketValidity = ticketValidity;
    this.tilName = tilName;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvLineFirst = tvLineFirst;
    this.tvLineSecond = tvLineSecond;
    this.vehiclePicker = vehiclePicker;
    this.vehiclePickerArrow = vehiclePickerArrow;
    this.vehiclePickerLayout = vehiclePickerLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind received. That is the view an activity passes to
   * setContentView, or a caller adds to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportTicketPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent to produce
    // LayoutParams against, so LayoutInflater does not apply them. The root is also never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportTicketPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment, LayoutInflater.inflate returns
    // the parent instead of the layout's root, and bind needs that root. The parent is still
    // passed so the root's LayoutParams are built for it.
    View root = inflater.inflate(R.layout.activity_transport_ticket_payment, parent, false);
    // Attachment is done by hand here. A true attachToParent with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing an expected id fails here just as it
    // would for a caller binding an existing view.
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, for example one inflated elsewhere.
   * Lookups follow the field order, and the error always names the first absent id in that order,
   * even when several are missing.
   */
  @NonNull
  public static ActivityTransportTicketPaymentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // The labeled block turns every failed lookup into a single exit. The successful path returns
    // from inside the block, so the code after it runs only after a break, with id still holding
    // the id that was not found.
    missingId: {
      // id is assigned before each lookup so that, at a break, it names the view that was just
      // searched for.
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches the descendants of rootView and skips rootView
      // itself. Its generic return type is cast unchecked, so a view of the wrong class at this id
      // fails with a ClassCastException on assignment, not with the missing-view error below.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_buy;
      LinearLayout buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.button_buy_text;
      TextView buttonBuyText = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyText == null) {
        break missingId;
      }

      id = R.id.button_scan;
      LinearLayout buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.button_scan_text;
      TextView buttonScanText = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanText == null) {
        break missingId;
      }

      id = R.id.hospice_layout;
      // Found as a plain View because only its own binding class knows its inner structure.
      View hospiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (hospiceLayout == null) {
        break missingId;
      }
      // This call does its own required-view checks. A view missing inside the included layout
      // raises that class's error before any later id here is examined.
      HospiceLayoutBinding binding_hospiceLayout = HospiceLayoutBinding.bind(hospiceLayout);

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.layout_date;
      ConstraintLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_from;
      ConstraintLayout layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }

      id = R.id.layout_info_ticket;
      LinearLayout layoutInfoTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTicket == null) {
        break missingId;
      }

      id = R.id.layout_line_selection;
      ConstraintLayout layoutLineSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineSelection == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      ConstraintLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layout_month_validity;
      ConstraintLayout layoutMonthValidity = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthValidity == null) {
        break missingId;
      }

      id = R.id.layout_number_picker;
      ConstraintLayout layoutNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberPicker == null) {
        break missingId;
      }

      id = R.id.layout_ticket_details;
      ConstraintLayout layoutTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicketDetails == null) {
        break missingId;
      }

      id = R.id.layout_to;
      ConstraintLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }

      id = R.id.layout_vehicle;
      ConstraintLayout layoutVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicle == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      // Same pattern as hospiceLayout. The included root is found by the include's id, then
      // LayoutPaymentDetailsBinding.bind, which can itself throw, resolves the inner views.
      View paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }
      LayoutPaymentDetailsBinding binding_paymentLayout = LayoutPaymentDetailsBinding.bind(paymentLayout);

      id = R.id.provider_name;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      // Ids are used exactly as the layout spells them, so camelCase ids such as swipeToRefresh,
      // textError and tilName sit beside snake_case ones. Renaming an id in the layout needs the
      // matching R.id constant changed here.
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.text_date_info;
      TextView textDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (textDateInfo == null) {
        break missingId;
      }

      id = R.id.text_end;
      TextView textEnd = ViewBindings.findChildViewById(rootView, id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.text_end_info;
      TextView textEndInfo = ViewBindings.findChildViewById(rootView, id);
      if (textEndInfo == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_line_info;
      TextView textLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (textLineInfo == null) {
        break missingId;
      }

      id = R.id.text_number_picker;
      TextView textNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (textNumberPicker == null) {
        break missingId;
      }

      id = R.id.text_start;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.text_start_info;
      TextView textStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (textStartInfo == null) {
        break missingId;
      }

      id = R.id.text_validity_info;
      TextView textValidityInfo = ViewBindings.findChildViewById(rootView, id);
      if (textValidityInfo == null) {
        break missingId;
      }

      id = R.id.text_vehicle_picker;
      TextView textVehiclePicker = ViewBindings.findChildViewById(rootView, id);
      if (textVehiclePicker == null) {
        break missingId;
      }

      id = R.id.ticket_info;
      ConstraintLayout ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.ticket_info_text;
      TextView ticketInfoText = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoText == null) {
        break missingId;
      }

      id = R.id.ticket_type;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.ticket_validity;
      TextView ticketValidity = ViewBindings.findChildViewById(rootView, id);
      if (ticketValidity == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The custom toolbar class must be the one inflated, for the same unchecked-cast reason
      // noted at the first lookup.
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_line_first;
      TextView tvLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLineFirst == null) {
        break missingId;
      }

      id = R.id.tv_line_second;
      TextView tvLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSecond == null) {
        break missingId;
      }

      id = R.id.vehicle_picker;
      AutoCompleteTextView vehiclePicker = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePicker == null) {
        break missingId;
      }

      id = R.id.vehicle_picker_arrow;
      ImageView vehiclePickerArrow = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePickerArrow == null) {
        break missingId;
      }

      id = R.id.vehicle_picker_layout;
      ConstraintLayout vehiclePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePickerLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order one for one. The cast of rootView is where a non-ConstraintLayout root
      // fails.
      return new ActivityTransportTicketPaymentBinding((ConstraintLayout) rootView, appBar,
          buttonBuy, buttonBuyText, buttonScan, buttonScanText, binding_hospiceLayout, imgLogo,
          ivFavorite, layoutDate, layoutFrom, layoutInfoTicket, layoutLineSelection, layoutLogo,
          layoutMonthValidity, layoutNumberPicker, layoutTicketDetails, layoutTo, layoutVehicle,
          name, nameLayout, numberPicker, binding_paymentLayout, providerName, scrollview,
          swipeToRefresh, textDateInfo, textEnd, textEndInfo, textError, textLineInfo,
          textNumberPicker, textStart, textStartInfo, textValidityInfo, textVehiclePicker,
          ticketInfo, ticketInfoText, ticketType, ticketValidity, tilName, toolbar, tvDate,
          tvLineFirst, tvLineSecond, vehiclePicker, vehiclePickerArrow, vehiclePickerLayout);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name, so the
    // message reads as a layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying that name, so any caller that catches it
    // can still tell which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
