/*
 * Tests CircularIndeterminateDrawable by drawing one frame into a 48 px bitmap through a drawing
 * delegate that records each arc as text instead of painting it. The draw helper sets the spec,
 * delegate and animator group before bounds and draw, so each test sees the drawable fully set up.
 * The tests check that the track is drawn before the segment and that a gap shortens it, that with
 * animations off only the tinted fallback is drawn, and that showing the drawable starts its
 * animator.
 */
package ui.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Drawing the indeterminate circle into a 48 px canvas. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircularIndeterminateDrawableTest {
    /**
     * JUnit makes a fresh instance for each test, so each test gets its own drawable and arc list.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> arcs = new ArrayList<>();
    private final CircularIndeterminateDrawable<IndicatorSpec> drawable = new CircularIndeterminateDrawable<>(context, new DrawableConfig());

    // Draws with one segment at its first frame; the delegate notes each arc as start-end/color/gap.
    private void draw(int gapSize) {
        IndicatorSpec spec = new IndicatorSpec();
        spec.colors = new int[] {0xff0000ff};
        spec.color = 0xff888888;
        spec.gapSize = gapSize;
        drawable.spec = spec;
        drawable.drawingDelegate = new CircularDrawingDelegate(48, 4f) {
            @Override
            public void drawIndicator(Canvas canvas, Paint paint, float start, float end, int color, int startGap, int endGap) {
                // toHexString drops leading zero digits, so a colour with alpha 0 prints as six
                // digits.
                arcs.add(start + "-" + end + "/" + Integer.toHexString(color) + "/" + startGap);
            }
        };
        // Built on the spec's colours; a new group on each draw means earlier frames leave no
        // state behind.
        drawable.animatorGroup = new AnimatorHolder(drawable, spec.colors);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void drawsTheTrackThenTheSegments() {
        draw(0);
        // The track spans the whole circle, 0 to 1, in the track colour, then the one segment
        // covers 0 to 0.05 in the indicator colour.
        assertEquals(Arrays.asList("0.0-1.0/ff888888/0", "0.0-0.05/ff0000ff/0"), arcs);
        arcs.clear();
        draw(4);
        // With gap 4 the track starts at 0.05, where the segment ends, and carries a start gap of
        // 4; it prints as 888888, so its alpha is 0.
        assertEquals(Arrays.asList("0.05-1.0/888888/4", "0.0-0.05/ff0000ff/0"), arcs);
    }

    @Test
    public void animationsOffDrawTheTintedFallback() {
        // A zero animator duration scale turns animations off, which makes draw use the fallback
        // instead of the delegate.
        Settings.Global.putFloat(context.getContentResolver(), "animator_duration_scale", 0f);
        ColorStateList[] tint = new ColorStateList[1];
        drawable.fallbackDrawable = new ColorDrawable() {
            @Override
            public void setTintList(ColorStateList tintList) {
                tint[0] = tintList;
            }
        };
        draw(0);
        assertTrue(arcs.isEmpty());
        assertEquals(new Rect(0, 0, 48, 48), drawable.fallbackDrawable.getBounds());
        // The fallback is tinted with the indicator colour from spec.colors, not the track colour.
        assertEquals(0xff0000ff, tint[0].getDefaultColor());
    }

    @Test
    public void showingWithAnimationStartsTheSpinner() {
        draw(0);
        // The third argument asks for animation, which the test name ties to starting the spinner.
        drawable.setVisible(true, false, true);
        assertTrue(((AnimatorHolder) drawable.animatorGroup).animator.isStarted());
    }
}
