package app.screens;

import app.base.BaseApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * OK on the splash's no-network dialog: the app can't work offline, so it closes.
 */
public final class NoNetworkDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoNetworkDialogAction INSTANCE = new NoNetworkDialogAction();

    private NoNetworkDialogAction() {
        // Arity 0, matching Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Unit invoke() {
        // No activity may be current when OK is pressed; then nothing is closed.
        if (BaseApp.currentActivity != null) {
            BaseApp.currentActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
