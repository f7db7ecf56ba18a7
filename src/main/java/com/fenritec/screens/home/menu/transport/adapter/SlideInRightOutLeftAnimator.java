/*
 * Slides added rows up from below and removed rows out to the left, each over 250 ms, and leaves
 * moves and changes to DefaultItemAnimator. Each custom animation ends by dispatching its finish
 * callback and zeroing the translation, so recycled views start unshifted.
 */
package com.fenritec.screens.home.menu.transport.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Animation for the RecyclerView
 */
public class SlideInRightOutLeftAnimator extends DefaultItemAnimator {

    private final int duration = 250;

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {

        // Starts the row one root-view height below its place, then animates it back to zero.
        holder.itemView.setTranslationY(holder.itemView.getRootView().getHeight());
        holder.itemView.animate().translationY(0).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // RecyclerView treats the add as still running until this is dispatched.
                dispatchAddFinished(holder);
                holder.itemView.setTranslationY(0);
            }
        }).start();
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        return super.animateMove(holder, fromX, fromY, toX, toY);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        // Slides the row left by the full root-view width.
        holder.itemView.animate().translationX(-holder.itemView.getRootView().getWidth()).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchRemoveFinished(holder);
                holder.itemView.setTranslationX(0);
            }
        }).start();
        return true;
    }

    @Override
    public void onAnimationFinished(@NonNull RecyclerView.ViewHolder viewHolder) {
        super.onAnimationFinished(viewHolder);
        viewHolder.itemView.setTranslationY(0);
        viewHolder.itemView.setTranslationX(0);
    }
}
