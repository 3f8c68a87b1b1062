/*
 * Turns a map of order lists into tabs, one per key, and reports the chosen tab's text as an event
 * tagged with this class's eventId. setSlotsData stores the map and rebuilds the tabs at once if
 * the layout is loaded; otherwise onLoad builds them. A rebuild reads the selected tab's text,
 * recreates the tabs in the map's key order and selects the first one. It then hands the earlier
 * text to a TabSelectRunnable 200 ms later. setSelectedTabByText, reached through the static
 * selectTabByText, selects tabs by text or falls back to the first tab.
 */
package com.garvatix.ceptesokcourier.view.layout;

import tasks.TabSelectRunnable;

import app.fragment.BaseController;
import app.order.Order;
import app.permission.EventBus;
import app.view.BaseLayout;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.LayoutOrdersSlotBinding;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersSlotLayout extends BaseLayout<LayoutOrdersSlotBinding> implements TabLayout.OnTabSelectedListener {
    /**
     * Only the keys are read here, as tab titles. While the map is null, renderTabs leaves the
     * current tabs untouched.
     */
    public Map<String, ? extends List<Order>> slotsByTab;

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Drawn once, at class initialisation, from the shared counter, so it differs from every other
     * id taken from that counter.
     */
    public static final int eventId = BaseController.activityIdCounter.getAndIncrement();

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public OrdersSlotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        CharSequence charSequence;
        // A missing tab or missing text posts nothing. Otherwise the text is delivered at once,
        // including when renderTabs selects the first new tab.
        if (tab != null && (charSequence = tab.getText()) != null) {
            postEvent(eventId, EventBus.DeliveryMode.IMMEDIATELY, charSequence);
        }
    }

    private final String getSelectedTabText() {
        // With nothing selected the position is -1, getTabAt returns null, and String.valueOf
        // turns that into the text "null".
        int selectedTabPosition = getBinding().tabLayout.getSelectedTabPosition();
        TabLayout.Tab tab = getBinding().tabLayout.getTabAt(selectedTabPosition);
        Object obj = tab != null ? tab.getText() : null;
        return String.valueOf(obj);
    }

    @Override
    public final void onInit() {
        getBinding().tabLayout.addOnTabSelectedListener(this);
    }


    private final void setSelectedTabByText(String selectedTabText) {
        int tabCount = getBinding().tabLayout.getTabCount();
        boolean z = false;
        // Every tab whose text matches is selected, so with duplicate titles the last match stays
        // selected. Index tabCount returns no tab and is skipped by the null check.
        if (tabCount >= 0) {
            int i = 0;
            while (true) {
                TabLayout.Tab tab = getBinding().tabLayout.getTabAt(i);

                if (tab != null && Intrinsics.areEqual(tab.getText(), selectedTabText)) {
                    tab.select();
                    z = true;
                }

                if (i == tabCount) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // No match, including the "null" text from an empty selection, falls back to the first
        // tab. With no tabs at all, nothing is selected.
        if (!z) {
            TabLayout.Tab firstTab = getBinding().tabLayout.getTabAt(0);
            if (firstTab != null) {
                firstTab.select();
            }
        }
    }

    public static void selectTabByText(OrdersSlotLayout layout, String selectedTabText) {
        layout.setSelectedTabByText(selectedTabText);
    }

    public final void setIsTabLayoutStyleAccent(boolean isAccent) {
        // Before loading the tabs are not inflated; the style is set once they are.
        if (!loaded) {
            post(() -> setIsTabLayoutStyleAccent(isAccent));
            return;
        }
        // Accent uses the alert colour for the indicator and the selected text. The unselected
        // text colour is the same in both styles.
        if (isAccent) {
            getBinding().tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.status_alert));
            getBinding().tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.tab_text_unselected), ContextCompat.getColor(getContext(), R.color.status_alert));
            return;
        }
        getBinding().tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.tab_indicator));
        getBinding().tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.tab_text_unselected), ContextCompat.getColor(getContext(), R.color.tab_indicator));
    }

    @Override
    public final void onLoad() {
        renderTabs();
    }

    public final void setSlotsData(Map<String, ? extends List<Order>> orders) {
        slotsByTab = orders;
        // Before load, only the map is stored, and onLoad draws it later.
        if (loaded) {
            renderTabs();
        }
    }

    public final void renderTabs() {
        // The text is read before removeAllTabs runs, because clearing the tabs loses the current
        // selection.
        String selectedTabText = getSelectedTabText();
        Map<String, ? extends List<Order>> map = slotsByTab;
        if (map != null) {
            getBinding().tabLayout.removeAllTabs();
            for (String str : (List<String>) CollectionsKt.toList(map.keySet())) {
                TabLayout tabLayout = getBinding().tabLayout;
                TabLayout.Tab tab = getBinding().tabLayout.newTab();
                tab.setText(str);
                int size = tabLayout.getTabCount();
                TabLayout parent = tab.parent;
                // newTab sets this layout as the tab's parent, so tabs made just above pass this
                // check.
                if (parent != tabLayout) {
                    throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                }
                // Each tab is appended without being selected, and its view's selected and
                // activated states are cleared. Only the first tab (size 0) is selected
                // explicitly, which fires onTabSelected with the first key.
                tabLayout.addTab(tab, size, false);
                TabLayout.TabView tabView = tab.view;
                tabView.setSelected(false);
                tabView.setActivated(false);
                if (size == 0) {
                    tab.select();
                }
            }
            View tabLayoutView = getBinding().tabLayout;
            tabLayoutView.setVisibility(0);
            // The earlier selection's text goes to a TabSelectRunnable that runs 200 ms later on
            // the tab layout's queue, after the first tab has already been selected above.
            getBinding().tabLayout.postDelayed(new TabSelectRunnable(this, 2, selectedTabText), 200L);
        }
    }
}
