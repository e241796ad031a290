/*
 * Serializable screen params that carry one CreatedPetData; equality and hashCode depend only on
 * petData, so they stay consistent.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
class KTagConnectionScreenParams(
    val petData: CreatedPetData,
) : ScreenParams {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is KTagConnectionScreenParams) {
            false
        } else if (petData != other.petData) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return petData.hashCode()
    }

    override fun toString(): String {
        // The label differs from the class name, and only petData is printed.
        return "MainScreenKTagConnectionComponentScreenParams(petData=$petData)"
    }
}
