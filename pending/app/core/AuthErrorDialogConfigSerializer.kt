/*
 * Converts AuthError values to and from a structure with one required element, dialogType. Both
 * directions use AuthError.serializers[0] for it. b() loops over the values that input.u returns
 * until it gets -1: index 0 reads dialogType and any other value raises UnknownFieldException.
 * seen is 1 once dialogType has been read and stays 0 if it never appears. Both seen and
 * dialogType go to the AuthError constructor. e() writes the single element and then closes the
 * structure.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AuthErrorDialogConfigSerializer :
    tj3<AuthError> {

    val descriptor: PluginGeneratedSerialDescriptor = run {
        val serialName =
            "com.dorrarex.platform.components.myk.auth.cards.myk.component.DefaultMykCardComponent.DialogConfig.AuthError"
        PluginGeneratedSerialDescriptor(serialName, this, 1).apply {
            addElement("dialogType", isOptional = false)
        }
    }

    override fun a(): hg8 = descriptor

    override fun b(decoder: cx1): AuthError {
        val input = decoder.b(descriptor)
        val serializers = AuthError.serializers
        var dialogType: DialogType? = null
        var reading = true
        var seen = 0
        while (reading) {
            when (val index = input.u(descriptor)) {
                -1 -> reading = false
                0 -> {
                    dialogType = input.s(descriptor, 0, serializers[0], dialogType) as DialogType?
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.c(descriptor)
        return AuthError(seen, dialogType)
    }

    override fun c(): Array<sb4<*>> = nt0.g

    override fun d(): Array<sb4<*>> = arrayOf<sb4<*>>(AuthError.serializers[0])

    override fun e(encoder: xt2, value: AuthError) {
        val output = encoder.b(descriptor)

        val tmpdialogType = run {
            AuthError.serializers[0]
        }
        (output as hq8).Q(
            descriptor,
            0,
            tmpdialogType,
            value.dialogType
        )
        output.c(descriptor)
    }
}
