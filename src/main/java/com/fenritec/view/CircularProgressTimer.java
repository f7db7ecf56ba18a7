/*
 * A circular countdown gauge built on ProgressBar. onDraw strokes a full background ring, then a
 * progress arc scaled by getProgress() over maxProgress, and centres an optional title. init reads
 * styling from XML attributes, and onMeasure fits a square ring inset by the stroke width.
 * startAnimation runs a linear ValueAnimator from 0 to maxProgress over progressDuration
 * milliseconds; each frame goes into setProgress and the remaining amount goes to a
 * ProgressAnimationListener. Call setMaxProgress before starting, and stopAnimation detaches and
 * cancels a running animator.
 */
package com.fenritec.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.fenritec.R;
import com.fenritec.utils.MathUtils;

public class CircularProgressTimer extends ProgressBar {
    private static final String TAG = CircularProgressTimer.class.getSimpleName();
    /**
     * Source range passed to MathUtils.normalizeValue on each frame; startAnimation sets it to 0
     * through maxProgress.
     */
    private float INITIAL_X = 0F;
    private float FINAL_X = 0F;
    private ValueAnimator progressBarAnimator;
    private float progressX;
    private int progressDuration;
    /**
     * Set equal to maxProgress by setMaxProgress. The listener receives countDown minus the frame
     * value, e.g. 60 - 15 = 45 remaining.
     */
    private int countDown;
    private String mTitle = "";
    private int mStrokeWidthHeight;
    /**
     * Separate from ProgressBar's own max: it scales the arc in onDraw and ends the animation
     * range.
     */
    private int maxProgress;
    private final RectF mCircleBounds = new RectF();
    private final Paint mProgressColorPaint = new Paint();
    private final Paint mBackgroundColorPaint = new Paint();
    private final Paint mTitlePaint = new Paint();
    private boolean mHasShadow = true;
    private int mShadowColor = Color.BLACK;
    private float progress;

    public CircularProgressTimer(Context context) {
        super(context);
        init(null, 0);
    }

    public CircularProgressTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CircularProgressTimer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public boolean getHasShadow() {
        return mHasShadow;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgressDuration() {
        return progressDuration;
    }

    public String getTitle() {
        return mTitle;
    }

    public void init(AttributeSet attrs, int defStyle) {
        // Software rendering lets the shadow layers set on the paints show on the arcs, which
        // hardware-accelerated canvases may not draw.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        Typeface titleFont;
        Typeface defaultTypeface = Typeface.SANS_SERIF;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            titleFont = getResources().getFont(R.font.mukta_regular);
        } else {
            titleFont = ResourcesCompat.getFont(getContext(), R.font.mukta_regular);
        }

        // Attributes are read by position in the CircularProgressTimer styleable: 0 background
        // colour, 1 shadow flag, 2 progress colour, 3 duration, 4 stroke width, 5 title, 6 title
        // colour, 7 title size. Missing ones fall back to app resources, true or 0.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircularProgressTimer, defStyle, 0);
        mHasShadow = a.getBoolean(1, true);
        int progressColor = a.getColor(2, ContextCompat.getColor(getContext(), R.color.circular_progress_default_progress));
        mProgressColorPaint.setColor(progressColor);
        final int backgroundColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.circular_progress_default_background));

        mBackgroundColorPaint.setColor(backgroundColor);
        final int titleColor = a.getColor(6, ContextCompat.getColor(getContext(), R.color.circular_progress_default_title));
        mTitlePaint.setColor(titleColor);
        final int titleSize = a.getDimensionPixelSize(7, getResources().getDimensionPixelSize(R.dimen.text_12));

        // A missing duration leaves 0 ms, so a later animation jumps straight to its end unless
        // setProgressDuration is called.
        int progressDuration = a.getInt(3, 0);
        setProgressDuration(progressDuration);
        String title = a.getString(5);
        if (title != null) mTitle = title;
        mStrokeWidthHeight = a.getDimensionPixelOffset(4, getResources().getDimensionPixelOffset(R.dimen.stroke_width));

        a.recycle();
        // Progress color
        mProgressColorPaint.setAntiAlias(true);
        // Both rings use the same stroke width that onMeasure uses as inset.
        mProgressColorPaint.setStyle(Paint.Style.STROKE);
        mProgressColorPaint.setStrokeWidth(mStrokeWidthHeight);
        // Background color
        mBackgroundColorPaint.setAntiAlias(true);
        mBackgroundColorPaint.setStyle(Paint.Style.STROKE);
        mBackgroundColorPaint.setStrokeWidth(mStrokeWidthHeight);
        // Title
        mTitlePaint.setTextSize(titleSize);
        mTitlePaint.setStyle(Paint.Style.FILL);
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setTypeface(titleFont);
        mTitlePaint.setShadowLayer(0.1f, 0.0f, 1.0f, 0xff888888);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mCircleBounds, 0, 360, false, mBackgroundColorPaint);// draw outer circle
        // Example: progress 30 with maxProgress 120 gives a 90 degree sweep; a maxProgress of 0 or
        // less gives no arc.
        int progress = getProgress();
        float scale;
        if (getMaxProgress() > 0) {
            scale = ((float) progress / (float) getMaxProgress()) * 360F;
        } else {
            scale = 0;
        }
        if (mHasShadow) {
            mProgressColorPaint.setShadowLayer(3.0f, 0.0f, 1.0f, mShadowColor);
        }

        // Draw inner (progress) circle
        canvas.drawArc(mCircleBounds, 90, -scale, false, mProgressColorPaint);

        // Draw title
        if (!TextUtils.isEmpty(mTitle)) {
            int px = (int) (getMeasuredWidth() / 2 - (mTitlePaint.measureText(mTitle) / 2f));
            // Ascent is negative and descent is positive. With ascent -20 and descent 5, the
            // baseline sits 7.5 px below the middle, which centres the glyphs vertically.
            int py = (int) (getMeasuredHeight() / 2 + Math.abs(mTitlePaint.descent() + mTitlePaint.ascent()) / 2);
            canvas.drawText(mTitle, px, py, mTitlePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightR = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int widthR = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // Example: specs resolving to 200 wide and 300 high with stroke 10 give r = 200. The view
        // is 220 x 220 and the circle bounds run from 10 to 210, so the stroke stays inside the
        // view.
        final int r = Math.min(widthR, heightR);
        setMeasuredDimension(r + mStrokeWidthHeight + mStrokeWidthHeight, r + mStrokeWidthHeight + mStrokeWidthHeight);
        mCircleBounds.set(mStrokeWidthHeight, mStrokeWidthHeight, r + mStrokeWidthHeight, r + mStrokeWidthHeight);
    }

    public synchronized void setHasShadow(boolean hasShadow) {
        mHasShadow = hasShadow;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // Does not redraw; it also resets the countdown base used by the animation listener.
        this.maxProgress = maxProgress;
        this.countDown = maxProgress;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        invalidate();
    }

    public void setProgressDuration(int progressDuration) {
        this.progressDuration = progressDuration;
    }

    public synchronized void setShadow(int color) {
        mShadowColor = color;
        invalidate();
    }

    public synchronized void setTitle(String title) {
        mTitle = title;
        invalidate();
    }

    public synchronized void setTitleColor(int color) {
        mTitlePaint.setColor(color);
        invalidate();
    }

    public synchronized void setmBackgroundColorPaint(int colorPaint) {
        mBackgroundColorPaint.setColor(colorPaint);
        invalidate();
    }

    public interface ProgressAnimationListener {


        void onAnimationStart();


        void onAnimationFinish();


        void onAnimationProgress(float progress);
    }

    public void startAnimation(ProgressAnimationListener listener) {
        // Cancels any earlier run so only one animator drives setProgress.
        stopAnimation();
        INITIAL_X = 0F;
        // The chained assignment also stores maxProgress in the float field progress.
        FINAL_X = progress = getMaxProgress();
        progressBarAnimator = ValueAnimator.ofInt(0, getMaxProgress());
        progressBarAnimator.setDuration(getProgressDuration());
        progressBarAnimator.setInterpolator(new LinearInterpolator());
        progressBarAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (null != listener) {
                    listener.onAnimationStart();
                }

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Clears the arc before the finish callback.
                setProgress(0);
                if (null != listener) {
                    listener.onAnimationFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        progressBarAnimator.addUpdateListener(valueAnimator -> {
            progressX =  MathUtils.normalizeValue((int)valueAnimator.getAnimatedValue(), INITIAL_X, FINAL_X, 0f, getMaxProgress());

            if (null != listener) {
                listener.onAnimationProgress(countDown - progressX);
            }
            setProgress((int) progressX);
        });
        progressBarAnimator.start();
    }

    public void stopAnimation() {
        if (progressBarAnimator != null) {
            // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
            // would otherwise reset progress and report finish.
            progressBarAnimator.removeAllListeners();
            progressBarAnimator.cancel();
            progressBarAnimator = null;
        }
    }
}
