package app.core

import android.widget.ImageView

/**
 * One star of KLRatingBar: its image and whether it is filled.
 */
class StarHolder(val imageView: ImageView) {
    var selected: Boolean = false
}
