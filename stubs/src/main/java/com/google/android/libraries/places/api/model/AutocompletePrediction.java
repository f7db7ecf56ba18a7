// Stand-in for the Google Places SDK's AutocompletePrediction (see Places: answers from local data
// only). As in the SDK, the texts come back with the given style on the parts matching the query.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String query;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, String query) {
        this.placeId = placeId;
        this.primaryText = primaryText == null ? "" : primaryText;
        this.secondaryText = secondaryText == null ? "" : secondaryText;
        this.query = query == null ? "" : query;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text);
        if (matchStyle == null || query.isEmpty()) {
            return spannable;
        }
        String haystack = text.toLowerCase(Locale.ROOT);
        String needle = query.toLowerCase(Locale.ROOT);
        if (haystack.length() != text.length()) {
            // Lower-casing changed the length, so match positions would not fit the text.
            return spannable;
        }
        int from = haystack.indexOf(needle);
        while (from >= 0) {
            // One span object marks one range, so each match gets its own wrapper of the style.
            spannable.setSpan(CharacterStyle.wrap(matchStyle), from, from + needle.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = haystack.indexOf(needle, from + needle.length());
        }
        return spannable;
    }
}
