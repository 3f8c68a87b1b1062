/*
 * Carries an order summary: identifiers and state, the courier and store, invoice flags and
 * details, and a breakdown of charges into base, bonus, extra and penalty amounts plus over-limit
 * quantity and amount pairs. Every field is a boxed or reference type that starts as null, and
 * each getter returns the field as stored, so no totals are computed or checked here.
 */
package app.courier;

import java.util.List;

import app.order.Courier;
import app.order.InvoiceInformation;
import app.order.Store;
import model.OrderStatus;
import app.push.model.BaseResponse;

public final class OrderSummaryData extends BaseResponse {
    /**
     * advancePaymentAvailable and invoiceAvailable are independent flags; neither is derived from
     * the amounts or from invoiceInformations.
     */
    private Boolean advancePaymentAvailable;
    /**
     * Each amount is a separate Double; totalAmount is stored as given, not recomputed from base,
     * bonus, extra, penalty or over-limit amounts, so any mismatch between them passes through
     * unchanged.
     */
    private Double baseAmount;
    private Double bonusAmount;
    private Courier courier;
    private Double extraAmount;
    /**
     * Boxed id, so a missing identifier reads as null rather than 0.
     */
    private Integer id;
    private Boolean invoiceAvailable;
    private List<InvoiceInformation> invoiceInformations;
    private Integer orderSize;
    /**
     * Each over-limit charge comes as a quantity and amount pair (deci, distance, weight, special
     * product); the two halves are set independently, so one may be present without the other.
     */
    private Double overDeciAmount;
    private Double overDeciQuantity;
    private Double overDistanceAmount;
    /**
     * The field name gives this quantity's unit as meters, unlike its sibling quantities, whose
     * names carry no unit.
     */
    private Double overDistanceQuantityInMeter;
    private Double overWeightAmount;
    private Double overWeightQuantity;
    private Double penaltyAmount;
    /**
     * period and templateName are free strings with no format checked here.
     */
    private String period;
    private Double specialProductAmount;
    private Double specialProductQuantity;
    /**
     * state is a plain string while status is an OrderStatus; the two are stored separately and
     * nothing here keeps them consistent.
     */
    private String state;
    private OrderStatus status;
    private Store store;
    private String templateName;
    private Double totalAmount;
    /**
     * An Integer, so fractional hours cannot be held in this field.
     */
    private Integer totalWorkHour;

    public final Boolean getAdvancePaymentAvailable() {
        return this.advancePaymentAvailable;
    }

    public final Double getBaseAmount() {
        return this.baseAmount;
    }

    public final Double getBonusAmount() {
        return this.bonusAmount;
    }

    public final Courier getCourier() {
        return this.courier;
    }

    public final Double getExtraAmount() {
        return this.extraAmount;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Boolean getInvoiceAvailable() {
        return this.invoiceAvailable;
    }

    /**
     * Returns the stored list reference, which may be null; edits through it change this object.
     */
    public final List<InvoiceInformation> getInvoiceInformations() {
        return this.invoiceInformations;
    }

    public final Integer getOrderSize() {
        return this.orderSize;
    }

    public final Double getOverDeciAmount() {
        return this.overDeciAmount;
    }

    public final Double getOverDeciQuantity() {
        return this.overDeciQuantity;
    }

    public final Double getOverDistanceAmount() {
        return this.overDistanceAmount;
    }

    public final Double getOverDistanceQuantityInMeter() {
        return this.overDistanceQuantityInMeter;
    }

    public final Double getOverWeightAmount() {
        return this.overWeightAmount;
    }

    public final Double getOverWeightQuantity() {
        return this.overWeightQuantity;
    }

    public final Double getPenaltyAmount() {
        return this.penaltyAmount;
    }

    public final String getPeriod() {
        return this.period;
    }

    public final Double getSpecialProductAmount() {
        return this.specialProductAmount;
    }

    public final Double getSpecialProductQuantity() {
        return this.specialProductQuantity;
    }

    public final String getState() {
        return this.state;
    }

    public final OrderStatus getStatus() {
        return this.status;
    }

    public final Store getStore() {
        return this.store;
    }

    public final String getTemplateName() {
        return this.templateName;
    }

    public final Double getTotalAmount() {
        return this.totalAmount;
    }

    public final Integer getTotalWorkHour() {
        return this.totalWorkHour;
    }

    public final void setAdvancePaymentAvailable(Boolean bool) {
        this.advancePaymentAvailable = bool;
    }

    /**
     * Setters assign without validation, so negative or NaN amounts are stored as given.
     */
    public final void setBaseAmount(Double value) {
        this.baseAmount = value;
    }

    public final void setBonusAmount(Double value) {
        this.bonusAmount = value;
    }

    public final void setCourier(Courier courier) {
        this.courier = courier;
    }

    public final void setExtraAmount(Double value) {
        this.extraAmount = value;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setInvoiceAvailable(Boolean bool) {
        this.invoiceAvailable = bool;
    }

    public final void setInvoiceInformations(List<InvoiceInformation> list) {
        this.invoiceInformations = list;
    }

    public final void setOrderSize(Integer num) {
        this.orderSize = num;
    }

    public final void setOverDeciAmount(Double value) {
        this.overDeciAmount = value;
    }

    public final void setOverDeciQuantity(Double value) {
        this.overDeciQuantity = value;
    }

    public final void setOverDistanceAmount(Double value) {
        this.overDistanceAmount = value;
    }

    public final void setOverDistanceQuantityInMeter(Double value) {
        this.overDistanceQuantityInMeter = value;
    }

    public final void setOverWeightAmount(Double value) {
        this.overWeightAmount = value;
    }

    public final void setOverWeightQuantity(Double value) {
        this.overWeightQuantity = value;
    }

    public final void setPenaltyAmount(Double value) {
        this.penaltyAmount = value;
    }

    public final void setPeriod(String str) {
        this.period = str;
    }

    public final void setSpecialProductAmount(Double value) {
        this.specialProductAmount = value;
    }

    public final void setSpecialProductQuantity(Double value) {
        this.specialProductQuantity = value;
    }

    public final void setState(String str) {
        this.state = str;
    }

    public final void setStatus(OrderStatus orderStatus) {
        this.status = orderStatus;
    }

    public final void setStore(Store store) {
        this.store = store;
    }

    public final void setTemplateName(String str) {
        this.templateName = str;
    }

    public final void setTotalAmount(Double value) {
        this.totalAmount = value;
    }

    public final void setTotalWorkHour(Integer num) {
        this.totalWorkHour = num;
    }
}
