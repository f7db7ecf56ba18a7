/*
 * Settings screen that opens sub-screens and keeps a fingerprint-login switch in step with the
 * server and the local prefs. Its dependencies come from DaggerSettingsComponent, which reads the
 * inflated view, so injection needs onCreateView to have run. setupViews first shows the switch
 * from the stored pref, then attaches a listener and asks the server for user info; the user-info
 * observer then overwrites both the pref and the switch. Toggling sends a config request, and a
 * second observer either commits the requested value to the pref or rolls the switch back. Closing
 * posts an event on the EventBus.
 */
package com.fenritec.screens.home.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.Message;
import com.fenritec.api.model.Session;
import com.fenritec.api.response.GetUserInfoResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentSettingsBinding;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.FingerPrintRepository;
import com.fenritec.repository.GetUserInfoRepository;
import com.fenritec.screens.home.settings.help.legal.LegalFragment;
import com.fenritec.screens.home.settings.notification.NotificationSettingsFragment;
import com.fenritec.screens.home.settings.usersecurity.SecurityFragment;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.FragmentUtils;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.CustomToolbarSecondary;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment screen for the app settings
 */
public class SettingsFragment extends BaseFragment implements CustomToolbarSecondary.OnCloseActionListener {

    private static final String TAG = "SettingsFragment";
    /**
     * Set in onCreateView; setupViews reads its children, so the layout must be inflated first.
     */
    private FragmentSettingsBinding binding;


    /**
     * Root of the inflated layout; injectDependencies and several handlers call view.getContext(),
     * so they need onCreateView to have run first.
     */
    private View view;

    @Inject
    GetUserInfoRepository repository;

    @Inject
    FingerPrintRepository repositoryFingerPrint;

    @Inject
    IntentStarter intentStarter;

    @Inject
    EventBus eventBus;


    /**
     * Kept in a field so setValueToCheckboxWithoutTriggeringListener can reattach it; it stays
     * null when fingerprint is unsupported, and reattaching null leaves the switch with no
     * listener.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Value asked for by the latest toggle; the success branch in setUpFingerPrint copies it into
     * the pref, so it must be set before the request goes out.
     */
    private boolean loginWithFingerprint = false;

    /**
     * Assigned in setupViews; both observers and setFingerprintOptions write through it, so it
     * must be assigned before any of them runs.
     */
    private SwitchCompat fingerprintCheckbox;
    private LinearLayout fingerprintContainer;

    @Override
    protected void injectDependencies() {
        // Reads view, so this must run after onCreateView; the built component fills the four
        // @Inject fields.
        DaggerSettingsComponent.builder()
                .appComponent(QrShop.get(view.getContext()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpGetUserInfo();
        setUpFingerPrint();
    }



    /**
     * Check on init if the fingerprint is on or off
     */
    private void checkForFingerprint() {
        // The outcome reaches the observer in setUpGetUserInfo, not this call.
        repository.getUserData(view.getContext(), getSessionInstance());
    }

    /**
     * Send a fingerprint request to set it on or off
     */
    private void sendFingerprintRequest(Session session) {
        // The outcome, including LOADING and COMPLETED, reaches the observer in setUpFingerPrint.
        repositoryFingerPrint.fingerPrintRequest(view.getContext(), session);
    }

    /**
     * Observer for the fingerprint request result
     * On success stores the new value in the local pref and updates the switch
     */
    private void setUpFingerPrint() {
        // Progress is hidden only on ERROR and COMPLETED, so after SUCCESS the spinner stays until
        // COMPLETED arrives. Null states are ignored.
        repositoryFingerPrint.getFingerPrintLiveData().observe(getViewLifecycleOwner(), resourceUtil -> {
            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog("", resourceUtil.getMessage(), null);
                    // Rolls the switch back to the stored value without firing the listener, which
                    // would send another request. Example: the pref is true, the user turns the
                    // switch off, the request fails, and the switch returns to on.
                    setValueToCheckboxWithoutTriggeringListener(PrefsManager.getInstance(getActivity()).isFingerprintON());
                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    Message data = resourceUtil.getData();
                    if (data != null) {
                        // The server's message text is shown as a dialog even on success.
                        showAlertDialog("", data.getErrorMessage(), null);
                        // The pref is written before the switch, so both end up equal to the
                        // requested value.
                        PrefsManager.getInstance(getActivity()).setKeyIsFingerprintOn(loginWithFingerprint);

                        setValueToCheckboxWithoutTriggeringListener(loginWithFingerprint);
                    } else {
                        // A success without a body changes nothing. The pref keeps its old value
                        // and the switch goes back to it.
                        showAlertDialog("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                        setValueToCheckboxWithoutTriggeringListener(PrefsManager.getInstance(getActivity()).isFingerprintON());
                    }
                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Listen for result from user info
     * Set pref and checkbox value
     */
    private void setUpGetUserInfo() {
        // Only ERROR and SUCCESS are handled, so this fetch shows no progress. A successful body
        // overrides both the local pref and the switch, replacing the value setFingerprintOptions
        // first showed.
        repository.getUserDataRepository().observe(getViewLifecycleOwner(), resourceUtil -> {
            if (resourceUtil != null) {
                if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    showAlertDialog("", resourceUtil.getMessage(), null);
                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    if (resourceUtil.getData() != null) {
                        PrefsManager.getInstance(getActivity()).setKeyIsFingerprintOn(resourceUtil.getData().isFingerprintOn());
                        setValueToCheckboxWithoutTriggeringListener(resourceUtil.getData().isFingerprintOn());
                    } else {
                        // A success without data leaves the current pref and switch as they are.
                        showAlertDialog(getResources().getString(R.string.server_error), "", null);
                    }
                }
            }
        });
    }

    /**
     * Set the value of the checkbox wihout triggering the listener
     */
    private void setValueToCheckboxWithoutTriggeringListener(boolean checked) {
        // Detaching first stops setChecked from firing the listener and sending a fingerprint
        // request; the last line restores whatever checkedChangeListener holds at that moment.
        fingerprintCheckbox.setOnCheckedChangeListener(null);
        fingerprintCheckbox.setChecked(checked);
        fingerprintCheckbox.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    protected void setupViews() {
        binding.toolbar.setOnCloseActionListener(this);
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_home_meniu_buton_5));

        binding.settingsPaymentDetailsContainer.setOnClickListener(view -> onPaymentDetailsContainerPressed());
        binding.settingsSecurityContainer.setOnClickListener(view -> onSecurityContainerPressed());
        binding.settingsHelp.setOnClickListener(view -> onAppInfoPressed());
        binding.settingsLanguage.setOnClickListener(view -> onLanguagePressed());
        binding.helpContactUs.setOnClickListener(view -> onContactUsPressed());
        binding.helpTerms.setOnClickListener(view -> onTermsPressed());
        binding.notification.setOnClickListener(view -> onNotificationPress());
        binding.helpFaq.setOnClickListener(view -> onFaqPressed());

        // An exception while wiring the fingerprint row is only logged, so the setup below it
        // still runs.
        try {
            fingerprintContainer = binding.fingerPrintContainer;
            fingerprintCheckbox = binding.fingerPrintCheck;

            setFingerprintOptions();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

        binding.settingsDeveloperOptions.setOnClickListener(v -> onDeveloperOptionsPressed());
        // The row is wired and then hidden, so the hostname dialog cannot be opened from it while
        // it stays GONE.
        binding.settingsDeveloperOptions.setVisibility(View.GONE);
    }

    /**
     * Set the switch value
     */
    protected void setFingerprintOptions() {
        // When fingerprint is unsupported, the row is hidden, no listener is attached and no
        // user-info fetch starts.
        if (isFingerprintSupported()) {
            // Shows the cached pref first; the server value from checkForFingerprint replaces it
            // later through setUpGetUserInfo.
            setValueToCheckboxWithoutTriggeringListener(PrefsManager.getInstance(view.getContext()).isFingerprintON());
            fingerprintContainer.setVisibility(View.VISIBLE);

            //send the new fingerprint setting to the server
            checkedChangeListener = (buttonView, isChecked) -> {
                loginWithFingerprint = isChecked;

                List<Config> configs = new ArrayList<>();
                String xDate = DateUtils.getCurrentDateTimeAccordingToUTC();
                configs.add(new Config("PIN", GlobalData.getAuthMethod(view.getContext(), PrefsManager.getInstance(view.getContext()).getDevicePin(), xDate)));
                configs.add(new Config("fingerprint", loginWithFingerprint));

                Session session = getSessionWithMessage(configs, xDate);
                sendFingerprintRequest(session);
            };
            // Attached before the fetch below, whose result updates the switch without firing it.
            fingerprintCheckbox.setOnCheckedChangeListener(checkedChangeListener);

            //server get info on user
            checkForFingerprint();

        } else {
            fingerprintContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Start activity with language settings
     */
    public void onLanguagePressed() {
        intentStarter.onLanguagePress(view.getContext());
    }

    /**
     * Start activity with Contact us screen
     */
    public void onContactUsPressed() {
        intentStarter.gotoContactUsActivity(getActivity(), false);
    }

    /**
     * Show the Legal screen
     */
    public void onTermsPressed() {
        // Shows LegalFragment in R.id.frameContent under the tag "Legal"; getActivity() is cast to
        // AppCompatActivity, so the host activity must be one.
        FragmentUtils.pushFragmentWithoutBackStack(((AppCompatActivity) getActivity()), new LegalFragment(), R.id.frameContent, "Legal");
    }

    /**
     * Show the Security settings screen
     */
    public void onSecurityContainerPressed() {
        FragmentUtils.pushFragmentWithoutBackStack(((AppCompatActivity) getActivity()), new SecurityFragment(), R.id.frameContent, "Security");
    }

    public void onPaymentDetailsContainerPressed() {
        // Uses the view's context, where most other handlers pass getActivity().
        intentStarter.goToCreditCard(view.getContext());

    }

    /**
     * Start activity with App info screen
     */
    public void onAppInfoPressed() {
        intentStarter.gotoAppInfoActivity(getActivity(), false);
    }

    /**
     * Show the notification settings screen
     */
    public void onNotificationPress() {
        FragmentUtils.pushFragmentWithoutBackStack((AppCompatActivity) getActivity(), new NotificationSettingsFragment(), R.id.frameContent, "SettingsNotification");
    }

    /**
     * Start activity with Frequently asked question screen
     */
    public void onFaqPressed() {
        intentStarter.gotoHelpActivity(getActivity(), false);
    }

    /**
     * OK stores the typed text as the new BASE_URL, both in memory and in prefs, exactly as typed
     * with no check, so an empty string is saved too; Cancel changes nothing. Any exception while
     * building the dialog is only printed.
     */
    public void onDeveloperOptionsPressed() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
            builder.setTitle("Hostname");

            final EditText input = new EditText(getContext());
            input.setText(GlobalData.BASE_URL);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            input.setLayoutParams(lp);
            builder.setView(input);

            builder.setPositiveButton("OK", (dialog, which) -> {
                GlobalData.BASE_URL = input.getText().toString();
                PrefsManager.getInstance(getContext()).setKeyHostname(GlobalData.BASE_URL);
            });
            builder.setNegativeButton("Cancel", (dialog, which) -> {

            });

            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the repositories' subscriptions tied to the same view lifecycle owner the
        // observers were registered with.
        repositoryFingerPrint.releaseSubscriptions(getViewLifecycleOwner());
        repository.releaseSubscriptions(getViewLifecycleOwner());
    }

    @Override
    public void onCloseActionPressed() {
        // Closing is left to whichever subscriber handles this event; the fragment does nothing
        // else here.
        eventBus.post(new DashBoardEvents.DashBoardEventSettingsClose());
    }
}
