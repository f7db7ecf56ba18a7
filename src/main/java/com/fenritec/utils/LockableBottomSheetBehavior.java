/*
 * Lets a bottom sheet be frozen and released at runtime. One flag, set by setLocked, is checked at
 * the start of each touch and nested-scroll callback below. While it is true, each callback skips
 * the parent's handling and reports that it took nothing. While it is false, every callback passes
 * straight to BottomSheetBehavior.
 */
package com.fenritec.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A BottomSheetBehavior that can be locked. While locked the sheet takes no drag, neither from a
 * touch on the sheet nor from a scroll or fling of the list inside it, so it moves only when the code
 * calls setState. Unlocked it behaves exactly like its parent.
 *
 * Set on a sheet from a layout with
 * app:layout_behavior="com.fenritec.utils.LockableBottomSheetBehavior".
 */
public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Read on every touch and nested-scroll event. It starts false, so a sheet declared in a
     * layout drags normally until setLocked(true) is called.
     */
    private boolean mLocked = false;

    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Changes nothing by itself: the sheet keeps its current state, and the flag only filters the
     * events that arrive afterwards.
     */
    public void setLocked(boolean locked) {
        mLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child,
                                         @NonNull MotionEvent event) {
        if (mLocked) {
            // Returning false leaves the touch to the sheet's children, so buttons and lists
            // inside it still get their taps.
            return false;
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child,
                                @NonNull MotionEvent event) {
        if (mLocked) {
            return false;
        }
        return super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                       @NonNull View directTargetChild, @NonNull View target,
                                       int axes, int type) {
        // Refusing the nested scroll here keeps the sheet out of that scroll, so the list inside
        // scrolls on its own.
        if (mLocked) {
            return false;
        }
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed,
                                  int type) {
        // Covers a lock set after a nested scroll was already accepted. Without this check, the
        // list's scroll would still move the sheet.
        if (!mLocked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                   @NonNull View target, int type) {
        // Skipping the parent here also skips its settling of the sheet into a state at the end of
        // a scroll.
        if (!mLocked) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                    @NonNull View target, float velocityX, float velocityY) {
        // False leaves the fling to the list inside instead of the sheet.
        if (mLocked) {
            return false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }
}
