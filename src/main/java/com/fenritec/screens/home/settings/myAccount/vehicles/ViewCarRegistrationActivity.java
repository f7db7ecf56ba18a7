/*
 * Shows one vehicle's documents. The car and its list position come from the launching intent, and
 * the toolbar title is the car's plate. The talon row opens the registration screen. The rca,
 * casco and vignete rows, each with its separator, appear only when that document has a non-empty
 * URL. Navigation goes through IntentStarter, which is injected through
 * ViewCarRegistrationComponent before the views are set up.
 */
package com.fenritec.screens.home.settings.myAccount.vehicles;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenritec.api.response.myAccount.Cars;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityViewCarDocumentsBinding;
import com.fenritec.utils.IntentStarter;

import javax.inject.Inject;

public class ViewCarRegistrationActivity extends BaseActivity {
    private static final String TAG = "ViewCarRegistrationActivity";
    private ActivityViewCarDocumentsBinding binding;
    private Cars car;
    /**
     * Left non-private because the members injector assigns this field directly.
     */
    @Inject
    IntentStarter intentStarter;
    private int position;

    /**
     * 8 is View.GONE, so the label and its separator take no layout space.
     */
    private void hideViews(View view, TextView textView) {
        view.setVisibility(8);
        textView.setVisibility(8);
    }

    /**
     * 0 is View.VISIBLE.
     */
    private void showViews(View view, TextView textView) {
        view.setVisibility(0);
        textView.setVisibility(0);
    }

    @Override
    protected void injectDependencies() {
        // Injection needs the application's AppComponent, reached through QrShop.get(this).
        DaggerViewCarRegistrationComponent.builder().appComponent(QrShop.get(this).getAppComponent()).build().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityViewCarDocumentsBinding.inflate(getLayoutInflater());
        setContentViewNew(this.binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        // Returns false so this screen opts out of the inactivity timer hook of BaseActivity.
        return false;
    }

    @Override
    protected void setupViews() {
        // -1 is the default when the launcher passes no position; it is forwarded unchanged to the
        // registration screen.
        this.position = getIntent().getIntExtra("REGISTERED_CAR_POSITION", -1);
        this.car = (Cars) getIntent().getParcelableExtra("REGISTERED_CAR");
        this.binding.toolbar.setOnBackPressedListener(this::finish);
        // Close goes to the home screen and finishes this one, while back only finishes this
        // screen.
        this.binding.toolbar.setOnCloseActionListener(() -> ViewCarRegistrationActivity.this.navigateHome());
        this.binding.toolbar.setToolbarTitle(this.car.getPlate_nr());
        // talon gets no visibility change here and stays as laid out; only its click is wired.
        View talon = this.binding.talon;
        TextView rca = this.binding.rca;
        View sep2 = this.binding.sep2;
        // All three document rows start hidden, so each one becomes visible only when its URL
        // check below passes.
        hideViews(sep2, rca);
        TextView casco = this.binding.casco;
        View sep3 = this.binding.sep3;
        hideViews(sep3, casco);
        TextView vignete = this.binding.vignete;
        View sep4 = this.binding.sep4;
        hideViews(sep4, vignete);
        // Only documents that have a URL are shown
        Cars cars = this.car;
        if (!(cars == null || cars.getCasco() == null || this.car.getCasco().getUrl() == null || this.car.getCasco().getUrl().isEmpty())) {
            showViews(sep3, casco);
        }
        Cars cars2 = this.car;
        if (!(cars2 == null || cars2.getVignete() == null || this.car.getVignete().getUrl() == null || this.car.getVignete().getUrl().isEmpty())) {
            showViews(sep4, vignete);
        }
        Cars cars3 = this.car;
        if (!(cars3 == null || cars3.getRca() == null || this.car.getRca().getUrl() == null || this.car.getRca().getUrl().isEmpty())) {
            showViews(sep2, rca);
        }
        talon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewCarRegistrationActivity.this.openCarRegistration(view);
            }
        });
    }

    private void navigateHome() {
        this.intentStarter.gotoHomeActivity(this, true);
        finish();
    }

    private void openCarRegistration(View view) {
        this.intentStarter.goToCarRegistrationActivity(this, this.car, this.position);
    }
}
