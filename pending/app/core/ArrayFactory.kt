/*
 * Builds an all-null array as long as values, with the element type picked by kind, and exposes it
 * through invoke so the object can be used as a no-argument function.
 */
package app.core

import com.dorrarex.platform.components.bletags.ktag.domain.KtagBatteryState

class ArrayFactory(
    val values: Array<Flow2>,
    val kind: Int,
) : Function0<Any?> {
    fun createArray(): Array<*> {
        return when (kind) {
            0, 1, 3 -> arrayOfNulls<Boolean>(size = values.size)
            2 -> arrayOfNulls<KtagBatteryState>(size = values.size)
            4 -> arrayOfNulls<PetWithSoundData>(size = values.size)
            else -> arrayOfNulls<Any>(size = values.size)
        }
    }

    override fun invoke(): Any? {
        return createArray()
    }
}
