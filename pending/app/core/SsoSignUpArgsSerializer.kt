/*
 * Serializes ProviderSelectionArgs as a structure of three elements at fixed indices: uisToken at
 * 0, selectedProviderType at 1 and an optional preselectedRegion at 2. The descriptor, serialize,
 * deserialize and childSerializers all refer to these same indices, so the four must be changed
 * together.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object SsoSignUpArgsSerializer : GeneratedSerializer<ProviderSelectionArgs> {

    /**
     * Declaring the elements in this order fixes indices 0 to 2. Only preselectedRegion is marked
     * optional, so input may leave it out.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dorrarex.platform.components.myk.auth.main.sso.signup.component.MykSsoSignUpComponent.Args") {
            element<String>("uisToken")
            element<ProviderType>("selectedProviderType")
            element<Region2?>("preselectedRegion", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: ProviderSelectionArgs) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.uisToken)
            encodeSerializableElement(descriptor, 1, ProviderType.serializer(), value.selectedProviderType)
            // The region is written only when it is non-null or the format asks for defaults to be
            // encoded. For example, with a null region and defaults off, only indices 0 and 1 are
            // written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.preselectedRegion != null) {
                encodeNullableSerializableElement(descriptor, 2, Region2.serializer(), value.preselectedRegion)
            }
        }
    }

    override fun deserialize(decoder: Decoder): ProviderSelectionArgs {
        return decoder.decodeStructure(descriptor) {
            var uisToken: String? = null
            var selectedProviderType: ProviderType? = null
            var preselectedRegion: Region2? = null
            while (true) {
                // Elements may arrive in any order. The loop stops at DECODE_DONE, and any index
                // outside 0..2 throws UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> uisToken = decodeStringElement(descriptor, 0)
                    1 -> selectedProviderType = decodeSerializableElement(descriptor, 1, ProviderType.serializer(), selectedProviderType)
                    2 -> preselectedRegion = decodeNullableSerializableElement(descriptor, 2, Region2.serializer(), preselectedRegion)
                    else -> throw UnknownFieldException(i)
                }
            }
            // If uisToken or selectedProviderType never arrived, !! throws a NullPointerException
            // here; a missing region simply stays null.
            ProviderSelectionArgs(uisToken!!, selectedProviderType!!, preselectedRegion)
        }
    }

    /**
     * The serializers follow the descriptor's index order, and the region serializer is nullable
     * to match element 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), ProviderType.serializer(), Region2.serializer().nullable)
}
