/*
 * Converts AuthArgs to and from a structure with one required element, dialogType, using
 * AuthArgs.dialogTypeSerializers[0] in both directions. Decoding loops over element indices until
 * -1, records in a bit mask each element it reads, and passes that mask along with the value to
 * the AuthArgs constructor.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DialogConfigAuthSerializer : KSerializer2<AuthArgs> {
    /**
     * The element count of 1 matches the single addElement call; false marks dialogType as not
     * optional.
     */
    override val descriptor: hg8 = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.myk.auth.main.signin.component.DefaultMykSignInComponent.DialogConfig.Auth",
        this,
        1,
    ).apply {
        addElement("dialogType", false)
    }

    override fun serialize(
        encoder: xt2,
        value: AuthArgs,
    ) {
        encoder.b(descriptor).apply {
            (this as ElementEncoder).encodeElement(
                descriptor,
                0,
                AuthArgs.dialogTypeSerializers[0],
                value.dialogType,
            )
        }.c(descriptor)
    }

    override fun deserialize(decoder: cx1): AuthArgs {
        var decodingComplete = true
        var index: Int
        var bitMask = 0
        var field0: MykAuthDialogType? = null
        decoder.b(descriptor).run {
            val serializers = AuthArgs.dialogTypeSerializers
            while (decodingComplete) {
                // Index -1 ends the loop and index 0 decodes dialogType, passing in the earlier
                // value so a repeated field is read over it; any other index throws
                // UnknownFieldException.
                when (u(descriptor).also { index = it }) {
                    -1 -> decodingComplete = false
                    0 -> {
                        field0 = s(
                            descriptor,
                            0,
                            serializers[0],
                            field0,
                        ) as MykAuthDialogType?
                        bitMask = bitMask or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            c(descriptor)
        }
        // bitMask is 1 when dialogType was read; when it is absent the mask is 0 and field0 stays
        // null.
        return AuthArgs(bitMask, field0)
    }

    override fun childSerializers(): Array<sb4<*>> =
            arrayOf(AuthArgs.dialogTypeSerializers[0])
    override fun typeParametersSerializers(): Array<sb4<*>> = EmptyArrays.serializers
}
