/*
 * Binds the item_ticket_control layout, rooted at a RelativeLayout, to eight typed fields. The
 * inflate overloads build the view tree and pass its root to bind. bind casts the root once and
 * looks up seven children by id in a fixed order: container2, date, the two historyitem text
 * views, ticketIm, and the price and product name texts. The first child not found ends the
 * lookups and raises an exception naming its id, so no instance is ever built with a null field.
 * The container field and getRoot return the same root view.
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

public final class ItemTicketControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: it is the root itself, cast in bind and passed to the constructor in both the
   * root and container slots.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final TextView historyitemDate;

  @NonNull
  public final TextView historyitemTime;

  @NonNull
  public final ImageView ticketIm;

  @NonNull
  public final TextView ticketPricetext;

  @NonNull
  public final TextView ticketProductname;

  /**
   * Private; bind is the only caller and passes only values it has checked.
   */
  private ItemTicketControlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout container2,
      @NonNull LinearLayout date, @NonNull TextView historyitemDate,
      @NonNull TextView historyitemTime, @NonNull ImageView ticketIm,
      @NonNull TextView ticketPricetext, @NonNull TextView ticketProductname) {
    this.rootView = rootView;
    this.container = container;
    this.container2 = container2;
    this.date = date;
    this.historyitemDate = historyitemDate;
    this.historyitemTime = historyitemTime;
    this.ticketIm = ticketIm;
    this.ticketPricetext = ticketPricetext;
    this.ticketProductname = ticketProductname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attachment, so the root's own layout attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies layout params, and the flag below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_ticket_control, parent, false);
    // Requires a non-null parent when true; with null the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RelativeLayout container = (RelativeLayout) rootView;

    // Tracks which lookup is running so the message after the block can name it.
    int id;
    // A break from any check below skips the constructor and lands on the throw.
    missingId: {
      id = R.id.container2;
      RelativeLayout container2 = ViewBindings.findChildViewById(rootView, R.id.container2);
      if (container2 == null) {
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

      id = R.id.ticketIm;
      ImageView ticketIm = ViewBindings.findChildViewById(rootView, R.id.ticketIm);
      if (ticketIm == null) {
        break missingId;
      }

      id = R.id.ticket_pricetext;
      TextView ticketPricetext = ViewBindings.findChildViewById(rootView, R.id.ticket_pricetext);
      if (ticketPricetext == null) {
        break missingId;
      }

      id = R.id.ticket_productname;
      TextView ticketProductname = ViewBindings.findChildViewById(rootView, R.id.ticket_productname);
      if (ticketProductname == null) {
        break missingId;
      }

      // container appears twice because the root doubles as the public container field.
      return new ItemTicketControlBinding(container, container, container2, date, historyitemDate,
          historyitemTime, ticketIm, ticketPricetext, ticketProductname);
    }
    // Converts the id into its resource name, for example the ticket_pricetext id if that view was
    // absent, and reports it in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
