/*
 * Plain View subclass that adds nothing beyond the context constructor.
 */
package app.tabs.anim;

import android.content.Context;
import android.view.View;

public final class TabSpacerView extends View {
    public TabSpacerView(Context context) {
        super(context);
    }
}
