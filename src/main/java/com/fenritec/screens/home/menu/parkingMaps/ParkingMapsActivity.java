package com.fenritec.screens.home.menu.parkingMaps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.maps.android.PolyUtil;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.modelMaps.request.ExtendParkingRequest;
import com.fenritec.api.model.modelMaps.request.GetParkingRequest;
import com.fenritec.api.model.modelMaps.response.ActiveParking;
import com.fenritec.api.model.modelMaps.response.ActiveParkingResponse;
import com.fenritec.api.model.modelMaps.response.ExtendParkingResponse;
import com.fenritec.api.model.modelMaps.response.ParkingInfoRecycler;
import com.fenritec.api.model.modelMaps.response.ParkingLocation;
import com.fenritec.api.model.modelMaps.response.ParkingLots;
import com.fenritec.api.model.modelMaps.response.ParkingTicket;
import com.fenritec.api.model.modelMaps.response.PayParkingRequest;
import com.fenritec.api.request.AddCarRequest;
import com.fenritec.api.request.ConfirmSmsRequest;
import com.fenritec.api.response.AdditionalDataResponse;
import com.fenritec.api.response.ParkingResponse;
import com.fenritec.api.response.myAccountNew.CarModel;
import com.fenritec.application.QrShop;
import com.fenritec.base.BasePayScreenActivity;
import com.fenritec.databinding.ActivityMapsBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.SmsCheckDataHandler;
import com.fenritec.screens.home.menu.parkingMaps.adapter.CarViewSelectAdapter;
import com.fenritec.screens.home.menu.parkingMaps.adapter.FastParkingAdapter;
import com.fenritec.screens.home.menu.parkingMaps.adapter.MultipleParkingCarsAdapter;
import com.fenritec.screens.home.menu.parkingMaps.adapter.ParkingOperatingHoursAdapter;
import com.fenritec.screens.home.menu.parkingMaps.adapter.ParkingOperatingHoursAdapterSecond;
import com.fenritec.screens.home.menu.parkingMaps.adapter.ParkingOptionSelectAdapter;
import com.fenritec.screens.home.menu.parkingMaps.adapter.SearchAdapter;
import com.fenritec.screens.home.menu.parkingMaps.adapter.SearchableCursorAdapter;
import com.fenritec.screens.home.menu.parkingMaps.cache.ParkingCacheRepository;
import com.fenritec.screens.home.menu.parkingMaps.model.HintModel;
import com.fenritec.screens.home.menu.parkingMaps.model.InfoParking;
import com.fenritec.screens.home.menu.parkingMaps.model.ParkingData;
import com.fenritec.screens.home.menu.parkingMaps.utils.tracker.LocationUpdateServices;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.LockableBottomSheetBehavior;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ViewUtils;
import com.fenritec.utils.payments.CheckoutViewModel;
import com.fenritec.view.CirclePagerIndicator;
import com.fenritec.view.CustomDialogGps;
import com.fenritec.view.ParkingProgressBar;
import com.fenritec.view.dialogs.SelectCardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as the listener for the map, the search and list adapters, the Places fetch task and
 * preference changes, so most callbacks below arrive on this one object and share its fields.
 */
public class ParkingMapsActivity extends BasePayScreenActivity implements OnMapReadyCallback,
    GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMapLoadedCallback,
    SearchableCursorAdapter.OnTextChanged, SearchAdapter.OnClickGoPark,
    SharedPreferences.OnSharedPreferenceChangeListener, GoogleMap.OnMapClickListener,
    ParkingOptionSelectAdapter.OnSelectedOption,
    MultipleParkingCarsAdapter.ActionClickMultipleParking,
    CarViewSelectAdapter.OnSelectedCar, FastParkingAdapter.OnClickNavigateToAddress,
    OnSuccessListener<FetchPlaceResponse>, OnFailureListener,
    GoogleMap.OnCameraIdleListener {

    private final String TAG = ParkingMapsActivity.class.getSimpleName();

    /**
     * True while the search button shows the clear icon; only then does a tap on it empty the
     * search text and hide the keyboard.
     */
    private boolean switchClearSearch = false;
    private final static int REQUEST_CODE_SMS_RECEIVER = 1000;
    /**
     * Request code for the payment web page; onActivityResult resets the sheets and reloads the
     * cards when that page returns.
     */
    private final static int PARKING_PAY_CODE = 1111;

    /**
     * Set by mServiceConnection while the location service is bound and reset to null on
     * disconnect, so the code below tests it for null before use.
     */
    private LocationUpdateServices mService = null;
    private boolean mBound = false;
    /**
     * Last known user position. It starts at the default point and the broadcast receiver replaces
     * it; because code treats the default coordinates as "no real fix", near-by searches return
     * nothing until a real location arrives.
     */
    private LatLng mLocation;
    /**
     * Starts true and becomes false once the user cancels the GPS prompt; after that, connecting
     * to the service no longer shows the prompt.
     */
    private boolean cancelGPSAction = true;
    /**
     * True when the stored language key equals "ro"; the screen then shows the DescRo texts,
     * otherwise the DescEN texts.
     */
    private boolean language;
    private AutoCompleteTextView txtSearch;
    /**
     * In clear mode this empties the search field and hides the keyboard; in search mode a tap on
     * the button does nothing.
     */
    private final View.OnClickListener onClickClearText = v -> {
        if (isSwitchClearSearch()) {
            txtSearch.setText("");
            hideInputFromScreen(txtSearch);
        }
    };
    private PlacesClient placesClient;
    /**
     * Search hints of type 1, one for each polygon drawn in createPolygonFromJson; setUpGetData
     * hands them to the search adapter after the lots load.
     */
    private final List<HintModel> localParkingHints = new ArrayList<>();
    /**
     * Non-null only while an extension is being prepared: openViewDetailParking, setCarCase and
     * setExtendIfExistsItems build it, while setDetailsSelectedParkingPay and the extend reply set
     * it back to null.
     */
    private ExtendParkingRequest extendParkingRequest = null;
    private LinearLayout mapLayout;
    private FrameLayout mapView;
    private ConstraintLayout payOptionSelect;
    /**
     * Read inverted through isFlagPayParkingSelected. onClickPayParkingSelected sets it to true
     * when the pay sheet opens straight from a map selection, which changes where Back goes.
     */
    private boolean flagPayParkingSelected = false;
    private SearchAdapter searchNearAdapter;
    private ParkingOperatingHoursAdapter parkingOperatingHoursAdapter;
    private ParkingOptionSelectAdapter parkingOptionSelectAdapter;
    private ParkingOperatingHoursAdapterSecond parkingOperatingHoursAdapterSecond;
    private FastParkingAdapter fastParkingAdapter;
    private MultipleParkingCarsAdapter multipleParkingCarsAdapter;
    private CarViewSelectAdapter carViewSelectAdapter;
    private SearchableCursorAdapter poiAdapterFilter;
    /**
     * When set, onResume reloads the active parkings once and then clears it; a new SMS check also
     * clears it.
     */
    private boolean activeParking;
    private Button filterAll;
    private Button filterElectric;
    private Button filterFree;
    private TextView infoTextAddressParked;
    private TextView infoTextCarParked;
    private TextView startTimeExtend;
    private TextView endTimeExtend;

    private ParkingProgressBar timeRemaining;
    private TextView timerInfo;
    private BottomSheetBehavior<View> sheetParkedCar;
    private BottomSheetBehavior<View> sheetAddCar;
    private BottomSheetBehavior<View> sheetOptionsSelect;
    private ConstraintLayout actionParkingExtend;
    private ConstraintLayout actionNoParking;
    /**
     * True when the chosen car already has a reservation at the selected zone, so the pay button
     * extends that reservation instead of buying a new parking.
     */
    private boolean flagExtendParking;

    private ActivityMapsBinding binding;
    private GoogleMap mMap;
    private TextView infoTextCard;
    private LinearLayout payParking;
    private TextView parkingNamePay;
    private TextView initialNumberPlate;
    private EditText etCar;
    private TextView infoAmountPay;
    private TextView infoExtendPay;
    private ConstraintLayout actionNoParkingPay;
    /**
     * Collects a new parking purchase. The session, position, car, ticket, price, zone name,
     * address and code are filled over several steps before sendPayParking sends it.
     */
    private PayParkingRequest payParkingRequest;
    private TextView price;
    private ImageButton parkedCarNavigate;
    /**
     * Decides which sheet the time-option list returns to. It is read inverted through
     * isSheetOptionType: false (the default) goes back to the pay sheet, and true (set by
     * onClickExtend) goes back to the parked-car sheet.
     */
    private boolean sheetOptionType;
    private TextView infoOptionSelect;
    /**
     * Server info for the selected zone: its cars, tickets and reservations.
     * setDetailsSelectedParkingPay sets it, and each map tap or camera move clears it.
     */
    private InfoParking parkingInfo = null;
    private LinearLayout detailsNavigateAddress;
    /**
     * Filled from a pay or extend reply. When receiver and body are both non-empty, the payment
     * goes through sendSMS together with confirmCode.
     */
    private String receiver;
    private String body;
    private String confirmCode;
    private TextView notificationInfo;
    private ConstraintLayout notificationLayout;
    private Handler handler;
    /**
     * Polygons drawn for the parking lots, each tagged with its ParkingData; every hit test and
     * near-by search scans this list in its order.
     */
    private final List<Polygon> polygonList = new ArrayList<>();
    private BottomSheetBehavior<View> sheetNearByParking;
    private TextView textInfo;
    /**
     * Set to true when a zone is opened from the near-by list. isDetailsParkingOption reports its
     * negation, which picks the zone-info reply path.
     */
    private boolean detailsParkingOption;
    private BottomSheetBehavior<View> sheetMultipleParkedCars;
    /**
     * Scheduler that updates the parked-car countdown. setExpireProgress replaces it, and it is
     * shut down when the parked-car sheet collapses or the activity is destroyed.
     */
    private ScheduledExecutorService ses;
    private TextView infoTextPeriodParked;
    /**
     * Polygon currently painted in the selected color, or null; unselectPoly restores its zone
     * color and clears this field.
     */
    private Polygon previousSelectedPoly;
    private TextView infoTextParkingType;
    private BottomSheetBehavior<View> sheetFastParking;
    private TextView tvStopParking;
    /**
     * Position of the parked car shown in the parked-car sheet, or null when that parking has no
     * coordinates; the navigate button reads it.
     */
    private LatLng addressLocationParkedCar = null;
    private BrdReceiver myReceiver;
    /**
     * Active parking passed in the launch intent. When it is non-null the screen opens that
     * parking's details, and it skips the automatic zone request at the current location and some
     * permission prompts.
     */
    private ActiveParking dataActiveParkingDash;
    private TextView infoTextCardExtend;
    private BottomSheetBehavior<View> sheetAddSelectCarOption;

    /**
     * Text and car from the last SMS confirmation reply, kept so that showActionSMSSuccess can put
     * them in the banner.
     */
    private String message = "";
    private String car = "";
    private TextView detailsDistance;
    private TextView detailsTitle;
    private TextView detailsAddress;
    private BottomSheetBehavior<View> sheetParkingOptionsPay;
    /**
     * Item last picked from the search dropdown. When it is a HintModel, onSuccess stores the
     * fetched place location back into it.
     */
    private Object autocompletePrediction;
    private RecyclerView rvListNearParking;
    private BottomSheetBehavior<View> sheetExtendParkingPass;
    private ParkingLots datasetResponse;
    private TextView badgeCount;
    private ActiveParkingResponse activeParkingResponses;
    private ImageView iconNotification;
    private ImageView actionCurrentPlace;
    private ConstraintLayout parkedCarsView;
    private ImageButton searchButton;
    private InputMethodManager inputMethodManager;
    /**
     * Up to five zones near the last searched point; the filter chips build new lists from it and
     * leave it unchanged.
     */
    private List<ParkingData> parkingInfosFilterNear;
    /**
     * Service id taken from the last zone-info or ticket reply and sent with pay and extend
     * requests.
     */
    private int serviceId;
    /**
     * Fallback map center. getBundleData may replace both values, and a mLocation equal to them
     * counts as having no real fix.
     */
    private double defaultLatitude = 44.452533;
    private double defaultLongitude = 26.085958;

    @Inject
    CreditCardRepo creditCardRepo;

    @Inject
    SmsCheckDataHandler repositorySms;

    @Inject
    ParkingCacheRepository repository;

    @Inject
    IntentStarter intentStarter;
    /**
     * Payment view model; setGetCardRepo observes its wallet-readiness LiveData.
     */
    private CheckoutViewModel model;

    @Override
    protected void injectDependencies() {
        // Builds the injection component from the app-wide components and fills the four @Inject
        // fields above.
        DaggerParkingMapsComponent.builder()
            .appComponent(QrShop.get(this).getAppComponent())
            .appComponentRepo(QrShop.getAppComponentRepo())
            .build()
            .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = PrefsManager.getInstance(this).getKeyLanguage().equals("ro");
        model = new ViewModelProvider(this).get(CheckoutViewModel.class);
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        // The permission check below reads actionCurrentPlace and dataActiveParkingDash, which
        // setupViews assigns, so setupViews has to have run before this point.
        setContentViewNew(binding.getRoot());
        registerSmsIntentFilter();
        myReceiver = new BrdReceiver();
        // checkPermissions is true when fine location is not granted. The prompt is skipped when
        // the screen was opened for an existing active parking.
        if (checkPermissions() && !checkAdditionalData()) {
            actionCurrentPlace.setSelected(false);
            requestPermissions();
        }
        // Each setUp or set call below attaches one LiveData observer bound to this activity's
        // lifecycle; replies that arrive later run the matching state branch.
        setUpGetData();
        setUpAddCar();
        setUpGetParkingInfo();
        setUpPayParking();
        setUpActiveParking();
        setUpListTicket();
        setUpExtendParking();
        setSmsConfirmRepo();
        setGetCardRepo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the global parking lots data that createPolygonFromJson and openViewDetailParking
        // read.
        GlobalData.setParkingLotsData(null);
        if (parkingOptionSelectAdapter != null) {
            parkingOptionSelectAdapter.setOptionSelectAction(null);
        }
        // Releases the repositories' subscriptions tied to this activity, then stops the countdown
        // scheduler if it is still running.
        repositorySms.releaseSubscriptions(this);
        repository.releaseSubscriptions(this);
        creditCardRepo.releaseSubscriptions(this);
        if (ses != null && !ses.isShutdown()) {
            ses.shutdown();
        }
    }

    private boolean checkAdditionalData() {
        // True when the launch intent carried an active parking to show.
        return dataActiveParkingDash != null;
    }

    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dataActiveParkingDash = extras.getParcelable(GlobalData.IntentVars.ACTIVE_PARKING_DATA);
            double latitude = extras.getDouble(GlobalData.IntentVars.LATITUDE, 0.0);
            double longitude = extras.getDouble(GlobalData.IntentVars.LONGITUDE, 0.0);
            // The intent point replaces the default center only when both coordinates are
            // non-zero, so a 0.0 in either one keeps both defaults.
            if (latitude != 0.0 && longitude != 0.0) {
                defaultLatitude = latitude;
                defaultLongitude = longitude;
            }
        }
    }

    @Override
    public void onNearByItemClick(ParkingData dataset) {
        // A non-null item asks for that zone's info without a polygon, and because the flag is now
        // true the reply takes the details-sheet path; a null item only resets the flag.
        if (dataset != null) {
            setDetailsParkingOption(true);
            repository.sendParkingInfoRequest(this, new GetParkingRequest(getSessionInstance(), String.valueOf(dataset.getId())), dataset.getAddressLocation(), null, dataset);
        } else {
            setDetailsParkingOption(false);
        }
    }

    @Override
    public void onSelectAnotherHint() {

    }

    @Override
    protected void setupViews() {
        try {
            // The intent is read first, so the default center and the active parking are known
            // before the scan button and the map options are set up.
            getBundleData();
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mapLayout = binding.layout;
            handler = new Handler(Looper.getMainLooper());
            actionCurrentPlace = binding.actionGeolocate;
            mapView = binding.map;
            View btnBack = binding.btnBack;
            badgeCount = binding.countParkedCars;
            notificationInfo = binding.notificationInfo;
            notificationLayout = binding.notification;
            iconNotification = binding.iconCheck;
            View fastParking = binding.fastParking;
            View scanParking = binding.scanParking;
            parkedCarsView = binding.viewParked;
            View parkedCars = binding.parkedCars;
            txtSearch = binding.searchView;
            payParkingRequest = new PayParkingRequest();
            payParkingRequest.setSession(getSessionInstance());
            setSearchAdapter();
            setResultSearchParkingSheet();
            setFastParkingSheet();
            setSelectParkingOptionSheet();
            setExtendMonthPassSheet();
            setSelectCarSheet();
            setMultipleParkedCarSheet();
            setParkedCarSheet();
            setExtendParkingSheet();
            setAddCarSheet();
            setDetailsParkingSheet();
            setPayParkingSheet();
            // A width of -1 is MATCH_PARENT, so the dropdown spans the width under the app bar; a
            // threshold of 1 starts filtering after one typed character.
            txtSearch.setDropDownWidth(-1);
            txtSearch.setDropDownAnchor(R.id.main_appbar);
            txtSearch.setThreshold(1);
            searchButton = binding.toolbarSearch;
            searchButton.setOnClickListener(onClickClearText);
            txtSearch.setOnEditorActionListener((v, actionId, event) -> onEditorClick(actionId));
            txtSearch.setOnFocusChangeListener((v, hasFocus) -> onFocusHints(hasFocus));
            txtSearch.setOnClickListener(v -> onClickRefreshSearchHints());
            // The scan button closes this screen. It is hidden when the screen was opened for a
            // given active parking.
            if (!checkAdditionalData()) {
                scanParking.setVisibility(View.VISIBLE);
                scanParking.setOnClickListener(v -> onClickScanParking());
            } else {
                scanParking.setVisibility(View.GONE);
            }
            fastParking.setOnClickListener(v -> onClickFastParking());
            btnBack.setOnClickListener(v -> onBackAction());


            // Geolocate button: request the permission when it is missing, prompt for location
            // services when the service reports them off, and otherwise re-center on mLocation or
            // select the zone there.
            actionCurrentPlace.setOnClickListener(v -> {
                if (checkPermissions()) {
                    actionCurrentPlace.setSelected(false);
                    requestPermissions();
                } else {
                    if (mService != null && !mService.isLocationServicesEnabled()) {
                        showDialogTurnOnGps(mService);
                    } else {
                        setPoiLocation();
                    }
                }
            });

            parkedCars.setOnClickListener(v -> onClickMultipleParkedCars());
            initializePlacesMaps();
            showProgressMap();
            // Active parkings are requested at once; the parking lots are requested later in
            // onMapLoaded, once the map exists to draw on.
            repository.getActiveParking(this, new GetParkingRequest(getSessionInstance()));
            mLocation = new LatLng(defaultLatitude, defaultLongitude);
            // The camera starts on the default or intent-given point at zoom 16, with the compass,
            // rotation and tilt turned off.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(mLocation).zoom(16.0F).build();
            final GoogleMapOptions googleMapOptions = new GoogleMapOptions();
            googleMapOptions.camera(cameraPosition);
            googleMapOptions.compassEnabled(false);
            googleMapOptions.rotateGesturesEnabled(false);
            googleMapOptions.tiltGesturesEnabled(false);
            // The map fragment is added 500 ms later on the main handler. mMap stays null until
            // onMapReady, so code that runs before then depends on null checks or on the
            // surrounding try blocks.
            handler.postDelayed(() -> {
                try {
                    SupportMapFragment supportMapFragment = SupportMapFragment.newInstance(googleMapOptions);
                    getSupportFragmentManager().beginTransaction().add(R.id.map, supportMapFragment).commit();
                    supportMapFragment.getMapAsync(this);
                } catch (Exception e) {
                    ExceptionHandler.logD(TAG, e);
                }
            }, 500L);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    private void initializePlacesMaps() {
        String val = "";
        // Reads the maps API key from the manifest meta-data. Android 13 (TIRAMISU) and later need
        // the ApplicationInfoFlags form of getApplicationInfo.
        try {
            ApplicationInfo ai;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
            } else {
                ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            }
            Bundle bundle = ai.metaData;
            val = bundle.getString("com.google.android.geo.API_KEY");
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            ExceptionHandler.logD(TAG, e);
            val = "";
        }
        // Places is initialized once per process and only with a non-empty key; otherwise Places
        // stays uninitialized and onMapLoaded creates no client.
        if(!Places.isInitialized()) {
            if (val != null) {
                if (!val.isEmpty()) {
                    Places.initialize(getApplicationContext(), val);
                }
            }
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        // Applies the raw map style resource before the watermark is moved.
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json));
        try {
            // Finds the map watermark by tag and swaps its RelativeLayout rules from bottom to top
            // and from end to start, which moves it to the top-start corner; a rule value of 0
            // removes that rule. Any failure, such as a missing view or other layout params, is
            // only logged.
            View watermark = mapView.findViewWithTag("GoogleWatermark");
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) watermark.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
            watermark.setLayoutParams(lp);
        } catch (Exception e) {
            Log.d(TAG, "onMapReady: Logo error");
        }
        // These four listeners send camera, load and tap events back to this activity.
        mMap.setOnCameraMoveStartedListener(this);
        mMap.setOnMapLoadedCallback(this);
        mMap.setOnMapClickListener(this);
        mMap.setOnCameraIdleListener(this);
        mMap.setIndoorEnabled(false);
        mMap.setPadding(16, 16, 16, 16);
        // Without either location permission the my-location layer stays off.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The location dot is shown only while the GPS provider is on. The built-in button is
        // hidden, and the activity's own geolocate button re-centers instead.
        if (isGpsEnabled(this)) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }


    @Override
    public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
        // Place fetch reply for a type 0 hint: it shows the zones near the place after 300 ms, and
        // caches the point in the hint so that picking the hint again skips the fetch.
        Place place = fetchPlaceResponse.getPlace();
        if (place.getLocation() != null) {
            handler.postDelayed(() -> showNearByParking(place.getLocation()), 300L);
            if (autocompletePrediction instanceof HintModel) {
                ((HintModel) autocompletePrediction).setLocationPoint(place.getLocation());
            }
        }
        // A fresh session token follows each fetch, whether it succeeded or failed, so the next
        // typing starts a new autocomplete session.
        poiAdapterFilter.setToken(AutocompleteSessionToken.newInstance());
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        poiAdapterFilter.setToken(AutocompleteSessionToken.newInstance());
        ExceptionHandler.logD(TAG, e);
    }

    @Override
    public void onMapLoaded() {
        // Requests the parking lots now that the map can hold polygons; the reply goes to
        // setUpGetData.
        repository.getParkingInfo(this, new GetParkingRequest(getSessionInstance()));
        if (Places.isInitialized()) {
            // placesClient stays null when Places was never initialized, and that null is still
            // handed to the search adapter.
            placesClient = Places.createClient(this);
        }
        poiAdapterFilter.setPlacesClient(placesClient);
        // Tries to select the zone at the current location or re-center on it.
        setPoiLocation();
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Any camera move collapses one open sheet, clears the highlight and parkingInfo, and
        // shows the disableButtons overlay until onCameraIdle hides it. Animations started by this
        // screen also land here, so the zone-info path selects its polygon and sets parkingInfo in
        // the animation's onFinish, after this reset.
        hideAllDialogs();
        binding.disableButtons.setVisibility(View.VISIBLE);
        unselectPoly();
        parkingInfo = null;
        hideInputFromScreen(txtSearch);
    }

    @Override
    public void onCameraIdle() {
        binding.disableButtons.setVisibility(View.GONE);
    }

    private void setUpGetData() {
        repository.getParkingLotRepository().observe(this, data -> {
            if (data != null) {
                if (data.getState() == ResourceUtil.State.LOADING) {
                    // Shows the map progress while the lots load.
                    showProgressMap();
                } else if (data.getState() == ResourceUtil.State.ERROR) {
                    hideProgressMap();
                    showErrorToast(data.getMessage());
                } else if (data.getState() == ResourceUtil.State.SUCCESS) {
                    // The polygons are drawn from GlobalData's parking lots, and this reply's data
                    // only has to be non-null to start the drawing.
                    datasetResponse = data.getData();
                    if (datasetResponse != null) {
                        createPolygonFromJson();
                    }
                    // When an active parking with a non-empty parking code and car was passed in,
                    // its detail sheet opens right after the zones are drawn. Position -1 marks
                    // that it is not an item of the multiple-cars list.
                    if (checkAdditionalData() && dataActiveParkingDash.getParkingCode() != null && !dataActiveParkingDash.getParkingCode().isEmpty() && dataActiveParkingDash.getCar() != null && !dataActiveParkingDash.getCar().isEmpty()) {
                        openViewDetailParking(dataActiveParkingDash, -1);
                    }
                    // Hands the local zone hints built during drawing to the search adapter.
                    poiAdapterFilter.setLocalSearchedData(getLocalParkingHints());
                } else if (data.getState() == ResourceUtil.State.COMPLETED) {
                    // When an active parking was passed in, the progress stays up here; the
                    // ticket-list reply started by openViewDetailParking hides it.
                    if (!checkAdditionalData()) {
                        hideProgressMap();
                    }
                }
            }
        });
    }

    private void setUpAddCar() {
        repository.getAddCarRepository().observe(this, data -> {
            if (data != null) {
                if (data.getState() == ResourceUtil.State.LOADING) {
                    // Hides the plate keyboard while the add-car request runs.
                    hideInputFromScreen(etCar);
                    showProgress();
                } else if (data.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showErrorToast(data.getMessage());
                } else if (data.getState() == ResourceUtil.State.SUCCESS) {
                    String plateNumberResponse = data.getData();
                    // A returned plate is put first in both the zone's car list and the car
                    // picker, then chosen as the paying car, and the add sheet closes. With no
                    // parkingInfo the plate is not stored anywhere on this screen.
                    if (plateNumberResponse != null && !plateNumberResponse.isEmpty()) {
                        if (parkingInfo != null) {
                            if (parkingInfo.getCars() == null) {
                                parkingInfo.setCars(new ArrayList<>());
                            }
                            parkingInfo.getCars().add(0, plateNumberResponse);
                            if (carViewSelectAdapter != null) {
                                carViewSelectAdapter.addItem(plateNumberResponse, 0);
                            }
                            setCarCase(plateNumberResponse);
                            carAddedAction();
                        }
                    }
                    // The plate field is cleared on every success, even when the reply is empty.
                    etCar.setText("");
                } else if (data.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    private void setUpGetParkingInfo() {
        repository.getInfoParkingRepository().observe(this, data -> {
            if (data != null) {
                if (data.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (data.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    setFlagPayParkingSelected(false);
                    setPreviousSelectedPoly(null);
                    // On error the selection flag and the highlighted polygon are reset, so the
                    // next tap starts clean.
                    showErrorToast(data.getMessage());
                } else if (data.getState() == ResourceUtil.State.SUCCESS) {
                    InfoParking dataResponse = data.getData();
                    if (dataResponse != null) {
                        // The card processor ids and service id of this zone replace the global
                        // ones, and then both card labels are redrawn.
                        GlobalData.cardTypesList = dataResponse.getProcessorsIds();
                        serviceId = dataResponse.getServiceId();
                        setCardDataToScreenMaps(isFlagNoCardFlow(), infoTextCard);
                        setCardDataToScreenMaps(isFlagNoCardFlow(), infoTextCardExtend);
                        // isDetailsParkingOption is true when detailsParkingOption is false, as
                        // after a map tap or a location match. That path centers the camera with
                        // an offset and opens the pay sheet directly.
                        if (isDetailsParkingOption()) {
                            // A 700 ms animation to a point shifted by calculateCameraToScreen, so
                            // the zone sits above the middle of the screen.
                            mMap.animateCamera(CameraUpdateFactory.newLatLng(calculateCameraToScreen(dataResponse.getLatLngClick())), 700, new GoogleMap.CancelableCallback() {
                                @Override
                                public void onCancel() {
                                    // An interrupted animation drops the pending selection.
                                    setFlagPayParkingSelected(false);
                                    setPreviousSelectedPoly(null);
                                }

                                @Override
                                public void onFinish() {
                                    hideInputFromScreen(txtSearch);
                                    // Needs a polygon tagged with ParkingData; a request made
                                    // without a polygon ends in the error toast on this path.
                                    if (dataResponse.getPolygonSelected() != null && dataResponse.getPolygonSelected().getTag() instanceof ParkingData) {
                                        selectPoly(dataResponse.getPolygonSelected());
                                        // The tapped point, not the zone center, becomes the
                                        // payment position.
                                        payParkingRequest.setLatitude(dataResponse.getLatLngClick().latitude);
                                        payParkingRequest.setLongitude(dataResponse.getLatLngClick().longitude);
                                        onClickPayParkingSelected(dataResponse);
                                    } else {
                                        Toast.makeText(ParkingMapsActivity.this, getResources().getString(R.string.error_parking), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            // Near-by list path: no polygon is highlighted, and the details sheet
                            // opens before the pay sheet.
                            setPreviousSelectedPoly(null);
                            payParkingRequest.setLatitude(dataResponse.getLatLngClick().latitude);
                            payParkingRequest.setLongitude(dataResponse.getLatLngClick().longitude);
                            onClickIntermediaryPayParkingSelected(dataResponse);
                        }
                    }
                } else if (data.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    private void setUpPayParking() {
        repository.getPayParkingRepository().observe(this, data -> {
            if (data != null) {
                if (data.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (data.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showErrorToast(data.getMessage());
                } else if (data.getState() == ResourceUtil.State.SUCCESS) {
                    ParkingResponse parkingResponse = data.getData();
                    if (parkingResponse != null) {
                        // Without a wallet token, the reply is either a web payment page, an SMS
                        // to send or an already completed parking.
                        if (parkingResponse.getRevolutToken() == null || parkingResponse.getRevolutToken().isEmpty()) {
                            String paymentUrl = "";
                            boolean openWebView = false;
                            if (parkingResponse.returnUrl != null && !parkingResponse.returnUrl.isEmpty()) {
                                paymentUrl = parkingResponse.returnUrl;
                                openWebView = true;
                            }
                            // paymentReturnUrl is checked second, so it wins when both URLs are
                            // set: returnUrl A and paymentReturnUrl B open B.
                            if (parkingResponse.paymentReturnUrl != null && !parkingResponse.paymentReturnUrl.isEmpty()) {
                                paymentUrl = parkingResponse.paymentReturnUrl;
                                openWebView = true;
                            }
                            if (openWebView) {
                                intentStarter.goToGenericWebView(this, "parking", paymentUrl, PARKING_PAY_CODE, getResources().getString(R.string.payment_processing));
                            } else {
                                receiver = parkingResponse.getSmsReceiver();
                                body = parkingResponse.getSmsBody();
                                confirmCode = parkingResponse.getCode();
                                // receiver and body are read without null checks, so the reply has
                                // to carry both strings. When both are non-empty the SMS is sent;
                                // otherwise the parking counts as paid, the active parkings are
                                // reloaded and the banner shows the end date.
                                if (!receiver.isEmpty() && !body.isEmpty()) {
                                    sendSMS(receiver, body, confirmCode);
                                } else {
                                    repository.getActiveParking(ParkingMapsActivity.this, new GetParkingRequest(getSessionInstance()));
                                    setDataWhenParkingPayed(data.getData().getEndDate(), payParkingRequest.getCar(), true, "");
                                }
                            }
                        } else {
                            // A non-empty token hands the payment to the base screen's token flow.
                            showPayFlowRevolut(parkingResponse.getRevolutToken());
                        }
                    } else {
                        // A null reply shows the failure banner for the chosen car.
                        setDataWhenParkingPayed(0L, payParkingRequest.getCar(), false, "");
                    }
                } else if (data.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    private void setUpActiveParking() {
        repository.getActiveParkingRepository().observe(this, data -> {
            if (data != null) {
                if (data.getState() == ResourceUtil.State.LOADING) {
                    // The parked-cars button hides during loading and comes back only when the
                    // reply has at least one parking.
                    parkedCarsView.setVisibility(View.GONE);
                } else if (data.getState() == ResourceUtil.State.ERROR) {
                    showErrorToast(data.getMessage());
                } else if (data.getState() == ResourceUtil.State.SUCCESS) {
                    activeParkingResponses = data.getData();
                    if (activeParkingResponses != null && activeParkingResponses.getActiveParkings() != null && !activeParkingResponses.getActiveParkings().isEmpty()) {
                        // The badge shows the count, so three active parkings give "3". An empty
                        // or null list shows "0" and leaves the button hidden.
                        badgeCount.setText(String.valueOf(activeParkingResponses.getActiveParkings().size()));
                        parkedCarsView.setVisibility(View.VISIBLE);
                        multipleParkingCarsAdapter.setObjectList(activeParkingResponses.getActiveParkings());
                    } else {
                        badgeCount.setText("0");
                    }
                } else if (data.getState() == ResourceUtil.State.COMPLETED) {
                    Log.d(TAG, "setUpActiveParking: ");
                }
            }
        });
    }

    private void setUpListTicket() {
        repository.getParkingTicketRepository().observe(this, data -> {
            if (data != null) {
                if (data.getState() == ResourceUtil.State.LOADING) {
                    // Handles the ticket list requested by openViewDetailParking (parked-car
                    // sheet) or by setCarCase (extending from the pay sheet); isFlagExtendParking
                    // tells the two apart. Loading hides the extend and no-parking actions and the
                    // period text.
                    actionParkingExtend.setVisibility(View.GONE);
                    actionNoParking.setVisibility(View.GONE);
                    infoTextPeriodParked.setVisibility(View.INVISIBLE);
                    tvStopParking.setVisibility(View.GONE);
                    if (!checkAdditionalData())
                        showProgressMap();
                } else if (data.getState() == ResourceUtil.State.ERROR) {
                    // While extending from the pay sheet, an error swaps the pay controls for the
                    // no-parking notice.
                    if (isFlagExtendParking()) {
                        actionNoParkingPay.setVisibility(View.VISIBLE);
                        payOptionSelect.setVisibility(View.GONE);
                        payParking.setVisibility(View.INVISIBLE);
                    }
                    hideProgressMap();
                    showErrorToast(data.getMessage());
                } else if (data.getState() == ResourceUtil.State.SUCCESS) {
                    if (data.getData() != null) {
                        GlobalData.cardTypesList = data.getData().getProcessorsIds();
                        serviceId = data.getData().getServiceId();
                        setCardDataToScreenMaps(isFlagNoCardFlow(), infoTextCard);
                        setCardDataToScreenMaps(isFlagNoCardFlow(), infoTextCardExtend);
                        if (data.getData().getParkingTickets() != null && !data.getData().getParkingTickets().isEmpty()) {
                            if (isFlagExtendParking()) {
                                actionNoParkingPay.setVisibility(View.GONE);
                                payOptionSelect.setVisibility(View.VISIBLE);
                                payParking.setVisibility(View.VISIBLE);
                            } else {
                                actionParkingExtend.setVisibility(View.VISIBLE);
                            }
                            // The default ticket favors RON. Writing its code needs
                            // extendParkingRequest, which both callers build before they request
                            // the tickets.
                            ParkingTicket ticket = getFirstTicketData(data.getData().getParkingTickets());
                            if (ticket != null) {
                                price.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_parking_price), ticket.getPrice(), ticket.getCurrency()));
                                extendParkingRequest.setTicketCode(ticket.getTicketCode());
                                setIsSms(ticket.getCurrency());
                                if (infoAmountPay != null && infoOptionSelect != null) {
                                    infoAmountPay.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_parking_price), ticket.getPrice(), ticket.getCurrency()));
                                    infoOptionSelect.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_option_price), ticket.getDescription(), ticket.getPrice(), ticket.getCurrency()));
                                }
                                extendParkingRequest.setParkingTime(ticket.getActiveMinutes());
                                extendParkingRequest.setPrice(ticket.getPrice());
                            }
                            // Resets the option list to the first tab; select() on a different tab
                            // fires the listener that filters to "CARD".
                            TabLayout.Tab tab = binding.bottomSelectTimeOption.layoutTab.getTabAt(0);
                            if (tab != null && binding.bottomSelectTimeOption.layoutTab.getSelectedTabPosition() != 0) {
                                tab.select();
                            }
                            parkingOptionSelectAdapter.setObjectList(data.getData().getParkingTickets());
                        } else {
                            if (isFlagExtendParking()) {
                                actionNoParkingPay.setVisibility(View.VISIBLE);
                                payOptionSelect.setVisibility(View.GONE);
                                payParking.setVisibility(View.INVISIBLE);
                            } else {
                                actionNoParking.setVisibility(View.VISIBLE);
                            }
                        }
                        // Only the parked-car flow opens the parked-car sheet, swapping it with
                        // the multiple-cars sheet.
                        if (!isFlagExtendParking()) {
                            showHideDialogs(sheetParkedCar, sheetMultipleParkedCars);
                        }
                    } else {
                        // A SUCCESS with no payload shows the server message, or a generic
                        // empty-reply text when that message is null or empty.
                        String message = data.getMessage();
                        if (message == null || message.isEmpty()) {
                            message = getResources().getString(R.string.response_came_empty_from_server);
                        }
                        showErrorToast(message);
                    }
                } else if (data.getState() == ResourceUtil.State.COMPLETED) {
                    // COMPLETED hides the map progress, including the progress that setUpGetData
                    // left up for intent data.
                    hideProgressMap();
                }
            }
        });
    }

    private void setUpExtendParking() {
        repository.getExtendParkingRepository().observe(this, data -> {
            if (data != null) {
                if (data.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (data.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showErrorToast(data.getMessage());
                } else if (data.getState() == ResourceUtil.State.SUCCESS) {
                    ExtendParkingResponse resp = data.getData();
                    // A reply that arrives while no extension is pending only gets the null reset
                    // below.
                    if (extendParkingRequest != null) {
                        if (resp != null) {
                            // The checks run in this order: token flow, web page, SMS, finished
                            // extension. The token and SMS returns leave extendParkingRequest in
                            // place, while the web-page return clears it before leaving.
                            if (resp.getRevolutToken() != null && !resp.getRevolutToken().isEmpty()) {
                                showPayFlowRevolut(resp.getRevolutToken());
                                return;
                            }
                            if (resp.paymentReturnUrl != null && !resp.paymentReturnUrl.isEmpty()) {
                                extendParkingRequest = null;
                                intentStarter.goToGenericWebView(this, "parking", resp.paymentReturnUrl, PARKING_PAY_CODE, getResources().getString(R.string.payment_processing));
                                return;
                            }
                            receiver = resp.getSmsReceiver();
                            body = resp.getSmsBody();
                            confirmCode = resp.getCode();
                            if (!receiver.isEmpty() && !body.isEmpty()) {
                                sendSMS(receiver, body, confirmCode);
                                return;
                            }
                            // Position -1 marks an extension started from the pay sheet, which has
                            // no list item, so nothing more happens here for it. For a list item,
                            // the new end date and position are written into that ActiveParking,
                            // only its card is redrawn and the success banner shows.
                            if (extendParkingRequest.getPosition() != -1) {
                                extendParkingRequest.getActiveParking().setEndDate(data.getData().getEndDate());
                                extendParkingRequest.getActiveParking().setLat(data.getData().getLat());
                                extendParkingRequest.getActiveParking().setLng(data.getData().getLng());
                                multipleParkingCarsAdapter.notifyItemChanged(extendParkingRequest.getPosition(), extendParkingRequest.getActiveParking());
                                setDataWhenParkingPayed(data.getData().getEndDate(), extendParkingRequest.getActiveParking().getCar(), true, "");
                            }
                        } else {
                            // A null reply shows the failure banner for the car being extended.
                            setDataWhenParkingPayed(0L, extendParkingRequest.getActiveParking().getCar(), false, "");
                        }
                    }
                    // Cleared after each success that reaches this point.
                    extendParkingRequest = null;
                } else if (data.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    private void setGetCardRepo() {
        creditCardRepo.cardsLiveData.observe(this, data -> {
            // After each successful cards load, the wallet-readiness observer is replaced, with
            // the old ones removed first, so only one observer holding the latest card list calls
            // setGooglePayAvailable.
            if (data != null && data.getState() == ResourceUtil.State.SUCCESS) {
                model.canUseGooglePay.removeObservers(ParkingMapsActivity.this);
                model.canUseGooglePay.observe(ParkingMapsActivity.this, ready -> {
                    setGooglePayAvailable(ready, data.getData());
                });
            }
        });
    }

    private void setSmsConfirmRepo() {
        repositorySms.getSmsCheckLiveData().observe(this, data -> {
            if (data != null) {
                if (data.getState() == ResourceUtil.State.LOADING) {
                    // A new check clears activeParking and the saved message and car.
                    setActiveParking(false);
                    message = "";
                    car = "";
                } else if (data.getState() == ResourceUtil.State.ERROR) {
                    setSmsMessageStatus(data.getMessage());
                    setPaymentSmsStatus(false);
                } else if (data.getState() == ResourceUtil.State.SUCCESS) {
                    Message result = data.getData();
                    if (result != null) {
                        try {
                            // The default text is the waiting message, and a non-empty server
                            // error message replaces it.
                            message = getResources().getString(R.string.waiting_for_confirmation);
                            if (result.getErrorMessage() != null && !result.getErrorMessage().isEmpty()) {
                                message = result.getErrorMessage();
                            }
                            car = "";
                            // The banner car is taken from payParkingRequest.
                            if (payParkingRequest != null && payParkingRequest.getCar() != null) {
                                car = payParkingRequest.getCar();
                            }
                            setSmsMessageStatus(message);
                            setPaymentSmsStatus(true);
                        } catch (Exception e) {
                            ExceptionHandler.logD(TAG, e);
                        }
                    } else {
                        // A null result shows the no-internet title and reports a failed payment.
                        setSmsMessageStatus(getResources().getString(R.string.dialog_no_internet_titlu));
                        setPaymentSmsStatus(false);
                    }
                }
            }
        });
    }

    private void sendConfirmSmsRequest(ConfirmSmsRequest request) {
        repositorySms.checkSmsRequest(this, request);
    }

    @Override
    protected void showActionSMSSuccess(String message, boolean success, boolean confirm) {
        super.showActionSMSSuccess(message, success, confirm);
        setActiveParking(false);
        if (confirm) {
            setDataWhenParkingPayed(0L, car, success, message);
            repository.getActiveParking(this, new GetParkingRequest(getSessionInstance()));
        }
    }

    private void showNearByParking(LatLng poiLatLng) {
        // The assignment keeps the near-by list in parkingInfosFilterNear for the chips. The list
        // is sorted in ParkingData's natural order, and an empty result, which includes a
        // poiLatLng equal to the default point, only shows a toast.
        if (!(parkingInfosFilterNear = checkCurrentLocationNearParking(poiLatLng)).isEmpty()) {
            Collections.sort(parkingInfosFilterNear);
            searchNearAdapter.setObjectList(parkingInfosFilterNear);
            showHideSingleHalfDialog(sheetNearByParking);
        } else {
            Toast.makeText(this, getResources().getString(R.string.info_no_parking_for_search), Toast.LENGTH_SHORT).show();
        }
    }

    private void setSearchAdapter() {
        poiAdapterFilter = new SearchableCursorAdapter(this, mLocation, new ArrayList<>(), this);
        txtSearch.setAdapter(poiAdapterFilter);
        txtSearch.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked position indexes the adapter's filtered list, which holds both kinds of
            // hint.
            autocompletePrediction = poiAdapterFilter.getListFiltered().get(position);
            if (autocompletePrediction instanceof HintModel) {
                HintModel hint = (HintModel) autocompletePrediction;
                poiAdapterFilter.setFlagSearchStart(true);
                hideInputFromScreen(txtSearch);
                txtSearch.setText(hint.getPrimaryText().toString());
                // Type 0 hints come from place predictions; type 1 hints are the local zones built
                // in createHintModelList.
                if (hint.getType() == 0) {
                    String placeId = hint.getPlaceId();
                    // Fetches only location and display name, and only when the hint has no cached
                    // point, reusing the adapter's session token; the reply arrives in onSuccess
                    // or onFailure.
                    if (hint.getLocationPoint() == null) {
                        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId,
                                Arrays.asList(Place.Field.LOCATION, Place.Field.DISPLAY_NAME))
                            .setSessionToken(poiAdapterFilter.getToken()).build();
                        placesClient.fetchPlace(request).addOnSuccessListener(this).addOnFailureListener(this);
                    } else {
                        // A cached point skips the network call and shows the near-by zones after
                        // the same 300 ms delay.
                        handler.postDelayed(() -> showNearByParking(((HintModel) autocompletePrediction).getLocationPoint()), 300L);
                    }
                } else {
                    // local parking hint: rebuild the parking data and request its details
                    ParkingData parkingData = new ParkingData();
                    parkingData.setAddressLocation(hint.getLocationPoint());
                    parkingData.setDescEN(hint.getSecondaryTextEn().toString());
                    parkingData.setDescRo(hint.getSecondaryText().toString());
                    parkingData.setName(hint.getPrimaryText().toString());
                    parkingData.setId(hint.getParkingId());
                    parkingData.setOperatingHours(hint.getOperatingHours());
                    parkingData.setOperatingHoursEn(hint.getOperatingHoursEn());
                    parkingData.setDefault_price(hint.getDefaultPrice());
                    // Local zone: finds the first polygon that contains the zone's center point or
                    // lies within 50 m of it, so the reply can highlight it.
                    Polygon polygon = checkCurrentLocationParking(parkingData.getAddressLocation(), 50);
                    repository.sendParkingInfoRequest(this,
                        new GetParkingRequest(getSessionInstance(), String.valueOf(parkingData.getId())),
                        parkingData.getAddressLocation(), polygon, parkingData);
                }
            }
        });
    }

    private void setDetailsParkingSheet() {
        // The details sheet's navigate button needs parkingInfo, which is set by the time the
        // sheet is filled.
        sheetDetailsParking = BottomSheetBehavior.from(binding.bottomParkingDetails.parkingDetails);
        detailsNavigateAddress = binding.bottomParkingDetails.navigateToAddress;
        RecyclerView rvOperatingHours = binding.bottomParkingDetails.rvParkingPrices;
        detailsAddress = binding.bottomParkingDetails.infoTextAddress;
        detailsTitle = binding.bottomParkingDetails.infoParkingType;
        detailsDistance = binding.bottomParkingDetails.parkingDistance;
        View parkMe = binding.bottomParkingDetails.parkActionButton;
        View btnBack = binding.bottomParkingDetails.btnBackDetails;
        setUpRvOperatingHours(rvOperatingHours);
        // Locks the sheet when its behavior is a LockableBottomSheetBehavior; other behaviors are
        // left as they are.
        setLockedLayout(sheetDetailsParking);
        detailsNavigateAddress.setOnClickListener(v -> {
            if (parkingInfo != null) {
                onClickNavigateFast(parkingInfo.getLatLngClick());
            } else {
                Toast.makeText(this, getResources().getString(R.string.nav_request_error), Toast.LENGTH_SHORT).show();
            }
        });
        parkMe.setOnClickListener(v -> onClickPark());
        btnBack.setOnClickListener(v -> onClickBackFromDetails());
    }

    private void setClearDetailsDialogData(ParkingData data) {
        // Null clears the three texts. Otherwise the distance is passed in km, so 1530 m is passed
        // as 1.53.
        if (data != null) {
            if (language) {
                detailsAddress.setText(data.getDescRo());
            } else {
                detailsAddress.setText(data.getDescEN());
            }
            detailsTitle.setText(data.getName());
            detailsDistance.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_distance), (data.getDistanceToParking() / 1000.0)));
        } else {
            detailsAddress.setText("");
            detailsTitle.setText("");
            detailsDistance.setText("");
        }
    }

    //DetailsSheet
    private void onClickPark() {
        // Swaps the details sheet for the pay sheet.
        showHideDialogs(sheetParkingOptionsPay, sheetDetailsParking);
    }

    private void onClickBackFromDetails() {
        // Clears the details, resets the near-by flag and toggles back to the near-by sheet.
        setClearDetailsDialogData(null);
        setDetailsParkingOption(false);
        showHideHalfDialogs(sheetDetailsParking, sheetNearByParking);
    }

    private void setPayParkingSheet() {
        sheetParkingOptionsPay = BottomSheetBehavior.from(binding.bottomParkingPaymentDetails.parkingPaymentDetails);
        payParking = binding.bottomParkingPaymentDetails.payParking;
        RecyclerView rvOperatingHours = binding.bottomParkingPaymentDetails.rvParkingPrices;
        addressDetailsPay = binding.bottomParkingPaymentDetails.parkingAddress;
        parkingNamePay = binding.bottomParkingPaymentDetails.parkingName;
        initialNumberPlate = binding.bottomParkingPaymentDetails.numberPlateInfo;
        View optionCar = binding.bottomParkingPaymentDetails.carInfoAction;
        infoAmountPay = binding.bottomParkingPaymentDetails.infoButtonTextAmount;
        infoExtendPay = binding.bottomParkingPaymentDetails.infoButtonText;
        actionNoParkingPay = binding.bottomParkingPaymentDetails.actionNoParking;
        infoOptionSelect = binding.bottomParkingPaymentDetails.paymentAmount;
        View paymentInfoAction = binding.bottomParkingPaymentDetails.paymentInfoAction;
        payOptionSelect = binding.bottomParkingPaymentDetails.payOption;
        View btnBackPay = binding.bottomParkingPaymentDetails.btnBackPay;
        infoTextCard = binding.bottomParkingPaymentDetails.paymentOption;
        // The card label is drawn once here and redrawn whenever a zone or ticket reply arrives.
        setCardDataToScreenMaps(isFlagNoCardFlow(), infoTextCard);
        setUpRvOperatingHoursSecond(rvOperatingHours);
        setLockedLayout(sheetParkingOptionsPay);
        // The pay button here runs onClickPayParking(false), which can still turn into an
        // extension when the chosen car has a reservation.
        paymentInfoAction.setOnClickListener(v -> selectPayMethod(infoTextCard));
        payParking.setOnClickListener(v -> onClickPayParking(false));
        btnBackPay.setOnClickListener(v -> onClickBackFromPay());
        payOptionSelect.setOnClickListener(v -> onClickOptionSelect());
        optionCar.setOnClickListener(v -> onClickCarSelect());
    }

    private void onClickBackFromPay() {
        // isFlagPayParkingSelected is true while the stored flag is false, that is, when the pay
        // sheet came from the details sheet, and then Back returns there. A pay sheet opened
        // straight from a map selection instead closes one sheet and clears the highlight.
        if (isFlagPayParkingSelected()) {
            showHideDialogs(sheetParkingOptionsPay, sheetDetailsParking);
        } else {
            unselectPoly();
            hideAllDialogs();
            setFlagPayParkingSelected(false);
        }
    }

    private void selectPayMethod(TextView textViewCard) {
        // No card choice in SMS mode. With processor types known and a primary card present it
        // opens the card picker; with types known but no card it shows a toast; with no types yet
        // it shows the card-type loading state.
        if (isSms()) {
            return;
        }
        List<Integer> cardTypesList = GlobalData.cardTypesList;
        if (cardTypesList != null && !cardTypesList.isEmpty()) {
            if (GlobalData.primaryCard != null) {
                getSelectCardDialog(textViewCard).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.no_available_cards_found), Toast.LENGTH_SHORT).show();
            }
        } else {
            setShowLoadingCardType(true);
        }
    }

    private void setSelectParkingOptionSheet() {
        sheetOptionsSelect = BottomSheetBehavior.from(binding.bottomSelectTimeOption.optionSelect);
        RecyclerView rvOptions = binding.bottomSelectTimeOption.rvParkingOptions;
        View btnBackOption = binding.bottomSelectTimeOption.btnBackOption;
        setUpRvOptionsSelect(rvOptions);
        setLockedLayout(sheetOptionsSelect);
        binding.bottomSelectTimeOption.layoutTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (parkingOptionSelectAdapter != null) {
                    // Tab 0 filters the tickets to "CARD" and tab 1 to "SMS"; other positions
                    // leave the filter as it is.
                    if (tab.getPosition() == 0) {
                        parkingOptionSelectAdapter.filter("CARD");
                    } else if (tab.getPosition() == 1) {
                        parkingOptionSelectAdapter.filter("SMS");
                    }
                } else {
                    // Without an adapter, the first tab is forced.
                    TabLayout.Tab tabSelect = binding.bottomSelectTimeOption.layoutTab.getTabAt(0);
                    if (tabSelect != null) {
                        tabSelect.select();
                    }
                }
                // The error text shows whenever getAdapterDataSet is null or empty.
                if (parkingOptionSelectAdapter == null || parkingOptionSelectAdapter.getAdapterDataSet() == null || parkingOptionSelectAdapter.getAdapterDataSet().isEmpty()) {
                    binding.bottomSelectTimeOption.errorText.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomSelectTimeOption.errorText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        btnBackOption.setOnClickListener(v -> backClickOptionSelect());
    }

    private void backClickOptionSelect() {
        // The option list goes back to the pay sheet or to the parked-car sheet, according to the
        // inverted sheetOptionType flag.
        if (isSheetOptionType()) {
            showHideDialogs(sheetOptionsSelect, sheetParkingOptionsPay);
        } else {
            showHideDialogs(sheetOptionsSelect, sheetParkedCar);
        }
    }

    private void setExtendMonthPassSheet() {
        sheetExtendParkingPass = BottomSheetBehavior.from(binding.bottomExtendMonthPass.contentExtendMonthPass);
        View cancel = binding.bottomExtendMonthPass.cancel;
        setLockedLayout(sheetExtendParkingPass);
        // Cancelling the month-pass sheet toggles back to the parked-car sheet.
        cancel.setOnClickListener(v -> onClickExtendMonthPass());
    }

    private void onClickExtendMonthPass() {
        showHideDialogs(sheetExtendParkingPass, sheetParkedCar);
    }

    private void setSelectCarSheet() {
        sheetAddSelectCarOption = BottomSheetBehavior.from(binding.bottomSelectAddCarOption.optionSelectAddCar);
        RecyclerView rvCars = binding.bottomSelectAddCarOption.rvCarList;
        View btnBackOption = binding.bottomSelectAddCarOption.btnBackOption;
        View optionAddCar = binding.bottomSelectAddCarOption.addNewCarAction;
        setUpRvCarSelect(rvCars);
        setLockedLayout(sheetAddSelectCarOption);
        // Back from the car picker returns to the pay sheet, and the add option opens the add-car
        // sheet.
        btnBackOption.setOnClickListener(v -> onClickBackCarSelect());
        optionAddCar.setOnClickListener(v -> onClickAddCar());
    }

    private void setAddCarSheet() {
        sheetAddCar = BottomSheetBehavior.from(binding.bottomAddCarOption.sheetAddCar);
        etCar = binding.bottomAddCarOption.etNumberPlate;
        View confirmButton = binding.bottomAddCarOption.addNewCarAction;
        View btnBack = binding.bottomAddCarOption.btnBackOption;
        setLockedLayout(sheetAddCar);
        confirmButton.setOnClickListener(v -> onClickAddNewCar());
        etCar.setOnEditorActionListener((v, actionId, event) -> onEditorClick(actionId));
        // Three filters run in order on every insertion: at most 12 characters, upper case, then
        // the allowed-character check.
        InputFilter[] filters = new InputFilter[3];
        filters[0] = new InputFilter.LengthFilter(12);
        filters[1] = new InputFilter.AllCaps();
        // Checks each inserted character against the allowed-characters resource. One character
        // outside that set drops the whole insertion, because "" replaces the source, while null
        // keeps the text as typed. AllCaps runs before this filter, so lower-case letters are
        // already upper-cased when they are checked.
        filters[2] = (source, start, end, dest, dstart, dend) -> {
            String txt = getResources().getString(R.string.digits_alphabet_09_without_space);
            for (int i = start; i < end; i++) {
                String charAt = String.valueOf(source.charAt(i));
                if (!txt.contains(charAt)) {
                    return "";
                }
            }
            return null;
        };
        etCar.setFilters(filters);
        btnBack.setOnClickListener(v -> onClickBackCar());

    }

    private void onClickAddNewCar() {
        String plateNumber = etCar.getText().toString();
        // Accepts four or more characters, so "B12" shows the invalid-input toast.
        if (!plateNumber.isEmpty() && plateNumber.length() >= 4) {
            if (parkingInfo != null && parkingInfo.getCars() != null && !parkingInfo.getCars().isEmpty()) {
                // A plate already in the zone's cars, compared without case, only closes the add
                // sheet and sends no request.
                for (String existingCar : parkingInfo.getCars()) {
                    if (existingCar.equalsIgnoreCase(plateNumber)) {
                        onClickBackCar();
                        return;
                    }
                }
            }
            CarModel carModel = new CarModel();
            // The plate is sent upper-cased and trimmed, with no car id or user id; the reply
            // arrives in setUpAddCar.
            carModel.setPlateNumber(plateNumber.toUpperCase().trim());
            carModel.setCarId(null);
            carModel.setUserId(null);
            repository.sendAddCar(this, new AddCarRequest(carModel, Boolean.FALSE, getSessionInstance()));
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.error_invalid_input), Toast.LENGTH_SHORT).show();
    }

    private void setMultipleParkedCarSheet() {
        sheetMultipleParkedCars = BottomSheetBehavior.from(binding.bottomMultipleParkedCars.multipleParkedCars);
        RecyclerView rvParkedMultipleCars = binding.bottomMultipleParkedCars.rvParkedMultipleCars;
        View btnBack = binding.bottomMultipleParkedCars.btnBack;
        setUpRvMultipleParkedCars(rvParkedMultipleCars);
        // Back on the multiple-cars sheet toggles that same sheet.
        btnBack.setOnClickListener(v -> onClickMultipleParkedCars());
    }

    private void setParkedCarSheet() {
        sheetParkedCar = BottomSheetBehavior.from(binding.bottomParkedCar.parkedCar);
        infoTextParkingType = binding.bottomParkedCar.infoTextParkingType;
        infoTextCarParked = binding.bottomParkedCar.tvCar;
        infoTextPeriodParked = binding.bottomParkedCar.tvPeriod;
        infoTextAddressParked = binding.bottomParkedCar.infoTextAddress;
        price = binding.bottomParkedCar.price;
        tvStopParking = binding.bottomParkedCar.tvStopParking;
        timerInfo = binding.bottomParkedCar.timerInfo;
        View optionExtend = binding.bottomParkedCar.extendOption;
        actionParkingExtend = binding.bottomParkedCar.actionParkingExtend;
        actionNoParking = binding.bottomParkedCar.actionNoParking;
        parkedCarNavigate = binding.bottomParkedCar.navigateCar;
        timeRemaining = binding.bottomParkedCar.timeRemaining;
        startTimeExtend = binding.bottomParkedCar.startTime;
        endTimeExtend = binding.bottomParkedCar.endTime;
        View paymentAction = binding.bottomParkedCar.paymentInfoAction;
        infoTextCardExtend = binding.bottomParkedCar.paymentOption;
        setCardDataToScreenMaps(isFlagNoCardFlow(), infoTextCardExtend);
        // The extend button sends the extension built by openViewDetailParking for the shown
        // parking.
        actionParkingExtend.setOnClickListener(v -> onClickPayParking(true));
        optionExtend.setOnClickListener(v -> onClickExtend());
        parkedCarNavigate.setOnClickListener(v -> onClickNavigate(addressLocationParkedCar, "w"));
        // Collapsing the parked-car sheet stops the countdown; opening a parking again through
        // openViewDetailParking starts a new one.
        sheetParkedCar.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (ses != null && !ses.isShutdown()) {
                        ses.shutdown();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        paymentAction.setOnClickListener(v -> selectPayMethod(infoTextCardExtend));
    }

    private void setExtendParkingSheet() {

    }

    private void setFastParkingSheet() {
        sheetFastParking = BottomSheetBehavior.from(binding.bottomFastPark.fastParkingSpot);
        RecyclerView rvFastParking = binding.bottomFastPark.rvFastParking;
        setUpRvFastParking(rvFastParking);
    }

    private void setResultSearchParkingSheet() {
        sheetNearByParking = BottomSheetBehavior.from(binding.bottomNearByParking.nearByParkingSpot);
        filterAll = binding.bottomNearByParking.all;
        filterElectric = binding.bottomNearByParking.electric;
        filterFree = binding.bottomNearByParking.free;
        textInfo = binding.bottomNearByParking.infoText;
        rvListNearParking = binding.bottomNearByParking.rvListParking;
        setUpRvNearByParking(rvListNearParking);
        // The "All" chip starts active, matching the unfiltered near-by list.
        filterAll.setActivated(true);
        filterElectric.setOnClickListener(this::onClickFilter);
        filterFree.setOnClickListener(this::onClickFilter);
        filterAll.setOnClickListener(this::onClickFilter);
    }

    private void setLockedLayout(BottomSheetBehavior<View> behavior) {
        if (behavior instanceof LockableBottomSheetBehavior) {
            ((LockableBottomSheetBehavior) behavior).setLocked(true);
        }
    }

    private void onClickFilter(View view) {
        setFilterActions(view);
    }

    private void callSearch(String txt) {
        // Animates the near-by list to the filtered zones and scrolls to the top. The info text
        // shows when the result is empty, or when it is null because there is no near-by list yet.
        List<ParkingData> parkingInfoList = filterDataChip(txt);
        if (parkingInfoList != null) {
            if (!parkingInfoList.isEmpty()) {
                textInfo.setVisibility(View.GONE);
            } else {
                textInfo.setVisibility(View.VISIBLE);
            }
            searchNearAdapter.animateTo(parkingInfoList);
            rvListNearParking.scrollToPosition(0);
        } else {
            textInfo.setVisibility(View.VISIBLE);
        }
    }

    private List<ParkingData> filterDataChip(String type) {
        // Code "0" keeps every near-by zone. Any other code keeps the zones whose getType equals
        // it exactly, after lower-casing and trimming, so "1" keeps type "1". Returns null when
        // there is no near-by list.
        String filterType = type.toLowerCase().trim();
        if (parkingInfosFilterNear != null && !parkingInfosFilterNear.isEmpty()) {
            List<ParkingData> filtered = new ArrayList<>();
            if (filterType.equals("0")) {
                filtered.addAll(parkingInfosFilterNear);
            } else {
                for (ParkingData data : parkingInfosFilterNear) {
                    if (data.getType().equals(filterType)) {
                        filtered.add(data);
                    }
                }
            }
            return filtered;
        }
        return null;
    }

    private void setFilterActions(View view) {
        // Makes the tapped chip the only active one, sets the empty-result text and filters with
        // "0", "1" or "2". Tapping the chip that is already active does nothing.
        if (view.getId() == R.id.all) {
            if (!view.isActivated()) {
                filterAll.setActivated(true);
                filterFree.setActivated(false);
                filterElectric.setActivated(false);
                textInfo.setText(getResources().getString(R.string.info_no_parking_for_search));
                callSearch("0");
            }
        } else if (view.getId() == R.id.free) {
            if (!view.isActivated()) {
                filterAll.setActivated(false);
                filterFree.setActivated(true);
                filterElectric.setActivated(false);
                textInfo.setText(getResources().getString(R.string.info_no_parking_filter_free));
                callSearch("1");
            }
        } else if (view.getId() == R.id.electric) {
            if (!view.isActivated()) {
                filterAll.setActivated(false);
                filterFree.setActivated(false);
                filterElectric.setActivated(true);
                textInfo.setText(getResources().getString(R.string.info_no_parking_filter_electric));
                callSearch("2");
            }
        }
    }

    private void onClickFastParking() {
        // The same permission and location-service gates as the geolocate button.
        if (checkPermissions()) {
            actionCurrentPlace.setSelected(false);
            requestPermissions();
            return;
        }
        if (mService != null && !mService.isLocationServicesEnabled()) {
            showDialogTurnOnGps(mService);
            return;
        }
        // The list is rebuilt from mLocation. When it comes back empty the adapter keeps its older
        // items, and the sheet opens if the adapter holds any.
        List<ParkingData> nearByList = checkCurrentLocationNearParking(mLocation);
        if (!nearByList.isEmpty()) {
            Collections.sort(nearByList);
            fastParkingAdapter.setObjectList(nearByList);
        }
        if (fastParkingAdapter != null && fastParkingAdapter.getAdapterDataSet() != null && !fastParkingAdapter.getAdapterDataSet().isEmpty()) {
            showHideSingleDialog(sheetFastParking);
        } else {
            Toast.makeText(this, getResources().getString(R.string.info_no_parking_near_by), Toast.LENGTH_SHORT).show();
        }
    }

    private void onClickMultipleParkedCars() {
        // Toggles the multiple-cars sheet open or closed.
        showHideSingleDialog(sheetMultipleParkedCars);
    }

    private void onClickExtend() {
        // Marks the option list to return to the parked-car sheet, then swaps the two sheets.
        setSheetOptionType(true);
        showHideDialogs(sheetOptionsSelect, sheetParkedCar);
    }

    private void onClickCarSelect() {
        // With known cars, swaps the pay sheet for the car picker and fills it; with none, it goes
        // straight to adding a car.
        if (parkingInfo != null && parkingInfo.getCars() != null && !parkingInfo.getCars().isEmpty()) {
            showHideDialogs(sheetAddSelectCarOption, sheetParkingOptionsPay);
            carViewSelectAdapter.setObjectList(parkingInfo.getCars());
        } else {
            showDialogAddCar();
        }
    }

    private void onClickAddCar() {
        showDialogAddCar();
    }

    private void carAddedAction() {
        // Closes the add-car sheet, reopens the pay sheet if it is collapsed and hides the
        // keyboard.
        sheetAddCar.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (sheetParkingOptionsPay.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetParkingOptionsPay.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        hideInputFromScreen(etCar);
    }

    private void onClickBackCar() {
        // With more than one car in the picker, toggles back to the picker; otherwise returns to
        // the pay sheet.
        if (carViewSelectAdapter != null && carViewSelectAdapter.getAdapterDataSet() != null && carViewSelectAdapter.getAdapterDataSet().size() > 1) {
            showDialogAddCar();
        } else {
            carAddedAction();
        }
    }

    private void showDialogAddCar() {
        // Toggles between the add-car sheet and the car picker, showing the keyboard when adding
        // and hiding it when going back.
        if (sheetAddCar.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            if (sheetAddSelectCarOption.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                sheetAddSelectCarOption.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            sheetAddCar.setState(BottomSheetBehavior.STATE_EXPANDED);
            showInputOnScreen(etCar);
        } else {
            sheetAddCar.setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (sheetAddSelectCarOption.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                sheetAddSelectCarOption.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            hideInputFromScreen(etCar);
        }
    }

    private void showInputOnScreen(View view) {
        // Focuses at once and shows the keyboard 300 ms later on the main handler.
        view.requestFocus();
        if (inputMethodManager != null) {
            handler.postDelayed(() -> inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT), 300L);
        }
    }

    private void onClickBackCarSelect() {
        showHideDialogs(sheetAddSelectCarOption, sheetParkingOptionsPay);
    }

    private void onClickOptionSelect() {
        // Opens the ticket options only when parkingInfo has a non-empty ticket list; the first
        // tab is selected before the list is set.
        if (parkingInfo != null && !parkingInfo.getParkingTicket().isEmpty()) {
            showHideDialogs(sheetOptionsSelect, sheetParkingOptionsPay);
            TabLayout.Tab tab = binding.bottomSelectTimeOption.layoutTab.getTabAt(0);
            if (tab != null && binding.bottomSelectTimeOption.layoutTab.getSelectedTabPosition() != 0) {
                tab.select();
            }
            parkingOptionSelectAdapter.setObjectList(parkingInfo.getParkingTicket());
        }
    }

    private class BrdReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Location broadcasts from the tracker arrive through LocalBroadcastManager while the
            // activity is resumed. Each fix replaces mLocation and runs setPoiLocation.
            Location location = intent.getParcelableExtra("com.fenritec.utils.tracker.location");
            if (location != null) {
                mLocation = new LatLng(location.getLatitude(), location.getLongitude());
                setPoiLocation();
            }
        }
    }

    private void onClickRefreshSearchHints() {
        // Reopens the dropdown for existing text only when it is closed and at least two hints are
        // filtered. One open sheet is collapsed each time.
        if (!txtSearch.isPopupShowing() && txtSearch.getText() != null && !txtSearch.getText().toString().isEmpty()) {
            if (poiAdapterFilter != null && poiAdapterFilter.getListFiltered() != null
                && !poiAdapterFilter.getListFiltered().isEmpty()
                && poiAdapterFilter.getListFiltered().size() >= 2) {
                txtSearch.showDropDown();
            }
        }
        setCollapseStateActionSearch();
    }

    private boolean onEditorClick(int actionId) {
        // Shared by the search field and the plate field. On Done, an empty search field loses
        // focus and clear mode turns off; otherwise an empty plate field loses focus. Returning
        // false lets the default IME action run as well.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (txtSearch.getText() != null && txtSearch.getText().toString().isEmpty()) {
                txtSearch.clearFocus();
                setSwitchClearSearch(false);
            } else if (etCar.getText() != null && etCar.getText().toString().isEmpty()) {
                etCar.clearFocus();
            }
        }
        return false;
    }

    private void onClickScanParking() {
        finish();
    }

    private void onBackAction() {
        // Back works in three steps: hide the search keyboard first, then collapse one sheet, and
        // only then leave the screen.
        if (txtSearch.hasFocus()) {
            hideInputFromScreen(txtSearch);
            return;
        }
        if (hideAllDialogs()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        onBackAction();
    }

    private boolean hideAllDialogs() {
        // Resets the three sheet flags, then collapses only the first open sheet in this fixed
        // order and returns true; false means every sheet was already collapsed. So if the near-by
        // sheet and the pay sheet are both open, one Back closes only the near-by sheet.
        setSheetOptionType(false);
        setDetailsParkingOption(false);
        setFlagPayParkingSelected(false);
        if (sheetNearByParking.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetNearByParking.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        } else if (sheetFastParking.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetFastParking.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        } else if (sheetExtendParkingPass.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetExtendParkingPass.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        } else if (sheetAddSelectCarOption.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetAddSelectCarOption.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        } else if (sheetMultipleParkedCars.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetMultipleParkedCars.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        } else if (sheetParkedCar.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetParkedCar.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        } else if (sheetAddCar.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetAddCar.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        } else if (sheetDetailsParking.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetDetailsParking.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        } else if (sheetParkingOptionsPay.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetParkingOptionsPay.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        } else if (sheetOptionsSelect.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetOptionsSelect.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }
        return false;
    }

    private void showHideDialogs(BottomSheetBehavior<View> toggled, BottomSheetBehavior<View> other) {
        // Swaps two sheets. If toggled is not expanded, other collapses and toggled expands;
        // otherwise toggled collapses and other expands if it was collapsed. For example, with
        // details expanded and pay collapsed, showHideDialogs(pay, details) leaves pay expanded
        // and details collapsed.
        if (toggled.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            if (other.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                other.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            toggled.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            toggled.setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (other.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                other.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    private void showHideHalfDialogs(BottomSheetBehavior<View> toggled, BottomSheetBehavior<View> other) {
        // The same steps as showHideDialogs, used for the details and near-by pair.
        if (toggled.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            if (other.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                other.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            toggled.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            toggled.setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (other.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                other.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    private void showHideSingleDialog(BottomSheetBehavior<View> behavior) {
        // Expands a sheet that is not expanded, and collapses it otherwise.
        if (behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void showHideSingleHalfDialog(BottomSheetBehavior<View> behavior) {
        // The same toggle as showHideSingleDialog, used for the near-by sheet.
        if (behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void setCollapseStateActionSearch() {
        // Resets the flags and collapses the first open sheet in its own order, which differs from
        // hideAllDialogs; it returns nothing.
        setDetailsParkingOption(false);
        setFlagPayParkingSelected(false);
        setSheetOptionType(false);
        if (sheetNearByParking.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetNearByParking.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (sheetDetailsParking.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetDetailsParking.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (sheetFastParking.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetFastParking.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (sheetParkingOptionsPay.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetParkingOptionsPay.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (sheetOptionsSelect.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetOptionsSelect.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (sheetAddSelectCarOption.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetAddSelectCarOption.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (sheetAddCar.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetAddCar.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (sheetMultipleParkedCars.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetMultipleParkedCars.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (sheetParkedCar.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetParkedCar.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (sheetExtendParkingPass.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetExtendParkingPass.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onTextChangedShowClear() {
        // Adapter callback on typing. Once, and on the UI thread, it switches the search button to
        // the clear icon.
        runOnUiThread(() -> {
            if (!isSwitchClearSearch()) {
                searchButton.setImageResource(R.drawable.ic_close_zitec);
                setSwitchClearSearch(true);
            }
        });
    }

    @Override
    public void onTextNullAction() {
        // When the text empties while in clear mode, this restores the search icon and collapses
        // one open sheet.
        runOnUiThread(() -> {
            if (isSwitchClearSearch()) {
                searchButton.setImageResource(R.drawable.ic_search_toolbar);
                setCollapseStateActionSearch();
                setSwitchClearSearch(false);
            }
        });
    }

    private void onFocusHints(boolean hasFocus) {
        // Gaining focus acts as a tap, so onClickRefreshSearchHints runs.
        if (hasFocus) {
            txtSearch.performClick();
        }
    }

    private void hideInputFromScreen(View view) {
        // Clears focus as well as hiding the keyboard.
        view.clearFocus();
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showErrorToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void showDialogTurnOnGps(LocationUpdateServices mService) {
        // Unmarks the geolocate button and lets the service show its prompt. Cancel stops the
        // automatic prompt on later binds, and accept opens the location settings with code 1001.
        actionCurrentPlace.setSelected(false);
        mService.showSettingsAlert(this, new LocationUpdateServices.GPSDisabledCheck() {
            @Override
            public void cancelGps() {
                setCancelGPSAction(false);
            }

            @Override
            public void isGpsActive() {
                Intent turnOnGPS = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(turnOnGPS, 1001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 returning here comes from the location settings: it re-runs setPoiLocation and
        // asks for a fix if location services are now on.
        if (requestCode == 1001) {
            setPoiLocation();
            if (mService != null && mService.isLocationServicesEnabled()) {
                mService.getLastLocation();
            }
        } else if (requestCode == PARKING_PAY_CODE) {
            // After the payment page the sheets and the highlight are reset. Only RESULT_OK
            // reloads the active parkings, while the cards are reloaded on any result.
            hideAllDialogs();
            unselectPoly();
            if (resultCode == RESULT_OK) {
                repository.getActiveParking(this, new GetParkingRequest(getSessionInstance()));
            }
            creditCardRepo.getCards(this, getSessionInstance());
        }
    }

    private void setPoiLocation() {
        // Refreshes the fast-parking list first, keeping the older items when nothing is near,
        // even before the map exists.
        List<ParkingData> nearByList = checkCurrentLocationNearParking(mLocation);
        if (!nearByList.isEmpty()) {
            Collections.sort(nearByList);
            fastParkingAdapter.setObjectList(nearByList);
        }
        if (mMap == null) {
            return;
        }
        // Marks the geolocate button only when both coordinates differ from the default ones.
        if (mLocation.latitude != defaultLatitude && mLocation.longitude != defaultLongitude) {
            actionCurrentPlace.setSelected(true);
        }
        if (getPreviousSelectedPoly() == null) {
            // With nothing highlighted and mLocation inside a zone or within 5 m of it, this asks
            // for that zone's info and returns without moving the camera.
            Polygon data = checkCurrentLocationParking(mLocation, 5);
            if (data != null) {
                ParkingData parkingData = (ParkingData) data.getTag();
                if (parkingData != null) {
                    // With an intent-given active parking, the zone match still ends the method,
                    // but no request is sent and no sheet closes.
                    if (!checkAdditionalData()) {
                        hideAllDialogs();
                        repository.sendParkingInfoRequest(this, new GetParkingRequest(getSessionInstance(), String.valueOf(parkingData.getId())), mLocation, data, parkingData);
                    }
                } else {
                    setFlagPayParkingSelected(false);
                    setPreviousSelectedPoly(null);
                }
                return;
            }
        }
        // Otherwise the camera animates to mLocation at zoom 16 over 700 ms.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLocation.latitude, mLocation.longitude), 16.0F), 700, null);
    }

    /* * Location Updates * */

    private boolean checkPermissions() {
        // True when fine location is not granted; coarse location alone counts as missing.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // When a rationale is due, the custom dialog shows only if the service reports its dialog
        // shown and no active parking was passed in; otherwise the system prompt is requested with
        // code 1001.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (mService != null && mService.isDialogShown() && !checkAdditionalData()) {
                showSettingsAlert(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        }
    }

    public boolean isGpsEnabled(Context ctx) {
        LocationManager service = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // Checks the GPS provider only, so network location alone gives false.
        return service != null && service.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // Empty results mean the prompt was cancelled. A grant asks the service for the last
            // location; a denial, when the service has no dialog shown and no active parking was
            // passed in, offers the app settings screen with status 1.
            if (grantResults.length == 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mService != null) {
                    mService.getLastLocation();
                }
            } else {
                if (mService != null && !mService.isDialogShown() && !checkAdditionalData()) {
                    showSettingsAlert(1, null);
                }
            }

        }
    }

    public void showSettingsAlert(final int statusGps, String[] permissions) {
        final CustomDialogGps customDialog = new CustomDialogGps(this);
        customDialog.setTitleAndInfo(getResources().getString(R.string.title_gps_action), getResources().getString(R.string.info_gps_action_parking));
        customDialog.setmListener(new CustomDialogGps.OnGpsListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
                // Status 0 re-requests the given permissions on OK, status 1 opens this app's
                // details settings, and other values do nothing on OK. Cancel does nothing.
                if (statusGps != 0) {
                    if (statusGps == 1) {
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", "com.fenritec", null);
                        intent.setData(uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    ActivityCompat.requestPermissions(ParkingMapsActivity.this, permissions, 1001);
                }
            }
        });
        customDialog.show();
    }

    @Override
    protected void onPause() {
        // The receiver is removed here and added back in onResume, so location fixes are handled
        // only while the screen is in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the active parkings once when the flag was set, then clears it.
        if (isActiveParking()) {
            repository.getActiveParking(this, new GetParkingRequest(getSessionInstance()));
            setActiveParking(false);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, new IntentFilter("com.fenritec.utils.tracker.broadcast"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        // Binds with BIND_AUTO_CREATE. mBound turns true in onServiceConnected, and onStop unbinds
        // only when it is true.
        bindService(new Intent(this, LocationUpdateServices.class), mServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onStop();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            LocationUpdateServices.LocalBinder binder = (LocationUpdateServices.LocalBinder) service;
            mService = binder.getService();
            mBound = true;

            // On connect it prompts for location services if they are off and the user has not
            // cancelled the prompt before, then asks for the last location.
            if (!mService.isLocationServicesEnabled() && isCancelGPSAction()) {
                showDialogTurnOnGps(mService);
            }
            mService.getLastLocation();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mService = null;
            mBound = false;
        }
    };

    /* * Components Functionality * */
    @Override
    public void onClickNavigateFast(LatLng latLng) {
        // Fast-parking and details navigation use mode "d", while parked cars use mode "w".
        onClickNavigate(latLng, "d");
    }

    @Override
    public void navigateFromMultipleCars(double latitude, double longitude) {
        onClickNavigate(new LatLng(latitude, longitude), "w");
    }

    private void onClickNavigate(LatLng latLng, String mode) {
        if (latLng != null) {
            // Builds a navigation URI, so the point (1.5, 2.5) with mode d gives
            // "google.navigation:q=1.5,2.5&mode=d", and limits it to the maps app package. A null
            // point, or no app able to handle the intent, ends in the error toast.
            Uri uri = Uri.parse("google.navigation:q=" + latLng.latitude + "," + latLng.longitude + "&mode=" + mode);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.google.android.apps.maps");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, getResources().getString(R.string.nav_request_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.nav_request_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSelectedOptionAction(ParkingTicket dataSet) {
        // Uses the option-type flag before it is reset at the end. From the pay sheet (flag false)
        // the ticket fills the pay request and labels; from the parked-car sheet (flag true) only
        // the shown price changes. A pending extension takes the ticket either way.
        backClickOptionSelect();
        if (isSheetOptionType()) {
            infoAmountPay.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_parking_price), dataSet.getPrice(), dataSet.getCurrency()));
            infoOptionSelect.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_option_price), dataSet.getDescription(), dataSet.getPrice(), dataSet.getCurrency()));
            payParkingRequest.setPrice(dataSet.getPrice());
            payParkingRequest.setTicketCode(dataSet.getTicketCode());
            payParkingRequest.setParkingTime(dataSet.getActiveMinutes());
        } else {
            price.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_parking_price), dataSet.getPrice(), dataSet.getCurrency()));
        }
        if (extendParkingRequest != null) {
            extendParkingRequest.setTicketCode(dataSet.getTicketCode());
            extendParkingRequest.setParkingTime(dataSet.getActiveMinutes());
            extendParkingRequest.setPrice(dataSet.getPrice());
        }
        setSheetOptionType(false);
        setIsSms(dataSet.getCurrency());
    }

    private void setIsSms(String currency) {
        // SMS mode is on when the currency contains "eur" in any case, so "EUR" gives SMS mode and
        // "RON" gives card mode. SMS mode hides both card labels and shows both SMS labels.
        setSms(currency.toLowerCase().contains("EUR".toLowerCase()));
        if (isSms()) {
            infoTextCardExtend.setVisibility(View.GONE);
            infoTextCard.setVisibility(View.GONE);
            binding.bottomParkedCar.paymentOptionSms.setVisibility(View.VISIBLE);
            binding.bottomParkingPaymentDetails.paymentOptionSms.setVisibility(View.VISIBLE);
        } else {
            infoTextCardExtend.setVisibility(View.VISIBLE);
            infoTextCard.setVisibility(View.VISIBLE);
            binding.bottomParkedCar.paymentOptionSms.setVisibility(View.GONE);
            binding.bottomParkingPaymentDetails.paymentOptionSms.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelectedCar(String plateNumber) {
        // Returns to the pay sheet, then works out again whether the chosen plate pays or extends.
        onClickBackCarSelect();
        setCarCase(plateNumber);
    }


    /**
     * Fills the parked-car sheet for one active parking, which comes from the list (its adapter
     * position) or from the intent (-1). The zone is matched by parking id in the global lots,
     * with an empty ParkingData when no id matches; without any lots it hides the progress and
     * shows the invalid-data toast. It builds a fresh extension for this reservation, starts the
     * countdown and requests the ticket list, whose reply opens the sheet.
     */
    @Override
    public void openViewDetailParking(ActiveParking activeParking, int position) {
        setFlagExtendParking(false);
        ParkingData parkingData = new ParkingData();
        if(GlobalData.getParkingLotsData() != null && GlobalData.getParkingLotsData().getParkingInfos() != null && !GlobalData.getParkingLotsData().getParkingInfos().isEmpty()) {
            for (ParkingData pk : GlobalData.getParkingLotsData().getParkingInfos()) {
                if (activeParking.getParkingId() == pk.getId()) {
                    parkingData = pk;
                    break;
                }
            }
            setViewsParkedCarsText(activeParking, parkedCarNavigate, startTimeExtend, endTimeExtend, infoTextParkingType, infoTextAddressParked, parkingData);
            infoTextCarParked.setText(activeParking.getCar());
            extendParkingRequest = new ExtendParkingRequest();
            extendParkingRequest.setId(activeParking.getReservationId());
            extendParkingRequest.setSession(getSessionInstance());
            extendParkingRequest.setActiveParking(activeParking);
            extendParkingRequest.setPosition(position);
            setExpireProgress(timeRemaining, activeParking, timerInfo);
            repository.getTicketList(this, new GetParkingRequest(getSessionInstance(), activeParking.getParkingCode(), activeParking.getCar()));
        } else {
            hideProgressMap();
            showErrorToast(getResources().getString(R.string.invalid_data));
        }
    }

    private boolean checkIfMonthPass(long start, long end) {
        // True when the span is six whole days or less: 2 hours (120 min) gives 0 days and true,
        // while 30 days gives false. setViewsParkedCarsText shows "parked" for true and the
        // month-pass label for false.
        long diffInMin = TimeUnit.MILLISECONDS.toMinutes(end) - TimeUnit.MILLISECONDS.toMinutes(start);
        long days = TimeUnit.MINUTES.toDays(diffInMin);
        return (days <= 6);
    }

    /**
     * Drives the parked-car progress bar in minute steps, with the step count set to the total
     * parking length in minutes. A single-thread scheduler refreshes it now and then once per
     * minute. ses is replaced on each call after the previous one is shut down, and collapsing
     * the parked-car sheet shuts it down.
     */
    private void setExpireProgress(ParkingProgressBar timeRemaining, ActiveParking activeParking, TextView timerInfo) {
        // Times are whole minutes since the epoch; a start of 600 and an end of 720 give 120
        // steps.
        long start = TimeUnit.MILLISECONDS.toMinutes(activeParking.getStartDate());
        long end = TimeUnit.MILLISECONDS.toMinutes(activeParking.getEndDate());
        long diff = end - start;
        timeRemaining.setStepCount(diff);
        timeRemaining.setValueProgressExpire(0.85f);
        timeRemaining.setProgressDuration(1000);
        if (ses != null && !ses.isShutdown()) {
            ses.shutdown();
        }
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ses = executor;
        Runnable getStatus = () -> {
            // Each tick reads getCurrentDate minus 20 seconds, in minutes. With a start of 600 and
            // a current value of 650 the progress is 50, and the text gets 120 - 50 = 70 minutes
            // left.
            long current = TimeUnit.MILLISECONDS.toMinutes(activeParking.getCurrentDate() - TimeUnit.SECONDS.toMillis(20));
            long mProgressDiff = current - start;
            runOnUiThread(() -> {
                if (mProgressDiff < diff) {
                    timeRemaining.startProgressWithAnimation(mProgressDiff);
                    timerInfo.setText(formatTimerText(diff - mProgressDiff));
                } else {
                    timeRemaining.startProgressWithAnimation(timeRemaining.getStepCount());
                    timerInfo.setText(getResources().getString(R.string.expired_parking));
                }
            });
            // The executor stops itself only when the progress equals the step count exactly; a
            // progress past that keeps ticking on the expired branch until ses is shut down.
            if (mProgressDiff == timeRemaining.getStepCount() && !executor.isShutdown()) {
                executor.shutdown();
            }
        };
        // The first run is immediate, and each later run starts one minute after the previous run
        // ends.
        executor.scheduleWithFixedDelay(getStatus, 0L, 1L, TimeUnit.MINUTES);
    }


    private void setViewsParkedCarsText(ActiveParking activeParking, ImageButton parkedCarNavigate, TextView startTimeExtend, TextView endTimeExtend, TextView infoTextParkingType, TextView infoTextAddressParked, ParkingData dataSet) {
        // With coordinates, a regular parking shows the navigate button, the "parked" label, the
        // default start and end texts and the zone name when it has one, while a month pass hides
        // navigation and the address. Without coordinates the texts follow the same rules,
        // navigation stays hidden and addressLocationParkedCar becomes null.
        boolean month = checkIfMonthPass(activeParking.getStartDate(), activeParking.getEndDate());
        if (activeParking.getLat() != 0 && activeParking.getLng() != 0) {
            if (month) {
                parkedCarNavigate.setVisibility(View.VISIBLE);
                infoTextParkingType.setText(getResources().getString(R.string.parked));
                startTimeExtend.setText(activeParking.getStartInfoDefault());
                endTimeExtend.setText(activeParking.getEndInfoDefault());
                if (dataSet.getName() != null && !dataSet.getName().isEmpty()) {
                    infoTextAddressParked.setVisibility(View.VISIBLE);
                    infoTextAddressParked.setText(dataSet.getName());
                } else {
                    infoTextAddressParked.setVisibility(View.GONE);
                }
            } else {
                startTimeExtend.setText(activeParking.getStartInfo());
                endTimeExtend.setText(activeParking.getEndInfo());
                parkedCarNavigate.setVisibility(View.INVISIBLE);
                infoTextParkingType.setText(getResources().getString(R.string.month_pass));
                infoTextAddressParked.setVisibility(View.GONE);
            }
            addressLocationParkedCar = new LatLng(activeParking.getLat(), activeParking.getLng());
        } else {
            if (month) {
                infoTextParkingType.setText(getResources().getString(R.string.parked));
                startTimeExtend.setText(activeParking.getStartInfoDefault());
                endTimeExtend.setText(activeParking.getEndInfoDefault());
                if (dataSet.getName() != null && !dataSet.getName().isEmpty()) {
                    infoTextAddressParked.setVisibility(View.VISIBLE);
                    infoTextAddressParked.setText(dataSet.getName());
                } else {
                    infoTextAddressParked.setVisibility(View.GONE);
                }
            } else {
                infoTextParkingType.setText(getResources().getString(R.string.month_pass));
                startTimeExtend.setText(activeParking.getStartInfo());
                endTimeExtend.setText(activeParking.getEndInfo());
                infoTextAddressParked.setVisibility(View.GONE);
            }
            parkedCarNavigate.setVisibility(View.INVISIBLE);
            addressLocationParkedCar = null;
        }
    }

    private String formatTimerText(long mProgressDiff) {
        // Splits the minutes into days, hours and minutes, then picks a format by which parts are
        // non-zero, using the singular form for exactly one day. For example, 1500 gives 1 day, 1
        // hour and 0 min and uses the day_hour format; 70 uses hour_minutes with (1, 10); 60 uses
        // hour_minutes with (1, 0); 0 gives an empty string.
        long days = TimeUnit.MINUTES.toDays(mProgressDiff);
        long diffInMins = mProgressDiff - TimeUnit.DAYS.toMinutes(days);
        long hours = TimeUnit.MINUTES.toHours(diffInMins);
        long min = diffInMins - TimeUnit.HOURS.toMinutes(hours);
        if (days != 0 && hours != 0 && min != 0) {
            if (days == 1) {
                return String.format(getResources().getString(R.string.day_hour_minutes_format), days, hours, min);
            } else {
                return String.format(getResources().getString(R.string.days_hour_minutes_format), days, hours, min);
            }
        } else if (days != 0 && hours != 0) {
            if (days == 1) {
                return String.format(getResources().getString(R.string.day_hour_format), days, hours);
            } else {
                return String.format(getResources().getString(R.string.days_hour_format), days, hours);
            }
        } else if (days != 0 && min != 0) {
            if (days == 1) {
                return String.format(getResources().getString(R.string.day_minutes_format), days, min);
            } else {
                return String.format(getResources().getString(R.string.days_minutes_format), days, min);
            }
        } else if (days != 0) {
            if (days == 1) {
                return String.format(getResources().getString(R.string.day_format), days);
            } else {
                return String.format(getResources().getString(R.string.days_format), days);
            }
        } else if (hours != 0) {
            return String.format(getResources().getString(R.string.hour_minutes_format), hours, min);
        } else if (min != 0) {
            if (min == 1) {
                return String.format(getResources().getString(R.string.minutes_format_one), min);
            } else {
                return String.format(getResources().getString(R.string.minutes_format), min);
            }
        } else {
            return "";
        }

    }

    private void onClickPayParking(boolean isExtend) {
        // The pay sheet (isExtend false) buys a new parking unless the chosen car has a
        // reservation, and in that case it extends like the parked-car sheet. An extension needs
        // extendParkingRequest; without it a toast shows.
        if (!isExtend && !isFlagExtendParking()) {
            if (checkDataParking()) {
                showPayFlowDefault(payParkingRequest.getPrice());
            }
        } else {
            if (extendParkingRequest != null) {
                showPayFlowWitExtraData("extend", extendParkingRequest.getPrice());
            } else {
                Toast.makeText(this, getResources().getString(R.string.cannot_extend_parking), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean checkDataParking() {
        // A null or empty car fails. An empty ticket code or parking code fails, but a null one
        // passes.
        if (payParkingRequest.getCar() == null) {
            Toast.makeText(this, getResources().getString(R.string.plate_number_needed), Toast.LENGTH_LONG).show();
            return false;
        } else if (payParkingRequest.getCar() != null) {
            if (payParkingRequest.getCar().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.plate_number_needed), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (payParkingRequest.getTicketCode() != null) {
            if (payParkingRequest.getTicketCode().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.invalid_ticket_selected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (payParkingRequest.getParkingCode() != null) {
            if (payParkingRequest.getParkingCode().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.invalid_parking_code), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    private void onClickPayParkingSelected(InfoParking dataSet) {
        // Sets the flag, so isFlagPayParkingSelected turns false and Back from the pay sheet
        // closes sheets instead of returning to the details sheet.
        setFlagPayParkingSelected(true);
        if (sheetParkingOptionsPay.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetParkingOptionsPay.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        setDetailsSelectedParkingPay(dataSet);
    }

    private List<ParkingInfoRecycler> getOptionList() {
        List<ParkingInfoRecycler> optionsRv = new ArrayList<>();
        // Builds the zone's operating-hours item first, then wraps it in a one-element list;
        // parkingInfo has to be set.
        parkingInfo.getParkingData().setParkingInfoRecycler();
        optionsRv.add(parkingInfo.getParkingData().getParkingInfoRecycler());
        return optionsRv;
    }

    private void setUpRvCarSelect(RecyclerView rvCars) {
        // The adapters are created now, so observers can fill them at once; each RecyclerView
        // receives its adapter in a posted runnable.
        carViewSelectAdapter = new CarViewSelectAdapter(this);
        carViewSelectAdapter.setCarSelectAction(this);
        rvCars.setNestedScrollingEnabled(false);
        rvCars.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCars.post(() -> rvCars.setAdapter(carViewSelectAdapter));

    }

    private void setUpRvMultipleParkedCars(RecyclerView rvParkedCars) {
        multipleParkingCarsAdapter = new MultipleParkingCarsAdapter(this, this);
        // Horizontal pager showing one parked car per page, with a dot indicator added together
        // with the adapter.
        rvParkedCars.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvParkedCars);
        rvParkedCars.post(() -> {
            rvParkedCars.addItemDecoration(new CirclePagerIndicator("#5A687B", "#5A687B"));
            rvParkedCars.setAdapter(multipleParkingCarsAdapter);
        });

    }

    private void setUpRvOptionsSelect(RecyclerView rvOptions) {
        parkingOptionSelectAdapter = new ParkingOptionSelectAdapter(this);
        rvOptions.setNestedScrollingEnabled(false);
        rvOptions.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        parkingOptionSelectAdapter.setOptionSelectAction(this);
        rvOptions.post(() -> rvOptions.setAdapter(parkingOptionSelectAdapter));

    }

    private void setUpRvNearByParking(RecyclerView rvList) {
        searchNearAdapter = new SearchAdapter(this, this);
        searchNearAdapter.setLanguage(language);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.post(() -> {
            rvList.setAdapter(searchNearAdapter);
        });

    }

    private void setUpRvOperatingHours(RecyclerView rvOperatingHours) {
        parkingOperatingHoursAdapter = new ParkingOperatingHoursAdapter(this);
        parkingOperatingHoursAdapter.setLanguage(language);
        rvOperatingHours.setNestedScrollingEnabled(false);
        rvOperatingHours.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvOperatingHours.post(() -> rvOperatingHours.setAdapter(parkingOperatingHoursAdapter));
    }

    private void setUpRvOperatingHoursSecond(RecyclerView rvOperatingHours) {
        parkingOperatingHoursAdapterSecond = new ParkingOperatingHoursAdapterSecond(this);
        parkingOperatingHoursAdapterSecond.setLanguage(language);
        rvOperatingHours.setNestedScrollingEnabled(false);
        rvOperatingHours.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvOperatingHours.post(() -> rvOperatingHours.setAdapter(parkingOperatingHoursAdapterSecond));
    }

    private void setUpRvFastParking(RecyclerView rvFastParking) {
        fastParkingAdapter = new FastParkingAdapter(this);
        fastParkingAdapter.setmListenerFast(this);
        fastParkingAdapter.setLanguage(language);
        rvFastParking.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvFastParking.setHasFixedSize(true);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvFastParking);
        rvFastParking.post(() -> {
            rvFastParking.addItemDecoration(new CirclePagerIndicator("#5A687B", "#5A687B"));
            rvFastParking.setAdapter(fastParkingAdapter);
        });
    }

    private void createPolygonFromJson() {
        try {
            // Builds the polygons from the global lots data, not from the reply object;
            // polygonList is cleared first, while localParkingHints keeps every earlier entry.
            // mMap has to exist, and any exception stops the loop and is only logged.
            if (GlobalData.getParkingLotsData() != null && GlobalData.getParkingLotsData().getParkingInfos() != null && !GlobalData.getParkingLotsData().getParkingInfos().isEmpty()) {
                polygonList.clear();
                for (ParkingData data : GlobalData.getParkingLotsData().getParkingInfos()) {
                    // Only parkings with a name and at least one location are drawn; missing
                    // descriptions become the public-parking text.
                    if (data != null && data.getParkingLocations() != null && !data.getParkingLocations().isEmpty() && data.getName() != null) {
                        if (data.getDescEN() == null) {
                            data.setDescEN(getResources().getString(R.string.public_parking));
                        }
                        if (data.getDescRo() == null) {
                            data.setDescRo(getResources().getString(R.string.public_parking));
                        }

                        PolygonOptions options = new PolygonOptions();
                        // The polygons are not clickable, so taps are matched in onMapClick
                        // through PolyUtil instead.
                        options.clickable(false);
                        options.strokeWidth(ViewUtils.dpToPx(1.0F));
                        // Names "Zona 1" or "Zone 1" (any case) get the zone-one colors, "Zona 0"
                        // or "Zone 0" get the zone-zero colors, and all others get the default
                        // fill and border pair.
                        if ((data.getName().equalsIgnoreCase("Zona 1") || data.getName().equalsIgnoreCase("Zone 1"))) {
                            options.strokeColor(ContextCompat.getColor(this, R.color.unselected_poly_color_zone_one));
                            options.fillColor(ContextCompat.getColor(this, R.color.unselected_poly_color_zone_one));
                        } else if ((data.getName().equalsIgnoreCase("Zona 0") || data.getName().equalsIgnoreCase("Zone 0"))){
                            options.strokeColor(ContextCompat.getColor(this, R.color.unselected_poly_color_zone_zero));
                            options.fillColor(ContextCompat.getColor(this, R.color.unselected_poly_color_zone_zero));
                        } else {
                            options.strokeColor(ContextCompat.getColor(this, R.color.unselected_poly_color_type1_border));
                            options.fillColor(ContextCompat.getColor(this, R.color.unselected_poly_color_type1));
                        }

                        // A single location becomes a 20-point ring around it, and several
                        // locations are used in order as vertices.
                        if (data.getParkingLocations().size() == 1 && data.getParkingLocations().get(0) != null) {
                            ParkingLocation temp = data.getParkingLocations().get(0);
                            LatLng latLng = new LatLng(temp.getLat(), temp.getLng());
                            List<LatLng> points = createPolygonAroundPoint(latLng, 0.0005);
                            options.addAll(points);
                        } else {
                            for (ParkingLocation location : data.getParkingLocations()) {
                                options.add(new LatLng(location.getLat(), location.getLng()));
                            }
                        }
                        Polygon polygon = mMap.addPolygon(options);
                        // The parking's address location becomes the polygon's bounds center, and
                        // the tag lets every hit test get the ParkingData back.
                        data.setAddressLocation(getPolygonCenterPoint(polygon.getPoints()));
                        polygon.setTag(data);
                        polygonList.add(polygon);
                        createHintModelList(data);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    private List<LatLng> createPolygonAroundPoint(LatLng centerPoint, double squareSize) {
        List<LatLng> points = new ArrayList<>();
        int circlePoints = 20; // Number of points for a circle polygon
        // Latitude offsets use squareSize degrees and longitude offsets use squareSize /
        // cos(latitude), so the ring is roughly round on the ground. At latitude 60, cos is 0.5,
        // so 0.0005 gives a north-south radius of 0.0005 degrees and an east-west radius of 0.001.
        double radius = squareSize / Math.cos(Math.toRadians(centerPoint.latitude));
        for (int i = 0; i < circlePoints; i++) {
            double angle = 2 * Math.PI * i / circlePoints;

            double newLng = centerPoint.longitude + radius * Math.cos(angle);
            double newLat = centerPoint.latitude + squareSize * Math.sin(angle);

            LatLng newPoint = new LatLng(newLat, newLng);
            points.add(newPoint);
        }

        return points;
    }

    public List<HintModel> getLocalParkingHints() {
        return localParkingHints;
    }

    private void setParkingInfoPayActions() {
        // Fills the pay request and labels from the zone's default ticket. With no tickets it sets
        // the price, time and code to zero or empty and shows 0.0 RON.
        if (parkingInfo.getParkingTicket() != null && !parkingInfo.getParkingTicket().isEmpty()) {
            ParkingTicket ticket = getFirstTicketData(parkingInfo.getParkingTicket());
            if (ticket != null) {
                payParkingRequest.setParkingTime(ticket.getActiveMinutes());
                payParkingRequest.setPrice(ticket.getPrice());
                infoAmountPay.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_parking_price), ticket.getPrice(), ticket.getCurrency()));
                payParkingRequest.setTicketCode(ticket.getTicketCode());
                setIsSms(ticket.getCurrency());
                infoOptionSelect.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_option_price), ticket.getDescription(), ticket.getPrice(), ticket.getCurrency()));
            } else {
                payParkingRequest.setPrice(0.0);
                payParkingRequest.setParkingTime(0L);
                infoAmountPay.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_parking_price), 0.0, "RON"));
                payParkingRequest.setTicketCode("");
                infoOptionSelect.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_option_price), "", 0.0, "RON"));
            }
        } else {
            payParkingRequest.setPrice(0.0);
            payParkingRequest.setParkingTime(0L);
            infoAmountPay.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_parking_price), 0.0, "RON"));
            payParkingRequest.setTicketCode("");
            infoOptionSelect.setText(String.format(Locale.getDefault(), getResources().getString(R.string.string_format_option_price), "", 0.0, "RON"));
        }
    }

    /**
     * Picks the first ticket whose currency contains "RON", and falls back to the first ticket.
     * For example, [EUR, RON] gives the RON ticket. A null or empty list gives null.
     */
    private ParkingTicket getFirstTicketData(List<ParkingTicket> parkingTickets) {
        ParkingTicket ticket = null;
        if (parkingTickets != null && !parkingTickets.isEmpty()) {
            ticket = parkingTickets.get(0);
            if (!ticket.getCurrency().contains("RON")) {
                for (ParkingTicket parkingTicket : parkingTickets) {
                    if (parkingTicket.getCurrency().contains("RON")) {
                        ticket = parkingTicket;
                        break;
                    }
                }
            }
        }
        return ticket;
    }

    private void setCarCase(String plateNumber) {
        // Makes plateNumber the paying car and decides between paying and extending. A reservation
        // for this exact plate (case-sensitive) turns on extend mode, builds extendParkingRequest
        // with position -1 from the default ticket and requests that plate's tickets, which
        // setUpListTicket then shows. parkingInfo has to be non-null.
        setFlagExtendParking(false);
        initialNumberPlate.setText(plateNumber);
        payParkingRequest.setCar(plateNumber);
        String title = getResources().getString(R.string.pay_simple);
        if (parkingInfo.getAvailableReservations() != null && !parkingInfo.getAvailableReservations().isEmpty()) {
            for (InfoParking.ActiveReservations ac : parkingInfo.getAvailableReservations()) {
                if (ac.getPlateNumber() != null && ac.getPlateNumber().equals(plateNumber)) {
                    setFlagExtendParking(true);
                    extendParkingRequest = new ExtendParkingRequest();
                    ParkingTicket ticket = getFirstTicketData(parkingInfo.getParkingTicket());
                    if (ticket != null) {
                        extendParkingRequest.setTicketCode(ticket.getTicketCode());
                        extendParkingRequest.setParkingTime(ticket.getActiveMinutes());
                        extendParkingRequest.setPrice(ticket.getPrice());
                        extendParkingRequest.setId(ac.getReservationId());
                        extendParkingRequest.setSession(getSessionInstance());
                        extendParkingRequest.setParkingCode(parkingInfo.getParkingCode());
                        extendParkingRequest.setActiveParking(new ActiveParking());
                        extendParkingRequest.setPosition(-1);
                        extendParkingRequest.setLatitude(parkingInfo.getLatLngClick().latitude);
                        extendParkingRequest.setLongitude(parkingInfo.getLatLngClick().longitude);
                        setIsSms(ticket.getCurrency());
                    }
                    title = getResources().getString(R.string.add_time_info);
                    repository.getTicketList(this, new GetParkingRequest(getSessionInstance(), extendParkingRequest.getParkingCode(), plateNumber));
                    break;
                }
            }
        }
        // Without a matching reservation the pay controls show and the button reads pay_simple.
        if (!isFlagExtendParking()) {
            actionNoParkingPay.setVisibility(View.GONE);
            payOptionSelect.setVisibility(View.VISIBLE);
            payParking.setVisibility(View.VISIBLE);
        }
        infoExtendPay.setText(title);
    }

    private void onClickIntermediaryPayParkingSelected(InfoParking dataSet) {
        // Near-by path: swaps the near-by sheet for the details sheet, prepares the pay sheet data
        // in advance and fills both operating-hours lists.
        showHideDialogs(sheetDetailsParking, sheetNearByParking);
        setDetailsSelectedParkingPay(dataSet);
        setClearDetailsDialogData(dataSet.getParkingData());
        parkingOperatingHoursAdapter.setObjectList(getOptionList());
        parkingOperatingHoursAdapterSecond.setObjectList(getOptionList());
    }

    private void setDetailsSelectedParkingPay(InfoParking dataSet) {
        // Stores the zone as parkingInfo and drops any previous extension before the first car is
        // checked for a reservation; the zone's name and code go into payParkingRequest.
        parkingInfo = dataSet;
        extendParkingRequest = null;
        setFlagExtendParking(false);
        setExtendIfExistsItems();
        detailsNavigateAddress.setActivated(parkingInfo.getLatLngClick() != null);
        parkingOperatingHoursAdapterSecond.setObjectList(getOptionList());
        parkingNamePay.setText(parkingInfo.getParkingData().getName());
        payParkingRequest.setParkingName(parkingInfo.getParkingData().getName());
        payParkingRequest.setParkingCode(parkingInfo.getParkingId());
    }

    private void setExtendIfExistsItems() {
        // Makes the same pay-or-extend choice as setCarCase, for the zone's first car, without
        // requesting tickets. With no cars the plate stays empty, so checkDataParking refuses
        // payment until a car is chosen.
        String title = getResources().getString(R.string.pay_simple);
        if (parkingInfo.getCars() != null && !parkingInfo.getCars().isEmpty()) {
            initialNumberPlate.setText(parkingInfo.getCars().get(0));
            payParkingRequest.setCar(parkingInfo.getCars().get(0));
            if (parkingInfo.getAvailableReservations() != null && !parkingInfo.getAvailableReservations().isEmpty()) {
                for (InfoParking.ActiveReservations ac : parkingInfo.getAvailableReservations()) {
                    if (ac.getPlateNumber() != null && ac.getPlateNumber().equals(parkingInfo.getCars().get(0))) {
                        extendParkingRequest = new ExtendParkingRequest();
                        ParkingTicket ticket = getFirstTicketData(parkingInfo.getParkingTicket());
                        if (ticket != null) {
                            extendParkingRequest.setTicketCode(ticket.getTicketCode());
                            extendParkingRequest.setParkingTime(ticket.getActiveMinutes());
                            extendParkingRequest.setPrice(ticket.getPrice());
                            extendParkingRequest.setId(ac.getReservationId());
                            extendParkingRequest.setSession(getSessionInstance());
                            extendParkingRequest.setParkingCode(parkingInfo.getParkingCode());
                            extendParkingRequest.setActiveParking(new ActiveParking());
                            extendParkingRequest.setPosition(-1);
                            extendParkingRequest.setLatitude(parkingInfo.getLatLngClick().latitude);
                            extendParkingRequest.setLongitude(parkingInfo.getLatLngClick().longitude);
                            setIsSms(ticket.getCurrency());
                        }
                        setFlagExtendParking(true);
                        title = getResources().getString(R.string.add_time_info);
                        break;
                    }
                }
            }
        } else {
            initialNumberPlate.setText("");
            payParkingRequest.setCar("");
        }
        if (!isFlagExtendParking()) {
            actionNoParkingPay.setVisibility(View.GONE);
            payOptionSelect.setVisibility(View.VISIBLE);
            payParking.setVisibility(View.VISIBLE);
        }
        infoExtendPay.setText(title);
        setParkingInfoPayActions();
        // The address follows the language flag for both the label and the request.
        if (language) {
            payParkingRequest.setParkingAddress(parkingInfo.getParkingData().getDescRo());
            addressDetailsPay.setText(parkingInfo.getParkingData().getDescRo());
        } else {
            addressDetailsPay.setText(parkingInfo.getParkingData().getDescEN());
            payParkingRequest.setParkingAddress(parkingInfo.getParkingData().getDescEN());
        }
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) { //select parking
        // A tap clears the previous selection and collapses one sheet, then takes the first
        // polygon that contains the tap or lies within 5 m of its edge. A match requests that
        // zone's info, whose reply goes to setUpGetParkingInfo; no match only pans to the tap over
        // 300 ms.
        parkingInfo = null;
        unselectPoly();
        hideAllDialogs();
        Polygon data = checkCurrentLocationParking(latLng, 5);
        if (data != null) {
            ParkingData parkingData = (ParkingData) data.getTag();
            if (parkingData != null) {
                repository.sendParkingInfoRequest(this, new GetParkingRequest(getSessionInstance(), String.valueOf(parkingData.getId())), latLng, data, parkingData);
            } else {
                setFlagPayParkingSelected(false);
                setPreviousSelectedPoly(null);
            }
        } else {
            setFlagPayParkingSelected(false);
            setPreviousSelectedPoly(null);
            mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), 300, null);
        }
    }

    public void setSheetOptionType(boolean parkingSheetType) {
        this.sheetOptionType = parkingSheetType;
    }

    private void setDataWhenParkingPayed(long date, String car, boolean success, String message) {
        // Closes one sheet, clears the highlight and shows the banner.
        hideAllDialogs();
        unselectPoly();
        setTextToNotification(notificationInfo, notificationLayout, car, date, success, message);
    }

    private void setTextToNotification(TextView textView, ConstraintLayout layout, String car, long date, boolean success, String message) {
        // On success with a date and a car, the text is first + date + second + car + ". " +
        // message; with a car only, the date is left out; with neither, only a non-empty message
        // shows. A date of 0 counts as no date. On failure it shows the error prefix and the car
        // in the error color.
        layout.setVisibility(View.VISIBLE);
        if (car == null) {
            car = "";
        }
        if (success) {
            SpannableString dateText;
            if (date != 0L) {
                // The date is formatted as dd/MM/yyyy HH:mm with a trailing space, for example
                // "05/03/2024 14:30 ".
                dateText = new SpannableString(new SimpleDateFormat("dd/MM/yyyy HH:mm ", Locale.ENGLISH).format(date));
                dateText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.notification_color_hint)), 0, dateText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                dateText = null;
            }
            SpannableString carText = new SpannableString(car);
            carText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_text)), 0, carText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (date != 0L && !car.isEmpty()) {
                builder.append(getResources().getString(R.string.notification_format_string_first)).append(" ")
                    .append(dateText).append(" ")
                    .append(getResources().getString(R.string.notification_format_string_second)).append(" ")
                    .append(carText).append(". ").append(message);
            } else if (!car.isEmpty()) {
                builder.append(getResources().getString(R.string.notification_format_string_first)).append(" ")
                    .append(getResources().getString(R.string.notification_format_string_second)).append(" ")
                    .append(carText).append(". ").append(message);
            } else if (!message.isEmpty()) {
                builder.append(message);
            }
            textView.setText(builder);
            iconNotification.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_notification_background));
        } else {
            SpannableString carText = new SpannableString(car);
            carText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.error_color_dark)), 0, carText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(getResources().getString(R.string.error_pay_first)).append(" ").append(carText);
            textView.setText(builder);
            iconNotification.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_notification_background_error));
        }
        // The banner hides 5 seconds later, even if another banner was shown in between.
        handler.postDelayed(() -> layout.setVisibility(View.GONE), 5000L);
    }

    private void selectPoly(Polygon selectedPolygon) {
        // Paints the polygon in the selected color and remembers it, so unselectPoly can restore
        // it later.
        selectedPolygon.setFillColor(ContextCompat.getColor(this, R.color.selected_poly));
        selectedPolygon.setStrokeColor(ContextCompat.getColor(this, R.color.selected_poly));
        setPreviousSelectedPoly(selectedPolygon);
    }

    private void unselectPoly() {
        // Restores the same zone colors as createPolygonFromJson; polygons that are untagged or
        // have no name get the default pair.
        if (getPreviousSelectedPoly() != null) {
            Object tag = getPreviousSelectedPoly().getTag();
            if (tag instanceof ParkingData) {
                ParkingData data = (ParkingData) tag;
                if (data.getName() != null) {
                    if (data.getName().equalsIgnoreCase("Zona 1") || data.getName().equalsIgnoreCase("Zone 1")) {
                        getPreviousSelectedPoly().setStrokeColor(ContextCompat.getColor(this, R.color.unselected_poly_color_zone_one));
                        getPreviousSelectedPoly().setFillColor(ContextCompat.getColor(this, R.color.unselected_poly_color_zone_one));
                    } else if (data.getName().equalsIgnoreCase("Zona 0") || data.getName().equalsIgnoreCase("Zone 0")) {
                        getPreviousSelectedPoly().setStrokeColor(ContextCompat.getColor(this, R.color.unselected_poly_color_zone_zero));
                        getPreviousSelectedPoly().setFillColor(ContextCompat.getColor(this, R.color.unselected_poly_color_zone_zero));
                    } else {
                        getPreviousSelectedPoly().setFillColor(ContextCompat.getColor(this, R.color.unselected_poly_color_type1));
                        getPreviousSelectedPoly().setStrokeColor(ContextCompat.getColor(this, R.color.unselected_poly_color_type1_border));
                    }
                } else {
                    getPreviousSelectedPoly().setFillColor(ContextCompat.getColor(this, R.color.unselected_poly_color_type1));
                    getPreviousSelectedPoly().setStrokeColor(ContextCompat.getColor(this, R.color.unselected_poly_color_type1_border));
                }
            } else {
                getPreviousSelectedPoly().setFillColor(ContextCompat.getColor(this, R.color.unselected_poly_color_type1));
                getPreviousSelectedPoly().setStrokeColor(ContextCompat.getColor(this, R.color.unselected_poly_color_type1_border));
            }
            setPreviousSelectedPoly(null);
        }
    }

    public boolean isDetailsParkingOption() {
        // Returns the negation of detailsParkingOption, so it is true unless the zone was opened
        // from the near-by list.
        return !detailsParkingOption;
    }

    private void createHintModelList(ParkingData parkingData) {
        HintModel hintModel = new HintModel();
        hintModel.setSecondaryText(new SpannableString(parkingData.getDescRo()));
        hintModel.setSecondaryTextEn(new SpannableString(parkingData.getDescEN()));
        hintModel.setPrimaryText(new SpannableString(parkingData.getName()));
        // An empty place id and type 1 mark this as a local zone hint, so picking it skips the
        // place fetch.
        hintModel.setPlaceId("");
        hintModel.setResourceDrawable(R.drawable.parking_place_poi);
        hintModel.setType(1);
        hintModel.setLocationPoint(parkingData.getAddressLocation());
        hintModel.setOperatingHours(parkingData.getOperatingHours());
        hintModel.setOperatingHoursEn(parkingData.getOperatingHoursEn());
        hintModel.setParkingId(parkingData.getId());
        hintModel.setDefaultPrice(parkingData.getDefault_price());
        getLocalParkingHints().add(hintModel);
    }

    private List<ParkingData> checkCurrentLocationNearParking(LatLng location) {
        // Returns up to five zones near the location, or an empty list when the location is the
        // default point.
        if (location.latitude == defaultLatitude && location.longitude == defaultLongitude) {
            return new ArrayList<>();
        }
        Location locationPoint = new Location("");
        locationPoint.setLatitude(location.latitude);
        locationPoint.setLongitude(location.longitude);
        List<ParkingData> parkingInfos = new ArrayList<>();
        int count = 0;
        List<Polygon> backUpList = new ArrayList<>();
        for (Polygon polygon : polygonList) {
            // First pass: zones that contain the location or lie within 100 m of an edge, in
            // polygonList order; the other polygons go to a backup list.
            if (checkIfAroundLocation(location, polygon, 100)) {
                Object tag = polygon.getTag();
                if (tag instanceof ParkingData) {
                    ParkingData data = (ParkingData) tag;
                    LatLng latLng = getPolygonCenterPoint(polygon.getPoints());
                    Location locationData = new Location("");
                    locationData.setLatitude(latLng.latitude);
                    locationData.setLongitude(latLng.longitude);
                    // The distance is in meters from the location to the polygon's bounds center.
                    // These ParkingData objects are the polygons' own tags, so the change is
                    // visible everywhere they are used.
                    data.setDistanceToParking(locationPoint.distanceTo(locationData));
                    data.setAddressLocation(latLng);
                    parkingInfos.add(data);
                    count++;
                    if (count == 5) {
                        break;
                    }
                }
            } else {
                backUpList.add(polygon);
            }
        }

        // With fewer than five found, backups within 500 m fill the rest, up to five in total.
        if (count < 5) {
            for (Polygon backUp : backUpList) {
                if (checkIfAroundLocation(location, backUp, 500)) {
                    Object tag = backUp.getTag();
                    if (tag instanceof ParkingData) {
                        ParkingData data = (ParkingData) tag;
                        LatLng latLng = getPolygonCenterPoint(backUp.getPoints());
                        Location locationData = new Location("");
                        locationData.setLatitude(latLng.latitude);
                        locationData.setLongitude(latLng.longitude);
                        data.setDistanceToParking(locationPoint.distanceTo(locationData));
                        data.setAddressLocation(latLng);
                        parkingInfos.add(data);
                        count++;
                        if (count == 5) {
                            break;
                        }
                    }
                }
            }
        }
        return parkingInfos;
    }

    private Polygon checkCurrentLocationParking(LatLng location, int tolerance) {
        // Returns the first polygon in list order that contains the location or lies within
        // tolerance meters of its edge, or null when none does.
        for (Polygon polygon : polygonList) {
            if (checkIfAroundLocation(location, polygon, tolerance)) {
                return polygon;
            }
        }
        return null;
    }

    private boolean checkIfAroundLocation(LatLng location, Polygon polygon, int tolerance) {
        // Geodesic tests on the polygon's points; the tolerance applies to the edge test and is in
        // meters.
        return (PolyUtil.containsLocation(location, polygon.getPoints(), true) || PolyUtil.isLocationOnEdge(location, polygon.getPoints(), true, tolerance));
    }

    private LatLng getPolygonCenterPoint(List<LatLng> polygonPointsList) {
        // Center of the bounding box, not the area centroid, so for an L-shaped zone it can fall
        // outside the zone.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < polygonPointsList.size(); i++) {
            builder.include(polygonPointsList.get(i));
        }
        return builder.build().getCenter();
    }

    @NonNull
    private SelectCardDialog getSelectCardDialog(TextView textViewCard) {
        // Picker callbacks: choosing "no card" stores the processor and turns on the no-card flow,
        // choosing a card turns that flow off, and dismissing redraws the given label.
        SelectCardDialog cardDialog = new SelectCardDialog(this, creditCardRepo);
        cardDialog.setActionListener(new SelectCardDialog.ActionDialogListener() {
            @Override
            public void dismissSelectorCard() {
                setCardDataToScreenMaps(isFlagNoCardFlow(), textViewCard);
            }

            @Override
            public void onNoCardAction(Integer processorId) {
                setProcessorId(processorId);
                setFlagNoCardFlow(true);
            }

            @Override
            public void onSelectCard() {
                setFlagNoCardFlow(false);
            }
        });
        return cardDialog;
    }

    @Override
    protected void payAction(Boolean saveCard, Integer processorId, int dataFromTicket, int ticketPrice, Integer ticketActiveMinutes, String code, List<AdditionalDataResponse> additionalDataResponses, Double amount, int amountResized, String amountRevolut) {
        super.payAction(saveCard, processorId, dataFromTicket, ticketPrice, ticketActiveMinutes, code, additionalDataResponses, amount, amountResized, amountRevolut);
        // After the base class runs, sends the pay or extend request; a null payment token marks a
        // card payment.
        sendAddParkingRequest(code, processorId, saveCard, null);
    }

    private void sendAddParkingRequest(String code, Integer processorId, Boolean saveCard, String paymentToken) {
        // A non-empty code sends extendParkingRequest with the card, processor and service id, so
        // extendParkingRequest has to be set. An empty or null code deactivates the pay button
        // through inactivateReactivateButton and sends payParkingRequest.
        if (code != null && !code.isEmpty()) {
            extendParkingRequest.setCardId(getCardId());
            extendParkingRequest.setProcessorId(processorId);
            extendParkingRequest.setSaveCard(saveCard);
            extendParkingRequest.setPaymentToken(paymentToken);
            extendParkingRequest.setServiceId(serviceId);
            repository.extendParking(this, extendParkingRequest);
        } else {
            inactivateReactivateButton(payParking);
            payParkingRequest.setCardId(getCardId());
            payParkingRequest.setProcessorId(processorId);
            payParkingRequest.setSaveCard(saveCard);
            payParkingRequest.setPaymentToken(paymentToken);
            payParkingRequest.setServiceId(serviceId);
            repository.sendPayParking(this, payParkingRequest);
        }
    }

    @Override
    protected void payActionGoogle(String message) {
        super.payActionGoogle(message);
        // Wallet path: the base screen's data JSON acts as the code and the wallet message as the
        // payment token, and the card is not saved.
        sendAddParkingRequest(getDataJson(), getProcessorId(), false, message);
    }

    @Override
    protected void payActionSMSError(String message) {
        super.payActionSMSError(message);
        // Shows the SMS error in an alert dialog after the base class handles it.
        showAlertDialog(null, message, null);
    }

    @Override
    protected void payActionSMSSuccess(String receiver, String message) {
        super.payActionSMSSuccess(receiver, message);
        // Once the SMS is sent, asks the server to confirm it with the message text; the reply
        // reaches setSmsConfirmRepo.
        sendConfirmSmsRequest(new ConfirmSmsRequest(getSessionInstance(), message));
    }

    private LatLng calculateCameraToScreen(LatLng latLng) {
        // Moves the point down by a third of the map layout's height in screen pixels, then
        // converts it back. Centering the camera there leaves the zone that far above the middle,
        // so with a 900 px layout the zone ends up 300 px above center. Without a map the point is
        // returned unchanged.
        if (mMap != null) {
            Projection projection = mMap.getProjection();
            Point centerPalcePoint = projection.toScreenLocation(latLng);
            int offset = mapLayout.getHeight() / 3;
            centerPalcePoint.offset(0, offset);
            LatLng centerLatLngPlace = projection.fromScreenLocation(centerPalcePoint);
            latLng = centerLatLngPlace;
        }
        return latLng;
    }


    public Polygon getPreviousSelectedPoly() {
        return previousSelectedPoly;
    }

    public boolean isCancelGPSAction() {
        return cancelGPSAction;
    }

    public void setCancelGPSAction(boolean cancelGPSAction) {
        this.cancelGPSAction = cancelGPSAction;
    }

    public boolean isFlagExtendParking() {
        return flagExtendParking;
    }

    public void setFlagExtendParking(boolean flagExtendParking) {
        this.flagExtendParking = flagExtendParking;
    }

    public void setPreviousSelectedPoly(Polygon polygon) {
        this.previousSelectedPoly = polygon;
    }

    public void setActiveParking(boolean activeParking) {
        this.activeParking = activeParking;
    }

    public boolean isActiveParking() {
        return activeParking;
    }

    public boolean isFlagPayParkingSelected() {
        // Returns the negation of the stored flag, so it is true while the flag is false.
        return !flagPayParkingSelected;
    }

    public void setFlagPayParkingSelected(boolean flagPayParkingSelected) {
        this.flagPayParkingSelected = flagPayParkingSelected;
    }

    public boolean isSwitchClearSearch() {
        return switchClearSearch;
    }

    public void setSwitchClearSearch(boolean switchClearSearch) {
        this.switchClearSearch = switchClearSearch;
    }

    public boolean isSheetOptionType() {
        // Returns the negation of the stored flag, so it is true while the flag is false.
        return !sheetOptionType;
    }

    public void setDetailsParkingOption(boolean isDetailsParkingOption) {
        this.detailsParkingOption = isDetailsParkingOption;
    }

    private BottomSheetBehavior<View> sheetDetailsParking;
    private TextView addressDetailsPay;

}
