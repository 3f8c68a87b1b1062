package app.screens;

import app.permission.LocationTracker;

import app.util.collections.k_2;

/**
 * Lazy factory. Each d() call builds a new LocationTracker, so the screen keeps one through its
 * lazy holder.
 */
public final class PresenterFactory extends k_2 implements p6.a_2 {
    public static final PresenterFactory INSTANCE = new PresenterFactory(0);

    @Override
    public final Object d() {
        return new LocationTracker();
    }

    public PresenterFactory(int arity) {
        super(arity);
    }
}
