/*
 * A serializable resource source whose big-photo URI is built from baseUrl, kTagId and id.
 * originalId defaults to id.
 */
package app.core

import android.net.Uri
import kotlinx.serialization.Serializable

@Serializable
data class RemoteLost(
    val baseUrl: String,
    override val id: String,
    val kTagId: Long,
    override val originalId: String? = id
): ResourceSource {

    override fun getBigPhotoUri(): Uri {
        return Uri.parse("$baseUrl/v1/lost-with-tag/$kTagId/photo/$id/big")
    }
}
