package com.fenritec.utils;

/**
 * Checks on what the user typed in the PIN, SMS code and phone fields. Every check answers true when
 * the input breaks its rule, so the callers show their error as soon as a check returns true.
 */
public class InputValidator {

    /**
     * A PIN is exactly this many digits, the same length the login screen waits for.
     */
    public static final int PIN_LENGTH = 4;

    private InputValidator() {
    }

    /**
     * True when nothing was typed: null, "" or only blanks.
     */
    public static boolean isInputEmpty(String input) {
        return input == null || input.trim().isEmpty();
    }

    /**
     * True when the text is not made of the digits 0-9 only, so an SMS code or a PIN containing anything
     * else is rejected. Empty text counts as not a number.
     */
    public static boolean isInputNumber(String input) {
        if (isInputEmpty(input)) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c < '0' || c > '9') {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the text is not a valid PIN, that is anything other than exactly PIN_LENGTH digits.
     * For example "1234" passes (false) and "123" or "12a4" are rejected (true).
     */
    public static boolean isValidPassword(String password) {
        return password == null || password.length() != PIN_LENGTH || isInputNumber(password);
    }
}
