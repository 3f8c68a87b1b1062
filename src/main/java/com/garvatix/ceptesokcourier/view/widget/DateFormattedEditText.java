/*
 * Adds nothing to AppCompatEditText; its only constructor takes the attributes, as layout
 * inflation passes them.
 */
package com.garvatix.ceptesokcourier.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field for a date.
 */
public class DateFormattedEditText extends AppCompatEditText {

    public DateFormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
