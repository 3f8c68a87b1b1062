/*
 * Animates a progress bar showing how far a courier order has advanced. It picks a drawable and a
 * target value from the shipment status and relabels the fourth step for delivered, undelivered
 * and returned orders. The order comes in through setOrderDetailResponse, which stores it and
 * posts bindOrder, or through onLoad, which binds directly. Orders with the
 * CANCELLED_BY_CUSTOMER_VIA_OMS reason code, statuses outside the switch and a null order hide the
 * layout.
 */
package com.garvatix.ceptesokcourier.view.layout;

import app.view.BaseLayout;
import app.order.NonDeliveryReason;
import app.courier.OrderDetail;

import enums.ShipmentStatus;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.LayoutOrderDetailProgressBarBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Siparişin aldığı durumu Progress Bar ile belirtir
 */
public final class OrderDetailProgressBarLayout extends BaseLayout<LayoutOrderDetailProgressBarBinding> {
    /**
     * Order read by bindOrder; when it is null, the layout is hidden.
     */
    public OrderDetail order;

    public OrderDetailProgressBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLoad() {
        bindOrder();
    }

    public final void setOrderDetailResponse(final OrderDetail response) {
        this.order = response;
        post(new Runnable() {
            @Override
            public void run() {
                bindOrder();
            }
        });
    }

    public final void bindOrder() {
        Unit unit;
        // This one binding reference is used for the bar and the labels, while visibility changes
        // go through getBinding again.
        LayoutOrderDetailProgressBarBinding binding = (LayoutOrderDetailProgressBarBinding) getBinding();
        final OrderDetail orderDetail = this.order;
        if (orderDetail != null) {
            // Returned orders get the return-received label up front; the delivered and
            // not-delivered case below overwrites it with the final wording.
            if (orderDetail.isReturnedOrder()) {
                binding.tvStatusFourth.setText(getResString(R.string.status_step_return_received));
            }
            NonDeliveryReason nonDeliveryReason = orderDetail.getNonDeliveryReason();
            String code = nonDeliveryReason != null ? nonDeliveryReason.getCode() : null;
            // A null reason gives a null code, which does not match, so the bar is shown.
            if (Intrinsics.areEqual(code, "CANCELLED_BY_CUSTOMER_VIA_OMS")) {
                getBinding().clMain.setVisibility(View.GONE);
            } else {
                getBinding().clMain.setVisibility(View.VISIBLE);
                // Target progress value for the animation. It stays 0 only in the default branch,
                // which hides the layout and skips the animation.
                int childCount = 0;
                switch (orderDetail.getShipmentStatus()) {
                    // All early statuses share the first drawable and target 10; later stages step
                    // to 30, 50, 70 and 100.
                    case NEW_ORDER:
                    case ASSIGNED_TO_COURIER:
                    case COLLECTING:
                    case COLLECTED:
                    case SEMI_COLLECTED:
                        binding.pbStatus.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_new));
                        childCount = 10;
                        break;

                    case IN_TRANSIT:
                        binding.pbStatus.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_in_transit));
                        childCount = 30;
                        break;

                    case AT_CUSTOMER_ADDRESS:
                        binding.pbStatus.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_at_customer));
                        childCount = 50;
                        break;

                    case DELIVERED:
                    case NOT_DELIVERED:
                        binding.pbStatus.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_delivered));
                        TextView textView = binding.tvStatusFourth;
                        // The fourth label has four outcomes. NOT_DELIVERED shows not delivered,
                        // or return not received; DELIVERED shows delivered, or return received.
                        // isReturnedOrder chooses the return wording.
                        if (orderDetail.getShipmentStatus() == ShipmentStatus.NOT_DELIVERED) {
                            textView.setText(orderDetail.isReturnedOrder()
                                    ? getResString(R.string.status_step_return_not_received)
                                    : getResString(R.string.status_step_not_delivered));
                        } else {
                            textView.setText(orderDetail.isReturnedOrder()
                                    ? getResString(R.string.status_step_return_received)
                                    : getResString(R.string.status_step_delivered));
                        }
                        childCount = 70;
                        break;

                    case ARRIVED_AT_STORE:
                    case WAITING_FOR_APPROVAL:
                        binding.pbStatus.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_at_store));
                        childCount = 100;
                        break;

                    default:
                        getBinding().clMain.setVisibility(View.GONE);
                        break;
                }

                if (childCount != 0) {
                    // A single ObjectAnimator drives the bar's progress property from 0 to the
                    // target in 500 ms. For example, AT_CUSTOMER_ADDRESS sweeps from 0 to 50, and
                    // each bind restarts the sweep from 0.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(ObjectAnimator.ofInt(binding.pbStatus, "progress", 0, childCount));
                    Object[] array = arrayList.toArray(new ObjectAnimator[arrayList.size()]);
                    ObjectAnimator[] array2 = (ObjectAnimator[]) array;
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(Arrays.copyOf(array2, array2.length));
                    animatorSet.setDuration(500);
                    animatorSet.start();
                }
            }

            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Sipariş yoksa görünüm gizlenir
        if (unit == null) {
            getBinding().clMain.setVisibility(View.GONE);
        }
    }
}
