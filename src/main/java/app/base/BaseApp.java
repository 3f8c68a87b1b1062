/*
 * Application base that counts live activities and, when the count reaches zero, calls
 * onAllActivitiesClosed and destroys each BaseManager still marked active. onCreate publishes the
 * application as a static context, fills the shared Dimens margins from resources, registers with
 * EventBus and installs an ActivityTracker. That tracker adds and removes activities and posts
 * checkIfLastActivityDestroying to taskQueue. The response and request callbacks are empty and may
 * be overridden; handleEvent is final and empty.
 */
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
     * Filled and emptied only by ActivityTracker; a size of zero is the one trigger for the
     * shutdown path in checkIfLastActivityDestroying.
     */
    public final ArrayList<Activity> activeActivities;
    /**
     * The queue that ActivityTracker posts its immediate and delayed checks to.
     */
    public final TaskQueue taskQueue;

    /**
     * Assigned the application in onCreate, so it stays null until then.
     */
    public static Context appContext;

    /**
     * Static, so one value is shared by the whole process; this class never assigns it.
     */
    public static BaseBindingActivity<?> currentActivity;

    /**
     * Subclass hook that runs each time a check finds no tracked activity, before any managers are
     * destroyed.
     */
    public abstract void onAllActivitiesClosed();

    @Override
    public void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean z){}
    @Override
    public void onRequest(Endpoint endpoint, BaseRequest baseRequest){}

    @Override
    public final void handleEvent(int i, Object... objArr){}

    public BaseApp()
    {
        taskQueue = new TaskQueue(1);
        activeActivities = new ArrayList<>();
    }

    /**
     * Returns at once while any activity is tracked. Each destroy posts two checks, so with no new
     * activity this runs twice at zero and onAllActivitiesClosed is called both times. Managers
     * are destroyed in the order they appear in BaseManager.INSTANCES.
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
        appContext=this;
        this.getResources().getDimensionPixelSize(R.dimen.margin_horizontal);
        // Dimens margins are read in pixels here, before any activity exists, so views can read
        // them statically.
        Dimens.compactMargin=this.getResources().getDimensionPixelSize(R.dimen.spacing_small);
        Dimens.normalMargin=this.getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        Dimens.largeMargin=this.getResources().getDimensionPixelSize(R.dimen.spacing_large);
        this.getResources().getDimensionPixelSize(R.dimen.corner_normal);
        this.getResources().getDimensionPixelSize(R.dimen.icon_size_normal);
        this.getResources().getDimensionPixelSize(R.dimen.corner_small);
        this.getResources().getDimensionPixelSize(R.dimen.title_size_normal);
        this.getResources().getDimensionPixelSize(R.dimen.text_size_normal);
        this.getResources().getDimensionPixelSize(R.dimen.stroke_small);
        this.getResources().getDimensionPixelSize(R.dimen.stroke_normal);
        this.getResources().getDimensionPixelSize(R.dimen.margin_large);
        this.getResources().getDimensionPixelSize(R.dimen.icon_size_large);
        this.getResources().getDimensionPixelSize(R.dimen.elevation_small);
        this.getResources().getDimensionPixelSize(R.dimen.title_size_large);
        this.getResources().getDimensionPixelSize(R.dimen.text_size_large);
        this.getResources().getDimensionPixelSize(R.dimen.divider_normal);
        this.getResources().getDimensionPixelSize(R.dimen.divider_small);
        this.getResources().getDimensionPixelSize(R.dimen.elevation_normal);
        this.getResources().getDimensionPixelSize(R.dimen.padding_large);
        this.getResources().getDimensionPixelSize(R.dimen.padding_normal);
        this.getResources().getDimensionPixelSize(R.dimen.icon_size_small);
        this.getResources().getDimensionPixelSize(R.dimen.padding_small);
        this.getResources().getDimensionPixelSize(R.dimen.title_size_small);
        this.getResources().getDimensionPixelSize(R.dimen.text_size_small);
        // Once registered, EventBus can deliver to handleEvent, which is final and empty in this
        // class.
        EventBus.handlers.add(this);
        // Installed during onCreate, so the tracker is already in place when the first activity is
        // created.
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
    }

    /**
     * Static accessor for appContext; it returns null if called before onCreate has run.
     */
    public static final class AppContextHolder {

        public static Context getContext()
        {
            return appContext;
        }
    }
}
