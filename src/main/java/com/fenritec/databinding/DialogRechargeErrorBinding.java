/*
 * Wraps the views of the dialog_recharge_error layout in typed final fields so callers can reach
 * them without their own id lookups. Both inflate overloads end in bind. bind resolves every child
 * by id in a fixed order and builds the holder. If any view is absent, it throws instead, naming
 * the first absent view. Callers that already hold an inflated root can call bind directly and
 * skip inflate.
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

public final class DialogRechargeErrorBinding implements ViewBinding {
  /**
   * The layout's root. getRoot returns it, and it is also stored as llBillpayView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final TextView errorText;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout llBillpayView;

  @NonNull
  public final LinearLayout validatedscanContent;

  @NonNull
  public final TextView validatedscanHead;

  @NonNull
  public final ConstraintLayout validatedscanOfferOkbutton;

  @NonNull
  public final TextView validatedscanOffertitle;

  @NonNull
  public final TextView validatedscanOkbuttonTxt;

  @NonNull
  public final View viewExpand;

  /**
   * Private, so instances come only from bind, which reaches this constructor only after every
   * lookup has returned a non-null view.
   */
  private DialogRechargeErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dataLayout, @NonNull TextView errorText,
      @NonNull LinearLayout llBillpayView, @NonNull LinearLayout validatedscanContent,
      @NonNull TextView validatedscanHead, @NonNull ConstraintLayout validatedscanOfferOkbutton,
      @NonNull TextView validatedscanOffertitle, @NonNull TextView validatedscanOkbuttonTxt,
      @NonNull View viewExpand) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.errorText = errorText;
    this.llBillpayView = llBillpayView;
    this.validatedscanContent = validatedscanContent;
    this.validatedscanHead = validatedscanHead;
    this.validatedscanOfferOkbutton = validatedscanOfferOkbutton;
    this.validatedscanOffertitle = validatedscanOffertitle;
    this.validatedscanOkbuttonTxt = validatedscanOkbuttonTxt;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, so parent here only supplies
    // layout params. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_recharge_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound and returned whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static DialogRechargeErrorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is set before each lookup, so after a break it holds exactly the view that failed. Views
    // later in the order are never looked up.
    missingId: {
      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // No lookup here. The root is cast to LinearLayout, which throws ClassCastException if the
      // layout's root has another type, and that happens before the remaining ids are checked.
      LinearLayout llBillpayView = (LinearLayout) rootView;

      id = R.id.validatedscan_content;
      LinearLayout validatedscanContent = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanContent == null) {
        break missingId;
      }

      id = R.id.validatedscan_head;
      TextView validatedscanHead = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanHead == null) {
        break missingId;
      }

      id = R.id.validatedscan_offer_okbutton;
      ConstraintLayout validatedscanOfferOkbutton = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanOfferOkbutton == null) {
        break missingId;
      }

      id = R.id.validatedscan_offertitle;
      TextView validatedscanOffertitle = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanOffertitle == null) {
        break missingId;
      }

      id = R.id.validatedscan_okbutton_txt;
      TextView validatedscanOkbuttonTxt = ViewBindings.findChildViewById(rootView, id);
      if (validatedscanOkbuttonTxt == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast once more for the private
      // field.
      return new DialogRechargeErrorBinding((LinearLayout) rootView, dataLayout, errorText,
          llBillpayView, validatedscanContent, validatedscanHead, validatedscanOfferOkbutton,
          validatedscanOffertitle, validatedscanOkbuttonTxt, viewExpand);
    }
    // getResourceName turns the int id into its full resource name for the message. For example,
    // if error_text and view_expand are both absent, only error_text is reported, because the
    // block is left at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
