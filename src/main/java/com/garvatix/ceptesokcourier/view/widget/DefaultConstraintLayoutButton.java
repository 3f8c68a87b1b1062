package com.garvatix.ceptesokcourier.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A button made of a layout, so it can hold an icon and a label.
 */
public class DefaultConstraintLayoutButton extends ConstraintLayout {

    /**
     * This is the constructor the layout inflater calls, so this button can be declared in XML
     * with its icon and label.
     */
    public DefaultConstraintLayoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
