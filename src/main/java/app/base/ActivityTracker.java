/*
 * Keeps BaseApp.activeActivities in step with activity creation and destruction, and schedules
 * checkIfLastActivityDestroying on the app's task queue. Creation adds the activity and posts one
 * check. Destruction removes it, posts one check at once and queues a second for one second later.
 * The remaining lifecycle callbacks do nothing.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final BaseApp app;

    public ActivityTracker(BaseApp baseApp)
    {
        app=baseApp;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
        // The activity is added before the check is posted, so that check counts it for as long as
        // it stays in the list.
        app.activeActivities.add(activity);
        ActivityCreatedCheck check=new ActivityCreatedCheck(0,app, BaseApp.class,"checkIfLastActivityDestroying","checkIfLastActivityDestroying()V",0);
        app.taskQueue.post(check);
    }

    @Override
    public final void onActivityDestroyed(Activity activity){
        app.activeActivities.remove(activity);
        ActivityDestroyedCheck check1=new ActivityDestroyedCheck(0,app, BaseApp.class,"checkIfLastActivityDestroying","checkIfLastActivityDestroying()V",0);
        app.taskQueue.post(check1);
        DelayedActivityCheck check2=new DelayedActivityCheck(0,app, BaseApp.class,"checkIfLastActivityDestroying","checkIfLastActivityDestroying()V",0);
        // The repeat after 1000 ms reads the count again, so an activity created within that
        // second keeps this pass from reaching onAllActivitiesClosed.
        app.taskQueue.postDelayed(check2,1000L);
    }

    @Override
    public final void onActivityPaused(Activity activity){
    }

    @Override
    public final void onActivityResumed(Activity activity){
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle){
    }

    @Override
    public final void onActivityStarted(Activity activity){
    }

    @Override
    public final void onActivityStopped(Activity activity){
    }
}
