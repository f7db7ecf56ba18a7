/*
 * Hosts the plane ticket web page in a WebView and links it to the app's native payment flow. The
 * page calls the bridge's pay() with an order JSON, which starts a currency conversion. The
 * conversion observer then moves through card selection, the currency dialog and the base class
 * pay flow. payAction passes the result to sendPayPlane, and the travel request observer either
 * opens a 3-D Secure page under PAY_PLANE_3DS or shows a status dialog. File inputs on the page go
 * to the gallery or the camera, and the pending WebView callback stays in mFilePathCallback until
 * onActivityResult or a permission denial answers it.
 */
package com.fenritec.screens.home.menu.planeTickets;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.ResponsePlaneJs;
import com.fenritec.api.request.RequestCardType;
import com.fenritec.api.request.TravelCurrencyRequest;
import com.fenritec.api.request.travel.TravelRequest;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.CardResponse;
import com.fenritec.api.response.RCA.RcaResponse;
import com.fenritec.api.response.ResponseCardType;
import com.fenritec.api.response.TravelCurrencyResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityPlaneTicketsBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.repository.TravelCurrencyRepository;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.dialogs.CurrencyPickDialog;
import com.fenritec.view.dialogs.PaymentDialog;
import com.fenritec.view.dialogs.SelectCardDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public class PlaneWebActivity extends BasePayScreenActivity
{
    /**
     * Request code for the 3-D Secure web view opened by the travel request observer; its result
     * is handled in onActivityResult.
     */
    private static final int PAY_PLANE_3DS = 1001;
    private final static String TAG = "PlaneWebActivity";
    /**
     * Request codes for the two file chooser routes. onActivityResult handles both in the same
     * way.
     */
    private static final int GALLERY_REQUEST = 2;
    private static final int CAMERA_REQUEST = 3;
    /**
     * Matched in onRequestPermissionsResult after GetImageFromCamera asks for the camera
     * permission.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;

    /**
     * FileProvider URI of the temporary file that getPhotoUri creates. The camera writes to it,
     * and it is returned to the page when the camera result carries no data.
     */
    private Uri photoURI = null;
    /**
     * Pending file chooser callback from the page. Every exit path passes it a value (null for
     * cancel or failure) and then clears it, so the page's file input is always answered.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    private ActivityPlaneTicketsBinding binding;
    private WebView webView;
    /**
     * Raw order JSON from the most recent pay() call. It is stored before validation and read
     * again when the currency conversion answers.
     */
    public String dataReceivedJson;
    /**
     * Parsed form of dataReceivedJson. setSelectCurrency reads its price and currency code, so it
     * must be set before that dialog opens.
     */
    public ResponsePlaneJs dataDeserialized;
    /**
     * Kept as a field so that cancelling the currency dialog can reopen the same card selector.
     */
    private SelectCardDialog selectCardDialog;

    /**
     * Tells a currency dialog closed by its pay button apart from a cancelled one.
     * setSelectCurrency resets it each time the dialog is opened.
     */
    private boolean flagClickPay;
    /**
     * Main thread handler. Bridge methods run on a WebView background thread, so any view or
     * WebView work they do is posted here.
     */
    private Handler handler;

    @Inject
    RCATravelDataHandler repository;

    @Inject
    IntentStarter intentStarter;

    @Inject
    TravelCurrencyRepository currencyRepository;

    @Inject
    CreditCardRepo creditCardRepo;

    EuplatescWebviewClient euplatescWebviewClient;

    @Override
    protected void injectDependencies()
    {
        // Builds the component from the application's components and fills the @Inject fields,
        // which onCreate uses right away.
        DaggerPlaneActivityComponent.builder().appComponentRepo(QrShop.getAppComponentRepo())
                .appComponent(QrShop.get(this).getAppComponent()).build().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode)
        {
            case GALLERY_REQUEST:
            case CAMERA_REQUEST:
                // Stays null unless a usable result is found; null tells the page the selection
                // was cancelled.
                Uri[] results = null;
                // Check that the response is a good one
                if (resultCode == RESULT_OK)
                {
                    // A camera that writes to EXTRA_OUTPUT can return no intent, so the prepared
                    // photoURI becomes the result.
                    if (intent == null)
                    {
                        // If there is not data, then we may have taken a photo
                        results = new Uri[]{photoURI};
                    }
                    else
                    {
                        // Gallery picks return the chosen item's URI as the data string, and it is
                        // passed on as the single result.
                        if (intent.getDataString() != null)
                        {
                            String dataString = intent.getDataString();
                            if (dataString != null)
                            {
                                results = new Uri[]{Uri.parse(dataString)};
                            }
                        }
                        else if (requestCode == CAMERA_REQUEST && photoURI != null)
                        {
                            results = new Uri[]{photoURI};
                        }
                    }
                }
                // The callback is answered even when results is null, so a cancelled or failed
                // pick still ends the page's chooser. It is then cleared so the next chooser
                // starts fresh.
                if (mFilePathCallback != null)
                {
                    mFilePathCallback.onReceiveValue(results);
                }
                mFilePathCallback = null;
                break;

            case PAY_PLANE_3DS:
                // A successful 3-D Secure page ends this screen. Its outcome is shown by the
                // screen that opened it.
                if (resultCode == RESULT_OK)
                {
                    // operation was succesfull
                    finish();
                }
                else
                {
                    try
                    {
                        // The only cancel result acted on is one whose action is "Feedback
                        // negativ", which opens suggestions. Any other cancel leaves the ticket
                        // page open.
                        if (resultCode == RESULT_CANCELED && intent != null && intent.getAction() != null && intent.getAction().equals("Feedback negativ"))
                        {
                            intentStarter.gotoSuggestionsActivity(this);
                            finish();
                        }
                    }
                    catch (Exception e)
                    {
                        // If reading the result throws, it is logged and the screen closes rather
                        // than staying in an unknown state.
                        ExceptionHandler.logD(TAG,e);
                        finish();
                    }
                }
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setupViews()
    {
        handler = new Handler(Looper.getMainLooper());
        webView = binding.paymentwebviewWebview;

        euplatescWebviewClient = new EuplatescWebviewClient();
        webView.setWebViewClient(euplatescWebviewClient);
        webView.setWebChromeClient(new ChromeClient());

        webView.setVerticalScrollBarEnabled(false);
        // JavaScript must stay enabled because the page drives the whole purchase through the
        // bridge registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // Passing true also removes disk cached files, so the ticket page is fetched again each
        // time the screen opens.
        webView.clearCache(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundColor));

        WebView.setWebContentsDebuggingEnabled(false);
        // The page reaches the bridge under the name I24Pay. Only methods marked
        // @JavascriptInterface are visible to its scripts.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "I24Pay");

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The stored app language goes into the query. For a stored language of en, for example,
        // the page loads with ?lang=en appended.
        String url = GlobalData.PLANE_TICKETS_URL + "?lang=" + PrefsManager.getInstance(this).getKeyLanguage();
        webView.loadUrl(url);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Shows the web loading indicator, passing 5000 as the duration, the same way the page's
        // showLoading does.
        showProgressWeb(5000);
    }

    /**
     * WebViewClient sub-class
     */
    private class EuplatescWebviewClient extends WebViewClient
    {
        public void close()
        {
            finish();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
        {
            // Returning false lets the WebView load every navigation itself. Pages leave the app
            // only through the bridge's openBrowser.
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslHandler, SslError error)
        {
            // Any certificate error cancels the load. The progress is hidden so the indicator does
            // not stay up, and no error text is shown for this case.
            sslHandler.cancel();
            hideProgressWeb();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // Clears an error message left from an earlier failed load whenever a new page starts.
            binding.errorText.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            super.onReceivedError(view, request, error);

            hideProgressWeb();
            // Only a host lookup failure shows the inline error, with the error's description
            // placed into the cannot_load_page format. Other errors only hide the progress.
            if (error != null && error.getErrorCode() == ERROR_HOST_LOOKUP)
            {
                binding.errorText
                        .setText(String.format(getBaseContext().getResources()
                                        .getString(R.string.cannot_load_page),
                                error.getDescription()));
                binding.errorText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Methods here are called from page scripts on a WebView thread. Those that touch views or the
     * WebView post their work to the main handler.
     */
    private class JavaScriptInterface
    {
        Context mContext;

        JavaScriptInterface(Context c)
        {
            mContext = c;
        }

        @JavascriptInterface
        public void getMyAccount()
        {
        }

        @JavascriptInterface
        public void showMessage(String toast)
        {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void close()
        {
            finish();
        }

        @JavascriptInterface
        public void openBrowser(String url)
        {
            // The check runs inside the posted block because webView.getUrl must be called on the
            // UI thread.
            handler.post(() ->
            {
                // Acts only while the WebView shows a page on the ticket site's host and scheme,
                // so a page reached by navigating elsewhere cannot open external intents.
                if (!isPlaneTicketsPage())
                {
                    return;
                }
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try
                {
                    startActivity(browse);
                }
                catch (ActivityNotFoundException e)
                {
                    // No installed app can open the URL, so a dialog shows the URL inside the
                    // error text.
                    showAlertDialog(null, String.format(getResources().getString(R.string.error_no_application_to_handle_intent), url), null);
                }
            });
        }

        @JavascriptInterface
        public void showLoading(int duration)
        {
            handler.post(() -> showProgressWeb(duration));
        }

        @JavascriptInterface
        public void hideLoading()
        {
            // Both calls go through the same main thread handler, so a showLoading posted before
            // this call always runs before the hide.
            handler.postDelayed(() -> hideProgressWeb(), 100);
        }

        @JavascriptInterface
        public void pay(String dataJson)
        {
            try
            {
                // Stored before the check, so even an empty payload replaces the previous order.
                dataReceivedJson = dataJson;
                if (dataJson == null || dataJson.isEmpty())
                {
                    handler.post(() -> showAlertDialog(null, getResources().getString(R.string.error_issue_ticket), null));
                    ExceptionHandler.logD(TAG,"pay(): [" + null + "]");
                }
                else
                {
                    handler.post(() ->
                    {
                        if (!isPlaneTicketsPage())
                        {
                            return;
                        }
                        trackEventCampaign(PlaneWebActivity.this, "travel_pay_view", new Bundle());
                        // convertStringJsonObject returns an empty object for malformed JSON. Gson
                        // returns null for the literal null, which is why the null check below is
                        // still needed.
                        dataDeserialized = convertStringJsonObject(dataReceivedJson);

                        if (dataDeserialized != null)
                        {
                            // Starts converting the order price. The answer goes to the
                            // setTravelCurrencyRepo observer, which continues with setSelectCard.
                            currencyRepository.getCurrency(PlaneWebActivity.this, new TravelCurrencyRequest(dataDeserialized.getPrice()));
                        }
                    });
                }
            }
            catch (Exception ex)
            {
                // Any exception while handling the payload shows the ticket error instead of
                // leaving the page waiting.
                handler.post(() -> showAlertDialog(null, getResources().getString(R.string.error_issue_ticket), null));
                ExceptionHandler.logD(TAG,ex);
            }
        }
    }

    /**
     * Compares only host (ignoring case) and scheme. A page on the same host with a different path
     * passes, while the same host over another scheme fails. A WebView with no loaded URL, or a
     * base URL without a host or scheme, gives false.
     */
    private boolean isPlaneTicketsPage()
    {
        String current = webView.getUrl();
        if (current == null)
        {
            return false;
        }
        Uri base = Uri.parse(GlobalData.PLANE_TICKETS_URL);
        Uri page = Uri.parse(current);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme());
    }

    /**
     * Never throws. A parsing failure gives a new empty ResponsePlaneJs, and a null or JSON null
     * input gives null.
     */
    public static ResponsePlaneJs convertStringJsonObject(String jsonInString)
    {
        try
        {
            return new Gson().fromJson(jsonInString, ResponsePlaneJs.class);
        }
        catch (Exception e)
        {
            return new ResponsePlaneJs();
        }
    }

    public class ChromeClient extends WebChromeClient
    {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams)
        {
            // A chooser still pending is answered with null before it is replaced, so the earlier
            // request is not left open.
            if (mFilePathCallback != null)
            {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            boolean captureEnabled = fileChooserParams.isCaptureEnabled();
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            for (String acceptType : acceptTypes)
            {
                if (acceptType.toLowerCase().contains("video"))
                {
                    captureEnabled = true;
                }
            }

            if (captureEnabled)
            {
                // The photo file must be prepared first. startActionTakePicture launches only when
                // photoURI is set, including after the permission prompt returns.
                getPhotoUri();
                GetImageFromCamera();
            }
            else
            {
                GetImageFromLibrary();
            }
            // Returning true tells the WebView that this activity will answer filePathCallback
            // itself.
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE)
        {
            // A grant continues straight to the capture, using the photoURI prepared before the
            // request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                startActionTakePicture();
            }
            else
            {
                // On denial the pending chooser is answered with null so the page's file input
                // completes.
                Toast.makeText(this, getResources().getString(R.string.permission_denied_cannot_use), Toast.LENGTH_LONG).show();
                if (mFilePathCallback != null)
                {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = null;
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the subscriptions this activity holds on each of the three repositories.
        repository.releaseSubscriptions(this);
        currencyRepository.releaseSubscriptions(this);
        creditCardRepo.releaseSubscriptions(this);
    }

    private void GetImageFromLibrary()
    {
        // The picked image comes back under GALLERY_REQUEST, and onActivityResult reads it from
        // the data string.
        Intent getGalleryImageIntent = new Intent(Intent.ACTION_PICK);
        getGalleryImageIntent.setType("image/*");

        try
        {
            startActivityForResult(getGalleryImageIntent, GALLERY_REQUEST);
        }
        catch (ActivityNotFoundException ctx)
        {
            Toast.makeText(this, getResources().getString(R.string.service_unavailable), Toast.LENGTH_LONG).show();
        }
    }

    private void GetImageFromCamera()
    {
        // Without the camera permission, the request is made asynchronously and the flow continues
        // in onRequestPermissionsResult.
        if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
        }
        else
        {
            startActionTakePicture();
        }
    }

    private void startActionTakePicture()
    {
        if (photoURI != null)
        {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full image to photoURI instead of returning it in the result
            // intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            try
            {
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
            catch (ActivityNotFoundException ctx)
            {
                Toast.makeText(this, getResources().getString(R.string.service_unavailable), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void getPhotoUri()
    {
        File photoFile = null;
        try
        {
            photoFile = createImageFile();
        }
        catch (IOException ex)
        {
            // no file, photoURI stays unchanged
        }
        if (photoFile != null)
        {
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws.
            photoURI = FileProvider.getUriForFile(this, "com.fenritec.fileprovider", photoFile);
        }
    }

    private File createImageFile() throws IOException
    {
        // Builds a name from the yyyyMMdd_HHmmss time. createTempFile adds a unique suffix and the
        // .jpg extension, so calls within the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onBackPressed()
    {
        handler.post(() ->
        {
            // The page's back_press() decides. evaluateJavascript returns a JSON encoded value, so
            // a false return gives the string false. A missing function or an undefined result
            // gives null. Either of these lets the system back action run, while any other value
            // means the page handled back itself.
            webView.evaluateJavascript("back_press()", value ->
            {
                try
                {
                    if (value != null && value.equalsIgnoreCase("false"))
                    {
                        super.onBackPressed();
                    }
                    else if (value == null || value.equals("null"))
                    {
                        super.onBackPressed();
                    }
                }
                catch (Exception e)
                {
                    // If the callback throws, the normal back action still runs so the user is not
                    // stuck on the page.
                    super.onBackPressed();
                }
            });
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityPlaneTicketsBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

        // Observers are attached before the card type request is sent. The request's answer fills
        // GlobalData.cardTypesList, which setSelectCard uses later.
        setAddTravelRequest();
        setTravelCurrencyRepo();
        setCardTypes();
        getCardTypes();
    }

    private void getCardTypes()
    {
        creditCardRepo.getCardType(this, new RequestCardType(getSessionInstance(), "PLANE_TICKETS", "PLANE_TICKETS"));
    }

    private void setAddTravelRequest()
    {
        // LOADING shows progress and ERROR shows a failed ticket status with the feedback option.
        // SUCCESS with an empty url3Ds is shown as paid, using the response's message. A non-empty
        // url3Ds opens the 3-D Secure page, whose result returns under PAY_PLANE_3DS.
        repository.getTravelLiveData().observe(this, resource ->
        {
            if (resource != null)
            {
                if (resource.getState() == ResourceUtil.State.LOADING)
                {
                    showProgressWeb(0);
                }
                else if (resource.getState() == ResourceUtil.State.ERROR)
                {
                    hideProgressWeb();
                    showDialogTicketStatus(false, resource.getMessage(), true);
                }
                else if (resource.getState() == ResourceUtil.State.SUCCESS)
                {
                    RcaResponse response = resource.getData();
                    hideProgressWeb();
                    if (response != null)
                    {
                        if (response.getUrl3Ds() == null || response.getUrl3Ds().isEmpty())
                        {
                            showDialogTicketStatus(true, response.getErrorMessage(), false);
                        }
                        else
                        {
                            intentStarter.goToGenericWebView(this, "travel", response.getUrl3Ds(), PAY_PLANE_3DS, getResources().getString(R.string.payment_processing));
                        }
                    }
                    else
                    {
                        // A SUCCESS state with no data is treated as a failed ticket issue.
                        showAlertDialog(null, getResources().getString(R.string.error_issue_ticket), null);
                    }
                }
                else if (resource.getState() == ResourceUtil.State.COMPLETED)
                {
                    hideProgressWeb();
                }
            }
        });
    }

    private void setCardTypes()
    {
        // The loading indicator and error dialog appear only when isShowLoadingCardType is set,
        // which setSelectCard does when no card types were known. ERROR and COMPLETED both refresh
        // the card shown on screen.
        creditCardRepo.getCardTypeLiveData().observe(PlaneWebActivity.this, resource ->
        {
            if (resource != null)
            {
                if (resource.getState() == ResourceUtil.State.LOADING)
                {
                    if (isShowLoadingCardType())
                    {
                        showProgress();
                    }
                }
                else if (resource.getState() == ResourceUtil.State.ERROR)
                {
                    if (isShowLoadingCardType())
                    {
                        hideProgress();
                        showAlertDialog(null, resource.getMessage(), null);
                    }
                    setCardDataToScreen(isFlagNoCardFlow());
                }
                else if (resource.getState() == ResourceUtil.State.SUCCESS)
                {

                    ResponseCardType response = resource.getData();
                    if (response != null)
                    {
                        // Stores the allowed processor IDs globally. setSelectCard and the
                        // currency cancel handler read this list.
                        GlobalData.cardTypesList = response.getProcessorsIds();
                    }
                    else
                    {
                        if (isShowLoadingCardType())
                        {
                            showAlertDialog(null, getResources().getString(R.string.generic_error_message_code), null);
                        }
                    }
                }
                else if (resource.getState() == ResourceUtil.State.COMPLETED)
                {
                    if (isShowLoadingCardType())
                    {
                        hideProgress();
                    }
                    setCardDataToScreen(isFlagNoCardFlow());
                }
            }
        });
    }

    private void sendPayPlane(String cardToken, String reference, double amount, Boolean saveCard)
    {
        repository.addTravelRequest(this, new TravelRequest(getSessionInstance(), cardToken, reference, amount, getCardId(), getProcessorId(), saveCard));
    }

    /**
     * Chooses how the user pays. With no known card types there is no processor. With types known
     * but no saved card of those types, the first type becomes the processor. Otherwise the card
     * selector opens. For example, with types [3, 5] and saved cards of types 5 and 7, only the
     * type 5 card is offered.
     */
    private void setSelectCard(String dataReceived, double amountRon)
    {
        if (GlobalData.cardTypesList == null || GlobalData.cardTypesList.isEmpty())
        {
            setShowLoadingCardType(true);
            setProcessorId(null);
            setCardId(null);
            setFlagNoCardFlow(false);
            setSelectCurrency(dataReceived, amountRon);
        }
        else
        {
            List<CardResponse> cards = new ArrayList<>();
            if (GlobalData.getCardData() != null && !GlobalData.getCardData().isEmpty())
            {
                // A card is added once for each matching ID, so a processor ID listed twice adds
                // the same card twice.
                for (CardResponse card : GlobalData.getCardData())
                {
                    for (Integer processorId : GlobalData.cardTypesList)
                    {
                        if (Objects.equals(card.getCardType(), processorId))
                        {
                            cards.add(card);
                        }
                    }
                }
            }
            if (cards.isEmpty())
            {
                setFlagNoCardFlow(false);
                setProcessorId(GlobalData.cardTypesList.get(0));
                setCardId(null);
                setSelectCurrency(dataReceived, amountRon);
            }
            else
            {
                // Picking a card or the no-card option continues to the currency dialog. The
                // no-card option also sets its processor and the no-card flag. Dismissing the
                // selector only refreshes the card display.
                selectCardDialog = new SelectCardDialog(this, creditCardRepo);
                selectCardDialog.setActionListener(new SelectCardDialog.ActionDialogListener()
                {
                    @Override
                    public void dismissSelectorCard()
                    {
                        setCardDataToScreen(isFlagNoCardFlow());
                    }

                    @Override
                    public void onSelectCard()
                    {
                        setFlagNoCardFlow(false);
                        setSelectCurrency(dataReceived, amountRon);
                    }

                    @Override
                    public void onNoCardAction(Integer processorId)
                    {
                        setFlagNoCardFlow(true);
                        setProcessorId(processorId);
                        setSelectCurrency(dataReceived, amountRon);
                    }
                });
                try
                {
                    selectCardDialog.show();
                }
                catch (Exception e)
                {
                    ExceptionHandler.logD(TAG,e);
                }
            }
        }
    }

    private void setSelectCurrency(String dataReceived, double amountRon)
    {
        CurrencyPickDialog currencyPickDialog = new CurrencyPickDialog(this);
        // Needs dataDeserialized from pay(). The currency code goes through String.valueOf, so a
        // null code becomes the text null.
        currencyPickDialog.setCurrency(String.valueOf(dataDeserialized.getCurrencyCode()));
        currencyPickDialog.setAmountEur(dataDeserialized.getPrice());
        currencyPickDialog.setAmountRon(amountRon);
        currencyPickDialog.setTextButton();
        flagClickPay = false;
        currencyPickDialog.setActionListener(new CurrencyPickDialog.ActionDialogListener()
        {
            @Override
            public void onSelectedCurrency(String currency)
            {
            }

            @Override
            public void onCancelCurrency()
            {
                // Cancelling the currency dialog returns the user to the card selector, but only
                // when it was not closed by pay, the selector exists and is hidden, and matching
                // card data still exists.
                if (!flagClickPay && selectCardDialog != null && !selectCardDialog.isShowing())
                {
                    if (GlobalData.cardTypesList != null && !GlobalData.cardTypesList.isEmpty() && GlobalData.getCardData() != null && !GlobalData.getCardData().isEmpty())
                    {
                        try
                        {
                            selectCardDialog.show();
                        }
                        catch (Exception e)
                        {
                            ExceptionHandler.logD(TAG,e);
                        }
                    }
                }
            }

            @Override
            public void onPayButton(String currency, double amountFinal)
            {
                // Set before the pay flow starts, so a cancel callback that follows does not
                // reopen the card selector.
                flagClickPay = true;
                showPayFlowPlane(amountFinal, currency, dataReceived);
            }
        });
        currencyPickDialog.show();
    }

    private void setTravelCurrencyRepo()
    {
        // Only ERROR and SUCCESS are handled. A successful conversion passes the amount in RON and
        // the stored order JSON on to card selection.
        currencyRepository.getTravelCurrencyLiveData().observe(PlaneWebActivity.this, resource ->
        {
            if (resource != null)
            {
                if (resource.getState() == ResourceUtil.State.ERROR)
                {
                    showAlertDialog(null, resource.getMessage(), null);
                }
                else if (resource.getState() == ResourceUtil.State.SUCCESS)
                {
                    TravelCurrencyResponse response = resource.getData();
                    if (response != null)
                    {
                        double amountRon = response.getValueInRon();
                        setSelectCard(dataReceivedJson, amountRon);
                    }
                    else
                    {
                        showAlertDialog(null, getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                }
            }
        });
    }

    /**
     * Two combinations reach this method. (true, false) means paid: button 1 returns RESULT_OK
     * with STATUS_BUY_ACTION 0, and button 2 returns it with 3. (false, true) means failed: the
     * feedback label is used, button 1 returns RESULT_CANCELED, and button 2 opens suggestions.
     */
    private void showDialogTicketStatus(boolean isPaySuccess, String message, boolean isPayUnsuccessful)
    {
        String leftBtnText = getResources().getString(R.string.see_ticket);

        if (!isPaySuccess && isPayUnsuccessful)
        {
            leftBtnText = getResources().getString(R.string.feedback_btn_txt);
        }

        Bundle bundle;

        // Logs travel_pay for a success and travel_pay_error otherwise, each with an empty bundle.
        if (isPaySuccess)
        {
            bundle = new Bundle();
            trackEventCampaign(this, "travel_pay", bundle);
        }
        else
        {
            bundle = new Bundle();
            trackEventCampaign(this, "travel_pay_error", bundle);
        }

        showDialogPayment(isPayUnsuccessful,
                null,
                message,
                getResources().getString(R.string.home_tab),
                leftBtnText,
                isPaySuccess,
                new PaymentDialog.ActionDialogListener()
                {
                    @Override
                    public void onButton1Action()
                    {
                        Intent intent = new Intent();
                        // Any result that is not a clean success closes with RESULT_CANCELED.
                        if (!isPaySuccess || isPayUnsuccessful)
                        {
                            setResult(RESULT_CANCELED, intent);
                        }
                        else
                        {
                            intent.putExtra("STATUS_BUY_ACTION", 0);
                            setResult(RESULT_OK, intent);
                        }

                        finish();
                    }

                    @Override
                    public void onButton2Action()
                    {
                        // Only a clean success reports status 3. Every other outcome sends the
                        // user to suggestions before closing.
                        if (isPaySuccess && !isPayUnsuccessful)
                        {
                            Intent intent = new Intent();
                            intent.putExtra("STATUS_BUY_ACTION", 3);
                            setResult(RESULT_OK, intent);
                        }
                        else
                        {
                            intentStarter.gotoSuggestionsActivity(PlaneWebActivity.this);
                        }

                        finish();
                    }
                });
    }

    @Override
    protected void payAction(Boolean isPaySuccess, Integer transactionId, int activityId, int payType, Integer selectedCardId,
                             String paRes, List<AdditionalDataResponse> additionalData, Double amountEur, int status, String errorMessage)
    {
        // Runs the base handling first, then posts the travel request through sendPayPlane. The
        // outcome arrives in the setAddTravelRequest observer.
        super.payAction(isPaySuccess, transactionId, activityId, payType, selectedCardId, paRes, additionalData, amountEur, status, errorMessage);
        sendPayPlane(paRes, errorMessage, amountEur, isPaySuccess);
    }
}
