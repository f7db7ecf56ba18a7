/*
 * Registers the user for a discounted-ticket category by sending the API a code taken from a
 * manual entry screen or a web page. The starting intent supplies the action, operator id and
 * social category; the action picks the toolbar title and texts. The next button opens manual
 * entry with request code 100, the continue button opens the web page with 22. onActivityResult
 * wraps the returned text as a QR Result and handleResult sends it as a RegisterStudentRequest.
 * The repository's LiveData, observed from onCreate, drives progress and dialogs, and its
 * subscriptions are released in onDestroy.
 */
package com.fenritec.screens.home.menu.transport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.RegisterStudentRequest;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityDiscountedTicketBinding;
import com.fenritec.repository.RegisterStudentRepository;
import com.fenritec.screens.qrScanner.ManualEnterCodeActivity;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ScanCodeHolder;
import com.fenritec.view.CustomToolbarSecondary;

import javax.inject.Inject;

/**
 * Activitatea pentru a raporta in API inregistrarea unui elev
 */
public class DiscountedTicketsEleviIntermActivity extends BaseActivity {
    private static final String TAG = "DiscountedTicketsEleviIntermActivity";
    private final String suffix = "reduse";
    @Inject
    IntentStarter intentStarter;
    /**
     * Set in onCreate; the next button falls back to the base context if it is still null.
     */
    Context mContext = null;
    /**
     * the action to be done: Student, Elev, anything else is handled as administrative
     */
    private String action = "";
    CheckBox dontShowCheckbox;
    CustomToolbarSecondary toolbarSettings;
    private Result qrScanResult;
    @Inject
    RegisterStudentRepository repositoryStudent;
    private ActivityDiscountedTicketBinding binding;
    /**
     * Both default to 0 and are only filled from the starting intent; they go unchanged into every
     * request.
     */
    private int operatorId;
    private int socialCategory;

    @Inject
    ScanCodeHolder scanCodeHolder;

    public DiscountedTicketsEleviIntermActivity() {

    }

    /**
     * Reads the action, operator and social category from the starting intent
     */
    private void getExtra() {
        try {
            Intent intentBase = getIntent();
            if (intentBase != null) {
                // getStringExtra returns null when the extra is missing, replacing the empty
                // default, so later code compares against the literal or tests for null.
                action = intentBase.getStringExtra("action");
                operatorId = intentBase.getIntExtra("OPERATOR_ID", 0);
                socialCategory = intentBase.getIntExtra("SOCIAL_CATEGORY", 0);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Sends the registration request to the API
     *
     * @param request request obj
     */
    private void sendRegisterRequest(RegisterStudentRequest request) {
        repositoryStudent.registerStudent(this, request);
    }

    /**
     * Response from the API
     */
    private void setRegisterStudentRepo() {
        // Tied to this activity's lifecycle, so updates arrive only while it is started and the
        // observer is removed on destroy.
        repositoryStudent.getRegisterStudentLiveData().observe(this, message -> {
            if (message != null) {
                if (message.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (message.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    // Errors hide the progress and show the API message, leaving the screen open
                    // for another try.
                    showAlertDialog("", message.getMessage(), null);
                } else if (message.getState() == ResourceUtil.State.SUCCESS) {
                    // The payload is cast to Message. Its error-message text is shown, and
                    // dismissing that dialog finishes the activity; a null payload shows the
                    // no-internet title instead.
                    Message stringMessage = (Message) message.getData();

                    if (stringMessage != null) {
                        showAlertDialogDismiss(null, stringMessage.getErrorMessage(), null, this::finish);
                    } else {
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }

                } else if (message.getState() == ResourceUtil.State.COMPLETED) {
                    // Progress is hidden on COMPLETED; the SUCCESS branch does not hide it.
                    hideProgress();
                }
            }
        });
    }



    @Override
    protected void injectDependencies() {
        // The application object must be a QrShop, or the cast throws; a new component is built on
        // each call.
        DaggerDiscountedTicketsEleviIntermComponent.builder().appComponent(((QrShop) getApplication()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo()).build().inject(this);
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    /**
     * Handling the QR code result
     * @param scanResult result
     */
    public void handleResult(Result scanResult) {
        try {
            this.qrScanResult = scanResult;
            // Operator and category come from the starting intent, the code from the scan text.
            // Any exception, including one from a null scanResult, is logged and no request is
            // sent.
            RegisterStudentRequest request = new RegisterStudentRequest(operatorId, qrScanResult.getText(),
                    socialCategory, getSessionInstance());
            sendRegisterRequest(request);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent extras) {
        super.onActivityResult(requestCode, resultCode, extras);

        // 22 is the web page opened by onLinkPressed and 100 the manual entry screen opened by the
        // next button; a result other than RESULT_OK is ignored.
        if (requestCode == 22) {
            if (resultCode == RESULT_OK) {
                String webScanText = extras.getStringExtra("web_scan_code");
                if (webScanText != null) {
                    // Wraps the text as a QR-format Result with no result points so it follows the
                    // same path as a camera scan; getBytes uses the platform charset.
                    Result webScanResult = new Result(webScanText, webScanText.getBytes(),
                            null, BarcodeFormat.QR_CODE);
                    handleResult(webScanResult);
                }
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // The manual entry screen hands back a typed code, or the code of its web page.
                String webScanText = extras.hasExtra("web_scan_code") ? extras.getStringExtra("web_scan_code") : extras.getStringExtra("manual_entry_code");
                if (webScanText != null) {
                    Result webScanResult = new Result(webScanText, webScanText.getBytes(),
                            null, BarcodeFormat.QR_CODE);
                    handleResult(webScanResult);
                }
            }
        } else if (requestCode == GlobalData.StartActivityCodes.SCAN_ACTIVITY_CODE) {
            // Any result from the scanner screen, OK or not, closes this screen.
            finish();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read first so the action is known when the views are set up.
        getExtra();
        binding = ActivityDiscountedTicketBinding.inflate(getLayoutInflater());

        setContentViewNew(binding.getRoot());
        setRegisterStudentRepo();
        mContext = this;
    }

    @Override
    protected void setupViews() {
        //get components
        toolbarSettings = binding.toolbar;
        dontShowCheckbox = binding.dontShowCheckbox;

        //show the proper info depending the action
        if("Student".equalsIgnoreCase(action)) {
            toolbarSettings.setToolbarTitle(getResources().getString(R.string.ecran_transport_optiune_2_5));
            binding.discountDetails.setText(getResources().getString(R.string.txt_student_register));
            binding.infoRegister.setText(getResources().getString(R.string.btn_student_register));
        } else if("Elev".equalsIgnoreCase(action)) {
            toolbarSettings.setToolbarTitle(getResources().getString(R.string.ecran_transport_optiune_2_4));
            binding.discountDetails.setText(getResources().getString(R.string.txt_elev_register));
            binding.infoRegister.setText(getResources().getString(R.string.btn_elev_register));
        } else {
            toolbarSettings.setToolbarTitle(getResources().getString(R.string.ecran_transport_optiune_2_6));
            binding.discountDetails.setText(getResources().getString(R.string.txt_administrative_register));
            binding.infoRegister.setText(getResources().getString(R.string.btn_administrative_register));
        }

        //on back pressed close activity
        toolbarSettings.setOnBackPressedListener(this::finish);

        //open the manual code entry screen
        binding.btnNext.setOnClickListener(v -> {
            if(mContext == null) {
                mContext = getBaseContext();
            }
            Intent nextScreen = new Intent(mContext, ManualEnterCodeActivity.class);
            // A null action is left out, so the next screen sees no extra at all.
            if(action != null) {
                nextScreen.putExtra("action", action);
            }
            startActivityForResult(nextScreen, 100);
        });

        //set clickable link
        binding.discountDetails.setMovementMethod(LinkMovementMethod.getInstance());

        //open web
        binding.btnContinue.setOnClickListener(v -> {
            onLinkPressed();
        });

    }

    /**
     * On link pressed
     */
    public void onLinkPressed() {
        // Request code 22 sends the page's returned code through onActivityResult to handleResult.
        intentStarter.goToEleviIasiWebView(this, GlobalData.ELEVI_IASI_URL, "", 22);
    }

    @Override
    protected void onDestroy() {
        // Released before the base class teardown, pairing with the observation started in
        // onCreate.
        repositoryStudent.releaseSubscriptions(this);
        super.onDestroy();
    }
}
