/*
 * Shows the breakdown of one progress payment and lets the courier create an invoice for it or
 * open its orders. The id comes from the arguments in initData. onReady then requests the detail,
 * and onResponse fills every row from the returned summary, using zero or an empty string for
 * missing values. After a successful invoice call it shows a confirmation, requests the detail
 * again, and fires the REQUEST_CODE event so the payments list reloads. The total shown is the
 * summary total minus any positive advance-payment amount.
 */
package app.norledor;

import format.TextViewFormatter;

import app.message.MessageDialog;

import app.message.MessageTypes;
import model.OrderStatus;

import request.CreateInvoiceRequest;
import request.ProgressPaymentDetailRequest;

import app.courier.OrderSummaryData;

import app.fragment.BaseController;
import app.fragment.BaseFragmentActivity;
import app.fragment.BasePage;

import app.api.Endpoint;

import app.order.InvoiceInformation;

import app.permission.EventBus;

import app.util.ViewUtils;

import app.push.model.BaseResponse;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentNorleDorDetailBinding;
import com.garvatix.ceptesokcourier.view.layout.BoldAndNormalStringLayout;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseBindingFragment;

public final class NorleDorDetailFragment extends BaseBindingFragment<FragmentNorleDorDetailBinding> implements View.OnClickListener {
    /**
     * Argument key under which callers pass the payment id and initData reads it back. Its value
     * is fixed when the class loads.
     */
    public static final String EXTRA_PROGRESS_PAYMENT_ID;
    /**
     * Event id sent after an invoice is created. ProgressPaymentsFragment matches incoming events
     * against it to refresh its list.
     */
    public static final int REQUEST_CODE;
    /**
     * Set in initData and reused by the detail request, the invoice request and the orders button.
     * While it is null, the orders button does nothing.
     */
    public Integer norleDorId;

    static {
        // Both values come from counters shared with other screens, so they differ from other
        // screens' ids but are not fixed between runs. Don't persist them.
        REQUEST_CODE = BaseController.activityIdCounter.getAndIncrement();
        EXTRA_PROGRESS_PAYMENT_ID = "extra_" + BaseController.dialogIdCounter.getAndIncrement();
    }

    @Override
    public final boolean isBackButtonVisible() {
        return true;
    }

    @Override
    public final boolean isToolbarVisible() {
        return false;
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        super.onResponse(endpoint, baseResponse, success);
        // Failed responses fall through to the superclass handling only, and no view is touched.
        if (endpoint == Endpoint.GET_PROGRESS_PAYMENT_DETAIL && success) {
            OrderSummaryData orderSummaryData = (OrderSummaryData) baseResponse;
            FragmentNorleDorDetailBinding fragmentNorleDorDetailBinding = this.binding;
            Intrinsics.checkNotNull(fragmentNorleDorDetailBinding);
            Boolean invoiceAvailable = orderSummaryData.getInvoiceAvailable();
            // A null flag hides the invoice button just as false does.
            fragmentNorleDorDetailBinding.btnCreateInvoice.setVisibility(Intrinsics.areEqual(invoiceAvailable, Boolean.TRUE) ? View.VISIBLE : View.GONE);
            fragmentNorleDorDetailBinding.tvPeriod.setText(orderSummaryData.getPeriod());
            BoldAndNormalStringLayout boldAndNormalStringLayout = fragmentNorleDorDetailBinding.lytOrderQty;
            String string = getString(R.string.progress_payment_order_qty);
            Integer orderSize = orderSummaryData.getOrderSize();
            // A missing order count shows as "0".
            boldAndNormalStringLayout.setTexts(string, String.valueOf(orderSize != null ? orderSize.intValue() : 0));
            BoldAndNormalStringLayout boldAndNormalStringLayout2 = fragmentNorleDorDetailBinding.lytAdditionalDistance;
            String string2 = getString(R.string.progress_payment_additional_distance);
            Number overDistanceQuantityInMeter = orderSummaryData.getOverDistanceQuantityInMeter();
            if (overDistanceQuantityInMeter == null) {
                overDistanceQuantityInMeter = 0;
            }
            boldAndNormalStringLayout2.setTexts(string2, overDistanceQuantityInMeter.toString());
            BoldAndNormalStringLayout boldAndNormalStringLayout3 = fragmentNorleDorDetailBinding.lytSpecialOrderQty;
            String string3 = getString(R.string.progress_payment_special_order_qty);
            Double specialProductQuantity = orderSummaryData.getSpecialProductQuantity();
            // Quantities arrive as doubles but are shown truncated toward zero, so 2.9 shows as
            // "2" and -1.5 as "-1".
            boldAndNormalStringLayout3.setTexts(string3, String.valueOf(specialProductQuantity != null ? (int) specialProductQuantity.doubleValue() : 0));
            BoldAndNormalStringLayout boldAndNormalStringLayout4 = fragmentNorleDorDetailBinding.lytWeightQty;
            String string4 = getString(R.string.progress_payment_weight_qty);
            Double overWeightQuantity = orderSummaryData.getOverWeightQuantity();
            boldAndNormalStringLayout4.setTexts(string4, String.valueOf(overWeightQuantity != null ? (int) overWeightQuantity.doubleValue() : 0));
            BoldAndNormalStringLayout boldAndNormalStringLayout5 = fragmentNorleDorDetailBinding.lytOrderPayment;
            String string5 = getString(R.string.progress_payment_order_payment);
            StringBuilder sb = new StringBuilder();
            Number baseAmount = orderSummaryData.getBaseAmount();
            if (baseAmount == null) {
                baseAmount = 0;
            }
            // Amounts keep the Number's own toString, so a Double 12.5 shows "12.5 ₺" while the
            // default Integer 0 shows "0 ₺". Only the total below is forced to two decimals.
            boldAndNormalStringLayout5.setTexts(string5, sb.append(baseAmount).append(" ₺").toString());
            BoldAndNormalStringLayout boldAndNormalStringLayout6 = fragmentNorleDorDetailBinding.lytAdditionalDistancePayment;
            String string6 = getString(R.string.progress_payment_additional_distance_payment);
            StringBuilder sb2 = new StringBuilder();
            Number overDistanceAmount = orderSummaryData.getOverDistanceAmount();
            if (overDistanceAmount == null) {
                overDistanceAmount = 0;
            }
            boldAndNormalStringLayout6.setTexts(string6, sb2.append(overDistanceAmount).append(" ₺").toString());
            BoldAndNormalStringLayout boldAndNormalStringLayout7 = fragmentNorleDorDetailBinding.lytSpecialOrderPayment;
            String string7 = getString(R.string.progress_payment_special_order_payment);
            StringBuilder sb3 = new StringBuilder();
            Number specialProductAmount = orderSummaryData.getSpecialProductAmount();
            if (specialProductAmount == null) {
                specialProductAmount = 0;
            }
            boldAndNormalStringLayout7.setTexts(string7, sb3.append(specialProductAmount).append(" ₺").toString());
            BoldAndNormalStringLayout boldAndNormalStringLayout8 = fragmentNorleDorDetailBinding.lytWeightPayment;
            String string8 = getString(R.string.progress_payment_weight_payment);
            StringBuilder sb4 = new StringBuilder();
            Number overWeightAmount = orderSummaryData.getOverWeightAmount();
            if (overWeightAmount == null) {
                overWeightAmount = 0;
            }
            boldAndNormalStringLayout8.setTexts(string8, sb4.append(overWeightAmount).append(" ₺").toString());
            BoldAndNormalStringLayout boldAndNormalStringLayout9 = fragmentNorleDorDetailBinding.lytBonusAmount;
            String string9 = getString(R.string.progress_payment_bonus_amount);
            StringBuilder sb5 = new StringBuilder();
            Number bonusAmount = orderSummaryData.getBonusAmount();
            if (bonusAmount == null) {
                bonusAmount = 0;
            }
            boldAndNormalStringLayout9.setTexts(string9, sb5.append(bonusAmount).append(" ₺").toString());
            BoldAndNormalStringLayout boldAndNormalStringLayout10 = fragmentNorleDorDetailBinding.lytPenaltyAmount;
            String string10 = getString(R.string.progress_payment_penalty_amount);
            StringBuilder sb6 = new StringBuilder();
            Number penaltyAmount = orderSummaryData.getPenaltyAmount();
            if (penaltyAmount == null) {
                penaltyAmount = 0;
            }
            boldAndNormalStringLayout10.setTexts(string10, sb6.append(penaltyAmount).append(" ₺").toString());
            TextView textView = fragmentNorleDorDetailBinding.tvStatus;
            OrderStatus status = orderSummaryData.getStatus();
            String str;
            // A missing status clears the text rather than leaving an older value on screen.
            if (status == null || (str = getString(status.getTextResource())) == null) {
                str = "";
            }
            textView.setText(str);
            OrderStatus status2 = orderSummaryData.getStatus();
            // The text colour is changed only when a status exists. Otherwise the previous colour
            // stays.
            if (status2 != null) {
                fragmentNorleDorDetailBinding.tvStatus.setTextColor(ContextCompat.getColor(requireContext(), status2.getTextColor()));
            }
            List<InvoiceInformation> invoiceInformations = orderSummaryData.getInvoiceInformations();
            InvoiceInformation invoiceInformation = null;
            if (invoiceInformations != null) {
                // Only the first entry typed ADVANCE_PAYMENT counts, and later duplicates are
                // ignored.
                for (InvoiceInformation information : invoiceInformations) {
                    if (Intrinsics.areEqual(information.getNorleDorType(), "ADVANCE_PAYMENT")) {
                        invoiceInformation = information;
                        break;
                    }
                }
            }
            // The advance rows stay hidden when there is no such entry, its price is null, or the
            // price is zero, negative or NaN. In that case the full total is shown unchanged.
            if (invoiceInformation == null || invoiceInformation.getTotalPrice() == null || !(invoiceInformation.getTotalPrice().doubleValue() > 0.0d)) {
                LinearLayout linearLayout = fragmentNorleDorDetailBinding.llAdvancePaymentInfo;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "llAdvancePaymentInfo");
                ViewUtils.hide(linearLayout);
                BoldAndNormalStringLayout boldAndNormalStringLayout11 = fragmentNorleDorDetailBinding.lytAdvancePaymentAmount;
                Intrinsics.checkNotNullExpressionValue(boldAndNormalStringLayout11, "lytAdvancePaymentAmount");
                ViewUtils.hide(boldAndNormalStringLayout11);
                TextView textView2 = fragmentNorleDorDetailBinding.tvTotalAmount;
                Object[] objArr = new Object[1];
                Double totalAmount = orderSummaryData.getTotalAmount();
                objArr[0] = Double.valueOf(totalAmount != null ? totalAmount.doubleValue() : 0.0d);
                TextViewFormatter.setFormattedText(objArr, 1, "%.2f ₺", textView2);
                return;
            }
            // Both advance views are shown again here, because an earlier response may have hidden
            // them.
            LinearLayout linearLayout2 = fragmentNorleDorDetailBinding.llAdvancePaymentInfo;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "llAdvancePaymentInfo");
            ViewUtils.show(linearLayout2);
            BoldAndNormalStringLayout boldAndNormalStringLayout12 = fragmentNorleDorDetailBinding.lytAdvancePaymentAmount;
            Intrinsics.checkNotNullExpressionValue(boldAndNormalStringLayout12, "lytAdvancePaymentAmount");
            ViewUtils.show(boldAndNormalStringLayout12);
            BoldAndNormalStringLayout boldAndNormalStringLayout13 = fragmentNorleDorDetailBinding.lytAdvancePaymentAmount;
            String string11 = getString(R.string.progress_payment_advance_amount);
            StringBuilder sb7 = new StringBuilder();
            Number totalPrice = invoiceInformation.getTotalPrice();
            if (totalPrice == null) {
                totalPrice = 0;
            }
            boldAndNormalStringLayout13.setTexts(string11, sb7.append(totalPrice).append(" ₺").toString());
            Double totalAmount2 = orderSummaryData.getTotalAmount();
            double doubleValue = totalAmount2 != null ? totalAmount2.doubleValue() : 0.0d;
            Double totalPrice2 = invoiceInformation.getTotalPrice();
            // For example, a total of 1500.0 and an advance of 400.0 display as 1100.00 ₺. A
            // missing total counts as 0, which can make the result negative.
            double doubleValue2 = doubleValue - (totalPrice2 != null ? totalPrice2.doubleValue() : 0.0d);
            TextView textView3 = fragmentNorleDorDetailBinding.tvTotalAmount;
            TextViewFormatter.setFormattedText(new Object[]{Double.valueOf(doubleValue2)}, 1, "%.2f ₺", textView3);
            return;
        }
        if (endpoint == Endpoint.CREATE_INVOICE && success) {
            String string12 = getString(R.string.progress_payment_invoice_success_message);
            Intrinsics.checkNotNullExpressionValue(string12, "getString(R.string.progr…_invoice_success_message)");
            // The new detail request below updates invoice availability and status on screen, and
            // the event tells listeners such as the payments list to reload.
            new MessageDialog(this, string12, MessageTypes.Confirmation.INSTANCE).show();
            Integer num = this.norleDorId;
            ProgressPaymentDetailRequest detailRequest = new ProgressPaymentDetailRequest();
            detailRequest.setId(num);
            detailRequest.setShowProgressAllowed(true);
            detailRequest.setAutoGoBackAllowedWhenErrorReceived(true);
            sendRequest(detailRequest, true);
            dispatchEvent(REQUEST_CODE, EventBus.DeliveryMode.IMMEDIATELY, new Object[0]);
        }
    }

    @Override
    public final void initData() {
        // Runs before onReady, which uses this id for the first detail request.
        this.norleDorId = BasePage.getIntArgument(this, EXTRA_PROGRESS_PAYMENT_ID);
    }

    @Override
    public final void onReady() {
        super.onReady();
        Integer num = this.norleDorId;
        ProgressPaymentDetailRequest detailRequest = new ProgressPaymentDetailRequest();
        detailRequest.setId(num);
        detailRequest.setShowProgressAllowed(true);
        detailRequest.setAutoGoBackAllowedWhenErrorReceived(true);
        // The response arrives in onResponse under GET_PROGRESS_PAYMENT_DETAIL.
        sendRequest(detailRequest, true);
    }

    @Override
    public final Integer getTitleResId() {
        return R.string.progress_payment_detail_title;
    }

    @Override
    public final void onClick(View view) {
        // Clicks on views other than the two bound buttons are ignored.
        if (!Intrinsics.areEqual(view, this.binding.btnCreateInvoice)) {
            if (Intrinsics.areEqual(view, this.binding.btnShowOrders) && this.norleDorId != null) {
                int intValue = this.norleDorId.intValue();
                Bundle bundle = new Bundle();
                bundle.putInt(NorleDorOrdersFragment.EXTRA_PROGRESS_PAYMENT_ID, intValue);
                // The orders screen receives the same id under its own argument key.
                BaseFragmentActivity.pushFragment(getHostActivity(), NorleDorOrdersFragment.class, bundle, 0, 4);
                return;
            }
            return;
        }
        // Unlike the orders button, no null check is made here, so the request is built even when
        // the id is missing.
        Integer num = this.norleDorId;
        CreateInvoiceRequest createInvoiceRequest = new CreateInvoiceRequest();
        createInvoiceRequest.setNorleDorId(num);
        // Sent through the host activity rather than this fragment's own sendRequest.
        getHostActivity().sendRequest(createInvoiceRequest, true);
    }

    @Override
    public final void bindListeners() {
        // Both buttons share this fragment as their listener, and onClick tells them apart by
        // identity.
        DefaultButton defaultButton = this.binding.btnShowOrders;
        Intrinsics.checkNotNullExpressionValue(defaultButton, "binding.btnShowOrders");
        ViewUtils.setClickListener(defaultButton, this);
        DefaultButton defaultButton2 = this.binding.btnCreateInvoice;
        Intrinsics.checkNotNullExpressionValue(defaultButton2, "binding.btnCreateInvoice");
        ViewUtils.setClickListener(defaultButton2, this);
    }
}
