package app.core

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Converts tags between the ktags table (key and suffix as Base64 text) and the domain.
 */
@OptIn(ExperimentalEncodingApi::class)
object KtagMapper {
    fun toKtag(entity: KtagEntity): Ktag =
        Ktag(entity.id, entity.mac, Base64.decode(entity.keyBase64), Base64.decode(entity.suffixBase64))

    fun toEntity(ktag: Ktag): KtagEntity =
        KtagEntity(ktag.id, ktag.mac, Base64.encode(ktag.key), Base64.encode(ktag.suffix))
}
