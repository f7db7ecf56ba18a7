/*
 * Shows the user's payment history as a filterable list and, on a second tab, as three charts
 * built from that same list. The repository's LiveData delivers LOADING, ERROR, SUCCESS and
 * COMPLETED states to setHistoryRepo, which flattens grouped results into header rows plus
 * transactions and hands them to transactionItemAdapter. Switching to the statistics tab clears
 * the three ChartData holders, buckets the adapter's list by weekday, category and month in
 * processVisualisationData, turns those buckets into chart entries in obtainEntries and then
 * configures the charts, while setStatState picks the visible one. Filter dialogs call back into
 * this fragment, which either filters through the adapter or requests history for a new period.
 */
package com.fenritec.screens.home.history;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.HistoryItem;
import com.fenritec.api.model.filterModel.FilterModelData;
import com.fenritec.api.response.HistoryModel;
import com.fenritec.api.response.HistoryResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentHistoryBinding;
import com.fenritec.repository.HistoryRepository;
import com.fenritec.screens.home.history.adapter.HistoryLegendAdapter;
import com.fenritec.screens.home.history.adapter.TransactionItemAdapter;
import com.fenritec.screens.home.history.chart.ChartData;
import com.fenritec.screens.home.history.chart.DayAxisValueFormatter;
import com.fenritec.screens.home.history.chart.MonthAxisValueFormatter;
import com.fenritec.screens.home.history.chart.PercentageFormatter;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ViewUtils;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.dialogs.FilterTransactionCategoryDialog;
import com.fenritec.view.dialogs.FilterTransactionDialog;
import com.fenritec.view.dialogs.FilterTransactionPeriodDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to all three filter dialogs and to the adapter's filter results, so each dialog chain
 * returns here and reopens the main filter dialog with updated text.
 */
public class HistoryFragment extends BaseFragment implements
        FilterTransactionDialog.ActionDialogListener, FilterTransactionCategoryDialog.ActionDialogListener, FilterTransactionPeriodDialog.ActionDialogListener, TransactionItemAdapter.OnFilterAction {

    private static final String TAG = "HistoryFragment";

    @Inject
    EventBus eventBus;
    /**
     * Source of history requests and of the LiveData observed in setHistoryRepo; its subscriptions
     * for this view are released in onDestroyView.
     */
    @Inject
    HistoryRepository repository;

    private FragmentHistoryBinding binding;
    /**
     * Root of the inflated binding, kept so helpers can reach a Context; it is null until
     * onCreateView runs, so every method that calls view.getContext() depends on that order.
     */
    private View view;

    RecyclerView transactionsRecyclerView;
    private TextView textError;

    /**
     * Layout manager of the transaction list, read to tell whether the list is scrolled past its
     * first row when showing or hiding the filter panel.
     */
    private LinearLayoutManager llm;
    private HistoryLegendAdapter historyLegendAdapter;
    private TransactionItemAdapter transactionItemAdapter;
    private SwipeRefreshLayout swipeRefresh;

    private FilterTransactionDialog filterTransactionDialog;

    private Typeface tfLight;

    /**
     * Weekday labels indexed Monday = 0 through Sunday = 6, the same mapping getDayNumberOld
     * returns.
     */
    private String[] days;
    /**
     * Month labels indexed 0 to 11 in the order of Calendar.MONTH, so the result of getMonth can
     * index them directly.
     */
    private String[] months;

    /**
     * Reused holders for the week bar chart, the category pie chart covering the last 31 days and
     * the 12-month line chart. They are cleared before each recalculation because the obtain
     * methods only ever append.
     */
    private final ChartData<BarEntry> weekChartData = new ChartData<>();
    private final ChartData<PieEntry> monthCategorizedChartData = new ChartData<>();
    private final ChartData<Entry> completeChartData = new ChartData<>();

    /**
     * True while the filter panel is slid out of view and the toolbar's filter action is shown;
     * only setFilterToolbar assigns it.
     */
    private boolean viewShown = false;

    /**
     * Anchor date for the week and month buckets: the response's chart start date, or the current
     * time when the response reports 0.
     */
    private long chartStartDate;

    public HistoryFragment() {
    }

    @Override
    protected void injectDependencies() {
        // Reads view.getContext(), so this must run after onCreateView has assigned view.
        DaggerHistoryComponent.builder()
                .appComponent(QrShop.get(view.getContext()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo()).build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        return view = binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filled after the view exists because getResources() needs an attached fragment; the
        // order must match getDayNumberOld and getMonth.
        days = new String[]{
                getResources().getString(R.string.Monday),
                getResources().getString(R.string.Tuesday),
                getResources().getString(R.string.Wednesday),
                getResources().getString(R.string.Thursday),
                getResources().getString(R.string.Friday),
                getResources().getString(R.string.Saturday),
                getResources().getString(R.string.Sunday)
        };
        months = new String[]{
                getResources().getString(R.string.January),
                getResources().getString(R.string.February),
                getResources().getString(R.string.March),
                getResources().getString(R.string.April),
                getResources().getString(R.string.May),
                getResources().getString(R.string.June),
                getResources().getString(R.string.July),
                getResources().getString(R.string.August),
                getResources().getString(R.string.September),
                getResources().getString(R.string.October),
                getResources().getString(R.string.November),
                getResources().getString(R.string.December)
        };
        // The observer is bound to the view lifecycle, so it is registered afresh each time the
        // view is recreated.
        setHistoryRepo();
    }

    @Override
    protected void setupViews() {
        Handler handler = new Handler(Looper.getMainLooper());
        tfLight = ResourcesCompat.getFont(view.getContext(), R.font.mukta_regular);
        transactionsRecyclerView = binding.historyRecyclerview;
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.transactions_tab));
        swipeRefresh = binding.swipeToRefresh;
        textError = binding.textError;
        setupTransactionsRecyclerView();

        // The first request, with monthsNumber 3, is posted 300 ms later on the main looper;
        // pull-to-refresh repeats the same request.
        handler.postDelayed(() -> {
            sendHistoryRequest(3);
        }, 300);

        swipeRefresh.setOnRefreshListener(() -> {
            sendHistoryRequest(3);
        });

        textError.setText(getResources().getString(R.string.error_swipe_refresh));
        setFilterTransactionDialog();

        binding.filterAction.setOnClickListener(view -> filterActionClick());
        // Passing null to the adapter's filter clears any active filter and shows the full list
        // again.
        binding.resetFilter.setOnClickListener(view -> transactionItemAdapter.filter(null));
        // Each stat button shows one report; setStatState decides which chart or the no-data text
        // becomes visible.
        binding.layoutStatistics.stat1.setOnClickListener(view -> setStatState(true, false, false, false));
        binding.layoutStatistics.stat3.setOnClickListener(view -> setStatState(false, false, true, false));
        binding.layoutStatistics.stat2.setOnClickListener(view -> setStatState(false, true, false, false));

        binding.layoutTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is the list. The toolbar filter action comes back only if the list is
                // scrolled away from its first row or the panel is already hidden.
                if (tab.getPosition() == 0) {
                    if (llm.findFirstVisibleItemPosition() != 0 || viewShown) {
                        binding.toolbar.showActionFilter();
                    }

                    binding.nestedScroll.setVisibility(View.GONE);
                    binding.layoutPaymentHistory.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbar.hideActionFilter();

                    // Charts are rebuilt on every switch to the statistics tab. Clearing first
                    // matters because the obtain methods append, so skipping it would duplicate
                    // entries on each switch; with an empty list the holders keep what they held
                    // before.
                    if (!transactionItemAdapter.getHistoryItemList().isEmpty()) {
                        showProgress();
                        ExceptionHandler.logD(TAG, "Starting data processing");
                        weekChartData.clearChartData();
                        monthCategorizedChartData.clearChartData();
                        completeChartData.clearChartData();
                        // Order matters: bucketing fills dataMap and priceTotal, obtainEntries
                        // turns them into processed entries and dataList, and only then can the
                        // legend show the week rows.
                        processVisualisationData(getPresentDateString(), transactionItemAdapter.getHistoryItemList());
                        obtainEntries();
                        ExceptionHandler.logD(TAG, "Ending data processing");
                        historyLegendAdapter.updateAdapterList(weekChartData.dataList, weekChartData.priceTotal);
                        hideProgress();
                    }

                    // Opens on the week report with forceNoAnimation set, so the bar chart does
                    // not animate during the tab switch; setCharts then attaches the freshly
                    // computed data to all three charts.
                    setStatState(true, false, false, true);

                    binding.layoutPaymentHistory.setVisibility(View.GONE);
                    binding.nestedScroll.setVisibility(View.VISIBLE);
                    setCharts();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.toolbar.setOnFilterActionListener(this::filterActionClick);
        // viewShown keeps the panel animation from restarting on every scroll event, since each
        // direction acts only when the panel is in the opposite state.
        transactionsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Any downward scroll hides the panel once. Scrolling up brings it back only when
                // llm.findFirstVisibleItemPosition() is 0.
                if (dy > 0) {
                    //Scroll down
                    if (!viewShown) {
                        setFilterToolbar(true);
                    }
                } else if (dy < 0) {
                    //Scroll up
                    if (llm.findFirstVisibleItemPosition() == 0 && viewShown) {
                        setFilterToolbar(false);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the repository subscriptions tied to this view's lifecycle owner so that a
        // destroyed view gets no more results.
        repository.releaseSubscriptions(getViewLifecycleOwner());
    }

    /**
     * Results do not come back from this call; they arrive later through the LiveData observed in
     * setHistoryRepo. monthsNumber is turned into the request session by
     * getSessionInstanceHistory.
     */
    public void sendHistoryRequest(int monthsNumber) {
        repository.getHistoryData(view.getContext(),
                getSessionInstanceHistory(monthsNumber));
    }

    private void setHistoryRepo() {
        repository.getHistoryLiveData().observe(getViewLifecycleOwner(), util -> {
            if (util != null) {
                // LOADING resets the screen to the list layout and stops the swipe spinner,
                // because the progress indicator takes over from it.
                if (util.getState() == ResourceUtil.State.LOADING) {
                    textError.setVisibility(View.GONE);
                    binding.layoutPaymentHistory.setVisibility(View.VISIBLE);
                    binding.layoutTab.setVisibility(View.VISIBLE);
                    binding.layoutFilter.setVisibility(View.VISIBLE);
                    binding.layoutEmptyTransactions.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    showProgress();
                } else if (util.getState() == ResourceUtil.State.ERROR) {
                    textError.setVisibility(View.VISIBLE);
                    binding.layoutTab.setVisibility(View.GONE);
                    binding.layoutFilter.setVisibility(View.GONE);
                    hideProgress();
                    showAlertDialog("", util.getMessage(), null);
                } else if (util.getState() == ResourceUtil.State.SUCCESS) {
                    HistoryResponse historyResponse = (HistoryResponse) util.getData();
                    if (historyResponse != null) {
                        // A chart start date of 0 counts as absent, and the current time is used
                        // as the anchor instead.
                        if (historyResponse.getChartStartDate() != 0L) {
                            chartStartDate = historyResponse.getChartStartDate();
                        } else {
                            chartStartDate = System.currentTimeMillis();
                        }

                        // Once a response succeeds, pull-to-refresh is turned off; later reloads
                        // come only from choosing a period in the filter dialog.
                        swipeRefresh.setEnabled(false);

                        if (historyResponse.getHistoryItemList() != null && !historyResponse.getHistoryItemList().isEmpty()) {
                            // Flattens the grouped response into one list in which each group
                            // becomes a header row (headerType 1, info set to the category)
                            // followed by its items. Groups A with two items and B with one give
                            // [header A, a1, a2, header B, b1]; groups with no category or no
                            // items are left out entirely.
                            List<HistoryItem> newHistoryList = new ArrayList<>();
                            ExceptionHandler.logD(TAG, "processTransactionsInBackground(): Starting update list");
                            for (HistoryModel historyItem : historyResponse.getHistoryItemList()) {
                                if (historyItem.getCategory() == null || historyItem.getCategory().isEmpty() || historyItem.getDataHistory() == null || historyItem.getDataHistory().isEmpty()) {
                                    continue;
                                }
                                HistoryItem headerItem = new HistoryItem();
                                headerItem.setHeaderType(1);
                                headerItem.setInfo(historyItem.getCategory());
                                newHistoryList.add(headerItem);

                                newHistoryList.addAll(historyItem.getDataHistory());
                            }
                            transactionItemAdapter.updateHistoryList(newHistoryList);
                        } else {
                            // A response with no groups shows the empty-state layout and hides the
                            // tab and filter controls.
                            binding.layoutEmptyTransactions.setVisibility(View.VISIBLE);
                            binding.layoutTab.setVisibility(View.GONE);
                            binding.layoutFilter.setVisibility(View.GONE);
                        }
                    } else {
                        // A successful state that carries no response is treated like a connection
                        // error.
                        binding.layoutTab.setVisibility(View.GONE);
                        binding.layoutFilter.setVisibility(View.GONE);
                        textError.setVisibility(View.VISIBLE);
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } else if (util.getState() == ResourceUtil.State.COMPLETED) {
                    // COMPLETED only ends the progress indicator; the visible layout is left as
                    // the earlier state set it.
                    hideProgress();
                }
            }
        });
    }

    /**
     * Sorts pairs by value, largest first: comparing 50 with 80 returns 1, so 80 comes first.
     * Equal values are detected with Double.equals and return 0.
     */
    @NonNull
    private static Comparator<Pair<String, Double>> comparatorByTotalValue() {
        return (o1, o2) -> {
            if (o1.second > o2.second) return -1;
            if (o1.second.equals(o2.second)) return 0;
            return 1;
        };
    }

    /**
     * Seeds the week map with a zero for each of the seven days ending on chartStartDate, where i
     * = 0 is that day itself, so every day gets a bar even without spending. Adding to DAY_OF_WEEK
     * moves the date by whole days. processVisualisationData adds amounts only under the keys
     * seeded here.
     */
    private void createWeekData() {
        for (int i = 0; i < 7; i++) {
            Calendar week = Calendar.getInstance();
            week.setTimeInMillis(chartStartDate);
            week.add(Calendar.DAY_OF_WEEK, -i);
            Double price = 0.0;
            weekChartData.dataMap.put(DateUtils.longToDay(week.getTimeInMillis()), price);
        }
    }

    /**
     * Seeds twelve zero-valued month keys, from chartStartDate's month back eleven months; an
     * anchor in March gives March back to the previous April. Amounts for months outside this
     * range are not added to any key.
     */
    private void createYearData() {
        for (int i = 0; i < 12; i++) {
            Calendar month = Calendar.getInstance();
            month.setTimeInMillis(chartStartDate);
            month.add(Calendar.MONTH, -i);
            Double price = 0.0;
            completeChartData.dataMap.put(DateUtils.longToDateMonthShort(month.getTimeInMillis()), price);
        }
    }

    /**
     * Builds an empty filter model each time, so the main dialog always opens with no type, no
     * category and no start date selected, whatever filter is active in the list.
     */
    private void filterActionClick() {
        FilterModelData filterModelData = new FilterModelData();
        filterModelData.setTransactionTypes(new ArrayList<>());
        filterModelData.setFilterCategory(new ArrayList<>());
        filterModelData.setPeriodStart(0L);
        filterModelData.setPeriodStartName(getResources().getString(R.string.select_date));
        filterTransactionDialog.setFilterModelData(filterModelData);
        filterTransactionDialog.setDataAdded(new ArrayList<>());
        filterTransactionDialog.resetFields();
        filterTransactionDialog.show();
    }

    /**
     * Center text for the pie chart when no slice is selected: the month total followed by Lei,
     * drawn at twice the base size. A null total gives empty text.
     */
    private SpannableString generateCenterText() {
        if (monthCategorizedChartData.priceTotal != null) {
            SpannableString s = new SpannableString(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(monthCategorizedChartData.priceTotal), "Lei"));
            s.setSpan(new RelativeSizeSpan(2f), 0, s.length(), 0);
            s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.text_white)), 0, s.length(), 0);
            return s;
        } else {
            return new SpannableString("");
        }
    }

    /**
     * Center text after a slice is tapped: the label passed as month, translated by
     * historyLegendAdapter, above that slice's amount in Lei.
     */
    private SpannableString generateCenterTextClick(String month, double totalValue) {
        String value = historyLegendAdapter.translateCategory(month, view.getContext());
        String outputText = String.format(Locale.getDefault(), "%s\n%s %s", value, AmountFormatter.doubleToStringDecimals(totalValue), "Lei");

        SpannableString spannableString = new SpannableString(outputText);
        spannableString.setSpan(new RelativeSizeSpan(2f), 0, spannableString.length(), 0);
        int orangeTextColor = ContextCompat.getColor(view.getContext(), R.color.text_white);
        spannableString.setSpan(new ForegroundColorSpan(orangeTextColor), 0, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Reads weekChartData.processedChartEntries, so obtainDataBarEntries must have filled it
     * before this is called.
     */
    private BarData generateDataBar() {
        BarDataSet d = new BarDataSet(weekChartData.processedChartEntries, "");
        d.setColors(GlobalData.CHART_COLORS_BAR);
        d.setHighLightAlpha(100);
        d.setBarBorderColor(ContextCompat.getColor(view.getContext(), R.color.white));
        d.setValueTextColor(ContextCompat.getColor(view.getContext(), R.color.white));

        BarData newBarData = new BarData(d);
        newBarData.setBarWidth(0.8f);
        newBarData.setValueTextSize(9f);
        newBarData.setValueTextColor(Color.WHITE);
        newBarData.setValueTypeface(tfLight);
        return newBarData;
    }

    private LineData generateDataLine() {
        LineDataSet s = new LineDataSet(completeChartData.processedChartEntries, "");
        s.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        s.setCubicIntensity(0.2f);
        s.setDrawFilled(true);
        s.setColor(Color.YELLOW);
        s.setDrawCircles(false);
        s.setLineWidth(1f);
        s.setHighLightColor(ContextCompat.getColor(view.getContext(), R.color.whiteColor));
        s.setFillDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.fade_yellow));
        s.setDrawHorizontalHighlightIndicator(false);
        // Fills the area under the curve down to the left axis minimum, which setLineChart sets to
        // 0.
        s.setFillFormatter((dataSet, dataProvider) -> binding.layoutStatistics.lineChart.getAxisLeft().getAxisMinimum());

        LineData data = new LineData(s);
        data.setValueTypeface(tfLight);
        data.setValueTextSize(9f);
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);
        return data;
    }

    private PieData generateDataPie() {
        // Slice values come from obtainDataPieEntries already expressed as percentages of the
        // month total; value labels are drawn outside the slices.
        PieDataSet d = new PieDataSet(monthCategorizedChartData.processedChartEntries, "");
        d.setSliceSpace(0f);
        d.setColors(GlobalData.CHART_COLORS);
        d.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        d.setValueLineColor(ContextCompat.getColor(view.getContext(), R.color.white));
        return new PieData(d);
    }

    @NonNull
    private String getBatchMonth(HistoryItem historyItem) {
        String date = "";
        try {
            date = DateUtils.longToDateMonthShort(historyItem.getDate());
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

        ExceptionHandler.logD(TAG, "Month " + date);
        return date;
    }

    /**
     * Today's date as a string produced by DateUtils.longToDate, the same converter used for each
     * item's date, so both sides of the day difference share one format.
     */
    private String getPresentDateString() {
        Calendar calendar = Calendar.getInstance();
        return DateUtils.longToDate(calendar.getTimeInMillis());
    }

    /**
     * Turns the week map into bars at x = 0 through n - 1, in the reverse of the map's iteration
     * order. Each x gets its label in graphDataIndexing for the axis formatter and a row in
     * dataList for the legend.
     */
    private void obtainDataBarEntries() {
        ExceptionHandler.logD(TAG, "obtainDataBarEntries(): ");
        List<Pair<String, Double>> data = new ArrayList<>();
        for (Map.Entry<String, Double> map : weekChartData.dataMap.entrySet()) {
            data.add(new Pair<>(map.getKey(), map.getValue()));
        }

        Collections.reverse(data);
        int entries = data.size();
        // Each key is parsed back with the weekday-name pattern so getDayNumberOld can pick the
        // label from days. A key that fails to parse still gets a bar and an axis label but no
        // legend row.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
        for (int i = 0; i < entries; i++) {
            String day = data.get(i).first;
            Double value = data.get(i).second;
            weekChartData.processedChartEntries.add(new BarEntry(i, value.floatValue()));
            try {
                weekChartData.dataList.add(new Pair<>(days[getDayNumberOld(sdf.parse(day))], value));
            } catch (ParseException e) {
                ExceptionHandler.logD(TAG, e);
            }
            weekChartData.graphDataIndexing.add(day);
        }
        // dataList is reversed back, so the legend lists days in the map's own order, opposite to
        // the bars.
        Collections.reverse(weekChartData.dataList);
        ExceptionHandler.logD(TAG, "obtainDataBarEntries(): obtained [" + weekChartData.processedChartEntries.size() + "] entries");
    }

    /**
     * Turns the month map into line points placed at bar centres. With twelve months it yields
     * fourteen entries: x = 0, then 0.5, 1.5 through 11.5, then x = 12.
     */
    private void obtainDataLineEntries() {
        ExceptionHandler.logD(TAG, "obtainDataLineEntries():");
        List<Pair<String, Double>> data = new ArrayList<>();
        for (Map.Entry<String, Double> map : completeChartData.dataMap.entrySet()) {
            data.add(new Pair<>(map.getKey(), map.getValue()));
        }

        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        Collections.reverse(data);
        int i = 0;
        for (Pair<String, Double> set : data) {
            // The first value is repeated at x = 0 and the last at x = n, so the filled curve
            // spans the whole axis while the real points sit at i + 0.5, in line with
            // setCenterAxisLabels in setLineChart.
            if (i == 0) {
                completeChartData.processedChartEntries.add(new Entry(i, set.second.floatValue()));
            }

            completeChartData.processedChartEntries.add(new Entry((float) (i + 0.5), set.second.floatValue()));

            if (i == data.size() - 1) {
                completeChartData.processedChartEntries.add(new Entry(i + 1, set.second.floatValue()));
            }

            // If the key cannot be parsed, month stays 0 and nothing is added to graphDataIndexing
            // for that point.
            int month = 0;
            try {
                month = getMonth(sdf.parse(set.first));
                completeChartData.graphDataIndexing.add(months[month]);
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, "Exception");
            }

            completeChartData.dataList.add(new Pair<>(months[month], set.second));
            i++;
        }
        Collections.reverse(completeChartData.dataList);
        ExceptionHandler.logD(TAG, "obtainDataLineEntries(): obtained [" + completeChartData.processedChartEntries.size() + "] entries");
    }

    /**
     * Builds pie slices from the category totals, largest first, each as a percentage of
     * priceTotal. At most four categories get their own slice; the rest become one "others" slice
     * unless it is below 1 percent.
     */
    private void obtainDataPieEntries() {
        ExceptionHandler.logD(TAG, "obtainDataPieEntries():");
        List<Pair<String, Double>> data = new ArrayList<>();
        for (Map.Entry<String, Double> currentSet : monthCategorizedChartData.dataMap.entrySet()) {
            String firstNumber = currentSet.getKey();
            Double number = currentSet.getValue();
            data.add(new Pair<>(firstNumber, number));
        }

        // Sorting comes first so that the four largest categories are the ones kept as separate
        // slices.
        data.sort(comparatorByTotalValue());
        int objectIndex = 0;
        // total is the amount not yet assigned to a slice, so after four slices it holds the sum
        // of all remaining categories.
        double total = monthCategorizedChartData.priceTotal;
        for (Pair<String, Double> set : data) {
            PieEntry entry = new PieEntry((float) (set.second.floatValue() / monthCategorizedChartData.priceTotal.doubleValue() * 100), "");
            monthCategorizedChartData.processedChartEntries.add(entry);
            monthCategorizedChartData.dataList.add(set);
            objectIndex++;
            total -= set.second;
            // Example: a total of 200 with categories 80, 50, 40, 20 and 10 gives slices of 40,
            // 25, 20 and 10 percent, and the remaining 10 becomes a 5 percent others slice. Had
            // the remainder been below 2, that is under 1 percent, no others slice is added. With
            // four or fewer categories this branch never adds one.
            if (objectIndex > 3) {
                double percentage = total / monthCategorizedChartData.priceTotal * 100;
                if (percentage < 1) {
                    break;
                }
                PieEntry entry2 = new PieEntry((float) (total / monthCategorizedChartData.priceTotal * 100), "");
                monthCategorizedChartData.processedChartEntries.add(entry2);
                monthCategorizedChartData.dataList.add(new Pair<>(requireContext().getString(R.string.others), total));
                break;
            }
        }
        ExceptionHandler.logD(TAG, "obtainDataPieEntries(): obtained [" + monthCategorizedChartData.processedChartEntries.size() + "] entries");
    }

    /**
     * Each step reads only its own holder, so their order among themselves does not matter, but
     * all of them must follow processVisualisationData.
     */
    private void obtainEntries() {
        obtainDataBarEntries();
        obtainDataPieEntries();
        obtainDataLineEntries();
    }

    /**
     * Sorts each transaction into three buckets at once: by category for items up to 30 days old,
     * by weekday for items under 7 days old, and by the month of its header group. Items that are
     * failed, SMS, in the future or without a category are skipped. Example: a 3-day-old item in
     * Food costing 25 adds 25 to Food, to its weekday bar and to its group's month, and to all
     * three totals.
     */
    private void processVisualisationData(String currentDate, @NonNull List<HistoryItem> historyData) {
        ExceptionHandler.logD(TAG, "generateVisualisationData(): [" + currentDate + "]");
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        createYearData();
        createWeekData();

        // Holds the month of the most recent header, so it applies to every item until the next
        // header.
        String batchMonth = "";
        for (int i = 0; i < historyData.size(); i++) {
            HistoryItem historyItem = historyData.get(i);
            if (historyItem.getPaymentStatus().equals("Failed")) {
                continue;
            }
            // A header's month is taken from the item that follows it, since header rows carry no
            // date of their own; a header at the end of the list leaves the month unchanged.
            if (historyItem.getHeaderType() == 1) {
                if (i + 1 < historyData.size()) {
                    batchMonth = getBatchMonth(historyData.get(i + 1));
                }
                continue;
            }
            if (historyItem.getSms()) {
                continue;
            }
            String weekDay = DateUtils.longToDay(historyItem.getDate());
            String tag = DateUtils.longToDate(historyItem.getDate());
            long difference = DateUtils.dayDifferenceBetween(currentDate, tag, sdf);

            // difference counts days from the item to today; a negative value means the item is
            // dated after today.
            if (difference < 0) {
                ExceptionHandler.logD(TAG, "generateVisualisationData(): [" + tag + "] is in the future");
                continue;
            }
            try {
                String category = historyItem.getPaymentCategory();
                if (category != null && !category.isEmpty()) {
                    // 0 through 30 days inclusive, so today plus the 30 days before it.
                    if (difference <= 30) {
                        Double total = monthCategorizedChartData.dataMap.get(category);
                        if (monthCategorizedChartData.dataMap.containsKey(category) && total != null) {
                            monthCategorizedChartData.dataMap.put(category, total + historyItem.getPrice());
                        } else {
                            monthCategorizedChartData.dataMap.put(category, historyItem.getPrice());
                        }
                        monthCategorizedChartData.priceTotal += historyItem.getPrice();
                    }

                    // 0 through 6 days, seven days including today. The day keys come from
                    // chartStartDate while the difference comes from today, so a day that was not
                    // seeded is counted in priceTotal but gets no bar.
                    if (difference < 7) {
                        Double total = weekChartData.dataMap.get(weekDay);
                        if (weekChartData.dataMap.containsKey(weekDay) && total != null) {
                            weekChartData.dataMap.put(weekDay, total + historyItem.getPrice());
                        }
                        weekChartData.priceTotal += historyItem.getPrice();
                    }

                    // Likewise, a month outside the twelve seeded keys adds to priceTotal but to
                    // no point on the line.
                    if (!batchMonth.isEmpty()) {
                        Double total = completeChartData.dataMap.get(batchMonth);
                        if (completeChartData.dataMap.containsKey(batchMonth) && total != null) {
                            completeChartData.dataMap.put(batchMonth, total + historyItem.getPrice());
                        }
                        completeChartData.priceTotal += historyItem.getPrice();
                    }
                }
            } catch (Exception ex) {
                // An exception stops only the current item's remaining buckets; the loop goes on
                // to the next item.
                ExceptionHandler.logD(TAG, ex);
            }
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday 7, to a Monday-first index: Monday
     * 2 - 2 = 0, Saturday 7 - 2 = 5, and Sunday 1 - 2 = -1, which wraps to 6.
     */
    public int getDayNumberOld(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int i = cal.get(Calendar.DAY_OF_WEEK) - 2;
        if (i == -1) i = 6;
        return i;
    }

    /**
     * Zero-based month of the date, January = 0, usable as an index into months.
     */
    public int getMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH);
    }

    /**
     * Shows the full list again and, after 150 ms, slides the panel back only if the list is at
     * its first row.
     */
    @Override
    public void onAllItems() {
        binding.resetFilter.setVisibility(View.GONE);
        binding.toolbar.postDelayed(() -> {
            setFilterToolbar(llm.findFirstVisibleItemPosition() != 0);
        }, 150);
    }

    /**
     * A new category dialog is created each time and works on the same filterModelData as the main
     * dialog, so its choices carry back through onCategorySelected.
     */
    @Override
    public void onSelectCategory(FilterModelData filterModelData) {
        FilterTransactionCategoryDialog filterTransactionCategoryDialog = new FilterTransactionCategoryDialog(view.getContext());
        filterTransactionCategoryDialog.setActionListener(this);
        filterTransactionCategoryDialog.setFilterModelData(filterModelData);
        filterTransactionCategoryDialog.show();
    }

    /**
     * Same pattern for the period dialog; its choice arrives in onOptionSelected.
     */
    @Override
    public void onSelectPeriod(FilterModelData filterModelData) {
        FilterTransactionPeriodDialog filterTransactionPeriodDialog = new FilterTransactionPeriodDialog(view.getContext());
        filterTransactionPeriodDialog.setActionListener(this);
        filterTransactionPeriodDialog.setFilterModelData(filterModelData);
        filterTransactionPeriodDialog.show();
    }

    /**
     * The adapter filter is applied only when at least one category or transaction type is chosen.
     * A period alone does not count here, because periods trigger a new request through
     * onOptionSelected instead.
     */
    @Override
    public void onFilterTransaction(FilterModelData filterModelData) {
        boolean filterState = filterModelData.getFilterCategory() != null && !filterModelData.getFilterCategory().isEmpty();

        if (filterModelData.getTransactionTypes() != null && !filterModelData.getTransactionTypes().isEmpty()) {
            filterState = true;
        }

        if (filterState) {
            transactionItemAdapter.filter(filterModelData);
        } else {
            transactionItemAdapter.filter(null);
            binding.resetFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Reports whether the filter matched anything. With matches, the reset control appears and the
     * panel follows the scroll position after 150 ms; with none, an alert is shown and the reset
     * control is hidden.
     */
    @Override
    public void onSearchReturn(boolean hasData) {
        if (hasData) {
            binding.resetFilter.setVisibility(View.VISIBLE);
            binding.toolbar.postDelayed(() -> {
                setFilterToolbar(llm.findFirstVisibleItemPosition() != 0);
            }, 150);
        } else {
            showAlertDialog(null, getResources().getString(R.string.no_transactions_found), null);
            binding.resetFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Cancelling returns to the main dialog with the category text reset to the "all" label.
     */
    @Override
    public void onCancelCategory() {
        setNewDialogCategory(getResources().getString(R.string.all));
    }

    @Override
    public void onCancelPeriod() {
        setNewDialogDataPeriod(getResources().getString(R.string.filter_info_select));
    }

    /**
     * The main dialog shows a category name only when exactly one is chosen; none or several leave
     * the text empty.
     */
    @Override
    public void onCategorySelected(FilterModelData filterModelData) {
        if (filterModelData != null && filterModelData.getFilterCategory().size() == 1) {
            setNewDialogCategory(filterModelData.getFilterCategory().get(0).getCategoryName());
        } else {
            setNewDialogCategory("");
        }
    }

    /**
     * A period choice immediately requests history for that many months and then reopens the main
     * dialog showing the chosen text.
     */
    @Override
    public void onOptionSelected(String text, int monthsNumber) {
        sendHistoryRequest(monthsNumber);
        setNewDialogDataPeriod(text);
    }

    private void setupTransactionsRecyclerView() {
        llm = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        transactionItemAdapter = new TransactionItemAdapter(getActivity());
        transactionItemAdapter.setmListener(this);
        transactionsRecyclerView.setLayoutManager(llm);
        transactionsRecyclerView.post(() -> {
            // Posted so that layoutFilter has been laid out and has a real height; the top padding
            // of that height plus 40 dp keeps the first rows clear of the panel, and
            // setFilterToolbar slides the panel away by the same distance.
            transactionsRecyclerView.setPadding(0, binding.layoutFilter.getHeight() + ViewUtils.dpToPx(40), 0, ViewUtils.dpToPx(30));
            transactionsRecyclerView.setAdapter(transactionItemAdapter);
        });

        LinearLayoutManager llm2 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        historyLegendAdapter = new HistoryLegendAdapter();
        binding.layoutStatistics.statsRv.setHasFixedSize(true);
        binding.layoutStatistics.statsRv.setLayoutManager(llm2);
        binding.layoutStatistics.statsRv.post(() -> binding.layoutStatistics.statsRv.setAdapter(historyLegendAdapter));
    }

    /**
     * Reads weekChartData.graphDataIndexing for the x-axis labels, so it must run after
     * obtainDataBarEntries.
     */
    private void setBarChart() {
        DayAxisValueFormatter dayAxisValueFormatter = new DayAxisValueFormatter(weekChartData.graphDataIndexing);

        binding.layoutStatistics.barChart.setPinchZoom(false);
        binding.layoutStatistics.barChart.setScaleEnabled(false);
        binding.layoutStatistics.barChart.setDrawGridBackground(false);

        XAxis xAxis = binding.layoutStatistics.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setTextSize(8f);
        xAxis.setTextColor(ContextCompat.getColor(view.getContext(), R.color.secondary_text_emoney));
        xAxis.setTypeface(tfLight);
        xAxis.setValueFormatter(dayAxisValueFormatter);

        YAxis leftAxis = binding.layoutStatistics.barChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setTextColor(ContextCompat.getColor(view.getContext(), R.color.secondary_text_emoney));
        leftAxis.setTypeface(tfLight);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = binding.layoutStatistics.barChart.getAxisRight();
        rightAxis.setEnabled(false);
        binding.layoutStatistics.barChart.getDescription().setEnabled(false);
        binding.layoutStatistics.barChart.getLegend().setEnabled(false);

        binding.layoutStatistics.barChart.setData(generateDataBar());
    }

    /**
     * Must run after obtainEntries, since each chart reads its holder's processed entries and
     * labels.
     */
    private void setCharts() {
        setBarChart();
        setPieChart();
        setLineChart();
    }

    /**
     * true slides the panel up by its height plus 40 dp and moves the filter action into the
     * toolbar; false brings the panel back. viewShown records the new state.
     */
    private void setFilterToolbar(boolean viewState) {
        if (viewState) {
            binding.toolbar.showActionFilter();
            binding.layoutFilter.animate().translationY(-(binding.layoutFilter.getHeight() + ViewUtils.dpToPx(40))).setDuration(150).start();
        } else {
            binding.toolbar.hideActionFilter();
            binding.layoutFilter.animate().translationY(0).setDuration(150).start();
        }
        viewShown = viewState;
    }

    /**
     * One main dialog is reused, so the text set by the category and period dialogs stays in it
     * between openings.
     */
    private void setFilterTransactionDialog() {
        filterTransactionDialog = new FilterTransactionDialog(view.getContext());
        filterTransactionDialog.setActionListener(this);
    }

    private void setLineChart() {
        binding.layoutStatistics.lineChart.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.transparent_color));
        binding.layoutStatistics.lineChart.getDescription().setEnabled(false);
        binding.layoutStatistics.lineChart.setTouchEnabled(true);

        binding.layoutStatistics.lineChart.setDragEnabled(false);
        binding.layoutStatistics.lineChart.setScaleEnabled(false);
        binding.layoutStatistics.lineChart.setPinchZoom(false);
        binding.layoutStatistics.lineChart.setDrawGridBackground(false);
        binding.layoutStatistics.lineChart.setMaxHighlightDistance(300);

        XAxis x = binding.layoutStatistics.lineChart.getXAxis();
        x.setEnabled(true);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setTypeface(tfLight);
        x.setTextSize(8f);
        x.setTextColor(ContextCompat.getColor(view.getContext(), R.color.secondary_text_emoney));
        x.setDrawAxisLine(true);
        x.setAxisLineColor(Color.WHITE);
        x.setCenterAxisLabels(true);
        x.setGranularity(1f);
        // Labels are taken by position from graphDataIndexing and centred between ticks, which
        // suits points placed at i + 0.5.
        x.setValueFormatter(new MonthAxisValueFormatter(completeChartData.graphDataIndexing));

        YAxis y = binding.layoutStatistics.lineChart.getAxisLeft();
        y.setTypeface(tfLight);
        y.setLabelCount(6, false);
        y.setTextColor(ContextCompat.getColor(view.getContext(), R.color.secondary_text_emoney));
        y.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        y.setDrawGridLines(false);
        y.setAxisLineColor(Color.WHITE);
        y.setAxisMinimum(0f);

        binding.layoutStatistics.lineChart.getAxisRight().setEnabled(false);
        binding.layoutStatistics.lineChart.getLegend().setEnabled(false);

        binding.layoutStatistics.lineChart.setData(generateDataLine());
    }

    /**
     * Each sub-dialog callback ends by showing the main dialog again with the new text.
     */
    private void setNewDialogCategory(String newCategory) {
        filterTransactionDialog.setTextCategory(newCategory);
        filterTransactionDialog.show();
    }

    private void setNewDialogDataPeriod(String newDate) {
        filterTransactionDialog.setTextPeriod(newDate);
        filterTransactionDialog.show();
    }

    private void setPieChart() {
        binding.layoutStatistics.pieChart.getDescription().setEnabled(false);
        binding.layoutStatistics.pieChart.setHoleRadius(45f);
        binding.layoutStatistics.pieChart.setTransparentCircleRadius(48f);
        binding.layoutStatistics.pieChart.setCenterText(generateCenterText());
        binding.layoutStatistics.pieChart.setCenterTextTypeface(tfLight);
        binding.layoutStatistics.pieChart.setCenterTextSize(6f);
        binding.layoutStatistics.pieChart.setUsePercentValues(true);

        binding.layoutStatistics.pieChart.setHoleColor(ContextCompat.getColor(view.getContext(), R.color.transparent_color));
        binding.layoutStatistics.pieChart.setExtraOffsets(15.f, 0.f, 15.f, 0.f);

        binding.layoutStatistics.pieChart.setRotationEnabled(true);
        binding.layoutStatistics.pieChart.setHighlightPerTapEnabled(true);

        binding.layoutStatistics.pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The highlighted x is the slice index; dataList and processedChartEntries are
                // appended in the same order, including the others slice, so the index finds the
                // matching label and amount.
                Pair<String, Double> l = monthCategorizedChartData.dataList.get((int) h.getX());
                if (l != null) {
                    binding.layoutStatistics.pieChart.setCenterText(generateCenterTextClick(l.first, l.second));
                }
            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection restores the month total in the center.
                binding.layoutStatistics.pieChart.setCenterText(generateCenterText());
            }
        });
        PieData data = generateDataPie();
        data.setValueFormatter(new PercentageFormatter());
        data.setValueTypeface(tfLight);
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.WHITE);
        binding.layoutStatistics.pieChart.setData(data);
        binding.layoutStatistics.pieChart.getLegend().setEnabled(false);
        binding.layoutStatistics.barChart.animateY(900);
    }

    /**
     * Only the first true flag counts, checked in the order weekSelected, monthSelected,
     * toDateSelected. All charts and the no-data text are hidden first, so exactly one view is
     * visible afterwards.
     */
    private void setStatState(boolean weekSelected, boolean monthSelected, boolean toDateSelected, boolean forceNoAnimation) {
        // The selection state of the buttons follows each flag directly, even though only the
        // first true flag decides what is shown.
        binding.layoutStatistics.stat2.setSelected(monthSelected);
        binding.layoutStatistics.stat3.setSelected(toDateSelected);
        binding.layoutStatistics.stat1.setSelected(weekSelected);
        binding.layoutStatistics.barChart.setVisibility(View.GONE);
        binding.layoutStatistics.pieChart.setVisibility(View.GONE);
        binding.layoutStatistics.lineChart.setVisibility(View.GONE);
        binding.layoutStatistics.textNoData.setVisibility(View.GONE);

        if (weekSelected) {
            binding.layoutStatistics.tvFilter.setText(getResources().getString(R.string.week_report));
            // The week report shows its chart only when at least one day has a non-zero amount;
            // otherwise the no-data text replaces the chart and the legend.
            if (!weekChartData.dataList.isEmpty()) {
                boolean hasData = false;
                for (Pair<String, Double> c : weekChartData.dataList) {
                    if (c.second != 0) {
                        hasData = true;
                        break;
                    }
                }

                if (hasData) {
                    binding.layoutStatistics.barChart.setVisibility(View.VISIBLE);
                    binding.layoutStatistics.statsRv.setVisibility(View.VISIBLE);
                    // forceNoAnimation affects only this bar animation; the pie and line reports
                    // always animate.
                    if (!forceNoAnimation) {
                        binding.layoutStatistics.barChart.animateY(1100);
                    }
                } else {
                    binding.layoutStatistics.barChart.setVisibility(View.GONE);
                    binding.layoutStatistics.statsRv.setVisibility(View.GONE);
                    binding.layoutStatistics.textNoData.setVisibility(View.VISIBLE);
                }
            } else {
                binding.layoutStatistics.barChart.setVisibility(View.GONE);
                binding.layoutStatistics.statsRv.setVisibility(View.GONE);
                binding.layoutStatistics.textNoData.setVisibility(View.VISIBLE);
            }
            // The legend is updated even when the no-data text is shown, so it always matches the
            // selected report.
            historyLegendAdapter.updateAdapterList(weekChartData.dataList, weekChartData.priceTotal);
            return;
        }

        if (monthSelected) {
            binding.layoutStatistics.tvFilter.setText(getResources().getString(R.string.month_report));
            // The month report checks only that there is a slice; it does not look for non-zero
            // amounts.
            if (!monthCategorizedChartData.dataList.isEmpty()) {
                binding.layoutStatistics.pieChart.setVisibility(View.VISIBLE);
                binding.layoutStatistics.statsRv.setVisibility(View.VISIBLE);
                binding.layoutStatistics.pieChart.animateY(1400, Easing.EaseInOutQuad);
            } else {
                binding.layoutStatistics.pieChart.setVisibility(View.GONE);
                binding.layoutStatistics.statsRv.setVisibility(View.GONE);
                binding.layoutStatistics.textNoData.setVisibility(View.VISIBLE);
            }

            historyLegendAdapter.updateAdapterList(monthCategorizedChartData.dataList, monthCategorizedChartData.priceTotal);
            return;
        }

        if (toDateSelected) {
            binding.layoutStatistics.tvFilter.setText(getResources().getString(R.string.to_date_report));
            // More than two entries means at least one month exists, since one month already gives
            // three points at x = 0, 0.5 and 1.
            if (completeChartData.processedChartEntries.size() > 2) {
                boolean hasData = false;
                for (Pair<String, Double> c : completeChartData.dataList) {
                    if (c.second != 0) {
                        hasData = true;
                        break;
                    }
                }

                if (hasData) {
                    binding.layoutStatistics.lineChart.setVisibility(View.VISIBLE);
                    binding.layoutStatistics.statsRv.setVisibility(View.VISIBLE);
                    binding.layoutStatistics.lineChart.animateY(1000);
                    binding.layoutStatistics.lineChart.invalidate();
                } else {
                    binding.layoutStatistics.lineChart.setVisibility(View.GONE);
                    binding.layoutStatistics.statsRv.setVisibility(View.GONE);
                    binding.layoutStatistics.textNoData.setVisibility(View.VISIBLE);
                }
            } else {
                binding.layoutStatistics.lineChart.setVisibility(View.GONE);
                binding.layoutStatistics.statsRv.setVisibility(View.GONE);
                binding.layoutStatistics.textNoData.setVisibility(View.VISIBLE);
            }
            historyLegendAdapter.updateAdapterList(completeChartData.dataList, completeChartData.priceTotal);
        }
    }

    private void generateMockTrxData(List<HistoryModel> historyList) {

    }
}
