/*
 * Shows a list of FAQ entries, either the general list or a context list for a "faqID" passed in
 * the launching intent. onCreate inflates the layout and subscribes to the repository's two
 * LiveData streams. setupViews builds the RecyclerView adapter and then sends one of the two
 * requests. Each stream reports LOADING, ERROR, SUCCESS or COMPLETED states that drive the
 * progress indicator, alerts and the adapter's contents. The repository must be injected before
 * onCreate calls setFaqRepo, and faqItemAdapter must exist before any SUCCESS arrives, or these
 * calls throw NullPointerException.
 */
package com.fenritec.screens.home.settings.help;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.QRShopApiService;
import com.fenritec.api.model.FaqItem;
import com.fenritec.api.model.Session;
import com.fenritec.api.request.QrUtilsRequest;
import com.fenritec.api.response.FaqResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityFaqBinding;
import com.fenritec.repository.FaqRepository;
import com.fenritec.screens.home.settings.help.faq.DaggerFaqComponent;
import com.fenritec.screens.home.settings.help.faq.FaqItemAdapter;
import com.fenritec.utils.ResourceUtil;

import java.util.List;

import javax.inject.Inject;

public class HelpActivity extends BaseActivity {

    /**
     * Empty by default; setupViews sends the general FAQ request while it stays empty and the
     * context request otherwise.
     */
    public String mFaqID = "";

    private ActivityFaqBinding binding;

    RecyclerView faqRecyclerView;
    private FaqItemAdapter faqItemAdapter;

    /**
     * Source of both LiveData streams and target of both requests; onDestroy hands this activity
     * back to it through releaseSubscriptions.
     */
    @Inject
    FaqRepository repository;
    @Inject
    QRShopApiService retrofitTransportTickets;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaqBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
        // observe is tied to this activity's lifecycle, so each observer only delivers while the
        // activity is active and is removed when it is destroyed.
        setFaqRepo();
        setFaqContextRepo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        repository.releaseSubscriptions(this);
    }

    private void sendFaqRequest(Session session) {
        repository.faqRequest(this,session);
    }
    private void sendFaqContextRequest (QrUtilsRequest request) {repository.faqContextRequest(this,request);}

    private void setFaqRepo() {
        // A null emission is ignored. SUCCESS does not hide progress, so the spinner goes away
        // only on ERROR or a later COMPLETED state.
        repository.getFaqLiveData().observe(this, response -> {
            if (response == null) {
                return;
            }
            if (response.getState() == ResourceUtil.State.LOADING) {
                showProgress();
            } else if (response.getState() == ResourceUtil.State.ERROR) {
                hideProgress();
                showAlertDialog("",response.getMessage(),null);
            } else if (response.getState() == ResourceUtil.State.SUCCESS) {
                FaqResponse faqResponse = response.getData();
                if (faqResponse != null) {
                    // Uses the adapter created in setupRecyclerView; updateFaqItems replaces the
                    // whole list.
                    faqItemAdapter.updateFaqItems(faqResponse.getFaqItemList());
                } else {
                    // A SUCCESS state that carries no payload is reported with the no-internet
                    // dialog text.
                    showAlertDialog ("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                }
            } else if (response.getState() == ResourceUtil.State.COMPLETED) {
                hideProgress();
            }
        });
    }

    private void setFaqContextRepo() {
        // Same state handling as setFaqRepo, except the first returned item is opened on arrival.
        repository.getFaqContextLiveData().observe(this, response -> {
            if (response == null) {
                return;
            }
            if (response.getState() == ResourceUtil.State.LOADING) {
                showProgress();
            } else if (response.getState() == ResourceUtil.State.ERROR) {
                hideProgress();
                showAlertDialog("",response.getMessage(),null);
            } else if (response.getState() == ResourceUtil.State.SUCCESS) {
                FaqResponse faqResponse = response.getData();
                if (faqResponse != null) {
                    List<FaqItem> itemList = faqResponse.getFaqItemList();
                    // the first item of a context FAQ starts expanded
                    if (!itemList.isEmpty()) {
                        // The flag and positionSelected must be set together: onBindViewHolder
                        // expands only positionSelected and clears the flag on every other row.
                        // With three items, row 0 binds expanded and rows 1 and 2 bind collapsed.
                        itemList.get(0).toggleIsDetailsVisible();
                        faqItemAdapter.positionSelected = 0;
                    }
                    faqItemAdapter.updateFaqItems(itemList);
                } else {
                    showAlertDialog ("", getResources().getString(R.string.dialog_no_internet_titlu), null);
                }
            } else if (response.getState() == ResourceUtil.State.COMPLETED) {
                hideProgress();
            }
        });
    }

    private void setupRecyclerView() {
        // create a new LayoutManager object
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL, false);

        faqItemAdapter = new FaqItemAdapter(this);
        faqRecyclerView.setLayoutManager(linearLayoutManager);
        faqRecyclerView.setAdapter(faqItemAdapter);
    }
    @Override
    protected void setupViews() {
        // The extra is read only when present, so mFaqID keeps its empty default otherwise.
        if (getIntent().hasExtra("faqID")) mFaqID=getIntent().getStringExtra("faqID");
        binding.toolbar.setOnBackPressedListener(this::finish);
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_help_prima_optiune));

        // The adapter is created here, after the observers from onCreate are registered, so a
        // SUCCESS before this point would hit a null adapter.
        faqRecyclerView = binding.faqRecyclerview;
        setupRecyclerView();

        // For example, faqID "12" sends a QrUtilsRequest built from "12" and the current session;
        // no extra sends the plain session.
        if (mFaqID.isEmpty()) sendFaqRequest(getSessionInstance());
        else sendFaqContextRequest(new QrUtilsRequest(mFaqID,getSessionInstance()));
    }

    @Override
    protected void injectDependencies() {
        // Builds the FAQ component from the application's two components and fills repository and
        // retrofitTransportTickets on this instance.
        DaggerFaqComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .appComponentRepo(QrShop.getAppComponentRepo())
                .build().inject(this);
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        // Returns false to the base class hook, so this screen opts out of the inactivity timer.
        return false;
    }
}
