package actions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.BaseFragmentActivity;
import app.fragment.NavFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Brings a page of the navigation stack to the front: shows it and hides every other page in the
 * screen's page container. A page coming back after a pop is resumed, since it was paused when it was covered.
 */
public final class OrderSelectAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseFragmentActivity<?> activity;
    public final boolean popped;
    public final NavFragment<?> fragment;

    public OrderSelectAction(BaseFragmentActivity<?> activity, boolean popped, NavFragment<?> fragment) {
        super(0);
        this.activity = activity;
        this.popped = popped;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        int containerId = activity.getFragmentContainer().getId();
        for (Fragment other : manager.getFragments()) {
            // Only pages in the screen's page container are hidden, so fragments with another id
            // stay as they are. The page being shown is skipped, so it is never hidden and shown
            // in the same transaction.
            if (other != fragment && other.getId() == containerId) {
                transaction.hide(other);
            }
        }
        transaction.show(fragment).commitAllowingStateLoss();
        // Runs now, so the page is visible before onResume is called on it below.
        manager.executePendingTransactions();
        // Showing a hidden page does not move its lifecycle, so after a pop onResume is called
        // here by hand. A page that is no longer added is not resumed.
        if (popped && fragment.isAdded()) {
            fragment.onResume();
        }
        return Unit.INSTANCE;
    }
}
