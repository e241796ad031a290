/*
 * Converts ActivationErrorDialog values to and from a structure with three required elements:
 * activationCode, signedBinding and resultCode. The descriptor is built once, and the order of its
 * elements gives the indexes 0, 1 and 2 that both b() and e() use. b() loops over the values that
 * input.u returns until it gets -1, storing each element and recording it in seen. It then passes
 * seen and the three values to the ActivationErrorDialog constructor. e() writes the elements in
 * index order and then closes the structure with output.c.
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ActivationErrorDialogSerializer :
    tj3<ActivationErrorDialog> {

    val descriptor: PluginGeneratedSerialDescriptor = run {
        val serialName =
            "com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.DefaultMykLicensesComponent.DialogConfig.ActivationErrorDialog"
        // The element count of 3 matches the three addElement calls below, and the order of those
        // calls fixes each element's index.
        PluginGeneratedSerialDescriptor(serialName, this, 3).apply {
            addElement("activationCode", isOptional = false)
            addElement("signedBinding", isOptional = false)
            addElement("resultCode", isOptional = false)
        }
    }

    override fun a(): hg8 = descriptor

    override fun b(decoder: cx1): ActivationErrorDialog {
        val input = decoder.b(descriptor)
        val serializers = ActivationErrorDialog.childSerializers
        var activationCode: String? = null
        var reading = true
        var signedBinding: String? = null
        var resultCode: LicenseResultCode? = null
        // Bit mask of the elements read: 1 is activationCode, 2 is signedBinding and 4 is
        // resultCode. Input holding only the first and last elements gives 1 or 4 = 5, and all
        // three give 7.
        var seen = 0
        while (reading) {
            when (val index = input.u(descriptor)) {
                -1 -> reading = false
                0 -> {
                    activationCode = input.w(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    signedBinding = input.w(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The previous resultCode value is passed along with serializers[2], the same
                    // serializer that e() uses to write this element.
                    resultCode = input.E(descriptor, 2, serializers[2], resultCode) as LicenseResultCode?
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs only after the loop has seen -1.
        input.c(descriptor)
        return ActivationErrorDialog(seen, activationCode, signedBinding, resultCode)
    }

    override fun c(): Array<sb4<*>> = nt0.g

    override fun d(): Array<sb4<*>> {
        val resultCodeSerializer = hi0.c(ActivationErrorDialog.childSerializers[2])
        return arrayOf<sb4<*>>(hz8.a, hz8.a, resultCodeSerializer)
    }

    override fun e(encoder: xt2, value: ActivationErrorDialog) {
        val output = encoder.b(descriptor)

        (output as hq8).R(descriptor, 0, value.activationCode)
        output.R(descriptor, 1, value.signedBinding)

        val tmpresultCode = run {
            ActivationErrorDialog.childSerializers[2]
        }
        output.i(
            descriptor,
            2,
            tmpresultCode,
            value.resultCode
        )
        output.c(descriptor)
    }
}
