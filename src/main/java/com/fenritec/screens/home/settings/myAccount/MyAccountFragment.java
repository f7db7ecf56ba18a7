/*
 * Shows the account settings menu and routes its rows to the associated-persons, vehicles and
 * personal-data screens, to logout, and to a close event on the event bus. Once the view exists,
 * it observes the repository's account LiveData to toggle a progress indicator and to toast
 * errors. It then asks the repository to load account data for the current session. The view field
 * is kept from onCreateView and serves as the Context source for the navigation helpers and
 * injectDependencies, so those need the view to have been created first.
 */
package com.fenritec.screens.home.settings.myAccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenritec.R;
import com.fenritec.api.request.ConfirmSmsRequest;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentMyAccountBinding;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.GetMyAccountRepository;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.CustomToolbarSecondary;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyAccountFragment extends BaseFragment implements CustomToolbarSecondary.OnCloseActionListener {
    private static final String TAG = MyAccountFragment.class.getSimpleName();

    @Inject
    IntentStarter intentStarter;
    @Inject
    GetMyAccountRepository repository;
    @Inject
    EventBus eventBus;


    private FragmentMyAccountBinding binding;
    /**
     * Root of the binding, set in onCreateView. Every method that reads its context needs it to be
     * non-null.
     */
    private View view;

    private void setGetAccountLiveData() {
        // The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
        // A null resource is ignored. LOADING shows progress, ERROR hides it and toasts the
        // message, and COMPLETED only hides progress.
        repository.getMyAccountLiveData().observe(getViewLifecycleOwner(), myProfileApiResponseResources -> {
            if (myProfileApiResponseResources != null) {
                if ((myProfileApiResponseResources.getState() == ResourceUtil.State.LOADING)) {
                    showProgress();
                } else if (myProfileApiResponseResources.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    Toast.makeText(view.getContext(), myProfileApiResponseResources.getMessage(), Toast.LENGTH_LONG).show();
                } else if (myProfileApiResponseResources.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }

        });
    }

    private void goToAssociatedAccounts() {
        intentStarter.goToAssociatedPersonsActivity(view.getContext());
    }

    private void goToManageVehicles() {
        intentStarter.goToManageVehiclesActivity(view.getContext());
    }


    private void goToProfile() {
        intentStarter.goToPersonalData(view.getContext(), -1);
    }

    @Override
    protected void injectDependencies() {
        // Builds a new component on each call. The app-wide component is taken from the
        // application, reached through the view's context.
        DaggerMyAccountComponent.builder()
                .appComponent(QrShop.get(view.getContext()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    public void onCloseActionPressed() {
        // Closing is announced on the event bus rather than handled here, so subscribers decide
        // what closing the profile does.
        eventBus.post(new DashBoardEvents.DashBoardEventProfileClose());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyAccountBinding.inflate(inflater, container, false);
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is attached before the load request is made, so the progress and error
        // states posted for this load reach it.
        setGetAccountLiveData();
        repository.getMyAccountData(view.getContext(), true, new ConfirmSmsRequest(getSessionInstance()));
    }

    @Override
    protected void setupViews() {
        binding.toolbar.setOnCloseActionListener(this);
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_setari_optiune_5));
        // The row is hidden, but its click listener is still attached below, so showing it again
        // needs no other change.
        binding.associated.setVisibility(View.GONE);
        binding.associated.setOnClickListener(view -> goToAssociatedAccounts());
        binding.profile.setOnClickListener(view -> goToProfile());
        binding.auto.setOnClickListener(view -> goToManageVehicles());
        // Logout clears the stored user through PrefsManager, opens the login screen, then
        // finishes the host activity. The lambda's view shadows the field, and its context must be
        // an AppCompatActivity or the cast throws ClassCastException.
        binding.logOut.setOnClickListener(view->{
            PrefsManager.getInstance(view.getContext()).logoutUser();
            intentStarter.gotoLoginActivity(view.getContext(),true);
            ((AppCompatActivity) view.getContext()).finish();
        });
    }
}
