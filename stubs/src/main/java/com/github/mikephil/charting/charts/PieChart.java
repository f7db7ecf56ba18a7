// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API), which no registry serves.
// Only the members that the history charts (screens/home/history, HistoryChartsViewBinding) call,
// plus what the small renderers of this stand-in need.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the slices as a ring around a hole holding the centre text; a tap selects a slice (its
 * highlight x is the slice index) and, while rotation is on, a drag turns the pie.
 */
public class PieChart extends Chart<PieData> {

    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mHoleColor = Color.WHITE;
    private CharSequence mCenterText = "";
    private Typeface mCenterTextTypeface;
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private boolean mUsePercentValues = false;
    private boolean mRotationEnabled = true;
    private float mRotationAngle = 270f;
    private float mRotationAtTouchDown;
    private boolean mRotating;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();
    private float mRadius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Radius, in percent of the pie radius, of the half transparent ring around the hole. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextTypeface(Typeface t) {
        mCenterTextTypeface = t;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
    }

    /** Draws each value as its percentage of the total instead of the value itself. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    private static float normalize(float angle) {
        angle %= 360f;
        return angle < 0 ? angle + 360f : angle;
    }

    /** Sweep of each slice in degrees, before the animation phase. */
    private float[] drawAngles() {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / Math.abs(sum) * 360f;
        }
        return angles;
    }

    private boolean valuesOutside() {
        return mData.getDataSet().getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                && mData.getDataSet().isDrawValuesEnabled();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float shift = dp(set.getSelectionShift());
        float room = shift;
        if (valuesOutside()) {
            applyValueStyle(set);
            room = Math.max(room, mValuePaint.getFontSpacing() + dp(12f));
        }
        float diameter = Math.min(mContentRect.width(), mContentRect.height());
        mRadius = Math.max(diameter / 2f - room, dp(4f));
        float cx = mContentRect.centerX();
        float cy = mContentRect.centerY();
        mCircleBox.set(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);

        float[] angles = drawAngles();
        float holeRadius = mRadius * mHoleRadiusPercent / 100f;
        float angle = mRotationAngle;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] * mPhaseY;
            if (sweep > 0f) {
                boolean selected = mHighlighted != null && (int) mHighlighted.getX() == i;
                float outer = selected ? mRadius + shift : mRadius;
                float space = set.getSliceSpace() > 0f && angles.length > 1
                        ? (float) Math.toDegrees(dp(set.getSliceSpace()) / outer) : 0f;
                float drawSweep = Math.max(sweep - space, 0.01f);
                float start = angle + space / 2f;
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawPath(ringSegment(cx, cy, outer, holeRadius, start, drawSweep), mSlicePaint);
            }
            angle += sweep;
        }

        float transparentRadius = mRadius * mTransparentCircleRadiusPercent / 100f;
        if (transparentRadius > holeRadius && Color.alpha(mTransparentCirclePaint.getColor()) > 0) {
            Path ring = new Path();
            ring.setFillType(Path.FillType.EVEN_ODD);
            ring.addCircle(cx, cy, transparentRadius, Path.Direction.CW);
            ring.addCircle(cx, cy, holeRadius, Path.Direction.CW);
            canvas.drawPath(ring, mTransparentCirclePaint);
        }
        if (holeRadius > 0f && Color.alpha(mHoleColor) > 0) {
            mHolePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mHolePaint);
        }

        drawCenterText(canvas, cx, cy, holeRadius > 0f ? holeRadius : mRadius);
        drawValues(canvas, cx, cy, angles, holeRadius);
    }

    private Path ringSegment(float cx, float cy, float outer, float inner, float start, float sweep) {
        Path path = new Path();
        if (sweep >= 360f - 0.01f) {
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addCircle(cx, cy, outer, Path.Direction.CW);
            if (inner > 0f) {
                path.addCircle(cx, cy, inner, Path.Direction.CW);
            }
            return path;
        }
        RectF outerBox = new RectF(cx - outer, cy - outer, cx + outer, cy + outer);
        path.arcTo(outerBox, start, sweep);
        if (inner > 0f) {
            RectF innerBox = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
            path.arcTo(innerBox, start + sweep, -sweep);
        } else {
            path.lineTo(cx, cy);
        }
        path.close();
        return path;
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float radius) {
        if (mCenterText == null || mCenterText.length() == 0) {
            return;
        }
        mCenterTextPaint.setTextSize(dp(mCenterTextSize));
        mCenterTextPaint.setColor(mCenterTextColor);
        mCenterTextPaint.setTypeface(mCenterTextTypeface);
        int width = (int) Math.max(1f, radius * 2f * 0.9f);
        StaticLayout layout = new StaticLayout(mCenterText, mCenterTextPaint, width,
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private void drawValues(Canvas canvas, float cx, float cy, float[] angles, float holeRadius) {
        PieDataSet set = mData.getDataSet();
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        applyValueStyle(set);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        ValueFormatter formatter = valueFormatterOf(set);
        float sum = mData.getYValueSum();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        mValueLinePaint.setColor(set.getValueLineColor());
        mValueLinePaint.setStrokeWidth(dp(set.getValueLineWidth()));
        float angle = mRotationAngle;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] * mPhaseY;
            PieEntry e = set.getEntryForIndex(i);
            float middle = (float) Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            float value = mUsePercentValues && sum != 0f ? e.getY() / sum * 100f : e.getY();
            String text = formatter.getPieLabel(value, e);
            // The entry label is joined in front of the value on one line, and only while values
            // are drawn. The library draws entry labels on their own, enabled by default, and puts
            // an inside label on the line below the value.
            if (e.getLabel() != null && !e.getLabel().isEmpty()) {
                text = e.getLabel() + " " + text;
            }
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            if (outside) {
                float x1 = cx + mRadius * cos;
                float y1 = cy + mRadius * sin;
                float x2 = cx + (mRadius + dp(8f)) * cos;
                float y2 = cy + (mRadius + dp(8f)) * sin;
                float x3 = x2 + (cos >= 0 ? dp(6f) : -dp(6f));
                canvas.drawLine(x1, y1, x2, y2, mValueLinePaint);
                canvas.drawLine(x2, y2, x3, y2, mValueLinePaint);
                mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float tx = x3 + (cos >= 0 ? dp(2f) : -dp(2f));
                canvas.drawText(text, tx, y2 - (mValuePaint.ascent() + mValuePaint.descent()) / 2f, mValuePaint);
            } else {
                float r = holeRadius > 0f ? holeRadius + (mRadius - holeRadius) / 2f : mRadius * 0.7f;
                canvas.drawText(text, cx + r * cos, cy + r * sin - (mValuePaint.ascent() + mValuePaint.descent()) / 2f, mValuePaint);
            }
        }
    }

    private float angleForPoint(float x, float y) {
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        return normalize((float) Math.toDegrees(Math.atan2(y - cy, x - cx)));
    }

    @Override
    protected boolean onDrag(MotionEvent event, float downX, float downY) {
        if (!mRotationEnabled || mData == null) {
            return false;
        }
        // Only move events turn the pie, so it stops as soon as the finger lifts. The library,
        // with drag deceleration on by default, keeps turning the pie after a fling and slows it
        // down gradually.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!mRotating) {
                mRotating = true;
                mRotationAtTouchDown = mRotationAngle;
            }
            float delta = angleForPoint(event.getX(), event.getY()) - angleForPoint(downX, downY);
            mRotationAngle = normalize(mRotationAtTouchDown + delta);
            invalidate();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mRotating = false;
        }
        return super.onTouchEvent(event);
    }

    /** The slice under the tap; its x is the slice index. Outside the pie, nothing. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mRadius <= 0f) {
            return null;
        }
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        if (Math.hypot(x - cx, y - cy) > mRadius) {
            return null;
        }
        float angle = normalize(angleForPoint(x, y) - mRotationAngle);
        float[] angles = drawAngles();
        float acc = 0f;
        for (int i = 0; i < angles.length; i++) {
            acc += angles[i] * mPhaseY;
            if (angles[i] > 0f && acc > angle) {
                return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry entryForHighlight(Highlight h) {
        int index = (int) h.getX();
        PieDataSet set = mData.getDataSet();
        if (index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        return set.getEntryForIndex(index);
    }

    @Override
    protected List<Pair<Integer, String>> getLegendEntries() {
        List<Pair<Integer, String>> entries = new ArrayList<>();
        if (mData != null) {
            PieDataSet set = mData.getDataSet();
            for (int i = 0; i < set.getEntryCount(); i++) {
                entries.add(new Pair<>(set.getColor(i), set.getEntryForIndex(i).getLabel()));
            }
        }
        return entries;
    }
}
