/*
 * Reformats digits typed into a field into a day/month/year mask. onTextChanged strips non-digits
 * and computes updatedText. afterTextChanged then replaces the whole text with it and reports it
 * to the optional listener. The editing flag turns the watcher's own replacement edits into no-ops
 * so they do not recurse.
 */
package com.fenritec.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.fenritec.screens.home.menu.billpay.interfaces.DateInputInterface;

import java.util.Locale;

public class DateInputMask implements TextWatcher {

    private static final String TAG = DateInputMask.class.getSimpleName();

    private boolean editing;

    private String updatedText;

    private DateInputInterface dateInputListener;

    public static final int MIN_FORMAT_LENGTH = 3;
    public static final int MAX_FORMAT_LENGTH = 8;

    public DateInputMask() {

    }

    public DateInputMask(DateInputInterface dateInputListener) {
        this.dateInputListener = dateInputListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            Log.e("!!!", s + " start " + start + " before " + before + " count " + count);
            // Skips recomputation when the text already equals the last output.
            if (s.toString().equals(updatedText) || editing) {
                return;
            }

            String digits = s.toString().replaceAll("\\D", "");
            int length = digits.length();
            // Outside 3 to 8 digits the result is the bare digits.
            if (length < MIN_FORMAT_LENGTH || length > MAX_FORMAT_LENGTH) {
                updatedText = digits;
                return;
            } else if (length <= MAX_FORMAT_LENGTH / 2) {
                //### Date Format Mask
                updatedText = String.format(Locale.US, "%s/%s", digits.substring(0, 2), digits.substring(2));
                return;
            }
            //### Date Format Mask
            String day = digits.substring(0, 2).replace("/", "");
            String month = digits.substring(2, 4).replace("/", "");
            String year = digits.substring(4).replace("/", "");

            // Five to eight digits: 45139 gives day 45 capped to 31, month 13 capped to 12 and
            // year 9, so 31/12/9.
            if (Integer.parseInt(month) > 12) {
                month = "12";
            }
            if (Integer.parseInt(day) > 31) {
                day = "31";
            }
            updatedText = String.format(Locale.US, "%s/%s/%s", day, month, year);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        editing = true;
        // Clearing and inserting fire this watcher again, and editing stays true until done, so
        // those nested calls return at once.
        s.clear();
        s.insert(0, updatedText);

        if (dateInputListener != null) {
            dateInputListener.onDateInputChanged(updatedText);
        }
        editing = false;
    }
}
