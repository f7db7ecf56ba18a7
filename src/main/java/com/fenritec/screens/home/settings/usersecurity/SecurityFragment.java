/*
 * Wires a toolbar close action and three option rows on the security screen to navigation.
 * setupViews attaches listeners that send each row tap to IntentStarter, while the close action
 * posts a settings-back event on the EventBus. The @Inject fields are filled by injectDependencies
 * through the security component. Both injectDependencies and onDeleteAccountPressed read the root
 * view stored by onCreateView, so that view has to exist before either runs.
 */
package com.fenritec.screens.home.settings.usersecurity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentSecurityBinding;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.utils.IntentStarter;
import com.fenritec.view.CustomToolbarSecondary;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Security settings screen: change PIN, change phone, delete account
 */

public class SecurityFragment extends BaseFragment implements CustomToolbarSecondary.OnCloseActionListener {

    @Inject
    QRShopApiService retrofitClient;
    @Inject
    EventBus eventBus;
    @Inject
    IntentStarter intentStarter;

    private FragmentSecurityBinding binding;
    private View view;

    @Override
    protected void injectDependencies() {
        // The stored root view's Context is used to reach the application object; before
        // onCreateView has run, view is still null here.
        SecurityComponent component = DaggerSecurityComponent.builder()
                .appComponent(QrShop.get(view.getContext()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build();

        component.inject(this);
    }

    /**
     * Opens the screen to change the phone number
     */
    public void onChangePhonePressed() {
        intentStarter.gotoChangePhoneInterm(getActivity(), false);
    }

    /**
     * Opens the screen to change the PIN
     */
    public void onChangePinPressed() {
        intentStarter.gotoChangePinInterm(getActivity(), false);
    }

    /**
     * Triggered by tap on the toolbar's close action
     */
    @Override
    public void onCloseActionPressed() {
        // Nothing here closes the screen itself; what happens next is left to the subscribers of
        // this event on the shared bus.
        eventBus.post(new DashBoardEvents.DashBoardEventSettingsBack());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false means the container only supplies layout parameters; the fragment
        // framework attaches the returned view itself.
        binding = FragmentSecurityBinding.inflate(inflater, container, false);
        // The root is kept in a field because the injection and delete-account paths need its
        // Context later.
        view = binding.getRoot();
        return view;
    }

    public void onDeleteAccountPressed() {
        intentStarter.deleteAccount(view.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setupViews() {
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_setari_optiune_3));
        // Registering this fragment makes the toolbar's close tap arrive at onCloseActionPressed.
        binding.toolbar.setOnCloseActionListener(this);
        // The lambda parameter shadows the view field, and the clicked View is ignored; each row
        // maps to exactly one action.
        binding.changePin.setOnClickListener(view -> {
            onChangePinPressed();
        });
        binding.changePhone.setOnClickListener(view -> {
            onChangePhonePressed();
        });
        binding.deleteAccount.setOnClickListener(view -> {
            onDeleteAccountPressed();
        });
    }

}
