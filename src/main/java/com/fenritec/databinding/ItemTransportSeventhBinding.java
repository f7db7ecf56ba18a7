/*
 * Binds the item_transport_seventh layout, exposing its ConstraintLayout root, which also appears
 * as mainView, plus seven children found by id. bind resolves container2, date, the four
 * historyitem text views and layout7 in that order, stopping at the first absent one. The root
 * cast happens only after all seven succeed. The constructor stores each reference as given, so
 * every public field is non-null once a binding exists.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ItemTransportSeventhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container2;

  /**
   * The LinearLayout found under the date id, distinct from the historyitemDate text view.
   */
  @NonNull
  public final LinearLayout date;

  @NonNull
  public final TextView historyitemDate;

  @NonNull
  public final TextView historyitemPricetext;

  @NonNull
  public final TextView historyitemProductname;

  @NonNull
  public final TextView historyitemTime;

  @NonNull
  public final RelativeLayout layout7;

  /**
   * Same object as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mainView;

  private ItemTransportSeventhBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container2, @NonNull LinearLayout date,
      @NonNull TextView historyitemDate, @NonNull TextView historyitemPricetext,
      @NonNull TextView historyitemProductname, @NonNull TextView historyitemTime,
      @NonNull RelativeLayout layout7, @NonNull ConstraintLayout mainView) {
    this.rootView = rootView;
    this.container2 = container2;
    this.date = date;
    this.historyitemDate = historyitemDate;
    this.historyitemPricetext = historyitemPricetext;
    this.historyitemProductname = historyitemProductname;
    this.historyitemTime = historyitemTime;
    this.layout7 = layout7;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportSeventhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportSeventhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_transport_seventh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportSeventhBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All seven lookups share one id variable; each overwrites it before its null check, so on a
    // break it holds exactly the id that failed.
    missingId: {
      id = R.id.container2;
      RelativeLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.historyitem_date;
      TextView historyitemDate = ViewBindings.findChildViewById(rootView, id);
      if (historyitemDate == null) {
        break missingId;
      }

      id = R.id.historyitem_pricetext;
      TextView historyitemPricetext = ViewBindings.findChildViewById(rootView, id);
      if (historyitemPricetext == null) {
        break missingId;
      }

      id = R.id.historyitem_productname;
      TextView historyitemProductname = ViewBindings.findChildViewById(rootView, id);
      if (historyitemProductname == null) {
        break missingId;
      }

      id = R.id.historyitem_time;
      TextView historyitemTime = ViewBindings.findChildViewById(rootView, id);
      if (historyitemTime == null) {
        break missingId;
      }

      // layout7 is a child RelativeLayout found by id, not the root, and it is the last required
      // lookup.
      id = R.id.layout7;
      RelativeLayout layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all seven
      // children were found.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      return new ItemTransportSeventhBinding((ConstraintLayout) rootView, container2, date,
          historyitemDate, historyitemPricetext, historyitemProductname, historyitemTime, layout7,
          mainView);
    }
    // For example, if historyitem_time is the first absent id, the five lookups before it succeed
    // and the message ends with the resource name in package:id/historyitem_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
