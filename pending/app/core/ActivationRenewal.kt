/*
 * Serializable internal child value holding an optional renewal form string.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
internal data class ActivationRenewal(
    val renewalForm: String?,
) : Child.Internal {

    companion object
}
