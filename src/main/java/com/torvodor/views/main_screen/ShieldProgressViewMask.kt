package com.torvodor.views.main_screen

import android.content.Context
import android.graphics.Bitmap

/**
 * A no-argument function object holding a context and a ShieldProgressView. Its invoke reads the
 * context's resources and then throws NullPointerException instead of returning a bitmap.
 */
internal class ShieldProgressViewMask(context: Context, view: ShieldProgressView) : Function0<Bitmap> {

    private val context: Context = context
    private val view: ShieldProgressView = view

    override fun invoke(): Bitmap {
        context.resources
        throw NullPointerException()
    }
}
