/*
 * Hosts the daily and monthly performance screens behind two tabs. onReady adds a tab with id 0
 * for daily and id 1 for monthly. bindListeners registers this fragment as the tab listener. Each
 * selection builds a fresh child fragment for the selected id and swaps it into
 * flFragmentContainer through the child fragment manager. Tab ids, not tab positions, decide which
 * screen is shown.
 */
package app.performance;

import app.fragment.NavFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentOverallPerformanceBinding;

import app.ui.base.BaseBindingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OverallPerformanceFragment extends BaseBindingFragment<FragmentOverallPerformanceBinding> implements TabLayout.OnTabSelectedListener {
    /**
     * Reselecting does nothing, so tapping the current tab does not rebuild its screen.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Integer tabId = tab != null ? Integer.valueOf(tab.getId()) : null;
        NavFragment fragment;
        // A null tab, or an id other than 0 or 1, returns without touching the container.
        if (tabId != null && tabId.intValue() == 0) {
            fragment = new DailyOverallPerformanceFragment();
        } else if (tabId == null || tabId.intValue() != 1) {
            return;
        } else {
            fragment = new MonthlyOverallPerformanceFragment();
        }
        // A new fragment is built on every selection, so nothing from an earlier visit to the same
        // tab carries over.
        showTabFragment(fragment);
    }

    public final boolean isTabbed() {
        return true;
    }

    @Override
    public final Integer getTitleResId() {
        return R.string.overall_performance_title;
    }

    @Override
    public final boolean isBackButtonVisible() {
        return false;
    }

    @Override
    public final void onReady() {
        super.onReady();
        FragmentOverallPerformanceBinding overallPerformanceBinding = binding;
        Intrinsics.checkNotNull(overallPerformanceBinding);
        TabLayout tabLayout = overallPerformanceBinding.tabLayout;
        FragmentOverallPerformanceBinding overallPerformanceBinding2 = binding;
        Intrinsics.checkNotNull(overallPerformanceBinding2);
        // On an empty TabLayout, the first added tab becomes selected. If the listener is already
        // registered, that selection loads the daily screen.
        tabLayout.addTab(overallPerformanceBinding2.tabLayout.newTab().setId(0).setText(getString(R.string.performance_daily)));
        FragmentOverallPerformanceBinding overallPerformanceBinding3 = binding;
        Intrinsics.checkNotNull(overallPerformanceBinding3);
        TabLayout tabLayout2 = overallPerformanceBinding3.tabLayout;
        FragmentOverallPerformanceBinding overallPerformanceBinding4 = binding;
        Intrinsics.checkNotNull(overallPerformanceBinding4);
        // Id 1 must match the monthly branch in onTabSelected.
        tabLayout2.addTab(overallPerformanceBinding4.tabLayout.newTab().setId(1).setText(getString(R.string.performance_monthly)));
    }

    @Override
    public final void bindListeners() {
        FragmentOverallPerformanceBinding overallPerformanceBinding = binding;
        Intrinsics.checkNotNull(overallPerformanceBinding);
        overallPerformanceBinding.tabLayout.addOnTabSelectedListener(this);
    }

    public final void showTabFragment(NavFragment navFragment) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        FragmentOverallPerformanceBinding overallPerformanceBinding = binding;
        Intrinsics.checkNotNull(overallPerformanceBinding);
        int id = overallPerformanceBinding.flFragmentContainer.getId();
        // getTag() on a fragment not yet added returns null, so the replace is done without a tag.
        String tag = navFragment.getTag();
        transaction.replace(id, navFragment, tag);
        // Every tab switch adds one more entry to the child fragment manager's back stack.
        transaction.addToBackStack(null);
        // commitAllowingStateLoss does not throw once state is saved, but a switch committed then
        // may be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
