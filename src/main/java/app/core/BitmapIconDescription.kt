package app.core

import android.graphics.Bitmap

/**
 * A marker drawn from a bitmap; markers with the same [id] show the same image.
 */
data class BitmapIconDescription(val bitmap: Bitmap, val id: String) : IconDescription
