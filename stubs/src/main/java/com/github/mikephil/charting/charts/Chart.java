// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API), which no registry serves.
// Only the members that the history charts (screens/home/history, HistoryChartsViewBinding) call,
// plus what the small renderers of this stand-in need.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Base of the chart views: holds the data, the description and legend, the y animation phase, and
 * turns a tap into a highlighted value reported to the selection listener. Subclasses draw.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData = null;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected float mMaxHighlightDistance = 500f;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlighted;
    protected String mNoDataText = "No chart data available.";

    private float mExtraLeftOffset = 0f;
    private float mExtraTopOffset = 0f;
    private float mExtraRightOffset = 0f;
    private float mExtraBottomOffset = 0f;

    /** 0..1: how much of each value is drawn, moved by animateY. */
    protected float mPhaseY = 1f;
    private ValueAnimator mAnimatorY;

    /** The area the data is drawn in, worked out on each draw. */
    protected final RectF mContentRect = new RectF();

    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Always one decimal here; the library's chart instead picks the number of decimals from the
     * data's value range when data is set.
     */
    private final DefaultValueFormatter mDefaultValueFormatter = new DefaultValueFormatter(1);

    private float mTouchDownX;
    private float mTouchDownY;
    protected boolean mTouchMoved;
    private final int mTouchSlop;

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        if (data != null) {
            data.calcMinMax();
        }
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    /** Farthest distance (dp) from a value at which a tap still selects it. */
    public void setMaxHighlightDistance(float distDp) {
        mMaxHighlightDistance = distDp;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Extra space (dp) around the drawing, on top of the view's padding. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
        invalidate();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.Linear);
    }

    /** Grows the values from zero to full height over the given time. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        if (mAnimatorY != null) {
            mAnimatorY.cancel();
        }
        mAnimatorY = ValueAnimator.ofFloat(0f, 1f);
        mAnimatorY.setInterpolator(easing);
        mAnimatorY.setDuration(durationMillis);
        mAnimatorY.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            postInvalidateOnAnimation();
        });
        mPhaseY = 0f;
        mAnimatorY.start();
    }

    /** Selects the value (null clears the selection) and, if asked, tells the listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) {
            e = entryForHighlight(high);
            if (e == null) {
                high = null;
            }
        }
        mHighlighted = high;
        if (callListener && mSelectionListener != null) {
            if (high == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    protected Entry entryForHighlight(Highlight h) {
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        DataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (Entry e : set.getEntries()) {
            // Needs an exact x match here; the library's lookup takes the entry of that data set
            // closest to the highlight's x.
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    /** The value under a tap at (x, y) in pixels, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Called while a finger moves more than the touch slop; true if the chart used it. */
    protected boolean onDrag(MotionEvent event, float downX, float downY) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                mTouchDownY = event.getY();
                mTouchMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMoved || Math.hypot(event.getX() - mTouchDownX, event.getY() - mTouchDownY) > mTouchSlop) {
                    mTouchMoved = true;
                    if (onDrag(event, mTouchDownX, mTouchDownY) && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mTouchMoved) {
                    if (mHighLightPerTapEnabled) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        if (h != null && h.equalTo(mHighlighted)) {
                            h = null;
                        }
                        highlightValue(h, true);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mTouchMoved = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected boolean hasData() {
        if (mData == null) {
            return false;
        }
        mData.calcMinMax();
        // Data with no entries also counts as empty here, so the no-data text is drawn; the
        // library's chart draws that text only when the data is null.
        return mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        mContentRect.set(getPaddingLeft() + dp(mExtraLeftOffset),
                getPaddingTop() + dp(mExtraTopOffset),
                getWidth() - getPaddingRight() - dp(mExtraRightOffset),
                getHeight() - getPaddingBottom() - dp(mExtraBottomOffset));
        if (mLegend.isEnabled()) {
            mContentRect.bottom -= legendHeight();
        }
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mContentRect.bottom -= dp(mDescription.getTextSize()) + dp(mDescription.getYOffset());
        }
        if (mContentRect.width() <= 0 || mContentRect.height() <= 0) {
            return;
        }
        drawChart(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
    }

    /** Draws the data into mContentRect. */
    protected abstract void drawChart(Canvas canvas);

    /** Colours and labels shown by the legend. */
    protected abstract List<Pair<Integer, String>> getLegendEntries();

    private float legendHeight() {
        return Math.max(dp(mLegend.getFormSize()), dp(mLegend.getTextSize())) + 2 * dp(mLegend.getYOffset());
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().isEmpty()) {
            return;
        }
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.RIGHT);
        p.setTextSize(dp(mDescription.getTextSize()));
        p.setColor(mDescription.getTextColor());
        if (mDescription.getTypeface() != null) {
            p.setTypeface(mDescription.getTypeface());
        }
        float y = getHeight() - getPaddingBottom() - dp(mDescription.getYOffset())
                - (mLegend.isEnabled() ? legendHeight() : 0f);
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(mDescription.getXOffset()), y, p);
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<Pair<Integer, String>> entries = getLegendEntries();
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(dp(mLegend.getTextSize()));
        text.setColor(mLegend.getTextColor());
        if (mLegend.getTypeface() != null) {
            text.setTypeface(mLegend.getTypeface());
        }
        Paint form = new Paint(Paint.ANTI_ALIAS_FLAG);
        float formSize = dp(mLegend.getFormSize());
        float x = getPaddingLeft() + dp(mLegend.getXOffset());
        float bottom = getHeight() - getPaddingBottom() - dp(mLegend.getYOffset());
        for (Pair<Integer, String> entry : entries) {
            form.setColor(entry.first);
            canvas.drawRect(x, bottom - formSize, x + formSize, bottom, form);
            x += formSize + dp(4f);
            if (entry.second != null && !entry.second.isEmpty()) {
                canvas.drawText(entry.second, x, bottom, text);
                x += text.measureText(entry.second);
            }
            x += dp(8f);
        }
    }

    /** Sets the value paint up for a data set's value texts. */
    protected void applyValueStyle(DataSet<? extends Entry> set) {
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setTypeface(set.getValueTypeface());
    }

    protected ValueFormatter valueFormatterOf(DataSet<? extends Entry> set) {
        return set.getValueFormatter() != null ? set.getValueFormatter() : mDefaultValueFormatter;
    }
}
