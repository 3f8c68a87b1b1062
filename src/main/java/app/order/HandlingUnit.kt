/*
 * Holds a unit's barcode, status and scan flags; subHandlingUnitList nests child units into a
 * Serializable tree.
 */
package app.order

import java.io.Serializable

data class HandlingUnit(
    val id: Int?,
    val barcode: String?,
    val type: String?,
    val status: String?,
    val isScannedAtStore: Boolean?,
    val isScannedAtCustomerAddress: Boolean?,
    val locationCode: String?,
    val subHandlingUnitList: ArrayList<HandlingUnit>?,
) : Serializable
