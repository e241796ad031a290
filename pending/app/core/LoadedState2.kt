/*
 * Serializable loaded state wrapping profile pet data, with equality and hash based on the data
 * alone.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
class LoadedState2(
    val data: PublicProfilePetData
) : ResultState {

    override val timestamp: Long
        get() = data.details.entry.timestamp!!

    override val label: String
        get() = data.title

    override fun equals(other: Any?): Boolean = this === other || other is LoadedState2 && data == other.data

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "Loaded(data=$data)"
}
