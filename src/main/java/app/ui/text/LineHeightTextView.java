/*
 * Text view that applies a line height taken from the text appearance style, after the normal
 * appearance is set. It does so only when the theme flag textAppearanceLineHeightEnabled allows
 * it.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvatix.ceptesokcourier.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // m.z_2
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        // The flag defaults to true when the theme does not define it.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
            int dimensionPixelSize = -1;
            // styleable indexes of the line height attributes, tried in order
            int[] attrs = {1, 2};
            int i2 = 0;
            // The loop stops at the first non-negative size. For example, 24px at index 1 means
            // index 2 is never read, and if both are absent the size stays -1.
            while (i2 < 2 && dimensionPixelSize < 0) {
                dimensionPixelSize = MaterialResources.getDimensionPixelSize(this.getContext(), obtainStyledAttributes, attrs[i2], -1);
                i2++;
            }
            // The TypedArray is recycled once the size has been read, because it is not used after
            // this point.
            obtainStyledAttributes.recycle();
            // A negative result means neither attribute was set, so the line height already in
            // place is kept.
            if (dimensionPixelSize >= 0) {
                setLineHeight(dimensionPixelSize);
            }
        }
    }
}
