/*
 * A three-step progress bar of circles joined by two connector lines, each circle with a number
 * and a label. setStep marks every circle and line up to the given step as selected, colours those
 * numbers black and those labels yellow. The XML constructor reads the step from an attribute and
 * init applies it.
 */
package com.fenritec.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenritec.R;
import com.fenritec.databinding.CustomRegisterStepsBinding;

public class CustomRegisterStepsLayout extends RelativeLayout {
    LinearLayout circle1;
    LinearLayout circle2;
    LinearLayout circle3;
    LinearLayout line1;
    LinearLayout line2;
    Integer currentStep;

    TextView tvOne, tvTwo, tvThree, tvOneTxt, tvTwoTxt, tvThreeTxt;

    Context context;

    public CustomRegisterStepsLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true places the inflated views inside this layout; the binding holds direct
        // references to them.
        CustomRegisterStepsBinding binding = CustomRegisterStepsBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        binding.getRoot();
        // Used for the colour lookups in setStep, so it must be assigned before the stored step is
        // applied.
        this.context = context;

        circle1 = binding.step1Circle;
        circle2 = binding.step2Circle;
        circle3 = binding.step3Circle;

        line1 = binding.line1;
        line2 = binding.line2;

        tvOne = binding.oneTv;
        tvTwo = binding.twoTv;
        tvThree = binding.threeTv;

        tvOneTxt = binding.step1Tv;
        tvTwoTxt = binding.step2Tv;
        tvThreeTxt = binding.step3Tv;


        // no step is set when created without attributes
        if (currentStep != null) {
            setStep(currentStep);
        }
    }

    public void setStep(int step) {

        currentStep = step;

        // Select circle depending on step
        if (currentStep == 1) {
            circle1.setSelected(true);

            tvOne.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
            tvOneTxt.setTextColor(ContextCompat.getColor(context, R.color.yellowColor));
        }

        if (currentStep == 2) {
            circle1.setSelected(true);
            circle2.setSelected(true);
            line1.setSelected(true);

            tvOne.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
            tvTwo.setTextColor(ContextCompat.getColor(context, R.color.blackColor));

            tvOneTxt.setTextColor(ContextCompat.getColor(context, R.color.yellowColor));
            tvTwoTxt.setTextColor(ContextCompat.getColor(context, R.color.yellowColor));
        }

        if (currentStep == 3) {
            circle1.setSelected(true);
            circle2.setSelected(true);
            circle3.setSelected(true);
            line1.setSelected(true);
            line2.setSelected(true);

            tvOne.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
            tvTwo.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
            tvThree.setTextColor(ContextCompat.getColor(context, R.color.blackColor));

            tvOneTxt.setTextColor(ContextCompat.getColor(context, R.color.yellowColor));
            tvTwoTxt.setTextColor(ContextCompat.getColor(context, R.color.yellowColor));
            tvThreeTxt.setTextColor(ContextCompat.getColor(context, R.color.yellowColor));
        }
    }

    public CustomRegisterStepsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomRegisterStepsLayout,
                0, 0);

        try {
            // Defaults to -1 when the attribute is absent; -1 reaches setStep but matches no
            // branch, so nothing is highlighted.
            currentStep = a.getInteger(0, -1);
        } finally {
            a.recycle();
        }

        // Must follow the attribute read, because init is what applies currentStep.
        init(context);
    }
}
