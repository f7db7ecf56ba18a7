/*
 * Commits the picker's typed text when the field loses focus. A parsed value the picker keeps is
 * reported as a MANUAL change, and anything else makes the picker refresh its display.
 */
package com.fenritec.view.numberPicker;

import android.view.View;
import android.widget.EditText;

/**
 * The default on focus change listener for NumberPicker
 */
public class DefaultOnFocusChangeListener implements View.OnFocusChangeListener {

    NumberPicker layout;

    public DefaultOnFocusChangeListener(NumberPicker layout) {
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The cast assumes this listener is only attached to an EditText.
        EditText editText = (EditText) view;

        if (!hasFocus) {
            try {
                int text = Integer.parseInt(editText.getText().toString());
                layout.setValue(text);
                if (layout.getValue() == text) {
                    layout.getValueChangedListener().valueChanged(text, ActionEnum.MANUAL);
                } else {
                    // setValue left a different value, so refresh shows the value the picker
                    // actually holds.
                    layout.refresh();
                }
            } catch (NumberFormatException ex) {
                layout.refresh();
            }
        }
    }
}
