package com.fenritec.screens.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityDeeplinkBinding;
import com.fenritec.screens.login.IntentDataType;
import com.fenritec.screens.login.LoginActivity;
import com.fenritec.utils.payments.Defaults;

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

    /**
     * Hands the link on to login, which hands it to home: the pay-button module's return link
     * (Defaults' return uri) as a Revolut payment waiting for its confirmation, any other as the
     * payment request of its Payload.
     */
    @Override
    protected void setupViews() {
        Uri data = this.getIntent().getData();
        boolean revolut = Defaults.INSTANCE.getReturnUri().getHost().equals(data.getHost());
        startActivity(new Intent(this, LoginActivity.class)
                .putExtra("INTENT_DATA", revolut ? "true" : data.getQueryParameter("Payload"))
                .putExtra("INTENT_DATA_TYPE", revolut ? IntentDataType.REVOLUT_PAY : IntentDataType.PAYBY24PAY));
        finish();
    }
}
