package app.core

import android.net.Uri

/** A photo of the pet form's grid (PetAdditionalPhotosField): one of the pet's additional photos. */
typealias Photo = PhotoItem

/** The photo's uri, its key in the grid. */
val PhotoItem.key: Uri
    get() = when (this) {
        is TemporaryUri -> getUri()
        is AdditionalPhotoItem -> uri
        is RemoteLostItem -> uri
    }

/** True for a photo marked for deletion when the pet is saved (the grid leaves it out). */
val PhotoItem.isEnabled: Boolean
    get() = when (this) {
        is TemporaryUri -> isEnabled()
        is AdditionalPhotoItem -> isRemoved
        is RemoteLostItem -> isRemoved
    }
