/*
 * Serializer for SsoDialog2, which has one nullable element, ssoDialogType, at index 0. The
 * element is read and written through the first entry of SsoDialog2.serializers, and
 * childSerializers returns that same entry. Those three uses must therefore stay in step.
 */
package app.core

import kotlinx.serialization.UnknownFieldException

object SsoDialogConfigSerializer2 : KSerializer2<SsoDialog2>
{
    override val descriptor: TypeDescriptor =
        kotlinx.serialization.internal.f("com.dorrarex.platform.components.myk.auth.main.sso.signin.component.DefaultMykSsoSignInComponent.DialogConfig.Sso", this, 1)
            .apply {
                j("ssoDialogType", false)
            }

    override fun deserialize(decoder: Decoder): SsoDialog2
    {
        val structure = decoder.beginStructure(descriptor)
        // Fetched once before the loop and reused for every index-0 element.
        val serializers = SsoDialog2.serializers
        var ssoDialogType: SsoDialogType? = null
        var decoding = true
        var seenMask = 0
        while (decoding)
        {
            val elementIndex = structure.decodeElementIndex(descriptor)
            if (elementIndex != -1)
            {
                if (elementIndex != 0)
                {
                    throw UnknownFieldException(elementIndex)
                }
                // The current value is passed in as the previous one. The mask is assigned 1
                // rather than or-ed, which gives the same result when there is only one field.
                ssoDialogType = structure.decodeNullableSerializableElement(descriptor, 0, serializers[0], ssoDialogType) as SsoDialogType?
                seenMask = 1
            } else decoding = false
        }
        structure.endStructure(descriptor)
        // seenMask is 0 when the input had no ssoDialogType and 1 otherwise. ssoDialogType can
        // still be null when the element was present with a null value.
        return SsoDialog2(seenMask, ssoDialogType)
    }

    override fun serialize(encoder: Encoder, value: SsoDialog2)
    {
        val structure = encoder.beginStructure(descriptor) as BaseStructureEncoder
        structure.encodeNullableSerializableElement(descriptor, 0, SsoDialog2.serializers[0], value.ssoDialogType)
        structure.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>>
    {
        return arrayOf(
            SsoDialog2.serializers[0]
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>?>
    {
        return EmptyArrays.emptySerializers()
    }


}
