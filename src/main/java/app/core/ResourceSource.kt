package app.core

import android.net.Uri

/**
 * A pet's avatar: on the server (PetAvatarUrl), picked on the phone and not yet uploaded
 * (TemporaryAvatarUri), removed (RemovedItem), or the photo of someone else's lost pet (RemoteLost).
 */
sealed interface ResourceSource {
    /** The photo's id on the server, when it has one. */
    val id: String?
        get() = null

    /** The id the photo had on the server before it was removed or replaced. */
    val originalId: String?
        get() = id

    /** Where the image can be loaded from, when there is one. */
    val uri: Uri?
        get() = null

    fun getBigPhotoUri(): Uri? = uri
}
