/*
 * A serializable photo entry for a lost tag, kept on a server and addressed through its base URL,
 * tag id and photo id. Equality and hashing cover all four fields.
 */
package app.core

import android.net.Uri
import kotlinx.serialization.Serializable

@Serializable
internal class RemoteLostItem(
    val baseUrl: String,
    val id: String,
    val kTagId: Long
) : PhotoItem {
    /**
     * This starts as false, and it takes part in equality, hashing and the text form.
     */
    val isRemoved: Boolean = false

    /**
     * The URI is rebuilt on each read. For example, base B, tag 7 and id p give
     * B/v1/lost-with-tag/7/photo/p/big.
     */
    val uri: Uri
        get() {
            return Uri.parse("$baseUrl/v1/lost-with-tag/$kTagId/photo/$id/big")
        }
    val isEnabled: Boolean
        get() = isRemoved

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteLostItem) return false

        if (baseUrl != other.baseUrl) return false
        if (id != other.id) return false
        if (kTagId != other.kTagId) return false
        if (isRemoved != other.isRemoved) return false

        return true
    }

    /**
     * The fields are combined in the same order as in equals, each step multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + kTagId.hashCode()
        result = 31 * result + isRemoved.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteLost(baseUrl=$baseUrl, id=$id, kTagId=$kTagId, isRemoved=$isRemoved)"
    }
}
