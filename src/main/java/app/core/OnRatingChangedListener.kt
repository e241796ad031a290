package app.core

/**
 * Listener of KLRatingBar's rating.
 */
fun interface OnRatingChangedListener {
    fun onRatingChanged(rating: Int)
}
