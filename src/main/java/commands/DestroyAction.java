/*
 * Removes the given page from the activity's fragment manager when invoked, and only if it is
 * still added.
 */
package commands;

import androidx.fragment.app.FragmentManager;

import app.fragment.BaseFragmentActivity;
import app.fragment.NavFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Removes a page that left the navigation stack (kind 2).
 */
public final class DestroyAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseFragmentActivity<?> activity;
    public final NavFragment<?> fragment;

    public DestroyAction(BaseFragmentActivity<?> activity, int kind, NavFragment<?> fragment) {
        super(0);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // A page already removed or never added is skipped, so a second invoke does nothing.
        if (fragment.isAdded()) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            // Runs the removal at once, so the manager no longer holds the page when invoke
            // returns; allowing state loss lets it run after state is saved.
            manager.executePendingTransactions();
        }
        return Unit.INSTANCE;
    }
}
