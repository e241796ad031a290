/*
 * Converts ActiveLogonRequest to and from a structured format with kotlinx.serialization through a
 * fixed five-element descriptor. The element indices 0 to 4 tie together deserialize, serialize
 * and childSerializers. Decoding accepts the elements in whatever order the decoder reports them
 * and records each one seen in a bit mask, which goes to the ActiveLogonRequest constructor with
 * the values. Encoding writes all five in index order. The first two elements are plain strings
 * and the last three are nullable strings.
 */
package app.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ActiveLogonRequestSerializer : GeneratedSerializer<ActiveLogonRequest> {

    /**
     * The element names are the keys in the encoded form, and the order of the addElement calls
     * fixes each element's index. Inserting or reordering one would shift every index used in
     * deserialize, serialize and childSerializers. Every element is marked not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.myk.auth.sso.base.impl.uis.ActiveLogonRequest",
        this,
        5
    ).apply {
        addElement("Realm", false)
        addElement("TokenType", false)
        addElement("Scope", false)
        addElement("Code", false)
        addElement("RedirectUri", false)
    }

    override fun deserialize(decoder: Decoder): ActiveLogonRequest {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements read, where bit n is set once index n is decoded. Input holding
        // only Realm and Scope ends with field = 0b101 = 5.
        var field = 0
        var realm: String? = null
        var tokenType: String? = null
        var scope: String? = null
        var code: String? = null
        var redirectUri: String? = null
        var shouldRead = true

        while (shouldRead) {
            // The loop stops only at DECODE_DONE, and any index outside 0 to 4 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldRead = false
                }

                0 -> {
                    realm = compositeDecoder.decodeStringElement(descriptor, 0)
                    field = field or 0b1
                }

                1 -> {
                    tokenType = compositeDecoder.decodeStringElement(descriptor, 1)
                    field = field or 0b10
                }

                2 -> {
                    // The value read so far is passed as the previous value, so a repeated key
                    // reaches the serializer with the earlier value at hand.
                    scope = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), scope)
                    field = field or 0b100
                }

                3 -> {
                    code = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), code)
                    field = field or 0b1000
                }

                4 -> {
                    redirectUri = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), redirectUri)
                    field = field or 0b10000
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure has to come after the loop so the decoder finishes the object before the
        // result is built.
        compositeDecoder.endStructure(descriptor)

        return ActiveLogonRequest(
            field,
            realm,
            tokenType,
            scope,
            code,
            redirectUri,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Serializers are listed in element-index order, and the nullable ones at 2 to 4 match the
     * nullable decode and encode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: ActiveLogonRequest) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.realm)
        compositeEncoder.encodeStringElement(descriptor, 1, value.tokenType)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.scope)
        // Element 3 is written under the key Code but read from the authorizationCode property.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.authorizationCode)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.redirectUri)
        compositeEncoder.endStructure(descriptor)
    }
}
