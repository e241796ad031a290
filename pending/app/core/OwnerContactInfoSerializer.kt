/*
 * Serializer for OwnerContactInfo with four optional, nullable string elements. The descriptor
 * fixes the indices 0 to 3, and serialize, deserialize and childSerializers must use the same
 * indices. Encoding leaves out null elements unless the format asks to write defaults. Decoding
 * gives null for any element that is absent.
 */
package app.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OwnerContactInfoSerializer : GeneratedSerializer<OwnerContactInfo> {
    /**
     * The serial name is what formats record; the element count 4 must match the addElement calls,
     * and true marks each element optional so input may omit it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.petka.domain.models.OwnerContactInfo", this, 4).apply {
        addElement("name", true)
        addElement("phoneNumber", true)
        addElement("whatsAppNumber", true)
        addElement("telegramTag", true)
    }

    override fun serialize(encoder: Encoder, value: OwnerContactInfo) {
        encoder.encodeStructure(descriptor) {
            // A null field is written only when shouldEncodeElementDefault allows it; otherwise
            // the key is left out, and decoding turns it back into null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.phoneNumber != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.phoneNumber)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.whatsAppNumber != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.whatsAppNumber)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.telegramTag != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.telegramTag)
            }
        }
    }

    override fun deserialize(decoder: Decoder): OwnerContactInfo {
        // Every local starts as null, so any key missing from the input gives null in the result.
        return decoder.decodeStructure(descriptor) {
                    var name: String? = null
                    var phoneNumber: String? = null
                    var whatsAppNumber: String? = null
                    var telegramTag: String? = null

                    while (true) {
                        // decodeElementIndex returns -1 at the end of the structure; any index
                        // outside 0 to 3 throws UnknownFieldException.
                        when (val index = decodeElementIndex(descriptor)) {
                            // Each case assigns, so a key that appears twice keeps its later
                            // value.
                            0 -> name = decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                            1 -> phoneNumber = decodeNullableSerializableElement(descriptor, 1, String.serializer(), phoneNumber)
                            2 -> whatsAppNumber = decodeNullableSerializableElement(descriptor, 2, String.serializer(), whatsAppNumber)
                            3 -> telegramTag = decodeNullableSerializableElement(descriptor, 3, String.serializer(), telegramTag)
                            -1 -> break
                            else -> throw UnknownFieldException(index)
                        }
                    }
                    OwnerContactInfo(name, phoneNumber, whatsAppNumber, telegramTag)
                }
    }

    /**
     * The order must match the descriptor indices; all four are nullable because any field may be
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
        )
    }
}
