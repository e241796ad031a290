package app.core

import android.graphics.Bitmap

/**
 * Icon on Android platform.
 *
 * @param id icon id.
 * @param bitmap icon as [Bitmap] instance.
 */
public data class BitmapIconDescription(
    override val id: String,
    val bitmap: Bitmap
) : IconDescription
