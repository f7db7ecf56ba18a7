/*
 * Shows the transport operator list. A request built from the session and the stored latitude and
 * longitude goes to TransportRepository, and that repository's live data then drives the progress,
 * error text, dialogs, footer and adapter. Items from a successful load are kept in menuItems and
 * sorted by distance from the stored coordinates before display, and updateLocation can re-sort
 * them later without a new request. A tap reaches onClickTransport, which uses the operator data
 * in GlobalData either to start one screen directly by action type or to build a sub-list for
 * TransportActivity. View fields are bound in setupViews, and onViewCreated, the delayed first
 * request and the observer all rely on that binding and on view already being set.
 */
package com.fenritec.screens.home.menu.transport;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.transport.WindowElementAction;
import com.fenritec.api.model.transport.WindowElementTransport;
import com.fenritec.api.request.TransportRequest;
import com.fenritec.api.response.TransportAdministration;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentTransportImprovedBinding;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.events.SetTransportOnBackButtonEvent;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.TransportRepository;
import com.fenritec.screens.home.menu.transport.adapter.TransportItemAdapter;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.Location;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ScanCodeHolder;
import com.fenritec.utils.SortLocationUtilsKt;
import com.fenritec.view.CustomToolbarSecondary;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TransportFragment extends BaseFragment implements TransportItemAdapter.OnClickTransportListener {

    private static final String TAG = TransportFragment.class.getSimpleName();
    public static long millisStarted;
    LinearLayout layoutFooter;
    RecyclerView listView;
    TextView txt_footer;
    CustomToolbarSecondary txt_title;
    @Inject
    IntentStarter intentStarter;
    @Inject
    EventBus eventBus;
    @Inject
    ScanCodeHolder scanCodeHolder;
    @Inject
    TransportRepository repository;
    private View view;
    private FragmentTransportImprovedBinding binding;
    /**
     * Items from the last successful response. SUCCESS replaces them and updateLocation re-sorts
     * this same list, while onClickTransport builds its own local list.
     */
    private final ArrayList<WindowElementTransport> menuItems = new ArrayList<>();
    /**
     * Created in onViewCreated before the observer is registered, because the observer's ERROR
     * branch uses it without a null check.
     */
    private TransportItemAdapter adapter = null;

    private SwipeRefreshLayout swipeRefresh;
    private TextView textError;
    private LinearLayout layoutLocate;
    /**
     * Set to true by setViewGps and cleared only when neither location permission is granted.
     * updateLocation acts only while it is false.
     */
    private boolean flagSendWithLocation;

    /**
     * Returns true when at least one of fine or coarse location is not granted, and false only
     * when both are granted.
     */
    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    private void sendTransportRequest(TransportRequest request) {
        repository.getTransportDataZip(view.getContext(), request);
    }

    private void setTransportRepo() {
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed. Each
        // state below updates the screen.
        repository.getTransportLiveDataZipped().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                if (response.getState() == ResourceUtil.State.LOADING) {
                    // LOADING stops the pull-to-refresh spinner and shows the fragment's own
                    // progress indicator instead.
                    swipeRefresh.setRefreshing(false);
                    textError.setVisibility(View.GONE);
                    layoutFooter.setVisibility(View.GONE);
                    showProgress();
                } else if (response.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    // ERROR empties what the adapter shows but leaves menuItems unchanged.
                    adapter.animateTo(new ArrayList<>());
                    textError.setVisibility(View.VISIBLE);

                    showAlertDialog("", response.getMessage(), null);
                } else if (response.getState() == ResourceUtil.State.SERVER_ERROR) {
                    // Pull-to-refresh is turned off here and again after a successful load, so it
                    // works only until one of these states arrives.
                    swipeRefresh.setEnabled(false);
                    listView.setVisibility(View.VISIBLE);
                    hideProgress();
                    showAlertDialog("", response.getMessage(), null);
                } else if (response.getState() == ResourceUtil.State.SUCCESS) {
                    if (response.getData() != null) {
                        swipeRefresh.setEnabled(false);
                        menuItems.clear();
                        // The footer reads the shared dataset in GlobalData rather than the
                        // response. It is shown only when there are operators and non-empty info
                        // HTML; otherwise it keeps its earlier visibility.
                        if (!GlobalData.getDatasetTransport().getOperators().isEmpty()) {
                            if (GlobalData.getDatasetTransport().getInfoHtml() != null && !GlobalData.getDatasetTransport().getInfoHtml().isEmpty()) {
                                txt_footer.setText(HtmlCompat.fromHtml(GlobalData.getDatasetTransport().getInfoHtml(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                                layoutFooter.setVisibility(View.VISIBLE);
                                layoutFooter.setOnClickListener(v -> {
                                    try {
                                        intentStarter.gotoSuggestionsActivity(getContext());
                                    } catch (Exception e) {
                                        ExceptionHandler.logD(TAG, e);
                                    }
                                });
                            }
                        }
                        // Unchecked cast, so the SUCCESS payload must be a list of
                        // WindowElementTransport.
                        menuItems.addAll((List<WindowElementTransport>) response.getData());
                        // Stored latitude and longitude are strings and must parse as doubles, or
                        // parseDouble throws before anything is shown.
                        showMenu(SortLocationUtilsKt.sortLocationsByDistance(
                                new Location(Double.parseDouble(PrefsManager.getInstance(view.getContext()).getKeyLatitude()),
                                        Double.parseDouble(PrefsManager.getInstance(view.getContext()).getKeyLongitude())), menuItems));
                    } else {
                        // A SUCCESS state with no data is shown as the no-internet dialog.
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } else if (response.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Does nothing before the adapter exists. Exceptions from the adapter are logged rather than
     * thrown.
     */
    private void showMenu(List<WindowElementTransport> elements) {
        try {
            if (adapter != null) {
                adapter.animateTo(elements);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    protected void injectDependencies() {
        // Needs view to be set, because the app component is reached through its context. The
        // built component fills the four @Inject fields.
        DaggerTransportComponent.builder()
                .appComponent(QrShop.get(view.getContext()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    public boolean isFlagSendWithLocation() {
        return flagSendWithLocation;
    }

    /**
     * Opens the QR scanner with the given slug and scan action type. onClickTransport passes the
     * item's scan text as the slug.
     */
    public void onBuyTicketContainerPressed(String slug, Integer actionType) {
        intentStarter.goToQRScannerActivityTransport(getActivity(), slug, actionType);
    }

    public void onBuyWithCounterContainerPressed(WindowElementTransport windowElementTransport) {
        intentStarter.gotoBuyTicketActivityNew(getActivity(), getContext(), false, windowElementTransport,
                null, null, 106);
    }

    public void onByDiscountedEleviTickedContainerPressed(String socialSlug, int operatorId, int scanActionType) {
        intentStarter.goToRegisterElevActivity(getActivity(), getContext(), socialSlug, operatorId, scanActionType, -1);
    }

    @Override
    public void onClickTransport(WindowElementTransport windowElementTransport) {
        WindowElementTransport menuItemHeader = null;

        boolean isHeaderItem = false;
        boolean isTransportHeader = false;
        boolean needsToGoToNewList = false;

        // Local list that shadows the field. It collects header, button or ticket rows for a
        // sub-screen.
        ArrayList<WindowElementTransport> menuItems = new ArrayList<>();
        WindowElementTransport cloneInitialWindowElementTransportItem = new WindowElementTransport(windowElementTransport);

        // Labeled so that a screen with zero or one button can end the search over all operators
        // at once.
        operators:
        for (TransportAdministration administration : GlobalData.getDatasetTransport().getOperators()) {
            if (cloneInitialWindowElementTransportItem.getOperatorId() == administration.getOperatorId()) {
                // Each operator whose id matches is stored as the current operator, and the ticket
                // rows below are read from it.
                GlobalData.setOperator(administration);

                if (administration.getScreen() == null || administration.getScreen().isEmpty()) {
                    continue;
                }

                for (TransportAdministration.TransportScreen ts : administration.getScreen()) {
                    // Only screens with action type 1 are used.
                    if (ts.getActionType() != 1) {
                        continue;
                    }
                    // getHeaderHtml must not be null here. A non-empty header adds a header row
                    // that carries the tapped item's name.
                    if (!ts.getHeaderHtml().isEmpty()) {
                        menuItemHeader = WindowElementTransport.addHeaderItem(ts.getHeaderHtml(), ts.getInfoHtml(), cloneInitialWindowElementTransportItem.getName());
                        menuItems.add(menuItemHeader);
                        isHeaderItem = true;
                    }

                    // Two or more buttons give one row per button and force the list path. Zero or
                    // one button instead copies the screen's action onto the item and stops the
                    // search, keeping any header row already added.
                    if (ts.getButtons() != null && ts.getButtons().size() > 1) {
                        for (TransportAdministration.Buttons button : ts.getButtons()) {
                            menuItems.add(WindowElementTransport.getWindowElementTransport(cloneInitialWindowElementTransportItem, button));
                            needsToGoToNewList = true;
                        }
                    } else {
                        cloneInitialWindowElementTransportItem.setAction(WindowElementTransport.getWindowElementAction(ts));

                        break operators;
                    }
                }
            }
        }

        if (!needsToGoToNewList) {
            // Without button rows, ticket rows come from the operator stored above. No rows are
            // added when it has no tickets.
            if (GlobalData.getOperator().getTickets() != null) {
                for (TransportAdministration.TransportTicket ticket : GlobalData.getOperator().getTickets()) {
                    // When the item has an action, a ticket item is added for each ticket whose
                    // action type equals it.
                    if (cloneInitialWindowElementTransportItem.getAction() != null
                            && cloneInitialWindowElementTransportItem.getAction().getActionType() == ticket.getActionType()) {
                        WindowElementTransport ticketWinTransportItem = WindowElementTransport.getWindowElementTransport(cloneInitialWindowElementTransportItem,
                                new TransportAdministration.Buttons());

                        ticketWinTransportItem.setDisplayType(ticket.getDisplayType());
                        WindowElementAction action = new WindowElementAction();
                        action.setActionType(9999);
                        ticketWinTransportItem.setAction(action);
                        ticketWinTransportItem.setTicket(WindowElementTransport.getWindowElementTicket(ticket));
                        menuItems.add(ticketWinTransportItem);
                    }
                }
            }
        } else {
            // With button rows, the item's own header HTML, if present, is inserted first as a row
            // with display type 5.
            if (cloneInitialWindowElementTransportItem.getHeaderHtml() != null &&
                    !cloneInitialWindowElementTransportItem.getHeaderHtml().isEmpty()) {

                WindowElementTransport menuItem = new WindowElementTransport();

                menuItem.setHeaderHtml(cloneInitialWindowElementTransportItem.getHeaderHtml());
                menuItem.setName(cloneInitialWindowElementTransportItem.getName());
                menuItem.setInfoHtml(cloneInitialWindowElementTransportItem.getInfoHtml());
                menuItem.setDisplayType(5);
                menuItems.add(0, menuItem);
                isTransportHeader = true;
            }
        }

        // Stays 0 when the item has no action, which leads to the default branch.
        int actionType = 0;
        if (cloneInitialWindowElementTransportItem.getAction() != null) {
            actionType = cloneInitialWindowElementTransportItem.getAction().getActionType();
        }

        switch (actionType) {
            case 3:
                onLunchActivityPressed(cloneInitialWindowElementTransportItem.getAction().getAndroidLink());
                break;
            case 4:
                // The slug is the last path segment of the Android link, so "a/b/slug" gives
                // "slug". A null link gives an empty slug.
                String operatorSlug = cloneInitialWindowElementTransportItem.getAction().getAndroidLink() != null ?
                        cloneInitialWindowElementTransportItem.getAction().getAndroidLink().split("/")[
                                cloneInitialWindowElementTransportItem.getAction().getAndroidLink().split("/").length - 1] : "";
                onByDiscountedEleviTickedContainerPressed(operatorSlug, cloneInitialWindowElementTransportItem.getOperatorId(),
                        cloneInitialWindowElementTransportItem.getAction().getSocialCategory());
                break;
            case 5:
                // Opens the link in a web view with no parameter map.
                onLinkPressed(cloneInitialWindowElementTransportItem.getAction().getAndroidLink(), null);
                break;
            case 6:
                onBuyTicketContainerPressed(cloneInitialWindowElementTransportItem.getScanText(),
                        cloneInitialWindowElementTransportItem.getAction().getScanActionType());
                break;
            case 9999:
                onBuyWithCounterContainerPressed(cloneInitialWindowElementTransportItem);
                break;
            default:
                // An empty list means the tap does nothing.
                if (!menuItems.isEmpty()) {
                    // a single entry behind its header(s) is opened directly instead of showing a list
                    if (isTransportHeader && isHeaderItem && menuItems.size() == 3) {
                        onBuyWithCounterContainerPressed(menuItems.get(2));
                    } else if (isTransportHeader && menuItems.size() == 2 || isHeaderItem && menuItems.size() == 2) {
                        onBuyWithCounterContainerPressed(menuItems.get(1));
                    } else {
                        // Any other row count sends the whole list to TransportActivity.
                        intentStarter.goToTransportActivity(getActivity(), getContext(), menuItems, null, 103);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExceptionHandler.logD(TAG, "onCreate()");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTransportImprovedBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the repository release what it holds for this view's lifecycle.
        repository.releaseSubscriptions(getViewLifecycleOwner());
    }

    /**
     * parameterMap may be null, as it is when onClickTransport calls this.
     */
    public void onLinkPressed(String link, String parameterMap) {
        intentStarter.goToEleviIasiWebView(view.getContext(), link, parameterMap, 22);
    }

    /**
     * The link's id query parameter is taken as a package name. An installed app is launched
     * directly; otherwise its store page opens (the link itself when there is no id), and if
     * nothing handles that, the link itself.
     * Other exceptions are logged.
     */
    public void onLunchActivityPressed(String link) {
        // If isGooglePlayServicesAvailable returns false, nothing is started and only a short
        // toast is shown.
        if (isGooglePlayServicesAvailable(view.getContext())) {
            Uri uri = Uri.parse(link);
            // For example, a link ending in "?id=com.example.app" gives the package
            // com.example.app. Without an id parameter this is null.
            String pakage = uri.getQueryParameter("id");
            try {
                if (pakage != null) {
                    Intent launchIntent = view.getContext().getPackageManager().getLaunchIntentForPackage(pakage);
                    if (launchIntent != null) {
                        startActivity(launchIntent);
                        return;
                    }
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, pakage != null ? Uri.parse("market://details?id=" + pakage) : uri));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            } catch (Exception e) {
                ExceptionHandler.logD(TAG, e);
            }
        } else {
            Toast.makeText(view.getContext(), getResources().getString(R.string.app_missing_on_store), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // listView is null until setupViews binds it, so a resume before that does nothing here.
        if (listView != null) {
            if (listView.getVisibility() != View.VISIBLE) {
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before setTransportRepo registers the observer, because the ERROR
        // branch uses it directly.
        adapter = new TransportItemAdapter(getContext(), intentStarter);
        adapter.setmListener(this);
        // Attaching the adapter to the RecyclerView is deferred with post. showMenu works on the
        // adapter object itself, whenever that attachment happens.
        listView.post(() -> listView.setAdapter(adapter));
        txt_title.setToolbarTitle(getResources().getString(R.string.ecran_home_optiuni_1));
        setTransportRepo();
    }

    public void setFlagSendWithLocation(boolean flagSendWithLocation) {
        this.flagSendWithLocation = flagSendWithLocation;
    }

    public void setViewGps() {
        // Assumes location can be sent. Only the case where neither permission is granted turns
        // this off and shows the locate button.
        setFlagSendWithLocation(true);
        if (checkPermissions()) {
            // Reached when at least one permission is missing. Either permission being granted is
            // enough to hide the locate button.
            if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                layoutLocate.setVisibility(View.GONE);
            } else if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                layoutLocate.setVisibility(View.GONE);
            } else {
                setFlagSendWithLocation(false);
                layoutLocate.setVisibility(View.VISIBLE);
            }
        } else {
            // Both permissions are granted.
            layoutLocate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupViews() {
        // Main-thread handler that runs the delayed first request.
        final Handler handler = new Handler(Looper.getMainLooper());

        listView = binding.listView;
        listView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        txt_footer = binding.txtFooter;
        layoutFooter = binding.btnScanTransport;
        txt_title = binding.titleContainer;
        swipeRefresh = binding.swipeToRefresh;
        textError = binding.textError;
        layoutLocate = binding.layoutGps;

        // Back and locate taps are only posted to the EventBus, and other subscribers handle them.
        txt_title.setOnBackPressedListener(() -> eventBus.post(new SetTransportOnBackButtonEvent()));

        layoutLocate.setOnClickListener(view1 -> eventBus.post(new DashBoardEvents.LocateMeTransportEvent()));

        // After 300 ms, refreshes the permission view state and sends the first request with an
        // empty first argument, the session and the stored coordinate strings.
        handler.postDelayed(() -> {
            setViewGps();
            TransportRequest request = new TransportRequest("", getSessionInstance(),
                    PrefsManager.getInstance(view.getContext()).getKeyLatitude(),
                    PrefsManager.getInstance(view.getContext()).getKeyLongitude());
            sendTransportRequest(request);
        }, 300);

        // Pull-to-refresh sends the same request without re-checking permissions.
        swipeRefresh.setOnRefreshListener(() -> {
            TransportRequest request = new TransportRequest("",
                    getSessionInstance(),
                    PrefsManager.getInstance(view.getContext()).getKeyLatitude(),
                    PrefsManager.getInstance(view.getContext()).getKeyLongitude());

            sendTransportRequest(request);
        });
    }

    public void showListElementsTransport() {
        // Hides progress and makes sure the list is visible, doing nothing to the list before it
        // is bound.
        hideProgress();
        if (listView != null) {
            if (listView.getVisibility() != View.VISIBLE) {
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Acts only while flagSendWithLocation is false. It re-checks permissions and re-sorts the
     * kept menuItems by the currently stored coordinates without sending a new request.
     */
    public void updateLocation() {
        if (!isFlagSendWithLocation()) {
            setViewGps();
            showMenu(SortLocationUtilsKt.sortLocationsByDistance(new Location(Double.parseDouble(PrefsManager.getInstance(view.getContext()).getKeyLatitude()),
                    Double.parseDouble(PrefsManager.getInstance(view.getContext()).getKeyLongitude())), menuItems));
        }
    }
}
