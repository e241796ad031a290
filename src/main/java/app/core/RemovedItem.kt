/*
 * Serializable resource source for a removed item: it keeps only the original id, which id echoes,
 * and its uri is always null.
 */
package app.core

import android.net.Uri
import kotlinx.serialization.Serializable

@Serializable
internal data class RemovedItem(override val originalId: String?) : ResourceSource {

    override val id: String?
        get() = originalId

    override val uri: Uri?
        get() = null

    override fun toString(): String = "Removed(originalId=$originalId)"
}
