/*
 * Lazily creates one InstantAppChecker per process and returns it on every call, guarded by a lock
 * on the static INSTANCE.
 */
package app.instantapp;

import android.content.Context;

public final class InstantAppCheckerHolder {

    public static final InstantAppCheckerHolder INSTANCE;

    public InstantAppChecker checker=null;

    public static InstantAppChecker getInstance(Context context)
    {
        synchronized(INSTANCE)
        {
            if(INSTANCE.checker==null){
                Context context1;
                // The application context is preferred, so the shared checker does not keep a
                // short-lived context. The given context is used only when it has none, and later
                // calls ignore their argument.
                if(context.getApplicationContext()!=null)
                {
                    context1=context.getApplicationContext();
                }else{
                    context1=context;
                }
                INSTANCE.checker=new InstantAppChecker(context1);
            }
            return INSTANCE.checker;
        }
    }

    static{
        InstantAppCheckerHolder holder=new InstantAppCheckerHolder();
        holder.checker=null;
        INSTANCE=holder;
    }
}
