/*
 * Serializes an AvailableProvidersResult as a structure with one required element,
 * external_identity_providers, using the serializer at index 0 of
 * AvailableProvidersResult.serializers. Encoding writes that element at index 0. Decoding reads
 * element indices, records in a bit mask that the element was read, and builds the result only
 * when it was present.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object AvailableProvidersResultSerializer : GeneratedSerializer<AvailableProvidersResult> {
    /**
     * The descriptor has one element that is not optional, and its index 0 must match the index
     * used in childSerializers, serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorrarex.platform.components.myk.auth.sso.web.impl.uis.AvailableProvidersResult",
            this,
            1
        ).apply {
            addElement("external_identity_providers", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(AvailableProvidersResult.serializers[0])

    override fun serialize(encoder: Encoder, value: AvailableProvidersResult) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                AvailableProvidersResult.serializers[0],
                value.externalIdentityProviders
            )
        }
    }

    override fun deserialize(decoder: Decoder): AvailableProvidersResult {
        return decoder.decodeStructure(descriptor) {
            var _seen = 0
            var _externalIdentityProviders: List<ExternalProvider>? = null
            // Reads indices until DECODE_DONE, and any index other than 0 throws
            // UnknownFieldException.
            while (true) {
                when (val _index = decodeElementIndex(descriptor)) {
                    0 -> {
                        @Suppress("UNCHECKED_CAST")
                        _externalIdentityProviders = decodeSerializableElement(
                            descriptor,
                            0,
                            AvailableProvidersResult.serializers[0],
                            _externalIdentityProviders
                        ) as List<ExternalProvider>?
                        _seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(_index)
                }
            }

            // The single element is required.
            if ((_seen and 1) != 1) {
                // A payload without external_identity_providers leaves _seen at 0, so the mask
                // check fails and this reports the element as missing.
                throwMissingFieldException(_seen, 1, descriptor)
            }

            // Reached only after the element was read, so the list comes from the input rather
            // than from the initial null.
            AvailableProvidersResult(
                externalIdentityProviders = _externalIdentityProviders!!,
            )
        }
    }
}
