/*
 * Binds the views of the activity_top_up_payment layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and a root view inflated
 * elsewhere can also be passed to bind directly. bind resolves each child ID in a fixed order and
 * wraps the payment_layout subtree in its own LayoutPaymentDetailsBinding. It calls the private
 * constructor only after every lookup has succeeded, so each instance has all its fields filled. A
 * missing view stops the process with a NullPointerException that names the first absent ID.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

/**
 * Holds one reference per required view of the layout. The constructor is private, so instances
 * come only from bind, directly or through inflate.
 */
public final class ActivityTopUpPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root it receives to ConstraintLayout,
   * so a layout whose top element has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout buttonBuy;

  @NonNull
  public final TextView buttonBuyText;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final TextInputEditText date;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final TextInputEditText km;

  @NonNull
  public final LinearLayout layoutInfoTicket;

  @NonNull
  public final ConstraintLayout layoutLogo;

  @NonNull
  public final ConstraintLayout layoutTicketDetails;

  /**
   * A nested binding object rather than a bare View; views inside the payment_layout subtree are
   * reached through it.
   */
  @NonNull
  public final LayoutPaymentDetailsBinding paymentLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ConstraintLayout ticketInfo;

  @NonNull
  public final TextView ticketInfoText;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final TextView ticketValidity;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilKm;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  /**
   * Only stores references and does no lookups or checks of its own. bind has already confirmed
   * that every argument is non-null before calling it.
   */
  private ActivityTopUpPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View bgView, @NonNull LinearLayout buttonBuy,
      @NonNull TextView buttonBuyText, @NonNull CheckBox checkAgree,
      @NonNull LinearLayout checkLayout, @NonNull TextView checkboxText,
      @NonNull TextInputEditText date, @NonNull TextInputEditText email,
      @NonNull LinearLayout emailLayout, @NonNull ImageView imgLogo, @NonNull ImageView ivFavorite,
      @NonNull TextInputEditText km, @NonNull LinearLayout layoutInfoTicket,
      @NonNull ConstraintLayout layoutLogo, @NonNull ConstraintLayout layoutTicketDetails,
      @NonNull LayoutPaymentDetailsBinding paymentLayout, @NonNull LinearLayout phoneLayout,
      @NonNull TextView phoneNumber, @NonNull TextView providerName,
      @NonNull NestedScrollView scrollview, @NonNull ConstraintLayout ticketInfo,
      @NonNull TextView ticketInfoText, @NonNull TextView ticketType,
      @NonNull TextView ticketValidity, @NonNull TextInputLayout tilDate,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilKm,
      @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgView = bgView;
    this.buttonBuy = buttonBuy;
    this.buttonBuyText = buttonBuyText;
    this.checkAgree = checkAgree;
    this.checkLayout = checkLayout;
    this.checkboxText = checkboxText;
    this.date = date;
    this.email = email;
    this.emailLayout = emailLayout;
    this.imgLogo = imgLogo;
    this.ivFavorite = ivFavorite;
    this.km = km;
    this.layoutInfoTicket = layoutInfoTicket;
    this.layoutLogo = layoutLogo;
    this.layoutTicketDetails = layoutTicketDetails;
    this.paymentLayout = paymentLayout;
    this.phoneLayout = phoneLayout;
    this.phoneNumber = phoneNumber;
    this.providerName = providerName;
    this.scrollview = scrollview;
    this.ticketInfo = ticketInfo;
    this.ticketInfoText = ticketInfoText;
    this.ticketType = ticketType;
    this.ticketValidity = ticketValidity;
    this.tilDate = tilDate;
    this.tilEmail = tilEmail;
    this.tilKm = tilKm;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that was passed to bind, typed as ConstraintLayout to match the cast
   * made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityTopUpPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUpPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, while false
    // keeps the root detached. Attaching is then done by addView, so parent must be non-null
    // whenever attachToParent is true, or that call throws.
    View root = inflater.inflate(R.layout.activity_top_up_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose top element is a ConstraintLayout and whose subtree carries every ID
   * checked below, whether or not it came from inflate.
   */
  @NonNull
  public static ActivityTopUpPaymentBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return at its end, leaving id
    // holding the ID that was not found. id is assigned before each lookup, so the error names
    // exactly that view. For example, with both app_bar and toolbar absent, only app_bar is
    // reported, because the checks stop at the first gap.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // ID; every null check below relies on that result.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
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

      id = R.id.check_agree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.check_layout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkboxText;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.date;
      TextInputEditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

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

      id = R.id.km;
      TextInputEditText km = ViewBindings.findChildViewById(rootView, id);
      if (km == null) {
        break missingId;
      }

      id = R.id.layout_info_ticket;
      LinearLayout layoutInfoTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTicket == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      ConstraintLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layout_ticket_details;
      ConstraintLayout layoutTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicketDetails == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      // Looked up as a plain View because the next step binds it again into its own binding type.
      View paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }
      // Runs the nested binding's work immediately. Any exception it throws leaves this method
      // before phone_layout and the later IDs are checked.
      LayoutPaymentDetailsBinding binding_paymentLayout = LayoutPaymentDetailsBinding.bind(paymentLayout);

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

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

      id = R.id.til_date;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_km;
      TextInputLayout tilKm = ViewBindings.findChildViewById(rootView, id);
      if (tilKm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. This is also where the
      // ConstraintLayout cast on the root is applied.
      return new ActivityTopUpPaymentBinding((ConstraintLayout) rootView, appBar, bgView,
          buttonBuy, buttonBuyText, checkAgree, checkLayout, checkboxText, date, email, emailLayout,
          imgLogo, ivFavorite, km, layoutInfoTicket, layoutLogo, layoutTicketDetails,
          binding_paymentLayout, phoneLayout, phoneNumber, providerName, scrollview, ticketInfo,
          ticketInfoText, ticketType, ticketValidity, tilDate, tilEmail, tilKm, toolbar);
    }
    // Turns the numeric ID into its package:type/entry name for the message. For example, a
    // missing toolbar is reported as com.fenritec:id/toolbar rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is built or returned on this path, so the caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
