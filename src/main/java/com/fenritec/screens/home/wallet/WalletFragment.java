/*
 * Shows the wallet list: it inflates its layout, binds the views, observes the repository's wallet
 * data and requests it. setupViews builds the list, starts observing, schedules a first request
 * 300 ms later on the main thread and makes pull-to-refresh send the same request. Each request
 * stores whether loading UI should show, and the observer reads that flag to decide whether to
 * toggle progress, error text and the empty-wallet image. Tapping an item posts it on the event
 * bus. injectDependencies and sendWalletRequest both read view's context, so onCreateView must
 * have run before either.
 */
package com.fenritec.screens.home.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.Session;
import com.fenritec.api.model.WalletItem;
import com.fenritec.api.response.WalletResponse;
import com.fenritec.application.QrShop;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentWalletBinding;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.repository.WalletRepository;
import com.fenritec.screens.home.wallet.adapter.WalletAdapter;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.utils.ScanCodeHolder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WalletFragment extends BaseFragment implements WalletAdapter.OnItemSelected {

    private static final String TAG = "WalletFragment";

    private WalletAdapter walletAdapter;
    RecyclerView walletRv;
    ImageView imgPortofelGol;
    private SwipeRefreshLayout swipeRefresh;
    private TextView textError;
    RelativeLayout btn_renew;

    @Inject
    EventBus eventBus;
    @Inject
    WalletRepository repository;
    @Inject
    IntentStarter intentStarter;
    @Inject
    ScanCodeHolder scanCodeHolder;

    private FragmentWalletBinding binding;
    private View view;

    /**
     * Written by every request and read by the observer; when false, LOADING changes nothing and
     * ERROR only shows the dialog.
     */
    private boolean showLoading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the returned root is the view Android
        // attaches.
        binding = FragmentWalletBinding.inflate(inflater, container, false);

        view = binding.getRoot();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        repository.releaseSubscriptions(getViewLifecycleOwner());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutMan = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        walletAdapter = new WalletAdapter(this.view.getContext());
        walletAdapter.setmListener(this);
        walletRv.setLayoutManager(layoutMan);
        // Setting the adapter is posted to the list's queue, so it happens after setupViews
        // returns; data arriving earlier still reaches walletAdapter, which exists by then.
        walletRv.post(() -> walletRv.setAdapter(walletAdapter));
    }

    private void setWalletRepo() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed and a recreated
        // view registers a new observer.
        repository.getWalletLiveData().observe(getViewLifecycleOwner(), walletResponseResourceUtil -> {
            // A null resource is ignored; this brace-less if covers the whole state chain below.
            if (walletResponseResourceUtil != null)
                if (walletResponseResourceUtil.getState() == ResourceUtil.State.LOADING) {
                    if (isShowLoading()) {
                        showProgress();
                        textError.setVisibility(View.GONE);
                        // Stops the swipe spinner so only the fragment's own progress is shown.
                        swipeRefresh.setRefreshing(false);
                    }
                } else if (walletResponseResourceUtil.getState() == ResourceUtil.State.ERROR) {
                    if (isShowLoading()) {
                        hideProgress();
                        textError.setVisibility(View.VISIBLE);
                    }
                    // Shown for every error, even when the flag is false; only progress and error
                    // text depend on it.
                    showAlertDialog("", walletResponseResourceUtil.getMessage(),null);
                } else {
                    if (walletResponseResourceUtil.getState() == ResourceUtil.State.SUCCESS) {

                        WalletResponse walletResponse = walletResponseResourceUtil.getData();

                        if (walletResponse != null) {
                            // Any non-null response disables pull-to-refresh, so its listener
                            // cannot fire again; the error branch leaves it enabled.
                            swipeRefresh.setEnabled(false);

                            // A null or empty category list leaves the adapter untouched, so items
                            // from an earlier response stay visible.
                            if (walletResponse.getWalletItemListCategory() != null && !walletResponse.getWalletItemListCategory().isEmpty()) {
                                walletAdapter.setListElements(walletResponse.getWalletItemListCategory());
                            } else {
                                if(isShowLoading()) {
                                    imgPortofelGol.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if(isShowLoading()) {
                                textError.setVisibility(View.VISIBLE);
                            }
                            // A success with no body is handled like a failed connection: error
                            // text when the flag is set, and a dialog every time.
                            showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu),null);
                        }

                    } else if (walletResponseResourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                        // Progress is hidden here whatever the flag says.
                        hideProgress();
                    }
                }
        });

    }

    public void sendWalletRequest(boolean showLoading) {

        // Stored before the request is made so the observer sees it for this request's states; a
        // newer request overwrites it for any request still in flight.
        setShowLoading(showLoading);

        Message message = new Message(false, "Wallet");
        Session session = getSessionWithMessage(message);

        repository.getWalletData(this.view.getContext(), session);
    }

    @Override
    public void onSelectedItem(WalletItem user) { // In case of user selected on item from wallet list

        // EventBus: ask the dashboard to show the selected product
        eventBus.post(new DashBoardEvents.DashBoardEventViewProduct(user));
    }

    @Override
    protected void injectDependencies() {
        // view must already be set by onCreateView, because its context is used to reach the
        // application object.
        AppComponent appComponent = QrShop.get(view.getContext()).getAppComponent();
        AppComponentRepo appComponentRepo = QrShop.getAppComponentRepo();
        DaggerWalletComponent.builder()
                .appComponent(appComponent)
                .appComponentRepo(appComponentRepo)
                .build().inject(this);
    }

    @Override
    protected void setupViews() {

        Handler handler = new Handler(Looper.getMainLooper());

        walletRv = binding.walletRecyclerview;
        imgPortofelGol = binding.imgPortofelGol;
        swipeRefresh = binding.swipeToRefresh;
        textError = binding.textError;
        btn_renew = binding.btnRenew;

        // The renew button is hidden on this screen.
        btn_renew.setVisibility(View.GONE);
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.wallet_tab));
        setupRecyclerView();
        setWalletRepo();

        // Load the wallet shortly after the views are set up
        handler.postDelayed(() -> {

            // The first load passes true, so progress and error UI are shown for it.
            sendWalletRequest(true);
        }, 300);

        swipeRefresh.setOnRefreshListener(() -> {
            sendWalletRequest(true);
        });

        textError.setText(getResources().getString(R.string.error_swipe_refresh));
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
