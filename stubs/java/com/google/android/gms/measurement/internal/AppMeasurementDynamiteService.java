// Stands in for the measurement library's dynamite service (play-services-measurement-sdk, not
// served): the service object that holds the app it answers for.
package com.google.android.gms.measurement.internal;

import app.measurement.y0_2;

public class AppMeasurementDynamiteService {
    public y0_2 a;
}
