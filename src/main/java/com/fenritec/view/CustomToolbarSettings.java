/*
 * Settings-screen toolbar with a back button, a title and an optional labelled next button,
 * inflated from a binding. The two-argument constructor reads showNextButton, titleText and
 * buttonText from XML attributes and then calls init, which inflates the layout and applies them.
 * The one-argument constructor skips the attributes, so init sees false and null. Clicks on the
 * back and next views reach their listeners only when those listeners are set.
 */
package com.fenritec.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenritec.R;
import com.fenritec.databinding.CustomToolbarSettingsBinding;

public class CustomToolbarSettings extends Toolbar {
    private OnBackButtonPressedListener onBackButtonPressedListener;
    private OnNextButtonPressedListener onNextButtonPressedListener;
    ImageView backContainer;
    RelativeLayout nextButtonContainer;
    TextView toolbarText;
    TextView toolbarTitle;
    /**
     * Set only from XML attributes and read once by init.
     */
    boolean showNextButton;
    String titleText;
    String buttonText;
    Context context;
    private CustomToolbarSettingsBinding binding;

    public interface OnBackButtonPressedListener {

        void onBackButtonPressed();
    }

    public interface OnNextButtonPressedListener {

        void onNextButtonPressed();
    }

    public CustomToolbarSettings(Context context) {
        super(context);
        init(context);
    }

    /**
     * Has to run after the attribute fields are filled, because it applies them to the views only
     * once; later changes to those fields do not reach the views.
     */
    private void init(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        binding = CustomToolbarSettingsBinding.inflate(layoutInflater, this, true);
        backContainer = binding.toolbarBackcontainer;
        toolbarTitle = binding.toolbarTitle;
        toolbarText = binding.buttonText;
        nextButtonContainer = binding.toolbarNextButton;
        this.context = context;
        // This branch only ever shows the button; false leaves it at whatever visibility the
        // layout defines.
        if(showNextButton) {
            nextButtonContainer.setVisibility(VISIBLE);
        }
        toolbarText.setText(buttonText);
        toolbarTitle.setText(titleText);
        nextButtonContainer.setOnClickListener(view -> onNextButtonPressed());
        backContainer.setOnClickListener(view -> onBackContainerPressed());
    }

    public void hideBackContainer() {
        backContainer.setVisibility(GONE);
    }

    public void onBackContainerPressed() {
        if (backContainer != null && onBackButtonPressedListener != null) {
            onBackButtonPressedListener.onBackButtonPressed();
        }
    }

    public void onNextButtonPressed() {
        if (nextButtonContainer != null && onNextButtonPressedListener != null) {
            onNextButtonPressedListener.onNextButtonPressed();
        }
    }

    /**
     * Makes the back button visible again, undoing hideBackContainer, even for a null listener.
     */
    public void setOnBackButtonPressedListener(OnBackButtonPressedListener listener) {
        this.onBackButtonPressedListener = listener;
        backContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the back setter, this does not change the next button's visibility.
     */
    public void setOnNextButtonPressedListener(OnNextButtonPressedListener listener) {
        this.onNextButtonPressedListener = listener;
    }

    /**
     * A String argument selects this overload, which sets the custom title view. An argument typed
     * as CharSequence, or a resource id, goes to Toolbar's own setTitle instead.
     */
    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    public CustomToolbarSettings(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomToolbarSettingsLayout,
                0, 0);

        // The values are copied into fields before the finally block recycles the array; init then
        // uses only those fields.
        try {
            showNextButton = typedArray.getBoolean(1, false);
            titleText = typedArray.getString(2);
            buttonText = typedArray.getString(0);
        } finally {
            typedArray.recycle();
        }
        init(context);

    }
}
