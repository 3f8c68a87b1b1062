/*
 * Answers whether the process calling in through Binder is an instant app, using the stored
 * context's PackageManager; getPackageInfo is a direct pass-through to the same manager.
 */
package app.instantapp;

import app.compat.SdkVersion;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class InstantAppChecker {

    public final Context context;

    public InstantAppChecker(Context context)
    {
        this.context=context;
    }

    @ResultIgnorabilityUnspecified
    public final PackageInfo getPackageInfo(String pname, int flags) throws PackageManager.NameNotFoundException
    {
        return context.getPackageManager().getPackageInfo(pname,flags);
    }

    public final boolean isCallerInstantApp()
    {
        // A call from this process's own uid is answered by Helpers.isInstantApp for this context,
        // with no package lookup.
        if(Binder.getCallingUid()==Process.myUid())
        {
            return Helpers.isInstantApp(context);
        }
        // Without platform support the answer is false. Otherwise the calling uid is mapped to a
        // package name, and a null name also yields false.
        if(!SdkVersion.supportsInstantApps()){return false;}
        String packName=context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if(packName!=null)
        {
            return context.getPackageManager().isInstantApp(packName);
        }else{
            return false;
        }
    }
}
