package com.garvatix.ceptesokcourier.service;

import app.permission.LocationTracker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the lazily created LocationManager for LocationService.
 */
public final class LocationManagerFactory extends Lambda<LocationTracker> implements Function0<LocationTracker> {
    public static final LocationManagerFactory INSTANCE = new LocationManagerFactory(0);

    @Override
    public final LocationTracker invoke() {
        return new LocationTracker();
    }

    public LocationManagerFactory(int i) {
        super(i);
    }
}
