// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API), which no registry serves.
// Only the members that the history charts (screens/home/history, HistoryChartsViewBinding) call,
// plus what the small renderers of this stand-in need.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the bar and line charts: an x axis, a left and a right y axis, grid and labels around
 * the data area. Zooming and dragging are not drawn by this stand-in; their switches do nothing.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    protected boolean mDrawGridBackground = false;
    protected final Paint mGridBackgroundPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Extra x range on each side of the data (e.g. half a bar). */
    protected float getXRangeExtra() {
        return 0f;
    }

    protected float toPxX(float x) {
        float range = mXAxis.mAxisRange == 0f ? 1f : mXAxis.mAxisRange;
        return mContentRect.left + (x - mXAxis.mAxisMinimum) / range * mContentRect.width();
    }

    /** Pixel y of a value on the left axis; values are scaled by the animation phase by the caller. */
    protected float toPxY(float y) {
        // All data is placed on one axis here, the left one unless only the right is enabled; the
        // library maps each data set onto the axis named by that set's axis dependency.
        YAxis axis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
        return mContentRect.bottom - (y - axis.mAxisMinimum) / range * mContentRect.height();
    }

    private void setupAxisPaint(com.github.mikephil.charting.components.AxisBase axis) {
        mAxisTextPaint.setTextSize(dp(axis.getTextSize()));
        mAxisTextPaint.setColor(axis.getTextColor());
        mAxisTextPaint.setTypeface(axis.getTypeface());
    }

    private float widestLabel(YAxis axis) {
        setupAxisPaint(axis);
        float max = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            max = Math.max(max, mAxisTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float extra = getXRangeExtra();
        mXAxis.calculate(mData.getXMin() - extra, mData.getXMax() + extra);
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        mAxisLeft.computeLabels(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRight.computeLabels(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        mXAxis.computeLabels(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);

        // Room for the labels outside the data area.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()
                && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            mContentRect.left += widestLabel(mAxisLeft) + dp(mAxisLeft.getXOffset()) * 2f;
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()
                && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            mContentRect.right -= widestLabel(mAxisRight) + dp(mAxisRight.getXOffset()) * 2f;
        }
        float xLabelHeight = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            setupAxisPaint(mXAxis);
            xLabelHeight = mAxisTextPaint.getFontSpacing() + dp(mXAxis.getYOffset());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM) {
                mContentRect.bottom -= xLabelHeight;
            }
            if (pos == XAxis.XAxisPosition.TOP) {
                mContentRect.top += xLabelHeight;
            }
        }
        // Half a text line above so the top label is not cut.
        mContentRect.top += dp(mAxisLeft.getTextSize()) / 2f;
        if (mContentRect.width() <= 0 || mContentRect.height() <= 0) {
            return;
        }

        if (mDrawGridBackground) {
            canvas.drawRect(mContentRect, mGridBackgroundPaint);
        }
        drawGridAndAxisLines(canvas);

        canvas.save();
        canvas.clipRect(mContentRect);
        drawData(canvas);
        if (mHighlighted != null) {
            drawHighlight(canvas, mHighlighted);
        }
        canvas.restore();

        drawAxisLabels(canvas);
        drawValues(canvas);
    }

    private void drawGridAndAxisLines(Canvas canvas) {
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(mXAxis.getGridColor());
                mLinePaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
                for (int i = 0; i < mXAxis.mEntryCount; i++) {
                    float x = toPxX(mXAxis.mEntries[i]);
                    if (x >= mContentRect.left - 0.5f && x <= mContentRect.right + 0.5f) {
                        canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mLinePaint);
                    }
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(mXAxis.getAxisLineColor());
                mLinePaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
                XAxis.XAxisPosition pos = mXAxis.getPosition();
                // Any position other than TOP draws the line at the bottom only; the library draws
                // both lines for BOTH_SIDED.
                if (pos != XAxis.XAxisPosition.TOP) {
                    canvas.drawLine(mContentRect.left, mContentRect.bottom, mContentRect.right, mContentRect.bottom, mLinePaint);
                }
                if (pos == XAxis.XAxisPosition.TOP) {
                    canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.right, mContentRect.top, mLinePaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(axis.getGridColor());
                mLinePaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                for (int i = 0; i < axis.mEntryCount; i++) {
                    float y = yPx(axis, axis.mEntries[i]);
                    if (y >= mContentRect.top - 0.5f && y <= mContentRect.bottom + 0.5f) {
                        canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mLinePaint);
                    }
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(axis.getAxisLineColor());
                mLinePaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
                float x = axis.getAxisDependency() == YAxis.AxisDependency.LEFT ? mContentRect.left : mContentRect.right;
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mLinePaint);
            }
        }
    }

    private float yPx(YAxis axis, float y) {
        float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
        return mContentRect.bottom - (y - axis.mAxisMinimum) / range * mContentRect.height();
    }

    private void drawAxisLabels(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            setupAxisPaint(mXAxis);
            mAxisTextPaint.setTextAlign(Paint.Align.CENTER);
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            float yBottom = mContentRect.bottom + dp(mXAxis.getYOffset()) - mAxisTextPaint.ascent();
            float yTop = mContentRect.top - dp(mXAxis.getYOffset()) - mAxisTextPaint.descent();
            float tolerance = mXAxis.mAxisRange * 1e-4f;
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float value = mXAxis.mEntries[i];
                if (value < mXAxis.mAxisMinimum - tolerance || value > mXAxis.mAxisMaximum + tolerance) {
                    continue;
                }
                String label = mXAxis.getFormattedLabel(i);
                if (label == null || label.isEmpty()) {
                    continue;
                }
                float x = toPxX(value);
                if (pos != XAxis.XAxisPosition.TOP) {
                    canvas.drawText(label, x, yBottom, mAxisTextPaint);
                }
                if (pos == XAxis.XAxisPosition.TOP) {
                    canvas.drawText(label, x, yTop, mAxisTextPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
                continue;
            }
            setupAxisPaint(axis);
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            float offset = dp(axis.getXOffset());
            float x;
            if (left) {
                mAxisTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                x = outside ? mContentRect.left - offset : mContentRect.left + offset;
            } else {
                mAxisTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x = outside ? mContentRect.right + offset : mContentRect.right - offset;
            }
            float half = (mAxisTextPaint.descent() + mAxisTextPaint.ascent()) / 2f;
            for (int i = 0; i < axis.mEntryCount; i++) {
                float y = yPx(axis, axis.mEntries[i]);
                if (y < mContentRect.top - 0.5f || y > mContentRect.bottom + 0.5f) {
                    continue;
                }
                canvas.drawText(axis.getFormattedLabel(i), x, y - half, mAxisTextPaint);
            }
        }
    }

    /** Draws the data sets (bars or lines) inside the clipped data area. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the selection mark of a highlighted value. */
    protected abstract void drawHighlight(Canvas canvas, Highlight h);

    /** Draws the value texts. */
    protected abstract void drawValues(Canvas canvas);

    /** Nearest value by x within the highlight distance. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !mContentRect.contains(x, y)) {
            return null;
        }
        float best = Float.MAX_VALUE;
        Highlight result = null;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (Entry e : set.getEntries()) {
                // Only the horizontal distance counts here; the library's line chart highlighter
                // measures the straight distance from the tap to the value's point on screen.
                float xDist = Math.abs(toPxX(e.getX()) - x);
                if (xDist < best && xDist <= dp(mMaxHighlightDistance)) {
                    best = xDist;
                    result = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return result;
    }

    @Override
    protected List<Pair<Integer, String>> getLegendEntries() {
        List<Pair<Integer, String>> entries = new ArrayList<>();
        if (mData != null) {
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                DataSet<? extends Entry> set = mData.getDataSetByIndex(s);
                // One square in the set's first colour per data set here; the library's legend
                // shows a square for each colour of a multi-coloured set and labels only the last
                // one.
                entries.add(new Pair<>(set.getColor(0), set.getLabel()));
            }
        }
        return entries;
    }
}
