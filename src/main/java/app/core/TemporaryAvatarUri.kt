package app.core

import android.net.Uri
import kotlinx.serialization.Serializable

/**
 * An avatar picked on the phone that is uploaded when the pet is saved.
 */
@Serializable
data class TemporaryAvatarUri(
    val uriString: String,
) : ResourceSource {
    override val uri: Uri
        get() = Uri.parse(uriString)
}
