package app.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import app.api.ApiManager;
import app.api.Endpoint;
import app.api.ResponseListener;
import app.base.BaseApp;
import app.push.model.BaseRequest;
import app.push.model.BaseResponse;
import app.view.BaseLayout;

import java.util.ArrayList;

/**
 * Activity base that owns the API client: it sends the screen's requests, hears every response
 * while it lives, handles it when it is the current activity and hands it on to its pages, dialogs
 * and layouts.
 */
public abstract class BaseBindingActivity<T extends ViewBinding> extends BaseFragmentActivity<T> {
    public ApiManager mApiManager;
    /**
     * Dialogs and layouts of this screen that hear its API responses.
     */
    private final ArrayList<ResponseListener> responseListeners = new ArrayList<>();

    /**
     * Shows a server error to the user.
     */
    public abstract void showError(BaseResponse response, String message, boolean isKilledFromBackground);

    @Override
    public void initBeforeInflate() {
        super.initBeforeInflate();
        mApiManager = ApiManager.Companion.getInstance(this);
        mApiManager.listeners.add(this);
    }

    @Override
    public void releaseResources() {
        mApiManager.listeners.remove(this);
        super.releaseResources();
    }

    /**
     * Sends a request; with showProgress a loading dialog stays up until no request is pending.
     */
    public final void sendRequest(BaseRequest request, boolean showProgress) {
        request.setShowProgressAllowed(showProgress);
        if (showProgress) {
            showLoading();
        }
        mApiManager.sendRequest(request);
    }

    @Override
    public void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        super.onResponse(endpoint, baseResponse, success);
        if (mApiManager.pendingRequests.isEmpty()) {
            dismissLoading();
        }
        if (this == BaseApp.currentActivity) {
            handleApiResponse(endpoint, baseResponse, success);
        }
        // Every page and listener hears every response and filters by endpoint; a request's
        // receiver that is neither hears it too, once.
        ResponseListener receiver = baseResponse.getRequest() != null ? baseResponse.getRequest().getReceiver() : null;
        if (receiver != null && !baseFragments.contains(receiver) && !responseListeners.contains(receiver)) {
            receiver.onResponse(endpoint, baseResponse, success);
        }
        for (NavFragment<?> page : new ArrayList<>(baseFragments)) {
            page.onResponse(endpoint, baseResponse, success);
        }
        for (ResponseListener listener : new ArrayList<>(responseListeners)) {
            listener.onResponse(endpoint, baseResponse, success);
        }
    }

    /**
     * Handles a response for the whole app: a failed request shows the server's message when it
     * allows it, and goes back when it allows that.
     */
    public void handleApiResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        if (success || baseResponse.getRequest() == null) {
            return;
        }
        BaseRequest request = (BaseRequest) baseResponse.getRequest();
        if (request.isShowAutoServerErrorMessageAllowed()) {
            showError(baseResponse, baseResponse.getErrorMessage(this), getRestarting());
        }
        if (request.isAutoGoBackAllowedWhenErrorReceived()) {
            onBackPressed();
        }
    }

    /**
     * Called when the screen is shown to the user.
     */
    public void onScreenShown() {
    }

    /**
     * Called when the screen is no longer shown.
     */
    public void onScreenHidden() {
    }

    @Override
    public void onUserStart() {
        super.onUserStart();
        onScreenShown();
    }

    @Override
    public void onUserStop() {
        super.onUserStop();
        onScreenHidden();
    }

    public final void registerFragment(BaseFragment<?> fragment) {
        responseListeners.add(fragment);
    }

    public final void unregisterFragment(BaseFragment<?> fragment) {
        responseListeners.remove(fragment);
    }

    public final void attachLayout(BaseLayout<?> layout) {
        responseListeners.add(layout);
    }

    public final void detachLayout(BaseLayout<?> layout) {
        responseListeners.remove(layout);
    }

    public final Context currentContext() {
        return this;
    }

    public final FragmentManager currentFragmentManager() {
        return getSupportFragmentManager();
    }

    public final void openFragment(Class<?> cls, int flags) {
        BaseFragmentActivity.pushFragment(this, cls, null, flags, 2);
    }

    /**
     * Closes the current page as the back key does.
     */
    public final void closePage(boolean animate) {
        onBackPressed();
    }

    /**
     * Drops the requests still waiting for an answer and the loading dialog.
     */
    public final void resetState() {
        mApiManager.pendingRequests.clear();
        dismissLoading();
    }

    /**
     * Leaves the screen in a clean state before the update screen takes over.
     */
    public final void prepareForceUpdate() {
        resetState();
    }

    /**
     * Starts the app again from its launcher activity in a new task; with exitProcess the old
     * process ends, which drops every singleton.
     */
    public final void restartApp(boolean exitProcess) {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        ComponentName component = launchIntent != null ? launchIntent.getComponent() : null;
        if (component != null) {
            startActivity(Intent.makeRestartActivityTask(component));
            if (exitProcess) {
                Runtime.getRuntime().exit(0);
            }
        }
    }
}
