package app.fragment;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/**
 * Screen layer under the navigation stack: it keeps the pages attached to the screen and names
 * the view the pages are added to.
 */
public abstract class BaseScreen<T extends ViewBinding> extends BaseController<T> {
    /**
     * Pages attached to this screen, in attach order; null until initBeforeInflate runs.
     */
    public ArrayList<NavFragment<?>> baseFragments;

    /**
     * The container the navigation stack adds its pages to.
     */
    public abstract View getFragmentContainer();

    @Override
    public void initBeforeInflate() {
        // Created before super runs, so pages attached during the parent's setup find the list.
        baseFragments = new ArrayList<>();
        super.initBeforeInflate();
    }

    public final void attachPage(BasePage<?> page) {
        // Pages that are not NavFragments are not kept.
        if (page instanceof NavFragment) {
            baseFragments.add((NavFragment<?>) page);
        }
    }

    public final void detachPage(BasePage<?> page) {
        // Removing a page that was never attached changes nothing. Calling this before
        // initBeforeInflate throws.
        baseFragments.remove(page);
    }
}
