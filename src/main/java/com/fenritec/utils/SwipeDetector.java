package com.fenritec.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Swipe-to-reveal row, used as the root of the swipeable list items (notifications, suppliers,
 * invoices, account entries). The first child is the action layer that stays behind (the delete
 * button), anchored to the right edge; the last child is the front layer that the user drags to the
 * left to uncover it. A release past half of the action layer, or a quick fling to the left, leaves
 * the row open; anything else slides it back closed.
 *
 * The lists also call open(true) and close(true) on their first row, a little after showing it, to
 * hint that rows can be swiped.
 *
 * With a single child there is nothing behind to uncover: the row takes no drag and open leaves it
 * where it is.
 */
public class SwipeDetector extends FrameLayout {

    /**
     * A release faster than this (in dp per second) opens or closes the row whatever its position.
     */
    private static final int FLING_VELOCITY_DP = 300;

    private final ViewDragHelper mDragHelper;
    private final float mFlingVelocity;

    /**
     * Left edge of the front layer when the row is closed, as the frame layout places it.
     */
    private int mClosedLeft = 0;
    /**
     * How far the front layer is moved from its closed place: 0 when closed, minus the width of the
     * action layer when open. Kept across layouts so a new layout pass does not close the row.
     */
    private int mFrontOffset = 0;

    public SwipeDetector(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeDetector(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        mFlingVelocity = FLING_VELOCITY_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Uncovers the action layer.
     *
     * @param animation true slides the front layer over, false moves it at once.
     */
    public void open(boolean animation) {
        moveFrontTo(mClosedLeft - getDragRange(), animation);
    }

    /**
     * Covers the action layer again.
     *
     * @param animation true slides the front layer back, false moves it at once.
     */
    public void close(boolean animation) {
        moveFrontTo(mClosedLeft, animation);
    }

    private void moveFrontTo(int left, boolean animation) {
        View front = getFrontView();
        if (front == null) {
            return;
        }
        if (animation) {
            if (mDragHelper.smoothSlideViewTo(front, left, front.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            mDragHelper.abort();
            front.offsetLeftAndRight(left - front.getLeft());
            mFrontOffset = left - mClosedLeft;
            invalidate();
        }
    }

    /**
     * The front layer is the last child. It is null when the layout has no children.
     */
    private View getFrontView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * The action layer is the first child, when there is one besides the front layer.
     */
    private View getBehindView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    /**
     * How far the front layer can move: the width of the action layer, or 0 without one.
     */
    private int getDragRange() {
        View behind = getBehindView();
        return behind == null ? 0 : behind.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View behind = getBehindView();
        if (behind != null) {
            // The action layer sits against the right edge, where the front layer uncovers it.
            int behindRight = getWidth() - getPaddingRight();
            behind.layout(behindRight - behind.getMeasuredWidth(), behind.getTop(), behindRight,
                    behind.getBottom());
        }
        View front = getFrontView();
        if (front != null) {
            mClosedLeft = front.getLeft();
            // The front layer keeps its place; a narrower action layer limits how far it stays out.
            mFrontOffset = Math.max(mFrontOffset, -getDragRange());
            front.offsetLeftAndRight(mFrontOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getDragRange() == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDragRange() == 0) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getFrontView() && getDragRange() > 0;
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            // The list must not scroll while a row is dragged sideways.
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getDragRange();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(mClosedLeft - getDragRange(), Math.min(left, mClosedLeft));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx,
                                          int dy) {
            mFrontOffset = left - mClosedLeft;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int range = getDragRange();
            boolean open;
            if (xvel <= -mFlingVelocity) {
                open = true;
            } else if (xvel >= mFlingVelocity) {
                open = false;
            } else {
                open = releasedChild.getLeft() - mClosedLeft < -range / 2;
            }
            int left = open ? mClosedLeft - range : mClosedLeft;
            if (mDragHelper.settleCapturedViewAt(left, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeDetector.this);
            }
        }
    }
}
