/*
 * Serializer for ActiveLogonSuccessResponse, which has two string elements: TokenType at index 0
 * and UserToken at index 1. serialize always writes both, in index order. deserialize reads
 * elements in whatever order the decoder reports them and records each field it sees in a bit
 * mask. It then passes that mask and the values, which may be null, to the response constructor.
 */
package app.core

import kotlinx.serialization.UnknownFieldException

object ActiveLogonSuccessResponseSerializer : KSerializer2<ActiveLogonSuccessResponse> {

    override val descriptor: TypeDescriptor =
        kotlinx.serialization.internal.f(
                "com.dorrarex.platform.components.myk.auth.sso.base.impl.uis.ActiveLogonSuccessResponse",
                ActiveLogonSuccessResponseSerializer,
                2
            )
            .apply {
                j("TokenType", false)
                j("UserToken", false)
            }

    /**
     * The order of this array must match the element indices used in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>?> = EmptyArrays.emptySerializers()

    override fun serialize(encoder: Encoder, value: ActiveLogonSuccessResponse) {
        val beginStructure = encoder.beginStructure(descriptor) as BaseStructureEncoder
        beginStructure.encodeStringElement(descriptor, 0, value.tokenType)
        beginStructure.encodeStringElement(descriptor, 1, value.userToken)
        beginStructure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ActiveLogonSuccessResponse {
        val beginStructure: StructureDecoder = decoder.beginStructure(descriptor)
        var tokenType: String? = null
        var decoding = true
        var userToken: String? = null
        // Bit 1 marks TokenType and bit 2 marks UserToken. For example, input that holds only
        // UserToken ends with mask 2 and a null tokenType.
        var seenMask = 0
        while (decoding) {
            val elementIndex = beginStructure.decodeElementIndex(descriptor)
            // An index of -1 means there are no more elements. Any index other than 0 or 1 throws
            // UnknownFieldException.
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        throw UnknownFieldException(elementIndex)
                    }
                    userToken = beginStructure.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                } else {
                    tokenType = beginStructure.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
            } else {
                decoding = false
            }
        }
        // endStructure is reached only after the loop has seen -1. An unknown index throws before
        // the structure is ended.
        beginStructure.endStructure(descriptor)
        return ActiveLogonSuccessResponse(seenMask, tokenType, userToken)
    }
}
