/*
 * Builds a settings snapshot from an application context and an install time. When a settings
 * object is given, it copies that object's fields into public mutable fields that other code reads
 * later. Without one, the fields keep their defaults: measurement is enabled, strings and the flag
 * are null, and the first open time is zero.
 */
package app.measurement;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;
import com.google.android.gms.common.internal.Preconditions;

@VisibleForTesting
public final class AppMeasurementConfig {

  public final Context appContext;
  public final Long installTime;

  public com.google.android.gms.internal.measurement.b0_2 settings;
  public String packageName;
  public String googleAppId;
  public String appInstanceId;
  public boolean measurementEnabled;
  public long firstOpenTime;
  public String appVersion;
  public Boolean dataCollectionDefaultEnabled;

  @VisibleForTesting
  public AppMeasurementConfig(Context context, com.google.android.gms.internal.measurement.b0_2 params, Long id) {
    // Set before the params check so that a null params still leaves measurement enabled.
    measurementEnabled = true;
    Preconditions.checkNotNull(context);
    // Keeps the application-level context rather than the passed one, and the second check rejects
    // a null result from getApplicationContext.
    context = context.getApplicationContext();
    Preconditions.checkNotNull(context);
    appContext = context;
    installTime = id;
    if (params != null) {
      settings = params;
      packageName = params.v;
      googleAppId = params.u;
      appInstanceId = params.t;
      measurementEnabled = params.s;
      firstOpenTime = params.r;
      appVersion = params.x;
      Bundle bundle = params.w;
      // The flag is only assigned when a bundle exists, so a null bundle leaves it null, while a
      // bundle without the key yields true.
      if (bundle != null) {
        dataCollectionDefaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
      }
    }
  }
}
