/*
 * Reformats a phone field into digit groups of 2, 3 and the rest, separated by spaces, so
 * "123456789" shows as "12 345 6789". Only a single typed character or a single deleted character
 * triggers reformatting; pastes and replacements pass through unchanged. Each reformat strips
 * spaces, regroups, and writes the text back with the watcher detached. It then places the cursor
 * by the edit's start offset, where offsets 2 and 6 are the space positions.
 */
package com.fenritec.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

public class PhoneNumberTextWatcher implements TextWatcher {
    private final static String TAG = PhoneNumberTextWatcher.class.getSimpleName();

    private EditText editText;

    public PhoneNumberTextWatcher(EditText editText){
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Returns s without the character at pos when len exceeds pos, and otherwise only the part
     * before pos; an out-of-range pos is caught and yields an empty string.
     */
    public static String removeCharAt(String s, int pos, int len) {
        String retrunString = "";
        try {
            String str = "";
            if (len > pos) {
                str = s.substring(pos + 1);
            }
            retrunString = s.substring(0, pos) + str;
        }
        catch (Exception ex) {
            Log.d(TAG, "removeCharAt: ");
        }
        return retrunString;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Handles one typed character, which TextWatcher reports as before == 0 and count ==
            // 1.
            if (before == 0 && count == 1) {
                String realMobileNumberString = s.toString();
                if (!realMobileNumberString.isEmpty()) {
                    realMobileNumberString = realMobileNumberString.replace(" ", "");

                    String first = "";
                    String second = "";
                    String third = "";

                    if (realMobileNumberString.length() >= 2) {
                        first = realMobileNumberString.substring(0, 2);
                    } else if (realMobileNumberString.length() < 2) {
                        first = realMobileNumberString.substring(0, realMobileNumberString.length());
                    }

                    // Lengths 3 to 4 give only a second group; 5 or more split off a third group
                    // of any length.
                    if (realMobileNumberString.length() >= 5) {
                        second = realMobileNumberString.substring(2, 5);
                        third = realMobileNumberString.substring(5, realMobileNumberString.length());
                    } else if (realMobileNumberString.length() > 2 && realMobileNumberString.length() < 5) {
                        second = realMobileNumberString.substring(2, realMobileNumberString.length());
                        third = "";
                    }
                    StringBuilder builder = new StringBuilder();
                    if (!first.isEmpty()) {
                        builder.append(first);
                    }
                    if (!second.isEmpty()) {
                        builder.append(" ").append(second);
                    }
                    if (!third.isEmpty()) {
                        builder.append(" ").append(third);
                    }
                    // The watcher is removed around setText, which would otherwise call
                    // onTextChanged again and recurse.
                    editText.removeTextChangedListener(this);

                    editText.setText(builder.toString());

                    int selectionStart;
                    // Typing at offset 2 or 6 lands where a space now goes, so the cursor skips
                    // past it: typing 3 after "12" gives "12 3" with the cursor at 4.
                    if (start == 2 || start == 6)
                        selectionStart = start + 2;
                    else
                        selectionStart = start + 1;

                    // Clamped so the cursor never lands past the end of the rebuilt text.
                    selectionStart = Math.min(selectionStart, editText.getText().toString().length());
                    editText.setSelection(selectionStart);
                    editText.addTextChangedListener(this);
                } else {
                    // An edit that leaves the field empty is written back as empty with the
                    // watcher detached.
                    editText.removeTextChangedListener(this);
                    editText.setText("");
                    editText.addTextChangedListener(this);
                }
            }

            // Handles one deleted character, which TextWatcher reports as before == 1 and count ==
            // 0.
            if (before == 1 && count == 0) {
                String realMobileNumberString = s.toString();

                if (!realMobileNumberString.isEmpty()) {

                    realMobileNumberString = realMobileNumberString.replace(" ", "");

                    // Deleting at offset 2 or 6 removed a space, so the digit before it is removed
                    // too. Backspacing the space in "12 345 6" gives start 6 and stripped
                    // "123456"; removeCharAt at 4 yields "12346", shown as "12 346" with the
                    // cursor at 5.
                    if (start == 2) {
                        realMobileNumberString = removeCharAt(realMobileNumberString, start - 1, s.toString().length() - 1);
                    } else if (start == 6) {
                        realMobileNumberString = removeCharAt(realMobileNumberString, start - 2, s.toString().length() - 2);
                    }


                    String first = "";
                    String second = "";
                    String third = "";

                    if (realMobileNumberString.length() >= 2) {
                        first = realMobileNumberString.substring(0, 2);
                    } else if (realMobileNumberString.length() < 2) {
                        first = realMobileNumberString.substring(0, realMobileNumberString.length());
                    }

                    if (realMobileNumberString.length() >= 5) {
                        second = realMobileNumberString.substring(2, 5);
                        third = realMobileNumberString.substring(5, realMobileNumberString.length());
                    } else if (realMobileNumberString.length() > 2 && realMobileNumberString.length() < 5) {
                        second = realMobileNumberString.substring(2, realMobileNumberString.length());
                        third = "";
                    }
                    StringBuilder builder = new StringBuilder();
                    if (!first.isEmpty()) {
                        builder.append(first);
                    }
                    if (!second.isEmpty()) {
                        builder.append(" ").append(second);
                    }
                    if (!third.isEmpty()) {
                        builder.append(" ").append(third);
                    }
                    editText.removeTextChangedListener(this);

                    editText.setText(builder.toString());

                    int selectionStart;
                    // After a space deletion the cursor moves back one more, to just after the
                    // digit that preceded the removed one.
                    if (start == 2 || start == 6)
                        selectionStart = start - 1;
                    else
                        selectionStart = start;

                    selectionStart = Math.min(selectionStart, editText.getText().toString().length());
                    editText.setSelection(selectionStart);
                    editText.addTextChangedListener(this);
                } else {
                    editText.removeTextChangedListener(this);
                    editText.setText("");
                    editText.addTextChangedListener(this);
                }
            }
        }catch (Exception ex){
            Log.d(TAG, "onTextChanged: ");
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
