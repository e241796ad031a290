package app.core

import kotlinx.serialization.Serializable

/**
 * Параметры экрана, выключающего LostMode.
 *
 * @param petId id питомца.
 */
@Serializable
data class LostModeTurningOffComponentScreenParams(
    val petId: String,
) : Lifecycle2 {
    companion object
}
