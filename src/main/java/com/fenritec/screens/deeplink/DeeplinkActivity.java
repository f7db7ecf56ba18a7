package com.fenritec.screens.deeplink;

import android.net.Uri;
import android.os.Bundle;

import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityDeeplinkBinding;

public class DeeplinkActivity extends BaseActivity {
    private final String TAG = DeeplinkActivity.class.getSimpleName();
    private ActivityDeeplinkBinding binding;

    /**
     * Keeps this screen out of the base class's inactivity timer.
     */
    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    /**
     * Both app-level components must already exist, since build rejects a missing one.
     */
    @Override
    protected void injectDependencies() {
        DaggerDeeplinkComponent
                .builder()
                .appComponent(QrShop.get(this).getAppComponent()).appComponentRepo(QrShop.getAppComponentRepo())
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeeplinkBinding.inflate(getLayoutInflater());
        // Sets the layout through the base class's setContentViewNew with the deeplink binding's
        // root.
        setContentViewNew(binding.getRoot());
    }

    @Override
    protected void setupViews() {
        Uri data = this.getIntent().getData();
        data.getQueryParameter("Payload");
    }
}
