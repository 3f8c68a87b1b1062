package com.garvatix.ceptesokcourier.service;

import manager.LocationManager;

import p6.a_2;

import q6.k_2;

/**
 * Supplies the lazily created LocationManager for LocationService.
 */
public final class LocationManagerFactory extends k_2 implements a_2 {
    public static final LocationManagerFactory INSTANCE = new LocationManagerFactory(0);

    @Override
    public final Object d() {
        return new LocationManager();
    }

    public LocationManagerFactory(int i) {
        super(i);
    }
}
