/*
 * Shows a collapsible card of customer details for one courier order: name, location text, payment
 * method, directions, bag size and the building, flat and floor numbers. setOrderDetailResponse
 * stores the order in the shared orderDetail field and posts bindOrder to the view's queue, while
 * onLoad calls bindOrder directly. bindOrder fills the views and may force the card open. The
 * collapsed field, flipped by header taps, drives updateCollapse. onInit makes this object the
 * click listener for the header and for the slip-info text, which opens the order slip screen.
 */
package com.garvatix.ceptesokcourier.view.layout;

import app.fragment.BaseBindingActivity;
import app.fragment.BaseFragmentActivity;
import app.view.BaseLayout;
import app.order.DeliveryPartialPaymentItem;
import app.screens.OrderSlipFragment;
import app.courier.OrderDetail;

import enums.CollectionType;
import app.order.PaymentType;
import enums.ShipmentStatus;

import app.util.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.LayoutOrderDetailCustomerInformationBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Müşteri bilgileri
 */
public final class OrderDetailCustomerInformationLayout extends BaseLayout<LayoutOrderDetailCustomerInformationBinding> implements View.OnClickListener {
    /**
     * Order shown by the card; when it is null, bindOrder hides the whole card.
     */
    public OrderDetail orderDetail;
    /**
     * True hides the detail section and shows the down arrow. Header taps flip it, and bindOrder
     * sets it to false for some boxed orders.
     */
    public boolean collapsed = true;

    public OrderDetailCustomerInformationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLoad() {
        bindOrder();
    }

    /**
     * The order is stored first so the posted bindOrder, which runs later on the UI thread, reads
     * the new value; a null response hides the card on that pass.
     */
    public final void setOrderDetailResponse(final OrderDetail response) {
        this.orderDetail = response;
        post(new Runnable() {
            @Override
            public void run() {
                bindOrder();
            }
        });
    }

    @Override
    public final void onClick(View view) {

        // A header tap flips the state and redraws at once; for example, collapsed true becomes
        // false, the detail section turns VISIBLE and the arrow points up.
        if (Intrinsics.areEqual(view, getBinding().clHeader)) {
            collapsed = !collapsed;
            updateCollapse();
        }

        // The slip link opens OrderSlipFragment nested in the host activity and passes the order
        // number under the fragment's EXTRA_KEY; with no order, the number passed is null.
        if (Intrinsics.areEqual(view, getBinding().tvSlipInfo)) {
            BaseBindingActivity<?> activity = getActivity();
            int id = 4;
            OrderDetail orderDetail = OrderDetailCustomerInformationLayout.this.orderDetail;
            String orderNumber = orderDetail != null ? orderDetail.getOrderNumber() : null;
            Bundle bundle = new Bundle();
            bundle.putString(OrderSlipFragment.EXTRA_KEY, orderNumber);
            BaseFragmentActivity.showNestedFragment(activity, OrderSlipFragment.class, bundle, id);
        }

    }

    @Override
    public final void onInit() {
        getBinding().clHeader.setOnClickListener(this);
        getBinding().tvSlipInfo.setOnClickListener(this);
    }

    /**
     * Reads only the collapsed field, so call it after changing that field.
     */
    public final void updateCollapse() {
        getBinding().clCustomerInformationDetail.setVisibility(collapsed ? GONE : VISIBLE);
        getBinding().ivCollapseBtn.setImageResource(collapsed ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_up);
    }

    public final void bindOrder() {
        final OrderDetail orderDetail = this.orderDetail;
        if (orderDetail != null) {
            getBinding().cvMain.setVisibility(View.VISIBLE);

            // The slip link is offered only when the channel equals the TRANSFORMATION literal;
            // other channels hide both the icon and the text.
            if (Intrinsics.areEqual(orderDetail.getChannel(), "TRANSFORMATION")) {
                ViewUtils.show(getBinding().ivSlipInfo);
                ViewUtils.show(getBinding().tvSlipInfo);
            } else {
                ViewUtils.hide(getBinding().ivSlipInfo);
                ViewUtils.hide(getBinding().tvSlipInfo);
            }

            // A boxed, non-returned order that is assigned to a courier, or in transit by the next
            // check, is forced open. Other states keep whatever collapsed already held, so a card
            // opened here stays open on later binds.
            if (orderDetail.getShipmentStatus() == ShipmentStatus.ASSIGNED_TO_COURIER && orderDetail.getCollectionType() == CollectionType.BOX && !orderDetail.isReturnedOrder()) {
                collapsed = false;
            }

            if (orderDetail.getShipmentStatus() == ShipmentStatus.IN_TRANSIT && orderDetail.getCollectionType() == CollectionType.BOX && !orderDetail.isReturnedOrder()) {
                collapsed = false;
            }

            // Runs after both checks so the view matches the final collapsed value.
            updateCollapse();

            getBinding().tvCustomer.setText(String.valueOf(orderDetail.getFullName()));
            getBinding().tvLocation.setText(String.valueOf(orderDetail.getText()));

            // TRANSFORMATION orders build the label from the payment list; when that list is null,
            // the text view keeps its previous text.
            if (Intrinsics.areEqual(orderDetail.getChannel(), "TRANSFORMATION")) {
                List<DeliveryPartialPaymentItem> payments = orderDetail.getPayments();
                if (payments != null) {
                    // Null payment types are stored as an empty string, which later falls to the
                    // default branch and shows the cash-on-delivery text.
                    ArrayList<Object> types = new ArrayList<>(payments.size());
                    for (DeliveryPartialPaymentItem payment : payments) {
                        Object type = payment.getType();
                        types.add(type != null ? type : "");
                    }
                    List<Object> dataList = CollectionsKt.toMutableList(types);
                    boolean contains1 = dataList.contains(PaymentType.CASH_ON_DELIVERY);
                    PaymentType paymentType = PaymentType.CASH_ON_DELIVERY_BY_CREDIT_CARD;
                    boolean contains2 = dataList.contains(paymentType);

                    // İkisi de aynı metni gösterdiğinden kredi kartı olanı çıkarılır
                    if (contains1 && contains2) {
                        // remove drops only the first matching entry, so a list with two
                        // card-at-door entries keeps one of them.
                        dataList.remove(paymentType);
                    }

                    // Each remaining type maps to a string resource. Cash, card-at-door and any
                    // unlisted value share the cash-on-delivery text. Duplicates are kept, so two
                    // WALLET entries show the wallet text twice.
                    List<String> dataList2 = new ArrayList<>(dataList.size());
                    for (Object item : dataList) {
                        String t;
                        if (item == PaymentType.CASH_ON_DELIVERY) {
                            t = getContext().getString(R.string.payment_type_cash_on_delivery);
                        } else if (item == PaymentType.CASH_ON_DELIVERY_BY_CREDIT_CARD) {
                            t = getContext().getString(R.string.payment_type_cash_on_delivery);
                        } else if (item == PaymentType.MASTERPASS) {
                            t = getContext().getString(R.string.payment_type_credit_card);
                        } else if (item == PaymentType.PAYMENT_BY_VOUCHERS) {
                            t = getContext().getString(R.string.payment_type_online);
                        } else if (item == PaymentType.WALLET) {
                            t = getContext().getString(R.string.payment_type_wallet);
                        } else if (item == PaymentType.GIFT_CARD) {
                            t = getContext().getString(R.string.payment_type_gift_card);
                        } else {
                            t = getContext().getString(R.string.payment_type_cash_on_delivery);
                        }
                        dataList2.add(t);
                    }
                    // Joins with " ve " and a limit of -1, so the "..." truncation is never used.
                    // Example: CASH_ON_DELIVERY, CASH_ON_DELIVERY_BY_CREDIT_CARD and WALLET lose
                    // the card entry and render as the cash text, " ve ", then the wallet text.
                    String str = CollectionsKt.joinToString(dataList2, " ve ", "", "", -1, "...", null);

                    getBinding().tvPaymentMethod.setText(str);
                }

            } else {
                LayoutOrderDetailCustomerInformationBinding binding = getBinding();
                // Other channels show the order's own payment type value; String.valueOf turns a
                // null into the text "null".
                binding.tvPaymentMethod.setText(String.valueOf(orderDetail.getPaymentType()));
            }

            String directions = orderDetail.getDirections();
            // Null directions become empty text rather than the word null.
            String str2 = directions != null ? directions : "";
            getBinding().tvDirections.setText(str2);

            // For these four fields, String.valueOf shows a missing value as the text "null".
            getBinding().tvBag.setText(String.valueOf(orderDetail.getBagSize()));
            getBinding().tvBuildNumber.setText(String.valueOf(orderDetail.getBuildingNumber()));
            getBinding().tvFlat.setText(String.valueOf(orderDetail.getFlatNumber()));
            getBinding().tvFloor.setText(String.valueOf(orderDetail.getFloorNumber()));
        }

        // Checked after the order branch, so a null order hides the card instead of leaving old
        // values on screen.
        if (orderDetail == null) {
            getBinding().cvMain.setVisibility(View.GONE);
        }
    }

}
