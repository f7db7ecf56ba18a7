/*
 * Runs the screen where a user changes their PIN by typing the old and new values. On OK, both
 * fields are checked for emptiness. A request is then built from the phone number stored in
 * preferences, a session and an auth hash (both computed from one UTC timestamp) and the new
 * value, and handed to the injected ChangePhoneRepository. Results come back through the
 * repository's LiveData, which is observed from onCreate. The observer shows progress or errors,
 * saves the returned PIN to preferences on success and finishes with RESULT_OK. The repository's
 * subscriptions are released in onDestroy.
 */
package com.fenritec.screens.home.settings.usersecurity.changePin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.model.Session;
import com.fenritec.api.request.UpdatePasswordRequest;
import com.fenritec.api.response.UpdatePassResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityChangePinBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.ChangePhoneRepository;
import com.fenritec.utils.DateUtils;
import com.fenritec.utils.InputValidator;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.CustomToolbarSecondary;

import javax.inject.Inject;

public class ChangePinActivity extends BaseActivity {

    /**
     * Filled by injectDependencies through DaggerChangePinComponent; every later repository call
     * relies on it being set.
     */
    @Inject
    ChangePhoneRepository repository;

    RelativeLayout firstEyeContainer;
    RelativeLayout secondEyeContainer;
    ImageView firstEye;
    ImageView secondEye;
    CustomToolbarSecondary toolbarSecurity;
    EditText newPasswordEt;
    EditText oldPasswordEt;
    ConstraintLayout parent;

    private ActivityChangePinBinding binding;
    private InputMethodManager imm;

    /**
     * True while the old-PIN field (1) or new-PIN field (2) shows plain text; each flag is flipped
     * only by its eye container's click listener.
     */
    private boolean visiblePass1 = false;
    private boolean visiblePass2 = false;

    @Override
    protected boolean shouldImplementInactivityTimer() {
        // Returns false, so the base class is told this screen does not use its inactivity timer.
        return false;
    }

    @Override
    protected void injectDependencies() {
        // Builds a component from the application's two parent components; build() throws if
        // either is missing, and inject assigns the repository field.
        DaggerChangePinComponent.builder()
                .appComponent(QrShop.get( this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePinBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

        // Observes with this activity as lifecycle owner, so updates are delivered only while the
        // activity is alive.
        setChangeRepo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever subscriptions the repository holds for this activity, after the base
        // class's own teardown.
        repository.releaseSubscriptions(this);
    }

    @Override
    protected void setupViews() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        firstEyeContainer = binding.firstEyeContainer;
        secondEyeContainer = binding.secondEyeContainer;
        firstEye = binding.firstEye;
        secondEye = binding.secondEye;
        toolbarSecurity = binding.toolbar;
        toolbarSecurity.setToolbarTitle(getResources().getString(R.string.ecran_change_pin_title));

        oldPasswordEt = binding.securityOldpasswordEt;
        newPasswordEt = binding.securityNewpasswordEt;
        parent = binding.parent;

        // A null transformation shows the characters and a new PasswordTransformationMethod masks
        // them again; the icon switches between the pressed and plain drawables to match.
        firstEyeContainer.setOnClickListener(view -> {
            if (!visiblePass1) {
                visiblePass1 = true;
                oldPasswordEt.setTransformationMethod(null);
                firstEye.setImageResource(R.drawable.eye_icon_pressed);
            } else {
                visiblePass1 = false;
                oldPasswordEt.setTransformationMethod(new PasswordTransformationMethod());
                firstEye.setImageResource(R.drawable.eye_icon);
            }
        });
        secondEyeContainer.setOnClickListener(view -> {
            if (!visiblePass2) {
                visiblePass2 = true;
                newPasswordEt.setTransformationMethod(null);
                secondEye.setImageResource(R.drawable.eye_icon_pressed);
            } else {
                visiblePass2 = false;
                newPasswordEt.setTransformationMethod(new PasswordTransformationMethod());
                secondEye.setImageResource(R.drawable.eye_icon);
            }
        });
        // A focused field is handled first: its keyboard is hidden and its focus cleared. Only
        // when neither field has focus does back close the screen, so with a field focused it
        // takes two taps.
        toolbarSecurity.setOnBackPressedListener(() -> {
            if (oldPasswordEt.hasFocus()) {
                imm.hideSoftInputFromWindow(oldPasswordEt.getWindowToken(), 0);
                oldPasswordEt.clearFocus();
            } else if (newPasswordEt.hasFocus()) {
                imm.hideSoftInputFromWindow(newPasswordEt.getWindowToken(), 0);
                newPasswordEt.clearFocus();
            } else {
                finish();
            }
        });
        binding.ok.setOnClickListener(view -> saveNewPin());
    }

    private void deleteTextInFields() {
        oldPasswordEt.setText("");
        newPasswordEt.setText("");
    }

    private void finishTheActivity() {
        // The empty Intent carries no data; RESULT_OK alone tells the caller the PIN was changed.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void saveNewPin() {
        String oldPassword = oldPasswordEt.getText().toString();
        String newPassword = newPasswordEt.getText().toString();

        //reseting errors
        oldPasswordEt.setError(null);
        newPasswordEt.setError(null);

        //if old password is empty alert will inform the client
        if (InputValidator.isInputEmpty(oldPassword)) {
            showAlertDialog(getResources().getString(R.string.popup_titlu_parola_neintrodusa), null, null);

            deleteTextInFields();
            return;
        }

        //if new password is empty alert will inform the client
        if (InputValidator.isInputEmpty(newPassword)) {
            showAlertDialog(getResources().getString(R.string.popup_titlu_parola_neintrodusa), null, null);

            deleteTextInFields();
            return;
        }

        // The phone number comes from the session details saved in preferences, not from anything
        // typed on this screen.
        String phone = PrefsManager.getInstance(this).getSessionDetails().get(PrefsManager.KEY_USER_PHONE);

        sendNewPassword(newPassword, oldPassword, phone);
    }

    private void sendNewPassword(String newPassword, String oldPassword, String phone) {
        // One timestamp feeds both the session and the auth hash, so the two carry the same time.
        String nowDate = DateUtils.getCurrentDateTimeAccordingToUTC();
        Session session = getSessionInstance(nowDate);
        // The old PIN reaches the request only through this hash; the new PIN is passed as typed.
        String authHash = GlobalData.getAuthMethod(this, oldPassword, nowDate);

        UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest(
                phone, session, authHash, newPassword);

        repository.updateUserPhonePass(this, updatePasswordRequest);
    }

    private void setChangeRepo() {
        // Each emission is dispatched on its state. Progress shown on LOADING is hidden on ERROR
        // or COMPLETED; SUCCESS itself does not hide it.
        repository.getChangePhoneLiveData().observe(this, util -> {

            if (util == null)
                return;

            if (util.getState() == ResourceUtil.State.LOADING) {

                showProgress();
            } else if (util.getState() == ResourceUtil.State.ERROR) {

                hideProgress();

                showAlertDialog("", util.getMessage(), null);
            } else if (util.getState() == ResourceUtil.State.SUCCESS) {

                // The cast assumes the repository posts an UpdatePassResponse as SUCCESS data; any
                // other type would throw ClassCastException here.
                UpdatePassResponse response = (UpdatePassResponse) util.getData();

                if (response != null) {

                    // after updating the pin set the new pin on prefs
                    PrefsManager.getInstance(this).setDevicePin(response.getPass());

                    // finishTheActivity is passed as the dialog callback, so the screen closes
                    // with RESULT_OK from that dialog.
                    showAlertDialogDeleteAccount(null, getResources().getString(R.string.ecran_schimba_pin_success_text), this::finishTheActivity);
                } else {
                    // A SUCCESS with no data is reported with the no-internet text, and the screen
                    // stays open.
                    showAlertDialog(
                            "",
                            getResources().getString(R.string.dialog_no_internet_titlu),
                            null);
                }
            } else if (util.getState() == ResourceUtil.State.COMPLETED) {

                hideProgress();
            }
        });
    }
}
