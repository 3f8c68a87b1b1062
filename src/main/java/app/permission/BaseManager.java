/*
 * Base for managers that hook themselves into global state on construction: the INSTANCES list,
 * the EventBus handler list and the ApiManager listener list. After registering, the constructor
 * runs onInit. destroy() removes all three registrations, disposes the task queue and then calls
 * onDestroyed. Subclasses override the empty hooks for activity results, permission results,
 * events and API responses, while onRequest and handleEvent are final and only null-check their
 * arguments.
 */
package app.permission;

import app.task.TaskQueue;

import app.base.BaseApp;

import app.api.ApiManager;
import app.api.Endpoint;
import app.api.ResponseListener;
import app.fragment.BaseBindingActivity;

import app.push.model.BaseRequest;
import app.push.model.BaseResponse;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

// state and endpoint handler
public class BaseManager implements EventBus.EventHandler, ResponseListener {
    /**
     * Holds every manager not yet destroyed, and a manager stays reachable through it until
     * destroy() runs.
     */
    public static final ArrayList<BaseManager> INSTANCES = new ArrayList<>();
    public final TaskQueue mDelayedActionHelper;
    public boolean destroyed;
    public boolean active = true;

    public BaseManager() {
        String msg = this.getClass().getSimpleName() + " created";
        Intrinsics.checkNotNullParameter(msg, "msg");
        mDelayedActionHelper = new TaskQueue(1);
        INSTANCES.add(this);
        EventBus.handlers.add(this);
        // Managers hear every API response, whichever screen sent the request.
        ApiManager.Companion.getInstance(BaseApp.appContext).listeners.add(this);
        // onInit runs from this constructor, before a subclass's field initialisers and
        // constructor body, so an override cannot rely on subclass fields being set.
        onInit();
    }

    /**
     * The manager argument is only null-checked. params is copied with Arrays.copyOf before
     * posting, so later changes to the caller's array do not reach the event.
     */
    public static void postImmediate(BaseManager manager, int eventType, Object[] params) {
        manager.getClass();
        EventBus.DeliveryMode mode = EventBus.DeliveryMode.IMMEDIATELY;
        EventBus.post(eventType, mode, Arrays.copyOf(params, params.length));
    }

    public final void destroy() {
        // The destroyed flag turns repeat calls into no-ops, so unregistering and onDestroyed
        // happen at most once.
        if (!destroyed) {
            Intrinsics.checkNotNullParameter(this.getClass().getSimpleName() + " destroyed", "msg");
            destroyed = true;
            INSTANCES.remove(this);
            EventBus.handlers.remove(this);
            ApiManager.Companion.getInstance(BaseApp.appContext).listeners.remove(this);
            TaskQueue b10 = mDelayedActionHelper;
            if (b10 != null) {
                b10.dispose();
                onDestroyed();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mDelayedActionHelper");
            throw null;
        }
    }

    public final String getString(int resId) {
        String string = BaseApp.AppContextHolder.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
        return string;
    }

    public void onActivityResult(int i10, int i11, Intent intent) {
    }

    public void onDestroyed() {
    }

    public void onEvent(BaseBindingActivity<?> controller) {
    }

    public void onInit() {
    }

    public void onRequestPermissionsResult(String[] strArr, int i10) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
    }

    @Override
    public void onResponse(Endpoint endPoint, BaseResponse baseResponse, boolean z10) {
        Intrinsics.checkNotNullParameter(endPoint, "endpoint");
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }

    @Override
    public final void onRequest(Endpoint endPoint, BaseRequest baseRequest) {
        Intrinsics.checkNotNullParameter(endPoint, "endpoint");
        Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
    }

    /**
     * With no current activity the request is dropped and nothing is reported back.
     */
    public final void dispatchRequest(BaseRequest baseRequest, boolean z10) {
        BaseBindingActivity<?> kVar = BaseApp.currentActivity;
        if (kVar != null) {
            kVar.sendRequest(baseRequest, z10);
        }
    }

    @Override
    public final void handleEvent(int identifier, Object... options) {
        Intrinsics.checkNotNullParameter(options, "args");
    }
}
