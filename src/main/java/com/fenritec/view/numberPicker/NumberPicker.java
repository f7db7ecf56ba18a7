package com.fenritec.view.numberPicker;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Count picker: a "-" button, the value in a number field and a "+" button, in a row. The buttons
 * move the value by the unit; a number typed in the field is taken when Done is pressed or the field
 * loses focus (DefaultOnEditorActionListener, DefaultOnFocusChangeListener). The value never leaves
 * [min, max]: a value outside is refused and reported to the LimitExceededListener.
 *
 * Changes made with the buttons or typed in the field are reported to the ValueChangedListener with
 * the action that made them; setValue from code reports nothing.
 *
 * It counts tickets by default: min 1, value 1, unit 1, max 999999.
 */
public class NumberPicker extends LinearLayout {

    public static final int DEFAULT_MIN = 1;
    public static final int DEFAULT_MAX = 999999;
    public static final int DEFAULT_VALUE = 1;
    public static final int DEFAULT_UNIT = 1;

    private int minValue = DEFAULT_MIN;
    private int maxValue = DEFAULT_MAX;
    private int currentValue = DEFAULT_VALUE;
    private int unit = DEFAULT_UNIT;

    private Button decrementButton;
    private EditText displayEditText;
    private Button incrementButton;

    private LimitExceededListener limitExceededListener;
    private ValueChangedListener valueChangedListener;

    public NumberPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        decrementButton = new Button(context);
        decrementButton.setText("-");
        displayEditText = new EditText(context);
        displayEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        displayEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        displayEditText.setGravity(Gravity.CENTER);
        incrementButton = new Button(context);
        incrementButton.setText("+");

        addView(decrementButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(displayEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(incrementButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setLimitExceededListener(new DefaultLimitExceededListener());
        setValueChangedListener(new DefaultValueChangedListener());
        displayEditText.setOnEditorActionListener(new DefaultOnEditorActionListener(this));
        displayEditText.setOnFocusChangeListener(new DefaultOnFocusChangeListener(this));

        decrementButton.setOnClickListener(v -> decrement());
        incrementButton.setOnClickListener(v -> increment());

        refresh();
    }

    public int getMin() {
        return minValue;
    }

    public int getMax() {
        return maxValue;
    }

    /**
     * Sets the highest value. A current value above it is lowered to it.
     */
    public void setMax(int value) {
        maxValue = value;
        if (currentValue > maxValue) {
            currentValue = maxValue;
            refresh();
        }
    }

    public int getValue() {
        return currentValue;
    }

    /**
     * Shows value when it lies in [min, max]. Otherwise the value stays as it was and the limit it
     * would cross goes to the LimitExceededListener.
     */
    public void setValue(int value) {
        if (value < minValue) {
            if (limitExceededListener != null) {
                limitExceededListener.limitExceeded(minValue, value);
            }
            return;
        }
        if (value > maxValue) {
            if (limitExceededListener != null) {
                limitExceededListener.limitExceeded(maxValue, value);
            }
            return;
        }
        currentValue = value;
        refresh();
    }

    /**
     * Shows the current value in the field again, dropping whatever was typed there.
     */
    public void refresh() {
        displayEditText.setText(String.format(Locale.getDefault(), "%d", currentValue));
    }

    public void increment() {
        changeValueBy(unit, ActionEnum.INCREMENT);
    }

    public void decrement() {
        changeValueBy(-unit, ActionEnum.DECREMENT);
    }

    private void changeValueBy(int delta, ActionEnum action) {
        int oldValue = currentValue;
        setValue(currentValue + delta);
        if (oldValue != currentValue && valueChangedListener != null) {
            valueChangedListener.valueChanged(currentValue, action);
        }
    }

    /**
     * Turns one way of changing the value on or off: INCREMENT the "+" button, DECREMENT the "-"
     * button and MANUAL typing in the field.
     */
    public void setActionEnabled(ActionEnum action, boolean enabled) {
        if (action == ActionEnum.INCREMENT) {
            incrementButton.setEnabled(enabled);
        } else if (action == ActionEnum.DECREMENT) {
            decrementButton.setEnabled(enabled);
        } else if (action == ActionEnum.MANUAL) {
            displayEditText.setEnabled(enabled);
            displayEditText.setFocusable(enabled);
            displayEditText.setFocusableInTouchMode(enabled);
        }
    }

    public void setLimitExceededListener(LimitExceededListener limitExceededListener) {
        this.limitExceededListener = limitExceededListener;
    }

    public ValueChangedListener getValueChangedListener() {
        return valueChangedListener;
    }

    public void setValueChangedListener(ValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }
}
