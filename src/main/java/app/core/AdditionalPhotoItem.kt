package app.core

import android.net.Uri
import kotlinx.serialization.Serializable

/**
 * A photo on the server; isRemoved marks it for deletion when the pet is saved.
 */
@Serializable
data class AdditionalPhotoItem(
    val imageBaseUrl: String,
    val path: String,
    val isRemoved: Boolean,
) : PhotoItem {
    val uri: Uri
        get() = Uri.parse("${imageBaseUrl.trimEnd('/')}/v1/pet/photo/$path")
}
