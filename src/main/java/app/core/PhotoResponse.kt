package app.core

import com.google.gson.annotations.SerializedName

/**
 * Answer to a photo or avatar upload: the id the server gave the photo, which is also the path
 * segment of its address and the id a later delete takes.
 */
data class PhotoResponse(
    @SerializedName("id") val path: String,
)
