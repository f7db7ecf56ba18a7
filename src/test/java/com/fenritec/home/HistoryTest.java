/*
 * setUp seeds the stub server with two payments for the user, one today and one 40 days ago, and
 * opens the transactions tab. The list then holds four rows, a month header above each payment.
 * The first test checks those rows and filters by the recharge category through the filter
 * dialogs, then resets the filter. The second switches to the charts tab and checks the legend of
 * the week's bar chart and of the to-date line chart. Month headers are formatted in the Romanian
 * locale.
 */
package com.fenritec.home;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The transactions tab: the payments the server recorded, by month; the category filter; the charts. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * The L makes DAY a long, which matters in 40 * DAY: 3,456,000,000 ms is above the int maximum
     * of 2,147,483,647 and would overflow in int arithmetic.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private final AppDriver app = new AppDriver();
    /**
     * Set by setUp and read by row(), so each test's rows come from the same list.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        freshApp();
        State.User user = UserSupport.signedInUser("2580");
        // the pay part keeps every part's payments: a scanned code paid today, a mobile recharge 40 days ago (another month)
        PayHandlers.transactions(user).add(payment("Cafenea Central", 12.5, "QS-COFFEE-01", System.currentTimeMillis()));
        // Forty days back always lands in an earlier calendar month, since no month has more than
        // 31 days.
        PayHandlers.transactions(user).add(payment("Credit Orange 20", 20.0, "recharge", System.currentTimeMillis() - 40 * DAY));

        UserSupport.openHome(app);
        UserSupport.click(app, R.id.transactions_tab);
        app.idle(Duration.ofSeconds(1)); // the history is asked for 300 ms after the tab opens
        list = app.current().findViewById(R.id.history_recyclerview);
        // Four rows: the header of this month, the coffee payment, the header of the earlier month
        // and the recharge.
        app.waitFor("the payments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void paymentsAreListedByMonthAndFilteredByCategory() {
        // A header row holds only the month text, e.g. month(0) gives this month's name and year.
        assertEquals(List.of(month(0)), row(0));
        // containsAll is used because a payment row shows more texts than the ones checked; 12.5
        // appears with two decimals.
        assertTrue(row(1).toString(), row(1).containsAll(List.of("Cafenea Central", "Ref. QS-COFFEE-01", "12.50 Lei")));
        assertEquals(List.of(month(40 * DAY)), row(2));
        assertTrue(row(3).toString(), row(3).containsAll(List.of("Credit Orange 20", "20.00 Lei")));

        UserSupport.click(app, R.id.filter_action);
        Dialog filter = UserSupport.waitForDialog(app, "the filter");
        UserSupport.clickInDialog(app, filter, R.id.action_select_category);
        Dialog categories = UserSupport.waitForDialog(app, "the categories");
        ((CheckBox) categories.findViewById(R.id.cat_electronic_charge)).setChecked(true);
        UserSupport.clickInDialog(app, categories, R.id.btn_ok);
        // The filter dialog comes back after the categories close; its filter button applies the
        // choice.
        UserSupport.clickInDialog(app, UserSupport.waitForDialog(app, "the filter again"), R.id.btn_filter);
        // A single row is left: the recharge, with no month header above it.
        app.waitFor("the recharges alone", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(row(0).contains("Credit Orange 20"));

        UserSupport.click(app, R.id.reset_filter);
        app.waitFor("every row again", () -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void theChartsSumThePaymentsOfTheirPeriod() {
        TabLayout tabs = app.current().findViewById(R.id.layoutTab);
        UserSupport.click(tabs.getTabAt(1).view);
        app.settle();
        View week = app.current().findViewById(R.id.bar_chart);
        RecyclerView legend = app.current().findViewById(R.id.stats_rv);
        assertEquals(View.VISIBLE, week.getVisibility());
        // The week's legend has one row, today's weekday in US English with the coffee payment;
        // the recharge from 40 days ago lies outside the week.
        assertEquals(List.of(List.of(new SimpleDateFormat("EEEE", Locale.US).format(new Date()), "12.50 Lei")), legendRows(legend));

        UserSupport.click(app, R.id.stat3); // to date: every month of the last year
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.line_chart).getVisibility());
        // Both payments fall within the last year, and the legend shows two rows for them.
        assertEquals(2, legendRows(legend).size());
    }

    /**
     * Builds a payment as the pay part stores it, with its time in milliseconds since the epoch.
     */
    private static JsonObject payment(String name, double amount, String reference, long time) {
        JsonObject payment = new JsonObject();
        payment.addProperty("name", name);
        payment.addProperty("amount", amount);
        payment.addProperty("reference", reference);
        payment.addProperty("time", time);
        return payment;
    }

    private List<String> row(int position) {
        // Returns the texts of the history row at that adapter position.
        return UserSupport.texts(UserSupport.row(app, list, position));
    }

    private List<List<String>> legendRows(RecyclerView legend) {
        List<List<String>> rows = new java.util.ArrayList<>();
        for (int i = 0; i < legend.getAdapter().getItemCount(); i++) rows.add(UserSupport.texts(UserSupport.row(app, legend, i)));
        return rows;
    }

    /**
     * Returns the month header text for the moment that many milliseconds before now, formatted as
     * month name and year in Romanian.
     */
    private static String month(long ago) {
        return new SimpleDateFormat("MMMM yyyy", new Locale("ro")).format(new Date(System.currentTimeMillis() - ago));
    }
}
