package app.core

import android.net.Uri
import kotlinx.serialization.Serializable

/**
 * An avatar on the server: its id is the path under the API's base address.
 */
@Serializable
data class PetAvatarUrl(
    val imageBaseUrl: String,
    val path: String,
) : ResourceSource {
    override val id: String
        get() = path

    override val uri: Uri
        get() = Uri.parse("${imageBaseUrl.trimEnd('/')}/v1/pet/photo/$path")

    override fun getBigPhotoUri(): Uri = Uri.parse("${imageBaseUrl.trimEnd('/')}/v1/pet/photo/$path/big")
}
