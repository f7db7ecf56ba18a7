/*
 * Shows a secondary toolbar built from an inflated binding with a title, a back button, a text
 * action, a close button and a filter button. Each button's click calls a public on...Pressed
 * method, which forwards to its listener only when one is set. Setting the back, close or text
 * listener also makes that control visible. The filter button is shown only through
 * showActionFilter. The title can come from the layout's Toolbar title attribute at construction
 * or from setToolbarTitle later.
 */
package com.fenritec.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;

import com.fenritec.R;
import com.fenritec.databinding.CustomToolbarSecondaryBinding;

/**
 * Extends the framework android.widget.Toolbar, not the AndroidX Toolbar that CustomToolbar and
 * CustomToolbarSettings extend.
 */
public class CustomToolbarSecondary extends Toolbar {

    private ImageButton actionBack;
    private TextView actionTitle;
    private TextView titleText;
    private ImageButton closeAction;
    private ImageButton filterAction;

    private OnBackButtonPressedListener mListenerBack;

    private OnActionTextPressedListener mListenerText;

    private OnCloseActionListener mListenerClose;

    private OnFilterPressedListener mListenerFilter;


    public CustomToolbarSecondary(Context context) {
        this(context, null);
    }

    /**
     * Returns the filter button view itself, so callers can change it beyond showing and hiding.
     */
    public ImageButton getActionFilter() {
        return filterAction;
    }

    public void hideActionBack() {
        actionBack.setVisibility(GONE);
    }

    public void hideActionClose() {
        closeAction.setVisibility(GONE);
    }

    public void hideActionFilter() {
        filterAction.setVisibility(GONE);
    }

    public void hideActionText() {
        actionTitle.setVisibility(GONE);
    }

    /**
     * Runs from the text action's click listener; does nothing while no listener is set.
     */
    public void onActionTextPressed() {
        if (actionTitle != null && mListenerText != null) {
            mListenerText.onTextActionPressed();
        }
    }

    public void onBackContainerPressed() {
        if (actionBack != null && mListenerBack != null) {
            mListenerBack.onBackButtonPressed();
        }
    }

    public void onClosePressed() {
        if (closeAction != null && mListenerClose != null) {
            mListenerClose.onCloseActionPressed();
        }
    }

    public void onFilterActionPressed() {
        if (filterAction != null && mListenerFilter != null) {
            mListenerFilter.onFilterPressed();
        }
    }

    /**
     * The back button is shown even when the listener is null.
     */
    public void setOnBackPressedListener(OnBackButtonPressedListener listener) {
        mListenerBack = listener;
        showActionBack();
    }

    public void setOnCloseActionListener(OnCloseActionListener listener) {
        mListenerClose = listener;
        showActionClose();
    }

    /**
     * Unlike the other setters, this leaves the filter button's visibility unchanged;
     * showActionFilter must be called to display it.
     */
    public void setOnFilterActionListener(OnFilterPressedListener listener) {
        mListenerFilter = listener;
    }

    public void setOnTextActionPressedListener(OnActionTextPressedListener listener) {
        mListenerText = listener;
        showActionText();
    }

    /**
     * A null or empty title sets empty text, replacing any title read from XML.
     */
    public void setToolbarTitle(String title) {
        if (title != null && !title.isEmpty()) {
            titleText.setText(title);
        } else {
            titleText.setText("");
        }
    }

    public void showActionBack() {
        actionBack.setVisibility(VISIBLE);
    }

    public void showActionClose() {
        closeAction.setVisibility(VISIBLE);
    }

    public void showActionFilter() {
        filterAction.setVisibility(VISIBLE);
    }

    public void showActionText() {
        actionTitle.setVisibility(VISIBLE);
    }

    public interface OnActionTextPressedListener {

        void onTextActionPressed();
    }

    public interface OnBackButtonPressedListener {

        void onBackButtonPressed();
    }

    public interface OnCloseActionListener {

        void onCloseActionPressed();
    }


    public interface OnFilterPressedListener {

        void onFilterPressed();
    }

    public CustomToolbarSecondary(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Inflates into this toolbar, so the bound views become its children.
        final CustomToolbarSecondaryBinding binding = CustomToolbarSecondaryBinding.inflate(layoutInflater, this, true);
        titleText = binding.toolbarTitle;
        actionBack = binding.toolbarBack;
        actionTitle = binding.toolbarSecondaryTextAction;
        closeAction = binding.toolbarClose;
        filterAction = binding.toolbarFilter;

        actionBack.setOnClickListener(view -> onBackContainerPressed());
        actionTitle.setOnClickListener(view -> onActionTextPressed());
        closeAction.setOnClickListener(view -> onClosePressed());
        filterAction.setOnClickListener(view -> onFilterActionPressed());

        // Default style attribute and style resource are both 0, so values come only from attrs
        // and the theme.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Toolbar,
                0, 0);

        // title attribute of the Toolbar styleable
        String title = typedArray.getString(21);
        // The title string has already been read out, so recycling here does not affect it.
        typedArray.recycle();
        // An absent or empty attribute keeps whatever text the inflated title view already shows.
        if (title != null && !title.isEmpty()) {
            titleText.setText(title);
        }
    }
}
