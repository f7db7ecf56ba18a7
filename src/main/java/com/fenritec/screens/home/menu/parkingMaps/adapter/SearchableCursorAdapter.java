/*
 * Drives an autocomplete dropdown that mixes locally saved hints with Google Places predictions.
 * The nested filter runs on a background thread. It first tells the OnTextChanged listener about
 * the text, then builds a list that starts with a HeaderText, followed by matching local HintModel
 * entries and, for queries of four or more characters, Places predictions fetched synchronously
 * with the shared session token. publishResults copies that list into tempItems, which getCount,
 * getItem and getView read, drawing headers and hints with two separate view types. tempItems
 * starts null, so setItems or a published filter run must come before the list is shown.
 * setPlacesClient must come before any query of four or more characters.
 */
package com.fenritec.screens.home.menu.parkingMaps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.fenritec.R;
import com.fenritec.databinding.SearchableItemBinding;
import com.fenritec.databinding.SearchableItemHeaderBinding;
import com.fenritec.screens.home.menu.parkingMaps.model.HeaderText;
import com.fenritec.screens.home.menu.parkingMaps.model.HintModel;
import com.fenritec.utils.ExceptionHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SearchableCursorAdapter extends ArrayAdapter<Object> {
    private static final String TAG = SearchableCursorAdapter.class.getSimpleName();
    /**
     * A single shared span passed to the Places prediction text getters, so the matched parts of
     * each prediction come back bolded.
     */
    private static final CharacterStyle BOLD = new StyleSpan(Typeface.BOLD);

    private final CustomFilter filter;
    /**
     * The rows currently shown, a mix of HeaderText and HintModel objects; the ArrayAdapter's own
     * list is never filled because getCount and getItem read this field instead.
     */
    private List<Object> tempItems;
    /**
     * When true, the next filter pass does no search, calls onSelectAnotherHint, resets the flag
     * and publishes nothing, so the shown rows stay as they were.
     */
    private boolean flagSearchStart = false;
    /**
     * Sent with every Places request made by geoLocate; it can be swapped through setToken.
     */
    private AutocompleteSessionToken token;

    private final OnTextChanged mOnTextChangedListener;
    private final LatLng mCurrentLocation;
    private final Context context;

    private List<HintModel> localSearchedData;
    private PlacesClient placesClient;

    public SearchableCursorAdapter(Context context, LatLng mCurrentLocation, List<HintModel> localSearchedData, OnTextChanged onCallbackSuggestion) {
        // Resource 0 is passed because getView inflates its own view bindings rather than using an
        // ArrayAdapter layout.
        super(context, 0);
        this.filter = new CustomFilter();

        this.context = context;
        mOnTextChangedListener = onCallbackSuggestion;
        token = AutocompleteSessionToken.newInstance();
        this.mCurrentLocation = mCurrentLocation;
        this.localSearchedData = localSearchedData;
    }

    @Override
    public int getCount() {
        return tempItems.size();
    }

    @Nullable
    @Override
    public Object getItem(int index) {
        return tempItems.get(index);
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are type 0 and everything else is type 1, matching the count of 2 below, so the
        // list only hands getView a recycled view of the same layout kind.
        if (getItem(position) instanceof HeaderText) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public List<Object> getListFiltered() {
        return tempItems;
    }

    public AutocompleteSessionToken getToken() {
        return token;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        Object object = getItem(position);
        if (object instanceof HeaderText) {
            SearchableItemHeaderBinding binding;
            // With no recycled view a new layout is inflated; otherwise the recycled view is
            // rebound, which avoids inflating again on every scroll.
            if (convertView == null) {
                binding = SearchableItemHeaderBinding
                        .inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), parent, false);
            } else {
                binding = SearchableItemHeaderBinding.bind(convertView);
            }

            HeaderText headerText = (HeaderText) object;
            binding.headerText.setText(headerText.getTitle());
            return binding.getRoot();
        } else {
            SearchableItemBinding binding;
            if (convertView == null) {
                binding = SearchableItemBinding
                        .inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), parent, false);
            } else {
                binding = SearchableItemBinding.bind(convertView);
            }

            TextView hintText = binding.hintText;
            TextView secondaryText = binding.secondaryText;
            ImageView typeViewImage = binding.typeViewImage;

            // Rows that are neither headers nor HintModel keep whatever text and icon the recycled
            // view already held.
            if (object instanceof HintModel) {
                HintModel hintModel = (HintModel) object;

                hintText.setText(hintModel.getPrimaryText());

                // A null or empty secondary line is hidden so the row shows only the primary text;
                // VISIBLE is set again in the other branch because the view may be a recycled one
                // where it was hidden.
                if (hintModel.getSecondaryText() == null || hintModel.getSecondaryText().toString().isEmpty()) {
                    secondaryText.setVisibility(View.GONE);
                } else {
                    secondaryText.setText(hintModel.getSecondaryText());
                    secondaryText.setVisibility(View.VISIBLE);
                }
                typeViewImage.setImageResource(hintModel.getResourceDrawable());
            }
            return binding.getRoot();
        }
    }

    public boolean isFlagSearchStart() {
        return flagSearchStart;
    }

    public void setFlagSearchStart(boolean flagSearchStart) {
        this.flagSearchStart = flagSearchStart;
    }

    public void setItems(List<Object> items) {
        // Copies the incoming list, so later changes to the caller's list do not change the shown
        // rows.
        this.tempItems = new ArrayList<>(items);
    }

    public void setLocalSearchedData(List<HintModel> localSearchedData) {
        this.localSearchedData = localSearchedData;
    }

    public void setPlacesClient(PlacesClient placesClient) {
        this.placesClient = placesClient;
    }

    public void setToken(AutocompleteSessionToken token) {
        this.token = token;
    }

    @NonNull
    @Override
    public CustomFilter getFilter() {
        return filter;
    }

    @SuppressLint("DefaultLocale")
    public class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Filter calls this on its worker thread, so the listener callbacks below also run off
            // the UI thread.
            if (!isFlagSearchStart()) {
                FilterResults filterResults = new FilterResults();
                // Non-empty text fires onTextChangedShowClear and null text fires
                // onTextNullAction; an empty string fires neither.
                if (mOnTextChangedListener != null && constraint != null && !constraint.toString().isEmpty()) {
                    mOnTextChangedListener.onTextChangedShowClear();
                } else if (mOnTextChangedListener != null && constraint == null) {
                    mOnTextChangedListener.onTextNullAction();
                }
                List<Object> discover = geoLocate(constraint);
                filterResults.values = discover;
                // geoLocate returns null for fewer than three characters, which gives a count of
                // 0.
                filterResults.count = discover != null ? discover.size() : 0;
                return filterResults;
            } else {
                mOnTextChangedListener.onSelectAnotherHint();
                setFlagSearchStart(false);
                // A null result makes publishResults return without touching tempItems.
                return null;
            }
        }

        private List<Object> geoLocate(CharSequence constraint) {
            List<Object> predictionList = null;
            // Four or more characters gives local matches plus Places predictions, exactly three
            // gives local matches only, and anything shorter returns null; for example "Str"
            // searches only local data while "Stra" searches both.
            if (constraint != null && constraint.length() >= 4) {
                // The current location is set as the origin and results are limited to a single
                // country code.
                FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                        .setOrigin(mCurrentLocation)
                        .setCountries(Collections.singletonList("ro"))
                        .setSessionToken(getToken())
                        .setQuery(constraint.toString())
                        .build();
                final Task<FindAutocompletePredictionsResponse> autoCompletePredictions = placesClient.findAutocompletePredictions(request);
                // Blocks the filter thread until the Places request completes or times out
                try {
                    // Waits up to 30 seconds. Failures are only logged, and processing goes on so
                    // that local matches can still be returned.
                    Tasks.await(autoCompletePredictions, 30, TimeUnit.SECONDS);
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    ExceptionHandler.logD(TAG, e);
                }
                // Local matches are added first, so the header and saved hints sit above the
                // Places rows.
                predictionList = new ArrayList<>();
                try {
                    // With isSingle false the header is kept even when nothing local matches; for
                    // example no local match and two predictions gives [header, p1, p2].
                    predictionList.addAll(getResultsFromLocal(constraint, false));
                    // getResult throws when the task failed or did not finish in time; the catch
                    // below logs that and keeps the local rows already added.
                    FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = autoCompletePredictions.getResult();
                    List<AutocompletePrediction> resultList = findAutocompletePredictionsResponse.getAutocompletePredictions();
                    if (!resultList.isEmpty()) {
                        for (AutocompletePrediction prediction : resultList) {
                            // Each prediction becomes a HintModel of type 0 with the map icon, and
                            // its place id is kept so the row can be resolved later.
                            HintModel hintModel = new HintModel();
                            hintModel.setSecondaryText(prediction.getSecondaryText(BOLD));
                            hintModel.setSecondaryTextEn(prediction.getSecondaryText(BOLD));
                            hintModel.setPrimaryText(prediction.getPrimaryText(BOLD));
                            hintModel.setPlaceId(prediction.getPlaceId());
                            hintModel.setResourceDrawable(R.drawable.area_found_map);
                            hintModel.setType(0);
                            predictionList.add(hintModel);
                        }
                    }
                } catch (RuntimeExecutionException | IllegalStateException runtimeExecutionException) {
                    ExceptionHandler.logD(TAG, runtimeExecutionException);
                }
            } else if (constraint != null && constraint.length() >= 3) {
                predictionList = getResultsFromLocal(constraint, true);
            }
            return predictionList;
        }

        @SuppressLint("WrongConstant")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results != null) {
                try {
                    List<Object> filteredList = (List<Object>) results.values;
                    // With a count of 0, the adapter is invalidated and tempItems keeps its
                    // previous rows. A four-plus character query always counts at least the
                    // header.
                    if (results.count > 0) {
                        setItems(filteredList);
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                } catch (ClassCastException ccException) {
                    ExceptionHandler.logD(TAG, ccException);
                }
            }
        }
    }

    /**
     * Matches hints whose primary or secondary text contains the query as a case-insensitive
     * substring, lowercased with Locale.ROOT. The list always starts with a "suggestion" header.
     * With isSingle true, the result is an empty list unless at least one hint matched: "abc" with
     * no matches yields only [header], size 1, which becomes an empty list and then a count of 0.
     */
    private List<Object> getResultsFromLocal(CharSequence charSequence, boolean isSingle) {
        List<Object> resultList = new ArrayList<>();
        HeaderText header = new HeaderText();
        header.setTitle(context.getResources().getString(R.string.suggestion));
        resultList.add(header);
        for (HintModel hintModel : localSearchedData) {
            if ((hintModel.getPrimaryText() != null && hintModel.getPrimaryText().toString().toLowerCase(Locale.ROOT).contains(charSequence.toString().toLowerCase(Locale.ROOT))) ||
                    (hintModel.getSecondaryText() != null && hintModel.getSecondaryText().toString().toLowerCase(Locale.ROOT).contains(charSequence.toString().toLowerCase(Locale.ROOT)))) {
                resultList.add(hintModel);
            }
        }

        if (isSingle) {
            return resultList.size() >= 2 ? resultList : new ArrayList<>();
        } else {
            return resultList;
        }
    }

    /**
     * Callbacks fired from CustomFilter.performFiltering, so they arrive on the filter's worker
     * thread.
     */
    public interface OnTextChanged {
        void onTextChangedShowClear();

        void onTextNullAction();

        void onSelectAnotherHint();
    }
}
