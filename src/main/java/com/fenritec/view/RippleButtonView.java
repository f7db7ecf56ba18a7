/*
 * Overlays a two-stage white ripple on its children and calls an optional listener once a
 * completed press has faded out. A press starts ripple 1 from the touch point, and when it fills
 * the view a solid layer, colorView1, replaces it. The release and ripple 1's fill meet through
 * the executeRipple2 flag: whichever comes second starts ripple 2. When ripple 2 fills, both solid
 * layers fade out, and the end of a fade fires the action if the press is still armed. Cancel and
 * drag-out disarm the press, and executeCancel and canExecuteCancel pair the same way to fade
 * colorView1 once ripple 1 has filled.
 */
package com.fenritec.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.MathUtils;

import java.util.ArrayList;

public class RippleButtonView extends FrameLayout {
    /**
     * The fade animators count from 0 to 1000, and each step is converted into a view alpha.
     */
    private static final int ANIMATOR_MAX_VALUE = 1000;
    private static final int ANIMATOR_MIN_VALUE = 0;
    private static final int RIPPLE_ALPHA_DURATION = 200;
    private static final int RIPPLE_ANIMATION_DURATION_LONG = 300;
    private static final int RIPPLE_ANIMATION_DURATION_MEDIUM = 200;
    private static final int RIPPLE_ANIMATION_DURATION_SMALL = 150;

    /**
     * Receives the click once a fade-out ends while executeAction is still true; it may be null.
     */
    private OnClickListener action;

    /**
     * A solid layer that shows color1 once ripple 1 has filled the view, so the circle can be
     * stopped and hidden underneath it.
     */
    private View colorView1;

    private View colorView2;

    /**
     * Set when a cancel or drag-out arrives before ripple 1 has filled, so the fill handler starts
     * the fade itself.
     */
    private boolean executeCancel;

    /**
     * Set once ripple 1 has filled, so a later cancel or drag-out can fade colorView1 at once.
     */
    private boolean canExecuteCancel;

    /**
     * Meeting flag between release and ripple 1's fill: the first of the two sets it and the
     * second starts ripple 2.
     */
    private boolean executeRipple2;

    /**
     * Arms the click; the first fade to end clears it, so the action fires at most once per press.
     */
    private boolean executeAction;

    private int color1;

    /**
     * Button bounds in parent coordinates, taken on each press.
     */
    private Rect hitRect;

    private int color2;

    /**
     * Fade animators started since the last press, kept so the next press can cancel them.
     */
    private ArrayList<ValueAnimator> rippleFadeAnimators = new ArrayList<>();

    private RippleView rippleView1;

    private RippleView rippleView2;

    public RippleButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public RippleButtonView(@NonNull Context context) {
        super(context);

        init();
    }

    public RippleButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public interface OnClickListener {
        void onClick(View view);
    }

    private void animateRippleFadeOut(final View colorView, int animationDuration) {
        ValueAnimator fadeAnimator = ValueAnimator.ofInt(ANIMATOR_MIN_VALUE, ANIMATOR_MAX_VALUE);
        rippleFadeAnimators.add(fadeAnimator);
        fadeAnimator.setDuration(animationDuration);
        fadeAnimator.addUpdateListener(animation -> {
            int value = (int)animation.getAnimatedValue();
            // The bounds 1 and 0, given with the 0..1000 range, ask for the counter to be mapped
            // onto an alpha that runs from 1 down to 0.
            float normalizedValue = MathUtils.normalizeValue(value, 1, 0, ANIMATOR_MIN_VALUE, ANIMATOR_MAX_VALUE);
            colorView.setAlpha(normalizedValue);
        });
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Clearing the flag before the call stops the second of the two parallel fades
                // from firing the action again.
                if (executeAction && action != null) {
                    executeAction = false;
                    action.onClick(RippleButtonView.this);
                }
            }
        });
        fadeAnimator.start();
    }

    private void executeRipple2(MotionEvent event) {
        rippleView2.setAlpha(1);
        int alpha = Color.alpha(color2);
        // Ripple 2 starts at the release point, or at the stored press point when ripple 1's fill
        // arrives after the release, and peaks at color2's alpha.
        rippleView2.startRippleAnimation((int)event.getX(), (int)event.getY(), 0, alpha, RIPPLE_ANIMATION_DURATION_LONG, RippleView.RippleType.FILL, new RippleView.RippleAnimationListener() {
            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationAreaFilled() {
                // The solid layer is shown before the circle is hidden, so the view never flashes
                // empty between the two.
                colorView2.setAlpha(1);
                rippleView2.stopRippleAnimation();
                rippleView2.setAlpha(0);

                animateRippleFadeOut(colorView1, RIPPLE_ALPHA_DURATION);
                animateRippleFadeOut(colorView2, RIPPLE_ALPHA_DURATION);
            }
        });
    }

    private void init() {
        Context context = getContext();

        rippleView1 = new RippleView(context);
        rippleView2 = new RippleView(context);
        colorView1 = new View(context);
        colorView2 = new View(context);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        rippleView1.setLayoutParams(layoutParams);
        rippleView2.setLayoutParams(layoutParams);
        colorView1.setLayoutParams(layoutParams);
        colorView2.setLayoutParams(layoutParams);

        color1 = ColorUtils.setAlphaComponent(Color.WHITE, 70);
        rippleView1.setRippleColor(color1);
        colorView1.setBackgroundColor(color1);

        color2 = ColorUtils.setAlphaComponent(Color.WHITE, 100);
        rippleView2.setRippleColor(color2);
        colorView2.setBackgroundColor(color2);

        colorView1.setAlpha(0);
        colorView2.setAlpha(0);

        // Later children draw on top, so colorView2 covers everything and ripple 2 draws above
        // colorView1.
        addView(rippleView1);
        addView(colorView1);
        addView(rippleView2);
        addView(colorView2);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // A copy is kept because the system reuses the original event after dispatch, and this
            // one is read later in the fill callback.
            final MotionEvent stableEvent = MotionEvent.obtain(event);

            // executeAction is false while the old fades are cancelled, because cancelling runs
            // their end listeners, which would otherwise fire the click.
            executeAction = false;
            executeRipple2 = false;
            canExecuteCancel = false;
            executeCancel = false;
            colorView1.setAlpha(0);
            colorView2.setAlpha(0);
            rippleView1.stopRippleAnimation();
            rippleView2.stopRippleAnimation();
            rippleView1.setAlpha(0);
            rippleView2.setAlpha(0);

            for (ValueAnimator valueAnimator : rippleFadeAnimators) {
                try {
                    valueAnimator.cancel();
                }
                catch (Exception e) {
                    ExceptionHandler.logD("RippleButtonView", e);
                }
            }

            rippleFadeAnimators.clear();
            // The press is armed only after every earlier fade is cancelled and the list is
            // cleared.
            executeAction = true;

            // Example: a view at left 100, top 50, sized 200x80 gives (100,50,300,130); a move at
            // local x 210 maps to 310, which is outside.
            hitRect = new Rect(
                    getLeft(),
                    getTop(),
                    getRight(),
                    getBottom());

            rippleView1.setAlpha(1);
            // The ripple peaks at color1's own alpha, 70 by default, and fades to 0.
            int alpha = Color.alpha(color1);
            rippleView1.startRippleAnimation((int)event.getX(), (int)event.getY(), 0, alpha, RIPPLE_ANIMATION_DURATION_LONG, RippleView.RippleType.FILL, new RippleView.RippleAnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {

                }

                @Override
                public void onAnimationAreaFilled() {
                    colorView1.setAlpha(1);
                    rippleView1.stopRippleAnimation();
                    rippleView1.setAlpha(0);

                    // If the release has already come, ripple 2 starts now from the press point;
                    // otherwise the release will start it.
                    if (executeRipple2) {
                        executeRipple2(stableEvent);
                    }
                    else {
                        executeRipple2 = true;
                    }

                    if (executeCancel) {
                        animateRippleFadeOut(colorView1, RIPPLE_ANIMATION_DURATION_SMALL);
                    }
                    else {
                        canExecuteCancel = true;
                    }
                }
            });

            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            executeAction = false;
            if (canExecuteCancel) {
                // The duration change reaches only ripple 1's growth animator, which is what this
                // view stores.
                rippleView1.setDuration(RIPPLE_ANIMATION_DURATION_SMALL);
                animateRippleFadeOut(colorView1, RIPPLE_ANIMATION_DURATION_SMALL);
            }
            else {
                executeCancel = true;
            }

            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Cancel the click once the touch leaves the button's bounds
            if (executeAction && !hitRect.contains(getLeft() + (int) event.getX(), getTop() + (int) event.getY())) {
                executeAction = false;
                if (canExecuteCancel) {
                    animateRippleFadeOut(colorView1, RIPPLE_ANIMATION_DURATION_SMALL);
                }
                else {
                    executeCancel = true;
                }
            }
            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (executeRipple2) {
                executeRipple2(event);
            }
            else {
                // A release before the fill shortens ripple 1 to the medium duration and leaves
                // ripple 2 to the fill handler.
                rippleView1.setDuration(RIPPLE_ANIMATION_DURATION_MEDIUM);
                executeRipple2 = true;
            }

            return true;
        }

        // Any other action is not consumed.
        return false;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setAction(OnClickListener action) {
        this.action = action;
    }

    /**
     * Also changes the alpha ripple 1 peaks at on the next press, since that alpha is read from
     * color1.
     */
    public void setColor1(int color1) {
        this.color1 = color1;
        rippleView1.setRippleColor(color1);
        colorView1.setBackgroundColor(color1);
    }

    public void setColor2(int color2) {
        this.color2 = color2;
        rippleView2.setRippleColor(color2);
        colorView2.setBackgroundColor(color2);
    }
}
