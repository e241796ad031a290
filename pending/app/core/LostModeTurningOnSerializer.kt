/*
 * Converts LostModeTurningOnHostComponentScreenParams to and from a one-element structure holding
 * petId, with b decoding and e encoding through the shared descriptor.
 */
package app.core

import kotlinx.serialization.UnknownFieldException

internal object LostModeTurningOnSerializer : tj3<LostModeTurningOnHostComponentScreenParams> {
    /**
     * Built once with the serial name, this serializer and an element count of 1; petId is
     * registered as element 0.
     */
    val descriptor: kotlinx.serialization.internal.f = kotlinx.serialization.internal.f(
        "com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.host.LostModeTurningOnHostComponentScreenParams", this, 1,
    ).apply {
        j("petId", false)
    }

    override fun a(): hg8 = descriptor

    override fun b(decoder: cx1): LostModeTurningOnHostComponentScreenParams {
        val decoder = decoder.b(descriptor)
        var index = 0
        var petId: String?
        var continueDecoding = true
        petId = null
        while (continueDecoding) {
            // The loop stops on -1; 0 reads petId and sets bit 0x1 of index; any other value
            // throws UnknownFieldException.
            when (val elementIndex = decoder.u(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    index = index or 0x1
                    petId = decoder.w(descriptor, 0)
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        decoder.c(descriptor)
        // If petId never arrived, index stays 0 and petId stays null, and both go to the
        // constructor as they are.
        return LostModeTurningOnHostComponentScreenParams(index, petId)
    }

    override fun c(): Array<sb4<*>> = nt0.g

    override fun d(): Array<sb4<*>> = arrayOf(hz8.a)

    override fun e(encoder: xt2, value: LostModeTurningOnHostComponentScreenParams) {
        val composite = encoder.b(descriptor)
        (composite as hq8).R(descriptor, 0, value.petId)
        composite.c(descriptor)
    }
}
