/*
 * Tests InstantAppChecker, obtained through InstantAppCheckerHolder, under Robolectric. install
 * registers a package and maps its uid to its name, so a calling uid faked through ShadowBinder
 * leads to a package whose flag marks it instant or not. The holder must return one checker for
 * the application and its base context, and that checker must hold the application context.
 */
package app.instantapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

// These classes need no start-up of the app, so the plain Application hosts them.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstantAppCheckerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // Installs a package; instant ones carry the platform's instant-app flag.
    private void install(String packageName, int uid, boolean instant) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.privateFlags = instant ? 128 : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The uid-to-name mapping lets the checker go from a calling uid to a package.
        shadowOf(app.getPackageManager()).setNameForUid(uid, packageName);
    }

    @Test
    public void callerFromAnotherUidIsCheckedByItsPackage() {
        // Two packages with their own uids: one instant, one installed normally.
        install("com.example.instant", 20001, true);
        install("com.example.installed", 20002, false);
        InstantAppChecker checker = InstantAppCheckerHolder.getInstance(app);
        ShadowBinder.setCallingUid(20001);
        assertTrue(checker.isCallerInstantApp());
        ShadowBinder.setCallingUid(20002);
        assertFalse(checker.isCallerInstantApp());
        // Uid 20003 has no package, and the answer is false.
        ShadowBinder.setCallingUid(20003);
        assertFalse(checker.isCallerInstantApp());
    }

    @Test
    public void callerWithThisUidIsAnsweredFromThisApp() {
        // The calling uid is this process's own, so the answer comes from this app's package,
        // which is not instant.
        ShadowBinder.setCallingUid(Process.myUid());
        assertFalse(InstantAppCheckerHolder.getInstance(app).isCallerInstantApp());
    }

    @Test
    public void checkerIsSharedAndBoundToTheApplication() {
        InstantAppChecker checker = InstantAppCheckerHolder.getInstance(app);
        // The base context yields the same instance as the application.
        assertSame(checker, InstantAppCheckerHolder.getInstance(app.getBaseContext()));
        // The stored context is the application context itself.
        assertSame(checker.context.getApplicationContext(), checker.context);
    }
}
