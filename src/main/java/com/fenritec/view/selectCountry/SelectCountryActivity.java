package com.fenritec.view.selectCountry;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenritec.R;
import com.fenritec.api.model.PpnCountry;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityViewParkingPlacesBinding;
import com.fenritec.screens.home.menu.recharge.RechargeInternationalFragment;
import com.fenritec.view.CustomToolbar;
import com.fenritec.view.selectCountry.adapter.CountrieSelectorAdapter;

import java.util.ArrayList;

/**
 * Activity that displays the countries passed in the intent and lets the user pick one.
 */
public class SelectCountryActivity extends BaseActivity implements CustomToolbar.OnSearchButtonPressedListener,
        CountrieSelectorAdapter.OnItemSelected {

    private ArrayList<PpnCountry> countryList;
    private CountrieSelectorAdapter countriesSelectorAdapter;
    private InputMethodManager inputMethodManager;
    private ActivityViewParkingPlacesBinding binding;
    private CustomToolbar toolbar;

    /**
     * Extract passed data from Intent.
     */
    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras or this key, countryList stays null; setObjectList then ignores it
            // and the list stays empty.
            countryList = extras.getParcelableArrayList("TOP_UP_EXTRA_DATA");
        }
    }

    /**
     * Inject dependencies to this activity.
     */
    @Override
    protected void injectDependencies() {
    }

    /**
     * Can implement inactivity timer or not
     */
    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    /**
     * Helper method used for hiding the keyboard which is opened to the user.
     */
    private void hideInputFromScreen(View view) {
        view.clearFocus();
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Setup recycler view and bind passed data to the adapter.
     */
    private void setUpRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        countriesSelectorAdapter = new CountrieSelectorAdapter(this);
        countriesSelectorAdapter.setObjectList(countryList);
        binding.parkingRecyclerview.setLayoutManager(layoutManager);
        countriesSelectorAdapter.setmListener(this);
        // Attaching the adapter is deferred to the view's message queue, so it happens after
        // setupViews returns. The adapter's data is already set, so filtering before then still
        // works.
        binding.parkingRecyclerview.post(() -> binding.parkingRecyclerview.setAdapter(countriesSelectorAdapter));

    }

    /**
     * On back pressed, check for search view visibility and if toolbar search view is visible hide it.
     */
    @Override
    public void onBackPressed() {
        // While the search bar is open, back closes the search and hides the keyboard instead of
        // leaving the screen.
        if (toolbar.getToolbarSearchView().getVisibility() == View.VISIBLE) {
            hideInputFromScreen(toolbar.getSearchView());
            toolbar.revealToolbar(toolbar.getToolbarSearchView(), false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set content view to desired activity.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewParkingPlacesBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
    }

    /**
     * Search button has been pressed, get the focus of the edit text field, show keyboard and display search as active.
     */
    @Override
    public void onSearchButtonPressed() {
        // Focus comes first so that showSoftInput has a focused view to target.
        toolbar.getSearchView().requestFocus();
        inputMethodManager.showSoftInput(toolbar.getSearchView(), 0);
        toolbar.revealToolbar(toolbar.getToolbarSearchView(), true);
    }

    /**
     * Initialize views on activity.
     */
    @Override
    protected void setupViews() {
        // This must run before setUpRecyclerView, which reads countryList.
        getBundleData();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        toolbar = binding.toolbar;
        toolbar.setToolbarTitle(getResources().getString(R.string.select_option_prefix));
        toolbar.setOnBackButtonPressedListener(this::onBackPressed);
        toolbar.setOnSearchButtonPressedListener(this);
        toolbar.getSearchView().setHint(getResources().getString(R.string.search_generic));
        // The text is cleared before the watcher is added below, so this does not trigger a
        // filter.
        toolbar.getSearchView().setText("");
        toolbar.getSearchView().clearFocus();
        // The adapter must exist before the text watcher is added, because the watcher calls it on
        // every change.
        setUpRecyclerView();
        toolbar.getSearchView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Filtering runs on every keystroke. Empty text restores the full list.
                    countriesSelectorAdapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onSelectedItem(PpnCountry item) {
        // The choice is passed back through a static field, not an activity result, and the screen
        // then closes.
        RechargeInternationalFragment.CountryCode = item;
        finish();
    }
}
