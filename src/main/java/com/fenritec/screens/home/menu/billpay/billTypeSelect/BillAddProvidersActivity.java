/*
 * Shows a searchable, letter-grouped list of bill-pay providers taken from the intent extras, and
 * sends the products of the chosen providers to the dashboard through the repository. setupViews
 * reads and sorts the extras, builds the grouped list, and then wires up the list, the search box
 * and the add button. Adapter callbacks fill menuItemsToAdd, and that list decides whether the add
 * button is visible. The add button turns the queued items into product ids and calls
 * sendAddDashBoard. The LiveData observer registered in onCreate closes the screen with RESULT_OK
 * once that request succeeds with data.
 */
package com.fenritec.screens.home.menu.billpay.billTypeSelect;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.model.MenuItem;
import com.fenritec.api.request.dashboard.AddDashBoardRequest;
import com.fenritec.api.response.ProductsResponse;
import com.fenritec.api.response.dashboard.AddDashBoardResponse;
import com.fenritec.api.response.dashboard.DashBoardDataResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityAddProvidersBinding;
import com.fenritec.repository.BillPayAddProviderRepository;
import com.fenritec.screens.home.menu.billpay.adapter.RVAddProviderAdapter;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class BillAddProvidersActivity extends BaseActivity implements RVAddProviderAdapter.OnClickSelectSupplier {

    @Inject
    BillPayAddProviderRepository repository;

    @Inject
    IntentStarter intentStarter;

    private RVAddProviderAdapter rVProviderAdapter;
    private RecyclerView rvListProvider;
    private EditText searchText;
    private ActivityAddProvidersBinding binding;
    private ImageButton searchButton;
    private InputMethodManager inputMethodManager;

    private TextView textError;

    /**
     * Provider list from the extras, sorted in place by name without regard to case; null when the
     * extra is absent.
     */
    private List<MenuItem> suppliersList;

    /**
     * The sorted providers with letter header rows inserted; both the adapter contents and the
     * search work from it, and it stays null when no provider list was passed.
     */
    private List<MenuItem> dataDash;

    /**
     * The first tap while the search box has focus only hides the keyboard; a later tap clears the
     * text, which fires onTextChanged and so restores the full list.
     */
    private final View.OnClickListener onClickClearText = v -> {
        if (searchText.hasFocus()) {
            hideInputFromScreen(searchText);
        } else if (!searchText.getText().toString().isEmpty()) {
            searchText.setText("");
            searchButton.setImageResource(R.drawable.ic_search_toolbar);
        }
    };
    /**
     * Providers the user has selected; the same item can be queued more than once, because
     * onAddClickSupplier never checks for it.
     */
    private List<MenuItem> menuItemsToAdd = new ArrayList<>();
    /**
     * Dashboard entries passed in; their product ids decide whether a BP_OFFLINE provider is
     * queued.
     */
    private ArrayList<DashBoardDataResponse> dashData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddProvidersBinding.inflate(getLayoutInflater());
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        setContentViewNew(binding.getRoot());
        // The observer is registered once per activity and stays tied to its lifecycle.
        setUpAddDashBoardData();
    }

    // Inserts a header item before each new initial letter
    private List<MenuItem> addAlphabets(List<MenuItem> list) {
        List<MenuItem> supplierList = new ArrayList<>();
        String currentAlphabet = "";

        // A header is added only when the letter differs from the previous item's, so the input
        // must already be grouped by first letter; text1 values Acme, apex, Bolt give A, Acme,
        // apex, B, Bolt, since the letter is upper-cased before the comparison.
        for (int i = 0; i < list.size(); i++) {
            MenuItem item = list.get(i);
            String itemFirstLetter = String.valueOf(item.getText1().charAt(0)).toUpperCase();
            if (!TextUtils.equals(currentAlphabet, itemFirstLetter)) {
                currentAlphabet = itemFirstLetter;
                MenuItem alphabetItem = new MenuItem();
                alphabetItem.setText1(itemFirstLetter);
                alphabetItem.setHeaderType(1);
                supplierList.add(alphabetItem);
            }
            supplierList.add(item);
        }
        return supplierList;
    }

    private void setUpProvidersSelector() {
        rvListProvider = binding.rvListBill;
        rVProviderAdapter = new RVAddProviderAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvListProvider.setLayoutManager(layoutManager);
        // The adapter is attached on a later pass of the UI thread; setObjectList below fills it
        // before that happens.
        rvListProvider.post(() -> rvListProvider.setAdapter(rVProviderAdapter));

        if (dataDash != null && !dataDash.isEmpty()) {
            textError.setVisibility(View.GONE);
            rVProviderAdapter.setObjectList(dataDash);
        } else {
            textError.setVisibility(View.VISIBLE);
        }

        // Back returns RESULT_CANCELED with an empty intent, so the caller can tell it apart from
        // a successful add.
        binding.btnBack.setOnClickListener(v -> {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int currentSize, int startHigh, int maxHigh) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int currentSize, int startHigh, int maxHigh) {
                // Every text change filters the whole of dataDash again.
                callSearch(sequence.toString());
            }

            @Override
            public void afterTextChanged(Editable sequence) {
            }
        });
        searchButton.setOnClickListener(onClickClearText);
    }

    private void callSearch(String sequence) {
        List<MenuItem> filteredList = filterDataSet(sequence);
        // A null list means no providers were bundled, so only the error text is shown and the
        // adapter is left unchanged.
        if (filteredList != null) {
            if (!filteredList.isEmpty())
                textError.setVisibility(View.GONE);
            else
                textError.setVisibility(View.VISIBLE);

            rVProviderAdapter.animateTo(filteredList);
            // Jumps to the top so the first match is in view after the list changes.
            rvListProvider.scrollToPosition(0);
        } else {
            textError.setVisibility(View.VISIBLE);
        }

        if (sequence.isEmpty())
            searchButton.setImageResource(R.drawable.ic_search_toolbar);
        else
            searchButton.setImageResource(R.drawable.ic_close_zitec);
    }

    private List<MenuItem> filterDataSet(String text) {
        // The query is trimmed and lower-cased and then matched as a substring of each lower-cased
        // name, so "bo" matches both "Bolt" and "Turbo"; an empty query returns a copy of all of
        // dataDash, header rows included.
        text = text.toLowerCase().trim();
        if (dataDash != null) {
            final List<MenuItem> filteredModelList = new ArrayList<>();
            if (text.isEmpty()) {
                filteredModelList.addAll(dataDash);
            } else {
                for (final MenuItem item : dataDash) {
                    // Items with a null name are never matched by a non-empty query.
                    if (item.getName() != null && item.getName().toLowerCase(Locale.ROOT).contains(text)) {
                        filteredModelList.add(item);
                    }
                }
            }
            return filteredModelList;
        } else {
            return null;
        }
    }

    @Override
    protected void injectDependencies() {
        DaggerBillAddProvidersComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    private void hideInputFromScreen(View view) {
        // Focus is cleared before the keyboard is hidden, so the next tap on the clear button
        // clears the text instead.
        if (view.hasFocus()) {
            view.clearFocus();
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void setupViews() {
        // Order matters: the extras must fill dataDash, and the view fields must be bound, before
        // setUpProvidersSelector reads dataDash, textError and searchText; the add button starts
        // hidden until something is selected.
        getBundledData();
        setActionButtonAdd(false);
        searchText = binding.searchView;
        searchButton = binding.toolbarSearch;
        textError = binding.textError;
        setUpProvidersSelector();
        binding.btnAdd.setOnClickListener(v -> {

            // Flattens the product ids of every queued item; items with [3,4] and [7] give
            // [3,4,7], and an item queued twice adds its ids twice.
            List<Integer> productId = new ArrayList<>();
            for (MenuItem menuItem : menuItemsToAdd) {
                if (menuItem.getProducts() != null && !menuItem.getProducts().isEmpty()) {
                    for (ProductsResponse productsResponse : menuItem.getProducts()) {
                        productId.add(productsResponse.getId());
                    }
                }
            }

            // If no product ids were collected, the screen closes as cancelled and sends no
            // request.
            if (!productId.isEmpty()) {
                // The outcome comes back through the LiveData observer set up in
                // setUpAddDashBoardData.
                repository.sendAddDashBoard(
                        new AddDashBoardRequest(getSessionInstance(), productId),
                        BillAddProvidersActivity.this
                );
            } else {
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }

        });
    }

    private void getBundledData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            suppliersList = extras.getParcelableArrayList("MENU_ITEMS_ADD_PROVIDER");
            if (suppliersList != null) {
                // Sorting by name before grouping lets addAlphabets see each first letter as one
                // run.
                suppliersList.sort((o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
                dataDash = addAlphabets(suppliersList);
            }

            // Read whether or not the provider list was present; onAddClickSupplier handles null.
            dashData = extras.getParcelableArrayList("DATA_DASHBOARD");
        }
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }

    @Override
    public void onAddClickSupplier(MenuItem item) {
        if (dashData != null && !dashData.isEmpty()) {
            // Only BP_OFFLINE items are checked. When the item's first product id equals the
            // productId of any dashboard entry, the item is not queued but the add button is still
            // shown; every other case queues the item.
            if (item.getType().equals("BP_OFFLINE")) {
                for (DashBoardDataResponse dataResponse : dashData) {
                    if (item.getProducts() != null && !item.getProducts().isEmpty() &&
                            item.getProducts().get(0).getId() == dataResponse.getProductId()) {
                        setActionButtonAdd(true);
                        return;
                    }
                }
            }
            menuItemsToAdd.add(item);
            setActionButtonAdd(true);
        } else {
            menuItemsToAdd.add(item);
            setActionButtonAdd(true);
        }
    }

    @Override
    public void onRemoveClickSupplier(MenuItem item) {
        // List.remove takes out one copy, and the button is hidden only once nothing is left
        // queued.
        menuItemsToAdd.remove(item);
        if (menuItemsToAdd.isEmpty())
            setActionButtonAdd(false);
    }

    private void setActionButtonAdd(boolean value) {
        if (value) {
            binding.btnAdd.setVisibility(View.VISIBLE);
        } else {
            binding.btnAdd.setVisibility(View.GONE);
        }
    }

    private void setUpAddDashBoardData() {
        repository.getAddDashBoardLiveData().observe(this, addDashBoardResponseResource -> {
            if (addDashBoardResponseResource != null) {
                // LOADING shows the progress indicator and ERROR hides it and shows the message in
                // a toast. SUCCESS with data closes with RESULT_OK, while SUCCESS with null data
                // does nothing. COMPLETED hides the progress indicator.
                if (addDashBoardResponseResource.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (addDashBoardResponseResource.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showErrorToast(addDashBoardResponseResource.getMessage());
                } else if (addDashBoardResponseResource.getState() == ResourceUtil.State.SUCCESS) {
                    AddDashBoardResponse data = addDashBoardResponseResource.getData();
                    if (data != null) {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                } else if (addDashBoardResponseResource.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    private void showErrorToast(String message) {
        // The application context lets the toast outlive this activity, which finishes on success.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
