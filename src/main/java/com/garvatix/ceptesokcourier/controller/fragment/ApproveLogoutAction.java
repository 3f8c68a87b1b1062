/*
 * No-argument callback, used as the approve action of the side menu's logout dialog, that sends a
 * logout request carrying the stored refresh token through the current activity.
 */
package com.garvatix.ceptesokcourier.controller.fragment;

import app.prefs.PreferencesHelper;

import app.session.LoginController;

import app.request.LogoutRequest;

import app.fragment.BaseBindingActivity;

import app.base.BaseApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApproveLogoutAction extends Lambda implements Function0
{
  /**
   * Single shared instance; the 0 passed to Lambda is the function's arity.
   */
  public static final ApproveLogoutAction INSTANCE = new ApproveLogoutAction(0);

  public ApproveLogoutAction(int i) {
    super(i);
  }

  @Override
  public final Object invoke() {

    LoginController.Holder.getInstance();
    LogoutRequest logoutRequest = new LogoutRequest();
    BaseBindingActivity activity = BaseApp.currentActivity;
    // Throws if no activity is current, because the preferences lookup needs it as a context.
    Intrinsics.checkNotNull(activity);
    logoutRequest.setRefresh_token(PreferencesHelper.Companion.getInstance(activity).get("REFRESH_TOKEN"));
    logoutRequest.setAutoGoBackAllowedWhenErrorReceived(false);
    // Re-read before sending; the request is dropped without error if no activity is current by
    // then.
    BaseBindingActivity requestActivity = BaseApp.currentActivity;
    if (requestActivity != null) {
      requestActivity.sendRequest(logoutRequest, true);
    }
    // Function0 must return a value, and Unit stands for none.
    return Unit.INSTANCE;
  }
}
