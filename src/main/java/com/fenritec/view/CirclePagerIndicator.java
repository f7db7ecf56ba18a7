/*
 * Draws a row of page dots under a horizontal RecyclerView. getItemOffsets reserves a strip at the
 * bottom of each item, and onDrawOver, which runs after the items are drawn, centres the row in
 * that strip. Each adapter item gets an outlined dot in the inactive colour. One filled dot in the
 * active colour is then painted over the slot of the first visible item, moved one slot right once
 * that item is scrolled half or more out of view.
 */
package com.fenritec.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CirclePagerIndicator extends RecyclerView.ItemDecoration {
    private final float mIndicatorHeight;
    private final float mIndicatorItemLength;
    private final float mIndicatorItemPadding;

    private final Interpolator mInterpolator;

    private final Paint mPaint;
    private final Paint mPaint2;

    /**
     * Pixels per dp, read once from the system resources. Example: density 2 makes the strip 24
     * px, each dot 16 px wide and each gap 8 px.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private int colorActive = Color.parseColor("#8593A2");
    private int colorInactive = Color.parseColor("#8892A1");


    /**
     * Non-null strings go to Color.parseColor, which throws IllegalArgumentException on text it
     * cannot parse, so construction fails on a bad colour.
     */
    public CirclePagerIndicator(String colorActiveStr, String colorInactiveStr) {
        mIndicatorHeight = Math.round(DP * 12);
        mIndicatorItemLength = Math.round(DP * 8);
        mIndicatorItemPadding = Math.round(DP * 4);
        mInterpolator = new AccelerateDecelerateInterpolator();
        mPaint = new Paint();
        mPaint2 = new Paint();
        if (colorActiveStr != null) {
            colorActive = Color.parseColor(colorActiveStr);
        }
        if (colorInactiveStr != null) {
            colorInactive = Color.parseColor(colorInactiveStr);
        }

        mPaint.setStrokeWidth(Math.round(DP * 8));
        // mPaint fills the active dot; mPaint2 strokes the 1 dp outline of each inactive dot.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint2.setStrokeWidth(Math.round(DP * 1));
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adds the indicator strip below each item so the dots have their own space.
        outRect.bottom = (int) mIndicatorHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = Math.round(mIndicatorItemLength * itemCount);
        // Gaps sit only between dots, so there are itemCount - 1 of them; max keeps this at 0 for
        // an empty adapter.
        float paddingBetweenItems = Math.round(Math.max(0, itemCount - 1) * mIndicatorItemPadding);
        float indicatorTotalWidth = Math.round(totalLength + paddingBetweenItems);
        // Example at density 2 with 3 items in a 1080 px wide list: 48 px of dots plus 16 px of
        // gaps is 64 px, so the start is (1080 - 64) / 2 = 508.
        float indicatorStartX = Math.round((parent.getWidth() - indicatorTotalWidth) / 2F);

        // center vertically in the allotted space
        float indicatorPosY = Math.round(parent.getHeight() - mIndicatorHeight / 2F);

        // Outlines are drawn first so the active dot paints over its slot.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        if (activeChild == null) {
            return;
        }
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();
        // on swipe the active item will be positioned from [-width, 0]
        // the offset is rounded to a whole page before interpolation
        float progress = mInterpolator.getInterpolation(Math.round(left * -1 / (float) width));

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress);
    }

    private void drawHighlights(Canvas c, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress) {
        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        mPaint.setColor(colorActive);

        // Dot centres are a whole itemWidth apart, the same centres the outlines use.
        float highlightStart = indicatorStartX + itemWidth * highlightPosition;
        if (progress == 0F) {
            c.drawCircle(highlightStart, indicatorPosY, mIndicatorItemLength / 2, mPaint);
        } else {
            float optimePos = highlightStart + itemWidth * progress;
            c.drawCircle(optimePos, indicatorPosY, mIndicatorItemLength / 2, mPaint);
        }
    }

    private void drawInactiveIndicators(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {

        mPaint2.setColor(colorInactive);

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        float start = indicatorStartX;
        // Each outline has a radius of half the dot length and is centred one itemWidth after the
        // previous one.
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2, mPaint2);
            start += itemWidth;
        }
    }
}
