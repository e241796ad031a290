package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.CompressionTypeDto
import com.dorrarex.platform.components.licensing.data.model.dto.SigningModeDto
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The licensing and UIS payloads use the server's capitalised keys, as the serializers of the first
 * commit name them; required keys must be present.
 */
class SerializerRulesTest {

    @Test
    fun licensingPayloadsUseTheServersKeys() {
        val order = OrderInfoDto("p-1", "o-2", "pn", 7, "Partner", "RU", 3, SaleListInfoDto("Name1", "T", "Y", "ru"))
        val text = Json.encodeToString(OrderInfoDto.serializer(), order)
        assertEquals(
            "{\"PartnerOrderNumber\":\"p-1\",\"OrderNumber\":\"o-2\",\"PartNumber\":\"pn\",\"PartnerId\":7," +
                "\"PartnerName\":\"Partner\",\"PartnerCountry\":\"RU\",\"MarketSector\":3,\"SaleListInfo\":" +
                "{\"Name\":\"Name1\",\"TermCode\":\"T\",\"TypeCode\":\"Y\",\"LocalizationCode\":\"ru\"}}",
            text
        )
        assertEquals(order.saleListInfo, Json.decodeFromString(OrderInfoDto.serializer(), text).saleListInfo)

        val header = Json.decodeFromString(
            TicketHeaderRawDto.serializer(),
            "{\"CompressionType\":\"1\",\"Data\":\"abc\",\"SigningMode\":\"1\"}"
        )
        assertEquals(TicketHeaderRawDto(CompressionTypeDto.DEFLATE, "abc", SigningModeDto.CMS), header)
    }

    @Test
    fun aMissingRequiredKeyIsRefused() {
        val logon = Json.decodeFromString(
            ActiveLogonSuccessResponse.serializer(),
            "{\"TokenType\":\"Bearer\",\"UserToken\":\"t\"}"
        )
        assertEquals(ActiveLogonSuccessResponse("Bearer", "t"), logon)
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(ActiveLogonSuccessResponse.serializer(), "{\"TokenType\":\"Bearer\"}")
        }
    }
}
