package app.core

import androidx.annotation.RawRes

/**
 * The wizard configuration's animations: the raw (Lottie) resource of the loading animation, or null
 * for none (the progress dialog then draws its spinner).
 */
data class Animations(
    @RawRes val rawIdLoading: Int?,
)
