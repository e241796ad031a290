/*
 * Serializable screen params that carry one public profile pet data; toString prints them as
 * ViewPublicProfileComponentScreenParams.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
public data class ViewPublicProfilePetScreenParams(
    public val publicProfilePetData: PublicProfilePetData,
) : ScreenParams {
    public override fun toString(): String =
        "ViewPublicProfileComponentScreenParams(publicProfilePetData=$publicProfilePetData)"

    public companion object
}
