/*
 * A TabLayout whose constructors each set the tab width bounds to one fifth of the screen-size
 * entry at WIDTH_INDEX. The value is written into private TabLayout fields through reflection.
 */
package com.fenritec.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.utils.ScreenSizeUtils;

import java.lang.reflect.Field;

public class CustomTabLayout extends TabLayout {

    private static final String TAG = TabLayout.class.getSimpleName();
    private static final int WIDTH_INDEX = 0;
    private static final int DIVIDER_FACTOR = 5;


    public CustomTabLayout(Context context) {
        super(context);
        initTabMinWidth();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabMinWidth();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabMinWidth();
    }


    private void initTabMinWidth() {
        int[] widthHeight = ScreenSizeUtils.getScreenSize(getContext());
        // Integer division: a 1080 px entry gives 216 px. The same value is used as minimum and
        // maximum, so the two bounds are equal.
        int minWidth = widthHeight[WIDTH_INDEX] / DIVIDER_FACTOR;
        try {
            // Fields are found by name in the Material TabLayout. If one is absent or
            // inaccessible, the exception is only logged: earlier writes stay in place and later
            // ones are skipped.
            Field field = TabLayout.class.getDeclaredField("scrollableTabMinWidth");
            field.setAccessible(true);
            field.set(this, minWidth);

            field = TabLayout.class.getDeclaredField("requestedTabMinWidth");
            field.setAccessible(true);
            field.set(this, minWidth);

            field = TabLayout.class.getDeclaredField("requestedTabMaxWidth");
            field.setAccessible(true);
            field.set(this, minWidth);

        } catch (Exception exception) {
            ExceptionHandler.logD(TAG, exception);

        }
    }


}
