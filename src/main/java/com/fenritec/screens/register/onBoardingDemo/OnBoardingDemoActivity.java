/*
 * Shows a five-page onboarding slideshow with a step indicator, then sends the user on to login or
 * registration. setupViews reads the binding inflated in onCreate, so it must run after onCreate;
 * it wires the pager, adapter, buttons and page listener. The current page lives in
 * positionSelected, which only the page-change listener updates. Continue reads it to advance and
 * setDots mirrors it, while Skip, or Continue on the last page, ends in onSkip.
 */
package com.fenritec.screens.register.onBoardingDemo;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityDemoOnBoadingBinding;
import com.fenritec.databinding.CustomOnBoardingStepsBinding;
import com.fenritec.prefs.PrefsManager;
import com.fenritec.screens.register.onBoardingDemo.adapter.SlideViewPagerAdapter;
import com.fenritec.utils.IntentStarter;

import javax.inject.Inject;

public class OnBoardingDemoActivity extends BaseActivity {


    /**
     * Static, so the reference is shared across instances and outlives the activity unless
     * onDestroy clears it.
     */
    public static ViewPager viewPager;
    private ActivityDemoOnBoadingBinding binding;
    private CustomOnBoardingStepsBinding progressView;
    private int positionSelected = 0;
    @Inject
    IntentStarter intentStarter;

    @Override
    protected void injectDependencies() {
        DaggerOnBoardingDemoComponent.builder()
                .appComponent(QrShop.get(this).getAppComponent())
                .build()
                .inject(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityDemoOnBoadingBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());

    }

    /**
     * Highlights exactly one of the five step views for positions 0 to 4. For example, position 2
     * selects step3 and clears the rest. Any other position leaves the indicator unchanged.
     */
    private void setDots(int position) {
        switch (position) {


            case 0:
                progressView.step1.setSelected(true);
                progressView.step2.setSelected(false);
                progressView.step3.setSelected(false);
                progressView.step4.setSelected(false);
                progressView.step5.setSelected(false);
                break;
            case 1:
                progressView.step1.setSelected(false);
                progressView.step2.setSelected(true);
                progressView.step3.setSelected(false);
                progressView.step4.setSelected(false);
                progressView.step5.setSelected(false);

                break;
            case 2:
                progressView.step1.setSelected(false);
                progressView.step2.setSelected(false);
                progressView.step3.setSelected(true);
                progressView.step4.setSelected(false);
                progressView.step5.setSelected(false);
                break;
            case 3:
                progressView.step1.setSelected(false);
                progressView.step2.setSelected(false);
                progressView.step3.setSelected(false);
                progressView.step4.setSelected(true);
                progressView.step5.setSelected(false);
                break;
            case 4:
                progressView.step1.setSelected(false);
                progressView.step2.setSelected(false);
                progressView.step3.setSelected(false);
                progressView.step4.setSelected(false);
                progressView.step5.setSelected(true);
                break;


        }
    }

    /**
     * Goes to login only when every stored condition holds: not the first launch, a non-empty
     * seed, a non-empty editable phone key, and the user-aborted-boarding flag set. Otherwise it
     * goes to registration. Both paths finish this activity.
     */
    public void onSkip() {
        if (!PrefsManager.getInstance(this).isFirstLaunch() &&
                !PrefsManager.getInstance(this).getSeed().isEmpty() &&
                !PrefsManager.getInstance(this).getKeyPhoneEditable().isEmpty() &&
                PrefsManager.getInstance(this).isUserAbortedBoarding()) {
            intentStarter.gotoLoginActivity(this, false);
            finish();
        } else {
            intentStarter.gotoRegisterActivity(this, false);
            finish();
        }


    }

    @Override
    protected void setupViews() {

        OnBoardingDemoActivity.viewPager = binding.viewpager;
        progressView = binding.progressView;

        // Marks the first dot before the pager reports any page, since the listener is added later
        // and is not called for the initial item.
        setDots(positionSelected);

        // Continue advances from the page the listener recorded. For example, from page 2 it
        // requests page 3, whose selection callback then updates positionSelected and the dots. On
        // the last page it calls onSkip.
        binding.btnContinue.setOnClickListener(v -> {
            if (positionSelected == 4) {

                onSkip();
            }
            viewPager.setCurrentItem(positionSelected + 1);
        });
        binding.skip.setOnClickListener(v -> {
            onSkip();
        });
        SlideViewPagerAdapter adapter = new SlideViewPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                positionSelected = position;
                setDots(positionSelected);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the shared static only if it still points at this activity's pager, so a newer
        // instance's pager is not dropped.
        if (binding != null && viewPager == binding.viewpager) {
            viewPager = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }
}
