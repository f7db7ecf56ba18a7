/*
 * A header bar that inflates custom_header into itself and shows one text. The XML constructor
 * takes that text from the first CustomHeader styleable attribute.
 */
package com.fenritec.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenritec.R;

/**
 * Custom Header Layout
 */
public class CustomHeader extends LinearLayout {

    TextView headerTw;

    public CustomHeader(Context context) {
        super(context);
        initHeader(context);
    }

    /**
     * Inflate_ the view and
     * initialize the view in context
     *
     * @param context (this)
     */
    private void initHeader(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout as a child of this LinearLayout, so
        // header_text is found under it.
        View mContentView = mInflater.inflate(R.layout.custom_header, this);
        headerTw = mContentView.findViewById(R.id.header_text);
    }

    /**
     * Set the title from
     * attrs
     *
     * @param context
     * @param attrs
     */
    public CustomHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(context);
        TypedArray headerArray = context.obtainStyledAttributes(attrs, R.styleable.CustomHeader);
        String headerTextSet = headerArray.getString(0);
        // A missing attribute gives null, which TextView shows as empty text.
        headerTw.setText(headerTextSet);
        headerArray.recycle();
    }

}
