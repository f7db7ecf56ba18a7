/*
 * Shows five notification switches, loads their state from the repository, and saves all five
 * whenever one is toggled. setupViews requests the current settings, and the two LiveData
 * observers registered in onViewCreated show progress, show an error dialog, or copy the returned
 * flags into the switches. Toggling any switch builds a request from the state of all five
 * switches, and the save response is applied back the same way. injectDependencies reads the root
 * view's context, so it needs onCreateView to have set view first.
 */
package com.fenritec.screens.home.settings.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenritec.R;
import com.fenritec.api.request.SaveNotificationSettingsRequest;
import com.fenritec.api.response.NotificationSettings;
import com.fenritec.api.response.NotificationSettingsResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentSettingsNotificationBinding;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.repository.NotificationSettingsRepository;
import com.fenritec.utils.ResourceUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NotificationSettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {


    /**
     * Null until injectDependencies runs; setupViews, the observers and onCheckedChanged all call
     * it.
     */
    @Inject
    NotificationSettingsRepository repository;

    @Inject
    EventBus eventBus;

    private FragmentSettingsNotificationBinding binding;

    /**
     * The binding's root, kept so that injection and repository calls can take a Context from it.
     */
    private ConstraintLayout view;


    private void setUpGetNotification() {
        // Observing with the view lifecycle owner stops the callbacks once the view is destroyed,
        // so they never touch a stale binding.
        repository.getNotificationSetLiveData().observe(getViewLifecycleOwner(), resource -> {

            if (resource == null) {
                return;
            }

            // Only ERROR and COMPLETED hide the progress; SUCCESS leaves it showing until a
            // COMPLETED state arrives.
            if (resource.getState() == ResourceUtil.State.LOADING) {

                showProgress();

            } else if (resource.getState() == ResourceUtil.State.ERROR) {
                hideProgress();
                showAlertDialog(null, resource.getMessage(), null);

            } else if (resource.getState() == ResourceUtil.State.SUCCESS) {
                NotificationSettingsResponse response = (NotificationSettingsResponse) resource.getData();
                // A null response or null settings leaves every switch as it was.
                if (response != null && response.getNotificationSettings() != null) {
                    setValueCheck(binding.invoicesCheck, response.getNotificationSettings().isReceive_billpay_notifications());
                    setValueCheck(binding.parkingCheck, response.getNotificationSettings().isReceive_parking_notifications());
                    setValueCheck(binding.transportCheck, response.getNotificationSettings().isReceive_transport_notifications());
                    // The switch names differ from the flags: rcaCheck holds the insurance flag,
                    // rechargeCheck top-up, invoicesCheck bill pay.
                    setValueCheck(binding.rcaCheck, response.getNotificationSettings().isReceive_insurance_notifications());
                    setValueCheck(binding.rechargeCheck, response.getNotificationSettings().isReceive_topup_notifications());

                }

            } else if (resource.getState() == ResourceUtil.State.COMPLETED) {
                hideProgress();
            }
        });
    }
    private void setUpSaveNotification() {
        // The settings returned after a save overwrite the switches, so they end up showing the
        // returned values rather than the ones the user tapped.
        repository.getSaveNotificationLiveData().observe(getViewLifecycleOwner(), resource -> {

            if (resource == null) {
                return;
            }

            if (resource.getState() == ResourceUtil.State.LOADING) {

                showProgress();

            } else if (resource.getState() == ResourceUtil.State.ERROR) {
                hideProgress();
                showAlertDialog(null, resource.getMessage(), null);

            } else if (resource.getState() == ResourceUtil.State.SUCCESS) {
                NotificationSettingsResponse response = (NotificationSettingsResponse) resource.getData();
                if (response != null && response.getNotificationSettings() != null) {
                    setValueCheck(binding.invoicesCheck, response.getNotificationSettings().isReceive_billpay_notifications());
                    setValueCheck(binding.parkingCheck, response.getNotificationSettings().isReceive_parking_notifications());
                    setValueCheck(binding.transportCheck, response.getNotificationSettings().isReceive_transport_notifications());
                    setValueCheck(binding.rcaCheck, response.getNotificationSettings().isReceive_insurance_notifications());
                    setValueCheck(binding.rechargeCheck, response.getNotificationSettings().isReceive_topup_notifications());

                }

            } else if (resource.getState() == ResourceUtil.State.COMPLETED) {
                hideProgress();
            }
        });
    }
    private void setValueCheck(SwitchCompat compound, boolean value) {
        // The listener is detached while setChecked runs so that filling the switches from a
        // response does not call onCheckedChanged, which would send one save per switch and start
        // again on each save response.
        compound.setOnCheckedChangeListener(null);
        compound.setChecked(value);
        compound.setOnCheckedChangeListener(this);
    }

    @Override
    protected void injectDependencies() {
        DaggerNotificationSettingsComponent.builder()
                .appComponent(QrShop.get(view.getContext()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        NotificationSettings notificationSettings=new NotificationSettings();

        notificationSettings.setReceive_billpay_notifications(binding.invoicesCheck.isChecked());
        notificationSettings.setReceive_insurance_notifications(binding.rcaCheck.isChecked());
        notificationSettings.setReceive_parking_notifications(binding.parkingCheck.isChecked());
        notificationSettings.setReceive_topup_notifications(binding.rechargeCheck.isChecked());
        notificationSettings.setReceive_transport_notifications(binding.transportCheck.isChecked());

        // The session comes from getSessionInstance, so the save goes out for whatever session
        // BaseFragment holds at that moment.
        SaveNotificationSettingsRequest request= new SaveNotificationSettingsRequest(getSessionInstance(),notificationSettings);

        repository.saveNotificationSettings(view.getContext(),request);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsNotificationBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the repository to drop the subscriptions tied to this view's lifecycle owner when
        // the view goes away.
        repository.releaseSubscriptions(getViewLifecycleOwner());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observers are registered again for every new view, so the result of a fetch reaches
        // the view that is current.
        setUpGetNotification();
        setUpSaveNotification();
    }

    @Override
    protected void setupViews() {
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.notifications_text));
        binding.toolbar.setOnBackPressedListener(() -> {
            // Back press is reported over the event bus as a return to settings; the fragment does
            // not navigate by itself.
            eventBus.post(new DashBoardEvents.DashBoardEventSettings());
        });
        // This call returns nothing; its result arrives through the observer set up in
        // setUpGetNotification.
        repository.getNotificationSettings(view.getContext(),getSessionInstance());

    }
}
