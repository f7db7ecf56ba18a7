/*
 * Binds the item_ticket_validate layout, rooted at a RelativeLayout, to ten typed fields. It uses
 * the same container2, date, historyitem, ticketIm and ticket_productname ids as
 * ItemTicketControlBinding. It adds container3, icon and ticket_category, and has no price text.
 * The inflate overloads build the tree and pass its root to bind, which casts the root and then
 * looks up nine children in a fixed order. The first one not found aborts with an exception naming
 * its id, so every returned instance has all fields set, and container and getRoot yield the same
 * view.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemTicketValidateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, not a child: bind casts rootView and passes it into both this field and the
   * private root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final RelativeLayout container3;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final TextView historyitemDate;

  @NonNull
  public final TextView historyitemTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView ticketCategory;

  @NonNull
  public final ImageView ticketIm;

  @NonNull
  public final TextView ticketProductname;

  /**
   * Private, so every instance is built by bind after all nine child lookups succeed.
   */
  private ItemTicketValidateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout container2,
      @NonNull RelativeLayout container3, @NonNull LinearLayout date,
      @NonNull TextView historyitemDate, @NonNull TextView historyitemTime,
      @NonNull ImageView icon, @NonNull TextView ticketCategory, @NonNull ImageView ticketIm,
      @NonNull TextView ticketProductname) {
    this.rootView = rootView;
    this.container = container;
    this.container2 = container2;
    this.container3 = container3;
    this.date = date;
    this.historyitemDate = historyitemDate;
    this.historyitemTime = historyitemTime;
    this.icon = icon;
    this.ticketCategory = ticketCategory;
    this.ticketIm = ticketIm;
    this.ticketProductname = ticketProductname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the caller places the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater; parent, when given, still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_ticket_validate, parent, false);
    // With a null parent and a true flag, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketValidateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RelativeLayout container = (RelativeLayout) rootView;

    // Updated before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Labeled block: any missing view breaks out past the constructor call to the throw below.
    missingId: {
      id = R.id.container2;
      RelativeLayout container2 = ViewBindings.findChildViewById(rootView, R.id.container2);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      RelativeLayout container3 = ViewBindings.findChildViewById(rootView, R.id.container3);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.historyitem_date;
      TextView historyitemDate = ViewBindings.findChildViewById(rootView, R.id.historyitem_date);
      if (historyitemDate == null) {
        break missingId;
      }

      id = R.id.historyitem_time;
      TextView historyitemTime = ViewBindings.findChildViewById(rootView, R.id.historyitem_time);
      if (historyitemTime == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ticket_category;
      TextView ticketCategory = ViewBindings.findChildViewById(rootView, R.id.ticket_category);
      if (ticketCategory == null) {
        break missingId;
      }

      id = R.id.ticketIm;
      // Like ItemTicketControlBinding, this looks up the ticketIm id as written, in camel case.
      ImageView ticketIm = ViewBindings.findChildViewById(rootView, R.id.ticketIm);
      if (ticketIm == null) {
        break missingId;
      }

      id = R.id.ticket_productname;
      TextView ticketProductname = ViewBindings.findChildViewById(rootView, R.id.ticket_productname);
      if (ticketProductname == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as the root and once as container.
      return new ItemTicketValidateBinding(container, container, container2, container3, date,
          historyitemDate, historyitemTime, icon, ticketCategory, ticketIm, ticketProductname);
    }
    // If icon were absent, the message would name the icon resource, since id was last set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
