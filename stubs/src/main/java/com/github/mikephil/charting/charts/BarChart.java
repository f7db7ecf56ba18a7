// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API), which no registry serves.
// Only the members that the history charts (screens/home/history, HistoryChartsViewBinding) call,
// plus what the small renderers of this stand-in need.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/** Draws each entry as a bar from zero to its value, with its value text above it. */
public class BarChart extends BarLineChartBase<BarData> {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getXRangeExtra() {
        // Always widens the x range by half a bar on each side, which the library does only after
        // setFitBars(true); by default the library's bar chart keeps the x range at the data's own
        // minimum and maximum.
        return mData.getBarWidth() / 2f;
    }

    private void barRect(BarEntry e, float barWidth) {
        float top = toPxY(Math.max(e.getY(), 0f) * mPhaseY);
        float bottom = toPxY(Math.min(e.getY(), 0f) * mPhaseY);
        mBarRect.set(toPxX(e.getX() - barWidth / 2f), top, toPxX(e.getX() + barWidth / 2f), bottom);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float barWidth = mData.getBarWidth();
        mBarPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                barRect(e, barWidth);
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(mBarRect, mBarPaint);
                if (set.getBarBorderWidth() > 0f) {
                    mBorderPaint.setColor(set.getBarBorderColor());
                    mBorderPaint.setStrokeWidth(dp(set.getBarBorderWidth()));
                    canvas.drawRect(mBarRect, mBorderPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        if (h.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        BarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (BarEntry e : set.getEntries()) {
            if (e.getX() == h.getX()) {
                barRect(e, mData.getBarWidth());
                // Always black here; the library's bar renderer paints the highlight in the data
                // set's highlight colour, which is black only by default, with this same alpha.
                mHighlightPaint.setColor(Color.BLACK);
                mHighlightPaint.setAlpha(set.getHighLightAlpha());
                canvas.drawRect(mBarRect, mHighlightPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float barWidth = mData.getBarWidth();
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueStyle(set);
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            ValueFormatter formatter = valueFormatterOf(set);
            float offset = dp(4.5f);
            for (BarEntry e : set.getEntries()) {
                barRect(e, barWidth);
                float x = mBarRect.centerX();
                if (x < mContentRect.left || x > mContentRect.right) {
                    continue;
                }
                String text = formatter.getBarLabel(e);
                float y = e.getY() >= 0 ? mBarRect.top - offset : mBarRect.bottom + offset - mValuePaint.ascent();
                if (y + mValuePaint.ascent() < mContentRect.top) {
                    // No room above the bar: write it inside the bar's top.
                    y = mBarRect.top + offset - mValuePaint.ascent();
                }
                canvas.drawText(text, x, y, mValuePaint);
            }
        }
    }

    /** A tap anywhere in a bar's column selects that bar. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !mContentRect.contains(x, y)) {
            return null;
        }
        float barWidth = mData.getBarWidth();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            for (BarEntry e : mData.getDataSetByIndex(s).getEntries()) {
                if (x >= toPxX(e.getX() - barWidth / 2f) && x <= toPxX(e.getX() + barWidth / 2f)) {
                    return new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return null;
    }
}
