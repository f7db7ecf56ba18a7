/*
 * Shows the profile menu screen. After the component injects an IntentStarter, setupViews reads a
 * title and an account position from the launching intent and sets up the toolbar. It then makes
 * each of three rows open its own detail screen for that position through the IntentStarter.
 */
package com.fenritec.screens.home.settings.myAccount.profile;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityMyProfileBinding;
import com.fenritec.utils.IntentStarter;

import javax.inject.Inject;

public class MyProfileActivity extends BaseActivity {
    private final static String TAG = "MyProfileActivity";
    @Inject
    IntentStarter intentStarter;
    private ActivityMyProfileBinding binding;
    private int position;

    @Override
    protected void injectDependencies() {
        // Both parent components come from the application object. This must complete before any
        // click handler from setupViews fires, because those handlers dereference intentStarter.
        DaggerMyProfileComponent
                .builder()
                .appComponent(QrShop.get(MyProfileActivity.this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyProfileBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setupViews() {
        // getStringExtra gives null when the extra is absent. The position falls back to -1, the
        // same value as ProfileConstants.DEFAULT_PROFILE, and is forwarded unchanged to every
        // detail screen.
        String title = getIntent().getStringExtra("PROFILE_TITLE");
        position = getIntent().getIntExtra("ACCOUNT_PROFILE_POSITION", -1);

        binding.toolbar.setOnBackPressedListener(MyProfileActivity.this::finish);
        binding.toolbar.setToolbarTitle(title);
        // Close goes to the home screen and then finishes this activity, while back only finishes
        // it.
        binding.toolbar.setOnCloseActionListener(() -> {
            intentStarter.gotoHomeActivity(MyProfileActivity.this, true);
            finish();
        });

        binding.personalData.setOnClickListener(view -> intentStarter.goToPersonalData(MyProfileActivity.this, position));

        binding.identityCard.setOnClickListener(view -> intentStarter.goToManageIdsActivity(MyProfileActivity.this, position));

        binding.drivingLicence.setOnClickListener(view -> intentStarter.goToDrivingLicence(MyProfileActivity.this, position));


    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

}
