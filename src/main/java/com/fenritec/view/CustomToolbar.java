/*
 * Builds an app toolbar from an inflated binding: a back button, a close button, a search icon,
 * and a title that swaps with a logo. It also holds a nested search toolbar that slides in from
 * the right. Each button's click runs a public on...Pressed method, which forwards to its listener
 * only when one is set. Setting a back or close listener also makes that button visible. The
 * nested search bar is moved only through revealToolbar, which hideSearch, the search close icon
 * and a delayed startup call all use.
 */
package com.fenritec.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.fenritec.R;
import com.fenritec.databinding.CustomToolbarBinding;

public class CustomToolbar extends Toolbar {

    private final ImageButton closeAction;
    /**
     * Nested search toolbar; it is slid off to the right 500 ms after construction and is then
     * moved only by revealToolbar.
     */
    private final Toolbar toolbarSearchView;
    private final EditText searchView;
    private final ImageView close;
    private final TextView toolbar_title;
    private final LinearLayout logoToolbar;
    ImageButton backContainer;
    ImageView toolbar_search;
    private OnBackButtonPressedListener onBackButtonPressedListener;
    private OnSearchButtonPressedListener onSearchButtonPressedListener;
    private OnCloseButtonPressedListener onCloseButtonPressedListener;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public ImageView getClose() {
        return close;
    }

    public ImageView getSearchIcon() {
        return toolbar_search;
    }

    public EditText getSearchView() {
        return searchView;
    }

    public Toolbar getToolbarSearchView() {
        return toolbarSearchView;
    }

    public void hideBackContainer() {
        backContainer.setVisibility(INVISIBLE);
    }

    public void hideCloseContainer() {
        closeAction.setVisibility(GONE);
    }

    /**
     * INVISIBLE keeps the icon's layout space; the search bar is then slid out to the right.
     */
    public void hideSearch() {
        toolbar_search.setVisibility(INVISIBLE);
        revealToolbar(toolbarSearchView, false);
    }

    /**
     * Also runs from the back button's click listener set in the constructor; with no listener
     * set, the press is ignored.
     */
    public void onBackContainerPressed() {
        if (backContainer != null && onBackButtonPressedListener != null) {
            onBackButtonPressedListener.onBackButtonPressed();
        }
    }

    public void onCloseContainerPressed() {
        if (closeAction != null && onCloseButtonPressedListener != null) {
            onCloseButtonPressedListener.onCloseButtonPressed();
        }
    }

    public void onSearchClick() {
        if (toolbar_search != null && onSearchButtonPressedListener != null) {
            onSearchButtonPressedListener.onSearchButtonPressed();
        }
    }

    /**
     * Slides toolbar horizontally over 300 ms. Showing makes it VISIBLE first and moves
     * translationX to 0. Hiding moves it right by its own width (e.g. 1080 px for a 1080 px wide
     * bar) and marks it INVISIBLE when the animation ends.
     */
    public void revealToolbar(Toolbar toolbar, boolean isShow) {
        View myView = toolbar;

        int width = toolbar.getWidth();

        ViewPropertyAnimator animator;
        if (isShow) {
            animator = toolbar.animate().translationX(0);
        } else {
            animator = toolbar.animate().translationX(width);
        }
        animator.setDuration(300);
        // animate() returns the same animator for a view each time, and that animator keeps its
        // last listener. Setting a fresh listener here stops an earlier hide listener from making
        // a show end invisible.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isShow) {
                    super.onAnimationEnd(animation);
                    myView.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Made visible before the slide starts, so the bar is seen moving in rather than appearing
        // only at the end.
        if (isShow)
            toolbar.setVisibility(View.VISIBLE);
        animator.start();
    }

    /**
     * The back button is shown even when listener is null.
     */
    public void setOnBackButtonPressedListener(OnBackButtonPressedListener listener) {
        this.onBackButtonPressedListener = listener;
        showBackContainer();
    }

    public void setOnCloseButtonPressedListener(OnCloseButtonPressedListener listener) {
        this.onCloseButtonPressedListener = listener;
        showCloseContainer();
    }

    /**
     * A non-null listener shows the search icon and hides the close button. Null clears the
     * listener and removes the icon with GONE, freeing its space.
     */
    public void setOnSearchButtonPressedListener(OnSearchButtonPressedListener listener) {
        if (listener != null) {
            this.onSearchButtonPressedListener = listener;
            toolbar_search.setVisibility(VISIBLE);
            hideCloseContainer();
        } else {
            this.onSearchButtonPressedListener = null;
            toolbar_search.setVisibility(GONE);
        }
    }

    /**
     * A non-empty title hides the logo and shows the text. Null or empty brings the logo back and
     * hides the title view, which keeps its old text.
     */
    public void setToolbarTitle(String title) {
        if (title != null && !title.isEmpty()) {
            logoToolbar.setVisibility(GONE);
            toolbar_title.setVisibility(VISIBLE);
            toolbar_title.setText(title);
        } else {
            logoToolbar.setVisibility(VISIBLE);
            toolbar_title.setVisibility(GONE);
        }
    }

    public void showBackContainer() {
        backContainer.setVisibility(VISIBLE);
    }

    public void showCloseContainer() {
        closeAction.setVisibility(VISIBLE);
    }

    public interface OnBackButtonPressedListener {

        void onBackButtonPressed();
    }

    public interface OnCloseButtonPressedListener {

        void onCloseButtonPressed();
    }

    public interface OnSearchButtonPressedListener {
        void onSearchButtonPressed();
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Attaching to this toolbar makes the bound views its children; the fields below come from
        // this binding.
        final CustomToolbarBinding binding = CustomToolbarBinding.inflate(layoutInflater, this, true);
        backContainer = binding.toolbarBackcontainer;
        toolbar_search = binding.toolbarSearch;
        toolbar_title = binding.toolbarTitle;
        logoToolbar = binding.logoToolbar;
        closeAction = binding.toolbarClose;

        backContainer.setOnClickListener(view -> onBackContainerPressed());
        closeAction.setOnClickListener(view -> onCloseContainerPressed());
        toolbar_search.setOnClickListener(view -> onSearchClick());

        toolbarSearchView = binding.searchToolbar.searchToolbarView;
        // The search field and its close icon are looked up by id inside the nested search toolbar
        // rather than taken from the binding.
        searchView = toolbarSearchView.findViewById(R.id.search_view);
        close = toolbarSearchView.findViewById(R.id.close);
        // The text is cleared, focus dropped and the soft keyboard hidden through the field's
        // window token before the bar slides out.
        close.setOnClickListener(view -> {
            searchView.setText("");
            searchView.clearFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            revealToolbar(toolbarSearchView, false);
        });

        // The hide is posted 500 ms later on the main thread. Before layout, getWidth() is 0, so a
        // hide run during construction would translate by 0 and leave the bar at its position.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> revealToolbar(toolbarSearchView, false), 500
        );
    }
}
