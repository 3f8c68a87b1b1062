/*
 * A Kotlin Function0 whose every invoke builds a new LocationTracker; the shared INSTANCE is the
 * one handed out.
 */
package com.garvatix.ceptesokcourier.service;

import app.permission.LocationTracker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the lazily created LocationTracker for LocationService.
 */
public final class LocationTrackerFactory extends Lambda<LocationTracker> implements Function0<LocationTracker> {
    public static final LocationTrackerFactory INSTANCE = new LocationTrackerFactory(0);

    @Override
    public final LocationTracker invoke() {
        // Each call makes a fresh tracker; caching it is up to the holder of the function.
        return new LocationTracker();
    }

    /**
     * The argument is the Lambda arity; INSTANCE passes 0, matching invoke's lack of parameters.
     */
    public LocationTrackerFactory(int i) {
        super(i);
    }
}
