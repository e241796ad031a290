/*
 * Value holder for a context and a sound source string, compared and hashed on both fields.
 */
package app.core

import android.content.Context

class LocalSearchConfiguration(
    val context: Context,
    val hncSoundPlayingSource: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalSearchConfiguration) return false
        if (context != other.context) return false
        return hncSoundPlayingSource == other.hncSoundPlayingSource
    }

    override fun hashCode(): Int {
        // The constant false term makes the hash (context hash + false hash * 31) * 31 + source
        // hash, which stays consistent with equals over the same two fields.
        val debugHash = false.hashCode() * 31
        val contextHash = (context.hashCode() + debugHash) * 31
        return hncSoundPlayingSource.hashCode() + contextHash
    }

    override fun toString(): String =
        "ComponentsLocalSearchConfiguration(isDebug=false, context=$context, hncSoundPlayingSource=$hncSoundPlayingSource)"
}
