/*
 * Keeps an input field visible above the soft keyboard. A global layout listener on the window's
 * decor view measures the keyboard as the gap below the visible frame and pads the content view's
 * bottom by that height. It also adds a negative top padding when the field would sit under the
 * keyboard. A tap on the content view hides the keyboard and clears the field's focus. The
 * constructor registers the listener, and the listener reads the view fields on every callback, so
 * the setters take effect at the next layout.
 */
package com.fenritec.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

public class KeyboardUtils {
    private EditText editText;
    private View contentView;
    private View continueButton;
    private View decorView;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Log.d(KeyboardUtils.class.toString(), "OnGlobalLayoutListener");
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
            // Screen height minus the bottom of the visible frame; zero means no keyboard is
            // showing.
            int keypadHeight = screenHeight - r.bottom;

            if (keypadHeight != 0) {
                // Skips when the padding already matches, so the layout pass that setPadding
                // triggers does not recompute and reapply it.
                if (contentView.getPaddingBottom() != keypadHeight) {
                    float y = editText.getY();
                    float h = editText.getMeasuredHeight();
                    float marginBottom = ViewUtils.dpToPx(12.0F);
                    // With keypadHeight 800 and the button at y 1500, keyboardTop is 700; an 80px
                    // field at y 600 plus a 36px margin reaches 716, so scroll is -16.
                    float keyboardTop = Math.abs((float) (continueButton.getY() - keypadHeight));

                    int scroll = 0;
                    if (keyboardTop < y + h + marginBottom) {
                        scroll = -Math.round((float) (y + h + marginBottom - keyboardTop));
                    }

                    contentView.setPadding(0, scroll,0, keypadHeight);
                }
            } else {
                if (contentView.getPaddingBottom() != 0) {
                    // Restores zero padding once the keyboard is gone, and only if the padding had
                    // been changed.
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
        }
    };

    public KeyboardUtils(Activity activity, View contentView, EditText editText, View continueButton) {
        decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        this.editText = editText;
        this.continueButton = continueButton;

        enable();

        this.contentView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                // Consuming ACTION_DOWN is what lets this listener receive the matching ACTION_UP.
                case MotionEvent.ACTION_DOWN: {
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    hideKeyboard(activity);
                    editText.clearFocus();
                    break;
                }

                default: {
                    return false;
                }
            }

            return true;
        });
    }

    public static void hideKeyboard(Activity activity) {
        // Does nothing without an activity or a focused view, since the window token comes from
        // the focused view.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) (activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Removes the listener the constructor added; the padding stays as last set.
     */
    public void disable() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void enable() {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public View getContentView() {
        return contentView;
    }

    public View getContinueButton() {
        return continueButton;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setContinueButton(Button continueButton) {
        this.continueButton = continueButton;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }
}
