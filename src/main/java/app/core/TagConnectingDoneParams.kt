/*
 * Serializable screen parameters carrying the created pet data, printed under a longer name.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class TagConnectingDoneParams(
    val petData: CreatedPetData
) : ScreenParams {

    override fun toString(): String = "TagConnectingDoneComponentScreenParams(petData=$petData)"
}
