/*
 * Keeps a toolbar in step with the activity's current fragment and handles its back and side-menu
 * taps. refreshToolbar reads the fragment's title, back-button, toolbar and side-menu settings and
 * runs on both load and refresh. onInit routes clicks on the back image, back frame and side-menu
 * icon here. A back tap navigates the fragment up and then asks the activity to handle back, while
 * a side-menu tap posts an event under sideMenuActionId. A fragment that is not a
 * BaseBindingFragment gets a hidden back button, an empty title, and a visible toolbar and side
 * menu.
 */
package com.garvatix.ceptesokcourier.view.layout;

import app.util.ViewUtils;

import app.fragment.BaseController;
import app.fragment.NavFragment;
import app.permission.EventBus;
import app.view.BaseLayout;

import app.ui.base.BaseBindingFragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garvatix.ceptesokcourier.databinding.LayoutDefaultToolbarBinding;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultToolbarLayout extends BaseLayout<LayoutDefaultToolbarBinding> implements View.OnClickListener {
    /**
     * Both ids are drawn from the shared activityIdCounter when the class loads, so they differ
     * from every other id taken from that counter.
     */
    public static final int sideMenuActionId;
    public static final int reservedActionId;

    @Override
    public final void onRefresh() {
        refreshToolbar();
    }

    @Override
    public final void onLoad() {
        refreshToolbar();
    }

    @Override
    public final void onClick(View view) {
        // Taps on views other than the back frame, back image and side-menu icon fall through and
        // are ignored.
        if (!Intrinsics.areEqual(view, ((LayoutDefaultToolbarBinding) getBinding()).flBack) && !Intrinsics.areEqual(view, ((LayoutDefaultToolbarBinding) getBinding()).ivBack)) {
            if (Intrinsics.areEqual(view, ((LayoutDefaultToolbarBinding) getBinding()).ivSideMenu)) {
                // The event is delivered immediately with no arguments; listeners match it by
                // sideMenuActionId.
                postEvent(sideMenuActionId, EventBus.DeliveryMode.IMMEDIATELY, new Object[0]);
                return;
            }
            return;
        }
        // The fragment navigates up first when it is a BaseBindingFragment, and the activity's
        // back handling then runs in every case.
        NavFragment<?> navFragment = getActivity().currentFragment;
        BaseBindingFragment baseBindingFragment = navFragment instanceof BaseBindingFragment ? (BaseBindingFragment) navFragment : null;
        if (baseBindingFragment != null) {
            baseBindingFragment.navigateUp();
        }
        getActivity().handleBackPress(true);
    }

    @Override
    public final void onInit() {
        // The same listener serves all three views, and onClick tells them apart by identity.
        ImageView imageView = ((LayoutDefaultToolbarBinding) getBinding()).ivBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBack");
        ViewUtils.setClickListener(imageView, this);
        FrameLayout frameLayout = ((LayoutDefaultToolbarBinding) getBinding()).flBack;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flBack");
        ViewUtils.setClickListener(frameLayout, this);
        ImageView imageView2 = ((LayoutDefaultToolbarBinding) getBinding()).ivSideMenu;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivSideMenu");
        ViewUtils.setClickListener(imageView2, this);
    }

    public final void refreshToolbar() {
        NavFragment<?> navFragment = getActivity().currentFragment;
        BaseBindingFragment baseBindingFragment = navFragment instanceof BaseBindingFragment ? (BaseBindingFragment) navFragment : null;
        Integer titleResId = baseBindingFragment != null ? baseBindingFragment.getTitleResId() : null;
        // The back button shows only when the fragment is a BaseBindingFragment that answers true;
        // otherwise it is made INVISIBLE (4), which keeps its space in the layout.
        if (Intrinsics.areEqual(baseBindingFragment != null ? Boolean.valueOf(baseBindingFragment.isBackButtonVisible()) : null, Boolean.TRUE)) {
            FrameLayout frameLayout = ((LayoutDefaultToolbarBinding) getBinding()).flBack;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flBack");
            ViewUtils.show(frameLayout);
        } else {
            FrameLayout frameLayout2 = ((LayoutDefaultToolbarBinding) getBinding()).flBack;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.flBack");
            if (frameLayout2.getVisibility() != 4) {
                frameLayout2.setVisibility(4);
            }
        }
        ((LayoutDefaultToolbarBinding) getBinding()).tvTitle.setText(titleResId != null ? getResString(titleResId.intValue()) : "");
        // The toolbar and its side menu icon show as the screen asks; other pages show both.
        setVisibility(baseBindingFragment == null || baseBindingFragment.isToolbarVisible() ? VISIBLE : GONE);
        ((LayoutDefaultToolbarBinding) getBinding()).ivSideMenu.setVisibility(baseBindingFragment == null || baseBindingFragment.isSideMenuVisible() ? VISIBLE : INVISIBLE);
    }

    public DefaultToolbarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    static {
        AtomicInteger atomicInteger = BaseController.activityIdCounter;
        sideMenuActionId = atomicInteger.getAndIncrement();
        reservedActionId = atomicInteger.getAndIncrement();
    }
}
