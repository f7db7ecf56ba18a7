/*
 * Binds the fragment_history layout to typed, final fields so fragment code can reach its views
 * without repeated lookups. Callers either call inflate, which builds the view tree and passes its
 * root to bind, or call bind on a tree that already exists. bind looks up each required view by id
 * in a fixed order and hands them all to the private constructor. The statistics section is
 * wrapped in its own HistoryChartsViewBinding. If any view is absent, bind throws an exception
 * naming that id, so a returned instance has every field set.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

/**
 * Instances come only from bind, so each public field points into the tree returned by getRoot;
 * the fields are final, so binding a different tree means creating a new instance.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which ViewBinding requires; it is the same view object
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout filterAction;

  @NonNull
  public final RecyclerView historyRecyclerview;

  @NonNull
  public final ImageView imgPortofelGol;

  @NonNull
  public final LinearLayout layoutEmptyTransactions;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final ConstraintLayout layoutPaymentHistory;

  /**
   * Holds a nested binding, not a view. bind wraps the view with id layout_statistics in
   * HistoryChartsViewBinding, so that section's children are reached through this object.
   */
  @NonNull
  public final HistoryChartsViewBinding layoutStatistics;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ImageView resetFilter;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textError;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  @NonNull
  public final TextView tvFilter;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout filterAction, @NonNull RecyclerView historyRecyclerview,
      @NonNull ImageView imgPortofelGol, @NonNull LinearLayout layoutEmptyTransactions,
      @NonNull ConstraintLayout layoutFilter, @NonNull ConstraintLayout layoutPaymentHistory,
      @NonNull HistoryChartsViewBinding layoutStatistics, @NonNull TabLayout layoutTab,
      @NonNull NestedScrollView nestedScroll, @NonNull ImageView resetFilter,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textError,
      @NonNull CustomToolbarSecondary toolbar, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.filterAction = filterAction;
    this.historyRecyclerview = historyRecyclerview;
    this.imgPortofelGol = imgPortofelGol;
    this.layoutEmptyTransactions = layoutEmptyTransactions;
    this.layoutFilter = layoutFilter;
    this.layoutPaymentHistory = layoutPaymentHistory;
    this.layoutStatistics = layoutStatistics;
    this.layoutTab = layoutTab;
    this.nestedScroll = nestedScroll;
    this.resetFilter = resetFilter;
    this.swipeToRefresh = swipeToRefresh;
    this.textError = textError;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container; the caller
    // must attach the result itself, for example by returning getRoot from onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the inflater returns the layout's
    // own root and not the parent; parent is still passed so the root's layout params are built
    // for that container type.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block, leaving id at the value that failed;
    // only passing every check reaches the return. Lookups run in the listed order, so when
    // several views are absent only the first one is reported.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the root's descendants and not the root itself, and it returns
      // null when rootView is not a ViewGroup. The result is cast to the declared type, so a view
      // of another class with this id throws ClassCastException instead of giving null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.filter_action;
      LinearLayout filterAction = ViewBindings.findChildViewById(rootView, id);
      if (filterAction == null) {
        break missingId;
      }

      id = R.id.history_recyclerview;
      RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_portofel_gol;
      ImageView imgPortofelGol = ViewBindings.findChildViewById(rootView, id);
      if (imgPortofelGol == null) {
        break missingId;
      }

      id = R.id.layout_empty_transactions;
      LinearLayout layoutEmptyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyTransactions == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_payment_history;
      ConstraintLayout layoutPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentHistory == null) {
        break missingId;
      }

      id = R.id.layout_statistics;
      View layoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatistics == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // checked.
      HistoryChartsViewBinding binding_layoutStatistics = HistoryChartsViewBinding.bind(layoutStatistics);

      id = R.id.layoutTab;
      TabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.reset_filter;
      ImageView resetFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetFilter == null) {
        break missingId;
      }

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
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, appBar, filterAction,
          historyRecyclerview, imgPortofelGol, layoutEmptyTransactions, layoutFilter,
          layoutPaymentHistory, binding_layoutStatistics, layoutTab, nestedScroll, resetFilter,
          swipeToRefresh, textError, toolbar, tvFilter);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, so a
    // missing toolbar gives a message like "Missing required view with ID: <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
