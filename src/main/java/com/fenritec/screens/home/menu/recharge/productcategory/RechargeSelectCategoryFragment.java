/*
 * Lists the product categories for a mobile recharge and, when one is tapped, records it and opens
 * the credit selection screen. The category list, phone number and picture are read from static
 * fields of RechargeFragment. A tap writes the chosen category and its products back there for the
 * next screen to use. setupViews binds the views and calls setupRecyclerView, which creates the
 * tap listener before the first showOptions, so the adapter is built with it. Exceptions in each
 * step are logged and swallowed.
 */
package com.fenritec.screens.home.menu.recharge.productcategory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.response.ProviderRechargeResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentRechargeSelectCategoryBinding;
import com.fenritec.events.SetRechargeOnBackButtonEvent;
import com.fenritec.screens.home.menu.recharge.RechargeFragment;
import com.fenritec.screens.home.menu.recharge.adapter.RechargeSelectCategoryRecyclerViewAdapter;
import com.fenritec.screens.home.menu.recharge.credit.RechargeSelectCreditFragment;
import com.fenritec.screens.home.navigator.RechargeNavigator;
import com.fenritec.utils.ExceptionHandler;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RechargeSelectCategoryFragment extends BaseFragment implements RechargeNavigator {

    private static final String TAG = "RechargeSelectCategoryFragment";

    private FragmentRechargeSelectCategoryBinding binding;

    RecyclerView mRecyclerView;
    TextView mTextViewPhone;

    /**
     * Root of the binding. injectDependencies, setupRecyclerView and switchRechargeOptionsFragment
     * take their Context from it, so they need onCreateView to have run.
     */
    private View view;

    @Inject
    EventBus eventBus;

    public RechargeSelectCategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRechargeSelectCategoryBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        mTextViewPhone = binding.textViewPhone;
        mRecyclerView = binding.recyclerViewSelectCredit;
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_home_optiuni_3));
        // Back posts SetRechargeOnBackButtonEvent instead of popping anything here; the subscriber
        // decides the navigation.
        binding.toolbar.setOnBackPressedListener(() -> eventBus.post(new SetRechargeOnBackButtonEvent()));

        setupRecyclerView();
    }

    @Override
    protected void injectDependencies() {
        DaggerRechargeSelectCategoryComponent.builder()
                .appComponent(QrShop.get(view.getContext()).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build()
                .inject(this);
    }

    private RechargeSelectCategoryRecyclerViewAdapter mAdapter;

    /**
     * Assigned in setupRecyclerView. The adapter receives whatever this holds when it is created,
     * so it must be set before the first showOptions call.
     */
    RechargeSelectCategoryRecyclerViewAdapter.RechargeSelectCreditAdapterListener mCreditAdapterListener;

    @Override
    public void resetField() {

    }

    public void showOptions(List<ProviderRechargeResponse> response) {
        try {

            // On the first call the adapter is built from RechargeFragment.mCategories, not from
            // the response argument. Later calls replace its data with the response.
            if (mAdapter == null) {
                mAdapter = new RechargeSelectCategoryRecyclerViewAdapter(getActivity(), RechargeFragment.mCategories, mCreditAdapterListener);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.replaceData(response);
            }

            // Runs after the adapter exists, because setupDetails passes the picture to mAdapter.
            setupDetails();
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    private void setupRecyclerView() {
        try {
            LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
            mRecyclerView.setLayoutManager(manager);

            // The tapped category and its product list are stored in RechargeFragment before
            // navigating, so the credit fragment can read them there.
            mCreditAdapterListener = (holder, item) -> {
                RechargeFragment.mCategory = item;
                RechargeFragment.mOptions = RechargeFragment.mCategory.getProducts();
                switchRechargeOptionsFragment();
            };

            // The first fill uses the static category list, once the listener above is ready.
            showOptions(RechargeFragment.mCategories);
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    protected void switchRechargeOptionsFragment() {
        try {
            // Replaces the content of frameContent with the credit fragment under the tag
            // "RechargeOption" and adds the transaction to the back stack, so Back returns to this
            // list. The cast needs the view's Context to be an AppCompatActivity; otherwise the
            // ClassCastException is only logged.
            RechargeSelectCreditFragment fragment = new RechargeSelectCreditFragment();
            ((AppCompatActivity) view.getContext()).getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frameContent, fragment,
                            "RechargeOption")
                    .addToBackStack(null)
                    .commit();
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    @Override
    public void setPhoneNr(String response) {

    }

    public void setupDetails() {
        try {
            // Both the phone text and the operator picture come from static fields of
            // RechargeFragment.
            mTextViewPhone.setText(RechargeFragment.mPhone);

            String mPictureStr = RechargeFragment.mPicture;
            setupOperatorDetails(mPictureStr);
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    private void setupOperatorDetails(String str) {

        // Relies on showOptions having created mAdapter. Its only caller, setupDetails, catches
        // any exception thrown here.
        mAdapter.setPictureId(str);


    }

}
