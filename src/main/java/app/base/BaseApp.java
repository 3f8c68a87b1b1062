package app.base;

import app.api.Endpoint;
import app.api.ResponseListener;
import app.extensions.CollectionExtensions;
import app.fragment.BaseBindingActivity;
import app.permission.BaseManager;
import app.permission.EventBus;
import app.push.model.BaseRequest;
import app.push.model.BaseResponse;
import app.task.TaskQueue;
import app.ui.Dimens;

import com.garvatix.ceptesokcourier.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tracks live activities. Once none remain, onAllActivitiesClosed runs and every still-active
 * BaseManager is destroyed.
 */
public abstract class BaseApp extends Application implements ResponseListener, EventBus.EventHandler {

    /**
     * Filled and emptied only by ActivityTracker, on activity create and destroy.
     */
    public final ArrayList<Activity> activeActivities;
    public final TaskQueue taskQueue;

    /**
     * Set in onCreate and null before then.
     */
    public static Context appContext;

    public static BaseBindingActivity<?> sharedEngine;

    public abstract void onAllActivitiesClosed();

    @Override
    public void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean z){}
    @Override
    public void onFailure(Endpoint endpoint, BaseRequest baseRequest){}

    @Override
    public final void handleEvent(int i, Object... objArr){}

    public BaseApp()
    {
        taskQueue = new TaskQueue(1);
        activeActivities = new ArrayList<>();
    }

    /**
     * Does nothing while any activity is tracked. It is queued several times per lifecycle event,
     * so onAllActivitiesClosed can run more than once for one empty period.
     */
    public static final void checkIfLastActivityDestroying(BaseApp baseApp)
    {
        if(baseApp.activeActivities.size()==0){
            baseApp.onAllActivitiesClosed();
            ArrayList<BaseManager>arrayList=BaseManager.INSTANCES;
            Iterator iterator=CollectionExtensions.iterator(arrayList,"<this>",arrayList);
            while(iterator.hasNext()){
                BaseManager manager=(BaseManager) iterator.next();
                // BaseManager instances whose active flag is already off are skipped.
                if(manager.active){
                    manager.destroy();
                }
            }
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set first, so that anything reading appContext during the rest of onCreate sees this
        // instance.
        appContext=this;
        this.getResources().getDimensionPixelSize(2131101242);
        // These Dimens fields are filled once at startup. Code reading them before onCreate gets
        // whatever they held beforehand.
        Dimens.compactMargin=this.getResources().getDimensionPixelSize(R.dimen.spacing_small);
        Dimens.normalMargin=this.getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        Dimens.largeMargin=this.getResources().getDimensionPixelSize(R.dimen.spacing_large);
        this.getResources().getDimensionPixelSize(2131101235);
        this.getResources().getDimensionPixelSize(2131100585);
        this.getResources().getDimensionPixelSize(2131101255);
        this.getResources().getDimensionPixelSize(2131100577);
        this.getResources().getDimensionPixelSize(2131100567);
        this.getResources().getDimensionPixelSize(2131101260);
        this.getResources().getDimensionPixelSize(2131101240);
        this.getResources().getDimensionPixelSize(2131101017);
        this.getResources().getDimensionPixelSize(2131100586);
        this.getResources().getDimensionPixelSize(2131101256);
        this.getResources().getDimensionPixelSize(2131100578);
        this.getResources().getDimensionPixelSize(2131100568);
        this.getResources().getDimensionPixelSize(2131101241);
        this.getResources().getDimensionPixelSize(2131101258);
        this.getResources().getDimensionPixelSize(2131101238);
        this.getResources().getDimensionPixelSize(2131101015);
        this.getResources().getDimensionPixelSize(2131101234);
        this.getResources().getDimensionPixelSize(2131100584);
        this.getResources().getDimensionPixelSize(2131101254);
        this.getResources().getDimensionPixelSize(2131100576);
        this.getResources().getDimensionPixelSize(2131100566);
        ArrayList<EventBus.EventHandler> handlers=EventBus.handlers;
        // Receives EventBus messages, but onMessage here ignores every one of them.
        EventBus.handlers.add(this);
        // Application.onCreate runs before any activity of the process is created, so every
        // activity passes through the tracker.
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
    }

    public static final class AppContextHolder {

        /**
         * Null until BaseApp.onCreate has run.
         */
        public static Context getContext()
        {
            return appContext;
        }
    }
}
