/*
 * Shows a list of PpnItem choices for an international top-up and reacts when one is picked. The
 * options, the country code and the phone number come from static fields of
 * RechargeInternationalFragment, so that fragment must fill them before setupViews runs.
 * setupViews binds the views, prepares the RecyclerView and then calls showOptions, which creates
 * the adapter once and feeds it the item list. A selection either opens the payment screen or
 * posts a top-up event on the EventBus, depending on the list's type code.
 */
package com.fenritec.screens.home.menu.recharge.internationalTopUp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.model.PpnItem;
import com.fenritec.api.response.PpnItemsList;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentRechargeSelectCreditBinding;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.events.SetRechargeOnBackButtonEvent;
import com.fenritec.screens.home.menu.recharge.RechargeInternationalFragment;
import com.fenritec.screens.home.menu.recharge.adapter.BaseRechargeIntAdapter;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BaseRechargeSelectItemFragment extends BaseFragment implements BaseRechargeIntAdapter.RechargeSelectCreditAdapterListener {

    private static final String TAG = "BaseRechargeSelectItemFragment";

    private FragmentRechargeSelectCreditBinding binding;

    /**
     * Being static, this value is shared by every instance, so constructing any new fragment sets
     * it back to 0 for all of them.
     */
    public static int ContextLength;

    RecyclerView mRecyclerView;
    TextView mTextViewSelectOption;
    TextView mTextViewPhone;
    /**
     * Root of the inflated binding. injectDependencies and showOptions take their Context from it,
     * so they only work once onCreateView has assigned it.
     */
    private View view;

    @Inject
    IntentStarter intentStarter;
    @Inject
    EventBus eventBus;

    public BaseRechargeSelectItemFragment() {
        ContextLength = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRechargeSelectCreditBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupUI(View rootView) {
    }

    @Override
    protected void setupViews() {
        mRecyclerView = binding.recyclerViewSelectCredit;
        mTextViewPhone = binding.textViewPhone;
        mTextViewSelectOption = binding.textViewSelectOption;
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_home_optiuni_19));
        // Back is not handled here: pressing it posts SetRechargeOnBackButtonEvent, and whoever
        // subscribes decides where to go.
        binding.toolbar.setOnBackPressedListener(() -> eventBus.post(new SetRechargeOnBackButtonEvent()));

        // The layout manager is set before showOptions attaches the adapter. The list shown is
        // whatever RechargeInternationalFragment.ppnItemsList holds at this moment.
        setupRecyclerView();
        showOptions(RechargeInternationalFragment.ppnItemsList);
    }

    @Override
    protected void injectDependencies() {
        // Needs view to be non-null, because the AppComponent is looked up through
        // view.getContext(). intentStarter and eventBus stay null until this has run.
        DaggerBaseRechargeSelectComponent.builder()
                .appComponent(QrShop.get(view.getContext()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    private BaseRechargeIntAdapter mAdapter;

    @Override
    public void onItemSelected(BaseRechargeIntAdapter.ViewHolder holder, PpnItem response) {
        // Type 2 opens the payment screen with the picked item. Type 1 posts a top-up event with
        // the item's phone number and operator id plus the shared country code. Any other type
        // does nothing.
        if (RechargeInternationalFragment.ppnItemsList.getType() == 2) {
            switchRechargeSummary(response);
        } else if (RechargeInternationalFragment.ppnItemsList.getType() == 1) {
            eventBus.post(new DashBoardEvents.DashBoardEventIntRechargeTopUp(response.getPhoneNo(), RechargeInternationalFragment.CountryCode.getCountryCode(), response.getOperatorId()));
        }
    }

    public void showOptions(PpnItemsList response) {
        try {

            // The adapter is created only on the first call. Later calls reuse it and just animate
            // to the new list.
            if (mAdapter == null) {
                mAdapter = new BaseRechargeIntAdapter(view.getContext(), this);
                mRecyclerView.setAdapter(mAdapter);
            }

            // A null response or a null item list leaves the adapter's current rows in place.
            // setupDetails still runs, so the phone text is refreshed either way.
            if (response != null && response.getPpnItemList() != null) {
                mAdapter.animateTo(response.getPpnItemList());
            }

            setupDetails(response);

        } catch (Exception ex) {
            // Any exception is only logged, so a failure part-way leaves the screen partly filled
            // and is not passed on to the caller.
            ExceptionHandler.logD(TAG, ex);
        }
    }

    private void setupRecyclerView() {
        try {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(manager);

            // Switching off change animations stops a rebound row from cross-fading. The cast
            // assumes the animator is a DefaultItemAnimator.
            if (mRecyclerView.getItemAnimator() != null) {
                ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    private void setupDetails(PpnItemsList response) {
        try {
            // The title is set only when a response exists. The phone text is always taken from
            // RechargeInternationalFragment.mPhone.
            if (response != null) {
                mTextViewSelectOption.setText(response.getTitle());
            }

            mTextViewPhone.setText(RechargeInternationalFragment.mPhone);

        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    public void setPpnItems(PpnItemsList response) {
        // The list is stored in the shared static field first, so a later onItemSelected reads the
        // type of this same list.
        RechargeInternationalFragment.ppnItemsList = response;
        showOptions(response);
    }

    protected void switchRechargeSummary(PpnItem event) {
        // Hands the picked item to IntentStarter's top-up payment route. The other arguments are
        // fixed for this screen.
        intentStarter.goToTopUpActivityPayment(getActivity(), event, null, 1, false, 103);
    }


}
