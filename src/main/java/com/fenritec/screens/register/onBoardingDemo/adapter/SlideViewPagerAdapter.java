/*
 * Supplies the five onboarding slides to a ViewPager, each a fresh inflation of one shared layout
 * filled with an image and a caption chosen by position. Pages are plain views, so the view itself
 * serves as the page key. instantiateItem adds it to the container and returns it,
 * isViewFromObject compares by identity, and destroyItem removes it again.
 */
package com.fenritec.screens.register.onBoardingDemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.fenritec.R;
import com.fenritec.databinding.FragmentStepOneDemoBinding;
import com.fenritec.utils.ExceptionHandler;

public class SlideViewPagerAdapter extends PagerAdapter {


    /**
     * Used only to resolve caption strings; layouts are inflated from the container's context.
     */
    Context ctx;

    public SlideViewPagerAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        // Fixed at five, matching the cases in instantiateItem and the five step dots of the
        // onboarding screen, so the pager never asks for another position.
        return 5;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added explicitly below; attaching here as well
        // would make that later addView fail, since the view would already have a parent.
        FragmentStepOneDemoBinding binding = FragmentStepOneDemoBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        ConstraintLayout slideLayout = binding.getRoot();

        switch (position) {
            case 0:
                // An image that fails to load is only logged, so the caption is still set and the
                // page is still shown.
                try {

                    binding.ivInfo.setImageResource(R.drawable.bus_demo);
                } catch (Exception e) {
                    ExceptionHandler.logD("Slide",e);

                }
                binding.tvInfo.setText(ctx.getResources().getString(R.string.demo_pay_info));
                break;
            case 1:

                try {
                    binding.ivInfo.setImageResource(R.drawable.parking_demo);
                } catch (Exception e) {
                    ExceptionHandler.logD("Slide",e);

                }
                binding.tvInfo.setText(ctx.getResources().getString(R.string.demo_parking_pay));
                break;
            case 2:

                try {
                    binding.ivInfo.setImageResource(R.drawable.rca_demo);
                } catch (Exception e) {
                    ExceptionHandler.logD("Slide",e);

                }
                binding.tvInfo.setText(ctx.getResources().getString(R.string.demo_rca_insurance));
                break;
            case 3:

                try {
                    binding.ivInfo.setImageResource(R.drawable.bill_demo);
                } catch (Exception e) {
                    ExceptionHandler.logD("Slide",e);

                }
                binding.tvInfo.setText(ctx.getResources().getString(R.string.demo_bill_pay));
                break;
            case 4:
                try {
                    binding.ivInfo.setImageResource(R.drawable.plane_demo);
                } catch (Exception e) {
                    ExceptionHandler.logD("Slide",e);

                }
                binding.tvInfo.setText(ctx.getResources().getString(R.string.demo_plane_pay));
                break;

        }

        // The ViewPager expects the page view to be inside the container before instantiateItem
        // returns it.
        container.addView(slideLayout);
        return slideLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((View) object);

    }
}
