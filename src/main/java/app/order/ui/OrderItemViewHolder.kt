/*
 * Renders one order as a swipeable card in a list and routes taps on it to detail screens. onLoad
 * decides from LocationService state whether the card body is enabled, then calls setData, which
 * fills texts, icons, colours and margins from the order field and the compactTop, compactBottom
 * and returnTab flags. Those fields must be assigned before onLoad or refreshData runs, because
 * setData reads them directly and does nothing while order is null. onPrepare ties a local
 * broadcast receiver to the window attach state. onInit wires both clickable areas to onClick,
 * which opens a fragment keyed by the order number and then closes the swipe layout.
 */
package app.order.ui

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.duties.DutyFragment
import app.fragment.BaseFragmentActivity
import app.order.Order
import app.order.PartnerType
import app.order.PaymentType
import app.order.PromotionType
import app.screens.OrderPreviewFragment
import app.shipment.ShipmentDetailFragment
import app.status.StatusColors
import app.ui.Dimens
import app.util.ViewUtils
import app.view.BaseLayout
import com.daimajia.swipe.SwipeLayout
import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.LayoutOrderItemBinding
import com.garvatix.ceptesokcourier.service.LocationService

class OrderItemViewHolder(context: Context) :
    BaseLayout<LayoutOrderItemBinding>(context), View.OnClickListener {

    /**
     * Order shown on the card; while it is null setData changes nothing, and a tap puts a null
     * order number into the fragment arguments.
     */
    var order: Order? = null
    /**
     * Margin flags read at the end of setData: compactTop picks compactMargin over normalMargin
     * for the top, and compactBottom picks normalMargin over largeMargin for the bottom.
     */
    var compactTop = false
    var compactBottom = false
    /**
     * Switches setData to the return-tab rendering and makes a tap on the card body open
     * DutyFragment instead of ShipmentDetailFragment.
     */
    var returnTab = false

    /**
     * A single instance per holder, so the receiver removed on detach is the same object that was
     * added on attach.
     */
    val locationReceiver = OrderItemReceiver(this)

    // The receiver is registered while the row is in a window, from this first attach on.
    override fun onPrepare() {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Registering on attach and unregistering on detach means broadcasts with this action
            // reach the receiver only while the row is in a window.
            override fun onViewAttachedToWindow(view: View) = LocalBroadcastManager.getInstance(activity).registerReceiver(
                locationReceiver,
                IntentFilter("ACTION_REAL_LOCATION_RECEIVED")
            )
            override fun onViewDetachedFromWindow(view: View) = LocalBroadcastManager.getInstance(activity).unregisterReceiver(locationReceiver)
        })
    }

    override fun onLoad() {
        binding.swipeLayout.showMode = SwipeLayout.ShowMode.PullOut
        // The card body is enabled when a last location is known and no mock was detected. Without
        // a mock it otherwise follows realLocationReceived, and a detected mock always disables
        // it. Example: lastLatLng null, mock false and realLocationReceived true give enabled.
        binding.llOrder.isEnabled = if (LocationService.lastLatLng != null &&
            !LocationService.mockLocationDetected
        ) {
            true
        } else if (!LocationService.mockLocationDetected) {
            LocationService.realLocationReceived
        } else {
            false
        }
        setData()
    }

    override fun onClick(view: View?) {
        // A list that shows orders only (the adapter's isEnabled off) disables its cards.
        if (!isEnabled) return
        // The when compares against the binding's views, so only the two views wired in onInit
        // lead to navigation; any other view only closes the swipe layout.
        when (view) {
            binding.llOrder -> {
                // On the return tab the order number goes to DutyFragment; otherwise it goes to
                // ShipmentDetailFragment, each under its own extra key.
                if (returnTab) {
                    BaseFragmentActivity.pushFragment(
                        activity,
                        DutyFragment::class.java,
                        Bundle().apply {
                            putString(DutyFragment.extraKey, order?.orderNumber)
                        }
                    )
                } else {
                    BaseFragmentActivity.pushFragment(
                        activity,
                        ShipmentDetailFragment::class.java,
                        Bundle().apply {
                            putString(ShipmentDetailFragment.extraKey, order?.orderNumber)
                        }
                    )
                }
            }
            binding.flShowProducts -> {
                // The product preview is opened as a nested fragment, not pushed like the detail
                // screens.
                BaseFragmentActivity.showNestedFragment(
                    activity,
                    OrderPreviewFragment::class.java,
                    Bundle().apply {
                        putString(OrderPreviewFragment.EXTRA_KEY, order?.orderNumber)
                    }
                )
            }
        }
        // Runs after either branch, so the swipe layout is closed whichever area was tapped.
        binding.swipeLayout.close()
    }

    override fun onInit() {
        // Both areas share this listener, and onClick tells them apart by view identity.
        ViewUtils.setClickListener(binding.llOrder, this)
        ViewUtils.setClickListener(binding.flShowProducts, this)
    }

    /**
     * Every view state is set in both directions, because setData can run again on the same view
     * through onLoad and refreshData and must overwrite what an earlier order left behind. The
     * blocks run in order: common texts, payment text, tab-specific state, partner and customer
     * styling, then the change-order override and margins. Later blocks win over earlier ones.
     */
    fun setData() {
        order?.let { data ->
            binding.apply {
                tvCustomerName.text = data.fullName
                lytOrderNumber.setTexts(
                    lytOrderNumber.context.getString(R.string.order_number),
                    data.customerOrderNumber
                )
                lytStore.setTexts(
                    lytStore.context.getString(R.string.store_name_short),
                    data.storeCode + " " + data.storeName
                )
                lytAddress.setTexts(
                    lytAddress.context.getString(R.string.address),
                    data.addressText
                )
                // The discount icon is shown only for cart-level promotions.
                ivCartDiscount.visibility = if (data.promotionType == PromotionType.CART) View.VISIBLE else View.GONE
                if (data.channel == "TRANSFORMATION") {
                    // For this channel the payment text is built from the payment list. If
                    // payments is null the block is skipped and lytPaymentType keeps whatever text
                    // it had before. A payment with a null type becomes an empty string, which
                    // later maps to the cash label.
                    data.payments?.map { payment ->
                        payment.type ?: ""
                    }?.toMutableList()?.let { paymentTypes ->
                        if (paymentTypes.contains(PaymentType.CASH_ON_DELIVERY) &&
                                paymentTypes.contains(PaymentType.CASH_ON_DELIVERY_BY_CREDIT_CARD)) {
                            // Both cash variants map to the same label, so when both are present
                            // one credit-card entry is dropped to avoid repeating it. Example:
                            // [CASH_ON_DELIVERY, CASH_ON_DELIVERY_BY_CREDIT_CARD, WALLET] becomes
                            // [CASH_ON_DELIVERY, WALLET]. remove drops only the first matching
                            // entry.
                            paymentTypes.remove(PaymentType.CASH_ON_DELIVERY_BY_CREDIT_CARD)
                        }
                        // Each type becomes a localized label, and unknown or empty types fall
                        // back to the cash label. The labels are joined with a fixed literal
                        // separator, so an empty payment list yields an empty string.
                        val transformedPaymentTypes = paymentTypes.map {
                            when (it) {
                                PaymentType.CASH_ON_DELIVERY -> {
                                    context.getString(R.string.cash_on_delivery)
                                }
                                PaymentType.CASH_ON_DELIVERY_BY_CREDIT_CARD -> {
                                    context.getString(R.string.cash_on_delivery)
                                }
                                PaymentType.MASTERPASS -> {
                                    context.getString(R.string.credit_card)
                                }
                                PaymentType.PAYMENT_BY_VOUCHERS -> {
                                    context.getString(R.string.online_payment_1)
                                }
                                PaymentType.WALLET -> {
                                    context.getString(R.string.wallet)
                                }
                                PaymentType.GIFT_CARD -> {
                                    context.getString(R.string.gift_card)
                                }
                                else -> {
                                    context.getString(R.string.cash_on_delivery)
                                }
                            }
                        }.joinToString(" ve ")
                        lytPaymentType.setTexts(
                            lytPaymentType.context.getString(R.string.payment_type),
                            transformedPaymentTypes
                        )
                    }
                } else {
                    // Other channels show the server-provided payment description as it is.
                    lytPaymentType.setTexts(
                        lytPaymentType.context.getString(R.string.payment_type),
                        data.paymentTypeDescription
                    )
                }
                lytStatus.setTexts(
                    lytStatus.context.getString(R.string.status),
                    data.statusDescription
                )
                lytPlannedDeliveryTime.setTexts(
                    context.getString(R.string.planned_delivery_time),
                    data.plannedDeliveryTime
                )
                // Outside the return tab, cancellation through the channel named in this code is
                // checked before isReturnedOrder. An order that matches both is styled as
                // cancelled.
                if (!returnTab) {
                    // The cancelled style hides the frozen, hot, collection and payment icons and
                    // marks the stroke, status and information text with the return colour.
                    if (data.nonDeliveryReasonCode == "CANCELLED_BY_CUSTOMER_VIA_OMS") {
                        ivFrozen.visibility = View.GONE
                        ivContainsHot.visibility = View.GONE
                        ViewUtils.hide(ivCollectionType)
                        ViewUtils.hide(ivPaymentType)
                        ViewUtils.show(tvInformation)
                        lytStatus.setTexts(
                            lytStatus.context.getString(R.string.status),
                            data.statusDescription
                        )
                        ViewUtils.show(lytPaymentType)
                        cvMain.setStrokeColor(ContextCompat.getColor(context, R.color.redReturn))
                        lytStatus.setTextColor(R.color.redReturn)
                        tvInformation.setTextColor(ContextCompat.getColor(context, R.color.redReturn))
                        tvInformation.text = getResString(R.string.order_cancelled_by_store)
                    } else if (data.isReturnedOrder) {
                        // Frozen and hot flags are nullable, so only an explicit true shows the
                        // icons.
                        ivFrozen.visibility = if (data.isContainsFrozenProduct == true) View.VISIBLE else View.GONE
                        ivContainsHot.visibility = if (data.containsHotProduct == true) View.VISIBLE else View.GONE
                        ViewUtils.hide(ivPaymentType)
                        ViewUtils.show(tvInformation)
                        ViewUtils.hide(lytPaymentType)
                        ViewUtils.show(ivCollectionType)
                        lytStatus.setTexts(
                            lytStatus.context.getString(R.string.status),
                            data.statusDescription
                        )
                        // When the partner type has no image resource, the collection icon shown
                        // just above is hidden again.
                        data.partnerType.imageResourceId?.let {
                            ivCollectionType.setImageDrawable(
                                ContextCompat.getDrawable(activity, it)
                            )
                        } ?: kotlin.run {
                            ivCollectionType.visibility = View.GONE
                        }
                        cvMain.setStrokeColor(ContextCompat.getColor(context, R.color.redReturn))
                        lytStatus.setTextColor(R.color.redReturn)
                        tvInformation.setTextColor(ContextCompat.getColor(context, R.color.redReturn))
                        // Returned orders show a fixed return message and hide the payment row.
                        tvInformation.text = getResString(R.string.return_order)
                    } else {
                        ivFrozen.visibility = if (data.isContainsFrozenProduct == true) View.VISIBLE else View.GONE
                        ivContainsHot.visibility = if (data.containsHotProduct == true) View.VISIBLE else View.GONE
                        ViewUtils.show(ivCollectionType)
                        data.partnerType.imageResourceId?.let {
                            ivCollectionType.setImageDrawable(
                                ContextCompat.getDrawable(activity, it)
                            )
                        } ?: kotlin.run {
                            ivCollectionType.visibility = View.GONE
                        }
                        ViewUtils.show(ivPaymentType)
                        lytStatus.setTexts(
                            lytStatus.context.getString(R.string.status),
                            data.statusDescription
                        )
                        ViewUtils.show(lytPaymentType)
                        ViewUtils.show(tvInformation)
                        tvInformation.setTextColor(ContextCompat.getColor(context, R.color.colorGreen))
                        // Active orders show their time slot in green in the information line.
                        tvInformation.text = data.timeSlot
                        // The status colour comes from the order status instead of a fixed colour.
                        lytStatus.setTextColor(StatusColors.forStatus(data.status))
                        cvMain.setStrokeColor(ContextCompat.getColor(context, R.color.orderCardStrokeActive))
                    }
                } else {
                    // Shown first, so the icon is hidden again when no image resource exists.
                    ViewUtils.show(ivCollectionType)
                    data.partnerType.imageResourceId?.let {
                        ivCollectionType.setImageDrawable(
                            ContextCompat.getDrawable(activity, it)
                        )
                    } ?: kotlin.run {
                        ivCollectionType.visibility = View.GONE
                    }
                    // On the return tab a returned order shows a fixed literal in the status row
                    // instead of statusDescription.
                    if (data.isReturnedOrder) {
                        ivFrozen.visibility = if (data.isContainsFrozenProduct == true) View.VISIBLE else View.GONE
                        ivContainsHot.visibility = if (data.containsHotProduct == true) View.VISIBLE else View.GONE
                        ViewUtils.hide(ivPaymentType)
                        ViewUtils.show(tvInformation)
                        ViewUtils.hide(lytPaymentType)
                        lytStatus.setTexts(
                            lytStatus.context.getString(R.string.status),
                            "İade"
                        )
                        cvMain.setStrokeColor(ContextCompat.getColor(context, R.color.redReturn))
                        lytStatus.setTextColor(R.color.redReturn)
                        tvInformation.setTextColor(ContextCompat.getColor(context, R.color.redReturn))
                        tvInformation.text = getResString(R.string.return_order)
                    } else {
                        ivFrozen.visibility = if (data.isContainsFrozenProduct == true) View.VISIBLE else View.GONE
                        ivContainsHot.visibility = if (data.containsHotProduct == true) View.VISIBLE else View.GONE
                        ViewUtils.show(ivPaymentType)
                        // Non-returned orders on the return tab hide the information line
                        // entirely.
                        ViewUtils.hide(tvInformation)
                        lytStatus.setTextColor(StatusColors.forStatus(data.status))
                        cvMain.setStrokeColor(
                            ContextCompat.getColor(
                                context,
                                R.color.orderCardStrokeActive
                            )
                        )
                        ViewUtils.show(lytPaymentType)
                        lytStatus.setTexts(
                            lytStatus.context.getString(R.string.status),
                            data.statusDescription
                        )
                    }
                }
                // Partner order
                if (data.partnerType == PartnerType.ISTEGELSIN) {
                    // This partner block runs after the tab-specific branches. For the partner
                    // type checked here it hides the payment icon again even if a branch above had
                    // shown it, and it hides the customer-type star.
                    ViewUtils.hide(ivPaymentType)
                    ViewUtils.hide(ivCustomerType)
                    llOrder.setBackgroundColor(ContextCompat.getColor(context, R.color.colorOrderItemBcgIG))
                } else {
                    // The VIP check comes before VIP-plus, so an order for which both return true
                    // gets the yellow styling.
                    if (data.customerTypeIsVip()) {
                        llOrder.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellowVip))
                        ViewUtils.show(ivPaymentType)
                        ViewUtils.show(ivCustomerType)
                        ivCustomerType.setImageResource(R.drawable.ic_star_yellow)
                    } else if (data.customerTypeIsVipPlus()) {
                        llOrder.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhiteVip))
                        ViewUtils.show(ivPaymentType)
                        ViewUtils.show(ivCustomerType)
                        ivCustomerType.setImageResource(R.drawable.ic_star_blue)
                    } else {
                        llOrder.setBackgroundColor(ContextCompat.getColor(context, R.color.color_order_item_bcg_non_vip))
                        ViewUtils.show(ivPaymentType)
                        ViewUtils.hide(ivCustomerType)
                    }
                    // A null paymentType, or a value not listed here, leaves the icon's previous
                    // background in place. That can be a background from an earlier order bound to
                    // this view.
                    data.paymentType?.let {
                        when (it) {
                            "CASH_ON_DELIVERY" -> {
                                ivPaymentType.setBackgroundResource(R.drawable.ic_cash_money)
                            }
                            "CASH_ON_DELIVERY_BY_CREDIT_CARD" -> {
                                ivPaymentType.setBackgroundResource(R.drawable.ic_credit_card)
                            }
                            "MASTERPASS" -> {
                                ivPaymentType.setBackgroundResource(R.drawable.ic_masterpass)
                            }
                            "PAYMENT_BY_VOUCHERS" -> {
                                ivPaymentType.setBackgroundResource(R.drawable.ic_online_money)
                            }
                            "WALLET" -> {
                                ivPaymentType.setBackgroundResource(R.drawable.ic_wallet)
                            }
                            "GIFT_CARD" -> {
                                ivPaymentType.setBackgroundResource(R.drawable.ic_gift_card)
                            }
                            "NO_PAYMENT" -> {
                                // NO_PAYMENT hides the icon that was shown just above.
                                ViewUtils.hide(ivPaymentType)
                            }
                        }
                    }
                }
                // This runs after both payment-text paths, so a change order always shows the
                // no-payment text whatever the channel. The change-order icon is hidden again for
                // other orders.
                if (data.isChangeOrder) {
                    ViewUtils.show(ivChangeOrder)
                    lytPaymentType.setTexts(
                        lytPaymentType.context.getString(R.string.payment_type),
                        lytPaymentType.context.getString(R.string.no_payment)
                    )
                } else {
                    ViewUtils.hide(ivChangeOrder)
                }
                // The root must already have MarginLayoutParams when setData runs, or this cast
                // throws.
                val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = if (compactTop) Dimens.compactMargin else Dimens.normalMargin
            }
            // This is outside the binding scope but still inside the let, so neither margin
            // changes while order is null.
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = if (compactBottom) Dimens.normalMargin else Dimens.largeMargin
        }
    }

    companion object {

        /**
         * Reruns only setData for the given holder, for example after its order or flags change.
         * It does not repeat onLoad's location check, so the enabled state of the card body stays
         * as last set.
         */
        fun refreshData(baseViewHolder: OrderItemViewHolder) {
            baseViewHolder.setData()
        }
    }
}
