/*
 * A no-argument callback that, when invoked, hides the given page in the activity's fragment
 * manager and applies the hide at once, so the page is already hidden by the time invoke returns.
 */
package actions;

import androidx.fragment.app.FragmentManager;

import app.fragment.BaseFragmentActivity;
import app.fragment.NavFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the page that another page is about to cover (kind 1).
 */
public final class OrderCancelAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseFragmentActivity<?> activity;
    public final NavFragment<?> fragment;

    public OrderCancelAction(BaseFragmentActivity<?> activity, int kind, NavFragment<?> fragment) {
        super(0);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // A page that is not added to the manager has nothing to hide, so the manager is left
        // untouched.
        if (fragment.isAdded()) {
            // commitAllowingStateLoss lets the hide go through even after the activity has saved
            // its state, where a plain commit would throw.
            manager.beginTransaction().hide(fragment).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return Unit.INSTANCE;
    }
}
