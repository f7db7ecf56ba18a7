// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API), which no registry serves.
// Only the members that the history charts (screens/home/history, HistoryChartsViewBinding) call,
// plus what the small renderers of this stand-in need.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import java.util.ArrayList;
import java.util.List;

/** Draws each data set as a line (straight, stepped or bezier), optionally filled beneath. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private List<PointF> points(LineDataSet set) {
        List<PointF> pts = new ArrayList<>();
        for (Entry e : set.getEntries()) {
            pts.add(new PointF(toPxX(e.getX()), toPxY(e.getY() * mPhaseY)));
        }
        return pts;
    }

    private Path linePath(LineDataSet set, List<PointF> pts) {
        Path path = new Path();
        if (pts.isEmpty()) {
            return path;
        }
        path.moveTo(pts.get(0).x, pts.get(0).y);
        float intensity = set.getCubicIntensity();
        for (int j = 1; j < pts.size(); j++) {
            PointF prev = pts.get(j - 1);
            PointF cur = pts.get(j);
            // Only CUBIC_BEZIER is drawn as a curve here. Every other mode, including STEPPED and
            // HORIZONTAL_BEZIER, falls through to default and becomes straight segments. The
            // library draws steps and horizontal beziers for those modes.
            switch (set.getMode()) {
                case CUBIC_BEZIER: {
                    PointF prevPrev = pts.get(Math.max(j - 2, 0));
                    PointF next = pts.get(Math.min(j + 1, pts.size() - 1));
                    float prevDx = (cur.x - prevPrev.x) * intensity;
                    float prevDy = (cur.y - prevPrev.y) * intensity;
                    float curDx = (next.x - prev.x) * intensity;
                    float curDy = (next.y - prev.y) * intensity;
                    path.cubicTo(prev.x + prevDx, prev.y + prevDy, cur.x - curDx, cur.y - curDy, cur.x, cur.y);
                    break;
                }
                case LINEAR:
                default:
                    path.lineTo(cur.x, cur.y);
                    break;
            }
        }
        return path;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            List<PointF> pts = points(set);
            Path path = linePath(set, pts);

            if (set.isDrawFilledEnabled() && pts.size() > 1) {
                IFillFormatter fillFormatter = set.getFillFormatter();
                float fillValue = fillFormatter != null
                        ? fillFormatter.getFillLinePosition(set, this) : mAxisLeft.getAxisMinimum();
                float fillY = toPxY(fillValue);
                Path fill = new Path(path);
                fill.lineTo(pts.get(pts.size() - 1).x, fillY);
                fill.lineTo(pts.get(0).x, fillY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) pts.get(0).x, (int) mContentRect.top,
                            (int) Math.ceil(pts.get(pts.size() - 1).x), (int) Math.ceil(Math.max(fillY, mContentRect.bottom)));
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    mFillPaint.setStyle(Paint.Style.FILL);
                    mFillPaint.setColor(set.getFillColor());
                    mFillPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mFillPaint);
                }
            }

            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            mLinePaint.setColor(set.getColor());
            canvas.drawPath(path, mLinePaint);

            // Circles are drawn as plain filled discs. The library by default also draws a hole in
            // the circle hole colour inside each circle, and this stub never does.
            if (set.isDrawCirclesEnabled()) {
                mCirclePaint.setStyle(Paint.Style.FILL);
                mCirclePaint.setColor(set.getCircleColor());
                float r = dp(set.getCircleRadius());
                for (PointF p : pts) {
                    canvas.drawCircle(p.x, p.y, r, mCirclePaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        if (h.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        LineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(dp(0.5f));
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        float x = toPxX(h.getX());
        float y = toPxY(h.getY() * mPhaseY);
        if (set.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mHighlightPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mHighlightPaint);
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueStyle(set);
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            ValueFormatter formatter = valueFormatterOf(set);
            float offset = set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) * 1.75f : dp(5f);
            for (Entry e : set.getEntries()) {
                float x = toPxX(e.getX());
                if (x < mContentRect.left || x > mContentRect.right) {
                    continue;
                }
                canvas.drawText(formatter.getPointLabel(e), x, toPxY(e.getY() * mPhaseY) - offset, mValuePaint);
            }
        }
    }
}
