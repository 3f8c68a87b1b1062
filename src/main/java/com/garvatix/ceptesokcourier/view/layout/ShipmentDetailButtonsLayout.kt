/*
 * Drives the action buttons on a courier's shipment detail screen. It shows the buttons that fit
 * the order's state, turns taps into server requests and reacts to each reply. The owning screen
 * hands in the order through setOrderDetailResponse, and updateButtonStates then picks the visible
 * buttons from shipmentStatus, collection type, channel and return flags. Taps in onClick either
 * send a request at once or open a dialog whose Yes button sends it, while scanned or typed
 * barcodes and sub-order change items arrive through handleEvent. Replies come back in onResponse,
 * which shows a message and then either posts requestCode or calls handleBackPress. For some error
 * codes it offers a resend with approved set to true.
 */
package com.garvatix.ceptesokcourier.view.layout

import app.dialog.ConfirmDialog
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.push.model.BaseResponse
import app.screens.BarcodeScannerFragment
import callback.CashPaymentAction
import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.LayoutShipmentDetailButtonsBinding
import com.garvatix.ceptesokcourier.service.LocationService
import com.garvatix.ceptesokcourier.view.widget.DefaultConstraintLayoutButton
import enums.CollectionType
import app.message.MessageTypes
import enums.ShipmentStatus
import app.courier.AllBoxesScannedData
import app.courier.OrderDetail
import app.dialog.BarcodeManualInputDialog
import app.dialog.CallChooseDialog
import dialog.CallDialog
import app.dialog.PaymentSelectedListener
import app.dialog.PaymentTypeSelectorDialog
import app.dialog.PochetteInformationDialog
import app.fragment.BaseController
import app.fragment.BaseFragmentActivity.pushFragment
import handler.ConfirmReturnAction
import app.message.MessageDialog
import app.api.Endpoint
import app.api.ErrorType
import app.order.ChangeOrderItem
import app.order.DeliveryPartialPaymentItem
import app.permission.EventBus
import app.permission.PermissionManager
import request.AtCustomerAddressRequest
import request.BackToStoreRequest
import request.ConfirmCashOnDeliveryRequest
import request.DeliverRequest
import request.NonDeliveryRequest
import request.ScanBoxAtCustomerRequest
import request.ScanBoxAtStoreRequest
import request.StartDistributionRequest
import app.shipment.NotDeliveredReasonsFragment
import app.shipment.ProblemStatementFragment
import app.order.ui.DeferredAction
import app.order.ui.ShipmentButtonsReceiver
import app.order.ui.ShipmentDetailsAction
import app.util.ViewUtils
import app.view.BaseLayout
import java.math.BigDecimal

/**
 * A BaseLayout that serves as click listener, camera-permission callback and payment-selection
 * listener for the same bar of buttons. The order in response is the state every handler reads,
 * and it can be null until setOrderDetailResponse is called.
 */
class ShipmentDetailButtonsLayout

@JvmOverloads constructor(context: Context,

                          attrs: AttributeSet) : BaseLayout<LayoutShipmentDetailButtonsBinding>(context, attrs),

    View.OnClickListener,

    PermissionManager.PermissionCallback,

    PaymentSelectedListener {

  // Created in onPrepare; the read-box tap uses it, so a tap before onPrepare has run would find
  // it uninitialised.
  lateinit var mPermissionManager: PermissionManager
  // Public to Java callers as a plain field. Everything here goes through ?. on it, so a null
  // order leaves the buttons untouched and sends requests with a null order number.
  @JvmField
  var response: OrderDetail? = null
  // Change items reported by the sub-orders layout, in arrival order. Nothing in this class
  // removes or de-duplicates them, so the same item sent twice counts twice in the
  // delivered-button check and is sent twice in DeliverRequest.orderItems.
  private val changeOrderItems = ArrayList<ChangeOrderItem>()
  // Registered and unregistered by the attach listener set up in onPrepare.
  private val locationReceiver = ShipmentButtonsReceiver(this)

  // Shared by every instance of this layout.
  companion object {
    // Taken once from the shared counter when the class is initialised, so it differs from the
    // codes other controllers take from that counter. It is the id this layout posts under after a
    // successful request.
    @JvmField
    val requestCode = BaseController.activityIdCounter.getAndIncrement()

    // Builds and sends DELIVER for the layout's order. When LocationService has no point yet,
    // latitude and longitude go out as 0.0. Server errors are not shown automatically here:
    // onResponse handles them, including the COU-1016 resend that calls this again with approved =
    // true.
    @JvmStatic
    private fun submitDeliveryRequest(layout: ShipmentDetailButtonsLayout, approved: Boolean? = null, payments: List<DeliveryPartialPaymentItem>? = null, orderItems: List<ChangeOrderItem>? = null) {
      val point = LocationService.lastLatLng

      val request = DeliverRequest()
      request.orderNumber = layout.response?.orderNumber
      request.latitude = BigDecimal(point?.latitude ?: 0.0)
      request.longitude = BigDecimal(point?.longitude ?: 0.0)
      request.approved = approved
      // Null leaves whatever payments value DeliverRequest holds by default, whereas an empty list
      // is set explicitly. The TRANSFORMATION path with a zero charge relies on sending that empty
      // list.
      if (payments != null) {
        request.payments = payments
      }
      request.orderItems = orderItems
      request.isAutoGoBackAllowedWhenErrorReceived = false
      request.isShowAutoServerErrorMessageAllowed = false
      layout.activity.sendRequest(request, true)
    }

    // Outcomes of the when below: with a known point and no mock flag the button is enabled; with
    // no point and no mock flag it follows realLocationReceived; with the mock flag it is disabled
    // even when a point exists.
    @JvmStatic
    private fun updateButtonEnabled(button: DefaultConstraintLayoutButton) {
      // never enabled while a mock location is detected
      button.isEnabled = when {
        LocationService.lastLatLng != null && !LocationService.mockLocationDetected -> true
        !LocationService.mockLocationDetected -> LocationService.realLocationReceived
        else -> false
      }
    }

    // Every flag defaults to null, and null counts the same as false. Each group the caller does
    // not pass as true ends up GONE, so calling with only binding hides the whole bar. The
    // partial-payment buttons are not handled here.
    private fun setButtonsVisibility(binding: LayoutShipmentDetailButtonsBinding, isCustomerGroupVisible: Boolean? = null, isAtCustomerVisible: Boolean? = null, isDeliverVisible: Boolean? = null, isBackToStoreVisible: Boolean? = null, isDeliverReturnedVisible: Boolean? = null, isHandCashPaymentVisible: Boolean? = null, isReadBoxVisible: Boolean? = null, isStartDistributionVisible: Boolean? = null, isShadowTopVisible: Boolean? = null, isButtonsVisible: Boolean? = null) {
      binding.llCustomerGroup.visibility = if (isCustomerGroupVisible == true) View.VISIBLE else View.GONE
      binding.btnAtCustomerAddress.visibility = if (isAtCustomerVisible == true) View.VISIBLE else View.GONE
      binding.llDeliver.visibility = if (isDeliverVisible == true) View.VISIBLE else View.GONE
      binding.btnBackToStore.visibility = if (isBackToStoreVisible == true) View.VISIBLE else View.GONE
      binding.btnDeliverReturned.visibility = if (isDeliverReturnedVisible == true) View.VISIBLE else View.GONE
      binding.btnHandCashPayment.visibility = if (isHandCashPaymentVisible == true) View.VISIBLE else View.GONE
      binding.llReadBox.visibility = if (isReadBoxVisible == true) View.VISIBLE else View.GONE
      binding.btnStartDistribution.visibility = if (isStartDistributionVisible == true) View.VISIBLE else View.GONE

      binding.shadowTop.visibility = if (isShadowTopVisible == true) View.VISIBLE else View.GONE
      binding.llButtons.visibility = if (isButtonsVisible == true) View.VISIBLE else View.GONE
    }
  }

  // Sends AT_CUSTOMER_ADDRESS. It is called with null on the first tap and with true when the
  // user confirms after a COU-1016 reply.
  fun sendAtCustomerAddressRequest(approved: Boolean?) {
    // Read at send time, so a resend after COU-1016 carries the newer position.
    val point = LocationService.lastLatLng

    val request = AtCustomerAddressRequest()
    request.orderNumber = response?.orderNumber
    request.latitude = BigDecimal(point?.latitude ?: 0.0)
    request.longitude = BigDecimal(point?.longitude ?: 0.0)
    request.approved = approved
    // Both automatic error behaviours are switched off so that onResponse can show the COU-1016
    // Yes/No dialog instead.
    request.isAutoGoBackAllowedWhenErrorReceived = false
    request.isShowAutoServerErrorMessageAllowed = false
    sendRequest(request, true)
  }

  // Coordinates come from the caller; the back-to-store tap passes 0.0, 0.0 when no location is
  // known. Unlike the other senders, the automatic server error message stays at its default.
  // onResponse only handles the success branch of BACK_TO_STORE.
  fun sendBackToStoreRequest(latitude: Double, longitude: Double) {
    val request = BackToStoreRequest()
    request.orderNumber = response?.orderNumber
    request.latitude = BigDecimal(latitude)
    request.longitude = BigDecimal(longitude)
    request.isAutoGoBackAllowedWhenErrorReceived = false
    sendRequest(request, true)
  }

  // Sends NOT_DELIVERED with a fixed reason id of 4 and the last known location, or 0.0 when none
  // is known. A COU-1016 reply leads back here with approved = true.
  fun sendNotDeliveredRequest(approved: Boolean?) {
    val point = LocationService.lastLatLng

    val request = NonDeliveryRequest()
    request.orderNumber = response?.orderNumber
    request.nonDeliveryReasonId = 4
    request.latitude = BigDecimal(point?.latitude ?: 0.0)
    request.longitude = BigDecimal(point?.longitude ?: 0.0)
    request.approved = approved
    request.isAutoGoBackAllowedWhenErrorReceived = false
    request.isShowAutoServerErrorMessageAllowed = false
    activity.sendRequest(request, true)
  }

  // actionRequired travels inside the request and is read back in onResponse for
  // CONFIRM_CASH_ON_DELIVERY. When true, a success shows a message and may leave the screen. When
  // false, a success only hides the partial-payment button that matches paymentTypeCode.
  fun sendPaymentTypeRequest(paymentTypeCode: String?, actionRequired: Boolean) {
    val request = ConfirmCashOnDeliveryRequest()
    request.orderNumber = response?.orderNumber
    request.paymentType = paymentTypeCode
    request.isActionRequired = actionRequired
    request.isAutoGoBackAllowedWhenErrorReceived = false
    activity.sendRequest(request, true)
  }

  // The base class handles the event first, then the two codes this layout owns are matched. Other
  // ids are ignored here. args[0] is cast without a check, so each sender must put the expected
  // type first.
  override fun handleEvent(messageId: Int, vararg args: Any) {
    super.handleEvent(messageId, *args)
    when (messageId) {
      // The barcode read by the scanner screen opened in onGranted.
      BarcodeScannerFragment.REQUEST_CODE -> {
        val barcode = args[0] as String
        handleScannedBarcode(barcode)
      }

      // Each event adds one item to the change list used when delivering.
      OrderDetailShipmentSubOrdersLayout.requestCode -> {
        val changeOrderItem = args[0] as ChangeOrderItem
        changeOrderItems.add(changeOrderItem)
      }
    }
  }

  // Checks whether the barcode is one of the order's handling units and, if it is, sends the scan
  // request that fits the shipment state. Camera scans and manual input both come through here.
  fun handleScannedBarcode(barcode: String) {
    var found = false
    var has = false
    if (response?.handlingUnitList != null) {

      // Exact string match, and the first hit stops the search. A null unit list leaves has false,
      // which leads to the not-related error.
      for (unit in response?.handlingUnitList!!) {
        if (unit.barcode == barcode) {
          has = true
          break
        }
      }
    }
    if (has) {
      // Scanning at the store. In this branch and the in-transit one below, failures are shown by
      // onResponse, since automatic messages are turned off.
      if (response?.shipmentStatus == ShipmentStatus.ASSIGNED_TO_COURIER) {
        val request = ScanBoxAtStoreRequest()
        request.orderNumber = response?.orderNumber
        request.barcode = barcode
        request.isShowAutoServerErrorMessageAllowed = false
        activity.sendRequest(request, true)
      }
      // In transit, only BOX collection sends a scan, and it carries the last location or 0.0. For
      // any other status or collection type a matching barcode sends nothing and shows no message.
      if (response?.shipmentStatus == ShipmentStatus.IN_TRANSIT) {
        if (response?.collectionType == CollectionType.BOX) {
          val request = ScanBoxAtCustomerRequest()
          request.orderNumber = response?.orderNumber
          request.barcode = barcode
          request.isShowAutoServerErrorMessageAllowed = false
          request.latitude = BigDecimal(LocationService.lastLatLng?.latitude ?: 0.0)
          request.longitude = BigDecimal(LocationService.lastLatLng?.longitude ?: 0.0)
          activity.sendRequest(request, true)

        }

      }
      // found only becomes true together with has, so the error below appears exactly when the
      // barcode is not one of the order's units.
      found = true
    }
    if (!found) {
      MessageDialog(activity, getResString(R.string.barcode_not_realated_order), MessageTypes.Error).show()

    }

  }

  // Payment types chosen in PaymentTypeSelectorDialog go out with the change items picked so far.
  override fun onPaymentsSelected(items: ArrayList<DeliveryPartialPaymentItem>?) {
    // Payments picked in PaymentTypeSelectorDialog are sent together with the change items
    // collected so far.
    showDeliveryConfirmation(items, changeOrderItems)
  }

  // Called once the camera permission asked for by the read-box tap is granted. It opens the
  // scanner with a title, and the barcode comes back through handleEvent.
  override fun onGranted() {
    val title = getResString(R.string.title_scan_barcode)
    Bundle().let {
      it.putString(BarcodeScannerFragment.EXTRA_KEY, title)
      pushFragment(activity, BarcodeScannerFragment::class.java, it)
    }
  }

  override fun onDenied() {
  }

  override fun onPrepare() {
    // Asks for the camera permission and reports to this layout's onGranted and onDenied.
    mPermissionManager = PermissionManager(this, getResString(R.string.permission_camera), Manifest.permission.CAMERA)
    // The real-location broadcast lets ShipmentButtonsReceiver re-evaluate button enablement after
    // onLoad has already run. It is heard while the layout is in a window, from this first attach
    // on.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(view: View) = LocalBroadcastManager.getInstance(activity).registerReceiver(locationReceiver, IntentFilter("ACTION_REAL_LOCATION_RECEIVED"))
      override fun onViewDetachedFromWindow(view: View) = LocalBroadcastManager.getInstance(activity).unregisterReceiver(locationReceiver)
    })
  }

  // Sets the enabled state of the four location-dependent buttons from the current LocationService
  // state, then sets their visibility. Later location changes reach these buttons through the
  // broadcast receiver.
  override fun onLoad() {
    binding.let {
      updateButtonEnabled(it.btnAtCustomerAddress)
      updateButtonEnabled(it.btnNotDelivered)
      updateButtonEnabled(it.btnDelivered)
      updateButtonEnabled(it.btnBackToStore)
      updateButtonStates()
    }
  }

  // Matches the tapped view against the bound buttons. Branches that send a request either send it
  // at once or wrap it in a dialog, and the reply arrives in onResponse.
  override fun onClick(view: View) {
    binding.apply {
      when (view) {
        // The request is built first so that the dialog callback can send this same object later.
        btnStartDistribution -> {
          val request = StartDistributionRequest()
          request.orderNumber = response?.orderNumber
          request.isShowAutoServerErrorMessageAllowed = false
          // Before an order leaves the store the courier confirms the bags carried.
          if (response?.isReturnedOrder == false) {
            PochetteInformationDialog().let {
              it.orderNumber = response?.orderNumber
              it.onConfirmCallback = { activity.sendRequest(request, true) }
              it.show(activity)
            }
            // Returning here keeps the request from being sent twice, because the dialog sends it
            // on confirm. A returned order, or a null response, skips the dialog and sends
            // straight away.
            return
          }
          activity.sendRequest(request, true)
        }

        btnAtCustomerAddress -> {
          sendAtCustomerAddressRequest(null)
        }

        btnNotDelivered -> {
          // A returned order asks for confirmation, and the action handed to the Yes button
          // carries this layout and the value 1. Other orders open the reasons screen with the
          // order number.
          if (response?.isReturnedOrder == true) {
            ConfirmDialog().let {
              it.message = getResString(R.string.message_are_you_sure_to_not_delivered_return_request)
              it.setPositiveButton(getResString(R.string.yes), ShipmentDetailsAction(this@ShipmentDetailButtonsLayout, 1))
              it.setNegativeButton(getResString(R.string.no))
              it.show(activity)
            }
          } else {
            pushFragment(activity, NotDeliveredReasonsFragment::class.java, Bundle().apply {
              putString(NotDeliveredReasonsFragment.EXTRA_KEY, response?.orderNumber)
            })
          }
        }

        btnProblemStatement -> {

          pushFragment(activity, ProblemStatementFragment::class.java, Bundle().apply {
            putString(ProblemStatementFragment.EXTRA_KEY, response?.orderNumber)
          })
        }

        btnDelivered -> {
          // Every item that can be picked up for change must have a change item before delivery.
          // For example, with 2 such items and 1 collected change item, 1 >= 2 fails and the error
          // dialog is shown.
          val size = getCanBePickedUpForChangeCount()
          if (changeOrderItems.size >= size) {
            // compareTo is used instead of equals because BigDecimal.equals takes scale into
            // account, so 0.00 would not equal ZERO. A non-zero charge opens the payment selector,
            // which continues in onPaymentsSelected.
            if (response?.channel == "TRANSFORMATION" && response?.chargeAmount != null && response?.chargeAmount?.compareTo(BigDecimal.ZERO) != 0) {
              PaymentTypeSelectorDialog().let {
                it.totalAmount = response?.chargeAmount
                it.paymentSelectedListener = this@ShipmentDetailButtonsLayout
                it.show(activity)
              }

            } else if (response?.channel == "TRANSFORMATION" && response?.chargeAmount?.compareTo(BigDecimal.ZERO) == 0) {
              showDeliveryConfirmation(emptyList(), changeOrderItems)
            } else {
              showDeliveryConfirmation(null, changeOrderItems)
            }
          } else {
            ConfirmDialog().let {
              it.message = getResString(R.string.please_different_order_items)
              it.setPositiveButton(getResString(R.string.btn_ok))
              it.iconResId = R.drawable.ic_error_red
              it.show(activity)
            }
          }

        }

        btnGoToCustomer -> {
          try {
            // A null coordinate becomes the text "null" inside the URI. The intent is limited to
            // the maps app package set on the next line.
            val uri = Uri.parse("google.navigation:q=${response?.latitude}, ${response?.longitude}&mode=l")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.`package` = "com.google.android.apps.maps"
            // When no activity can handle the intent, the same not-found dialog as the catch block
            // is shown.
            if (intent.resolveActivity(activity.packageManager) != null) {
              activity.startActivity(intent)
            } else {
              ConfirmDialog().let {
                it.iconResId = R.drawable.ic_error_red
                it.title = getResString(R.string.text_google_maps_not_found)
                it.setPositiveButton(getResString(R.string.btn_ok))
                it.show(activity)
              }
            }
          } catch (_: Exception) {
            ConfirmDialog().let {
              it.iconResId = R.drawable.ic_error_red
              it.title = getResString(R.string.text_google_maps_not_found)
              it.setPositiveButton(getResString(R.string.btn_ok))
              it.show(activity)
            }
          }
        }

        btnBackToStore -> {
          val point = LocationService.lastLatLng
          if (point == null) {
            // Without a known location the request still goes out with 0.0, 0.0.
            sendBackToStoreRequest(0.0, 0.0)
          } else {
            sendBackToStoreRequest(point.latitude, point.longitude)
          }
        }

        btnDeliverReturned -> {
          // The action handed to the Yes button carries this layout and the value 0.
          ConfirmDialog().let {
            it.message = getResString(R.string.message_are_you_sure_to_returned_order_deliver)
            it.setNegativeButton(getResString(R.string.no))
            it.setPositiveButton(getResString(R.string.yes), ShipmentDetailsAction(this@ShipmentDetailButtonsLayout, 0))
            it.iconResId = R.drawable.ic_error_red
            it.show(activity)
          }
        }

        btnHandCashPayment -> {
          ConfirmDialog().let {
            // The wording depends on whether the order was paid by credit card. Both cases use the
            // same action with the value 1.
            it.message = if (response?.isPaymentTypeCreditCardPayment == true) getResString(R.string.message_are_you_sure_to_confirm_cash_return) else getResString(R.string.message_are_you_sure_to_confirm_hand_cash_payment)
            it.setNegativeButton(getResString(R.string.no))
            it.setPositiveButton(getResString(R.string.yes), ConfirmReturnAction(1, this@ShipmentDetailButtonsLayout))
            it.iconResId = R.drawable.ic_error_red
            it.show(activity)
          }
        }

        // Shown only for TRANSFORMATION orders with card money to return; see updateButtonStates.
        btnHandCreditCardPartialPayment -> {
          ConfirmDialog().let {
            it.message = getResString(R.string.message_are_you_sure_to_confirm_cash_return)
            it.setNegativeButton(getResString(R.string.no))
            it.setPositiveButton(getResString(R.string.yes), DeferredAction(0, this@ShipmentDetailButtonsLayout))
            it.iconResId = R.drawable.ic_error_red
            it.show(activity)
          }
        }

        // Shown only for TRANSFORMATION orders with cash to return.
        btnHandCashPartialPayment -> {
          ConfirmDialog().let {
            it.message = getResString(R.string.message_are_you_sure_to_confirm_hand_cash_payment)
            it.setNegativeButton(getResString(R.string.no))
            it.setPositiveButton(getResString(R.string.yes), CashPaymentAction(2, this@ShipmentDetailButtonsLayout))
            it.iconResId = R.drawable.ic_error_red
            it.show(activity)
          }
        }

        btnCallCustomer -> {
          // One purchase channel value gets the dialog that also receives the order number; all
          // others get the plain call dialog with only the masked number.
          if (response?.purchaseChannel == "TRENDYOL") {
            CallChooseDialog().let {
              it.maskedPhoneNumber = response?.maskedPhoneNumber
              it.orderNumber = response?.orderNumber
              it.show(activity)
            }
          } else {
            CallDialog().let {
              it.maskedPhoneNumber = response?.maskedPhoneNumber
              it.show(activity)
            }
          }
        }

        btnReadBoxBarcode -> {
          // The scanner opens in onGranted, only once the camera permission is granted.
          mPermissionManager.requestPermissions()
        }

        // A typed barcode follows the same path as a scanned one.
        ivManuelInput -> BarcodeManualInputDialog().let {
          it.onBarcodeEntered = { barcode -> handleScannedBarcode(barcode) }
          it.show(activity)
        }
      }
    }
  }

  // Sends clicks from all fourteen tappable views to onClick. Any view not listed here falls
  // through that when without effect.
  override fun onInit() {
    binding.apply {
      ViewUtils.setClickListener(btnStartDistribution, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(btnAtCustomerAddress, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(btnNotDelivered, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(btnProblemStatement, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(btnDelivered, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(btnBackToStore, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(btnGoToCustomer, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(btnDeliverReturned, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(btnHandCashPayment, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(btnHandCashPartialPayment, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(btnHandCreditCardPartialPayment, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(btnCallCustomer, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(btnReadBoxBarcode, this@ShipmentDetailButtonsLayout)
      ViewUtils.setClickListener(ivManuelInput, this@ShipmentDetailButtonsLayout)
    }
  }

  // Visibility is updated in a posted runnable, so it runs after the current message on the view's
  // queue. The enabled state of the buttons is not recomputed here.
  fun setOrderDetailResponse(response: OrderDetail) {
    this.response = response
    post { updateButtonStates() }
  }

  // Auth failures return without a dialog. A COU-1016 error offers Yes/No, where Yes resends with
  // approved = true. Other errors get an OK dialog, and for COU-1032 OK calls setActivityReady.
  // Success shows a message, then either posts requestCode or goes back.
  override fun onResponse(endpoint: Endpoint, baseResponse: BaseResponse, isSuccess: Boolean) {
    super.onResponse(endpoint, baseResponse, isSuccess)
    when (endpoint) {
      Endpoint.NOT_DELIVERED -> {
        if (isSuccess) {

          MessageDialog(activity, getResString(R.string.message_not_delivered), MessageTypes.Confirmation).show()
          // The true argument goes with the event posted under requestCode.
          postEvent(requestCode, EventBus.DeliveryMode.IMMEDIATELY, true)
        } else {
          if (baseResponse.apiErrorType == ErrorType.AUTH_FAILURE) return
          ConfirmDialog().let {
            if (baseResponse.errorCode == "COU-1016") {
              it.message = baseResponse.getErrorMessage(context)
              it.setPositiveButton(getResString(R.string.yes), { sendNotDeliveredRequest(true) })
              it.setNegativeButton(getResString(R.string.no))
            } else {
              it.message = baseResponse.getErrorMessage(context)
              it.setPositiveButton(getResString(R.string.btn_ok), {
                if (baseResponse.errorCode == "COU-1032") {
                  setActivityReady(this@ShipmentDetailButtonsLayout)
                }
              })
            }
            it.iconResId = R.drawable.ic_error_red
            it.show(activity)
          }
        }
      }

      Endpoint.AT_CUSTOMER_ADDRESS -> {
        if (isSuccess) {

          MessageDialog(activity, getResString(R.string.message_at_customer_address), MessageTypes.Confirmation).show()
          postEvent(requestCode, EventBus.DeliveryMode.IMMEDIATELY, true)
        } else {
          if (baseResponse.apiErrorType == ErrorType.AUTH_FAILURE) return
          ConfirmDialog().let {
            if (baseResponse.errorCode == "COU-1016") {
              it.message = baseResponse.getErrorMessage(context)
              it.setPositiveButton(getResString(R.string.yes), { sendAtCustomerAddressRequest(true) })
              it.setNegativeButton(getResString(R.string.no))
            } else {
              it.message = baseResponse.getErrorMessage(context)
              it.setPositiveButton(getResString(R.string.btn_ok), {
                if (baseResponse.errorCode == "COU-1032") {
                  setActivityReady(this@ShipmentDetailButtonsLayout)
                }
              })
            }
            it.iconResId = R.drawable.ic_error_red
            it.show(activity)
          }
        }
      }
      Endpoint.BACK_TO_STORE -> {
        if (isSuccess) {
          MessageDialog(activity, getResString(R.string.message_back_to_store), MessageTypes.Confirmation).show()
          // Stays on the screen and posts the event when the order is missing, is paid at the
          // door, has returned items, or has a non-delivery reason code of
          // CANCELLED_BY_CUSTOMER_VIA_OMS. In every other case it goes back.
          if (response == null || response?.isPaymentPayAtDoor == true ||
              (!response?.returnedOrderItemList.isNullOrEmpty())
              || response?.nonDeliveryReason?.code == "CANCELLED_BY_CUSTOMER_VIA_OMS") {
            postEvent(requestCode, EventBus.DeliveryMode.IMMEDIATELY, true)
          } else {
            activity.handleBackPress(true)
          }
        }

      }

      Endpoint.DELIVER -> {
        if (isSuccess) {
          MessageDialog(activity, getResString(R.string.message_order_delivered), MessageTypes.Confirmation).show()
          activity.handleBackPress(true)

        } else {
          // The dialog is built up front but only shown for non-auth errors, so an auth failure on
          // DELIVER stays silent.
          val confirmDialog = ConfirmDialog()
          if (baseResponse.apiErrorType != ErrorType.AUTH_FAILURE) {
            if (baseResponse.errorCode == "COU-1016") {
              confirmDialog.message = baseResponse.getErrorMessage(context)
              // The retry resends the same payments and change items with approved = true.
              val request = baseResponse.request as DeliverRequest
              confirmDialog.setPositiveButton(getResString(R.string.yes), { submitDeliveryRequest(this@ShipmentDetailButtonsLayout, true, request.payments, request.orderItems) })
              confirmDialog.setNegativeButton(getResString(R.string.no))
            } else {
              confirmDialog.message = baseResponse.getErrorMessage(context)
              confirmDialog.setPositiveButton(getResString(R.string.btn_ok), {
                if (baseResponse.errorCode == "COU-1032") {
                  setActivityReady(this@ShipmentDetailButtonsLayout)
                }
              })
            }
            confirmDialog.iconResId = R.drawable.ic_error_red
            confirmDialog.show(activity)
          }
        }
      }

      Endpoint.CONFIRM_RETURN_ON_DELIVERY -> {
        if (isSuccess) {
          MessageDialog(activity, getResString(R.string.message_confirm_return), MessageTypes.Confirmation).show()
          // Stays only when both cash and products remain to be returned, posting false; otherwise
          // it goes back.
          if (response?.hasNotDeliveredCashToReturn == true && response?.hasNotDeliveredProductToReturn == true) {
            postEvent(requestCode, EventBus.DeliveryMode.IMMEDIATELY, false)
          } else {
            activity.handleBackPress(true)
          }
        }
      }

      Endpoint.CONFIRM_CASH_ON_DELIVERY -> {
        if (isSuccess) {
          val request = baseResponse.request as ConfirmCashOnDeliveryRequest
          // The flag set by sendPaymentTypeRequest decides whether this reply completes the step
          // or only clears one partial-payment button.
          if (request.isActionRequired) {
            MessageDialog(activity, getResString(R.string.message_order_cash_delivered), MessageTypes.Confirmation).show()

            if (response?.hasNotDeliveredCashToReturn == true && response?.hasNotDeliveredProductToReturn == true) {
              postEvent(requestCode, EventBus.DeliveryMode.IMMEDIATELY, false)
            } else {
              activity.handleBackPress(true)
            }
          } else {
            // Hides the partial-payment button that matches the payment type just confirmed; any
            // other payment type hides the credit-card one.
            if (request.paymentType == "CASH_ON_DELIVERY") {
              ViewUtils.hide(binding.btnHandCashPartialPayment)
            } else {
              ViewUtils.hide(binding.btnHandCreditCardPartialPayment)

            }

          }
        }
      }

      // Here and at the customer address, failures show an OK dialog, and the COU-0001 code makes
      // OK call setActivityReady.
      Endpoint.SCAN_BOX_AT_STORE -> {
        if (isSuccess) {
          handleBoxScanResult(baseResponse as AllBoxesScannedData)
        } else {
          if (baseResponse.apiErrorType == ErrorType.AUTH_FAILURE) return
          ConfirmDialog().let {
            it.message = baseResponse.getErrorMessage(context)
            it.setPositiveButton(getResString(R.string.btn_ok), {
              if (baseResponse.errorCode == "COU-0001") {
                setActivityReady(this@ShipmentDetailButtonsLayout)
              }
            })
            it.iconResId = R.drawable.ic_error_red
            it.show(activity)
          }

        }
      }

      Endpoint.SCAN_BOX_AT_CUSTOMER_ADDRESS -> {
        if (isSuccess) {
          handleBoxScanResult(baseResponse as AllBoxesScannedData)
        } else {
          if (baseResponse.apiErrorType == ErrorType.AUTH_FAILURE) return
          ConfirmDialog().let {
            it.message = baseResponse.getErrorMessage(context)
            it.setPositiveButton(getResString(R.string.btn_ok), {
              if (baseResponse.errorCode == "COU-0001") {
                setActivityReady(this@ShipmentDetailButtonsLayout)
              }
            })
            it.iconResId = R.drawable.ic_error_red
            it.show(activity)
          }
        }
      }
      Endpoint.START_DISTRIBUTION -> {
        if (isSuccess) {
          MessageDialog(activity, getResString(R.string.message_distribution_start), MessageTypes.Confirmation).show()
          activity.handleBackPress(true)
        } else {
          if (baseResponse.apiErrorType == ErrorType.AUTH_FAILURE) return
          ConfirmDialog().let {
            it.message = baseResponse.getErrorMessage(context)
            it.setPositiveButton(getResString(R.string.btn_ok), {
              if (baseResponse.errorCode == "COU-1032") {
                setActivityReady(this@ShipmentDetailButtonsLayout)
              }
            })
            it.iconResId = R.drawable.ic_error_red
            it.show(activity)
          }
        }
      }

      else -> {
      }
    }
  }

  // The parameter shadows the response field, so the shipment status is read through
  // this.response. Only a store scan that completes all boxes goes back. A scan at the customer
  // always posts false, even when all boxes are scanned.
  fun handleBoxScanResult(response: AllBoxesScannedData) {
    MessageDialog(activity, getResString(R.string.box_scanned), MessageTypes.Confirmation).show()
    if (response.allBoxesScanned == true && this.response?.shipmentStatus == ShipmentStatus.ASSIGNED_TO_COURIER) {
      activity.handleBackPress(true)
    } else postEvent(requestCode, EventBus.DeliveryMode.IMMEDIATELY, false)

  }

  // TRANSFORMATION orders are sent without a dialog, since their payment step has already
  // happened. Returned orders are asked to confirm with their item count, or 0 when the list is
  // null. Other orders get a message that depends on the payment type.
  fun showDeliveryConfirmation(payments: List<DeliveryPartialPaymentItem>?, changeOrderItems: List<ChangeOrderItem>?) {
    val confirmDialog = ConfirmDialog()
    if (this.response?.isReturnedOrder == true) {
      confirmDialog.message = context.getString(R.string.message_confirm_to_deliver, this.response?.orderItemDtoList?.size ?: 0)
    } else if (this.response?.channel == "TRANSFORMATION") {
      submitDeliveryRequest(this, payments = payments, orderItems = changeOrderItems)
      return
    } else {
      if (this.response?.isPaymentTypeCashPayment == true) {
        // When refundedPrice is set, the cash amount shown is price; otherwise it is
        // finalTotalPrice.
        val total = if (this.response?.refundedPrice != null) this.response?.price else this.response?.finalTotalPrice
        val message = String.format(getResString(R.string.message_confirm_to_deliver_cash_payment_type), total)
        confirmDialog.message = message
      } else {
        val message = String.format(getResString(R.string.message_confirm_to_deliver_loi_payment_type))
        confirmDialog.message = message
      }
    }
    confirmDialog.setNegativeButton(getResString(R.string.no))
    // The confirmed request goes out with approved left null; a COU-1016 reply then offers the
    // approved resend.
    confirmDialog.setPositiveButton(getResString(R.string.yes), { submitDeliveryRequest(this@ShipmentDetailButtonsLayout, payments = payments, orderItems = changeOrderItems) })
    confirmDialog.iconResId = R.drawable.ic_error_red
    confirmDialog.show(activity)
  }

  // Does nothing while response is null. Otherwise it sets the delivered and not-delivered labels
  // and the visible buttons from shipmentStatus. Enabled state is handled separately.
  fun updateButtonStates() {
    binding.apply {
      response?.let {
        if (it.isReturnedOrder) {
          tvDelivered.text = getResString(R.string.string_delivered_with_quotes)
          tvNotDelivered.text = getResString(R.string.string_not_delivered_with_quotes)
        } else {
          tvDelivered.text = getResString(R.string.order_delivered)
          tvNotDelivered.text = getResString(R.string.order_not_delivered)
        }
        when (it.shipmentStatus) {

          ShipmentStatus.ASSIGNED_TO_COURIER -> {
            // Non-returned BOX orders must scan their boxes first, so read-box and
            // start-distribution are mutually exclusive.
            val isReadBoxVisible = it.collectionType == CollectionType.BOX && it.isReturnedOrder == false

            setButtonsVisibility(
                binding = binding,
                isReadBoxVisible = isReadBoxVisible,
                isStartDistributionVisible = !isReadBoxVisible,
                isButtonsVisible = true,
                isShadowTopVisible = true)

            if (it.isReturnedOrder) {
              btnStartDistribution.text = getResString(R.string.arrived_to_store)
            } else {
              btnStartDistribution.text = getResString(R.string.start_distribution)
            }
          }

          ShipmentStatus.IN_TRANSIT -> {
            // Same split as above, but against the at-customer button, with the customer group
            // always shown.
            val isReadBoxVisible = (it.collectionType == CollectionType.BOX) && it.isReturnedOrder == false
            setButtonsVisibility(
                binding = binding,
                isCustomerGroupVisible = true,
                isAtCustomerVisible = !isReadBoxVisible,
                isReadBoxVisible = isReadBoxVisible,

                isButtonsVisible = true,
                isShadowTopVisible = true)
          }

          ShipmentStatus.AT_CUSTOMER_ADDRESS -> {
            setButtonsVisibility(
                binding = binding,
                isCustomerGroupVisible = true,
                isDeliverVisible = true,
                isButtonsVisible = true,
                isShadowTopVisible = true)
          }

          ShipmentStatus.NOT_DELIVERED, ShipmentStatus.DELIVERED -> {
            setButtonsVisibility(
                binding = binding,
                isBackToStoreVisible = true,
                isButtonsVisible = true,
                isShadowTopVisible = true)
          }

          ShipmentStatus.ARRIVED_AT_STORE -> {
            // Each return button appears only when its flag is exactly true; null counts as false.
            val isDeliverReturned = it.hasNotDeliveredProductToReturn == true
            val isHandCash = it.hasNotDeliveredCashToReturn == true

            setButtonsVisibility(
                binding = binding,
                isDeliverReturnedVisible = isDeliverReturned,
                isHandCashPaymentVisible = isHandCash,
                isButtonsVisible = true,
                isShadowTopVisible = true)
            // TRANSFORMATION orders with cash or card to return swap the single hand-cash button
            // for the partial buttons, one per flag. The partial buttons are only changed in this
            // branch, because setButtonsVisibility does not cover them.
            if (it.channel == "TRANSFORMATION" && (isHandCash || it.hasCreditCardToReturn == true)) {
              ViewUtils.hide(binding.btnHandCashPayment)
              if (isHandCash) {
                ViewUtils.show(binding.btnHandCashPartialPayment)
              } else {
                ViewUtils.hide(binding.btnHandCashPartialPayment)
              }
              if (it.hasCreditCardToReturn == true) {
                ViewUtils.show(binding.btnHandCreditCardPartialPayment)
              } else {
                ViewUtils.hide(binding.btnHandCreditCardPartialPayment)
              }
            } else {
              if (isHandCash) {
                ViewUtils.show(binding.btnHandCashPayment)
                // The label follows the order's payment type, using the credit-card text when it
                // was paid by card.
                binding.btnHandCashPayment.text = getResString(if (it.isPaymentTypeCreditCardPayment) R.string.hand_credit_card_payment_return else R.string.hand_cash_payment_return)
              } else {
                ViewUtils.hide(binding.btnHandCashPayment)
              }
            }
          }
          else -> {
            // Any other status hides every group, including the button container.
            setButtonsVisibility(
                binding = binding)
          }
        }
      }

    }

  }

  // Counts order items flagged true, skipping null entries. A missing list gives 0, and then the
  // delivered check passes even with no change items.
  fun getCanBePickedUpForChangeCount(): Int {
    return response?.orderItemDtoList?.filter { subOrder ->
      subOrder?.canBePickedUpForChange == true
    }?.size ?: 0
  }

}
