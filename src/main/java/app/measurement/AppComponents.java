package app.measurement;

import android.content.Context;

import N2.Clock;

/**
 * Gives components access to shared app services.
 */
public interface AppComponents {

  Context getContext();

  Clock getClock();

  Logger getConfig();

  AppLogger getLogger();

  TaskQueue getService();

}
