/*
 * Activity base that keeps navigation pages on two levels: a root fragmentStack and, per page, a
 * nested childStack. navigateTo pushes, reuses or replaces pages and sets currentFragment, while
 * onBackPressed and popFragment remove the top page from the nested or root stack. Page pause,
 * select and destroy steps go out as action objects through dispatchEvent, and changes of the
 * current page end in onFragmentChanged. fragmentStack is created in initBeforeInflate, and stack
 * operations before that throw an uninitialized property error.
 */
package app.fragment;

import actions.OrderCancelAction;
import app.delivery.adapter.OrderClickAction;
import actions.OrderSelectAction;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import commands.DestroyAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.extensions.CollectionExtensions;
import app.permission.BaseManager;
import app.task.TaskQueue;
import kotlin.collections.CollectionsKt;
import app.view.BaseLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseFragmentActivity<T extends ViewBinding> extends PushReceiverFragment<T> {
    public static final int initialIndex;
    /**
     * Set while a back press is handled and cleared by a task posted 200 ms later, so presses
     * inside that window are ignored.
     */
    public boolean backPressHandled;
    /**
     * Page navigation treats as current; for nested pages this is the nested top, not its owner.
     * Null before the first push and after the last pop.
     */
    public NavFragment<?> currentFragment;
    /**
     * Root stack with its top page at the end.
     */
    public ArrayList<NavFragment<?>> fragmentStack;

    static {
        initialIndex = 0;
    }

    /**
     * Mask bits choose defaults: bit 2 ignores the bundle and bit 4 ignores the flags.
     * openFragment passes mask 2, so its flags apply with no arguments, and the three-argument
     * overload passes mask 4, so its bundle applies with no flags.
     */
    public static void pushFragment(BaseFragmentActivity baseFragmentActivity, Class cls, Bundle bundle, int flags, int mask) {
        Bundle arguments;
        int navFlags = flags;
        if ((mask & 2) != 0) {
            arguments = null;
        } else {
            arguments = bundle;
        }
        if ((mask & 4) != 0) {
            navFlags = 0;
        }
        baseFragmentActivity.getClass();
        ArrayList<NavFragment<?>> stack = baseFragmentActivity.fragmentStack;
        if (stack != null) {
            // Root pushes pass null as the owner, so the page gets no parent.
            baseFragmentActivity.navigateTo(null, stack, cls, arguments, navFlags);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mFragmentStack");
            throw null;
        }
    }

    /**
     * Pushes onto the root stack with the given arguments and no flags.
     */
    public static void pushFragment(BaseFragmentActivity baseFragmentActivity, Class cls, Bundle bundle) {
        pushFragment(baseFragmentActivity, cls, bundle, 0, 4);
    }

    /**
     * Pushes onto the current page's nested stack with the given arguments.
     */
    public static void showNestedFragment(BaseBindingActivity baseBindingActivity, Class cls, Bundle bundle) {
        showNestedFragment(baseBindingActivity, cls, bundle, 0);
    }

    /**
     * Destruction is requested through a DestroyAction; callers remove the page from its stack
     * themselves.
     */
    public final void destroyFragment(NavFragment navFragment) {
        dispatchEvent(new DestroyAction(this, 2, navFragment));
    }

    /**
     * Pushes onto the nested stack of the current page's owner, which is its parent or itself, and
     * that owner becomes the new page's parent. Mask bit 2 drops the bundle, and with no current
     * page nothing is pushed.
     */
    public static void showNestedFragment(BaseBindingActivity baseBindingActivity, Class cls, Bundle bundle, int mask) {
        if ((mask & 2) != 0) {
            bundle = null;
        }
        NavFragment<?> navFragment = baseBindingActivity.currentFragment;
        if (navFragment != null) {
            NavFragment<?> activeFragment = navFragment.getActiveFragment();
            baseBindingActivity.navigateTo(activeFragment, activeFragment.childStack, cls, bundle, 0);
        } else {
            Intrinsics.checkNotNullParameter("BaseFragmentActivity.showNestedFragment error: " + baseBindingActivity.getClass().getSimpleName() + " has no currentFragment", "msg");
        }
    }

    /**
     * When the current page's owner has nested pages, or the root stack holds more than one page,
     * this takes the activity's own back path, which pops a page. Only with a single root page
     * left does the request go to the parent class.
     */
    @Override
    public final void handleBackPress(boolean fromResult) {
        NavFragment<?> navFragment = this.currentFragment;
        if (navFragment != null && navFragment.getActiveFragment().childStack.size() > 0) {
            onBackPressed();
            return;
        }
        ArrayList<NavFragment<?>> stack = this.fragmentStack;
        if (stack != null) {
            if (stack.size() > 1) {
                onBackPressed();
                return;
            } else {
                super.handleBackPress(fromResult);
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mFragmentStack");
        throw null;
    }

    /**
     * Pops from the owner's nested stack when it has entries, otherwise from the root stack, then
     * picks the new current page. Example: root [A, B], B's nested stack [C], current C. C is
     * destroyed and removed, the emptied nested stack falls back to the root, and B has no nested
     * pages left, so B becomes current and gets an OrderSelectAction.
     */
    public final void popFragment() {
        int i;
        NavFragment<?> navFragment = this.currentFragment;
        if (navFragment != null) {
            ArrayList<NavFragment<?>> stack;
            if (navFragment.getActiveFragment().childStack.size() > 0) {
                stack = navFragment.getActiveFragment().childStack;
                i = 1;
            } else {
                ArrayList<NavFragment<?>> rootStack = this.fragmentStack;
                if (rootStack != null) {
                    stack = rootStack;
                    i = 0;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mFragmentStack");
                    throw null;
                }
            }
            // A detached page gets no DestroyAction but is still removed from the stack.
            if (!navFragment.isDetached()) {
                destroyFragment(navFragment);
            }
            // The last entry is removed, so this relies on the current page being the top of that
            // stack.
            stack.remove(stack.size() - 1);
            // An emptied nested stack falls back to the root stack.
            if (i != 0 && stack.size() == 0) {
                ArrayList<NavFragment<?>> rootStack = this.fragmentStack;
                if (rootStack != null) {
                    stack = rootStack;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mFragmentStack");
                    throw null;
                }
            }
            NavFragment<?> previousFragment = this.currentFragment;
            // An empty stack leaves no current page and dispatches no select action.
            if (stack.size() <= 0) {
                this.currentFragment = null;
            } else {
                NavFragment<?> topFragment = stack.get(stack.size() - 1);
                Intrinsics.checkNotNullExpressionValue(topFragment, "stack[stack.size - 1]");
                ArrayList<NavFragment<?>> nestedStack = topFragment.getActiveFragment().childStack;
                // If the new top owns nested pages, its last nested page becomes current, so
                // returning to an owner shows its deepest page.
                this.currentFragment = nestedStack.size() > 0 ? nestedStack.get(nestedStack.size() - 1) : topFragment;
                NavFragment<?> newCurrent = this.currentFragment;
                Intrinsics.checkNotNull(newCurrent);
                dispatchEvent(new OrderSelectAction(this, true, newCurrent));
            }
            // Receives the page that was current before the pop.
            onFragmentChanged(previousFragment);
        }
    }

    /**
     * Root view of the binding; the not-null check throws if binding is not set.
     */
    public View getRootView() {
        T t = this.binding;
        Intrinsics.checkNotNull(t);
        View root = t.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /*
     * Flag bits: 0x1 clears the stack down to the new fragment, 0x10 reuses an instance of the class
     * already in the stack, 0x100 removes and destroys the current fragment first, 0x1000 destroys an
     * existing instance before creating a new one, 0x10000 brings the found fragment itself to the front
     * and clears its nested stack when it has no parent.
     */
    public final <T extends NavFragment<?>> void navigateTo(NavFragment<?> navFragment, ArrayList<NavFragment<?>> stack, Class<T> cls, Bundle bundle, int flags) {
        // The parameter navFragment is the owner for nested pushes and null for root pushes; stack
        // is the root stack or that owner's childStack.
        try {
            // Kept so that onFragmentChanged runs only if the current page actually changes.
            NavFragment<?> previousFragment = this.currentFragment;
            boolean clearStack = (flags & 1) == 1;
            boolean bringRootToFront = (flags & 0x10000) == 65536;
            boolean reuseExisting = (flags & 0x10) == 16;
            boolean replaceCurrent = (flags & 0x100) == 256;
            boolean replaceExisting = (flags & 0x1000) == 4096;
            NavFragment<?> target;
            if (reuseExisting) {
                // Reuse keeps the current page as it is when its class is exactly cls; no stack
                // changes.
                if (Intrinsics.areEqual(previousFragment != null ? previousFragment.getClass() : null, cls)) {
                    target = this.currentFragment;
                } else {
                    // replaceCurrent removes the last entry of the given stack and destroys the
                    // current page. Otherwise the current page gets an OrderCancelAction and
                    // onPause but stays in its stack.
                    if (replaceCurrent) {
                        NavFragment<?> current = this.currentFragment;
                        if (current != null) {
                            stack.remove(stack.size() - 1);
                            destroyFragment(current);
                        }
                    } else {
                        NavFragment<?> current = this.currentFragment;
                        if (current != null) {
                            dispatchEvent(new OrderCancelAction(this, 1, current));
                        }
                        BaseTemplateFragment templateFragment = this.currentFragment;
                        if (templateFragment != null) {
                            templateFragment.onPause();
                        }
                    }
                    // Searches from the top, so the newest instance of cls or a subclass is
                    // reused.
                    target = findFragmentOfClass(stack, cls);
                    if (target != null) {
                        ArrayList<NavFragment<?>> nestedStack = target.getActiveFragment().childStack;
                        OrderSelectAction selectAction;
                        // Bring-to-front moves the found page itself to the top and applies any
                        // bundle to it.
                        if (bringRootToFront) {
                            stack.remove(target);
                            stack.add(target);
                            if (bundle != null) {
                                target.setArguments(bundle);
                            }
                            selectAction = new OrderSelectAction(this, false, target);
                        } else if (nestedStack.size() > 0) {
                            stack.remove(target);
                            stack.add(target);
                            target = nestedStack.get(nestedStack.size() - 1);
                            nestedStack.remove(target);
                            nestedStack.add(target);
                            if (bundle != null) {
                                target.setArguments(bundle);
                            }
                            selectAction = new OrderSelectAction(this, false, target);
                        } else {
                            stack.remove(target);
                            stack.add(target);
                            if (bundle != null) {
                                target.setArguments(bundle);
                            }
                            selectAction = new OrderSelectAction(this, false, target);
                        }
                        dispatchEvent(selectAction);
                        // Only a page already added to its fragment manager is resumed here.
                        if (target.isAdded()) {
                            target.onResume();
                        }
                    } else {
                        // No instance exists, so one is created through the no-argument
                        // constructor, pushed and announced with an OrderClickAction.
                        target = cls.newInstance();
                        Intrinsics.checkNotNull(target);
                        stack.add(target);
                        if (bundle != null) {
                            target.setArguments(bundle);
                        }
                        dispatchEvent(new OrderClickAction(this, 1, target));
                    }
                }
            } else {
                // replaceExisting destroys and removes the newest instance of the class before a
                // fresh one is created.
                if (replaceExisting) {
                    NavFragment<?> existing = findFragmentOfClass(stack, cls);
                    if (existing != null) {
                        destroyFragment(existing);
                        stack.remove(existing);
                    }
                }
                if (replaceCurrent) {
                    NavFragment<?> current = this.currentFragment;
                    if (current != null) {
                        stack.remove(stack.size() - 1);
                        destroyFragment(current);
                    }
                } else {
                    NavFragment<?> current = this.currentFragment;
                    if (current != null) {
                        dispatchEvent(new OrderCancelAction(this, 1, current));
                    }
                    BaseTemplateFragment templateFragment = this.currentFragment;
                    if (templateFragment != null) {
                        templateFragment.onPause();
                    }
                }
                // Without reuse a new instance is always created, so the stack may hold several
                // pages of one class.
                target = cls.newInstance();
                Intrinsics.checkNotNull(target);
                stack.add(target);
                if (bundle != null) {
                    target.setArguments(bundle);
                }
                dispatchEvent(new OrderClickAction(this, 1, target));
            }
            this.currentFragment = target;
            Intrinsics.checkNotNull(target);
            // The parent link is set only when empty, so a reused page keeps the owner it was
            // first given.
            if (target.parentFragment == null) {
                target.parentFragment = navFragment;
            }
            // When clearing the root stack, every root page's nested pages are destroyed and
            // emptied first. Then every entry except the new current page is destroyed and the
            // stack keeps only that page. Example: root [A, B] plus a push of C with bit 1
            // destroys A and B and leaves [C].
            if (clearStack) {
                ArrayList<NavFragment<?>> rootStack = this.fragmentStack;
                if (rootStack == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFragmentStack");
                    throw null;
                }
                if (Intrinsics.areEqual(stack, rootStack)) {
                    ArrayList<NavFragment<?>> currentRootStack = this.fragmentStack;
                    if (currentRootStack == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFragmentStack");
                        throw null;
                    }
                    Iterator<NavFragment<?>> iterator = currentRootStack.iterator();
                    while (iterator.hasNext()) {
                        NavFragment<?> rootFragment = iterator.next();
                        int childCount = rootFragment.childStack.size();
                        for (int childIndex = 0; childIndex < childCount; childIndex++) {
                            NavFragment<?> child = rootFragment.childStack.get(childIndex);
                            Intrinsics.checkNotNullExpressionValue(child, "it.getFragmentStack()[i]");
                            destroyFragment(child);
                        }
                        rootFragment.childStack.clear();
                    }
                }
                int stackSize = stack.size();
                for (int index = 0; index < stackSize; index++) {
                    NavFragment<?> stacked = stack.get(index);
                    Intrinsics.checkNotNullExpressionValue(stacked, "stack[i]");
                    if (!Intrinsics.areEqual(stacked, this.currentFragment)) {
                        destroyFragment(stacked);
                    }
                }
                stack.clear();
                NavFragment<?> current = this.currentFragment;
                Intrinsics.checkNotNull(current);
                stack.add(current);
            }
            // Bringing a root page to the front also destroys and empties its nested stack, so the
            // page itself is shown.
            if (bringRootToFront && target.parentFragment == null) {
                ArrayList<NavFragment<?>> nestedStack = target.getActiveFragment().childStack;
                if (!nestedStack.isEmpty()) {
                    int nestedSize = nestedStack.size();
                    for (int nestedIndex = 0; nestedIndex < nestedSize; nestedIndex++) {
                        NavFragment<?> nested = nestedStack.get(nestedIndex);
                        Intrinsics.checkNotNullExpressionValue(nested, "nestedStack[i]");
                        destroyFragment(nested);
                    }
                    nestedStack.clear();
                }
            }
            if (!Intrinsics.areEqual(previousFragment, this.currentFragment)) {
                onFragmentChanged(previousFragment);
            }
        } catch (Throwable thrown) {
            // Rethrows anything caught, including checked errors from newInstance, without
            // wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Calls onRefresh on every attached BaseLayout after the current page changes. It iterates a
     * copy so a layout may attach or detach meanwhile. Throws if the page or layout list has not
     * been created.
     */
    public final void onFragmentChanged(NavFragment<?> navFragment) {
        ArrayList fragments = this.baseFragments;
        if (fragments == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseFragments");
            throw null;
        }
        ArrayList layouts = this.mBaseLayouts;
        if (layouts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseLayouts");
            throw null;
        }
        ArrayList<BaseManager> managers = BaseManager.INSTANCES;
        for (NavFragment baseFragment : (List<NavFragment>) CollectionsKt.toList(fragments)) {
            Intrinsics.checkNotNullParameter(baseFragment, "baseFragment");
            Unit unit = Unit.INSTANCE;
        }
        for (BaseLayout baseLayout : (List<BaseLayout>) CollectionsKt.toList(layouts)) {
            Intrinsics.checkNotNullParameter(baseLayout, "baseLayout");
            baseLayout.onRefresh();
            Unit unit = Unit.INSTANCE;
        }
        Iterator iterator = CollectionExtensions.iterator(managers, "<this>", managers);
        while (iterator.hasNext()) {
            Intrinsics.checkNotNullParameter((BaseManager) iterator.next(), "baseManager");
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onBackPressed() {
        if (this.backPressHandled) {
            return;
        }
        this.backPressHandled = true;
        // Re-enables back handling once the delay has passed.
        final class ResetBackPressedFlag extends Lambda implements Function0 {
            public ResetBackPressedFlag() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseFragmentActivity.this.backPressHandled = false;
                return Unit.INSTANCE;
            }
        }
        ResetBackPressedFlag runnable = new ResetBackPressedFlag();
        TaskQueue taskQueue = this.disposables;
        if (taskQueue != null) {
            // The 200 ms delay is the window in which further back presses are ignored.
            taskQueue.postDelayed(runnable, 200L);
        }
        NavFragment<?> navFragment = this.currentFragment;
        // Nested pages are popped before root pages, and the parent class handles back only when a
        // single root page remains.
        if (navFragment != null && navFragment.getActiveFragment().childStack.size() > 0) {
            popFragment();
            return;
        }
        ArrayList<NavFragment<?>> stack = this.fragmentStack;
        if (stack != null) {
            if (stack.size() > 1) {
                popFragment();
                return;
            } else {
                super.onBackPressed();
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mFragmentStack");
        throw null;
    }

    @Override
    public void initBeforeInflate() {
        // The root stack is created before the parent class's setup runs.
        this.fragmentStack = new ArrayList<>();
        super.initBeforeInflate();
    }

    /**
     * Scans from the top down and returns the first page whose class is cls or a subclass, or
     * null. Example: for [A, B1, B2] where B2 extends B1 and cls is B1, B2 is returned.
     */
    public static NavFragment findFragmentOfClass(ArrayList arrayList, Class cls) {
        for (int index = arrayList.size() - 1; -1 < index; index--) {
            Object element = arrayList.get(index);
            Intrinsics.checkNotNullExpressionValue(element, "stack[i]");
            NavFragment navFragment = (NavFragment) element;
            if (cls.isAssignableFrom(navFragment.getClass())) {
                return navFragment;
            }
        }
        return null;
    }

    // Rethrows checked exceptions from newInstance without declaring them.
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the
        // RuntimeException return type only lets callers write throw.
        throw (E) thrown;
    }
}
