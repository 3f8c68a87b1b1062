/*
 * Page type held by the activity's stacks; it adds nothing to StackedFragment.
 */
package app.fragment;

import androidx.viewbinding.ViewBinding;

public class NavFragment<T extends ViewBinding> extends StackedFragment<T> {
}
