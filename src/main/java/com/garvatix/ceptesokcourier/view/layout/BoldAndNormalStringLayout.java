/*
 * Shows a key text and a value text in two text views, with an optional shared color. setTexts
 * stores the pair and posts a refresh to the view's queue, and onLoad applies whatever values were
 * stored before loading.
 */
package com.garvatix.ceptesokcourier.view.layout;

import app.view.BaseLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.garvatix.ceptesokcourier.databinding.LayoutBoldAndNormalStringBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BoldAndNormalStringLayout extends BaseLayout<LayoutBoldAndNormalStringBinding> {
    public String keyText;
    public String valueText;
    public Integer textColor;

    /**
     * Static helper that the posted Runnable in setTexts calls to redraw the views.
     */
    public static void refreshLayout(BoldAndNormalStringLayout boldAndNormalStringLayout) {
        Intrinsics.checkNotNullParameter(boldAndNormalStringLayout, "this$0");
        boldAndNormalStringLayout.updateViews();
    }

    @Override
    public final void onLoad() {
        updateViews();
    }

    /**
     * A null key or value leaves its text view unchanged rather than clearing it. textColor is a
     * color resource id, resolved through ContextCompat and applied to both views.
     */
    public final void updateViews() {
        String str = this.keyText;
        if (str != null) {
            ((LayoutBoldAndNormalStringBinding) getBinding()).tvKey.setText(str);
        }
        String str2 = this.valueText;
        if (str2 != null) {
            ((LayoutBoldAndNormalStringBinding) getBinding()).tvValue.setText(str2);
        }
        Integer num = this.textColor;
        if (num != null) {
            int intValue = num.intValue();
            ((LayoutBoldAndNormalStringBinding) getBinding()).tvKey.setTextColor(ContextCompat.getColor(getContext(), intValue));
            ((LayoutBoldAndNormalStringBinding) getBinding()).tvValue.setTextColor(ContextCompat.getColor(getContext(), intValue));
        }
    }

    /**
     * The refresh is posted rather than run directly, so it happens on the UI thread after the
     * current message.
     */
    public final void setTexts(String str, String str2) {
        this.keyText = str;
        this.valueText = str2;
        post(new Runnable() {
            @Override
            public final void run() {
                BoldAndNormalStringLayout.refreshLayout(BoldAndNormalStringLayout.this);
            }
        });
    }

    public BoldAndNormalStringLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    /**
     * Only stores the color resource id; it shows on the next updateViews, from onLoad or a later
     * setTexts.
     */
    public final void setTextColor(int i) {
        this.textColor = Integer.valueOf(i);
    }
}
