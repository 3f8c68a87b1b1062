package ui.accessibility;

import android.view.View;

/**
 * An accessibility action run on a view.
 */
public interface ViewCommand {

    /**
     * Returns true when the action was handled.
     */
    boolean perform(View view);
}
