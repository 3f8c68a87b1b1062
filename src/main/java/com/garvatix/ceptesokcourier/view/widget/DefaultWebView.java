/*
 * Adds nothing to WebView; its only constructor is the one layout inflation uses.
 */
package com.garvatix.ceptesokcourier.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.webkit.WebView;

/**
 * The app's web view.
 */
public class DefaultWebView extends WebView {

    public DefaultWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
