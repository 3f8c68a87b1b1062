/*
 * Page base giving each fragment an optional parent and its own stack of nested pages.
 */
package app.fragment;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

public class StackedFragment<T extends ViewBinding> extends BasePage<T> {
    public NavFragment<?> parentFragment;
    public final ArrayList<NavFragment<?>> childStack = new ArrayList<>();

    /**
     * Returns the parent when set, otherwise this page, so a nested page resolves to the owner of
     * its stack.
     */
    public final NavFragment<?> getActiveFragment() {
        NavFragment<?> navFragment = this.parentFragment;
        return navFragment != null ? navFragment : (NavFragment) this;
    }
}
