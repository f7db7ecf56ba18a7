/*
 * Shows a list of products handed over in the launching intent, and reacts to a tap according to
 * the product's category. onCreate inflates the view binding. setupViews then reads the product
 * list from the extras, sets the toolbar and fills a RecyclerView through ProductsAdapter, so it
 * needs the binding from onCreate. injectDependencies uses Dagger to fill intentStarter.
 * onSelectedItem uses it, and it must be injected before any tap arrives. A tap either opens an
 * in-app screen or an external viewer for the product URL, and then records a click event for the
 * services screen.
 */
package com.fenritec.screens.home.menu.faragriji.productsSelector;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.response.ExternalProduct;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityViewParkingPlacesBinding;
import com.fenritec.screens.home.menu.faragriji.productsSelector.adapter.ProductsAdapter;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.TrackableEvents;
import com.fenritec.view.CustomToolbar;

import java.util.ArrayList;

import javax.inject.Inject;

public class ViewProductsActivity extends BaseActivity implements ProductsAdapter.OnItemSelected {
    @Inject
    IntentStarter intentStarter;
    private ActivityViewParkingPlacesBinding binding;
    private ArrayList<ExternalProduct> locationsList;
    private ProductsAdapter productsAdapter;

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Reads the list stored under the "INTENT_DATA" key. setUpRecyclerView feeds it to the
            // adapter, so this read has to happen first.
            locationsList = bundle.getParcelableArrayList("INTENT_DATA");
        }
    }

    private void setUpRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productsAdapter = new ProductsAdapter(this);
        productsAdapter.setmListener(this);
        // The adapter starts empty, so animateTo only inserts here: each product goes in at its
        // own index. The adapter ends up holding the same order as locationsList.
        productsAdapter.animateTo(locationsList);
        final RecyclerView recyclerView = binding.parkingRecyclerview;
        recyclerView.setLayoutManager(llm);
        // The adapter is attached in a runnable posted to the main thread's queue, not during this
        // call.
        recyclerView.post(() -> recyclerView.setAdapter(productsAdapter));
    }

    @Override
    protected void injectDependencies() {
        DaggerViewProductsComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .build().inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewParkingPlacesBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
    }

    @Override
    public void onSelectedItem(ExternalProduct externalProduct) {
        // The category id picks the destination: 1 opens the in-app screen for this URL, 3 opens
        // the web screen tagged "crashAssist", 2 opens the URL externally and 4 opens its own
        // screen. Any other id does nothing and logs nothing, because subject stays null.
        TrackableEvents.EventServiceSubject subject = null;
        if (1 == externalProduct.getCategoryId()) {
            subject = TrackableEvents.EventServiceSubject.ServiceFaraGriji;
            intentStarter.goToFaraGrijiActivity(this, externalProduct.getUrl());
        } else if (3 == externalProduct.getCategoryId()) {
            subject = TrackableEvents.EventServiceSubject.ServiceCrashAssist;
            intentStarter.goToRcaWebActivity(this, "crashAssist", externalProduct.getUrl());
        } else if (2 == externalProduct.getCategoryId()) {
            subject = TrackableEvents.EventServiceSubject.ServicePensions;
            // For category 2 the URL is handed to whatever app handles ACTION_VIEW. If none
            // exists, an alert shows the error string with the URL formatted into it, and the
            // click is still tracked.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalProduct.getUrl()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showAlertDialog(null,
                        String.format(getResources().getString(R.string.error_no_application_to_handle_intent), externalProduct.getUrl()), null);
            }
        } else if (4 == externalProduct.getCategoryId()) {
            subject = TrackableEvents.EventServiceSubject.ServiceSenflua;
            intentStarter.goToSenfluaActivity(this, externalProduct.getUrl());
        }
        if (subject != null) {
            trackEventCampaign(this, TrackableEvents.EventScreenLocation.Services, TrackableEvents.EventAction.CLICK, subject);
        }
    }

    @Override
    protected void setupViews() {
        getBundleData();
        final CustomToolbar toolbar = binding.toolbar;
        toolbar.setToolbarTitle(getResources().getString(R.string.insurrance_and_pensions));
        // The toolbar's back arrow goes through the same onBackPressed as the hardware back key.
        toolbar.setOnBackButtonPressedListener(this::onBackPressed);
        setUpRecyclerView();
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }
}
