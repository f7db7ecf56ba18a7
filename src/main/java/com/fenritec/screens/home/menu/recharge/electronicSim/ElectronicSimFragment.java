/*
 * Lets the user pick a country from a searchable list and then one of that country's eSIM offers,
 * which is handed on to a payment screen. A single RecyclerView alternates between a country
 * adapter and an offers adapter, and switchAdapterView flips isUsingFirstAdapter on each call.
 * Selecting a country stores its logo and ISO code and asks the repository for offers. The
 * LiveData observer registered in onViewCreated stamps those values onto each returned bundle and
 * switches to the offers list. Both lists live in static fields shared by every instance.
 */
package com.fenritec.screens.home.menu.recharge.electronicSim;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenritec.R;
import com.fenritec.api.request.EsimOfferRequest;
import com.fenritec.api.response.EsimBundle;
import com.fenritec.api.response.EsimCountryResponse;
import com.fenritec.api.response.EsimOfferResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.ActivityViewParkingPlacesBinding;
import com.fenritec.events.SetMenuOnBackButtonEvent;
import com.fenritec.events.SetRechargeOnBackButtonEvent;
import com.fenritec.repository.OffersEsimRepository;
import com.fenritec.screens.home.menu.recharge.adapter.EsimOffersAdapter;
import com.fenritec.screens.home.menu.recharge.adapter.SelectEsimCountryAdapter;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.CustomToolbar;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ElectronicSimFragment extends BaseFragment implements
        CustomToolbar.OnSearchButtonPressedListener,
        SelectEsimCountryAdapter.OnItemSelected,
        EsimOffersAdapter.OnClickCountry {

    private static final String TAG = "ElectronicSimFragment";
    @Inject
    OffersEsimRepository repository;
    @Inject
    EventBus eventBus;
    /**
     * Static and shared across instances. setUpRecyclerViewCountry reads it, but this class never
     * assigns it, so it must be filled before the country list is set up.
     */
    public static List<EsimCountryResponse> countriesList;
    @Inject
    IntentStarter intentStarter;
    /**
     * Static, so it outlives the fragment. It is replaced on each successful offers response and
     * cleared when the country list is shown again.
     */
    public static List<EsimBundle> offersListItem;
    private InputMethodManager inputMethodManager;
    private SelectEsimCountryAdapter countriesSelectorAdapter;
    private EsimOffersAdapter offersSelectorAdapter;
    private View mFragmentView;
    private ActivityViewParkingPlacesBinding binding;
    /**
     * True means the next switchAdapterView call shows countries, and false means it shows offers.
     */
    private boolean isUsingFirstAdapter = true;
    /**
     * Set by onSelectedItem before the offers request, then copied onto every bundle of the
     * response.
     */
    private String logoCountry;
    private String isoCountry;

    /**
     * Set up the search bar, or close it if it is currently open
     */
    private void configSearchView() {
        // A visible search icon means search is already set up, so only an open search bar is
        // closed. Otherwise the listener is registered and the field is reset to an empty,
        // unfocused hint.
        if (binding.toolbar.getSearchIcon().getVisibility() == View.VISIBLE) {
            if (binding.toolbar.getToolbarSearchView() != null &&
                    binding.toolbar.getToolbarSearchView().getVisibility() == View.VISIBLE) {
                hideInputFromScreen(binding.toolbar.getSearchView());
                binding.toolbar.revealToolbar(binding.toolbar.getToolbarSearchView(), false);
            }
        } else {
            binding.toolbar.setOnSearchButtonPressedListener(this);
            binding.toolbar.getSearchView().setHint(getResources().getString(R.string.search_generic));
            binding.toolbar.getSearchView().setText("");
            binding.toolbar.getSearchView().clearFocus();
        }
    }

    /**
     * method used to dismiss virtual keyboard
     *
     * @param view the view whose window holds the virtual keyboard
     */
    private void hideInputFromScreen(View view) {
        view.clearFocus();
        // Null when the fragment had no activity at onCreateView, and focus is still cleared in
        // that case.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Observe the eSIM offers for the selected country
     */
    private void setOffersRepo() {
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
        repository.getEsimOffersLiveData().observe(getViewLifecycleOwner(), resourceUtil -> {
            if (resourceUtil != null) {

                if (resourceUtil.getState() == ResourceUtil.State.LOADING) {
                    showProgress();
                } else if (resourceUtil.getState() == ResourceUtil.State.ERROR) {
                    hideProgress();
                    showAlertDialog("", resourceUtil.getMessage(), null);
                } else if (resourceUtil.getState() == ResourceUtil.State.SUCCESS) {
                    EsimOfferResponse responseOffers = (EsimOfferResponse) resourceUtil.getData();
                    if (responseOffers != null) {
                        if ((responseOffers.getBundles() != null) &&
                                (!responseOffers.getBundles().isEmpty())) {

                            offersListItem = responseOffers.getBundles();
                            // Each bundle gets the logo and ISO stored by onSelectedItem, so with
                            // ISO "FR" selected every bundle gets setIso("FR"). The switch that
                            // follows shows offers, because the flag is false after the country
                            // list was set up.
                            for (EsimBundle item : offersListItem){
                                item.setLogo(getLogoCountry());
                                item.setIso(getIsoCountry());
                            }
                            switchAdapterView();
                        } else {
                            showAlertDialog("", getResources().getString(R.string.response_came_empty_from_server), null);
                        }
                    } else {
                        // A null response body shows the no-internet text, not the empty-response
                        // text.
                        showAlertDialog("",
                                getResources().getString(R.string.dialog_no_internet_titlu), null);
                    }
                } else if (resourceUtil.getState() == ResourceUtil.State.COMPLETED) {
                    hideProgress();
                }
            }
        });
    }

    private void setRecyclerLayout() {
        // Uses mFragmentView, so it only works after onCreateView has run.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(mFragmentView.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.parkingRecyclerview.setLayoutManager(layoutManager);
    }

    private void setUpRecyclerViewCountry() {
        countriesSelectorAdapter = new SelectEsimCountryAdapter(mFragmentView.getContext());
        countriesSelectorAdapter.setObjectList(countriesList);
        countriesSelectorAdapter.setmListener(this);
        // The adapter is attached through post, so it happens on a later turn of the main thread's
        // message queue rather than during this call.
        binding.parkingRecyclerview.post(() ->
                binding.parkingRecyclerview.setAdapter(countriesSelectorAdapter));
    }

    private void setUpRecyclerViewOffers() {
        // Passes this fragment as the click listener, so a tapped offer arrives in
        // onSelectedCountry.
        offersSelectorAdapter = new EsimOffersAdapter(mFragmentView.getContext(), this);
        offersSelectorAdapter.setObjectList(offersListItem);
        binding.parkingRecyclerview.post(() ->
                binding.parkingRecyclerview.setAdapter(offersSelectorAdapter));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void injectDependencies() {
        // Reads the context from mFragmentView, so onCreateView must have run first. Each call
        // builds a new component and, with it, a new OffersEsimRepository.
        DaggerElectronicSimComponent.builder()
                .appComponent(QrShop.get(mFragmentView.getContext()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExceptionHandler.logD(TAG, "onCreate()");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityViewParkingPlacesBinding.inflate(inflater, container, false);
        mFragmentView = binding.getRoot();
        if (getActivity() != null) {
            // Stays null if the fragment has no activity yet, and the keyboard helpers check for
            // that.
            inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return mFragmentView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skipped when injection never set the repository.
        if (repository != null) {
            repository.releaseSubscriptions(getViewLifecycleOwner());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        // An exception thrown by the superclass's onPause is logged and swallowed instead of
        // reaching the caller.
        try {
            super.onPause();

        } catch (Exception error) {
            ExceptionHandler.logD(TAG, error);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSearchButtonPressed() {
        // Focuses the field and shows the keyboard before the search bar is revealed.
        binding.toolbar.getSearchView().requestFocus();
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(binding.toolbar.getSearchView(), 0);
        }
        binding.toolbar.revealToolbar(binding.toolbar.getToolbarSearchView(), true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSelectedCountry(EsimBundle response) {
        // Receives the bundle tapped in the offers list and passes it to intentStarter with a null
        // second argument and the fixed values 2, false and 103. getActivity() is null if the
        // fragment is detached.
        intentStarter.goToTopUpActivityPayment(getActivity(), null,
                response, 2,
                false, 103);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSelectedItem(EsimCountryResponse country) {
        // Logo and ISO are stored before the request so the observer can copy them onto the
        // bundles that come back. The request pairs the ISO code with the session from
        // getSessionInstance.
        setLogoCountry(country.getLogo());
        setIsoCountry(country.getIso());
        repository.getOffersEsim(mFragmentView.getContext(),
                new EsimOfferRequest(country.getIso(), getSessionInstance()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the offers observer once per created view. When an event bus was injected, it
        // then posts SetMenuOnBackButtonEvent.
        setOffersRepo();

        if (eventBus != null) {
            eventBus.post(new SetMenuOnBackButtonEvent());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setupUI(View view) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setupViews() {
        // Uses binding, so it must run after onCreateView.
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_home_optiuni_20));
        // Back first closes an open search bar, and only when none is open does it post
        // SetRechargeOnBackButtonEvent.
        binding.toolbar.setOnBackButtonPressedListener(() -> {
            if (binding.toolbar.getToolbarSearchView() != null &&
                    binding.toolbar.getToolbarSearchView().getVisibility() == View.VISIBLE) {
                hideInputFromScreen(binding.toolbar.getSearchView());
                binding.toolbar.revealToolbar(binding.toolbar.getToolbarSearchView(), false);
            } else {
                eventBus.post(new SetRechargeOnBackButtonEvent());
            }
        });
        binding.toolbar.getSearchView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the country adapter is filtered. Nothing happens before it exists, and
                // typing while offers are shown still filters it.
                if (s != null && countriesSelectorAdapter != null) {
                    countriesSelectorAdapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        setRecyclerLayout();
        // On the first call the flag is true, so the country list is shown and the flag becomes
        // false.
        switchAdapterView();

    }


    public void switchAdapterView() {
        // The keyboard is dismissed on every switch. The countries branch configures search and
        // drops old offers, and the offers branch hides search.
        hideInputFromScreen(binding.toolbar.getSearchView());
        if (isUsingFirstAdapter) {
            configSearchView();
            setUpRecyclerViewCountry();
            if (offersListItem != null) {
                // Empties the previous country's offers before a new selection loads.
                offersListItem.clear();
            }
        } else {
            binding.toolbar.hideSearch();
            setUpRecyclerViewOffers();
        }
        // Flipped after each swap, so successive calls alternate: countries, offers, countries.
        isUsingFirstAdapter = !isUsingFirstAdapter;
    }


    public String getIsoCountry() {
        return isoCountry;
    }

    public void setIsoCountry(String isoCountry) {
        this.isoCountry = isoCountry;
    }


    public String getLogoCountry() {
        return logoCountry;
    }

    public void setLogoCountry(String logoCountry) {
        this.logoCountry = logoCountry;
    }
}
