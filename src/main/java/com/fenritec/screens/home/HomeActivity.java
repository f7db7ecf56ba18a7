/*
 * Runs the home screen: a bottom tab bar whose taps swap tagged fragments into frameContent, plus
 * routing of dashboard EventBus events, activity results and repository LiveData updates to
 * fragments or other screens. onCreate builds the binding, shows the dashboard and attaches every
 * repository observer through initObservers. Unless the launching intent carries a data URI, it
 * then sends the commercials, cards and account requests whose results those observers handle. Tab
 * state lives in tabSelected and previousTabSelected (0 home, 1 services, 3 transactions, 4
 * wallet, -1 none), and every fragment lookup goes by string tag. onStart/onStop pair event-bus
 * registration with binding the location service, onResume/onPause pair the location broadcast
 * receiver, and onDestroy releases the repositories' subscriptions.
 */
package com.fenritec.screens.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.CommercialModel;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.ListUnavailableMessages;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.PpnItem;
import com.fenritec.api.model.transport.WindowElementTransport;
import com.fenritec.api.model.transport.WindowElementTransportTicket;
import com.fenritec.api.request.AddNewCardRequest;
import com.fenritec.api.request.CheckForUpdatesRequest;
import com.fenritec.api.request.ConfirmSmsRequest;
import com.fenritec.api.request.ExternalProductsRequest;
import com.fenritec.api.request.InternationalTopUpRequest;
import com.fenritec.api.request.ProcessQrRequest;
import com.fenritec.api.response.AvailableParking;
import com.fenritec.api.response.CommercialsResponse;
import com.fenritec.api.response.ExternalProduct;
import com.fenritec.api.response.ExternalServices;
import com.fenritec.api.response.LocationsSpot;
import com.fenritec.api.response.ParkingLocationsResponse;
import com.fenritec.api.response.PpnItemsList;
import com.fenritec.api.response.ProcessQrResponse;
import com.fenritec.api.response.ProviderRechargeResponse;
import com.fenritec.application.Foreground;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.databinding.ActivityHomeBinding;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.events.SetMenuOnBackButtonEvent;
import com.fenritec.events.SetMenuOnSearchButtonEvent;
import com.fenritec.events.SetRechargeOnBackButtonEvent;
import com.fenritec.events.SetTransportOnBackButtonEvent;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.CommercialsRepository;
import com.fenritec.repository.CountryEsimRepository;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.ExternalProductsRepository;
import com.fenritec.repository.GetMyAccountRepository;
import com.fenritec.repository.LoadDatasetBillRepo;
import com.fenritec.repository.ParkingRepository;
import com.fenritec.repository.RechargeIntItemRepository;
import com.fenritec.repository.ReclamRepository;
import com.fenritec.repository.SplashScreenPhotosRepo;
import com.fenritec.repository.UniversalScanDataHandler;
import com.fenritec.screens.home.history.HistoryFragment;
import com.fenritec.screens.home.menu.ServicesFragment;
import com.fenritec.screens.home.menu.carhistory.CheckCarHistoryActivity;
import com.fenritec.screens.home.menu.dashboard.DashBoardFragment;
import com.fenritec.screens.home.menu.parkingMaps.utils.tracker.LocationUpdateServices;
import com.fenritec.screens.home.menu.recharge.RechargeFragment;
import com.fenritec.screens.home.menu.recharge.RechargeInternationalFragment;
import com.fenritec.screens.home.menu.recharge.credit.RechargeSelectCreditFragment;
import com.fenritec.screens.home.menu.recharge.electronicSim.ElectronicSimFragment;
import com.fenritec.screens.home.menu.recharge.internationalTopUp.BaseRechargeSelectItemFragment;
import com.fenritec.screens.home.menu.recharge.productcategory.RechargeSelectCategoryFragment;
import com.fenritec.screens.home.menu.transport.TransportFragment;
import com.fenritec.screens.home.settings.SettingsFragment;
import com.fenritec.screens.home.settings.myAccount.MyAccountFragment;
import com.fenritec.screens.home.wallet.WalletFragment;
import com.fenritec.screens.login.IntentDataType;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.screens.qrScanner.QRScannerActivity;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.FragmentUtils;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.Location;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ScanCodeHolder;
import com.fenritec.utils.SortLocationUtilsKt;
import com.fenritec.utils.TrackableEvents;
import com.fenritec.utils.payments.CheckoutViewModel;
import com.fenritec.view.CustomDialogGps;
import com.fenritec.view.dialogs.CardEnrollmentTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the card enrollment dialog's listener so that onContinue receives the chosen
 * enrollment id; addCardButtonPressed creates the dialog with this activity as its listener.
 */
public class HomeActivity extends BaseActivity implements CardEnrollmentTypeDialog.ActionDialogListener {
    private static final String TAG = "HomeActivity";
    public static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 23;
    /**
     * Request code that onRequestPermissionsResult handles on its own branch: a first grant is
     * forwarded to a visible recharge fragment.
     */
    public static final int PERMISSIONS_CONTACTS = 24;
    /**
     * Passed with the vending scanner launches in actionOnSelectedService. onActivityResult only
     * branches on 22, 105, 103 and 106, so results under this code reach just the transport
     * refresh at its end.
     */
    public static final int VENDING_SCAN_REQUEST = 1001;
    /**
     * Tab indices: 0 home, 1 services, 3 transactions, 4 wallet, and -1 after the profile or
     * settings screen takes over; the scan tab never gets an index. previousTabSelected holds the
     * highlighted tab so removePreviousSelectedTab knows which highlight to clear.
     */
    private int tabSelected = -1;
    private int previousTabSelected = -1;
    private ImageView imageHomeTab;
    private TextView textHomeTab;
    private ImageView imageServiceTab;
    private TextView textServiceTab;
    private ImageView imageTransactionTab;
    private TextView textTransactionTab;
    private ImageView imageWalletTab;
    private TextView textWalletTab;
    /**
     * 0 by default, and set to 1 or 2 by the emoney and gaming paths before a location permission
     * request; showSettingsAlert switches to an emoney-specific title and text whenever it is
     * above 0.
     */
    private int statusEmoneyGaming;
    /**
     * Written only by the service connection through the static helpers below; null before
     * onServiceConnected and after onServiceDisconnected.
     */
    private LocationUpdateServices mService;
    private BrdReceiver myReceiver;
    /**
     * Read from the launching intent. For the first deep-link type checked in getIntentData it is
     * consumed once by the cards observer, which resets it to NONE after opening the payment.
     */
    private IntentDataType dataType;
    /**
     * Static flag that other screens can raise; onResume acts on it only when neither of its
     * earlier refresh branches ran, then clears it.
     */
    public static boolean cancelTicket = false;
    /**
     * Filled by the generated component in injectDependencies; onStart and onStop still check it
     * for null before registering or unregistering.
     */
    @Inject
    EventBus eventBus;
    @Inject
    ExternalProductsRepository externalProductRepo;
    @Inject
    ParkingRepository parkingRepository;
    @Inject
    CreditCardRepo repositoryCards;
    @Inject
    GetMyAccountRepository repositoryMyAccountData;
    @Inject
    RechargeIntItemRepository repositoryIntItem;
    @Inject
    ReclamRepository reclamRepository;
    @Inject
    SplashScreenPhotosRepo repositorySplash;
    @Inject
    CommercialsRepository repositoryCommercials;
    @Inject
    LoadDatasetBillRepo repositoryDatasetBill;
    @Inject
    CountryEsimRepository countryEsimRepository;
    @Inject
    UniversalScanDataHandler repositoryUniversalScan;
    @Inject
    IntentStarter intentStarter;
    @Inject
    ScanCodeHolder scanCodeHolder;
    /**
     * String extra kept from the launching intent for two deep-link types: the cards observer
     * passes it on for one, and the dashboard-loaded handler shows it for the other.
     */
    private String intentData;
    /**
     * Data URI of the launching or newest intent. When present, onCreate opens bill pay instead of
     * sending the initial requests, and a later cancelled scanner result skips its cards reload.
     */
    private Uri uri;
    /**
     * Activity-scoped checkout view model; its canUseGooglePay LiveData is observed again each
     * time cards load successfully.
     */
    private CheckoutViewModel model;
    private ActivityHomeBinding binding;
    /**
     * Set by actionOnSelectedService to "taxeAuto", "donations" or "gift_card". setUpGetData reads
     * it again when supplier data arrives, so it must be set before getProductsInfo is called.
     */
    private String actionTypeTax;
    /**
     * Car number taken from an active parking and handed to the validated scan screen by the
     * universal scan observer; reset to null at the start of each parking maps event.
     */
    String plateNumber = null;
    /**
     * True when a result or product view has already triggered a refresh, so the next onResume
     * skips its dashboard or menu refresh. onResume clears it after one pass, and onActivityResult
     * resets it before deciding again.
     */
    private boolean singleRefresh = false;

    public String getActionTypeTax() {
        return actionTypeTax;
    }

    public void setActionTypeTax(String actionTypeTax) {
        this.actionTypeTax = actionTypeTax;
    }

    public int getPreviousTabSelected() {
        return previousTabSelected;
    }

    public void setPreviousTabSelected(int previousTabSelected) {
        this.previousTabSelected = previousTabSelected;
    }

    /**
     * Returning false opts this activity out of the base class's inactivity timer.
     */
    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    protected void injectDependencies() {
        DaggerHomeComponent.builder().appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo()).build().inject(this);
    }

    /**
     * Order matters. The binding must exist before setContentViewNew, the tab state is set to home
     * before the dashboard goes in, and the observers must be attached before any request is sent.
     * Any exception in the sequence is only logged, which leaves a partly built screen instead of
     * a crash.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            binding = ActivityHomeBinding.inflate(getLayoutInflater());
            model = new ViewModelProvider(this).get(CheckoutViewModel.class);
            setContentViewNew(binding.getRoot());
            setTabSelected(0);
            setPreviousTabSelected(0);
            setDashBoardFragment();
            initObservers();
            // Sends stored unavailable-service messages; its result reaches the observer that
            // sendReclamRepo attached inside initObservers on the previous line.
            sendReclamForCategories();
            // Attaches the international top-up observer separately from initObservers, still
            // before any request can be sent.
            setRechargeRequestInternational();
            requestPushNotificationPermission();
            // The receiver is created here, but it is registered only in onResume and unregistered
            // in onPause.
            myReceiver = new BrdReceiver();
            // registerForActivityResult has to be called while the activity is being created,
            // before it starts, which is why it is called from onCreate.
            registerLauncher();
            getIntentData();
            // A data URI opens bill pay with it, and the commercials, cards and account requests
            // below are then skipped for this launch.
            if (uri != null)
                intentStarter.goToBillPayActivity(this, uri, null);
            else {
                repositoryCommercials.getCommercials(this, getSessionInstance());
                repositoryCards.getCards(this, getSessionInstance());
                repositoryMyAccountData.getMyAccountData(this, false, new ConfirmSmsRequest(getSessionInstance()));
            }
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored URI, so an intent without data clears it. That lets
        // onActivityResult's cancel branch reload cards again.
        uri = intent.getData();
        if (uri != null)
            intentStarter.goToBillPayActivity(this, uri, null);
    }

    /**
     * Static accessors that the anonymous ServiceConnection uses to read and write the outer
     * instance's service reference and bound flag.
     */
    static LocationUpdateServices getLocationService(HomeActivity context) {
        return context.mService;
    }

    static void setBound(HomeActivity context, boolean state) {
        context.mBound = state;
    }

    static void setLocationService(HomeActivity context, LocationUpdateServices service) {
        context.mService = service;
    }

    private ActivityResultLauncher<Intent> activityLauncher;
    /**
     * True until the first location broadcast reaches a shown transport fragment. After that,
     * broadcasts still store coordinates but stop calling updateLocation until the setter turns it
     * back on.
     */
    private boolean locationUpdateTransport = true;

    public boolean isLocationUpdateTransport() {
        return locationUpdateTransport;
    }

    public void setLocationUpdateTransport(boolean locationUpdateTransport) {
        this.locationUpdateTransport = locationUpdateTransport;
    }

    /**
     * Handles results of launches made through activityLauncher, which actionOnSelectedService
     * uses for the car history screen. The STATUS_BUY_ACTION mapping repeats the 103/106 branch of
     * onActivityResult.
     */
    private void registerLauncher() {
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK with data is handled; any other result leaves singleRefresh
                    // unchanged.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        int statusBuy = 0;
                        try {
                            // A missing extra yields 0, which takes the home branch below.
                            statusBuy = result.getData().getIntExtra("STATUS_BUY_ACTION", 0);
                        } catch (Exception exp) {
                            ExceptionHandler.logD(TAG, exp);
                        }
                        switch (statusBuy) {
                            // Statuses 0 and 4 reload cards and go to the home tab.
                            // clickActionHome refreshes the dashboard in place when it is already
                            // shown on home.
                            case 0:
                            case 4: {
                                singleRefresh = true;
                                repositoryCards.getCards(this, getSessionInstance());
                                clickActionHome();
                                break;
                            }
                            // Statuses 1 and 2 clear singleRefresh and nothing else, so the next
                            // onResume refreshes normally.
                            case 1:
                            case 2: {
                                singleRefresh = false;
                                break;
                            }
                            // Status 3 reloads cards and switches to the wallet tab.
                            case 3: {
                                singleRefresh = true;
                                repositoryCards.getCards(this, getSessionInstance());
                                clickActionWallet();
                                break;
                            }
                            // Status 5 reloads cards and stays on the current tab.
                            case 5: {
                                singleRefresh = true;
                                repositoryCards.getCards(this, getSessionInstance());
                                break;
                            }
                            // Status 6 refreshes only the favourites and sends no cards request.
                            // It does so only when the dashboard is shown on the home tab.
                            case 6: {
                                singleRefresh = true;
                                if (isDashBoardFragmentAdded() && getTabSelected() == 0) {
                                    DashBoardFragment dashFragment = getDashBoardFragment();
                                    if (dashFragment != null)
                                        dashFragment.refreshFavorites();
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Receives location fixes from local broadcasts on the tracker action that onResume registers
     * for.
     */
    private class BrdReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a location under this extra key is ignored entirely.
            android.location.Location location = intent.getParcelableExtra("com.fenritec.utils.tracker.location");
            if (location != null) {
                // Coordinates are stored as strings; sortParkingListByDistance later parses them
                // back with Double.parseDouble.
                PrefsManager.getInstance(context).setKeyLatitude(String.valueOf(location.getLatitude()));
                PrefsManager.getInstance(context).setKeyLongitude(String.valueOf(location.getLongitude()));
                // Only the first fix after locationUpdateTransport is set reaches the transport
                // fragment. For example, three broadcasts in a row produce one updateLocation
                // call, because the flag is cleared after the first.
                if (isTransportFragAdded() && isLocationUpdateTransport()) {
                    TransportFragment transportFragment = getTransportFrag();
                    if (transportFragment != null)
                        transportFragment.updateLocation();
                    setLocationUpdateTransport(false);
                }
            }
        }
    }

    /**
     * True only between onServiceConnected and either a disconnect or onStop.
     */
    private boolean mBound = false;
    /**
     * On connect, stores the service taken from its local binder and asks it for the last known
     * location at once. On disconnect, clears the reference so later checks see null.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // The cast relies on the binder coming from the in-process LocationUpdateServices that
            // onStart binds to.
            LocationUpdateServices.LocalBinder binder = (LocationUpdateServices.LocalBinder) service;
            setLocationService(HomeActivity.this, binder.getService());
            setBound(HomeActivity.this, true);
            getLocationService(HomeActivity.this).getLastLocation();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            setLocationService(HomeActivity.this, null);
            setBound(HomeActivity.this, false);
        }
    };

    /**
     * Observes the commercials requested in onCreate. Each SPLASH picture is prefetched into
     * Picasso's cache with fetch(), the whole response is stored as the splash images, and a
     * dashboard shown on home is told to add commercials. An empty or null list stores an empty
     * response in place of the earlier images; non-success states and null data are ignored.
     */
    private void getCommercialsRepo() {
        repositoryCommercials.getCommercialsLiveData().observe(this, retrofitData -> {
            if (retrofitData != null) {
                if (retrofitData.getState() == ResourceUtil.State.SUCCESS) {
                    CommercialsResponse data = retrofitData.getData();
                    if (data != null) {
                        if (data.getCommercials() != null && !data.getCommercials().isEmpty()) {
                            for (CommercialModel comm : data.getCommercials()) {
                                // Entries without a type are skipped instead of stopping the loop.
                                if (comm == null || comm.getCommercialType() == null)
                                    continue;
                                // The comparison ignores case, so "splash" matches too.
                                if (comm.getCommercialType().equalsIgnoreCase("SPLASH")) {

                                    Picasso.get().load(comm.getCommercialPictureUrl())
                                            .fetch();

                                }

                            }

                            PrefsManager.getInstance(this).setKeySplashImages(data);
                            if (isDashBoardFragmentAdded() && getTabSelected() == 0) {
                                DashBoardFragment dashFragment = getDashBoardFragment();
                                if (dashFragment != null)
                                    dashFragment.addCommercials();
                            }
                        } else
                            PrefsManager.getInstance(this).setKeySplashImages(new CommercialsResponse(false, ""));
                    }
                }
            }
        });
    }

    /**
     * Sends a message only when stored unavailable-service messages exist. The config list carries
     * the stored text, a subject, the user's email, and the device manufacturer, OS release and
     * model.
     */
    private void sendReclamForCategories() {
        ListUnavailableMessages unavailableMessages = PrefsManager.getInstance(this).getKeyMessages();
        if (unavailableMessages != null && unavailableMessages.getUnavailableMessages() != null && !unavailableMessages.getUnavailableMessages().isEmpty()) {
            List<Config> configs = new ArrayList<>();
            // The text comes from the stored string form of the messages, not from the list
            // checked above.
            configs.add(new Config("mesaj", PrefsManager.getInstance(this).getKeyMessagesString()));
            configs.add(new Config("subiect", "Reclamatie"));
            configs.add(new Config("email", ApplicationData.getInstance().getLocalUserData().getEmail()));
            configs.add(new Config("phoneBrand", Build.MANUFACTURER));
            configs.add(new Config("systemVersion", Build.VERSION.RELEASE));
            configs.add(new Config("phoneModel", Build.MODEL));
            reclamRepository.sendReclamRequest(this, getSessionWithMessage(configs, ""));
        }
    }

    /**
     * Replaces the stored messages with an empty list on SUCCESS and on ERROR alike, so the same
     * messages are not sent at the next launch. Other states leave them stored.
     */
    private void sendReclamRepo() {
        reclamRepository.getSendReclamLiveData().observe(this, retrofitData -> {
            if (retrofitData != null) {
                if (retrofitData.getState() == ResourceUtil.State.SUCCESS) {
                    PrefsManager.getInstance(this).setKeyMessages(new ListUnavailableMessages());
                } else if (retrofitData.getState() == ResourceUtil.State.ERROR) {
                    PrefsManager.getInstance(this).setKeyMessages(new ListUnavailableMessages());
                }
            }
        });
    }

    public int getStatusEmoneyGaming() {
        return statusEmoneyGaming;
    }

    public void setStatusEmoneyGaming(int statusEmoneyGaming) {
        this.statusEmoneyGaming = statusEmoneyGaming;
    }

    /**
     * On API 33 and above, asks for the notification permission with code 2002 unless the system
     * reports that a rationale should be shown; below 33 nothing happens. Code 2002 matches
     * neither handled branch in onRequestPermissionsResult.
     */
    private void requestPushNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS))
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2002);
    }

    /**
     * Keeps the tab views from the binding, gives stored coordinates a start value, highlights
     * home and wires each tab's click listener. The scan tab's views stay local because scanning
     * opens another screen and never becomes the selected tab.
     */
    @Override
    protected void setupViews() {
        View homeTab = binding.homeTab;
        imageHomeTab = binding.homeTabImage;
        textHomeTab = binding.homeTabText;
        View servicesTab = binding.servicesTab;
        imageServiceTab = binding.serviceTabImage;
        textServiceTab = binding.serviceTabText;
        View scanTab = binding.scanTab;
        ImageView imageScanTab = binding.scanTabImage;
        TextView textScanTab = binding.scanTabText;
        View transactionsTab = binding.transactionsTab;
        imageTransactionTab = binding.transactionsTabImage;
        textTransactionTab = binding.transactionsTabText;
        View walletTab = binding.walletTab;
        imageWalletTab = binding.walletTabImage;
        textWalletTab = binding.walletTabText;
        // Seeding "0" gives the later parsing a numeric value, and a latitude of 0 is what makes
        // sortParkingListByDistance skip distance sorting. Only latitude is tested, but both
        // values are written.
        if (PrefsManager.getInstance(this).getKeyLatitude().isEmpty()) {
            PrefsManager.getInstance(this).setKeyLatitude("0");
            PrefsManager.getInstance(this).setKeyLongitude("0");
        }
        setTabSelected(0);
        setPreviousTabSelected(0);
        selectRemoveTab(textHomeTab, imageHomeTab, true);

        // Same flow as clickActionHome, except that tapping home while the dashboard is already
        // shown does not refresh it.
        homeTab.setOnClickListener(v -> {
            setTabSelected(0);
            // setTabSelected runs first, so this compares the new tab with the one still
            // highlighted.
            if (getTabSelected() != getPreviousTabSelected()) {
                selectRemoveTab(textHomeTab, imageHomeTab, true);
                removePreviousSelectedTab();
                setDashBoardFragment();
            } else {
                if (!isDashBoardFragmentAdded())
                    setDashBoardFragment();
            }
        });

        // Opens the scanner with request code 103 and leaves the tab state untouched.
        scanTab.setOnClickListener(v -> clickActionScan());
        servicesTab.setOnClickListener(v -> clickActionServices());
        transactionsTab.setOnClickListener(v -> clickActionTransactions());
        walletTab.setOnClickListener(v -> clickActionWallet());
    }

    /**
     * Reads the URI and the serializable data type from the launching intent. The string extra is
     * kept only for the two deep-link types; the second also raises the payment flag that the
     * dashboard-loaded handler reports. Any other type leaves intentData null.
     */
    private void getIntentData() {
        uri = getIntent().getData();
        dataType = (IntentDataType) getIntent().getSerializableExtra("INTENT_DATA_TYPE");
        if (dataType == IntentDataType.PAYBY24PAY)
            intentData = getIntent().getStringExtra("INTENT_DATA");
        else if (dataType == IntentDataType.REVOLUT_PAY) {
            intentData = getIntent().getStringExtra("INTENT_DATA");
            setRevolutPayment(true);
        }
    }

    /**
     * Used by activity results and by the profile and settings close events. Unlike the tab
     * listener, it refreshes a dashboard already shown on home. Example: from profile (-1) the
     * indices differ, so home is highlighted, nothing is cleared for -1, previousTabSelected
     * becomes 0 and a new dashboard is pushed.
     */
    private void clickActionHome() {
        setTabSelected(0);
        if (getTabSelected() != getPreviousTabSelected()) {
            selectRemoveTab(textHomeTab, imageHomeTab, true);
            // Must run after setTabSelected: it clears the old highlight, then copies the new
            // index into previousTabSelected.
            removePreviousSelectedTab();
            setDashBoardFragment();
        } else {
            if (!isDashBoardFragmentAdded())
                setDashBoardFragment();
            else if (isDashBoardFragmentAdded()) {
                DashBoardFragment dashFragment = getDashBoardFragment();
                if (dashFragment != null)
                    dashFragment.refreshDashboard();
            }
        }
    }

    /**
     * Clears the shared ParkingCode suffix before opening the scanner with request code 103, whose
     * result onActivityResult handles.
     */
    private void clickActionScan() {
        GlobalData.ScanSufixes.ParkingCode = "";
        intentStarter.goToQRScanerActivityNew(this, 0, null, 103, false);
    }

    /**
     * Passes -10000, so the services fragment gets no scroll argument.
     */
    private void clickActionServices() {
        clickShortcutToService(-10000);
    }

    /**
     * Tab 3. Tapping it again only re-adds the history fragment when it is missing; no refresh
     * happens.
     */
    private void clickActionTransactions() {
        setTabSelected(3);
        if (getTabSelected() != getPreviousTabSelected()) {
            selectRemoveTab(textTransactionTab, imageTransactionTab, true);
            removePreviousSelectedTab();
            setHistoryFragment();
        } else {
            if (!isHistoryFragmentAdded())
                setHistoryFragment();
        }
    }

    /**
     * Tab 4, also used by status 3 results and the dashboard's open-wallet event. Tapping it again
     * only re-adds a missing wallet fragment.
     */
    private void clickActionWallet() {
        setTabSelected(4);
        if (getTabSelected() != getPreviousTabSelected()) {
            selectRemoveTab(textWalletTab, imageWalletTab, true);
            removePreviousSelectedTab();
            setWalletFragment();
        } else {
            if (!isWalletFragmentAdded())
                setWalletFragment();
        }
    }

    /**
     * Clears the previous tab's highlight, then makes the current tab the previous one. Indices
     * without a case, such as -1, clear nothing. For example, going from wallet (4) to home (0)
     * greys the wallet tab and leaves previousTabSelected at 0.
     */
    private void removePreviousSelectedTab() {
        switch (getPreviousTabSelected()) {
            case 0:
                selectRemoveTab(textHomeTab, imageHomeTab, false);
                break;
            case 1:
                selectRemoveTab(textServiceTab, imageServiceTab, false);
                break;
            case 3:
                selectRemoveTab(textTransactionTab, imageTransactionTab, false);
                break;
            case 4:
                selectRemoveTab(textWalletTab, imageWalletTab, false);
                break;
        }
        setPreviousTabSelected(getTabSelected());
    }

    /**
     * A selected tab takes action_text_color and an unselected one text_white. SRC_IN paints the
     * icon fully in that colour while keeping its shape.
     */
    private void selectRemoveTab(TextView textTab, ImageView imageTab, boolean isSelected) {
        if (isSelected) {
            textTab.setTextColor(ContextCompat.getColor(this, R.color.action_text_color));
            imageTab.setColorFilter(ContextCompat.getColor(this, R.color.action_text_color), PorterDuff.Mode.SRC_IN);
        } else {
            imageTab.setColorFilter(ContextCompat.getColor(this, R.color.text_white), PorterDuff.Mode.SRC_IN);
            textTab.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        }
    }

    /**
     * Tab 1, shared by the services tab and the three shortcut ids, which pass their own id as the
     * scroll position. If services is already selected and its fragment is present, scrollTo is
     * dropped, so a shortcut tapped while services is open does not scroll.
     */
    private void clickShortcutToService(int scrollTo) {
        setTabSelected(1);
        if (getTabSelected() != getPreviousTabSelected()) {
            selectRemoveTab(textServiceTab, imageServiceTab, true);
            removePreviousSelectedTab();
            setMenuFragment(scrollTo);
        } else {
            if (!isMenuFragmentAdded())
                setMenuFragment(scrollTo);
        }
    }

    /**
     * Each observer is registered with this activity as lifecycle owner, so LiveData delivers only
     * while it is started and stops at destroy. Requests sent later in onCreate and from events
     * depend on these being attached first.
     */
    private void initObservers() {
        setGetCardRepo();
        setAddCardRepo();
        sendReclamRepo();
        setUpGetData();
        setUpGetListEsim();
        getCommercialsRepo();
        setParkingRepo();
        setExternalProductRepo();
        setUniversalScanRequest();
    }

    /**
     * Flattens every city's spots into one list and sorts it by distance from the stored location
     * unless the latitude is 0. The result is returned and also stored in
     * QRScannerActivity.parkingList. Example: spots A(X), B(Y), C(X) sorted to B, A, C give [Y
     * header, B, X header, A, C]; a header has view type 1 and the city as its location name, and
     * a city without spots gets none.
     */
    public ArrayList<LocationsSpot> sortParkingListByDistance(ParkingLocationsResponse data) {
        ArrayList<LocationsSpot> spotsList = new ArrayList<>();
        List<AvailableParking> parkingList = data.getAvailableParkingList();
        if (parkingList != null && !parkingList.isEmpty()) {
            List<LocationsSpot> tempSpotList = new ArrayList<>();
            Map<String, LocationsSpot> stringLocationsSpotMap = new HashMap<>();
            for (AvailableParking p : parkingList) {
                // Each spot object is stamped with its city in place, so the header pass below can
                // group by city.
                if (p.getLocationsSpotsList() != null && !p.getLocationsSpotsList().isEmpty()) {
                    LocationsSpot parkingTitle = new LocationsSpot();
                    parkingTitle.setCityName(p.getCityName());
                    parkingTitle.setLocationName(p.getCityName());
                    parkingTitle.setViewType(1);
                    // Two parking entries with the same city share one key, so the later header
                    // replaces the earlier one, while spots from both entries still join the list.
                    stringLocationsSpotMap.put(p.getCityName(), parkingTitle);
                    for (LocationsSpot spot : p.getLocationsSpotsList()) {
                        spot.setCityName(p.getCityName());
                        tempSpotList.add(spot);
                    }
                }
            }
            List<LocationsSpot> sortedList = tempSpotList;
            // A stored latitude of exactly 0, the seed from setupViews, keeps the server's order.
            if (Double.parseDouble(PrefsManager.getInstance(this).getKeyLatitude()) != 0) {
                Location userLocation = new Location(Double.parseDouble(PrefsManager.getInstance(this).getKeyLatitude()),
                        Double.parseDouble(PrefsManager.getInstance(this).getKeyLongitude()));
                sortedList = SortLocationUtilsKt.sortParkingLocationsByDistance(userLocation, tempSpotList);
            }
            // a city header is inserted before the first spot of each city
            Set<String> seenCities = new HashSet<>();
            for (LocationsSpot s : sortedList) {
                String city = s.getCityName();
                if (!seenCities.contains(city)) {
                    spotsList.add(stringLocationsSpotMap.get(city));
                    seenCities.add(city);
                }
                spotsList.add(s);
            }
        }
        // Assigned even when empty, so a response without parking leaves the scanner's list empty.
        QRScannerActivity.parkingList = spotsList;
        return spotsList;
    }

    /**
     * Handles the parking request sent for service 7. A non-empty sorted list opens the parking
     * list screen. Null data, an empty list, ERROR or SERVER_ERROR open the scanner with code 103
     * instead. A null wrapper shows the empty-response error, and SUCCESS leaves hiding the
     * progress to COMPLETED.
     */
    private void setParkingRepo() {
        parkingRepository.getParkingLocationsLiveData().observe(this, retrofitData -> {
            if (retrofitData == null) {
                showAlertDialog(getResources().getString(R.string.error),
                        getResources().getString(R.string.response_came_empty_from_server), null);
                return;
            }
            switch (retrofitData.getState()) {
                case SUCCESS:
                    if (retrofitData.getData() != null) {
                        ArrayList<LocationsSpot> parkingList = sortParkingListByDistance(retrofitData.getData());
                        if (parkingList == null || parkingList.isEmpty()) {
                            goToScannerActivity();
                        } else
                            intentStarter.goToViewParkingActivity(this, parkingList);
                    } else
                        goToScannerActivity();
                    break;
                case LOADING:
                    showProgress();
                    break;
                case ERROR:
                case SERVER_ERROR:
                    hideProgress();
                    goToScannerActivity();
                    break;
                case COMPLETED:
                    hideProgress();
                    break;
            }
        });
    }

    /**
     * Same scanner launch as the scan tab, but without clearing the shared parking code first.
     */
    private void goToScannerActivity() {
        intentStarter.goToQRScanerActivityNew(this, 0, null, 103, false);
    }

    /**
     * Returns the tagged fragment only while it is visible; a hidden or absent one gives null. If
     * the tag holds another type, the failed cast is logged and also gives null. The other
     * get...Fragment methods below follow the same pattern with their own tags.
     */
    public RechargeFragment getRechargeFragment() {
        try {
            RechargeFragment fragment = (RechargeFragment) FragmentUtils.getCurrentFragmentByTag(HomeActivity.this,
                    "Recharge");
            if (fragment != null && fragment.isVisible())
                return fragment;
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
            return null;
        }
        return null;
    }

    public WalletFragment getWalletFragment() {
        try {
            WalletFragment fragment = (WalletFragment) FragmentUtils.getCurrentFragmentByTag(HomeActivity.this,
                    "Wallet");
            if (fragment != null && fragment.isVisible())
                return fragment;
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
            return null;
        }
        return null;
    }

    public HistoryFragment getHistoryFragment() {
        try {
            HistoryFragment fragment = (HistoryFragment) FragmentUtils.getCurrentFragmentByTag(HomeActivity.this,
                    "History");
            if (fragment != null && fragment.isVisible())
                return fragment;
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
            return null;
        }
        return null;
    }

    public DashBoardFragment getDashBoardFragment() {
        try {
            DashBoardFragment fragment = (DashBoardFragment) FragmentUtils.getCurrentFragmentByTag(HomeActivity.this,
                    "DashBoard");
            if (fragment != null && fragment.isVisible())
                return fragment;
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
            return null;
        }
        return null;
    }

    public RechargeInternationalFragment getRechargeInternationalFragment() {
        try {
            RechargeInternationalFragment fragment = (RechargeInternationalFragment) FragmentUtils.getCurrentFragmentByTag(HomeActivity.this,
                    "Recharge_International");
            if (fragment != null && fragment.isVisible())
                return fragment;
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
            return null;
        }
        return null;
    }

    public BaseRechargeSelectItemFragment getBaseRechargeInternationalFragment() {
        try {
            BaseRechargeSelectItemFragment fragment = (BaseRechargeSelectItemFragment) FragmentUtils.getCurrentFragmentByTag(HomeActivity.this,
                    "RechargeIntOption");
            if (fragment != null && fragment.isVisible())
                return fragment;
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
            return null;
        }
        return null;
    }

    public ElectronicSimFragment getEsimFragment() {
        try {
            ElectronicSimFragment fragment = (ElectronicSimFragment) FragmentUtils.getCurrentFragmentByTag(HomeActivity.this,
                    "eSimFragment");
            if (fragment != null && fragment.isVisible())
                return fragment;
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
            return null;
        }
        return null;
    }

    /**
     * Unlike the others, looks the tag up directly in the support FragmentManager instead of
     * through FragmentUtils.
     */
    public TransportFragment getTransportFrag() {
        try {
            TransportFragment fragment = (TransportFragment) getSupportFragmentManager().findFragmentByTag("TransportREF");
            if (fragment != null && fragment.isVisible())
                return fragment;
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
            return null;
        }
        return null;
    }

    /**
     * On each successful cards load, removes any earlier canUseGooglePay observer before adding
     * one, so repeated loads don't stack observers; the new one passes the latest cards to
     * setGooglePayAvailable. A pending deep-link payment of the type checked here opens once, and
     * resetting dataType to NONE stops it from opening again.
     */
    private void setGetCardRepo() {
        repositoryCards.cardsLiveData.observe(this, retrofitData -> {
            if (retrofitData != null && retrofitData.getState() == ResourceUtil.State.SUCCESS) {
                model.canUseGooglePay.removeObservers(this);
                model.canUseGooglePay.observe(this, aBoolean -> setGooglePayAvailable(aBoolean, retrofitData.getData()));
                if (dataType == IntentDataType.PAYBY24PAY) {
                    dataType = IntentDataType.NONE;
                    intentStarter.goToPaymentActivityDeeplink(this, intentData);
                }
            }
        });
    }

    /**
     * Shows the enrollment-type dialog; the user's choice comes back through onContinue.
     */
    public void addCardButtonPressed() {
        CardEnrollmentTypeDialog dialog = new CardEnrollmentTypeDialog(this);
        dialog.setActionListener(this);
        dialog.show();
    }

    /**
     * Sends the add-card request with the chosen id; setAddCardRepo's observer opens the payment
     * URL it returns.
     */
    @Override
    public void onContinue(int id) {
        repositoryCards.addCards(this, new AddNewCardRequest(getSessionInstance(), id));
    }

    /**
     * Shows progress while loading and the server message on ERROR. On SUCCESS, a non-empty
     * paymentReturnUrl opens the add-card web view with code 22, whose result reloads cards in
     * onActivityResult. SUCCESS without a URL shows nothing.
     */
    private void setAddCardRepo() {
        repositoryCards.addCardLiveData.observe(this, retrofitData -> {
            if (retrofitData != null) {
                if (retrofitData.getState() == ResourceUtil.State.LOADING)
                    showProgress();
                else if (retrofitData.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog("", retrofitData.getMessage(), null);
                } else if (retrofitData.getState() == ResourceUtil.State.SUCCESS) {
                    Message data = retrofitData.getData();
                    if (data != null && data.paymentReturnUrl != null && !data.paymentReturnUrl.isEmpty())
                        gotoPaymentWebViewActivity(data.paymentReturnUrl);
                } else if (retrofitData.getState() == ResourceUtil.State.COMPLETED)
                    hideProgress();
            }
        });
    }

    /**
     * Handles results launched with request codes. 22 reloads cards; 105 with RESULT_OK asks a
     * visible recharge fragment to resend its offer request. 103 and 106, used for the scanner,
     * top-up and ticket launches, map STATUS_BUY_ACTION like the launcher callback. singleRefresh
     * is cleared first, so only branches that set it again suppress the next onResume refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        singleRefresh = false;
        try {
            // request codes started from fragments carry extra bits above the lower 16
            int mRequestCode = requestCode & 0xffff;
            if (requestCode == 22) {
                repositoryCards.getCards(this, getSessionInstance());
            } else if (mRequestCode == 105) {
                if (resultCode == RESULT_OK) {
                    RechargeFragment rechargeFragment = getRechargeFragment();
                    if (rechargeFragment != null)
                        rechargeFragment.sendRechargeOfferRequest();
                }
            } else if (mRequestCode == 103 || mRequestCode == 106) {
                if (resultCode == RESULT_OK) {
                    int statusBuy = 0;
                    try {
                        // If data is null on RESULT_OK, the exception is caught and the status
                        // stays 0, which leads to the home tab.
                        statusBuy = data.getIntExtra("STATUS_BUY_ACTION", 0);
                    } catch (Exception exp) {
                        ExceptionHandler.logD(TAG, exp);
                    }
                    switch (statusBuy) {
                        case 0:
                        case 4: {
                            singleRefresh = true;
                            repositoryCards.getCards(this, getSessionInstance());
                            clickActionHome();
                            break;
                        }
                        case 1:
                        case 2: {
                            singleRefresh = false;
                            break;
                        }
                        case 3: {
                            singleRefresh = true;
                            repositoryCards.getCards(this, getSessionInstance());
                            clickActionWallet();
                            break;
                        }
                        case 5: {
                            singleRefresh = true;
                            repositoryCards.getCards(this, getSessionInstance());
                            break;
                        }
                        case 6: {
                            singleRefresh = true;
                            if (isDashBoardFragmentAdded() && getTabSelected() == 0) {
                                DashBoardFragment dashFragment = getDashBoardFragment();
                                if (dashFragment != null)
                                    dashFragment.refreshFavorites();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    // A cancel carrying the action "Feedback negativ" opens the suggestions screen
                    // and finishes this activity. The checks after it still run on the finishing
                    // activity.
                    if (resultCode == RESULT_CANCELED) {
                        if (data != null && data.getAction() != null
                                && data.getAction().equals("Feedback negativ")) {
                            intentStarter.gotoSuggestionsActivity(this);
                            finish();
                        }
                        // On cancel, cards reload only when home shows the dashboard and no bill
                        // URI is stored.
                        if (isDashBoardFragmentAdded() && getTabSelected() == 0 && uri == null) {
                            repositoryCards.getCards(this, getSessionInstance());
                        }
                        // Any cancel under 103 or 106 suppresses the next onResume refresh.
                        singleRefresh = true;
                    }
                }
            }
            // Runs for every request code, including those with no branch above, and asks a shown
            // transport fragment to redraw its list.
            if (isTransportFragAdded()) {
                TransportFragment fragment = getTransportFrag();
                if (fragment != null)
                    fragment.showListElementsTransport();
            }
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
        }
    }

    /**
     * Request code 22 sends this web view's result back to onActivityResult, which reloads cards.
     */
    private void gotoPaymentWebViewActivity(String url) {
        intentStarter.goToGenericWebView(this, "add_card", url,
                22, getResources().getString(R.string.btn_add_card));
    }

    /**
     * Gives international top-up items to whichever international fragment is shown, checking the
     * country and phone fragment before the item options fragment. For the options fragment, a
     * type 2 response raises the static ContextLength by one before the items are set;
     * onBackPressed counts it down. Null data shows the no-internet dialog.
     */
    private void setRechargeRequestInternational() {
        repositoryIntItem.getRechargeItemLiveData().observe(this, retrofitData -> {
            if (retrofitData != null) {
                if (retrofitData.getState() == ResourceUtil.State.LOADING)
                    showProgress();
                else if (retrofitData.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog("", retrofitData.getMessage(), null);
                } else if (retrofitData.getState() == ResourceUtil.State.SUCCESS) {
                    PpnItemsList data = retrofitData.getData();
                    if (data != null) {
                        // If neither international fragment is present, the items are dropped.
                        if (isRechargeInternationalFragmentAdded()) {
                            RechargeInternationalFragment fragment = getRechargeInternationalFragment();
                            if (fragment != null)
                                fragment.setPpnItems(data);
                        } else if (isRechargeIntOptionsFragmentAdded()) {
                            BaseRechargeSelectItemFragment fragment = getBaseRechargeInternationalFragment();
                            if (fragment != null) {
                                if (data.getType() == 2)
                                    BaseRechargeSelectItemFragment.ContextLength = BaseRechargeSelectItemFragment.ContextLength + 1;
                                fragment.setPpnItems(data);
                            }
                        }
                    } else
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                } else if (retrofitData.getState() == ResourceUtil.State.COMPLETED)
                    hideProgress();
            }
        });
    }

    /**
     * Each setter below creates a fresh fragment and hands it to
     * FragmentUtils.pushFragmentWithoutBackStack for frameContent under a fixed tag. The matching
     * is...Added and get... methods must use the same tag string, because onBackPressed picks each
     * back step by testing tags.
     */
    public void setDashBoardFragment() {
        FragmentUtils.pushFragmentWithoutBackStack(this, new DashBoardFragment(),
                R.id.frameContent, "DashBoard");
    }

    /**
     * Shows the services fragment with no scroll position.
     */
    public void setMenuFragment() {
        setMenuFragment(-10000);
    }

    // scrollTo: -10000 means no scroll position is passed to the fragment
    public void setMenuFragment(int scrollTo) {
        // Only a real position is passed as the scrollTo argument; for example, shortcut id 35
        // arrives as scrollTo 35.
        Fragment fragment = new ServicesFragment();
        if (scrollTo != -10000) {
            Bundle args = new Bundle();
            args.putInt("scrollTo", scrollTo);
            fragment.setArguments(args);
        }
        FragmentUtils.pushFragmentWithoutBackStack(this, fragment,
                R.id.frameContent, "Menu");
    }

    public void setRechargeFragment() {
        FragmentUtils.pushFragmentWithoutBackStack(this, new RechargeFragment(),
                R.id.frameContent, "Recharge");
    }

    public void setRechargeInternationalFragment() {
        FragmentUtils.pushFragmentWithoutBackStack(this, new RechargeInternationalFragment(),
                R.id.frameContent, "Recharge_International");
    }

    public void setRechargeCategoryFragment() {
        FragmentUtils.pushFragmentWithoutBackStack(this, new RechargeSelectCategoryFragment(),
                R.id.frameContent, "RechargeCategories");
    }


    public void setWalletFragment() {
        FragmentUtils.pushFragmentWithoutBackStack(this, new WalletFragment(),
                R.id.frameContent, "Wallet");
    }

    public void setHistoryFragment() {
        FragmentUtils.pushFragmentWithoutBackStack(this, new HistoryFragment(),
                R.id.frameContent, "History");
    }

    public void setSettingsFragment() {
        FragmentUtils.pushFragmentWithoutBackStack(this, new SettingsFragment(),
                R.id.frameContent, "SETTINGS");
    }

    public void setEsimFragment() {
        FragmentUtils.pushFragmentWithoutBackStack(this, new ElectronicSimFragment(),
                R.id.frameContent, "eSimFragment");
    }

    public void setTransportFrag() {
        FragmentUtils.pushFragmentWithoutBackStack(this, new TransportFragment(),
                R.id.frameContent, "TransportREF");
    }

    public void setRechargeOptionFragment() {
        FragmentUtils.pushFragmentWithoutBackStack(this, new RechargeSelectCreditFragment(),
                R.id.frameContent, "RechargeOption");
    }

    public void setMyAccountFragment() {
        FragmentUtils.pushFragmentWithoutBackStack(this, new MyAccountFragment(),
                R.id.frameContent, "MyAccount");
    }

    /**
     * Raised in getIntentData for the second deep-link type. It is cleared by the first
     * FinishedLoadingDashboard event, whether or not a dialog was shown.
     */
    public boolean isRevolutPayment() {
        return revolutPayment;
    }

    public void setRevolutPayment(boolean revolutPayment) {
        this.revolutPayment = revolutPayment;
    }

    private boolean revolutPayment;

    /**
     * Maps the shown fragment to its parent, in the order of the checks below. Settings
     * sub-screens return to settings, transport sub-screens to transport, and recharge screens
     * step back one level. Top-level service fragments return to the menu, or on home to the
     * dashboard. Otherwise a non-home tab goes home and the dashboard asks for a second press to
     * exit.
     */
    @Override
    public void onBackPressed() {
        if (isSecurityFragmentAdded() || isHelpFragmentAdded() ||
                isLegalFragmentAdded() || isNotificationSettingsFragmentAdded()) {
            setSettingsFragment();
        } else if (isValidateTicketFragmentAdded() || isMapFragmentAdded() || isControlFragmentAdded()) {
            setTransportFrag();
        } else if (isESIMFragmentAdded() && ElectronicSimFragment.offersListItem != null && !ElectronicSimFragment.offersListItem.isEmpty()) {
            ElectronicSimFragment fragment = getEsimFragment();
            if (fragment != null)
                fragment.switchAdapterView();
        } else if (isRechargeCategoriesFragmentAdded() || (isRechargeOptionsFragmentAdded() && RechargeFragment.mCategories == null)) {
            setRechargeFragment();
        } else if (isRechargeIntOptionsFragmentAdded()) {
            // With ContextLength above 0, back decrements it and re-requests items for the stored
            // country code and phone with a null operator. At 0 it returns to the international
            // fragment. The items observer raises the count again for each type 2 response it
            // delivers.
            if (BaseRechargeSelectItemFragment.ContextLength > 0) {
                BaseRechargeSelectItemFragment.ContextLength = BaseRechargeSelectItemFragment.ContextLength - 1;
                repositoryIntItem.sendRechargeRequest(this, new InternationalTopUpRequest(getSessionInstance(),
                        RechargeInternationalFragment.CountryCode.getCountryCode(),
                        RechargeInternationalFragment.mPhone, null));
            } else
                setRechargeInternationalFragment();
        } else if (isRechargeOptionsFragmentAdded() && RechargeFragment.mCategories != null &&
                !RechargeFragment.mCategories.isEmpty()) {
            setRechargeCategoryFragment();
        } else if (isRechargeSummaryFragmentAdded()) {
            setRechargeOptionFragment();
        } else if (isRechargeFragmentAdded() || isRechargeInternationalFragmentAdded() ||
                isRechargeConfirmationFragmentAdded() || isRechargeIntOptionsFragmentAdded()
                || isESIMFragmentAdded() || isTransportFragAdded()) {
            // Top-level service fragments return to the menu unless home is selected. On home, a
            // missing dashboard is pushed back; if it is already shown, the exit prompt runs.
            if (getTabSelected() == 0) {
                if (!isDashBoardFragmentAdded()) {
                    setTabSelected(0);
                    setDashBoardFragment();
                } else
                    clickAgainToExitAction(this);
            } else {
                setMenuFragment();
            }
        } else if (getTabSelected() != 0) {
            clickActionHome();
        } else {
            if (!isDashBoardFragmentAdded()) {
                setTabSelected(0);
                setDashBoardFragment();
            } else
                clickAgainToExitAction(this);
        }
    }

    /**
     * Each is...Added method asks FragmentUtils.getFragmentByTag about one tag; the tag strings
     * must match the ones used when that fragment was pushed.
     */
    public boolean isRechargeIntOptionsFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "RechargeIntOption");
    }

    public boolean isRechargeInternationalFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "Recharge_International");
    }

    public boolean isHelpFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "Help");
    }

    public boolean isControlFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "ControlTicket");
    }

    public boolean isMapFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "Map");
    }

    public boolean isValidateTicketFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "ValidateTicket");
    }

    public boolean isSecurityFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "Security");
    }

    public boolean isLegalFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "Legal");
    }

    public boolean isPermissionFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "Permisiuni");
    }

    public boolean isNotificationSettingsFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "SettingsNotification");
    }

    public boolean isESIMFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "eSimFragment");
    }

    public boolean isDashBoardFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "DashBoard");
    }

    public boolean isRechargeFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "Recharge");
    }

    public boolean isRechargeCategoriesFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "RechargeCategories");
    }

    public boolean isMyAccountFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "MyAccount");
    }

    public boolean isWalletFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "Wallet");
    }

    public boolean isHistoryFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "History");
    }

    public boolean isSettingsFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "SETTINGS");
    }

    public boolean isTransportFragAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "TransportREF");
    }

    public boolean isRechargeConfirmationFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "RechargeConfirmation");
    }

    public boolean isRechargeSummaryFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "RechargeSummary");
    }

    public boolean isMenuFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "Menu");
    }

    public boolean isRechargeOptionsFragmentAdded() {
        return FragmentUtils.getFragmentByTag(this,
                "RechargeOption");
    }

    public int getTabSelected() {
        return tabSelected;
    }

    public void setTabSelected(int tabSelected) {
        this.tabSelected = tabSelected;
    }

    /**
     * Handles the external products request for service 28. It flattens the groups into one list:
     * a header item (view type 1, named by the group header) followed by that group's items. For
     * example, groups G1[a,b] and G2[c] give [G1, a, b, G2, c], which opens the product selection
     * screen. An empty group list shows the empty-response dialog, and null data on SUCCESS shows
     * nothing.
     */
    private void setExternalProductRepo() {
        externalProductRepo.getExternalProductLiveData().observe(this, retrofitData -> {
            if (retrofitData == null) {
                showAlertDialog(getResources().getString(R.string.error),
                        getResources().getString(R.string.response_came_empty_from_server), null);
                return;
            }
            switch (retrofitData.getState()) {
                case SUCCESS:
                    if (retrofitData.getData() != null) {
                        List<ExternalServices> listServices = retrofitData.getData().getDataServices();
                        if (listServices != null && !listServices.isEmpty()) {
                            List<ExternalProduct> externalProductList = new ArrayList<>();
                            for (ExternalServices services : listServices) {
                                ExternalProduct p = new ExternalProduct();
                                p.setProductName(services.getHeader());
                                p.setViewType(1);
                                externalProductList.add(p);
                                externalProductList.addAll(services.getDataList());
                            }
                            intentStarter.goToSelectProductsIFrame(this, externalProductList);
                        } else
                            showAlertDialog(null, getResources().getString(R.string.response_came_empty_from_server), null);
                    }
                    break;
                case LOADING:
                    showProgress();
                    break;
                case ERROR:
                case SERVER_ERROR:
                    hideProgress();
                    showAlertDialog(null, retrofitData.getMessage(), null);
                    break;
                case COMPLETED:
                    hideProgress();
                    break;
            }
        });
    }

    /**
     * Either the fine or the coarse location permission counts as granted.
     */
    private boolean isPermissionGranted() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * A private overload, separate from Activity.requestPermissions(String[], int) used for
     * notifications. If either permission is held it reads the last location from the service.
     * Otherwise a coarse rationale is checked before a fine one, each opening the explanatory
     * dialog with its checkType. With no rationale, fine location is requested with code 1001.
     */
    private void requestPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mService.getLastLocation();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mService.getLastLocation();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showSettingsAlert(0);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showSettingsAlert(1);
            } else {
                // Request permission. It's possible this can be auto answered if device policy
                // sets the permission in a given state or the user denied the permission
                // previously and checked "Never ask again".
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1001);
            }
        }
    }

    /**
     * When confirmed, checkType 0 and 1 re-request coarse or fine location with code 1001.
     * checkType 2 opens the application-details settings page for the package named in the URI, in
     * a new task. Cancel does nothing. The emoney-specific title and text replace the dialog's own
     * only while statusEmoneyGaming is above 0.
     */
    public void showSettingsAlert(int checkType) {
        CustomDialogGps customDialog = new CustomDialogGps(HomeActivity.this);
        if (getStatusEmoneyGaming() > 0)
            customDialog.setTitleAndInfo(getResources().getString(R.string.gps_not_enabled_title),
                    getResources().getString(R.string.info_gps_action_emoney));
        customDialog.setmListener(new CustomDialogGps.OnGpsListener() {
            @Override
            public void onOk() {
                switch (checkType) {
                    case 0:
                        ActivityCompat.requestPermissions(HomeActivity.this,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                1001);
                        break;
                    case 1:
                        ActivityCompat.requestPermissions(HomeActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                1001);
                        break;
                    case 2:
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // This local uri shadows the field, so the stored bill URI is left
                        // untouched.
                        Uri uri = Uri.fromParts("package", "com.fenritec", null);
                        intent.setData(uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        HomeActivity.this.startActivity(intent);
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        });
        customDialog.show();
    }

    /**
     * Code 24 with a first grant notifies a visible recharge fragment. For 1001, an empty array
     * only logs a cancellation. It counts as granted when the single result is granted, or with
     * more than one when the second is, and then asks a bound service for the last location. For
     * example, [DENIED] opens the settings dialog with checkType 2. Other codes, such as 2002, get
     * only the base call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_CONTACTS) {
            if (requestCode == 1001) {
                if (grantResults.length == 0) {
                    Log.i(TAG, "User interaction was cancelled.");
                } else if ((grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) ||
                        (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    // Permission was granted.
                    if (mService != null)
                        mService.getLastLocation();
                } else {
                    showSettingsAlert(2);
                }
            }
        } else {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    RechargeFragment fragment = getRechargeFragment();
                    if (fragment != null)
                        fragment.notifyFragmentListener();
                } catch (NoClassDefFoundError exp) {
                    ExceptionHandler.logD(TAG, exp);
                }
            }
        }
    }

    /**
     * Refreshes the language flag, then runs at most one branch. With the international recharge
     * fragment shown, only its country prefix is refreshed, and even receiver registration is
     * skipped. Otherwise the receiver is registered and a logged-out session is handled. Then
     * comes one refresh: dashboard plus cards on home, cards on services, or, after a cancelled
     * ticket, the dashboard or wallet.
     */
    @Override
    public void onResume() {
        super.onResume();
        // LANGUAGE_PREF is true for any stored language other than "en", null included.
        GlobalData.LANGUAGE_PREF = !Objects.equals(PrefsManager.getInstance(this).getKeyLanguage(), "en");
        try {
            if (isRechargeInternationalFragmentAdded()) {
                RechargeInternationalFragment fragment = getRechargeInternationalFragment();
                if (fragment != null)
                    fragment.refreshCountryPrefix();
                return;
            }
            // Registered on each resume that gets this far and removed in onPause, so fixes sent
            // while paused are not received.
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(myReceiver, new IntentFilter("com.fenritec.utils.tracker.broadcast"));
            // A logged-out session clears stored login data and starts the login screen flagged
            // LOGIN_FROM_BACKGROUND. No refresh below runs, and this activity is not finished
            // here. After a minute away Foreground has logged out and started that screen already.
            if (!PrefsManager.getInstance(HomeActivity.this).isUserLoggedIn()) {
                PrefsManager.getInstance(HomeActivity.this).logoutUser();
                Intent didNotLoginIntent = new Intent(HomeActivity.this, LoginActivity.class);
                didNotLoginIntent.putExtra("LOGIN_FROM_BACKGROUND", true);
                if (Foreground.getInstance().isJustReturnFromBackground()) startActivity(didNotLoginIntent);
                return;
            }
            // The cards request in this branch runs only when the dashboard fragment is also
            // visible.
            if (isDashBoardFragmentAdded() && getTabSelected() == 0 && !singleRefresh && PrefsManager.getInstance(this).isUserLoggedIn()) {
                DashBoardFragment dashFragment = getDashBoardFragment();
                if (dashFragment != null) {
                    dashFragment.refreshDashboard();
                    repositoryCards.getCards(this, getSessionInstance());
                }
            } else if (isMenuFragmentAdded() && getTabSelected() == 1 && !singleRefresh && PrefsManager.getInstance(this).isUserLoggedIn()) {
                repositoryCards.getCards(this, getSessionInstance());
            } else if (cancelTicket) {
                switch (getTabSelected()) {
                    case 0: {
                        DashBoardFragment fragment = getDashBoardFragment();
                        if (fragment != null && isDashBoardFragmentAdded())
                            fragment.refreshDashboard();
                        break;
                    }
                    case 4: {
                        WalletFragment fragment = getWalletFragment();
                        if (fragment != null && isWalletFragmentAdded())
                            fragment.sendWalletRequest(false);
                        break;
                    }
                }
            }
            // Both one-shot flags are cleared after whichever branch ran, or none; the early
            // returns above skip this.
            singleRefresh = false;
            cancelTicket = false;
        } catch (Exception exp) {
            ExceptionHandler.logD(TAG, exp);
        }
    }

    @Override
    protected void onPause() {
        // Matches the registration in onResume.
        super.onPause();
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(myReceiver);
    }

    /**
     * Each onStart registers with the event bus and binds the location service; onStop undoes
     * both. mBound becomes true only in onServiceConnected; unbinding happens whenever the bind
     * request succeeded, whether or not a connection was made.
     */
    private boolean serviceBindRequested = false;

    @Override
    protected void onStart() {
        // BIND_AUTO_CREATE creates the service for this binding if it is not already running; the
        // connection callback then asks for the last location.
        super.onStart();
        if (eventBus != null)
            eventBus.register(this);
        Intent intent = new Intent(this, LocationUpdateServices.class);
        serviceBindRequested = bindService(intent, mServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        // mBound is cleared here because unbinding does not trigger onServiceDisconnected.
        super.onStop();
        if (eventBus != null)
            eventBus.unregister(this);
        if (serviceBindRequested) {
            unbindService(mServiceConnection);
            serviceBindRequested = false;
            mBound = false;
        }
    }

    /**
     * Resets the tab indices to home before the base teardown. Then each repository receives this
     * activity so it can drop the subscriptions tied to it.
     */
    @Override
    protected void onDestroy() {
        setPreviousTabSelected(0);
        setTabSelected(0);
        super.onDestroy();
        parkingRepository.releaseSubscriptions(this);
        externalProductRepo.releaseSubscriptions(this);
        repositoryCards.releaseSubscriptions(this);
        repositoryMyAccountData.releaseSubscriptions(this);
        repositoryIntItem.releaseSubscriptions(this);
        reclamRepository.releaseSubscriptions(this);
        repositoryCommercials.releaseSubscriptions(this);
        repositoryDatasetBill.releaseSubscriptions(this);
        countryEsimRepository.releaseSubscriptions(this);
        repositoryUniversalScan.releaseSubscriptions(this);
    }

    @Subscribe
    public void onEvent(SetMenuOnBackButtonEvent backButton) {
    }

    @Subscribe
    public void onEvent(SetMenuOnSearchButtonEvent searchButton) {
    }

    /**
     * The dashboard's open-wallet event takes the same path as a wallet tab tap.
     */
    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventOpenWallet openWallet) {
        clickActionWallet();
    }

    /**
     * Top-up request from the dashboard. The items reach the observer from
     * setRechargeRequestInternational, which drops them unless an international fragment is shown.
     */
    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventIntRechargeTopUp event) {
        repositoryIntItem.sendRechargeRequest(this, new InternationalTopUpRequest(getSessionInstance(),
                event.countryCode, event.phoneNo, event.operatorId));
    }

    /**
     * Only starts the permission flow; with permission already held this event does nothing.
     */
    @Subscribe
    public void onEvent(DashBoardEvents.LocateMeTransportEvent event) {
        if (!isPermissionGranted())
            requestPermissions();
    }

    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventSearch searchEvent) {
        Toast.makeText(this, "search action", Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventServices servicesEvent) {
        clickActionServices();
    }

    /**
     * Opens bill pay without a URI.
     */
    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventInvoices servicesEvent) {
        intentStarter.goToBillPayActivity(this, null, null);
    }

    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventNotification servicesEvent) {
        intentStarter.goToNotifications(this);
    }

    /**
     * Clears the current highlight, then marks no tab (-1), so the next tab tap or clickActionHome
     * always counts as a change.
     */
    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventProfile servicesEvent) {
        removePreviousSelectedTab();
        setPreviousTabSelected(-1);
        setTabSelected(-1);
        setMyAccountFragment();
    }

    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventProfileClose servicesEvent) {
        clickActionHome();
    }

    /**
     * Same tab reset as the profile event, then shows settings.
     */
    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventSettings servicesEvent) {
        removePreviousSelectedTab();
        setPreviousTabSelected(-1);
        setTabSelected(-1);
        setSettingsFragment();
    }

    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventProductService servicesEvent) {
        actionOnSelectedService(servicesEvent.serviceId);
    }

    /**
     * Maps a service id to a fragment, another screen or a repository request, then tracks a click
     * for the chosen subject. Ids without a case show an informational alert. Asynchronous cases
     * such as parking, eSIM countries or the tax dataset finish in their observers.
     */
    private void actionOnSelectedService(int serviceId) {
        // ignore taps that follow the previous one within a second
        long now = System.currentTimeMillis();
        // lastTapTime starts at -1, so the first tap always passes. An ignored tap does not move
        // the window: taps at 0, 800 and 1100 ms run the first and the third.
        if (lastTapTime != -1 && now - lastTapTime < 1000) {
            return;
        }
        lastTapTime = now;

        // Reset so that only the location-gated emoney (1) and gaming (2) cases leave a value for
        // showSettingsAlert.
        setStatusEmoneyGaming(0);
        TrackableEvents.EventServiceSubject subject = null;
        switch (serviceId) {
            case 1:
                subject = TrackableEvents.EventServiceSubject.ServiceTransport;
                setTransportFrag();
                break;
            case 2:
                subject = TrackableEvents.EventServiceSubject.ServiceElectronicRecharge;
                setRechargeFragment();
                break;
            case 3:
                subject = TrackableEvents.EventServiceSubject.ServiceInvoice;
                intentStarter.goToBillPayActivity(this, null, null);
                break;
            case 4:
                subject = TrackableEvents.EventServiceSubject.ServiceKiddieRides;
                intentStarter.goToQRScanerActivityNew(this, 7, null,
                        VENDING_SCAN_REQUEST, false);
                break;
            case 6:
                subject = TrackableEvents.EventServiceSubject.ServiceCarWash;
                intentStarter.goToQRScanerActivityNew(this, 888888,
                        null, VENDING_SCAN_REQUEST, false, new HashMap<String, String>() {{
                            put("allow_manual_entry", "t");
                        }});
                break;
            case 9:
                subject = TrackableEvents.EventServiceSubject.ServiceCoffeeSnack;
                intentStarter.goToQRScanerActivityNew(this, 888888,
                        null, VENDING_SCAN_REQUEST, false);
                break;
            case 18:
                subject = TrackableEvents.EventServiceSubject.ServiceMassageChairs;
                intentStarter.goToQRScanerActivityNew(this, 8,
                        null, VENDING_SCAN_REQUEST, false);
                break;
            case 11:
                subject = TrackableEvents.EventServiceSubject.ServiceSanoPass;
                intentStarter.goToQRScanerActivityNew(this, 10,
                        null, VENDING_SCAN_REQUEST, false);
                break;
            case 7:
                subject = TrackableEvents.EventServiceSubject.ServiceParking;
                // The locations come back through setParkingRepo, which opens the list or falls
                // back to the scanner.
                parkingRepository.getLocations(this, getSessionInstance());
                break;
            case 28:
                externalProductRepo.getExternalProducts(this, new ExternalProductsRequest(28, getSessionInstance()));
                break;
            case 14:
                subject = TrackableEvents.EventServiceSubject.ServiceRca;
                intentStarter.goToRcaWebActivity(this, "rca", GlobalData.RCA_URL);
                break;
            case 30:
                // The action type is set before either branch because setUpGetData reads it when
                // the supplier data arrives later.
                this.setActionTypeTax("taxeAuto");
                subject = TrackableEvents.EventServiceSubject.ServiceAutoTaxes;
                // Cached supplier data opens the tax screen at once; otherwise the dataset is
                // requested and setUpGetData opens the screen on success. The donations and gift
                // card cases use the same pattern.
                if (GlobalData.getDataSetBill() != null
                        && GlobalData.getDataSetBill().getSuppliers() != null
                        && !GlobalData.getDataSetBill().getSuppliers().isEmpty())
                    intentStarter.goToBridgeTaxActivity(this, this.getActionTypeTax());
                else
                    repositoryDatasetBill.getProductsInfo(this, new CheckForUpdatesRequest());
                break;
            case 34:
                subject = TrackableEvents.EventServiceSubject.ServiceEsim;
                // Countries are loaded once into the fragment's static list; later taps open the
                // fragment directly.
                if (ElectronicSimFragment.countriesList == null || ElectronicSimFragment.countriesList.isEmpty()) {
                    countryEsimRepository.getCountriesEsim(this, getSessionInstance());
                } else {
                    setEsimFragment();
                }
                break;
            case 19:
                subject = TrackableEvents.EventServiceSubject.ServicePrepayNation;
                setRechargeInternationalFragment();
                break;
            case 10:
                subject = TrackableEvents.EventServiceSubject.ServiceEmoney;
                setStatusEmoneyGaming(1);
                // Without location permission, this tap starts the permission flow and does not
                // open the emoney screen; a grant only reads the last location, so another tap is
                // needed.
                if (!isPermissionGranted()) {
                    requestPermissions();
                } else {
                    intentStarter.goToEmoneyActivity(this, 0, 0);
                }
                break;
            case 25:
                subject = TrackableEvents.EventServiceSubject.ServiceLicenseAssist;
                intentStarter.goToRcaWebActivity(this, "licenseAssist", GlobalData.LICENSE_ASSIST_URL);
                break;
            case 21:
                subject = TrackableEvents.EventServiceSubject.ServiceBusStations;
                intentStarter.goToBusStationsActivity(this, 0);
                break;
            case 13:
                setStatusEmoneyGaming(2);
                subject = TrackableEvents.EventServiceSubject.ServiceGaming;
                if (!isPermissionGranted())
                    requestPermissions();
                else
                    intentStarter.goToEmoneyActivity(this, 0, 1);
                break;
            case 23:
                subject = TrackableEvents.EventServiceSubject.ServiceLicense;
                intentStarter.goToEmoneyActivity(this, 0, 2);
                break;
            case 15:
                subject = TrackableEvents.EventServiceSubject.ServiceRovignette;
                intentStarter.goToRcaWebActivity(this, "vignette", GlobalData.VIGNETTE_URL);
                break;
            case 20:
                subject = TrackableEvents.EventServiceSubject.ServiceHuvignette;
                intentStarter.goToRcaWebActivity(this, "huVignette", GlobalData.HUVIGNETTE_URL);
                break;
            case 32:
                this.setActionTypeTax("donations");
                subject = TrackableEvents.EventServiceSubject.ServiceDonations;
                if (GlobalData.getDataSetBill() != null
                        && GlobalData.getDataSetBill().getSuppliers() != null
                        && !GlobalData.getDataSetBill().getSuppliers().isEmpty())
                    intentStarter.goToBridgeTaxActivity(this, this.getActionTypeTax());
                else
                    repositoryDatasetBill.getProductsInfo(this, new CheckForUpdatesRequest());
                break;
            case 8:
                subject = TrackableEvents.EventServiceSubject.ServicePlaneTickets;
                intentStarter.goToPlaneWebActivity(this);
                break;
            case 12:
                subject = TrackableEvents.EventServiceSubject.ServiceTrain;
                intentStarter.goToTrainWebActivity(this, 0);
                break;
            case 44:
                subject = TrackableEvents.EventServiceSubject.ServiceBridgeTax;
                intentStarter.goToRcaWebActivity(this, "taxaPod", GlobalData.BRIDGE_TAX_URL);
                break;
            case 37:
                subject = TrackableEvents.EventServiceSubject.ServiceAiDaune;
                Intent intentNew = new Intent(this, CheckCarHistoryActivity.class);
                // Launched through activityLauncher, so its result goes to the callback in
                // registerLauncher, not to onActivityResult.
                activityLauncher.launch(intentNew);
                break;
            case 35:
                subject = TrackableEvents.EventServiceSubject.ShortcutTelecom;
                // Shortcut ids open the services tab with their own id as the scroll position.
                clickShortcutToService(serviceId);
                break;
            case 5:
                subject = TrackableEvents.EventServiceSubject.ShortcutRCAAndAutoTaxes;
                clickShortcutToService(serviceId);
                break;
            case 22:
                subject = TrackableEvents.EventServiceSubject.ShortcutEmoneyAndGaming;
                clickShortcutToService(serviceId);
                break;
            case 36:
                setActionTypeTax("gift_card");
                subject = TrackableEvents.EventServiceSubject.ServiceGiftCard;
                if (GlobalData.getDataSetBill() != null
                        && GlobalData.getDataSetBill().getSuppliers() != null
                        && !GlobalData.getDataSetBill().getSuppliers().isEmpty())
                    intentStarter.goToBridgeTaxActivity(this, this.getActionTypeTax());
                else
                    repositoryDatasetBill.getProductsInfo(this, new CheckForUpdatesRequest());
                break;
            default:
                showAlertDialog(getResources().getString(R.string.popup_in_curand),
                        getResources().getString(R.string.ecran_home_descriere_5), null);
                break;
        }

        // Id 28 and unhandled ids leave subject null and are not tracked.
        if (subject != null)
            trackEventCampaign(this, TrackableEvents.EventScreenLocation.Services,
                    TrackableEvents.EventAction.CLICK, subject);
    }

    /**
     * Clears plateNumber first. For a supplier whose id maps to ParkingEnum.Botosani, it keeps the
     * car number and sends a universal scan with the parking's scan code; setUniversalScanRequest
     * continues from there. Other suppliers open the parking map at the parking's coordinates. A
     * click is tracked for both, but not for a null event.
     */
    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventProductServiceMaps productMaps) {
        plateNumber = null;
        if (productMaps == null) {
            showAlertDialog(null,
                    getResources().getString(R.string.service_unavailable), null);
            return;
        }
        if (GlobalData.ParkingEnum.fromValue(productMaps.activeParking.getSupplierId()) == GlobalData.ParkingEnum.Botosani) {
            plateNumber = productMaps.activeParking.getCar();
            repositoryUniversalScan.universalScanRequest(this, new ProcessQrRequest(
                    getSessionInstance(), 1,
                    productMaps.activeParking.getScanCode(), null, null, 0),
                    scanCodeHolder, productMaps.activeParking.getScanCode());
        } else {
            intentStarter.goToParkingActivityMaps(this, productMaps.activeParking,
                    productMaps.activeParking.getLat(), productMaps.activeParking.getLng());
        }

        trackEventCampaign(this, TrackableEvents.EventScreenLocation.Services,
                TrackableEvents.EventAction.CLICK, TrackableEvents.EventServiceSubject.ServiceParking);
    }

    /**
     * With stored cards it opens the card screen; with none it goes straight to the enrollment
     * dialog.
     */
    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventAddCard addCard) {
        if (GlobalData.getCardData() != null && !GlobalData.getCardData().isEmpty()) {
            intentStarter.goToCreditCard(this);
        } else {
            addCardButtonPressed();
        }
    }


    /**
     * Time of the last accepted service tap in epoch milliseconds; -1 means no tap yet.
     */
    private long lastTapTime = -1;

    /**
     * Dispatches a favourite by its service type string. Gaming and Emoney need location
     * permission first, and License opens directly. TopUpPrepay and TopUp rebuild their payload
     * from the JSON key and open top-up payment with code 103. Any other type becomes a transport
     * ticket opened with code 106, and both codes return to onActivityResult's status handling.
     */
    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventProductFav productFav) {
        setStatusEmoneyGaming(0);
        PpnItem ppnItem = null;
        ProviderRechargeResponse response = null;
        switch (productFav.favoriteItem.getServiceType()) {
            case "Gaming":
                setStatusEmoneyGaming(2);
                if (!isPermissionGranted()) {
                    requestPermissions();
                } else {
                    // The favourite's service id must be numeric, since Integer.parseInt throws
                    // for anything else.
                    intentStarter.goToEmoneyActivity(this,
                            Integer.parseInt(productFav.favoriteItem.getServiceId()), 1);
                }
                break;
            case "Emoney":
                setStatusEmoneyGaming(1);
                if (!isPermissionGranted()) {
                    requestPermissions();
                } else {
                    intentStarter.goToEmoneyActivity(this,
                            Integer.parseInt(productFav.favoriteItem.getServiceId()), 0);
                }
                break;
            case "License":
                intentStarter.goToEmoneyActivity(this, Integer.parseInt(productFav.favoriteItem.getServiceId()), 2);
                break;
            case "TopUpPrepay":
                // Parsed without a catch, so the key must hold PpnItem JSON.
                ppnItem = new Gson().fromJson(productFav.favoriteItem.getKey(), PpnItem.class);
                intentStarter.goToTopUpActivityPayment(this, ppnItem, null, 1, true,
                        103);
                break;
            case "TopUp":
                // A parse failure is logged and leaves response null, which leads to the
                // reconfigure dialog below.
                try {
                    response = new Gson().fromJson(productFav.favoriteItem.getKey(), ProviderRechargeResponse.class);
                } catch (Exception e) {
                    ExceptionHandler.logD(TAG, e);
                }
                if (response != null && response.getProducts() != null && !response.getProducts().isEmpty()
                        && response.getProducts().get(0) != null) {
                    // The phone, category, first product and logo are handed over through
                    // RechargeFragment's static fields before the launch, which itself passes no
                    // item.
                    RechargeFragment.mPhone = response.getPhone();
                    RechargeFragment.mCategory = response;
                    RechargeFragment.mOption = response.getProducts().get(0);
                    RechargeFragment.mPicture = productFav.favoriteItem.getLogo();
                    intentStarter.goToTopUpActivityPayment(this, null, null, 0, true,
                            103);
                } else {
                    showAlertDialog("", getResources().getString(R.string.please_reconfigure_provider), null);
                }
                break;
            default:
                // Builds a minimal favourite ticket: the service id becomes the ticket key, the
                // favourite key becomes the code, and the favourite's logo is reused.
                WindowElementTransport ticket = new WindowElementTransport();
                ticket.setLogoUrl(productFav.favoriteItem.getLogo());
                WindowElementTransportTicket ticketDetails = new WindowElementTransportTicket();
                ticketDetails.setKey(productFav.favoriteItem.getServiceId());
                ticketDetails.setFav(true);
                ticket.setTicket(ticketDetails);
                ticket.setCode(productFav.favoriteItem.getKey());
                intentStarter.gotoBuyTicketActivityNew(this, this, false, ticket, null, null,
                        106);
                break;
        }
    }

    /**
     * On success with countries, stores them in ElectronicSimFragment's static list before opening
     * the fragment, so later eSIM taps skip the request. An empty list shows the dataset error,
     * and null data shows the server message.
     */
    private void setUpGetListEsim() {
        countryEsimRepository.getEsimCountriesLiveData().observe(this, retrofitData -> {
            if (retrofitData != null) {
                if (retrofitData.getState() == ResourceUtil.State.LOADING)
                    showProgress();
                else if (retrofitData.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, retrofitData.getMessage(), null);
                } else if (retrofitData.getState() == ResourceUtil.State.SUCCESS) {
                    if (retrofitData.getData() != null) {
                        if (retrofitData.getData().getCountries() != null && !retrofitData.getData().getCountries().isEmpty()) {
                            ElectronicSimFragment.countriesList = retrofitData.getData().getCountries();
                            setEsimFragment();
                        } else
                            showAlertDialog(null, getResources().getString(R.string.generic_error_load_dataset), null);
                    } else
                        showAlertDialog(null, retrofitData.getMessage(), null);
                } else if (retrofitData.getState() == ResourceUtil.State.COMPLETED)
                    hideProgress();
            }
        });
    }

    /**
     * Once the loaded dataset has suppliers, opens the tax screen for the action type chosen in
     * actionOnSelectedService; otherwise it shows the server message. ERROR hides progress before
     * its dialog.
     */
    private void setUpGetData() {
        repositoryDatasetBill.getLoadDatasetRepository().observe(this, retrofitData -> {
            if (retrofitData != null) {
                if (retrofitData.getState() == ResourceUtil.State.LOADING)
                    showProgress();
                else if (retrofitData.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, retrofitData.getMessage(), null);
                } else if (retrofitData.getState() == ResourceUtil.State.SUCCESS) {
                    if (retrofitData.getData() != null) {
                        if (retrofitData.getData().getSuppliers() != null && !retrofitData.getData().getSuppliers().isEmpty())
                            intentStarter.goToBridgeTaxActivity(this, this.getActionTypeTax());
                        else
                            showAlertDialog(null, retrofitData.getMessage(), null);
                    } else
                        showAlertDialog(null, retrofitData.getMessage(), null);
                } else if (retrofitData.getState() == ResourceUtil.State.COMPLETED)
                    hideProgress();
            }
        });
    }

    /**
     * A non-empty report opens in the generic web view and sets singleRefresh, so returning skips
     * the onResume refresh. Otherwise a non-empty context opens the scanner for it, and with
     * neither nothing happens.
     */
    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventViewProduct viewProduct) {
        if (viewProduct.activeWalletsItem.getReport() != null && !viewProduct.activeWalletsItem.getReport().isEmpty()) {
            singleRefresh = true;
            intentStarter.goToGenericWebView(this, viewProduct.activeWalletsItem.getReport(),
                    viewProduct.activeWalletsItem.getCategory(), false,
                    viewProduct.activeWalletsItem.getProductId(), viewProduct.activeWalletsItem.getKey());
        } else if (viewProduct.activeWalletsItem.getContext() != null
                && !viewProduct.activeWalletsItem.getContext().isEmpty())
            intentStarter.goToQRScanerActivity(this, viewProduct.activeWalletsItem.getContext(),
                    1);
    }

    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventSettingsClose viewProduct) {
        clickActionHome();
    }

    @Subscribe
    public void onEvent(DashBoardEvents.DashBoardEventSettingsBack viewProduct) {
        setSettingsFragment();
    }

    /**
     * Reports the second deep-link type's result once the dashboard loads. intentData "true", in
     * any case, shows the waiting message; any other value is appended to the error reason, a null
     * one as the text null. The flag is then cleared, so later dashboard loads show nothing.
     */
    @Subscribe
    public void onEvent(DashBoardEvents.FinishedLoadingDashboard finishedLoadingDashboard) {
        if (isRevolutPayment()) {
            if (intentData != null && intentData.equalsIgnoreCase("true")) {
                showAlertDialog(null, getResources().getString(R.string.waiting_for_confirmation_revolut), null);
            } else {
                showAlertDialog(null, getResources().getString(R.string.home_confirmare_eroare_motiv) + intentData, null);
            }
        }
        setRevolutPayment(false);
    }

    /**
     * Handles the scan sent by the parking maps event. Product type 1 sets the same type on the
     * shared scanCodeHolder and opens the validated scan screen with the stored plate number.
     * Other types show service unavailable, and null data shows the no-internet dialog.
     */
    private void setUniversalScanRequest() {
        repositoryUniversalScan.getUniversalScanLiveData().observe(this, retrofitData -> {
            if (retrofitData != null) {
                if (retrofitData.getState() == ResourceUtil.State.LOADING)
                    showProgress();
                else if (retrofitData.getState() == ResourceUtil.State.ERROR) {
                    showAlertDialog(null, retrofitData.getMessage(), null);
                    hideProgress();
                } else if (retrofitData.getState() == ResourceUtil.State.SUCCESS) {
                    ProcessQrResponse data = retrofitData.getData();
                    if (data != null) {
                        if (data.getProductType() == 1) {
                            scanCodeHolder.setProductType(1);
                            intentStarter.gotoValidatedScanActivity(this, getApplicationContext(), plateNumber, false, -1);
                        } else {
                            showAlertDialog(null, getResources().getString(R.string.service_unavailable), null);
                        }
                    } else
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                } else if (retrofitData.getState() == ResourceUtil.State.COMPLETED)
                    hideProgress();
            }
        });
    }

    /**
     * The transport and recharge back buttons both go through onBackPressed, so they share its
     * tag-based navigation.
     */
    @Subscribe
    public void onEvent(SetTransportOnBackButtonEvent backButton) {
        onBackPressed();
    }

    @Subscribe
    public void onEvent(SetRechargeOnBackButtonEvent backButton) {
        onBackPressed();
    }

}
