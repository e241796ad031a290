/*
 * Carries one order's numbers, partner details, market sector and sale list info with hand-written
 * value semantics. equals compares every field, hashCode folds them with multiplier 31, and
 * toString lists them in constructor order.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The plugin generates the serializer; the serial names are the server's capitalised keys. Every
 * field is nullable.
 */
@Serializable
class OrderInfoDto(
    @SerialName("PartnerOrderNumber") val partnerOrderNumber: String?,
    @SerialName("OrderNumber") val orderNumber: String?,
    @SerialName("PartNumber") val partNumber: String?,
    @SerialName("PartnerId") val partnerId: Int?,
    @SerialName("PartnerName") val partnerName: String?,
    @SerialName("PartnerCountry") val partnerCountry: String?,
    @SerialName("MarketSector") val marketSector: Int?,
    @SerialName("SaleListInfo") val saleListInfo: SaleListInfoDto?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderInfoDto) return false

        // Fields are compared with !=, so saleListInfo equality rests on SaleListInfoDto's own
        // equals.
        if (partnerOrderNumber != other.partnerOrderNumber) return false
        if (orderNumber != other.orderNumber) return false
        if (partNumber != other.partNumber) return false
        if (partnerId != other.partnerId) return false
        if (partnerName != other.partnerName) return false
        if (partnerCountry != other.partnerCountry) return false
        if (marketSector != other.marketSector) return false
        if (saleListInfo != other.saleListInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0. With only marketSector = 2 set, the result stays 0 until marketSector
        // makes it 2, and the final step gives 31 * 2 + 0 = 62.
        var result = partnerOrderNumber?.hashCode() ?: 0
        result = 31 * result + (orderNumber?.hashCode() ?: 0)
        result = 31 * result + (partNumber?.hashCode() ?: 0)
        result = 31 * result + (partnerId?.hashCode() ?: 0)
        result = 31 * result + (partnerName?.hashCode() ?: 0)
        result = 31 * result + (partnerCountry?.hashCode() ?: 0)
        result = 31 * result + (marketSector?.hashCode() ?: 0)
        result = 31 * result + (saleListInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Null fields print as "null", so a DTO with nothing set still lists all eight names.
        return "OrderInfoDto(partnerOrderNumber=$partnerOrderNumber, orderNumber=$orderNumber, partNumber=$partNumber, " +
                "partnerId=$partnerId, partnerName=$partnerName, partnerCountry=$partnerCountry, marketSector=$marketSector," +
                " saleListInfo=$saleListInfo)"
    }
}
