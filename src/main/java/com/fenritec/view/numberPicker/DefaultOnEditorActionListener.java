/*
 * Applies text typed into the picker when the keyboard's Done action fires, parsing it as an int
 * and passing it to setValue.
 */
package com.fenritec.view.numberPicker;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The default on editor action listener for NumberPicker
 */
public class DefaultOnEditorActionListener implements TextView.OnEditorActionListener {

    NumberPicker layout;

    public DefaultOnEditorActionListener(NumberPicker layout) {
        this.layout = layout;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves an accepted Done to default handling; rejected values and all
        // other actions return true and count as consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                int text = Integer.parseInt(v.getText().toString());
                layout.setValue(text);
                // A different value after setValue means the picker refused it, so no change is
                // reported.
                if (layout.getValue() == text) {
                    layout.getValueChangedListener().valueChanged(text, ActionEnum.MANUAL);
                    return false;
                }
            } catch (NumberFormatException ex) {
                // Empty or non-numeric text makes the picker redraw its current value.
                layout.refresh();
            }
        }
        return true;
    }

}
