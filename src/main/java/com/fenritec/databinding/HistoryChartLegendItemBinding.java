/*
 * Wraps the history_chart_legend_item layout, a row of three text views under a ConstraintLayout
 * root, as typed final fields. The inflate overloads create the row, optionally attach it to a
 * parent, and delegate to bind. bind finds fade_color, text_legend and text_value in that order
 * and builds the binding only if all three exist. Otherwise it throws a NullPointerException
 * naming the first missing one.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class HistoryChartLegendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView despite its name, so the layout element at fade_color must be a TextView or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final TextView fadeColor;

  @NonNull
  public final TextView textLegend;

  @NonNull
  public final TextView textValue;

  private HistoryChartLegendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fadeColor, @NonNull TextView textLegend, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.fadeColor = fadeColor;
    this.textLegend = textLegend;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryChartLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryChartLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies layout params and the row is not
    // attached to it.
    View root = inflater.inflate(R.layout.history_chart_legend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryChartLegendItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup exits here with id left on that view. For example, a missing text_value
    // leaves id equal to R.id.text_value for the message below.
    missingId: {
      id = R.id.fade_color;
      TextView fadeColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fadeColor == null) {
        break missingId;
      }

      id = R.id.text_legend;
      TextView textLegend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLegend == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The root cast requires the row's top element to be a ConstraintLayout.
      return new HistoryChartLegendItemBinding((ConstraintLayout) rootView, fadeColor, textLegend,
          textValue);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
