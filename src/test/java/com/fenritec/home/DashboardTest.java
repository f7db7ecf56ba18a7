/*
 * Drives home against stub menu and bill pay data. One test opens service 20 from the services
 * menu and checks the web screen loaded the vignette URL, whose served page names the product. The
 * other saves three bills for a user and checks that the dashboard's due card shows the total of
 * the two unpaid ones. It then pays them through bill pay with the saved card and checks the card
 * is hidden once home loads again.
 */
package com.fenritec.home;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.screens.home.menu.billpay.BillPayActivity;
import com.fenritec.screens.home.menu.rca.RcaWebActivity;
import com.fenritec.stubserver.BillPayHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.RechargeSupport;
import com.fenritec.support.UserSupport;
import com.fenritec.support.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** What the dashboard's answer brings to home: the services menu's active tiles, the card of the saved bills that are due. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    @Test
    public void aTileOfTheServicesMenuThatTheServerServesOpensItsService() throws Exception {
        UserSupport.registeredUser(UserSupport.newPhone(), "1357");
        Activity home = UserSupport.logIn(app, "1357");
        RechargeSupport.openService(app, home, 20); // the Hungarian vignette
        RcaWebActivity page = UserSupport.goTo(app, RcaWebActivity.class);
        // Reads the URL from Robolectric's WebView shadow, which records the last load call made
        // on the view.
        String url = shadowOf((WebView) page.findViewById(R.id.paymentwebview_webview)).getLastLoadedUrl();
        assertEquals(GlobalData.HUVIGNETTE_URL, url);
        assertTrue(TestServer.page(url).contains("Vinieta Ungaria 10 zile"));
    }

    @Test
    public void theDueBillsCardShowsWhatTheyComeToAndLeadsToPayingThem() {
        State.User user = UserSupport.registeredUser(UserSupport.newPhone(), "1357");
        UserSupport.saveCard(user, 71, "1111", true);
        BillPayHandlers.bill("T8-APA", 1001, 3000, 0, 1);
        BillPayHandlers.bill("T8-ENEL", 1002, 7000, 150, 2);
        BillPayHandlers.bill("T8-GAZ", 1003, 0, 0, 0); // paid already: not due
        BillPayHandlers.save(user, "T8-APA", 2, "Apa casa");
        BillPayHandlers.save(user, "T8-ENEL", 1, "Curent");
        BillPayHandlers.save(user, "T8-GAZ", 1, "Gaz");
        Activity home = UserSupport.logIn(app, "1357");
        app.idle(Duration.ofSeconds(1)); // the dashboard loads 300 ms after it is shown
        View card = home.findViewById(R.id.current_invoice);
        // 101.50 Lei is the expected total of the two due bills; the paid GAZ bill adds nothing to
        // it.
        app.waitFor("the due bills' total", () -> "101.50 Lei".equals(((TextView) card.findViewById(R.id.text_total)).getText().toString()));
        // isShown is true only if the card and each of its ancestors are visible, so this shows
        // the card is really on screen.
        assertTrue(card.isShown());

        UserSupport.click(card);
        BillPayActivity bill = UserSupport.goTo(app, BillPayActivity.class);
        app.waitFor("the total due", () -> app.texts().contains("101.50 Lei"));
        // Opens the sheet that pays every due bill; its button below confirms the payment with the
        // one card saved above.
        UserSupport.click(app, R.id.btn_pay_invoices);
        UserSupport.click(bill.findViewById(R.id.content_pay_multiple).findViewById(R.id.view_btn));
        // Any dialog text containing "a fost efectuata" counts as the payment's success; the
        // amount is not checked here.
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));

        // A fresh home and another second's wait let the dashboard ask the server again after the
        // payment.
        home = UserSupport.openHome(app);
        app.idle(Duration.ofSeconds(1));
        UserSupport.waitForView(app, R.id.ll_info_services, "the dashboard");
        // With no bill left due, the card is no longer shown.
        assertFalse(home.findViewById(R.id.current_invoice).isShown());
    }
}
