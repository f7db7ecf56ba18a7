/*
 * Builds the home dashboard screen from server data and locally stored data. setupViews binds the
 * views, creates every list adapter and, after 300 ms, calls refreshDashboard, which asks the
 * dashboard and parking repositories for data. The LiveData observers registered in onViewCreated
 * then show or hide each section (wallets, favorites, bills, services, parking, commercials) as
 * results arrive. finishDash makes parking and commercials wait for the dashboard result, and
 * refreshSwipe picks between the swipe spinner and the progress dialog. A main-looper Handler
 * rotates the commercials every 5 seconds, and a scroll listener reports each commercial as viewed
 * once per loaded list.
 */
package com.fenritec.screens.home.menu.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.CommercialList;
import com.fenritec.api.model.CommercialModel;
import com.fenritec.api.model.CommercialsViewed;
import com.fenritec.api.model.WalletItem;
import com.fenritec.api.model.modelMaps.request.GetParkingRequest;
import com.fenritec.api.model.modelMaps.response.ActiveParking;
import com.fenritec.api.model.modelMaps.response.ActiveParkingResponse;
import com.fenritec.api.request.AddFavoriteRequest;
import com.fenritec.api.request.CountCommercialRequest;
import com.fenritec.api.response.ActivatePocoResponse;
import com.fenritec.api.response.ConfirmTransactionResponse;
import com.fenritec.api.response.FavoriteItem;
import com.fenritec.api.response.MainDashBoardResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentDashboardBinding;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.ActivatePocoRepository;
import com.fenritec.repository.ActiveParkingRepository;
import com.fenritec.repository.AddDeleteFavoriteRepository;
import com.fenritec.repository.DashBoardRepository;
import com.fenritec.screens.home.menu.dashboard.adapter.AdapterActiveToday;
import com.fenritec.screens.home.menu.dashboard.adapter.AdapterFavItems;
import com.fenritec.screens.home.menu.dashboard.adapter.AdapterServicesItems;
import com.fenritec.screens.home.menu.dashboard.adapter.CommercialsAdapter;
import com.fenritec.screens.home.menu.dashboard.adapter.ParkingCarsAdapter;
import com.fenritec.screens.home.menu.parkingMaps.InitializeMaps;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.PartnersReportingUtils;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.TrackableEvents;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.CirclePagerIndicator;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapters' callback interfaces so rows can report clicks back here; most clicks
 * become DashBoardEvents posted on the injected EventBus, while favorite removal, disabled
 * services and parking navigation are handled in this class.
 */
public class DashBoardFragment extends BaseFragment implements AdapterActiveToday.OnItemSelected,
        AdapterFavItems.OnFavAdapterInterface, AdapterServicesItems.OnServiceAdapterInterface, ParkingCarsAdapter.ActionClickMultipleParking {

    private static final String TAG = "DashBoardFragment";
    @Inject
    ActivatePocoRepository repositoryActivatePoco;
    @Inject
    ActiveParkingRepository repositoryParking;
    @Inject
    AddDeleteFavoriteRepository repositoryAddDelFav;
    @Inject
    DashBoardRepository repository;
    @Inject
    IntentStarter intentStarter;
    @Inject
    EventBus eventBus;
    /**
     * Assigned in onCreateView and set to null in onDestroyView; helpers that read binding
     * directly (bills, top-up, badge) only work while the view exists.
     */
    private FragmentDashboardBinding binding;
    /**
     * Root of the binding, kept mainly as the source of a Context for adapters, prefs and
     * repository calls; onDestroyView does not clear it.
     */
    private View view;
    private RecyclerView rvListActiveToday, rvListFavItems, rvListServices, rvListUtils, rvListCommercials;
    private AdapterActiveToday adapterActiveToday;
    private CommercialsAdapter adapterCommercials;
    private AdapterFavItems adapterFavItems;
    private AdapterServicesItems adapterServicesItems;
    private ParkingCarsAdapter parkedCarAdapter;
    private LinearLayout llInfoActiveToday, llInfoServices;
    private TextView tvFav, tvPayments;
    private TextView tvUtils;
    private TextView totalPayInvoice;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * True from a swipe gesture until the dashboard reaches ERROR or COMPLETED; it decides whether
     * LOADING hides all sections and whether the swipe spinner or the progress dialog is
     * dismissed.
     */
    private boolean refreshSwipe;
    private NestedScrollView mainScrollView;
    /**
     * Main-looper handler that runs the delayed first refresh, the delayed scroll-listener setup
     * and the repeating commercial rotation.
     */
    private Handler handler;
    private Runnable animateCommercialsRunnable;
    /**
     * Bill amount from the last successful dashboard, treated as hundredths (divided by 100 for
     * display); kept so the error path can show the bill card again.
     */
    private int amountBillPay;
    /**
     * Last non-empty parking list received; empty or missing responses never overwrite it, so it
     * can outlive a later empty result.
     */
    private List<ActiveParking> activeParkingList;

    /**
     * False from onViewCreated and from each dashboard LOADING until ERROR or SUCCESS;
     * addCommercials and the parking observer do nothing with the UI while it is false.
     */
    private boolean finishDash;
    private TextView textError;

    /**
     * One flag per commercial in the current list, recreated by addCommercials, so each position
     * reports its VIEW event at most once per list.
     */
    boolean[] seenCommercial;

    // Scrolls the commercials to the next item every 5 seconds
    private Runnable animateCommercials() {
        // Once posted, the runnable posts itself again after every run; only removeCallbacks in
        // onPause and in setCommercialsVisibility(true) cancels the pending run.
        return new Runnable() {
            @Override
            public void run() {
                // -1 when no commercial is fully on screen (for example mid-scroll) or there is no
                // layout manager; that tick is skipped but the rotation is still rescheduled.
                int position = getVisibleCommercialPosition();
                if (position != -1) {
                    if (rvListCommercials != null) {
                        // The modulo wraps to the first commercial: with 3 items and position 2
                        // the target is (2 + 1) % 3 = 0. A position other than -1 means at least
                        // one item exists, so the divisor is not zero.
                        rvListCommercials.smoothScrollToPosition((position + 1) % adapterCommercials.getItemCount());
                        // Marks the target as seen right away, before the smooth scroll ends;
                        // markCommercialSeen still applies its on-screen checks.
                        markCommercialSeen((position + 1) % adapterCommercials.getItemCount(), true);
                    }
                }
                // Re run it after delay
                if (handler != null) {
                    handler.postDelayed(this, 5000);
                }
            }
        };
    }

    /**
     * Compares the vertical midpoint of the commercials list with the bottom edge of the visible
     * scroll area (height plus scrollY). Example: top 1200 and bottom 1600 give midpoint 1400;
     * height 1000 and scrollY 300 give edge 1300, diff 100, so not visible; at scrollY 400 diff is
     * 0 and it counts as visible.
     */
    private boolean canSeeCommercials() {
        final int diff = ((rvListCommercials.getBottom() + rvListCommercials.getTop()) / 2) - (mainScrollView.getHeight() + mainScrollView.getScrollY());
        return !(diff > 0);
    }

    /**
     * The snap helper makes a swipe settle on one wallet card; decoration and adapter are attached
     * in a post to the next main-thread message.
     */
    private void configRvActive() {
        adapterActiveToday = new AdapterActiveToday(view.getContext());
        adapterActiveToday.setmListener(this);
        rvListActiveToday.setHasFixedSize(true);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvListActiveToday);

        // This indicator counts toward getItemDecorationCount, so the dashboard SUCCESS branch
        // does not add a second one and removes this one when there are more than 10 wallets.
        rvListActiveToday.post(() -> {
            rvListActiveToday.addItemDecoration(new CirclePagerIndicator("#5A687B", "#5A687B"));
            rvListActiveToday.setAdapter(adapterActiveToday);
        });
    }

    private void configRvCommercials() {
        // On click, a commercial with an id records a CLICK, pings the partner click URL and then
        // opens the redirect URL with ACTION_VIEW; a null redirect does nothing more, and any
        // exception while starting the activity shows the invalid-data dialog.
        adapterCommercials = new CommercialsAdapter(model -> {
            if (model.getCommercialId() != null) {
                trackCommercial(model.getCommercialId(), TrackableEvents.EventAction.CLICK.toString(), 1, getEventLocation());
                PartnersReportingUtils.sendEventToPartners(model.getCommercialClickUrl());
                try {
                    if (model.getCommercialRedirectUrl() != null) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(model.getCommercialRedirectUrl()));
                        startActivity(i);
                    }
                } catch (Exception e) {
                    ExceptionHandler.logD(TAG, new Exception("Empty redirect url"));
                    showAlertDialog(getString(R.string.error), getString(R.string.invalid_data), null);
                }
            }
        });

        rvListCommercials.setHasFixedSize(true);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvListCommercials);

        // The adapter is attached again in addCommercials after it is filled.
        rvListCommercials.post(() -> rvListCommercials.setAdapter(adapterCommercials));
    }

    private void configRvFav() {
        adapterFavItems = new AdapterFavItems(view.getContext());
        adapterFavItems.setmListener(this);
        // Unlike the other lists, favorites are not fixed-size, since removing a favorite changes
        // the list contents.
        rvListFavItems.setHasFixedSize(false);

        rvListFavItems.post(() -> rvListFavItems.setAdapter(adapterFavItems));
    }

    private void configRvParking() {
        // The parking adapter gets this fragment as its click callback for navigation and detail
        // actions.
        parkedCarAdapter = new ParkingCarsAdapter(view.getContext(), this);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvListUtils);

        rvListUtils.post(() -> rvListUtils.setAdapter(parkedCarAdapter));
    }

    private void configRvServices() {
        adapterServicesItems = new AdapterServicesItems(view.getContext());
        adapterServicesItems.setmListener(this);
        rvListServices.setHasFixedSize(true);

        // Services come from GlobalData rather than the dashboard response, so this section can
        // hold data even when the dashboard request fails, which the error path checks.
        rvListServices.post(() -> {
            rvListServices.setAdapter(adapterServicesItems);
            adapterServicesItems.setObjectList(GlobalData.LIST_SERVICES(view.getContext()));
        });
    }

    /**
     * Cast matches the LinearLayoutManager set in setupViews; the result is the first fully
     * visible index, or -1 from the manager when none is.
     */
    private int getVisibleCommercialPosition() {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvListCommercials.getLayoutManager();
        if (mLayoutManager == null) {
            return -1;
        }
        return mLayoutManager.findFirstCompletelyVisibleItemPosition();
    }

    /**
     * Called by the rotation and by the scroll listener; each guard returns early so a VIEW is
     * reported only while the list midpoint is on screen, the list is not GONE and that position
     * has not been reported for the current list.
     */
    private void markCommercialSeen(int position, boolean automatic) {
        if (!canSeeCommercials())
            return;
        if (position == -1)
            return;
        if (seenCommercial == null)
            return;
        if (seenCommercial.length < position) {
            return;
        }
        if (adapterCommercials.getItemCount() < position)
            return;
        if (rvListCommercials != null) {
            if (rvListCommercials.getVisibility() == View.GONE) {
                return;
            }
        }
        if (seenCommercial[position])
            return;
        CommercialModel model = adapterCommercials.getItemAtPos(position);
        // Commercials with a null or zero id are marked seen without any report, so they are not
        // checked again for this list.
        if (model.getCommercialId() != null) {
            if (model.getCommercialId() != 0) {
                PartnersReportingUtils.sendEventToPartners(model.getCommercialViewUrl());
                trackCommercial(model.getCommercialId(), TrackableEvents.EventAction.VIEW.toString(), 1, getEventLocation());
            }
        }
        seenCommercial[position] = true;
    }

    /**
     * Observes the activation LiveData: LOADING shows progress, ERROR and COMPLETED hide it, and
     * SUCCESS only logs whether the feature is active.
     */
    private void setActivatePocoRepository() {
        LiveData<ResourceUtil<ActivatePocoResponse>> res = repositoryActivatePoco.getActivatePocoLiveData();
        res.observe(getViewLifecycleOwner(), resourceApi -> {

            if (resourceApi == null)
                return;
            if (resourceApi.getState() == ResourceUtil.State.LOADING) {
                // Display Progress
                showProgress();
            } else if (resourceApi.getState() == ResourceUtil.State.ERROR) {
                // Hide Progress
                hideProgress();
            } else if (resourceApi.getState() == ResourceUtil.State.SUCCESS) {
                ActivatePocoResponse activatePocoResponse = resourceApi.getData();
                if (activatePocoResponse != null) {
                    ExceptionHandler.logD(TAG, "Status Poco " + activatePocoResponse.isPocoActive());
                }
            } else if (resourceApi.getState() == ResourceUtil.State.COMPLETED) {
                // Hide Progress
                hideProgress();
            }
        });
    }

    /**
     * Each visibility helper switches a list together with its heading or info row so both change
     * in one step.
     */
    private void setActiveParkingVisibility(boolean active) {
        if (!active) {
            rvListUtils.setVisibility(View.GONE);
            tvUtils.setVisibility(View.GONE);
        } else {
            rvListUtils.setVisibility(View.VISIBLE);
            tvUtils.setVisibility(View.VISIBLE);
        }
    }

    private void setActiveVisibility(boolean active) {
        if (!active) {
            rvListActiveToday.setVisibility(View.GONE);
            llInfoActiveToday.setVisibility(View.GONE);
        } else {
            rvListActiveToday.setVisibility(View.VISIBLE);
            llInfoActiveToday.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates all list adapters; the observers call methods on them, and setupViews schedules the
     * first request only after this call.
     */
    private void setAdapters() {
        configRvActive();
        configRvFav();
        configRvServices();
        configRvParking();
        configRvCommercials();
    }

    /**
     * On SUCCESS the response's return code is used as the index of the favorite to remove; an
     * ERROR or a null body shows the server message.
     */
    private void setAddDeleteFavRepo() {
        LiveData<ResourceUtil<ConfirmTransactionResponse>> res = repositoryAddDelFav.getAddDeleteFavoriteLiveData();
        res.observe(getViewLifecycleOwner(), resourceApi -> {
            if (resourceApi == null)
                return;
            if (resourceApi.getState() == ResourceUtil.State.LOADING) {
                // Display Progress
                showProgress();
            } else if (resourceApi.getState() == ResourceUtil.State.ERROR) {
                // Hide Progress
                hideProgress();
                showAlertDialog("", resourceApi.getMessage(), null);
            } else if (resourceApi.getState() == ResourceUtil.State.SUCCESS) {
                ConfirmTransactionResponse confirmTransaction = resourceApi.getData();
                if (confirmTransaction != null) {

                    try {
                        // An index outside the list makes get throw, and the catch below only logs
                        // it, leaving the list unchanged.
                        if (adapterFavItems.getAdapterDataSet() != null
                                && adapterFavItems.getAdapterDataSet().get(confirmTransaction.getReturn_code()) != null) {
                            adapterFavItems.removeItem(confirmTransaction.getReturn_code());
                        }
                    } catch (Exception e) {
                        ExceptionHandler.logD(TAG, e);
                    }
                    // After the last favorite is removed the whole favorites section hides.
                    if (adapterFavItems.getItemCount() == 0) {
                        setFavoritesVisibility(false);
                    }
                } else {
                    showAlertDialog("", resourceApi.getMessage(), null);
                }
            } else if (resourceApi.getState() == ResourceUtil.State.COMPLETED) {
                // Hide Progress
                hideProgress();
            }
        });
    }

    private void setBillsVisibility(boolean active) {
        if (!active) {
            binding.currentInvoice.cardLayout.setVisibility(View.GONE);
            tvPayments.setVisibility(View.GONE);
        } else {
            binding.currentInvoice.cardLayout.setVisibility(View.VISIBLE);
            tvPayments.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Showing the section restarts the rotation: removing before posting keeps a single pending
     * run even when this is called again from onResume, addCommercials or the error path.
     */
    private void setCommercialsVisibility(boolean active) {
        ExceptionHandler.logD(TAG, "setCommercialsVisibility [" + active + "]");
        if (active) {
            rvListCommercials.setVisibility(View.VISIBLE);
            binding.tvCommercials.setVisibility(View.VISIBLE);
            try {
                if (animateCommercialsRunnable != null) {
                    if (handler != null) {
                        handler.removeCallbacks(animateCommercialsRunnable);
                        handler.post(animateCommercialsRunnable);
                    }
                }
            } catch (CancellationException e) {
                ExceptionHandler.logD(TAG, e);
            }
        } else {
            rvListCommercials.setVisibility(View.GONE);
            binding.tvCommercials.setVisibility(View.GONE);
        }
    }

    private void setFavoritesVisibility(boolean active) {
        if (!active) {
            rvListFavItems.setVisibility(View.GONE);
            tvFav.setVisibility(View.GONE);
        } else {
            rvListFavItems.setVisibility(View.VISIBLE);
            tvFav.setVisibility(View.VISIBLE);
        }
    }

    private void setGetMainDashboard() {
        LiveData<ResourceUtil<MainDashBoardResponse>> res = repository.getMainDashBoardLiveData();
        res.observe(getViewLifecycleOwner(), getMainDashBoardReturnRes -> {
            if (getMainDashBoardReturnRes == null)
                return;
            if (getMainDashBoardReturnRes.getState() == ResourceUtil.State.LOADING) {
                // Marks the load as unfinished so parking data and commercials wait for this
                // result.
                setFinishDash(false);
                // A swipe refresh keeps the other current sections on screen and uses the swipe
                // spinner. A first load hides every section and shows the progress dialog.
                if (!refreshSwipe) {
                    setItemsGoneInit();
                    showProgress();
                } else {
                    textError.setVisibility(View.GONE);
                    // A swipe hides the parking section so the SUCCESS branch, which only fills
                    // parking while tvUtils is GONE, shows it again with the stored list.
                    setActiveParkingVisibility(false);
                }
            } else if (getMainDashBoardReturnRes.getState() == ResourceUtil.State.ERROR) {
                // Marks loading finished first, because addCommercials below does nothing while
                // finishDash is false.
                setFinishDash(true);
                if (refreshSwipe) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    hideProgress();
                }
                setServicesVisibility(true);
                addCommercials();
                // Shows again any section whose adapter still holds data from an earlier load, or
                // the error text when none do.
                setVisibilityWhenErrorOccursCase();
                // The alert is shown only to logged-in users, so a logged-out screen fails without
                // a dialog.
                if (PrefsManager.getInstance(view.getContext()).isUserLoggedIn()) {
                    showAlertDialog("", getMainDashBoardReturnRes.getMessage(), null);
                }
                refreshSwipe = false;
                eventBus.post(new DashBoardEvents.FinishedLoadingDashboard());
            } else if (getMainDashBoardReturnRes.getState() == ResourceUtil.State.SUCCESS) {
                // The flag is set and the finished event is posted before the response is applied
                // to the UI.
                setFinishDash(true);
                eventBus.post(new DashBoardEvents.FinishedLoadingDashboard());
                MainDashBoardResponse mainDashBoardResponse = getMainDashBoardReturnRes.getData();
                if (mainDashBoardResponse != null) {
                    // Each section is shown only for a non-empty list; an empty list leaves it as
                    // it was, hidden after a first load or still showing older data after a swipe
                    // refresh.
                    if (mainDashBoardResponse.getActiveWalletsItemList() != null && !mainDashBoardResponse.getActiveWalletsItemList().isEmpty()) {
                        setActiveVisibility(true);
                        adapterActiveToday.animateTo(mainDashBoardResponse.getActiveWalletsItemList());
                        // Example: 8 wallets add the indicator if none is attached; 12 wallets
                        // remove it.
                        if (adapterActiveToday.getAdapterDataSet().size() <= 10) {
                            // Add pager indicator if active wallets <= 10
                            if (rvListActiveToday.getItemDecorationCount() == 0) {
                                rvListActiveToday.addItemDecoration(new CirclePagerIndicator("#5A687B", "#5A687B"));
                            }
                        } else {
                            //Remove Pager indicator if active wallets > 10
                            if (rvListActiveToday.getItemDecorationCount() > 0) {
                                // Index 0 is the pager indicator, the only decoration this code
                                // adds to the wallets list.
                                rvListActiveToday.removeItemDecorationAt(0);
                            }
                        }

                    }
                    if (mainDashBoardResponse.getFavoriteItemList() != null && !mainDashBoardResponse.getFavoriteItemList().isEmpty()) {
                        setFavoritesVisibility(true);
                        adapterFavItems.setObjectList(mainDashBoardResponse.getFavoriteItemList());
                    }
                    // Stored even when zero, but the card is shown only for a positive amount;
                    // 4599 is divided by 100 to 45.99 before formatting with the Lei suffix.
                    amountBillPay = mainDashBoardResponse.getAmountBill();
                    if (amountBillPay > 0) {
                        totalPayInvoice.setText(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(mainDashBoardResponse.getAmountBill() / 100d), "Lei"));
                        setBillsVisibility(true);
                    }
                    boolean messagesVisible = mainDashBoardResponse.isUnreadMessages();
                    // The fingerprint setting from each successful response is written to
                    // preferences.
                    PrefsManager.getInstance(view.getContext()).setKeyIsFingerprintOn(mainDashBoardResponse.isFingerprintActive());

                    setMessagesBadge(messagesVisible);
                    GlobalData.setListActiveServices(mainDashBoardResponse.getListActiveNewServices());
                } else {
                    if (PrefsManager.getInstance(view.getContext()).isUserLoggedIn()) {
                        showAlertDialog("", getMainDashBoardReturnRes.getMessage(), null);
                    }
                }
                // Services and commercials are shown after every SUCCESS, including one with a
                // null body.
                setServicesVisibility(true);
                addCommercials();

                // Shows a parking list that arrived while the dashboard was still loading; the
                // tvUtils check avoids setting it again when the parking observer already showed
                // it.
                if (!(activeParkingList == null || activeParkingList.isEmpty())) {
                    if (tvUtils.getVisibility() == View.GONE) {
                        parkedCarAdapter.setSingleParking(activeParkingList.size() == 1);
                        setActiveParkingVisibility(true);
                        parkedCarAdapter.setObjectList(activeParkingList);
                    }
                }
            } else if (getMainDashBoardReturnRes.getState() == ResourceUtil.State.COMPLETED) {
                // COMPLETED dismisses whichever indicator this load used and ends the swipe mode.
                if (refreshSwipe) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    hideProgress();
                }
                refreshSwipe = false;
            }
        });
    }

    /**
     * First-load reset: hides every section and the error text before the progress dialog appears.
     */
    private void setItemsGoneInit() {
        setActiveParkingVisibility(false);
        setBillsVisibility(false);
        setServicesVisibility(false);
        setFavoritesVisibility(false);
        setActiveVisibility(false);
        setTopUpVisibility(false);
        setCommercialsVisibility(false);
        textError.setVisibility(View.GONE);
    }

    private void setServicesVisibility(boolean active) {
        if (!active) {
            rvListServices.setVisibility(View.GONE);
            llInfoServices.setVisibility(View.GONE);
        } else {
            rvListServices.setVisibility(View.VISIBLE);
            llInfoServices.setVisibility(View.VISIBLE);
        }
    }

    private void setTopUpVisibility(boolean active) {
        View container = binding.topupDashboard.topupDashboardLayout;
        if (!active) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Observes active parking; only SUCCESS changes state, while the other states are logged.
     */
    private void setUpActiveParking() {
        LiveData<ResourceUtil<ActiveParkingResponse>> res = repositoryParking.getActiveParkingLiveData();
        res.observe(getViewLifecycleOwner(), resource -> {
            if (resource == null) {
                return;
            }
            if (resource.getState() == ResourceUtil.State.LOADING) {
                Log.d(TAG, "LoadingParkingUtils: ");
            } else if (resource.getState() == ResourceUtil.State.ERROR) {
                Log.d(TAG, "ErrorParkingUtils: ");
            } else if (resource.getState() == ResourceUtil.State.SUCCESS) {
                // A null body or a missing or empty list leaves the stored list and the shown
                // section untouched.
                if (resource.getData() != null && resource.getData().getActiveParkings() != null) {
                    if (!resource.getData().getActiveParkings().isEmpty()) {
                        activeParkingList = resource.getData().getActiveParkings();
                        // Before the dashboard has finished, the list is only stored here. The
                        // dashboard SUCCESS branch shows it later. After that, a new list replaces
                        // the shown one, which may be the stored list of an earlier load.
                        if (isFinishDash()) {
                            if (activeParkingList != null && !activeParkingList.isEmpty()) {
                                if (parkedCarAdapter != null) {
                                    parkedCarAdapter.setSingleParking(activeParkingList.size() == 1);
                                    setActiveParkingVisibility(true);
                                    parkedCarAdapter.setObjectList(activeParkingList);
                                }
                            }
                        }
                    }
                }
            } else if (resource.getState() == ResourceUtil.State.COMPLETED) {
                Log.d(TAG, "setUpActiveParking: ");
            }
        });
    }

    /**
     * Used when the dashboard fails: each section whose adapter still has items is shown, and
     * allEmpty stays true only if none have any. Example: wallets and favorites from an earlier
     * load stay visible after a failed swipe refresh, and the error text stays hidden.
     */
    private void setVisibilityWhenErrorOccursCase() {
        boolean allEmpty = true;
        if (adapterActiveToday != null) {
            if (adapterActiveToday.getAdapterDataSet() != null && !adapterActiveToday.getAdapterDataSet().isEmpty()) {
                setActiveVisibility(true);
                allEmpty = false;
            }
        }
        if (adapterFavItems != null) {
            if (adapterFavItems.getAdapterDataSet() != null && !adapterFavItems.getAdapterDataSet().isEmpty()) {
                setFavoritesVisibility(true);
                allEmpty = false;
            }
        }
        if (amountBillPay > 0) {
            setBillsVisibility(true);
            allEmpty = false;
        }
        if (adapterCommercials != null) {
            if (adapterCommercials.getAdapterDataSet() != null && !adapterCommercials.getAdapterDataSet().isEmpty()) {
                setCommercialsVisibility(true);
                allEmpty = false;
            }
        }
        if (adapterServicesItems != null) {
            if (adapterServicesItems.getAdapterDataSet() != null && !adapterServicesItems.getAdapterDataSet().isEmpty()) {
                setServicesVisibility(true);
                allEmpty = false;
            }
        }
        if (allEmpty) {
            textError.setVisibility(View.VISIBLE);
        } else {
            setServicesVisibility(true);
        }
        // Swipe refresh is enabled here so the user can retry after a failure.
        swipeRefresh.setEnabled(true);
    }

    /**
     * Loads commercials stored in preferences once the dashboard has finished; a visible list that
     * already has items is kept as is, so its seen flags survive refreshes.
     */
    public void addCommercials() {
        if (!isFinishDash())
            return;
        if (rvListCommercials.getVisibility() == View.VISIBLE) {
            if (adapterCommercials != null) {
                if (adapterCommercials.getAdapterDataSet() != null && !adapterCommercials.getAdapterDataSet().isEmpty()) {
                    return;
                }
            }
        }
        List<CommercialModel> list = PrefsManager.getInstance(view.getContext()).getDashImages();
        // A missing stored list hides the section; an empty list hides it further down.
        if (list == null) {
            setCommercialsVisibility(false);
            return;
        }
        adapterCommercials.setSingleCommercial(list.size() == 1);
        // Example: 3 stored commercials get the pager indicator and a 3-slot seen array; a single
        // one gets neither an indicator nor the multi-item layout.
        if (list.size() > 1) {
            if (rvListCommercials.getItemDecorationCount() == 0) {
                rvListCommercials.addItemDecoration(new CirclePagerIndicator("#5A687B", "#5A687B"));
            }
        }
        // A new flag array means every commercial in the new list can report its VIEW again.
        this.seenCommercial = new boolean[list.size()];
        adapterCommercials.setObjectList(list);
        rvListCommercials.setAdapter(adapterCommercials);
        setCommercialsVisibility(!list.isEmpty());
    }

    /**
     * Screen location attached to this screen's tracking and campaign events.
     */
    public TrackableEvents.EventScreenLocation getEventLocation() {
        return TrackableEvents.EventScreenLocation.DashboardHome;
    }

    /**
     * Reads view, so it depends on onCreateView having run.
     */
    @Override
    protected void injectDependencies() {
        DaggerDashBoardComponent.builder()
                .appComponent(QrShop.get(view.getContext()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build().inject(this);
    }

    public boolean isFinishDash() {
        return finishDash;
    }

    /**
     * Passes "w" to InitializeMaps when Google Play Services is available and "walk" otherwise.
     */
    @Override
    public void navigateFromMultipleCars(double latitude, double longitude) {
        if (isGooglePlayServicesAvailable(view.getContext())) {
            InitializeMaps.onClickNavigate(latitude, longitude, "w", view.getContext());
        } else {
            InitializeMaps.onClickNavigate(latitude, longitude, "walk", view.getContext());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment framework adds the returned view itself.
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        return view;
    }

    /**
     * Releases the repository subscriptions tied to this view's lifecycle owner and detaches the
     * adapter listeners so rows cannot call back into a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        repository.releaseSubscriptions(getViewLifecycleOwner());
        repositoryParking.releaseSubscriptions(getViewLifecycleOwner());
        repositoryAddDelFav.releaseSubscriptions(getViewLifecycleOwner());
        if (binding != null) {
            binding = null;
        }

        if (adapterActiveToday != null) {
            adapterActiveToday.setmListener(null);
        }

        if (adapterFavItems != null) {
            adapterFavItems.setmListener(null);
        }
    }

    @Override
    public void onFavItemClick(FavoriteItem item) {
        eventBus.post(new DashBoardEvents.DashBoardEventProductFav(item));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the commercial rotation while paused. onResume posts it again while the
        // commercials are visible.
        if (animateCommercialsRunnable != null) {
            try {
                handler.removeCallbacks(animateCommercialsRunnable);
            } catch (CancellationException e) {
                ExceptionHandler.logD(TAG, e);
            }
        }
    }

    /**
     * Sends the removal request; the result arrives through the observer set up in
     * setAddDeleteFavRepo, which removes the row.
     */
    @Override
    public void onRemoveFavItemClick(FavoriteItem item, int position) {
        AddFavoriteRequest request = new AddFavoriteRequest();
        request.setSession(getSessionInstance());
        request.setFavoriteItem(item);
        repositoryAddDelFav.addDeleteFavoriteItem(view.getContext(), request, false, position);
    }

    /**
     * Restarts the rotation only when the commercials section is showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (rvListCommercials != null && rvListCommercials.getVisibility() == View.VISIBLE) {
            setCommercialsVisibility(true);
        }
    }

    @Override
    public void onSelectedItem(WalletItem item) {
        eventBus.post(new DashBoardEvents.DashBoardEventViewProduct(item));
    }

    /**
     * The string passed in is shown as the dialog message.
     */
    @Override
    public void onServiceDisableClick(String urlRedirect) {
        showAlertDialog(null, urlRedirect, null);
    }

    @Override
    public void onServiceItemClick(int serviceId) {
        eventBus.post(new DashBoardEvents.DashBoardEventProductService(serviceId));
    }

    /**
     * Observers are registered here with the view lifecycle owner, so each new view gets fresh
     * ones, and finishDash starts false until the first dashboard result.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackEventCampaign(getContext(), getEventLocation().toString(), new Bundle());
        setFinishDash(false);
        setGetMainDashboard();
        setUpActiveParking();
        setAddDeleteFavRepo();

        /*
         * Track Commercials Viewed on the splash screen
         */
        CommercialList commercialViewedList = PrefsManager.getInstance(view.getContext()).getKeySplashImagesViewed();
        if (commercialViewedList != null)
            if (commercialViewedList.getCommercialsViewed() != null)
                if (!commercialViewedList.getCommercialsViewed().isEmpty()) {
                    // For each stored splash record, trackCommercial sends the full count to the
                    // server plus one campaign event, and the loop adds count minus one more.
                    // Example: a count of 3 gives one server request with 3 and three campaign
                    // events in total.
                    for (CommercialsViewed data : commercialViewedList.getCommercialsViewed()) {
                        trackCommercial(data.getCommercialId(), data.getActionType(), data.getActionCount(), TrackableEvents.EventScreenLocation.SplashScreen);
                        for (int i = 1; i < data.getActionCount(); i++) {
                            trackEventCampaign(getContext(),
                                    TrackableEvents.EventScreenLocation.SplashScreen,
                                    data.getActionType(),
                                    "Commercial" + data.getCommercialId());
                        }
                    }
                    // Clears the stored splash records so they are reported only once.
                    PrefsManager.getInstance(view.getContext()).resetKeySplashViewed();
                }
    }

    @Override
    public void openViewDetailParking(ActiveParking parking) {
        eventBus.post(new DashBoardEvents.DashBoardEventProductServiceMaps(parking));
    }

    /**
     * Requests both the dashboard and active parking; results come back through the observers.
     * Nothing is requested for a logged-out user.
     */
    public void refreshDashboard() {
        ExceptionHandler.logD(TAG, "refreshDashboard");
        if (PrefsManager.getInstance(view.getContext()).isUserLoggedIn()) {
            repository.getMainDashBoard(view.getContext(), getSessionInstance());
            repositoryParking.getActiveParking(view.getContext(), new GetParkingRequest(getSessionInstance()));
        }
    }

    /**
     * Reloads only the dashboard; unless a swipe set refreshSwipe, its LOADING state hides all
     * sections and shows the progress dialog.
     */
    public void refreshFavorites() {
        ExceptionHandler.logD(TAG, "refreshDashboard");
        if (PrefsManager.getInstance(view.getContext()).isUserLoggedIn()) {
            repository.getMainDashBoard(view.getContext(), getSessionInstance());
        }
    }

    public void setFinishDash(boolean finishDash) {
        this.finishDash = finishDash;
    }

    public void setMessagesBadge(boolean notificationBadgeVisible) {
        if (notificationBadgeVisible) {
            binding.toolbar.badgeNotification.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.badgeNotification.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupViews() {
        // Created first because the rotation runnable and the delayed calls below post to it.
        handler = new Handler(Looper.getMainLooper());
        rvListActiveToday = binding.rvListActiveToday;
        llInfoActiveToday = binding.llInfoActiveToday;
        rvListFavItems = binding.rvListFav;
        tvFav = binding.tvFav;
        rvListServices = binding.rvListServices;
        llInfoServices = binding.llInfoServices;
        rvListUtils = binding.rvListActiveUtils;
        tvUtils = binding.tvUtils;

        rvListCommercials = binding.rvListCommercials;
        View tvActionInfoToday = binding.tvActionInfoToday;

        View cardInvoices = binding.currentInvoice.cardLayout;

        totalPayInvoice = binding.currentInvoice.textTotal;
        tvPayments = binding.tvPayments;
        swipeRefresh = binding.swipeToRefresh;
        textError = binding.textError;

        mainScrollView = binding.mainScrollView;
        setThumbPicName(binding.toolbar.placeHolder);
        // Services
        View seeServices = binding.tvServices;
        //Toolbar item
        View search = binding.toolbar.search;
        View notification = binding.toolbar.notification;
        setMessagesBadge(false); // Set Messages Badge
        View profile = binding.toolbar.profile;
        View settings = binding.toolbar.settings;

        // The commercials list must keep a LinearLayoutManager, since getVisibleCommercialPosition
        // casts to it; services use a 3-column grid.
        rvListActiveToday.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        rvListFavItems.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        rvListServices.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        rvListUtils.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        rvListCommercials.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));

        // refreshSwipe is set before the request so its LOADING state takes the swipe path.
        swipeRefresh.setOnRefreshListener(() -> {
            refreshSwipe = true;
            refreshDashboard();
        });

        animateCommercialsRunnable = animateCommercials();

        tvActionInfoToday.setOnClickListener(v -> eventBus.post(new DashBoardEvents.DashBoardEventOpenWallet()));
        search.setOnClickListener(v -> eventBus.post(new DashBoardEvents.DashBoardEventSearch()));
        notification.setOnClickListener(v -> eventBus.post(new DashBoardEvents.DashBoardEventNotification()));
        profile.setOnClickListener(v -> eventBus.post(new DashBoardEvents.DashBoardEventProfile()));
        settings.setOnClickListener(v -> eventBus.post(new DashBoardEvents.DashBoardEventSettings()));
        seeServices.setOnClickListener(v -> eventBus.post(new DashBoardEvents.DashBoardEventServices()));
        cardInvoices.setOnClickListener(v -> eventBus.post(new DashBoardEvents.DashBoardEventInvoices()));
        setAdapters();
        // The first dashboard load runs 300 ms after setup, after the adapter posts above have
        // been queued.
        handler.postDelayed(this::refreshDashboard, 300);

        // After 500 ms, every scroll change reports the fully visible commercial;
        // markCommercialSeen ignores repeats and off-screen cases.
        handler.postDelayed(() -> {
            mainScrollView.setOnScrollChangeListener(
                    (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                            markCommercialSeen(getVisibleCommercialPosition(), false));
        }, 500);
    }

    /**
     * Sends one analytics campaign event labelled "Commercial" plus the id (id 42 gives
     * "Commercial42", id 0 gives "Error") and one server count request carrying rateClick as the
     * count.
     */
    public void trackCommercial(int commercialId, String eventType, int rateClick, Object location) {
        String label = (commercialId != 0) ? "Commercial" + commercialId : "Error";
        trackEventCampaign(getContext(), location, eventType, label);
        repository.countCommercial(getContext(), new CountCommercialRequest(getSessionInstance(), commercialId, eventType, rateClick));
    }

}
