package app.fragment;

import binding.BindingHolder;

/**
 * Fragment type kept in the navigation stacks.
 */
public class NavFragment<T extends BindingHolder> extends StackedFragment<T> {
}
