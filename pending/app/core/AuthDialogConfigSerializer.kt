/*
 * Reads and writes AuthDialog as a structure with one element, "dialogType", using the element
 * serializer at AuthDialog.serializers[0] in both directions. Deserializing reads element indices
 * until the end marker and keeps the last decoded value together with a presence mask. It then
 * passes both the mask and the value to AuthDialog's constructor, and it performs no missing-field
 * check itself.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AuthDialogConfigSerializer : KSerializer2<AuthDialog> {

    /**
     * The final argument of 1 is the element count, and it must match the single addElement call
     * below.
     */
    override val descriptor: TypeDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.myk.auth.main.sso.signin.component.DefaultMykSsoSignInComponent.DialogConfig.Auth",
        this,
        1,
    ).apply {
        // The false flag marks dialogType as not optional in the descriptor.
        addElement("dialogType", false)
    }

    override fun deserialize(decoder: ValueDecoder): AuthDialog {
        val composite = decoder.beginStructure(descriptor)
        val serializers = AuthDialog.serializers
        var idx0: MykAuthDialogType? = null
        // Bit mask of the elements that were present in the input
        var seenMask = 0
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // The current idx0 is passed as the old value, so a repeated dialogType key
                    // replaces the earlier one and leaves the mask at 1.
                    idx0 = composite.decodeSerializableElement(descriptor, 0, serializers[0], idx0) as MykAuthDialogType?
                    seenMask = 1
                }
                // -1 marks the end of the structure
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        return AuthDialog(seenMask, idx0)
    }

    override fun typeParametersSerializers(): Array<ValueSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * This is the same serializer that deserialize and serialize use for element 0.
     */
    override fun childSerializers(): Array<ValueSerializer<*>> = arrayOf(AuthDialog.serializers[0])

    override fun serialize(encoder: ValueEncoder, value: AuthDialog) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, AuthDialog.serializers[0], value.dialogType)
        composite.endStructure(descriptor)
    }
}
