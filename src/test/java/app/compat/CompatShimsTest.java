/*
 * Checks in one pass that each compat shim forwards to its platform call: window-insets builder
 * setters, layer size on a LayerDrawable, the notification delegate, and clearing a bitmap decode
 * option's preferred color space. Each value is read back through the platform getter, not through
 * the shim, so the assertions show what the platform object really holds.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.BitmapCanvasApi;

/** The platform calls behind the compat shims. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompatShimsTest {

    @Test
    public void shimsCallThroughToThePlatform() {
        WindowInsets.Builder builder = new WindowInsets.Builder();
        WindowInsetsApi.setSystemWindowInsets(builder, Insets.of(1, 2, 3, 4));
        WindowInsetsApi.setTappableElementInsets(builder, Insets.of(5, 6, 7, 8));
        // The mandatory gesture setter lives on InsetsApi rather than WindowInsetsApi, but it
        // writes into the same builder.
        InsetsApi.setMandatorySystemGestureInsets(builder, Insets.of(0, 9, 0, 0));
        WindowInsets insets = builder.build();
        assertEquals(Insets.of(1, 2, 3, 4), insets.getSystemWindowInsets());
        assertEquals(Insets.of(5, 6, 7, 8), insets.getTappableElementInsets());
        assertEquals(Insets.of(0, 9, 0, 0), insets.getMandatorySystemGestureInsets());

        LayerDrawable layers = new LayerDrawable(new Drawable[] {new ColorDrawable(), new ColorDrawable()});
        LayerLayoutApi.setLayerSize(layers, 24, 12);
        assertEquals(24, layers.getLayerWidth(1));
        assertEquals(12, layers.getLayerHeight(1));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        WindowInsetsApi.setNotificationDelegate(notifications);
        // The shim takes no package argument; the test expects the delegate to be set to the
        // com.google.android.gms package.
        assertEquals("com.google.android.gms", notifications.getNotificationDelegate());

        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapCanvasApi.clearPreferredColorSpace(options);
        // null is the platform's value for no preferred color space, and it is what must be left
        // after clearing.
        assertNull(options.inPreferredColorSpace);
    }
}
