// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.runtime.image

import android.graphics.Bitmap

/** An icon's image: the bitmap and its id (equal ids are the same image). */
class ImageProvider private constructor(val bitmap: Bitmap, val id: String) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, cacheable: Boolean, id: String): ImageProvider = ImageProvider(bitmap, id)
    }
}
