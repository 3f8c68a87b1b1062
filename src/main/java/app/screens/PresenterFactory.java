/*
 * Creates a new LocationTracker on each invoke. SplashFragment hands INSTANCE to a Kotlin lazy,
 * which builds one tracker per fragment on first use.
 */
package app.screens;

import app.permission.LocationTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda<LocationTracker> implements Function0<LocationTracker> {
    public static final PresenterFactory INSTANCE = new PresenterFactory(0);

    @Override
    public final LocationTracker invoke() {
        return new LocationTracker();
    }

    public PresenterFactory(int arity) {
        super(arity);
    }
}
