package com.fenritec.utils.filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an amount field to a decimal number: only digits and one decimal separator ('.' or ','),
 * at most maxIntegerDigits digits before the separator and maxDecimalDigits after it, and a value no
 * greater than maxValue. An edit that would break one of these is refused and the text stays as it
 * was; deleting is always allowed.
 *
 * The text may still not parse as a number while it is being typed ("." or "2,5"), so whoever reads
 * it must cope with that.
 */
public class DigitsInputFilter implements InputFilter {

    private final int maxIntegerDigits;
    private final int maxDecimalDigits;
    private final double maxValue;

    public DigitsInputFilter(int maxIntegerDigits, int maxDecimalDigits, double maxValue) {
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimalDigits = maxDecimalDigits;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            // A deletion.
            return null;
        }
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (isAllowed(result)) {
            return null;
        }
        // Refused: the replaced part of dest stays as it was.
        return dest.subSequence(dstart, dend);
    }

    private boolean isAllowed(String text) {
        int integerDigits = 0;
        int decimalDigits = 0;
        boolean separatorSeen = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.' || c == ',') {
                if (separatorSeen || maxDecimalDigits <= 0) {
                    return false;
                }
                separatorSeen = true;
            } else if (c >= '0' && c <= '9') {
                if (separatorSeen) {
                    decimalDigits++;
                } else {
                    integerDigits++;
                }
            } else {
                return false;
            }
        }
        if (integerDigits > maxIntegerDigits || decimalDigits > maxDecimalDigits) {
            return false;
        }
        if (integerDigits + decimalDigits == 0) {
            return true;
        }
        try {
            return Double.parseDouble(text.replace(',', '.')) <= maxValue;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
