/*
 * Binds the fragment_menu layout, a toolbar above a scrolling list of service groups, to typed
 * fields. Each group is made of a header TextView and a RecyclerView. inflate builds the tree and
 * passes its root to bind; bind can also be called on an existing tree. bind checks each required
 * view by id in a fixed order and builds the instance only when every one is found. A missing view
 * stops binding with an exception naming its id. One field, servicesLayout, is the root itself and
 * needs no lookup.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

/**
 * Each public field is non-null after construction because bind checks every lookup before it
 * calls the constructor.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView headerDivertisment;

  @NonNull
  public final TextView headerPayment;

  @NonNull
  public final TextView headerRcaAndTaxes;

  @NonNull
  public final TextView headerTelecom;

  @NonNull
  public final TextView headerTransport;

  @NonNull
  public final TextView headerUtils;

  @NonNull
  public final ConstraintLayout rcaAndTaxesLayout;

  @NonNull
  public final RecyclerView rvDivertisment;

  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final RecyclerView rvRcaAndTaxes;

  @NonNull
  public final RecyclerView rvTelecom;

  @NonNull
  public final RecyclerView rvTransport;

  @NonNull
  public final RecyclerView rvUtils;

  /**
   * The same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final ConstraintLayout servicesLayout;

  @NonNull
  public final NestedScrollView servicesScrollView;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView headerDivertisment, @NonNull TextView headerPayment,
      @NonNull TextView headerRcaAndTaxes, @NonNull TextView headerTelecom,
      @NonNull TextView headerTransport, @NonNull TextView headerUtils,
      @NonNull ConstraintLayout rcaAndTaxesLayout, @NonNull RecyclerView rvDivertisment,
      @NonNull RecyclerView rvPayment, @NonNull RecyclerView rvRcaAndTaxes,
      @NonNull RecyclerView rvTelecom, @NonNull RecyclerView rvTransport,
      @NonNull RecyclerView rvUtils, @NonNull ConstraintLayout servicesLayout,
      @NonNull NestedScrollView servicesScrollView, @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerDivertisment = headerDivertisment;
    this.headerPayment = headerPayment;
    this.headerRcaAndTaxes = headerRcaAndTaxes;
    this.headerTelecom = headerTelecom;
    this.headerTransport = headerTransport;
    this.headerUtils = headerUtils;
    this.rcaAndTaxesLayout = rcaAndTaxesLayout;
    this.rvDivertisment = rvDivertisment;
    this.rvPayment = rvPayment;
    this.rvRcaAndTaxes = rvRcaAndTaxes;
    this.rvTelecom = rvTelecom;
    this.rvTransport = rvTransport;
    this.rvUtils = rvUtils;
    this.servicesLayout = servicesLayout;
    this.servicesScrollView = servicesScrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller owns placing the returned root
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup skip straight to the error path while id still holds the
    // failing value; a successful run returns from inside the block and never reaches the code
    // after it.
    missingId: {
      id = R.id.app_bar;
      // Only the root's children and their subtrees are searched; if two views share an id, the
      // match is found in the earlier child.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.header_divertisment;
      TextView headerDivertisment = ViewBindings.findChildViewById(rootView, id);
      if (headerDivertisment == null) {
        break missingId;
      }

      id = R.id.header_payment;
      TextView headerPayment = ViewBindings.findChildViewById(rootView, id);
      if (headerPayment == null) {
        break missingId;
      }

      id = R.id.headerRcaAndTaxes;
      TextView headerRcaAndTaxes = ViewBindings.findChildViewById(rootView, id);
      if (headerRcaAndTaxes == null) {
        break missingId;
      }

      id = R.id.header_telecom;
      TextView headerTelecom = ViewBindings.findChildViewById(rootView, id);
      if (headerTelecom == null) {
        break missingId;
      }

      id = R.id.header_transport;
      TextView headerTransport = ViewBindings.findChildViewById(rootView, id);
      if (headerTransport == null) {
        break missingId;
      }

      id = R.id.header_utils;
      TextView headerUtils = ViewBindings.findChildViewById(rootView, id);
      if (headerUtils == null) {
        break missingId;
      }

      id = R.id.rcaAndTaxesLayout;
      ConstraintLayout rcaAndTaxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcaAndTaxesLayout == null) {
        break missingId;
      }

      id = R.id.rv_divertisment;
      RecyclerView rvDivertisment = ViewBindings.findChildViewById(rootView, id);
      if (rvDivertisment == null) {
        break missingId;
      }

      id = R.id.rv_payment;
      RecyclerView rvPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.rvRcaAndTaxes;
      RecyclerView rvRcaAndTaxes = ViewBindings.findChildViewById(rootView, id);
      if (rvRcaAndTaxes == null) {
        break missingId;
      }

      id = R.id.rv_telecom;
      RecyclerView rvTelecom = ViewBindings.findChildViewById(rootView, id);
      if (rvTelecom == null) {
        break missingId;
      }

      id = R.id.rv_transport;
      RecyclerView rvTransport = ViewBindings.findChildViewById(rootView, id);
      if (rvTransport == null) {
        break missingId;
      }

      id = R.id.rv_utils;
      RecyclerView rvUtils = ViewBindings.findChildViewById(rootView, id);
      if (rvUtils == null) {
        break missingId;
      }

      // The root is not a child, and findChildViewById would not find it, so it is cast here
      // instead of looked up and can never trigger the missing-id path. A root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout servicesLayout = (ConstraintLayout) rootView;

      id = R.id.servicesScrollView;
      NestedScrollView servicesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (servicesScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor's first argument, so rootView and
      // servicesLayout hold the same object.
      return new FragmentMenuBinding((ConstraintLayout) rootView, appBar, headerDivertisment,
          headerPayment, headerRcaAndTaxes, headerTelecom, headerTransport, headerUtils,
          rcaAndTaxesLayout, rvDivertisment, rvPayment, rvRcaAndTaxes, rvTelecom, rvTransport,
          rvUtils, servicesLayout, servicesScrollView, toolbar);
    }
    // Only a break reaches this line; id names the first absent view. getResourceName builds the
    // full name, for example "<package>:id/rv_payment", which is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
