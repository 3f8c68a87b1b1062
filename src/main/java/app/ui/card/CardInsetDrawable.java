package app.ui.card;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * Insets a card layer by the compat-padding insets without adding them to the card's padding or
 * minimum size: the card pads its content itself.
 */
public final class CardInsetDrawable extends InsetDrawable {

  public CardInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
    super(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }

  @Override
  public boolean getPadding(Rect padding) {
    // false: no padding is reported, so the insets don't pad the card's content.
    return false;
  }

  @Override
  public int getMinimumWidth() {
    // -1 means no minimum of its own, so the insets don't enlarge the card.
    return -1;
  }

  @Override
  public int getMinimumHeight() {
    return -1;
  }
}
