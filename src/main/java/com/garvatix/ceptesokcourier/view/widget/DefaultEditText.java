/*
 * Adds nothing to AppCompatEditText; its only constructor is the one layout inflation calls, with
 * context and attributes.
 */
package com.garvatix.ceptesokcourier.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's standard text field.
 */
public class DefaultEditText extends AppCompatEditText {

    public DefaultEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
