/*
 * One-call forwards to LayerDrawable, StaticLayout.Builder and StreamConfigurationMap, so newer
 * platform calls are reached through a single class.
 */
package app.compat;

import android.graphics.drawable.LayerDrawable;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.text.Layout;
import android.text.StaticLayout;

public final class LayerLayoutApi {

    public static void setLayerSize(LayerDrawable layerDrawable, int w, int h) {
        // Index 1 is the second layer, so the drawable must hold at least two layers.
        layerDrawable.setLayerSize(1, w, h);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder staticLayout, int hyphenationFrequency) {
        staticLayout.setHyphenationFrequency(hyphenationFrequency);
    }

    public static void setAlignment(StaticLayout.Builder staticLayout, Layout.Alignment alignment) {
        staticLayout.setAlignment(alignment);
    }

    public static int[] getValidOutputFormatsForInput(StreamConfigurationMap streamConfigurationMap) {
        // 34 is ImageFormat.PRIVATE, so this lists the output formats that a private-format input
        // can be reprocessed into.
        return streamConfigurationMap.getValidOutputFormatsForInput(34);
    }
}
