package com.fenritec.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text field that lays what is typed out on a pattern, used for the phone numbers. In the pattern
 * each 'a' is a place for one typed character and every other character is a separator that the
 * field writes itself, e.g. "aa aaa aaa" turns "12345678" into "12 345 678". A separator is written
 * only once a character follows it, and what does not fit in the pattern is dropped, so the text is
 * never longer than the pattern.
 *
 * Without a pattern the text stays as typed; a pattern of 'a' only just caps the length. setPattern
 * applies from the next edit on: the text already in the field is left as it is.
 */
public class SimpleFormatInputField extends TextInputEditText {

    /**
     * The pattern character that stands for one typed character.
     */
    public static final char PLACE = 'a';

    @Nullable
    private String mPattern;
    /**
     * Set while the field rewrites its own text, so that rewrite is not formatted again.
     */
    private boolean mFormatting = false;

    private final TextWatcher mPatternWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!mFormatting && mPattern != null) {
                applyPattern(s);
            }
        }
    };

    public SimpleFormatInputField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(mPatternWatcher);
    }

    /**
     * Sets the pattern, 'a' for each typed character and any other character as a separator.
     * null or "" removes the formatting.
     */
    public void setPattern(@Nullable String pattern) {
        mPattern = (pattern == null || pattern.isEmpty()) ? null : pattern;
    }

    /**
     * Rewrites the text on the pattern and puts the cursor back after the same typed character.
     */
    private void applyPattern(Editable editable) {
        String pattern = mPattern;
        String text = editable.toString();
        int cursor = getSelectionEnd();
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }

        // The typed characters are what is left once the separators are taken out. Counting the
        // ones before the cursor tells where the cursor belongs in the new text.
        StringBuilder typed = new StringBuilder();
        int typedBeforeCursor = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isSeparator(pattern, c)) {
                continue;
            }
            typed.append(c);
            if (i < cursor) {
                typedBeforeCursor++;
            }
        }

        StringBuilder formatted = new StringBuilder();
        int used = 0;
        int newCursor = 0;
        for (int i = 0; i < pattern.length() && used < typed.length(); i++) {
            char p = pattern.charAt(i);
            if (p == PLACE) {
                formatted.append(typed.charAt(used));
                used++;
                if (used <= typedBeforeCursor) {
                    newCursor = formatted.length();
                }
            } else {
                formatted.append(p);
            }
        }

        if (formatted.toString().equals(text)) {
            return;
        }
        mFormatting = true;
        try {
            editable.replace(0, editable.length(), formatted);
        } finally {
            mFormatting = false;
        }
        setSelection(Math.min(newCursor, editable.length()));
    }

    private static boolean isSeparator(String pattern, char c) {
        return c != PLACE && pattern.indexOf(c) >= 0;
    }
}
