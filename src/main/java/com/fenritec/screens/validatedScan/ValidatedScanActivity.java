/*
 * Shows the products from the last universal scan response, counts down the time the offer is
 * valid and sends the chosen product on to a payment screen. Dependencies come from
 * DaggerValidatedScanComponent in injectDependencies. onCreate inflates the layout and starts
 * observing log requests. setupViews then wires the views and the adapter, and reads the product
 * list, footer text and timer from the response held in scanCodeHolder. Row taps arrive through
 * onOptionsItemPressed and are sent to IntentStarter according to the product type. The countdown
 * and the progress animation are stopped on negative feedback, for product types 7, 8 and 10, and
 * in onDestroy.
 */
package com.fenritec.screens.validatedScan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.request.SendLogRequest;
import com.fenritec.api.response.ProcessQrResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityValidatedscanBinding;
import com.fenritec.repository.LogRequestRepository;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ScanCodeHolder;
import com.fenritec.view.CircularProgressTimer;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

public class ValidatedScanActivity extends BasePayScreenActivity implements
        OptionsItemAdapter.OptionsItemActions {
    private static final String TAG = ValidatedScanActivity.class.getSimpleName();

    @Inject
    ScanCodeHolder scanCodeHolder;

    @Inject
    LogRequestRepository repositoryLog;

    @Inject
    IntentStarter intentStarter;

    /**
     * Products from the scan response; assigned in setupViews only when the response has at least
     * one product.
     */
    private List<ProcessQrResponse.BaseUniversalScanProduct> tiketsList;
    /**
     * Becomes true once setUpRecyclerView has run; isRvAmountSet and onOfferOkButtonPressed do
     * nothing until then.
     */
    private boolean isRecyclerViewSet=false;

    private CountDownTimer countDownTimer;

    /**
     * Read from the plateNumberExtra intent extra, if present, and passed on only for products of
     * type 1.
     */
    private String manualPlateNumber;
    private OptionsItemAdapter optionsItemAdapter;
    private String type;
    private String code;

    private TextView countLottieText;

    private ActivityValidatedscanBinding binding;

    TextView headerTw;
    TextView offerTitleTw;
    TextView countDownTimerTw;
    TextView countDownTimerLabelTw;
    RecyclerView recyclerView;
    View frameValidate;
    View frame_connecting;
    private CircularProgressTimer progressTimer;

    /**
     * Formats elapsed milliseconds as minutes and seconds; for example, 75000 becomes 1:15.
     */
    SimpleDateFormat sdf =  new SimpleDateFormat("m:ss",
            Locale.getDefault());

    {
        // UTC keeps the millisecond count from being shifted by the device's time zone offset when
        // it is formatted as a time of day.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Exceptions from cancel are logged rather than rethrown, so the callers that tear down go on
     * to their next steps.
     */
    private void cancelTimer() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Returns the response's footer text, or an empty string when there is no response or no
     * footer.
     */
    private String getBottomTextForPay(
            ProcessQrResponse.BaseUniversalScanProduct product
    ) {
        if (scanCodeHolder.getUnivScanResponse() != null
                && scanCodeHolder.getUnivScanResponse().getFooterText() != null
                && !scanCodeHolder.getUnivScanResponse().getFooterText()
                .isEmpty()) {
            return scanCodeHolder.getUnivScanResponse().getFooterText();
        }
        return "";
    }

    public interface CountDownFinishListener {
        void onFinish();
    }

    /** показ/скрытие списка продуктов */
    private void isRvAmountSet(boolean isShow) {
        if (isShow) {
            if (isRecyclerViewSet && recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (isRecyclerViewSet && recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps the event name and the current session in a SendLogRequest and hands it to the
     * repository.
     */
    private void sendLogRequest(String type) {
        repositoryLog.sendLogRequest(this, new SendLogRequest(type,
                getSessionInstance()));
    }

    /**
     * Colors the progress timer's background and title yellow; any exception is logged instead of
     * propagating.
     */
    private void setCardOptions() {
        try {
            optionsItemAdapter.filter(false);
            progressTimer.setmBackgroundColorPaint(ContextCompat.getColor(this, R.color.yellowColor));
            progressTimer.setTitleColor(ContextCompat.getColor(this, R.color.yellowColor));
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Ties the progress indicator to the repository's log LiveData for this activity's lifecycle:
     * LOADING shows it, ERROR and COMPLETED hide it, and a null resource changes nothing.
     */
    private void setLogRequest() {
        repositoryLog.getLogLiveData().observe(
                this,
                listResource -> {
                    if (listResource != null) {
                        if (listResource.getState() == ResourceUtil.State.LOADING) {
                            showProgress();
                        } else if (listResource.getState() == ResourceUtil.State.ERROR) {
                            hideProgress();
                        } else if (listResource.getState() == ResourceUtil.State.COMPLETED) {
                            hideProgress();
                        }
                    }
                });
    }

    /**
     * Must run before setUpRecyclerView, which calls updateList on the adapter created here; the
     * activity itself receives the row taps.
     */
    private void setUpRvAdapter() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL,
                        false);
        optionsItemAdapter = new OptionsItemAdapter(this);
        optionsItemAdapter.setOptionsItemActions(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(optionsItemAdapter);
    }

    @Override
    protected void injectDependencies() {
        // Builds a new component on each call, pairing the app-level AppComponent with the static
        // AppComponentRepo, and fills the @Inject fields above.
        DaggerValidatedScanComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits of the request code are compared with 1. OK and CANCELED are passed
        // on to the caller and close this screen; any other result code leaves it open.
        if ((requestCode & 0xffff) == 1) {
            try {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (resultCode == RESULT_CANCELED) {
                    setResult(RESULT_CANCELED, new Intent());
                    finish();
                }
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onBuyWithCounterContainerPressed(
            ProcessQrResponse.BaseUniversalScanProduct product
    ) {
        // Passes the raw scan code, the plate number and the product's ticket code, then finishes
        // this activity.
        intentStarter.goToScannerPaymentActivity(ValidatedScanActivity.this,
                scanCodeHolder.getScanCode(), manualPlateNumber,
                product.getTicketCode(), product, true);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            binding = ActivityValidatedscanBinding.inflate(getLayoutInflater());
            setContentViewNew(binding.getRoot());
            setLogRequest();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // Releases the repository's subscriptions for this activity, then stops the countdown
            // and the animation so that none of their callbacks run after destruction.
            repositoryLog.releaseSubscriptions(this);
            cancelTimer();
            if (progressTimer != null) {
                progressTimer.stopAnimation();
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    public void onHappyBtnClick() {
        // The store app is tried first; if no activity handles that URI, the store web page opens
        // instead, and in both cases the happy feedback event is logged after the launch.
        String appPackageName = getPackageName();
        if (appPackageName != null && !appPackageName.isEmpty()) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName))); // id= is pkg
                sendLogRequest("transaction-feedback-happy");
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google" +
                                ".com/store/apps/details" +
                                "?id=" + appPackageName)
                ));
                sendLogRequest("transaction-feedback-happy");
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }
        }
    }

    public void onNegativeClick() {
        try {
            // The countdown is cancelled before leaving, so its finish callback does not fire
            // after the suggestions screen opens.
            cancelTimer();
            if (progressTimer != null) {
                progressTimer.stopAnimation();
                progressTimer.setVisibility(View.GONE);
            }
            intentStarter.gotoSuggestionsActivity(ValidatedScanActivity.this);
            finish();
            sendLogRequest("transaction-feedback-sad");
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    public void onOfferOkButtonPressed(
            ProcessQrResponse.BaseUniversalScanProduct product
    ) {
        try {
            // Taps are ignored while the list is hidden or not yet set up, or when no product is
            // given.
            if (recyclerView.getVisibility() == View.VISIBLE
                    && isRecyclerViewSet
                    && product != null) {
                // Types 1, 7, 8 and 10 each start a payment screen; any other type does nothing.
                switch (product.getProductType()) {
                    case 1:
                        onBuyWithCounterContainerPressed(product);
                        break;
                    case 7:
                    case 8:
                    case 10:
                        // The first argument joins the holder's product type, the scan code and
                        // type with '~'; for example, A, B and C give A~B~C. This screen stays
                        // open, but its timer and animation stop.
                        intentStarter.goToScannerPaymentActivity(ValidatedScanActivity.this,
                                scanCodeHolder.getProductType() + "~" + scanCodeHolder.getScanCode()
                                        + "~" + type, null, null, product, false);
                        cancelTimer();
                        if (progressTimer != null)
                            progressTimer.stopAnimation();
                        break;
                }
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    public void onOptionsItemPressed(int position,
                                     ProcessQrResponse.
                                             BaseUniversalScanProduct product) {
        // Row taps from the adapter take the same path as the offer button; the position is not
        // used.
        onOfferOkButtonPressed(product);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 23 is handled; anything other than a grant of the first permission
        // shows a long toast.
        if (requestCode == 23) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getResources().
                        getString(R.string.permission_denied_cannot_use), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows the list, marks it as set up, loads tiketsList into both adapter lists and applies the
     * yellow timer colors; if a step fails, the error is logged and the later steps do not run.
     */
    protected void setUpRecyclerView() {
        try {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            isRecyclerViewSet = true;
            optionsItemAdapter.updateList(tiketsList);
            setCardOptions();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    protected void setupViews() {
        try {
            headerTw = binding.validatedscanHead;
            offerTitleTw = binding.validatedscanOffertitle;
            countDownTimerTw = binding.validatedscanCountdowntimer;
            countLottieText = binding.textInfo;
            countDownTimerLabelTw = binding.validatedscanCountdownLabel;
            recyclerView = binding.recyclerView;
            frameValidate = binding.frameValidate;
            frame_connecting = binding.frameConnecting;

            binding.validatedscanToolbar.setOnBackButtonPressedListener(this::finish);

            progressTimer = binding.customProgress;
            setUpRvAdapter();

            // With no response there is nothing to show, so an alert is raised with finish passed
            // as its callback.
            ProcessQrResponse response = scanCodeHolder.getUnivScanResponse();
            if (response != null) {
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        if (bundle.containsKey("plateNumberExtra")) {
                            manualPlateNumber = bundle.getString("plateNumberExtra");
                        }
                    }

                    // The list starts hidden and becomes visible only through setUpRecyclerView,
                    // which runs only when there is at least one product.
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }

                    if (response.getProducts() != null && !response.getProducts().isEmpty()) {
                        tiketsList = response.getProducts();
                        setUpRecyclerView();
                    }

                    // The footer label is hidden by default and shown with the footer text when
                    // one is present.
                    countDownTimerLabelTw.setVisibility(View.GONE);
                    if (response.getFooterText() != null && !response.getFooterText().isEmpty()) {
                        countDownTimerLabelTw.setVisibility(View.VISIBLE);
                        countDownTimerLabelTw.setText(response.getFooterText());
                    }
                    // getTimer() counts seconds; for example, 30 starts a 30000 ms countdown that
                    // finishes the activity. Without a positive timer the header is hidden and no
                    // countdown starts.
                    if (response.getTimer() > 0) {
                        countDownTimerTw.setVisibility(View.VISIBLE);
                        startCountDownTimer(response.getTimer() * MSEC_IN_SEC, this::finish);
                    } else {
                        binding.validatedscanHeader.setVisibility(View.GONE);
                    }
            } else {
                showAlertDialog(null, getResources().
                        getString(R.string
                                .error_massage_validate_scan_generic), this::finish);
            }

        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Restarts the circular animation for duration milliseconds with one progress step per second,
     * so 30000 ms gives a maximum of 30; a duration that is not positive hides the animation.
     */
    private void showProgressTimer(int duration) {
        if (duration > 0) {
            progressTimer.setVisibility(View.VISIBLE);
            progressTimer.stopAnimation();
            progressTimer.setProgressDuration(duration);
            progressTimer.setMaxProgress((int) (duration / MSEC_IN_SEC));
            progressTimer.startAnimation(new CircularProgressTimer.ProgressAnimationListener() {
                @Override
                public void onAnimationProgress(float progress) {
                    // The cast drops the fraction of progress before it is multiplied by 1000, so
                    // 12.7 becomes 12000 ms and shows as 0:12.
                    getProgressTimer(ValidatedScanActivity.this)
                            .setTitle(sdf.format((long)progress * MSEC_IN_SEC));
                }

                @Override
                public void onAnimationFinish() {
                }

                @Override
                public void onAnimationStart() {
                }
            });
        } else {
            progressTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessor through which the anonymous listener reads the current progressTimer field.
     */
    static CircularProgressTimer getProgressTimer(ValidatedScanActivity validatedScanActivity) {
        return validatedScanActivity.progressTimer;
    }

    private void startCountDownTimer(long validTill,
                                     final CountDownFinishListener countDownFinishListener) {
        try {
            // Any running countdown is cancelled first, so two timers never update the same text.
            cancelTimer();
            // Runs 100 ms short of validTill and ticks once a second; for example, 30000 gives a
            // 29900 ms countdown, while the progress animation is given the full 30000.
            countDownTimer = new CountDownTimer(validTill - 100, MSEC_IN_SEC) {
                public void onTick(long millisUntilFinished) {
                    countDownTimerTw.setText(DateUtils.longToMinsAndSeconds(millisUntilFinished));
                }

                public void onFinish() {
                    countDownFinishListener.onFinish();
                }
            };
            showProgressTimer((int) validTill);
            countDownTimer.start();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Milliseconds per second: response timers in seconds are multiplied by this for the
     * countdown, and durations are divided by it for the progress maximum.
     */
    public static final long MSEC_IN_SEC = 1000;
}
