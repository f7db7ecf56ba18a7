/*
 * Shared base for screens that show account entries in AdapterMyAccountSwipe and add or delete
 * them through AddDeleteCarRepository. Subclasses supply the SwipeActivityActions hooks:
 * setupViews calls initViews, passes the global account data to processAdapterEntries, and shows
 * the returned list. A single LiveData observer set up in onCreate reacts to add and delete
 * requests, and on success calls addLastItemToMyAccount or removeFromMyAccount depending on
 * flagSaveDelete. The add and delete bottom sheets exist only after configureDialogs has run, and
 * onDestroy closes them and releases the repository subscriptions.
 */
package com.fenritec.screens.home.settings.myAccount.swipeBaseComponent;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.response.AddDeleteCarResponse;
import com.fenritec.api.response.myAccountNew.MyAccountDataResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.data.global.LocalUserData;
import com.fenritec.databinding.ActivitySwipeListBaseBinding;
import com.fenritec.databinding.SheetContentAddCarPersonBinding;
import com.fenritec.databinding.SheetContentDeleteDataBinding;
import com.fenritec.repository.AddDeleteCarRepository;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * Class that represent an Abstract implementation of the {@link BaseActivity}
 * </p>
 * <p>
 * Can be used on every activity that deals with this logic model
 * </p>
 */
public abstract class SwipeListBaseActivity extends BaseActivity implements SwipeActivityActions, AdapterMyAccountSwipe.MyAccountCardActions {
    private static final String TAG = SwipeListBaseActivity.class.getSimpleName();

    // Data used inside the activity
    protected Object itemWithLastInteraction;
    /**
     * Index of the entry a delete was requested for; -1 means none, and the success handler then
     * skips the removal hook.
     */
    protected int positionRemoved = -1;
    protected MyAccountDataResponse myAccountData; // Data handled for each activity on setup
    protected ActivitySwipeListBaseBinding binding; // Binding of the abstract activity
    protected BottomSheetDialog modalAddDialog, modalConfirmDelete; // Dialogs for add and delete confirmation
    private InputMethodManager inputMethodManager; // Handle the keyboard
    /**
     * true selects the delete branch of the success handler and false the add branch.
     */
    private boolean flagSaveDelete;// Save or delete process on the API validation
    private LocalUserData localUserData; // Data used for local help info

    // Dagger injection fields
    @Inject
    protected IntentStarter intentStarter;
    @Inject
    protected AddDeleteCarRepository repository;
    // Adapter used in by extended classes
    protected AdapterMyAccountSwipe adapterMyAccountSwipe;

    // Widgets in parent class
    protected RecyclerView rvList;
    protected SheetContentDeleteDataBinding mBottomSheetConfirmDelete;
    protected SheetContentAddCarPersonBinding mBottomSheetView;

    /**
     * Set up observer
     */
    private void setSaveData() {
        // The observer is bound to this activity's lifecycle. SUCCESS only dispatches to the
        // subclass hooks; hiding the progress indicator waits for COMPLETED.
        repository.getAddDeleteCarLiveData().observe(this, resultUtil -> {
            if (resultUtil != null) {
                if (resultUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (resultUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog(null, resultUtil.getMessage(), null);

                } else if (resultUtil.getState() == ResourceUtil.State.SUCCESS) {
                    AddDeleteCarResponse resultResponse = resultUtil.getData();
                    // A SUCCESS with null data calls neither subclass hook.
                    if (resultResponse != null) {

                        // The flag is read when the result arrives, not when the request started,
                        // so it must stay unchanged while a request is in flight.
                        if (isFlagSaveDelete()) {
                            // On delete, only act on a valid position
                            if (positionRemoved != -1) {
                                removeFromMyAccount(positionRemoved); // For extended classes handling
                            }
                        } else {

                            addLastItemToMyAccount(resultResponse.getCarId(), resultResponse.getUserId()); // For extended classes handling
                        }
                    }
                } else if (resultUtil.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    @Override
    public void actionAddEntry() {
        // modalAddDialog is created by configureDialogs, which must run before the footer can be
        // tapped.
        modalAddDialog.show();
    }

    /**
     * Used to initialize the dialog objects
     */
    protected void configureDialogs() {
        ExceptionHandler.logD(TAG, "configureDialogs()");
        // Both dialogs are rebuilt on each call, replacing any earlier ones.
        modalAddDialog = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccount);
        mBottomSheetView = SheetContentAddCarPersonBinding.inflate(getLayoutInflater(), null, false);
        modalAddDialog.setContentView(mBottomSheetView.getRoot());
        modalAddDialog.setDismissWithAnimation(false);
        // On any dismissal the input is cleared and, if the field had focus, the keyboard is
        // hidden against both the sheet's window and the activity's, because the sheet is a dialog
        // with its own window.
        modalAddDialog.setOnDismissListener(dialogInterface -> {

            mBottomSheetView.etData.setText("");
            if (mBottomSheetView.etData.hasFocus()) {
                mBottomSheetView.etData.clearFocus();
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                            mBottomSheetView.getRoot().getWindowToken(), 0);

                    inputMethodManager.hideSoftInputFromWindow(
                            binding.getRoot().getWindowToken(), 0);
                }
            }
        });

        mBottomSheetView.btnClose.setOnClickListener(v -> modalAddDialog.dismiss());

        // The delete sheet only gets its close button wired in this class.
        modalConfirmDelete = new BottomSheetDialog(this, R.style.DialogThemeBottomMyAccountDraggable);
        mBottomSheetConfirmDelete = SheetContentDeleteDataBinding.inflate(getLayoutInflater(), null, false);
        modalConfirmDelete.setContentView(mBottomSheetConfirmDelete.getRoot());

        mBottomSheetConfirmDelete.btnClose.setOnClickListener(v -> modalConfirmDelete.dismiss());
        ExceptionHandler.logD(TAG, "~configureDialogs()");
    }

    @Override
    protected void injectDependencies() {
        // Builds a new component on each call and fills repository and intentStarter; both must be
        // set before onCreate reaches setSaveData, which dereferences repository.
        DaggerSwipeListBaseComponent
                .builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    public boolean isFlagSaveDelete() {
        return flagSaveDelete;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ExceptionHandler.logD(TAG, "onCreate()");
        super.onCreate(savedInstanceState);

        // binding must exist before setupViews runs, since it reads the RecyclerView and toolbar
        // from it.
        binding = ActivitySwipeListBaseBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

        // Set up observer
        setSaveData();
        ExceptionHandler.logD(TAG, "~onCreate()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel on the add sheet also runs its dismiss listener, which clears the input; the
        // delete sheet is only dismissed.
        if (modalAddDialog != null && modalAddDialog.isShowing()) {
            modalAddDialog.cancel();
        }
        if (modalConfirmDelete != null && modalConfirmDelete.isShowing()) {
            modalConfirmDelete.dismiss();
        }
        repository.releaseSubscriptions(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setFlagSaveDelete(boolean flagSaveDelete) {
        this.flagSaveDelete = flagSaveDelete;
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    protected void setupViews() {
        ExceptionHandler.logD(TAG, "setupViews()");

        // Kept for the back, close and dialog-dismiss handlers, which all hide the keyboard first.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Get the response from the GlobalData
        myAccountData = GlobalData.getMyAccountDataResponse();
        localUserData = ApplicationData.getInstance().getLocalUserData();

        // Initialize the RecyclerView and the adapter
        rvList = binding.rvListData;
        // The activity is its own card listener, so footer, edit and delete taps come back to
        // actionAddEntry and the subclass hooks.
        adapterMyAccountSwipe = new AdapterMyAccountSwipe(this, this);

        binding.toolbar.setOnBackPressedListener(() -> {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        binding.getRoot().getWindowToken(), 0);
            }
            finish();
        });
        binding.toolbar.setOnCloseActionListener(() -> {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        binding.getRoot().getWindowToken(), 0);
            }
            intentStarter.gotoHomeActivity(this, true);
            finish();
        });

        // initViews runs after the adapter exists but before any rows are created, so a subclass
        // can set enableInfoText and the footer labels here.
        initViews();
        List<SwipeEntry> myAccountEntries = processAdapterEntries(myAccountData);
        // Handle the scenario of the abstract class or the child class returns null
        if (myAccountEntries == null) {
            // With no list the adapter stays empty, so only the footer row appears.
            ExceptionHandler.logD(TAG, "setupViews(): No account data for this screen");
        } else {
            ExceptionHandler.logD(TAG, "setupViews(): Setting up adapter list of [" + myAccountEntries.size() + "]");

            // Send the info to the adapter
            adapterMyAccountSwipe.setObjectList(myAccountEntries);
            // The hint opens the first row after 500 ms and closes it at 2500 ms, leaving it open
            // about 2 s; the delay also gives the posted setAdapter below time to bind row 0, and
            // if that row is not yet bound the adapter logs and skips the animation.
            if (localUserData.shouldShowDeleteHelperAnimation(getSwipeType())) {
                rvList.postDelayed(() -> adapterMyAccountSwipe.animateDragOpen(), 500);
                rvList.postDelayed(() -> adapterMyAccountSwipe.animateDragClose(), 2500);
            }
        }

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // setAdapter is posted to the view's queue, so it runs after setupViews returns rather
        // than during it.
        rvList.post(() -> rvList.setAdapter(adapterMyAccountSwipe));
    }
}
