/*
 * Wires the three entry rows to one click handler, maps the tapped row to its page class and
 * pushes that page unless it is already shown; onRefresh recolors the three labels from the
 * activity's current page, and onLoad runs it so the first draw matches.
 */
package com.garvatix.ceptesokcourier.view.layout;

import app.duties.DutiesFragment;
import app.fragment.BaseFragmentActivity;
import app.fragment.NavFragment;
import app.orders.OrderApprovalsFragment;
import app.shipment.ShipmentsFragment;
import app.util.ViewUtils;
import app.view.BaseLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.LayoutBottomNavigationViewBinding;

/**
 * Bottom navigation of the main screen: duties, shipments and order approvals. A tap opens the
 * entry's screen on a cleared stack; the entry of the screen shown is highlighted.
 */
public final class BottomNavigationViewLayout extends BaseLayout<LayoutBottomNavigationViewBinding> implements View.OnClickListener {

    public BottomNavigationViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onInit() {
        ViewUtils.setClickListener(getBinding().llDuties, this);
        ViewUtils.setClickListener(getBinding().llShipments, this);
        ViewUtils.setClickListener(getBinding().llOrderApprovals, this);
    }

    @Override
    public final void onLoad() {
        onRefresh();
    }

    @Override
    public final void onClick(View view) {
        Class<?> screen;
        if (view == getBinding().llDuties) {
            screen = DutiesFragment.class;
        } else if (view == getBinding().llShipments) {
            screen = ShipmentsFragment.class;
        } else {
            // Any view other than the first two rows counts as order approvals; only the three
            // rows get this listener in onInit.
            screen = OrderApprovalsFragment.class;
        }
        // Tapping the entry of the page already shown does nothing, so that page is not pushed
        // again on top of itself.
        if (!screen.isInstance(getActivity().currentFragment)) {
            // The same arguments the main screen uses when it opens the duties on start.
            BaseFragmentActivity.pushFragment(getActivity(), screen, null, 17, 2);
        }
    }

    @Override
    public final void onRefresh() {
        // With no page shown, or one that is none of the three, every label gets the inactive
        // color.
        NavFragment<?> current = getActivity().currentFragment;
        highlight(getBinding().tvDuties, current instanceof DutiesFragment);
        highlight(getBinding().tvShipments, current instanceof ShipmentsFragment);
        highlight(getBinding().tvOrderApprovals, current instanceof OrderApprovalsFragment);
    }

    private void highlight(TextView label, boolean selected) {
        label.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.bottomNavigationInactive));
    }
}
