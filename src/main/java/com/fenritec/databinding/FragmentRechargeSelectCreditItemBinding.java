/*
 * Wraps the inflated recharge credit item layout, whose root is a CardView, and exposes its child
 * views as typed fields. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each required child by id and either builds the binding or throws, naming the first id
 * it could not find. The private constructor sets every field once, so a binding never changes
 * which views it holds.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class FragmentRechargeSelectCreditItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final CardView layout1;

  @NonNull
  public final ImageView logoCity;

  @NonNull
  public final TextView textViewCredit;

  @NonNull
  public final TextView textViewPrice;

  private FragmentRechargeSelectCreditItemBinding(@NonNull CardView rootView,
      @NonNull View bgView, @NonNull ConstraintLayout imageLayout, @NonNull CardView layout1,
      @NonNull ImageView logoCity, @NonNull TextView textViewCredit,
      @NonNull TextView textViewPrice) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageLayout = imageLayout;
    this.layout1 = layout1;
    this.logoCity = logoCity;
    this.textViewCredit = textViewCredit;
    this.textViewPrice = textViewPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeSelectCreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeSelectCreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false here lets the inflater build layout params
    // without adding the view. The add is done below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recharge_select_credit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeSelectCreditItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root is this view itself, so it is cast rather than searched for, and id keeps its
      // last value. A root that is not a CardView throws ClassCastException here.
      CardView layout1 = (CardView) rootView;

      id = R.id.logo_city;
      ImageView logoCity = ViewBindings.findChildViewById(rootView, id);
      if (logoCity == null) {
        break missingId;
      }

      id = R.id.textViewCredit;
      TextView textViewCredit = ViewBindings.findChildViewById(rootView, id);
      if (textViewCredit == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      return new FragmentRechargeSelectCreditItemBinding((CardView) rootView, bgView, imageLayout,
          layout1, logoCity, textViewCredit, textViewPrice);
    }
    // id holds the lookup that failed. For example, if logo_city is absent the search stops there,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
