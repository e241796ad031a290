/*
 * Serializable data holder with one nullable trialOptOut property and an empty companion.
 */
package app.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b

@Serializable
data class CustomerScenarioDetailsDto(
    val trialOptOut: b?,
) {
    companion object
}
