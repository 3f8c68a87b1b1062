/*
 * Pushes permission pages onto a running splash screen with different navigation flags and checks
 * the fragment stack after each step. stack reduces activity.fragmentStack to its classes, bottom
 * first, so each assertion compares the whole order. push idles after every call so the
 * transaction has run before the stack is read.
 */
package com.garvatix.ceptesokcourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garvatix.ceptesokcourier.controller.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.fragment.BaseFragmentActivity;
import app.fragment.NavFragment;
import app.permission.BackgroundLocationPermissionFragment;
import app.permission.ForegroundServicePermissionFragment;
import app.permission.LocationPermissionFragment;
import app.permission.NotificationPermissionFragment;
import app.screens.SplashFragment;

/** BaseFragmentActivity.navigateTo's flags on a running screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationStackTest {
    private SplashActivity activity;

    @Before
    public void setUp() {
        AppHarness.start();
        activity = (SplashActivity) AppHarness.launch().get();
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    private List<Class<?>> stack() {
        List<Class<?>> classes = new ArrayList<>();
        for (NavFragment<?> fragment : activity.fragmentStack) {
            classes.add(fragment.getClass());
        }
        return classes;
    }

    private void push(Class<?> cls, int flags) {
        BaseFragmentActivity.pushFragment(activity, cls, null, flags, 2);
        AppHarness.idleFor(0);
    }

    @Test
    public void flagsReuseReplaceNestAndClear() {
        push(LocationPermissionFragment.class, 0);
        NavFragment<?> location = activity.currentFragment;
        push(NotificationPermissionFragment.class, 0);
        // Flag 0 stacks pages plainly, giving Splash, Location, Notification.
        assertEquals(List.of(SplashFragment.class, LocationPermissionFragment.class, NotificationPermissionFragment.class), stack());

        // 0x10 brings the instance already in the stack to the top.
        push(LocationPermissionFragment.class, 0x10);
        // The very same Location instance moves from the middle of the stack to the top, so no
        // second copy is created and it becomes visible again.
        assertSame(location, activity.currentFragment);
        assertEquals(List.of(SplashFragment.class, NotificationPermissionFragment.class, LocationPermissionFragment.class), stack());
        assertTrue(location.isVisible());

        // 0x100 replaces the current page.
        push(BackgroundLocationPermissionFragment.class, 0x100);
        assertEquals(List.of(SplashFragment.class, NotificationPermissionFragment.class, BackgroundLocationPermissionFragment.class), stack());
        // The replaced Location page leaves the stack and is no longer added to the fragment
        // manager.
        assertTrue(!location.isAdded());

        // A nested page goes on the current page's own stack, and back pops it first.
        NavFragment<?> background = activity.currentFragment;
        BaseFragmentActivity.showNestedFragment(activity, ForegroundServicePermissionFragment.class, null);
        AppHarness.idleFor(0);
        assertTrue(activity.currentFragment instanceof ForegroundServicePermissionFragment);
        // The nested page becomes current, but the root stack is unchanged; the nested page is
        // counted in Background's childStack instead.
        assertEquals(1, background.childStack.size());
        activity.onBackPressed();
        // Back is given 300 ms, while the pushes only idle at zero, before the current page is
        // read.
        AppHarness.idleFor(300);
        assertSame(background, activity.currentFragment);
        assertEquals(0, background.childStack.size());

        // Back on a root page pops the root stack.
        activity.onBackPressed();
        AppHarness.idleFor(300);
        // With the child stack now empty, back pops Background itself and reveals Notification.
        assertTrue(activity.currentFragment instanceof NotificationPermissionFragment);

        // 1 clears the stack down to the new page.
        push(LocationPermissionFragment.class, 1);
        // Flag 1 leaves only the new page, dropping even the Splash root.
        assertEquals(List.of(LocationPermissionFragment.class), stack());
    }
}
