package com.garvatix.ceptesokcourier.view.layout;

import app.courier.OrderDetail;
import app.order.NonDeliveryReason;
import app.view.BaseLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garvatix.ceptesokcourier.databinding.LayoutNonDeliveryReasonInformationBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the flMain panel of an order only for one non-delivery reason code. setOrderDetailResponse
 * stores the order and posts refreshVisibility to the view's queue, which sets the panel to
 * VISIBLE (0) or GONE (8).
 */
public final class NonDeliveryReasonInformationLayout extends BaseLayout<LayoutNonDeliveryReasonInformationBinding> {
    public OrderDetail response;

    // Shown only for orders cancelled by the customer via OMS
    public static void refreshVisibility(NonDeliveryReasonInformationLayout nonDeliveryReasonInformationLayout) {
        Intrinsics.checkNotNullParameter(nonDeliveryReasonInformationLayout, "this$0");
        OrderDetail orderDetail = nonDeliveryReasonInformationLayout.response;
        // Until an order is set nothing changes, so the panel keeps its inflated visibility.
        if (orderDetail != null) {
            View frameLayout = ((LayoutNonDeliveryReasonInformationBinding) nonDeliveryReasonInformationLayout.getBinding()).flMain;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flMain");
            NonDeliveryReason nonDeliveryReason = orderDetail.getNonDeliveryReason();
            // A null reason or a null code compares unequal and hides the panel.
            frameLayout.setVisibility(Intrinsics.areEqual(nonDeliveryReason != null ? nonDeliveryReason.getCode() : null, "CANCELLED_BY_CUSTOMER_VIA_OMS") ? 0 : 8);
        }
    }

    public final void setOrderDetailResponse(OrderDetail orderDetail) {
        Intrinsics.checkNotNullParameter(orderDetail, "response");
        this.response = orderDetail;
        // The check is posted, so it runs on the UI thread after the current message.
        post(new Runnable() {
            @Override
            public final void run() {
                NonDeliveryReasonInformationLayout.refreshVisibility(NonDeliveryReasonInformationLayout.this);
            }
        });
    }

    public NonDeliveryReasonInformationLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }
}
