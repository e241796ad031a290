/*
 * Serializable screen parameters carrying the created pet data.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class TagConnectingComponentScreenParams(
    val petData: CreatedPetData,
) : ScreenParams
