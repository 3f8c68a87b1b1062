package app.fragment;

import binding.BindingHolder;

/**
 * Activity base that adds nothing to BaseFragmentActivity except the name.
 */
public abstract class BaseBindingActivity<T extends BindingHolder> extends BaseFragmentActivity<T> {
}
