/*
 * Covers two ways into parking details. The first test opens street parking from home's parking
 * places and waits for the map and its lot hints. It types into the search field and picks a
 * suggestion, then reads the chosen lot's prices and hours. The second registers a mall ticket on
 * the server and scrolls the parking places to the mall's row. Tapping that row starts a scanner
 * that allows manual entry, and scanning the ticket's code leads to the payment screen with the
 * ticket's price.
 */
package com.fenritec.parking;

import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.parkingMaps.ParkingMapsActivity;
import com.fenritec.screens.qrScanner.QRScannerActivity;
import com.fenritec.screens.qrScanner.ViewParkingPlacesActivity;
import com.fenritec.screens.validatedScan.paymentScan.ScannerPaymentActivity;
import com.fenritec.stubserver.ParkingHandlers;
import com.fenritec.support.AppDriver;
import com.fenritec.support.MapSupport;
import com.fenritec.support.RechargeSupport;
import com.fenritec.support.UserSupport;
import com.fenritec.view.AmountFormatter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** A lot's prices and hours found through the map's search; a mall car park's ticket scanned from the parking places. */
@RunWith(RobolectricTestRunner.class)
public class ParkingInfoTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        freshApp();
    }

    @Test
    public void aSearchedLotShowsItsPricesAndOperatingHours() {
        ParkingSteps.userWithCardAndCar();
        ParkingSteps.openPlace(app, "Parcare stradala");
        ParkingMapsActivity parking = UserSupport.goTo(app, ParkingMapsActivity.class);
        MapSupport.ready(parking).loaded();
        app.waitFor("the lots", () -> !parking.getLocalParkingHints().isEmpty());
        AutoCompleteTextView search = parking.findViewById(R.id.search_view);
        search.requestFocus();
        search.setText("Gar");
        // android.widget.Filter works off the main thread, so the driver advances 50 ms between
        // checks until "Gar" has matched two hints.
        app.waitFor("the hint", () -> {
            app.idle(Duration.ofMillis(50));
            return search.getAdapter().getCount() == 2;
        });
        // The listener is called directly with position 1, the second suggestion, and null parent
        // and view, so it has only the position and id to go by.
        search.getOnItemClickListener().onItemClick(null, null, 1, 1);
        app.settle();
        app.waitFor("the lot's pay sheet", () -> "Zona 2 Gara".equals(text(parking, R.id.parking_name)));
        app.waitFor("the lot's prices", () -> {
            app.idle(Duration.ofMillis(50));
            return app.texts().contains("3.00 lei/ora");
        });
        List<String> texts = app.texts();
        // The hours may come in either Romanian or English, and either form passes.
        assertTrue(texts.toString(), texts.contains("L-V 08-20") || texts.contains("Mon-Fri 08-20"));
    }

    @Test
    public void aMallTicketScannedFromTheParkingPlacesReachesItsPayment() {
        ParkingSteps.userWithCardAndCar();
        ParkingHandlers.mallTicket("VERANDA-T-9", "Veranda Mall", 70);
        Activity home = UserSupport.logIn(app, "1357");
        RechargeSupport.openService(app, home, 7);
        RecyclerView places = UserSupport.goTo(app, ViewParkingPlacesActivity.class).findViewById(R.id.parking_recyclerview);
        app.waitFor("the places", () -> places.getAdapter() != null);
        // The mall's row sits at the end of the list, so the list is scrolled there so that its
        // row is laid out for clickRow to find.
        places.scrollToPosition(places.getAdapter().getItemCount() - 1);
        ParkingSteps.clickRow(app, "Veranda Mall", R.id.actionLayout);
        Intent scan = UserSupport.waitForStart(app, QRScannerActivity.class);
        // The row must start the scanner with ScanType 1 and allow_manual_entry set to "t".
        assertEquals(1, scan.getIntExtra("ScanType", -1));
        assertEquals("t", scan.getStringExtra("allow_manual_entry"));
        QRScannerActivity scanner = (QRScannerActivity) app.start(scan);
        scanner.handleResult(new Result("VERANDA-T-9", "VERANDA-T-9".getBytes(), null, BarcodeFormat.QR_CODE));
        app.settle();
        Activity payment = UserSupport.goTo(app, ScannerPaymentActivity.class);
        TextView buy = payment.findViewById(R.id.button_buy_text);
        // Waits until the buy button shows the ticket's price of 8.00 in the app's amount format.
        app.waitFor("the ticket's price", () -> buy.getText().toString().contains(AmountFormatter.doubleToStringDecimals(8.0)));
    }

    private static String text(Activity activity, int id) {
        // String.valueOf turns a null text into "null" instead of throwing, so the waits can keep
        // polling.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
