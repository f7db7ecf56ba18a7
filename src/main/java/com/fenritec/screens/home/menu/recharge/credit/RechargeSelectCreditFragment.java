/*
 * Screen that lists recharge credit options for the phone number chosen earlier, and opens the
 * payment flow when one is picked. It gets its data from static fields of RechargeFragment:
 * mOptions, mPhone and mPicture are read, and the picked option is written back to mOption.
 * injectDependencies needs the root view from onCreateView. setupViews needs the injected EventBus
 * for the toolbar back action. It then builds the listener before showOptions creates the adapter,
 * because the first adapter takes whatever listener exists at that moment.
 */
package com.fenritec.screens.home.menu.recharge.credit;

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
import com.fenritec.api.response.ProductRechargeResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentRechargeSelectCreditBinding;
import com.fenritec.events.SetRechargeOnBackButtonEvent;
import com.fenritec.screens.home.menu.recharge.RechargeFragment;
import com.fenritec.screens.home.menu.recharge.adapter.RechargeSelectCreditRecyclerViewAdapter;
import com.fenritec.screens.home.navigator.RechargeNavigator;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.IntentStarter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RechargeSelectCreditFragment extends BaseFragment implements RechargeNavigator {

    private final static String TAG = "RechargeSelectCreditFragment";
    @Inject
    IntentStarter intentStarter;
    @Inject
    EventBus eventBus;
    RecyclerView mRecyclerView;
    private RechargeSelectCreditRecyclerViewAdapter mAdapter;
    TextView mTextViewPhone;
    TextView mTextViewSelectOption;
    RechargeSelectCreditRecyclerViewAdapter.RechargeSelectCreditAdapterListener mCreditAdapterListener;
    private FragmentRechargeSelectCreditBinding binding;
    private View view;

    @Override
    protected void injectDependencies() {
        // Uses the saved root view's context, so this works only after onCreateView has set view;
        // before that it throws a NullPointerException.
        DaggerRechargeSelectCreditComponent.builder()
                .appComponent(QrShop.get(view.getContext()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setupViews() {
        mRecyclerView = binding.recyclerViewSelectCredit;
        mTextViewPhone = binding.textViewPhone;
        mTextViewSelectOption = binding.textViewSelectOption;
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_home_optiuni_3));
        // Back is handled by posting an event on the injected bus, which the parent screen can
        // react to.
        binding.toolbar.setOnBackPressedListener(()-> eventBus.post(new SetRechargeOnBackButtonEvent()));

        setupRecyclerView();
    }

    @Override
    public void resetField() {

    }

    @Override
    public void setPhoneNr(String phone) {

    }

    @Override
    public void setupUI(View v) {

    }

    /**
     * Fills the phone text and the operator picture from RechargeFragment's static fields; any
     * failure is logged and the screen stays as it was.
     */
    private void setupDetails() {
        try {
            mTextViewPhone.setText(RechargeFragment.mPhone);
            setupOperatorDetails(RechargeFragment.mPicture);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    private void setupOperatorDetails(String pictureId) {
        mAdapter.setPictureId(pictureId);
    }

    private void setupRecyclerView() {
        try {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLayoutManager);
            // Turning off change animations stops rows from cross-fading when they are rebound. A
            // non-default animator would fail this cast and be caught and logged below.
            DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
            if (defaultItemAnimator != null) {
                defaultItemAnimator.setSupportsChangeAnimations(false);
            }

            // Stores the chosen option in RechargeFragment.mOption before the payment screen
            // opens, since switchRechargeSummary passes no option itself.
            mCreditAdapterListener = (holder, recharges) -> {
                RechargeFragment.mOption = recharges;
                switchRechargeSummary();
            };

            showOptions(RechargeFragment.mOptions);

        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * The first call creates the adapter with the current listener, and later calls replace its
     * data and attach it to the current list when needed. Exceptions are logged, not rethrown.
     */
    public void showOptions(List<ProductRechargeResponse> recharges) {
        try {

            if (mAdapter == null) {

                mAdapter = new RechargeSelectCreditRecyclerViewAdapter(getActivity(), recharges, mCreditAdapterListener);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.replaceData(recharges);
                // The adapter is set again only if the RecyclerView holds a different one, which
                // avoids resetting the list when it is already attached.
                if (mRecyclerView.getAdapter() != mAdapter) {
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            // The phone and picture are refreshed after every data change, so the adapter receives
            // the picture id after its items.
            setupDetails();

        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    protected void switchRechargeSummary() {
        // Opens the top-up payment screen; the option itself reaches that screen only through
        // RechargeFragment.mOption.
        intentStarter.goToTopUpActivityPayment(getActivity(), null, null, 0, false, 103);
    }
}
