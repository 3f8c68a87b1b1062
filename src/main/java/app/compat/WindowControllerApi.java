/*
 * Appearance 0 under mask 8 clears only the masked bit and leaves every other bar appearance flag
 * as it was.
 */
package app.compat;

import android.view.WindowInsetsController;

public final class WindowControllerApi {

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }
}
