/*
 * Holds one chart's working data: a value map, an ordered label-value pair list, built entries of
 * type T, axis labels and a price total. The total stays null until clearChartData, which empties
 * all four collections and sets it to 0.
 */
package com.fenritec.screens.home.history.chart;

import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ChartData<T> {

    public final LinkedHashMap<String, Double> dataMap = new LinkedHashMap<>();
    public final ArrayList<T> processedChartEntries = new ArrayList<>();
    public final ArrayList<Pair<String, Double>> dataList = new ArrayList<>();
    public final ArrayList<String> graphDataIndexing = new ArrayList<>();
    public Double priceTotal;

    public void clearChartData() {
        dataMap.clear();
        processedChartEntries.clear();
        dataList.clear();
        graphDataIndexing.clear();
        priceTotal = 0d;
    }
}
