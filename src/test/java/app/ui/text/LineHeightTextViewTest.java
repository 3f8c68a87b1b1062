/*
 * Checks that applying a text appearance whose lineHeight is 200 px sets the view's line height to
 * 200.
 */
package app.ui.text;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;

import com.garvatix.ceptesokcourier.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LineHeightTextViewTest {

    @Test
    public void textAppearanceLineHeightIsApplied() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Null attributes and no default style leave the line height to the text appearance
        // applied below.
        LineHeightTextView view = new LineHeightTextView(context, null, 0);
        // A material style with lineHeight 200px.
        view.setTextAppearance(context, R.style.TestStyleWithLineHeight);
        assertEquals(200, view.getLineHeight());
    }
}
