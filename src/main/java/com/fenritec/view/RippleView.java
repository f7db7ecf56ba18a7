/*
 * Draws one filled circle that grows from a point while its centre slides to the view's centre,
 * then fades its alpha. startRippleAnimation drives radius, centerX and centerY by name through
 * their public setters with an ObjectAnimator, and runs a delayed ValueAnimator on the alpha. The
 * listener hears onAnimationAreaFilled when growth ends and onAnimationEnd when the fade ends.
 * stopRippleAnimation cancels both with notifications off, then hides the circle by setting the
 * radius to 0.
 */
package com.fenritec.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class RippleView extends FrameLayout {
    /**
     * -1 marks no ripple yet; with a radius of 0 nothing is visible.
     */
    private int centerX = -1;

    private int centerY = -1;

    private int duration;

    private int radius;

    private int rippleAlpha;

    private ObjectAnimator animator;

    private ValueAnimator fadeAnimator;

    private Paint paint;

    private RippleAnimationListener listener;

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public RippleView(Context context) {
        super(context);

        init();
    }

    public interface RippleAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationAreaFilled();
    }

    public enum RippleType {
        FIT,
        FILL
    }

    private boolean notifyListeners = true;

    /**
     * FIT gives half the shorter side; FILL gives half the diagonal, which reaches the corners
     * from the centre. Example: 200x80 gives sqrt(46400)/2, about 107.7, cast to 107 by the
     * caller.
     */
    private double computeMaxRippleRadius(RippleType rippleType) {
        double maxRadius;
        int w = getWidth();
        int h = getHeight();

        if (rippleType == RippleType.FIT) {
            maxRadius = Math.min(w, h);
        }
        else {
            maxRadius = Math.sqrt(w * w + h * h);
        }

        return maxRadius / 2;
    }

    private void init() {
        // FrameLayout skips onDraw by default, so this is needed for the circle to appear.
        setWillNotDraw(false);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }


    public int getCurrentRippleAlpha() {
        return rippleAlpha;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The alpha set here replaces the alpha of the colour from setRippleColor, so the animated
        // rippleAlpha controls transparency.
        paint.setAlpha(rippleAlpha);
        canvas.drawCircle(centerX, centerY, radius, paint);

        super.onDraw(canvas);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
        invalidate();
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
        invalidate();
    }

    /**
     * Changes the stored growth animator in place, including one already running; it needs
     * startRippleAnimation to have created that animator first.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        animator.setDuration(duration);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setRippleColor(int color) {
        paint.setColor(color);
    }

    public void startRippleAnimation(int x, int y, int fadeAlpha, final int ripAlpha, int duration, RippleType rippleType, final RippleAnimationListener listener) {
        // Cancels any ripple already running without calling its listener, so this call can
        // restart from a clean state.
        stopRippleAnimation();

        this.duration = duration;
        this.listener = listener;
        rippleAlpha = ripAlpha;
        centerX = x;
        centerY = y;
        // The names must match setRadius, setCenterX and setCenterY, which the animator calls by
        // reflection; renaming them breaks the animation.
        animator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofInt("radius", 0, (int) computeMaxRippleRadius(rippleType)), PropertyValuesHolder.ofInt("centerX", x, getWidth() / 2), PropertyValuesHolder.ofInt("centerY", y, getHeight() / 2));
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (notifyListeners && listener != null) {
                    listener.onAnimationAreaFilled();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                if (notifyListeners && listener != null) {
                    listener.onAnimationStart();
                }
            }
        });
        animator.start();

        // The alpha fade starts near the end of the ripple and overlaps it
        int fadeDuration = Math.round(duration * 1.5F / 4);
        fadeAnimator = ValueAnimator.ofInt(rippleAlpha, fadeAlpha);
        fadeAnimator.setDuration(fadeDuration);
        fadeAnimator.setStartDelay(Math.round(duration * 3.8F / 4));
        fadeAnimator.addUpdateListener(animation -> {
            // The int animator's boxed value is turned back into an int through its string form.
            rippleAlpha = Integer.parseInt(animation.getAnimatedValue().toString());
            invalidate();
        });
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (notifyListeners && listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        fadeAnimator.start();
    }

    public void stopRippleAnimation() {
        // Cancelling also runs the end listeners, so callbacks are muted for just the two cancel
        // calls.
        notifyListeners = false;

        if (animator != null) {
            animator.cancel();
        }

        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }

        notifyListeners = true;

        radius = 0;
        invalidate();
    }
}
