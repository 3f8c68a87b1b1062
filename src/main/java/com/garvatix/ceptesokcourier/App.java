/*
 * Application subclass that sets up process-wide state at startup and tracks whether a token
 * refresh is in flight. onCreate stores the instance for the static accessor, registers two
 * notification channels on Android 8 and later, and puts fixed and device-derived headers on the
 * ApiManager before adding itself as a listener. The onRequest and onResponse overrides raise
 * refreshingToken when a REFRESH_TOKEN request goes out and lower it when its response comes back,
 * and onAllActivitiesClosed also lowers it. Companion.getInstance depends on onCreate having run
 * first.
 */
package com.garvatix.ceptesokcourier;

import app.compat.ServiceApi;

import app.model.ChannelIntentApi;
import app.model.NotificationAndConfigApi;
import app.model.NotificationChannelApi;

import app.prefs.PreferencesHelper;

import app.api.ApiManager;
import app.api.Endpoint;

import app.push.model.BaseRequest;
import app.push.model.BaseResponse;

import app.base.BaseApp;

import app.session.LoginController;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import kotlin.collections.CollectionsKt;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class App extends BaseApp {

  /**
   * Set in onCreate and read through Companion.getInstance; it stays null until the application
   * has been created.
   */
  public static App instance;
  /**
   * True from sending a REFRESH_TOKEN request until its response arrives or every activity closes;
   * other endpoints never change it.
   */
  public boolean refreshingToken;

  /**
   * Clears the flag when no activity is left, so a refresh still counted as pending is forgotten
   * at that point.
   */
  @Override
  public final void onAllActivitiesClosed() {
    refreshingToken = false;
  }

  @Override
  public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean z) {

    // Each check throws NullPointerException naming the parameter if it is null, before any other
    // work.
    Intrinsics.checkNotNullParameter(endpoint, "endpoint");
    Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    // The base handling runs first; the flag is lowered only afterwards and only for the refresh
    // endpoint, whatever the response contents or the boolean.
    super.onResponse(endpoint, baseResponse, z);
    if (endpoint == Endpoint.REFRESH_TOKEN) {
      refreshingToken = false;
    }
  }

  @Override
  public final void onRequest(Endpoint endpoint, BaseRequest baseRequest) {

    Intrinsics.checkNotNullParameter(endpoint, "endpoint");
    Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
    super.onRequest(endpoint, baseRequest);
    // Sending a refresh marks the flag true until its response arrives.
    if (endpoint == Endpoint.REFRESH_TOKEN) {
      refreshingToken = true;
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // Must come before anything that calls Companion.getInstance, which throws while this is
    // unset.
    instance = this;
    // The returned controller is discarded; the call is made only for its side effects.
    LoginController.Holder.getInstance();
    // NotificationChannel exists only from API 26, so older devices skip channel setup entirely.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Registers the default-ringtone channel and the channel with the bundled sound.
      NotificationManager notificationManager = (NotificationManager) ServiceApi.getNotificationManager(this);
      NotificationAndConfigApi.doNothing();
      NotificationChannel defaultChannel = ChannelIntentApi.createFallbackNotificationChannel(getString(R.string.notification_channel_default_name));
      NotificationAndConfigApi.setChannelSound(defaultChannel, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
      AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
      // Points at a raw resource inside this package, so the sound ships with the app rather than
      // coming from the system ringtones.
      Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vip_order_sound);
      NotificationAndConfigApi.doNothing();
      NotificationChannel soundChannel = NotificationChannelApi.createVipOrderChannel();
      soundChannel.setSound(uri, audioAttributes);
      // Both channels are registered in one call, the default one first.
      notificationManager.createNotificationChannels(CollectionsKt.listOf(new NotificationChannel[]{defaultChannel, soundChannel}));
    }
    ApiManager.Companion.getInstance(this).putHeader("X-Platform", "ANDROID");
    // The version header is a fixed literal, not read from the package info as the side menu's
    // version label is.
    ApiManager.Companion.getInstance(this).putHeader("X-App-Version", "51");
    ApiManager manufacturerApiManager = ApiManager.Companion.getInstance(this);
    // Uppercased with the default locale, e.g. "samsung" becomes "SAMSUNG"; under a Turkish
    // default locale a lowercase i maps to the dotted İ. A null value becomes an empty string so
    // the header is still put.
    String str = Build.MANUFACTURER;
    if (str != null) {
      Locale locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
      str = str.toUpperCase(locale);
      Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toUpperCase(locale)");
    }
    else {
      str = "";
    }
    manufacturerApiManager.putHeader("X-Ecommerce-Device-Key", str);
    ApiManager modelApiManager = ApiManager.Companion.getInstance(this);
    // Same treatment as the manufacturer, e.g. "pixel 7" becomes "PIXEL 7", and null becomes an
    // empty string.
    String str2 = Build.MODEL;
    if (str2 != null) {
      Locale locale2 = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
      str2 = str2.toUpperCase(locale2);
      Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String).toUpperCase(locale)");
    } else {
      str2 = "";
    }
    modelApiManager.putHeader("X-Ecommerce-Device-Model-Key", str2);
    // The language header is fixed and does not follow the device locale used for the uppercasing
    // above.
    ApiManager.Companion.getInstance(this).putHeader("Accept-Language", "tr-TR");
    // The application hears every API response.
    ApiManager.Companion.getInstance(this).listeners.add(this);
    PreferencesHelper preferences = PreferencesHelper.Companion.getInstance(this);
    Intrinsics.checkNotNullParameter("FcmToken: " + preferences.get("FCM_TOKEN"), "msg");
  }

  /**
   * Static accessor for the stored application instance.
   */
  public static final class Companion {

    public static final App getInstance() {
      App app = App.instance;
      if (app == null) {
        // Throws UninitializedPropertyAccessException naming "instance" when onCreate has not run;
        // the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
      }
      return app;
    }
  }
}
