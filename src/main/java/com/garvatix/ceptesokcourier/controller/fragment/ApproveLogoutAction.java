package com.garvatix.ceptesokcourier.controller.fragment;

import app.storage.PreferenceStore;

import app.manager.SessionController;

import app.request.LogoutRequest;

import app.fragment.BaseActivity;
import app.fragment.BaseRequestActivity;

import app.core.BaseApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton callback run when the user approves logout.
 */
public final class ApproveLogoutAction extends Lambda implements Function0
{
  public static final ApproveLogoutAction INSTANCE = new ApproveLogoutAction(0);

  public ApproveLogoutAction(int i) {
    super(i);
  }

  @Override
  public final Object invoke() {

    int sessionState = SessionController.sessionState;
    SessionController.Companion.getInstance();
    LogoutRequest logoutRequest = new LogoutRequest();
    BaseActivity activity = BaseApp.currentActivity;
    Intrinsics.checkNotNull(activity);
    // The stored refresh token is sent so that session can be ended as well.
    logoutRequest.setRefresh_token(PreferenceStore.Companion.getInstance(activity).getString("REFRESH_TOKEN"));
    // Turns off the automatic go-back when the logout request receives an error.
    logoutRequest.setAutoGoBackAllowedWhenErrorReceived(false);
    BaseRequestActivity requestActivity = BaseApp.currentActivity;
    // If there is no current activity, no request is sent and nothing is reported.
    if (requestActivity != null) {
      requestActivity.sendRequest(logoutRequest, true);
    }
    return Unit.INSTANCE;
  }
}
