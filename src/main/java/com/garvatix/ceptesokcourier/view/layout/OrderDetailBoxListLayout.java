package com.garvatix.ceptesokcourier.view.layout;

import app.courier.OrderDetail;
import adapter.BoxAdapter;
import adapter.BoxLocation;
import app.view.BaseLayout;

import enums.CollectionType;
import enums.ShipmentStatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import com.garvatix.ceptesokcourier.databinding.LayoutOrderDetailBoxListBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists an order's handling units in a RecyclerView through a BoxAdapter. onPrepare creates the
 * adapter, onLoad fills and attaches it, and setOrderDetailResponse stores a new order and posts
 * refreshBoxes. updateBoxList then sets the panel's visibility and the adapter's location from the
 * order's status, collection type and return flag, and submits the unit list.
 */
public final class OrderDetailBoxListLayout extends BaseLayout<LayoutOrderDetailBoxListBinding> {
    public OrderDetail orderDetail;
    public BoxAdapter boxAdapter;

    public static void refreshBoxes(OrderDetailBoxListLayout orderDetailBoxListLayout) {
        Intrinsics.checkNotNullParameter(orderDetailBoxListLayout, "this$0");
        orderDetailBoxListLayout.updateBoxList();
    }

    @Override
    public final void onPrepare() {
        // The adapter is created here so that onLoad and updateBoxList can reach it; before this
        // they skip the adapter steps.
        this.boxAdapter = new BoxAdapter(new BoxAdapter.DiffCallback());
    }

    @Override
    public final void onLoad() {
        updateBoxList();
        LayoutOrderDetailBoxListBinding binding = getBinding();
        // No item animator, so list updates redraw without change animations.
        binding.recyclerView.setItemAnimator(null);
        // updateBoxList has already submitted the list, so the adapter is attached with its
        // current items.
        binding.recyclerView.setAdapter(this.boxAdapter);
    }

    public final void setOrderDetailResponse(OrderDetail orderDetail) {
        Intrinsics.checkNotNullParameter(orderDetail, "response");
        this.orderDetail = orderDetail;
        post(new Runnable() {
            @Override
            public final void run() {
                OrderDetailBoxListLayout.refreshBoxes(OrderDetailBoxListLayout.this);
            }
        });
    }

    // The box list is shown only for box collection orders that are not returns,
    // either still at the store or in transit to the customer
    public final void updateBoxList() {
        OrderDetail orderDetail = this.orderDetail;
        // With no order set nothing changes, so the panel keeps its current visibility.
        if (orderDetail != null) {
            View view = ((LayoutOrderDetailBoxListBinding) getBinding()).rlMain;
            Intrinsics.checkNotNullExpressionValue(view, "binding.rlMain");
            // The panel is hidden first, so a previous order's visible state never carries over to
            // one that matches neither case below.
            view.setVisibility(8);
            // The two checks need different statuses, so at most one applies. For example, an
            // IN_TRANSIT BOX order that is not returned shows the panel with AT_CUSTOMER_ADDRESS,
            // while a returned ASSIGNED_TO_COURIER order stays hidden.
            if (orderDetail.getShipmentStatus() == ShipmentStatus.ASSIGNED_TO_COURIER && !orderDetail.isReturnedOrder() && orderDetail.getCollectionType() == CollectionType.BOX) {
                View view2 = ((LayoutOrderDetailBoxListBinding) getBinding()).rlMain;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.rlMain");
                view2.setVisibility(0);
                BoxAdapter boxAdapter = this.boxAdapter;
                if (boxAdapter != null) {
                    boxAdapter.location = BoxLocation.AT_STORE;
                }
            }
            if (orderDetail.getShipmentStatus() == ShipmentStatus.IN_TRANSIT && orderDetail.getCollectionType() == CollectionType.BOX && !orderDetail.isReturnedOrder()) {
                View view3 = ((LayoutOrderDetailBoxListBinding) getBinding()).rlMain;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.rlMain");
                view3.setVisibility(0);
                BoxAdapter boxAdapter2 = this.boxAdapter;
                if (boxAdapter2 != null) {
                    boxAdapter2.location = BoxLocation.AT_CUSTOMER_ADDRESS;
                }
            }
            ListAdapter listAdapter = this.boxAdapter;
            if (listAdapter != null) {
                // The unit list is submitted whether or not the panel is visible.
                listAdapter.submitList(orderDetail.getHandlingUnitList());
            }
        }
    }

    public OrderDetailBoxListLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }
}
