/*
 * Adds nothing to AppCompatButton; its only constructor is the one layout inflation calls, with
 * context and attributes.
 */
package com.garvatix.ceptesokcourier.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's standard text button.
 */
public class DefaultButton extends AppCompatButton {

    public DefaultButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
