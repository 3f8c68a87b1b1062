/*
 * Declares accessors for the shared context, clock, config, logger and task queue that measurement
 * components read from one place.
 */
package app.measurement;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public interface AppComponents {

  Context getContext();

  Clock getClock();

  Logger getConfig();

  AppLogger getLogger();

  TaskQueue getService();

}
