package com.fenritec.view.pinView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The PIN field of the login screen. It takes digits only, at most one per circle, and instead of
 * the digits it draws a row of circles: one filled circle for each digit typed and an outlined one
 * for each digit still missing. The text itself is read as from any EditText (getText,
 * addTextChangedListener); the login screen sends the PIN once all circles are filled.
 *
 * The cursor always stays after the last digit and the text cannot be selected or copied.
 */
public class CirclePinField extends AppCompatEditText {

    /**
     * Number of circles, which is also the PIN length.
     */
    public static final int DEFAULT_CIRCLE_COUNT = 4;

    private static final float CIRCLE_RADIUS_DP = 8f;
    private static final float CIRCLE_SPACING_DP = 24f;
    private static final float STROKE_WIDTH_DP = 1.5f;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCircleCount = DEFAULT_CIRCLE_COUNT;
    private float mRadius;
    private float mSpacing;

    public CirclePinField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mRadius = CIRCLE_RADIUS_DP * density;
        mSpacing = CIRCLE_SPACING_DP * density;

        mFillPaint.setStyle(Paint.Style.FILL);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(STROKE_WIDTH_DP * density);

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCircleCount)});
        setCursorVisible(false);
        setBackground(null);
        setLongClickable(false);
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    public int getCircleCount() {
        return mCircleCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = Math.round(mCircleCount * 2 * mRadius + (mCircleCount - 1) * mSpacing)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = Math.round(2 * mRadius + mStrokePaint.getStrokeWidth())
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Digits are only added or removed at the end.
        int end = getText() == null ? 0 : getText().length();
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * Draws the circles in place of the text; the digits themselves are never drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int color = getCurrentTextColor();
        mFillPaint.setColor(color);
        mStrokePaint.setColor(color);

        int filled = getText() == null ? 0 : getText().length();
        float rowWidth = mCircleCount * 2 * mRadius + (mCircleCount - 1) * mSpacing;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The canvas follows the text's scroll, so the row is moved back by it to stay in view.
        float startX = getScrollX() + getPaddingLeft() + (contentWidth - rowWidth) / 2f + mRadius;
        float centerY = getScrollY() + getPaddingTop() + contentHeight / 2f;

        for (int i = 0; i < mCircleCount; i++) {
            float centerX = startX + i * (2 * mRadius + mSpacing);
            canvas.drawCircle(centerX, centerY, mRadius, i < filled ? mFillPaint : mStrokePaint);
        }
    }
}
