/*
 * Drives bill payment end to end under Robolectric against the stub server: bills are seeded with
 * BillPayHandlers, a user with a saved card logs in and opens bill pay from home, and each test
 * taps, types and waits its way to a payment. Results come back from the app's pay flow through
 * PayHandlers.transactions and BillPayHandlers.left, which read the server's record of what was
 * paid and what is still owed. Screens the app starts for a result (scanner, prompt, provider
 * picker, file chooser) are not run by Robolectric, so the tests build or answer them and hand the
 * result back to BillPayActivity by hand. In the seeded bills the amount is in hundredths: 23075
 * is shown as 230.75.
 */
package com.fenritec.billpay;

import static com.fenritec.support.AppDriver.find;
import static com.fenritec.support.UserSupport.freshApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.screens.home.menu.billpay.BillPayActivity;
import com.fenritec.screens.home.menu.billpay.BillpayPromptRequestActivity;
import com.fenritec.screens.home.menu.billpay.billTypeSelect.BillAddProvidersActivity;
import com.fenritec.screens.qrScanner.QRScannerActivity;
import com.fenritec.stubserver.BillPayHandlers;
import com.fenritec.stubserver.PayHandlers;
import com.fenritec.stubserver.SettingsHandlers;
import com.fenritec.stubserver.State;
import com.fenritec.support.AppDriver;
import com.fenritec.support.UserSupport;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** Bill payment: providers, a bill found by its typed or scanned code, its amount, paying it, saved bills. */
@RunWith(RobolectricTestRunner.class)
public class BillPayTest {

    /**
     * One driver per test; every helper goes through it to wait, settle and describe the current
     * screen.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Stays null until newUser runs; tests that seed saved bills call newUser first, because
     * BillPayHandlers.save needs the user, and openFromHome then keeps that user.
     */
    private State.User user;
    /**
     * Set by openFromHome, so tap(int), payInvoice and chooseTheOnlyProvider must only run after
     * it.
     */
    private BillPayActivity bill;

    @Before
    public void setUp() {
        // Every test starts from a new app before it seeds anything or logs in.
        freshApp();
    }

    /** A user with a saved card logs in, and opens bill payment from home's tile; the providers load. */
    private void openFromHome() {
        // Creates the user only when the test has not already done so.
        if (user == null) newUser();
        Activity home = UserSupport.logIn(app, "1357");
        // A one-element array holds the tile because the waiting lambda cannot assign a local
        // variable.
        View[] tile = new View[1];
        // The text "Bill pay" is found on a child of the tile; the loop below climbs to the first
        // ancestor that has a click listener, since the text view itself need not handle the
        // click.
        app.waitFor("the bill pay tile", () -> (tile[0] = find(home.getWindow().getDecorView(), "Bill pay")) != null);
        while (!tile[0].hasOnClickListeners()) tile[0] = (View) tile[0].getParent();
        // The click starts BillPayActivity, which goTo then waits for and returns.
        tile[0].performClick();
        bill = UserSupport.goTo(app, BillPayActivity.class);
        // The list is read right away, but its adapter can arrive later, hence the null check in
        // the wait.
        RecyclerView providers = bill.findViewById(R.id.rv_list_providers);
        // The e-money provider (a special contract) is not offered for bill payment.
        app.waitFor("the providers", () -> providers.getAdapter() != null && providers.getAdapter().getItemCount() == 4);
    }

    /** A registered user with a saved card. */
    private void newUser() {
        user = UserSupport.registeredUser(UserSupport.newPhone(), "1357");
        UserSupport.saveCard(user, 71, "1111", true);
    }

    private void tap(View view) {
        // The failure message carries the current screen, so a missing id shows where the flow
        // stopped.
        assertNotNull("a view to tap on " + app.describe(), view);
        // performClick returns true only when a click listener ran, so a view that ignores the tap
        // fails here instead of stalling a later wait.
        assertTrue(view.performClick());
        // Lets the app finish what the click started before the next step looks at the screen.
        app.settle();
    }

    private void tap(int id) {
        tap(bill.findViewById(id));
    }

    /** Taps the first row of the provider list, which then shows one provider. */
    private void chooseTheOnlyProvider() {
        RecyclerView providers = bill.findViewById(R.id.rv_list_providers);
        // The list narrows to one provider after a code or search is entered; waiting for exactly
        // one keeps the tap from landing on a stale row.
        app.waitFor("one provider", () -> providers.getAdapter().getItemCount() == 1);
        tap(UserSupport.row(app, providers, 0));
    }

    private <T extends View> T payInvoice(int id) {
        // view_btn also exists in content_pay_multiple, so the search is kept inside the
        // single-bill pay sheet.
        return bill.findViewById(R.id.content_pay_invoice).findViewById(id);
    }

    /** The pay sheet shows the amount; paying it with the saved card ends with the app's result. */
    private void payShown(String amount) {
        // Waits for the shown amount first, so the tap pays the value the test expects and not an
        // earlier one.
        app.waitFor("the amount " + amount, () -> amount.equals(this.<TextView>payInvoice(R.id.payment_amount_big).getText().toString()));
        tap(payInvoice(R.id.view_btn));
        // The payment is complete only once the result dialog with this text is shown.
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
    }

    @Test
    public void paysABillFoundByItsTypedCodeWithTheSavedCard() {
        // A bill with a commission is shown with it, and may be paid above its balance by it.
        BillPayHandlers.bill("T1-ENEL", 1002, 23075, 150, 2);
        openFromHome();
        tap(R.id.btn_pay_invoice);
        tap(R.id.manual_code_invoice_action);
        UserSupport.type(bill.findViewById(R.id.input_client_info), "T1-ENEL");
        tap(R.id.btn_continue);
        chooseTheOnlyProvider();
        payShown("232.25");
        // The user's first transaction on the server is this payment.
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        assertEquals("T1-ENEL", paid.get("reference").getAsString());
        assertEquals(232.25, paid.get("amount").getAsDouble(), 0.001);
        assertEquals(71, paid.get("cardId").getAsInt());
        assertEquals(0, BillPayHandlers.left(UserSupport.server().state, "T1-ENEL"));
    }

    @Test
    public void aScannedBillIsSavedAndThenPaidFromTheSavedInvoices() {
        BillPayHandlers.bill("T2-GAZ", 1003, 8000, 0, 0);
        openFromHome();
        tap(R.id.btn_pay_invoice);
        tap(R.id.scan_invoice_action);
        // Robolectric records the scanner launch without running it; the recorded intent is taken
        // so the scanner can be built with it.
        ShadowActivity.IntentForResult scan = shadowOf(bill).getNextStartedActivityForResult();
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class, scan.intent).setup().get();
        // Feeds the scanner a decoded Code 128 result as if the camera had read it.
        scanner.handleResult(new Result("T2-GAZ", "T2-GAZ".getBytes(), null, BarcodeFormat.CODE_128));
        // Passes the scanner's result code and intent back to BillPayActivity, as the system would
        // on return.
        shadowOf(bill).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        chooseTheOnlyProvider();
        app.waitFor("the amount", () -> "80.00".equals(this.<TextView>payInvoice(R.id.payment_amount_big).getText().toString()));
        // Saves the shown bill as a favourite through the save dialog, which adds it to the saved
        // invoices list.
        tap(payInvoice(R.id.btn_add_fav));
        tap(UserSupport.dialog().findViewById(R.id.btn_save));
        RecyclerView saved = bill.findViewById(R.id.rv_list_saved_invoices);
        app.waitFor("the saved invoice", () -> saved.getAdapter() != null && saved.getAdapter().getItemCount() == 1);
        assertTrue(UserSupport.texts(UserSupport.row(app, saved, 0)).toString().contains("80.00"));
        // Leaves the pay sheet, so the saved invoice row is tapped from the list and the bill is
        // paid from there.
        bill.onBackPressed();
        tap(UserSupport.row(app, saved, 0));
        payShown("80.00");
        assertEquals("T2-GAZ", PayHandlers.transactions(user).get(0).getAsJsonObject().get("reference").getAsString());
        assertEquals(0, BillPayHandlers.left(UserSupport.server().state, "T2-GAZ"));
    }

    @Test
    public void anOnlineBillPaidInPartKeepsTheRestDue() {
        // 12550 is 125.50; paying 50.00 of it leaves 7550 on the server.
        BillPayHandlers.bill("T4-APA", 1001, 12550, 0, 1);
        openFromHome();
        tap(R.id.btn_pay_invoice);
        tap(R.id.manual_code_invoice_action);
        UserSupport.type(bill.findViewById(R.id.input_client_info), "T4-APA");
        tap(R.id.btn_continue);
        chooseTheOnlyProvider();
        app.waitFor("the amount", () -> "125.50".equals(this.<TextView>payInvoice(R.id.payment_amount_big).getText().toString()));
        // Opens the amount editor dialog, where a smaller amount replaces the one shown.
        tap(payInvoice(R.id.start_editing));
        UserSupport.type(UserSupport.dialog().findViewById(R.id.et_no), "50");
        tap(UserSupport.dialog().findViewById(R.id.btn_ok));
        payShown("50.00");
        assertEquals(50.0, PayHandlers.transactions(user).get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
        assertEquals(7550, BillPayHandlers.left(UserSupport.server().state, "T4-APA"));
    }

    @Test
    public void aSupplierAddedToMySuppliersGetsItsCodeAndShowsItsBill() {
        BillPayHandlers.bill("T5-DIGI", 1004, 4500, 0, 1);
        openFromHome();
        RecyclerView mine = bill.findViewById(R.id.rv_list_my_suppliers);
        // The list shows one more row than there are saved suppliers: with none saved it has one,
        // with one saved it has two.
        app.waitFor("my suppliers", () -> mine.getAdapter() != null);
        // The last row starts BillAddProvidersActivity for a result; its intent is read below to
        // return the result.
        tap(UserSupport.row(app, mine, mine.getAdapter().getItemCount() - 1));
        ShadowActivity.IntentForResult add = shadowOf(bill).getNextStartedActivityForResult();
        Activity adding = UserSupport.goTo(app, BillAddProvidersActivity.class);
        RecyclerView offered = adding.findViewById(R.id.rv_list_bill);
        app.waitFor("the providers offered", () -> offered.getAdapter() != null && offered.getAdapter().getItemCount() > 0);
        for (int i = 0; i < offered.getAdapter().getItemCount(); i++) {
            View row = UserSupport.row(app, offered, i);
            // Each row naming Digi Net is tapped to select it before the add button.
            if (UserSupport.texts(row).contains("Digi Net")) tap(row);
        }
        tap(adding.findViewById(R.id.btn_add));
        // The add button ends the picker with a result, which is then handed back to
        // BillPayActivity.
        assertTrue(adding.isFinishing());
        shadowOf(bill).receiveResult(add.intent, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        app.waitFor("the added supplier", () -> mine.getAdapter().getItemCount() == 2);
        // The tap goes to the item view inside the row, since the row also holds other controls
        // such as action_delete.
        tap(UserSupport.row(app, mine, 0).findViewById(R.id.layout_item_view));
        tap(R.id.btn_manual_code);
        UserSupport.type(bill.findViewById(R.id.input_client_info), "T5-DIGI");
        tap(R.id.btn_continue);
        app.waitFor("the amount", () -> "45.00".equals(this.<TextView>payInvoice(R.id.payment_amount_big).getText().toString()));
        tap(payInvoice(R.id.btn_add_fav));
        tap(UserSupport.dialog().findViewById(R.id.btn_save));
        // After saving, the supplier's row shows its bill amount.
        app.waitFor("the supplier's bill", () -> UserSupport.texts(UserSupport.row(app, mine, 0)).toString().contains("45.00"));
    }

    @Test
    public void theDueBillsOfTheDashboardArePaidTogether() {
        BillPayHandlers.bill("T6-APA", 1001, 3000, 0, 1);
        BillPayHandlers.bill("T6-ENEL", 1002, 7000, 150, 2);
        newUser();
        BillPayHandlers.save(user, "T6-APA", 2, "Apa casa");
        BillPayHandlers.save(user, "T6-ENEL", 1, "Curent");
        openFromHome();
        // 30.00 for T6-APA plus 70.00 and its commission of 1.50 for T6-ENEL gives 101.50.
        app.waitFor("the total due", () -> app.texts().contains("101.50 Lei"));
        tap(R.id.btn_pay_invoices);
        // The pay button of the multiple-bills sheet, not the single one found through payInvoice.
        tap(bill.findViewById(R.id.content_pay_multiple).findViewById(R.id.view_btn));
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        assertEquals(101.50, paid.get("amount").getAsDouble(), 0.001);
        // Both bills are fully paid by the one transaction.
        assertEquals(0, BillPayHandlers.left(UserSupport.server().state, "T6-APA") + BillPayHandlers.left(UserSupport.server().state, "T6-ENEL"));
    }

    @Test
    public void theDueTotalOfTheDashboardCountsTheCommissionOfASupplierEntry() {
        BillPayHandlers.bill("T9-ENEL", 1002, 7000, 150, 2);
        newUser();
        BillPayHandlers.save(user, "T9-ENEL", 2, "Curent");
        openFromHome();
        // 7000 plus the commission 150 is 71.50, the total due and the amount paid.
        app.waitFor("the total due with the commission", () -> app.texts().contains("71.50 Lei"));
        tap(R.id.btn_pay_invoices);
        tap(bill.findViewById(R.id.content_pay_multiple).findViewById(R.id.view_btn));
        app.waitFor("the payment result", () -> app.dialogTexts().toString().contains("a fost efectuata"));
        JsonObject paid = PayHandlers.transactions(user).get(0).getAsJsonObject();
        assertEquals(71.50, paid.get("amount").getAsDouble(), 0.001);
        assertEquals(0, BillPayHandlers.left(UserSupport.server().state, "T9-ENEL"));
    }

    @Test
    public void aSearchedProviderRefusesACodeThatIsNotItsBill() {
        openFromHome();
        tap(R.id.btn_pay_invoice);
        tap(R.id.select_provider_invoice_action);
        // Searching narrows the provider list to the one that chooseTheOnlyProvider expects.
        UserSupport.type(bill.findViewById(R.id.search_view), "engie");
        chooseTheOnlyProvider();
        tap(R.id.btn_manual_code);
        UserSupport.type(bill.findViewById(R.id.input_client_info), "T3-NONE");
        tap(R.id.btn_continue);
        // The error names the code the user entered.
        UserSupport.waitForDialogText(app, "Nu exista nicio factura cu codul T3-NONE");
    }

    @Test
    public void aSupplierIsRemovedFromMySuppliers() {
        BillPayHandlers.bill("T7-GAZ", 1003, 2000, 0, 0);
        newUser();
        BillPayHandlers.save(user, "T7-GAZ", 2, "Gaz casa");
        openFromHome();
        RecyclerView mine = bill.findViewById(R.id.rv_list_my_suppliers);
        // One saved supplier plus the extra row gives two.
        app.waitFor("the saved supplier", () -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 2);
        tap(UserSupport.row(app, mine, 0).findViewById(R.id.action_delete));
        app.waitFor("the supplier removed", () -> mine.getAdapter().getItemCount() == 1);
        // The removal reaches the server: the user's bill pay dashboard on the server is empty.
        assertEquals(0, user.parts.get("billpay").getAsJsonArray("dashboard").size());
    }

    @Test
    public void aBillAskingForMoreDataIsFoundOnceThePromptIsAnswered() {
        BillPayHandlers.bill("T8-GAZ", 1003, 6500, 0, 0);
        // The bill is found only after the prompt labelled Numarul contractului is answered with
        // this value.
        BillPayHandlers.ask("T8-GAZ", "contract", "Numarul contractului", "C-2024-17");
        openFromHome();
        tap(R.id.btn_pay_invoice);
        tap(R.id.manual_code_invoice_action);
        UserSupport.type(bill.findViewById(R.id.input_client_info), "T8-GAZ");
        tap(R.id.btn_continue);
        chooseTheOnlyProvider();
        // The prompt screen is waited for first; the request that started it is then read so its
        // answer can be returned.
        Activity prompt = UserSupport.goTo(app, BillpayPromptRequestActivity.class);
        ShadowActivity.IntentForResult asked = shadowOf(bill).getNextStartedActivityForResult();
        assertEquals("Numarul contractului", ((TextView) prompt.findViewById(R.id.txt_info_prompt)).getText().toString());
        UserSupport.type(prompt.findViewById(R.id.entry_edit), "C-2024-17");
        tap(prompt.findViewById(R.id.btn_ok));
        // The OK button ends the prompt with a result; the bill then shows its amount of 65.00.
        assertTrue(prompt.isFinishing());
        shadowOf(bill).receiveResult(asked.intent, shadowOf(prompt).getResultCode(), shadowOf(prompt).getResultIntent());
        payShown("65.00");
        assertEquals("T8-GAZ", PayHandlers.transactions(user).get(0).getAsJsonObject().get("reference").getAsString());
    }

    /**
     * A bill's PDF, imported with bill pay's import button: the file picker answers with the file,
     * its page is rendered (support/ShadowPdfRenderer), the barcode on it is decoded and identified
     * as the provider's bill, which is then paid.
     */
    @Test
    public void aBillImportedFromAPdfIsIdentifiedAndPaid() throws Exception {
        BillPayHandlers.bill("T9-ENEL-4471", 1002, 5000, 150, 2);
        File pdf = billPdf("T9-ENEL-4471");
        openFromHome();
        tap(R.id.btn_pay_invoice);
        tap(R.id.import_invoice_action);
        ShadowActivity.IntentForResult picker = shadowOf(bill).getNextStartedActivityForResult();
        // The import button opens a chooser, which is answered below with the PDF's file Uri and
        // RESULT_OK.
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        shadowOf(bill).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        chooseTheOnlyProvider();
        // 5000 plus the commission 150 gives 51.50.
        payShown("51.50");
        assertEquals("T9-ENEL-4471", PayHandlers.transactions(user).get(0).getAsJsonObject().get("reference").getAsString());
    }

    /** An A4 page with the code as a Code 128 barcode (ZXing's bars drawn by PDFBox), as bills print it. */
    private static File billPdf(String code) throws Exception {
        // With 0 for width and height ZXing returns its smallest matrix, one column per module and
        // a single row, so row 0 holds every bar.
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 0, 0);
        File file = File.createTempFile("factura", ".pdf");
        // The file only lives for the test run.
        file.deleteOnExit();
        // try-with-resources closes the document after it is saved.
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                for (int x = 0; x < bars.getWidth(); x++) {
                    // Each dark module becomes a bar 1.5 points wide and 60 tall, starting 60
                    // points from the left, 600 up from the page bottom.
                    if (bars.get(x, 0)) content.addRect(60 + x * 1.5f, 600, 1.5f, 60);
                }
                // One fill paints every rectangle added above.
                content.fill();
            }
            document.save(file);
        }
        return file;
    }

}
