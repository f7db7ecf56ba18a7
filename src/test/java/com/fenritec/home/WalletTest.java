/*
 * Drives the wallet from transport data that each test puts into the signed-in user's account
 * before home opens, then reads the dashboard and wallet lists. The first test seeds a ticket from
 * ten minutes ago and one from two hours ago. The dashboard lists one ticket, while the wallet
 * holds a header row and a single ticket row. The second test opens a ticket's report in a web
 * view. It then calls the page's JavaScript bridge by reflection, as the page's button would, and
 * expects a reloaded report carrying a control code.
 */
package com.fenritec.home;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.paymentWebViewNew.paymentView.GenericWebViewActivity;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.fenritec.support.TestServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/**
 * The wallet: the transport tickets still valid show on the dashboard and in the wallet tab; spent
 * ones do not. A ticket's report page gives its control code when refreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    @Test
    public void theValidTicketsAreInTheWallet() {
        State.User user = UserSupport.signedInUser("2580");
        JsonObject transport = new JsonObject();
        transport.add("tickets", new JsonArray());
        transport.add("categories", new JsonArray());
        // Ten minutes ago is 10 × 60 000 = 600 000 ms back, and two hours ago is 2 × 3 600 000 = 7
        // 200 000 ms back. Only one of the two is expected on the dashboard.
        transport.getAsJsonArray("tickets").add(ticket(2, System.currentTimeMillis() - 10 * 60_000L));
        transport.getAsJsonArray("tickets").add(ticket(1, System.currentTimeMillis() - 2 * 3600_000L));
        user.parts.put("transport", transport);

        UserSupport.openHome(app);
        app.idle(Duration.ofSeconds(1)); // the dashboard loads 300 ms after it is shown
        RecyclerView today = (RecyclerView) UserSupport.waitForView(app, R.id.rv_list_active_today, "the active tickets");
        assertEquals(1, today.getAdapter().getItemCount());

        UserSupport.click(app, R.id.tv_action_info_today);
        app.idle(Duration.ofSeconds(1)); // the wallet loads 300 ms after it is shown
        RecyclerView wallet = app.current().findViewById(R.id.wallet_recyclerview);
        // The adapter is waited for as well as its count, since it may not be set yet. The two
        // items are the header row and the one ticket the wallet keeps.
        app.waitFor("the wallet", () -> wallet.getAdapter() != null && wallet.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Bilete transport"), UserSupport.texts(UserSupport.row(app, wallet, 0)));
        List<String> item = UserSupport.texts(UserSupport.row(app, wallet, 1));
        // The row must show the operator, the quantity with the ticket name, and a validity end
        // whose date varies, so only its prefix is checked.
        assertTrue(item.toString(), item.contains("CTP") && item.contains("2 x Bilet 60 minute")
                && item.stream().anyMatch(text -> text.startsWith("Valabil pana la ")));
    }

    @Test
    public void aTappedTicketOpensItsReportWhoseRefreshGivesItsControlCode() throws Exception {
        State.User user = UserSupport.signedInUser("2580");
        JsonObject transport = new JsonObject();
        transport.add("tickets", new JsonArray());
        // Only a tickets array is given here, with no categories, unlike the first test.
        transport.getAsJsonArray("tickets").add(ticket(2, System.currentTimeMillis() - 10 * 60_000L));
        user.parts.put("transport", transport);

        UserSupport.openHome(app);
        UserSupport.click(app, R.id.wallet_tab);
        app.idle(Duration.ofSeconds(1)); // the wallet loads 300 ms after it is shown
        RecyclerView wallet = app.current().findViewById(R.id.wallet_recyclerview);
        app.waitFor("the wallet", () -> wallet.getAdapter() != null && wallet.getAdapter().getItemCount() == 2);
        // Row 0 is the header, so row 1 is the ticket, and its item layout takes the tap.
        UserSupport.click(UserSupport.row(app, wallet, 1).findViewById(R.id.layout_item_view));
        GenericWebViewActivity page = UserSupport.goTo(app, GenericWebViewActivity.class);
        WebView web = page.findViewById(R.id.paymentwebview_webview);
        // The last URL the web view was asked to load. TestServer.page fetches that page so its
        // content can be checked before and after the refresh.
        String report = shadowOf(web).getLastLoadedUrl();
        String reportPage = TestServer.page(report);
        assertTrue(reportPage, reportPage.contains("2 x Bilet 60 minute") && !reportPage.contains("Cod de control"));

        // The page's button asks the app to refresh it, as its script does.
        Object bridge = shadowOf(web).getJavascriptInterface("I24Pay");
        // The bridge's class is not known at compile time, so the method is looked up by name.
        // setAccessible lets invoke reach a public method even when its declaring class is not
        // public.
        Method refresh = bridge.getClass().getMethod("refreshPageAction");
        refresh.setAccessible(true);
        refresh.invoke(bridge);
        // The refresh counts as done once the web view has been asked to load a URL other than the
        // first report's.
        app.waitFor("the refreshed report", () -> !report.equals(shadowOf(web).getLastLoadedUrl()));
        assertTrue(TestServer.page(shadowOf(web).getLastLoadedUrl()).contains("Cod de control: "));
    }

    /**
     * Builds one ticket in the JSON form the account's transport part holds: code CTP-60 at 3.0
     * RON a unit, so quantity 2 gives an amount of 6.0. time is the ticket's time in epoch
     * milliseconds.
     */
    private static JsonObject ticket(int quantity, long time) {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("code", "CTP-60");
        ticket.addProperty("quantity", quantity);
        ticket.addProperty("amount", quantity * 3.0);
        ticket.addProperty("currency", "RON");
        ticket.addProperty("time", time);
        return ticket;
    }
}
