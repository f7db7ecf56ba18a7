/*
 * Custom View that draws a horizontal bar: a full-size background rectangle and a filled rectangle
 * whose width is progressX times the view width. startAnimation drives progressX from the previous
 * target to a new one with a linear ValueAnimator, redrawing on each tick. When progressX reaches
 * the expire threshold, the fill switches from the progress tint to the expire tint. Colors and
 * duration come from XML attributes and can be changed through setters.
 */
package com.fenritec.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenritec.R;
import com.fenritec.utils.MathUtils;

public class ProgressBar extends View {

    private static final int ANIMATOR_MIN_VALUE = 0;
    /**
     * Upper end of the animator's integer range: 1000 ticks span the move from the start fraction
     * to the end fraction.
     */
    private int ANIMATOR_MAX_VALUE = 1000;

    private float mValueProgressExpire = 0;

    /**
     * Start and end fractions of the current animation, read by the update listener on every tick.
     */
    private float INITIAL_X = 0;

    private float FINAL_X = 0;


    private int mBackgroundTint;

    /**
     * Target fraction of the last startAnimation call; the next call starts from it.
     */
    private float progress = 0;

    private int progressDuration;

    /**
     * Fraction of the width currently drawn; only the animator's update listener sets it.
     */
    private float progressX;

    private ValueAnimator mAnimator;

    private Paint paintBackgroundTint;
    private Paint paintProgressTint;
    private Paint paintProgressTintExpire;

    private int mProgressTint;
    private int mProgressTintExpire;

    private void init(AttributeSet attrs) {
        // Clears the skip-draw flag so that onDraw is called for this view.
        setWillNotDraw(false);

        if (attrs != null) {

            final TypedArray typedArray =
                    getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressBar,
                            0, 0);

            try {
                mProgressTint = typedArray.getColor(2, 0);
                mProgressTintExpire = typedArray.getColor(3, 0);
                progressDuration = typedArray.getInt(1, 0);
                mBackgroundTint = typedArray.getColor(0, 0);
            } finally {
                typedArray.recycle();
            }
        }

        // Paints are created after the attributes are read, so they start with the XML colors.
        // With no attrs, every color is 0, which is fully transparent.
        paintBackgroundTint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBackgroundTint.setColor(getBackgroundTint());
        paintBackgroundTint.setStyle(Paint.Style.FILL_AND_STROKE);

        paintProgressTint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintProgressTint.setColor(getProgressTint());
        paintProgressTint.setStyle(Paint.Style.FILL_AND_STROKE);

        paintProgressTintExpire = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintProgressTintExpire.setColor(getProgressTintExpire());
        paintProgressTintExpire.setStyle(Paint.Style.FILL_AND_STROKE);

    }

    public ProgressBar(Context context) {
        super(context);
        init(null);
    }


    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }


    public int getBackgroundTint() {
        return mBackgroundTint;
    }


    public int getProgressTint() {
        return mProgressTint;
    }

    public int getProgressTintExpire() {
        return mProgressTintExpire;
    }

    public float getValueProgressExpire() {
        return mValueProgressExpire;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paintBackgroundTint);
        // With an expire threshold of 0.8, a progressX of 0.85 draws in the expire tint and 0.5
        // draws in the normal tint. At the default threshold of 0, any non-negative progressX uses
        // the expire tint.
        if (progressX >= getValueProgressExpire()) {
            // For example, progressX 0.4 on a 500 px wide view fills 200 px.
            canvas.drawRect(0, 0, progressX * getWidth(), getHeight(), paintProgressTintExpire);
        } else {
            canvas.drawRect(0, 0, progressX * getWidth(), getHeight(), paintProgressTint);
        }
    }

    public void setBackgroundTint(int backgroundTint) {
        mBackgroundTint = backgroundTint;
        paintBackgroundTint.setColor(mBackgroundTint);
        invalidate();
    }

    /**
     * Takes effect on the next startAnimation; a running animation keeps its duration.
     */
    public void setProgressDuration(int progressDuration) {
        this.progressDuration = progressDuration;
    }

    public void setProgressTint(int progressTint) {
        mProgressTint = progressTint;
        paintProgressTint.setColor(mProgressTint);
        invalidate();
    }

    public void setProgressTintExpire(int progressTintExpire) {
        this.mProgressTintExpire = progressTintExpire;
        paintProgressTintExpire.setColor(mProgressTintExpire);
        invalidate();
    }

    /**
     * Nothing is invalidated here, so the new threshold shows at the next draw, such as the next
     * animation tick.
     */
    public void setValueProgressExpire(float valueProgressExpire) {
        this.mValueProgressExpire = valueProgressExpire;
    }

    /**
     * Starts from the previous target, not from progressX, so cutting an animation short makes the
     * next one begin at the old target. Cancelling the old animator first keeps two update
     * listeners from writing progressX at the same time.
     */
    public void startAnimation(float endValue) {
        INITIAL_X = progress;
        progress = endValue;
        FINAL_X = progress;

        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, ANIMATOR_MAX_VALUE);
        mAnimator = animator;
        animator.setDuration(progressDuration);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            // MathUtils.normalizeValue receives the tick value, the 0..1000 range and the start
            // and end fractions; its result becomes the drawn fraction.
            progressX = MathUtils.normalizeValue(value, INITIAL_X, FINAL_X, ANIMATOR_MIN_VALUE, ANIMATOR_MAX_VALUE);
            invalidate();
        });

        animator.start();
    }

}
