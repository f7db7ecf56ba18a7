/*
 * Runs a camera barcode scanner screen that decodes one code at a time and routes each result by
 * the mode the launching intent chose. In bill mode the raw text goes back to the caller, and in
 * discount mode only an 18-character code is returned. Otherwise the text and any manual plate
 * number are sent through the injected scan repository. The answer arrives through a LiveData
 * observed in setUniversalScanRequest and goes either to the transport flow or to the general
 * product flow. Each flow opens another screen or shows a dialog whose dismissal restarts scanning
 * through the main-thread handler.
 */
package com.fenritec.screens.qrScanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.text.HtmlCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.transport.WindowElementAction;
import com.fenritec.api.model.transport.WindowElementTransport;
import com.fenritec.api.request.ProcessQrRequest;
import com.fenritec.api.response.LocationsSpot;
import com.fenritec.api.response.ProcessQrResponse;
import com.fenritec.api.response.TransportAdministration;
import com.fenritec.api.response.WindowElementTicket;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityQrscannerBinding;
import com.fenritec.repository.UniversalScanDataHandler;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.PermissionUtils;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ScanCodeHolder;
import com.fenritec.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own BarcodeCallback: decodeSingle delivers exactly one result to
 * barcodeResult and then stops, which is why every path that should keep scanning posts
 * resumeScanning again.
 */
public class QRScannerActivity extends BaseActivity implements BarcodeCallback {

    //region Variables and constants
    public static final String TAG = "QRScannerActivity";

    /**
     * Static, so it is shared by every instance; this class only passes it to the manual entry
     * screen and never fills it.
     */
    public static ArrayList<LocationsSpot> parkingList;

    @Inject
    EventBus eventBus;

    @Inject
    UniversalScanDataHandler repositoryScan;

    @Inject
    IntentStarter intentStarter;

    @Inject
    ScanCodeHolder scanCodeHolder;

    private boolean typeScanBill;
    private String infoScanner;
    /**
     * Comes from the ScanType extra and is sent with every server request. It also picks the
     * prompt text: 1 gives the parking text and 999999 switches handleResult into discount mode.
     */
    private int productType;
    /**
     * Comes from the int extra scanActionKeyTransport, while keyWord below comes from the string
     * extra scanActionKey; both are only forwarded into ProcessQrRequest.
     */
    private int scanActionKey;
    private String keyWord;

    private ActivityQrscannerBinding binding;
    private DecoratedBarcodeView qrScannerView;
    /**
     * Holds the result being sent to the server; handleResultScan24Pay sets it before
     * sendUnivScanRequest reads its text, so that order must be kept.
     */
    private Result qrScanResult;
        /**
         * Grows with every discount-mode scan and is never cleared while the activity lives, so a
         * valid code read earlier is still found on later passes.
         */
        private final List<Result> resultListDiscount = new ArrayList<>();
    private FrameLayout scannerContainer;

    /**
     * Created in setupViews; resumeScanning posts through it, so it must exist before the first
     * resume, including the one from onResume.
     */
    private Handler handler;
    /**
     * Filled from the manual entry result and sent with the next request; it is reset to an empty
     * string after being handed to the payment or validated-scan screens.
     */
    private String manualPlateNumber;
    private boolean allowManualEntry;

    //endregion

    //region Scan result processing

    private String getBottomTextForPay(WindowElementTicket item) {
        // Returns the footer text of the stored universal scan response, or an empty string when
        // there is no response or its footer is null or empty.
        if (scanCodeHolder.getUnivScanResponse() != null && scanCodeHolder.getUnivScanResponse().getFooterText() != null && !scanCodeHolder.getUnivScanResponse().getFooterText().isEmpty()) {
            return scanCodeHolder.getUnivScanResponse().getFooterText();
        } else {
            return "";
        }
    }

    /**
     * Every extra is optional; a missing key leaves its field at the Java default (0, null or
     * false). Any exception is only logged.
     */
    private void getIntentExtras() {
        try {
            if (getIntent().hasExtra("ScanType"))
                productType = getIntent().getIntExtra("ScanType", 0);

            if (getIntent().hasExtra("scanActionKey")) {
                keyWord = getIntent().getStringExtra("scanActionKey");
            }

            if (getIntent().hasExtra("scanActionKeyTransport")) {
                scanActionKey = getIntent().getIntExtra("scanActionKeyTransport", 0);
            }

            if (getIntent().hasExtra("Info")) {
                infoScanner = getIntent().getStringExtra("Info");
            }

            if (getIntent().hasExtra("TypeScanBill"))
                typeScanBill = getIntent().getBooleanExtra("TypeScanBill", false);

            // Because of the assignment inside the condition, a true AllowManualEntry boolean wins
            // and returns early. If it is absent or false, the string extra allow_manual_entry
            // decides, and only the exact value "t" enables entry; for example "true" leaves it
            // false.
            if (getIntent().hasExtra("AllowManualEntry") && (allowManualEntry = getIntent().getBooleanExtra("AllowManualEntry", false))) {
                return;
            }
            if (getIntent().hasExtra("allow_manual_entry")) {
                String allowManualEntryFlag = getIntent().getStringExtra("allow_manual_entry");
                allowManualEntry = allowManualEntryFlag != null && allowManualEntryFlag.equals("t");
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    private void handleResultScan24Pay(Result rawResult) {
        qrScanResult = rawResult;
        // The request combines the session, productType, the scanned text, the manual plate number
        // (possibly null), keyWord and scanActionKey.
        ProcessQrRequest processQrRequest = new ProcessQrRequest(getSessionInstance(), productType, qrScanResult.getText(), manualPlateNumber, keyWord, scanActionKey);
        sendUnivScanRequest(processQrRequest);
    }

    /**
     * Builds the list of transport window elements from the operator in the response and decides
     * which screen opens. The operator is stored in GlobalData first, and all later reads go
     * through GlobalData.
     */
    private void processNewTransport(ProcessQrResponse processQrResponse) {
        boolean hasButtons = false;
        boolean hasHeader = false;
        int actionTypeNew = 0;
        if (null != processQrResponse.getOperator()) {
            ArrayList<WindowElementTransport> windowElementList = new ArrayList<>();
            WindowElementTransport windowElementOperator = WindowElementTransport.getWindowElement(processQrResponse.getOperator());
            GlobalData.setOperator(processQrResponse.getOperator());
            // Only the first screen with action type 1 is used: its header (if non-empty) and its
            // buttons are added, then the loop breaks. If no screen matches, actionTypeNew stays
            // 0.
            if (null != GlobalData.getOperator().getScreen() && !GlobalData.getOperator().getScreen().isEmpty()) {
                for (TransportAdministration.TransportScreen transportScreen : GlobalData.getOperator().getScreen()) {
                    if (transportScreen.getActionType() == 1) {
                        actionTypeNew = transportScreen.getActionType();
                        if (!transportScreen.getHeaderHtml().isEmpty()) {
                            hasHeader = true;
                            windowElementList.add(WindowElementTransport.addHeaderItem(transportScreen.getHeaderHtml(), GlobalData.getOperator().getInfoHtml(), GlobalData.getOperator().getName()));
                        }
                        if (null != transportScreen.getButtons()) {
                            for (TransportAdministration.Buttons button : transportScreen.getButtons()) {
                                windowElementList.add(WindowElementTransport.getWindowElementTransport(windowElementOperator, button));
                                hasButtons = true;
                            }
                        }
                        break;
                    }
                }
            }

            // With no buttons, each ticket whose action type equals actionTypeNew becomes an
            // element with a type-9999 action and its ticket data. With buttons, the operator's
            // header view item, when non-empty, is inserted at index 0.
            if (!hasButtons) {
                if (null != GlobalData.getOperator().getTickets()) {
                    for (TransportAdministration.TransportTicket transportScreen : GlobalData.getOperator().getTickets()) {
                        if (transportScreen.getActionType() == actionTypeNew) {

                            WindowElementTransport windowElementTransport = WindowElementTransport.getWindowElementTransport(windowElementOperator, new TransportAdministration.Buttons());
                            windowElementTransport.setDisplayType(transportScreen.getDisplayType());
                            WindowElementAction action = new WindowElementAction();
                            action.setActionType(9999);
                            windowElementTransport.setAction(action);
                            windowElementTransport.setTicket(WindowElementTransport.getWindowElementTicket(transportScreen));
                            windowElementList.add(windowElementTransport);
                        }
                    }
                }
            } else {

                if (!windowElementOperator.getHeaderHtml().isEmpty()) {
                    windowElementList.add(0, WindowElementTransport.addHeaderViewItem(windowElementOperator.getHeaderHtml(), windowElementOperator.getInfoHtml(), windowElementOperator.getName()));
                }
            }


            // One element and no screen header opens the buy-ticket screen with that element.
            // Exactly two elements with a screen header, such as a header and one button, opens it
            // with index 1. Anything else, such as a header view item, a header and one button
            // (three elements), opens the transport list. Each route finishes this activity.
            if (!windowElementList.isEmpty()) {
                if (windowElementList.get(0) != null && windowElementList.size() == 1 && !hasHeader) {
                    intentStarter.gotoBuyTicketActivityNew(this, QRScannerActivity.this, false, windowElementList.get(0), scanCodeHolder.getScanCode(), processQrResponse.getFineCode(), 106);
                    finish();
                } else if (windowElementList.size() == 2 && windowElementList.get(1) != null && hasHeader) {
                    intentStarter.gotoBuyTicketActivityNew(this, QRScannerActivity.this, false, windowElementList.get(1), scanCodeHolder.getScanCode(), processQrResponse.getFineCode(), 106);
                    finish();
                } else {
                    intentStarter.goToTransportActivityFine(this, QRScannerActivity.this, windowElementList, scanCodeHolder.getScanCode(), processQrResponse.getFineCode(), 103);
                    finish();
                }
            } else {
                // An empty list means nothing can be offered, so the error is shown and dismissing
                // it re-arms the scanner after one second.
                showAlertDialogDismiss(null, getResources().getString(R.string.error_scan_code), null, () -> resumeScanning(1000));
            }
        } else {
            // Without an operator, the server's message is used, or the default scan error when it
            // is null or empty; dismissing this dialog closes the screen instead of resuming.
            String errMsg = processQrResponse.getErrorMessage();
            if (errMsg == null || errMsg.isEmpty()) {
                errMsg = getResources().getString(R.string.error_scan_code);
            }
            showAlertDialogDismiss(null, errMsg, null, this::finish);
        }
    }

    /**
     * Handles every response whose product type is not 2. The branch is chosen by what the
     * response carries: identified invoice products, exactly one product, no products, or several
     * products.
     */
    private void processUniversalScan(ProcessQrResponse processQrResponse) {
        if (processQrResponse.getIdentifyProductResponse() != null && processQrResponse.getIdentifyProductResponse().getProducts() != null && !processQrResponse.getIdentifyProductResponse().getProducts().isEmpty()) {
                // An identified invoice asks the user to confirm. Yes attaches the scanned code,
                // opens bill payment and finishes; No resumes scanning after 500 ms.
                showAlertDialogWithCancel(getResources().getString(R.string.info),
                        getResources().getString(R.string.info_is_scan_invoice),
                        getResources().getString(R.string.btn_yes),
                        getResources().getString(R.string.btn_no),
                        () -> {
                            processQrResponse.getIdentifyProductResponse().setDataCodeBare(scanCodeHolder.getScanCode());
                            intentStarter.goToBillPayActivity(this, null, processQrResponse.getIdentifyProductResponse());
                            finish();
                        }, () -> resumeScanning(500));

        } else if (processQrResponse.getProducts() != null && processQrResponse.getProducts().size() == 1 && processQrResponse.getProducts().get(0) != null) {

            // This local shadows the field and holds the response's product type. Types 1, 3, 4
            // and 5 set the merchant-form flag; for example a response type of 4 gives true and 6
            // gives false.
            int productType = processQrResponse.getProductType();
            boolean qrRequiredMerchantForm = productType == 1 ||
                    productType == 3 ||
                    productType == 4 ||
                    productType == 5;
            intentStarter.goToScannerPaymentActivity(this,
                    scanCodeHolder.getScanCode(),
                    manualPlateNumber,
                    processQrResponse.getProducts().get(0).getTicketCode(),
                    processQrResponse.getProducts().get(0),
                    qrRequiredMerchantForm);
            // The plate is cleared once handed on. This branch does not finish, so on return
            // onResume re-arms the scanner after 200 ms.
            manualPlateNumber = "";
            return;
        } else if (processQrResponse.getProducts() == null || processQrResponse.getProducts().isEmpty()) {
            // A response with a null or empty product list shows the no-product message and
            // resumes after one second.
            showAlertDialogDismiss("", getResources().getString(R.string.product_empty_for_identifier), null, () -> resumeScanning(1000));
        } else {
            // More than one product opens the validated-scan screen with the plate number, then
            // clears the plate and finishes.
            intentStarter.gotoValidatedScanActivity(this, getApplicationContext(), manualPlateNumber, false, -1);
            manualPlateNumber = "";
            finish();
        }
    }

    //endregion

    //region Main Public Methods (Contains onCreate, onViewCreated, etc)

    @Override
    protected void injectDependencies() {
        // Builds the Dagger component from the application and repository components; the @Inject
        // fields stay null until inject(this) runs.
        DaggerQrScannerComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    protected void setupViews() {
        try {

            // Must be created before anything calls resumeScanning, since that method posts
            // through this handler without a null check.
            handler = new Handler(Looper.getMainLooper());

            // Extras are read first because the prompt text and toolbar actions below depend on
            // typeScanBill, allowManualEntry, productType and infoScanner.
            getIntentExtras();

            String title = getResources().getString(R.string.scan);

            binding.toolbar.setToolbarTitle(title);
            binding.toolbar.setOnBackPressedListener(this::finish);

            scannerContainer = binding.qrScannerContainer;
            final TextView txtEcranScanQr = binding.txtEcranScanQr;

            // In bill mode the manual action does not open an entry screen. It returns RESULT_OK
            // with AllowManualEntry set to true and lets the caller handle manual entry.
            if (typeScanBill) {
                txtEcranScanQr.setText(getResources().getString(R.string.ecran_scan_text_invoice));
                if (allowManualEntry) {
                    binding.toolbar.setOnTextActionPressedListener(() -> {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("AllowManualEntry", true);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    });
                }
            } else {
                if (allowManualEntry) {
                    // Clears any earlier plate and opens manual entry with request code 100, whose
                    // answer comes back in onActivityResult.
                    binding.toolbar.setOnTextActionPressedListener(() -> {
                        manualPlateNumber = "";
                        intentStarter.goToManualEnterCode(QRScannerActivity.this, 100, productType, parkingList);
                    });
                }

                // The prompt is chosen in order: parking type, discount mode, HTML from the Info
                // extra (compact mode), then the default QR text.
                if (productType == 1) {
                    txtEcranScanQr.setText(getResources().getString(R.string.ecran_scan_text_parking));
                } else if (productType == 999999) {
                    txtEcranScanQr.setText(getResources().getString(R.string.scan_discount_code));
                } else if (infoScanner != null && !infoScanner.isEmpty()) {
                    txtEcranScanQr.setText(HtmlCompat.fromHtml(infoScanner, HtmlCompat.FROM_HTML_MODE_COMPACT));
                } else {
                    txtEcranScanQr.setText(getResources().getString(R.string.ecran_scan_text_qr));
                }
            }


            binding.btnFlash.setOnCheckedChangeListener((compoundButton, b) -> {
                try {

                    // The scanner view exists only after setupQrScannerView runs, so toggling the
                    // flash before the camera is set up does nothing.
                    if (qrScannerView != null) {
                        if (b) {
                            qrScannerView.setTorchOn();
                        } else {
                            qrScannerView.setTorchOff();
                        }
                    }
                } catch (Exception e) {
                    ExceptionHandler.logD(TAG, e);
                }
            });


        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }


    /**
     * This method is used to get the Scan code from DecoderView. get call back once any scan code is detected
     *
     * @param result It will return the result of Scan code after scanning.
     */
    @Override
    public void barcodeResult(BarcodeResult result) {
        // Copies the text, raw bytes and format into a plain zxing Result without result points,
        // so camera scans and manual codes share handleResult.
        handleResult(new Result(result.getResult().getText(), result.getResult().getRawBytes(), null, result.getBarcodeFormat()));
    }

    public void handleResult(Result rawdata) {
        ExceptionHandler.logD(TAG, "handleResult(): suffix[" + productType + "] barcode=[" + rawdata.getText() + "]");

        // Scan discount code
        if (productType == 999999) {
            // Discount code must be 18 characters long

            // Collect all scan results and return the first one with the expected length.

            resultListDiscount.add(rawdata);

            // Checks the whole accumulated list, so a 12-character read followed by an
            // 18-character read returns the second one. The first 18-character text in scan order
            // wins.
            for (Result result : resultListDiscount) {
                if (result.getText() != null && result.getText().length() == 18) {
                    // Return VALID code:
                    Intent intent = new Intent();
                    intent.putExtra("DISCOUNT_CODE", result.getText());
                    setResult(RESULT_OK, intent);

                    ExceptionHandler.logD("SCAN TAG success", result.getText());

                    finish();
                    break;
                }
            }

            // Posted whether or not a code was returned, because decodeSingle stops after each
            // result.
            resumeScanning(500);
            return;
        }

        try {
            if (typeScanBill) {
                Intent intent = new Intent();
                intent.putExtra("BARCODE", rawdata.getText());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Results with a null or empty format are dropped and scanning resumes after one
                // second. Manual codes are tagged QR_CODE so they pass this check.
                if (rawdata.getBarcodeFormat() == null || rawdata.getBarcodeFormat().toString().isEmpty()) {
                    resumeScanning(1000);
                } else {
                    handleResultScan24Pay(rawdata);
                }
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

        ExceptionHandler.logD(TAG, "~handleResult():");
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Code 100 is the manual entry screen. The plate number is read before handleResult,
            // so the request built from it includes the plate. A web scan code goes through the
            // same path with the plate left unchanged.
            if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    if (data.hasExtra("manual_entry_code")) {
                        String code = data.getStringExtra("manual_entry_code");
                        manualPlateNumber = data.getStringExtra("manual_entry_code_plate_number");
                        if (code != null) {
                            handleResult(new Result(code, code.getBytes(), null, BarcodeFormat.QR_CODE));
                        }
                    } else if (data.hasExtra("web_scan_code")) {
                        String code = data.getStringExtra("web_scan_code");
                        if (code != null) {
                            handleResult(new Result(code, code.getBytes(), null, BarcodeFormat.QR_CODE));
                        }
                    }
                }

            } else {
                // Any other request code copies the result code to this screen's caller and
                // closes, without reading data.
                setResult(resultCode);
                finish();
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle saved) {

        try {
            super.onCreate(saved);
            // The binding is inflated before the permission flow because setupQrScannerView adds
            // the scanner into its container. The repository observer is then registered once,
            // tied to this activity's lifecycle.
            binding = ActivityQrscannerBinding.inflate(getLayoutInflater());
            setContentViewNew(binding.getRoot());

            requestForCameraPermission();
            setUniversalScanRequest();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository subscriptions held for this activity and drops the view
        // reference; a resume posted later finds null and does nothing.
        repositoryScan.releaseSubscriptions(this);
        if (qrScannerView != null) {
            qrScannerView = null;
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();

            // STOP the zxing preview:
            if (qrScannerView != null) {
                // Pausing stops the camera preview and decoding; onResume restarts them through
                // resumeScanning.
                qrScannerView.pause();
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 0 matches the request made from the camera dialog. An empty result, another
        // permission or a denial shows a toast and closes the screen.
        if (requestCode == 0) {
            try {
                if ((grantResults.length > 0) && permissions[0].equals(Manifest.permission.CAMERA) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    setupQrScannerView();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.permission_denied_cannot_use), Toast.LENGTH_LONG).show();
                    finish();
                }
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();

            // Closes any warning dialog still showing from the base activity before scanning
            // restarts.
            if (getWarningDialog() != null) {
                if (getWarningDialog().isShowing())
                    getWarningDialog().dismiss();
            }

            // RESUME the zxing preview:
            resumeScanning(200);
        } catch (
                Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }


    //endregion

    //region Extra methods

    private void requestForCameraPermission() {
        // When PermissionUtils.hasPermissions reports true, an explanatory dialog is shown, with
        // bill-specific text in bill mode. Yes starts the system request with code 0; No shows a
        // toast and finishes. Otherwise the scanner view is built straight away.
        try {
            String[] permissionRequest = {Manifest.permission.CAMERA};

            if (PermissionUtils.hasPermissions(this, permissionRequest)) {

                String text = getResources().getString(R.string.ecran_camera_popup_text);

                if (typeScanBill) {
                    text = getResources().getString(R.string.ecran_camera_popup_text_bill);
                }
                showAlertDialogWithCancel(getResources().getString(R.string.camera_permission), text, getResources().getString(R.string.btn_yes), getResources().getString(R.string.btn_no), () -> ActivityCompat.requestPermissions(this, permissionRequest, 0), () -> {
                    Toast.makeText(QRScannerActivity.this, getResources().getString(R.string.permission_denied_cannot_use), Toast.LENGTH_LONG).show();
                    finish();
                });
            } else {
                setupQrScannerView();
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Posts a camera resume and one decode to the main thread after delay ms. The null check makes
     * early calls, such as the 200 ms one from onResume before the camera view exists, do nothing.
     */
    private void resumeScanning(int delay) {
        handler.postDelayed(
                () -> {
                    if (qrScannerView != null) {
                        qrScannerView.resume();
                        qrScannerView.decodeSingle(this);
                    }
                }, delay);
    }

    private void sendUnivScanRequest(ProcessQrRequest processQrRequest) {
        try {
            // The repository receives the holder and the scanned text and posts its states to the
            // LiveData observed in setUniversalScanRequest. An exception here is only logged.
            repositoryScan.universalScanRequest(this, processQrRequest, scanCodeHolder, qrScanResult.getText());
        } catch (Exception e) {
            Log.i(TAG, "sendUnivScanRequest: ");
        }
    }

    private void setUniversalScanRequest() {
        // LOADING shows progress. ERROR hides it and shows the message, resuming after one second.
        // SUCCESS dispatches the response without hiding progress itself. COMPLETED hides
        // progress.
        repositoryScan.getUniversalScanLiveData().observe(this, resourceUtil -> {

            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialogDismiss("", resourceUtil.getMessage(), null, () -> resumeScanning(1000));

                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    final ProcessQrResponse processQrResponse = (ProcessQrResponse) resourceUtil.getData();

                    if (processQrResponse != null) {
                        // The intent's product type is saved in the shared holder before either
                        // flow reads it. The response's own type then selects the flow, with 2
                        // meaning transport.
                        scanCodeHolder.setProductType(productType);
                        if (processQrResponse.getProductType() == 2) {
                            processNewTransport(processQrResponse);
                        } else {
                            processUniversalScan(processQrResponse);
                        }
                    } else {
                        // Null data on success is reported with the no-internet text and scanning
                        // resumes after one second.
                        showAlertDialogDismiss("", getResources().getString(R.string.dialog_no_internet_titlu), null, () -> resumeScanning(1000));
                    }

                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }


    private void setupQrScannerView() {
        try {

            // Progress stays visible while the camera starts and is hidden by a post one second
            // later.
            showProgress();
            qrScannerView = new DecoratedBarcodeView(this);
            // Hides the library's built-in status text under the viewfinder when that view is
            // present.
            final View statusView = qrScannerView.findViewById(R.id.zxing_status_view);
            if (statusView != null) {
                statusView.setVisibility(View.GONE);
            }

            // The framing rectangle is the screen width minus 15 dp on each side, 650 px high. For
            // example, a 1080 px screen where dpToPx(15) returns 45 gives 1080 - 90 = 990, so the
            // rectangle is 990 by 650.
            int screenWidth = ViewUtils.getScreenWidth(this);
            screenWidth -= (ViewUtils.dpToPx(15.0F) * 2);

            qrScannerView.getBarcodeView().setFramingRectSize(new Size(screenWidth, 650));

            // The decoder accepts only these sixteen formats; a code in any other format is not
            // reported.
            List<BarcodeFormat> formats = new ArrayList<>();
            formats.add(BarcodeFormat.QR_CODE);
            formats.add(BarcodeFormat.ITF);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.RSS_EXPANDED);
            formats.add(BarcodeFormat.RSS_14);
            formats.add(BarcodeFormat.PDF_417);
            formats.add(BarcodeFormat.MAXICODE);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.DATA_MATRIX);
            formats.add(BarcodeFormat.CODE_93);
            formats.add(BarcodeFormat.CODABAR);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.AZTEC);

            qrScannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
            // Continuous focus lets the camera keep refocusing while the user moves a code within
            // range.
            qrScannerView.getBarcodeView().getCameraSettings().setFocusMode(CameraSettings.FocusMode.CONTINUOUS);

            //adds preview view
            scannerContainer.addView(qrScannerView);

            // Start ZXing's preview
            resumeScanning(0);

            // Hide progress after 1 second:
            handler.postDelayed(this::hideProgress, 1000);

        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    //endregion
}
