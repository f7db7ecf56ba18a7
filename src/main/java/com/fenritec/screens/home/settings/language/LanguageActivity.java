/*
 * Lets the user pick "en" or "ro", asks the server through LanguageRepository to store the choice,
 * and applies the choice locally only after the server accepts it. A row tap sets the radio
 * buttons and calls updateLocale, which records the code in language_code and sends the request.
 * The LiveData observer registered in onCreate reads that same field when a successful reply
 * arrives. On success the code is saved and the locale is applied. Android 13 and later then set
 * the app locale and rewrite the session id, while older versions log the user out.
 */
package com.fenritec.screens.home.settings.language;

import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenritec.R;
import com.fenritec.api.model.Message;
import com.fenritec.api.request.SetLanguageRequest;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityLanguageBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.repository.LanguageRepository;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;

import java.util.Locale;

import javax.inject.Inject;

public class LanguageActivity extends BaseActivity {
    private static final String TAG = "LanguageActivity";
    @Inject IntentStarter intentStarter;
    /**
     * setupViews starts this at the saved code, and updateLocale overwrites it before each
     * request, so the observer saves whichever code was requested last.
     */
    private String language_code;
    /**
     * Assigned in setupViews from the binding; setLanguageView needs them set before it runs.
     */
    RadioButton rbtn_lang_ro, rbtn_lang_en;
    ConstraintLayout langRo, langEn;
    @Inject LanguageRepository repository;
    private ActivityLanguageBinding binding;

    /**
     * Clears the stored session and starts LoginActivity with NEW_TASK and CLEAR_TASK, so the
     * existing activities in the task are removed and the app restarts at login. Any exception is
     * only logged, and this screen stays open.
     */
    private void logout(Context context) {
        try {
            PrefsManager.getInstance(context).logoutUser();

            Intent intent = new Intent(context, LoginActivity.class);

            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            context.startActivity(intent);
            finish();
        }catch (Exception e){
            ExceptionHandler.logD(TAG,e);
        }
    }

    /**
     * Null results are ignored. LOADING shows progress, while ERROR and COMPLETED hide it. SUCCESS
     * leaves the progress display unchanged.
     */
    private void setLanguageRepo() {
        repository
                .getLanguageLiveData()
                .observe(
                        this,
                        it -> {
                            if (it == null) {
                                return;
                            }
                            if (it.getState() == ResourceUtil.State.LOADING) {
                                showProgress();
                            } else if (it.getState() == ResourceUtil.State.SUCCESS) {
                                Message msg = (Message) it.getData();
                                if (msg != null) {
                                    if (msg.isSuccessful()) {
                                        // Only an accepted reply saves the new code, so after a
                                        // rejected or failed request the stored language still
                                        // holds the last accepted choice, which the other branches
                                        // use to reset the buttons.
                                        PrefsManager.getInstance(this).setKeyLanguage(language_code);
                                        // The default locale and the resource configuration are
                                        // both switched, so strings read from now on come in the
                                        // new language.
                                        Locale locale = new Locale(language_code);
                                        Locale.setDefault(locale);
                                        Configuration config = new Configuration();
                                        config.setLocale(locale);
                                        getResources()
                                                .updateConfiguration(
                                                        config, getResources().getDisplayMetrics());

                                        // On Android 13 (TIRAMISU) and later, the per-app locale
                                        // is set through LocaleManager.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            getSystemService(LocaleManager.class)
                                                    .setApplicationLocales(
                                                            new LocaleList(Locale.forLanguageTag(language_code)));

                                            String sessionId =
                                                    PrefsManager.getInstance(this).getSessionDetails().get(PrefsManager.KEY_SESSION_ID);

                                            // the session id ends with the two-letter language code
                                            if (sessionId != null && !sessionId.isEmpty()) {
                                                // Example: for a 20-character id, indexToReplace is
                                                // 18, so characters 0 to 17 are kept, the 2-letter
                                                // code is appended, and the result is again 20
                                                // characters long.
                                                int indexToReplace = sessionId.length() - 2;
                                                String newString = sessionId.substring(0, indexToReplace) + language_code;
                                                PrefsManager.getInstance(this).refreshSessionId(newString);
                                            }

                                        } else { // lower than Tiramisu (Android 13)

                                            // Here the session is ended rather than rewritten.
                                            logout(this);
                                        }
                                    } else {
                                        // When the server rejects the change, the radio buttons
                                        // are reset from the saved language and the server's message is
                                        // shown.
                                        setLanguageView(PrefsManager.getInstance(this).getKeyLanguage());
                                        String message = msg.getErrorMessage();
                                        showAlertDialog(null, message, null);
                                    }
                                } else {
                                    // A SUCCESS that carries no Message is shown as a generic
                                    // server error after the saved choice is restored.
                                    setLanguageView(PrefsManager.getInstance(this).getKeyLanguage());
                                    String message = getString(R.string.server_error);
                                    showAlertDialog(message, "", null);
                                }
                            } else if (it.getState() == ResourceUtil.State.ERROR) {
                                // On ERROR the buttons revert to the saved language and the
                                // result's own message is shown.
                                setLanguageView(PrefsManager.getInstance(this).getKeyLanguage());
                                hideProgress();
                                showAlertDialog("", it.getMessage(), null);
                            } else if (it.getState() == ResourceUtil.State.COMPLETED) {
                                hideProgress();
                            }
                        });
    }

    /**
     * Checks the English button only when the code is exactly "en"; any other code checks
     * Romanian. A null code throws NullPointerException.
     */
    private void setLanguageView(String language_code) {
        if (language_code.equals("en")) {
            rbtn_lang_en.setChecked(true);
            rbtn_lang_ro.setChecked(false);
        } else {
            rbtn_lang_ro.setChecked(true);
            rbtn_lang_en.setChecked(false);
        }
    }

    /**
     * Stores the code first so the observer can read it when the reply comes, then sends it with
     * the value of getSessionInstance(). An exception here is only logged and no dialog is shown.
     */
    private void updateLocale(String language_code) {
        try {
            this.language_code = language_code;
            repository.setLanguage(this, new SetLanguageRequest(language_code, getSessionInstance()));
        }catch (Exception e){
            ExceptionHandler.logD(TAG,e);
        }
    }

    @Override
    protected void injectDependencies() {
        DaggerLanguageComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding must exist before the view is set and before the observer is registered.
            // An exception at this point is only logged.
            binding = ActivityLanguageBinding.inflate(getLayoutInflater());
            setContentViewNew(binding.getRoot());
            setLanguageRepo();
        }catch (Exception e){
            ExceptionHandler.logD(TAG,e);
        }

    }

    /**
     * Ignores false, so only a checked state sends a request; the English row calls this with
     * true.
     */
    public void onRadioButtonClickedEn(boolean check) {
        if (check) {
            updateLocale("en");
        }
    }

    public void onRadioButtonClickedRo(boolean check) {
        if (check) {
            updateLocale("ro");
        }
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }


    @Override
    protected void setupViews() {
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.select_language));
        rbtn_lang_ro = binding.rbtnLangRo;
        rbtn_lang_en = binding.rbtnLangEn;
        langRo = binding.langRo;
        langEn = binding.langEn;

        binding.toolbar.setOnBackPressedListener(this::finish);
        // The saved language sets both language_code and the buttons, so reopening the screen
        // shows the last accepted choice.
        language_code = PrefsManager.getInstance(this).getKeyLanguage();
        setLanguageView(language_code);

        // Each row sets both buttons and sends a request, even when its language is already the
        // selected one.
        langRo.setOnClickListener(view -> {
            rbtn_lang_ro.setChecked(true);
            rbtn_lang_en.setChecked(false);
            onRadioButtonClickedRo(true);
        });

        langEn.setOnClickListener(view -> {
            rbtn_lang_en.setChecked(true);
            rbtn_lang_ro.setChecked(false);
            onRadioButtonClickedEn(true);
        });

        // The buttons themselves ignore taps, so a user selection reaches only the row listeners
        // and therefore always goes through updateLocale.
        rbtn_lang_en.setClickable(false);
        rbtn_lang_ro.setClickable(false);
    }
}
