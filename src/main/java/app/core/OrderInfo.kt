/*
 * Holds order details as plain data; every field is nullable, so any may be absent.
 */
package app.core

data class OrderInfo(
    val partnerOrderNumber: String?,
    val orderNumber: String?,
    val partNumber: String?,
    val partnerId: Int?,
    val partnerName: String?,
    val partnerCountry: String?,
    val marketSector: Int?,
    val saleListInfo: SaleListInfo?
)
