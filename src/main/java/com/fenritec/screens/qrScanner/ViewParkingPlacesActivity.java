/*
 * Shows a searchable list of parking locations handed over in the launching intent, and routes the
 * user onward when one is tapped. onCreate inflates the binding that setupViews then reads, so
 * setupViews must run after it. setupViews loads the list, sets up the toolbar and search field,
 * and builds the adapter, which is filtered on each keystroke. Back collapses an open search bar
 * before leaving the screen. A tap clears a shared global parking code, then opens a dedicated
 * parking screen, a map, or the scanner, and only the scanner branch sets the code again.
 */
package com.fenritec.screens.qrScanner;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.api.response.LocationsSpot;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityViewParkingPlacesBinding;
import com.fenritec.screens.qrScanner.adapter.ParkingSpotAdapter;
import com.fenritec.utils.IntentStarter;
import com.fenritec.view.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * The type View parking places activity.
 */
public class ViewParkingPlacesActivity extends BaseActivity implements CustomToolbar.OnSearchButtonPressedListener,
    ParkingSpotAdapter.OnItemSelected {

  private ArrayList<LocationsSpot> parkingList;

  private ParkingSpotAdapter parkingSpotAdapter;

  private CustomToolbar toolbar;

  @Inject
  IntentStarter intentStarter;

  private InputMethodManager inputMethodManager;

  private ActivityViewParkingPlacesBinding binding;

  /**
   * Gets bundle data.
   */
  private void getBundleData() {
    Bundle extras = getIntent().getExtras();

    if (extras != null) {
      // If the key is absent, getParcelableArrayList returns null and parkingList stays null for
      // the adapter.
      parkingList = extras.getParcelableArrayList("LIST_PARKING_OBJECTS");

    } else {
      Toast.makeText(this, getResources().getString(R.string.generic_error_load_dataset), Toast.LENGTH_SHORT).show();
      finish();
    }
  }

  /**
   * Hide input from screen.
   *
   * @param view the view
   */
  private void hideInputFromScreen(View view) {
    view.clearFocus();
    // inputMethodManager is only assigned in setupViews, so this check covers a missing system
    // service.
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override
  protected void setupViews() {
    getBundleData();
    inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    toolbar = binding.toolbar;
    toolbar.setToolbarTitle(getResources().getString(R.string.complete_parking_list));
    toolbar.setOnBackButtonPressedListener(this::onBackPressed);
    toolbar.setOnSearchButtonPressedListener(this);
    toolbar.getSearchView().setHint(getResources().getString(R.string.search_generic));
    toolbar.getSearchView().setText("");
    toolbar.getSearchView().clearFocus();

    setUpRecyclerView();

    // The watcher is attached after the text is cleared and the adapter is built, so the reset
    // above triggers no filter call and the adapter is never null here.
    toolbar.getSearchView().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //no impl
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
          // Runs on every change, e.g. typing "Ia" calls filter("I") and then filter("Ia").
          parkingSpotAdapter.filter(s.toString());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        //no impl
      }
    });
  }

  private void setUpRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    parkingSpotAdapter = new ParkingSpotAdapter(this);
    parkingSpotAdapter.setmListener(this);
    // Uses the list loaded by getBundleData, so that call must come first in setupViews.
    parkingSpotAdapter.setObjectList(parkingList);
    binding.parkingRecyclerview.setLayoutManager(layoutManager);
    // Posting defers attaching the adapter until the current message on the view's queue has
    // finished.
    binding.parkingRecyclerview.post(() -> binding.parkingRecyclerview.setAdapter(parkingSpotAdapter));
  }

  @Override
  protected boolean shouldImplementInactivityTimer() {
    return false;
  }

  @Override
  protected void injectDependencies() {
    // Builds the scoped component from the two app-level components and injects intentStarter,
    // which onSelectedItem needs.
    DaggerViewParkingPlacesComponent.builder()
        .appComponent(QrShop.get(this).getAppComponent())
        .appComponentRepo(QrShop.getAppComponentRepo())
        .build()
        .inject(this);
  }

  @Override
  public void onBackPressed() {
    // The first back press hides the keyboard and collapses the search bar, and only a later press
    // leaves the screen.
    if (toolbar.getToolbarSearchView().getVisibility() == View.VISIBLE) {
      hideInputFromScreen(toolbar.getSearchView());
      toolbar.revealToolbar(toolbar.getToolbarSearchView(), false);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityViewParkingPlacesBinding.inflate(getLayoutInflater());
    setContentViewNew(binding.getRoot());
  }

  @Override
  public void onSearchButtonPressed() {
    toolbar.getSearchView().requestFocus();
    // Focus is requested first so the keyboard opens for the search field.
    inputMethodManager.showSoftInput(toolbar.getSearchView(), 0);
    toolbar.revealToolbar(toolbar.getToolbarSearchView(), true);
  }

  @Override
  public void onSelectedItem(LocationsSpot item) {

    // Cleared on every tap so a code from an earlier pick does not reach the non-scanner branches.
    GlobalData.ScanSufixes.ParkingCode = "";

    if (item != null && item.getLocationCode() != null) {

      // The match ignores case, so "wlc" also opens the WLC screen.
      if (item.getLocationCode().equalsIgnoreCase("WLC")) {
        intentStarter.goToWlcParkingActivity(ViewParkingPlacesActivity.this);
      } else if (item.getLocationCode().equalsIgnoreCase("PiatraNeamt") ||
          item.getLocationCode().equalsIgnoreCase("MiercureaCiuc") ||
          item.getLocationCode().equalsIgnoreCase("Iasi")) {
        // These three codes open a map at the item's coordinates instead of the scanner.
        intentStarter.goToParkingActivityMaps(this, null, item.getLat(), item.getLng());
      } else {
        GlobalData.ScanSufixes.ParkingCode = item.getLocationCode();
        HashMap<String, String> eventData = null;
        // Event data exists only when manual entry is allowed, otherwise null is passed.
        if (item.isAllowManualEntry()) {
          eventData = new HashMap<String, String>() {
            {
              put("allow_manual_entry", "t");
            }
          };
        }
        intentStarter.goToQRScanerActivityNew(ViewParkingPlacesActivity.this,
            item.getProductTypeId(), null, 103, false, eventData);
      }
    } else {

      // A null item or location code falls back to the scanner with product type 0 and manual
      // entry allowed, and ParkingCode stays empty.
      HashMap<String, String> eventData = new HashMap<String, String>() {
        {
          put("allow_manual_entry", "t");
        }
      };
      intentStarter.goToQRScanerActivityNew(ViewParkingPlacesActivity.this,
          0, null, 103, false, eventData);
    }
  }
}
