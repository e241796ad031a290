/*
 * Serializable ScreenParams holding one CreatedPetData. Equality and hashing depend on the pet
 * alone.
 */
package app.core

import kotlinx.serialization.Serializable

/**
 * The plugin builds the serializer from the pet constructor property, so CreatedPetData must
 * itself be serializable.
 */
@Serializable
public class MiniProfileScreenParams(
    public val pet: CreatedPetData
) : ScreenParams {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiniProfileScreenParams) return false

        if (pet != other.pet) return false

        return true
    }

    override fun hashCode(): Int {
        return pet.hashCode()
    }

    override fun toString(): String {
        return "MiniProfileComponentScreenParams(pet=$pet)"
    }
}
