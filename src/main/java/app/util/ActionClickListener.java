package app.util;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action when the view is clicked.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final Function0<?> action;

    public ActionClickListener(Function0<?> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The action's result is ignored; every click runs it again.
        action.invoke();
    }
}
