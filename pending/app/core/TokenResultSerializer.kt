/*
 * Converts TokenResult to and from kotlinx.serialization formats under snake_case element names.
 * Decoding reads elements in any order the format reports and records each arrival in a bit mask
 * passed first to the TokenResult constructor; fields that never arrive stay null or 0. Encoding
 * writes all five elements in index order. Only scope goes through a nullable serializer, in
 * reading, writing and childSerializers alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object TokenResultSerializer : GeneratedSerializer<TokenResult> {
    /**
     * The five addElement calls fix indexes 0 through 4, which the when branches, childSerializers
     * and serialize must keep matching. Passing this lets the descriptor draw element descriptors
     * from childSerializers().
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.sso.web.impl.uis.TokenResult", this, 5).apply {
        addElement("id_token", false)
        addElement("access_token", false)
        addElement("expires_in", false)
        addElement("token_type", false)
        addElement("scope", false)
    }

    /**
     * For example, input holding only access_token and expires_in sets bits 0x2 and 0x4, giving
     * seen 0x6, while id, tokenType and scope remain null. All five elements give 0x1F.
     */
    override fun deserialize(decoder: Decoder): TokenResult {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var accessToken: String? = null
        var expiresIn = 0
        var tokenType: String? = null
        var scope: String? = null
        // Bit mask of the elements read so far
        var seen = 0
        var load = true
        while (load) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // Any index other than -1 or 0 through 4 raises UnknownFieldException.
            when (index) {
                -1   -> load = false
                0    -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1    -> {
                    accessToken = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2    -> {
                    expiresIn = compositeDecoder.decodeIntElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3    -> {
                    tokenType = compositeDecoder.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4    -> {
                    // Passes the current scope as the previous value and accepts a null scope from
                    // the input.
                    scope = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), scope)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return TokenResult(seen, id, accessToken, expiresIn, tokenType, scope)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Position 4 is the nullable String serializer, matching the nullable read and write of scope.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer().nullable
        )
    }

    override fun serialize(encoder: Encoder, value: TokenResult) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.idToken)
        compositeEncoder.encodeStringElement(descriptor, 1, value.accessToken)
        compositeEncoder.encodeIntElement(descriptor, 2, value.expiresIn)
        compositeEncoder.encodeStringElement(descriptor, 3, value.tokenType)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.scope)
        compositeEncoder.endStructure(descriptor)
    }
}
