/*
 * Runs the bill-payment screen. It loads the provider dataset, then the user's dashboard of saved
 * suppliers and saved invoices. From there the user finds a bill by searching providers, filtering
 * by category, scanning, typing an identifier or importing a PDF, and pays one bill or several at
 * once. Every server call goes through BillPayRepository, and its result arrives in a LiveData
 * observer registered in onCreate; some results start the next step, as when dataset success
 * requests the dashboard and process-product success fills the pay sheet. The sheets share
 * per-payment state (mMenuItemToProcess, processProductResponse, requestCodeProcess and the
 * GlobalData barcode and GUID), which setItemNull resets before each new flow.
 */
package com.fenritec.screens.home.menu.billpay;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.barcode.barcode_reader_ml_kit.BarcodeMlKit.BarcodeScannerProcessorMlKit;
import com.barcode.barcode_reader_ml_kit.BarcodeMlKit.utils.PdfToImageRender;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.MenuItem;
import com.fenritec.api.model.Session;
import com.fenritec.api.request.CheckForUpdatesRequest;
import com.fenritec.api.request.CreateTransactionRequest;
import com.fenritec.api.request.ProcessProductRequest;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.request.dashboard.CreateMultipleTransactionsRequest;
import com.fenritec.api.request.dashboard.DeleteDashBoardRequest;
import com.fenritec.api.request.dashboard.RefreshDashBoardRequest;
import com.fenritec.api.request.dashboard.SaveDashBoardRequest;
import com.fenritec.api.request.dashboard.UpdateDashBoardRequest;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.CreateTransactionResponse;
import com.fenritec.api.response.DetailsResponse;
import com.fenritec.api.response.IdentifyProductResponse;
import com.fenritec.api.response.LoadDatasetResponse;
import com.fenritec.api.response.ProcessProductResponse;
import com.fenritec.api.response.ProductResponse;
import com.fenritec.api.response.ProductsResponse;
import com.fenritec.api.response.ProvidersResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.api.response.SuppliersResponse;
import com.fenritec.api.response.dashboard.DashBoardDataResponse;
import com.fenritec.api.response.dashboard.DashBoardResponse;
import com.fenritec.api.response.dashboard.DeleteDashBoardResponse;
import com.fenritec.api.response.dashboard.RefreshDashBoardResponse;
import com.fenritec.api.response.dashboard.UpdateSaveDashBoardResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.data.global.LocalUserData;
import com.fenritec.databinding.ActivityBillpayBinding;
import com.fenritec.databinding.SheetContentModifyAmountBinding;
import com.fenritec.databinding.SheetContentProvidersSelectorBinding;
import com.fenritec.databinding.SheetSavePaymentDescriptionBinding;
import com.fenritec.events.SwitchScannerEvent;
import com.fenritec.repository.BillPayRepository;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.screens.home.menu.billpay.adapter.AdapterEditInvoices;
import com.fenritec.screens.home.menu.billpay.adapter.AdapterMultiplePayments;
import com.fenritec.screens.home.menu.billpay.adapter.AdapterMySuppliers;
import com.fenritec.screens.home.menu.billpay.adapter.AdapterPayItem;
import com.fenritec.screens.home.menu.billpay.adapter.AdapterProviders;
import com.fenritec.screens.home.menu.billpay.adapter.AdapterSelectToPay;
import com.fenritec.screens.home.menu.billpay.adapter.RVBillHomeAdapter;
import com.fenritec.screens.home.menu.billpay.adapter.RVSavedInvoicesAdapter;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ViewUtils;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.CirclePagerIndicator;
import com.fenritec.view.CustomToolbarSecondary;
import com.fenritec.view.dialogs.PaymentDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BillPayActivity extends BasePayScreenActivity implements RVBillHomeAdapter.OnClickSelectProvider,
        BarcodeScannerProcessorMlKit.OnBarcodeIdentified, AdapterProviders.OnClickSelectSupplier, AdapterMySuppliers.ActionAddSupplier, RVSavedInvoicesAdapter.OnClickSavedInvoice,
        AdapterEditInvoices.OnActionDeleteItem, AdapterSelectToPay.OnClickSelectSupplier, AdapterMultiplePayments.OnClickSelectSupplier, CustomToolbarSecondary.OnCloseActionListener {
    private static final String TAG = "BillPayActivity";
    /**
     * Result code for the scanner when no provider is chosen yet, so the barcode is identified
     * first. It is also stored in requestCodeProcess, where onClickSupplier reads it and processes
     * the clicked candidate with the barcode the candidate already carries.
     */
    private static final int REQUEST_BARCODE_IDENTIFY = 2;
    /**
     * Result code for the scanner opened from the provider details sheet, where a provider is
     * already chosen, so the barcode goes straight to sendProcessProductRequest. Stored in
     * requestCodeProcess, it makes onClickSupplier open the provider details sheet instead of
     * processing.
     */
    private static final int REQUEST_BARCODE_SUPPLIER = 3;
    /**
     * Result code of the prompt screen that collects the additional data a provider asks for;
     * onActivityResult appends the answers and resends the process request.
     */
    private static final int START_PROMPT_ACTIVITY = 5;
    /**
     * Result code of the web view opened from a transaction's return URL. Every outcome except
     * negative feedback ends in a delayed dashboard reload.
     */
    private static final int PAY_INVOICE_3DS = 4;
    /**
     * Used three ways: as the storage permission request code, as the PDF picker's result code,
     * and in requestCodeProcess as the mark that identify responses belong to a multi-page import.
     * That mark switches hideProgressIdentify and hideProgressOnCompleteIdentify to counting
     * responses with identifyCounter.
     */
    private static final int REQUEST_PERMISSIONS = 1002;
    /**
     * Result code of the add-providers screen; an OK result reloads the dashboard so the new
     * suppliers appear.
     */
    private static final int ADD_PROVIDERS_BILL_CODE = 6;
    private ActivityBillpayBinding binding;
    private RecyclerView rvMySuppliers, rvSavedInvoices, rvEditInvoices, rvSelectToPay, rvPayItems, rvProviders, rvMultiplePayments;
    private ImageButton searchButton;
    private EditText searchText;
    private EditText clientIdEt;
    BarcodeScannerProcessorMlKit imageProcessor;
    private RVSavedInvoicesAdapter rvSavedInvoicesAdapter;
    private RVBillHomeAdapter rVHomeAdapter;
    private AdapterMySuppliers adapterMySuppliers;
    private AdapterEditInvoices adapterEditInvoices;
    private AdapterSelectToPay adapterSelectToPay;
    private AdapterMultiplePayments adapterMultiplePayments;
    private BottomSheetBehavior<View> sheetContentProviders, sheetProviderSelector, sheetContentProviderDetails, sheetContentPay, sheetEditSavedInvoices, sheetSelectToPay, sheetContentClientId,
            sheetContentSelectType, sheetContentPayMultiple;
    private InputMethodManager inputMethodManager;
    private ImageView mLogoProviderDetails, mLogoPay, mLogoClientId;
    private LinearLayout infoPaySave, layoutEditName, actionContinueSelectPay, btnAddFavPay, headerMySuppliers, btnEditName, actionBtnPay;
    private ConstraintLayout currentInvoicesLayout, savedInvoicesLayout, imageLayoutClientId, mySuppliersLayout;
    private TextInputEditText billCustomDescription;
    private SwipeRefreshLayout swipeToRefreshDashBoardLayout;
    private TextView mNameProviderDetails, mInfoProviderDetails, infoActionAmount, currentAmountDashLayout, editIconAmount,
            textInfoSupplier, textInfoType, actionBtnInfo, multiplePayEdit, payButtonTextMultiple, paymentAmountInfoEdit,
            btnEditInfo, btnAddFavPayInfo, textInfo, textInfoScan, textInfoScanOnline, textInfoScanOnlineSecond, textErrorDashboard;

    /**
     * Raw barcode values pooled from every rendered PDF page of one import. It is cleared once the
     * distinct values have been sent for identification, so the next import starts empty.
     */
    private final List<String> barcodeList = new ArrayList<>();
    /**
     * Pages handed to imageProcessor and not yet answered. Each barcode callback decrements it,
     * and the batch is finished when it reaches 0.
     */
    private int processPagesNumber;
    /**
     * Outstanding identify responses of a PDF batch, minus one. It is set to the number of
     * distinct barcodes minus one and decremented per response, so -1 means all have answered.
     * Example: 3 distinct barcodes start it at 2, and it reaches -1 after the third response.
     */
    private int identifyCounter = -1;
    /**
     * Content URI of a PDF opened from outside through the launching intent. While it is non-null,
     * the dashboard COMPLETED handler leaves the progress up, because the import is still running.
     */
    private Uri uri;
    /**
     * error keeps the last non-empty barcode failure message of a batch. typeLocalExt is the
     * analytics prefix, either bill_import_file_ext_ or bill_import_file_loc_, to which error or
     * success is appended to name the event.
     */
    private String error, typeLocalExt;
    private Session session;
    /**
     * Taken from the card-type response and sent with every process-product and transaction
     * request.
     */
    private int serviceId;
    /**
     * Providers kept after the dataset filter. processIdentifyProductResponse searches them to map
     * an identified product id back to the provider that sells it.
     */
    private List<ProvidersResponse> providersResponses;
    /**
     * One searchable menu item per kept provider, in the order setUpGetData builds. It is null
     * until the dataset has loaded, and then both filters return null.
     */
    private ArrayList<MenuItem> suppliersList;
    /**
     * Fixed category list from getDataProviders shown in the provider selector.
     */
    private ArrayList<MenuItem> providersList;
    private LoadDatasetResponse datasetResponse;
    /**
     * Outstanding dashboard total in hundredths, computed by setViewWhenUserNew; the pay-all
     * button reads it.
     */
    private int totalAmountToProcess;
    /**
     * Total actually charged for a multiple payment, in hundredths. It is set when the pay-all or
     * select flow opens the multiple sheet and again after each edited entry, and
     * payMultipleActionBill passes it on.
     */
    private int totalAmountToProcessGoogle;
    /**
     * Running total in hundredths of the entries ticked in the select-to-pay sheet. It is reset to
     * 0 on back and after Continue.
     */
    private int amount;
    private LocalUserData localUserData;
    /**
     * Set after a payment result. isRefreshFromResult returns its negation, so a dashboard reload
     * after a payment keeps the lists visible instead of hiding them behind progress.
     */
    private boolean refreshFromResult;
    /**
     * Flow status: 1 for flows that open candidates without the selector (scan, manual code,
     * import, universal scan), 0 when the user came through the provider selector. Back handling
     * reads it to decide whether the selector closes together with the providers list.
     */
    private int screenFlowStatus;
    /**
     * Main-thread handler for the delayed dashboard reload after a payment result. myRunnable is
     * kept so onDestroy can cancel that reload.
     */
    private Handler handler;
    private Runnable myRunnable;
    /**
     * Chooses which list a delete response removes from: true for saved invoices and their edit
     * list, false for my suppliers.
     */
    private boolean deleteCaseSupplier;

    /**
     * Starts with no import URI, no error text and nothing ticked.
     */
    public BillPayActivity() {
        uri = null;
        error = "";
        amount = 0;
    }

    /**
     * Click on the search button. While the field has focus, it only hides the keyboard. Otherwise
     * a non-empty query is cleared together with the scanned barcode, GUID, request code and
     * candidate list. Setting the text to empty fires the search watcher, which calls callSearch
     * with an empty query and so hides the providers sheet.
     */
    private final View.OnClickListener onClickClearText = view -> {
        if (searchText.hasFocus()) {
            hideInputFromScreen(searchText);
        } else {
            if (!searchText.getText().toString().isEmpty()) {
                searchText.setText("");
                searchButton.setImageResource(R.drawable.ic_search_toolbar);
                GlobalData._cCodeBare = null;
                GlobalData._gGuid = null;
                requestCodeProcess = 0;
                dataNew = new ArrayList<>();
            }
        }
    };
    @Inject
    CreditCardRepo creditCardRepo;
    @Inject
    BillPayRepository repository;
    @Inject
    IntentStarter intentStarter;
    @Inject
    EventBus eventBus;

    /**
     * The provider or dashboard entry being processed, set by clicks and read by the process, pay,
     * save and rename steps. null means no provider is chosen, and then sendProcessProductRequest
     * identifies a barcode instead of processing it.
     */
    private MenuItem mMenuItemToProcess = null;

    /**
     * 0 or one of the request codes, recording how the current barcode arrived. It decides what
     * onClickSupplier does with a click and how identify progress is shown and hidden.
     */
    private int requestCodeProcess = 0;

    /**
     * Last process-product answer for mMenuItemToProcess: balance, commission, payment limits and
     * payment option bits. Validation, the pay sheet and single transactions read it, and it is
     * reset whenever the pay sheet closes.
     */
    private ProcessProductResponse processProductResponse = null;
    /**
     * Candidate providers built from identify responses and shown in the providers list when no
     * provider is chosen yet.
     */
    private ArrayList<MenuItem> dataNew = new ArrayList<>();

    private AdapterPayItem adapterPayItem;
    private AdapterProviders adapterProviders;

    /**
     * Serialises the pay rows and the whole process response into JSON for the transaction and the
     * menu item. showModalModify parses stored details back with it.
     */
    private final Gson gson = new Gson();
    /**
     * Last non-empty identify error of a PDF batch. It is shown at the end only when no identify
     * response succeeded, which the success flag tracks.
     */
    private String errorMessage = "";
    private boolean success = false;

    /**
     * Filters suppliersList by name and animates the providers list to the result. A null result
     * means the dataset is not loaded, and only the empty hint shows. An empty query restores the
     * full list, resets the icon and hides the sheet; any other query shows the close icon and
     * expands the sheet. Example: " Gaz" becomes "gaz" and keeps every provider whose lower-cased
     * name contains it.
     */
    private void callSearch(String query) {
        ArrayList<MenuItem> filteredModeList = filterDataSet(query);

        if (filteredModeList != null) {
            if (!filteredModeList.isEmpty()) {
                textInfo.setVisibility(View.GONE);
            } else {
                textInfo.setVisibility(View.VISIBLE);
            }
            // The list animates to the new content and returns to the top, so the first match is
            // visible.
            adapterProviders.animateTo(filteredModeList);
            rvProviders.smoothScrollToPosition(0);
        } else {
            textInfo.setVisibility(View.VISIBLE);
        }

        if (query.isEmpty()) {
            searchButton.setImageResource(R.drawable.ic_search_toolbar);
            if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                sheetContentProviders.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            searchButton.setImageResource(R.drawable.ic_close_zitec);
            if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetContentProviders.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Same as callSearch, but matches operator ids from one GlobalData.BILLPAY_FILTERS group. The
     * caller expands the sheet.
     */
    private void callSearchOpId(int[] opId) {
        List<MenuItem> nList;
        nList = filterById(opId);
        if (nList != null) {
            if (!nList.isEmpty()) {
                textInfo.setVisibility(View.GONE);
            } else {
                textInfo.setVisibility(View.VISIBLE);
            }
            adapterProviders.animateTo(nList);
            rvProviders.smoothScrollToPosition(0);
        } else {
            textInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the amount field as hundredths for save and rename requests. Commas are dropped and
     * the value is scaled by 100 and rounded, so "1,234.56" gives 123456. If the quiet
     * checkDataToSend rejects it, the passed amountToReturn comes back unchanged. An empty field
     * is first set to "0", which changes the visible text.
     */
    private int checkAmountToSend(int amountToReturn) {
        double value = 0;
        // The balance seeds the value, but the field text always overrides it when present.
        if (processProductResponse != null && processProductResponse.getBalance() != null) {
            value = processProductResponse.getBalance();
        }

        if (paymentAmountInfoEdit.getText() != null) {
            if (paymentAmountInfoEdit.getText().toString().isEmpty()) {
                paymentAmountInfoEdit.setText("0");
            }
            String provBalanceForm = paymentAmountInfoEdit.getText().toString();
            if (provBalanceForm.isEmpty()) {
                return 0;
            }
            if (provBalanceForm.contains(",")) {
                provBalanceForm = provBalanceForm.replace(",", "");
            }
            value = Math.round(Double.parseDouble(provBalanceForm) * 100.0);
        }
        // No toast is shown here, so a rejected amount falls back to the caller's value without
        // telling the user.
        if (checkDataToSend((int) value, processProductResponse, paymentAmountInfoEdit, false)) {
            amountToReturn = (int) value;
        }

        return amountToReturn;
    }

    /**
     * Validates an amount in hundredths. It fails when the chosen provider has neither products
     * nor a product id, when there is no process response, or when viewToCheck is empty; otherwise
     * isValidAmount decides. showDialog turns on the toasts, and through isValidAmount it also
     * turns on the minimum, maximum and balance limits.
     */
    private boolean checkDataToSend(int amountToReturn, final ProcessProductResponse processProductResponse, TextView viewToCheck, boolean showDialog) {
        if (mMenuItemToProcess != null && mMenuItemToProcess.getProducts() == null && mMenuItemToProcess.getProductId() == 0) {
            if (showDialog) {
                Toast.makeText(this, getResources().getString(R.string.provider_error),
                        Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (processProductResponse == null) {
            if (showDialog) {
                Toast.makeText(this, getResources().getString(R.string.provider_error),
                        Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (viewToCheck.getText() != null) {
            if (viewToCheck.getText().toString().isEmpty()) {
                if (showDialog) {
                    Toast.makeText(this, getResources().getString(R.string.error_invalid_input),
                            Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            return isValidAmount(amountToReturn, processProductResponse, showDialog);
        }
        return true;
    }

    /**
     * Builds a selectable MenuItem from a provider, passing the provider name for each of the four
     * name arguments, the given barcode, an amount in hundredths and commission 0. setUpGetData
     * calls it with no barcode and amount 0; identify passes the scanned data and the identified
     * amount.
     */
    private MenuItem createMenuItem(ProvidersResponse providersResponse, String barCode, int amount) {
        String name = providersResponse.getName();
        Integer commission = 0;
        return new MenuItem(providersResponse.getContract_id(), providersResponse.getUtility_type_id(), providersResponse.getId(), name, name,
                name, name, providersResponse.getUtility_type(), 0, providersResponse.getType(), 0, providersResponse.getLogo(), 0, providersResponse.getProducts(),
                barCode, amount, commission);
    }

    /**
     * Rebuilds a MenuItem from a dashboard entry, so a saved supplier or invoice goes through the
     * same process and pay flow as a fresh selection. The item carries the entry's identifier,
     * amount, additional data, details JSON, status and commission.
     */
    private MenuItem createMenuItemFromDashboard(DashBoardDataResponse dashBoardDataResponse) {
        return new MenuItem(dashBoardDataResponse.getId(), dashBoardDataResponse.getProviderName(), dashBoardDataResponse.getName(), dashBoardDataResponse.getProviderName(),
                dashBoardDataResponse.getProviderName(), dashBoardDataResponse.getName(), 0, dashBoardDataResponse.getProviderType(), dashBoardDataResponse.getLogo(),
                0, dashBoardDataResponse.getProductId(), dashBoardDataResponse.getIdentifier(), dashBoardDataResponse.getAmount(), dashBoardDataResponse.getAdditionalDataResponse(),
                dashBoardDataResponse.getDetails(), dashBoardDataResponse.getDbStatusId(), dashBoardDataResponse.getId(), dashBoardDataResponse.getCommission());
    }

    /**
     * Renders the PDF on the io scheduler and handles the page bitmaps on the main thread. Each
     * page goes to imageProcessor and is counted in processPagesNumber, and the barcode callbacks
     * count the pages back down. An empty render, a render error or a missing processor ends the
     * import with a message and the error analytics event.
     */
    private void doBackgroundJobFilePdf(final Uri uri) {
        Observable.fromCallable(() -> doInBackground(uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Bitmap>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        ExceptionHandler.logD(TAG, "onSubscribe: ");
                    }

                    @Override
                    public void onNext(@NonNull List<Bitmap> bitmapList) {
                        // No pages came back. A null imageProcessor, which onDestroy leaves
                        // behind, gives the session-expired text instead of the read error.
                        if (bitmapList == null || bitmapList.isEmpty()) {
                            if (imageProcessor == null) {
                                showErrorToast(getResources().getString(R.string.err_session_expired_pdf));
                            } else {
                                showAlertDialog(null, getResources().getString(R.string.error_reading_file), null);
                            }
                            trackEventCampaign(BillPayActivity.this, typeLocalExt + "error", new Bundle());
                            hideProgress();
                        } else {
                            // Both counters restart for this file before any page is submitted.
                            processPagesNumber = 0;
                            identifyCounter = -1;
                            for (Bitmap img : bitmapList) {
                                if (imageProcessor != null) {
                                    processPagesNumber++;
                                    imageProcessor.processBitmap(img);
                                } else {
                                    hideProgress();
                                    showErrorToast(getResources().getString(R.string.err_session_expired_pdf));
                                    // Submission stops as soon as the processor is gone.
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideProgress();
                        trackEventCampaign(BillPayActivity.this, typeLocalExt + "error", new Bundle());
                        showAlertDialog(null, getResources().getString(R.string.error_reading_file), null);
                        ExceptionHandler.logD(TAG, e);
                    }

                    @Override
                    public void onComplete() {
                        ExceptionHandler.logD(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Opens the system picker for PDF files. The picked file returns to onActivityResult under
     * REQUEST_PERMISSIONS.
     */
    private void doBrowseFile() {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");

        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(
                Intent.createChooser(intent, "Choose a file"), REQUEST_PERMISSIONS);
    }

    /**
     * Runs on the io thread and returns one bitmap per rendered page.
     */
    private List<Bitmap> doInBackground(Uri uri) {
        return PdfToImageRender.renderPages(uri, this);
    }

    /**
     * Returns the suppliers whose operator id appears in filter, in suppliersList order, or null
     * before the dataset has loaded.
     */
    private ArrayList<MenuItem> filterById(int[] filter) {

        if (suppliersList != null) {

            final ArrayList<MenuItem> filteredModeList;

            filteredModeList = new ArrayList<>();

            for (MenuItem menuItem : suppliersList) {
                for (int operatorId : filter) {
                    if (menuItem.getOperator_id() == operatorId) {
                        filteredModeList.add(menuItem);

                    }

                }
            }
            return filteredModeList;
        }
        return null;

    }

    /**
     * Case-insensitive substring match on the trimmed query. An empty query returns a new list
     * holding every supplier.
     */
    private ArrayList<MenuItem> filterDataSet(String query) {
        query = query.toLowerCase();
        query = query.trim();

        if (suppliersList != null) {
            final ArrayList<MenuItem> filteredModeList = new ArrayList<>();
            if (query.isEmpty()) {
                filteredModeList.addAll(suppliersList);
            } else {
                for (MenuItem menuItem : suppliersList) {

                    final String text = menuItem.getName().toLowerCase(Locale.ROOT);
                    if (text.contains(query)) {
                        filteredModeList.add(menuItem);

                    }
                }
            }
            return filteredModeList;

        }
        return null;

    }

    /**
     * Amount in hundredths shown in the pay sheet. An item with a non-zero amount (a dashboard
     * entry, or a provider after setUpProcessProduct copied the balance onto it) gives amount plus
     * the item's commission; otherwise the balance plus the response commission. Example: amount
     * 9000 with commission 150 gives 9150; with no item amount, balance 10000 and commission 150
     * give 10150. processProductResponse must be set.
     */
    private double getAmountCalculated() {
        Integer commission = processProductResponse.getCommission();
        if (commission == null) {
            commission = 0;
        }
        double amount = commission;
        if (mMenuItemToProcess != null && mMenuItemToProcess.getAmount() != null && mMenuItemToProcess.getAmount() != 0) {
            amount = mMenuItemToProcess.getAmount() + mMenuItemToProcess.getCommission();
        } else {
            if (processProductResponse.getBalance() != null)
                amount += processProductResponse.getBalance();
        }
        return amount;
    }

    /**
     * Total of the multiple-payments list in hundredths. Unedited entries count amount +
     * commission - pending; entries edited in showModalModify count the entered amount +
     * commission, as payMultipleBills sends them. Example: 10000 with 200 commission and 3000
     * pending counts 7200 unedited, and 5200 once edited to 5000. Entries with amount 0 add nothing.
     */
    private int getAmountTotalChanged() {
        // Sums every entry of the multiple-payments list as described above.
        int totalAmount = 0;
        for (DashBoardDataResponse dashBoardDataResponse : adapterMultiplePayments.getItems()
                ) {
            if (dashBoardDataResponse.getAmount() != 0) {
                if (!dashBoardDataResponse.isEdited()) {
                    totalAmount += (dashBoardDataResponse.getAmount() + dashBoardDataResponse.getCommission() - dashBoardDataResponse.getPendingAmount());
                } else {
                    if (dashBoardDataResponse.getAmount() != 0)
                        totalAmount += (dashBoardDataResponse.getAmount() + dashBoardDataResponse.getCommission());
                }
            }
        }
        return totalAmount;
    }

    private void getBundleDataToImportExternally() {
        uri = getIntent().getData();
        if (uri != null) {
            success = false;
            setTypeLocalExt("bill_import_file_ext_");
            setScreenFlowStatus(1);

            processUriData(uri, REQUEST_PERMISSIONS);

        }
    }

    private boolean getBundleDataUniversalScan() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            IdentifyProductResponse identifyProductResponse = bundle.getParcelable("UNIVERSAL_SCAN_OBJECT");
            if (identifyProductResponse != null && identifyProductResponse.getProducts() != null && !identifyProductResponse.getProducts().isEmpty()) {
                setItemNull();
                setScreenFlowStatus(1);
                requestCodeProcess = REQUEST_BARCODE_IDENTIFY;
                processIdentifyProductResponse(identifyProductResponse);
                return true;
            }
        }
        return false;
    }

    private void getCardTypes() {
        creditCardRepo.getCardType(this, new RequestCardType(getSessionInstance(), "INVOICE", "INVOICE"));
    }

    private ArrayList<MenuItem> getDataProviders() {
        ArrayList<MenuItem> menuItemList = new ArrayList<>();
        menuItemList.add(new MenuItem(
                getResources().getString(R.string.txt_electricitate), getResources().getString(R.string.txt_electricitate), R.drawable.electricitate));
        menuItemList.add(new MenuItem(
                getResources().getString(R.string.txt_gaze), getResources().getString(R.string.txt_gaze), R.drawable.gaze));
        menuItemList.add(new MenuItem(
                getResources().getString(R.string.txt_internet), getResources().getString(R.string.txt_internet), R.drawable.telefonie_internet));
        menuItemList.add(new MenuItem(
                getResources().getString(R.string.txt_financial), getResources().getString(R.string.txt_financial), R.drawable.icon_financial));
        menuItemList.add(new MenuItem(
                getResources().getString(R.string.txt_apa), getResources().getString(R.string.txt_apa), R.drawable.apa));
        menuItemList.add(new MenuItem(
                getResources().getString(R.string.txt_salubritate), getResources().getString(R.string.txt_salubritate), R.drawable.salubritate));
        menuItemList.add(new MenuItem(
                getResources().getString(R.string.txt_maintenance), getResources().getString(R.string.txt_maintenance), R.drawable.icon_maintenance));
        menuItemList.add(new MenuItem(
                getResources().getString(R.string.txt_other), getResources().getString(R.string.txt_other), R.drawable.altele));
        return menuItemList;
    }

    /**
     * Returns the entries ticked in the select-to-pay sheet and clears their selected flag, so the
     * sheet starts unticked when it is opened again.
     */
    private List<DashBoardDataResponse> getListSelectToPay() {
        List<DashBoardDataResponse> dashBoardDataResponses = new ArrayList<>();
        if (adapterSelectToPay.getItems() != null && !adapterSelectToPay.getItems().isEmpty()) {
            for (DashBoardDataResponse dashBoardDataResponse : adapterSelectToPay.getItems()) {
                if (dashBoardDataResponse.isSelected()) {
                    dashBoardDataResponse.setSelected(false);
                    dashBoardDataResponses.add(dashBoardDataResponse);
                }
            }
        }
        return dashBoardDataResponses;
    }

    /**
     * Collects the entries due in both dashboard lists: status 31 with an amount above the pending
     * part. Each source entry has its selected and edited flags cleared, then goes into a fresh
     * DashBoardDataResponse through setDashBoardItem, so the multiple-pay list starts unedited.
     * Example: amount 10000 with 10000 pending is skipped; with 2500 pending it is kept.
     */
    private List<DashBoardDataResponse> getListToPay() {
        List<DashBoardDataResponse> dashBoardDataResponses = new ArrayList<>();
        if (adapterMySuppliers.getAdapterDataSet() != null && !adapterMySuppliers.getAdapterDataSet().isEmpty()) {
            for (DashBoardDataResponse dashBoardDataResponse : adapterMySuppliers.getAdapterDataSet()
            ) {
                if ((dashBoardDataResponse.getAmount() - dashBoardDataResponse.getPendingAmount()) > 0) {
                    if (dashBoardDataResponse.getDbStatusId() == 31) {
                        dashBoardDataResponse.setSelected(false);
                        DashBoardDataResponse dashBoardDataResponse1 = new DashBoardDataResponse();
                        dashBoardDataResponse.setEdited(false);
                        dashBoardDataResponse1.setDashBoardItem(dashBoardDataResponse);
                        dashBoardDataResponses.add(dashBoardDataResponse1);
                    }
                }
            }
        }

        // Saved invoices follow the same rule and come after my suppliers in the result.
        if (rvSavedInvoicesAdapter.getItems() != null && !rvSavedInvoicesAdapter.getItems().isEmpty()) {
            for (DashBoardDataResponse dashBoardDataResponse : rvSavedInvoicesAdapter.getItems()
            ) {
                if ((dashBoardDataResponse.getAmount() - dashBoardDataResponse.getPendingAmount()) > 0) {
                    if (dashBoardDataResponse.getDbStatusId() == 31) {
                        dashBoardDataResponse.setSelected(false);
                        dashBoardDataResponse.setEdited(false);
                        DashBoardDataResponse dashBoardDataResponse1 = new DashBoardDataResponse();
                        dashBoardDataResponse1.setDashBoardItem(dashBoardDataResponse);
                        dashBoardDataResponses.add(dashBoardDataResponse1);
                    }
                }
            }
        }
        return dashBoardDataResponses;
    }

    /**
     * Returns true when the picker may open at once. Without the read permission on API level Q or
     * lower, it asks through a dialog, requests the permission on yes and returns false, and
     * onRequestPermissionsResult opens the picker after a grant. On newer levels it returns true
     * without the permission, because the picker grants access to the picked file itself.
     */
    private boolean getPermissionStorage() {
        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                showAlertDialogWithCancel(getResources().getString(R.string.ecran_write_storage_popup_title),
                        getResources().getString(R.string.ecran_write_storage_popup_text),
                        getResources().getString(R.string.btn_yes), getResources().getString(R.string.btn_no), () -> {
                            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
                        },
                        () -> {

                        });

                return false;
            }

        }
        return true;
    }

    /**
     * Acts only on a focused view. Clearing focus also fires focus listeners, such as the
     * description's, which hides the rename button.
     */
    private void hideInputFromScreen(View view) {
        if (view.hasFocus()) {
            view.clearFocus();
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Handles one failed identify response. Outside a PDF batch, it stops progress and shows the
     * message at once. In a batch, it counts the response, and once the last one has answered
     * (identifyCounter -1) it shows errorMessage only if no response succeeded, stops progress and
     * closes the provider details sheet.
     */
    private void hideProgressIdentify(String message) {
        identifyCounter -= 1;
        if (requestCodeProcess != REQUEST_PERMISSIONS) {
            hideProgress();
            showAlertDialog(null, message, null);
        } else {
            if (identifyCounter == -1) {
                if (!success) {
                    showAlertDialog(null, errorMessage, null);
                }
                hideProgress();
                if (sheetContentProviderDetails.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetContentProviderDetails.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        }
    }

    /**
     * Completion counterpart of hideProgressIdentify. In a PDF batch the progress stays up until
     * identifyCounter reaches -1, and the details sheet then closes unless a provider with a
     * product id is being processed.
     */
    private void hideProgressOnCompleteIdentify() {
        if (requestCodeProcess != REQUEST_PERMISSIONS) {
            hideProgress();
        } else {
            if (identifyCounter == -1) {
                hideProgress();
                if (mMenuItemToProcess == null || mMenuItemToProcess.getProductId() == 0) {
                    if (sheetContentProviderDetails.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        sheetContentProviderDetails.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }

            }
        }
    }

    /**
     * Common failure path for dataset and dashboard loads. The error text replaces the lists only
     * on a normal load (isRefreshFromResult true); after a payment result only the dialog appears.
     */
    private void onErrorOccursDash(String message) {
        swipeToRefreshDashBoardLayout.setRefreshing(false);
        if (isRefreshFromResult()) {
            hideProgress();
            textErrorDashboard.setVisibility(View.VISIBLE);
        }
        showAlertDialog(null, message, null);
        setRefreshFromResult(false);
    }

    /**
     * Opens the manual identifier sheet. With isSelect true it is the generic entry: no logo and
     * mMenuItemToProcess null, so Continue identifies the code. With false it keeps the chosen
     * provider and shows its bundled icon or downloaded logo, so Continue processes the code
     * directly. Focus and the keyboard are requested 500 ms later.
     */
    private void onManualClientId(boolean isSelect) {
        if (clientIdEt != null) {
            clientIdEt.setText("");
        }
        if (!isSelect) {
            imageLayoutClientId.setVisibility(View.VISIBLE);
            if (mMenuItemToProcess != null) {
                if (mMenuItemToProcess.getProducts() != null && !mMenuItemToProcess.getProducts().isEmpty()) {
                    if (mMenuItemToProcess.getImageRes() != 0) {
                        mLogoClientId.setImageResource(mMenuItemToProcess.getImageRes());
                    } else {
                        setImageLogo(mMenuItemToProcess, mLogoClientId);
                    }
                } else {
                    if (mMenuItemToProcess.getProductId() != 0) {
                        setImageLogo(mMenuItemToProcess, mLogoClientId);
                    }
                }
            }
        } else {
            imageLayoutClientId.setVisibility(View.GONE);
            mMenuItemToProcess = null;
        }
        if (sheetContentClientId.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentClientId.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        clientIdEt.postDelayed(() -> {
            clientIdEt.requestFocus();
            inputMethodManager.showSoftInput(clientIdEt, 0);
        }, 500);
    }

    /**
     * Multiple payments pass productId -1 and dashID -1 as markers, with the amount taken from
     * totalAmountToProcessGoogle; payAction and payActionGoogle branch on the same markers.
     */
    private void payMultipleActionBill() {
        paySingleActionBill(-1, getTotalAmountToProcessGoogle(), -1, null);
    }

    /**
     * Sends every entry of the multiple-payments list in one request, with card id, processor,
     * saved-card flag and a payment token that is null for card payments. The answer arrives in
     * setUpCreateMultipleTransaction.
     */
    private void payMultipleBills(Integer processorId, Boolean isCardSaved, String paymentToken) {
        CreateMultipleTransactionsRequest createMultipleTransactionsRequest = new CreateMultipleTransactionsRequest();
        createMultipleTransactionsRequest.setSession(session);
        createMultipleTransactionsRequest.setCardId(getCardId());
        createMultipleTransactionsRequest.setSaveCard(isCardSaved);
        createMultipleTransactionsRequest.setUserId("");
        createMultipleTransactionsRequest.setProcessorId(processorId);
        createMultipleTransactionsRequest.setPaymentToken(paymentToken);

        List<DashBoardDataResponse> dashBoardDataResponses = new ArrayList<>();
        for (DashBoardDataResponse dashBoardDataResponse : adapterMultiplePayments.getItems()
        ) {
            DashBoardDataResponse dashBoardDataResponse1 = new DashBoardDataResponse();
            dashBoardDataResponse1.setDashBoardItem(dashBoardDataResponse);
            // Unedited entries are sent with the outstanding amount + commission - pending. Edited
            // entries are sent with the amount entered in showModalModify + commission.
            if (!dashBoardDataResponse.isEdited()) {
                dashBoardDataResponse1.setAmount((dashBoardDataResponse.getAmount() + dashBoardDataResponse.getCommission() - dashBoardDataResponse.getPendingAmount()));
            } else {
                dashBoardDataResponse1.setAmount((dashBoardDataResponse.getAmount() + dashBoardDataResponse.getCommission()));
            }
            dashBoardDataResponses.add(dashBoardDataResponse1);

        }
        createMultipleTransactionsRequest.setPaymentTransactions(dashBoardDataResponses);

        repository.sendMultipleTrxDashboard(createMultipleTransactionsRequest, this);
    }

    /**
     * Hands product, amount, dashboard id and name to showPayFlowBill of the base screen.
     */
    private void paySingleActionBill(int productId, int amountToSend, Integer dashID, String productName) {
        showPayFlowBill(productId, amountToSend, dashID, productName);
    }

    /**
     * Creates one bill transaction. The amount is split into bill and commission: amountToSend
     * 10150 with commission 150 sends 10000 and 150. A GUID is generated only if none is set, and
     * it is cleared after sending, so the next transaction gets a new one. The pay detail rows go
     * along as JSON.
     */
    private void paySingleTransactionBill(int productId, int amountToSend, Integer dashID, Integer processorId, Boolean isCardSaved, String productName, String paymentToken) {
        int comm = 0;
        if (processProductResponse != null && processProductResponse.getCommission() != null) {
            comm = processProductResponse.getCommission();
        }
        if (GlobalData._gGuid == null || GlobalData._gGuid.isEmpty()) {
            GlobalData._gGuid = UUID.randomUUID().toString();
        }

        // With no pay rows, an empty JSON list is sent rather than null.
        List<DetailsResponse> payItemListLocal = new ArrayList<>();
        if (adapterPayItem != null && adapterPayItem.getItems() != null) {
            payItemListLocal = adapterPayItem.getItems();
        }

        CreateTransactionRequest createTransactionRequest = new CreateTransactionRequest(GlobalData._gGuid, 0L, productId,
                GlobalData._cCodeBare, "", 1, 1, (amountToSend - comm), comm, null, 1, session,
                dashID, getCardId(), processorId, isCardSaved, serviceId, productName, gson.toJson(payItemListLocal), paymentToken);
        repository.sendCreateTransaction(createTransactionRequest, this);
        GlobalData._gGuid = null;

    }

    /**
     * Turns an identify response into candidates. Each identified product whose id appears among a
     * provider's products becomes a MenuItem with the scanned data and identified amount, appended
     * to dataNew. If the chosen provider has a product id, the matching candidate's barcode is
     * copied onto it and processed at once; otherwise the candidates are listed in the providers
     * sheet.
     */
    private void processIdentifyProductResponse(IdentifyProductResponse identifyProductResponse) {
        MenuItem itemS;
        if (identifyProductResponse != null) {
            // Any non-null response counts as a success for the end-of-batch error message.
            success = true;
            if (identifyProductResponse.getProducts() != null && !identifyProductResponse.getProducts().isEmpty()) {
                for (ProductResponse product : identifyProductResponse.getProducts()) {
                    if (providersResponses != null && !providersResponses.isEmpty()) {
                        for (ProvidersResponse providersResponse : providersResponses) {
                            for (ProductsResponse productsResponse : providersResponse.getProducts()) {
                                if (productsResponse.getId() == product.getProduct_id()) {
                                    itemS = createMenuItem(providersResponse, identifyProductResponse.getDataCodeBare(), product.getAmount());
                                    dataNew.add(itemS);
                                }

                            }
                        }
                    }
                }
            }
            if (dataNew != null && !dataNew.isEmpty()) {
                // A provider chosen before scanning only needs the barcode that matches its
                // product id.
                if (mMenuItemToProcess != null && mMenuItemToProcess.getProductId() != 0) {
                    for (MenuItem menuItem : dataNew
                    ) {
                        if (menuItem.getProducts() != null && !menuItem.getProducts().isEmpty()) {
                            for (ProductsResponse productsResponse : menuItem.getProducts()) {

                                if (mMenuItemToProcess.getProductId() == productsResponse.getId()) {
                                    mMenuItemToProcess.setBarcode(menuItem.getBarcode());
                                    break;
                                }
                            }
                        }
                    }
                    // No candidate matched the chosen product, so the barcode is reset and the
                    // user is told the identifier has no product.
                    if (mMenuItemToProcess.getBarcode() != null && !mMenuItemToProcess.getBarcode().isEmpty()) {
                        sendProcessProductRequest(mMenuItemToProcess.getBarcode());
                        dataNew.clear();
                    } else {
                        mMenuItemToProcess.setBarcode(null);
                        showAlertDialog(null, getResources().getString(R.string.product_empty_for_identifier), null);
                    }
                } else {
                    // With no provider chosen, the candidates replace the providers list, and the
                    // manual code sheet closes so the list is in view.
                    adapterProviders.animateTo(dataNew);
                    if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        sheetContentProviders.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    if (sheetProviderSelector.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        sheetProviderSelector.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    if (sheetContentClientId.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        sheetContentClientId.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }
            } else {
                showAlertDialog(null, getResources().getString(R.string.product_empty_for_identifier), null);
            }
        }
    }

    /**
     * Starts a PDF import from a content URI. Files over 3,000,000 bytes are refused before any
     * rendering. requestCodeProcess comes from the caller, so later identify responses are counted
     * as one batch. Any exception while opening the file ends in the import error dialog.
     */
    private void processUriData(Uri uri, final int requestCode) {
        AssetFileDescriptor fileDescriptor;
        try {
            fileDescriptor = getApplicationContext().getContentResolver().openAssetFileDescriptor(uri, "r");

            if (fileDescriptor != null) {
                long fileSize = fileDescriptor.getLength();
                if (fileSize > 3000000L) {
                    fileDescriptor.close();
                    hideProgress();
                    showAlertDialog(null, getResources().getString(R.string.file_size_to_big), null);
                    return;
                }

                requestCodeProcess = requestCode;
                showProgressBill();
                // The flag is set before rendering, and both barcode callbacks set it back to
                // false.
                QrShop.setProcessImageExpired(true);

                doBackgroundJobFilePdf(uri);
                // The descriptor serves only the size check; rendering is given the URI.
                fileDescriptor.close();
            } else {
                trackEventCampaign(BillPayActivity.this, typeLocalExt + "error", new Bundle());
                hideProgress();
                showAlertDialog(null, getResources().getString(R.string.file_error_import), null);
            }
        } catch (Exception e) {
            trackEventCampaign(BillPayActivity.this, typeLocalExt + "error", new Bundle());
            hideProgress();
            showAlertDialog(null, getResources().getString(R.string.file_error_import), null);
        }
    }

    /**
     * Opens the scanner only when the providers list has items, since identified products are
     * matched against the loaded providers.
     */
    private void scanCodesAction() {
        if (adapterProviders.getItems() != null && !adapterProviders.getItems().isEmpty()) {
            intentStarter.goToQRScanerActivityBill(this,
                    this, "Scan", null, REQUEST_BARCODE_IDENTIFY,
                    true, false);
        }
    }

    /**
     * Scanner for a provider chosen in the details sheet; its result skips identification.
     */
    private void scanCodesActionSupplier() {
        intentStarter.goToQRScanerActivityBill(this,
                this, "Scan", null, REQUEST_BARCODE_SUPPLIER,
                true, false);

    }

    /**
     * Processes a barcode for the chosen provider, or identifies it when none is chosen. With a
     * provider, a new GUID and the barcode are stored globally, the first product's id is used
     * when the item has no product id, and the item's stored additional answers are sent as well.
     * Without one, identifyCounter is reset to -1 and requestCodeProcess set to
     * REQUEST_BARCODE_IDENTIFY, so the response is handled as a single scan.
     */
    private void sendProcessProductRequest(String barcode) {
        if (mMenuItemToProcess != null && ((mMenuItemToProcess.getProducts() != null && !mMenuItemToProcess.getProducts().isEmpty()) || mMenuItemToProcess.getProductId() != 0)) {
            GlobalData._gGuid = UUID.randomUUID().toString();
            GlobalData._cCodeBare = barcode;

            int productId = mMenuItemToProcess.getProductId();
            if (productId == 0) {
                productId = mMenuItemToProcess.getProducts().get(0).getId();
            }
            mMenuItemToProcess.setBarcode(barcode);
            ProcessProductRequest processProductRequest = new ProcessProductRequest(GlobalData._gGuid, productId,
                    barcode, serviceId, mMenuItemToProcess.getAdditionalDataResponse(), session);
            repository.sendProcessProduct(processProductRequest, this);

        } else {
            requestCodeProcess = REQUEST_BARCODE_IDENTIFY;
            identifyCounter = -1;
            repository.sendIdentifyProduct(barcode, this);
        }
    }

    /**
     * My suppliers is a vertical list; saved invoices scroll sideways one page at a time with a
     * dot indicator. Adapters and the decoration are attached in post, after the views are laid
     * out.
     */
    private void setAdapterDashBoard(RecyclerView rvListDashBoard, RecyclerView rvListSaved) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvListDashBoard.setLayoutManager(new LinearLayoutManager(this));
        rvListSaved.setLayoutManager(layoutManager);
        adapterMySuppliers = new AdapterMySuppliers(this, this);
        rvSavedInvoicesAdapter = new RVSavedInvoicesAdapter(this, this);
        rvListDashBoard.post(() -> rvListDashBoard.setAdapter(adapterMySuppliers));

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvListSaved);

        rvListSaved.post(() -> {
            rvListSaved.addItemDecoration(new CirclePagerIndicator("#5A687B", "#5A687B"));
            rvListSaved.setAdapter(rvSavedInvoicesAdapter);
        });
    }

    /**
     * Continue shows only while the ticked total is non-zero.
     */
    private void setButtonContinueView() {
        if (amount == 0) {
            actionContinueSelectPay.setVisibility(View.GONE);
        } else {
            actionContinueSelectPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null buttonText leaves the label as it is; the colour always follows the enabled state.
     */
    private void setButtonPayStatus(boolean isEnabled, String buttonText) {
        actionBtnPay.setEnabled(isEnabled);
        if (buttonText != null) {
            actionBtnInfo.setText(buttonText);
        }
        if (isEnabled) {
            actionBtnInfo.setTextColor(ContextCompat.getColor(this, R.color.primary_text));
        } else {
            actionBtnInfo.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        }
    }

    /**
     * Card types arrive through LiveData. On success, serviceId and GlobalData.cardTypesList are
     * stored; on error or completion, the card block of both pay sheets is redrawn. Progress and
     * error dialogs appear only when isShowLoadingCardType() is true, which the payment-details
     * click sets before fetching again.
     */
    private void setCardTypes() {
        creditCardRepo.getCardTypeLiveData().observe(this, responseResourceType -> {
            if (responseResourceType != null) {
                if (responseResourceType.getState() == ResourceUtil.State.LOADING) {
                    if (isShowLoadingCardType()) {
                        showProgress();
                    }
                } else if (responseResourceType.getState() == ResourceUtil.State.ERROR) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                        showAlertDialog(null, responseResourceType.getMessage(), null);
                    }
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayMultiple.layoutPaymentInfo);

                } else if (responseResourceType.getState() == ResourceUtil.State.SUCCESS) {
                    ResponseCardType responseCardType = responseResourceType.getData();
                    if (responseCardType != null) {
                        serviceId = responseCardType.getServiceId();
                        GlobalData.cardTypesList = responseCardType.getProcessorsIds();

                    } else {
                        if (isShowLoadingCardType()) {
                            showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
                        }
                    }
                } else if (responseResourceType.getState() == ResourceUtil.State.COMPLETED) {
                    if (isShowLoadingCardType()) {
                        hideProgress();
                    }
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);
                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayMultiple.layoutPaymentInfo);

                }
            }
        });
    }

    /**
     * Bottom sheet that saves the current provider or bill to the dashboard under a chosen name.
     * The description is prefilled with the barcode, else text2, and cleared as soon as it gains
     * focus; an empty description falls back to the item name. The amount shown and sent comes
     * from checkAmountToSend, with the commission taken off before sending.
     */
    private void setDialogConfirmSave(MenuItem menuItem) {
        BottomSheetDialog dialog = new BottomSheetDialog(BillPayActivity.this, R.style.DialogThemeBottomMyAccountDraggable);
        SheetSavePaymentDescriptionBinding binding = SheetSavePaymentDescriptionBinding.inflate(getLayoutInflater(), null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setDismissWithAnimation(false);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.payLaterBack.setOnClickListener(view -> dialog.dismiss());

        binding.btnSave.setOnClickListener(view -> {
            // The keyboard is hidden before the dialog is dismissed.
            hideInputFromScreen(binding.description);

            dialog.dismiss();
            String nameToSend = menuItem.getName();
            if (binding.description.getText() != null) {
                if (!binding.description.getText().toString().isEmpty()) {
                    nameToSend = binding.description.getText().toString();
                }
            }
            // An online item with a product id is sent as an update keyed by its dashId, with type
            // 2.
            if (menuItem.getType().equals("BP_ONLINE") && menuItem.getProductId() != 0) {
                UpdateDashBoardRequest updateDashBoardRequest = new UpdateDashBoardRequest();
                updateDashBoardRequest.setName(nameToSend);
                updateDashBoardRequest.setDashId(menuItem.getDashId());
                updateDashBoardRequest.setAdditionalData(menuItem.getAdditionalDataResponse());
                // Example: a field of 101.50 gives 10150, and a commission of 150 leaves 10000 as
                // the saved amount.
                updateDashBoardRequest.setAmount(checkAmountToSend(menuItem.getAmount()) - menuItem.getCommission());
                updateDashBoardRequest.setCommission(menuItem.getCommission());
                updateDashBoardRequest.setSession(session);
                updateDashBoardRequest.setIdentifier(menuItem.getBarcode());
                updateDashBoardRequest.setDetails(menuItem.getDetails());
                updateDashBoardRequest.setPaymentDate(null);
                updateDashBoardRequest.setType(2);
                repository.sendUpdateDashBoard(updateDashBoardRequest, this);
            } else {
                // Otherwise a new entry is saved. The product id comes from the first product and
                // falls back to the item's own product id; the type is 2 for online providers and
                // 1 for the rest.
                int prodId = 0;
                if (menuItem.getProducts() != null && menuItem.getProducts().get(0) != null) {
                    prodId = menuItem.getProducts().get(0).getId();
                }

                int typeSend = 1;
                if (menuItem.getType().equals("BP_ONLINE")) {
                    typeSend = 2;
                }

                if (prodId == 0) {
                    prodId = menuItem.getProductId();
                }


                SaveDashBoardRequest saveDashBoardRequest = new SaveDashBoardRequest();
                saveDashBoardRequest.setSession(session);
                saveDashBoardRequest.setName(nameToSend);
                saveDashBoardRequest.setAmount(checkAmountToSend(menuItem.getAmount()) - menuItem.getCommission());
                saveDashBoardRequest.setPaymentDate(null);
                saveDashBoardRequest.setProdId(prodId);
                saveDashBoardRequest.setType(typeSend);
                saveDashBoardRequest.setCommission(menuItem.getCommission());
                saveDashBoardRequest.setIdentifier(menuItem.getBarcode());
                saveDashBoardRequest.setDetails(menuItem.getDetails());
                saveDashBoardRequest.setAditionalData(menuItem.getAdditionalDataResponse());
                repository.sendSaveDashBoard(saveDashBoardRequest, this);
            }

        });

        // Clearing the multi-line flag keeps the description on one line.
        binding.description.setRawInputType(binding.description.getInputType() & ~EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);

        binding.description.setOnFocusChangeListener((view, b) -> {
            if (b) {
                binding.description.setText("");
            }
        });
        String barCode = menuItem.getBarcode();
        String text_2 = menuItem.getText2();
        if (barCode != null && !barCode.isEmpty()) {
            binding.textInfo.setVisibility(View.VISIBLE);
            binding.textInfo.setText(barCode);
            binding.description.setText(barCode);
        } else if (text_2 != null) {
            binding.textInfo.setVisibility(View.VISIBLE);
            binding.textInfo.setText(text_2);
            binding.description.setText(text_2);
        } else {
            binding.description.setText("");
            binding.textInfo.setVisibility(View.GONE);
        }
        setImageLogo(menuItem, binding.providerLogo);
        // The label uses the same checked amount that the request sends.
        String amountText = String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(((double) checkAmountToSend(menuItem.getAmount())) / 100.0), "Lei");
        binding.textAmount.setText(amountText);
        final String text_1 = menuItem.getText1();
        binding.textLabel.setText(text_1);

        dialog.show();

    }

    /**
     * Downloads the logo URL when there is one, else shows the bundled placeholder.
     */
    private void setImageLogo(MenuItem menuItem, ImageView imageView) {
        if (menuItem.getLogo() != null && !menuItem.getLogo().isEmpty()) {
            Picasso.get().load(menuItem.getLogo()).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.no_company_logo);
        }
    }

    /**
     * Resets all per-payment state: the global barcode and GUID, the process response, the chosen
     * item, the request code, the pay rows, the candidates and any import URI. Each entry point
     * calls it before a new flow, so no earlier bill's data reaches the next request.
     */
    private void setItemNull() {
        GlobalData._cCodeBare = null;
        GlobalData._gGuid = null;
        processProductResponse = null;
        mMenuItemToProcess = null;
        requestCodeProcess = 0;
        if (adapterPayItem != null && !adapterPayItem.getItems().isEmpty()) {
            adapterPayItem.removeAllItems();
        }
        if (dataNew != null) {
            dataNew.clear();
        }
        if (uri != null) {
            uri = null;

        }
    }

    /**
     * Enables the multiple-pay button only when card processors are known, and greys its text
     * otherwise.
     */
    private void setPayActionButton() {
        boolean isEnabled = GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty();
        if (isEnabled) {
            binding.contentPayMultiple.btnInfo.setTextColor(ContextCompat.getColor(this, R.color.text_black));
        } else {
            binding.contentPayMultiple.btnInfo.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
        }
        binding.contentPayMultiple.viewBtn.setEnabled(isEnabled);
    }

    /**
     * Sheets start hidden and stay hideable, so back handling can always close them.
     */
    private void setSheetHideStatusInit(BottomSheetBehavior<View> bottomSheetBehavior) {
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Closes the single-payment sheets after a dashboard load, and clears the search when the
     * providers list or the selector is open, so the refreshed dashboard is in view. The edit,
     * select and multiple-pay sheets are left as they are.
     */
    private void setSheetOnDashBoardActions() {
        if (sheetContentPay.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            sheetContentPay.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        if (sheetContentClientId.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            sheetContentClientId.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        if (sheetContentProviderDetails.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            sheetContentProviderDetails.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        if (sheetContentSelectType.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            sheetContentSelectType.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        hideInputFromScreen(searchText);
        if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            searchText.setText("");
            searchButton.setImageResource(R.drawable.ic_search_toolbar);
            sheetContentProviders.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        if (sheetProviderSelector.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            searchText.setText("");
            searchButton.setImageResource(R.drawable.ic_search_toolbar);
            sheetProviderSelector.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * The rename button follows whether the description has text.
     */
    private void setStatusEditButton(boolean isEnabled) {
        btnEditName.setEnabled(isEnabled);
        if (isEnabled) {
            btnEditInfo.setTextColor(ContextCompat.getColor(this, R.color.primary_text));
        } else {
            btnEditInfo.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        }
    }

    /**
     * Multiple-payment results. A non-empty token from the response starts the token pay flow of
     * the base screen. Otherwise a return URL opens a web view whose result comes back as
     * PAY_INVOICE_3DS. With neither, the response's error message goes to the status dialog.
     * COMPLETED clears the no-card flag and the progress.
     */
    private void setUpCreateMultipleTransaction() {
        repository.getPayMultipleLiveData().observe(this, responseResourceType -> {
            if (responseResourceType != null) {
                if (responseResourceType.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (responseResourceType.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showDialogStatus(responseResourceType.getMessage());

                } else if (responseResourceType.getState() == ResourceUtil.State.SUCCESS) {
                    CreateTransactionResponse createTransactionResponse = responseResourceType.getData();
                    if (createTransactionResponse != null) {
                        if (createTransactionResponse.getRevolutToken() != null && !createTransactionResponse.getRevolutToken().isEmpty()) {
                            showPayFlowRevolut(createTransactionResponse.getRevolutToken());
                        } else {
                            if (createTransactionResponse.paymentReturnUrl != null && !createTransactionResponse.paymentReturnUrl.isEmpty()) {
                                intentStarter.goToGenericWebView(BillPayActivity.this, "bill",
                                        createTransactionResponse.paymentReturnUrl, PAY_INVOICE_3DS, getResources().getString(R.string.payment_processing));

                            } else {
                                showDialogStatus(createTransactionResponse.getErrorMessage());
                            }
                        }
                    } else {
                        showDialogStatus(getResources().getString(R.string.not_found));

                    }
                } else if (responseResourceType.getState() == ResourceUtil.State.COMPLETED) {
                    setFlagNoCardFlow(false);
                    hideProgress();
                }
            }
        });
    }

    /**
     * Single-payment results, handled the same way as in setUpCreateMultipleTransaction.
     */
    private void setUpCreateTransaction() {
        repository.getCreateTransactionRepository().observe(this, responseResourceType -> {
            if (responseResourceType != null) {
                if (responseResourceType.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (responseResourceType.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showDialogStatus(responseResourceType.getMessage());

                } else if (responseResourceType.getState() == ResourceUtil.State.SUCCESS) {
                    CreateTransactionResponse createTransactionResponse = responseResourceType.getData();
                    if (createTransactionResponse != null) {
                        if (createTransactionResponse.getRevolutToken() != null && !createTransactionResponse.getRevolutToken().isEmpty()) {
                            showPayFlowRevolut(createTransactionResponse.getRevolutToken());
                        } else {
                            if (createTransactionResponse.paymentReturnUrl != null && !createTransactionResponse.paymentReturnUrl.isEmpty()) {
                                intentStarter.goToGenericWebView(BillPayActivity.this, "bill",
                                        createTransactionResponse.paymentReturnUrl, PAY_INVOICE_3DS, getResources().getString(R.string.payment_processing));

                            } else {
                                showDialogStatus(createTransactionResponse.getErrorMessage());
                            }
                        }
                    } else {
                        showDialogStatus(getResources().getString(R.string.not_found));

                    }
                } else if (responseResourceType.getState() == ResourceUtil.State.COMPLETED) {
                    setFlagNoCardFlow(false);
                    hideProgress();
                }
            }
        });
    }

    /**
     * Removes the deleted entry at the position the response echoes back, from the list
     * deleteCaseSupplier chooses, with a bounds check on each adapter. For invoices, the page
     * indicator is added again when at most 10 remain and none is attached. Totals and section
     * visibility are then recomputed.
     */
    private void setUpDeleteDashBoard() {
        repository.getDeleteDashBoardLiveData().observe(this, responseResourceType -> {
            if (responseResourceType != null) {
                if (responseResourceType.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (responseResourceType.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, responseResourceType.getMessage(), null);

                } else if (responseResourceType.getState() == ResourceUtil.State.SUCCESS) {
                    DeleteDashBoardResponse deleteDashBoardResponse = responseResourceType.getData();
                    if (deleteDashBoardResponse != null) {
                        int pos = deleteDashBoardResponse.getPosition();
                        if (pos >= 0) {
                            if (!isDeleteCaseSupplier()) {
                                if (pos < adapterMySuppliers.getItemCount()) {
                                    adapterMySuppliers.removeItem(pos);
                                }
                            } else {
                                if (pos < rvSavedInvoicesAdapter.getItemCount()) {
                                    rvSavedInvoicesAdapter.removeItem(pos);
                                }
                                if (pos < adapterEditInvoices.getItemCount()) {
                                    adapterEditInvoices.removeItem(pos);
                                }
                                // The indicator is only re-added when the list has no decoration,
                                // so repeated deletes do not stack indicators.
                                if (rvSavedInvoicesAdapter.getItems().size() <= 10 && rvSavedInvoices.getItemDecorationCount() == 0) {
                                    rvSavedInvoices.addItemDecoration(new CirclePagerIndicator("#5A687B", "#5A687B"));
                                }
                            }
                            setViewWhenUserNew();
                        }
                    }
                } else if (responseResourceType.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Dashboard results. When mMenuItemToProcess is set (after a save or update), only the entry
     * with its dashId is merged into the list for its dash type: 2 for my suppliers, anything else
     * for saved invoices. Otherwise both lists are rebuilt by joining each entry with the provider
     * that owns its product id, and online suppliers with status 31 are refreshed. The lists
     * change only when GlobalData.getDataSetBill() has suppliers.
     */
    private void setUpGetDashBoard() {
        repository.getGetDashBoardLiveData().observe(this, responseResourceType -> {
            if (responseResourceType != null) {
                if (responseResourceType.getState() == ResourceUtil.State.LOADING) {
                    // Only a normal load (refreshFromResult false) hides the lists behind
                    // progress; a reload after payment keeps them visible.
                    if (isRefreshFromResult()) {
                        textErrorDashboard.setVisibility(View.GONE);
                        mySuppliersLayout.setVisibility(View.GONE);
                        savedInvoicesLayout.setVisibility(View.GONE);
                        currentInvoicesLayout.setVisibility(View.GONE);
                        showProgressBill();
                    }
                    swipeToRefreshDashBoardLayout.setRefreshing(false);
                } else if (responseResourceType.getState() == ResourceUtil.State.ERROR) {
                    onErrorOccursDash(responseResourceType.getMessage());

                } else if (responseResourceType.getState() == ResourceUtil.State.SUCCESS) {
                    DashBoardResponse dashBoardResponse = responseResourceType.getData();
                    boolean isIdentify = false;
                    if (dashBoardResponse != null && GlobalData.getDataSetBill() != null && GlobalData.getDataSetBill().getSuppliers() != null) {
                        if ((dashBoardResponse.getData() != null && !dashBoardResponse.getData().isEmpty())) {
                            if (mMenuItemToProcess != null) {
                                DashBoardDataResponse dashBoardDataResponsesBackend = null;
                                for (DashBoardDataResponse dashBoardDataResponseL : dashBoardResponse.getData()) {
                                    if (mMenuItemToProcess.getDashId() == dashBoardDataResponseL.getId()) {
                                        dashBoardDataResponsesBackend = dashBoardDataResponseL;
                                        // The merged entry does not go through the provider join
                                        // below, so a missing or empty name falls back to the
                                        // item's text2, and provider name, logo and type come from
                                        // the item.
                                        if (dashBoardDataResponsesBackend.getName() == null) {
                                            dashBoardDataResponsesBackend.setName(mMenuItemToProcess.getText2());
                                        } else {
                                            if (dashBoardDataResponsesBackend.getName().isEmpty()) {
                                                dashBoardDataResponsesBackend.setName(mMenuItemToProcess.getText2());
                                            }
                                        }

                                        dashBoardDataResponsesBackend.setProviderName(mMenuItemToProcess.getText1());
                                        dashBoardDataResponsesBackend.setLogo(mMenuItemToProcess.getLogo());
                                        dashBoardDataResponsesBackend.setProviderType(mMenuItemToProcess.getType());
                                        break;
                                    }
                                }
                                if (dashBoardDataResponsesBackend != null) {
                                    if (dashBoardDataResponsesBackend.getDbDashTypeId() == 2) {
                                        if (!adapterMySuppliers.getAdapterDataSet().isEmpty()) {
                                            for (int i = 0; i < adapterMySuppliers.getAdapterDataSet().size(); i++) {
                                                if (mMenuItemToProcess.getDashId() == adapterMySuppliers.getItemAtPos(i).getId()) {
                                                    adapterMySuppliers.getItemAtPos(i).setDashBoardItem(dashBoardDataResponsesBackend);
                                                    adapterMySuppliers.notifyItemChanged(i, dashBoardDataResponsesBackend);

                                                    break;
                                                } else {
                                                    adapterMySuppliers.addUniqueItem(0, dashBoardDataResponsesBackend);

                                                }
                                            }

                                        } else {
                                            // An empty suppliers list simply receives the entry at
                                            // the top.
                                            adapterMySuppliers.addItem(0, dashBoardDataResponsesBackend);
                                        }
                                    } else {
                                        if (rvSavedInvoicesAdapter.getItemCount() != 0) {
                                            for (int i = 0; i < rvSavedInvoicesAdapter.getItems().size(); i++) {
                                                if (mMenuItemToProcess.getDashId() == rvSavedInvoicesAdapter.getItemAtPos(i).getId()) {
                                                    rvSavedInvoicesAdapter.getItemAtPos(i).setDashBoardItem(dashBoardDataResponsesBackend);
                                                    // The edit list is updated at the same index as the
                                                    // saved-invoices list, which assumes both hold the
                                                    // same entries in the same order.
                                                    adapterEditInvoices.getItemAtPos(i).setDashBoardItem(dashBoardDataResponsesBackend);
                                                    rvSavedInvoicesAdapter.notifyItemChanged(i, dashBoardDataResponsesBackend);
                                                    adapterEditInvoices.notifyItemChanged(i, dashBoardDataResponsesBackend);
                                                    break;
                                                } else {
                                                    rvSavedInvoicesAdapter.addUniqueItem(0, dashBoardDataResponsesBackend);
                                                    adapterEditInvoices.addUniqueItem(0, dashBoardDataResponsesBackend);
                                                }
                                            }
                                        } else {
                                            rvSavedInvoicesAdapter.addItem(0, dashBoardDataResponsesBackend);
                                            adapterEditInvoices.addItem(0, dashBoardDataResponsesBackend);
                                        }
                                    }
                                }
                                // Cleared so the next dashboard result rebuilds the whole lists.
                                mMenuItemToProcess = null;
                            } else {
                                List<DashBoardDataResponse> dashBoardDataResponsesMy = new ArrayList<>();
                                List<DashBoardDataResponse> dashBoardDataResponsesSaved = new ArrayList<>();
                                for (SuppliersResponse suppliersResponse : GlobalData.getDataSetBill().getSuppliers()) {

                                    for (ProvidersResponse providersResponse : suppliersResponse.getProviders()) {

                                        for (ProductsResponse productsResponse : providersResponse.getProducts()) {

                                            for (DashBoardDataResponse dashBoardDataResponseL : dashBoardResponse.getData()) {
                                                if (dashBoardDataResponseL.getProductId() == productsResponse.getId()) {
                                                    // Entries without a name take the provider's utility
                                                    // type. Logo, provider name and type are always
                                                    // copied from the provider.
                                                    if (dashBoardDataResponseL.getName() == null) {
                                                        dashBoardDataResponseL.setName(providersResponse.getUtility_type());
                                                    }
                                                    dashBoardDataResponseL.setLogo(providersResponse.getLogo());
                                                    dashBoardDataResponseL.setProviderName(providersResponse.getName());
                                                    dashBoardDataResponseL.setProviderType(providersResponse.getType());

                                                    // Dash type 2 goes to my suppliers and 1 to saved
                                                    // invoices; other types are left out.
                                                    if (dashBoardDataResponseL.getDbDashTypeId() == 2) {
                                                        dashBoardDataResponsesMy.add(dashBoardDataResponseL);
                                                    } else {
                                                        if (dashBoardDataResponseL.getDbDashTypeId() == 1)
                                                            dashBoardDataResponsesSaved.add(dashBoardDataResponseL);
                                                    }


                                                }
                                            }
                                        }
                                    }
                                }
                                adapterMySuppliers.setObjectList(dashBoardDataResponsesMy);

                                rvSavedInvoicesAdapter.setObjectList(dashBoardDataResponsesSaved);
                                // The edit sheet shows the same saved-invoice list.
                                adapterEditInvoices.setObjectList(dashBoardDataResponsesSaved);
                                if (!adapterMySuppliers.getAdapterDataSet().isEmpty()) {
                                    for (DashBoardDataResponse dashBoardDataResponse : adapterMySuppliers.getAdapterDataSet()) {
                                        if (dashBoardDataResponse.getDbStatusId() == 31 && dashBoardDataResponse.getProviderType() != null
                                                && dashBoardDataResponse.getProviderType().equals("BP_ONLINE")) {
                                            // Each refresh answer is applied by
                                            // setUpRefreshDashBoard.
                                            repository.sendRefreshDashboard(new RefreshDashBoardRequest(session, dashBoardDataResponse.getId()), this);
                                        }
                                    }
                                }
                            }


                        }
                        mySuppliersLayout.setVisibility(View.VISIBLE);
                        setViewWhenUserNew();
                        // With more than 10 saved invoices and a decoration attached, the pager
                        // jumps back to the first page.
                        if (rvSavedInvoicesAdapter.getItems().size() > 10 && rvSavedInvoices.getItemDecorationCount() > 0) {
                            rvSavedInvoices.scrollToPosition(0);
                        }
                        setSheetOnDashBoardActions();
                        // The universal scan extra is handled once and then removed, so later
                        // dashboard reloads do not start it again.
                        isIdentify = getBundleDataUniversalScan();
                        getIntent().removeExtra("UNIVERSAL_SCAN_OBJECT");
                    }

                    // The swipe hint plays only when suppliers exist, the stored flag allows it,
                    // and no universal scan has just opened the candidates. It opens after one
                    // second and closes after three.
                    if (!adapterMySuppliers.getAdapterDataSet().isEmpty() && localUserData.shouldShowDeleteHelperAnimation(LocalUserData.MY_SUPPLIERS_SWIPE)) {
                        if (!isIdentify) {
                            rvMySuppliers.postDelayed(() -> adapterMySuppliers.animateDragOpen(), 1000);
                            rvMySuppliers.postDelayed(() -> adapterMySuppliers.animateDragClose(), 3000);
                        }
                    }
                } else if (responseResourceType.getState() == ResourceUtil.State.COMPLETED) {
                    setRefreshFromResult(false);
                    // During an external import the progress stays up for the PDF processing.
                    if (uri == null) {
                        swipeToRefreshDashBoardLayout.setRefreshing(false);
                        hideProgress();
                    }
                }
            }
        });
    }

    /**
     * Dataset results. Each supplier's providers are kept when their type is BP_ONLINE or
     * BP_OFFLINE, their contract id is non-zero and outside the excluded GlobalData contracts, and
     * their name is non-empty; each kept provider goes into providersResponses, the providers
     * adapter and suppliersList. Then an external import may start, the category list is shown and
     * the dashboard is requested, so the dataset is always loaded before the dashboard. No
     * suppliers counts as an error.
     */
    private void setUpGetData() {
        repository.getLoadDatasetRepository().observe(this, responseResourceType -> {
            if (responseResourceType != null) {
                if (responseResourceType.getState() == ResourceUtil.State.LOADING) {
                    swipeToRefreshDashBoardLayout.setRefreshing(false);
                    showProgressBill();
                } else if (responseResourceType.getState() == ResourceUtil.State.ERROR) {
                    onErrorOccursDash(responseResourceType.getMessage());


                } else if (responseResourceType.getState() == ResourceUtil.State.SUCCESS) {
                    datasetResponse = responseResourceType.getData();
                    swipeToRefreshDashBoardLayout.setRefreshing(false);
                    if (datasetResponse != null) {
                        suppliersList = new ArrayList<>();
                        providersResponses = new ArrayList<>();
                        if (datasetResponse.getSuppliers() != null && !datasetResponse.getSuppliers().isEmpty()) {
                            for (SuppliersResponse suppliersResponse : datasetResponse.getSuppliers()) {
                                // insertion index restarts for every supplier
                                int ind = 0;
                                for (ProvidersResponse providersResponse : suppliersResponse.getProviders()) {
                                    if (!providersResponse.getType().isEmpty() && (providersResponse.getType().equals("BP_ONLINE") || providersResponse.getType().equals("BP_OFFLINE"))) {
                                        if (providersResponse.getContract_id() != 0 && providersResponse.getContract_id() != GlobalData.AUTO_TAX_CONTRACT
                                                && providersResponse.getContract_id() != GlobalData.DONATION_CONTRACT && providersResponse.getContract_id() != GlobalData.E_MONEY_CONTRACT
                                                && providersResponse.getContract_id() != GlobalData.GAMING_CONTRACT
                                                && providersResponse.getContract_id() != GlobalData.GIFT_CARD_CONTRACT) {
                                            if (providersResponse.getName() != null && !providersResponse.getName().isEmpty()) {
                                                providersResponses.add(providersResponse);
                                                MenuItem menuItem = createMenuItem(providersResponse, null, 0);
                                                // Example: supplier A with a1 and a2, then supplier
                                                // B with b1, gives b1, a1, a2, because each
                                                // supplier's providers are inserted from position 0.
                                                adapterProviders.addItem(ind, menuItem);
                                                suppliersList.add(ind, menuItem);
                                                ind++;
                                            }
                                        }
                                    }
                                }
                            }
                            // The import starts only here, because identifying its barcodes needs
                            // providersResponses filled.
                            getBundleDataToImportExternally();
                            rVHomeAdapter.setObjectList(providersList);
                            repository.getDashBoard(getSessionInstance(), this);
                        } else {
                            onErrorOccursDash(responseResourceType.getMessage());
                        }
                    } else {
                        onErrorOccursDash(responseResourceType.getMessage());

                    }
                } else if (responseResourceType.getState() == ResourceUtil.State.COMPLETED) {
                    swipeToRefreshDashBoardLayout.setRefreshing(false);

                }
            }
        });
    }

    /**
     * Identify results. LOADING shows progress unless a PDF batch is running, and clears the
     * candidates and any pending external URI. SUCCESS counts the response and turns it into
     * candidates. ERROR keeps a non-empty message for the batch summary, and hideProgressIdentify
     * counts it.
     */
    private void setUpIdentifyData() {
        repository.getIdentifyProductRepository().observe(this, responseResourceType -> {

            if (responseResourceType != null) {
                if (responseResourceType.getState() == ResourceUtil.State.LOADING) {
                    showProgressIdentify();
                    dataNew.clear();
                    if (uri != null) {
                        uri = null;
                    }


                } else if (responseResourceType.getState() == ResourceUtil.State.ERROR) {
                    if (responseResourceType.getMessage() != null && !responseResourceType.getMessage().isEmpty()) {
                        errorMessage = responseResourceType.getMessage();
                    }
                    hideProgressIdentify(responseResourceType.getMessage());

                } else if (responseResourceType.getState() == ResourceUtil.State.SUCCESS) {
                    identifyCounter = identifyCounter - 1;
                    IdentifyProductResponse identifyProductResponse = responseResourceType.getData();
                    processIdentifyProductResponse(identifyProductResponse);


                } else if (responseResourceType.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgressOnCompleteIdentify();
                }
            }
        });
    }

    /**
     * Manual identifier sheet. Back first hides the keyboard, then clears the code and hides the
     * sheet. Continue sends a non-empty code to sendProcessProductRequest, which processes or
     * identifies it depending on whether a provider is chosen.
     */
    private void setUpManualProvider() {

        sheetContentClientId = BottomSheetBehavior.from(binding.contentManualCode.layoutClientId);
        clientIdEt = binding.contentManualCode.inputClientInfo;
        mLogoClientId = binding.contentManualCode.logoSupplier;
        imageLayoutClientId = binding.contentManualCode.imageLayout;

        setSheetHideStatusInit(sheetContentClientId);
        binding.contentManualCode.toolbar.setOnBackPressedListener(() -> {
            if (clientIdEt.hasFocus()) {
                hideInputFromScreen(clientIdEt);
            } else {
                clientIdEt.setText("");
                sheetContentClientId.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        binding.contentManualCode.toolbar.setOnCloseActionListener(this);

        binding.contentManualCode.btnContinue.setOnClickListener(view -> {
            if (clientIdEt.getText() != null && !clientIdEt.getText().toString().isEmpty()) {
                hideInputFromScreen(clientIdEt);
                sendProcessProductRequest(clientIdEt.getText().toString());
            } else {
                showAlertDialog(null, getResources().getString(R.string.error_invalid_input), null);
            }

        });
    }

    /**
     * Multiple-payment sheet. The amount pencil is hidden, since entries are edited one at a time
     * through showModalModify, and back empties the list. Tapping the payment details picks a card
     * when processors are known, otherwise fetches them with visible progress.
     */
    private void setUpMultiplePayInvoices() {

        sheetContentPayMultiple = BottomSheetBehavior.from(binding.contentPayMultiple.layoutPayMultiple);
        multiplePayEdit = binding.contentPayMultiple.layoutPaymentInfo.paymentAmountBig;
        payButtonTextMultiple = binding.contentPayMultiple.btnInfo;

        setSheetHideStatusInit(sheetContentPayMultiple);
        binding.contentPayMultiple.layoutPaymentInfo.startEditing.setVisibility(View.GONE);
        rvMultiplePayments = binding.contentPayMultiple.rvListPay;

        adapterMultiplePayments = new AdapterMultiplePayments(this);
        adapterMultiplePayments.setmListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMultiplePayments.setLayoutManager(layoutManager);
        rvMultiplePayments.post(() -> rvMultiplePayments.setAdapter(adapterMultiplePayments));
        binding.contentPayMultiple.toolbar.setOnBackPressedListener(() -> {

            adapterMultiplePayments.setObjectList(new ArrayList<>());

            if (sheetContentPayMultiple.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                sheetContentPayMultiple.setState(BottomSheetBehavior.STATE_HIDDEN);
            }

        });
        binding.contentPayMultiple.toolbar.setOnCloseActionListener(this);

        binding.contentPayMultiple.viewBtn.setOnClickListener(view -> {
            payMultipleActionBill();

        });
        binding.contentPayMultiple.layoutPaymentInfo.layoutPayDetails.setOnClickListener(view -> {
            if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                selectCard(creditCardRepo, binding.contentPayMultiple.layoutPaymentInfo);
            } else {
                setShowLoadingCardType(true);
                getCardTypes();

            }
        });
    }

    /**
     * Single-payment sheet with logo, detail rows, editable amount, save to dashboard, rename and
     * pay. The amount field's text is the source of every amount sent from it: parsed as a decimal
     * without commas and multiplied by 100.
     */
    private void setUpPayLayout() {
        ConstraintLayout contentPayInvoice = binding.contentPayInvoice.layoutPayInvoice;
        ConstraintLayout contentElement = binding.contentPayInvoice.layoutElements;
        sheetContentPay = BottomSheetBehavior.from(contentPayInvoice);
        rvPayItems = binding.contentPayInvoice.rvListPayment;
        mLogoPay = binding.contentPayInvoice.logoSupplier;
        btnAddFavPay = binding.contentPayInvoice.btnAddFav;
        btnAddFavPayInfo = binding.contentPayInvoice.infoSaveBtn;
        infoPaySave = binding.contentPayInvoice.layoutInfoTicket;
        btnEditName = binding.contentPayInvoice.btnEditName;
        btnEditInfo = binding.contentPayInvoice.btnEditInfo;
        layoutEditName = binding.contentPayInvoice.layoutEditPayment;
        billCustomDescription = binding.contentPayInvoice.description;
        // The actions bar's height is only known after layout, so the content's bottom padding is
        // set in post, to that height plus 50 dp.
        contentElement.post(() -> {
            contentElement.setPadding(0, 0, 0, binding.contentPayInvoice.layoutActions.getHeight() + ViewUtils.dpToPx(50));
        });
        setStatusEditButton(false);
        setSheetHideStatusInit(sheetContentPay);
        paymentAmountInfoEdit = binding.contentPayInvoice.layoutPaymentInfo.paymentAmountBig;
        // Edit-amount dialog. The typed value is validated with toasts against
        // processProductResponse and, if valid, written back formatted. Example: "1,250.5" becomes
        // 125050 hundredths. Unparsable text becomes 0, which isValidAmount then refuses.
        binding.contentPayInvoice.layoutPaymentInfo.startEditing.setOnClickListener(view -> {
            BottomSheetDialog dialog = new BottomSheetDialog(BillPayActivity.this, R.style.DialogThemeBottomMyAccount);
            SheetContentModifyAmountBinding binding = SheetContentModifyAmountBinding.inflate(getLayoutInflater(), null, false);
            dialog.setContentView(binding.getRoot());
            dialog.setDismissWithAnimation(false);

            binding.btnClose.setOnClickListener(view1 -> dialog.dismiss());

            binding.btnOk.setOnClickListener(view1 -> {
                if (binding.etNo.getText() != null && !binding.etNo.getText().toString().isEmpty()) {
                    String amountTxt = binding.etNo.getText().toString();

                    if (amountTxt.contains(",")) {
                        amountTxt = amountTxt.replace(",", "");
                    }
                    double amountAllowed = 0;
                    try {
                        amountAllowed = Double.parseDouble(amountTxt);
                    } catch (Exception e) {
                        ExceptionHandler.logD(TAG, e);
                    }

                    amountAllowed = Math.round(amountAllowed * 100.0);

                    boolean isAmountValid = checkDataToSend((int) amountAllowed, processProductResponse, paymentAmountInfoEdit, true);

                    if (isAmountValid) {
                        paymentAmountInfoEdit.setText(AmountFormatter.doubleToStringDecimals(amountAllowed / 100.0));

                        dialog.dismiss();

                    }
                }
            });
            // Dismissing by any route empties the input, so the next open starts blank.
            dialog.setOnDismissListener(dialogInterface -> {
                binding.etNo.setText("");
                if (binding.etNo.hasFocus()) {
                    binding.etNo.clearFocus();
                }
            });
            dialog.show();

        });

        textInfoSupplier = binding.contentPayInvoice.textInfoSupplier;
        textInfoType = binding.contentPayInvoice.textInfoType;
        actionBtnInfo = binding.contentPayInvoice.btnInfo;
        actionBtnPay = binding.contentPayInvoice.viewBtn;
        setButtonPayStatus(false, "");
        editIconAmount = binding.contentPayInvoice.layoutPaymentInfo.startEditing;
        setupUI(contentElement);
        // Back on the pay sheet discards this bill's state. The barcode is cleared only for items
        // with a fixed product id, so they can take a new identifier; candidates from search keep
        // theirs.
        binding.contentPayInvoice.toolbar.setOnBackPressedListener(() -> {
            billCustomDescription.setText("");
            GlobalData._gGuid = null;
            if (mMenuItemToProcess != null) {
                mMenuItemToProcess.setAdditionalDataResponse(new ArrayList<>());
            }

            paymentAmountInfoEdit.setText("");
            adapterPayItem.removeAllItems();

            processProductResponse = null;

            if (mMenuItemToProcess != null && mMenuItemToProcess.getProductId() != 0) {
                mMenuItemToProcess.setBarcode(null);
            }

            sheetContentPay.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
        binding.contentPayInvoice.toolbar.setOnCloseActionListener(this);

        binding.contentPayInvoice.layoutPaymentInfo.layoutPayDetails.setOnClickListener(view -> {
            if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty()) {
                selectCard(creditCardRepo, binding.contentPayInvoice.layoutPaymentInfo);
            } else {
                setShowLoadingCardType(true);
                getCardTypes();
            }
        });

        // Pay parses the field as checkAmountToSend does, but validates with toasts. A dashId of 0
        // is sent as null, and the first product's id stands in when the item has none. Example:
        // "250.00" sends 25000 hundredths.
        actionBtnPay.setOnClickListener(view -> {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(actionBtnPay.getWindowToken(), 0);
            }

            double value = 0;
            if (processProductResponse != null && processProductResponse.getBalance() != null) {
                value = processProductResponse.getBalance();
            }

            if (paymentAmountInfoEdit.getText() != null) {
                if (paymentAmountInfoEdit.getText().toString().isEmpty()) {
                    paymentAmountInfoEdit.setText("0");
                }
                String provBalanceForm = paymentAmountInfoEdit.getText().toString();
                if (provBalanceForm.isEmpty()) {
                    return;
                }
                if (provBalanceForm.contains(",")) {
                    provBalanceForm = provBalanceForm.replace(",", "");
                }
                value = Math.round(Double.parseDouble(provBalanceForm) * 100.0);

            }
            boolean canContinue = checkDataToSend((int) value, processProductResponse, paymentAmountInfoEdit, true);
            if (canContinue) {
                // The amount watcher disables the button when the parsed amount is not positive.
                if (actionBtnPay.isEnabled()) {

                    int productId = mMenuItemToProcess.getProductId();
                    if (productId == 0) {
                        productId = mMenuItemToProcess.getProducts().get(0).getId();
                    }
                    paySingleActionBill(productId, (int) value, mMenuItemToProcess.getDashId() != 0 ? mMenuItemToProcess.getDashId() : null, mMenuItemToProcess.getName());


                }
            }
        });

        btnAddFavPay.setOnClickListener(view -> {
            if (mMenuItemToProcess != null) {
                setDialogConfirmSave(mMenuItemToProcess);
            }

        });

        // While the description is edited, the rename button replaces Pay. On leaving the field,
        // Pay returns only for items whose statusPay is neither 0 nor 35.
        billCustomDescription.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.contentPayInvoice.scrollview.postDelayed(() ->
                                binding.contentPayInvoice.scrollview.smoothScrollTo(0,
                                        binding.contentPayInvoice.layoutInfo.getBottom()), 250);
                btnEditName.setVisibility(View.VISIBLE);
                actionBtnPay.setVisibility(View.GONE);

            } else {
                btnEditName.setVisibility(View.GONE);
                if (mMenuItemToProcess != null) {
                    if (mMenuItemToProcess.getStatusPay() != 0 && mMenuItemToProcess.getStatusPay() != 35) {
                        actionBtnPay.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        billCustomDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence != null) {
                    boolean enableButton = !charSequence.toString().isEmpty();
                    setStatusEditButton(enableButton);
                } else {
                    setStatusEditButton(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Keeps the Pay button in step with the amount: enabled, with the typed text in its label,
        // when the parsed amount is positive, and disabled otherwise. When the text does not
        // parse, the raw balance decides instead.
        paymentAmountInfoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence != null) {
                    if (!charSequence.toString().isEmpty()) {
                        String amountTxt = charSequence.toString();
                        if (amountTxt.contains(",")) {
                            amountTxt = amountTxt.replace(",", "");
                        }
                        double amountAllowed;
                        try {
                            amountAllowed = Math.round(Double.parseDouble(amountTxt) * 100.0);
                        } catch (Exception e) {
                            amountAllowed = processProductResponse != null && processProductResponse.getBalance() != null ? processProductResponse.getBalance() : 0;

                        }
                        if (amountAllowed > 0) {
                            setButtonPayStatus(true, String.format(Locale.getDefault(), getResources().getString(R.string.pay), charSequence));
                        } else {
                            setButtonPayStatus(false, getResources().getString(R.string.nothing_to_pay));

                        }
                    } else {
                        setButtonPayStatus(false, getResources().getString(R.string.pay_simple));
                    }
                } else {
                    setButtonPayStatus(false, String.format(Locale.getDefault(), getResources().getString(R.string.pay), paymentAmountInfoEdit.getText().toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Rename sends an update only when the description is non-empty and differs from text2,
        // ignoring case. The amount goes through checkAmountToSend minus commission, as in the
        // save dialog. Otherwise the field is cleared and the button disabled.
        btnEditName.setOnClickListener(view -> {
            hideInputFromScreen(billCustomDescription);
            if (billCustomDescription.getText() != null && mMenuItemToProcess != null && !billCustomDescription.getText().toString().isEmpty() && !billCustomDescription.getText().toString().equalsIgnoreCase(mMenuItemToProcess.getText2())) {
                UpdateDashBoardRequest updateDashBoardRequest = new UpdateDashBoardRequest();
                updateDashBoardRequest.setName(billCustomDescription.getText().toString());
                updateDashBoardRequest.setDashId(mMenuItemToProcess.getDashId());
                updateDashBoardRequest.setCommission(mMenuItemToProcess.getCommission());
                updateDashBoardRequest.setAdditionalData(mMenuItemToProcess.getAdditionalDataResponse());
                updateDashBoardRequest.setAmount(checkAmountToSend(mMenuItemToProcess.getAmount()) - mMenuItemToProcess.getCommission());
                updateDashBoardRequest.setSession(session);
                updateDashBoardRequest.setIdentifier(mMenuItemToProcess.getBarcode());
                updateDashBoardRequest.setDetails(mMenuItemToProcess.getDetails());
                updateDashBoardRequest.setPaymentDate(null);
                updateDashBoardRequest.setType(2);
                repository.sendUpdateDashBoard(updateDashBoardRequest, this);
            } else {
                billCustomDescription.setText("");
                setStatusEditButton(false);
            }
        });
        adapterPayItem = new AdapterPayItem(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPayItems.setLayoutManager(layoutManager);
        rvPayItems.post(() -> rvPayItems.setAdapter(adapterPayItem));

    }

    /**
     * Process-product results. When the server asks for additional data, the prompt screen
     * collects it and onActivityResult resends the request. When a balance comes back, the pay
     * sheet is filled and expanded; no balance means the barcode cannot be processed. Every
     * failure empties the item's additional data, so answers appended in onActivityResult do not
     * carry into the next request.
     */
    private void setUpProcessProduct() {
        repository.getProcessProductRepository().observe(this, responseResourceType -> {
            if (responseResourceType != null) {
                if (responseResourceType.getState() == ResourceUtil.State.LOADING) {
                    infoPaySave.setVisibility(View.INVISIBLE);
                    showProgress();
                } else if (responseResourceType.getState() == ResourceUtil.State.ERROR) {
                    if (mMenuItemToProcess != null) {
                        mMenuItemToProcess.setAdditionalDataResponse(new ArrayList<>());
                    }
                    hideProgress();
                    showAlertDialog(null, responseResourceType.getMessage(), null);

                } else if (responseResourceType.getState() == ResourceUtil.State.SUCCESS) {
                    processProductResponse = responseResourceType.getData();
                    if (processProductResponse != null) {
                        try {
                            if (processProductResponse.getAdditional_data() != null && !processProductResponse.getAdditional_data().isEmpty()) {
                                intentStarter.goToPromptRequestActivity(this,
                                        GlobalData._cCodeBare, mMenuItemToProcess, processProductResponse.getAdditional_data(), START_PROMPT_ACTIVITY);
                            } else {
                                if (processProductResponse.getBalance() != null) {
                                    List<DetailsResponse> detailsResponses = new ArrayList<>();
                                    if (processProductResponse.getDetails() != null && !processProductResponse.getDetails().isEmpty()) {
                                        for (DetailsResponse detailsResponse : processProductResponse.getDetails()
                                        ) {
                                            // Only details with a positive label_option become
                                            // rows.
                                            if (detailsResponse.getLabel_option() > 0) {
                                                detailsResponses.add(detailsResponse);
                                            }
                                        }
                                    }

                                    // Dashboard entries keep the amount and commission set when
                                    // they were opened and hide Save. Other items take the new
                                    // balance and commission and offer Save.
                                    if (mMenuItemToProcess.isDashBoardItemConfigured()) {
                                        btnAddFavPay.setVisibility(View.GONE);
                                    } else {
                                        mMenuItemToProcess.setAmount(processProductResponse.getBalance());
                                        mMenuItemToProcess.setCommission(processProductResponse.getCommission());
                                        btnAddFavPay.setVisibility(View.VISIBLE);

                                    }
                                    double amount = 0;

                                    if (mMenuItemToProcess.getText1() != null) {
                                        textInfoSupplier.setText(mMenuItemToProcess.getText1());

                                    }
                                    amount = getAmountCalculated();
                                    String amountText = AmountFormatter.doubleToStringDecimals(amount / 100.0);
                                    paymentAmountInfoEdit.setText(amountText);
                                    if (mMenuItemToProcess.getText2() != null) {
                                        textInfoType.setVisibility(View.VISIBLE);
                                        textInfoType.setText(mMenuItemToProcess.getText2());
                                    } else {
                                        textInfoType.setVisibility(View.GONE);
                                        textInfoType.setText("");
                                    }
                                    // With neither payment option bit 1 nor bit 2 set, the amount
                                    // is fixed, so the field is disabled and its pencil hidden.
                                    if (processProductResponse.getPayment_options() != null
                                            && (processProductResponse.getPayment_options() & 3) == 0) {
                                        paymentAmountInfoEdit.setEnabled(false);
                                        editIconAmount.setVisibility(View.GONE);
                                    } else {
                                        // A non-zero commission adds two rows, invoice value and
                                        // commission, and also hides the pencil.
                                        if (processProductResponse.getCommission() != null && processProductResponse.getCommission() != 0) {
                                            DetailsResponse detailsResponse = new DetailsResponse();
                                            String amountString = String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(((double) processProductResponse.getBalance()) / 100.0), "Lei");
                                            detailsResponse.setLabel_data(amountString);
                                            detailsResponse.setLabel_name(getResources().getString(R.string.invoice_value));

                                            detailsResponses.add(detailsResponse);

                                            DetailsResponse detailsResponse1 = new DetailsResponse();
                                            String amountComm = String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(((double) processProductResponse.getCommission()) / 100.0), "Lei");
                                            detailsResponse1.setLabel_data(amountComm);
                                            detailsResponse1.setLabel_name(getResources().getString(R.string.commission_info));
                                            detailsResponses.add(detailsResponse1);
                                            editIconAmount.setVisibility(View.GONE);
                                        } else {
                                            editIconAmount.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    if (mMenuItemToProcess.getImageRes() != 0) {
                                        mLogoPay.setImageResource(mMenuItemToProcess.getImageRes());
                                    } else {
                                        setImageLogo(mMenuItemToProcess, mLogoPay);
                                    }
                                    if (!detailsResponses.isEmpty()) {
                                        adapterPayItem.setObjectList(detailsResponses);
                                    }
                                    // Online providers get the save-supplier label and the info
                                    // block; the rest get the save-invoice label.
                                    if (mMenuItemToProcess.getType() != null && !mMenuItemToProcess.getType().isEmpty()
                                            && mMenuItemToProcess.getType().equals("BP_ONLINE")) {
                                        btnAddFavPayInfo.setText(getResources().getString(R.string.save_supplier));
                                        infoPaySave.setVisibility(View.VISIBLE);
                                    } else {
                                        btnAddFavPayInfo.setText(getResources().getString(R.string.save_invoice));
                                    }
                                    // The whole response is stored as JSON on the item. It becomes
                                    // the dashboard entry's details when saved, and
                                    // showModalModify parses it back for validation.
                                    mMenuItemToProcess.setDetails(gson.toJson(processProductResponse));

                                    // Status 35 hides Pay; any other status shows it.
                                    if (mMenuItemToProcess.getStatusPay() == 35) {
                                        actionBtnPay.setVisibility(View.GONE);
                                    } else {
                                        actionBtnPay.setVisibility(View.VISIBLE);
                                    }

                                    // The card block is redrawn each time the sheet opens.
                                    setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayInvoice.layoutPaymentInfo);

                                    sheetContentPay.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    trackEventCampaign(BillPayActivity.this, "bill_pay_view", new Bundle());
                                } else {
                                    if (mMenuItemToProcess != null) {
                                        mMenuItemToProcess.setAdditionalDataResponse(new ArrayList<>());
                                    }
                                    showAlertDialog(null, getResources().getString(R.string.err_cannot_process_barcode), null);
                                }
                            }
                        } catch (Exception e) {
                            if (mMenuItemToProcess != null) {
                                mMenuItemToProcess.setAdditionalDataResponse(new ArrayList<>());
                            }
                            ExceptionHandler.logD(TAG, e);
                            showAlertDialog(null, getResources().getString(R.string.error), null);

                        }

                    }
                } else if (responseResourceType.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();

                }
            }
        });
    }

    /**
     * Details sheet for a chosen provider that has no identifier yet. The user can import a PDF,
     * scan with REQUEST_BARCODE_SUPPLIER or type the code. Back clears mMenuItemToProcess.
     */
    private void setUpProviderDetails() {

        sheetContentProviderDetails = BottomSheetBehavior.from(binding.contentProviderDetails.layoutProviderDetails);
        mLogoProviderDetails = binding.contentProviderDetails.logoSupplier;
        mNameProviderDetails = binding.contentProviderDetails.supplierName;
        mInfoProviderDetails = binding.contentProviderDetails.supplierDetails;
        textInfoScan = binding.contentProviderDetails.infoHint;
        textInfoScanOnline = binding.contentProviderDetails.infoHintOnline;
        textInfoScanOnlineSecond = binding.contentProviderDetails.infoHintOnlineSecond;
        setSheetHideStatusInit(sheetContentProviderDetails);
        binding.contentProviderDetails.toolbar.setOnBackPressedListener(() -> {
            sheetContentProviderDetails.setState(BottomSheetBehavior.STATE_HIDDEN);
            mMenuItemToProcess = null;
        });
        binding.contentProviderDetails.toolbar.setOnCloseActionListener(this);
        binding.contentProviderDetails.btnImport.setOnClickListener(view -> {
            if (getPermissionStorage()) {
                doBrowseFile();
            }
        });
        binding.contentProviderDetails.btnScan.setOnClickListener(view -> scanCodesActionSupplier());
        binding.contentProviderDetails.btnManualCode.setOnClickListener(view -> onManualClientId(false));
    }

    /**
     * Providers list shared by search, category filters and identify candidates.
     */
    private void setUpProviderLayout(SheetContentProvidersSelectorBinding binding) {
        sheetContentProviders = BottomSheetBehavior.from(binding.contentProviders.layoutProviders);
        rvProviders = binding.contentProviders.rvListProviders;
        textInfo = binding.contentProviders.infoText;

        adapterProviders = new AdapterProviders(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvProviders.setLayoutManager(layoutManager);
        rvProviders.post(() -> rvProviders.setAdapter(adapterProviders));

    }

    /**
     * Provider selector with category list, search box, import and scan. Its back button works
     * like onBackPressed for these two sheets: first the keyboard, then the providers list, and
     * the selector too when screenFlowStatus is 1.
     */
    private void setUpProvidersSelector() {
        RecyclerView rvListBill;

        sheetProviderSelector = BottomSheetBehavior.from(binding.contentProviderSelector.contentProviderSelector);
        rvListBill = binding.contentProviderSelector.rvListBill;
        searchButton = binding.contentProviderSelector.toolbarSearch;
        searchText = binding.contentProviderSelector.searchView;

        rVHomeAdapter = new RVBillHomeAdapter(this, this);
        rvListBill.setLayoutManager(new LinearLayoutManager(this));
        rvListBill.setHasFixedSize(true);
        rvListBill.post(() -> rvListBill.setAdapter(rVHomeAdapter));
        setSheetHideStatusInit(sheetProviderSelector);
        setUpProviderLayout(binding.contentProviderSelector);
        binding.contentProviderSelector.btnImport.setOnClickListener(view -> {
            if (getPermissionStorage()) {
                doBrowseFile();
            }
        });
        binding.contentProviderSelector.btnScan.setOnClickListener(view -> scanCodesAction());
        binding.contentProviderSelector.btnBack.setOnClickListener(view -> {

            if (searchText.hasFocus()) {
                hideInputFromScreen(searchText);
            } else {
                GlobalData._cCodeBare = null;
                GlobalData._gGuid = null;
                requestCodeProcess = 0;
                if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    searchText.setText("");
                    searchButton.setImageResource(R.drawable.ic_search_toolbar);
                    sheetContentProviders.setState(BottomSheetBehavior.STATE_HIDDEN);
                    // Flow status 0 means the user came from the selector, so only the list
                    // closes; status 1 closes the selector as well.
                    if (getScreenFlowStatus() == 0) {
                        setScreenFlowStatus(0);
                        return;
                    }
                    setScreenFlowStatus(0);

                }
                if (sheetProviderSelector.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    searchText.setText("");
                    searchButton.setImageResource(R.drawable.ic_search_toolbar);
                    sheetProviderSelector.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }

        });

        // Each change re-filters and drops the current selection, barcode, GUID and candidates, so
        // a typed search never continues a scanned flow.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                callSearch(charSequence.toString());
                if (mMenuItemToProcess != null) {
                    mMenuItemToProcess = null;
                }
                if (GlobalData._cCodeBare != null) {
                    GlobalData._cCodeBare = null;
                }
                if (GlobalData._gGuid != null) {
                    GlobalData._gGuid = null;
                }
                if (dataNew != null && !dataNew.isEmpty()) {
                    dataNew.clear();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        searchButton.setOnClickListener(onClickClearText);

    }

    /**
     * Applies a refresh answer to the supplier with the same id: pending amount, amount and
     * validity date. The position is counted by hand for notifyItemChanged, and totals are
     * recomputed afterwards. Errors show only a toast.
     */
    private void setUpRefreshDashBoard() {
        repository.getRefreshDashBoardLiveData().observe(this, responseResourceType -> {
            if (responseResourceType != null) {
                if (responseResourceType.getState() == ResourceUtil.State.ERROR) {
                    showErrorToast(responseResourceType.getMessage());
                } else if (responseResourceType.getState() == ResourceUtil.State.SUCCESS) {
                    RefreshDashBoardResponse refreshDashBoardResponse = responseResourceType.getData();
                    if (refreshDashBoardResponse != null && adapterMySuppliers.getAdapterDataSet() != null && !adapterMySuppliers.getAdapterDataSet().isEmpty()) {
                        int pos = 0;
                        for (DashBoardDataResponse dashBoardDataResponse : adapterMySuppliers.getAdapterDataSet()
                        ) {
                            if (refreshDashBoardResponse.getDashboard_item_id() == dashBoardDataResponse.getId()) {
                                dashBoardDataResponse.setPendingAmount(refreshDashBoardResponse.getAmount_pending());
                                dashBoardDataResponse.setAmount(refreshDashBoardResponse.getAmount());
                                dashBoardDataResponse.setBalanceValidUntil(refreshDashBoardResponse.getValid_until());
                                adapterMySuppliers.notifyItemChanged(pos, dashBoardDataResponse);
                                break;
                            }
                            pos++;
                        }
                        setViewWhenUserNew();
                    }
                }
            }
        });
    }

    /**
     * After a save, the returned dashId is stored on the item and the dashboard reloaded;
     * setUpGetDashBoard then merges that single entry. Without an item in progress, nothing
     * reloads.
     */
    private void setUpSaveDashBoard() {
        repository.getSaveDashBoardLiveData().observe(this, responseResourceType -> {
            if (responseResourceType != null) {
                if (responseResourceType.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (responseResourceType.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, responseResourceType.getMessage(), null);

                } else if (responseResourceType.getState() == ResourceUtil.State.SUCCESS) {
                    UpdateSaveDashBoardResponse updateSaveDashBoardResponse = responseResourceType.getData();
                    if (updateSaveDashBoardResponse != null) {
                        if (mMenuItemToProcess != null) {
                            mMenuItemToProcess.setDashId(updateSaveDashBoardResponse.getDashId());
                            repository.getDashBoard(getSessionInstance(), this);
                        }
                    }
                }
            }
        });
    }

    /**
     * Edit sheet for saved invoices; deletions come back through actionDeleteInvoice.
     */
    private void setUpSheetEditInvoices() {
        sheetEditSavedInvoices = BottomSheetBehavior.from(binding.contentEditInvoices.layoutEditSavedInvoices);
        rvEditInvoices = binding.contentEditInvoices.rvListEdit;

        adapterEditInvoices = new AdapterEditInvoices(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvEditInvoices.setLayoutManager(layoutManager);
        rvEditInvoices.post(() -> rvEditInvoices.setAdapter(adapterEditInvoices));

        setSheetHideStatusInit(sheetEditSavedInvoices);
        binding.contentEditInvoices.toolbar.setOnBackPressedListener(() -> {
            if (sheetEditSavedInvoices.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                sheetEditSavedInvoices.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        binding.contentEditInvoices.toolbar.setOnCloseActionListener(this);

        if (sheetEditSavedInvoices.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            sheetEditSavedInvoices.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Select-to-pay sheet. Ticking entries changes amount through onAddClickSupplier and
     * onRemoveClickSupplier, and Continue moves the ticked entries into the multiple-payment sheet
     * with that sum as the total.
     */
    private void setUpSheetSelectPay() {
        sheetSelectToPay = BottomSheetBehavior.from(binding.contentSelectPay.contentSelectToPay);
        rvSelectToPay = binding.contentSelectPay.rvListSelect;
        infoActionAmount = binding.contentSelectPay.infoActionAmount;
        actionContinueSelectPay = binding.contentSelectPay.actionContinue;

        adapterSelectToPay = new AdapterSelectToPay(this, this);

        setButtonContinueView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSelectToPay.setLayoutManager(layoutManager);
        rvSelectToPay.post(() -> rvSelectToPay.setAdapter(adapterSelectToPay));

        setSheetHideStatusInit(sheetSelectToPay);
        binding.contentSelectPay.toolbarBack.setOnClickListener(view -> {
            if (sheetSelectToPay.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                // Back drops the list and the running total, so the next open starts from zero.
                adapterSelectToPay.setObjectList(new ArrayList<>());
                amount = 0;
                sheetSelectToPay.setState(BottomSheetBehavior.STATE_HIDDEN);
            }

        });
        actionContinueSelectPay.setOnClickListener(view -> {
            // The total and label are set from amount before amount is reset to 0.
            adapterMultiplePayments.setObjectList(getListSelectToPay());
            setTotalAmountToProcessGoogle(amount);
            multiplePayEdit.setText(AmountFormatter.doubleToStringDecimals(((double) amount) / 100.0));
            payButtonTextMultiple.setText(String.format(Locale.getDefault(), getResources().getString(R.string.pay), multiplePayEdit.getText().toString()));
            amount = 0;
            setButtonContinueView();
            if (sheetSelectToPay.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                sheetSelectToPay.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            if (sheetContentPayMultiple.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                trackEventCampaign(this, "bill_pay_view", new Bundle());
                sheetContentPayMultiple.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    /**
     * Entry choices for a new bill: scan, type an identifier, import a PDF or pick a provider.
     * Each resets the payment state first. The first three set flow status 1 and choose no
     * provider; picking a provider sets 0 and opens the selector.
     */
    private void setUpSourceType() {
        sheetContentSelectType = BottomSheetBehavior.from(binding.contentSelectType.contentSelectType);

        binding.contentSelectType.toolbar.setToolbarTitle(getResources().getString(R.string.pay_a_invoice));
        setSheetHideStatusInit(sheetContentSelectType);
        binding.contentSelectType.toolbar.setOnBackPressedListener(() -> {
            if (sheetContentSelectType.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                sheetContentSelectType.setState(BottomSheetBehavior.STATE_HIDDEN);
            }

        });
        binding.contentSelectType.toolbar.setOnCloseActionListener(this);
        binding.contentSelectType.scanInvoiceAction.setOnClickListener(view -> {
            setItemNull();
            setScreenFlowStatus(1);
            scanCodesAction();
        });
        binding.contentSelectType.manualCodeInvoiceAction.setOnClickListener(view -> {
            setItemNull();
            setScreenFlowStatus(1);
            onManualClientId(true);
        });
        binding.contentSelectType.importInvoiceAction.setOnClickListener(view -> {
            setItemNull();
            setScreenFlowStatus(1);
            if (getPermissionStorage()) {
                doBrowseFile();
            }
        });
        binding.contentSelectType.selectProviderInvoiceAction.setOnClickListener(view -> {
            setItemNull();
            setScreenFlowStatus(0);
            if (sheetProviderSelector.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetProviderSelector.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    /**
     * After a rename or update, the returned dashId is kept when an item is in progress, and the
     * dashboard reloads in either case.
     */
    private void setUpUpdateDashBoard() {
        repository.getUpdateDashBoardLiveData().observe(this, responseResourceType -> {
            if (responseResourceType != null) {
                if (responseResourceType.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (responseResourceType.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, responseResourceType.getMessage(), null);

                } else if (responseResourceType.getState() == ResourceUtil.State.SUCCESS) {
                    UpdateSaveDashBoardResponse updateDashBoardResponse = responseResourceType.getData();
                    if (updateDashBoardResponse != null) {
                        if (mMenuItemToProcess != null) {
                            mMenuItemToProcess.setDashId(updateDashBoardResponse.getDashId());
                        }
                        repository.getDashBoard(getSessionInstance(), this);
                    }
                }
            }
        });
    }

    private void setViewWhenUserNew() {
        // Totals are reset first, so a stale amount is never kept when nothing is due. Supplier
        // entries and saved invoices add amount + commission - pending. Entries
        // with a non-positive amount or status 35 are skipped. Example: a supplier at 10000 with
        // 2500 pending plus an invoice at 5000 with 100 commission gives 12600.
        setTotalAmountToProcess(0);
        setTotalAmountToProcessGoogle(0);
        // The edit sheet closes once its list is empty.
        if (adapterEditInvoices.getAdapterDataSet() != null && adapterEditInvoices.getAdapterDataSet().isEmpty()) {
            if (sheetEditSavedInvoices.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                sheetEditSavedInvoices.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }

        // With both lists empty, all three dashboard sections are hidden and both totals stay 0.
        if (adapterMySuppliers.getAdapterDataSet().isEmpty() && rvSavedInvoicesAdapter.getItems().isEmpty()) {
            headerMySuppliers.setVisibility(View.GONE);
            savedInvoicesLayout.setVisibility(View.GONE);
            currentInvoicesLayout.setVisibility(View.GONE);
        } else {
            int totalInvoices = 0;
            if (!adapterMySuppliers.getAdapterDataSet().isEmpty()) {
                headerMySuppliers.setVisibility(View.VISIBLE);
                for (DashBoardDataResponse dashBoardDataResponse : adapterMySuppliers.getAdapterDataSet()) {
                    if (dashBoardDataResponse.getAmount() > 0 && dashBoardDataResponse.getDbStatusId() != 35) {
                        totalInvoices += (dashBoardDataResponse.getAmount() + dashBoardDataResponse.getCommission() - dashBoardDataResponse.getPendingAmount());
                    }
                }

            } else {
                headerMySuppliers.setVisibility(View.GONE);
            }

            if (!rvSavedInvoicesAdapter.getItems().isEmpty()) {
                savedInvoicesLayout.setVisibility(View.VISIBLE);

                for (DashBoardDataResponse dashBoardDataResponse : rvSavedInvoicesAdapter.getItems()) {
                    if (dashBoardDataResponse.getAmount() > 0 && dashBoardDataResponse.getDbStatusId() != 35) {
                        totalInvoices += (dashBoardDataResponse.getAmount() + dashBoardDataResponse.getCommission() - dashBoardDataResponse.getPendingAmount());
                    }
                }
            } else {
                savedInvoicesLayout.setVisibility(View.GONE);
            }

            // The due section and both totals appear only for a positive sum.
            if (totalInvoices > 0) {
                String amountText = String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(((double) totalInvoices) / 100.0), "Lei");
                currentAmountDashLayout.setText(amountText);
                currentInvoicesLayout.setVisibility(View.VISIBLE);
                setTotalAmountToProcess(totalInvoices);
                setTotalAmountToProcessGoogle(totalInvoices);
            } else {
                currentInvoicesLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Status dialog for payment errors. The first button finishes with RESULT_CANCELED, the second
     * opens suggestions; both end this screen.
     */
    private void showDialogStatus(String message) {
        vibratePhoneAtBuy(false);
        trackEventCampaign(BillPayActivity.this, "bill_pay", new Bundle());
        showDialogPayment(true, null, message, getResources().getString(R.string.home_tab), getResources().getString(R.string.feedback_btn_txt), false, new PaymentDialog.ActionDialogListener() {
            @Override
            public void onButton1Action() {
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }

            @Override
            public void onButton2Action() {
                intentStarter.gotoSuggestionsActivity(BillPayActivity.this);
                finish();

            }
        });
    }

    private void showErrorToast(String message) {
        Toast.makeText(getApplicationContext(),
                message, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Edits one entry of the multiple-payment list. The entry's stored details JSON gives the
     * limits for validation; without it the dialog closes with a provider error. A valid amount
     * marks the entry edited, and the sheet total and label are recomputed with
     * getAmountTotalChanged.
     */
    private void showModalModify(DashBoardDataResponse dashBoardDataResponse, int pos) {
        BottomSheetDialog dialog = new BottomSheetDialog(BillPayActivity.this, R.style.DialogThemeBottomMyAccount);
        SheetContentModifyAmountBinding binding = SheetContentModifyAmountBinding.inflate(getLayoutInflater(), null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setDismissWithAnimation(false);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        binding.btnClose.setOnClickListener(view -> dialog.dismiss());

        binding.btnOk.setOnClickListener(view -> {
            ProcessProductResponse processProductResponse = null;
            try {
                // Bad or missing JSON leaves the response null, which is treated as no details.
                processProductResponse = gson.fromJson(dashBoardDataResponse.getDetails(), ProcessProductResponse.class);
            } catch (Exception ignored) {
            }


            if (processProductResponse != null && binding.etNo.getText() != null && !binding.etNo.getText().toString().isEmpty()) {
                String amountTxt = binding.etNo.getText().toString();

                if (amountTxt.contains(",")) {
                    amountTxt = amountTxt.replace(",", "");
                }
                double amountAllowed = 0;
                try {
                    amountAllowed = Double.parseDouble(amountTxt);
                } catch (Exception e) {
                    ExceptionHandler.logD(TAG, e);
                }

                amountAllowed = Math.round(amountAllowed * 100.0);

                boolean isAmountValid = checkDataToSend((int) amountAllowed, processProductResponse, binding.etNo, true);

                if (isAmountValid) {
                    // Edited entries are later sent with this amount + commission; see
                    // payMultipleBills.
                    dashBoardDataResponse.setAmount((int) amountAllowed);
                    dashBoardDataResponse.setEdited(true);
                    adapterMultiplePayments.notifyItemChanged(pos, dashBoardDataResponse);
                    int totalAmount = getAmountTotalChanged();
                    // The recomputed total becomes the amount the multiple payment charges.
                    setTotalAmountToProcessGoogle(totalAmount);
                    multiplePayEdit.setText(AmountFormatter.doubleToStringDecimals(((double) totalAmount) / 100.0));
                    payButtonTextMultiple.setText(String.format(Locale.getDefault(), getResources().getString(R.string.pay), multiplePayEdit.getText().toString()));
                    dialog.dismiss();
                }
            } else {
                if (processProductResponse == null) {
                    showAlertDialog(null, getResources().getString(R.string.provider_error), null);
                }
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(dialogInterface -> {
            binding.etNo.setText("");
            if (binding.etNo.hasFocus()) {
                binding.etNo.clearFocus();
            }
        });
        dialog.show();

    }


    /**
     * A PDF batch already shows progress from processUriData.
     */
    private void showProgressIdentify() {
        if (requestCodeProcess != REQUEST_PERMISSIONS) {
            showProgressBill();
        }
    }

    /**
     * Opens the add-providers screen with the available providers and the current suppliers; an OK
     * result reloads the dashboard.
     */
    @Override
    public void actionAddSupplier() {
        setItemNull();
        if (!adapterProviders.getItems().isEmpty()) {
            intentStarter.gotoAddProvidersActivity(this, adapterProviders.getItems(),
                    adapterMySuppliers.getAdapterDataSet(), ADD_PROVIDERS_BILL_CODE);
        } else {
            showAlertDialog(null, getResources().getString(R.string.no_data_to_add), null);
        }
    }

    /**
     * Deletion from the saved-invoices edit list; the flag routes the response to the invoice
     * lists.
     */
    @Override
    public void actionDeleteInvoice(int pos, DashBoardDataResponse dashBoardDataResponse) {
        setDeleteCaseSupplier(true);
        repository.sendDeleteDashBoard(new DeleteDashBoardRequest(session, dashBoardDataResponse.getId()), pos, this);
    }

    /**
     * Deletion from my suppliers; the flag routes the response to that list.
     */
    @Override
    public void actionDeleteSupplier(int pos, DashBoardDataResponse dashBoardDataResponse) {
        setDeleteCaseSupplier(false);
        repository.sendDeleteDashBoard(new DeleteDashBoardRequest(session, dashBoardDataResponse.getId()), pos, this);
    }

    /**
     * Opens a my-suppliers entry. If its status is not 30 and it has a stored identifier, it is
     * processed directly with amount minus pending. Otherwise the details sheet asks for an
     * identifier, with hints chosen by online or offline type.
     */
    @Override
    public void actionViewSupplier(DashBoardDataResponse dashBoardDataResponse) {

        mMenuItemToProcess = createMenuItemFromDashboard(dashBoardDataResponse);

        btnEditName.setVisibility(View.GONE);
        billCustomDescription.setText("");

        if (dashBoardDataResponse.getDbStatusId() != 30 && dashBoardDataResponse.getIdentifier() != null) {
            layoutEditName.setVisibility(View.VISIBLE);
            mMenuItemToProcess.setDashBoardItemConfigured(true);
            // Example: amount 10000 with 2500 pending gives 7500 as the item amount.
            mMenuItemToProcess.setAmount(dashBoardDataResponse.getAmount() - dashBoardDataResponse.getPendingAmount());
            mMenuItemToProcess.setCommission(dashBoardDataResponse.getCommission());
            sendProcessProductRequest(mMenuItemToProcess.getBarcode());
        } else {

            if (sheetContentProviderDetails.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetContentProviderDetails.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            layoutEditName.setVisibility(View.GONE);

            mInfoProviderDetails.setText(mMenuItemToProcess.getText2());
            mNameProviderDetails.setText(mMenuItemToProcess.getText1());
            mMenuItemToProcess.setDashBoardItemConfigured(false);
            setImageLogo(mMenuItemToProcess, mLogoProviderDetails);

            if (dashBoardDataResponse.getProviderType() != null && dashBoardDataResponse.getProviderType().equals("BP_ONLINE")) {
                textInfoScan.setVisibility(View.GONE);
                textInfoScanOnline.setVisibility(View.VISIBLE);
                textInfoScanOnlineSecond.setVisibility(View.VISIBLE);
            } else {
                textInfoScan.setVisibility(View.VISIBLE);
                textInfoScanOnline.setVisibility(View.GONE);
                textInfoScanOnlineSecond.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Category click: expands the providers sheet and filters by the matching
     * GlobalData.BILLPAY_FILTERS group.
     */
    @Override
    public void cleaningProvider() {
        if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentProviders.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
        callSearchOpId(GlobalData.BILLPAY_FILTERS.SALUBRITATE);
    }

    /**
     * Same as cleaningProvider, for the COSMETICE group.
     */
    @Override
    public void cosmeticsProvider() {
        if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentProviders.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
        callSearchOpId(GlobalData.BILLPAY_FILTERS.COSMETICE);
    }
    /**
     * Same as cleaningProvider, for the ELECTRICITATE group.
     */
    @Override
    public void electricityProvider() {
        if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentProviders.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
        callSearchOpId(GlobalData.BILLPAY_FILTERS.ELECTRICITATE);
    }

    /**
     * Same as cleaningProvider, for the FINANCIAL group.
     */
    @Override
    public void financialProvider() {
        if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentProviders.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
        callSearchOpId(GlobalData.BILLPAY_FILTERS.FINANCIAL);
    }

    /**
     * Same as cleaningProvider, for the GAZE group.
     */
    @Override
    public void gazProvider() {
        if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentProviders.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
        callSearchOpId(GlobalData.BILLPAY_FILTERS.GAZE);
    }

    public int getScreenFlowStatus() {
        return screenFlowStatus;
    }

    public int getTotalAmountToProcess() {
        return totalAmountToProcess;
    }

    public int getTotalAmountToProcessGoogle() {
        return totalAmountToProcessGoogle;
    }


    /**
     * Binds the dashboard views and sets up every sheet, then wires pull to refresh and the
     * dashboard buttons. setupViews calls it.
     */
    public void init() {
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_home_optiuni_7));
        binding.toolbar.setOnBackPressedListener(this::finish);
        rvMySuppliers = binding.suppliers.rvListMySuppliers;
        rvSavedInvoices = binding.savedInvoices.rvListSavedInvoices;
        currentInvoicesLayout = binding.currentInvoices.currentInvoice;
        currentAmountDashLayout = binding.currentInvoices.amount;
        savedInvoicesLayout = binding.savedInvoices.savedInvoices;
        mySuppliersLayout = binding.suppliers.layoutMySuppliers;
        headerMySuppliers = binding.suppliers.headerInfoMySuppliers;
        providersList = getDataProviders();

        setUpProvidersSelector();
        setUpProviderDetails();
        setUpManualProvider();
        setUpSourceType();
        setUpPayLayout();
        setUpMultiplePayInvoices();
        setUpSheetEditInvoices();
        setUpSheetSelectPay();
        setAdapterDashBoard(rvMySuppliers, rvSavedInvoices);
        swipeToRefreshDashBoardLayout = binding.swipeToRefresh;
        textErrorDashboard = binding.textError;
        // Pull to refresh. Without a dataset, everything reloads. With an empty suppliers list,
        // only the dashboard reloads. Otherwise only online suppliers with status 31 are
        // refreshed, and the spinner stops at once.
        swipeToRefreshDashBoardLayout.setOnRefreshListener(() -> {
            if (GlobalData.getDataSetBill() == null) {
                repository.getProductsInfo(this, new CheckForUpdatesRequest());
            } else {
                if (adapterMySuppliers.getAdapterDataSet() != null && adapterMySuppliers.getAdapterDataSet().isEmpty()) {
                    repository.getDashBoard(getSessionInstance(), this);
                } else {
                    if (adapterMySuppliers.getAdapterDataSet() != null) {
                        if (!adapterMySuppliers.getAdapterDataSet().isEmpty()) {
                            for (DashBoardDataResponse dashBoardDataResponse : adapterMySuppliers.getAdapterDataSet()) {
                                if (dashBoardDataResponse.getDbStatusId() == 31 && dashBoardDataResponse.getProviderType() != null
                                        && dashBoardDataResponse.getProviderType().equals("BP_ONLINE")) {
                                    repository.sendRefreshDashboard(new RefreshDashBoardRequest(session, dashBoardDataResponse.getId()), this);
                                }
                            }
                        }
                        swipeToRefreshDashBoardLayout.setRefreshing(false);
                    }
                }
            }

        });

        // Receives rendered PDF pages; this screen gets the barcode callbacks.
        imageProcessor = new BarcodeScannerProcessorMlKit(this, this);
        binding.savedInvoices.modifyActionSavedInvoices.setOnClickListener(view -> {
            if (sheetEditSavedInvoices.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetEditSavedInvoices.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The swipe hint opens after one second and closes after three, when entries exist
                // and the stored flag allows it.
                if (!adapterEditInvoices.getAdapterDataSet().isEmpty() && localUserData.shouldShowDeleteHelperAnimation(LocalUserData.EDIT_INVOICES_SWIPE)) {
                    rvEditInvoices.postDelayed(() -> adapterEditInvoices.animateDragOpen(), 1000);
                    rvEditInvoices.postDelayed(() -> adapterEditInvoices.animateDragClose(), 3000);
                }
            }
        });
        // Starts a single payment from the entry choices.
        binding.btnPayInvoice.setOnClickListener(view -> {

            setItemNull();

            if (sheetContentSelectType.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetContentSelectType.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        });
        // Pays every due entry at once with the dashboard total.
        binding.currentInvoices.btnPayInvoices.setOnClickListener(view -> {
            setItemNull();

            adapterMultiplePayments.setObjectList(getListToPay());
            multiplePayEdit.setText(AmountFormatter.doubleToStringDecimals(((double) getTotalAmountToProcess()) / 100.0));
            setTotalAmountToProcessGoogle(getTotalAmountToProcess());

            payButtonTextMultiple.setText(String.format(Locale.getDefault(), getResources().getString(R.string.pay), multiplePayEdit.getText().toString()));
            setCardDataToScreen(isFlagNoCardFlow(), binding.contentPayMultiple.layoutPaymentInfo);
            if (sheetContentPayMultiple.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetContentPayMultiple.setState(BottomSheetBehavior.STATE_EXPANDED);
                trackEventCampaign(this, "bill_pay_view", new Bundle());
            }

        });
        // Lets the user tick which due entries to pay.
        binding.currentInvoices.actionSelect.setOnClickListener(view -> {
            setItemNull();
            setButtonContinueView();
            adapterSelectToPay.setObjectList(getListToPay());
            if (sheetSelectToPay.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetSelectToPay.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

    }

    /**
     * Dagger injection of the repositories, intent starter and event bus.
     */
    @Override
    protected void injectDependencies() {
        DaggerBillPayComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);

    }


    /**
     * Same as cleaningProvider, for the INTERNET group.
     */
    @Override
    public void internetProvider() {
        if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentProviders.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
        callSearchOpId(GlobalData.BILLPAY_FILTERS.INTERNET);
    }

    public boolean isDeleteCaseSupplier() {
        return deleteCaseSupplier;
    }

    /**
     * Returns true while refreshFromResult is false, that is, on loads not caused by a payment
     * result.
     */
    public boolean isRefreshFromResult() {
        return !refreshFromResult;
    }

    /**
     * Checks in this order: minimum with commission added, maximum, underpayment when option bit 1
     * is clear, overpayment when bit 2 is clear, then zero; the first failing check decides.
     * Example with toasts: balance 10000, options 1 and amount 12000 fails the overpayment check.
     * With showToast false, minimum, maximum and balance are 0, so a positive amount fails when
     * bit 2 is clear and passes otherwise.
     */
    protected boolean isValidAmount(int amountToSend, final ProcessProductResponse processProductResponse, boolean showToast) {
        boolean hasError = true;
        int commAmount = 0;
        if (processProductResponse.getCommission() != null && processProductResponse.getCommission() != 0) {
            if (showToast) {
                commAmount = processProductResponse.getCommission();
            }
        }

        // limits are only applied when the check is interactive
        long amountMin = processProductResponse.getMin_payment_allowed() != null && showToast ? processProductResponse.getMin_payment_allowed() : 0;
        long amountMax = processProductResponse.getMax_payment_allowed() != null && showToast ? processProductResponse.getMax_payment_allowed() : 0;
        long amountBalance = processProductResponse.getBalance() != null && showToast ? processProductResponse.getBalance() : 0;

        if (amountToSend + commAmount < amountMin) {
            if (showToast) {
                if (processProductResponse.getMin_payment_allowed() != null) {
                    Toast.makeText(this, String.format(Locale.getDefault(), getResources().getString(R.string.minim_amount_error), ((float) processProductResponse.getMin_payment_allowed()) / 100.0F), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.minim_amount_error_value), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (amountToSend > amountMax && amountMax > 0) {
            if (processProductResponse.getMax_payment_allowed() != null) {
                Toast.makeText(this, String.format(Locale.getDefault(), getResources().getString(R.string.max_amount_error), ((float) processProductResponse.getMax_payment_allowed()) / 100.0F), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.max_amount_error_value), Toast.LENGTH_SHORT).show();
            }
        } else if (amountToSend < amountBalance && ((processProductResponse.getPayment_options() & 1) == 0)) {
            if (showToast)
                Toast.makeText(this, getResources().getString(R.string.partial_payment_error), Toast.LENGTH_SHORT).show();
        } else if (amountToSend > amountBalance && ((processProductResponse.getPayment_options() & 2) == 0)) {
            if (showToast)
                Toast.makeText(this, getResources().getString(R.string.advance_payment_error), Toast.LENGTH_SHORT).show();
        } else if (amountToSend == 0) {
            if (showToast)
                Toast.makeText(this, getResources().getString(R.string.zero_payment_error), Toast.LENGTH_SHORT).show();
        } else {
            hasError = false;
        }

        return !hasError;
    }

    /**
     * Same as cleaningProvider, for the MAINTENANCE group.
     */
    @Override
    public void maintenanceProvider() {
        if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentProviders.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
        callSearchOpId(GlobalData.BILLPAY_FILTERS.MAINTENANCE);
    }

    /**
     * Routes every returned result by request code. A cancelled scan, picker or prompt does
     * nothing; the payment web view's result always schedules a dashboard reload except on
     * negative feedback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // PDF picked locally: processed like an external import, with the local analytics
            // prefix.
            case REQUEST_PERMISSIONS:
                if (resultCode == Activity.RESULT_OK) {
                    setTypeLocalExt("bill_import_file_loc_");
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            processUriData(uri, requestCode);
                        } else {
                            trackEventCampaign(BillPayActivity.this, typeLocalExt + "error", new Bundle());
                            hideProgress();
                            showAlertDialog(null, getResources().getString(R.string.file_error_import), null);
                        }
                    } else {
                        trackEventCampaign(BillPayActivity.this, typeLocalExt + "error", new Bundle());
                        hideProgress();
                        showAlertDialog(null, getResources().getString(R.string.file_error_import), null);
                    }
                }
                break;
            // Scanner with no provider chosen: the barcode is identified and the candidates
            // listed.
            case REQUEST_BARCODE_IDENTIFY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String barcode = data.getStringExtra("BARCODE");
                    if (barcode != null && !barcode.isEmpty()) {
                        requestCodeProcess = requestCode;
                        repository.sendIdentifyProduct(barcode, this);
                        trackEventCampaign(BillPayActivity.this, "bill_scan_success", new Bundle());
                    } else {
                        trackEventCampaign(BillPayActivity.this, "bill_scan_error", new Bundle());
                        GlobalData._cCodeBare = null;
                        showAlertDialog(null, getResources().getString(R.string.barcode_failure_bill), null);
                    }
                }
                break;
            // Scanner for a chosen provider: the barcode is processed directly.
            case REQUEST_BARCODE_SUPPLIER:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String barcode = data.getStringExtra("BARCODE");
                    if (barcode != null && !barcode.isEmpty()) {
                        requestCodeProcess = requestCode;
                        sendProcessProductRequest(barcode);
                        trackEventCampaign(BillPayActivity.this, "bill_scan_success", new Bundle());
                    } else {
                        trackEventCampaign(BillPayActivity.this, "bill_scan_error", new Bundle());
                        showAlertDialog(null, getResources().getString(R.string.barcode_failure_bill), null);
                    }
                }
                break;
            // Prompt answers are cast back and resent with the stored GUID and barcode; the
            // process observer then fills the pay sheet.
            case START_PROMPT_ACTIVITY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Parcelable[] parcelables = data.getParcelableArrayExtra("prompt_data");
                    if (parcelables != null) {
                        AdditionalDataResponse[] additionalDataRequests = new AdditionalDataResponse[parcelables.length];
                        for (int i = 0; i < parcelables.length; i++) {
                            additionalDataRequests[i] = (AdditionalDataResponse) parcelables[i];
                        }


                        if (mMenuItemToProcess != null && ((mMenuItemToProcess.getProducts() != null && !mMenuItemToProcess.getProducts().isEmpty()) || mMenuItemToProcess.getProductId() != 0)) {
                            int productId = mMenuItemToProcess.getProductId();
                            if (productId == 0) {
                                productId = mMenuItemToProcess.getProducts().get(0).getId();
                            }

                            if (mMenuItemToProcess.getAdditionalDataResponse() == null) {
                                mMenuItemToProcess.setAdditionalDataResponse(new ArrayList<>());
                            }
                            // Every answer is added to the item's stored list, as the request
                            // carries all answers. The stored list is what a later
                            // sendProcessProductRequest and a dashboard save send.
                            for (AdditionalDataResponse additionalDataRequest : additionalDataRequests) {
                                mMenuItemToProcess.addAdditionalDataResponse(additionalDataRequest);
                            }

                            ProcessProductRequest processProductRequest = new ProcessProductRequest(GlobalData._gGuid, productId,
                                    GlobalData._cCodeBare, serviceId, Arrays.asList(additionalDataRequests), session);
                            repository.sendProcessProduct(processProductRequest, this);

                        }
                    }
                }
                break;
            // Web view return. OK resets all state and closes every payment sheet. A cancel with
            // no action, or with any action except negative feedback, clears the single-pay state.
            // Negative feedback opens suggestions, finishes and skips the reload.
            case PAY_INVOICE_3DS:
                if (resultCode == Activity.RESULT_OK) {
                    setItemNull();

                    if (searchText != null && !searchText.getText().toString().isEmpty()) {
                        searchText.setText("");
                    }
                    searchButton.setImageResource(R.drawable.ic_search_toolbar);
                    if (searchText.hasFocus()) {
                        searchText.clearFocus();
                    }
                    if (sheetContentPay.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        sheetContentPay.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                    if (sheetContentClientId.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        sheetContentClientId.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }

                    if (sheetContentProviderDetails.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        sheetContentProviderDetails.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                    if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        sheetContentProviders.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                    if (sheetContentPayMultiple.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        sheetContentPayMultiple.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data == null || data.getAction() == null) {

                        paymentAmountInfoEdit.setText("");
                        adapterPayItem.removeAllItems();


                        processProductResponse = null;

                        if (sheetContentPay.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                            sheetContentPay.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                        if (sheetContentPayMultiple.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                            sheetContentPayMultiple.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    } else if (data.getAction().equals("Feedback negativ")) {
                        intentStarter.gotoSuggestionsActivity(BillPayActivity.this);
                        finish();
                        return;
                    } else {

                        paymentAmountInfoEdit.setText("");
                        adapterPayItem.removeAllItems();


                        processProductResponse = null;

                        if (sheetContentPay.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                            sheetContentPay.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                        if (sheetContentPayMultiple.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                            sheetContentPayMultiple.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    }

                }
                // 600 ms later the dashboard reloads with refreshFromResult set, so the lists stay
                // visible; onDestroy cancels the pending reload.
                setRefreshFromResult(true);
                myRunnable = () -> repository.getDashBoard(getSessionInstance(), this);
                handler.postDelayed(myRunnable, 600);

                break;
            // After providers are added, the dashboard reloads.
            case ADD_PROVIDERS_BILL_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    repository.getDashBoard(getSessionInstance(), this);
                }
                break;
            default:
                break;
        }

    }

    /**
     * A ticked entry adds amount plus commission minus pending: 10000, 200 and 0 add 10200.
     */
    @Override
    public void onAddClickSupplier(DashBoardDataResponse dashBoardDataResponse) {
        amount += (dashBoardDataResponse.getAmount() + dashBoardDataResponse.getCommission() - dashBoardDataResponse.getPendingAmount());
        String amountText = String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(((double) amount) / 100.0), "Lei");
        infoActionAmount.setText(amountText);
        setButtonContinueView();
    }

    /**
     * Closes the topmost open sheet, one per press, in a fixed order: edit invoices, multiple pay,
     * select to pay, single pay, manual code, provider details, providers list, selector, entry
     * choices. With none open, the screen closes.
     */
    @Override
    public void onBackPressed() {

        if (uri != null) {
            uri = null;

        }

        if (sheetEditSavedInvoices.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            sheetEditSavedInvoices.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }

        if (sheetContentPayMultiple.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            adapterMultiplePayments.setObjectList(new ArrayList<>());
            sheetContentPayMultiple.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }

        if (sheetSelectToPay.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            adapterSelectToPay.setObjectList(new ArrayList<>());
            sheetSelectToPay.setState(BottomSheetBehavior.STATE_HIDDEN);
            amount = 0;
            return;
        }

        // Closing the pay sheet discards the bill's state, as its toolbar back does.
        if (sheetContentPay.getState() != BottomSheetBehavior.STATE_HIDDEN) {


            billCustomDescription.clearFocus();
            billCustomDescription.setText("");

            paymentAmountInfoEdit.setText("");
            if (mMenuItemToProcess != null) {
                mMenuItemToProcess.setAdditionalDataResponse(new ArrayList<>());
            }
            adapterPayItem.removeAllItems();

            processProductResponse = null;

            if (mMenuItemToProcess != null && mMenuItemToProcess.getProductId() != 0) {
                mMenuItemToProcess.setBarcode(null);
            }

            sheetContentPay.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }

        if (sheetContentClientId.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            sheetContentClientId.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        if (sheetContentProviderDetails.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            sheetContentProviderDetails.setState(BottomSheetBehavior.STATE_HIDDEN);
            mMenuItemToProcess = null;
            return;
        }

        // The providers list falls through to the selector only when the flow status is 1.
        if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            if (searchText.hasFocus()) {
                if (!searchText.getText().toString().isEmpty()) {
                    searchText.setText("");
                }
                searchButton.setImageResource(R.drawable.ic_search_toolbar);

                searchText.clearFocus();
            }
            mMenuItemToProcess = null;
            GlobalData._cCodeBare = null;
            GlobalData._gGuid = null;
            requestCodeProcess = 0;
            dataNew = new ArrayList<>();
            sheetContentProviders.setState(BottomSheetBehavior.STATE_HIDDEN);

            if (getScreenFlowStatus() == 0) {
                setScreenFlowStatus(0);
                return;
            }
            setScreenFlowStatus(0);
        }
        if (sheetProviderSelector.getState() != BottomSheetBehavior.STATE_HIDDEN) {

            sheetProviderSelector.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        if (sheetContentSelectType.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            sheetContentSelectType.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        super.onBackPressed();

    }

    @Override
    public void onBarcodeFailure(Exception e) {
        trackEventCampaign(BillPayActivity.this, typeLocalExt + "error", new Bundle());
        QrShop.setProcessImageExpired(false);
        if (imageProcessor != null) {
            // A failed page still counts as answered. Only the last non-empty message is kept, and
            // it is shown once all pages are done, unless other pages yielded barcodes.
            processPagesNumber--;
            if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                error = e.getMessage();
            }
            // If other pages gave barcodes, the failure is ignored and the distinct values are
            // identified.
            if (processPagesNumber == 0 && !barcodeList.isEmpty()) {
                HashSet<String> hs = new HashSet<>(barcodeList);
                identifyCounter = hs.size() - 1;
                for (String s : hs) {
                    repository.sendIdentifyProduct(s, this);
                }
                barcodeList.clear();
            } else if (processPagesNumber == 0) {
                hideProgress();
                if (error != null && !error.isEmpty()) {
                    showAlertDialog(null, error, null);
                }
            }
        } else {
            showErrorToast(getResources().getString(R.string.err_session_expired_pdf));
        }
    }

    /**
     * Per-page barcode callback. Raw values from all pages are pooled; after the last page, no
     * value at all gives the barcode failure dialog, and otherwise each distinct value is
     * identified once. Example: pages yielding A, B and A send two requests and set
     * identifyCounter to 1.
     */
    @Override
    public void onBarcodeReceived(List<Barcode> barcodes) {
        QrShop.setProcessImageExpired(false);
        // Reset so the end-of-batch message reflects only this batch's identify responses.
        success = false;
        if (imageProcessor != null) {
            processPagesNumber--;
            if (!barcodes.isEmpty()) {
                for (Barcode barcode : barcodes) {
                    barcodeList.add(barcode.getRawValue());
                }
            }
            if (processPagesNumber == 0 && barcodeList.isEmpty()) {
                hideProgress();
                showAlertDialog(null, getResources().getString(R.string.barcode_failure_bill), null);
            } else if (processPagesNumber == 0) {
                HashSet<String> hs = new HashSet<>(barcodeList);
                identifyCounter = hs.size() - 1;
                for (String s : hs) {
                    repository.sendIdentifyProduct(s, this);
                }
                trackEventCampaign(BillPayActivity.this, typeLocalExt + "success", new Bundle());
                barcodeList.clear();

            }
        } else {
            showErrorToast(getResources().getString(R.string.err_session_expired_pdf));
        }

    }

    /**
     * Candidate or provider click. After a scan or import, the candidate already carries its
     * barcode and is processed at once. For a scan from the details sheet, or a provider picked
     * from search, the details sheet opens with online or offline hints.
     */
    @Override
    public void onClickSupplier(MenuItem menuItem) {

        hideInputFromScreen(searchText);

        btnEditName.setVisibility(View.GONE);
        billCustomDescription.setText("");
        layoutEditName.setVisibility(View.GONE);
        mMenuItemToProcess = menuItem;

        switch (requestCodeProcess) {
            case REQUEST_BARCODE_IDENTIFY:
            case REQUEST_PERMISSIONS:
                sendProcessProductRequest(menuItem.getBarcode());
                break;
            case REQUEST_BARCODE_SUPPLIER:
            case 0:
                if (sheetContentProviderDetails.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetContentProviderDetails.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                mInfoProviderDetails.setText(mMenuItemToProcess.getText2());
                mNameProviderDetails.setText(mMenuItemToProcess.getText1());
                if (mMenuItemToProcess.getImageRes() != 0) {
                    mLogoProviderDetails.setImageResource(mMenuItemToProcess.getImageRes());
                } else {
                    setImageLogo(mMenuItemToProcess, mLogoProviderDetails);
                }

                if (menuItem.getType() != null && menuItem.getType().equals("BP_ONLINE")) {
                    textInfoScan.setVisibility(View.GONE);
                    textInfoScanOnline.setVisibility(View.VISIBLE);
                    textInfoScanOnlineSecond.setVisibility(View.VISIBLE);
                } else {
                    textInfoScan.setVisibility(View.VISIBLE);
                    textInfoScanOnline.setVisibility(View.GONE);
                    textInfoScanOnlineSecond.setVisibility(View.GONE);
                }


                break;
            default:
                break;
        }

    }

    /**
     * Close goes to the home screen and finishes this one.
     */
    @Override
    public void onCloseActionPressed() {
        intentStarter.gotoHomeActivity(this, true);
        finish();
    }

    /**
     * Observers are registered before the first requests. Card types are requested, then the
     * dataset, and dataset success leads to the dashboard load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        binding = ActivityBillpayBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
        session = getSessionInstance();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        localUserData = ApplicationData.getInstance().getLocalUserData();
        if (eventBus != null) {
            eventBus.register(this);
        }
        setUpGetData();
        setUpProcessProduct();
        setUpIdentifyData();
        setUpCreateTransaction();
        setUpCreateMultipleTransaction();
        setUpGetDashBoard();
        setUpDeleteDashBoard();
        setUpUpdateDashBoard();
        setUpSaveDashBoard();
        setUpRefreshDashBoard();
        getCardTypes();
        setCardTypes();
        repository.getProductsInfo(this, new CheckForUpdatesRequest());
    }

    /**
     * Cancels the pending reload and stops the barcode processor. It then clears the processor, so
     * late callbacks show the session-expired message, unregisters from the event bus and releases
     * the repository subscriptions.
     */
    @Override
    protected void onDestroy() {
        if (handler != null && myRunnable != null) {
            handler.removeCallbacks(myRunnable);
        }
        if (imageProcessor != null) {
            imageProcessor.stop();
            imageProcessor = null;
        }
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        repository.releaseSubscriptions(this);
        super.onDestroy();
    }

    /**
     * A scanner-switch event opens the scanner when providers are loaded.
     */
    @Subscribe
    public void onEvent(SwitchScannerEvent event) {
        scanCodesAction();
    }

    /**
     * Opens the amount editor for one multiple-payment entry.
     */
    @Override
    public void onModifyAmountClick(DashBoardDataResponse dashBoardDataResponse, int pos) {
        showModalModify(dashBoardDataResponse, pos);
    }

    /**
     * An unticked entry removes exactly what onAddClickSupplier added.
     */
    @Override
    public void onRemoveClickSupplier(DashBoardDataResponse dashBoardDataResponse) {
        amount -= (dashBoardDataResponse.getAmount() + dashBoardDataResponse.getCommission() - dashBoardDataResponse.getPendingAmount());
        String amountText = String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(((double) amount) / 100.0), "Lei");
        infoActionAmount.setText(amountText);
        setButtonContinueView();
    }

    /**
     * After a grant the picker opens; otherwise the user is told the feature cannot be used.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_PERMISSIONS: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doBrowseFile();
                } else {
                    showAlertDialog(null, getResources().getString(R.string.permission_denied_cannot_use), null);

                }
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Saved invoice tap: processed at once with its stored identifier, amount minus pending and
     * commission, and the rename field shown.
     */
    @Override
    public void onSavedInvoice(DashBoardDataResponse dashBoardDataResponse) {
        mMenuItemToProcess = createMenuItemFromDashboard(dashBoardDataResponse);
        mMenuItemToProcess.setDashBoardItemConfigured(true);
        mMenuItemToProcess.setAmount(dashBoardDataResponse.getAmount() - dashBoardDataResponse.getPendingAmount());
        mMenuItemToProcess.setCommission(dashBoardDataResponse.getCommission());
        btnEditName.setVisibility(View.GONE);
        billCustomDescription.setText("");
        layoutEditName.setVisibility(View.VISIBLE);
        sendProcessProductRequest(mMenuItemToProcess.getBarcode());

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Same as cleaningProvider, for the OTHER group.
     */
    @Override
    public void othersProvider() {
        if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentProviders.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
        callSearchOpId(GlobalData.BILLPAY_FILTERS.OTHER);
    }

    /**
     * Card payment. productId -1 with dashID null or -1 pays the multiple list; anything else pays
     * one bill. The matching button is passed to inactivateReactivateButton first.
     */
    @Override
    protected void payAction(Boolean isCardSaved, Integer processorId, int productId, int amountToSend, Integer dashID, String productName, List<AdditionalDataResponse> additionalDataRequests, Double commission, int serviceId, String paymentToken) {
        super.payAction(isCardSaved, processorId, productId, amountToSend, dashID, productName, additionalDataRequests, commission, serviceId, paymentToken);
        if (productId == -1 && (dashID == null || dashID == -1)) {
            inactivateReactivateButton(binding.contentPayMultiple.viewBtn);
            payMultipleBills(processorId, isCardSaved, null);
        } else {
            inactivateReactivateButton(actionBtnPay);
            paySingleTransactionBill(productId, amountToSend, dashID, processorId, isCardSaved, productName, null);
        }
    }

    /**
     * Token payment. It splits the same way as payAction, using the values the base screen kept
     * from the pay flow, with no saved card.
     */
    @Override
    protected void payActionGoogle(String paymentToken) {
        super.payActionGoogle(paymentToken);
        if (getProductId() == -1 && (getDashId() == null || getDashId() == -1)) {
            payMultipleBills(getProcessorId(), false, paymentToken);
        } else {
            paySingleTransactionBill(getProductId(), getAmountInCents(), getDashId(), getProcessorId(), false, getProductName(), paymentToken);
        }
    }

    public void setDeleteCaseSupplier(boolean deleteCaseSupplier) {
        this.deleteCaseSupplier = deleteCaseSupplier;
    }

    public void setRefreshFromResult(boolean refreshFromResult) {
        this.refreshFromResult = refreshFromResult;
    }

    public void setScreenFlowStatus(int screenFlowStatus) {
        this.screenFlowStatus = screenFlowStatus;
    }

    public void setTotalAmountToProcess(int totalAmountToProcess) {
        this.totalAmountToProcess = totalAmountToProcess;
    }

    public void setTotalAmountToProcessGoogle(int totalAmountToProcessGoogle) {
        this.totalAmountToProcessGoogle = totalAmountToProcessGoogle;
    }

    public void setTypeLocalExt(String typeLocalExt) {
        this.typeLocalExt = typeLocalExt;
    }

    /**
     * Views are built in init.
     */
    @Override
    protected void setupViews() {
        init();
    }

    /**
     * Same as cleaningProvider, for the APA group.
     */
    @Override
    public void waterProvider() {
        if (sheetContentProviders.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetContentProviders.setState(BottomSheetBehavior.STATE_EXPANDED);

        }
        callSearchOpId(GlobalData.BILLPAY_FILTERS.APA);
    }
}
