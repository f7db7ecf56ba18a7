/*
 * Converts amount text to doubles and formats doubles back, using US separators: a comma groups
 * thousands and a dot marks decimals. Parsing never throws, and formatting gives two decimal
 * places.
 */
package com.fenritec.view;

import com.fenritec.utils.ExceptionHandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class AmountFormatter {
    private static final String TAG = AmountFormatter.class.getSimpleName();


    /**
     * Returns 0.0 for null or empty text, and for text that still fails to parse after
     * lower-casing and removing commas and the ron or lei word; the failure is only logged.
     * Example: "1,234.50 RON" becomes "1234.50 ", and parseDouble trims the space to give 1234.5.
     * A comma used as a decimal mark is stripped too, so "12,5" gives 125.
     */
    public static double amountFromString(String textAmount) {
        double amountDouble = 0.0;
        try {
            if (textAmount != null && !textAmount.isEmpty()) {
                textAmount = textAmount.toLowerCase();
                if (textAmount.contains(",")) {
                    textAmount = textAmount.replace(",", "");
                }
                if (textAmount.contains("RON".toLowerCase())) {
                    textAmount = textAmount.replace("RON".toLowerCase(), "");
                }
                if (textAmount.contains("Lei".toLowerCase())) {
                    textAmount = textAmount.replace("Lei".toLowerCase(), "");
                }
                amountDouble = Double.parseDouble(textAmount);
            }
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
        return amountDouble;
    }


    public static String doubleToStringDecimals(double amount) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        // Example: 1234.5 gives "1,234.50" and 0.5 gives "0.50".
        df.applyPattern("###,###,##0.00");
        return df.format(amount);
    }


    public static double doubleWithTwoDecimals(double amount) {
        DecimalFormatSymbols decimalSymbols = new DecimalFormatSymbols(Locale.US);
        decimalSymbols.setDecimalSeparator('.');
        // Rounds by formatting and parsing again: 0.456 formats as ".46" and parses back to 0.46.
        // If the text cannot be parsed, the input is returned unchanged.
        DecimalFormat df = new DecimalFormat("#.00", decimalSymbols);

        String newNumberStr = df.format(amount);
        double newNumber = amount;
        try {
            newNumber = Double.parseDouble(newNumberStr);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }

        return newNumber;
    }
}
