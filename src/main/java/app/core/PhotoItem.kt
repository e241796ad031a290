package app.core

/**
 * One of a pet's additional photos: on the server (AdditionalPhotoItem), picked on the phone and not
 * yet uploaded (TemporaryUri), or a photo of someone else's lost pet (RemoteLostItem).
 */
sealed interface PhotoItem
