/*
 * Builds a CardHelper on a MaterialCardView in the app theme and checks two results: the
 * foreground it gives a clickable card, and the background it insets for compat padding.
 */
package app.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.garvatix.ceptesokcourier.R;
import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The helper on a MaterialCardView in the app theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardHelperTest {
    private final MaterialCardView card = new MaterialCardView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    private final CardHelper helper = new CardHelper(card, null);

    @Test
    public void clickableCardGetsRippleAndCheckedIconFadesForTheRemainingPart() {
        // The ripple the helper builds uses this field, so the card's own color is copied in
        // first.
        helper.rippleColor = card.getRippleColor();
        helper.setCheckedIcon(new ColorDrawable());
        card.setClickable(true);
        helper.updateForeground();
        // The foreground is a LayerDrawable inside an InsetDrawable; its first layer is the
        // ripple, and the checked icon sits in the layer with the checked-layer id.
        LayerDrawable layer = (LayerDrawable) ((InsetDrawable) card.getForeground()).getDrawable();
        assertTrue(layer.getDrawable(0) instanceof RippleDrawable);
        assertSame(helper.checkedIcon, layer.findDrawableByLayerId(R.id.mtrl_card_checked_layer_id));
        // The theme's short fade-in is 150 ms; from 0.4 the remaining 0.6 takes 90 ms.
        helper.checkedAnimationProgress = 0.4f;
        helper.setChecked(true, true);
        assertEquals(90, helper.checkedAnimator.getDuration());
    }

    @Test
    public void compatPaddingInsetsTheBackgroundByTheElevation() {
        card.setUseCompatPadding(true);
        // With corner overlap prevention off, the elevation alone sets the inset.
        card.setPreventCornerOverlap(false);
        card.setMaxCardElevation(4f);
        Drawable background = helper.wrapWithInsets(helper.backgroundShape);
        background.setBounds(0, 0, 100, 100);
        // On 100 by 100 bounds with elevation 4, the sides move in by 4 and the top and bottom by
        // 6.
        assertEquals(new Rect(4, 6, 96, 94), helper.backgroundShape.getBounds());
    }
}
