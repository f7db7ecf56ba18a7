/*
 * Shows one legend row for each spending category that has a positive amount. updateAdapterList
 * replaces the rows and the monthly total. Each bound row then shows the translated category
 * label, the amount in Lei, and a bar whose width scales with the category's share of that total.
 * The total is the denominator for every bar, so it has to be set by updateAdapterList before rows
 * are bound.
 */
package com.fenritec.screens.home.history.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.databinding.HistoryChartLegendItemBinding;
import com.fenritec.view.AmountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HistoryLegendAdapter extends RecyclerView.Adapter<HistoryLegendAdapter.HistoryLegendViewHolder> {

    /**
     * Rows left after zero and negative amounts are dropped; each pair is a category key and its
     * amount.
     */
    private final List<Pair<String, Double>> chartDataList = new ArrayList<>();
    private Double totalSpentThisMonth;

    /**
     * Keys are matched exactly and case-sensitively against the known category names, and any key
     * that doesn't match is returned unchanged as its own label.
     */
    public String translateCategory(String category, Context context) {
        switch (category) {
            case "Bill":
                category = context.getResources().getString(R.string.invoices);
                break;
            case "Vinieta":
                category = context.getResources().getString(R.string.Vignette);
                break;
            case "Parking":
                category = context.getResources().getString(R.string.ecran_home_optiuni_2);
                break;
            case "TopUp":
                category = context.getResources().getString(R.string.ecran_home_optiuni_3);
                break;
            case "CFR":
                category = context.getResources().getString(R.string.cfr_train);
                break;
            case "EMoney":
                category = context.getResources().getString(R.string.emoney_gaming);
                break;
            case "Travel":
                category = context.getResources().getString(R.string.plane_tickets);
                break;
            case "Transport":
                category = context.getResources().getString(R.string.transport);
                break;
            case "PayBy24Pay":
                category = context.getResources().getString(R.string.pay_by_24_pay);
                break;
            case "AutoTaxes":
                category = context.getResources().getString(R.string.AutoTaxes);
                break;
            case "Entertainment":
                category = context.getResources().getString(R.string.entertainment);
                break;
            case "Fitness":
                category = context.getResources().getString(R.string.fitness);
                break;
            case "RCA":
                category = context.getResources().getString(R.string.ecran_car_rca);
                break;
        }
        return category;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateAdapterList(List<Pair<String, Double>> list, Double totalSpentThisMonth) {
        // A null list is ignored entirely, so both the previous rows and the previous total stay
        // in place.
        if (list != null) {
            chartDataList.clear();
            this.totalSpentThisMonth = totalSpentThisMonth;
            for (Pair<String, Double> item : list) {
                // Only amounts above zero are kept, so categories with no spending never get a
                // legend row.
                if (item.second > 0d) {
                    chartDataList.add(item);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return chartDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryLegendViewHolder holder, int position) {
        Pair<String, Double> item = chartDataList.get(position);
        if (item != null) {
            // Worked example: an amount of 250 out of a total of 1000 gives a progress of 25. The
            // bar width is then (25 / 100) × 1000 = 250 pixels, since setWidth takes pixels.
            Double progress = (item.second / totalSpentThisMonth) * 100;
            holder.legendTv.setText(translateCategory(item.first, holder.legendTv.getContext()));
            // The amount is formatted by AmountFormatter and then followed by "Lei", using the
            // device's default locale.
            holder.valueTv.
                    setText(String.
                            format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(item.second), "Lei"));
            // bar width proportional to the category's share of the monthly total
            holder.fadeTV.setWidth((int) ((progress / 100) * 1000));
        }
    }

    @NonNull
    @Override
    public HistoryLegendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HistoryChartLegendItemBinding itemBinding = HistoryChartLegendItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new HistoryLegendAdapter.HistoryLegendViewHolder(itemBinding);
    }

    public static class HistoryLegendViewHolder extends RecyclerView.ViewHolder {
        TextView legendTv;
        TextView valueTv;
        TextView fadeTV;

        public HistoryLegendViewHolder(HistoryChartLegendItemBinding itemView) {
            super(itemView.getRoot());
            legendTv = itemView.textLegend;
            valueTv = itemView.textValue;
            fadeTV = itemView.fadeColor;
        }
    }
}
