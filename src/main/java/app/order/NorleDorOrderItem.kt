/*
 * Holds one priced line of an order: its NorleDorOrder, a base amount, and surcharge amounts and
 * quantities for distance, deci, special products and weight.
 */
package app.order

import java.io.Serializable

/**
 * Fields are read-only, nullable and have no defaults, so every argument must be passed;
 * totalAmount is not summed here.
 */
data class NorleDorOrderItem (
    val id : Int?,
    val order : NorleDorOrder?,
    val baseAmount : Double?,
    val overDistanceAmount : Double?,
    val overDistanceQuantityInMeter : Double?,
    val overDeciAmount : Double?,
    val overDeciQuantity : Double?,
    val specialProductAmount : Double?,
    val specialProductQuantity : Double?,
    val totalAmount : Double?,
    val overWeightQuantity : Double?
): Serializable
