/*
 * Wraps the history_charts_view layout: bar, line and pie charts, three stat buttons, a filter
 * row, an actions row, a stats list and a no-data text, all under a ConstraintLayout root. The
 * inflate overloads create the tree and pass its root to bind. bind finds each child by id in a
 * fixed order and builds the immutable binding only when every lookup succeeds. On the first
 * missing view, it throws a NullPointerException with that view's resource name. chartsParent is
 * not a child lookup; it is the root view itself, so it and getRoot return the same object.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.fenritec.R;

/**
 * Every field is final and set once in the private constructor, so a binding always describes
 * exactly the view tree passed to bind.
 */
public final class HistoryChartsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout chartsLayoutActions;

  /**
   * Holds the same ConstraintLayout as rootView, so changes made through this field affect the
   * whole layout.
   */
  @NonNull
  public final ConstraintLayout chartsParent;

  @NonNull
  public final LinearLayout filterAction;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ImageButton stat1;

  @NonNull
  public final ImageButton stat2;

  @NonNull
  public final ImageButton stat3;

  @NonNull
  public final RecyclerView statsRv;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView tvFilter;

  /**
   * Takes the root twice, once as rootView and once as chartsParent; bind passes the same view for
   * both.
   */
  private HistoryChartsViewBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart barChart,
      @NonNull LinearLayout chartsLayoutActions, @NonNull ConstraintLayout chartsParent,
      @NonNull LinearLayout filterAction, @NonNull LineChart lineChart,
      @NonNull PieChart pieChart, @NonNull ImageButton stat1, @NonNull ImageButton stat2,
      @NonNull ImageButton stat3, @NonNull RecyclerView statsRv, @NonNull TextView textNoData,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartsLayoutActions = chartsLayoutActions;
    this.chartsParent = chartsParent;
    this.filterAction = filterAction;
    this.lineChart = lineChart;
    this.pieChart = pieChart;
    this.stat1 = stat1;
    this.stat2 = stat2;
    this.stat3 = stat3;
    this.statsRv = statsRv;
    this.textNoData = textNoData;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryChartsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryChartsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to the parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.history_charts_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryChartsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go from bar_chart to tv_filter. When several views are missing, the exception names
    // only the earliest in this sequence.
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.charts_layout_actions;
      LinearLayout chartsLayoutActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chartsLayoutActions == null) {
        break missingId;
      }

      // No lookup is done here because charts_parent is the root's own id, and the search below
      // rootView would not return the root. id is not updated, and a non-ConstraintLayout root
      // fails with ClassCastException.
      ConstraintLayout chartsParent = (ConstraintLayout) rootView;

      id = R.id.filter_action;
      LinearLayout filterAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterAction == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // The three stat buttons are looked up separately, and each must exist; a layout with only
      // two of them fails at stat3.
      id = R.id.stat1;
      ImageButton stat1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stat1 == null) {
        break missingId;
      }

      id = R.id.stat2;
      ImageButton stat2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stat2 == null) {
        break missingId;
      }

      id = R.id.stat3;
      ImageButton stat3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stat3 == null) {
        break missingId;
      }

      id = R.id.stats_rv;
      RecyclerView statsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (statsRv == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups are non-null. Passing rootView and
      // chartsParent together gives both fields the same view.
      return new HistoryChartsViewBinding((ConstraintLayout) rootView, barChart, chartsLayoutActions,
          chartsParent, filterAction, lineChart, pieChart, stat1, stat2, stat3, statsRv,
          textNoData, tvFilter);
    }
    // Only runs after a break, when id holds the last lookup attempted, which is the missing view
    // reported in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
