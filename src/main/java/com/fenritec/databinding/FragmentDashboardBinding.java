/*
 * Binds the dashboard layout to typed references. inflate builds the tree from the layout resource
 * and passes its root to bind, which looks up nineteen child views by id in a fixed order. Three
 * of them, current_invoice, toolbar and topupDashboard, are roots of included layouts. For these,
 * the found view is handed to that layout's own binding class, and the nested binding is stored
 * instead of the raw view. The first id not found ends the lookups and is reported by resource
 * name in a NullPointerException. Otherwise every reference goes to the private constructor,
 * together with the root cast to ConstraintLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object built from the view found under R.id.current_invoice, not that
   * view itself.
   */
  @NonNull
  public final ItemCurrentInvoicesBinding currentInvoice;

  @NonNull
  public final LinearLayout llInfoActiveToday;

  @NonNull
  public final LinearLayout llInfoServices;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final RecyclerView rvListActiveToday;

  @NonNull
  public final RecyclerView rvListActiveUtils;

  @NonNull
  public final RecyclerView rvListCommercials;

  @NonNull
  public final RecyclerView rvListFav;

  @NonNull
  public final RecyclerView rvListServices;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textError;

  /**
   * Like currentInvoice and topupDashboard, this field is typed as the binding of an included
   * layout; bind finds a plain View and converts it.
   */
  @NonNull
  public final CustomToolbarDashboardBinding toolbar;

  @NonNull
  public final TopupDashboardLayoutBinding topupDashboard;

  @NonNull
  public final TextView tvActionInfoToday;

  @NonNull
  public final TextView tvCommercials;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvPayments;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvUtils;

  /**
   * The parameter order must match the single call in bind. Values are stored without checks
   * because bind has already rejected any missing view.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCurrentInvoicesBinding currentInvoice,
      @NonNull LinearLayout llInfoActiveToday, @NonNull LinearLayout llInfoServices,
      @NonNull NestedScrollView mainScrollView, @NonNull RecyclerView rvListActiveToday,
      @NonNull RecyclerView rvListActiveUtils, @NonNull RecyclerView rvListCommercials,
      @NonNull RecyclerView rvListFav, @NonNull RecyclerView rvListServices,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textError,
      @NonNull CustomToolbarDashboardBinding toolbar,
      @NonNull TopupDashboardLayoutBinding topupDashboard,
      @NonNull TextView tvActionInfoToday, @NonNull TextView tvCommercials, @NonNull TextView tvFav,
      @NonNull TextView tvPayments, @NonNull TextView tvServices, @NonNull TextView tvUtils) {
    this.rootView = rootView;
    this.currentInvoice = currentInvoice;
    this.llInfoActiveToday = llInfoActiveToday;
    this.llInfoServices = llInfoServices;
    this.mainScrollView = mainScrollView;
    this.rvListActiveToday = rvListActiveToday;
    this.rvListActiveUtils = rvListActiveUtils;
    this.rvListCommercials = rvListCommercials;
    this.rvListFav = rvListFav;
    this.rvListServices = rvListServices;
    this.swipeToRefresh = swipeToRefresh;
    this.textError = textError;
    this.toolbar = toolbar;
    this.topupDashboard = topupDashboard;
    this.tvActionInfoToday = tvActionInfoToday;
    this.tvCommercials = tvCommercials;
    this.tvFav = tvFav;
    this.tvPayments = tvPayments;
    this.tvServices = tvServices;
    this.tvUtils = tvUtils;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no container: the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards when requested. attachToParent true
    // with a null parent fails at addView, so callers passing true must supply the container.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.current_invoice;
      View currentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (currentInvoice == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before any later lookup. Any
      // exception it raises therefore surfaces ahead of a missing-id error for views further down
      // the list.
      ItemCurrentInvoicesBinding binding_currentInvoice = ItemCurrentInvoicesBinding.bind(currentInvoice);

      id = R.id.ll_info_active_today;
      LinearLayout llInfoActiveToday = ViewBindings.findChildViewById(rootView, id);
      if (llInfoActiveToday == null) {
        break missingId;
      }

      id = R.id.ll_info_services;
      LinearLayout llInfoServices = ViewBindings.findChildViewById(rootView, id);
      if (llInfoServices == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.rv_list_active_today;
      RecyclerView rvListActiveToday = ViewBindings.findChildViewById(rootView, id);
      if (rvListActiveToday == null) {
        break missingId;
      }

      id = R.id.rv_list_active_utils;
      RecyclerView rvListActiveUtils = ViewBindings.findChildViewById(rootView, id);
      if (rvListActiveUtils == null) {
        break missingId;
      }

      id = R.id.rv_list_commercials;
      RecyclerView rvListCommercials = ViewBindings.findChildViewById(rootView, id);
      if (rvListCommercials == null) {
        break missingId;
      }

      id = R.id.rv_list_fav;
      RecyclerView rvListFav = ViewBindings.findChildViewById(rootView, id);
      if (rvListFav == null) {
        break missingId;
      }

      id = R.id.rv_list_services;
      RecyclerView rvListServices = ViewBindings.findChildViewById(rootView, id);
      if (rvListServices == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase. Each must match the layout's id exactly, or bind
      // stops at that step.
      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only passed on to
      // CustomToolbarDashboardBinding.bind; no widget type is checked at this point.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarDashboardBinding binding_toolbar = CustomToolbarDashboardBinding.bind(toolbar);

      id = R.id.topupDashboard;
      View topupDashboard = ViewBindings.findChildViewById(rootView, id);
      if (topupDashboard == null) {
        break missingId;
      }
      TopupDashboardLayoutBinding binding_topupDashboard = TopupDashboardLayoutBinding.bind(topupDashboard);

      id = R.id.tv_action_info_today;
      TextView tvActionInfoToday = ViewBindings.findChildViewById(rootView, id);
      if (tvActionInfoToday == null) {
        break missingId;
      }

      id = R.id.tv_commercials;
      TextView tvCommercials = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercials == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_payments;
      TextView tvPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvPayments == null) {
        break missingId;
      }

      id = R.id.tv_services;
      TextView tvServices = ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
        break missingId;
      }

      id = R.id.tv_utils;
      TextView tvUtils = ViewBindings.findChildViewById(rootView, id);
      if (tvUtils == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, binding_currentInvoice,
          llInfoActiveToday, llInfoServices, mainScrollView, rvListActiveToday, rvListActiveUtils,
          rvListCommercials, rvListFav, rvListServices, swipeToRefresh, textError,
          binding_toolbar, binding_topupDashboard, tvActionInfoToday, tvCommercials, tvFav,
          tvPayments, tvServices, tvUtils);
    }
    // id holds the last value assigned before the break. For example, if tv_fav is missing, the
    // fifteen lookups before it succeeded, and the message names the resource for R.id.tv_fav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
